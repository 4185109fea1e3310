/*
 * Callback for a dismissal, or a finished load with its success flag and StockImage.
 */
package unnamed;

public interface LoadCallback3 {
    void onDismiss();

    void onFinished(boolean success, StockImage result);
}
