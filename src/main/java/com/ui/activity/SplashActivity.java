/*
 * Runs the splash screen. On creation it checks whether the device is rooted; if so, it shows a
 * closing dialog and stops there. Otherwise it starts InitTask on a new thread, shows the version
 * name, and starts a SplashTimer for the progress bar. The bar's maximum is 4 for logged-in users
 * and 9 otherwise. checkReadyToNavigate posts navigation only when initialized and isVisible are
 * both true, and onResume calls it again, so work that finished while the screen was paused is
 * picked up on return.
 */
package com.ui.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.calnodor.animation.video.maker.R;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.TaskRunnable;
import unnamed.ExitListener;
import unnamed.ImageLoader;
import unnamed.InitTask;
import unnamed.MessageDialog;
import unnamed.PrefsManager;
import unnamed.SplashTimer;
import unnamed.TypedHolder;
import unnamed.VersionManager;

public class SplashActivity extends BaseActivity implements View.OnClickListener
{
    public static String TAG = "SplashActivity";
    public boolean initialized = false;
    public boolean isVisible = true;

    public RelativeLayout splashView;
    public RelativeLayout rootView;

    public ImageLoader imageLoader;
    public TypedHolder helper;

    public CountDownTimer countDownTimer;

    /**
     * Once true, onResume skips both visibility and analytics, so checkReadyToNavigate is never
     * reached from there.
     */
    public boolean isRooted = false;

    public final void checkReadyToNavigate()
    {
        if (initialized)
        {
            boolean bool = isVisible;
            if (bool)
            {
                new Handler().post(new TaskRunnable(this, 24));
            }
        }
    }

    // region overrider method

    @Override
    public void onClick(View view)
    {
        view.getId();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);


        imageLoader = new ImageLoader(getApplicationContext());

        helper = new TypedHolder(this);

        setContentView(R.layout.activity_splash);

        rootView = (RelativeLayout) findViewById(R.id.rootView);

        splashView = (RelativeLayout) findViewById(R.id.splashView);

        TextView textView =  findViewById(R.id.loadingCounter);
        ProgressBar progressBar =  findViewById(R.id.horizontal_progress);
        TextView textView1 =  findViewById(R.id.appVersion);
        // The root check runs only when AppUtils.isActivityAlive(this) is true; otherwise isRooted stays
        // false.
        if (AppUtils.isActivityAlive(this))
        {
            this.isRooted = CommonUtils.isRooted();
        }

        if (this.isRooted)
        {
            try
            {
                MessageDialog messageDialog = MessageDialog.newInstance(getString(R.string.closing_title),
                        getString(R.string.closing_msg),
                        getString(R.string.root_dialog_exit_app),
                        "");
                // The dialog uses ExitListener, and the method returns right after it, so no init
                // thread, timer or version text is set up.
                messageDialog.listener = new ExitListener(0);
                Dialog dialog = messageDialog.createDialog(this);
                if (dialog != null)
                    dialog.show();
            }
            catch (Throwable th)
            {
                th.printStackTrace();
            }

            return;
        }

        new Thread(new InitTask(this, 20)).start();

        textView1.setText(VersionManager.getInstance().getVersionName());

        splashView.setVisibility(View.VISIBLE);

        // The is_login preference picks both the timer variant and the progress maximum.
        if (((SharedPreferences) PrefsManager.getInstance().preferences).getBoolean("is_login", false))
        {
            progressBar.setMax(4);
            countDownTimer = new SplashTimer(this, progressBar, textView, 0).start();
        }
        else
        {
            progressBar.setMax(9);
            countDownTimer = new SplashTimer(this, progressBar, textView, 1).start();
        }

    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();

        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null)
        {
            // Cancels the timer so it cannot tick after destruction, then clears the views and
            // fields.
            countDownTimer.cancel();
            this.countDownTimer = null;
        }

        if (splashView != null)
        {
            splashView.removeAllViews();
            splashView = null;
        }

        if (rootView != null)
        {
            rootView.removeAllViews();
            rootView = null;
        }

        if (imageLoader != null)
        {
            imageLoader = null;
        }

        if (helper != null)
        {
            helper = null;
        }

        if (TAG != null)
        {
            TAG = null;
        }

        // Resetting the flags makes any later checkReadyToNavigate call post nothing.
        initialized = false;
        isVisible = false;
        isRooted = false;
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        isVisible = false;
    }


    @Override
    public final void onResume()
    {
        super.onResume();

        if (!isRooted)
        {
            isVisible = true;
            checkReadyToNavigate();

            // Logs an analytics event named after this screen, with no parameters, each time a
            // non-rooted device resumes it.
            if (helper != null)
            {
                ((FirebaseAnalytics) helper.value).logEvent("SplashActivity", null);
            }
        }
    }


    // endregion
}
