package com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ui.imageeditor.sticker.StickerActivityPortrait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import unnamed.CardMediaHelper;
import unnamed.ColorPickerFragment;
import unnamed.DraftData;
import unnamed.EditorFragment;
import unnamed.ShapeEditorFragment;
import unnamed.ImageItem;
import unnamed.StickerEditorFragment;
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
        EditorFragment fragment = EditorTest.openEditor(EditorTest.openFromPreview());
        // Paid (test only), after the app's start has asked billing (which answers unpaid).
        PremiumTest.appPrefs().edit().putBoolean("is_subscribed", true).commit();
        StickerListFragment list = openPicker(fragment);
        ImageItem item = (ImageItem) list.items.get(0);
        clickSticker(list, 0);
        Activity picker = list.getActivity();
        assertTrue("the picker closes with the sticker", picker.isFinishing());
        ShadowActivity shadowPicker = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadowPicker.getResultCode());
        String path = shadowPicker.getResultIntent().getStringExtra("img_path");
        assertEquals(item.getCompressedImg(), path);

        Activity editor = fragment.getActivity();
        shadowOf(editor).receiveResult(pickerIntent, Activity.RESULT_OK, shadowPicker.getResultIntent());
        SearchTest.waitFor(() -> path.equals(fragment.scaleLayer.getOriginalImageName()));
    }

    /** A free user's tap on a sticker of a locked catalog offers the purchase dialog and returns nothing. */
    @Test
    public void lockedStickerDoesNotPass() throws Exception {
        EditorFragment fragment = EditorTest.openEditor(EditorTest.openFromPreview());
        StickerListFragment list = openPicker(fragment);
        clickSticker(list, 0);
        Activity picker = list.getActivity();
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
        SearchTest.layout(fragment.getActivity());
        int pos = colours.adapter.colors.indexOf(0xFFF44336);
        colours.colorList.scrollToPosition(pos);
        SearchTest.layout(fragment.getActivity());
        colours.colorList.findViewHolderForAdapterPosition(pos).itemView.performClick();
        assertEquals("#F44336", fragment.colorSetting.getColor());
        CardMediaHelper store = new CardMediaHelper(fragment.getActivity());
        SearchTest.waitFor(() -> "#F44336".equals(new com.google.gson.Gson().fromJson(store.loadCardById(rowId).getCustomJson(),
                DraftData.class).getShapeJsonList().get(0).getColor()));
    }

    static Intent pickerIntent;

    /** Chooses the sticker layer, opens Replace → From collection and starts the picker the editor asked for. */
    static StickerListFragment openPicker(EditorFragment fragment) throws Exception {
        assertEquals(2, EditorTest.chooseLayer(fragment, "img_0.png"));
        StickerEditorFragment tool = (StickerEditorFragment) fragment.getActivity().getSupportFragmentManager()
                .findFragmentByTag(StickerEditorFragment.class.getName());
        tool.btnReplace.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StickerReplaceFragment replace = (StickerReplaceFragment) tool.getChildFragmentManager()
                .findFragmentByTag(StickerReplaceFragment.class.getName());
        replace.btnFromCollection.performClick();
        ShadowActivity.IntentForResult started = shadowOf(fragment.getActivity()).getNextStartedActivityForResult();
        assertNotNull("the sticker picker is started", started);
        assertEquals(1712, started.requestCode);
        assertEquals(StickerActivityPortrait.class.getName(), started.intent.getComponent().getClassName());
        pickerIntent = started.intent;
        StickerActivityPortrait picker = Robolectric.buildActivity(StickerActivityPortrait.class, started.intent).setup().get();
        StickerListFragment list = (StickerListFragment) picker.getSupportFragmentManager()
                .findFragmentByTag(StickerListFragment.class.getName());
        SearchTest.waitFor(() -> list.items.size() > 0);
        return list;
    }

    static void clickSticker(StickerListFragment list, int pos) throws Exception {
        SearchTest.layout(list.getActivity());
        list.recyclerView.findViewHolderForAdapterPosition(pos).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
