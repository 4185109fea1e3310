package com.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;

import com.calnodor.animation.video.maker.R;
import com.core.database.providers.BusinessCardContentProvider;
import com.google.gson.Gson;
import com.ui.activity.ShareImgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import com.ui.savevideo.RenderEngine;

import unnamed.EditorFragment;
import unnamed.ExportResolutions;
import unnamed.GradientColor;
import unnamed.PointSetting;
import unnamed.PremiumBottomSheet;

/** Job 8: export from the editor's Save button: watermark question, export options, resolution sheet, render, share screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ExportTest {

    /**
     * A background colour chosen, Save → "No" (keep the watermark) → "Export as Video" → the smallest free size: an MP4
     * of that size and the animation's length on the chosen colour, then the share screen naming it; the silent render
     * is gone.
     */
    @Test
    public void exportMp4() throws Exception {
        EditorFragment fragment = openEditor();
        int colour = BackgroundToolsTest.chooseSolidColour(fragment, 9);
        EditorTest.closeTool(fragment);
        long animationMs = (long) fragment.lottieView.getComposition().getDuration();
        Dialog sizes = chooseExport(fragment, 1);
        sizes.findViewById(R.id.cardNormalVideo).performClick();
        Intent share = waitForShare();
        File video = new File(share.getStringExtra("vid_path"));
        assertTrue(video.getName().endsWith(".mp4"));
        ExportResolutions chosen = (ExportResolutions) share.getSerializableExtra("exporting_resolution");
        assertEquals(360, (int) chosen.getWidth());
        assertEquals(640, (int) chosen.getHeight());
        Map<String, String> info = probe(video);
        assertEquals("h264", info.get("codec_name"));
        assertEquals("360", info.get("width"));
        assertEquals("640", info.get("height"));
        double seconds = Double.parseDouble(info.get("duration"));
        assertEquals("the animation's length", animationMs / 1000.0, seconds, 0.1);
        // A free export carries the watermark over the canvas's bottom end corner: there the first
        // frame is not the background the top corner shows.
        byte[] frame = firstFrame(video);
        int background = pixel(frame, 360, 10, 10);
        int at = (10 * 360 + 10) * 3;
        BackgroundToolsTest.assertNear("the chosen colour", colour, (frame[at] & 0xff) << 16 | (frame[at + 1] & 0xff) << 8 | frame[at + 2] & 0xff);
        assertTrue("the watermark", Math.abs(pixel(frame, 360, 234, 532) - background) > 60);
        assertShareNames(share, video);
        assertArrayEquals("no intermediate render is left", new String[]{video.getName()}, video.getParentFile().list());
    }

    /** Save → "No" → "Export as GIF" → the smallest free size: a GIF of that size and the animation's length, saved as the design, then the share screen naming it. */
    @Test
    public void exportGif() throws Exception {
        EditorFragment fragment = openEditor();
        long animationMs = (long) fragment.lottieView.getComposition().getDuration();
        Dialog sizes = chooseExport(fragment, 0);
        sizes.findViewById(R.id.cardNormalVideo).performClick();
        Intent share = waitForShare();
        File gif = new File(share.getStringExtra("vid_path"));
        assertTrue(gif.getName().endsWith(".gif"));
        Map<String, String> info = probe(gif);
        assertEquals("gif", info.get("codec_name"));
        assertEquals("360", info.get("width"));
        assertEquals("640", info.get("height"));
        assertEquals("the animation's length", animationMs / 1000.0, Double.parseDouble(info.get("duration")), 0.1);
        ExportResolutions chosen = (ExportResolutions) share.getSerializableExtra("exporting_resolution");
        assertEquals(360, (int) chosen.getWidth());
        assertShareNames(share, gif);
        // The design's row, which My Animation lists, now holds the GIF.
        try (Cursor row = RuntimeEnvironment.getApplication().getContentResolver().query(BusinessCardContentProvider.CONTENT_URI,
                null, "id = ?", new String[]{String.valueOf(fragment.reEditId)}, null)) {
            assertTrue(row.moveToFirst());
            PointSetting saved = new Gson().fromJson(row.getString(row.getColumnIndexOrThrow("sample_video_json_data")), PointSetting.class);
            assertEquals(gif.getAbsolutePath(), saved.getVideoFile());
        }
    }

    /** HD (and Full HD) without a purchase close the size sheet and open the premium sheet; nothing is exported. */
    @Test
    public void hdNeedsPurchase() throws Exception {
        EditorFragment fragment = openEditor();
        Dialog sizes = chooseExport(fragment, 1);
        sizes.findViewById(R.id.cardHDVideo).performClick();
        SearchTest.waitFor(() -> fragment.getActivity().getSupportFragmentManager().findFragmentByTag(PremiumBottomSheet.class.getName()) != null);
        assertFalse(sizes.isShowing());
        assertEquals(RenderEngine.STATE_IDLE, RenderEngine.state);
    }

    /** A free user whose background is a premium gradient gets the premium prompt on Save, and the save stops there. */
    @Test
    public void premiumGradientStopsTheSave() throws Exception {
        EditorFragment fragment = openEditor();
        GradientColor gradient = new GradientColor();
        gradient.setGradientType(0);
        gradient.setColorList(new String[]{"#FF0000", "#0000FF"});
        gradient.setIsFree(0);
        fragment.backgroundConfig.setBackgroundType(1);
        fragment.backgroundConfig.setBackgroundGradient(gradient);
        fragment.deleteImage.performClick();
        SearchTest.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull("the premium prompt", prompt.findViewById(R.id.layoutPremium));
        ShareTest.idle(500);
        assertSame("no watermark question or export options follow", prompt, ShadowDialog.getLatestDialog());
    }

    static Intent waitForShare() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SearchTest.waitFor(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && ShareImgActivity.class.getName().equals(next.getComponent().getClassName());
        });
        Intent share = shadowOf(app).getNextStartedActivity();
        assertTrue(new File(share.getStringExtra("vid_path")).length() > 0);
        return share;
    }

    /** The share screen names the shared file and gives its size. */
    static void assertShareNames(Intent share, File file) {
        ShareImgActivity screen = Robolectric.buildActivity(ShareImgActivity.class, share).setup().get();
        assertEquals("File Name: " + file.getAbsolutePath(), screen.fileNameText.getText().toString());
        assertEquals("File Size: " + new DecimalFormat("0.00").format(file.length() / 1024.0F) + " KB", screen.fileSizeText.getText().toString());
    }

    /** The first frame of the video as RGB bytes. */
    static byte[] firstFrame(File video) throws Exception {
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-i", video.getAbsolutePath(), "-vframes", "1",
                "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        byte[] rgb = p.getInputStream().readAllBytes();
        p.waitFor();
        return rgb;
    }

    /** The sum of the R, G and B values at x, y. */
    static int pixel(byte[] rgb, int width, int x, int y) {
        int at = (y * width + x) * 3;
        return (rgb[at] & 0xff) + (rgb[at + 1] & 0xff) + (rgb[at + 2] & 0xff);
    }

    /** ffprobe's view of the file's first stream and its container: codec_name, width, height, duration. */
    static Map<String, String> probe(File file) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                "stream=codec_name,width,height:format=duration", "-of", "default=nw=1", file.getAbsolutePath())
                .redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        p.waitFor();
        Map<String, String> info = new HashMap<>();
        for (String line : out.split("\n")) {
            int eq = line.indexOf('=');
            if (eq > 0) {
                info.put(line.substring(0, eq), line.substring(eq + 1).trim());
            }
        }
        return info;
    }

    /** Save → "No" to removing the watermark → the export option (0 GIF, 1 video); returns the size sheet it opens. */
    static Dialog chooseExport(EditorFragment fragment, int option) throws Exception {
        fragment.deleteImage.performClick();
        SearchTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog watermark = (AlertDialog) ShadowDialog.getLatestDialog();
        watermark.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        SearchTest.waitFor(() -> ShadowDialog.getLatestDialog() != watermark);
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(options).clickOnItem(option);
        SearchTest.waitFor(() -> ShadowDialog.getLatestDialog() != options);
        return ShadowDialog.getLatestDialog();
    }

    static EditorFragment openEditor() throws Exception {
        EditorFragment fragment = EditorTest.openEditor(EditorTest.openFromPreview());
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return fragment;
    }
}
