package unnamed;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Callbacks of BillingManager to the screen registered with setListeners (the home screen or the
 * purchase sheet, PremiumBottomSheet). Each result carries the BillingSource of the request that
 * led to it; the events a screen has no use for have empty defaults.
 */
public interface BillingListener {

    /** The product details (inventory) were loaded; the screen goes on with queryPurchases. */
    void onProductsVerified(List<ProductDetails> products, BillingSource source, boolean fromRestore);

    /** The user's purchases, from a purchase query or a purchase flow (empty when none). */
    void onProductDetailsLoaded(List<Purchase> purchases, BillingSource source);

    /** The product details query failed; log holds the steps that led to it. */
    void onProductDetailsFailed2(String log, BillingSource source);

    /**
     * A billing response other than OK. step 0: connection or purchase flow, step 1: purchase
     * query.
     */
    void onBillingError(int responseCode, String message, int step, BillingSource source);

    /** A purchase flow is about to start. */
    default void onPurchaseReady() {
    }

    /** A restore found the purchase of this product. */
    default void onPurchaseRestored(String productId) {
    }

    /** The billing client is connected. */
    default void onBillingReady() {
    }

    /** The connection was lost and a reconnection is starting. */
    default void onBillingRetryStarted() {
    }

    /** Reconnecting gave up; the request of kind action could not run. */
    void onBillingRetryFailed(String log, BillingAction action, BillingSource source);

    /** A message for the user about the billing state (the purchase sheet shows it). */
    default void onBillingMessage(String message) {
    }
}
