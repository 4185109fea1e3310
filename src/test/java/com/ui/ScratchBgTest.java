package com.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import unnamed.*;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScratchBgTest {
    @Test
    public void all() throws Exception {
        EditorFragment editor = EditorTest.openEditor(EditorTest.openFromPreview());
        BackgroundEditorFragment tool = BackgroundToolsTest.openBackgroundTool(editor);
        System.err.println("SCR initial type " + editor.backgroundConfig.getBackgroundType() + " tab " + tool.selectTab);
        // solid
        tool.solidButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BackgroundColorFragment2 solid = (BackgroundColorFragment2) BackgroundToolsTest.child(tool, BackgroundColorFragment2.class);
        SearchTest.layout(editor.getActivity());
        System.err.println("SCR solid " + solid + " items " + (solid.colorAdapter == null ? -1 : solid.colorAdapter.getItemCount()));
        try {
            BackgroundToolsTest.clickItem(editor, solid.colorRecycler, 3);
            System.err.println("SCR after solid type " + editor.backgroundConfig.getBackgroundType() + " color " + editor.backgroundConfig.getBackgroundSolidColor() + " bg " + editor.backgroundColorView.getBackground());
        } catch (Throwable t) { t.printStackTrace(); }
        // pattern
        try {
            tool.patternButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            BackgroundTextureFragment pat = (BackgroundTextureFragment) BackgroundToolsTest.child(tool, BackgroundTextureFragment.class);
            SearchTest.layout(editor.getActivity());
            System.err.println("SCR pattern " + pat + " items " + pat.textureUrls);
            BackgroundToolsTest.clickItem(editor, pat.recyclerView, 1);
            SearchTest.waitFor(() -> editor.backgroundConfig.getBackgroundType() == 5);
            for (int i = 0; i < 40; i++) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20); }
            System.err.println("SCR after pattern type " + editor.backgroundConfig.getBackgroundType() + " url " + editor.backgroundConfig.getBackgroundPatternUrl() + " ptype " + editor.backgroundConfig.getBackgroundPatternType() + " img vis " + editor.backgroundImage.getVisibility() + " drawable " + editor.backgroundImage.getDrawable() + " cropBitmap " + editor.cropBitmap);
            System.err.println("SCR options " + pat.textureOptionLayout.getVisibility() + " editMode " + ActivityValidator.patternEditMode);
        } catch (Throwable t) { t.printStackTrace(); }
        // gallery
        try {
            tool.imageButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            StickerReplaceFragment imageTab = (StickerReplaceFragment) BackgroundToolsTest.child(tool, StickerReplaceFragment.class);
            shadowOf(editor.getActivity()).clearNextStartedActivities();
            imageTab.btnFromGallery.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult pick = shadowOf(editor.getActivity()).getNextStartedActivityForResult();
            System.err.println("SCR gallery " + (pick == null ? null : pick.intent + " rc " + pick.requestCode));
            java.io.File img = new java.io.File(editor.getActivity().getCacheDir(), "picked.png");
            android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(800, 600, android.graphics.Bitmap.Config.ARGB_8888);
            bmp.eraseColor(0xff3366cc);
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(img)) { bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out); }
            Intent data = new Intent().setData(Uri.fromFile(img));
            shadowOf(editor.getActivity()).receiveResult(pick.intent, Activity.RESULT_OK, data);
            SearchTest.waitFor(() -> shadowOf(editor.getActivity()).peekNextStartedActivityForResult() != null);
            ShadowActivity.IntentForResult crop = shadowOf(editor.getActivity()).getNextStartedActivityForResult();
            System.err.println("SCR crop " + crop.intent + " rc " + crop.requestCode);
            UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
            android.widget.Button b = BackgroundToolsTest.findButton(cropper.getWindow().getDecorView(), "Crop");
            SearchTest.waitFor(() -> { SearchTest.layout(cropper); return b.isEnabled(); });
            b.performClick();
            SearchTest.waitFor(cropper::isFinishing);
            shadowOf(editor.getActivity()).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
            shadowOf(Looper.getMainLooper()).idle();
            System.err.println("SCR after gallery type " + editor.backgroundConfig.getBackgroundType() + " img " + editor.backgroundConfig.getBackgroundImage().getOriginalBackgroundImage());
        } catch (Throwable t) { t.printStackTrace(); }
    }
}
