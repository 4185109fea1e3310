/*
 * Shows premium offers in a bottom sheet: up to four subscription plans and a one-time ad-free
 * product, priced from billing ProductDetails, with purchases started or managed through the
 * BillingManager singleton, which gets this sheet as its listener. The current choice is held in
 * selectedPlan (1 monthly, 2 six-month, 3 twelve-month, 5 weekly, 0 or 4 one-time) plus
 * selectedPurchaseType, which is matched against type strings read from resources. The owned
 * purchase is stored as Purchase JSON in PrefsManager and parsed again wherever button text,
 * highlighting or a purchase launch depends on the first owned product id. Billing callbacks end
 * in userHasPurchased or userHasNotPurchase, which update the stored state and redraw the sheet.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.talrono.audiopicker.ui.activity.ObAudioPickerMainActivity;
import com.talrono.audiopicker.ui.activity.ObBaseAudioActivity;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;
import com.talrono.stockimage.ui.activity.ObStockImgPreviewLandscapeActivity;
import com.talrono.stockimage.ui.activity.ObStockImgPreviewPortraitActivity;
import com.talrono.stockvideo.ui.activity.ObStockVidPreviewLandscapeActivity;
import com.talrono.stockvideo.ui.activity.ObStockVidPreviewPortraitActivity;
import com.ui.activity.AnimatedVideoPreviewActivity;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.BaseFragmentTutorialVideoActivity;
import com.ui.activity.EditActivity;
import com.ui.activity.FullScreenActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.activity.PreviewActivity;
import com.ui.activity.ShareImgActivity;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class PremiumBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener, BillingListener {

    /**
     * Static, so every instance shares it and the last onCreate to run overwrites it. It is parsed
     * from the DEFAULT_PURCHASE_SELECTION string and uses the plan codes of selectedPlan.
     * applyDefaultSelection reads 4 as the one-time product and 1, 2, 3 and 5 as subscriptions.
     */
    public static int defaultPurchaseSelection;

    /**
     * View references are bound in onCreateView, and onDestroyView sets most of them to null.
     * Every UI method null-checks the views it touches, so a billing callback that arrives after
     * the view is torn down skips the cleared views instead of throwing.
     */
    public TextView twelveMonthOffer;
    public TextView oneTimeOffer;
    public RelativeLayout allPurchaseView;
    public RelativeLayout consumeLayout;
    /**
     * Runs purchaseTask, which onCreateView posts with a 1000 ms delay. releaseResources removes
     * the task and drops both references, but only when handler and task both exist.
     */
    public Handler purchaseHandler;
    public RelativeLayout inAppPurchaseLayout;
    public DelayedAction purchaseTask;
    public RelativeLayout subsPurchaseLayout;
    public RelativeLayout whiteShimmerBg;
    public RelativeLayout twelveMonthsParent;
    /**
     * offerTask is created in onCreateView next to this handler. releaseResources removes it from
     * this handler and then clears both fields.
     */
    public Handler offerHandler;
    public RelativeLayout oneMonthParent;
    public DelayedAction offerTask;
    public RelativeLayout sixMonthsParent;
    /**
     * Configured in onCreate to print at most two fraction digits and set to null again in
     * releaseResources.
     */
    public DecimalFormat decimalFormat;
    public RelativeLayout oneWeekParent;
    /**
     * Created lazily by getGson. releaseResources sets it to null, so the next getGson call builds
     * a new instance. Some error paths use the shared GsonHolder instance instead.
     */
    public Gson gson;
    public LinearLayout oneTimeSuccessLayout;
    /**
     * Holds only the indefinite retry snackbar from showRetrySnackbar. The billing entry points
     * (onProductsVerified, the two launch methods, onProductDetailsLoaded, onResume) dismiss it if
     * it is shown. Messages from showMessage are never stored here.
     */
    public Snackbar snackbar;
    public LinearLayout subsDetailsContainer;
    public LinearLayout subsContainer;
    public LinearLayout oneTimeContainer;
    public ScrollView scrollView;
    public LinearLayout oneWeekLayout;
    public RelativeLayout mainLayout;
    public ImageView oneTimeRadio;
    public Activity activity;
    public ImageView oneMonthRadio;
    public FragmentActivity hostActivity;
    public ImageView sixMonthRadio;
    public ImageView twelveMonthRadio;
    public View rootView;
    public ImageView oneWeekRadio;
    public View anchorView;
    public TextView sixMonthOfferLabel;
    public TextView oneMonthOfferLabel;
    public TextView twelveMonthOfferLabel;
    public TextView oneTimeOfferLabel;
    public TextView perMonthPriceForTwelveMonth;
    public ImageView closeButton;
    public TextView perMonthPriceForSixMonth;
    public RecyclerView premiumList;
    public TextView perWeekPriceForMonth;
    public PremiumAdapter adapter;
    public TextView oneMonthFullPrice;
    public TextView monthlyPriceDetails;
    public TextView tempButton;
    public TextView sixMonthPriceDetails;
    public LinearLayout twelveMonthsLayout;
    public TextView twelveMonthPriceDetails;
    public LinearLayout sixMonthsLayout;
    public TextView oneTimeHeader;
    public LinearLayout oneMonthLayout;
    public TextView oneMonthHeader;
    public LinearLayout oneTimeLayout;
    public TextView oneWeekHeader;
    public TextView sixMonthFullPrice;
    public TextView sixMonthHeader;
    public TextView twelveMonthHeader;
    public TextView weeklyPriceDetails;
    public TextView oneWeekFullPrice;
    public TextView oneMonthOffer;
    public TextView twelveMonthFullPrice;
    public TextView subsHeadingText;
    public TextView oneMonthCurrency;
    public TextView subsProcessText;
    public ShimmerFrameLayout shimmerView;
    public TextView twelveMonthCurrency;
    public TextView unlockText;
    public TextView termsLink;
    public TextView privacyLink;
    public TextView sixMonthCurrency;
    public TextView restorePurchaseText;
    public TextView noCommitTagLine;
    public TextView subsPurchaseButton;
    public TextView inAppPurchaseButton;
    public TextView consumeButton;
    public TextView sixMonthOffer;

    /**
     * Raw list of asset paths for the feature carousel, filled in onViewCreated and handed to
     * PremiumAdapter as its items. onDestroyView clears it in place. releaseResources clears it
     * and then sets the field to null.
     */
    public ArrayList premiumImages = new ArrayList<>();
    /**
     * Plan code of the highlighted row: 1, 2 and 3 for the monthly, six-month and twelve-month
     * rows, 5 for the weekly row, and 0 when the one-time row is picked by tap. onCreate and
     * applyDefaultSelection copy defaultPurchaseSelection into it, so 4 can also appear.
     */
    public int selectedPlan = 0;
    /**
     * onCreate replaces this with the app_name string. It is the format argument for the
     * subscription heading and process texts, and it appears in billing error reports.
     * releaseResources sets it to null.
     */
    public String appName = "CardMaker";
    /**
     * Read from resources in onCreate. onViewCreated compares it with the owned product id to
     * detect a one-time owner, and launchInAppPurchase starts the purchase flow with it.
     */
    public String adFreeProductId = "";
    /**
     * Declared final with an empty value. Unlike the other product ids, it is not read from
     * resources in onCreate.
     */
    public final String weeklyProductId = "";
    public String monthlyProductId = "";
    public String sixMonthProductId = "";
    public String twelveMonthProductId = "";
    /**
     * Compared with inAppType and subsType to decide which purchase button shows and which launch
     * runs. Taps, applyDefaultSelection and onViewCreated set it.
     */
    public String selectedPurchaseType = "";
    /**
     * The APPLICATION_PURCHASE_TYPE string. displayPurchaseSelectionUI compares it with inAppType,
     * subsType and bothType to choose the layout, and a value equal to none of them draws nothing.
     */
    public String purchaseTypeSetting = "";
    public String inAppType = "";
    public String subsType = "";
    public String bothType = "";
    public String restoreTryAgainText = "";

    /**
     * Legacy product ids loaded from string-array resources in onCreate. They are treated as the
     * same billing period as the matching active plan, both for expiry checks and for re-selecting
     * the owned row.
     */
    public final ArrayList weeklyInactiveIds = new ArrayList<>();
    public final ArrayList monthlyInactiveIds = new ArrayList<>();
    public final ArrayList sixMonthInactiveIds = new ArrayList<>();
    public final ArrayList twelveMonthInactiveIds = new ArrayList<>();

    /**
     * Resource fallback price texts. They are shown when no live PricingPhase is found, and they
     * are passed as the default argument to PriceUtils.getPriceOrDefault next to the
     * store-formatted price.
     */
    public String weeklyPriceAmount = "";
    public String monthlyPriceAmount = "";
    public String sixMonthPriceAmount = "";
    public String twelveMonthPriceAmount = "";
    /**
     * Lifetime price text from resources. It fills the one-time header through inAppPriceFormat
     * when the ad-free product has no one-time offer details.
     */
    public String lifeTimePriceText = "";
    /**
     * Currency text from resources. It is the fallback symbol for getCurrencySymbol and the prefix
     * of the per-period fallback texts.
     */
    public String currencyLabel = "";
    public String monthOfferDefault = "";
    public String sixMonthOfferDefault = "";
    public String twelveMonthOfferDefault = "";
    public String lifeTimeOfferDefault = "";
    public String atmProMessage = "";
    public String atmProTitle = "";
    public String weeklyPriceFormat = "";
    public String monthlyPriceFormat = "";
    public String sixMonthPriceFormat = "";
    public String yearlyPriceFormat = "";
    public String inAppPriceFormat = "";
    public String continueText = "";
    public String manageSubsText = "";
    public String resubscribeText = "";
    public String termsUrl = "";
    public String privacyUrl = "";
    public String nothingToRestoreText = "";
    public String restoredSuccessText = "";
    /**
     * Product id that getPlanId returns for each plan. It starts as the active id and is reset to
     * it by userHasNotPurchase. onViewCreated may point it at an owned inactive id, so price
     * lookups and basePlanId then use the owned product.
     */
    public String weeklySelection = "";
    public String monthlySelection = "";
    public String sixMonthSelection = "";
    public String twelveMonthSelection = "";
    public String monthOfferLabelFormat = "";
    public String sixMonthOfferLabelFormat = "";
    public String twelveMonthOfferLabelFormat = "";
    public String lifeTimeOfferLabelFormat = "";
    public String perWeekSuffix = "";
    public String perMonthSuffix = "";
    public String perSixMonthSuffix = "";
    public String perWeekOfMonth = "";
    public String perWeekOfSixMonth = "";
    public String perWeekOfTwelveMonth = "";
    public String perMonthOfSixMonth = "";
    public String perMonthOfTwelveMonth = "";

    public final int retryLimit = 6;
    public final int retryDelay = 50;
    /**
     * Price of basePlanId in micros, where 1,000,000 is one currency unit (4.99 is stored as
     * 4,990,000). It stays 0 until a PricingPhase is found and keeps its last value whenever a
     * later lookup fails. The discount figures compare other plans against it.
     */
    public long basePriceMicros = 0L;
    /**
     * Id of the plan that discounts and per-period figures are measured against. Rendering code
     * compares it with getPlanId(5), (1), (2) and (3) to pick a branch, so an empty value matches
     * only a plan whose id is also empty.
     */
    public String basePlanId = "";
    public boolean firstLaunch = true;
    public String inventoryErrorText = "";
    /**
     * Premium flag captured at the end of onCreate. refreshHostScreens compares it with the
     * current flag and updates it, so the host is refreshed once per change rather than on every
     * close.
     */
    public boolean wasPremium = false;

    /**
     * Public no-argument constructor, which a fragment needs so FragmentManager can re-create it
     * from saved state.
     */
    public PremiumBottomSheet() {
    }

    // Collects all visible fragments, including visible child fragments.
    public static void collectVisibleFragments(List fragments, ArrayList visibleFragments) {
        // Any throwable during the walk is caught and printed, so the caller keeps whatever
        // fragments were gathered before the failure.
        try {
            if (fragments != null && !fragments.isEmpty()) {
                // Depth-first order: each visible fragment is added before its own visible
                // children, so in the resulting list a parent always comes before its descendants.
                for (int i = 0; i < fragments.size(); i++) {
                    Fragment fragment = (Fragment) fragments.get(i);
                    // An invisible fragment is skipped together with its whole child tree, so a
                    // child that reports itself visible under a hidden parent is not collected.
                    if (fragment != null && fragment.isVisible()) {
                        visibleFragments.add(fragment);
                        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                        // Recursion uses the child manager's fragment list, so nesting of any
                        // depth is covered.
                        if (childFragmentManager != null) {
                            collectVisibleFragments(childFragmentManager.getFragments(), visibleFragments);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps selectedPlan to a product id. Codes 1, 2 and 3 return the configured active monthly,
     * six-month and twelve-month ids directly. Code 5 goes through getPlanId and so returns
     * weeklySelection. Codes 0 and 4, and any other value, return an empty string, which matches
     * no purchased id.
     */
    public final String getSelectedPlanId() {
        switch (selectedPlan) {
            case 1:
                return monthlyProductId;
            case 2:
                return sixMonthProductId;
            case 3:
                return twelveMonthProductId;
            // Only the weekly case reads the selection field; the other plans use the fixed active
            // ids.
            case 5:
                return getPlanId(5);
            default:
                return "";
        }
    }

    /**
     * Decides whether tapping a plan should go on to handleSubscriptionPurchase. With no premium
     * flag the answer is true. With the flag set, the answer is false when the stored JSON is
     * empty or cannot be parsed, and otherwise true unless the first owned id equals the selected
     * id. Example: monthly owned and selectedPlan 1 gives false, so the tap only restyles the row.
     */
    public final boolean canPurchaseSelectedPlan() {
        String planId = getSelectedPlanId();
        // A premium flag whose JSON is missing or unusable falls through to the false return,
        // which blocks a new purchase until the state is resolved.
        if (PrefsManager.getInstance().isPurchased()) {
            if (PrefsManager.getInstance().getPurchaseJson() != null
                    && !PrefsManager.getInstance().getPurchaseJson().isEmpty()) {
                Purchase purchase;
                try {
                    // Both catch arms leave purchase null, so malformed JSON yields false instead
                    // of an exception.
                    purchase = getGson().fromJson(PrefsManager.getInstance().getPurchaseJson(), Purchase.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    purchase = null;
                } catch (Throwable e) {
                    e.printStackTrace();
                    purchase = null;
                }
                if (purchase != null) {
                    purchase.getProducts();
                    String purchasedId = "";
                    // Only the first non-null, non-empty product id counts. A purchase that covers
                    // several products is judged by that one id.
                    if (purchase.getProducts().size() > 0) {
                        Iterator iterator = purchase.getProducts().iterator();
                        while (iterator.hasNext()) {
                            String id = (String) iterator.next();
                            if (id != null && id.length() > 0) {
                                purchasedId = id;
                                break;
                            }
                        }
                    }
                    // True when the purchase has no usable id, or when it belongs to a different
                    // plan than the one selected.
                    return purchasedId.isEmpty() || !planId.equals(purchasedId);
                }
            }
            // Reached when the flag is set but the JSON is null or empty.
            return false;
        }
        return true;
    }

    /**
     * Linear scan for an exact, case-sensitive match. An empty list gives false, and a null
     * productId gives false because equals is called on each list element rather than on the
     * argument.
     */
    public final boolean isMonthlyInactiveId(String productId) {
        ArrayList list = monthlyInactiveIds;
        boolean found = false;
        if (list != null && list.size() != 0) {
            for (Object id : list) {
                if (((String) id).equals(productId)) {
                    found = true;
                    break;
                }
            }
        }
        return found;
    }

    /**
     * Same scan as isMonthlyInactiveId, over the six-month inactive ids.
     */
    public final boolean isSixMonthInactiveId(String productId) {
        ArrayList list = sixMonthInactiveIds;
        boolean found = false;
        if (list != null && list.size() != 0) {
            for (Object id : list) {
                if (((String) id).equals(productId)) {
                    found = true;
                    break;
                }
            }
        }
        return found;
    }

    /**
     * Same scan as isMonthlyInactiveId, over the twelve-month inactive ids.
     */
    public final boolean isTwelveMonthInactiveId(String productId) {
        ArrayList list = twelveMonthInactiveIds;
        boolean found = false;
        if (list != null && list.size() != 0) {
            for (Object id : list) {
                if (((String) id).equals(productId)) {
                    found = true;
                    break;
                }
            }
        }
        return found;
    }

    /**
     * Same scan as isMonthlyInactiveId, over the weekly inactive ids. onViewCreated uses it to
     * re-select an owned weekly row, and onBillingError uses it to pick a branch.
     */
    public final boolean isWeeklyInactiveId(String productId) {
        ArrayList list = weeklyInactiveIds;
        boolean found = false;
        if (list != null && list.size() != 0) {
            for (Object id : list) {
                if (((String) id).equals(productId)) {
                    found = true;
                    break;
                }
            }
        }
        return found;
    }

    // Whether the subscription period that started at purchaseTime still covers the current date.
    public final Boolean isSubscriptionActive(String productId, Long purchaseTime) {
        // A zero time, or a null or empty id, returns FALSE at once. purchaseTime is unboxed
        // first, so it must not be null. The time is epoch milliseconds, as
        // Purchase.getPurchaseTime returns.
        if (purchaseTime.longValue() != 0L && productId != null && !productId.equals("")) {
            Date purchaseDate = new Date(purchaseTime.longValue());
            Date now = new Date();
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
            // Calendar arithmetic uses the default zone and clamps the day of month. Example: a
            // purchase at 31 January plus one month expires on the last day of February, at the
            // same time of day.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(purchaseDate);
            // The active ids are tried first: one month for monthly, six months for six-month, one
            // year for twelve-month. Example: bought 10 March at 09:00 as monthly, the expiry is
            // 10 April 09:00.
            if (productId.equals(monthlyProductId)) {
                calendar.add(Calendar.MONTH, 1);
                Date expiry = calendar.getTime();
                format.format(expiry);
                // Only an expiry strictly before now counts as lapsed, so at exactly the expiry
                // instant the plan is still active.
                return !expiry.before(now);
            }
            if (productId.equals(sixMonthProductId)) {
                calendar.add(Calendar.MONTH, 6);
                Date expiry = calendar.getTime();
                format.format(expiry);
                return !expiry.before(now);
            }
            if (productId.equals(twelveMonthProductId)) {
                calendar.add(Calendar.YEAR, 1);
                Date expiry = calendar.getTime();
                format.format(expiry);
                return !expiry.before(now);
            }
            // For an inactive id, the loop finds the entry again that the membership check already
            // matched, adds the same period as the matching active plan, and stops at the first
            // hit.
            boolean isMonthly = isMonthlyInactiveId(productId);
            boolean active = false;
            if (isMonthly) {
                for (String id : (ArrayList<String>) monthlyInactiveIds) {
                    if (!productId.equals(id)) {
                        continue;
                    }
                    calendar.add(Calendar.MONTH, 1);
                    Date expiry = calendar.getTime();
                    format.format(expiry);
                    active = !expiry.before(now);
                    break;
                }
                return active;
            }
            // The inactive lists are tried in the order monthly, six-month, twelve-month. An id
            // present in two lists gets the period of the first.
            if (isSixMonthInactiveId(productId)) {
                for (String id : (ArrayList<String>) sixMonthInactiveIds) {
                    if (!productId.equals(id)) {
                        continue;
                    }
                    calendar.add(Calendar.MONTH, 6);
                    Date expiry = calendar.getTime();
                    format.format(expiry);
                    active = !expiry.before(now);
                    break;
                }
                return active;
            }
            if (isTwelveMonthInactiveId(productId)) {
                for (String id : (ArrayList<String>) twelveMonthInactiveIds) {
                    if (!productId.equals(id)) {
                        continue;
                    }
                    calendar.add(Calendar.YEAR, 1);
                    Date expiry = calendar.getTime();
                    format.format(expiry);
                    active = !expiry.before(now);
                    break;
                }
                return active;
            }
            // An id found in none of these lists counts as not active.
            return Boolean.FALSE;
        }
        return Boolean.FALSE;
    }

    /**
     * Billing callback after product details are verified. It dismisses any retry snackbar,
     * recomputes the base plan price from the fresh details, and queries purchases with the same
     * forceRefresh flag and source. If still attached, it then posts DelayedAction with code 2 to
     * the UI thread.
     */
    @Override
    public final void onProductsVerified(List productDetails, BillingSource action, boolean forceRefresh) {
        productDetails.size();
        productDetails.toString();
        Snackbar currentSnackbar = snackbar;
        if (currentSnackbar != null && currentSnackbar.isShown()) {
            snackbar.dismiss();
        }
        // The base price is refreshed before queryPurchases, so basePlanId and basePriceMicros
        // already reflect the new details when purchase results redraw the prices.
        updateBasePlanPrice(" onProductDetailsResponse() \n");
        BillingManager.getInstance().queryPurchases(forceRefresh, action);
        // The UI step needs a live activity and an attached fragment. The purchase query above
        // runs even without them.
        if (AppUtils.isActivityAlive(activity) && isAdded()) {
            activity.runOnUiThread(new DelayedAction(this, 2));
        }
    }

    /**
     * Entry point for the subscribe button and for plan taps. If the first owned id equals the
     * selected plan id, it opens the store's subscription page for that id and this app's package
     * in a custom tab. Auto-renewing and no-longer-renewing purchases both lead to the same page.
     * Otherwise, when the purchase type is subs, it starts a subscription purchase for the
     * selected id. It does nothing when detached.
     */
    public final void handleSubscriptionPurchase() {
        if (AppUtils.isActivityAlive(activity) && isAdded()) {
            Purchase purchase;
            try {
                // No isPurchased check here, so any JSON left in storage is read. Null or empty
                // JSON parses to null with Gson and leads to the purchase branch below.
                purchase = getGson().fromJson(PrefsManager.getInstance().getPurchaseJson(), Purchase.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                purchase = null;
            } catch (Throwable e) {
                e.printStackTrace();
                purchase = null;
            }
            // A parsed purchase whose id differs from the selection, or which has no id at all, is
            // handled as a new purchase or a plan switch.
            if (purchase != null) {
                purchase.getProducts();
                String purchasedId = "";
                if (purchase.getProducts().size() > 0) {
                    Iterator iterator = purchase.getProducts().iterator();
                    while (iterator.hasNext()) {
                        String id = (String) iterator.next();
                        if (id != null && id.length() > 0) {
                            purchasedId = id;
                            break;
                        }
                    }
                }
                // An empty selected id (plan 0 or 4) never equals a non-empty owned id, so this
                // branch needs a selected subscription.
                if (!purchasedId.isEmpty() && getSelectedPlanId().equals(purchasedId)) {
                    if (purchase.isAutoRenewing() && AppUtils.isActivityAlive(activity) && isAdded()) {
                        AppUtils.openCustomTab(activity, "https://play.google.com/store/account/subscriptions?sku="
                                + getSelectedPlanId() + "&package=" + activity.getPackageName());
                    } else if (AppUtils.isActivityAlive(activity) && isAdded()) {
                        AppUtils.openCustomTab(activity, "https://play.google.com/store/account/subscriptions?sku="
                                + getSelectedPlanId() + "&package=" + activity.getPackageName());
                    }
                } else if (selectedPurchaseType.equals(subsType)) {
                    // The subs-type check keeps a tap made in one-time mode from starting a
                    // subscription flow.
                    launchSubscriptionPurchase(getSelectedPlanId());
                }
            } else if (selectedPurchaseType.equals(subsType)) {
                // Reached when nothing parses from storage, which is the usual case for a user
                // without a purchase.
                launchSubscriptionPurchase(getSelectedPlanId());
            }
        }
    }

    /**
     * Starts the one-time ad-free purchase, but only while selectedPurchaseType is the in-app
     * type. The flow is launched even when product details are missing; in that case the
     * connection is nudged first.
     */
    public final void launchInAppPurchase() {
        if (selectedPurchaseType.equals(inAppType)) {
            Snackbar currentSnackbar = snackbar;
            if (currentSnackbar != null && currentSnackbar.isShown()) {
                snackbar.dismiss();
            }
            // Cached details empty: the connection state decides whether to reconnect before the
            // launch call below.
            if (BillingManager.getInstance().productDetailsMap == null
                    || BillingManager.getInstance().productDetailsMap.isEmpty()) {
                BillingManager manager = BillingManager.getInstance();
                int connectionState = manager.getConnectionState();
                // State handling: 3 calls connect and resets reconnectDelayMs to 1000 ms; 0 only
                // resets the delay; any other state leaves the connection and the delay untouched.
                boolean resetDelay = true;
                if (connectionState != 0) {
                    int currentState = manager.getConnectionState();
                    if (currentState == 3) {
                        manager.connect();
                    } else {
                        resetDelay = false;
                    }
                }
                if (resetDelay) {
                    manager.reconnectDelayMs = 1000L;
                }
            }
            // Token of any stored purchase, or empty when the premium flag is off or the JSON does
            // not parse.
            String purchaseToken = getPurchaseToken();
            // The empty fourth argument is the slot where launchSubscriptionPurchase passes an
            // owned subscription id.
            BillingManager.getInstance().launchPurchaseFlow(activity, "inapp", adFreeProductId, "", purchaseToken,
                    BillingSource.PURCHASE_IN_APP);
        }
    }

    // Gives visible fragments and the host activity a chance to refresh after the premium state changed.
    public final void refreshHostScreens() {
        // The refresh runs only while the host is alive, this sheet is attached, and the purchase
        // flag differs from wasPremium.
        if (AppUtils.isActivityAlive(hostActivity) && isAdded()
                && wasPremium != PrefsManager.getInstance().isPurchased()) {
            // wasPremium is updated before the refresh, so a second call with no further change
            // exits at the guard.
            wasPremium = PrefsManager.getInstance().isPurchased();
            ArrayList fragments = new ArrayList<>();
            if (AppUtils.isActivityAlive(hostActivity) && isAdded()) {
                FragmentManager supportFragmentManager = hostActivity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    collectVisibleFragments(supportFragmentManager.getFragments(), fragments);
                }
            }
            // Each collected fragment's onResume is called directly, outside the lifecycle, so its
            // resume logic runs again with the new purchase flag. Parents come before children
            // because of the collection order.
            for (Fragment fragment : (ArrayList<Fragment>) fragments) {
                if (fragment != null) {
                    fragment.getTag();
                    fragment.onResume();
                }
            }
            // The host type checks are independent ifs, so a host matching more than one listed
            // type has onResume called once per match.
            if (hostActivity instanceof BaseFragmentActivity) {
                ((BaseFragmentActivity) hostActivity).onResume();
            }
            if (hostActivity instanceof AnimatedVideoPreviewActivity) {
                ((AnimatedVideoPreviewActivity) hostActivity).onResume();
            }
            if (hostActivity instanceof BaseFragmentTutorialVideoActivity) {
                ((BaseFragmentTutorialVideoActivity) hostActivity).onResume();
            }
            if (hostActivity instanceof EditActivity) {
                ((EditActivity) hostActivity).onResume();
            }
            if (hostActivity instanceof FullScreenActivity) {
                ((FullScreenActivity) hostActivity).onResume();
            }
            if (hostActivity instanceof NEWBusinessCardMainActivity) {
                ((NEWBusinessCardMainActivity) hostActivity).onResume();
            }
            if (hostActivity instanceof PreviewActivity) {
                ((PreviewActivity) hostActivity).onResume();
            }
            if (hostActivity instanceof ShareImgActivity) {
                ((ShareImgActivity) hostActivity).onResume();
            }
            if (hostActivity instanceof ObFontMainActivity) {
                ((ObFontMainActivity) hostActivity).onResume();
            }
            if (hostActivity instanceof ObBaseAudioActivity) {
                ((ObBaseAudioActivity) hostActivity).onResume();
            }
            if (hostActivity instanceof ObAudioPickerMainActivity) {
                ((ObAudioPickerMainActivity) hostActivity).onResume();
            }
            if (hostActivity instanceof ObStockVidPreviewLandscapeActivity) {
                ((ObStockVidPreviewLandscapeActivity) hostActivity).onResume();
            }
            if (hostActivity instanceof ObStockVidPreviewPortraitActivity) {
                ((ObStockVidPreviewPortraitActivity) hostActivity).onResume();
            }
            if (hostActivity instanceof ObStockImgPreviewPortraitActivity) {
                ((ObStockImgPreviewPortraitActivity) hostActivity).onResume();
            }
            if (hostActivity instanceof ObStockImgPreviewLandscapeActivity) {
                ((ObStockImgPreviewLandscapeActivity) hostActivity).onResume();
            }
        }
    }

    /**
     * Starts a subscription purchase for productId after dismissing the retry snackbar and
     * applying the same connection handling as launchInAppPurchase. When an owned product id
     * exists, that id goes in the fourth argument along with the stored token; otherwise the
     * fourth argument is empty.
     */
    public final void launchSubscriptionPurchase(String productId) {
        Snackbar currentSnackbar = snackbar;
        if (currentSnackbar != null && currentSnackbar.isShown()) {
            snackbar.dismiss();
        }
        // Only an empty or null details cache triggers the connection handling. The launch below
        // runs in both cases.
        if (BillingManager.getInstance().productDetailsMap == null
                || BillingManager.getInstance().productDetailsMap.isEmpty()) {
            BillingManager manager = BillingManager.getInstance();
            int connectionState = manager.getConnectionState();
            boolean resetDelay = true;
            if (connectionState != 0) {
                int currentState = manager.getConnectionState();
                if (currentState == 3) {
                    manager.connect();
                } else {
                    resetDelay = false;
                }
            }
            if (resetDelay) {
                manager.reconnectDelayMs = 1000L;
            }
        }
        // Both helpers return empty unless the premium flag is set and the JSON parses with an id,
        // so a user without a purchase always gets an empty old id and an empty token.
        String oldProductId = getPurchasedProductId();
        String purchaseToken = getPurchaseToken();
        // Example: owning the monthly id and choosing the twelve-month plan passes the monthly id
        // and its token alongside the twelve-month id.
        if (!oldProductId.isEmpty()) {
            BillingManager.getInstance().launchPurchaseFlow(activity, "subs", productId, oldProductId, purchaseToken,
                    BillingSource.PURCHASE_SUBS);
        } else {
            BillingManager.getInstance().launchPurchaseFlow(activity, "subs", productId, "", purchaseToken,
                    BillingSource.PURCHASE_SUBS);
        }
    }

    /**
     * Handles billing failures. During restore it only shows the try-again text. Otherwise it
     * builds an error report and branches on responseCode. Codes -2, -1, 2, 4, 8 and 12 show the
     * message. Code 1 returns silently. Code 3 is reported and re-checks the cached purchase. Code
     * 7 marks the item owned. Any other code is only reported to Crashlytics.
     */
    @Override
    public final void onBillingError(int responseCode, String message, int source, BillingSource action) {
        // Restore failures skip the report and the code branches entirely.
        if (action == BillingSource.RESTORE) {
            showMessage(restoreTryAgainText);
            return;
        }
        String purchasedId = "";
        String methodName;
        String callbackName;
        String errorDescription;
        // The source picks the report labels: 0 for the connection or purchase-flow stage, 1 for
        // the purchase query, and blank labels for anything else.
        if (source != 0) {
            if (source != 1) {
                methodName = "";
                callbackName = "";
                errorDescription = "";
            } else {
                methodName = "queryPurchasesAsync ";
                callbackName = "onQueryPurchasesResponse()";
                errorDescription = "Error occurred while QueryPurchase failed.";
            }
        } else {
            methodName = "establishConnection ";
            callbackName = "onPurchasesUpdated()";
            errorDescription = "Error occurred while BillingClient establish OR Purchase flow lunch failed.";
        }
        // The report is built for every non-restore error but sent only on the code 3 path and the
        // catch-all path below.
        String errorReport = AppUtils.buildErrorReport("InAppBilling", methodName, callbackName,
                errorDescription, responseCode, appName, message);
        // -2 and -1 bypass every branch and reach showMessage at the end.
        if (responseCode != -2 && responseCode != -1) {
            if (responseCode == 1) {
                return;
            }
            // Code 2 also skips to showMessage at the end.
            if (responseCode != 2) {
                Purchase purchase = null;
                // Code 3, named BILLING_UNAVAILABLE in the log texts, checks the cached purchase
                // locally. If the premium flag is off nothing changes. Otherwise premium is
                // cleared when the JSON is empty, unparsable or has no id or time, or when the
                // owned period has run out, while a running period is kept.
                if (responseCode == 3) {
                    if (FirebaseCrashlytics.getInstance() != null) {
                        LogHelper.recordToCrashlytics(errorReport, FirebaseCrashlytics.getInstance());
                    }
                    if (PrefsManager.getInstance().isPurchased()) {
                        if (PrefsManager.getInstance().getPurchaseJson() != null
                                && !PrefsManager.getInstance().getPurchaseJson().isEmpty()) {
                            try {
                                // Uses the shared GsonHolder instance, created on first use, not
                                // this fragment's own gson.
                                if (GsonHolder.gson == null) {
                                    GsonHolder.gson = new GsonBuilder().create();
                                }
                                purchase = GsonHolder.gson.fromJson(PrefsManager.getInstance().getPurchaseJson(),
                                        Purchase.class);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                            if (purchase != null) {
                                purchase.getProducts();
                                if (purchase.getProducts().size() > 0) {
                                    Iterator iterator = purchase.getProducts().iterator();
                                    while (iterator.hasNext()) {
                                        String id = (String) iterator.next();
                                        if (id != null && id.length() > 0) {
                                            purchasedId = id;
                                            break;
                                        }
                                    }
                                }
                            }
                            // purchase can be null after a parse failure. The time then becomes 0,
                            // and the empty-id or zero-time path below clears premium.
                            long purchaseTime = purchase != null && purchase.getPurchaseTime() != 0L ? purchase.getPurchaseTime() : 0L;
                            // Each id family below is tested in turn and returns, so the first
                            // family that matches decides. An expired period calls
                            // userHasNotPurchase without re-applying the default selection.
                            if (!purchasedId.isEmpty() && purchaseTime != 0L) {
                                String weeklyId = this.weeklyProductId;
                                if (weeklyId.equals(purchasedId)) {
                                    if (!isSubscriptionActive(weeklyId, purchase.getPurchaseTime())) {
                                        userHasNotPurchase(false, action,
                                                StringHelper.concat("onQueryPurchasesFailed() \n > BillingResponseCode.BILLING_UNAVAILABLE \n > setPurchaseStateAfterBillingError() \n > Purchase ID : ",
                                                        purchasedId, "\n"));
                                    }
                                    return;
                                }
                                if (monthlyProductId.equals(purchasedId)) {
                                    Long time = purchase.getPurchaseTime();
                                    if (!isSubscriptionActive(monthlyProductId, time)) {
                                        userHasNotPurchase(false, action,
                                                StringHelper.concat("onQueryPurchasesFailed() \n > BillingResponseCode.BILLING_UNAVAILABLE \n > setPurchaseStateAfterBillingError() \n > Purchase ID : ",
                                                        purchasedId, "\n"));
                                    }
                                    return;
                                }
                                if (sixMonthProductId.equals(purchasedId)) {
                                    Long time = purchase.getPurchaseTime();
                                    if (!isSubscriptionActive(sixMonthProductId, time)) {
                                        userHasNotPurchase(false, action,
                                                StringHelper.concat("onQueryPurchasesFailed() \n > BillingResponseCode.BILLING_UNAVAILABLE \n > setPurchaseStateAfterBillingError() \n > Purchase ID : ",
                                                        purchasedId, "\n"));
                                    }
                                    return;
                                }
                                if (twelveMonthProductId.equals(purchasedId)) {
                                    Long time = purchase.getPurchaseTime();
                                    if (!isSubscriptionActive(twelveMonthProductId, time)) {
                                        userHasNotPurchase(false, action,
                                                StringHelper.concat("onQueryPurchasesFailed() \n > BillingResponseCode.BILLING_UNAVAILABLE \n > setPurchaseStateAfterBillingError() \n > Purchase ID : ",
                                                        purchasedId, "\n"));
                                    }
                                    return;
                                }
                                // Inactive ids are checked only after no active id matched, in the
                                // order weekly, monthly, six-month, twelve-month.
                                if (isWeeklyInactiveId(purchasedId)) {
                                    if (!isSubscriptionActive(purchasedId, purchase.getPurchaseTime())) {
                                        userHasNotPurchase(false, action,
                                                StringHelper.concat("onQueryPurchasesFailed() \n > BillingResponseCode.BILLING_UNAVAILABLE \n > setPurchaseStateAfterBillingError() \n > Purchase ID : ",
                                                        purchasedId, "\n"));
                                    }
                                    return;
                                }
                                if (isMonthlyInactiveId(purchasedId)) {
                                    if (!isSubscriptionActive(purchasedId, purchase.getPurchaseTime())) {
                                        userHasNotPurchase(false, action,
                                                StringHelper.concat("onQueryPurchasesFailed() \n > BillingResponseCode.BILLING_UNAVAILABLE \n > setPurchaseStateAfterBillingError() \n > Purchase ID : ",
                                                        purchasedId, "\n"));
                                    }
                                    return;
                                }
                                if (isSixMonthInactiveId(purchasedId)) {
                                    if (!isSubscriptionActive(purchasedId, purchase.getPurchaseTime())) {
                                        userHasNotPurchase(false, action,
                                                StringHelper.concat("onQueryPurchasesFailed() \n > BillingResponseCode.BILLING_UNAVAILABLE \n > setPurchaseStateAfterBillingError() \n > Purchase ID : ",
                                                        purchasedId, "\n"));
                                    }
                                    return;
                                }
                                if (isTwelveMonthInactiveId(purchasedId) && !isSubscriptionActive(purchasedId, purchase.getPurchaseTime())) {
                                    userHasNotPurchase(false, action,
                                            StringHelper.concat("onQueryPurchasesFailed() \n > BillingResponseCode.BILLING_UNAVAILABLE \n > setPurchaseStateAfterBillingError() \n > Purchase ID : ",
                                                    purchasedId, "\n"));
                                }
                                // An id that belongs to no family keeps the cached purchase
                                // unchanged.
                                return;
                            }
                            // Reached when the parsed purchase gave no product id or a zero
                            // purchase time.
                            userHasNotPurchase(false, action,
                                    "onQueryPurchasesFailed() \n > BillingResponseCode.BILLING_UNAVAILABLE \n > ELSE 1 : setPurchaseStateAfterBillingError() \n");
                            return;
                        }
                        // Reached when the premium flag is set but the stored JSON is null or
                        // empty.
                        userHasNotPurchase(false, action,
                                "onQueryPurchasesFailed() \n > BillingResponseCode.BILLING_UNAVAILABLE \n > ELSE 2 : setPurchaseStateAfterBillingError() \n");
                    }
                    // Code 3 never shows the message, whatever the outcome.
                    return;
                }
                if (responseCode != 4) {
                    // Code 7 is treated as an owned item. State is set to purchased with a null
                    // Purchase, and the one-time flag follows the current purchase type.
                    if (responseCode == 7) {
                        if (selectedPurchaseType.equals(inAppType)) {
                            userHasPurchased(null, true, action);
                            return;
                        }
                        userHasPurchased(null, false, action);
                        return;
                    }
                    // 8 and 12 fall through to showMessage. Every code not handled above is only
                    // logged.
                    if (responseCode != 8 && responseCode != 12) {
                        if (FirebaseCrashlytics.getInstance() != null) {
                            LogHelper.recordToCrashlytics(errorReport, FirebaseCrashlytics.getInstance());
                        }
                        return;
                    }
                }
            }
        }
        // Shown for -2, -1, 2, 4, 8 and 12. showMessage ignores a null or empty message.
        showMessage(message);
    }

    /**
     * Marks the selected plan as owned, in green. The one-time section and in-app buttons are
     * hidden first, so an owner sees only subscription rows. Each branch needs the fragment
     * attached and its views non-null. selectSubscriptionPlan calls it after its own styling, so
     * these backgrounds replace the plain selected look.
     */
    public final void highlightPurchasedPlan() {
        hideOneTimeSection();
        hideInAppButtons();
        int plan = this.selectedPlan;
        // Nested plan tests: 1 is styled in the outer else, 2 and 3 in the inner elses, 5 at the
        // innermost level, and any other code changes nothing.
        if (plan != 1) {
            if (plan != 2) {
                if (plan != 3) {
                    // Plan 5 turns all three offer badges blue and fills the weekly radio and row
                    // in green.
                    if (plan == 5 && AppUtils.isActivityAlive(activity) && isAdded()) {
                        View offerView = this.oneMonthOffer;
                        if (offerView != null && this.sixMonthOffer != null && twelveMonthOffer != null
                                && oneMonthRadio != null && oneMonthLayout != null) {
                            offerView.setBackgroundResource(com.calnodor.animation.video.maker.R.drawable.border_rect_blue_one_side);
                            this.sixMonthOffer.setBackgroundResource(com.calnodor.animation.video.maker.R.drawable.border_rect_blue_one_side);
                            twelveMonthOffer.setBackgroundResource(com.calnodor.animation.video.maker.R.drawable.border_rect_blue_one_side);
                            oneWeekRadio.setImageResource(com.calnodor.animation.video.maker.R.drawable.ic_round_fill_green);
                            oneWeekLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(activity,
                                    com.calnodor.animation.video.maker.R.drawable.border_selected_white_with_green));
                        }
                    }
                } else if (AppUtils.isActivityAlive(activity) && isAdded()) {
                    // Plan 3 styles the twelve-month badge, label, radio and row in green.
                    View offerView = this.sixMonthOffer;
                    if (offerView != null && twelveMonthOffer != null && twelveMonthOfferLabel != null
                            && twelveMonthRadio != null && twelveMonthsLayout != null) {
                        offerView.setBackgroundResource(com.calnodor.animation.video.maker.R.drawable.border_selected_white_with_green);
                        twelveMonthOffer.setBackgroundResource(com.calnodor.animation.video.maker.R.drawable.border_rect_green);
                        twelveMonthOfferLabel.setBackgroundResource(com.calnodor.animation.video.maker.R.drawable.bg_offer_lable_green);
                        twelveMonthRadio.setImageResource(com.calnodor.animation.video.maker.R.drawable.ic_round_fill_green);
                        twelveMonthsLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(activity,
                                com.calnodor.animation.video.maker.R.drawable.border_selected_white_with_green));
                    }
                }
            } else if (AppUtils.isActivityAlive(activity) && isAdded()) {
                // Plan 2 turns the six-month badge green and the twelve-month badge blue, and
                // fills the six-month label, radio and row.
                View offerView = this.sixMonthOffer;
                if (offerView != null && twelveMonthOffer != null && sixMonthOfferLabel != null
                        && sixMonthRadio != null && sixMonthsLayout != null) {
                    offerView.setBackgroundResource(com.calnodor.animation.video.maker.R.drawable.border_rect_green);
                    twelveMonthOffer.setBackgroundResource(com.calnodor.animation.video.maker.R.drawable.border_rect_blue_one_side);
                    sixMonthOfferLabel.setBackgroundResource(com.calnodor.animation.video.maker.R.drawable.bg_offer_lable_green);
                    sixMonthRadio.setImageResource(com.calnodor.animation.video.maker.R.drawable.ic_round_fill_green);
                    sixMonthsLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(activity,
                            com.calnodor.animation.video.maker.R.drawable.border_selected_white_with_green));
                }
            }
        } else if (AppUtils.isActivityAlive(activity) && isAdded()) {
            // Plan 1 resets both longer-plan badges to blue and fills the monthly radio and row in
            // green.
            View offerView = this.sixMonthOffer;
            if (offerView != null && twelveMonthOffer != null && oneMonthRadio != null && oneMonthLayout != null) {
                offerView.setBackgroundResource(com.calnodor.animation.video.maker.R.drawable.border_rect_blue_one_side);
                twelveMonthOffer.setBackgroundResource(com.calnodor.animation.video.maker.R.drawable.border_rect_blue_one_side);
                oneMonthRadio.setImageResource(com.calnodor.animation.video.maker.R.drawable.ic_round_fill_green);
                oneMonthLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(activity,
                        com.calnodor.animation.video.maker.R.drawable.border_selected_white_with_green));
            }
        }
    }

    /**
     * Passes BillingManager text to the snackbar helper, which ignores null or empty text.
     */
    @Override
    public final void onBillingMessage(String message) {
        showMessage(message);
    }

    /**
     * Restores the active id for every plan except the one given, so that plan keeps its
     * selection, which may be an owned inactive id. Codes other than 1, 2, 3 and 5 change nothing.
     * Example: plan 2 resets the weekly, monthly and twelve-month selections and keeps
     * sixMonthSelection.
     */
    public final void resetOtherPlanIds(int plan) {
        String weeklyId = this.weeklyProductId;
        if (plan != 1) {
            if (plan != 2) {
                if (plan != 3) {
                    if (plan == 5) {
                        monthlySelection = monthlyProductId;
                        sixMonthSelection = sixMonthProductId;
                        twelveMonthSelection = twelveMonthProductId;
                    }
                } else {
                    weeklySelection = weeklyId;
                    monthlySelection = monthlyProductId;
                    sixMonthSelection = sixMonthProductId;
                }
            } else {
                weeklySelection = weeklyId;
                monthlySelection = monthlyProductId;
                twelveMonthSelection = twelveMonthProductId;
            }
        } else {
            weeklySelection = weeklyId;
            sixMonthSelection = sixMonthProductId;
            twelveMonthSelection = twelveMonthProductId;
        }
    }

    /**
     * Dismisses the retry snackbar, then posts ProductDetailsTask, carrying the list, the source,
     * code 7 and false, to the UI thread. Unlike onProductsVerified, it only needs a live activity
     * and not an attached fragment.
     */
    @Override
    public final void onProductDetailsLoaded(List purchases, BillingSource action) {
        Snackbar currentSnackbar = snackbar;
        if (currentSnackbar != null && currentSnackbar.isShown()) {
            snackbar.dismiss();
        }
        if (AppUtils.isActivityAlive(activity)) {
            activity.runOnUiThread(new ProductDetailsTask(this, purchases, action, 7, false));
        }
    }

    /**
     * Shows the in-app button, then marks the one-time row as selected: visible offer label,
     * filled radio, white rounded border and black header. If any of those views is null, only the
     * button is shown. resetOneTimePlan reverses all of it.
     */
    public final void selectOneTimePlan() {
        showInAppButton();
        if (AppUtils.isActivityAlive(activity) && isAdded() && oneTimeRadio != null) {
            View label = oneTimeOfferLabel;
            if (label != null && oneTimeHeader != null && oneTimeLayout != null) {
                label.setVisibility(View.VISIBLE);
                oneTimeOfferLabel.setBackgroundResource(com.calnodor.animation.video.maker.R.drawable.bg_offer_lable);
                oneTimeRadio.setImageResource(com.calnodor.animation.video.maker.R.drawable.purchase_fill_round);
                if (AppUtils.isActivityAlive(activity) && isAdded()) {
                    oneTimeLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(activity,
                            com.calnodor.animation.video.maker.R.drawable.border_radius_white));
                }
                oneTimeHeader.setTextColor(Color.BLACK);
            }
        }
    }

    // Picks the shortest available plan as the base for discount calculations and stores its price.
    public final void updateBasePlanPrice(String log) {
        // getPlanId reads the selection fields, so an owned inactive id can become the base. If
        // none of the four ids is set, basePlanId keeps its previous value.
        if (getPlanId(5) != null && !getPlanId(5).isEmpty()) {
            basePlanId = getPlanId(5);
        } else if (getPlanId(1) != null && !getPlanId(1).isEmpty()) {
            basePlanId = getPlanId(1);
        } else if (getPlanId(2) != null && !getPlanId(2).isEmpty()) {
            basePlanId = getPlanId(2);
        } else if (getPlanId(3) != null && !getPlanId(3).isEmpty()) {
            basePlanId = getPlanId(3);
        }
        // When no plan id is set, basePriceMicros keeps its earlier value, which is 0 before the
        // first success.
        String planId = basePlanId;
        String planLog = LogHelper.concat(log, "> setAvailableSmallestPlanPriceAmountInMicros() \n");
        if (planId != null && !planId.isEmpty()) {
            String priceLog = LogHelper.concat(planLog, "> getPriceAmountInMicros() \n");
            // The log text carries the call path into PriceUtils, which uses it when reporting a
            // missing price.
            ProductDetails.PricingPhase price = PriceUtils.getSubscriptionPrice(activity, planId, priceLog);
            if (price != null) {
                // Example: a weekly base priced 2.99 stores 2,990,000. A null phase leaves the
                // previous number in place.
                basePriceMicros = price.getPriceAmountMicros();
            }
        }
    }

    /**
     * Does nothing when apply is false. Otherwise it copies defaultPurchaseSelection into
     * selectedPlan and derives the purchase type. The in-app and subs settings force their own
     * type. The both setting picks in-app for 4, subs for 1, 2, 3 or 5, and leaves the type
     * unchanged for any other code. Example: both with default 2 gives subs.
     */
    public final void applyDefaultSelection(boolean apply) {
        if (apply) {
            selectedPlan = defaultPurchaseSelection;
            if (purchaseTypeSetting.equals(inAppType)) {
                selectedPurchaseType = inAppType;
            } else if (purchaseTypeSetting.equals(subsType)) {
                selectedPurchaseType = subsType;
            } else if (purchaseTypeSetting.equals(bothType)) {
                // 1, 2 and 3 skip the inner tests and reach the subs assignment; 5 reaches it
                // after passing them.
                int selection = defaultPurchaseSelection;
                if (selection != 1 && selection != 2 && selection != 3) {
                    if (selection == 4) {
                        selectedPurchaseType = inAppType;
                        return;
                    }
                    if (selection != 5) {
                        return;
                    }
                }
                selectedPurchaseType = subsType;
            }
        }
    }

    /**
     * Fallback for the monthly row when no live price can be used. It shows the resource amount
     * and detail text. Only with a weekly base (plan 5) does it show the resource per-week figure
     * and the default offer badge; with any other base both extras are hidden. Formatting errors
     * are caught and printed.
     */
    public final void showDefaultMonthlyPrice() {
        try {
            TextView fullPrice = this.oneMonthFullPrice;
            if (fullPrice != null && monthlyPriceDetails != null && oneMonthOffer != null && perWeekPriceForMonth != null) {
                fullPrice.setText(monthlyPriceAmount);
                monthlyPriceDetails.setText(String.format(monthlyPriceFormat, monthlyPriceAmount));
                // A weekly base is the only one against which the monthly row gets a badge.
                if (basePlanId.equals(getPlanId(5))) {
                    perWeekPriceForMonth.setVisibility(View.VISIBLE);
                    oneMonthOffer.setVisibility(View.VISIBLE);
                    // Concatenation: currency label, then the per-week-of-month text, a space and
                    // the per-week suffix, all from resources.
                    perWeekPriceForMonth.setText(currencyLabel + perWeekOfMonth + " " + perWeekSuffix);
                    oneMonthOffer.setText(String.format(monthOfferLabelFormat, monthOfferDefault));
                } else {
                    perWeekPriceForMonth.setVisibility(View.GONE);
                    oneMonthOffer.setVisibility(View.GONE);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens PurchaseSuccessDialog on the host activity's fragment manager, using its class name as
     * the tag. It is skipped when the host is gone or this sheet is detached.
     */
    public final void showPurchaseSuccessDialog() {
        if (AppUtils.isActivityAlive(hostActivity) && isAdded()) {
            FragmentManager supportFragmentManager = hostActivity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                PurchaseSuccessDialog dialog = new PurchaseSuccessDialog();
                // Style 0 is DialogFragment.STYLE_NORMAL, combined with the full-screen dialog
                // theme.
                dialog.setStyle(0, com.calnodor.animation.video.maker.R.style.FullScreenDialog);
                dialog.show(supportFragmentManager, PurchaseSuccessDialog.class.getName());
            }
        }
    }

    /**
     * Shows a long white snackbar with black text, attached to the root of the view hierarchy and
     * anchored to anchorView. Null or empty text, a missing view and a detached fragment all do
     * nothing. The snackbar is not stored in the field, so the dismiss calls elsewhere never
     * affect it.
     */
    public final void showMessage(String message) {
        try {
            // anchorView is found in onCreateView and never cleared, so only missing text or a
            // missing view stops the message.
            if (message != null && !message.isEmpty() && anchorView != null) {
                View view = rootView;
                if (view != null && view.getRootView() != null && AppUtils.isActivityAlive(activity) && isAdded()) {
                    // Using the hierarchy root rather than a view inside the sheet gives
                    // Snackbar.make the widest parent to search for a container.
                    Snackbar messageSnackbar = Snackbar.make(rootView.getRootView(), message, Snackbar.LENGTH_LONG);
                    View snackbarView = messageSnackbar.getView();
                    snackbarView.setBackgroundColor(Color.WHITE);
                    ((TextView) snackbarView.findViewById(com.google.android.material.R.id.snackbar_text)).setTextColor(Color.BLACK);
                    // Anchoring makes the snackbar sit above anchorView instead of at the bottom
                    // edge.
                    messageSnackbar.setAnchorView(anchorView);
                    messageSnackbar.show();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows an indefinite snackbar on closeButton with a Retry action, SnackbarAction code 19
     * carrying the request and source. It is stored in the field and replaces the old reference
     * without dismissing it first. Nothing shows if closeButton has been released or the sheet is
     * detached.
     */
    public final void showRetrySnackbar(String message, BillingAction request, BillingSource action) {
        try {
            if (closeButton != null && AppUtils.isActivityAlive(activity) && isAdded()) {
                // LENGTH_INDEFINITE keeps it on screen until it is dismissed or the action is
                // tapped.
                Snackbar retrySnackbar = Snackbar.make(closeButton, message, Snackbar.LENGTH_INDEFINITE);
                // Stored so the next billing entry point can dismiss it before starting new work.
                snackbar = retrySnackbar;
                if (retrySnackbar != null) {
                    // The action label is fixed English text, not a string resource.
                    retrySnackbar.setAction("Retry", new SnackbarAction(this, 19, request, action));
                    snackbar.show();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the user as premium and redraws. The purchase is saved as JSON, and the subscribed and
     * ad-free flags are set. The success dialog appears at most once per completed flow.
     * isPurchaseCompleted is consumed whenever the sheet is attached, even when the purchase is
     * null, and the dialog shows for an auto-renewing purchase or for any purchase with isOneTime
     * true.
     */
    public final void userHasPurchased(Purchase purchase, boolean isOneTime, BillingSource action) {
        // Gson writes a null purchase as the text null, which parses back to null later, so
        // getPurchasedProductId and getPurchaseToken then return empty. The JSON must be written
        // before selectSubscriptionPlan runs below, because that method reads it to choose the
        // button text.
        PrefsManager.getInstance().setPurchaseJson(getGson().toJson(purchase, Purchase.class));
        // Both flags are set before any UI work, so a detached sheet still records the purchase.
        PrefsManager.getInstance().setSubscribed(true);
        AdMobManager.getInstance().purchaseAdFree = true;
        // The dialog step needs a live activity, an attached sheet and BillingManager's
        // completed-purchase flag.
        if (AppUtils.isActivityAlive(activity) && isAdded() && BillingManager.getInstance().isPurchaseCompleted) {
            // Cleared before the purchase checks, so a repeated callback for the same flow shows
            // no second dialog.
            BillingManager.getInstance().isPurchaseCompleted = false;
            if (purchase != null) {
                if (purchase.isAutoRenewing()) {
                    showPurchaseSuccessDialog();
                } else if (isOneTime) {
                    showPurchaseSuccessDialog();
                }
            }
        }
        // Restore success adds its message on top of whichever redraw runs below.
        if (action == BillingSource.RESTORE) {
            showMessage(restoredSuccessText);
        }
        // One-time path: hides every offer, button, restore line and subscription section, leaving
        // the success layout as the only one of these views that is visible.
        if (isOneTime) {
            hideInAppButtons();
            hideOneTimeSection();
            View subsLayout = subsPurchaseLayout;
            if (subsLayout != null) {
                subsLayout.setVisibility(View.GONE);
            }
            hideSubsSection();
            View detailsContainer = subsDetailsContainer;
            if (detailsContainer != null) {
                detailsContainer.setVisibility(View.GONE);
            }
            View allPurchase = allPurchaseView;
            if (allPurchase != null) {
                allPurchase.setVisibility(View.GONE);
            }
            View shimmerBg = whiteShimmerBg;
            if (shimmerBg != null) {
                shimmerBg.setVisibility(View.GONE);
            }
            View successLayout = oneTimeSuccessLayout;
            if (successLayout != null) {
                successLayout.setVisibility(View.VISIBLE);
            }
            View restoreView = this.restorePurchaseText;
            if (restoreView != null) {
                restoreView.setVisibility(View.GONE);
            }
            View tagLine = this.noCommitTagLine;
            if (tagLine != null) {
                tagLine.setVisibility(View.GONE);
            }
            String tag = "PremiumBottomSheet";
            View consume = consumeLayout;
            if (consume != null) {
                consume.setVisibility(View.GONE);
            }
        } else {
            // Subscription path: recomputes the base price, shows the subscription sections,
            // refreshes the prices and re-runs the selection styling. The stored JSON then decides
            // between the manage, resubscribe and continue labels.
            updateBasePlanPrice("userHasPurchasedPremiumSubs() \n");
            View detailsContainer = subsDetailsContainer;
            if (detailsContainer != null) {
                detailsContainer.setVisibility(View.VISIBLE);
            }
            View detailsContainerAgain = subsDetailsContainer;
            if (detailsContainerAgain != null) {
                detailsContainerAgain.setVisibility(View.VISIBLE);
            }
            View container = subsContainer;
            if (container != null) {
                container.setVisibility(View.VISIBLE);
            }
            // Prices are refreshed after updateBasePlanPrice, so the discount badges use the new
            // base.
            updateSubsPriceByCurrency("userHasPurchasedPremiumSubs() \n> ");
            // Runs last, so its owned-plan highlight is applied over the fresh price texts.
            selectSubscriptionPlan();
        }
    }

    /**
     * Reverses selectOneTimePlan. It hides the in-app buttons and the offer label, then sets a
     * gray border, an empty radio and a white header. Each view is handled on its own, so a partly
     * released view tree still gets reset.
     */
    public final void resetOneTimePlan() {
        hideInAppButtons();
        View label = oneTimeOfferLabel;
        if (label != null) {
            label.setVisibility(View.GONE);
        }
        if (oneTimeLayout != null && AppUtils.isActivityAlive(activity) && isAdded()) {
            oneTimeLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, com.calnodor.animation.video.maker.R.drawable.border_rect_gray));
        }
        ImageView radio = oneTimeRadio;
        if (radio != null) {
            radio.setImageResource(com.calnodor.animation.video.maker.R.drawable.purchase_circle);
        }
        TextView header = this.oneTimeHeader;
        if (header != null) {
            header.setTextColor(Color.WHITE);
        }
    }

    /**
     * Returns every subscription row to the unselected look. It hides the subscribe button and
     * offer labels, sets gray borders and empty radios, and restores default text colors: black
     * for weekly, white for the others, grey for the per-period lines. selectSubscriptionPlan
     * calls this first, so only one row ever looks selected.
     */
    public final void resetSubscriptionPlans() {
        View subsLayout = subsPurchaseLayout;
        if (subsLayout != null) {
            subsLayout.setVisibility(View.GONE);
        }
        // The three offer labels are hidden only when all three exist.
        if (sixMonthOfferLabel != null) {
            View twelveLabel = twelveMonthOfferLabel;
            if (twelveLabel != null && oneMonthOfferLabel != null) {
                twelveLabel.setVisibility(View.GONE);
                sixMonthOfferLabel.setVisibility(View.GONE);
                oneMonthOfferLabel.setVisibility(View.GONE);
            }
        }
        // ContextCompat needs the activity, hence the liveness and isAdded checks around the
        // background resets.
        if (AppUtils.isActivityAlive(activity) && isAdded()) {
            View monthLayout = this.oneMonthLayout;
            if (monthLayout != null && sixMonthsLayout != null && twelveMonthsLayout != null && oneWeekLayout != null) {
                monthLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, com.calnodor.animation.video.maker.R.drawable.border_rect_gray));
                sixMonthsLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, com.calnodor.animation.video.maker.R.drawable.border_rect_gray));
                twelveMonthsLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, com.calnodor.animation.video.maker.R.drawable.border_rect_gray));
                oneWeekLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, com.calnodor.animation.video.maker.R.drawable.border_rect_gray));
            }
        }
        ImageView radio = twelveMonthRadio;
        if (radio != null && sixMonthRadio != null && oneMonthRadio != null && oneWeekRadio != null) {
            radio.setImageResource(com.calnodor.animation.video.maker.R.drawable.purchase_circle);
            sixMonthRadio.setImageResource(com.calnodor.animation.video.maker.R.drawable.purchase_circle);
            oneMonthRadio.setImageResource(com.calnodor.animation.video.maker.R.drawable.purchase_circle);
            oneWeekRadio.setImageResource(com.calnodor.animation.video.maker.R.drawable.purchase_circle);
        }
        // The weekly row's unselected text is black, while the other rows use white.
        TextView weekHeader = this.oneWeekHeader;
        if (weekHeader != null && oneWeekFullPrice != null) {
            weekHeader.setTextColor(Color.BLACK);
            oneWeekFullPrice.setTextColor(Color.BLACK);
        }
        TextView monthHeader = this.oneMonthHeader;
        if (monthHeader != null && oneMonthCurrency != null && oneMonthFullPrice != null) {
            monthHeader.setTextColor(Color.WHITE);
            oneMonthCurrency.setTextColor(Color.WHITE);
            oneMonthFullPrice.setTextColor(Color.WHITE);
        }
        // getResources throws when the fragment is not attached, so the grey colors are set only
        // when isAdded is true.
        if (AppUtils.isActivityAlive(activity) && isAdded()) {
            TextView sixHeader = this.sixMonthHeader;
            if (sixHeader != null && sixMonthCurrency != null && perMonthPriceForSixMonth != null && sixMonthFullPrice != null) {
                sixHeader.setTextColor(Color.WHITE);
                sixMonthCurrency.setTextColor(Color.WHITE);
                perMonthPriceForSixMonth.setTextColor(getResources().getColor(com.calnodor.animation.video.maker.R.color.grey_500));
                sixMonthFullPrice.setTextColor(Color.WHITE);
            }
        }
        if (AppUtils.isActivityAlive(activity) && isAdded()) {
            TextView twelveHeader = this.twelveMonthHeader;
            if (twelveHeader != null && twelveMonthCurrency != null && perMonthPriceForTwelveMonth != null && twelveMonthFullPrice != null) {
                twelveHeader.setTextColor(Color.WHITE);
                twelveMonthCurrency.setTextColor(Color.WHITE);
                perMonthPriceForTwelveMonth.setTextColor(getResources().getColor(com.calnodor.animation.video.maker.R.color.grey_500));
                twelveMonthFullPrice.setTextColor(Color.WHITE);
            }
        }
    }

    /**
     * Fills the one-time header and discount label from the ad-free product's one-time offer in
     * the cached product details. When no offer is found, the header falls back to the lifetime
     * price text and the default offer text. Missing data is logged: a product with no offer as an
     * error, an exception as an event, and an absent product only when details were already
     * queried.
     */
    public final void updateInAppPriceByCurrency(String log) {
        String productId = this.adFreeProductId;
        String priceLog = LogHelper.concat(log, "> updateInAppPriceByCurrency() \n");
        String empty = "";
        HashMap detailsMap = BillingManager.getInstance().productDetailsMap;
        ProductDetails.OneTimePurchaseOfferDetails price = null;
        // The product must be present in the details map; otherwise price stays null and the
        // fallback texts are used.
        if (detailsMap != null && !BillingManager.getInstance().productDetailsMap.isEmpty()
                && BillingManager.getInstance().productDetailsMap.get(productId) != null) {
            ProductDetails details = null;
            try {
                details = (ProductDetails) BillingManager.getInstance().productDetailsMap.get(productId);
                if (details != null && details.getOneTimePurchaseOfferDetails() != null) {
                    price = details.getOneTimePurchaseOfferDetails();
                } else {
                    // The details are printed as text in the log, or an empty string when they are
                    // null.
                    AppUtils.logPurchaseError(activity, priceLog + "> getOneTimeOfferProductDetails() \n > Product Id:"
                            + productId + "\n > Product Details:" + (details != null ? details.toString() : "") + "\n ");
                }
            } catch (Throwable e) {
                e.printStackTrace();
                // Parse or cast failures are caught, so the method still reaches the fallback
                // branch.
                AppUtils.logPurchaseEvent(activity, priceLog + "> getOneTimeOfferProductDetails() \n > Product Id:"
                        + productId + "\n > Product Details:" + (details != null ? details.toString() : empty)
                        + "\n > Exception: " + e.getMessage());
            }
        } else if (BillingManager.getInstance().isProductDetailsQueried() && AppUtils.isContextAlive(activity)) {
            AppUtils.logPurchaseEventIfNeeded(activity, priceLog + " getOneTimeOfferProductDetails()\n Product ID:" + productId + "\n");
        }
        // The base price in micros is multiplied per base plan, weekly 104.28576, monthly 24,
        // six-month 4, twelve-month 2, and compared with the one-time price. Example: a monthly
        // base of 4,990,000 becomes 119,760,000, which is passed to getDiscountPercent together
        // with a one-time price of, say, 59,990,000. A base not among the four gives 0.
        if (price != null) {
            boolean weeklyBase = basePlanId.equals(getPlanId(5));
            long oneTimeMicros = price.getPriceAmountMicros();
            // Compares the one-time price with two years of the base plan.
            int discount = weeklyBase ? PriceUtils.getDiscountPercent((long) (basePriceMicros * 104.28576000000001), oneTimeMicros)
                    : basePlanId.equals(getPlanId(1)) ? PriceUtils.getDiscountPercent((long) (basePriceMicros * 24.0), oneTimeMicros)
                    : basePlanId.equals(getPlanId(2)) ? PriceUtils.getDiscountPercent((long) (basePriceMicros * 4.0), oneTimeMicros)
                    : basePlanId.equals(getPlanId(3)) ? PriceUtils.getDiscountPercent((long) (basePriceMicros * 2.0), oneTimeMicros) : 0;
            // Header and badge are updated only when both views exist.
            TextView header = this.oneTimeHeader;
            if (header != null && oneTimeOffer != null) {
                // getPriceOrDefault receives the resource lifetime text and the store-formatted
                // price.
                header.setText(String.format(inAppPriceFormat, PriceUtils.getPriceOrDefault(lifeTimePriceText, price.getFormattedPrice())));
                oneTimeOffer.setText(String.format(lifeTimeOfferLabelFormat,
                        StringHelper.appendAndBuild(new StringBuilder(), (int) Math.ceil(discount), "%")));
            }
        } else {
            // Fallback: resource lifetime price and default offer text; a bad format string is
            // caught.
            try {
                TextView header = this.oneTimeHeader;
                if (header != null) {
                    header.setText(String.format(inAppPriceFormat, lifeTimePriceText));
                }
                TextView offer = oneTimeOffer;
                if (offer != null) {
                    offer.setText(String.format(lifeTimeOfferLabelFormat, lifeTimeOfferDefault));
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Renders each subscription row in the order weekly (5), monthly (1), six-month (2),
     * twelve-month (3), skipping any plan whose id is empty. With a live PricingPhase it shows the
     * store price and, relative to basePlanId, a rounded-up per-period figure and a discount
     * badge. Without one it shows resource texts. Callers run updateBasePlanPrice first because
     * every branch reads basePlanId and basePriceMicros.
     */
    public final void updateSubsPriceByCurrency(String log) {
        String weeklyLog = LogHelper.concat(log, "> updateSubsPriceByCurrency() \n");
        // The weekly row has only the full price and the detail line, with no per-period figure
        // and no badge.
        if (getPlanId(5) != null && !getPlanId(5).isEmpty()) {
            String planId = getPlanId(5);
            String priceLog = LogHelper.concat(weeklyLog, " setWeeklyPriceDetails() ");
            ProductDetails.PricingPhase price = PriceUtils.getSubscriptionPrice(activity, planId, priceLog);
            if (price != null) {
                TextView fullPrice = this.oneWeekFullPrice;
                if (fullPrice != null && weeklyPriceDetails != null) {
                    // getPriceOrDefault receives the resource amount and the store-formatted text.
                    String defaultPrice = weeklyPriceAmount;
                    String formatted = price.getFormattedPrice();
                    fullPrice.setText(PriceUtils.getPriceOrDefault(defaultPrice, formatted));
                    weeklyPriceDetails.setText(String.format(weeklyPriceFormat, PriceUtils.getPriceOrDefault(weeklyPriceAmount, formatted)));
                }
            } else {
                try {
                    TextView fullPrice = this.oneWeekFullPrice;
                    if (fullPrice != null && weeklyPriceDetails != null) {
                        fullPrice.setText(weeklyPriceAmount);
                        weeklyPriceDetails.setText(String.format(weeklyPriceFormat, weeklyPriceAmount));
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        String monthlyLog = LogHelper.concat(log, "> updateSubsPriceByCurrency() \n");
        // Monthly row: there are three separate fallbacks to showDefaultMonthlyPrice, for no
        // phase, missing views, or an empty formatted price.
        if (getPlanId(1) != null && !getPlanId(1).isEmpty()) {
            String planId = getPlanId(1);
            String priceLog = LogHelper.concat(monthlyLog, " setMonthlyPriceDetails()");
            ProductDetails.PricingPhase price = PriceUtils.getSubscriptionPrice(activity, planId, priceLog);
            if (price != null) {
                long micros = price.getPriceAmountMicros();
                // Micros to currency units as a float. Example: 9,990,000 becomes 9.99.
                float monthlyPrice = micros / 1E06F;
                if (oneMonthFullPrice != null && monthlyPriceDetails != null) {
                    String formatted = price.getFormattedPrice();
                    // An empty or null formatted price counts as missing and uses the fallback.
                    if (formatted != null && !formatted.isEmpty()) {
                        String currency = PriceUtils.getCurrencySymbol(price, currencyLabel);
                        oneMonthFullPrice.setText(PriceUtils.getPriceOrDefault(monthlyPriceAmount, formatted));
                        monthlyPriceDetails.setText(String.format(monthlyPriceFormat, PriceUtils.getPriceOrDefault(monthlyPriceAmount, formatted)));
                        if (oneMonthFullPrice != null && perWeekPriceForMonth != null && oneMonthOffer != null) {
                            // Only a weekly base gives the monthly row a per-week figure and a
                            // badge; any other base hides both.
                            if (basePlanId.equals(getPlanId(5))) {
                                oneMonthOffer.setVisibility(View.VISIBLE);
                                perWeekPriceForMonth.setVisibility(View.VISIBLE);
                                // Per-week figure: monthly price divided by 4.34524, rounded up to
                                // a whole unit. Example: 9.99 / 4.34524 ≈ 2.30, so 3 is shown with
                                // the currency symbol and per-week suffix.
                                perWeekPriceForMonth.setText(currency.concat((int) Math.ceil((float) (monthlyPrice / 4.34524)) + " " + perWeekSuffix));
                                // The arguments are the base plan code, this row's plan code, and
                                // both prices in micros. The result is shown as a whole percent.
                                int discount = PriceUtils.getPlanDiscountPercent(5, 1, basePriceMicros, micros);
                                oneMonthOffer.setText(String.format(monthOfferLabelFormat,
                                        StringHelper.appendAndBuild(new StringBuilder(), (int) Math.ceil(discount), "%")));
                            } else {
                                oneMonthOffer.setVisibility(View.GONE);
                                perWeekPriceForMonth.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        showDefaultMonthlyPrice();
                    }
                } else {
                    showDefaultMonthlyPrice();
                }
            } else {
                showDefaultMonthlyPrice();
            }
        }
        String sixMonthLog = LogHelper.concat(log, "> updateSubsPriceByCurrency() \n");
        // Six-month row: a weekly base gives a per-week figure, a monthly base gives a per-month
        // figure, and any other base hides both the figure and the badge.
        if (getPlanId(2) != null && !getPlanId(2).isEmpty()) {
            String planId = getPlanId(2);
            String priceLog = LogHelper.concat(sixMonthLog, " setSixMonthPriceByCurrency() ");
            ProductDetails.PricingPhase price = PriceUtils.getSubscriptionPrice(activity, planId, priceLog);
            if (price != null) {
                long micros = price.getPriceAmountMicros();
                float sixMonthPrice = micros / 1E06F;
                // Six-month total split into six monthly parts, used only for a monthly base.
                float perMonthPrice = sixMonthPrice / 6.0F;
                if (perMonthPriceForSixMonth != null && this.sixMonthFullPrice != null && sixMonthPriceDetails != null && sixMonthOffer != null) {
                    String currency = PriceUtils.getCurrencySymbol(price, currencyLabel);
                    TextView fullPrice = this.sixMonthFullPrice;
                    String defaultPrice = sixMonthPriceAmount;
                    String formatted = price.getFormattedPrice();
                    fullPrice.setText(PriceUtils.getPriceOrDefault(defaultPrice, formatted));
                    sixMonthPriceDetails.setText(String.format(sixMonthPriceFormat, PriceUtils.getPriceOrDefault(sixMonthPriceAmount, formatted)));
                    // A live phase is used only when all four six-month views exist; otherwise the
                    // row is left unchanged.
                    if (basePlanId.equals(getPlanId(5))) {
                        perMonthPriceForSixMonth.setVisibility(View.VISIBLE);
                        sixMonthOffer.setVisibility(View.VISIBLE);
                        // Weekly base: price divided by 26.0715, rounded up. Example: 39.99 /
                        // 26.0715 ≈ 1.53, shown as 2 with the per-week suffix.
                        perMonthPriceForSixMonth.setText(currency.concat((int) Math.ceil(sixMonthPrice / 26.0715F) + " " + perWeekSuffix));
                        int discount = PriceUtils.getPlanDiscountPercent(5, 2, basePriceMicros, micros);
                        sixMonthOffer.setText(String.format(this.sixMonthOfferLabelFormat,
                                StringHelper.appendAndBuild(new StringBuilder(), (int) Math.ceil(discount), "%")));
                    } else if (basePlanId.equals(getPlanId(1))) {
                        // Monthly base: per-month price rounded up. Example: 39.99 / 6 ≈ 6.67,
                        // shown as 7 with the per-month suffix.
                        perMonthPriceForSixMonth.setVisibility(View.VISIBLE);
                        sixMonthOffer.setVisibility(View.VISIBLE);
                        perMonthPriceForSixMonth.setText(currency.concat((int) Math.ceil(perMonthPrice) + " " + perMonthSuffix));
                        int discount = PriceUtils.getPlanDiscountPercent(1, 2, basePriceMicros, micros);
                        sixMonthOffer.setText(String.format(this.sixMonthOfferLabelFormat,
                                StringHelper.appendAndBuild(new StringBuilder(), (int) Math.ceil(discount), "%")));
                    } else {
                        // With a six-month or twelve-month base, this row shows no extra figure or
                        // badge.
                        perMonthPriceForSixMonth.setVisibility(View.GONE);
                        sixMonthOffer.setVisibility(View.GONE);
                    }
                }
            } else {
                // Fallback mirrors the live branches using resource per-period texts and the
                // default six-month badge. Formatting errors are caught.
                try {
                    if (perMonthPriceForSixMonth != null) {
                        TextView fullPrice = this.sixMonthFullPrice;
                        if (fullPrice != null && sixMonthPriceDetails != null && sixMonthOffer != null) {
                            fullPrice.setText(sixMonthPriceAmount);
                            sixMonthPriceDetails.setText(String.format(sixMonthPriceFormat, sixMonthPriceAmount));
                            sixMonthOffer.setText(String.format(this.sixMonthOfferLabelFormat, sixMonthOfferDefault));
                            if (basePlanId.equals(getPlanId(5))) {
                                perMonthPriceForSixMonth.setVisibility(View.VISIBLE);
                                perMonthPriceForSixMonth.setText(currencyLabel + perWeekOfSixMonth + " " + perWeekSuffix);
                                sixMonthOffer.setVisibility(View.VISIBLE);
                                sixMonthOffer.setText(String.format(this.sixMonthOfferLabelFormat, sixMonthOfferDefault));
                            } else if (basePlanId.equals(getPlanId(1))) {
                                perMonthPriceForSixMonth.setVisibility(View.VISIBLE);
                                perMonthPriceForSixMonth.setText(currencyLabel + perWeekOfMonth + " " + perMonthSuffix);
                                sixMonthOffer.setVisibility(View.VISIBLE);
                                sixMonthOffer.setText(String.format(this.sixMonthOfferLabelFormat, sixMonthOfferDefault));
                            } else {
                                perMonthPriceForSixMonth.setVisibility(View.GONE);
                                sixMonthOffer.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        String twelveMonthLog = LogHelper.concat(log, "> updateSubsPriceByCurrency() \n");
        // Twelve-month row: weekly, monthly and six-month bases each give a per-period figure and
        // a badge; a twelve-month base hides both.
        if (getPlanId(3) != null && !getPlanId(3).isEmpty()) {
            String planId = getPlanId(3);
            String priceLog = LogHelper.concat(twelveMonthLog, " setTwelveMonthPriceByCurrency() ");
            ProductDetails.PricingPhase price = PriceUtils.getSubscriptionPrice(activity, planId, priceLog);
            if (price != null) {
                long micros = price.getPriceAmountMicros();
                float yearlyPrice = micros / 1E06F;
                // Derived splits: one twelfth for a monthly base, one half for a six-month base.
                float perMonthPrice = yearlyPrice / 12.0F;
                float perSixMonthPrice = yearlyPrice / 2.0F;
                if (perMonthPriceForTwelveMonth != null && twelveMonthFullPrice != null && twelveMonthPriceDetails != null) {
                    String currency = PriceUtils.getCurrencySymbol(price, currencyLabel);
                    TextView fullPrice = twelveMonthFullPrice;
                    String defaultPrice = twelveMonthPriceAmount;
                    String formatted = price.getFormattedPrice();
                    fullPrice.setText(PriceUtils.getPriceOrDefault(defaultPrice, formatted));
                    twelveMonthPriceDetails.setText(String.format(yearlyPriceFormat, PriceUtils.getPriceOrDefault(twelveMonthPriceAmount, formatted)));
                    // The branches follow the same base order as updateBasePlanPrice: 5, then 1,
                    // then 2.
                    if (basePlanId.equals(getPlanId(5))) {
                        perMonthPriceForTwelveMonth.setVisibility(View.VISIBLE);
                        twelveMonthOffer.setVisibility(View.VISIBLE);
                        // Weekly base: yearly price divided by 52.1429, rounded up. Example: 59.99
                        // / 52.1429 ≈ 1.15, shown as 2.
                        perMonthPriceForTwelveMonth.setText(currency.concat((int) Math.ceil(yearlyPrice / 52.1429F) + " " + perWeekSuffix));
                        int discount = PriceUtils.getPlanDiscountPercent(5, 3, basePriceMicros, micros);
                        twelveMonthOffer.setText(String.format(twelveMonthOfferLabelFormat,
                                StringHelper.appendAndBuild(new StringBuilder(), (int) Math.ceil(discount), "%")));
                    } else if (basePlanId.equals(getPlanId(1))) {
                        perMonthPriceForTwelveMonth.setVisibility(View.VISIBLE);
                        twelveMonthOffer.setVisibility(View.VISIBLE);
                        // Monthly base: 59.99 / 12 ≈ 4.999, shown as 5 with the per-month suffix.
                        perMonthPriceForTwelveMonth.setText(currency.concat((int) Math.ceil(perMonthPrice) + " " + perMonthSuffix));
                        int discount = PriceUtils.getPlanDiscountPercent(1, 3, basePriceMicros, micros);
                        twelveMonthOffer.setText(String.format(twelveMonthOfferLabelFormat,
                                StringHelper.appendAndBuild(new StringBuilder(), (int) Math.ceil(discount), "%")));
                    } else if (basePlanId.equals(getPlanId(2))) {
                        perMonthPriceForTwelveMonth.setVisibility(View.VISIBLE);
                        twelveMonthOffer.setVisibility(View.VISIBLE);
                        // Six-month base: 59.99 / 2 = 29.995, shown as 30 with the per-six-month
                        // suffix.
                        perMonthPriceForTwelveMonth.setText(currency.concat((int) Math.ceil(perSixMonthPrice) + " " + perSixMonthSuffix));
                        int discount = PriceUtils.getPlanDiscountPercent(2, 3, basePriceMicros, micros);
                        twelveMonthOffer.setText(String.format(twelveMonthOfferLabelFormat,
                                StringHelper.appendAndBuild(new StringBuilder(), (int) Math.ceil(discount), "%")));
                    } else {
                        // A twelve-month base, or an unset base, leaves this row with the full
                        // price only.
                        twelveMonthOffer.setVisibility(View.GONE);
                        perMonthPriceForTwelveMonth.setVisibility(View.GONE);
                    }
                }
            } else {
                // Fallback uses the resource per-period texts and the default twelve-month badge.
                // Formatting errors are caught.
                try {
                    if (twelveMonthPriceDetails != null) {
                        TextView fullPrice = twelveMonthFullPrice;
                        if (fullPrice != null && twelveMonthOffer != null) {
                            fullPrice.setText(twelveMonthPriceAmount);
                            twelveMonthPriceDetails.setText(String.format(yearlyPriceFormat, twelveMonthPriceAmount));
                            twelveMonthOffer.setText(String.format(twelveMonthOfferLabelFormat, twelveMonthOfferDefault));
                            if (basePlanId.equals(getPlanId(5))) {
                                perMonthPriceForTwelveMonth.setVisibility(View.VISIBLE);
                                perMonthPriceForTwelveMonth.setText(currencyLabel + perWeekOfTwelveMonth + " " + perWeekSuffix);
                                twelveMonthOffer.setVisibility(View.VISIBLE);
                                twelveMonthOffer.setText(String.format(twelveMonthOfferLabelFormat, twelveMonthOfferDefault));
                            } else if (basePlanId.equals(getPlanId(1))) {
                                perMonthPriceForTwelveMonth.setVisibility(View.VISIBLE);
                                perMonthPriceForTwelveMonth.setText(currencyLabel + perMonthOfTwelveMonth + " " + perMonthSuffix);
                                twelveMonthOffer.setVisibility(View.VISIBLE);
                                twelveMonthOffer.setText(String.format(twelveMonthOfferLabelFormat, twelveMonthOfferDefault));
                            } else if (basePlanId.equals(getPlanId(2))) {
                                perMonthPriceForTwelveMonth.setVisibility(View.VISIBLE);
                                perMonthPriceForTwelveMonth.setText(currencyLabel + perMonthOfSixMonth + " " + perSixMonthSuffix);
                                twelveMonthOffer.setVisibility(View.VISIBLE);
                                twelveMonthOffer.setText(String.format(twelveMonthOfferLabelFormat, twelveMonthOfferDefault));
                            } else {
                                twelveMonthOffer.setVisibility(View.GONE);
                                perMonthPriceForTwelveMonth.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        // Both texts use appName as the only format argument, regardless of prices.
        TextView heading = this.subsHeadingText;
        if (heading != null) {
            heading.setText(String.format(atmProTitle, appName));
        }
        TextView process = this.subsProcessText;
        if (process != null) {
            process.setText(String.format(atmProMessage, appName));
        }
    }

    /**
     * Resets every row, then marks the selectedPlan row as chosen (filled radio, white border,
     * black texts) and shows the subscribe button. Next it sets the button from the stored
     * purchase: manage text for an owned, auto-renewing selected plan, resubscribe text for an
     * owned plan that no longer renews, and continue text otherwise. Plans 0 and 4 mark no row and
     * leave the subscribe button hidden, but still get the button text.
     */
    public final void selectSubscriptionPlan() {
        // The reset also hides the subscribe button, so only the branches for plans 1, 2, 3 and 5
        // show it again.
        resetSubscriptionPlans();
        int plan = this.selectedPlan;
        // Nested plan tests mirror highlightPurchasedPlan: 1 in the outer else, 2 and 3 in the
        // inner elses, 5 innermost.
        if (plan != 1) {
            if (plan != 2) {
                if (plan != 3) {
                    if (plan == 5) {
                        showSubsButton();
                        if (AppUtils.isActivityAlive(activity) && isAdded()) {
                            ImageView radio = oneWeekRadio;
                            if (radio != null && oneWeekLayout != null && oneWeekHeader != null && oneWeekFullPrice != null) {
                                radio.setImageResource(com.calnodor.animation.video.maker.R.drawable.purchase_fill_round);
                                if (AppUtils.isActivityAlive(activity) && isAdded()) {
                                    oneWeekLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(activity,
                                            com.calnodor.animation.video.maker.R.drawable.border_radius_white));
                                }
                                oneWeekHeader.setTextColor(Color.BLACK);
                                oneWeekFullPrice.setTextColor(Color.BLACK);
                            }
                        }
                    }
                } else {
                    showSubsButton();
                    if (AppUtils.isActivityAlive(activity) && isAdded()) {
                        View label = twelveMonthOfferLabel;
                        if (label != null && twelveMonthRadio != null && twelveMonthOffer != null && twelveMonthsLayout != null
                                && twelveMonthHeader != null && twelveMonthCurrency != null && twelveMonthFullPrice != null) {
                            label.setVisibility(View.VISIBLE);
                            twelveMonthOfferLabel.setBackgroundResource(com.calnodor.animation.video.maker.R.drawable.bg_offer_lable);
                            twelveMonthRadio.setImageResource(com.calnodor.animation.video.maker.R.drawable.purchase_fill_round);
                            twelveMonthOffer.setBackgroundResource(com.calnodor.animation.video.maker.R.drawable.border_rect_blue_one_side);
                            twelveMonthsLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(activity,
                                    com.calnodor.animation.video.maker.R.drawable.border_radius_white));
                            twelveMonthHeader.setTextColor(Color.BLACK);
                            twelveMonthCurrency.setTextColor(Color.BLACK);
                            perMonthPriceForTwelveMonth.setTextColor(Color.BLACK);
                            twelveMonthFullPrice.setTextColor(Color.BLACK);
                        }
                    }
                }
            } else {
                showSubsButton();
                if (AppUtils.isActivityAlive(activity) && isAdded()) {
                    View label = sixMonthOfferLabel;
                    if (label != null && sixMonthRadio != null && sixMonthsLayout != null && sixMonthOffer != null
                            && sixMonthHeader != null && sixMonthCurrency != null && sixMonthFullPrice != null) {
                        label.setVisibility(View.VISIBLE);
                        sixMonthOfferLabel.setBackgroundResource(com.calnodor.animation.video.maker.R.drawable.bg_offer_lable);
                        sixMonthRadio.setImageResource(com.calnodor.animation.video.maker.R.drawable.purchase_fill_round);
                        sixMonthsLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(activity,
                                com.calnodor.animation.video.maker.R.drawable.border_radius_white));
                        sixMonthOffer.setBackgroundResource(com.calnodor.animation.video.maker.R.drawable.border_rect_blue_one_side);
                        sixMonthHeader.setTextColor(Color.BLACK);
                        sixMonthCurrency.setTextColor(Color.BLACK);
                        sixMonthFullPrice.setTextColor(Color.BLACK);
                        perMonthPriceForSixMonth.setTextColor(Color.BLACK);
                    }
                }
            }
        } else {
            showSubsButton();
            if (AppUtils.isActivityAlive(activity) && isAdded()) {
                View label = oneMonthOfferLabel;
                if (label != null && oneMonthRadio != null && oneMonthLayout != null && oneMonthHeader != null
                        && oneMonthCurrency != null && oneMonthFullPrice != null) {
                    // The monthly row keeps its offer label hidden, while the six-month and
                    // twelve-month rows show theirs when selected.
                    label.setVisibility(View.GONE);
                    oneMonthOfferLabel.setBackgroundResource(com.calnodor.animation.video.maker.R.drawable.bg_offer_lable);
                    oneMonthRadio.setImageResource(com.calnodor.animation.video.maker.R.drawable.purchase_fill_round);
                    if (AppUtils.isActivityAlive(activity) && isAdded()) {
                        oneMonthLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(activity,
                                com.calnodor.animation.video.maker.R.drawable.border_radius_white));
                    }
                    oneMonthHeader.setTextColor(Color.BLACK);
                    oneMonthCurrency.setTextColor(Color.BLACK);
                    oneMonthFullPrice.setTextColor(Color.BLACK);
                }
            }
        }
        // Button text depends on the same first-owned-id comparison used by
        // canPurchaseSelectedPlan and handleSubscriptionPurchase.
        String planId = getSelectedPlanId();
        if (PrefsManager.getInstance().isPurchased() && PrefsManager.getInstance().getPurchaseJson() != null
                && !PrefsManager.getInstance().getPurchaseJson().isEmpty()) {
            Purchase purchase;
            try {
                purchase = getGson().fromJson(PrefsManager.getInstance().getPurchaseJson(), Purchase.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                purchase = null;
            } catch (Throwable e) {
                e.printStackTrace();
                purchase = null;
            }
            // If the JSON parses to null, for example the text null written for a null purchase,
            // none of the button branches runs and the button keeps its earlier text.
            if (purchase != null) {
                purchase.getProducts();
                String purchasedId = "";
                if (purchase.getProducts().size() > 0) {
                    Iterator iterator = purchase.getProducts().iterator();
                    while (iterator.hasNext()) {
                        String id = (String) iterator.next();
                        if (id != null && id.length() > 0) {
                            purchasedId = id;
                            break;
                        }
                    }
                }
                // Owned and selected: the button turns green, and highlightPurchasedPlan replaces
                // the selected styling with the owned look.
                if (!purchasedId.isEmpty() && planId.equals(purchasedId)) {
                    // A renewing subscription gets the manage text and the shimmer stops. A lapsed
                    // one gets the resubscribe text and the shimmer keeps running.
                    if (purchase.isAutoRenewing()) {
                        TextView button = this.subsPurchaseButton;
                        if (button != null) {
                            button.setText(manageSubsText);
                            this.subsPurchaseButton.setBackgroundResource(com.calnodor.animation.video.maker.R.drawable.bg_rounded_green);
                        }
                        ShimmerFrameLayout shimmer = this.shimmerView;
                        if (shimmer != null) {
                            // Stopping the shimmer is the only visual difference between the
                            // manage and resubscribe cases apart from the text.
                            shimmer.hideShimmer();
                        }
                        highlightPurchasedPlan();
                    } else {
                        // Not renewing: same green button and highlight, with the resubscribe
                        // label.
                        TextView button = this.subsPurchaseButton;
                        if (button != null) {
                            button.setText(resubscribeText);
                            this.subsPurchaseButton.setBackgroundResource(com.calnodor.animation.video.maker.R.drawable.bg_rounded_green);
                        }
                        ShimmerFrameLayout shimmer = this.shimmerView;
                        if (shimmer != null) {
                            shimmer.showShimmer(true);
                        }
                        highlightPurchasedPlan();
                    }
                } else {
                    // Owning a different plan, or none, gives the blue continue button with the
                    // shimmer running.
                    TextView button = this.subsPurchaseButton;
                    if (button != null) {
                        button.setText(continueText);
                        this.subsPurchaseButton.setBackgroundResource(com.calnodor.animation.video.maker.R.drawable.bg_rounded_blue);
                        ShimmerFrameLayout shimmer = this.shimmerView;
                        if (shimmer != null) {
                            shimmer.showShimmer(true);
                        }
                    }
                }
            }
        } else {
            // Without the premium flag or stored JSON, the button shows the default continue
            // state.
            TextView button = this.subsPurchaseButton;
            if (button != null) {
                button.setText(continueText);
                this.subsPurchaseButton.setBackgroundResource(com.calnodor.animation.video.maker.R.drawable.bg_rounded_blue);
                ShimmerFrameLayout shimmer = this.shimmerView;
                if (shimmer != null) {
                    shimmer.showShimmer(true);
                }
            }
        }
    }

    /**
     * Clears premium state and redraws. It empties the stored JSON, clears the subscribed and
     * ad-free flags, optionally re-applies the default plan, and points every selection back at
     * its active id. It tells a restoring user that nothing was found, then recomputes the base
     * price and redraws the whole purchase UI.
     */
    public final void userHasNotPurchase(boolean applyDefault, BillingSource action, String log) {
        PrefsManager.getInstance().setPurchaseJson("");
        PrefsManager.getInstance().setSubscribed(false);
        AdMobManager.getInstance().purchaseAdFree = false;
        // With applyDefault false, the current plan and type are kept, so the redraw keeps the
        // user's last choice.
        applyDefaultSelection(applyDefault);
        // Selections are reset before updateBasePlanPrice, so the new base uses active ids and no
        // longer a lapsed owned id.
        weeklySelection = weeklyProductId;
        monthlySelection = monthlyProductId;
        sixMonthSelection = sixMonthProductId;
        twelveMonthSelection = twelveMonthProductId;
        // The restore message is shown before the redraw, which does not touch snackbars.
        if (action == BillingSource.RESTORE) {
            showMessage(nothingToRestoreText);
        }
        // The base price must be set before displayPurchaseSelectionUI computes badges from it.
        updateBasePlanPrice(log + "> userHasNotPurchase() \n");
        updatePlanVisibility();
        displayPurchaseSelectionUI(log + "> userHasNotPurchase() \n> ");
    }

    /**
     * Logs the call trail under the purchase-screen tag when one is given. Then, if the activity
     * is alive, it shows the retry snackbar carrying QUERY_INVENTORY and the same source.
     */
    @Override
    public final void onProductDetailsFailed2(String log, BillingSource action) {
        if (log != null && !log.isEmpty()) {
            String message = log.concat("> onProductDetailsFailed() \n");
            AppUtils.logBillingState(activity, "PURCHASE_SCREEN_V1", message);
        }
        if (AppUtils.isActivityAlive(activity)) {
            // The snackbar itself also needs the sheet attached; showRetrySnackbar checks that.
            showRetrySnackbar(inventoryErrorText, BillingAction.QUERY_INVENTORY, action);
        }
    }

    /**
     * Shared teardown, called by both onDestroy and onDetach, so it can run twice. Each step
     * checks for null before releasing, so the second pass only resets the static shown flag
     * again.
     */
    public final void releaseResources() {
        // Static flag, also cleared by closeSheet.
        ActionHandler.bsdShown = false;
        if (gson != null) {
            gson = null;
        }
        if (decimalFormat != null) {
            decimalFormat = null;
        }
        if (appName != null) {
            appName = null;
        }
        // The list is emptied before the reference is dropped, so the adapter holding the same
        // list also sees it empty.
        ArrayList images = this.premiumImages;
        if (images != null) {
            images.clear();
            this.premiumImages = null;
        }
        // Removing the pending task keeps the delayed DelayedAction with code 0, posted in
        // onCreateView, from running after teardown. Handler and task are only cleared together,
        // when both exist.
        Handler handler = purchaseHandler;
        if (handler != null) {
            DelayedAction task = purchaseTask;
            if (task != null) {
                handler.removeCallbacks(task);
                purchaseHandler = null;
                purchaseTask = null;
            }
        }
        ShimmerFrameLayout shimmer = this.shimmerView;
        if (shimmer != null) {
            // Called directly on the shimmer layout, outside normal window detachment, before the
            // reference is dropped.
            shimmer.onDetachedFromWindow();
            this.shimmerView = null;
        }
        // Same removal for the offer handler and its task.
        Handler secondHandler = offerHandler;
        if (secondHandler != null) {
            DelayedAction task = offerTask;
            if (task != null) {
                secondHandler.removeCallbacks(task);
                offerHandler = null;
                offerTask = null;
            }
        }
    }

    /**
     * Closes the sheet. It clears the shown flag and refreshes host screens if the premium state
     * changed, then dismisses. Nothing happens when the sheet is not added, and exceptions are
     * printed.
     */
    public final void closeSheet() {
        try {
            if (isAdded()) {
                ActionHandler.bsdShown = false;
                refreshHostScreens();
                // dismissAllowingStateLoss does not throw after the host has saved its state,
                // which can happen when onCreate closes a restored sheet.
                dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides both the in-app and consume buttons. showInAppButton reverses only the first.
     */
    public final void hideInAppButtons() {
        View inAppLayout = inAppPurchaseLayout;
        if (inAppLayout != null) {
            inAppLayout.setVisibility(View.GONE);
        }
        View consume = consumeLayout;
        if (consume != null) {
            consume.setVisibility(View.GONE);
        }
    }

    /**
     * The host context is cast to Activity, so a non-Activity host context throws
     * ClassCastException here.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the sheet's whole life; all billing and UI calls use it.
        activity = (Activity) context;
    }

    /**
     * Click dispatcher for every wired view. Purchase and plan actions need BillingManager to be
     * ready; close and the links need an alive, attached sheet; restore has no guard.
     */
    @Override
    public final void onClick(View view) {
        // Before any billing call, this sheet is registered again as BillingManager's activity and
        // listener, so the callbacks from the action reach it.
        if (AppUtils.isActivityAlive(activity) && isAdded()) {
            BillingManager manager = BillingManager.getInstance();
            manager.activity = activity;
            manager.listener = this;
        }
        // Cases are resource ids; any other view falls to the empty default.
        switch (view.getId()) {
            case com.calnodor.animation.video.maker.R.id.btnClose:
                if (AppUtils.isActivityAlive(activity) && isAdded()) {
                    closeSheet();
                }
                break;
            case com.calnodor.animation.video.maker.R.id.btnInAppPurchase:
                // Taps on purchases and plans are ignored until the billing client reports ready,
                // so nothing is queued.
                if (BillingManager.getInstance().isReady()) {
                    selectedPurchaseType = inAppType;
                    launchInAppPurchase();
                }
                break;
            case com.calnodor.animation.video.maker.R.id.btnSubsPurchase:
                if (BillingManager.getInstance().isReady()) {
                    selectedPurchaseType = subsType;
                    handleSubscriptionPurchase();
                }
                break;
            case com.calnodor.animation.video.maker.R.id.layOneMonths:
                if (BillingManager.getInstance().isReady()) {
                    selectedPurchaseType = subsType;
                    // Tapping the row that is already selected does nothing. A new row is selected
                    // and styled and, if canPurchaseSelectedPlan allows it, passed straight to
                    // handleSubscriptionPurchase, so a single tap both selects and starts
                    // checkout.
                    if (selectedPlan != 1) {
                        selectedPlan = 1;
                        resetOneTimePlan();
                        selectSubscriptionPlan();
                        if (canPurchaseSelectedPlan()) {
                            handleSubscriptionPurchase();
                        }
                    }
                }
                break;
            case com.calnodor.animation.video.maker.R.id.layOneTime:
                // The one-time row acts only when in-app is not already the type, which makes a
                // second tap a no-op.
                if (BillingManager.getInstance().isReady() && !selectedPurchaseType.equals(inAppType)) {
                    selectedPurchaseType = inAppType;
                    // Plan 0 means no subscription row. Both resets run before selectOneTimePlan
                    // restyles the row and the purchase launches.
                    selectedPlan = 0;
                    resetSubscriptionPlans();
                    resetOneTimePlan();
                    selectOneTimePlan();
                    launchInAppPurchase();
                }
                break;
            case com.calnodor.animation.video.maker.R.id.layOneWeek:
                if (BillingManager.getInstance().isReady()) {
                    selectedPurchaseType = subsType;
                    if (selectedPlan != 5) {
                        selectedPlan = 5;
                        resetOneTimePlan();
                        selectSubscriptionPlan();
                        if (canPurchaseSelectedPlan()) {
                            handleSubscriptionPurchase();
                        }
                    }
                }
                break;
            case com.calnodor.animation.video.maker.R.id.laySixMonths:
                if (BillingManager.getInstance().isReady()) {
                    selectedPurchaseType = subsType;
                    if (selectedPlan != 2) {
                        selectedPlan = 2;
                        resetOneTimePlan();
                        selectSubscriptionPlan();
                        if (canPurchaseSelectedPlan()) {
                            handleSubscriptionPurchase();
                        }
                    }
                }
                break;
            case com.calnodor.animation.video.maker.R.id.layTwelveMonths:
                if (BillingManager.getInstance().isReady()) {
                    selectedPurchaseType = subsType;
                    if (selectedPlan != 3) {
                        selectedPlan = 3;
                        resetOneTimePlan();
                        selectSubscriptionPlan();
                        if (canPurchaseSelectedPlan()) {
                            handleSubscriptionPurchase();
                        }
                    }
                }
                break;
            case com.calnodor.animation.video.maker.R.id.laybtnConsume:
                if (BillingManager.getInstance().isReady()) {
                    String tag = "PremiumBottomSheet";
                }
                break;
            case com.calnodor.animation.video.maker.R.id.txtViewPrivacyPolicyLink:
                if (AppUtils.isActivityAlive(activity) && isAdded()) {
                    // The link text comes from resources and opens through BillingManager.openUrl.
                    Uri uri = Uri.parse(privacyUrl);
                    BillingManager.openUrl(activity, uri);
                }
                break;
            case com.calnodor.animation.video.maker.R.id.txtViewRestorePurchase:
                // Restore forces a fresh purchase query tagged RESTORE. Later callbacks check that
                // tag to show the restored, nothing-to-restore or try-again messages.
                BillingManager.getInstance().queryPurchases(true, BillingSource.RESTORE);
                break;
            case com.calnodor.animation.video.maker.R.id.txtViewTermsOfUseLink:
                if (AppUtils.isActivityAlive(activity) && isAdded()) {
                    Uri uri = Uri.parse(termsUrl);
                    BillingManager.openUrl(activity, uri);
                }
                break;
            default:
                break;
        }
    }

    /**
     * On recreation, when the saved flag is set and no product details are cached, it stores
     * QUERY_INVENTORY as BillingManager's pending action, then closes the restored sheet once
     * attached. In every case it loads ids, inactive lists, prices and format strings from
     * resources, applies the default selection, computes the base price and records the premium
     * flag.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        // A non-null bundle means the fragment is being re-created from saved state.
        if (bundle != null) {
            if (bundle.getBoolean("need_to_call_query_inventory") && (BillingManager.getInstance().productDetailsMap == null
                    || BillingManager.getInstance().productDetailsMap.size() == 0)) {
                BillingManager manager = BillingManager.getInstance();
                BillingAction request = BillingAction.QUERY_INVENTORY;
                Objects.toString(request);
                // Stored on the singleton before super.onCreate, without starting a query here.
                manager.pendingAction = request;
            }
            bundle.getBoolean("NEED_TO_CALL_QUERY_INVENTORY");
        }
        // The resource setup below still runs for a sheet that is closing, so its fields hold
        // valid strings during dismissal.
        super.onCreate(bundle);
        // isAdded is already true because onAttach has run, so a restored sheet dismisses itself
        // here.
        if (bundle != null && AppUtils.isActivityAlive(activity) && isAdded()) {
            closeSheet();
        }
        // Creates the fragment's Gson now rather than on the first parse.
        getGson();
        decimalFormat = new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(2);
        appName = getString(com.calnodor.animation.video.maker.R.string.app_name);
        adFreeProductId = getString(com.calnodor.animation.video.maker.R.string.ACTIVE_PURCHASE_ID_AD_FREE);
        monthlyProductId = getString(com.calnodor.animation.video.maker.R.string.ACTIVE_MONTHLY_PURCHASE_ID);
        sixMonthProductId = getString(com.calnodor.animation.video.maker.R.string.ACTIVE_SIX_MONTHLY_PURCHASE_ID);
        twelveMonthProductId = getString(com.calnodor.animation.video.maker.R.string.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID);
        // Each inactive list is cleared before it is filled, so repeated onCreate calls do not
        // duplicate ids. A missing array resource is caught and leaves that list empty.
        ArrayList weeklyIds = weeklyInactiveIds;
        weeklyIds.clear();
        try {
            weeklyIds.addAll(Arrays.asList(getResources()
                    .getStringArray(com.calnodor.animation.video.maker.R.array.SUBS_INACTIVE_WEEKLY_PURCHASE_IDS)));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        ArrayList monthlyIds = monthlyInactiveIds;
        monthlyIds.clear();
        try {
            monthlyIds.addAll(Arrays.asList(getResources()
                    .getStringArray(com.calnodor.animation.video.maker.R.array.SUBS_INACTIVE_MONTHLY_PURCHASE_IDS)));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        ArrayList sixMonthIds = sixMonthInactiveIds;
        sixMonthIds.clear();
        try {
            sixMonthIds.addAll(Arrays.asList(getResources()
                    .getStringArray(com.calnodor.animation.video.maker.R.array.SUBS_SIX_MONTHS_INACTIVE_IDS_LIST)));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        ArrayList twelveMonthIds = twelveMonthInactiveIds;
        twelveMonthIds.clear();
        try {
            twelveMonthIds.addAll(Arrays.asList(getResources()
                    .getStringArray(com.calnodor.animation.video.maker.R.array.SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST)));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // The three type strings must be loaded before applyDefaultSelection compares
        // purchaseTypeSetting with them.
        inAppType = getString(com.calnodor.animation.video.maker.R.string.INAPP);
        subsType = getString(com.calnodor.animation.video.maker.R.string.SUBS);
        bothType = getString(com.calnodor.animation.video.maker.R.string.BOTH);
        purchaseTypeSetting = getString(com.calnodor.animation.video.maker.R.string.APPLICATION_PURCHASE_TYPE);
        // Not caught: a non-numeric DEFAULT_PURCHASE_SELECTION string throws NumberFormatException
        // out of onCreate.
        defaultPurchaseSelection = Integer.parseInt(getString(com.calnodor.animation.video.maker.R.string.DEFAULT_PURCHASE_SELECTION));
        weeklyPriceAmount = getString(com.calnodor.animation.video.maker.R.string.ACTIVE_WEEKLY_PURCHASE_AMOUNT);
        monthlyPriceAmount = getString(com.calnodor.animation.video.maker.R.string.ACTIVE_MONTHLY_PURCHASE_AMOUNT);
        sixMonthPriceAmount = getString(com.calnodor.animation.video.maker.R.string.ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT);
        twelveMonthPriceAmount = getString(com.calnodor.animation.video.maker.R.string.ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT);
        currencyLabel = getString(com.calnodor.animation.video.maker.R.string.PRICE_CURRENCY);
        // Selections start at the active ids; onViewCreated may later point one at an owned
        // inactive id.
        weeklySelection = weeklyProductId;
        monthlySelection = monthlyProductId;
        sixMonthSelection = sixMonthProductId;
        twelveMonthSelection = twelveMonthProductId;
        lifeTimePriceText = getString(com.calnodor.animation.video.maker.R.string.ACTIVE_LIFE_TIME_PURCHASE_AMOUNT_WITH_CURRENCY);
        perMonthOfSixMonth = getString(com.calnodor.animation.video.maker.R.string.ACTIVE_PER_MONTH_OF_SIX_MONTHLY);
        perMonthOfTwelveMonth = getString(com.calnodor.animation.video.maker.R.string.ACTIVE_PER_MONTH_OF_TWELVE_MONTHLY);
        perSixMonthSuffix = getString(com.calnodor.animation.video.maker.R.string.price_tag_per_six_month);
        perMonthSuffix = getString(com.calnodor.animation.video.maker.R.string.price_tag_per_month);
        perWeekSuffix = getString(com.calnodor.animation.video.maker.R.string.price_tag_per_week);
        perWeekOfMonth = getString(com.calnodor.animation.video.maker.R.string.ACTIVE_PER_WEEK_OF_MONTH);
        perWeekOfSixMonth = getString(com.calnodor.animation.video.maker.R.string.ACTIVE_PER_WEEK_OF_SIX_MONTHLY);
        perWeekOfTwelveMonth = getString(com.calnodor.animation.video.maker.R.string.ACTIVE_PER_WEEK_OF_TWELVE_MONTHLY);
        monthOfferLabelFormat = getString(com.calnodor.animation.video.maker.R.string.ACTIVE_MONTH_OFFER_LABEL);
        sixMonthOfferLabelFormat = getString(com.calnodor.animation.video.maker.R.string.ACTIVE_SIX_MONTH_OFFER_LABEL);
        twelveMonthOfferLabelFormat = getString(com.calnodor.animation.video.maker.R.string.ACTIVE_TWELVE_MONTH_OFFER_LABEL);
        lifeTimeOfferLabelFormat = getString(com.calnodor.animation.video.maker.R.string.ACTIVE_LIFE_TIME_OFFER_LABEL);
        monthOfferDefault = getString(com.calnodor.animation.video.maker.R.string.ACTIVE_DEFAULT_MONTH_OFFER);
        sixMonthOfferDefault = getString(com.calnodor.animation.video.maker.R.string.ACTIVE_DEFAULT_SIX_MONTH_OFFER);
        twelveMonthOfferDefault = getString(com.calnodor.animation.video.maker.R.string.ACTIVE_DEFAULT_TWELVE_MONTH_OFFER);
        lifeTimeOfferDefault = getString(com.calnodor.animation.video.maker.R.string.ACTIVE_DEFAULT_LIFE_TIME_OFFER);
        getString(com.calnodor.animation.video.maker.R.string.INACTIVE_MONTHLY_PURCHASE_AMOUNT);
        getString(com.calnodor.animation.video.maker.R.string.INACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT);
        getString(com.calnodor.animation.video.maker.R.string.INACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT);
        getString(com.calnodor.animation.video.maker.R.string.INACTIVE_PER_MONTH_OF_SIX_MONTHLY);
        getString(com.calnodor.animation.video.maker.R.string.INACTIVE_PER_MONTH_OF_TWELVE_MONTHLY);
        getString(com.calnodor.animation.video.maker.R.string.INACTIVE_SIX_MONTH_OFFER_LABEL);
        getString(com.calnodor.animation.video.maker.R.string.INACTIVE_TWELVE_MONTH_OFFER_LABEL);
        getString(com.calnodor.animation.video.maker.R.string.INACTIVE_LIFE_TIME_OFFER_LABEL);
        getString(com.calnodor.animation.video.maker.R.string.INACTIVE_DEFAULT_SIX_MONTH_OFFER);
        getString(com.calnodor.animation.video.maker.R.string.INACTIVE_DEFAULT_TWELVE_MONTH_OFFER);
        atmProMessage = getString(com.calnodor.animation.video.maker.R.string.atm_pro_msg);
        atmProTitle = getString(com.calnodor.animation.video.maker.R.string.atm_pro);
        weeklyPriceFormat = getString(com.calnodor.animation.video.maker.R.string.weekly_price);
        monthlyPriceFormat = getString(com.calnodor.animation.video.maker.R.string.monthly_price);
        sixMonthPriceFormat = getString(com.calnodor.animation.video.maker.R.string.six_monthly_price);
        yearlyPriceFormat = getString(com.calnodor.animation.video.maker.R.string.yearly_price);
        inAppPriceFormat = getString(com.calnodor.animation.video.maker.R.string.in_app_price);
        restoreTryAgainText = getString(com.calnodor.animation.video.maker.R.string.purchase_restore_try_again);
        continueText = getString(com.calnodor.animation.video.maker.R.string.btnContinue);
        manageSubsText = getString(com.calnodor.animation.video.maker.R.string.btnManageSubscriptions);
        resubscribeText = getString(com.calnodor.animation.video.maker.R.string.btnResubscribe);
        getString(com.calnodor.animation.video.maker.R.string.btnConsume);
        selectedPlan = defaultPurchaseSelection;
        restoredSuccessText = getString(com.calnodor.animation.video.maker.R.string.purchase_text_restored_successfully);
        nothingToRestoreText = getString(com.calnodor.animation.video.maker.R.string.purchase_text_nothing_to_restore);
        termsUrl = getString(com.calnodor.animation.video.maker.R.string.terms_of_use_link);
        privacyUrl = getString(com.calnodor.animation.video.maker.R.string.privacy_policy_link);
        inventoryErrorText = getString(com.calnodor.animation.video.maker.R.string.msg_query_inventory_failed);
        // Runs after the type strings and default code are loaded, because it compares against
        // them.
        applyDefaultSelection(true);
        updateBasePlanPrice("onCreate() \n");
        // Snapshot taken last, so refreshHostScreens only reacts to changes made after the sheet
        // was created.
        wasPremium = PrefsManager.getInstance().isPurchased();
    }

    /**
     * Configures the dialog: outside touches do not cancel it, the window resizes for the
     * keyboard, and the sheet opens expanded and cannot be dragged. It then attaches the show
     * listener and DialogKeyListener with code 3.
     */
    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // Guards against a null dialog from the superclass, in which case the dialog is returned
        // as is.
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            if (dialog.getWindow() != null) {
                // SOFT_INPUT_ADJUST_RESIZE
                dialog.getWindow().setSoftInputMode(16);
            }
            if (dialog instanceof BottomSheetDialog) {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                bottomSheetDialog.getBehavior().setDraggable(false);
                // STATE_EXPANDED
                bottomSheetDialog.getBehavior().setState(3);
            }
            // Both listeners are set after the behavior setup, so they act on the configured
            // sheet.
            dialog.setOnShowListener(new DialogShowListener(this));
            dialog.setOnKeyListener(new DialogKeyListener(this, 3));
        }
        return dialog;
    }

    /**
     * Inflates the layout without attaching it to the parent and binds every view field by id. It
     * also posts DelayedAction with code 0 to run one second later on a Handler bound to the main
     * thread. offerTask is created but not posted here.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        rootView = inflater.inflate(com.calnodor.animation.video.maker.R.layout.fragment_premium_redesign, group, false);
        scrollView = (ScrollView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.parentScrollView);
        oneMonthLayout = (LinearLayout) rootView.findViewById(com.calnodor.animation.video.maker.R.id.layOneMonths);
        oneTimeLayout = (LinearLayout) rootView.findViewById(com.calnodor.animation.video.maker.R.id.layOneTime);
        oneMonthCurrency = (TextView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.txtOneMonthCurrency);
        sixMonthsLayout = (LinearLayout) rootView.findViewById(com.calnodor.animation.video.maker.R.id.laySixMonths);
        sixMonthFullPrice = (TextView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.txtSixMonthFullPrice);
        twelveMonthFullPrice = (TextView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.txtTwelveMonthFullPrice);
        oneMonthFullPrice = (TextView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.txtOneMonthFullPrice);
        perWeekPriceForMonth = (TextView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.txtPerWeekPriceForMonth);
        perMonthPriceForSixMonth = (TextView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.txtPerMonthPriceForSixMonth);
        perMonthPriceForTwelveMonth = (TextView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.txtPerMonthPriceForTwelveMonth);
        twelveMonthsParent = (RelativeLayout) rootView.findViewById(com.calnodor.animation.video.maker.R.id.layParentTwelveMonths);
        oneMonthParent = (RelativeLayout) rootView.findViewById(com.calnodor.animation.video.maker.R.id.layParentOneMonth);
        sixMonthsParent = (RelativeLayout) rootView.findViewById(com.calnodor.animation.video.maker.R.id.layParentSixMonths);
        oneWeekParent = (RelativeLayout) rootView.findViewById(com.calnodor.animation.video.maker.R.id.layParentOneWeek);
        oneWeekLayout = (LinearLayout) rootView.findViewById(com.calnodor.animation.video.maker.R.id.layOneWeek);
        oneWeekFullPrice = (TextView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.txtOneWeekFullPrice);
        weeklyPriceDetails = (TextView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.txtWeeklyPriceDetails);
        oneTimeHeader = (TextView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.txtOneTimePurchaseHeaderText);
        oneWeekHeader = (TextView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.txtOneWeekHeader);
        oneMonthHeader = (TextView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.txtOneMonthHeader);
        sixMonthHeader = (TextView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.txtSixMonthHeader);
        twelveMonthHeader = (TextView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.txtTwelveMonthHeader);
        twelveMonthsLayout = (LinearLayout) rootView.findViewById(com.calnodor.animation.video.maker.R.id.layTwelveMonths);
        subsContainer = (LinearLayout) rootView.findViewById(com.calnodor.animation.video.maker.R.id.containerSubPurchase);
        inAppPurchaseButton = (TextView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.btnInAppPurchase);
        consumeButton = (TextView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.btnConsume);
        subsPurchaseButton = (TextView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.btnSubsPurchase);
        allPurchaseView = (RelativeLayout) rootView.findViewById(com.calnodor.animation.video.maker.R.id.viewAllPurchase);
        subsPurchaseLayout = (RelativeLayout) rootView.findViewById(com.calnodor.animation.video.maker.R.id.laybtnSubsPurchase);
        inAppPurchaseLayout = (RelativeLayout) rootView.findViewById(com.calnodor.animation.video.maker.R.id.laybtnInAppPurchase);
        consumeLayout = (RelativeLayout) rootView.findViewById(com.calnodor.animation.video.maker.R.id.laybtnConsume);
        oneTimeSuccessLayout = (LinearLayout) rootView.findViewById(com.calnodor.animation.video.maker.R.id.laySuccessOneTimePurchased);
        subsDetailsContainer = (LinearLayout) rootView.findViewById(com.calnodor.animation.video.maker.R.id.containerSubsDetails);
        oneWeekRadio = (ImageView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.rdOneWeek);
        oneMonthRadio = (ImageView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.rdOneMonth);
        oneTimeRadio = (ImageView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.rdOneTime);
        sixMonthRadio = (ImageView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.rdSixMonth);
        twelveMonthRadio = (ImageView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.rdTwaleMonth);
        oneMonthOffer = (TextView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.txtOneMonthOffer);
        sixMonthOfferLabel = (TextView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.txtSixMonthOfferLable);
        oneMonthOfferLabel = (TextView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.txtOneMonthOfferLable);
        oneTimeOfferLabel = (TextView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.txtOneTimeOfferLable);
        twelveMonthOfferLabel = (TextView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.txtTwaleMonthOfferLable);
        oneTimeContainer = (LinearLayout) rootView.findViewById(com.calnodor.animation.video.maker.R.id.containerOneTimePurchase);
        premiumList = (RecyclerView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.listAllPremium);
        closeButton = (ImageView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.btnClose);
        tempButton = (TextView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.tempButton);
        twelveMonthOffer = (TextView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.txtTwelveMonthOffer);
        sixMonthOffer = (TextView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.txtSixMonthOffer);
        oneTimeOffer = (TextView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.txtOneTimeOffer);
        sixMonthCurrency = (TextView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.txtSixMonthCurrency);
        twelveMonthCurrency = (TextView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.txtTwelveMonthCurrency);
        twelveMonthPriceDetails = (TextView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.txtTwelveMonthPriceDetails);
        sixMonthPriceDetails = (TextView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.txtSixMonthlyPriceDetails);
        monthlyPriceDetails = (TextView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.txtMonthlyPriceDetails);
        subsHeadingText = (TextView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.txtSubsDetailsHeadingPro);
        subsProcessText = (TextView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.txtSubsDetailsProcess);
        shimmerView = (ShimmerFrameLayout) rootView.findViewById(com.calnodor.animation.video.maker.R.id.shimmer_view_container);
        whiteShimmerBg = (RelativeLayout) rootView.findViewById(com.calnodor.animation.video.maker.R.id.relativeWhiteSimmerBg);
        termsLink = (TextView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.txtViewTermsOfUseLink);
        privacyLink = (TextView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.txtViewPrivacyPolicyLink);
        noCommitTagLine = (TextView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.txtViewNoCommitTagLine);
        restorePurchaseText = (TextView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.txtViewRestorePurchase);
        unlockText = (TextView) rootView.findViewById(com.calnodor.animation.video.maker.R.id.txtUnlock);
        mainLayout = (RelativeLayout) rootView.findViewById(com.calnodor.animation.video.maker.R.id.mainParentLayout);
        anchorView = rootView.findViewById(com.calnodor.animation.video.maker.R.id.sampleView);
        // The no-argument Handler uses the looper of the calling thread, which here is the main
        // thread.
        purchaseHandler = new Handler();
        purchaseTask = new DelayedAction(this, 0);
        // releaseResources removes this task; onDestroyView does not.
        purchaseHandler.postDelayed(purchaseTask, 1000L);
        offerHandler = new Handler();
        offerTask = new DelayedAction(this, 1);
        return rootView;
    }

    /**
     * Ends the billing connection and clears BillingManager's listener, purchase-flow flag and
     * pending action, and sets the reconnect delay back to 1000 ms. Then it releases local
     * resources.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        BillingManager manager = BillingManager.getInstance();
        // The connection is ended before the listener is cleared, so a callback caused by the
        // shutdown may still reach this sheet.
        manager.endConnection();
        manager.listener = null;
        manager.isPurchaseFlowActive = false;
        manager.pendingAction = null;
        manager.reconnectDelayMs = 1000L;
        // onDetach runs releaseResources again afterwards.
        releaseResources();
    }

    /**
     * Drops view references and click listeners, so the old view tree can be collected while the
     * fragment object remains. The UI methods null-check these fields, so later callbacks skip the
     * cleared views.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        RecyclerView list = this.premiumList;
        if (list != null) {
            // Detaching the adapter lets the RecyclerView release its view holders before the list
            // reference is dropped.
            list.setAdapter(null);
            this.premiumList = null;
        }
        View close = this.closeButton;
        if (close != null) {
            close.setOnClickListener(null);
            this.closeButton = null;
        }
        if (adapter != null) {
            adapter = null;
        }
        ArrayList images = this.premiumImages;
        if (images != null) {
            // The image list is cleared but kept, so a later onViewCreated can refill it without
            // duplicates.
            images.clear();
        }
        View temp = this.tempButton;
        if (temp != null) {
            temp.setOnClickListener(null);
            this.tempButton = null;
        }
        View twelveLayout = this.twelveMonthsLayout;
        if (twelveLayout != null) {
            twelveLayout.setOnClickListener(null);
            this.twelveMonthsLayout = null;
        }
        View sixLayout = sixMonthsLayout;
        if (sixLayout != null) {
            sixLayout.setOnClickListener(null);
            sixMonthsLayout = null;
        }
        View monthLayout = this.oneMonthLayout;
        if (monthLayout != null) {
            monthLayout.setOnClickListener(null);
            this.oneMonthLayout = null;
        }
        View timeLayout = this.oneTimeLayout;
        if (timeLayout != null) {
            timeLayout.setOnClickListener(null);
            this.oneTimeLayout = null;
        }
        if (twelveMonthFullPrice != null) {
            twelveMonthFullPrice = null;
        }
        if (sixMonthFullPrice != null) {
            sixMonthFullPrice = null;
        }
        if (oneMonthCurrency != null) {
            oneMonthCurrency = null;
        }
        if (twelveMonthCurrency != null) {
            twelveMonthCurrency = null;
        }
        if (sixMonthCurrency != null) {
            sixMonthCurrency = null;
        }
        if (subsPurchaseButton != null) {
            subsPurchaseButton = null;
        }
        if (inAppPurchaseButton != null) {
            inAppPurchaseButton = null;
        }
        if (consumeButton != null) {
            consumeButton = null;
        }
        if (sixMonthOffer != null) {
            sixMonthOffer = null;
        }
        if (twelveMonthOffer != null) {
            twelveMonthOffer = null;
        }
        if (oneTimeOffer != null) {
            oneTimeOffer = null;
        }
        View allPurchase = allPurchaseView;
        if (allPurchase != null) {
            allPurchase.setOnClickListener(null);
            allPurchaseView = null;
        }
        View inAppLayout = inAppPurchaseLayout;
        if (inAppLayout != null) {
            inAppLayout.setOnClickListener(null);
            inAppPurchaseLayout = null;
        }
        View shimmerBg = whiteShimmerBg;
        if (shimmerBg != null) {
            shimmerBg.setOnClickListener(null);
            whiteShimmerBg = null;
        }
        View twelveParent = twelveMonthsParent;
        if (twelveParent != null) {
            twelveParent.setOnClickListener(null);
            twelveMonthsParent = null;
        }
        View monthParent = oneMonthParent;
        if (monthParent != null) {
            monthParent.setOnClickListener(null);
            oneMonthParent = null;
        }
        View sixParent = sixMonthsParent;
        if (sixParent != null) {
            sixParent.setOnClickListener(null);
            sixMonthsParent = null;
        }
        View subsLayout = subsPurchaseLayout;
        if (subsLayout != null) {
            subsLayout.setOnClickListener(null);
            subsPurchaseLayout = null;
        }
        View consume = consumeLayout;
        if (consume != null) {
            consume.setOnClickListener(null);
            consumeLayout = null;
        }
        View terms = this.termsLink;
        if (terms != null) {
            terms.setOnClickListener(null);
            this.termsLink = null;
        }
        View restore = this.restorePurchaseText;
        if (restore != null) {
            restore.setOnClickListener(null);
            this.restorePurchaseText = null;
        }
        if (unlockText != null) {
            unlockText = null;
        }
        if (oneTimeSuccessLayout != null) {
            oneTimeSuccessLayout = null;
        }
        if (subsDetailsContainer != null) {
            subsDetailsContainer = null;
        }
        if (subsContainer != null) {
            subsContainer = null;
        }
        if (oneTimeContainer != null) {
            oneTimeContainer = null;
        }
        if (oneTimeRadio != null) {
            oneTimeRadio = null;
        }
        if (oneMonthRadio != null) {
            oneMonthRadio = null;
        }
        if (sixMonthRadio != null) {
            sixMonthRadio = null;
        }
        if (twelveMonthRadio != null) {
            twelveMonthRadio = null;
        }
        if (sixMonthOfferLabel != null) {
            sixMonthOfferLabel = null;
        }
        if (oneMonthOfferLabel != null) {
            oneMonthOfferLabel = null;
        }
        if (twelveMonthOfferLabel != null) {
            twelveMonthOfferLabel = null;
        }
        if (oneTimeOfferLabel != null) {
            oneTimeOfferLabel = null;
        }
        if (perMonthPriceForTwelveMonth != null) {
            perMonthPriceForTwelveMonth = null;
        }
        if (perMonthPriceForSixMonth != null) {
            perMonthPriceForSixMonth = null;
        }
        if (oneMonthFullPrice != null) {
            oneMonthFullPrice = null;
        }
        if (monthlyPriceDetails != null) {
            monthlyPriceDetails = null;
        }
        if (sixMonthPriceDetails != null) {
            sixMonthPriceDetails = null;
        }
        if (twelveMonthPriceDetails != null) {
            twelveMonthPriceDetails = null;
        }
        if (oneTimeHeader != null) {
            oneTimeHeader = null;
        }
        if (oneMonthHeader != null) {
            oneMonthHeader = null;
        }
        if (sixMonthHeader != null) {
            sixMonthHeader = null;
        }
        if (twelveMonthHeader != null) {
            twelveMonthHeader = null;
        }
        if (subsHeadingText != null) {
            subsHeadingText = null;
        }
        if (subsProcessText != null) {
            subsProcessText = null;
        }
        View privacy = this.privacyLink;
        if (privacy != null) {
            privacy.setOnClickListener(null);
            this.privacyLink = null;
        }
        if (noCommitTagLine != null) {
            noCommitTagLine = null;
        }
    }

    /**
     * Calls releaseResources again after onDestroy; its null checks skip the parts already
     * released.
     */
    @Override
    public final void onDetach() {
        super.onDetach();
        releaseResources();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Registers this sheet with BillingManager again. Nothing else happens while a purchase flow
     * is active. Otherwise, with cached details it queries purchases without forcing a refresh.
     * Without them it dismisses the retry snackbar, handles the connection as the launch methods
     * do, and calls syncPurchases with true.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (AppUtils.isActivityAlive(activity) && isAdded()) {
            BillingManager manager = BillingManager.getInstance();
            manager.activity = activity;
            manager.listener = this;
        }
        // The active-flow check leaves an ongoing purchase free of extra queries from this resume.
        if (!BillingManager.getInstance().isPurchaseFlowActive) {
            HashMap detailsMap = BillingManager.getInstance().productDetailsMap;
            boolean resetDelay = false;
            // Cached details mean only the purchase list needs checking, with AUTO_SYNC as the
            // source.
            if (detailsMap != null && !BillingManager.getInstance().productDetailsMap.isEmpty()) {
                BillingManager.getInstance().queryPurchases(false, BillingSource.AUTO_SYNC);
            } else {
                Snackbar currentSnackbar = snackbar;
                if (currentSnackbar != null && currentSnackbar.isShown()) {
                    snackbar.dismiss();
                }
                // Connection handling: state 3 reconnects and state 0 is left as is, both
                // resetting the delay to 1000 ms; any other state leaves the delay untouched.
                BillingManager manager = BillingManager.getInstance();
                int connectionState = manager.getConnectionState();
                if (connectionState != 0) {
                    int currentState = manager.getConnectionState();
                    if (currentState == 3) {
                        manager.connect();
                        resetDelay = true;
                    }
                } else {
                    resetDelay = true;
                }
                if (resetDelay) {
                    manager.reconnectDelayMs = 1000L;
                }
                // With forceRefresh true, the sync runs even after a failed or skipped reconnect.
                BillingManager.getInstance().syncPurchases(true, BillingSource.AUTO_SYNC);
            }
        }
    }

    /**
     * Saves a flag so that onCreate, on recreation, can request an inventory query when no product
     * details are cached.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The lowercase key is the one onCreate checks.
        bundle.putBoolean("need_to_call_query_inventory", true);
    }

    /**
     * Wires the view. It scrolls to the white shimmer background, fills the feature carousel, sets
     * this sheet as click listener on every interactive view and registers with BillingManager. It
     * draws the configured purchase UI, re-selects the row matching the owned product, and finally
     * syncs purchases, forcing a refresh only when no details are cached.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ScrollView scroll = scrollView;
        if (scroll != null) {
            RelativeLayout layout = whiteShimmerBg;
            if (layout != null) {
                // requestChildFocus makes the ScrollView scroll so the given child is visible.
                scroll.requestChildFocus(layout, layout);
            }
        }
        // The carousel is built only when attached and the list view exists.
        if (AppUtils.isActivityAlive(activity) && isAdded() && premiumList != null) {
            this.premiumImages.add("premium_card/img_remove_ads.png");
            this.premiumImages.add("premium_card/img_unlimited_graphics.png");
            this.premiumImages.add("premium_card/img_premium_templates.png");
            this.premiumImages.add("premium_card/img_remove_watermark.png");
            this.premiumImages.add("premium_card/img_priority_customer_support.png");
            this.premiumImages.add("premium_card/img_full_hd_exporting.png");
            this.premiumImages.add("premium_card/img_animated_background.png");
            this.premiumImages.add("premium_card/img_unlimited_music.png");
            ImageLoader imageLoader = new ImageLoader(activity);
            ArrayList images = this.premiumImages;
            // Eight asset paths are added on each view creation; onDestroyView clears the list so
            // the paths do not pile up.
            PremiumAdapter premiumAdapter = new PremiumAdapter(1);
            new ArrayList<>();
            premiumAdapter.imageLoader = imageLoader;
            premiumAdapter.items = images;
            images.size();
            adapter = premiumAdapter;
            // Two rows in a horizontal grid: orientation 0 is HORIZONTAL and the layout is not
            // reversed.
            GridLayoutManager manager = new GridLayoutManager(activity, 2, 0, false);
            premiumList.setLayoutManager(manager);
            premiumList.setAdapter(adapter);
            // Touch and scroll listeners ListTouchListener code 1 and ListScrollListener code 2
            // are attached to the list.
            premiumList.addOnItemTouchListener(new ListTouchListener(this, 1));
            premiumList.addOnScrollListener(new ListScrollListener(this, 2));
        }
        // Every click goes to onClick, which dispatches by view id.
        View close = this.closeButton;
        if (close != null) {
            close.setOnClickListener(this);
        }
        View monthLayout = this.oneMonthLayout;
        if (monthLayout != null) {
            monthLayout.setOnClickListener(this);
        }
        View sixLayout = sixMonthsLayout;
        if (sixLayout != null) {
            sixLayout.setOnClickListener(this);
        }
        View twelveLayout = this.twelveMonthsLayout;
        if (twelveLayout != null) {
            twelveLayout.setOnClickListener(this);
        }
        View timeLayout = this.oneTimeLayout;
        if (timeLayout != null) {
            timeLayout.setOnClickListener(this);
        }
        View inAppButton = inAppPurchaseButton;
        if (inAppButton != null) {
            inAppButton.setOnClickListener(this);
        }
        View consume = consumeLayout;
        if (consume != null) {
            consume.setOnClickListener(this);
        }
        View subsButton = this.subsPurchaseButton;
        if (subsButton != null) {
            subsButton.setOnClickListener(this);
        }
        View temp = this.tempButton;
        if (temp != null) {
            temp.setOnClickListener(this);
        }
        View restore = this.restorePurchaseText;
        if (restore != null) {
            restore.setOnClickListener(this);
        }
        View terms = this.termsLink;
        if (terms != null) {
            terms.setOnClickListener(this);
        }
        View privacy = this.privacyLink;
        if (privacy != null) {
            privacy.setOnClickListener(this);
        }
        View weekLayout = oneWeekLayout;
        if (weekLayout != null) {
            weekLayout.setOnClickListener(this);
        }
        // Registered before drawing, so callbacks started by the sync below reach this sheet.
        BillingManager.getInstance().setListeners(this, activity);
        // Draws the layout from purchaseTypeSetting and the default selection before the
        // owned-product adjustments below.
        displayPurchaseSelectionUI("onViewCreated() \n> ");
        // Empty unless the premium flag is set and the stored purchase has an id.
        String purchasedId = getPurchasedProductId();
        if (!purchasedId.isEmpty()) {
            // Ad-free owner: shows only the success layout and hides all offers, the restore line
            // and the subscription section.
            if (adFreeProductId.equals(purchasedId)) {
                selectedPurchaseType = inAppType;
                View successLayout = oneTimeSuccessLayout;
                if (successLayout != null) {
                    successLayout.setVisibility(View.VISIBLE);
                }
                View restoreView = this.restorePurchaseText;
                if (restoreView != null) {
                    restoreView.setVisibility(View.GONE);
                }
                View tagLine = this.noCommitTagLine;
                if (tagLine != null) {
                    tagLine.setVisibility(View.GONE);
                }
                View allPurchase = allPurchaseView;
                if (allPurchase != null) {
                    allPurchase.setVisibility(View.GONE);
                }
                View shimmerBg = whiteShimmerBg;
                if (shimmerBg != null) {
                    shimmerBg.setVisibility(View.GONE);
                }
                hideSubsSection();
                try {
                    if (GsonHolder.gson == null) {
                        GsonHolder.gson = new GsonBuilder().create();
                    }
                    GsonHolder.gson.fromJson(PrefsManager.getInstance().getPurchaseJson(), Purchase.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                String tag = "PremiumBottomSheet";
                View consumeView = consumeLayout;
                if (consumeView != null) {
                    consumeView.setVisibility(View.GONE);
                }
            } else {
                // Subscription owner: the first matching family sets the subs type, points that
                // plan's selection at the owned id (active or inactive) and selects its row.
                // getPlanId then returns the owned id for the price lookups.
                String weeklyId = this.weeklyProductId;
                if (weeklyId.equals(purchasedId)) {
                    selectedPurchaseType = subsType;
                    weeklySelection = weeklyId;
                    selectedPlan = 5;
                    selectSubscriptionPlan();
                } else if (monthlyProductId.equals(purchasedId)) {
                    selectedPurchaseType = subsType;
                    monthlySelection = monthlyProductId;
                    selectedPlan = 1;
                    selectSubscriptionPlan();
                } else if (sixMonthProductId.equals(purchasedId)) {
                    selectedPurchaseType = subsType;
                    sixMonthSelection = sixMonthProductId;
                    selectedPlan = 2;
                    selectSubscriptionPlan();
                } else if (twelveMonthProductId.equals(purchasedId)) {
                    selectedPurchaseType = subsType;
                    twelveMonthSelection = twelveMonthProductId;
                    selectedPlan = 3;
                    selectSubscriptionPlan();
                } else if (isWeeklyInactiveId(purchasedId)) {
                    selectedPurchaseType = subsType;
                    // Inactive ids are matched in the order weekly, monthly, six-month,
                    // twelve-month, and the owned id becomes the selection, so its price and base
                    // are looked up by that id.
                    weeklySelection = purchasedId;
                    selectedPlan = 5;
                    selectSubscriptionPlan();
                } else if (isMonthlyInactiveId(purchasedId)) {
                    selectedPurchaseType = subsType;
                    monthlySelection = purchasedId;
                    selectedPlan = 1;
                    selectSubscriptionPlan();
                } else if (isSixMonthInactiveId(purchasedId)) {
                    selectedPurchaseType = subsType;
                    sixMonthSelection = purchasedId;
                    selectedPlan = 2;
                    selectSubscriptionPlan();
                } else if (isTwelveMonthInactiveId(purchasedId)) {
                    selectedPurchaseType = subsType;
                    twelveMonthSelection = purchasedId;
                    selectedPlan = 3;
                    selectSubscriptionPlan();
                }
            }
        }
        // Sync with forceRefresh false when details are cached, true otherwise; the results arrive
        // through this sheet as listener.
        if (AppUtils.isActivityAlive(activity) && isAdded()) {
            if (BillingManager.getInstance().productDetailsMap != null
                    && !BillingManager.getInstance().productDetailsMap.isEmpty()) {
                BillingManager.getInstance().syncPurchases(false, BillingSource.AUTO_SYNC);
            } else {
                BillingManager.getInstance().syncPurchases(true, BillingSource.AUTO_SYNC);
            }
        }
    }

    /**
     * Hides the one-time success layout and the one-time offer container.
     */
    public final void hideOneTimeSection() {
        View successLayout = oneTimeSuccessLayout;
        if (successLayout != null) {
            successLayout.setVisibility(View.GONE);
        }
        View container = oneTimeContainer;
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the subscription details and the plan rows container.
     */
    public final void hideSubsSection() {
        View detailsContainer = subsDetailsContainer;
        if (detailsContainer != null) {
            detailsContainer.setVisibility(View.GONE);
        }
        View container = subsContainer;
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the restore line and tag line and hides the one-time success layout. userHasPurchased
     * reverses this for one-time owners.
     */
    public final void showRestoreOptions() {
        View successLayout = oneTimeSuccessLayout;
        if (successLayout != null) {
            successLayout.setVisibility(View.GONE);
        }
        View restore = this.restorePurchaseText;
        if (restore != null) {
            restore.setVisibility(View.VISIBLE);
        }
        View tagLine = this.noCommitTagLine;
        if (tagLine != null) {
            tagLine.setVisibility(View.VISIBLE);
        }
    }

    // Shows each plan only when its product id is configured.
    public final void updatePlanVisibility() {
        String weeklyId = this.weeklyProductId;
        // The weekly parent and details are handled separately, while the other rows change only
        // when both of their views exist.
        if (weeklyId != null && !weeklyId.isEmpty()) {
            View parent = oneWeekParent;
            if (parent != null) {
                parent.setVisibility(View.VISIBLE);
            }
            View details = this.weeklyPriceDetails;
            if (details != null) {
                details.setVisibility(View.VISIBLE);
            }
        } else {
            View parent = oneWeekParent;
            if (parent != null) {
                parent.setVisibility(View.GONE);
            }
            View details = this.weeklyPriceDetails;
            if (details != null) {
                details.setVisibility(View.GONE);
            }
        }
        // Visibility follows the configured active ids, not the selection fields, so an owned
        // inactive id does not affect whether a row shows.
        String monthlyId = monthlyProductId;
        if (monthlyId != null && !monthlyId.isEmpty()) {
            View parent = oneMonthParent;
            if (parent != null && monthlyPriceDetails != null) {
                parent.setVisibility(View.VISIBLE);
                monthlyPriceDetails.setVisibility(View.VISIBLE);
            }
        } else {
            View parent = oneMonthParent;
            if (parent != null && monthlyPriceDetails != null) {
                parent.setVisibility(View.GONE);
                monthlyPriceDetails.setVisibility(View.GONE);
            }
        }
        String sixMonthId = sixMonthProductId;
        if (sixMonthId != null && !sixMonthId.isEmpty()) {
            View parent = sixMonthsParent;
            if (parent != null && sixMonthPriceDetails != null) {
                parent.setVisibility(View.VISIBLE);
                sixMonthPriceDetails.setVisibility(View.VISIBLE);
            }
        } else {
            View parent = sixMonthsParent;
            if (parent != null && sixMonthPriceDetails != null) {
                parent.setVisibility(View.GONE);
                sixMonthPriceDetails.setVisibility(View.GONE);
            }
        }
        String twelveMonthId = twelveMonthProductId;
        if (twelveMonthId != null && !twelveMonthId.isEmpty()) {
            View parent = twelveMonthsParent;
            if (parent != null && twelveMonthPriceDetails != null) {
                parent.setVisibility(View.VISIBLE);
                twelveMonthPriceDetails.setVisibility(View.VISIBLE);
            }
        } else {
            View parent = twelveMonthsParent;
            if (parent != null && twelveMonthPriceDetails != null) {
                parent.setVisibility(View.GONE);
                twelveMonthPriceDetails.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Logs the trail with the screen tag, shows the retry snackbar for the failed request, and,
     * for a purchase query that failed during restore, also shows the try-again message.
     */
    @Override
    public final void onBillingRetryFailed(String log, BillingAction request, BillingSource action) {
        if (log != null && !log.isEmpty()) {
            String message = log.concat("> onBillingClientRetryFailed() \n");
            AppUtils.logBillingState(activity, "PURCHASE_SCREEN_V1", message);
        }
        if (AppUtils.isActivityAlive(activity)) {
            showRetrySnackbar(inventoryErrorText, request, action);
        }
        // Only QUERY_PURCHASE has extra handling; every other request gets just the retry
        // snackbar.
        switch (request) {
            case QUERY_PURCHASE:
                if (action == BillingSource.RESTORE) {
                    showMessage(restoreTryAgainText);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Chooses the layout from purchaseTypeSetting. In-app shows only the one-time card, its button
     * and the restore line. Subs shows the subscription rows with live prices and the current
     * selection. Both shows both sections and then keeps only the button that matches
     * selectedPurchaseType. A setting equal to none of the three strings leaves the views
     * unchanged.
     */
    public final void displayPurchaseSelectionUI(String log) {
        // In-app only: subscription sections are hidden and the one-time row is always marked
        // selected.
        if (purchaseTypeSetting.equals(inAppType)) {
            String uiLog = LogHelper.concat(log, "displayPurchaseSelectionUI() \n> ");
            View allPurchase = allPurchaseView;
            if (allPurchase != null) {
                allPurchase.setVisibility(View.VISIBLE);
            }
            View shimmerBg = whiteShimmerBg;
            if (shimmerBg != null) {
                shimmerBg.setVisibility(View.VISIBLE);
            }
            hideSubsSection();
            View subsLayout = subsPurchaseLayout;
            if (subsLayout != null) {
                subsLayout.setVisibility(View.GONE);
            }
            View detailsContainer = subsDetailsContainer;
            if (detailsContainer != null) {
                detailsContainer.setVisibility(View.GONE);
            }
            View container = oneTimeContainer;
            if (container != null) {
                container.setVisibility(View.VISIBLE);
            }
            showInAppButton();
            showRestoreOptions();
            updateInAppPriceByCurrency(uiLog + "lunchInAppPurchaseUI() \n> ");
            resetOneTimePlan();
            selectOneTimePlan();
        } else if (purchaseTypeSetting.equals(subsType)) {
            // Subs only: one-time parts are hidden, and plan visibility is set before prices and
            // selection are drawn.
            String uiLog = LogHelper.concat(log, "displayPurchaseSelectionUI() \n> ");
            View allPurchase = allPurchaseView;
            if (allPurchase != null) {
                allPurchase.setVisibility(View.VISIBLE);
            }
            View shimmerBg = whiteShimmerBg;
            if (shimmerBg != null) {
                shimmerBg.setVisibility(View.VISIBLE);
            }
            hideOneTimeSection();
            hideInAppButtons();
            showRestoreOptions();
            View detailsContainer = subsDetailsContainer;
            if (detailsContainer != null) {
                detailsContainer.setVisibility(View.VISIBLE);
            }
            View detailsContainerAgain = subsDetailsContainer;
            if (detailsContainerAgain != null) {
                detailsContainerAgain.setVisibility(View.VISIBLE);
            }
            View container = subsContainer;
            if (container != null) {
                container.setVisibility(View.VISIBLE);
            }
            showSubsButton();
            updatePlanVisibility();
            updateSubsPriceByCurrency(uiLog + "lunchSubsPurchaseUI() \n> ");
            selectSubscriptionPlan();
        } else if (purchaseTypeSetting.equals(bothType)) {
            // Both: the one-time price is computed before the subscription rows, so both sections
            // show live prices.
            String uiLog = LogHelper.concat(log, "displayPurchaseSelectionUI() \n> ");
            View allPurchase = allPurchaseView;
            if (allPurchase != null) {
                allPurchase.setVisibility(View.VISIBLE);
            }
            View shimmerBg = whiteShimmerBg;
            if (shimmerBg != null) {
                shimmerBg.setVisibility(View.VISIBLE);
            }
            View oneTime = oneTimeContainer;
            if (oneTime != null) {
                oneTime.setVisibility(View.VISIBLE);
            }
            showRestoreOptions();
            updateInAppPriceByCurrency(uiLog + "lunchBothPurchaseUI() \n> ");
            resetOneTimePlan();
            // The one-time row is marked for default 4 or when the type is already in-app;
            // otherwise it stays reset.
            if (defaultPurchaseSelection == 4 || selectedPurchaseType.equals(inAppType)) {
                selectOneTimePlan();
            }
            View detailsContainer = subsDetailsContainer;
            if (detailsContainer != null) {
                detailsContainer.setVisibility(View.VISIBLE);
            }
            View detailsContainerAgain = subsDetailsContainer;
            if (detailsContainerAgain != null) {
                detailsContainerAgain.setVisibility(View.VISIBLE);
            }
            View container = subsContainer;
            if (container != null) {
                container.setVisibility(View.VISIBLE);
            }
            updatePlanVisibility();
            updateSubsPriceByCurrency(uiLog + "lunchBothPurchaseUI() \n> ");
            selectSubscriptionPlan();
            // Final say on the buttons, because selectSubscriptionPlan above may have shown or
            // hidden the subscribe button.
            if (selectedPurchaseType.equals(inAppType)) {
                showInAppButton();
                View subsLayout = subsPurchaseLayout;
                if (subsLayout != null) {
                    subsLayout.setVisibility(View.GONE);
                }
            } else if (selectedPurchaseType.equals(subsType)) {
                showSubsButton();
                hideInAppButtons();
            }
        }
    }

    /**
     * Shows the in-app purchase button and keeps the consume button hidden.
     */
    public final void showInAppButton() {
        View inAppLayout = inAppPurchaseLayout;
        if (inAppLayout != null) {
            inAppLayout.setVisibility(View.VISIBLE);
        }
        View consume = consumeLayout;
        if (consume != null) {
            consume.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the subscribe button visible; resetSubscriptionPlans is what hides it.
     */
    public final void showSubsButton() {
        View subsLayout = subsPurchaseLayout;
        if (subsLayout != null) {
            subsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the first non-null, non-empty product id of the stored purchase. It returns empty
     * when the premium flag is off, the JSON is empty or cannot be parsed, or the purchase lists
     * no usable id. Callers treat empty as owning nothing.
     */
    public final String getPurchasedProductId() {
        boolean purchased = PrefsManager.getInstance().isPurchased();
        String productId = "";
        if (purchased && PrefsManager.getInstance().getPurchaseJson() != null
                && !PrefsManager.getInstance().getPurchaseJson().isEmpty()) {
            Purchase purchase;
            try {
                purchase = getGson().fromJson(PrefsManager.getInstance().getPurchaseJson(), Purchase.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                purchase = null;
            } catch (Throwable e) {
                e.printStackTrace();
                purchase = null;
            }
            // A JSON text of null parses to a null purchase and leaves the result empty.
            if (purchase != null) {
                purchase.getProducts();
                if (purchase.getProducts().size() > 0) {
                    purchase.getProducts().toString();
                    Iterator iterator = purchase.getProducts().iterator();
                    while (iterator.hasNext()) {
                        String id = (String) iterator.next();
                        if (id != null && id.length() > 0) {
                            productId = id;
                            break;
                        }
                    }
                }
            }
        }
        return productId;
    }

    /**
     * Returns the stored purchase token, or empty under the same conditions as
     * getPurchasedProductId. It is passed to every purchase launch.
     */
    public final String getPurchaseToken() {
        if (PrefsManager.getInstance().isPurchased() && PrefsManager.getInstance().getPurchaseJson() != null
                && !PrefsManager.getInstance().getPurchaseJson().isEmpty()) {
            Purchase purchase;
            try {
                purchase = getGson().fromJson(PrefsManager.getInstance().getPurchaseJson(), Purchase.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                purchase = null;
            } catch (Throwable e) {
                e.printStackTrace();
                purchase = null;
            }
            // A null or empty token is also returned as empty, so callers get a non-null string.
            if (purchase != null && purchase.getPurchaseToken() != null && !purchase.getPurchaseToken().isEmpty()) {
                return purchase.getPurchaseToken();
            }
        }
        return "";
    }

    /**
     * Creates the fragment's own Gson on first use. After releaseResources sets it to null, the
     * next call makes a new one.
     */
    public final Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * Returns the current selection for a plan code: 1 monthly, 2 six-month, 3 twelve-month, 5
     * weekly; 0, 4 and any other code return empty. Unlike getSelectedPlanId, codes 1 to 3 return
     * the selection fields, which may hold an owned inactive id. Example: owning an inactive
     * monthly id makes getPlanId(1) return that id.
     */
    public final String getPlanId(int plan) {
        if (plan != 1) {
            if (plan != 2) {
                if (plan != 3) {
                    if (plan != 5) {
                        return "";
                    }
                    return weeklySelection;
                }
                return twelveMonthSelection;
            }
            return sixMonthSelection;
        }
        return monthlySelection;
    }
}
