/*
 * Callback pair: onSuccess receives a tag string, onFailure a message.
 */
package unnamed;

public interface StringCallback {


    void onSuccess(String tag);


    void onFailure(String message);



}
