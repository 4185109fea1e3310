/*
 * Exercises the editor's sticker and shape tools and the sticker picker under Robolectric. Each
 * test opens an editor on a preview's draft through EditorTest's helpers. A tool is reached by
 * choosing a layer (index 2 is the img_0.png sticker, 3 the circle shape), clicking a tool button
 * and idling the main looper so its child fragment attaches; fragments are then found by
 * class-name tag. Picker and gallery results go back through shadow receiveResult calls, and the
 * static pickerIntent that openPicker sets ties the picker's result to the editor's request. Each
 * edit is checked on the live layer and then, after waiting for the background save, in the draft
 * row that CardMediaHelper loads and Gson parses.
 */
package com.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Looper;
import android.view.View;


import com.airbnb.lottie.animation.keyframe.TransformKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.calnodor.animation.video.maker.R;

import com.ui.imageeditor.sticker.StickerActivityPortrait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import unnamed.AlignTabFragment;
import unnamed.AlignmentFragment;

import unnamed.CardMediaHelper;
import unnamed.ColorPickerDialog;
import unnamed.ColorPickerFragment;
import unnamed.DraftData;
import unnamed.EditorFragment;
import unnamed.ShapeEditorFragment;
import unnamed.ImageItem;
import unnamed.LayerViewHolder;
import unnamed.RotateFragment;
import unnamed.StickerEditorFragment;
import unnamed.StickerJson;
import unnamed.StickerListFragment;
import unnamed.StickerPickerFragment;
import unnamed.StickerReplaceFragment;

/** Jobs 7b, 7c and 20: the sticker and shape tools of the editor, and the sticker picker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StickerToolsTest {

    /** Sticker layer → Replace → From collection opens the picker; a premium user's pick comes back (1712) onto the layer. */
    @Test
    public void stickerReplaceEndToEnd() throws Exception {
        Intent editorIntent = EditorTest.openFromPreview();
        // The re_edit_id in the intent's bundle is the draft row that draftSticker reads back
        // later.
        int rowId = editorIntent.getBundleExtra("bundle").getInt("re_edit_id");
        EditorFragment fragment = EditorTest.openEditor(editorIntent);
        // Paid (test only), after the app's start has asked billing (which answers unpaid).
        PremiumTest.appPrefs().edit().putBoolean("is_subscribed", true).commit();
        StickerListFragment list = openPicker(fragment);
        // Item 0 is the one that clickSticker(list, 0) taps, so its compressed image is the path
        // the picker must return.
        ImageItem item = (ImageItem) list.items.get(0);
        clickSticker(list, 0);
        Activity picker = list.getActivity();
        assertTrue("the picker closes with the sticker", picker.isFinishing());
        ShadowActivity shadowPicker = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadowPicker.getResultCode());
        String path = shadowPicker.getResultIntent().getStringExtra("img_path");
        assertEquals(item.getCompressedImg(), path);

        Activity editor = fragment.getActivity();
        // receiveResult needs the intent the editor started for request 1712. That is
        // pickerIntent, so openPicker must have run earlier in the same test.
        shadowOf(editor).receiveResult(pickerIntent, Activity.RESULT_OK, shadowPicker.getResultIntent());
        // The layer is updated first and the draft row is saved afterwards, so the test waits on
        // each in turn.
        SearchTest.waitFor(() -> path.equals(fragment.scaleLayer.getOriginalImageName()));
        SearchTest.waitFor(() -> path.equals(draftSticker(fragment, rowId).getOriginalImageName()));
    }

    /** Sticker layer → Replace → From gallery: the editor's gallery (3111); the picked image goes on the sticker, into the draft and on its layer row. */
    @Test
    public void stickerReplaceFromGallery() throws Exception {
        Intent editorIntent = EditorTest.openFromPreview();
        int rowId = editorIntent.getBundleExtra("bundle").getInt("re_edit_id");
        EditorFragment fragment = EditorTest.openEditor(editorIntent);
        StickerReplaceFragment replace = openReplace(fragment);
        replace.btnFromGallery.performClick();
        ShadowActivity.IntentForResult started = shadowOf(fragment.getActivity()).getNextStartedActivityForResult();
        assertNotNull("the gallery is opened", started);
        // 3111 is the editor's own gallery request, which is distinct from the picker's 1712.
        assertEquals(3111, started.requestCode);

        // A 40x30 PNG in the cache dir, returned as a file Uri in the result data, stands where a
        // gallery's result would be.
        File picked = new File(fragment.getActivity().getCacheDir(), "gallery_sticker.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(fragment.getActivity()).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The layer's image name must contain picked_ and match the draft, so the picked image is
        // kept under a new name and not as the cache path.
        SearchTest.waitFor(() -> {
            String name = fragment.scaleLayer.getOriginalImageName();
            return name != null && name.contains("picked_") && name.equals(draftSticker(fragment, rowId).getOriginalImageName());
        });
        assertTrue(new File(fragment.scaleLayer.getOriginalImageName()).length() > 0);
        // Closing the tool and clicking the bottom bar brings back the layer list.
        EditorTest.closeTool(fragment);
        fragment.bottomBar.performClick();
        // Each poll lays out the activity, because RecyclerView binds a holder only for laid-out
        // children. The sticker's row sits at adapter position 3.
        assertTrue("the layer row shows the picked image", PreviewTest.waitFor(() -> {
            SearchTest.layout(fragment.getActivity());
            LayerViewHolder row = (LayerViewHolder) fragment.layerRecyclerView.findViewHolderForAdapterPosition(3);
            return row != null && row.stickerImage.getDrawable() != null;
        }));
    }

    /** Replace → From gallery with an image over 5 MB after a good one: it is refused, and the sticker keeps the good one and its file. */
    @Test
    public void oversizedGalleryStickerKeepsCurrent() throws Exception {
        EditorFragment fragment = EditorTest.openEditor(EditorTest.openFromPreview());
        StickerReplaceFragment replace = openReplace(fragment);
        File small = new File(fragment.getActivity().getCacheDir(), "small_sticker.png");
        try (FileOutputStream out = new FileOutputStream(small)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File big = new File(fragment.getActivity().getCacheDir(), "big_sticker.png");
        try (java.io.RandomAccessFile out = new java.io.RandomAccessFile(big, "rw")) {
            // setLength makes a 6 MiB file (6 × 1024 × 1024 = 6,291,456 bytes) without writing
            // data. That size is over the 5 MB limit.
            out.setLength(6L * 1024 * 1024);
        }
        String kept = null;
        // The order matters: the small image is applied first, so a good image is in place when
        // the big one is refused.
        for (File picked : new File[]{small, big}) {
            replace.btnFromGallery.performClick();
            ShadowActivity.IntentForResult gallery = shadowOf(fragment.getActivity()).getNextStartedActivityForResult();
            shadowOf(fragment.getActivity()).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            // Only the first pick waits for the new image and records its name. The second pass
            // leaves the check to the toast wait below.
            if (kept == null) {
                SearchTest.waitFor(() -> String.valueOf(fragment.scaleLayer.getOriginalImageName()).contains("picked_"));
                kept = fragment.scaleLayer.getOriginalImageName();
            }
        }
        String tooLarge = fragment.getString(R.string.err_img_too_large_sticker);
        SearchTest.waitFor(() -> tooLarge.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // After the refusal, the layer must still name the first picked file.
        assertEquals(kept, fragment.scaleLayer.getOriginalImageName());
        assertTrue("the sticker's image file stays", new File(kept).isFile());
    }

    /** Sticker layer → Align: right and down move the sticker itself, and the draft keeps the new place; left moves it back. */
    @Test
    public void stickerAlignMovesTheSticker() throws Exception {
        Intent editorIntent = EditorTest.openFromPreview();
        int rowId = editorIntent.getBundleExtra("bundle").getInt("re_edit_id");
        EditorFragment fragment = EditorTest.openEditor(editorIntent);
        assertEquals(2, EditorTest.chooseLayer(fragment, "img_0.png"));
        StickerEditorFragment tool = (StickerEditorFragment) fragment.getActivity().getSupportFragmentManager()
                .findFragmentByTag(StickerEditorFragment.class.getName());
        tool.btnAlignment.performClick();
        // Runs the pending fragment transaction, so the alignment child fragment exists and has a
        // view.
        shadowOf(Looper.getMainLooper()).idle();
        View align = tool.getChildFragmentManager().findFragmentByTag(AlignmentFragment.class.getName()).getView();
        float x = fragment.scaleLayer.getX();
        float y = fragment.scaleLayer.getY();
        // The first-frame translation of layer 2, taken before any move; each step below is
        // measured from it.
        float[] drawn = drawnAt(fragment, 2);

        // Each step is saved on a thread of its own: the test waits for one save before the next step.
        align.findViewById(R.id.btnAlignRight).performClick();
        float right = fragment.scaleLayer.getX();
        assertTrue("right moves the sticker", right > x);
        // One step right adds 5 to the drawn x and leaves y as it was.
        assertArrayEquals("one step right of where it is drawn", new float[]{drawn[0] + 5, drawn[1]}, drawnAt(fragment, 2), 0.01f);
        // Exact float equality holds when the draft stores the same x the layer now has. Waiting
        // here keeps the next step from racing this save.
        SearchTest.waitFor(() -> draftSticker(fragment, rowId).getX() == right);

        align.findViewById(R.id.btnAlignDown).performClick();
        float down = fragment.scaleLayer.getY();
        assertTrue("down moves the sticker", down > y);
        SearchTest.waitFor(() -> draftSticker(fragment, rowId).getY() == down);

        align.findViewById(R.id.btnAlignLeft).performClick();
        // Left only has to bring x below the value after the right step. Its exact amount is not
        // checked.
        assertTrue("left moves it back", fragment.scaleLayer.getX() < right);
        SearchTest.waitFor(() -> draftSticker(fragment, rowId).getX() < right);
    }

    /** Sticker layer → Rotate: dragged to 358, rotate-in turns the sticker to 360, where the bar stops. */
    @Test
    public void stickerRotateInStopsWhereTheBarStops() throws Exception {
        EditorFragment fragment = EditorTest.openEditor(EditorTest.openFromPreview());
        assertEquals(2, EditorTest.chooseLayer(fragment, "img_0.png"));
        StickerEditorFragment tool = (StickerEditorFragment) fragment.getActivity().getSupportFragmentManager()
                .findFragmentByTag(StickerEditorFragment.class.getName());
        tool.btnRotate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RotateFragment rotate = (RotateFragment) tool.getChildFragmentManager().findFragmentByTag(RotateFragment.class.getName());
        rotate.rotateSeekBar.setProgress(358);
        // The listener is called by hand with fromUser true, as a drag would report it, so the
        // sticker turns to 358.
        rotate.onProgressChanged(rotate.rotateSeekBar, 358, true);
        assertEquals(358f, fragment.scaleLayer.getRotate(), 0f);
        rotate.getView().findViewById(R.id.btnRotateIn).performClick();
        // Rotate-in from 358 stops at 360, the bar's end, rather than going further; the layer's
        // rotation matches it.
        assertEquals(360, rotate.rotateSeekBar.getProgress());
        assertEquals("the sticker turns as far as the bar shows", 360f, fragment.scaleLayer.getRotate(), 0f);
    }

    /** Shape layer → Align: one step right moves the shape one step from where it is drawn. */
    @Test
    public void shapeAlignMovesTheShapeOneStep() throws Exception {
        EditorFragment fragment = EditorTest.openEditor(EditorTest.openFromPreview());
        assertEquals(3, EditorTest.chooseLayer(fragment, "circle"));
        ShapeEditorFragment tool = (ShapeEditorFragment) fragment.getActivity().getSupportFragmentManager()
                .findFragmentByTag(ShapeEditorFragment.class.getName());
        tool.btnAlign.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first-frame translation of shape layer 3 before the step, so one right step must add
        // exactly 5 to x.
        float[] drawn = drawnAt(fragment, 3);
        tool.getChildFragmentManager().findFragmentByTag(AlignTabFragment.class.getName()).getView()
                .findViewById(R.id.btnAlignRight).performClick();
        assertArrayEquals(new float[]{drawn[0] + 5, drawn[1]}, drawnAt(fragment, 3), 0.01f);
    }

    /**
     * Where the canvas draws the Lottie layer of the editor's layer index, the canvas held at its first frame: the
     * translation of the layer's transform.
     */
    static float[] drawnAt(EditorFragment fragment, int index) throws Exception {
        // Pausing and setting progress 0 holds the composition at its first frame, so the
        // transform matrix read below belongs to that frame.
        fragment.lottieView.pauseAnimation();
        fragment.lottieView.setProgress(0f);
        // Each entry of animationLayers is a KeyPath, and its resolved element is the Lottie layer
        // drawn for that editor index.
        BaseLayer layer = (BaseLayer) ((KeyPath) fragment.animationLayers.get(index)).getResolvedElement();
        // BaseLayer keeps its transform animation in a private field, which is read by reflection.
        Field field = BaseLayer.class.getDeclaredField("transform");
        field.setAccessible(true);
        float[] values = new float[9];
        ((TransformKeyframeAnimation) field.get(layer)).getMatrix().getValues(values);
        // getValues filled the 3x3 matrix row by row, and MTRANS_X and MTRANS_Y pick its
        // translation entries.
        return new float[]{values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]};
    }

    /** A free user's tap on a sticker of a locked catalog offers the purchase dialog and returns nothing. */
    @Test
    public void lockedStickerDoesNotPass() throws Exception {
        // No subscription flag is set in this test, so the user is free, unlike in
        // stickerReplaceEndToEnd.
        EditorFragment fragment = EditorTest.openEditor(EditorTest.openFromPreview());
        StickerListFragment list = openPicker(fragment);
        clickSticker(list, 0);
        Activity picker = list.getActivity();
        // A locked pick leaves the picker open and sets no result.
        assertFalse(picker.isFinishing());
        assertNull(shadowOf(picker).getResultIntent());
        StickerPickerFragment companion = (StickerPickerFragment) ((androidx.fragment.app.FragmentActivity) picker)
                .getSupportFragmentManager().findFragmentByTag(StickerPickerFragment.class.getName());
        assertNotNull(companion.purchaseDialog);
        assertTrue("buy or watch a video", companion.purchaseDialog.isShowing());
    }

    /** Shape layer → its colour tab: a tapped swatch colours the shape and reaches the draft. */
    @Test
    public void shapeColourReachesDraft() throws Exception {
        Intent editorIntent = EditorTest.openFromPreview();
        int rowId = editorIntent.getBundleExtra("bundle").getInt("re_edit_id");
        EditorFragment fragment = EditorTest.openEditor(editorIntent);
        assertEquals(3, EditorTest.chooseLayer(fragment, "circle"));
        ShapeEditorFragment tool = (ShapeEditorFragment) fragment.getActivity().getSupportFragmentManager()
                .findFragmentByTag(ShapeEditorFragment.class.getName());
        ColorPickerFragment colours = (ColorPickerFragment) tool.getChildFragmentManager()
                .findFragmentByTag(ColorPickerFragment.class.getName());
        assertNotNull("the shape tool opens on its colour tab", colours);
        // The first layout lets the colour list bind its holders before the swatch is looked up.
        SearchTest.layout(fragment.getActivity());
        // The swatch is found by its ARGB value. The editor stores it without alpha, so 0xFFF44336
        // becomes "#F44336".
        int pos = colours.adapter.colors.indexOf(0xFFF44336);
        colours.colorList.scrollToPosition(pos);
        // The second layout after the scroll makes the holder at pos exist before it is clicked.
        SearchTest.layout(fragment.getActivity());
        colours.colorList.findViewHolderForAdapterPosition(pos).itemView.performClick();
        assertEquals("#F44336", fragment.colorSetting.getColor());
        CardMediaHelper store = new CardMediaHelper(fragment.getActivity());
        // The draft's first shape must carry the same hex once the background save lands.
        SearchTest.waitFor(() -> "#F44336".equals(new com.google.gson.Gson().fromJson(store.loadCardById(rowId).getCustomJson(),
                DraftData.class).getShapeJsonList().get(0).getColor()));
    }

    /** Shape layer → colour tab → its custom colour button: the editor's colour sheet; OK colours the shape and the draft keeps it. */
    @Test
    public void shapeCustomColourReachesDraft() throws Exception {
        Intent editorIntent = EditorTest.openFromPreview();
        int rowId = editorIntent.getBundleExtra("bundle").getInt("re_edit_id");
        EditorFragment fragment = EditorTest.openEditor(editorIntent);
        assertEquals(3, EditorTest.chooseLayer(fragment, "circle"));
        ShapeEditorFragment tool = (ShapeEditorFragment) fragment.getActivity().getSupportFragmentManager()
                .findFragmentByTag(ShapeEditorFragment.class.getName());
        ColorPickerFragment colours = (ColorPickerFragment) tool.getChildFragmentManager()
                .findFragmentByTag(ColorPickerFragment.class.getName());
        colours.getView().findViewById(R.id.btnColorPicker).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the colour sheet opens", ShadowDialog.getLatestDialog() instanceof ColorPickerDialog);
        ColorPickerDialog sheet = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        View root = sheet.getWindow().getDecorView();
        // Measures with a width of exactly 720 and a height of at most 1280, then lays out the
        // sheet's window, so the sheet's colour list has a holder for position 3 to click.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        sheet.colorRecyclerView.findViewHolderForAdapterPosition(3).itemView.performClick();
        sheet.findViewById(R.id.btnOk).performClick();
        // Masking with 0xFFFFFF drops alpha, and %06X pads to six upper-case digits. For example,
        // 0xFF00FF00 gives "#00FF00".
        String hex = String.format("#%06X", sheet.colors[3] & 0xFFFFFF);
        assertEquals(hex, fragment.colorSetting.getColor());
        CardMediaHelper store = new CardMediaHelper(fragment.getActivity());
        SearchTest.waitFor(() -> hex.equals(new com.google.gson.Gson().fromJson(store.loadCardById(rowId).getCustomJson(),
                DraftData.class).getShapeJsonList().get(0).getColor()));
        // Asserts the draft colour after the wait, so a wait that ran out shows up as a failure
        // here.
        assertEquals(hex, new com.google.gson.Gson().fromJson(store.loadCardById(rowId).getCustomJson(),
                DraftData.class).getShapeJsonList().get(0).getColor());
    }

    /**
     * Set by openPicker and read by stickerReplaceEndToEnd. It holds the intent the editor started
     * for request 1712.
     */
    static Intent pickerIntent;

    /** Chooses the sticker layer, opens Replace → From collection and starts the picker the editor asked for. */
    static StickerListFragment openPicker(EditorFragment fragment) throws Exception {
        StickerReplaceFragment replace = openReplace(fragment);
        replace.btnFromCollection.performClick();
        ShadowActivity.IntentForResult started = shadowOf(fragment.getActivity()).getNextStartedActivityForResult();
        assertNotNull("the sticker picker is started", started);
        // 1712 is the request code the editor uses for the sticker picker.
        assertEquals(1712, started.requestCode);
        assertEquals(StickerActivityPortrait.class.getName(), started.intent.getComponent().getClassName());
        pickerIntent = started.intent;
        // Builds the picker from the same intent the editor started, so it gets the editor's
        // extras.
        StickerActivityPortrait picker = Robolectric.buildActivity(StickerActivityPortrait.class, started.intent).setup().get();
        StickerListFragment list = (StickerListFragment) picker.getSupportFragmentManager()
                .findFragmentByTag(StickerListFragment.class.getName());
        // The list items arrive after loading, so the test waits until at least one is present.
        SearchTest.waitFor(() -> list.items.size() > 0);
        return list;
    }

    /** Chooses the sticker layer and opens its Replace tab. */
    static StickerReplaceFragment openReplace(EditorFragment fragment) throws Exception {
        // Choosing img_0.png must land on layer index 2, the sticker, and open the sticker tool.
        assertEquals(2, EditorTest.chooseLayer(fragment, "img_0.png"));
        StickerEditorFragment tool = (StickerEditorFragment) fragment.getActivity().getSupportFragmentManager()
                .findFragmentByTag(StickerEditorFragment.class.getName());
        tool.btnReplace.performClick();
        // Runs the pending transaction, so the Replace child fragment is attached before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return (StickerReplaceFragment) tool.getChildFragmentManager()
                .findFragmentByTag(StickerReplaceFragment.class.getName());
    }

    /** The template's sticker as the draft row keeps it. */
    static StickerJson draftSticker(EditorFragment fragment, int rowId) {
        // Reads the draft row fresh from the store on each call, so polling callers see the latest
        // save.
        String json = new CardMediaHelper(fragment.getActivity()).loadCardById(rowId).getCustomJson();
        return new com.google.gson.Gson().fromJson(json, DraftData.class).getStickerJsonList().get(0);
    }

    static void clickSticker(StickerListFragment list, int pos) throws Exception {
        // Lays out the picker so the holder at pos is bound, clicks it, then runs the work the
        // click posted.
        SearchTest.layout(list.getActivity());
        list.recyclerView.findViewHolderForAdapterPosition(pos).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
