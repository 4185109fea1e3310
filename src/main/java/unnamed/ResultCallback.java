/*
 * Callback interface that hands one untyped result object to onResult.
 */
package unnamed;

public interface ResultCallback {
    void onResult(Object result);
}
