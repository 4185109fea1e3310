package com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.calnodor.animation.video.maker.R;
import com.google.gson.GsonBuilder;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.activity.PreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import unnamed.AdMobManager;
import unnamed.PremiumBottomSheet;
import unnamed.PrefsManager;

/**
 * Jobs 13 and 14: premium purchase and restore from the settings tab with billing that has no
 * store behind it (the user stays unpaid), the stored-purchase expiry rule the home applies when
 * billing is unavailable, and the unlock of one item with a rewarded ad the user watches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PremiumTest {

    /** Runs the main looper until condition holds, for at most about 10 s. */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    static void idle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    static ActivityController<NEWBusinessCardMainActivity> startHome() throws Exception {
        AppStart.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<NEWBusinessCardMainActivity> home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class,
                new Intent(app, NEWBusinessCardMainActivity.class)).setup();
        idle(500);
        return home;
    }

    /** Home → settings tab → "Premium": the purchase sheet the settings open. */
    static PremiumBottomSheet openPremiumFromSettings(final NEWBusinessCardMainActivity home) throws Exception {
        home.findViewById(R.id.btnSetting).performClick();
        idle(300);
        home.findViewById(R.id.btnPremium).performClick();
        assertTrue(waitFor(() -> sheetOf(home) != null && sheetOf(home).getView() != null));
        idle(500);
        return sheetOf(home);
    }

    static PremiumBottomSheet sheetOf(NEWBusinessCardMainActivity home) {
        return (PremiumBottomSheet) home.getSupportFragmentManager().findFragmentByTag(PremiumBottomSheet.class.getName());
    }

    static SharedPreferences appPrefs() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(app.getPackageName(), 0);
    }

    @Test
    public void choosingAPlanWithoutAStoreLeavesTheUserUnpaid() throws Exception {
        NEWBusinessCardMainActivity home = startHome().get();
        PremiumBottomSheet sheet = openPremiumFromSettings(home);
        String pleaseWait = home.getString(R.string.please_wait);
        for (int plan : new int[]{R.id.layOneMonths, R.id.laySixMonths, R.id.layTwelveMonths, R.id.layOneTime}) {
            View planView = sheet.getView().findViewById(plan);
            assertTrue(planView.isShown());
            ShadowToast.reset();
            planView.performClick();
            assertTrue(waitFor(() -> pleaseWait.equals(ShadowToast.getTextOfLatestToast())));
            idle(300);
            assertFalse(PrefsManager.getInstance().isPurchased());
            assertTrue(sheet.isAdded());
        }
        assertEquals("", PrefsManager.getInstance().getPurchaseJson());
    }

    @Test
    public void restoreFindsNothing() throws Exception {
        NEWBusinessCardMainActivity home = startHome().get();
        PremiumBottomSheet sheet = openPremiumFromSettings(home);
        String tryAgain = home.getString(R.string.purchase_restore_try_again);
        ShadowToast.reset();
        sheet.getView().findViewById(R.id.txtViewRestorePurchase).performClick();
        assertTrue(waitFor(() -> tryAgain.equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(PrefsManager.getInstance().isPurchased());
    }

    /** A subscription stored as the app stores it (Gson of the Purchase), bought that long ago. */
    static void storePurchase(String productId, long ageMillis) throws Exception {
        Purchase purchase = new Purchase("{\"productId\":\"" + productId + "\",\"purchaseTime\":"
                + (System.currentTimeMillis() - ageMillis) + ",\"purchaseState\":0,\"purchaseToken\":\"token\"}", "");
        String json = new GsonBuilder().serializeSpecialFloatingPointValues().create().toJson(purchase, Purchase.class);
        appPrefs().edit().putBoolean("is_subscribed", true).putString("purchase_json", json).commit();
    }

    @Test
    public void storedSubscriptionExpiresAfterItsPeriodWhenBillingIsUnavailable() throws Exception {
        String monthly = RuntimeEnvironment.getApplication().getString(R.string.ACTIVE_MONTHLY_PURCHASE_ID);

        storePurchase(monthly, TimeUnit.DAYS.toMillis(10));
        ActivityController<NEWBusinessCardMainActivity> home = startHome();
        idle(1000);
        assertTrue("a month's plan bought 10 days ago is still active", PrefsManager.getInstance().isPurchased());
        home.pause().stop().destroy();

        storePurchase(monthly, TimeUnit.DAYS.toMillis(40));
        home = startHome();
        assertTrue("a month's plan bought 40 days ago has expired",
                waitFor(() -> !PrefsManager.getInstance().isPurchased()));
        assertEquals("", PrefsManager.getInstance().getPurchaseJson());
        home.pause().stop().destroy();

        appPrefs().edit().putBoolean("is_subscribed", true).putString("purchase_json", "{not a purchase").commit();
        startHome();
        assertTrue("a stored purchase that can't be read is dropped",
                waitFor(() -> !PrefsManager.getInstance().isPurchased()));
    }

    /** The preview of a locked (not free) background video, with the extras the background list sends. */
    static PreviewActivity lockedVideoPreview(String videoId) throws Exception {
        AppStart.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        String video = System.getProperty("server_config.origin", "http://127.0.0.1:8089") + "/files/sample.mp4";
        Intent intent = new Intent(app, PreviewActivity.class);
        intent.putExtra("orientation", 1);
        intent.putExtra("is_from_sticker", 1);
        intent.putExtra("img_path", video);
        intent.putExtra("img_path_thumbnail", video);
        intent.putExtra("selected_create_your_own", true);
        intent.putExtra("video_id", videoId);
        intent.putExtra("is_free", false);
        final PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> preview.progressBar.getVisibility() != View.VISIBLE));
        return preview;
    }

    /**
     * The preview of a locked background video, opened as the background list opens it: "select"
     * offers the rewarded ad; closing the ad early leaves the video locked, watching it unlocks
     * the video (recorded among the purchased video ids) and the video is handed back.
     */
    @Test
    public void watchingARewardedAdUnlocksTheVideo() throws Exception {
        final PreviewActivity preview = lockedVideoPreview("7");
        assertSame("an unpaid user's preview loads the rewarded ad", preview, AdMobManager.getInstance().getRewardedHandler().listener);

        preview.findViewById(R.id.btnSelect).performClick();
        idle(300);
        assertTrue(preview.purchaseDialog.isShowing());
        preview.purchaseDialog.findViewById(R.id.btnWatchVideo).performClick();
        idle(300);
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ad.isShowing());
        ad.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(300);
        assertSame("the reload after a close shows no ad by itself", ad, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse("closing the ad early unlocks nothing", Arrays.asList(PrefsManager.getInstance().getPurchasedVideoIds()).contains("7"));
        assertFalse(preview.isFinishing());

        preview.purchaseDialog.findViewById(R.id.btnWatchVideo).performClick();
        idle(300);
        final AlertDialog secondAd = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(secondAd != ad && secondAd.isShowing());
        secondAd.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(preview::isFinishing));
        assertTrue(Arrays.asList(PrefsManager.getInstance().getPurchasedVideoIds()).contains("7"));
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(preview).getResultCode());
        assertEquals(preview.imagePath, shadowOf(preview).getResultIntent().getStringExtra("img_path"));
        assertFalse(PrefsManager.getInstance().isPurchased());
    }

    /**
     * With a paid purchase (stored here as the app stores one), the same locked video carries no
     * pro label, the preview loads no rewarded ad, and "select" hands the video back at once:
     * no unlock dialog, nothing recorded as unlocked by a reward.
     */
    @Test
    public void paidUserOpensALockedVideoWithoutAdOrDialog() throws Exception {
        storePurchase(RuntimeEnvironment.getApplication().getString(R.string.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID),
                TimeUnit.DAYS.toMillis(1));
        final PreviewActivity preview = lockedVideoPreview("9");
        assertEquals(View.GONE, preview.proLabel.getVisibility());
        assertNotSame(preview, AdMobManager.getInstance().getRewardedHandler().listener);

        preview.findViewById(R.id.btnSelect).performClick();
        assertTrue(waitFor(preview::isFinishing));
        assertNull("no unlock dialog for a paid user", preview.purchaseDialog);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(preview).getResultCode());
        assertEquals(preview.imagePath, shadowOf(preview).getResultIntent().getStringExtra("img_path"));
        assertFalse(Arrays.asList(PrefsManager.getInstance().getPurchasedVideoIds()).contains("9"));
    }

    /**
     * "Watch video" while no rewarded ad is loaded (the preview's preload found none): the
     * dialog's spinner shows while the ad is requested again, the ad is shown as soon as it
     * loads, and watching it unlocks the video.
     */
    @Test
    public void watchVideoBeforeAnAdHasLoadedShowsItOnceItLoads() throws Exception {
        final PreviewActivity preview = lockedVideoPreview("11");
        // The preload came back empty (the stand-in fills, so the test drops its ad).
        AdMobManager.getInstance().getRewardedHandler().rewardedAd = null;
        preview.findViewById(R.id.btnSelect).performClick();
        idle(300);
        preview.purchaseDialog.findViewById(R.id.btnWatchVideo).performClick();
        assertEquals(View.VISIBLE, preview.rewardProgress.getVisibility());
        idle(300);
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("the retried ad is shown once loaded", ad);
        assertTrue(ad.isShowing());
        assertEquals(View.GONE, preview.rewardProgress.getVisibility());
        ad.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(preview::isFinishing));
        assertTrue(Arrays.asList(PrefsManager.getInstance().getPurchasedVideoIds()).contains("11"));
    }
}
