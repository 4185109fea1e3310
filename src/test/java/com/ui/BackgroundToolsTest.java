/*
 * Robolectric tests that drive the editor's background tool and its colour, gradient, image and
 * pattern tabs. Each test opens the editor through EditorTest, reaches the tool through
 * openBackgroundTool, taps a tab and an item, then checks three things: the editor's
 * backgroundConfig, the pixels the canvas draws, and the draft that CardMediaHelper stores for the
 * row. Screens started for a result are built with Robolectric, and their results are passed back
 * by hand with receiveResult in the order the app would deliver them. The main looper is idled
 * after each tap so that posted work runs. Colour checks allow small per-channel differences: 6 in
 * assertColour and 24 in near.
 */
package com.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import android.app.Activity;
import android.app.Application;

import android.net.Uri;

import com.talrono.stockimage.ui.activity.ObStockImgListPortraitActivity;
import com.talrono.stockimage.ui.activity.ObStockImgPreviewPortraitActivity;
import com.calnodor.animation.video.maker.R;
import com.ui.imageeditor.background.BackgroundActivityPortrait;
import com.ui.imageeditor.background.BackgroundPatternActivityPortrait;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;

import unnamed.BackgroundColorFragment2;
import unnamed.BackgroundEditorFragment;
import unnamed.ColorPickerDialog;
import unnamed.BackgroundListFragment2;
import unnamed.BackgroundImageFragment;
import unnamed.BackgroundTextureFragment;
import unnamed.FadePanel;
import unnamed.SlidingPanel;
import unnamed.BaseFragment2;
import unnamed.ChildPickerFragment;
import unnamed.StockImage;
import unnamed.StickerReplaceFragment;
import unnamed.CardMediaHelper;
import unnamed.DraftData;
import unnamed.EditorFragment;
import unnamed.GradientColor;
import unnamed.GradientPickerFragment;

/** Jobs 7d, 15, 18: the editor's background tool (btnBackground) and its tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BackgroundToolsTest {

    /**
     * Background → Gradient → a free linear swatch: the canvas paints its two colours from left to
     * right and the draft keeps it; then a free radial one: its first colour in the middle, its last
     * at the corner.
     */
    @Test
    public void gradientChangeReachesCanvasAndDraft() throws Exception {
        // openFromPreview returns the editor's intent; the re_edit_id in its bundle is the store
        // row whose saved draft is read back later.
        Intent editorIntent = EditorTest.openFromPreview();
        int rowId = editorIntent.getBundleExtra("bundle").getInt("re_edit_id");
        EditorFragment editor = EditorTest.openEditor(editorIntent);
        GradientPickerFragment picker = openGradientTab(editor);
        // firstWithFree with 1 gives the first free swatch; the next assert requires it to be
        // linear (type 0), which assertLinearOnCanvas depends on.
        int pos = firstWithFree(picker, 1);
        GradientColor chosen = (GradientColor) picker.gradientList.get(pos);
        assertEquals(0, chosen.getGradientType().intValue());
        clickItem(editor, picker.recyclerView, pos);

        // Choosing a gradient leaves background type 1 in the editor's config, and the draft check
        // below waits for the same value.
        assertEquals(1, editor.backgroundConfig.getBackgroundType().intValue());
        assertLinearOnCanvas(editor, chosen.getColorList());
        // canvasPixel samples near the left edge (a twentieth of the width), so a left-to-right
        // gradient shows close to its first colour there; near allows 24 per channel.
        assertNear("the canvas shows the gradient", android.graphics.Color.parseColor(chosen.getColorList()[0]), canvasPixel(editor));
        CardMediaHelper store = new CardMediaHelper(editor.getActivity());
        // The draft may be written after the tap returns, so poll the stored background type
        // before comparing the stored colour list.
        SearchTest.waitFor(() -> {
            DraftData draft = draft(store, rowId);
            return draft.getBackgroundJson().getBackgroundType() == 1;
        });
        assertArrayEquals(chosen.getColorList(), draft(store, rowId).getBackgroundJson().getBackgroundGradient().getColorList());

        // Walk to the first swatch that is both radial (type 1) and free; the loop has no bound,
        // so the list must hold one or get throws.
        int radial = 0;
        while (((GradientColor) picker.gradientList.get(radial)).getGradientType() != 1
                || ((GradientColor) picker.gradientList.get(radial)).getIsFree() != 1) {
            radial++;
        }
        String[] colours = ((GradientColor) picker.gradientList.get(radial)).getColorList();
        // The corner check below treats colours[1] as the last colour, so the swatch must have
        // exactly two colours.
        assertEquals(2, colours.length);
        clickItem(editor, picker.recyclerView, radial);
        Bitmap drawn = drawnBackground(editor);
        // The centre of a radial gradient must show its first colour, within 6 per channel.
        assertColour(colours[0], drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2));
        // The radius is the canvas' shorter side: at the corner the first colour has turned well
        // towards the last.
        int first = android.graphics.Color.parseColor(colours[0]);
        int last = android.graphics.Color.parseColor(colours[1]);
        int corner = drawn.getPixel(0, 0);
        // Shifts 0, 8 and 16 take blue, green and red, leaving alpha out. For each channel, the
        // corner's distance to the last colour must be under three quarters of the full span: with
        // first 0 and last 200, the limit is 200*3/4 = 150, so the corner channel must be above
        // 50.
        for (int shift = 0; shift <= 16; shift += 8) {
            int from = (first >>> shift) & 0xFF;
            int to = (last >>> shift) & 0xFF;
            int at = (corner >>> shift) & 0xFF;
            assertTrue(colours[0] + " to " + colours[1] + ": " + Integer.toHexString(corner),
                    Math.abs(at - to) < Math.abs(from - to) * 3 / 4);
        }
    }

    /**
     * Background → Gradient → the own-colours button: the colour sheet picks the first colour, then
     * the last, and the two make the canvas' gradient.
     */
    @Test
    public void ownGradientColoursMakeTheGradient() throws Exception {
        EditorFragment editor = EditorTest.openEditor(EditorTest.openFromPreview());
        GradientPickerFragment picker = openGradientTab(editor);
        // The own-colours button opens a ColorPickerDialog; idling lets it show before
        // chooseInSheet looks for the latest dialog.
        picker.colorPickerButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Two picks in a row: the first call's OK gives the first colour, and the second call
        // finds whichever sheet is showing then and gives the last colour.
        int first = chooseInSheet(5);
        int last = chooseInSheet(20);

        // The config holds colours as upper-case "#RRGGBB" without alpha: 0xFF12ABCD masks to
        // 0x12ABCD and formats as "#12ABCD".
        String[] colours = {String.format("#%06X", first & 0xFFFFFF), String.format("#%06X", last & 0xFFFFFF)};
        assertEquals(1, editor.backgroundConfig.getBackgroundType().intValue());
        assertArrayEquals(colours, editor.backgroundConfig.getBackgroundGradient().getColorList());
        assertLinearOnCanvas(editor, colours);
    }

    /** The canvas' background (the colour view's own drawable) as drawn at the view's size. */
    static Bitmap drawnBackground(EditorFragment editor) {
        // Laying out first gives the view its real size; createBitmap fails on a zero width or
        // height.
        SearchTest.layout(editor.getActivity());
        android.view.View view = editor.backgroundColorView;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Only the view's own background drawable is drawn, with bounds set to the view's size, so
        // no child layer covers the sampled pixels.
        android.graphics.drawable.Drawable background = view.getBackground();
        background.setBounds(0, 0, view.getWidth(), view.getHeight());
        background.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A linear gradient at angle 0: its first colour at the left edge, its last at the right. */
    static void assertLinearOnCanvas(EditorFragment editor, String[] colours) {
        Bitmap drawn = drawnBackground(editor);
        // Both edge pixels are sampled half way down: x 0 for the first colour and x width-1 for
        // the last.
        assertColour(colours[0], drawn.getPixel(0, drawn.getHeight() / 2));
        assertColour(colours[colours.length - 1], drawn.getPixel(drawn.getWidth() - 1, drawn.getHeight() / 2));
    }

    static void assertColour(String hex, int pixel) {
        int expected = android.graphics.Color.parseColor(hex);
        // Shifts up to 24 include alpha, so a translucent pixel fails; the delta of 6 per channel
        // absorbs rounding in drawn gradients.
        for (int shift = 0; shift <= 24; shift += 8) {
            assertEquals(hex + " vs " + Integer.toHexString(pixel), (expected >>> shift) & 0xFF, (pixel >>> shift) & 0xFF, 6);
        }
    }

    /** Taps the swatch at position in the colour sheet shown last, then OK; returns the swatch's colour. */
    static int chooseInSheet(int position) {
        assertTrue("the colour sheet opens", ShadowDialog.getLatestDialog() instanceof ColorPickerDialog);
        ColorPickerDialog sheet = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        android.view.View root = sheet.getWindow().getDecorView();
        // The height is measured AT_MOST 1280 so the sheet takes its own height. The second layout
        // after scrollToPosition binds the holder at position; without it
        // findViewHolderForAdapterPosition can return null.
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        sheet.colorRecyclerView.scrollToPosition(position);
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        sheet.colorRecyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        sheet.findViewById(R.id.btnOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The colour is read from the sheet's colors array at the tapped position, after OK has
        // been pressed.
        return sheet.colors[position];
    }

    /**
     * Background → Image → From collection: the picker (BackgroundActivityPortrait) lists the server's
     * background catalogs; a tapped image is cropped by UCrop at the canvas ratio, at most 1024 x 1024,
     * and the path reaches the editor (3112) as the canvas background, kept in the draft.
     */
    @Test
    public void serverImageIsCroppedAndBecomesTheBackground() throws Exception {
        Intent editorIntent = EditorTest.openFromPreview();
        int rowId = editorIntent.getBundleExtra("bundle").getInt("re_edit_id");
        EditorFragment editor = EditorTest.openEditor(editorIntent);
        ShadowActivity.IntentForResult pick = openImagePicker(editor);
        BackgroundActivityPortrait picker = Robolectric.buildActivity(BackgroundActivityPortrait.class, pick.intent).setup().get();
        BackgroundListFragment2 list = catalogTabs(picker);
        // Pager pages run one ahead of the catalog list (page p shows catalog p-1), so the search
        // starts at page 1 and stops at the first catalog whose is_free is 1.
        int page = 1;
        while (!((unnamed.Catalog) list.catalogs.get(page - 1)).getIsFree().equals(1)) {
            page++;
        }
        list.viewPager.setCurrentItem(page);
        SearchTest.layout(picker);
        BaseFragment2 grid = (BaseFragment2) list.pagerAdapter.getItem(page);
        SearchTest.waitFor(() -> {
            SearchTest.layout(picker);
            return grid.items.size() > 0 && grid.recyclerView.findViewHolderForAdapterPosition(0) != null;
        });
        grid.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult crop = VideoBackgroundTest.nextForResult(picker);
        Intent cropped = runCrop(crop);
        // The crop output is read back from disk and decoded, to prove it holds an image as wide
        // as UCrop reports.
        byte[] bytes = java.nio.file.Files.readAllBytes(new java.io.File(UCrop.getOutput(cropped).getPath()).toPath());
        android.graphics.Bitmap file = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(UCrop.getOutputImageWidth(cropped), file.getWidth());

        // Results are chained by hand: the crop result goes to the picker, which must then finish;
        // the picker's result code and intent go to the editor under pick.intent, the request for
        // 3112.
        shadowOf(picker).receiveResult(crop.intent, Activity.RESULT_OK, cropped);
        assertTrue(picker.isFinishing());
        Intent chosen = shadowOf(picker).getResultIntent();
        shadowOf(editor.getActivity()).receiveResult(pick.intent, shadowOf(picker).getResultCode(), chosen);
        shadowOf(Looper.getMainLooper()).idle();

        // The draft must keep the crop output's Uri string as the original background image.
        String path = UCrop.getOutput(cropped).toString();
        // Choosing an image leaves background type 2, with the background image view shown.
        assertEquals(2, editor.backgroundConfig.getBackgroundType().intValue());
        assertEquals(android.view.View.VISIBLE, editor.backgroundImage.getVisibility());
        // The canvas and the cropped file are compared at the same relative point canvasPixel
        // uses, a twentieth across and half way down; this is polled because the image loads
        // asynchronously.
        SearchTest.waitFor(() -> near(file.getPixel(file.getWidth() / 20, file.getHeight() / 2), canvasPixel(editor)));
        CardMediaHelper store = new CardMediaHelper(editor.getActivity());
        SearchTest.waitFor(() -> draft(store, rowId).getBackgroundJson().getBackgroundType() == 2);
        assertEquals(path, draft(store, rowId).getBackgroundJson().getBackgroundImage().getOriginalBackgroundImage());
    }

    /**
     * Background → Image → From collection → gallery: a picked file the crop screen cannot read ends
     * the crop with an error; the picker says so and stays open.
     */
    @Test
    public void unreadablePickedImageSaysSo() throws Exception {
        EditorFragment editor = EditorTest.openEditor(EditorTest.openFromPreview());
        ShadowActivity.IntentForResult pick = openImagePicker(editor);
        BackgroundActivityPortrait picker = Robolectric.buildActivity(BackgroundActivityPortrait.class, pick.intent).setup().get();
        BackgroundListFragment2 list = catalogTabs(picker);
        BackgroundImageFragment first = (BackgroundImageFragment) list.pagerAdapter.getItem(0);
        // The gallery button starts a pick for result, answered with a file Uri whose bytes are
        // plain text, so UCrop cannot decode it.
        first.addToGalleryButton.performClick();
        ShadowActivity.IntentForResult gallery = VideoBackgroundTest.nextForResult(picker);
        java.io.File broken = new java.io.File(picker.getCacheDir(), "broken.jpg");
        java.nio.file.Files.write(broken.toPath(), "not an image".getBytes());
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(broken)));
        ShadowActivity.IntentForResult crop = VideoBackgroundTest.nextForResult(picker);
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        // UCropActivity fails while loading and finishes on its own; wait for that, then expect
        // RESULT_ERROR.
        SearchTest.waitFor(cropper::isFinishing);
        assertEquals(UCrop.RESULT_ERROR, shadowOf(cropper).getResultCode());

        // The error result goes back to the picker, which must stay open and show a snackbar with
        // err_failed_to_pick_img.
        shadowOf(picker).receiveResult(crop.intent, UCrop.RESULT_ERROR, shadowOf(cropper).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(picker.isFinishing());
        android.widget.TextView message = picker.findViewById(com.google.android.material.R.id.snackbar_text);
        assertNotNull("a message is shown", message);
        assertEquals(picker.getString(R.string.err_failed_to_pick_img), message.getText().toString());
    }

    /**
     * Background → Image → From collection → the first tab's stock images: a tapped (square) image
     * opens its preview; "Set as background" downloads it, crops it at the canvas ratio (UCrop) and
     * the crop reaches the editor as the background.
     */
    @Test
    public void stockImageBecomesTheBackground() throws Exception {
        EditorFragment editor = EditorTest.openEditor(EditorTest.openFromPreview());
        ShadowActivity.IntentForResult pick = openImagePicker(editor);
        BackgroundActivityPortrait picker = Robolectric.buildActivity(BackgroundActivityPortrait.class, pick.intent).setup().get();
        ObStockImgPreviewPortraitActivity preview = openStockPreview(picker);
        // Drain the start-for-result requests already queued, so the next one read is the crop
        // started by setBackgroundButton.
        while (shadowOf(preview).getNextStartedActivityForResult() != null) {
            // earlier screens
        }
        preview.setBackgroundButton.performClick();
        ShadowActivity.IntentForResult crop = VideoBackgroundTest.nextForResult(preview);
        Intent cropped = runCrop(crop);
        shadowOf(preview).receiveResult(crop.intent, Activity.RESULT_OK, cropped);
        assertTrue(preview.isFinishing());
        // The picker finishing as well shows that the preview's result was passed on through it.
        assertTrue("the picker returns the image", picker.isFinishing());

        shadowOf(editor.getActivity()).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, editor.backgroundConfig.getBackgroundType().intValue());
        assertEquals(UCrop.getOutput(cropped).toString(), editor.backgroundConfig.getBackgroundImage().getOriginalBackgroundImage());
    }

    /** A tag tapped in the stock image preview opens the stock image list searched for that tag. */
    @Test
    public void stockImageTagOpensItsList() throws Exception {
        EditorFragment editor = EditorTest.openEditor(EditorTest.openFromPreview());
        ShadowActivity.IntentForResult pick = openImagePicker(editor);
        BackgroundActivityPortrait picker = Robolectric.buildActivity(BackgroundActivityPortrait.class, pick.intent).setup().get();
        ObStockImgPreviewPortraitActivity preview = openStockPreview(picker);
        SearchTest.layout(preview);
        // The first tag is read before the tap; the opened list's search box must hold it, and
        // each loaded image's tags string must contain it.
        String tag = preview.tags.get(0);
        preview.tagList.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(preview).getNextStartedActivity();
        assertEquals(ObStockImgListPortraitActivity.class.getName(), open.getComponent().getClassName());
        ObStockImgListPortraitActivity list = Robolectric.buildActivity(ObStockImgListPortraitActivity.class, open).setup().get();
        assertEquals(tag, list.searchInput.getText().toString());
        SearchTest.waitFor(() -> list.images.size() > 0);
        for (StockImage image : list.images) {
            assertTrue(image.getTags(), image.getTags().contains(tag));
        }
    }

    /** The picker's first tab (stock images): the preview of its first image not at the canvas ratio. */
    static ObStockImgPreviewPortraitActivity openStockPreview(BackgroundActivityPortrait picker) throws Exception {
        BackgroundListFragment2 list = catalogTabs(picker);
        BackgroundImageFragment first = (BackgroundImageFragment) list.pagerAdapter.getItem(0);
        ChildPickerFragment stock = (ChildPickerFragment) child(first, ChildPickerFragment.class);
        SearchTest.waitFor(() -> {
            SearchTest.layout(picker);
            return stock.images.size() > 0;
        });
        int pos = 0;
        // Skip images already at the canvas ratio, by cross-multiplying so no division is needed:
        // 540 x 960 gives 540*1920 = 1036800 = 960*1080 and is skipped, so the chosen image needs
        // a real crop. The loop has no bound.
        while (((StockImage) stock.images.get(pos)).getImageWidth() * 1920 == ((StockImage) stock.images.get(pos)).getImageHeight() * 1080) {
            pos++;
        }
        // Scrolling and then laying out binds the holder at pos before it is tapped.
        stock.imageList.scrollToPosition(pos);
        SearchTest.layout(picker);
        stock.imageList.findViewHolderForAdapterPosition(pos).itemView.performClick();
        ShadowActivity.IntentForResult open = VideoBackgroundTest.nextForResult(picker);
        assertEquals(ObStockImgPreviewPortraitActivity.class.getName(), open.intent.getComponent().getClassName());
        return Robolectric.buildActivity(ObStockImgPreviewPortraitActivity.class, open.intent).setup().get();
    }

    /** Runs the crop screen started for crop and taps Crop; its result is at the canvas ratio, at most 1024 x 1024. */
    static Intent runCrop(ShadowActivity.IntentForResult crop) throws Exception {
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        // findButton searches the window depth-first for a Button whose text is "Crop"; if none is
        // found it returns null, and the wait below then throws.
        android.widget.Button cropButton = findButton(cropper.getWindow().getDecorView(), "Crop");
        // The Crop button is polled with layout until it is enabled, after the image has loaded.
        SearchTest.waitFor(() -> {
            SearchTest.layout(cropper);
            return cropButton.isEnabled();
        });
        cropButton.performClick();
        SearchTest.waitFor(cropper::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        Intent cropped = shadowOf(cropper).getResultIntent();
        int w = UCrop.getOutputImageWidth(cropped);
        int h = UCrop.getOutputImageHeight(cropped);
        assertTrue("at most 1024 x 1024: " + w + " x " + h, w <= 1024 && h <= 1024);
        // The expected ratio is 1080/1920 = 0.5625 within 0.01; for example, 576 x 1024 gives
        // exactly 0.5625 and fits the 1024 limit.
        assertEquals("the canvas ratio 1080:1920", 1080.0 / 1920.0, (double) w / h, 0.01);
        return cropped;
    }

    /**
     * Background → Pattern → custom pattern: the server's patterns open in BackgroundPatternActivityPortrait;
     * a free one comes back to the editor as the pattern background, a pattern of a locked catalog asks an
     * unpaid user to unlock it and is not returned.
     */
    @Test
    public void serverPatternsAndTheLockedCatalogRule() throws Exception {
        EditorFragment editor = EditorTest.openEditor(EditorTest.openFromPreview());
        BackgroundEditorFragment tool = openBackgroundTool(editor);
        tool.patternButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BackgroundTextureFragment patterns = (BackgroundTextureFragment) child(tool, BackgroundTextureFragment.class);
        // Drain earlier start-for-result requests so the one read after the custom pattern tap is
        // the pattern screen's.
        while (shadowOf(editor.getActivity()).getNextStartedActivityForResult() != null) {
            // earlier screens
        }
        patterns.customPatternCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult open = shadowOf(editor.getActivity()).getNextStartedActivityForResult();
        assertEquals(BackgroundPatternActivityPortrait.class.getName(), open.intent.getComponent().getClassName());
        BackgroundPatternActivityPortrait screen = Robolectric.buildActivity(BackgroundPatternActivityPortrait.class, open.intent).setup().get();
        SlidingPanel panel = (SlidingPanel) screen.getSupportFragmentManager().findFragmentByTag(SlidingPanel.class.getName());
        // Catalog tabs load from the server; wait until there is more than one page, since both a
        // locked and a free catalog are needed.
        SearchTest.waitFor(() -> panel.pagerAdapter != null && panel.pagerAdapter.getCount() > 1);

        // Catalog is_free 0: for an unpaid user the tap shows panel.dialog, and the screen neither
        // finishes nor returns.
        tapFirstPattern(screen, panel, 0);
        assertTrue("the locked pattern asks to unlock", panel.dialog != null && panel.dialog.isShowing());
        assertFalse(screen.isFinishing());
        panel.dialog.dismiss();

        String free = tapFirstPattern(screen, panel, 1);
        SearchTest.waitFor(screen::isFinishing);
        shadowOf(editor.getActivity()).receiveResult(open.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // A pattern result sets background type 5 and loads editor.cropBitmap asynchronously; wait
        // for both before comparing the URL.
        SearchTest.waitFor(() -> editor.backgroundConfig.getBackgroundType() == 5 && editor.cropBitmap != null);
        assertEquals(free, editor.backgroundConfig.getBackgroundPatternUrl());
    }

    /** Shows the first tab whose catalog's is_free is isFree and taps its first pattern; returns its URL. */
    static String tapFirstPattern(BackgroundPatternActivityPortrait screen, SlidingPanel panel, int isFree) throws Exception {
        int page = 0;
        // Here pages index the catalog list directly, unlike the picker's offset by one; the loop
        // has no bound, so a matching catalog must exist.
        while (panel.catalogs.get(page).getIsFree() != isFree) {
            page++;
        }
        panel.viewPager.setCurrentItem(page);
        SearchTest.layout(screen);
        FadePanel grid = (FadePanel) panel.pagerAdapter.getItem(page);
        SearchTest.waitFor(() -> {
            SearchTest.layout(screen);
            return grid.items.size() > 0 && grid.recyclerView.findViewHolderForAdapterPosition(0) != null;
        });
        grid.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first item's compressed-image URL is what the editor must store as the pattern URL.
        return grid.items.get(0).getCompressedImg();
    }

    /** The image tab's "from collection" starts the background image picker for result 3112. */
    static ShadowActivity.IntentForResult openImagePicker(EditorFragment editor) throws Exception {
        BackgroundEditorFragment tool = openBackgroundTool(editor);
        tool.imageButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StickerReplaceFragment imageTab = (StickerReplaceFragment) child(tool, StickerReplaceFragment.class);
        // Drain earlier requests so the next one read belongs to the From collection tap.
        while (shadowOf(editor.getActivity()).getNextStartedActivityForResult() != null) {
            // earlier screens
        }
        imageTab.btnFromCollection.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(editor.getActivity()).getNextStartedActivityForResult();
        assertEquals(BackgroundActivityPortrait.class.getName(), pick.intent.getComponent().getClassName());
        // 3112 is the request code the editor gives the picker; tests return the picker's result
        // under this same pick.intent.
        assertEquals(3112, pick.requestCode);
        return pick;
    }

    static BackgroundListFragment2 catalogTabs(BackgroundActivityPortrait picker) throws Exception {
        BackgroundListFragment2 list = (BackgroundListFragment2) picker.getSupportFragmentManager()
                .findFragmentByTag(BackgroundListFragment2.class.getName());
        // The pager adapter is created after the catalogs arrive; wait for it and for more than
        // one page, so catalog tabs exist beyond the first.
        SearchTest.waitFor(() -> list.pagerAdapter != null && list.pagerAdapter.getCount() > 1);
        SearchTest.layout(picker);
        return list;
    }

    static android.widget.Button findButton(android.view.View view, String text) {
        // contentEquals compares the text as a CharSequence, so a styled or spanned label still
        // matches.
        if (view instanceof android.widget.Button && text.contentEquals(((android.widget.Button) view).getText())) {
            return (android.widget.Button) view;
        }
        // Any ViewGroup's children are searched in order, and the first match found at any depth
        // is returned.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.Button found = findButton(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A premium gradient on an unpaid user: Save asks for premium instead of saving. */
    @Test
    public void premiumGradientAsksForPremiumOnSave() throws Exception {
        EditorFragment editor = EditorTest.openEditor(EditorTest.openFromPreview());
        GradientPickerFragment picker = openGradientTab(editor);
        int pos = firstWithFree(picker, 0);
        clickItem(editor, picker.recyclerView, pos);
        // Clear earlier started activities so nothing already queued remains before the click on
        // deleteImage.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        editor.deleteImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The premium prompt is read from the editor's adManager; its note must be the
        // custom-gradients purchase text, which shows the premium swatch was the cause.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) editor.adManager.dialog;
        assertNotNull("the premium prompt", dialog);
        assertTrue(dialog.isShowing());
        android.widget.TextView note = dialog.findViewById(com.calnodor.animation.video.maker.R.id.txtPurchaseNote);
        assertEquals(editor.getString(com.calnodor.animation.video.maker.R.string.purchase_text_custom_gradients), note.getText().toString());
    }

    /** Background → Colour → the custom colour button: the editor's colour sheet; OK sets a solid background the draft keeps. */
    @Test
    public void customSolidColourReachesCanvasAndDraft() throws Exception {
        Intent editorIntent = EditorTest.openFromPreview();
        int rowId = editorIntent.getBundleExtra("bundle").getInt("re_edit_id");
        EditorFragment editor = EditorTest.openEditor(editorIntent);
        int colour = chooseSolidColour(editor, 5);

        // The config keeps the colour as "#RRGGBB": a sheet value 0x12ABCD gives "#12ABCD".
        String hex = String.format("#%06X", colour & 0xFFFFFF);
        assertEquals(hex, editor.backgroundConfig.getBackgroundSolidColor());
        // The drawable's colour must be opaque, whatever alpha bits the sheet's value carries:
        // 0x12ABCD becomes 0xFF12ABCD.
        assertEquals(colour | 0xFF000000, ((ColorDrawable) editor.backgroundColorView.getBackground()).getColor());
        assertNear("the canvas shows the colour", colour, canvasPixel(editor));
        CardMediaHelper store = new CardMediaHelper(editor.getActivity());
        SearchTest.waitFor(() -> hex.equals(draft(store, rowId).getBackgroundJson().getBackgroundSolidColor()));
        // A solid colour leaves background type 0 in the draft.
        assertEquals(0, draft(store, rowId).getBackgroundJson().getBackgroundType().intValue());
    }

    /** Background → Colour → the custom colour button → the sheet's colour at pos → OK; returns that colour. */
    static int chooseSolidColour(EditorFragment editor, int pos) throws Exception {
        BackgroundEditorFragment tool = openBackgroundTool(editor);
        tool.solidButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment colours = child(tool, BackgroundColorFragment2.class);
        assertNotNull("the colour tab is shown", colours);
        // The colour tab's btnColorPicker opens the colour sheet, and idling lets it show before
        // chooseInSheet runs.
        colours.getView().findViewById(R.id.btnColorPicker).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return chooseInSheet(pos);
    }

    /** The colour the editor's canvas shows at its left edge half way down, where no layer is drawn. */
    static int canvasPixel(EditorFragment editor) {
        SearchTest.layout(editor.getActivity());
        android.view.View card = editor.cardView;
        Bitmap bitmap = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(bitmap));
        // Sampling point example: a 720 x 1280 card gives x 36, y 640.
        return bitmap.getPixel(card.getWidth() / 20, card.getHeight() / 2);
    }

    static void assertNear(String message, int expected, int actual) {
        assertTrue(message + String.format(": #%06X, not #%06X", actual & 0xFFFFFF, expected & 0xFFFFFF), near(expected, actual));
    }

    /** Each of red, green and blue within 24 of the expected colour's. */
    static boolean near(int expected, int actual) {
        for (int shift = 0; shift <= 16; shift += 8) {
            // Each channel is masked after the shift, so the sign of the alpha byte cannot leak
            // in. For example, 0x102030 against 0x102050 differs by 32 in blue and fails.
            if (Math.abs((expected >> shift & 0xFF) - (actual >> shift & 0xFF)) > 24) {
                return false;
            }
        }
        return true;
    }

    static DraftData draft(CardMediaHelper store, int rowId) {
        // Each call reloads the row and parses its custom JSON with Gson, so polling loops see the
        // latest saved draft.
        return new com.google.gson.Gson().fromJson(store.loadCardById(rowId).getCustomJson(), DraftData.class);
    }

    static BackgroundEditorFragment openBackgroundTool(EditorFragment editor) throws Exception {
        // Tapping audioToolLayout must select tool index 4 and add the fragment tagged with
        // BackgroundEditorFragment's class name.
        editor.audioToolLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, editor.selectedIndex);
        BackgroundEditorFragment tool = (BackgroundEditorFragment) editor.getActivity().getSupportFragmentManager()
                .findFragmentByTag(BackgroundEditorFragment.class.getName());
        assertNotNull("the background tool is shown", tool);
        return tool;
    }

    static GradientPickerFragment openGradientTab(EditorFragment editor) throws Exception {
        BackgroundEditorFragment tool = openBackgroundTool(editor);
        tool.gradientButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tabs are child fragments tagged with their class name; child returns null for one not
        // added, hence the assert.
        GradientPickerFragment picker = (GradientPickerFragment) child(tool, GradientPickerFragment.class);
        assertNotNull("the gradient tab is shown", picker);
        // Layout binds the gradient list's rows so clickItem can find view holders.
        SearchTest.layout(editor.getActivity());
        return picker;
    }

    static Fragment child(Fragment parent, Class<?> type) {
        // Lookup is by tag only; a fragment added under another tag is not found.
        return parent.getChildFragmentManager().findFragmentByTag(type.getName());
    }

    static int firstWithFree(GradientPickerFragment picker, int isFree) {
        for (int i = 0; i < picker.gradientList.size(); i++) {
            if (((GradientColor) picker.gradientList.get(i)).getIsFree() == isFree) {
                return i;
            }
        }
        // Throwing here gives a clear failure when no swatch has the wanted is_free value, instead
        // of an index error later.
        throw new AssertionError("no gradient with isFree " + isFree);
    }

    static void clickItem(EditorFragment editor, RecyclerView list, int pos) {
        list.scrollToPosition(pos);
        // Layout after scrolling binds the holder at pos; idling afterwards lets the tap's posted
        // work reach the editor.
        SearchTest.layout(editor.getActivity());
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
