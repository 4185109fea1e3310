/*
 * Drives the template preview screen (EditActivity) under Robolectric against the backend that
 * AppStart.startBackend runs, along three paths. A free template downloads its preview zip and its
 * resource zip, then the editor opens with a draft row. A pro template shows the purchase sheet on
 * the edit tap and starts nothing. Downloads that fail while the backend is stopped show the retry
 * button and succeed after it restarts. previewIntent builds the launch intent from origin(),
 * waitFor pumps the main looper while download threads finish, and nextStarted pops the activities
 * recorded as started.
 */
package com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.calnodor.animation.video.maker.R;
import com.core.database.providers.BusinessCardContentProvider;
import com.google.gson.Gson;
import com.ui.activity.EditActivity;
import com.ui.imageeditor.activity.EditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import unnamed.DraftData;
import unnamed.FileUtils2;
import unnamed.FontManager;
import unnamed.PointSetting;
import unnamed.PreferenceStore;
import unnamed.PremiumBottomSheet;
import unnamed.TemplateJson;

/**
 * Job 6: a template's preview screen (EditActivity) opened as the browse list opens it, its two zip
 * downloads from the backend stand-in, the font check and the way to the editor; the pro-template
 * rule; a failed download and its retry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PreviewTest {

    static String origin() {
        // The system property lets a run point at another backend origin, and every file URL in
        // previewIntent and every expected URL in the assertions is built from this one value, so
        // the two always agree.
        return System.getProperty("server_config.origin", "http://127.0.0.1:8089");
    }

    /** The preview screen's intent as the browse list builds it for a server template (SampleImageListFragment.startEditActivity). */
    static Intent previewIntent(int jsonId, int width, int height, int isFree) {
        // Each template id maps to three files under this path: for id 1001 the sample image is
        // files/sample/1001.png, the preview video zip is files/preview/1001.zip and the resource
        // zip is files/template/1001.zip.
        String files = origin() + "/files/";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class);
        intent.putExtra("orientation", 0);
        intent.putExtra("is_offline", 0);
        intent.putExtra("json_id", jsonId);
        intent.putExtra("json_obj", "");
        intent.putExtra("sample_img", files + "sample/" + jsonId + ".png");
        // Width and height are stored as float extras, so a reader would have to use
        // getFloatExtra; getIntExtra on these keys returns its default.
        intent.putExtra("sample_width", (float) width);
        intent.putExtra("sample_height", (float) height);
        intent.putExtra("sample_video_file", files + "preview/" + jsonId + ".zip");
        intent.putExtra("sample_zip_file", files + "template/" + jsonId + ".zip");
        // An is_free of 1 marks a free template; the pro test passes 0 and expects the pro label
        // and the purchase sheet.
        intent.putExtra("is_free", isFree);
        return intent;
    }

    /** Runs the main looper until the condition holds (at most ~10 s). */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each step, so one that already holds returns at once
        // without advancing the looper. Each step advances the main looper's clock 50 ms and
        // sleeps 20 ms so background threads can post results. After 150 steps (7.5 s of looper
        // time) it returns false and the caller's assertTrue fails.
        for (int i = 0; i < 150; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return false;
    }

    static boolean sampleVideoShown(EditActivity activity) {
        // The sample counts as shown only when a video path is set, that path is a regular file on
        // disk (so the unzip has finished) and the retry layout is not visible.
        return activity.videoPath != null && new File(activity.videoPath).isFile()
                && activity.retryLayout.getVisibility() != View.VISIBLE;
    }

    static Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns, so each started activity is seen
        // once, and null means none is pending.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void stopBackend() {
        // Stopping and clearing the shared backend makes the screen's next downloads fail; the
        // retry test relies on this for both of its failures.
        AppStart.backend.stop();
        AppStart.backend = null;
    }

    @Test
    public void freeTemplateOpensEditorWithFilesAndDraft() throws Exception {
        AppStart.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        // The app starts without network, so the font picker's list is not stored and the preview
        // screen takes the static font list (atm_static_font.json) to check the template's fonts.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The network is removed only while the activity is set up, then put back right after, so
        // the font list is not fetched at start but the zip downloads that follow can still run.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, previewIntent(1001, 1080, 1920, 1)).setup().get();
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // An empty stored font list is what proves the static font list, not a fetched one, was
        // used for the font check.
        assertEquals("", PreferenceStore.getSecondaryInstance().getFontListJson());
        assertTrue("sample video downloaded and unzipped", waitFor(() -> sampleVideoShown(activity)));
        assertFalse(activity.findViewById(R.id.proLabel).isShown());
        // The unzipped preview video is named after the json id, so id 1001 yields 1001.mp4 in the
        // preview video folder.
        assertEquals(new File(FileUtils2.getDirectory(app, ATMApplication.previewVideoFolder), "1001.mp4").getPath(), activity.videoPath);

        activity.findViewById(R.id.btnEdit).performClick();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda hand out the intent it popped, since a lambda can
        // only assign into an effectively final holder.
        assertTrue("editor opened", waitFor(() -> (next[0] = nextStarted()) != null));
        assertEquals(EditorActivity.class.getName(), next[0].getComponent().getClassName());
        Bundle bundle = next[0].getBundleExtra("bundle");
        assertFalse(bundle.getBoolean("is_edit"));
        assertEquals(origin() + "/files/sample/1001.png", bundle.getString("sample_img"));
        // The editor receives the same video path inside a PointSetting serialized into the
        // bundle.
        assertEquals(activity.videoPath, ((PointSetting) bundle.getSerializable("sample_video_json_obj")).getVideoFile());
        // The preview screen finishes itself once the editor is started.
        assertTrue(activity.isFinishing());

        // The resource zip unzipped on disk, the template's fonts fetched from the font base url.
        File templates = new File(FileUtils2.getDirectory(app, ATMApplication.templatesFolder));
        assertTrue(new File(templates, "template.json").isFile());
        assertTrue(new File(templates, "images/img_0.png").isFile());
        // A length above zero shows the font file was actually written, not just created.
        assertTrue(new File(FontManager.fontDownloadPath, "DejaVuSans-Bold.ttf").length() > 0);
        assertTrue(new File(FontManager.fontDownloadPath, "DejaVuSerif.ttf").length() > 0);

        // The draft row the editor is given, with its static font names turned into font urls.
        int id = bundle.getInt("re_edit_id");
        String json;
        try (Cursor cursor = app.getContentResolver().query(BusinessCardContentProvider.CONTENT_URI, null, "id = ?",
                new String[]{String.valueOf(id)}, null)) {
            assertTrue("draft row " + id, cursor.moveToFirst());
            json = cursor.getString(cursor.getColumnIndexOrThrow("json_data"));
        }
        // json_data holds a TemplateJson whose lottie part and custom part are separate strings,
        // and the custom part is itself JSON that parses to DraftData.
        TemplateJson template = new Gson().fromJson(json, TemplateJson.class);
        assertTrue(template.getLottieJson().contains("\"layers\""));
        DraftData draft = new Gson().fromJson(template.getCustomJson(), DraftData.class);
        assertEquals("Balloon Party", draft.getTextJsonList().get(0).getText());
        // The template's font names come back replaced by URLs under origin()/files/fonts/, one
        // per text entry in order.
        assertEquals(origin() + "/files/fonts/DejaVuSans-Bold.ttf", draft.getTextJsonList().get(0).getFontPath());
        assertEquals(origin() + "/files/fonts/DejaVuSerif.ttf", draft.getTextJsonList().get(1).getFontPath());
    }

    @Test
    public void proTemplateOpensPurchaseScreenInstead() throws Exception {
        AppStart.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        // Template 1003 is opened as pro (is_free 0) with a landscape 1920 × 1080 sample.
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, previewIntent(1003, 1920, 1080, 0)).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.proLabel).getVisibility());
        assertTrue(waitFor(() -> sampleVideoShown(activity)));

        activity.findViewById(R.id.btnEdit).performClick();
        Fragment[] sheet = new Fragment[1];
        assertTrue("purchase screen shown", waitFor(() -> (sheet[0] = activity.getSupportFragmentManager()
                .findFragmentByTag(PremiumBottomSheet.class.getName())) != null));
        assertEquals("edit_pro_template", sheet[0].getArguments().getString("come_from"));
        // Past the delay after which a free template's resource zip download would start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextStarted());
        assertFalse(new File(FileUtils2.getDirectory(app, ATMApplication.templatesFolder), "template.json").exists());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void failedDownloadsShowRetryAndRetryWorks() throws Exception {
        AppStart.startBackend();
        // The backend is started and stopped before the screen opens, so its first download, the
        // sample video, fails.
        stopBackend();
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, previewIntent(1002, 1080, 1080, 1)).setup().get();
        View retry = activity.findViewById(R.id.btnReTry);
        assertTrue("retry after the sample video failed", waitFor(() -> retry.isShown()));
        // The retry mode records which download failed: 0 here for the sample video, 1 further
        // down for the template zip, and a retry tap repeats the download of that mode.
        assertEquals(0, activity.retryMode);

        AppStart.startBackend();
        retry.performClick();
        assertTrue("sample video after retry", waitFor(() -> sampleVideoShown(activity)));

        stopBackend();
        // With the backend down again, the resource zip download that the edit tap starts fails.
        activity.findViewById(R.id.btnEdit).performClick();
        assertTrue("retry after the template zip failed", waitFor(() -> retry.isShown()));
        assertEquals(1, activity.retryMode);
        // No editor is started while the template zip is missing.
        assertNull(nextStarted());

        AppStart.startBackend();
        retry.performClick();
        Intent[] next = new Intent[1];
        assertTrue("editor after retry", waitFor(() -> (next[0] = nextStarted()) != null));
        assertEquals(EditorActivity.class.getName(), next[0].getComponent().getClassName());
        assertNotNull(next[0].getBundleExtra("bundle"));
    }
}
