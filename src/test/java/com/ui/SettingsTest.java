/*
 * Tests the home's settings tab (TutorialVideoFragment2) and the screens its rows open, under
 * Robolectric. startHome follows the launcher intent activity by activity until the home is built.
 * openSettings taps the settings button and finds the settings fragment that has a view. started
 * and startedWith drain the recorded started activities so earlier starts do not leak into a
 * check. The tests cover the theme switch surviving a simulated restart and recoloring the screen,
 * the settings rows, the about screen's version and hidden logo toggle, and the feedback mail
 * intent with and without a mail app.
 */
package com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calnodor.animation.video.maker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.NEWBusinessCardMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdMobManager;
import unnamed.PremiumBottomSheet;
import unnamed.TutorialVideoFragment2;

/**
 * Job 12: the settings tab of the home (TutorialVideoFragment2) and the screens its rows open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsTest {

    /** Runs the main looper for about ms milliseconds, letting background threads deliver. */
    static void idle(long ms) throws Exception {
        // The loop runs in 50 ms rounds, rounded up: ms = 300 gives six rounds and ms = 120 gives
        // three, each also sleeping 20 ms of real time.
        for (long w = 0; w < ms; w += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** Starts the app from its launcher and follows it to the home; returns the home's controller. */
    static ActivityController<? extends Activity> startHome() throws Exception {
        AppStart.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        // The loop builds the activity the intent names. If that is not the home, it waits for the
        // next activity that one starts and continues with that intent.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (true) {
            // The class is loaded by name, and asSubclass throws ClassCastException if it is not
            // an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            if (controller.get() instanceof NEWBusinessCardMainActivity) {
                idle(300);
                // Each call removes one intent, so the empty loop ends when none is left.
                while (shadowOf(app).getNextStartedActivity() != null) {
                    // what the home started by itself is not the settings' business
                }
                return controller;
            }
            intent = null;
            // The wait allows up to 300 rounds of 50 ms of looper time, sleeping 5 ms of real time
            // each, and stops as soon as an activity is started.
            for (long w = 0; intent == null && w < 15000; w += 50) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(5);
                intent = shadowOf(app).getNextStartedActivity();
            }
            // A null intent means the chain of activities stopped before reaching the home.
            assertNotNull("the start stopped before the home", intent);
        }
    }

    /** Taps the home's settings button and returns the settings tab's fragment. */
    static TutorialVideoFragment2 openSettings(Activity home) throws Exception {
        home.findViewById(R.id.btnSetting).performClick();
        idle(200);
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            // The fragment must also have a view, so a settings fragment kept without one is
            // skipped.
            if (f instanceof TutorialVideoFragment2 && f.getView() != null) {
                return (TutorialVideoFragment2) f;
            }
        }
        throw new AssertionError("no settings tab");
    }

    /** The activities started since the last call (an earlier test's activities may still start some). */
    static List<Intent> started() {
        List<Intent> list = new ArrayList<>();
        // Each call removes one started intent, and the loop stops at the first null.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            list.add(i);
        }
        return list;
    }

    static Intent startedWith(String action) {
        // The list is drained in full, so intents with other actions are discarded too and a later
        // call will not see them.
        for (Intent i : started()) {
            if (action.equals(i.getAction())) {
                return i;
            }
        }
        return null;
    }

    static SharedPreferences prefs() {
        Application app = RuntimeEnvironment.getApplication();
        // These are the preferences keyed by the package name in private mode, the same file the
        // app's settings write to.
        return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
    }

    @Test
    public void themeChoiceSurvivesRestart() throws Exception {
        Activity home = startHome().get();
        TutorialVideoFragment2 settings = openSettings(home);
        // A new user: "set_theme" never stored, so the app applied night mode and the switch shows on.
        assertTrue(settings.themeSwitch.isChecked());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        settings.themeSwitch.performClick();
        idle(200);
        // getBoolean defaults to true here, so only a stored false passes.
        assertFalse(prefs().getBoolean("set_theme", true));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        // Restart: a new process starts with the system's mode, then the application applies its own.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        // The restarted app's splash leads home again (the plain intent SplashActivity builds).
        Activity homeAgain = Robolectric.buildActivity(NEWBusinessCardMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NEWBusinessCardMainActivity.class)).setup().get();
        TutorialVideoFragment2 again = openSettings(homeAgain);
        assertFalse(again.themeSwitch.isChecked());
    }

    /** The theme switch turns the settings screen dark and back, its rows readable on either ground. */
    @Test
    public void themeSwitchTurnsTheSettingsDarkAndBack() throws Exception {
        ActivityController<? extends Activity> home = startHome();
        TutorialVideoFragment2 settings = openSettings(home.get());
        // On: night (a new user's mode); an earlier start in this process may have stored off.
        boolean night = settings.themeSwitch.isChecked();
        // The state is checked three times, initially and after each of two switch taps, so the
        // test ends in the mode it started with.
        for (int flips = 0; ; flips++) {
            // Night means the ground averages below 64 and the label above 128 on the 0 to 255
            // scale, so each checked state needs both a dark ground and a light label or the
            // reverse.
            assertEquals(night, brightness(groundOf(home.get(), settings)) < 64);
            assertEquals(night, brightness(labelOf(settings)) > 128);
            if (flips == 2) {
                break;
            }
            // The app recreates the home in the mode the switch sets.
            settings.themeSwitch.performClick();
            idle(300);
            // The fragment is looked up again after each tap, since the recreated home draws a new
            // one.
            settings = openSettings(home.get());
            night = !night;
        }
    }

    /** The screen as drawn, at a blank spot of the first row (right of its label). */
    static int groundOf(Activity home, TutorialVideoFragment2 settings) {
        View decor = home.getWindow().getDecorView();
        // Drawing the whole decor view into an ARGB bitmap needs a laid-out window with non-zero
        // width and height.
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        int[] at = new int[2];
        settings.premiumButton.getLocationInWindow(at);
        // The pixel sampled is three quarters across and halfway down the premium row: for a row
        // at (0, 200) that is 600 px wide and 100 px tall, it is (450, 250).
        return screen.getPixel(at[0] + settings.premiumButton.getWidth() * 3 / 4, at[1] + settings.premiumButton.getHeight() / 2);
    }

    static int labelOf(TutorialVideoFragment2 settings) {
        // The row's first child is taken as its label text view.
        return ((TextView) settings.premiumButton.getChildAt(0)).getCurrentTextColor();
    }

    static int brightness(int color) {
        // A plain mean of red, green and blue, with alpha ignored: white gives 255 and black gives
        // 0.
        return (Color.red(color) + Color.green(color) + Color.blue(color)) / 3;
    }

    @Test
    public void rowsDoWhatTheirHandlersSay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Notifications are turned off at the system level before the home starts.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        ActivityController<? extends Activity> controller = startHome();
        Activity home = controller.get();
        TutorialVideoFragment2 settings = openSettings(home);
        // The notification switch follows the system setting and keeps it as "open_notification".
        controller.pause().resume();
        idle(100);
        assertFalse(settings.notificationSwitch.isChecked());
        assertFalse(prefs().getBoolean("open_notification", true));
        long now = SystemClock.uptimeMillis();
        // The switch gets a down and up touch at (5, 5), and the result checked is the system's
        // app notification settings screen for this package.
        settings.notificationSwitch.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        settings.notificationSwitch.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        Intent system = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.getAction());
        assertEquals(app.getPackageName(), system.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        // Premium opens the purchase sheet, told it came from the settings; the row is usable again soon after.
        settings.premiumButton.performClick();
        // The row is disabled right after the tap and enabled again within 300 ms.
        assertFalse(settings.premiumButton.isEnabled());
        idle(300);
        assertTrue(settings.premiumButton.isEnabled());
        PremiumBottomSheet sheet = (PremiumBottomSheet) ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentByTag(PremiumBottomSheet.class.getName());
        assertEquals("setting", sheet.getArguments().getString("come_from"));

        settings.getView().findViewById(R.id.btnUserGuide).performClick();
        assertEquals(com.ui.user_guide.UserGuideActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        settings.getView().findViewById(R.id.btnInstagram).performClick();
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The social row opens its profile link with ACTION_VIEW.
        assertEquals("https://instagram.com/exampleapp/", link.getDataString());

        settings.getView().findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        // The chooser carries the actual share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith(" http://play.google.com/store/apps/details?id=" + app.getPackageName()));

        settings.getView().findViewById(R.id.btnRateUs).performClick();
        // The rate row shows a dialog and starts no activity.
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aboutShowsVersionAndLogoTapsOpenTheToggle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An EXTRA_FRAGMENT_SIGNUP of 3 opens the about screen; the feedback test uses 2.
        Activity about = Robolectric.buildActivity(BaseFragmentActivity.class,
                new Intent(app, BaseFragmentActivity.class).putExtra("EXTRA_FRAGMENT_SIGNUP", 3)).setup().get();
        idle(100);
        int versionCode = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        assertEquals("Version: " + versionCode, ((TextView) about.findViewById(R.id.verCode)).getText().toString());

        // The tenth tap on the logo opens the enable/disable dialog a second later.
        for (int i = 0; i < 9; i++) {
            about.findViewById(R.id.img_logo).performClick();
        }
        idle(1200);
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        about.findViewById(R.id.img_logo).performClick();
        idle(1200);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button turns the ad manager's debug mode on.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertTrue(AdMobManager.getInstance().debugMode);
    }

    @Test
    public void feedbackBuildsTheMailIntent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Draining first leaves only this test's starts for startedWith to see.
        started();
        // Without the mail app the row only tells so.
        Activity first = Robolectric.buildActivity(BaseFragmentActivity.class,
                new Intent(app, BaseFragmentActivity.class).putExtra("EXTRA_FRAGMENT_SIGNUP", 2)).setup().get();
        // With no app to handle the mail intent, the screen finishes and shows the no-app toast.
        assertTrue(first.isFinishing());
        assertNull(startedWith(Intent.ACTION_SEND));
        assertEquals(app.getString(R.string.err_no_app_found), ShadowToast.getTextOfLatestToast());

        // The filter registers a mail app's compose activity for ACTION_SEND with the default
        // category and message/rfc822 data, so resolving the mail intent now finds it.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("message/rfc822");
        ComponentName gmail = new ComponentName("com.google.android.gm", "com.google.android.gm.ComposeActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(gmail);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(gmail, filter);
        Robolectric.buildActivity(BaseFragmentActivity.class,
                new Intent(app, BaseFragmentActivity.class).putExtra("EXTRA_FRAGMENT_SIGNUP", 2)).setup();
        Intent mail = startedWith(Intent.ACTION_SEND);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The intent targets the mail app's package, names one recipient and puts the version name
        // and the "[ F ]" marker in its text.
        assertEquals("com.google.android.gm", mail.getPackage());
        assertEquals(1, mail.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
        String versionName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("App Version: " + versionName));
        assertTrue(text, text.contains("[ F ]"));
    }
}
