package unnamed;

import java.io.File;
import java.util.List;

/**
 * Supplies what a background task needs and takes its updates: the cache file to write to, a
 * picked colour, and purchase updates.
 */
public interface TaskFactory {
    File getCacheFile();

    void onColorChanged(int color);

    void onPurchasesUpdated(com.android.billingclient.api.BillingResult errorInfo, List purchases);
}
