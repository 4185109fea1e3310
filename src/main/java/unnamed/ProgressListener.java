/*
 * Callback contract for a start signal, integer progress and scale-factor changes.
 */
package unnamed;

public interface ProgressListener {

    void onStarted();

    void onProgress(int progress);

    void onScaleChanged(float scaleFactor);
}
