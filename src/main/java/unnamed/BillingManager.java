/*
 * Keeps a single Play Billing connection and turns screen requests into inventory queries,
 * purchase queries and purchase flows. A request is first stored in the pending fields (action,
 * source, restore flag and, for a purchase, the product fields). startSync runs it at once when
 * the client is ready; otherwise connect starts a connection, and onBillingSetupFinished runs it
 * through runPendingRequest. Retryable setup failures go to retryConnection on the main-thread
 * handler, and the rest reach the listener through failPendingRequest. Results pass from
 * queryInventory to onInventoryLoaded, from queryPurchases to onPurchasesLoaded, and from there to
 * setPurchases and handlePurchase, which acknowledges a purchase or shows the pending-payment
 * dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The app's Play Billing client, one per process. ATMApplication fills in the product ids and
 * purchase type and starts the first sync; screens register a BillingListener with setListeners
 * and get the product details, the user's purchases and every billing error back through it.
 * Requests made while the client is not connected are kept and run once the connection is set
 * up; a lost connection is retried with a doubling delay.
 */
public final class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener {

    public static final String TAG = "BillingManager";
    /** Reconnection stops once the delay would grow past this. */
    public static final long MAX_RECONNECT_DELAY_MS = 16_000L;

    /**
     * Created on the first getInstance call and kept for the life of the process; nothing shown
     * resets it.
     */
    public static BillingManager instance;

    // Set by ATMApplication.onCreate.
    public Context context;
    /**
     * Toast text from launchPurchaseFlow when the client is not connected at that moment.
     */
    public String pleaseWaitMessage;
    public String appName;
    /**
     * purchaseType is compared with these three values to choose the product types (INAPP, SUBS or
     * both) that queryInventory and queryPurchases ask about.
     */
    public String inAppType;
    public String subsType;
    public String bothType;
    /**
     * queryInventory and queryPurchases call equals on this, so it has to be set before either
     * runs; isReady checks it as well.
     */
    public String purchaseType;
    /**
     * Toast after a restore fails, whether retries gave up, setup failed or the purchase query
     * returned an error.
     */
    public String restoreTryAgainMessage;
    /**
     * Title and message of the dialog that showPendingDialog builds.
     */
    public String pendingDialogTitle;
    public String pendingDialogMessage;
    /**
     * Ids sent in the inventory query, added by queryInAppProducts and querySubscriptions without
     * duplicates.
     */
    public List<String> inAppProductList;
    public List<String> subsProductList;
    /**
     * Created lazily by setPurchases, which replaces its contents in place and also locks on it.
     */
    public List<Purchase> purchaseList;
    public String adFreePurchaseId;
    public String weeklyPurchaseId;
    public String monthlyPurchaseId;
    public String sixMonthlyPurchaseId;
    public String twelveMonthlyPurchaseId;
    public final ArrayList<String> inactiveWeeklyIds = new ArrayList<>();
    public final ArrayList<String> inactiveMonthlyIds = new ArrayList<>();
    public final ArrayList<String> inactiveSixMonthlyIds = new ArrayList<>();
    public final ArrayList<String> inactiveTwelveMonthlyIds = new ArrayList<>();

    public BillingClient billingClient;
    public BillingListener listener;
    public Activity activity;
    /**
     * True from startConnection until onBillingSetupFinished or onBillingServiceDisconnected;
     * connect checks it so no second startConnection is made in between.
     */
    public boolean isConnecting = false;
    public boolean isServiceConnected = false;
    /**
     * The delay used for the next reconnect. It doubles with each retry, so 1000, 2000, 4000, 8000
     * and 16000 ms are posted. The next value, 32000, is past the cap, so the sixth retry gives
     * up. It goes back to 1000 after a successful setup or a give-up.
     */
    public long reconnectDelayMs = 1000L;
    /** True when the last product details query answered OK. */
    public boolean processStatus = false;
    /**
     * Set when an inventory query finishes, whether it succeeded or not.
     */
    public boolean productDetailsQueried = false;
    /** Product details by product id, from the last inventory query. */
    public final HashMap<String, ProductDetails> productDetailsMap = new HashMap<>();
    /**
     * True from launchPurchaseFlow until onPurchasesUpdated, a failed launch, a failed details
     * lookup, a failed connection or destroy. onPurchasesUpdated reads it to pick the source it
     * reports.
     */
    public boolean isPurchaseFlowActive = false;
    /** Set when a purchase flow ended with a purchase; the screen resets it once it has shown it. */
    public boolean isPurchaseCompleted = false;
    /**
     * Keeps a second pending-payment dialog from opening while one is up; the dialog buttons and
     * destroy clear it.
     */
    public boolean isDialogShown = false;

    // The request waiting for the connection.
    public BillingAction pendingAction;
    /**
     * Not cleared when the request runs, so retryConnection and failPendingRequest still report
     * the source of the last request.
     */
    public BillingSource pendingSource = BillingSource.AUTO_SYNC;
    public boolean pendingFromRestore = false;
    // The purchase flow waiting for the connection or for its product details.
    public String pendingProductType;
    /**
     * Read by launchPendingPurchase and launchBillingFlow after the connection is up, not when the
     * flow is requested.
     */
    public String pendingProductId;
    public String pendingOldPurchaseToken;
    /** Source reported for purchase updates: the running purchase flow's, else Google Play's. */
    public BillingSource purchaseSource = BillingSource.AUTO_SYNC_BY_PLAYSTORE;

    /**
     * Main-looper handler: reconnects, the flow launch after a details lookup, the pending dialog
     * and toasts all run on the UI thread through it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single shared Runnable, so removeCallbacks in retryConnection, endConnection and destroy
     * can cancel a reconnect that is already scheduled.
     */
    public final Runnable reconnectTask = new Runnable() {
        @Override
        public void run() {
            connect();
        }
    };

    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    /** Billing is set up only with a context that is still usable. */
    public static boolean canInitialize(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // Any other context, such as the application context, is accepted as it is.
        return true;
    }

    /**
     * Turns a response code into its constant name for logs; a code that no case covers, such as
     * 99, gives "UNKNOWN_99".
     */
    public static String getResponseCodeName(int responseCode) {
        switch (responseCode) {
            case BillingClient.BillingResponseCode.NETWORK_ERROR:
                return "NETWORK_ERROR";
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                return "FEATURE_NOT_SUPPORTED";
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                return "SERVICE_DISCONNECTED";
            case BillingClient.BillingResponseCode.OK:
                return "OK";
            case BillingClient.BillingResponseCode.USER_CANCELED:
                return "USER_CANCELED";
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                return "SERVICE_UNAVAILABLE";
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                return "BILLING_UNAVAILABLE";
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                return "ITEM_UNAVAILABLE";
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                return "DEVELOPER_ERROR";
            case BillingClient.BillingResponseCode.ERROR:
                return "ERROR";
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                return "ITEM_ALREADY_OWNED";
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                return "ITEM_NOT_OWNED";
            default:
                return "UNKNOWN_" + responseCode;
        }
    }

    /** Opens a page (store, privacy policy, terms) in whatever app handles it. */
    public static void openUrl(Activity activity, Uri uri) {
        // A missing handler app is only logged, and the user sees nothing.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public boolean isBothPurchaseType() {
        // False while purchaseType is unset; a null bothType also gives false, since equals(null)
        // is false.
        return purchaseType != null && purchaseType.equals(bothType);
    }

    /** True once ATMApplication has set the manager up, so purchases can be requested. */
    public boolean isReady() {
        return context != null && purchaseType != null;
    }

    public boolean isBillingClientConnected() {
        return billingClient != null && billingClient.isReady();
    }

    public int getConnectionState() {
        // Reports DISCONNECTED until connect has built the first client.
        return billingClient == null ? BillingClient.ConnectionState.DISCONNECTED : billingClient.getConnectionState();
    }

    public boolean isProductDetailsQueried() {
        return productDetailsQueried;
    }

    /** The formatted prices of the loaded products, one-time price or first plan phase. */
    public List<String> getPriceList() {
        // The order follows the HashMap, not the id lists. Each subscription offer adds its own
        // first-phase price, so a product with a base plan and one offer adds two entries.
        List<String> prices = new ArrayList<>();
        for (ProductDetails details : productDetailsMap.values()) {
            if (details.getOneTimePurchaseOfferDetails() != null) {
                prices.add(details.getOneTimePurchaseOfferDetails().getFormattedPrice());
            } else if (details.getSubscriptionOfferDetails() != null) {
                for (ProductDetails.SubscriptionOfferDetails offer : details.getSubscriptionOfferDetails()) {
                    // Offers without pricing phases add nothing.
                    if (!offer.getPricingPhases().getPricingPhaseList().isEmpty()) {
                        prices.add(offer.getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());
                    }
                }
            }
        }
        return prices;
    }

    /** The one-time product (ad free) is part of the inventory query. */
    public void queryInAppProducts() {
        if (inAppProductList == null) {
            inAppProductList = new ArrayList<>();
        }
        // addProductId skips a null id, an empty id and one already listed, so a second call adds
        // nothing.
        addProductId(inAppProductList, adFreePurchaseId);
    }

    /** The four active subscription plans are part of the inventory query. */
    public void querySubscriptions() {
        if (subsProductList == null) {
            subsProductList = new ArrayList<>();
        }
        addProductId(subsProductList, weeklyPurchaseId);
        addProductId(subsProductList, monthlyPurchaseId);
        addProductId(subsProductList, sixMonthlyPurchaseId);
        addProductId(subsProductList, twelveMonthlyPurchaseId);
    }

    /**
     * For example, with the list ["a"], adding "a", "" or null leaves it unchanged, while adding
     * "b" gives ["a", "b"].
     */
    public static void addProductId(List<String> list, String productId) {
        if (productId != null && !productId.isEmpty() && !list.contains(productId)) {
            list.add(productId);
        }
    }

    /**
     * Replaces any earlier screen, since only one listener is kept. The activity is the one that
     * the pending dialog and the purchase flow use.
     */
    public void setListeners(BillingListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    /**
     * Syncs the user's purchases: the product details are loaded first when they are not there
     * yet.
     */
    public void syncPurchases(boolean fromRestore, BillingSource source) {
        // An empty map means no details have been loaded yet, so the inventory is queried first
        // and the screen then continues with the purchase query.
        BillingAction action = productDetailsMap.isEmpty() ? BillingAction.QUERY_INVENTORY : BillingAction.QUERY_PURCHASE;
        startSync(fromRestore, action, source);
    }

    /** Runs the request now when connected, else keeps it and connects first. */
    public void startSync(boolean fromRestore, BillingAction action, BillingSource source) {
        // Overwrites any request that has not run yet, so only the latest call's action, source
        // and flag remain.
        pendingAction = action;
        pendingSource = source;
        pendingFromRestore = fromRestore;
        if (isBillingClientConnected()) {
            runPendingRequest();
        } else {
            connect();
        }
    }

    public void connect() {
        // Returns at once while an attempt is under way; the request just stored will be run by
        // that attempt's setup callback.
        if (isConnecting || !canInitialize(context)) {
            return;
        }
        // A closed client cannot reconnect, so a new one is built; a client that is only
        // disconnected is reused.
        if (billingClient == null || getConnectionState() == BillingClient.ConnectionState.CLOSED) {
            billingClient = BillingClient.newBuilder(context)
                    .setListener(this)
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                    .build();
        }
        isConnecting = true;
        // Pending one-time purchases are enabled, so PENDING purchases can arrive and reach
        // showPendingDialog through handlePurchase.
        billingClient.startConnection(this);
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        isConnecting = false;
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            isServiceConnected = true;
            // A working connection resets the back-off, so a later loss starts again at 1000 ms.
            reconnectDelayMs = 1000L;
            if (listener != null) {
                listener.onBillingReady();
            }
            // The stored request runs only after onBillingReady has told the screen that the
            // client is connected.
            runPendingRequest();
            return;
        }
        isServiceConnected = false;
        Log.w(TAG, "Billing setup: " + getResponseCodeName(responseCode) + " " + billingResult.getDebugMessage());
        if (isRetryable(responseCode)) {
            retryConnection();
            return;
        }
        // Codes that are not retryable, such as BILLING_UNAVAILABLE, end the stored request with
        // step 0.
        failPendingRequest(responseCode, billingResult.getDebugMessage(), 0);
    }

    /** A connection that was up (or being set up) is lost: reconnect. */
    @Override
    public void onBillingServiceDisconnected() {
        // A disconnect after endConnection or destroy, with neither flag set, starts no retry.
        boolean wasConnected = isConnecting || isServiceConnected;
        isConnecting = false;
        isServiceConnected = false;
        if (wasConnected) {
            retryConnection();
        }
    }

    /**
     * Every other code, for example USER_CANCELED or BILLING_UNAVAILABLE, is treated as final.
     */
    public static boolean isRetryable(int responseCode) {
        return responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
                || responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE
                || responseCode == BillingClient.BillingResponseCode.NETWORK_ERROR
                || responseCode == BillingClient.BillingResponseCode.ERROR;
    }

    /** Reconnects after reconnectDelayMs, doubling it each time, until MAX_RECONNECT_DELAY_MS. */
    public void retryConnection() {
        // Giving up drops the stored request and any purchase flow, after the listener gets the
        // action and source that could not run.
        if (reconnectDelayMs > MAX_RECONNECT_DELAY_MS) {
            reconnectDelayMs = 1000L;
            if (listener != null) {
                listener.onBillingRetryFailed("retryConnection() \n", pendingAction, pendingSource);
            }
            if (pendingSource == BillingSource.RESTORE) {
                showToast(restoreTryAgainMessage);
            }
            pendingAction = null;
            isPurchaseFlowActive = false;
            return;
        }
        if (listener != null) {
            listener.onBillingRetryStarted();
        }
        // Removing first keeps at most one reconnect queued, even when a setup failure and a
        // disconnect both call this.
        handler.removeCallbacks(reconnectTask);
        handler.postDelayed(reconnectTask, reconnectDelayMs);
        reconnectDelayMs *= 2;
    }

    public void runPendingRequest() {
        // Cleared before the switch, so a request that calls startSync itself can store a new one,
        // and a second setup callback cannot run the same one again.
        BillingAction action = pendingAction;
        pendingAction = null;
        if (action == null) {
            return;
        }
        switch (action) {
            case QUERY_INVENTORY:
                queryInventory(pendingFromRestore, pendingSource);
                break;
            case QUERY_PURCHASE:
                queryPurchases(pendingFromRestore, pendingSource);
                break;
            default:
                // Both purchase-flow actions end here; launchPendingPurchase works from
                // pendingProductType and pendingProductId, not from the action.
                launchPendingPurchase();
                break;
        }
    }

    /** A request that could not run because the connection failed is reported as an error. */
    public void failPendingRequest(int responseCode, String message, int step) {
        // The source is read before anything is reset, because the listener and the restore toast
        // both need it.
        BillingSource source = pendingSource;
        pendingAction = null;
        isPurchaseFlowActive = false;
        if (listener != null) {
            listener.onBillingError(responseCode, message, step, source);
        }
        if (source == BillingSource.RESTORE) {
            showToast(restoreTryAgainMessage);
        }
    }

    /** Loads the product details of the in-app and subscription products of purchaseType. */
    public void queryInventory(final boolean fromRestore, final BillingSource source) {
        // These collect the answers of the one or two asynchronous per-type queries; the lists
        // handed to the listener are built here.
        final List<ProductDetails> loaded = Collections.synchronizedList(new ArrayList<ProductDetails>());
        final List<String> productTypes = new ArrayList<>();
        // When purchaseType equals bothType, both conditions hold, which gives two queries, one
        // for each type.
        if (purchaseType.equals(inAppType) || isBothPurchaseType()) {
            productTypes.add(BillingClient.ProductType.INAPP);
        }
        if (purchaseType.equals(subsType) || isBothPurchaseType()) {
            productTypes.add(BillingClient.ProductType.SUBS);
        }
        final List<QueryProductDetailsParams> queries = new ArrayList<>();
        for (String productType : productTypes) {
            List<String> ids = BillingClient.ProductType.INAPP.equals(productType) ? inAppProductList : subsProductList;
            List<QueryProductDetailsParams.Product> products = new ArrayList<>();
            if (ids != null) {
                for (String id : ids) {
                    products.add(QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(id).setProductType(productType).build());
                }
            }
            // A type with no configured ids makes no query.
            if (!products.isEmpty()) {
                queries.add(QueryProductDetailsParams.newBuilder().setProductList(products).build());
            }
        }
        if (queries.isEmpty()) {
            // No product id is configured for the purchase type.
            onInventoryLoaded(loaded, false, fromRestore, source);
            return;
        }
        // One-element arrays let the anonymous listeners change the count and the flag. With both
        // types the count goes from 2 to 1 to 0, and only the last answer calls onInventoryLoaded
        // with the merged details.
        final int[] remaining = {queries.size()};
        final boolean[] failed = {false};
        for (QueryProductDetailsParams params : queries) {
            billingClient.queryProductDetailsAsync(params, new ProductDetailsResponseListener() {
                @Override
                public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        loaded.addAll(list);
                    } else {
                        failed[0] = true;
                        Log.w(TAG, "Product details: " + getResponseCodeName(billingResult.getResponseCode())
                                + " " + billingResult.getDebugMessage());
                    }
                    remaining[0]--;
                    if (remaining[0] == 0) {
                        onInventoryLoaded(loaded, failed[0], fromRestore, source);
                    }
                }
            });
        }
    }

    public void onInventoryLoaded(List<ProductDetails> loaded, boolean failed, boolean fromRestore, BillingSource source) {
        productDetailsQueried = true;
        processStatus = !failed;
        // Entries are only added or replaced, never removed, so details from earlier queries stay
        // in the map.
        synchronized (productDetailsMap) {
            for (ProductDetails details : loaded) {
                productDetailsMap.put(details.getProductId(), details);
            }
        }
        // A partial failure still counts as loaded. For example, INAPP answering with one product
        // while SUBS fails reports onProductsVerified with that one product, and processStatus
        // becomes false.
        if (failed && loaded.isEmpty()) {
            if (listener != null) {
                listener.onProductDetailsFailed2("queryInventory() \n", source);
            }
            return;
        }
        if (listener != null) {
            listener.onProductsVerified(loaded, source, fromRestore);
        } else {
            // No screen yet (app start): the purchases are still brought up to date.
            queryPurchases(fromRestore, source);
        }
    }

    /** Queries the user's purchases of the product types of purchaseType. */
    public void queryPurchases(final boolean fromRestore, final BillingSource source) {
        // Without a connection the query is stored through startSync, which connects first and
        // runs it on setup.
        if (!isBillingClientConnected()) {
            startSync(fromRestore, BillingAction.QUERY_PURCHASE, source);
            return;
        }
        final List<String> productTypes = new ArrayList<>();
        if (purchaseType.equals(inAppType) || isBothPurchaseType()) {
            productTypes.add(BillingClient.ProductType.INAPP);
        }
        if (purchaseType.equals(subsType) || isBothPurchaseType()) {
            productTypes.add(BillingClient.ProductType.SUBS);
        }
        final List<Purchase> found = Collections.synchronizedList(new ArrayList<Purchase>());
        // With no product type there is no query; an empty list goes on as a success, which clears
        // purchaseList.
        if (productTypes.isEmpty()) {
            onPurchasesLoaded(found, null, fromRestore, source);
            return;
        }
        final int[] remaining = {productTypes.size()};
        // Keeps the last failing result. If one type fails, the whole query counts as an error and
        // the purchases found for the other type are dropped.
        final BillingResult[] error = {null};
        for (String productType : productTypes) {
            QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(productType).build();
            billingClient.queryPurchasesAsync(params, new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        found.addAll(list);
                    } else {
                        error[0] = billingResult;
                    }
                    remaining[0]--;
                    if (remaining[0] == 0) {
                        onPurchasesLoaded(found, error[0], fromRestore, source);
                    }
                }
            });
        }
    }

    public void onPurchasesLoaded(List<Purchase> found, BillingResult error, boolean fromRestore, BillingSource source) {
        // On an error purchaseList is not touched, so the previous purchases stay in place.
        if (error != null) {
            if (listener != null) {
                listener.onBillingError(error.getResponseCode(), error.getDebugMessage(), 1, source);
            }
            if (fromRestore) {
                showToast(restoreTryAgainMessage);
            }
            return;
        }
        setPurchases(found);
        for (Purchase purchase : found) {
            handlePurchase(purchase);
        }
        // Each purchased item found during a restore is reported by the first product id on the
        // purchase.
        if (fromRestore && listener != null) {
            for (Purchase purchase : found) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.getProducts().isEmpty()) {
                    listener.onPurchaseRestored(purchase.getProducts().get(0));
                }
            }
        }
        if (listener != null) {
            listener.onProductDetailsLoaded(found, source);
        }
    }

    public void setPurchases(List<Purchase> purchases) {
        if (purchaseList == null) {
            purchaseList = new ArrayList<>();
        }
        // Clear and addAll run under the list's own lock, so anyone else who holds that lock never
        // sees a half-filled list.
        synchronized (purchaseList) {
            purchaseList.clear();
            purchaseList.addAll(purchases);
        }
    }

    /**
     * Starts Google Play's purchase screen for a product ("inapp" or "subs"). A subscription
     * bought while another is held replaces it (oldPurchaseToken). Without a connection or
     * without the product's details, these are fetched first.
     */
    public void launchPurchaseFlow(Activity activity, String productType, String productId, String oldProductId,
                                   String oldPurchaseToken, BillingSource source) {
        // This activity replaces the registered one and is used when the purchase screen is
        // launched.
        this.activity = activity;
        pendingProductType = productType;
        pendingProductId = productId;
        pendingOldPurchaseToken = oldPurchaseToken;
        isPurchaseFlowActive = true;
        purchaseSource = source;
        // onPurchaseReady is called before any connection check, so the screen hears of the flow
        // even when it must wait for a connection.
        if (listener != null) {
            listener.onPurchaseReady();
        }
        BillingAction action = BillingClient.ProductType.SUBS.equals(productType)
                ? BillingAction.PURCHASE_FLOW_SUBS : BillingAction.PURCHASE_FLOW_IN_APP;
        if (!isBillingClientConnected()) {
            // Only a toast; the flow still goes through startSync, which connects and then reaches
            // launchPendingPurchase.
            showToast(pleaseWaitMessage);
        }
        startSync(false, action, source);
    }

    public void launchPendingPurchase() {
        final String productId = pendingProductId;
        // Details from the inventory query are reused; otherwise a query for this single product
        // fetches them first.
        ProductDetails details = productDetailsMap.get(productId);
        if (details != null) {
            launchBillingFlow(details);
            return;
        }
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        products.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId).setProductType(pendingProductType).build());
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(BillingResult billingResult, final List<ProductDetails> list) {
                        // A failed or empty lookup ends the flow and tells the listener which
                        // product id could not be found.
                        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || list.isEmpty()) {
                            isPurchaseFlowActive = false;
                            if (listener != null) {
                                listener.onProductDetailsFailed2("launchPurchaseFlow() \n> Product Id:" + productId + "\n", purchaseSource);
                            }
                            return;
                        }
                        // The fetched details are cached so a later purchase of the same product
                        // skips the lookup.
                        productDetailsMap.put(productId, list.get(0));
                        // The launch is posted to the main looper through handler, since the
                        // lookup answers in a callback.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                launchBillingFlow(list.get(0));
                            }
                        });
                    }
                });
    }

    public void launchBillingFlow(ProductDetails details) {
        BillingFlowParams.ProductDetailsParams.Builder productParams =
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details);
        boolean isSubs = BillingClient.ProductType.SUBS.equals(details.getProductType());
        if (isSubs && details.getSubscriptionOfferDetails() != null) {
            // The base plan is the offer without an offer id.
            for (ProductDetails.SubscriptionOfferDetails offer : details.getSubscriptionOfferDetails()) {
                // The first offer without an id is used; when none is found no offer token is set.
                if (offer.getOfferId() == null) {
                    productParams.setOfferToken(offer.getOfferToken());
                    break;
                }
            }
        }
        List<BillingFlowParams.ProductDetailsParams> paramsList = new ArrayList<>();
        paramsList.add(productParams.build());
        BillingFlowParams.Builder flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(paramsList);
        // An old token is used only for a subscription. With time proration, the value left on the
        // old plan counts toward the new one.
        if (isSubs && pendingOldPurchaseToken != null && !pendingOldPurchaseToken.isEmpty()) {
            flowParams.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(pendingOldPurchaseToken)
                    .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITH_TIME_PRORATION)
                    .build());
        }
        // A non-OK result means the purchase screen did not open; after an OK result the outcome
        // arrives in onPurchasesUpdated.
        BillingResult result = billingClient.launchBillingFlow(activity, flowParams.build());
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            isPurchaseFlowActive = false;
            if (listener != null) {
                listener.onBillingError(result.getResponseCode(), result.getDebugMessage(), 0, purchaseSource);
            }
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // The flow's source is used only while a flow is active, and updates that arrive otherwise
        // count as AUTO_SYNC_BY_PLAYSTORE. Both fields are reset, so the next update is judged on
        // its own.
        BillingSource source = isPurchaseFlowActive ? purchaseSource : BillingSource.AUTO_SYNC_BY_PLAYSTORE;
        isPurchaseFlowActive = false;
        purchaseSource = BillingSource.AUTO_SYNC_BY_PLAYSTORE;
        int responseCode = billingResult.getResponseCode();
        if (responseCode != BillingClient.BillingResponseCode.OK || purchases == null) {
            // A user cancel ends the flow without an error callback.
            if (responseCode != BillingClient.BillingResponseCode.USER_CANCELED && listener != null) {
                listener.onBillingError(responseCode, billingResult.getDebugMessage(), 0, source);
            }
            return;
        }
        // purchaseList becomes the purchases of this update alone, not every purchase the user
        // holds.
        setPurchases(purchases);
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                // One purchased item is enough to set the flag, and only the screen resets it.
                isPurchaseCompleted = true;
            }
            handlePurchase(purchase);
        }
        if (listener != null) {
            listener.onProductDetailsLoaded(purchases, source);
        }
    }

    /** Whether the last purchase acknowledgement made for each source went through. */
    public final HashMap<BillingSource, Boolean> acknowledgedBySource = new HashMap<>();

    /** Records the outcome of a purchase acknowledgement made for source. */
    public void setPurchaseAcknowledged(boolean acknowledged, BillingSource source) {
        // Each source keeps only its latest outcome, which replaces any earlier one.
        acknowledgedBySource.put(source, acknowledged);
    }

    /** Acknowledges a new purchase; a pending one gets the pending-payment dialog. */
    public void handlePurchase(final Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            showPendingDialog(purchase);
            return;
        }
        // Purchases already acknowledged, or in any other state, are skipped, so going over the
        // same list again makes no second acknowledgement.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED || purchase.isAcknowledged()) {
            return;
        }
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken()).build();
        billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                // A failed acknowledgement is only logged, together with the products of the
                // purchase.
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    Log.w(TAG, "handlePurchase() onAcknowledgePurchaseResponse: "
                            + getResponseCodeName(billingResult.getResponseCode()) + " " + billingResult.getDebugMessage()
                            + " " + purchase.getProducts());
                }
            }
        });
    }

    /**
     * Tells the user the payment is still pending. The positive button opens the subscription's
     * page in Google Play (or the order history for a one-time product).
     */
    public void showPendingDialog(final Purchase purchase) {
        // The activity is read once, so the posted task uses this same one even if setListeners or
        // destroy changes the field before it runs.
        final Activity host = activity;
        if (isDialogShown || host == null || host.isFinishing() || host.isDestroyed()) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Checked again on the UI thread, because the host may finish or another dialog
                // may open between the post and the run.
                if (isDialogShown || host.isFinishing() || host.isDestroyed()) {
                    return;
                }
                isDialogShown = true;
                new AlertDialog.Builder(host)
                        .setTitle(pendingDialogTitle)
                        .setMessage(pendingDialogMessage)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A purchase without products gives an empty id in the page
                                // address.
                                String productId = purchase.getProducts().isEmpty() ? "" : purchase.getProducts().get(0);
                                // A renewing purchase opens that subscription's page for this app;
                                // any other purchase opens the order history.
                                if (purchase.isAutoRenewing()) {
                                    openUrl(host, Uri.parse("https://play.google.com/store/account/subscriptions?sku="
                                            + productId + "&package=" + host.getPackageName()));
                                } else {
                                    openUrl(host, Uri.parse("https://play.google.com/store/account/orderhistory"));
                                }
                                // The dialog is not cancelable, so its buttons are the only way
                                // the flag is cleared.
                                isDialogShown = false;
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                isDialogShown = false;
                            }
                        })
                        .show();
            }
        });
    }

    public void showToast(final String message) {
        // Null or empty texts show nothing, such as a message never set by ATMApplication, and so
        // does a missing context.
        if (message == null || message.isEmpty() || context == null) {
            return;
        }
        // Posted so that toasts requested from billing callbacks are shown on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void endConnection() {
        // A scheduled reconnect is cancelled first, so it cannot reopen the connection that is
        // being ended.
        handler.removeCallbacks(reconnectTask);
        if (billingClient != null) {
            billingClient.endConnection();
        }
        // The client is now closed, so the next connect builds a new one.
        isServiceConnected = false;
    }

    /** The screen that registered is going away: its listener and activity are dropped. */
    public void destroy() {
        // The billing client and its connection stay up; only the ties to the screen, the stored
        // request and the flow state are dropped.
        handler.removeCallbacks(reconnectTask);
        listener = null;
        activity = null;
        pendingAction = null;
        isPurchaseFlowActive = false;
        isDialogShown = false;
    }
}
