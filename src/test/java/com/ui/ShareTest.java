/*
 * Drives the share screen and the full-screen player under Robolectric, with the backend that
 * AppStart starts once for the class. Each test writes a media file into the app's files dir and
 * opens the share screen through openShare. openShare builds the screen twice so that the second
 * instance sees the synced in-house adverts. The test then clicks one button and checks the next
 * started intent, a toast, a dialog or the finishing state. The idle and waitFor helpers step the
 * paused main looper in 50 ms slices and also sleep for real time, so background threads such as
 * the advert sync and the video player can post their results.
 */
package com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.calnodor.animation.video.maker.R;
import com.google.android.exoplayer2.Player;
import com.ui.activity.FullScreenActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.activity.ShareImgActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import unnamed.ExportResolutions;
import unnamed.InHouseAdManager;

/**
 * Jobs 9 and 10: the share screen the export opens (share to one app, the generic chooser, preview,
 * back/home through the SAVE interstitial that has no fill) and the full-screen player that picks its
 * view by the file's extension.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShareTest {

    /** The backend runs before the app starts, so the app's own advert sync at start reaches it. */
    @BeforeClass
    public static void backend() throws Exception {
        AppStart.startBackend();
    }

    /** A 1x1 GIF. */
    static final byte[] GIF = {0x47, 0x49, 0x46, 0x38, 0x39, 0x61, 1, 0, 1, 0, (byte) 0x80, 0, 0, 0, 0, 0,
            (byte) 0xff, (byte) 0xff, (byte) 0xff, 0x21, (byte) 0xf9, 4, 1, 0, 0, 0, 0, 0x2c, 0, 0, 0, 0, 1, 0,
            1, 0, 0, 2, 2, 0x44, 1, 0, 0x3b};

    /**
     * Advances the main looper by millis in 50 ms slices and sleeps 10 ms of real time after each
     * slice. For example, idle(300) runs six slices (waited is 0, 50, … 250), which is 300 ms of
     * looper time and about 60 ms of real time. A millis that is not a multiple of 50 rounds up to
     * a whole slice, and zero or less runs nothing.
     */
    static void idle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /**
     * Polls the condition up to 200 times, each time advancing the looper 50 ms and sleeping 20
     * ms. It gives up after 10 s of looper time and about 4 s of real sleep. It returns the
     * condition's last value instead of throwing, so a caller must assert on the result when a
     * timeout has to fail the test.
     */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    /** The exported MP4 in the app's files, as the export leaves it. */
    static File exportedMp4() throws Exception {
        // The file lies under the files dir, so the provider's "files" root can name it. mkdirs
        // creates the "My Animations" folder on the first call.
        File out = new File(RuntimeEnvironment.getApplication().getFilesDir(), "My Animations/export_1.mp4");
        out.getParentFile().mkdirs();
        // REPLACE_EXISTING lets a second call in the same data dir overwrite the earlier copy
        // instead of failing.
        Files.copy(new File("stubs/server-data/files/sample.mp4").toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return out;
    }

    /** Opens the share screen with the extras the MP4 export passes. */
    static ShareImgActivity openShare(File video) throws Exception {
        // FileProvider keeps its roots in a static cache that outlives one test's data dir here.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, so it is opened by reflection and read with get(null).
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Application app = RuntimeEnvironment.getApplication();
        // These are the exporting_resolution extra an MP4 export passes: 720 by 1280 with resType
        // 1. Both paths below point at the same file, and the thumbnail is null.
        ExportResolutions resolution = new ExportResolutions();
        resolution.setWidth(720);
        resolution.setHeight(1280);
        resolution.setResType(1);
        Intent intent = new Intent(app, ShareImgActivity.class);
        intent.putExtra("vid_path", video.getAbsolutePath());
        intent.putExtra("vid_external_path", video.getAbsolutePath());
        intent.putExtra("img_path_thumbnail", (String) null);
        intent.putExtra("exporting_resolution", resolution);
        return openShare(intent);
    }

    /**
     * The GIF case calls this overload directly, with an intent that carries no resolution extra.
     */
    static ShareImgActivity openShare(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app's first activity starts its advert sync; as after an earlier export, the share
        // screen opened next lists the synced adverts.
        ActivityController<ShareImgActivity> first = Robolectric.buildActivity(ShareImgActivity.class, intent).setup();
        // Fails the test if the advert list is still empty after waitFor's roughly 10 s of looper
        // time.
        assertTrue(waitFor(() -> !InHouseAdManager.getInstance().getAdvertiseList().isEmpty()));
        // Destroying the first instance leaves the second one as the only live share screen.
        first.pause().stop().destroy();
        ShareImgActivity share = Robolectric.buildActivity(ShareImgActivity.class, intent).setup().get();
        // Lets the second screen's posted start-up work run before the test clicks.
        idle(300);
        // Drops the intents that both setups started, so getNextStartedActivity returns the one
        // the test's own click starts.
        shadowOf(app).clearNextStartedActivities();
        return share;
    }

    /**
     * The WhatsApp button must send one SEND intent aimed at that package, with a content URI from
     * the app's provider and read permission. For example, a URI path of /files/My
     * Animations/export_1.mp4 loses its /files/ prefix and resolves against getFilesDir to the
     * exported file.
     */
    @Test
    public void shareToWhatsAppSendsTheFileToThatApp() throws Exception {
        File video = exportedMp4();
        ShareImgActivity share = openShare(video);
        share.findViewById(R.id.btnWP).performClick();
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(sent);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("video/*", sent.getType());
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.calnodor.animation.video.maker.provider", uri.getAuthority());
        // The read grant is what lets the receiving app open the content URI.
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The URI names the exported file under the provider's "files" root.
        assertEquals(video.getAbsolutePath(), new File(share.getFilesDir(), uri.getPath().substring("/files/".length())).getAbsolutePath());
    }

    @Test
    public void gifIsSharedAsAGif() throws Exception {
        File gif = new File(RuntimeEnvironment.getApplication().getFilesDir(), "anim.gif");
        Files.write(gif.toPath(), GIF);
        openShare(gif).findViewById(R.id.btnWP).performClick();
        assertEquals("image/gif", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getType());
    }

    @Test
    public void shareToAppNotInstalledTellsTheUser() throws Exception {
        ShareImgActivity share = openShare(exportedMp4());
        // With checkActivities(true), Robolectric's startActivity throws ActivityNotFoundException
        // for an intent no known activity resolves. The Facebook click therefore takes the app's
        // no-app path and shows the error toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        share.findViewById(R.id.btnFB).performClick();
        assertEquals(share.getString(R.string.err_no_app_found), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The generic button wraps an untargeted SEND, with no package and with the stream extra, in
     * ACTION_CHOOSER.
     */
    @Test
    public void genericShareOpensTheChooser() throws Exception {
        ShareImgActivity share = openShare(exportedMp4());
        share.findViewById(R.id.btnShare).performClick();
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, sent.getAction());
        Intent inner = sent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, inner.getAction());
        assertNull(inner.getPackage());
        assertNotNull(inner.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void missingFileIsNotSharedButExplained() throws Exception {
        File video = exportedMp4();
        ShareImgActivity share = openShare(video);
        // The file is deleted after the screen is built, so the click finds the path stale. It
        // must start nothing and show a dialog instead.
        video.delete();
        share.findViewById(R.id.btnInsta).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Tapping the preview container starts FullScreenActivity with the video path as img_path, and
     * the .mp4 path makes the player show the video view.
     */
    @Test
    public void previewOpensFullScreenPlayerWithTheVideo() throws Exception {
        File video = exportedMp4();
        ShareImgActivity share = openShare(video);
        share.findViewById(R.id.templateViewContainer).performClick();
        idle(300);
        Intent full = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(full);
        assertEquals(FullScreenActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(video.getAbsolutePath(), full.getStringExtra("img_path"));

        // Builds the player from the very intent the share screen started, so the extras are
        // exactly what the app passed.
        FullScreenActivity player = Robolectric.buildActivity(FullScreenActivity.class, full).setup().get();
        assertEquals(View.VISIBLE, player.styledPlayerView.getVisibility());
        assertEquals(View.GONE, player.gifImageView.getVisibility());
        assertEquals(player.videoPlayer, player.styledPlayerView.getPlayer());
        assertEquals(video.getAbsolutePath(), player.videoPlayer.getCurrentMediaItem().localConfiguration.uri.getPath());
        assertTrue(player.videoPlayer.getPlayWhenReady());
        // ExoPlayer prepares on its own threads, so the test waits for STATE_READY rather than
        // asserting at once.
        assertTrue(waitFor(() -> player.videoPlayer.getPlaybackState() == Player.STATE_READY));
    }

    @Test
    public void homeGoesHomeWithShowDialogForAFreeUser() throws Exception {
        ShareImgActivity share = openShare(exportedMp4());
        // A free user sees the in-house adverts the app synced at start.
        assertEquals(View.VISIBLE, share.advertiseLayout.getVisibility());
        assertEquals(InHouseAdManager.getInstance().getAdvertiseList().size(), share.adList.getAdapter().getItemCount());
        share.findViewById(R.id.btnHome).performClick();
        idle(300);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(home);
        assertEquals(NEWBusinessCardMainActivity.class.getName(), home.getComponent().getClassName());
        // getIntExtra defaults to 0 here, so a value of 1 shows that the home intent really
        // carries showDialog.
        assertEquals(1, home.getIntExtra("showDialog", 0));
    }

    @Test
    public void rateOpensTheRatingDialog() throws Exception {
        ShareImgActivity share = openShare(exportedMp4());
        share.findViewById(R.id.btnRate).performClick();
        assertNotNull(share.ratingDialog);
        assertTrue(share.ratingDialog.isShowing());
    }

    @Test
    public void backClosesTheShareScreen() throws Exception {
        ShareImgActivity share = openShare(exportedMp4());
        // Back finishes through posted work, so idle runs before isFinishing is checked.
        share.findViewById(R.id.btnBack).performClick();
        idle(300);
        assertTrue(share.isFinishing());
    }

    /**
     * Covers two cases. A GIF preview opened from the share screen, and an .m4a opened directly
     * with video_to_mp3_screen set. Each case must show only its own view.
     */
    @Test
    public void fullScreenPicksItsViewByExtension() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File gif = new File(app.getFilesDir(), "anim.gif");
        Files.write(gif.toPath(), GIF);
        // The GIF export opens the share screen with the GIF as video and thumbnail; its preview.
        ShareImgActivity share = openShare(new Intent(app, ShareImgActivity.class)
                .putExtra("vid_path", gif.getAbsolutePath()).putExtra("img_path_thumbnail", gif.getAbsolutePath()));
        // The play icon over the preview appears when the thumbnail is the GIF itself.
        assertEquals(View.VISIBLE, share.playGifIcon.getVisibility());
        share.findViewById(R.id.templateViewContainer).performClick();
        idle(300);
        Intent full = shadowOf(app).getNextStartedActivity();
        assertEquals(gif.getAbsolutePath(), full.getStringExtra("img_path"));
        FullScreenActivity gifScreen = Robolectric.buildActivity(FullScreenActivity.class, full).setup().get();
        // The GIF drawable is set on a later looper pass, so the test waits for it before checking
        // the hidden views.
        assertTrue(waitFor(() -> gifScreen.imageViewGif.getDrawable() != null));
        assertEquals(View.GONE, gifScreen.styledPlayerView.getVisibility());
        assertEquals(View.GONE, gifScreen.frontCard.getVisibility());

        File audio = new File(app.getFilesDir(), "song.m4a");
        // Sixteen zero bytes are enough here, because the assertions check only which views show
        // and the media item's URI, not playback.
        Files.write(audio.toPath(), new byte[16]);
        FullScreenActivity audioScreen = Robolectric.buildActivity(FullScreenActivity.class,
                new Intent(app, FullScreenActivity.class).putExtra("img_path", audio.getAbsolutePath())
                        .putExtra("video_to_mp3_screen", true)).setup().get();
        assertEquals(View.GONE, audioScreen.styledPlayerView.getVisibility());
        assertEquals(View.GONE, audioScreen.gifImageView.getVisibility());
        assertEquals(View.VISIBLE, audioScreen.playerView.getVisibility());
        // The expected URI is Uri.parse of the bare absolute path, which has no scheme, so the
        // audio item must be built from the plain path string.
        assertEquals(Uri.parse(audio.getAbsolutePath()), audioScreen.audioPlayer.getCurrentMediaItem().localConfiguration.uri);
        assertEquals(audioScreen.audioPlayer, audioScreen.playerView.getPlayer());
    }
}
