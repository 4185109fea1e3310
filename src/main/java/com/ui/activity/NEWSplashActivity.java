package com.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.calnodor.animation.video.maker.R;

import java.util.HashMap;

import unnamed.TypedHolder;
import unnamed.RenderModeSetter;
import unnamed.BaseActivity;
import unnamed.CompositionListener;
import unnamed.DateUtils;
import com.airbnb.lottie.RenderMode;
import unnamed.ImageLoader;
import unnamed.TaskRunnable;
import unnamed.PrefsManager;
import unnamed.SplashTimer;
import unnamed.SplashLoader;
import unnamed.VersionManager;

import com.airbnb.lottie.LottieCompositionFactory;

/**
 * SplashActivity displays the splash screen with animations and loading progress.
 */
public class NEWSplashActivity extends BaseActivity implements View.OnClickListener {

    public static String TAG = "SplashActivity";
    public TypedHolder analyticsHelper; // Helper for analytics logging
    public ImageLoader imageLoader;  // Helper for loading images
    public RelativeLayout splashView, rootView; // Layout for splash screen
    public LottieAnimationView lottieView; // View for displaying Lottie animation
    public CountDownTimer countDownTimer; // Timer for countdown during splash screen
    /**
     * Navigation needs both flags to be true. Resumed starts true, so a load that finishes before
     * the first onResume can still navigate.
     */
    public boolean splashLoaded = false, resumed = true; // Status flags

    /**
     * Called when the activity is created.
     * @param savedInstanceState The saved instance state bundle.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize image loader
        imageLoader = new ImageLoader(getApplicationContext());

        // Initialize analytics helper
        analyticsHelper = new TypedHolder(NEWSplashActivity.this);

        setContentView(R.layout.activity_splash_new);

        rootView = findViewById(R.id.rootView);
        splashView = findViewById(R.id.splashView);
        lottieView = findViewById(R.id.lottie_player);



        if (lottieView != null) {
            // Set Lottie animation properties
            lottieView.setRenderMode(RenderMode.SOFTWARE);
            lottieView.enableMergePathsForKitKatAndAbove(true);

            // Load animation asset and set listeners
            // fromAsset caches the composition under its cache key.
            final Context context = getApplicationContext();
            LottieCompositionFactory.fromAsset(context,
                    "splash_screen_ae_json.json", "asset_splash_screen_ae_json.json")
                    .addListener(new CompositionListener(this, 2));
            lottieView.addLottieOnCompositionLoadedListener(composition -> new RenderModeSetter(this, 3).apply());
        }

        TextView loadingCounter = findViewById(R.id.loadingCounter);
        ProgressBar progressBar = findViewById(R.id.horizontal_progress);
        TextView appVersion =  findViewById(R.id.appVersion);

        new SplashLoader(NEWSplashActivity.this, 1).start();

        // Store the date the app was used
        PrefsManager prefs = PrefsManager.getInstance();
        // The date is written with apply, which saves in the background without blocking startup.
        String date = DateUtils.getCurrentDate();
        ((SharedPreferences.Editor) prefs.editor).putString("app_use_date", date);
        ((SharedPreferences.Editor) prefs.editor).apply();

        VersionManager versionManager = VersionManager.getInstance();
        appVersion.setText(versionManager.getVersionName());

        splashView.setVisibility(View.VISIBLE);
        // Start countdown timer based on login status
        boolean isLogin = ((SharedPreferences) PrefsManager.getInstance().preferences).getBoolean("is_login", false);
        if (isLogin) {
            // The bar's maximum depends on the saved login flag: 4 with timer mode 0 when logged
            // in, 9 with mode 1 otherwise.
            progressBar.setMax(4);
            countDownTimer = new SplashTimer(NEWSplashActivity.this, progressBar, loadingCounter, 0).start();
        } else {
            progressBar.setMax(9);
            countDownTimer = new SplashTimer(NEWSplashActivity.this, progressBar, loadingCounter, 1).start();
        }
    }

    /**
     * Called when the activity is destroyed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clean up resources
        if (countDownTimer != null) {
            // Cancelled so no further ticks reach the progress bar or counter after destroy.
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (splashView != null) {
            splashView.removeAllViews();
            splashView = null;
        }
        if (rootView != null) {
            rootView.removeAllViews();
            rootView = null;
        }
        if (lottieView != null) {
            lottieView.clearAnimation();
            // Listeners are removed before the view is dropped so none fire after destroy.
            lottieView.removeAllAnimatorListeners();
            lottieView.removeAllUpdateListeners();
            lottieView = null;
        }
        if (imageLoader != null) {
            imageLoader = null;
        }
        if (analyticsHelper != null) {
            analyticsHelper = null;
        }
        if(TAG != null){
            TAG = null;
        }
        // Both flags are reset so navigateIfReady posts nothing after the screen is destroyed.
        splashLoaded = false;
        resumed = false;
    }

    /**
     * Called when the activity is paused.
     */
    @Override
    public final void onPause() {
        super.onPause();
        // Blocks navigation while paused. onResume retries it.
        resumed = false;
        // Pause Lottie animation
        if (lottieView != null && lottieView.getComposition() != null) {
            // Runs only once the composition has loaded. Before that there is nothing to pause.
            lottieView.pauseAnimation();
        }
    }

    /**
     * Called when the activity is resumed.
     */
    @Override
    public final void onResume() {
        super.onResume();
        resumed = true;
        // Retries navigation, since loading may have finished while the screen was paused.
        navigateIfReady();
        // Log event for analytics
        if (analyticsHelper != null) {
            ((FirebaseAnalytics) analyticsHelper.value).logEvent("NEWSplashActivity", null);
        }
        // Resume Lottie animation
        if (lottieView != null && lottieView.getComposition() != null) {
            // Resumes only a loaded composition, matching the check in onPause.
            lottieView.resumeAnimation();
        }
    }

    /**
     * Handles view click events.
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
    }


    /**
     * Navigates to the next activity if splash screen has loaded and activity is resumed.
     */
    public final void navigateIfReady() {
        // Check if splash screen has loaded and activity is resumed
        if (splashLoaded && resumed)
            new Handler().post(new TaskRunnable(this, 3));
    }
}
