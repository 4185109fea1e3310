/*
 * Robolectric tests that drive the home screen the way a user reaches it: each test runs the
 * launcher's splash through homeIntentFromSplash, builds the home activity with the intent the
 * splash started, and advances the main looper with idleUntil or idle so posted work and timers
 * run. The application's started-activity queue is shared state: each getNextStartedActivity call
 * removes one intent, so helpers and tests must read it in the order screens are started. Results
 * are read from the home's own fields (bottomNav, nonSwipeablePager, pagerAdapter, exitPending,
 * alarmDialog, reminderTask) and from the latest dialog or toast. Preferences written by one home,
 * such as a purchase or a dismissed prompt, stay visible to homes built later in the same test.
 */
package com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calnodor.animation.video.maker.R;
import com.talrono.obinhouseads.ui.activity.ObAdsMainActivity;
import com.ui.activity.EditActivity;
import com.ui.activity.NEWBusinessCardMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import com.android.billingclient.api.Purchase;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import unnamed.AppUpdateHelper;
import unnamed.HomeFragment;
import unnamed.SampleEntity;
import unnamed.SampleImageListFragment;
import unnamed.InHouseAdManager;
import unnamed.PrefsManager;
import unnamed.RatingDialog;
import unnamed.SampleImageListFragment2;
import unnamed.SearchFragment2;
import unnamed.TutorialVideoFragment2;

/**
 * Job 2, the home shell: the home the splash opens, its four tabs, its toolbar buttons, the back-press
 * rule (rating prompt or press twice to exit), the in-house advert carousel and its subscriber rule,
 * the exact-alarm prompt of the first resume and the update check of its start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTest {

    /** Runs the launcher (the splash) until it starts the next screen; returns that intent. */
    static Intent homeIntentFromSplash() throws Exception {
        // Called before the launcher activity is built, so the backend the splash talks to is
        // already up when the splash starts.
        AppStart.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        // The launcher is found through the package's launch intent, so the test follows whatever
        // activity the manifest declares as its entry point.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass turns the class name into the Class<? extends Activity> that buildActivity
        // needs; setup takes it through create, start and resume.
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        // A one-element array lets the lambda keep the intent it polled; because
        // getNextStartedActivity removes intents from the queue, the first non-null one is the one
        // kept and the loop stops there.
        Intent[] next = new Intent[1];
        idleUntil(15000, () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull("the splash opens no screen", next[0]);
        assertEquals(NEWBusinessCardMainActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    static NEWBusinessCardMainActivity openHome() throws Exception {
        // The home is built with the splash's own intent, so any extras the splash put on it reach
        // the home.
        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class, homeIntentFromSplash())
                .setup().get();
        // 200 ms of looper time lets work posted during setup run before callers inspect views.
        idle(200);
        return home;
    }

    /**
     * Runs the main looper (Volley delivers there) until the condition holds or the looper's clock has
     * moved on by the given time.
     */
    static boolean idleUntil(long millis, BooleanSupplier condition) throws InterruptedException {
        // Each round moves the looper clock on by 50 ms, so millis counts looper time: 15000
        // allows up to 300 rounds. The condition is tested before each step and once more after
        // the last, so one that turns true on the final step still returns true.
        for (long waited = 0; waited < millis; waited += 50) {
            if (condition.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // idleFor only moves the looper's clock; the short real sleep gives threads outside
            // the looper time to post their results.
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    static void idle(long millis) throws InterruptedException {
        // The condition is never true, so this just runs the looper for the full time: idle(300)
        // is six 50 ms steps.
        idleUntil(millis, () -> false);
    }

    static void selectTab(NEWBusinessCardMainActivity home, int itemId) throws InterruptedException {
        // Selecting by item id goes through the navigation's selection listener, so the home's own
        // handler moves the pager; the idle lets the page switch settle.
        home.bottomNav.setSelectedItemId(itemId);
        idle(300);
    }

    @Test
    public void homeOpensFromSplashWithItsFourTabs() throws Exception {
        NEWBusinessCardMainActivity home = openHome();
        assertTrue(home.toolbar.isShown());
        assertTrue(home.bottomNav.isShown());
        assertEquals(4, home.bottomNav.getMenu().size());

        // The three arrays are parallel: the i-th menu item, the fragment class it must show and
        // the pager page it selects. Home comes last, so the loop also checks returning to page 0
        // from another page.
        int[] items = {R.id.navigation_search, R.id.navigation_my_animation, R.id.navigation_setting, R.id.navigation_home};
        Class<?>[] tabs = {SearchFragment2.class, SampleImageListFragment2.class, TutorialVideoFragment2.class, HomeFragment.class};
        int[] pages = {1, 2, 3, 0};
        for (int i = 0; i < items.length; i++) {
            selectTab(home, items[i]);
            assertEquals(pages[i], home.nonSwipeablePager.getCurrentItem());
            assertEquals(items[i], home.bottomNav.getSelectedItemId());
            Fragment shown = home.pagerAdapter.currentFragment;
            assertEquals(tabs[i], shown.getClass());
            assertNotNull(shown.getView());
            assertTrue(tabs[i].getSimpleName() + " is not shown", shown.getView().isShown());
        }
    }

    @Test
    public void toolbarButtonsOpenSettingTabAndMoreApps() throws Exception {
        NEWBusinessCardMainActivity home = openHome();
        Application app = RuntimeEnvironment.getApplication();

        // The toolbar's setting button must land on the same page, page 3, that the setting tab
        // selects.
        home.findViewById(R.id.btnSetting).performClick();
        idle(300);
        assertEquals(3, home.nonSwipeablePager.getCurrentItem());
        assertEquals(R.id.navigation_setting, home.bottomNav.getSelectedItemId());
        assertEquals(TutorialVideoFragment2.class, home.pagerAdapter.currentFragment.getClass());

        home.findViewById(R.id.btnMoreApp).performClick();
        // No idle before reading the queue: the More Apps button starts its activity during the
        // click itself.
        Intent moreApps = shadowOf(app).getNextStartedActivity();
        assertNotNull(moreApps);
        assertEquals(ObAdsMainActivity.class.getName(), moreApps.getComponent().getClassName());
    }

    /**
     * The counter counts every press: presses 1, 4, 7 ... offer the rating prompt until feedback is
     * given (here with its "Never" button); every other press arms exit for two seconds.
     */
    @Test
    public void backPressOffersRatingEveryThirdPressUntilFeedbackGiven() throws Exception {
        NEWBusinessCardMainActivity home = openHome();

        // The first press is a rating press: the dialog appears and exit is not armed.
        home.onBackPressed();
        idle(100);
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating instanceof RatingDialog);
        assertTrue(rating.isShowing());
        assertFalse(home.exitPending);
        rating.findViewById(R.id.dialogRatingNotNow).performClick();
        assertFalse(rating.isShowing());

        // Presses 2 and 3 each arm exit with the toast; the latest dialog is still the first
        // rating dialog, so no new prompt opened. 2200 ms passes the two-second window with
        // margin.
        for (int press = 2; press <= 3; press++) {
            ShadowToast.reset();
            home.onBackPressed();
            assertTrue("press " + press + " arms exit", home.exitPending);
            assertEquals("press back again to exit app !", ShadowToast.getTextOfLatestToast());
            assertEquals(rating, ShadowDialog.getLatestDialog());
            idle(2200);
            assertFalse("the exit window closes after two seconds", home.exitPending);
            assertFalse(home.isFinishing());
        }

        // Press 4 is the next rating press and must open a new dialog instance.
        home.onBackPressed();
        idle(100);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again instanceof RatingDialog);
        assertTrue(again != rating && again.isShowing());
        again.findViewById(R.id.dialogRatingNever).performClick();
        assertFalse(again.isShowing());

        // Presses 5 and 6 only arm exit; each window is let lapse so press 7 starts from a
        // disarmed state.
        for (int press = 5; press <= 6; press++) {
            home.onBackPressed();
            assertTrue(home.exitPending);
            idle(2200);
        }
        // The toast is cleared so a null text below proves press 7 showed no toast.
        ShadowToast.reset();
        home.onBackPressed();
        idle(100);
        // Press 7 falls on the rating cycle, yet after Never it neither prompts, arms exit nor
        // shows a toast.
        assertEquals("no prompt once feedback was given", again, ShadowDialog.getLatestDialog());
        assertFalse(home.exitPending);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** The home's intent from the splash, once the app's start has synced the in-house adverts. */
    static Intent homeIntentWithAdverts() throws Exception {
        Intent intent = homeIntentFromSplash();
        // More than one advert is required so the carousel test has a second page to scroll to.
        assertTrue("adverts from the ads server",
                idleUntil(10000, () -> InHouseAdManager.getInstance().getAdvertiseList().size() > 1));
        return intent;
    }

    @Test
    public void advertCarouselScrollsForUnpaidUser() throws Exception {
        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class, homeIntentWithAdverts())
                .setup().get();
        idle(200);
        assertEquals(View.VISIBLE, home.findViewById(R.id.layBottom).getVisibility());
        // The carousel's page count must match the advert list size.
        int count = home.viewPager.getAdapter().getCount();
        assertEquals(InHouseAdManager.getInstance().getAdvertiseList().size(), count);
        assertEquals(0, home.viewPager.getCurrentItem());
        // After 5100 ms the carousel is on page 1; after another 5000 ms it is on page 2 mod
        // count, so with exactly two adverts it wraps back to page 0.
        idle(5100);
        assertEquals(1, home.viewPager.getCurrentItem());
        idle(5000);
        assertEquals(2 % count, home.viewPager.getCurrentItem());
    }

    @Test
    public void advertCarouselHiddenForSubscriber() throws Exception {
        // The splash runs before the purchase is saved; the purchase is then written before this
        // home is built, so the home sees a subscriber at creation.
        Intent intent = homeIntentWithAdverts();
        // The paid state as a purchase stores it (the app's savePurchase writes the prefs); billing
        // itself can't be reached here, so the home checks the stored purchase.
        NEWBusinessCardMainActivity.savePurchase(new Purchase("{\"orderId\":\"GPA.test\",\"packageName\":\""
                + RuntimeEnvironment.getApplication().getPackageName() + "\",\"productId\":\"placeholder\",\"purchaseTime\":"
                + System.currentTimeMillis() + ",\"purchaseState\":0,\"purchaseToken\":\"token\"}", "signature"));
        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class, intent).setup().get();
        idle(200);
        assertTrue(PrefsManager.getInstance().getSubscribed());
        assertEquals(View.GONE, home.findViewById(R.id.layBottom).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.imgBanner).getVisibility());
        // A null reminderTask shows the auto-scroll task was never created.
        assertNull("no auto-scroll for a subscriber", home.reminderTask);
    }

    /** First resume without the exact-alarm permission: the prompt; "Yes" opens the system setting. */
    @Test
    public void exactAlarmPromptOnFirstResume() throws Exception {
        // One intent serves three homes; each is a fresh activity but they share stored
        // preferences, which is how the checkbox choice carries over.
        Intent intent = homeIntentFromSplash();
        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class, intent).setup().get();
        idle(200);
        Dialog prompt = home.alarmDialog;
        assertNotNull(prompt);
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.txtViewRE_Yes).performClick();
        assertFalse(prompt.isShowing());
        // Yes dismisses the prompt and starts the system setting for this package, with data
        // "package:" plus the package name.
        Intent setting = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, setting.getAction());
        assertEquals("package:" + home.getPackageName(), setting.getDataString());


        // Shown again on the next home; ticking "don't show again" there keeps it away after.
        NEWBusinessCardMainActivity second = Robolectric.buildActivity(NEWBusinessCardMainActivity.class, intent).setup().get();
        idle(200);
        assertTrue(second.alarmDialog.isShowing());
        ((android.widget.CompoundButton) second.alarmDialog.findViewById(R.id.checkboxRE)).setChecked(true);
        second.alarmDialog.findViewById(R.id.imageViewRE_close).performClick();
        assertFalse(second.alarmDialog.isShowing());
        NEWBusinessCardMainActivity third = Robolectric.buildActivity(NEWBusinessCardMainActivity.class, intent).setup().get();
        idle(200);
        assertNull(third.alarmDialog);
    }

    /**
     * The home's start asks Play for an update; one on offer starts the flexible flow (Play's fake manager). Once
     * it finishes downloading while the home is open, the home offers the restart; Restart installs it.
     */
    @Test
    public void homeStartStartsAnOfferedFlexibleUpdate() throws Exception {
        Intent intent = homeIntentFromSplash();
        // The fake manager is put into the helper's singleton before the home is built, since the
        // home asks for an update during its start.
        FakeAppUpdateManager play = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        play.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        AppUpdateHelper.getInstance().appUpdateManager = play;
        try {
            NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class, intent).setup().get();
            idle(200);
            assertTrue(play.isConfirmationDialogVisible());
            // These fake steps stand for the user accepting and the download running to
            // completion; 500 ms then lets the home react to the downloaded state.
            play.userAcceptsUpdate();
            play.downloadStarts();
            play.downloadCompletes();
            idle(500);
            ArrayList<View> restart = new ArrayList<>();
            // The restart prompt is found by its text in the window's views; exactly one match is
            // expected.
            home.getWindow().getDecorView().findViewsWithText(restart, home.getString(R.string.update_restart), View.FIND_VIEWS_WITH_TEXT);
            assertEquals("the home offers the restart", 1, restart.size());
            assertFalse(play.isInstallSplashScreenVisible());
            restart.get(0).performClick();
            assertTrue("Restart completes the update", play.isInstallSplashScreenVisible());
        } finally {
            // Cleared in finally so later tests in the same process do not get this fake.
            AppUpdateHelper.getInstance().appUpdateManager = null;
        }
    }

    /**
     * A tap on a template of the home's category page: an unpaid user gets the card-click
     * interstitial (no fill here, so the app goes ahead), then the page opens the tapped template.
     */
    @Test
    public void templateTapOnHomeOpensIt() throws Exception {
        NEWBusinessCardMainActivity home = openHome();
        Application app = RuntimeEnvironment.getApplication();
        HomeFragment homeTab = (HomeFragment) home.pagerAdapter.currentFragment;
        // The error view is clicked only when it is visible, so a page that loaded normally is
        // left alone.
        if (homeTab.errorView.getVisibility() == View.VISIBLE) {
            homeTab.errorView.performClick();
        }
        // The wait needs the home tab's pager, a SampleImageListFragment as its current page and
        // at least one laid-out row; the array carries the list out of the lambda.
        RecyclerView[] list = new RecyclerView[1];
        assertTrue("the home lists templates", idleUntil(10000, () -> {
            if (homeTab.pagerAdapter == null || !(homeTab.pagerAdapter.currentFragment instanceof SampleImageListFragment)) {
                return false;
            }
            list[0] = ((SampleImageListFragment) homeTab.pagerAdapter.currentFragment).recyclerView;
            return list[0] != null && list[0].getChildCount() > 0;
        }));
        SampleImageListFragment page = (SampleImageListFragment) homeTab.pagerAdapter.currentFragment;
        // The first item is read before the tap so its json id can be compared with the started
        // intent, taking row 0 to show item 0.
        Object first = page.items.get(0);
        // Clearing the queue makes sure the intent read after the tap is the one the tap started.
        shadowOf(app).clearNextStartedActivities();
        list[0].getChildAt(0).performClick();
        idle(200);
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertNotNull("the tapped template opens", edit);
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        // The default of -1 makes a missing json_id extra fail the comparison.
        assertEquals(((SampleEntity) first).getJsonId().intValue(), edit.getIntExtra("json_id", -1));
    }
}
