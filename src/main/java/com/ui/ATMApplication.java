/*
 * Sets up process-wide state in two stages. onCreate runs once per process: it copies strings from
 * the native server_config library into FileUtils statics, names the working folders, and starts
 * Firebase Remote Config, the session, preferences, billing and night mode. It also registers the
 * class as its own activity lifecycle listener. That listener runs initComponents whenever a
 * SplashActivity is created, or for the first activity if none has run it yet. initComponents
 * configures ads and consent, fonts, and the stock audio, image and video helpers, and both stages
 * share state mainly through singletons and static fields such as FileUtils.appContext.
 */
package com.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.android.ump.ConsentRequestParameters;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.calnodor.animation.video.maker.R;
import com.ui.activity.SplashActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import piemods.Protect;

import unnamed.ActionHandler2;
import unnamed.AdMobManager;
import unnamed.AdCount;
import unnamed.AdDataHelper;
import unnamed.FullScreenAdCallback;
import unnamed.AdLogger;
import unnamed.AdManager;
import unnamed.AdNetworkHelper;
import unnamed.AppConfig;
import unnamed.AppContextHolder;
import unnamed.AppInit;
import unnamed.AppLogger;
import unnamed.AudioLoadTask;
import unnamed.InterstitialLoadCallback;
import unnamed.BaseApplication;
import unnamed.BillingAction;
import unnamed.BillingManager;
import unnamed.BillingSource;
import unnamed.CollectionUtils;
import unnamed.ConsentFailureListener;
import unnamed.ConsentManager;
import unnamed.ConsentSuccessListener;
import unnamed.ContentResolverHolder;
import unnamed.TypedHolder;
import unnamed.FileUtils;
import unnamed.FontLogger;
import unnamed.FontManager;
import unnamed.ImageLoader;
import unnamed.InHouseAdManager;
import unnamed.InterstitialAdManager;
import unnamed.JsonCallback;
import unnamed.LibraryVersion;
import unnamed.NetworkUtils;
import unnamed.NullCheck;
import unnamed.PreferenceStore;
import unnamed.PrefsManager;
import unnamed.PrefsTask;
import unnamed.ActivationHolder;
import unnamed.ActivityCallbackAdapter;
import unnamed.RemoteConfigManager;
import unnamed.ResolverHolder;
import unnamed.RewardedAdManager;
import unnamed.RewardedLoadHandler;
import unnamed.SessionManager;
import unnamed.StockAudioManager;
import unnamed.StockVideoHelper;
import unnamed.StockVideoManager;
import unnamed.StorageHelper;
import unnamed.SystemInitializer;
import unnamed.TextFormatter;
import unnamed.ThemeManager;
import unnamed.ThemeState;
import unnamed.TrimLimits;
import unnamed.VersionManager;

public class ATMApplication extends BaseApplication implements Application.ActivityLifecycleCallbacks {

    /**
     * These statics hold "All" until onCreate assigns them, so anything that reads them before
     * then sees "All". appName becomes the app name with its whitespace removed.
     */
    public static String appName = "All";
    public static String previewVideoFolder = "All";
    public static String videoCropFolder = "All";
    public static String videoTrimFolder = "All";
    public static String patternFolder = "All";
    public static String tempFolder = "All";
    public static String tempAudioFolder = "All";
    public static String exportedFileFolder = "All";
    public static String templatesFolder = "All";
    public static String tempImagesFolder = "All";
    public static String tempGifImagesFolder = "All";
    public static String templateSampleImageFolder = "All";
    public static String collectionPreviewVideoFolder = "All";
    public static String collectionAnimatedVideoFolder = "All";
    public static String imageUCropFolder = "All";
    public static String tempVideoFolder = "All";
    /**
     * Whether notifications were enabled when onCreate ran. The same value is saved under the
     * "open_notification" preference.
     */
    public boolean notificationEnabled;
    /**
     * Created in initComponents. Its root path becomes FontManager.fontStoragePath.
     */
    public StorageHelper localStorage;
    /**
     * Set after the first initComponents run so that later non-splash activities do not run it
     * again.
     */
    public boolean initialized = false;
    /**
     * The most recently created activity, used as the host for the consent request. It is held
     * weakly so that a destroyed activity can still be collected.
     */
    private WeakReference<Activity> createdActivity;

    static {
        Protect.initDcc();
        // The static initializer loads the native library before any instance exists, so the
        // native getters below can already be called in onCreate.
        System.loadLibrary("server_config");
    }

    /**
     * Each native getter returns a string implemented in the server_config library loaded above.
     */
    public native String getBucketName();

    public native String getImageBucketName();

    public native String getVideoBucketName();

    public native String getBaseUrl();

    public native String getAdvBaseUrl();

    public native String getServiceName();

    public native String getTutorialVideoUrl();

    public native String getFontBucketName();


    @Override
    public final void onCreate() {
        super.onCreate();
        String serviceName = getServiceName();
        String baseUrl = getBaseUrl();
        String bucketName = getBucketName();
        getImageBucketName();
        getVideoBucketName();
        getAdvBaseUrl();
        String tutorialVideoUrl = getTutorialVideoUrl();
        getFontBucketName();
        FileUtils.serviceName = serviceName;
        // TextFormatter.concat reads FileUtils.serviceName here, so the service name must be
        // assigned on the line before.
        FileUtils.baseUrl = TextFormatter.concat(new StringBuilder(), FileUtils.serviceName, baseUrl);
        FileUtils.bucketName = bucketName;
        FileUtils.tutorialVideoUrl = tutorialVideoUrl;
        // Stored first as this Application. Near the end of onCreate it is replaced with the
        // application context.
        AppContextHolder.contextRef = new WeakReference<>(this);
        // The regex \s+ removes every run of whitespace, so a name such as "My Video App" gives
        // "MyVideoApp".
        appName = getString(R.string.app_name).replaceAll("\\s+", "");
        previewVideoFolder = "preview_video";
        templatesFolder = "app_templates";
        // The only folder name built from appName, so it must come after the appName assignment
        // above.
        patternFolder = TextFormatter.concat(new StringBuilder().append(appName), File.separator, "pattern");
        videoCropFolder = "video_crop";
        videoTrimFolder = "video_trim";
        tempAudioFolder = "temp_audio";
        collectionPreviewVideoFolder = "collection_preview_video";
        collectionAnimatedVideoFolder = "collection_animated_video";
        imageUCropFolder = "image_u_crop";
        tempVideoFolder = "temp_video";
        tempImagesFolder = "temp_images";
        tempGifImagesFolder = "temp_gif_images";
        tempFolder = "temp";
        templateSampleImageFolder = "template_sample_image";
        // A name starting with a dot is hidden by convention on Android's Linux file system.
        exportedFileFolder = ".exported_file";
        getApplicationContext();

        // From here on, onActivityCreated, and so initComponents, runs for every activity created,
        // including the first one.
        registerActivityLifecycleCallbacks(this);

        ThemeState themeState = ThemeManager.defaultState;
        int versionCode = LibraryVersion.versionCode;
        VersionManager.getInstance().context = getApplicationContext();
        // The default FirebaseApp must exist before FirebaseRemoteConfig.getInstance is called
        // below.
        FirebaseApp.initializeApp(this);
        //Remote Config
        RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance();
        (remoteConfigManager.remoteConfig = FirebaseRemoteConfig.getInstance()).setDefaultsAsync(R.xml.remote_config_defaults);
        // Twelve hours is 43200 seconds. Fetches inside that interval are served from the cached
        // values instead of the server.
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(12L)).build();
        remoteConfigManager.remoteConfig.setConfigSettingsAsync(settings);
        // The fetch runs asynchronously and onCreate does not wait for it. When the fetch
        // completes, its listener wraps an ActivationHolder built on the same Remote Config
        // instance.
        remoteConfigManager.remoteConfig.fetch().addOnCompleteListener(new ActivityCallbackAdapter(new ActivationHolder(remoteConfigManager.remoteConfig), 16));

        //Session
        SessionManager.init(getApplicationContext());
        // SessionManager.init with the application context must come before startSession.
        SessionManager.startSession();
        //Preference
        PrefsManager prefsManager = PrefsManager.getInstance();
        Context prefsContext = getApplicationContext();
        // The preferences file is named after the package name and opened with mode 0, which is
        // Context.MODE_PRIVATE.
        prefsManager.preferences = prefsContext.getSharedPreferences(prefsContext.getApplicationInfo().packageName, 0);
        ExecutorService service = Executors.newSingleThreadExecutor();
        // PrefsTask runs on its own single thread. shutdown lets that queued task finish but does
        // not wait for it, so onCreate continues at once.
        service.execute(new PrefsTask(14, prefsManager, prefsContext));
        service.shutdown();
        // The editor comes from the preferences opened above. The notification and theme code
        // below writes through this PrefsManager, and initComponents reads from it later.
        prefsManager.editor = ((SharedPreferences) prefsManager.preferences).edit();
        FileUtils.appContext = getApplicationContext();
        getApplicationContext();
        AppLogger.enable();
        //Initiate
        BillingManager billingManager = BillingManager.getInstance();
        Context billingContext = getApplicationContext();
        billingManager.context = billingContext;
        // When canInitialize returns false, all billing set-up below is skipped and these string
        // and list fields stay unassigned here.
        if (BillingManager.canInitialize(billingContext)) {
            billingContext.getString(R.string.PaymentKey);
            billingManager.pleaseWaitMessage = billingContext.getString(R.string.please_wait);
            billingManager.appName = billingContext.getString(R.string.app_name);
            billingManager.inAppType = billingContext.getString(R.string.INAPP);
            billingManager.subsType = billingContext.getString(R.string.SUBS);
            billingManager.bothType = billingContext.getString(R.string.BOTH);
            billingManager.purchaseType = billingContext.getString(R.string.QUERY_INVENTORY_APPLICATION_PURCHASE_TYPE);
            billingManager.restoreTryAgainMessage = billingContext.getString(R.string.purchase_restore_try_again);
            billingManager.pendingDialogTitle = billingContext.getString(R.string.pending_dialog_title);
            billingManager.pendingDialogMessage = billingContext.getString(R.string.pending_dialog_msg);
            // Fresh lists from CollectionUtils.newList replace any earlier product and purchase
            // lists before the queries below fill them.
            billingManager.inAppProductList = CollectionUtils.newList();
            billingManager.subsProductList = CollectionUtils.newList();
            billingManager.purchaseList = CollectionUtils.newList();
            billingManager.adFreePurchaseId = billingContext.getString(R.string.ACTIVE_PURCHASE_ID_AD_FREE);
            billingManager.weeklyPurchaseId = billingContext.getString(R.string.ACTIVE_WEEKLY_PURCHASE_ID);
            billingManager.monthlyPurchaseId = billingContext.getString(R.string.ACTIVE_MONTHLY_PURCHASE_ID);
            billingManager.sixMonthlyPurchaseId = billingContext.getString(R.string.ACTIVE_SIX_MONTHLY_PURCHASE_ID);
            billingManager.twelveMonthlyPurchaseId = billingContext.getString(R.string.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID);
            // Each inactive id list is cleared and then refilled from its string array resource. A
            // missing array throws NotFoundException, which is printed and leaves that list empty,
            // and the next list is still processed.
            ArrayList weeklyIds = billingManager.inactiveWeeklyIds;
            weeklyIds.clear();
            try {
                weeklyIds.addAll(Arrays.asList(billingContext.getResources()
                        .getStringArray(R.array.SUBS_INACTIVE_WEEKLY_PURCHASE_IDS)));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            ArrayList monthlyIds = billingManager.inactiveMonthlyIds;
            monthlyIds.clear();
            try {
                monthlyIds.addAll(Arrays.asList(billingContext.getResources()
                        .getStringArray(R.array.SUBS_INACTIVE_MONTHLY_PURCHASE_IDS)));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            ArrayList sixMonthlyIds = billingManager.inactiveSixMonthlyIds;
            sixMonthlyIds.clear();
            try {
                sixMonthlyIds.addAll(Arrays.asList(billingContext.getResources()
                        .getStringArray(R.array.SUBS_SIX_MONTHS_INACTIVE_IDS_LIST)));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            ArrayList twelveMonthlyIds = billingManager.inactiveTwelveMonthlyIds;
            twelveMonthlyIds.clear();
            try {
                twelveMonthlyIds.addAll(Arrays.asList(billingContext.getResources()
                        .getStringArray(R.array.SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST)));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            // The purchaseType resource decides which catalogues are queried. If it equals
            // inAppType, only in-app products are queried; if it equals subsType, only
            // subscriptions. Otherwise isBothPurchaseType decides whether both run, and when
            // nothing matches neither query runs.
            if (billingManager.purchaseType.equals(billingManager.inAppType)) {
                billingManager.queryInAppProducts();
            } else if (billingManager.purchaseType.equals(billingManager.subsType)) {
                billingManager.querySubscriptions();
            } else if (billingManager.isBothPurchaseType()) {
                billingManager.queryInAppProducts();
                billingManager.querySubscriptions();
            }
            BillingSource source = BillingSource.INITIAL_SYNC;
            // The inventory sync is marked as the initial one and starts after the product queries
            // have been issued.
            billingManager.startSync(false, BillingAction.QUERY_INVENTORY, source);
        }

        Context context = getApplicationContext();
        NotificationManagerCompat notify = NotificationManagerCompat.from(context);
        // Reads, at launch time, whether the system currently allows notifications for this app.
        notificationEnabled = notify.areNotificationsEnabled();

        PrefsManager notificationPrefs = PrefsManager.getInstance();
        // This value is saved under "open_notification"; apply writes it to disk in the background
        // without blocking onCreate.
        boolean openNotification = notificationEnabled;
        ((SharedPreferences.Editor) notificationPrefs.editor).putBoolean("open_notification", openNotification);
        ((SharedPreferences.Editor) notificationPrefs.editor).apply();

        //Theme mode
        if (PrefsManager.getInstance() != null) {
            // A missing "set_theme" key counts as true. A fresh install therefore passes 2 to
            // applyNightMode, and only a stored false passes 1.
            if (((SharedPreferences) PrefsManager.getInstance().preferences).getBoolean("set_theme", true)) {
                ThemeManager.applyNightMode(2);
            } else {
                ThemeManager.applyNightMode(1);
            }
        }
        Context context2 = getApplicationContext();
        // Replaces the reference to this Application set at the start of onCreate.
        AppContextHolder.contextRef = new WeakReference<>(context2);
        // AppInit.initialize is called again with other contexts for several components in
        // initComponents.
        AppInit.initialize(this);
    }


    /**
     * Configures the ad, consent, font and stock media components. onActivityCreated may call it
     * more than once, so callback fields are created only while still null and the test id list is
     * deduplicated before it is filled.
     */
    public final void initComponents() {
        final AppConfig config = new AppConfig();
        config.listToBeDisplayed = new ArrayList<>();
        config.categoryStructureList = new ArrayList<>();
        config.stickerCategoryId = 0;
        config.context = this;
        getContentResolver();
        ResolverHolder resolverHolder = new ResolverHolder();
        resolverHolder.contentResolver = getContentResolver();
        config.resolverHolder = resolverHolder;
        ContentResolverHolder contentResolverHolder = new ContentResolverHolder();
        contentResolverHolder.contentResolver = getContentResolver();
        config.contentResolverHolder = contentResolverHolder;
        config.imageLoader = new ImageLoader(this);
        // This and the later category ids are parsed with Integer.parseInt, which throws
        // NumberFormatException for a non-integer resource and stops initComponents at that point.
        config.stickerCategoryId = Integer.parseInt(getString(R.string.sticker_sub_cat_id));
        config.analyticsHelper = new TypedHolder(1, false);
        config.initialize(1);

        AdMobManager adMobConfigManager = AdMobManager.getInstance();
        Context context = getApplicationContext();
        AppLogger.log("pF", "initObAdMobConfigManager: ");
        adMobConfigManager.context = context;
        adMobConfigManager.rewardedAdLoadFailedMessage = context.getString(R.string.obadmob_rewarded_ad_failt_to_load);
        adMobConfigManager.rewardedAdShowFailedMessage = context.getString(R.string.obadmob_rewarded_ad_failt_to_show);
        String[] testDeviceIds = context.getResources().getStringArray(R.array.obadmob_test_device_ids_array);
        // Any copies already in the list are removed first, so each id appears once.
        adMobConfigManager.testDeviceIds.removeAll(Arrays.asList(testDeviceIds));
        adMobConfigManager.testDeviceIds.addAll(Arrays.asList(testDeviceIds));
        adMobConfigManager.initMobileSdk(context);
        // onActivityCreated assigns createdActivity just before this method runs, so it normally
        // holds that activity. A cleared reference gives null, and the consent request below then
        // only writes a log line.
        Activity activity = createdActivity != null ? createdActivity.get() : null;
        AppLogger.log("pF", "requestUMPConsentForm:  --> ");
        if (!NullCheck.isValid(adMobConfigManager.context)) {
            AppLogger.log("pF", "requestUMPConsentForm: context getting null --> ");
        } else if (!NullCheck.isValid(activity)) {
            AppLogger.log("pF", "requestUMPConsentForm: activity getting null --> ");
        } else {
            // The checks below repeat the outer ones on local copies. The consent info update is
            // requested only when both pass.
            ConsentManager consentManager = ConsentManager.getInstance(adMobConfigManager.context);
            Context consentContext = adMobConfigManager.context;
            TypedHolder consentCallback = new TypedHolder(adMobConfigManager, 22);
            AppLogger.log("GoogleMobileAdsConsentM", " ** requestConsentForm:  --> ");
            if (!NullCheck.isValid(activity)) {
                AppLogger.log("GoogleMobileAdsConsentM", "requestConsentForm: activity getting null --> ");
            } else if (!NullCheck.isValid(consentContext)) {
                AppLogger.log("GoogleMobileAdsConsentM", "requestConsentForm: context getting null --> ");
            } else {
                ConsentRequestParameters parameters = ConsentManager.buildRequestParameters(consentContext);
                ConsentSuccessListener successListener = new ConsentSuccessListener(consentCallback);
                ConsentFailureListener failureListener = new ConsentFailureListener(consentCallback);
                // Both listeners wrap the same TypedHolder built around adMobConfigManager, so
                // success and failure are reported to one object.
                consentManager.consentInformation.requestConsentInfoUpdate(activity, parameters, successListener, failureListener);
            }
        }


        AdMobManager adManager = AdMobManager.getInstance();
        // The string from R.string.ob_ads_name is stored further down as InHouseAdManager.appName.
        String applovin_sdk_key = getString(R.string.ob_ads_name);
        AppLogger.log("pF", " initInHouseAdLibrary_P1 : ");
        // In-house ad set-up runs only if the context assigned to the ad manager above passes
        // NullCheck.isValid.
        if (NullCheck.isValid(adManager.context)) {
            InHouseAdManager inHouseAdManager = InHouseAdManager.getInstance();
            Context adContext = adManager.context;
            inHouseAdManager.context = adContext;
            PreferenceStore adPrefs = PreferenceStore.getInstance();
            // The ad preferences file name joins two string resources with a dot, and its editor
            // is taken at once.
            adPrefs.editor = (adPrefs.preferences = adContext.getSharedPreferences(adContext.getString(R.string.app_content_provider) + "."
                    + adContext.getString(R.string.ob_ads_content_provider), 0)).edit();
            AppInit.initialize(adContext);
            FileUtils.appContext = adContext;
            inHouseAdManager.dataHelper = new AdDataHelper(adContext);
            inHouseAdManager.networkHelper = new AdNetworkHelper(adContext);
            new Gson();
            InHouseAdManager adsConfig = InHouseAdManager.getInstance();
            // adv_cat_id is parsed to an int, kept on the manager and saved under the "app_id"
            // preference key before refreshAds runs.
            int advCategoryId = adsConfig.advCategoryId = Integer.parseInt(adManager.context.getString(R.string.adv_cat_id));
            PreferenceStore adsPrefs = PreferenceStore.getInstance();
            AdLogger.enable();
            adsPrefs.editor.putInt("app_id", advCategoryId);
            adsPrefs.editor.apply();
            adsConfig.refreshAds();
            InHouseAdManager.getInstance().fontResId = R.font.coopbl;
            InHouseAdManager.getInstance().appName = applovin_sdk_key;
            InHouseAdManager.getInstance().debugEnabled = false;
        }

        String privacyPolicyUrl = TrimLimits.privacyPolicyUrl;
        AppLogger.log("pF", " setForceEnableConsentForm : ");
        // The consent and test flags are fixed here. Because testAdEnabled becomes false, the
        // banner and rewarded set-ups below, which read it from this same adManager, pick the
        // production ad unit strings.
        adManager.forceEnableConsentForm = false;
        AppLogger.log("pF", " setConsentTestID : ");
        adManager.consentTestDeviceId = "38EA4C9AB3E42BBDB1E4F84C81E3535D";
        AppLogger.log("pF", " setPrivacyPolicyLink : ");
        AppLogger.log("pF", " setTestAdEnable TestIdsUsed: false");
        adManager.testAdEnabled = false;
        // The ad-free status comes from PrefsManager, whose preferences onCreate opened.
        boolean adFree = PrefsManager.getInstance().isAdFree();
        AppLogger.log("pF", " setPurchaseAdFree : ");
        adManager.purchaseAdFree = adFree;
        adManager.adFreeFlag = false;

        AppLogger.log("pF", " initBannerAdHandler : ");
        AppLogger.log("pF", " getObAdMobBannerAdHandler : '");
        // The banner handler is created only once and is kept on later calls.
        if (adManager.bannerHandler == null) {
            adManager.bannerHandler = new AdManager();
        }
        if (NullCheck.isValid(adManager.context)) {
            AppLogger.log("pF", " isTestAdEnable : ");
            if (adManager.testAdEnabled) {
                adManager.bannerAdUnitId = adManager.context.getString(R.string.test_banner_ad1);
                adManager.context.getString(R.string.test_banner_ad2_exit_dialog);
            } else {
                // With test ads off, bannerAdUnitId takes the banner_ad1 resource.
                adManager.bannerAdUnitId = adManager.context.getString(R.string.banner_ad1);
                adManager.context.getString(R.string.banner_ad2_exit_dialog);
            }
        }

        // With FOUR, fall-through sets up the ad-4, card-click and save callbacks, and TWO then
        // breaks out of the switch. The inside-editor pair after the switch follows, giving four
        // ad slots in all. ONE sets up only the inside-editor slot. An unlisted value breaks out
        // of the labeled block and sets up none.
        AdCount adCount = AdCount.FOUR;
        AppLogger.log("pF", " initInterstitialHandler : ");
        initInterstitial:
        {
            if (NullCheck.isValid(adManager.context)) {
                InterstitialAdManager interstitialAdHandler = adManager.getInterstitialHandler();
                Context interstitialContext = adManager.context;
                AppLogger.log("xF", " initInterstitialAdHandler : ");
                interstitialAdHandler.context = interstitialContext;
                AdMobManager testConfig = AdMobManager.getInstance();
                AppLogger.log("pF", " isTestAdEnable : ");
                // The test flag is read again through AdMobManager.getInstance rather than through
                // the local adManager.
                if (testConfig.testAdEnabled) {
                    AppLogger.log("xF", " initInterstitialAdHandler : isTestAdEnable TRUE");
                    interstitialAdHandler.cardClickAdUnitId = interstitialContext.getString(R.string.test_interstitial_ad1_card_click);
                    interstitialAdHandler.insideEditorAdUnitId = interstitialContext.getString(R.string.test_interstitial_ad3_inside_editor);
                    interstitialAdHandler.saveAdUnitId = interstitialContext.getString(R.string.test_interstitial_ad2_save);
                    interstitialAdHandler.interstitial4AdUnitId = interstitialContext.getString(R.string.test_interstitial_ad4);
                    interstitialAdHandler.interstitial5AdUnitId = interstitialContext.getString(R.string.test_interstitial_ad5);
                } else {
                    AppLogger.log("xF", " initInterstitialAdHandler : isTestAdEnable FALSE");
                    interstitialAdHandler.cardClickAdUnitId = interstitialContext.getString(R.string.interstitial_ad1_card_click);
                    interstitialAdHandler.saveAdUnitId = interstitialContext.getString(R.string.interstitial_ad2_save);
                    interstitialAdHandler.insideEditorAdUnitId = interstitialContext.getString(R.string.interstitial_ad3_inside_editor);
                    interstitialAdHandler.interstitial4AdUnitId = interstitialContext.getString(R.string.interstitial_ad4);
                    interstitialAdHandler.interstitial5AdUnitId = interstitialContext.getString(R.string.interstitial_ad5);
                }
                // When the app is ad-free, only a log line is written. prepare is not called and
                // no callbacks are created.
                if (AdMobManager.getInstance().isAppAdFree()) {
                    AppLogger.log("xF", " initInterstitialAdHandler : APP is FREE !!");
                } else {
                    interstitialAdHandler.prepare();
                    // Each case falls through to also set up the handlers of the lower counts.
                    switch (adCount) {
                        case FIVE:
                            AppLogger.log("xF", "[--initInterstitialAdd--]: 5");
                            if (interstitialAdHandler.interstitial5Callback == null) {
                                interstitialAdHandler.interstitial5Callback = new FullScreenAdCallback(interstitialAdHandler, 0);
                            }
                            if (interstitialAdHandler.interstitial5AdListener == null) {
                                interstitialAdHandler.interstitial5AdListener = new InterstitialLoadCallback(interstitialAdHandler, 1);
                            }
                        case FOUR:
                            AppLogger.log("xF", "[--initInterstitialAdd--]: 4");
                            if (interstitialAdHandler.interstitial4Callback == null) {
                                interstitialAdHandler.interstitial4Callback = new FullScreenAdCallback(interstitialAdHandler, 1);
                            }
                            if (interstitialAdHandler.interstitial4AdListener == null) {
                                interstitialAdHandler.interstitial4AdListener = new InterstitialLoadCallback(interstitialAdHandler, 2);
                            }
                        case THREE:
                            AppLogger.log("xF", "[--initInterstitialAdd--]: 3");
                            if (interstitialAdHandler.cardClickCallback == null) {
                                interstitialAdHandler.cardClickCallback = new FullScreenAdCallback(interstitialAdHandler, 4);
                            }
                            if (interstitialAdHandler.cardClickAdListener == null) {
                                interstitialAdHandler.cardClickAdListener = new InterstitialLoadCallback(interstitialAdHandler, 0);
                            }
                        case TWO:
                            AppLogger.log("xF", "[--initInterstitialAdd--]:  2 ");
                            if (interstitialAdHandler.saveCallback == null) {
                                interstitialAdHandler.saveCallback = new FullScreenAdCallback(interstitialAdHandler, 2);
                            }
                            if (interstitialAdHandler.saveAdListener == null) {
                                interstitialAdHandler.saveAdListener = new InterstitialLoadCallback(interstitialAdHandler, 3);
                            }
                            break;
                        case ONE:
                            break;
                        default:
                            break initInterstitial;
                    }
                    // Reached after TWO or ONE leaves the switch, so every interstitial set-up
                    // that gets past the default case ends with the inside-editor callback pair.
                    AppLogger.log("xF", " initInterstitialAdHandler : 1");
                    if (interstitialAdHandler.insideEditorCallback == null) {
                        interstitialAdHandler.insideEditorCallback = new FullScreenAdCallback(interstitialAdHandler, 3);
                    }
                    if (interstitialAdHandler.insideEditorAdListener == null) {
                        interstitialAdHandler.insideEditorAdListener = new InterstitialLoadCallback(interstitialAdHandler, 4);
                    }
                }
            }
        }

        AppLogger.log("pF", " initRewardedHandler : ");
        if (NullCheck.isValid(adManager.context)) {
            AppLogger.log("pF", " isTestAdEnable : ");
            if (adManager.testAdEnabled) {
                adManager.rewardedAdUnitId = adManager.context.getString(R.string.test_rewarded_video_ad1);
            } else {
                adManager.rewardedAdUnitId = adManager.context.getString(R.string.rewarded_video_ad1);
            }
            // The handler receives the unit id chosen just above. Its three callbacks are created
            // only while still null, so repeated calls keep the existing ones.
            RewardedAdManager rewardedAdHandler = adManager.getRewardedHandler();
            Context rewardedContext = adManager.context;
            String rewardedAdUnitId = adManager.rewardedAdUnitId;
            AppLogger.log("EF", "initializeRewardedHandler: ");
            rewardedAdHandler.context = rewardedContext;
            rewardedAdHandler.adUnitId = rewardedAdUnitId;
            if (rewardedAdHandler.adConfig == null) {
                rewardedAdHandler.adConfig = new FullScreenAdCallback(rewardedAdHandler, 5);
            }
            if (rewardedAdHandler.loadCallback == null) {
                rewardedAdHandler.loadCallback = new RewardedLoadHandler(rewardedAdHandler);
            }
            if (rewardedAdHandler.rewardedAdCallback == null) {
                rewardedAdHandler.rewardedAdCallback = new AppInit(rewardedAdHandler, 24);
            }
        }
        // Cleared after the rewarded step whether or not the context check passed.
        adManager.pendingAdRequest = false;


        FontManager fontManager = FontManager.getInstance();
        FontLogger.enable();
        fontManager.context = this;
        PreferenceStore fontPrefs = PreferenceStore.getSecondaryInstance();
        // The secondary PreferenceStore opens the file named by ob_font_content_provider before
        // fontManager.init and loadDefaults run.
        fontPrefs.editor = (fontPrefs.preferences = getSharedPreferences(getString(R.string.ob_font_content_provider), 0)).edit();
        fontManager.init(this);
        fontManager.loadDefaults();
        AppInit.initialize(this);
        FileUtils.appContext = this;
        AppLogger.enable();
        fontManager.storageHelper = new StorageHelper(this);
        // fontStoragePath first becomes the helper's root plus "/fonts", and fontDownloadPath is
        // derived from that value here.
        FontManager.fontStoragePath = fontManager.storageHelper.getRootPath() + "/fonts";
        FontManager.fontDownloadPath = TextFormatter.concat(new StringBuilder(), FontManager.fontStoragePath, "/17122018");

        String jsonData = PreferenceStore.getSecondaryInstance().getFontListJson();
        // The main font list is fetched only with a network connection and no stored list. Null
        // and empty both count as no list.
        if (NetworkUtils.isNetworkAvailable(fontManager.context) && (jsonData == null || jsonData.isEmpty())) {
            FontLogger.enable();
            FileUtils.loadJson(fontManager.context, "ob_font_json.json", new JsonCallback(7));
        }
        FontLogger.enable();
        // The hidden-font list is fetched on every run that has a network connection, whether or
        // not a list is stored.
        if (NetworkUtils.isNetworkAvailable(fontManager.context)) {
            FileUtils.loadJson(fontManager.context, "ob_font_hide_json.json", new JsonCallback(8));
        }

        // A second StorageHelper supplies the root path that next overwrites fontStoragePath.
        // fontDownloadPath keeps the "/fonts" based value set above.
        this.localStorage = new StorageHelper(this);
        FontManager fontConfig = FontManager.getInstance();
        String storagePath = localStorage.getRootPath();
        FontManager.fontStoragePath = storagePath;
        fontConfig.serverUrl = TrimLimits.serverUrl;
        fontConfig.advServerUrl = TrimLimits.advServerUrl;
        fontConfig.bucketUrl = TrimLimits.bucketUrl;
        fontConfig.fontBucketUrl = TrimLimits.fontBucketUrl;
        fontConfig.headerCategoryId = Integer.parseInt(getString(R.string.font_sub_cat_id));
        fontConfig.isDarkTheme = Boolean.FALSE;
        // -1 as an ARGB int is 0xFFFFFFFF, which is opaque white.
        fontConfig.toolbarColor = -1;
        fontConfig.backIconRes = R.drawable.ic_back_skyblue;
        fontConfig.isPremiumUser = PrefsManager.getInstance().isPremiumUser();
        fontConfig.titleRes = R.string.font;
        // fontOnly and addMoreFontsEnabled both receive the same Boolean.TRUE.
        Boolean enabled = fontConfig.fontOnly = Boolean.TRUE;
        fontConfig.admobHeaderFont = false;
        fontConfig.internalDownloadingFont = false;
        fontConfig.addMoreFontsEnabled = enabled;
        fontConfig.contentUrl = TrimLimits.contentUrl;
        fontConfig.appId = VersionManager.getInstance().getAppId();
        fontConfig.imageBucketUrl = TrimLimits.imageBucketUrl;
        fontConfig.videoBucketUrl = TrimLimits.videoBucketUrl;
        fontConfig.hiddenAdmob = false;
        // applyConfig comes last, after every field above has been set.
        fontConfig.applyConfig();

        ArrayList<String> deviceIdList = new ArrayList<>();
        deviceIdList.add("330F1D2FF2A7FEC328955DC15FAFB911");
        deviceIdList.add("330F1D2F2012212152955DC15FAFB911");
        deviceIdList.add("330F1D2F20122121529544454FGFGF51");
        StockAudioManager stockAudioManager = StockAudioManager.getInstance();
        Context audioContext = getApplicationContext();
        stockAudioManager.context = audioContext;
        AppLogger.enable();
        AppInit.initialize(audioContext);
        FileUtils.appContext = audioContext;
        audioContext.getString(R.string.app_name).replaceAll("\\s+", "").concat("Tools");
        Executor executor = Executors.newSingleThreadExecutor();
        // AudioLoadTask runs on a new single-thread executor and also receives that executor. The
        // settings below are written on this thread without waiting for the task.
        executor.execute(new AudioLoadTask(stockAudioManager, 6, audioContext, executor));
        final StockAudioManager stockAudioManagerSettings = StockAudioManager.getInstance();
        // ContextCompat.getColor resolves the colour resource on every API level.
        stockAudioManagerSettings.toolbarTitleColor = ContextCompat.getColor(getApplicationContext(), R.color.obaudiopicker_color_toolbar_title);
        stockAudioManagerSettings.backArrowRes = R.drawable.ic_back_skyblue;
        stockAudioManagerSettings.toolbarTitleRes = R.string.obaudiopicker_toolbar_title;
        stockAudioManagerSettings.serverUrl = TrimLimits.audioServerUrl;
        stockAudioManagerSettings.bucketUrl = TrimLimits.audioBucketUrl;
        stockAudioManagerSettings.encoderKey = "";
        stockAudioManagerSettings.musicSubCategoryId = Integer.parseInt(getString(R.string.music_sub_cat_id));
        stockAudioManagerSettings.soundSubCategoryId = Integer.parseInt(getString(R.string.sound_sub_cat_id));

        SystemInitializer systemInitializer = SystemInitializer.getInstance();
        Context stockContext = getApplicationContext();
        SystemInitializer.init(stockContext);
        // The stock image library's preferences (its tag gate's reward count and time) are read
        // through ActionHandler2's fallback instance: package name plus ".obstockimage".
        ActionHandler2 imagePrefs = ActionHandler2.getFallbackInstance();
        imagePrefs.extra = ((SharedPreferences) (imagePrefs.data = stockContext.getSharedPreferences(stockContext.getApplicationInfo().packageName
                + ".obstockimage", 0))).edit();
        // Stock video preferences live in a file named after the package plus ".obstockvideo",
        // held by the tertiary PreferenceStore.
        StockVideoManager stockVideoManager = StockVideoManager.getInstance();
        Context videoContext = getApplicationContext();
        StockVideoHelper.init(videoContext);
        PreferenceStore videoPrefs = PreferenceStore.getTertiaryInstance();
        videoPrefs.editor = (videoPrefs.preferences = videoContext.getSharedPreferences(videoContext.getApplicationInfo().packageName
                + ".obstockvideo", 0)).edit();
        AppInit.initialize(videoContext);
        // FileUtils.appContext is assigned several times in onCreate and in this method. After
        // initComponents it holds the application context assigned here.
        FileUtils.appContext = videoContext;
    }

    @Override
    public final void onActivityCreated(@NonNull final Activity activity, final Bundle savedInstanceState) {
        // Stored before initComponents runs so that the consent request can use this activity as
        // its host.
        createdActivity = new WeakReference<>(activity);
        // A SplashActivity runs initComponents every time it is created. Any other activity runs
        // it only while initialized is still false, so without a splash screen the first activity
        // of the process triggers it once.
        if (activity instanceof SplashActivity) {
            initComponents();
            initialized = true;
        } else if (!initialized) {
            initComponents();
            initialized = true;
        }
    }


    /**
     * The remaining lifecycle callbacks are required by Application.ActivityLifecycleCallbacks and
     * have empty bodies.
     */
    @Override
    public final void onActivityStarted(@NonNull final Activity activity) {
    }

    @Override
    public final void onActivityResumed(@NonNull final Activity activity) {
    }

    @Override
    public final void onActivityPaused(@NonNull final Activity activity) {
    }

    @Override
    public final void onActivityStopped(@NonNull final Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull final Activity activity, @NonNull final Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(@NonNull final Activity activity) {
    }
}
