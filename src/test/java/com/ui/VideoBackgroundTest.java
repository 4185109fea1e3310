/*
 * Robolectric tests that drive the editor's background tool through the video picker, the preview,
 * the trimmer and the crop screen, then check what the editor receives. Robolectric does not
 * deliver activity results, so each test pops the recorded start with its shadow and answers it
 * with receiveResult. Each result goes to the activity that made the request, keyed by the request
 * intent. The static picker and previewIntent are set by openPreview or by galleryVideoToEditor,
 * and cropToEditor reads them, so one of those must run before it. Videos are generated with
 * ffmpeg and measured with ffprobe, and catalog files come from the backend at origin().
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
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.ui.activity.PreviewActivity;
import com.ui.imageeditor.videobackground.new_ui.VideoBackgroundActivityPortrait;
import com.ui.videocrop.vrgsoft.videcrop.VideoCropActivity;
import com.ui.videotrim.features.trim.VideoTrimmerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;

import unnamed.BackgroundEditorFragment;
import unnamed.BackgroundListFragment;
import unnamed.BackgroundVideoFragment;
import unnamed.EditorFragment;
import unnamed.PickYourOwnFragment;
import unnamed.VideoEditorFragment;

/** Jobs 16, 17, 21: background video from the editor's background tool, the trim rule, the crop. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoBackgroundTest {

    /** Background tool → video → catalog → preview → Select → crop: the cropped video comes back to the editor as its background. */
    @Test
    public void pickServerVideoToEditor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EditorFragment editor = EditorTest.openEditor(EditorTest.openFromPreview());
        // Pops the guide's start so that the next started activity openVideoPicker reads is the
        // picker.
        shadowOf(app).getNextStartedActivity(); // the first run's user guide
        Intent pick = openVideoPicker(editor);
        PreviewActivity preview = openPreview(pick, "Loops", 7001);
        preview.selectButton.performClick();
        ShadowActivity.IntentForResult crop = nextForResult(preview);
        assertEquals("a short video goes straight to crop", VideoCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // 200 is the request code that cropToEditor answers with the crop result.
        assertEquals(200, crop.requestCode);
        cropToEditor(editor, pick, preview, crop);
    }

    /**
     * Background tool → video → Pick Your Own → a 12 s video from the gallery: the preview plays the
     * copy, Select measures it (under the 30 s trim limit) and crops it, and it plays on the canvas.
     */
    @Test
    public void galleryVideoToEditor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EditorFragment editor = EditorTest.openEditor(EditorTest.openFromPreview());
        shadowOf(app).getNextStartedActivity();
        Intent pick = openVideoPicker(editor);
        // Builds the picker directly rather than through openPreview, so it is stored in the
        // static picker field that cropToEditor reads.
        picker = Robolectric.buildActivity(VideoBackgroundActivityPortrait.class, pick).setup().get();
        BackgroundVideoFragment videos = (BackgroundVideoFragment) picker.getSupportFragmentManager()
                .findFragmentByTag(BackgroundVideoFragment.class.getName());
        // The picker loads its pages asynchronously; this waits until the current page is Pick
        // Your Own.
        SearchTest.waitFor(() -> videos.pagerAdapter != null && videos.pagerAdapter.currentFragment instanceof PickYourOwnFragment);
        SearchTest.layout(picker);
        // Drains starts already queued on the picker so that nextForResult below returns the
        // chooser started by pickButton.
        while (shadowOf(picker).getNextStartedActivityForResult() != null) {
            // earlier screens
        }
        ((PickYourOwnFragment) videos.pagerAdapter.currentFragment).pickButton.performClick();
        ShadowActivity.IntentForResult gallery = nextForResult(picker);
        assertEquals(Intent.ACTION_CHOOSER, gallery.intent.getAction());

        File video = new File(app.getCacheDir(), "gallery.mp4");
        // Uses ffmpeg's lavfi colour source for a 64x64 clip at 2 frames a second lasting 12 s.
        // Merging stderr into stdout means one read drains all output, so the process cannot stall
        // on a full pipe.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "color=c=blue:s=64x64:r=2:d=12",
                "-pix_fmt", "yuv420p", video.getPath()).redirectErrorStream(true).start();
        // Reads to end of stream before waitFor; ffmpeg's exit code 0 is then required.
        ffmpeg.getInputStream().readAllBytes();
        assertEquals(0, ffmpeg.waitFor());
        // Answers the chooser as if the gallery returned this file's Uri, which makes the picker
        // start the preview.
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(video)));
        ShadowActivity.IntentForResult open = nextForResult(picker);
        assertEquals(PreviewActivity.class.getName(), open.intent.getComponent().getClassName());
        // cropToEditor answers the picker with this intent, so it must match the preview start
        // just popped.
        previewIntent = open.intent;
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, open.intent).setup().get();
        // The progress bar hides once the preview has loaded or failed; the next two asserts tell
        // which.
        SearchTest.waitFor(() -> preview.progressBar.getVisibility() != View.VISIBLE);
        assertEquals("the copy plays, no download error", View.GONE, preview.errorView.getVisibility());
        assertEquals(View.VISIBLE, preview.videoLayout.getVisibility());

        preview.selectButton.performClick();
        ShadowActivity.IntentForResult crop = nextForResult(preview);
        assertEquals("12 s is under the trim limit: straight to crop", VideoCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The clip is 2 fps, so frames are 500 ms apart; the ±500 tolerance allows one frame of
        // drift from the 12000 ms source.
        assertEquals(12000, durationMs(new File(cropToEditor(editor, pick, preview, crop))), 500);
    }

    /** Crop (200) → preview → picker → editor: returns the path the editor got as its background. */
    static String cropToEditor(EditorFragment editor, Intent pick, PreviewActivity preview, ShadowActivity.IntentForResult crop) throws Exception {
        // Runs the crop screen to completion and takes its result intent.
        Intent cropped = runCrop(crop.intent);
        // Feeds that result to the preview under the crop request it started; the preview then
        // finishes with its own result.
        shadowOf(preview).receiveResult(crop.intent, Activity.RESULT_OK, cropped);
        assertTrue(preview.isFinishing());
        Intent back = shadowOf(preview).getResultIntent();
        // The preview hands the file path on in the img_path extra; the file must exist on disk.
        String path = back.getStringExtra("img_path");
        assertTrue(new File(path).isFile());

        // The picker passes the path on to the editor (1617), which measures and crops it to the canvas.
        shadowOf(picker).receiveResult(previewIntent, Activity.RESULT_OK, back);
        assertTrue(picker.isFinishing());
        // Clears the editor's recorded starts so that stale entries do not accumulate before the
        // result is delivered.
        while (shadowOf(editor.getActivity()).getNextStartedActivityForResult() != null) {
            // starts seen above
        }
        // Answers the editor's original picker request with whatever the finished picker set as
        // its result.
        shadowOf(editor.getActivity()).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The cropped file lies in the app's crop folder: it becomes the background as it is.
        SearchTest.waitFor(() -> editor.playerView.getVisibility() == View.VISIBLE);
        // The editor stores the path unchanged: same string, no further copy.
        assertEquals(path, editor.backgroundPath);
        return path;
    }

    /**
     * Over Constants.maxVideoDuration (30 s) the preview sends the video to the trimmer (777), not to crop;
     * the span chosen there is cut with ffmpeg, cropped (200) and reaches the editor with that length.
     */
    @Test
    public void longVideoGoesToTrim() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EditorFragment editor = EditorTest.openEditor(EditorTest.openFromPreview());
        shadowOf(app).getNextStartedActivity();
        Intent pick = openVideoPicker(editor);
        PreviewActivity preview = openPreview(pick, "Loops", 7002);
        preview.selectButton.performClick();
        ShadowActivity.IntentForResult trim = nextForResult(preview);
        assertEquals(VideoTrimmerActivity.class.getName(), trim.intent.getComponent().getClassName());
        assertEquals(777, trim.requestCode);

        // The trimmer is built from the preview's start intent, which carries the input file path.
        VideoTrimmerActivity trimmer = Robolectric.buildActivity(VideoTrimmerActivity.class, trim.intent).setup().get();
        SearchTest.layout(trimmer);
        // The host's VideoView plays nothing: the test is its media player, which knows the file's length
        // (ffprobe) and reports it prepared.
        String input = trim.intent.getStringExtra("selected_video");
        // Measures the source with ffprobe; this catalog item is required to be 35 s, over the 30
        // s limit.
        long inputMs = durationMs(new File(input));
        assertEquals(35000, inputMs);
        // Registers the file with ShadowMediaPlayer (35000 ms duration, 0 ms preparation delay),
        // so that prepare() below succeeds instead of failing on an unknown source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(input), new ShadowMediaPlayer.MediaInfo((int) inputMs, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(input);
        player.prepare();
        android.widget.VideoView videoView = trimmer.trimmerView.videoView;
        // Calls the VideoView's own prepared listener by hand with the prepared player, which sets
        // up the span from its duration.
        shadowOf(videoView).getOnPreparedListener().onPrepared(player);
        assertEquals("the span starts as the first 30 s", 30000, trimmer.trimmerView.endPositionMs - trimmer.trimmerView.startPositionMs);
        // The span plays at once; its progress check reposts itself until the (here unmoving) playhead
        // reaches the end, so the looper runs one task at a time until the user's drag below stops it.
        for (int i = 0; i < 1000 && !videoView.isPlaying(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(videoView.isPlaying());
        // The user drags the span's right thumb to two thirds of the bar: playback stops, the span shrinks.
        View bar = trimmer.trimmerView.rangeSeekBar;
        // A tap at x = width × 2/3. If the bar maps the whole 35 s linearly, the thumb lands near
        // 23.3 s. With the span starting at 0, that is inside the 15–25 s window asserted below.
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, bar.getWidth() * 2 / 3f, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, bar.getWidth() * 2 / 3f, bar.getHeight() / 2f, 0));
        assertFalse(videoView.isPlaying());
        long chosenMs = trimmer.trimmerView.endPositionMs - trimmer.trimmerView.startPositionMs;
        assertTrue("chosen " + chosenMs, chosenMs > 15000 && chosenMs < 25000);

        // Save cuts the span with ffmpeg off the main thread, so the test waits for the activity
        // to finish rather than idling once.
        trimmer.findViewById(com.calnodor.animation.video.maker.R.id.trimSave).performClick();
        SearchTest.waitFor(trimmer::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(trimmer).getResultCode());
        Intent trimmed = shadowOf(trimmer).getResultIntent();
        File cut = new File(trimmed.getStringExtra("selected_trim_video"));
        // 2 frames a second: the cut is the chosen span to the frame.
        assertTrue(chosenMs + " vs " + durationMs(cut), Math.abs(durationMs(cut) - chosenMs) <= 500);

        // Returning the trimmed file to the preview under the trimmer's request makes it start the
        // crop (200) with that file.
        shadowOf(preview).receiveResult(trim.intent, Activity.RESULT_OK, trimmed);
        ShadowActivity.IntentForResult crop = nextForResult(preview);
        assertEquals(VideoCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(200, crop.requestCode);
        String path = cropToEditor(editor, pick, preview, crop);
        // Cropping must not change the length: equal to the millisecond as ffprobe reports it.
        assertEquals(durationMs(cut), durationMs(new File(path)));
    }

    /** The file's length in ms, as ffprobe reads it. */
    static long durationMs(File file) throws Exception {
        // ffprobe prints "Duration: HH:MM:SS.cc"; find() takes the first match, and a missing file
        // or unreadable output fails the assert.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("Duration: (\\d+):(\\d+):(\\d+)\\.(\\d+)").matcher(probe(file));
        assertTrue(file.getPath(), m.find());
        // Hours and minutes fold into seconds, then the centiseconds are scaled by 10. For
        // example, 00:00:12.50 gives (0·60+0)·60+12 = 12 s, so 12000 + 50·10 = 12500 ms.
        return ((Long.parseLong(m.group(1)) * 60 + Long.parseLong(m.group(2))) * 60 + Long.parseLong(m.group(3))) * 1000
                + Long.parseLong(m.group(4)) * 10;
    }

    /** Background tool → animated video → collection → catalog → preview → Select: the animation comes back to the editor (1102). */
    @Test
    public void pickAnimatedVideoBackground() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EditorFragment editor = EditorTest.openEditor(EditorTest.openFromPreview());
        shadowOf(app).getNextStartedActivity();
        // In this editor, audioToolLayout is the control that opens BackgroundEditorFragment,
        // looked up below by class-name tag.
        editor.audioToolLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BackgroundEditorFragment background = (BackgroundEditorFragment) editor.getActivity().getSupportFragmentManager()
                .findFragmentByTag(BackgroundEditorFragment.class.getName());
        background.animatedVideoButton.performClick();
        // Idles so that the child fragment transaction commits before findFragmentByTag.
        shadowOf(Looper.getMainLooper()).idle();
        unnamed.BackgroundVideoReplaceFragment tab = (unnamed.BackgroundVideoReplaceFragment) background.getChildFragmentManager()
                .findFragmentByTag(unnamed.BackgroundVideoReplaceFragment.class.getName());
        tab.fromCollectionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The collection button uses a plain start, not a start for result, so the app-wide queue
        // is read.
        Intent pick = shadowOf(app).getNextStartedActivity();
        assertEquals(com.ui.imageeditor.animatedvideo.new_ui.AnimatedVideoBackgroundActivityPortrait.class.getName(), pick.getComponent().getClassName());
        com.ui.imageeditor.animatedvideo.new_ui.AnimatedVideoBackgroundActivityPortrait animated = Robolectric.buildActivity(
                com.ui.imageeditor.animatedvideo.new_ui.AnimatedVideoBackgroundActivityPortrait.class, pick).setup().get();
        unnamed.CatalogFragment catalogs = (unnamed.CatalogFragment) animated.getSupportFragmentManager()
                .findFragmentByTag(unnamed.CatalogFragment.class.getName());
        // Catalog pages arrive from the backend; waits until the adapter has at least one.
        SearchTest.waitFor(() -> catalogs.pagerAdapter != null && catalogs.pagerAdapter.getCount() > 0);
        SearchTest.layout(animated);
        shadowOf(Looper.getMainLooper()).idle();
        unnamed.CatalogPageFragment page = (unnamed.CatalogPageFragment) catalogs.pagerAdapter.currentFragment;
        SearchTest.waitFor(() -> page.items.size() > 0);
        SearchTest.layout(animated);
        // Taps the first card of the current page; layout above is needed for the view holder to
        // exist.
        page.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        SearchTest.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent previewIntent = shadowOf(app).getNextStartedActivity();
        com.ui.activity.AnimatedVideoPreviewActivity preview = Robolectric.buildActivity(com.ui.activity.AnimatedVideoPreviewActivity.class, previewIntent).setup().get();
        SearchTest.waitFor(() -> preview.progressBar.getVisibility() != View.VISIBLE);
        preview.btnSelect.performClick();
        SearchTest.waitFor(preview::isFinishing);
        Intent chosen = shadowOf(preview).getResultIntent();
        // The chosen animation travels as JSON text in json_content.
        assertTrue(chosen.getStringExtra("json_content").contains("lottie_json"));
        // Passes the preview's result to the animated picker, which finishes with it; that result
        // is then given to the editor.
        shadowOf(animated).receiveResult(previewIntent, Activity.RESULT_OK, chosen);
        assertTrue(animated.isFinishing());
        shadowOf(editor.getActivity()).receiveResult(pick, Activity.RESULT_OK, shadowOf(animated).getResultIntent());
        // The editor shows the animation in backgroundAnimationView rather than in its player.
        SearchTest.waitFor(() -> editor.backgroundAnimationView.getVisibility() == View.VISIBLE);
    }

    /** Animated video tab → From collection, then at once another tab: the button's delayed re-enable finds no view and the editor goes on. */
    @Test
    public void collectionTapThenOtherTabKeepsEditor() throws Exception {
        EditorFragment editor = EditorTest.openEditor(EditorTest.openFromPreview());
        BackgroundEditorFragment background = BackgroundToolsTest.openBackgroundTool(editor);
        background.animatedVideoButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        unnamed.BackgroundVideoReplaceFragment tab = (unnamed.BackgroundVideoReplaceFragment) background.getChildFragmentManager()
                .findFragmentByTag(unnamed.BackgroundVideoReplaceFragment.class.getName());
        tab.fromCollectionButton.performClick();
        // Switches tab before idling, so the collection click's posted work is still pending when
        // the tab is removed.
        background.patternButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("the tab's view is gone", tab.getView());
        // Advancing the main looper clock by 200 ms runs the delayed task posted by the click
        // after the tab's view is gone.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        // The texture fragment still present shows the background tool survived the delayed task.
        assertNotNull(background.getChildFragmentManager().findFragmentByTag(unnamed.BackgroundTextureFragment.class.getName()));
    }

    /** A video of a locked catalog (Waves) shows the pro label; Select offers the purchase and starts nothing. */
    @Test
    public void lockedVideoNeedsUnlock() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EditorFragment editor = EditorTest.openEditor(EditorTest.openFromPreview());
        shadowOf(app).getNextStartedActivity();
        PreviewActivity preview = openPreview(openVideoPicker(editor), "Waves", 7003);
        // The preview marks the locked item once it opens.
        assertEquals(View.VISIBLE, preview.proLabel.getVisibility());
        // Clears earlier starts so that the assertNull below sees only what Select started.
        while (shadowOf(preview).getNextStartedActivityForResult() != null) {
            // starts seen above
        }
        preview.selectButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(preview.purchaseDialog.isShowing());
        // Select starts nothing while the purchase dialog is showing, and the preview stays open.
        assertNull(shadowOf(preview).getNextStartedActivityForResult());
        assertFalse(preview.isFinishing());
    }

    /** The crop command's result: the canvas' 9:16 cut out of a 64 x 64 video, same length. */
    @Test
    public void cropCommandResult() throws Exception {
        // Starts the backend that origin() points to, which serves the catalog file downloaded
        // next.
        AppStart.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        File in = new File(app.getFilesDir(), "in.mp4");
        try (java.io.InputStream s = new java.net.URL(origin() + "/files/video/7001.mp4").openStream()) {
            java.nio.file.Files.copy(s, in.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        File out = new File(app.getFilesDir(), "out.mp4");
        // The 1920 and 1080 arguments are passed through to createIntent as given.
        runCrop(VideoCropActivity.createIntent(app, in.getPath(), out.getPath(), 1920, 1080));
        String info = probe(out);
        // A 9:16 cut of a 64 px high frame is 64 × 9 / 16 = 36 px wide, hence 36x64.
        assertTrue(info, info.contains("36x64"));
        assertTrue(info, info.contains("Duration: 00:00:01.00"));
    }

    /** The crop keeps only the span chosen on the range bar: the left thumb dragged half way on a 4 s video leaves 2 s. */
    @Test
    public void cropKeepsChosenSpan() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File in = new File(app.getCacheDir(), "span.mp4");
        // 10 frames a second for 4 s gives 40 frames, 100 ms apart, fine enough for the ±200/±300
        // ms tolerances.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "color=c=blue:s=64x64:r=10:d=4",
                "-pix_fmt", "yuv420p", in.getPath()).redirectErrorStream(true).start();
        ffmpeg.getInputStream().readAllBytes();
        assertEquals(0, ffmpeg.waitFor());
        File out = new File(app.getFilesDir(), "span_out.mp4");
        runCrop(VideoCropActivity.createIntent(app, in.getPath(), out.getPath(), 1920, 1080), crop -> {
            View bar = crop.rangeSeekBar;
            float y = bar.getHeight() / 2f;
            // Dragging the left thumb from x 0 to half width on a 4 s bar puts the start near 2000
            // ms.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, y, 0));
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, y, 0));
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
            assertEquals(2000, crop.rangeSeekBar.getLeftProgress(), 200);
        });
        // The output keeps only the span after the left thumb: 4000 − 2000 = 2000 ms.
        assertEquals(2000, durationMs(out), 300);
    }

    /**
     * Static so that cropToEditor can reach the picker and its preview request; values persist
     * between tests in this class until overwritten.
     */
    static VideoBackgroundActivityPortrait picker;
    static Intent previewIntent;

    static String origin() {
        // Reads the server_config.origin system property, with a local default when it is not set.
        return System.getProperty("server_config.origin", "http://127.0.0.1:8089");
    }

    static String probe(File file) throws Exception {
        // ffprobe writes its report to stderr, so it is merged into stdout; the exit code is not
        // checked, and callers parse the text.
        Process p = new ProcessBuilder("ffprobe", "-hide_banner", file.getPath()).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        return out;
    }

    /** Opens VideoCropActivity on the intent, taps Save, waits for it to finish; returns its result. */
    static Intent runCrop(Intent intent) throws Exception {
        // A no-op beforeSave, used when the default span is kept.
        return runCrop(intent, crop -> { });
    }

    /** As runCrop, with beforeSave run on the laid out screen just before Save. */
    static Intent runCrop(Intent intent, java.util.function.Consumer<VideoCropActivity> beforeSave) throws Exception {
        VideoCropActivity crop = Robolectric.buildActivity(VideoCropActivity.class, intent).setup().get();
        // Lays out the screen so that the range bar has a width before any touch in beforeSave.
        SearchTest.layout(crop);
        // Forty rounds advance the looper clock by 2 s in total, while the 10 ms real sleeps (at
        // least 400 ms) let background threads loading the video progress.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(10);
        }
        beforeSave.accept(crop);
        crop.saveButton.performClick();
        // Save finishes the activity only after the crop's ffmpeg work completes, which may happen
        // off the main thread.
        SearchTest.waitFor(crop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Intent result = shadowOf(crop).getResultIntent();
        // A missing result intent becomes an empty Intent, so that callers can pass it to
        // receiveResult without a null.
        return result == null ? new Intent() : result;
    }

    static ShadowActivity.IntentForResult nextForResult(Activity activity) throws Exception {
        // Peeks until a start exists, then pops it; peeking does not consume, so the returned
        // entry is the first one recorded.
        SearchTest.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** The editor's background tool, its video tab and the tab's button: returns the picker's intent. */
    static Intent openVideoPicker(EditorFragment editor) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The background tool is opened through audioToolLayout and found by its class-name tag
        // after the looper idles.
        editor.audioToolLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BackgroundEditorFragment background = (BackgroundEditorFragment) editor.getActivity().getSupportFragmentManager()
                .findFragmentByTag(BackgroundEditorFragment.class.getName());
        background.videoButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VideoEditorFragment tab = (VideoEditorFragment) background.getChildFragmentManager()
                .findFragmentByTag(VideoEditorFragment.class.getName());
        // chooseButton starts the picker with a plain start, recorded on the application's shadow.
        tab.chooseButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoBackgroundActivityPortrait.class.getName(), pick.getComponent().getClassName());
        return pick;
    }

    /** The picker's catalog page, the item's card, the preview with the video downloaded. */
    static PreviewActivity openPreview(Intent pick, String catalog, int itemId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        VideoBackgroundActivityPortrait picker = Robolectric.buildActivity(VideoBackgroundActivityPortrait.class, pick).setup().get();
        BackgroundVideoFragment videos = (BackgroundVideoFragment) picker.getSupportFragmentManager()
                .findFragmentByTag(BackgroundVideoFragment.class.getName());
        // Titles load from the backend; waits until the requested catalog name appears, since
        // indexOf would return -1 before that.
        SearchTest.waitFor(() -> videos.pagerAdapter != null && videos.pagerAdapter.titleList.contains(catalog));
        videos.viewPager.setCurrentItem(videos.pagerAdapter.titleList.indexOf(catalog));
        SearchTest.layout(picker);
        shadowOf(Looper.getMainLooper()).idle();
        // After setCurrentItem and layout, currentFragment is the requested catalog's list.
        BackgroundListFragment list = (BackgroundListFragment) videos.pagerAdapter.currentFragment;
        SearchTest.waitFor(() -> list.items.size() > 0);
        SearchTest.layout(picker);
        int pos = 0;
        // Linear search for the item id; an id absent from the first loaded items runs past the
        // list and throws IndexOutOfBoundsException.
        while (((unnamed.ImageItem) list.items.get(pos)).getImgId() != itemId) {
            pos++;
        }
        // Layout has just run, so the holder at pos exists for a visible item.
        list.recyclerView.findViewHolderForAdapterPosition(pos).itemView.performClick();
        SearchTest.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The card uses a plain start, read from the application's queue.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), intent.getComponent().getClassName());
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        // The local picker hides the static field, so the class name qualifies the assignment.
        VideoBackgroundTest.picker = picker;
        previewIntent = intent;
        // Waits for the video download to end, whether it succeeds or fails.
        SearchTest.waitFor(() -> preview.progressBar.getVisibility() != View.VISIBLE);
        return preview;
    }
}
