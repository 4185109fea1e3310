/*
 * Runs the app's home screen: a four-page non-swipeable pager switched by the bottom navigation,
 * an in-house ad carousel with a timed auto-scroll, and the toolbar buttons. The same activity
 * receives the billing, rewarded-ad, interstitial and app-update callbacks. Billing is hooked up
 * on the first resume. Its errors are logged, and when billing is unavailable a stored purchase is
 * expired locally by adding its plan's period to its purchase time. A card tap records isCardClick
 * and then either refreshes the current tab at once for a subscriber or shows an interstitial
 * whose close or not-loaded callbacks refresh it. Shared state lives in the PrefsManager,
 * BillingManager, AdMobManager and AppUpdateHelper singletons, which onDestroy resets or
 * unregisters.
 */
package com.ui.activity;

import android.app.AlarmManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.core.database.providers.BusinessCardContentProvider;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.rd.PageIndicatorView;
import com.calnodor.animation.video.maker.R;
import com.ui.view.NonSwipeableViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.ActivityHost;
import unnamed.AppUtils;
import unnamed.AdListener2;
import unnamed.AdMobManager;
import unnamed.AdEvent;
import unnamed.TypedHolder;
import com.rd.animation.type.AnimationType;
import unnamed.AppUpdateHelper;
import unnamed.BaseActivity;
import unnamed.BillingAction;
import unnamed.BillingListener;
import unnamed.BillingManager;
import unnamed.BillingSource;
import unnamed.BottomNavListener;
import unnamed.CatalogRepository;
import unnamed.CatalogRequester;
import unnamed.InHouseAdManager;
import unnamed.CardListFragment;
import unnamed.CardPagerAdapter;
import androidx.core.content.ContextCompat;
import unnamed.ContentResolverHolder;
import unnamed.CrashReporter;
import androidx.appcompat.app.AlertDialog;
import unnamed.BusinessCardClickListener;
import unnamed.DontShowAgainListener;
import unnamed.GsonHolder;
import unnamed.HomeFragment;
import unnamed.ImageLoader;
import unnamed.SampleImageListFragment;
import unnamed.SampleImageListFragment2;
import unnamed.PagerAdapter;
import unnamed.PrefsManager;
import unnamed.ProductDetailsTask;
import unnamed.RewardAdCallback;
import unnamed.RatingDialogBuilder;
import unnamed.RatingNeverListener;
import unnamed.RatingNotNowListener;
import unnamed.RatingSubmitListener;
import unnamed.ReminderTask;
import unnamed.TimeUtils;
import unnamed.SearchFragment2;
import unnamed.TutorialVideoFragment2;
import unnamed.CardMediaHelper;
import unnamed.UpdateSuccessListener;

/**
 * Every callback interface listed here is answered by this one instance. Several handlers check
 * AppUtils.isActivityAlive before they show a toast, a dialog or an ad.
 */
public class NEWBusinessCardMainActivity extends BaseActivity
        implements View.OnClickListener,
        RewardAdCallback, ActivityHost, AdListener2, BillingListener {

    public static final int DEFAULT_STATE = 0;
    /**
     * Runnable posted on handler for the carousel. It is created once in setupViewPager, reposted
     * five seconds after each resume and removed on pause.
     */
    public ReminderTask reminderTask;
    /**
     * When true, onResume does not repost reminderTask, so the carousel stays still after a
     * resume.
     */
    public boolean resumeBlocked = false;
    public String pendingProductId = "";
    public AppBarLayout appBar;
    public Toolbar toolbar;
    public BottomNavigationView bottomNav;
    public CardMediaHelper shareHelper;
    public Gson gson;
    /**
     * A constant empty string. isSubscriptionActive returns false for an empty id before any
     * comparison, and onBillingError only compares non-empty ids, so a weekly plan can match only
     * through weeklyIds.
     */
    public final String weeklyProductId = "";
    /**
     * The active monthly, six-month and yearly ids stay empty until onCreate reads them from
     * string resources.
     */
    public String monthlyProductId  = "";
    public String halfYearlyProductId = "";
    public String yearlyProductId = "";
    /**
     * Retired plan ids grouped by period, filled once in onCreate. The is*Product lookups scan
     * these lists, and isSubscriptionActive gives each id the period of the list it is found in.
     */
    public final ArrayList<String> yearlyIds = new ArrayList<>();
    public final ArrayList<String> monthlyIds = new ArrayList<>();
    public final ArrayList<String> weeklyIds = new ArrayList<>();
    public final ArrayList<String> halfYearlyIds = new ArrayList<>();
    public NonSwipeableViewPager nonSwipeablePager;
    public PageIndicatorView pageIndicator;
    public ViewPager viewPager;
    public RelativeLayout topLayout, bottomLayout;
    public ImageView logoImage, iconImage;
    public ImageView bannerImage;
    public TransitionDrawable transitionDrawable;
    public AlertDialog alarmDialog;
    public ProgressDialog progressDialog;
    /**
     * Remembers whether the last tap came from a card. The ad callbacks read it later because they
     * do not receive the value themselves.
     */
    public boolean isCardClick = false;
    public PagerAdapter pagerAdapter;
    /**
     * Set by onUserEarnedReward and reset by onAdClicked before it acts, so one reward toggles a
     * card at most once.
     */
    public boolean rewardEarned = false;
    public int retryCount = 0;
    /**
     * Created on the activity's thread at construction and never replaced, so it is never null. It
     * carries reminderTask.
     */
    public final Handler handler = new Handler();
    /**
     * 0 until setupViewPager makes its first auto-scroll post, then 1, so that path posts at most
     * once per instance.
     */
    public int reminderScheduled = 0;
    public ContentResolverHolder extraHolder;
    /**
     * exitPending arms the second back press. firstResume limits the alarm prompt to the first
     * onResume. billingInitialized limits the billing hookup to one per activity instance.
     */
    public boolean
            exitPending = false,
            firstResume = true,
            isAdsReady = false,
            billingInitialized = false;
    /**
     * Passed into every billing error report. It starts empty and is not changed by the error
     * handler.
     */
    public String billingSource = "";

    /**
     * Marks the user as subscribed and stores the whole Purchase as JSON, so onBillingError can
     * later check its expiry without billing. The shared Gson is created lazily on first use with
     * special floating-point values allowed. Restore-required is raised at the same time.
     */
    public static void savePurchase(Purchase purchase) {
        PrefsManager.getInstance().setSubscribed(true);
        PrefsManager prefsManager = PrefsManager.getInstance();
        if (GsonHolder.gson == null) {
            GsonHolder.gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();
        }
        prefsManager.setPurchaseJson(GsonHolder.gson.toJson(purchase, Purchase.class));
        PrefsManager.getInstance().setRestoreRequired(true);
    }

    /**
     * Undoes savePurchase: empty JSON, not subscribed and no restore pending. onBillingError calls
     * it when a stored plan has expired, cannot be read, or has no product id or purchase time.
     */
    public static void clearPurchase() {
        PrefsManager.getInstance().setPurchaseJson("");
        PrefsManager.getInstance().setSubscribed(false);
        PrefsManager.getInstance().setRestoreRequired(false);
    }

    /**
     * Builds the home: the four tabs in the non-swipeable pager, driven by the bottom navigation;
     * the in-house ad carousel under them; the toolbar buttons; the update helper that onResume
     * checks with; and a catalog sync for the sticker sub-category. Billing, the alarm prompt and
     * the ad timer start in onResume.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated before any findViewById below, since each lookup would return
        // null otherwise.
        setContentView(R.layout.activity_main_new);

        // Helpers of this screen, released again in onDestroy.
        gson = new Gson();
        shareHelper = new CardMediaHelper(this);
        extraHolder = new ContentResolverHolder();
        // The resolver is held in the holder for the life of the screen and dropped in onDestroy.
        extraHolder.contentResolver = getContentResolver();

        // The plans a stored purchase is matched against when billing is unavailable (the same
        // ids as the purchase sheet's): the active ones and the lists of ones no longer sold.
        monthlyProductId = getString(R.string.ACTIVE_MONTHLY_PURCHASE_ID);
        halfYearlyProductId = getString(R.string.ACTIVE_SIX_MONTHLY_PURCHASE_ID);
        yearlyProductId = getString(R.string.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID);
        // Each resource array is appended to its final list. An id found in one of these lists is
        // given that list's period in isSubscriptionActive.
        weeklyIds.addAll(Arrays.asList(getResources().getStringArray(R.array.SUBS_INACTIVE_WEEKLY_PURCHASE_IDS)));
        monthlyIds.addAll(Arrays.asList(getResources().getStringArray(R.array.SUBS_INACTIVE_MONTHLY_PURCHASE_IDS)));
        halfYearlyIds.addAll(Arrays.asList(getResources().getStringArray(R.array.SUBS_SIX_MONTHS_INACTIVE_IDS_LIST)));
        yearlyIds.addAll(Arrays.asList(getResources().getStringArray(R.array.SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST)));

        appBar = findViewById(R.id.appBar);
        toolbar = findViewById(R.id.toolbar);
        topLayout = findViewById(R.id.layTop);
        logoImage = findViewById(R.id.imgLogo);
        iconImage = findViewById(R.id.imgIcon);
        bannerImage = findViewById(R.id.imgBanner);
        nonSwipeablePager = findViewById(R.id.viewpager);
        bottomLayout = findViewById(R.id.layBottom);
        viewPager = findViewById(R.id.viewPagerAdv);
        pageIndicator = findViewById(R.id.pageIndicatorView);
        bottomNav = findViewById(R.id.bottomNavigation);

        setSupportActionBar(toolbar);
        // Both buttons route to onClick, which switches on the view id.
        findViewById(R.id.btnSetting).setOnClickListener(this);
        findViewById(R.id.btnMoreApp).setOnClickListener(this);

        // Tabs: home 0, search 1, my animation 2, setting 3; the bottom navigation picks the page.
        setupPagerAdapter(nonSwipeablePager);
        bottomNav.setOnNavigationItemSelectedListener(new BottomNavListener(this));

        // In-house ad carousel with its auto-scroll; hidden for a subscriber.
        setupViewPager();

        // Asks Play for an update and starts a flexible one on offer; onResume and onActivityResult use this screen as host.
        AppUpdateHelper.getInstance().init(this, getApplicationContext(), 0);

        // Syncs the catalog list of the sticker sub-category into the local store.
        CatalogRequester catalogRequester = new CatalogRequester();
        catalogRequester.context = this;
        // Integer.parseInt throws NumberFormatException if this resource is not a plain integer,
        // and that would abort onCreate.
        catalogRequester.subCategoryId = Integer.parseInt(getString(R.string.sticker_sub_cat_id));
        // The context, sub-category, repository and cache helper are all assigned before
        // requestCatalogList starts the sync.
        catalogRequester.adapterHolder = new CatalogRepository(this, 2);
        catalogRequester.cacheHelper = new TimeUtils(this);
        catalogRequester.requestCatalogList();
    }

    /**
     * Once products are verified, purchases are queried, passing on the restore flag and the
     * source unchanged. The list size is read but not used.
     */
    @Override
    public final void onProductsVerified(List products, BillingSource source, boolean fromRestore) {
        products.size();
        BillingManager.getInstance().queryPurchases(fromRestore, source);
    }


    /**
     * Hands the loaded details to ProductDetailsTask on the UI thread. Nothing runs unless
     * AppUtils.isActivityAlive reports the screen alive.
     */
    @Override
    public final void onProductDetailsLoaded(List products, BillingSource source) {
        if (AppUtils.isActivityAlive(this)) {
            runOnUiThread(new ProductDetailsTask(this, products, source, 3, false));
        }
    }

    /**
     * Only a non-empty step is logged, tagged HOME_SCREEN with the callback name appended. A null
     * or empty step is dropped silently.
     */
    @Override
    public final void onProductDetailsFailed2(String step, BillingSource source) {
        if (step != null && (!step.isEmpty()))
            AppUtils.logBillingState(this, "HOME_SCREEN", step.concat("> onProductDetailsFailed() \n"));
    }

    /**
     * Logs every billing error to Crashlytics, then reconciles the local subscription flag with
     * the response code.
     */
    @Override
    public final void onBillingError(final int responseCode, String message, int step, BillingSource source) {
        String baseMessage;
        String failureStep = "";
        String flow = "";
        // Step 0 means the connection or the purchase flow, and step 1 means the purchase query.
        // Any other step leaves the failure step and flow empty and gives an empty base message in
        // the report.
        switch (step) {
            case 0:
                failureStep = "establishConnection ";
                flow = "onPurchasesUpdated()";
                baseMessage = "Error occurred while BillingClient establish OR Purchase flow lunch failed.";
                break;
            case 1:
                failureStep = "queryPurchasesAsync ";
                flow = "onQueryPurchasesResponse()";
                baseMessage = "Error occurred while QueryPurchase failed.";
                break;
            default:
                baseMessage = "";
                break;
        }
        // The report uses the activity's billingSource string, not the source argument.
        String errorStep = AppUtils.buildErrorReport("InAppBilling", failureStep, flow,
                baseMessage, responseCode, billingSource, message);
        if (FirebaseCrashlytics.getInstance() != null) {
            CrashReporter.log(errorStep, FirebaseCrashlytics.getInstance());
        }

        // Only two response codes change state. Every other code is logged and nothing else
        // happens.
        switch (responseCode) {
            // The store reports the item as owned, so the flag is set and a restore is requested
            // without reading the stored purchase.
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                PrefsManager.getInstance().setSubscribed(true);
                PrefsManager.getInstance().setRestoreRequired(true);
                break;
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                // Billing can't confirm the subscription, so check the stored purchase's expiry locally
                if (PrefsManager.getInstance().getSubscribed()) {
                    String productId = "";
                    Purchase purchase = null;
                    // Empty or unreadable JSON leaves purchase null. Every parse failure is caught
                    // here, and the null purchase then falls through to clearPurchase below.
                    try {
                        if (PrefsManager.getInstance().getPurchaseJson() != null && !PrefsManager.getInstance().getPurchaseJson().isEmpty()) {
                            if (GsonHolder.gson == null) {
                                GsonHolder.gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();
                            }
                            purchase = GsonHolder.gson.fromJson(PrefsManager.getInstance().getPurchaseJson(), Purchase.class);
                        }
                    } catch (JsonSyntaxException je) {
                        je.printStackTrace();
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }

                    if (purchase != null) {
                        List<String> products = purchase.getProducts();
                        if (products.size() > 0) {
                            // Takes the first non-null, non-empty product id. Later ids of the
                            // same purchase are ignored.
                            for (String product : products) {
                                if (product != null && product.length() > 0) {
                                    productId = product;
                                    break;
                                }
                            }
                        }
                    }

                    // A purchase time of 0 is treated like a missing purchase.
                    long purchaseTime = 0L;
                    if (purchase != null)
                        if (purchase.getPurchaseTime() != 0L)
                            purchaseTime = purchase.getPurchaseTime();
                    // Active ids are tried first, then the retired lists in weekly, monthly,
                    // six-month and yearly order. An id found in none of them leaves the stored
                    // state unchanged, while a missing id or time clears it.
                    if (!productId.isEmpty() && purchaseTime != 0L) {
                        if (weeklyProductId.equals(productId)) {
                            if (!isSubscriptionActive(weeklyProductId, purchase.getPurchaseTime()))
                                clearPurchase();
                        } else if (monthlyProductId.equals(productId)) {
                            if (!isSubscriptionActive(monthlyProductId, purchase.getPurchaseTime()))
                                clearPurchase();
                        } else if (halfYearlyProductId.equals(productId)) {
                            if (!isSubscriptionActive(halfYearlyProductId, purchase.getPurchaseTime()))
                                clearPurchase();
                        } else if (yearlyProductId.equals(productId)) {
                            if (!isSubscriptionActive(yearlyProductId, purchase.getPurchaseTime()))
                                clearPurchase();
                        } else if (isWeeklyProduct(productId)) {
                            if (!isSubscriptionActive(productId, purchase.getPurchaseTime()))
                                clearPurchase();
                        } else if (isMonthlyProduct(productId)) {
                            if (!isSubscriptionActive(productId, purchase.getPurchaseTime()))
                                clearPurchase();
                        } else if (isHalfYearlyProduct(productId)) {
                            if (!isSubscriptionActive(productId, purchase.getPurchaseTime()))
                                clearPurchase();
                        } else if (isYearlyProduct(productId)) {
                            if (!isSubscriptionActive(productId, purchase.getPurchaseTime()))
                                clearPurchase();
                        }
                    } else clearPurchase();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onPurchaseReady() {
        // Shows AdMobManager's rewarded-ad-load-failed text as a toast, only while the activity is
        // alive.
        if (AppUtils.isActivityAlive(this))
            AppUtils.showToast(this, AdMobManager.getInstance().rewardedAdLoadFailedMessage);
    }

    @Override
    public final void onPurchaseRestored(String productId) {

    }

    /**
     * Once billing is connected, a rewarded video ad is preloaded, but only if the activity is
     * still alive.
     */
    @Override
    public final void onBillingReady() {
        if (AppUtils.isActivityAlive(this)) {
            AdMobManager.getInstance().loadRewardedVideoAd(this);
        }
    }

    @Override
    public final void onBillingRetryStarted() {

    }

    /**
     * Same logging rule as onProductDetailsFailed2: a non-empty message is tagged HOME_SCREEN with
     * the retry-failed callback name appended.
     */
    @Override
    public final void onBillingRetryFailed(String s, BillingAction billingAction, BillingSource billingSource) {
        if (s != null && (!s.isEmpty()))
            AppUtils.logBillingState(this, "HOME_SCREEN", s.concat("> onBillingClientRetryFailed() \n"));
    }

    /**
     * Prompts for the exact-alarm grant on API 31 and up. Below that, exact alarms need no runtime
     * grant and nothing is shown. The prompt is skipped when exact alarms are already allowed or
     * when the stored is_alarm_permission_dialog_show flag is true.
     */
    public final void checkExactAlarmPermission() {
        if (Build.VERSION.SDK_INT >= 31) {
            if (!AppUtils.isActivityAlive(this)) return;
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            if (alarmManager != null) {
                if (!alarmManager.canScheduleExactAlarms()) {
                    if (!((SharedPreferences) PrefsManager.getInstance().preferences).getBoolean("is_alarm_permission_dialog_show", false)) {
                        // Keeps a second prompt from stacking on top of one that is still visible.
                        if (alarmDialog != null && alarmDialog.isShowing()) return;
                        // Checked again right before inflating, because showing a dialog on a
                        // finishing activity fails with a bad window token.
                        if (!AppUtils.isActivityAlive(this) || isFinishing()) return;
                        // Inflated without a parent because AlertDialog supplies its own
                        // container.
                        View alarmPermissionView = LayoutInflater.from(this).inflate(R.layout.dialog_alarm_permission, null, false);
                        TextView txtViewRE_Yes = alarmPermissionView.findViewById(R.id.txtViewRE_Yes);
                        TextView txtViewRE_No = alarmPermissionView.findViewById(R.id.txtViewRE_No);
                        ImageView imageViewRE_close = alarmPermissionView.findViewById(R.id.imageViewRE_close);
                        AppCompatCheckBox checkboxRE = alarmPermissionView.findViewById(R.id.checkboxRE);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);
                        builder.setView(alarmPermissionView);
                        alarmDialog = builder.create();
                        if (alarmDialog.getWindow() != null)
                            alarmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // Touches outside the dialog do not dismiss it, so the user must press
                        // yes, no or the close icon.
                        if (alarmDialog != null) alarmDialog.setCanceledOnTouchOutside(false);
                        // The same click listener class serves yes (0), no (1) and close (2), and
                        // the codes tell them apart. The checkbox gets its own listener with code
                        // 2.
                        checkboxRE.setOnCheckedChangeListener(new DontShowAgainListener(2));
                        txtViewRE_No.setOnClickListener(new BusinessCardClickListener(NEWBusinessCardMainActivity.this, 1));
                        imageViewRE_close.setOnClickListener(new BusinessCardClickListener(NEWBusinessCardMainActivity.this, 2));
                        txtViewRE_Yes.setOnClickListener(new BusinessCardClickListener(NEWBusinessCardMainActivity.this, 0));
                        if (alarmDialog != null) alarmDialog.show();
                    }
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        AppUpdateHelper updateHelper = AppUpdateHelper.getInstance();
        // Update type 1 is checked again only when the helper allows updates, and type 0 whenever
        // the manager exists. Each check reports back through UpdateSuccessListener with its own
        // code, 2 or 3.
        if (updateHelper.updateType == 1) {
            if (updateHelper.appUpdateManager != null && AppUpdateHelper.isUpdateAllowed(updateHelper.context)) {
                updateHelper.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new UpdateSuccessListener(updateHelper, 2));
            }
        }
        if (updateHelper.updateType == 0) {
            if (updateHelper.appUpdateManager != null) {
                updateHelper.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new UpdateSuccessListener(updateHelper, 3));
            }
        }

        // Listeners are registered and purchases synced once per activity instance, not on every
        // resume.
        if (!billingInitialized) {
            billingInitialized = true;
            BillingManager.getInstance().setListeners(this, this);
            BillingManager bm = BillingManager.getInstance();
            bm.syncPurchases(false, BillingSource.AUTO_SYNC);
        }

        if (firstResume) {
            firstResume = false;
            // open_notification defaults to true, so a fresh install sees the alarm prompt on its
            // first resume when exact alarms are not granted.
            if (((SharedPreferences) PrefsManager.getInstance().preferences).getBoolean("open_notification", true)) {
                checkExactAlarmPermission();
            }
        }

        try {
            AdMobManager.getInstance().resumeTimer();
            // A user who subscribed while away from this screen loses the carousel and the banner
            // on return.
            if(PrefsManager.getInstance().getSubscribed()){
                bottomLayout.setVisibility(View.GONE);
                bannerImage.setVisibility(View.INVISIBLE);
            }
            if (!resumeBlocked) {
                // Calling removeCallbacks before postDelayed keeps a single pending auto-scroll,
                // even if onResume runs twice without an onPause in between.
                if (handler != null && reminderTask != null) {
                    handler.removeCallbacks(reminderTask);
                    handler.postDelayed(reminderTask, 5_000);
                }
            }
            // Only when the pager's current page is the my-animation fragment is its onResume
            // called directly from here.
            if (pagerAdapter != null && pagerAdapter.currentFragment instanceof SampleImageListFragment2) {
                pagerAdapter.currentFragment.onResume();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            // Pauses the ad timer that onResume resumes, and drops the pending auto-scroll so it
            // does not run while the screen is hidden.
            AdMobManager.getInstance().pauseTimer();
            if (PrefsManager.getInstance().getSubscribed()) {
                bottomLayout.setVisibility(View.GONE);
                bannerImage.setVisibility(View.INVISIBLE);
            }
            if (handler != null && reminderTask != null) {
                handler.removeCallbacks(reminderTask);
            }

        } catch (
                Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppUpdateHelper updateHelper = AppUpdateHelper.getInstance();
        // The install-state listener is unregistered, so the singleton helper keeps no listener
        // pointing into this destroyed screen.
        if (updateHelper.appUpdateManager != null && updateHelper.stateListener != null) {
            updateHelper.appUpdateManager.unregisterListener(updateHelper.stateListener);
        }
        // Dismissing the prompt here avoids a leaked window when the activity goes away with it
        // still open.
        if (alarmDialog != null) alarmDialog.dismiss();
        BillingManager billingManager = BillingManager.getInstance();
        // The connection is ended and the singleton's fields are reset, including a 1000 ms
        // reconnect delay, so the next activity starts billing from a fresh state.
        billingManager.endConnection();
        billingManager.billingClient = null;
        billingManager.isConnecting = false;
        billingManager.isServiceConnected = false;
        billingManager.reconnectDelayMs = 1000L;
        BillingManager.getInstance().destroy();
        if (shareHelper != null) {
            shareHelper = null;
        }
        if (extraHolder != null) {
            extraHolder = null;
        }
        // Stops the ad timer and clears its pending callbacks so none of them fire after destroy.
        AdMobManager.getInstance().cancelTimer();
        AdMobManager.getInstance().removeCallbacks();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        AppUpdateHelper updateHelper = AppUpdateHelper.getInstance();
        int updateType = updateHelper.updateType;
        // A cancelled mandatory update closes the app
        if (requestCode == AppUpdateHelper.REQUEST_CODE && resultCode == RESULT_CANCELED && updateType == 1) {
            // The registered host is cast back to this class before finishing, so a host of any
            // other type would throw ClassCastException.
            ActivityHost host = updateHelper.host;
            if (host != null) ((NEWBusinessCardMainActivity) host).finish();
        }
    }

    /**
     * Stores the tap kind for the later ad callbacks. A subscriber goes straight to
     * refreshCurrentTab. Anyone else is shown an interstitial, and onAdClosed or
     * notLoadedYetGoAhead then continue with the stored flag. If the activity is not alive,
     * nothing happens.
     */
    public final void onCardClick(boolean isCard) {
        isCardClick = isCard;
        if (PrefsManager.getInstance().getSubscribed()) {
            refreshCurrentTab(isCard);
        } else {
            if (AppUtils.isActivityAlive(this))
                AdMobManager.getInstance().showInterstitialAd(this, this, AdEvent.CARD_CLICK, true);
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /**
     * Computes the expiry as the purchase time plus the plan's period, using Calendar in the
     * default time zone. The plan counts as active while the expiry is not before now, so an
     * expiry equal to now still counts. Active ids are matched before the retired lists. A time of
     * 0, a null or empty id, or an unknown id returns false.
     */
    public final Boolean isSubscriptionActive(String productId, Long purchaseTime) {
        if (purchaseTime == 0L || productId == null || productId.equals("")) {
            return false;
        }

        Date purchaseDate = new Date(purchaseTime);
        Date today = new Date();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        cal.setTime(purchaseDate);

        if (productId.equals(weeklyProductId)) {
            // Adding one WEEK_OF_MONTH moves the date seven days ahead, the same as one week.
            cal.add(Calendar.WEEK_OF_MONTH, 1);
            Date expiryDate = cal.getTime();
            return !expiryDate.before(today);
        } else if (productId.equals(monthlyProductId)) {
            // Calendar clamps the day: a monthly plan bought on the 31st expires on the last day
            // of the next month when that month is shorter, for example the 30th.
            cal.add(Calendar.MONTH, 1);
            Date expiryDate = cal.getTime();
            // The formatted string is discarded. Only the Date comparison decides the result.
            sdf.format(expiryDate);
            return !expiryDate.before(today);
        } else if (productId.equals(halfYearlyProductId)) {
            // Six months ahead, with the same day clamping as the monthly case.
            cal.add(Calendar.MONTH, 6);
            Date expiryDate = cal.getTime();
            sdf.format(expiryDate);
            return !expiryDate.before(today);
        } else if (productId.equals(yearlyProductId)) {
            // One year ahead. A leap-day purchase expires on the last day of February in the next
            // year.
            cal.add(Calendar.YEAR, 1);
            Date expiryDate = cal.getTime();
            sdf.format(expiryDate);
            return !expiryDate.before(today);
        } else {
            // Retired ids get the same periods as the active plans, checked in weekly, monthly,
            // six-month and yearly order.
            if (isWeeklyProduct(productId)) {
                cal.add(Calendar.WEEK_OF_MONTH, 1);
                Date expiryDate = cal.getTime();
                sdf.format(expiryDate);
                return !expiryDate.before(today);
            } else if (isMonthlyProduct(productId)) {
                cal.add(Calendar.MONTH, 1);
                Date expiryDate = cal.getTime();
                sdf.format(expiryDate);
                return !expiryDate.before(today);
            } else if (isHalfYearlyProduct(productId)) {
                cal.add(Calendar.MONTH, 6);
                Date expiryDate = cal.getTime();
                sdf.format(expiryDate);
                return !expiryDate.before(today);
            } else if (isYearlyProduct(productId)) {
                cal.add(Calendar.YEAR, 1);
                Date expiryDate = cal.getTime();
                sdf.format(expiryDate);
                return !expiryDate.before(today);
            }
        }
        return false;
    }

    /**
     * A linear scan by equals, and an empty list returns false. A null productId never matches,
     * because equals(null) is false.
     */
    public final boolean isWeeklyProduct(String productId) {
        if (weeklyIds == null || weeklyIds.size() == 0) return false;
        for (String weekId : weeklyIds) {
            if (weekId.equals(productId)) return true;
        }
        return false;
    }

    /**
     * Same scan as isWeeklyProduct, over the retired monthly ids.
     */
    public final boolean isMonthlyProduct(String productId) {
        if (monthlyIds == null || monthlyIds.size() == 0) return false;
        for (String monthId : monthlyIds) {
            if (monthId.equals(productId)) return true;
        }
        return false;
    }

    /**
     * Same scan, over the retired six-month ids.
     */
    public final boolean isHalfYearlyProduct(String productId) {
        if (halfYearlyIds == null || halfYearlyIds.size() == 0) return false;
        for (String monthId : halfYearlyIds) {
            if (monthId.equals(productId)) return true;
        }
        return false;
    }

    /**
     * Same scan, over the retired yearly ids.
     */
    public final boolean isYearlyProduct(String productId) {
        if (yearlyIds == null || yearlyIds.size() == 0) return false;
        for (String yearId : yearlyIds) {
            if (yearId.equals(productId)) return true;
        }
        return false;
    }


    /**
     * Acts only after onUserEarnedReward has set rewardEarned. It resets the flag first, so a
     * reward applies once. It then toggles the selected card on the home tab's current list page.
     * Other tabs get no change.
     */
    @Override
    public final void onAdClicked() {
        if (rewardEarned) {
            rewardEarned = false;
            // The tap kind is read only after the flag is reset. Both branches below run the same
            // steps.
            boolean isCard = isCardClick;
            if (bottomNav == null) return;
            // Any open alarm prompt is dismissed before the list changes.
            if (alarmDialog != null) {
                alarmDialog.dismiss();
            }
            bottomNav.getSelectedItemId();
            if (bottomNav.getSelectedItemId() == R.id.navigation_home) {
                // The cast assumes that whenever home is selected, the outer pager's current page
                // is a HomeFragment.
                HomeFragment homeFragment = (HomeFragment) pagerAdapter.currentFragment;
                if (homeFragment == null || homeFragment.pagerAdapter == null) return;
                Fragment fragment = homeFragment.pagerAdapter.currentFragment;
                if (isCard) {
                    if (fragment != null && fragment instanceof CardListFragment) {
                        CardListFragment homeCardFragment = ((CardListFragment) fragment);
                        if (homeCardFragment.cardManager != null && homeCardFragment.dataStore != null) {
                            if (homeCardFragment.selectedItem != null && homeCardFragment.selectedItem.getJsonId() != null) {
                                // Toggle: a card already stored under its json id is deleted,
                                // otherwise the selected item is added.
                                if (homeCardFragment.dataStore.exists(BusinessCardContentProvider.CONTENT_URI, homeCardFragment.selectedItem.getJsonId())) {
                                    homeCardFragment.cardManager.deleteCard(homeCardFragment.selectedItem.getJsonId());
                                } else {
                                    homeCardFragment.cardManager.addCard(homeCardFragment.selectedItem);
                                }
                                // Records when the reward was used, formatted with
                                // AppUtils.dateFormat. apply writes in the background.
                                PrefsManager prefsManager = PrefsManager.getInstance();
                                String rewardTime = AppUtils.dateFormat.format(new Date());
                                ((SharedPreferences.Editor) prefsManager.editor).putString("reward_time", rewardTime);
                                ((SharedPreferences.Editor) prefsManager.editor).apply();
                                // The list is rebuilt from the manager after the change, then the
                                // adapter is notified and refreshList runs.
                                homeCardFragment.cardList.clear();
                                homeCardFragment.cardList.addAll(homeCardFragment.cardManager.getCards());
                                if (homeCardFragment.recyclerAdapter != null)
                                    homeCardFragment.recyclerAdapter.notifyDataSetChanged();
                                homeCardFragment.refreshList();
                            }
                        }
                    }
                } else {
                    if (fragment != null && fragment instanceof CardListFragment) {
                        CardListFragment cardListFragment = ((CardListFragment) fragment);
                        if (cardListFragment.cardManager != null && cardListFragment.dataStore != null) {
                            if (cardListFragment.selectedItem != null && cardListFragment.selectedItem.getJsonId() != null) {
                                // Same toggle as the card branch, with the json id read into a
                                // local variable first.
                                Integer json = cardListFragment.selectedItem.getJsonId();
                                if (cardListFragment.dataStore.exists(BusinessCardContentProvider.CONTENT_URI, json)) {
                                    cardListFragment.cardManager.deleteCard(cardListFragment.selectedItem.getJsonId());
                                } else {
                                    cardListFragment.cardManager.addCard(cardListFragment.selectedItem);
                                }
                                PrefsManager prefsManager = PrefsManager.getInstance();
                                String rewardTime = AppUtils.dateFormat.format(new Date());
                                ((SharedPreferences.Editor) prefsManager.editor).putString("reward_time", rewardTime);
                                ((SharedPreferences.Editor) prefsManager.editor).apply();
                                cardListFragment.cardList.clear();
                                cardListFragment.cardList.addAll(cardListFragment.cardManager.getCards());
                                if (cardListFragment.recyclerAdapter != null)
                                    cardListFragment.recyclerAdapter.notifyDataSetChanged();
                                cardListFragment.refreshList();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The interstitial was not ready, so the tap continues as if the ad had closed.
     */
    @Override
    public final void notLoadedYetGoAhead() {
        refreshCurrentTab(isCardClick);
    }

    @Override
    public final void onAdClosed() {
        // After the interstitial closes, the tap continues with the stored isCardClick.
        refreshCurrentTab(isCardClick);
    }

    /**
     * Only sets the flag. The card change itself happens in onAdClicked.
     */
    @Override
    public final void onUserEarnedReward(final RewardItem rewardItem) {
        rewardItem.getType();
        rewardItem.getAmount();
        rewardEarned = true;
    }

    /**
     * The error object is not shown. Only a non-empty message reaches the user, as a toast, and
     * only while the activity is alive.
     */
    @Override
    public final void onAdFailed(AdError adError, String s) {
        if (adError != null) adError.toString();
        if (AppUtils.isActivityAlive(this) && s != null && s.length() > 0)
            AppUtils.showToast(this, s);
    }

    /**
     * Fills the carousel from a shallow copy of InHouseAdManager's list, so later changes to that
     * list do not reach the adapter. An empty list hides the whole bottom area, and no auto-scroll
     * or indicator is set up.
     */
    public final void setupViewPager() {
        ArrayList cards = InHouseAdManager.getInstance().getAdvertiseList();
        ArrayList copy = new ArrayList<>(cards);
        if (copy.size() > 0) {
            ImageLoader imageLoader = new ImageLoader(this);
            CardPagerAdapter cardPagerAdapter = new CardPagerAdapter();
            cardPagerAdapter.cards = new ArrayList<>();
            cardPagerAdapter.cards.addAll(copy);
            cardPagerAdapter.imageLoader = imageLoader;
            cardPagerAdapter.context = this;
            cardPagerAdapter.analyticsHelper = new TypedHolder(this);
            copy.size();
            viewPager.setAdapter(cardPagerAdapter);
            viewPager.getChildCount();
            try {
                if (!PrefsManager.getInstance().getSubscribed()) {
                    // handler is final and never null, so this branch runs only while reminderTask
                    // is still unset.
                    if (handler == null || reminderTask == null) {
                        reminderTask = new ReminderTask(this, 0);
                        // Schedule the card auto-scroll only once
                        if (reminderScheduled == 0) {
                            handler.postDelayed(reminderTask, 5_000);
                            reminderScheduled = 1;
                        }
                    }
                } else {
                    bottomLayout.setVisibility(View.GONE);
                    bannerImage.setVisibility(View.INVISIBLE);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            // The indicator is bound after the adapter is set so it can read the page count.
            pageIndicator.setViewPager(viewPager);
            pageIndicator.setAnimationType(AnimationType.SCALE);
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showProgressDialog() {
        try {
            if (AppUtils.isActivityAlive(this)) {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(this, R.style.RoundedProgressDialog);
                    progressDialog.setMessage(getString(R.string.loading_ad));
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                } else if (progressDialog.isShowing()) {
                    progressDialog.setMessage(getString(R.string.loading_ad));
                } else if (!progressDialog.isShowing()) {
                    progressDialog.setMessage(getString(R.string.loading_ad));
                    progressDialog.show();
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public final void hideProgressDialog() {
        // The instance is kept after dismiss so showProgressDialog can show it again.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnMoreApp:
                InHouseAdManager.getInstance().showMoreApps(this);
                break;
            case R.id.btnSetting:
                // Index 3 is the setting page, added last in setupPagerAdapter. The navigation
                // selection is set as well so the bar and the pager stay in step.
                if (pagerAdapter == null || nonSwipeablePager == null || bottomNav == null) return;
                nonSwipeablePager.setCurrentItem(3);
                bottomNav.setSelectedItemId(R.id.navigation_setting);
                break;
        }
    }


    @Override
    public final void onBackPressed() {
        // A back press while exit is armed finishes the activity and then ends the process with
        // System.exit.
        if(exitPending){
            super.onBackPressed();
            System.exit(0);
            return;
        }
        // The counter is read before it is incremented, so presses with a stored count of 0, 3, 6
        // and so on try the rating dialog, and the others arm the exit. Example: the first press
        // shows the dialog and stores 1; the second arms exit with a toast and stores 2; a third
        // press inside the delay exits.
        int feedbackcounter = ((SharedPreferences) PrefsManager.getInstance().preferences).getInt("feedback_counter_home", 0);
        PrefsManager prefsManager = PrefsManager.getInstance();
        ((SharedPreferences.Editor) prefsManager.editor).putInt("feedback_counter_home", feedbackcounter + 1);
        ((SharedPreferences.Editor) prefsManager.editor).apply();
        if (feedbackcounter % 3 == 0) {
            // Once feedback has been given, a press on a multiple of three only increments the
            // counter and does nothing else.
            if (!((SharedPreferences) PrefsManager.getInstance().preferences).getBoolean("is_feedback_given", false)) {
                try {
                    if (!AppUtils.isActivityAlive(this)) return;
                    // A one-element array, so the never and submit listeners share the same rating
                    // value.
                    final float[] rating = {0.0f};

                    RatingDialogBuilder ratingBuilder = new RatingDialogBuilder(this);
                    ratingBuilder.icon = ContextCompat.getDrawable(this, R.drawable.app_logo_with_shadow);
                    ratingBuilder.iconRadius = 4f;
                    ratingBuilder.title = getString(R.string.rating_dialog_experience);
                    // Colors are passed as resource ids, not as resolved color ints.
                    ratingBuilder.titleColor = R.color.black;
                    ratingBuilder.notNowButtonText = getString(R.string.rating_dialog_not_now);
                    ratingBuilder.neverButtonText = getString(R.string.rating_dialog_never);
                    ratingBuilder.positiveButtonBackgroundColor = R.color.colorPrimary;
                    ratingBuilder.negativeButtonBackgroundColor = R.color.grey_500;
                    ratingBuilder.negativeButtonTextColor = R.color.black;
                    ratingBuilder.feedbackTitle = getString(R.string.rating_dialog_feedback_title);
                    ratingBuilder.hint = getString(R.string.rating_dialog_hint_text);
                    ratingBuilder.submitButtonText = getString(R.string.rating_dialog_submit);
                    ratingBuilder.cancelButtonText = getString(R.string.rating_dialog_cancel);
                    ratingBuilder.feedbackEditTextBackgroundColor = R.color.colorPurple;
                    ratingBuilder.cancelable = Boolean.TRUE;
                    ratingBuilder.storeLink = "http://play.google.com/store/apps/details?id=" + getPackageName();
                    // Each dialog listener is built with its own numeric code, and the submit
                    // listener also receives the shared rating array.
                    ratingBuilder.positiveClickListener = new TypedHolder(this, 21);
                    ratingBuilder.notNowClickListener = new RatingNotNowListener(23);
                    ratingBuilder.neverClickListener = new RatingNeverListener(rating, 25);
                    ratingBuilder.submitClickListener = new RatingSubmitListener(this, 22, rating, false);
                    ratingBuilder.build().show();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }

        } else {
            exitPending = true;
            if (AppUtils.isActivityAlive(this)) AppUtils.showToast(this, "press back again to exit app !");
            // exitPending is set before this task is posted two seconds later, so a back press
            // inside that window takes the exit branch.
            new Handler().postDelayed(new ReminderTask(this, 1), 2000);
        }

    }

    /**
     * Fragments and titles are appended in the same order, so each title stays at the index of its
     * page. onClick's setCurrentItem(3) relies on the setting page being added fourth.
     */
    public final void setupPagerAdapter(NonSwipeableViewPager viewPager) {

        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), 0);

        HomeFragment homeFragment = new HomeFragment();
        ((ArrayList) pagerAdapter.fragments).add(homeFragment);
        ((ArrayList) pagerAdapter.titles).add("HOME");

        SearchFragment2 searchFragment = new SearchFragment2();
        ((ArrayList) pagerAdapter.fragments).add(searchFragment);
        ((ArrayList) pagerAdapter.titles).add("SEARCH");

        SampleImageListFragment2 myAnimationFragment = new SampleImageListFragment2();
        ((ArrayList) pagerAdapter.fragments).add(myAnimationFragment);
        ((ArrayList) pagerAdapter.titles).add("MY ANIMATION");

        TutorialVideoFragment2 settingFragment = new TutorialVideoFragment2();
        ((ArrayList) pagerAdapter.fragments).add(settingFragment);
        ((ArrayList) pagerAdapter.titles).add("SETTING");

        ((ArrayList) pagerAdapter.fragments).size();
        // The adapter is set only after all four pages are added, so the pager sees the full count
        // when it first binds.
        viewPager.setAdapter(pagerAdapter);

    }

    /**
     * The home child pager's pages are SampleImageListFragments: the page whose card was tapped
     * opens its selected sample once the interstitial is closed or skipped. Tabs other than home and my animation are not refreshed.
     */
    public final void refreshCurrentTab(boolean isCard) {
        // Without a bottom navigation nothing is refreshed.
        if (bottomNav != null) {
            bottomNav.getSelectedItemId();
            switch (bottomNav.getSelectedItemId()) {
                case R.id.navigation_home:
                    HomeFragment homeFragment = (HomeFragment) pagerAdapter.currentFragment;
                    if (homeFragment != null && homeFragment.pagerAdapter != null) {
                        if (isCard) {
                            // The cast throws ClassCastException if the home child pager's current
                            // page is not a SampleImageListFragment. Both branches open the
                            // selected sample the same way.
                            SampleImageListFragment homeCardFragment = (SampleImageListFragment) homeFragment.pagerAdapter.currentFragment;
                            if (homeCardFragment != null) homeCardFragment.openSelectedSample();
                        } else {
                            SampleImageListFragment cardListFragment = (SampleImageListFragment) homeFragment.pagerAdapter.currentFragment;
                            if (cardListFragment != null) cardListFragment.openSelectedSample();
                        }
                    }
                    break;
                case R.id.navigation_my_animation:
                    // The my-animation tab reloads its data instead of opening a sample.
                    SampleImageListFragment2 myAnimationFragment = (SampleImageListFragment2) pagerAdapter.currentFragment;
                    if (myAnimationFragment != null) myAnimationFragment.fetchData();
                    break;
                default:
                    break;
            }
        }
    }
}
