/*
 * Every load or show path checks the network first and then consent through canRequestAds, and
 * banner, native and rewarded ads also check isPurchaseAdFree. When a check fails, the path hides
 * the views or notifies the listener instead. One ad request is built lazily and cached. Handlers
 * are created on first use and kept on the shared instance. Interstitial calls store their
 * activity, listener and event on that single handler, and the timer methods pause, resume or
 * cancel its current timer. The context field must be set before getAdRequest, canRequestAds or
 * getNativeAdHandler run, since they pass it on.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Singleton that manages Google Mobile Ads (AdMob) in the app: banner, native, interstitial and
 * rewarded ads are handled through dedicated handlers. Ads are only requested when consent allows
 * it and the user has not purchased the ad-free version.
 */
public final class AdMobManager
{
	/** The singleton instance. */
	public static AdMobManager instance;
	/**
	 * Passed to the request configuration in getAdRequest, but only if filled in before the cached
	 * request is first built.
	 */
	public final ArrayList testDeviceIds = new ArrayList();

	/**
	 * Whether the Mobile Ads SDK initialization has been started.
	 */
	public final AtomicBoolean initStarted = new AtomicBoolean(false);

	////////////////////////////////////////////////////////////////////////
	//////////////////////////// AdMob Props ///////////////////////////////
	///////////////////////////////////////////////////////////////////////
	public String adAppKey = "";
	public String adNetworkName = "";
	public String adLabel = "";
	public boolean debugMode = false;
	public String bannerAdUnitId;
	public String nativeAdUnitId;
	public String rewardedAdUnitId;
	/**
	 * With a limit of 1, getAdvertiseList tops the list up only while it is empty.
	 */
	public final int advertiseLimit = 1;
	/**
	 * Read by isPurchaseAdFree, which is the check the banner, native and rewarded paths use;
	 * adFreeFlag alone does not stop those paths.
	 */
	public boolean purchaseAdFree = false;
	public boolean adsEnabled = true;
	public boolean autoRefresh = false;
	public boolean showAdsOnStart = true;
	/** Toasts shown when the rewarded ad fails to load or to show. */
	public String rewardedAdLoadFailedMessage = "";
	public String rewardedAdShowFailedMessage = "";
	/** Consent form forced in the EEA for the consent test device (debug only). */
	public boolean forceEnableConsentForm = false;
	public String consentTestDeviceId = "";
	/** When true the test unit ids are taken instead of the real ones. */
	public boolean testAdEnabled = false;
	/** The app itself is set up to show no ads. */
	public boolean adFreeFlag = false;
	public boolean pendingAdRequest = false;

	/** True when the user bought the ad-free version or the app is set up without ads. */
	public boolean isAppAdFree() {
		return this.purchaseAdFree || this.adFreeFlag;
	}
	/**
	 * Only ever appended to here; entries from InHouseAdManager pile up and are never removed by
	 * this class.
	 */
	public final ArrayList advertiseList = new ArrayList();
	/**
	 * Each handler is created on first use (the banner one inside loadAdaptiveBannerAd) and then
	 * reused for the life of the instance.
	 */
	public NativeAdManager nativeHandler;
	public AdManager bannerHandler;
	public RewardedAdManager rewardedHandler;
	public InterstitialAdManager interstitialHandler;

	/** The shared AdRequest instance. */
	public AdRequest adRequest;

	public Context context;

	/**
	 * Is Purchase ad free boolean.
	 *
	 * @return the boolean
	 */
	public boolean isPurchaseAdFree() {
		Logger4.i("pF", " isPurchaseAdFree : ");
		return this.purchaseAdFree;
	}

	/**
	 * Creates the manager with empty ad unit ids.
	 */
	public AdMobManager() {
		this.bannerAdUnitId = "";
		this.nativeAdUnitId = "";
		this.rewardedAdUnitId = "";
	}

	/**
	 * Gets the singleton instance.
	 *
	 * @return the instance
	 */
	public static AdMobManager getInstance() {
		// Created on the first call and reused afterwards; there is no locking around the null
		// check.
		if (instance == null) {
			instance = new AdMobManager();
		}
		return instance;
	}

	/**
	 * Gets ad request instance.
	 *
	 * @return the ad request instance
	 */
	public AdRequest getAdRequest() {
		// SDK initialization is started here only when online; initMobileSdk itself makes sure it
		// starts at most once.
		if (!this.initStarted.get() && NetworkUtil.isAvailable(this.context)) {
			Logger4.i("pF", "getAdRequestInstance: Init Admob --> ");
			this.initMobileSdk(this.context);
		}
		// The request is built once and cached, so test device ids or configuration changed later
		// never reach it.
		if (adRequest == null) {
			Logger4.i("pF", "initAdRequest: ");
			final Bundle extras = new Bundle();
			final AdRequest.Builder builder = new AdRequest.Builder();
			RequestConfiguration.Builder configurationBuilder = new RequestConfiguration.Builder();
			if (this.testDeviceIds != null && testDeviceIds.size() > 0) {
				configurationBuilder.setTestDeviceIds(this.testDeviceIds);
			}
			RequestConfiguration configuration = configurationBuilder.build();
			// The configuration is applied globally before building, so the test device check
			// below sees the ids.
			MobileAds.setRequestConfiguration(configuration);
			// This first build only feeds the isTestDevice log; the stored request is built again
			// from the same builder with an empty extras bundle registered for the AdMob adapter.
			AdRequest adRequest = builder.build();
			boolean testDevice = adRequest.isTestDevice(context);
			Logger4.i("pF", " -*-*-*-*-*-*-*-*-*-*-*-*-*- initAdRequest isTestDevice == " + testDevice + " -*-*-*-*-*-*-*-*-*-*-*-*-*- ");
			this.adRequest = builder.addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
		}
		return this.adRequest;
	}

	public boolean canRequestAds() {
		Logger4.i("pF", "canRequestAds: --> ");
		// Offline always gives false without consulting consent; online the answer comes from the
		// consent manager's consent information.
		if (NetworkUtil.isAvailable(context)) {
			ConsentManager consentMobileManager = ConsentManager.getInstance(context);
			Logger4.i("GoogleMobileAdsConsentM", " ** canRequestAds:  --> ");
			return consentMobileManager.consentInformation.canRequestAds();
		} else {
			return false;
		}
	}

	/**
	 * Gets advertise.
	 *
	 * @return the advertise
	 */
	public ArrayList getAdvertiseList() {
		Logger4.i("pF", " getAdvertise : ");
		if (this.advertiseList == null) {
			return null;
		}
		// A single top-up appends everything InHouseAdManager returns, so the list can end up longer
		// than the limit.
		if (this.advertiseList.size() < this.advertiseLimit) {
			// Example: an empty list and three in-house entries give a list three long; once the
			// list is non-empty it is never refilled here.
			final ArrayList moreApps = InHouseAdManager.getInstance().getAdvertiseList();
			if (!moreApps.isEmpty()) {
				this.advertiseList.addAll(moreApps);
			}
		}
		return this.advertiseList;
	}

	/**
	 * Show interstitial ad.
	 *
	 * @param activity                            the activity
	 * @param listener                            the listener
	 * @param adEvent                             the ad event
	 * @param isRequiredNewInterstitial the is required new interstitial
	 */
	public void showInterstitialAd(final Activity activity, final AdListener2 listener, final AdEvent adEvent, final boolean isRequiredNewInterstitial) {
		Logger4.i("pF", " showInterstitialAd : ");
		// Offline the call only logs, so the listener gets neither showProgressDialog nor
		// notLoadedYetGoAhead in that case.
		if (NetworkUtil.isAvailable(activity)) {
			InterstitialAdManager interstitialHandler = this.getInterstitialHandler();
			Logger4.i("xF", " showInterstitialAd : ");
			// These fields live on the one shared handler, so each call overwrites what the
			// previous call stored.
			interstitialHandler.activity = activity;
			Logger4.i("xF", " setInterstitialAdHandlerListener : ");
			interstitialHandler.interstitialListener = listener;
			interstitialHandler.adEvent = adEvent;
			interstitialHandler.isRequiredNewInterstitial = isRequiredNewInterstitial;
			Logger4.i("xF", " showInterstitialAd : isRequiredNewInterstitial:" + isRequiredNewInterstitial);
			// Each listed event picks its own preloaded ad; any other event keeps whatever ad the
			// handler held from an earlier call.
			switch (adEvent) {
				case SAVE:
					Logger4.i("xF", " showInterstitialAd : SAVE");
					interstitialHandler.interstitialAd = interstitialHandler.saveAd;
					break;
				case INSIDE_EDITOR:
					Logger4.i("xF", " showInterstitialAd : INSIDE_EDITOR");
					interstitialHandler.interstitialAd = interstitialHandler.insideEditorAd;
					break;
				case CARD_CLICK:
					Logger4.i("xF", " showInterstitialAd : CARD_CLICK");
					interstitialHandler.interstitialAd = interstitialHandler.cardClickAd;
					break;
				case INTERSTITIAL_4:
					Logger4.i("xF", " showInterstitialAd : INTERSTITIAL_4");
					interstitialHandler.interstitialAd = interstitialHandler.interstitial4Ad;
					break;
				case INTERSTITIAL_5:
					Logger4.i("xF", " showInterstitialAd : INTERSTITIAL_5");
					interstitialHandler.interstitialAd = interstitialHandler.interstitial5Ad;
					break;
				default:
					break;
			}
			// A ready ad is not shown here directly: the progress dialog is raised, a timer is
			// started, and the method returns without calling notLoadedYetGoAhead.
			if (getInstance().canRequestAds()) {
				InterstitialAd interstitialAd = interstitialHandler.interstitialAd;
				if (interstitialAd != null && InterstitialAdManager.isAdValid(interstitialAd)) {
					if (listener != null) {
						Logger4.i("xF", " showInterstitialAd : showProgressDialog");
						listener.showProgressDialog();
					}
					Logger4.i("xF", " startTimer : ");
					interstitialHandler.createTimer();
					AdTimer timer = interstitialHandler.timer;
					if (timer != null) {
						synchronized (timer) {
							long millisInFuture = timer.delayMillis;
							// A delay of zero or less finishes the timer at once; a positive delay
							// is stored as pendingDelay, the value pauseTimer and resumeTimer work
							// from.
							if (millisInFuture <= 0L) {
								timer.onFinish();
							} else {
								timer.pendingDelay = millisInFuture;
							}
							// restart runs only for an enabled timer, and the lock holds the timer
							// while its fields are set.
							if (timer.enabled) {
								timer.restart();
							}
							return;
						}
					}
					return;
				}
			}
			// Reached when consent blocks requests or the chosen ad is null or not valid: a new
			// load is requested only if the caller asked for one, and the listener is then told to
			// continue without an ad.
			Logger4.i("xF", " showInterstitialAd : requestNewInterstitialAd CALL");
			if (interstitialHandler.isRequiredNewInterstitial) {
				Logger4.i("xF", " showInterstitialAd : isRequiredNewInterstitial = TRUE");
				interstitialHandler.requestNewInterstitialAd(adEvent);
			}
			if (listener != null) {
				Logger4.i("xF", " showInterstitialAd : notLoadedYetGoAhead CALLBACK SEND");
				listener.notLoadedYetGoAhead();
			}
		} else {
			Logger4.i("pF", "showInterstitialAd: Request not access  --> ");
		}
	}

	public void cancelTimer() {
		Logger4.i("pF", " cancelTimer : ");
		InterstitialAdManager interstitialHandler = this.getInterstitialHandler();
		Logger4.i("xF", " cancelTimer : ");
		AdTimer timer = interstitialHandler.timer;
		if (timer != null) {
			// Pending messages with code 1 are removed so no queued tick fires; dropping the timer
			// means the next show builds a fresh one through createTimer.
			timer.handler.removeMessages(1);
			interstitialHandler.timer = null;
		}
	}

	/**
	 * Request new interstitial ad.
	 *
	 * @param adEvent the ad event
	 */
	public void requestNewInterstitialAd(AdEvent adEvent) {
		Logger4.i("pF", " requestNewInterstitialAd : ");
		final InterstitialAdManager interstitialHandler = this.getInterstitialHandler();
		interstitialHandler.requestNewInterstitialAd(adEvent);
	}

	public void pauseTimer() {
		Logger4.i("pF", " pauseTimer : ");
		final InterstitialAdManager interstitialHandler = this.getInterstitialHandler();
		Logger4.i("xF", " pauseTimer : ");
		AdTimer timer = interstitialHandler.timer;
		if (timer != null) {
			long remaining = timer.pendingDelay;
			// Only pause a timer that is not already paused
			if (!(remaining > 0L)) {
				if (remaining <= 0L) {
					// Remaining time is measured on the elapsed-realtime clock and clamped at
					// zero; a deadline 1500 ms ahead gives pendingDelay 1500, a past deadline
					// gives 0.
					remaining = timer.nextAllowedTime - SystemClock.elapsedRealtime();
					if (remaining < 0L) {
						remaining = 0L;
					}
				}
				timer.pendingDelay = remaining;
				// Removing the queued message stops the countdown until resumeTimer calls restart.
				timer.handler.removeMessages(1);
			}
		}
	}

	public void resumeTimer() {
		Logger4.i("pF", " resumeTimer : ");
		final InterstitialAdManager interstitialHandler = this.getInterstitialHandler();
		Logger4.i("xF", " resumeTimer : ");
		AdTimer timer = interstitialHandler.timer;
		if (timer != null) {
			timer.restart();
		}
	}

	/**
	 * Removes the rewarded ad callbacks.
	 */
	public void removeCallbacks() {
		Logger4.i("pF", " removeCallbacks : ");
		RewardedAdManager rewardedHandler = this.getRewardedHandler();
		if (rewardedHandler != null) {
			Logger4.i("EF", "removeCallbacks: ");
		}
	}

	/**
	 * Gets rewarded ad.
	 *
	 * @param rewardAdCallback the listener
	 */
	public void loadRewardedVideoAd(RewardAdCallback rewardAdCallback) {
		Logger4.i("pF", " loadRewardedVideoAd : ");
		RewardedAdManager rewardedHandler = this.getRewardedHandler();
		if (rewardedHandler != null) {
			Logger4.i("EF", "loadRewardedVideoAd: ");
			Logger4.i("EF", "setAdHandlerListener: ");
			// The callback replaces any listener set earlier, so only the latest caller hears
			// about this load.
			rewardedHandler.listener = rewardAdCallback;
			rewardedHandler.requestRewardedAd();
		}
	}


	/**
	 * Is ad loaded rewarded ad boolean.
	 *
	 * @return the boolean
	 */
	public boolean isAdLoadedRewardedAd() {
		Logger4.i("pF", " isAdLoadedRewardedAd : ");
		RewardedAdManager rewardedHandler = this.getRewardedHandler();
		if (rewardedHandler != null) {
			return rewardedHandler.isAdLoaded();
		}
		return false;
	}

	/**
	 * Show rewarded ad.
	 *
	 * @param rewardAdCallback the listener
	 * @param activity         the activity
	 */
	public void showRewardedAd(RewardAdCallback rewardAdCallback, Activity activity) {
		Logger4.i("pF", " showRewardedAd : ");
		// Offline the call returns before the listener is set, and no retry failure is reported.
		if (!NetworkUtil.isAvailable(activity)) {
			return;
		}
		RewardedAdManager rewardedHandler = this.getRewardedHandler();
		// rewardAdCallback must be non-null here, since its class name is read for the log.
		Logger4.i("EF", "showRewardedAd FROM : ".concat(rewardAdCallback.getClass().getName()));
		Logger4.i("EF", "setAdHandlerListener: ");
		rewardedHandler.listener = rewardAdCallback;
		// Showing needs all of: not purchased ad-free, online, consent, a rewarded ad object and a
		// loaded state.
		if (!getInstance().isPurchaseAdFree() && NetworkUtil.isAvailable(activity) && getInstance().canRequestAds()
				&& rewardedHandler.rewardedAd != null && rewardedHandler.isAdLoaded()) {
			RewardedAd rewardedAd = rewardedHandler.rewardedAd;
			// The show callback is created once and reused for later shows on this handler.
			if (rewardedHandler.rewardedAdCallback == null) {
				rewardedHandler.rewardedAdCallback = new AppInit(rewardedHandler, 24);
			}
			rewardedAd.show(activity, rewardedHandler.rewardedAdCallback);
		} else {
			// The logs name the first failed check in this order; the last branch is reached when
			// none of the earlier checks explains the failure.
			if (getInstance().isPurchaseAdFree()) {
				Logger4.e("EF", "ALREADY PRO USER.");
			} else if (!rewardedHandler.isAdLoaded()) {
				Logger4.e("EF", "AD NOT LOADED YET.");
			} else if (rewardedHandler.rewardedAdCallback == null) {
				Logger4.e("EF", "rewardedAdCallback GETTING NULL.");
			} else if (!getInstance().canRequestAds()) {
				Logger4.i("EF", "CAN'T REQUEST ADS");
			} else {
				Logger4.e("EF", "ACTIVITY GETTING NULL.");
			}
			Logger4.i("EF", "showRewardedAd: isDirectRewardedAdShowOnRetry --> " + rewardedHandler.showOnRetry);
			// showOnRetry is set by showRetryRewardedAd and cleared here, so a failed show after a
			// retry reports onRetryFailed once.
			if (rewardedHandler.showOnRetry) {
				rewardedHandler.showOnRetry = false;
				String adNetworkName = getInstance().adNetworkName;
				rewardAdCallback.onRetryFailed();
			}
		}
	}

	public void showRetryRewardedAd(RewardAdCallback rewardAdCallback) {
		Logger4.i("pF", " showRetryRewardedAd : ");
		RewardedAdManager rewardedHandler = this.getRewardedHandler();
		// A null callback does nothing: no retry starts and no load is requested.
		if (rewardAdCallback != null) {
			Logger4.i("EF", "setAdHandlerListener: ");
			rewardedHandler.listener = rewardAdCallback;
			// onRetryStarted fires before the load, and showOnRetry marks the attempt so a later
			// failed showRewardedAd reports onRetryFailed.
			rewardAdCallback.onRetryStarted();
			rewardedHandler.showOnRetry = true;
			Logger4.i("EF", "loadRewardedVideoAd: ");
			Logger4.i("EF", "setAdHandlerListener: ");
			rewardedHandler.listener = rewardAdCallback;
			rewardedHandler.requestRewardedAd();
		}
	}

	/**
	 * Gets ObAdMobInterstitialHandler.
	 *
	 * @return the ObAdMobInterstitialHandler
	 */
	public InterstitialAdManager getInterstitialHandler() {
		Logger4.i("pF", " getObAdMobInterstitialHandler : ");
		// All five slots start with empty unit ids, no ad and no load in progress; this class
		// never fills in those unit ids.
		if (this.interstitialHandler == null) {
			InterstitialAdManager interstitialHandler = new InterstitialAdManager();
			interstitialHandler.interstitialAd = null;
			interstitialHandler.adEvent = null;
			interstitialHandler.isRequiredNewInterstitial = false;
			interstitialHandler.cardClickAdUnitId = "";
			interstitialHandler.isCardClickAdLoading = false;
			interstitialHandler.insideEditorAdUnitId = "";
			interstitialHandler.isInsideEditorAdLoading = false;
			interstitialHandler.saveAdUnitId = "";
			interstitialHandler.isSaveAdLoading = false;
			interstitialHandler.interstitial4AdUnitId = "";
			interstitialHandler.isInterstitial4AdLoading = false;
			interstitialHandler.interstitial5AdUnitId = "";
			interstitialHandler.isInterstitial5AdLoading = false;
			this.interstitialHandler = interstitialHandler;
		}
		return this.interstitialHandler;
	}

	/**
	 * Gets ObAdMobNativeAdHandler.
	 *
	 * @return the ObAdMobNativeAdHandler
	 */
	public NativeAdManager getNativeAdHandler() {
		Logger4.i("pF", " getObAdMobNativeAdHandler : ");
		if (this.nativeHandler == null) {
			NativeAdManager nativeHandler = new NativeAdManager();
			nativeHandler.nativeAds = new ArrayList();
			nativeHandler.recentlyUpdated = new ArrayList();
			// The AdLoader builder captures context and nativeAdUnitId at first creation, so later
			// changes to either do not reach this builder.
			nativeHandler.adLoaderBuilder = new AdLoader.Builder(context, nativeAdUnitId);
			this.nativeHandler = nativeHandler;
		}
		return this.nativeHandler;
	}

	/**
	 * Gets ObAdMobRewardedHandler.
	 *
	 * @return the ObAdMobRewardedHandler
	 */
	public RewardedAdManager getRewardedHandler() {
		Logger4.i("pF", " getObAdMobRewardedHandler : ");
		if (this.rewardedHandler == null) {
			RewardedAdManager rewardedHandler = new RewardedAdManager();
			rewardedHandler.isLoading = false;
			rewardedHandler.isAdShowing = false;
			rewardedHandler.showOnRetry = false;
			rewardedHandler.adUnitId = "";
			this.rewardedHandler = rewardedHandler;
		}
		return this.rewardedHandler;
	}

	/**
	 * Loads an adaptive banner ad into the given layout.
	 *
	 * @param frameLayout    the frame layout
	 * @param activity       the activity
	 * @param verticalPostion the vertical postion
	 */
	public void loadAdaptiveBannerAd(FrameLayout frameLayout, Activity activity, VerticalPosition verticalPostion) {
		Logger4.i("pF", " loadAdaptiveBannerAd : ");
		if (!NetworkUtil.isAvailable(activity)) {
			return;
		}
		Logger4.i("pF", " getObAdMobBannerAdHandler : '");
		AdManager bannerAdHandler = this.bannerHandler;
		if (bannerAdHandler == null) {
			bannerAdHandler = new AdManager();
			this.bannerHandler = bannerAdHandler;
		}
		String adUnitId = this.bannerAdUnitId;
		Logger4.i("lF", " loadAdaptiveBanner : ");
		// Any failed precondition hides the container rather than leaving an empty slot; a null
		// layout is just skipped.
		if (frameLayout == null || !NetworkUtil.isAvailable(activity) || !getInstance().canRequestAds()
				|| adUnitId == null || adUnitId.isEmpty()) {
			if (frameLayout != null) {
				frameLayout.setVisibility(View.GONE);
			}
			return;
		}
		Logger4.i("lF", " loadAdaptiveBanner : All Validation Approved..");
		if (getInstance().isPurchaseAdFree()) {
			frameLayout.setVisibility(View.GONE);
			return;
		}
		Logger4.i("lF", " loadAdaptiveBanner : App is not Purchases!!");
		// Old children are removed so repeated calls on the same layout do not stack banners.
		frameLayout.removeAllViews();
		LayoutInflater layoutInflater = activity.getLayoutInflater();
		if (layoutInflater == null) {
			frameLayout.setVisibility(View.GONE);
			return;
		}
		AdSize adSize = null;
		View bannerView = layoutInflater.inflate(com.calnodor.animation.video.maker.R.layout.ob_admob_ad_banner_view_fix_height, null);
		if (bannerView == null) {
			frameLayout.setVisibility(View.GONE);
			return;
		}
		frameLayout.addView(bannerView);
		AdView adView = new AdView(activity);
		// Blocking descendant focus keeps the ad view's children from taking focus.
		adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		adView.setAdUnitId(adUnitId);
		FrameLayout adViewContainer = (FrameLayout) bannerView.findViewById(com.calnodor.animation.video.maker.R.id.adViewContainer);
		View dividerTop = bannerView.findViewById(com.calnodor.animation.video.maker.R.id.dividerTop);
		View dividerBottom = bannerView.findViewById(com.calnodor.animation.video.maker.R.id.dividerBottom);
		LinearLayout layLoadingView = (LinearLayout) bannerView.findViewById(com.calnodor.animation.video.maker.R.id.layLoadingView);
		Logger4.i("lF", " getAdSize : ");
		if (NetworkUtil.isAvailable(activity)) {
			WindowManager windowManager = activity.getWindowManager();
			if (windowManager != null) {
				Display display = windowManager.getDefaultDisplay();
				DisplayMetrics metrics = new DisplayMetrics();
				display.getMetrics(metrics);
				// Width in dp is pixels divided by density, e.g. 1080 px at density 2.75 gives 392
				// dp; the SDK returns an anchored adaptive size for that width in the current
				// orientation.
				adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
						(int) (metrics.widthPixels / metrics.density));
			}
		}
		// The container is sized in pixels to the adaptive size, so its space matches the banner
		// that will fill it.
		adViewContainer.setLayoutParams(new RelativeLayout.LayoutParams(adSize.getWidthInPixels(activity),
				adSize.getHeightInPixels(activity)));
		adViewContainer.removeAllViews();
		adViewContainer.addView(adView);
		// Any position value not listed leaves both dividers as the layout inflated them.
		switch (verticalPostion) {
			case TOP:
				dividerTop.setVisibility(View.VISIBLE);
				dividerBottom.setVisibility(View.GONE);
				break;
			case BOTTOM:
				dividerTop.setVisibility(View.GONE);
				dividerBottom.setVisibility(View.VISIBLE);
				break;
			case BOTH:
				dividerTop.setVisibility(View.VISIBLE);
				dividerBottom.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
		// The loading view is shown while the ad loads, and the listener below receives it
		// together with the ad view and the outer layout.
		layLoadingView.setVisibility(View.VISIBLE);
		adView.setAdSize(adSize);
		adView.loadAd(getInstance().getAdRequest());
		adView.setAdListener(new AnimatedAdListener(bannerAdHandler, layLoadingView, adView, frameLayout));
	}

	/**
	 * Load native ad.
	 *
	 * @param activity the activity
	 * @param frameLayout the frameLayout
	 */
	public void loadNativeAd(Activity activity, FrameLayout frameLayout) {
		Logger4.i("pF", " loadNativeAd frameLayout : ");
		// Offline the call returns without hiding anything, unlike the blocked case below, which
		// hides the views.
		if (!NetworkUtil.isAvailable(activity)) {
			return;
		}
		final NativeAdManager nativeAdHandler = this.getNativeAdHandler();
		String adUnitId = this.nativeAdUnitId;
		Logger4.i("BF", "loadNativeAd: " + adUnitId);
		if (NetworkUtil.isAvailable(activity) && getInstance().canRequestAds() && !getInstance().isPurchaseAdFree()) {
			Logger4.i("BF", "loadNativeAd: All Validation Approved --> ");
			nativeAdHandler.activity = activity;
			// No parent view and a false only-click flag are passed; loadNativeAdWithParent is the
			// variant that supplies both.
			nativeAdHandler.refreshAd(frameLayout, null, adUnitId, false);
		} else {
			NativeAdManager.hideParentViews(null, frameLayout);
		}
	}

	/**
	 * Load native ad with a parent view.
	 *
	 * @param activity       the activity
	 * @param frameLayout    the frameLayout
	 * @param parentView     the parent view
	 * @param isOnlyAddClick the is only add click
	 */
	public void loadNativeAdWithParent(Activity activity, FrameLayout frameLayout, LinearLayout parentView, boolean isOnlyAddClick) {
		Logger4.i("pF", " loadNativeAd parentView : ");
		if (!NetworkUtil.isAvailable(activity)) {
			return;
		}
		final NativeAdManager nativeAdHandler = this.getNativeAdHandler();
		String adUnitId = this.nativeAdUnitId;
		Logger4.i("BF", "loadNativeAd with Parent View : " + adUnitId);
		if (NetworkUtil.isAvailable(activity) && getInstance().canRequestAds() && !getInstance().isPurchaseAdFree()) {
			Logger4.i("BF", "loadNativeAd: All Validation Approved --> ");
			nativeAdHandler.activity = activity;
			nativeAdHandler.refreshAd(frameLayout, parentView, adUnitId, isOnlyAddClick);
		} else {
			NativeAdManager.hideParentViews(parentView, frameLayout);
		}
	}

	/**
	 * Init mobile sdk.
	 *
	 * @param context the context
	 */
	public void initMobileSdk(final Context context) {
		Logger4.i("pF", "initMobileSDK:  --> ");
		// getAndSet checks and marks in one atomic step, so concurrent callers start at most one
		// init thread.
		if (initStarted.getAndSet(true)) {
			return;
		}
		// Initialize the Google Mobile Ads SDK on a background thread.
		new Thread(new PrefsTask(9, this, context)).start();
	}
}
