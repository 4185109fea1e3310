package unnamed;

/**
 * Receives a string read in the background (e.g. a JSON file loaded by PurchaseRunnable).
 */
public interface StringConsumer {

    void setData(String str);
}
