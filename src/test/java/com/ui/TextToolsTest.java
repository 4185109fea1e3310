package com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.CardMediaHelper;
import unnamed.DraftData;
import unnamed.EditorFragment;
import unnamed.FontFragment;
import unnamed.TextEditDialogFragment;
import unnamed.TextEditorFragment;
import unnamed.TextJson;
import unnamed.TextOpacityFragment2;
import unnamed.TextSizeControlFragment2;

/** Jobs 7a and 23: the text tools of the editor and the font picker, on the template's text layer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TextToolsTest {

    /** Choosing the text layer opens the text tool with its edit dialog; OK puts the new text on the canvas and in the draft. */
    @Test
    public void textEditReachesLayerAndDraft() throws Exception {
        Intent editorIntent = EditorTest.openFromPreview();
        int rowId = editorIntent.getBundleExtra("bundle").getInt("re_edit_id");
        EditorFragment fragment = EditorTest.openEditor(editorIntent);
        assertEquals(1, EditorTest.chooseLayer(fragment, "text_0"));
        String keyText = fragment.selectedLayer.getKeyText();
        TextEditDialogFragment dialog = (TextEditDialogFragment) fragment.getActivity().getSupportFragmentManager()
                .findFragmentByTag(TextEditDialogFragment.class.getName());
        assertNotNull("the edit dialog opens with the tool", dialog);
        dialog.textInput.setText("Happy Day");
        dialog.okButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Happy Day", fragment.textDelegate.getTextInternal("text_0", keyText));
        CardMediaHelper store = new CardMediaHelper(fragment.getActivity());
        SearchTest.waitFor(() -> "Happy Day".equals(draftText(store.loadCardById(rowId).getCustomJson(), 0).getDupText()));
    }

    /** The font tab lists the stored fonts; a font not on the device is downloaded from the stand-in and set on the layer and the draft. */
    @Test
    public void fontPickReturnsToLayer() throws Exception {
        Intent editorIntent = EditorTest.openFromPreview();
        int rowId = editorIntent.getBundleExtra("bundle").getInt("re_edit_id");
        EditorFragment fragment = EditorTest.openEditor(editorIntent);
        TextEditorFragment tool = openTextTool(fragment);
        tool.fontButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FontFragment fonts = (FontFragment) tool.getChildFragmentManager().findFragmentByTag(FontFragment.class.getName());
        assertNotNull("the font tab opens", fonts);
        int pos = 0;
        while (!"DejaVuSans.ttf".equals(fonts.fonts.get(pos).getFontFile())) {
            pos++;
        }
        java.io.File file = new java.io.File(unnamed.FontManager.fontDownloadPath, "DejaVuSans.ttf");
        file.delete();
        SearchTest.layout(fragment.getActivity());
        RecyclerView list = (RecyclerView) ((ViewGroup) fonts.getView()).getChildAt(1);
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
        String path = "file://" + file.getAbsolutePath();
        SearchTest.waitFor(() -> path.equals(fragment.selectedLayer.getFontPath()));
        assertTrue("downloaded from the stand-in", file.length() > 0);
        CardMediaHelper store = new CardMediaHelper(fragment.getActivity());
        SearchTest.waitFor(() -> path.equals(draftText(store.loadCardById(rowId).getCustomJson(), 0).getFontPath()));
    }

    /** Size tab: a zoom step reaches the layer and the draft; a scale of 4.5 or more is not applied. */
    @Test
    public void sizeStopsBelowFourAndAHalf() throws Exception {
        Intent editorIntent = EditorTest.openFromPreview();
        int rowId = editorIntent.getBundleExtra("bundle").getInt("re_edit_id");
        EditorFragment fragment = EditorTest.openEditor(editorIntent);
        TextEditorFragment tool = openTextTool(fragment);
        tool.sizeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextSizeControlFragment2 size = (TextSizeControlFragment2) tool.getChildFragmentManager().findFragmentByTag(TextSizeControlFragment2.class.getName());
        size.seekBar.setProgress(290);
        size.zoomInButton.performClick();
        assertEquals(3.0f, fragment.selectedLayer.getScale(), 0.001f);
        CardMediaHelper store = new CardMediaHelper(fragment.getActivity());
        SearchTest.waitFor(() -> draftText(store.loadCardById(rowId).getCustomJson(), 0).getScale() == 3.0f);
        size.seekBar.setProgress(440);
        size.zoomInButton.performClick();
        assertEquals("4.5 is past the bound", 3.0f, fragment.selectedLayer.getScale(), 0.001f);
    }

    /** Opacity tab: the bar's value reaches the layer; 10 and below are not applied. */
    @Test
    public void opacityStopsAboveTen() throws Exception {
        EditorFragment fragment = EditorTest.openEditor(EditorTest.openFromPreview());
        TextEditorFragment tool = openTextTool(fragment);
        tool.opacityButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextOpacityFragment2 opacity = (TextOpacityFragment2) tool.getChildFragmentManager().findFragmentByTag(TextOpacityFragment2.class.getName());
        opacity.opacitySeekBar.setProgress(11);
        assertEquals(11, fragment.selectedLayer.getOpacity().intValue());
        opacity.minusButton.performClick();
        assertEquals("10 is not applied", 11, fragment.selectedLayer.getOpacity().intValue());
    }

    /** Chooses the text layer text_0 and closes the edit dialog the tool opens with. */
    static TextEditorFragment openTextTool(EditorFragment fragment) throws Exception {
        assertEquals(1, EditorTest.chooseLayer(fragment, "text_0"));
        TextEditDialogFragment dialog = (TextEditDialogFragment) fragment.getActivity().getSupportFragmentManager()
                .findFragmentByTag(TextEditDialogFragment.class.getName());
        dialog.closeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (TextEditorFragment) fragment.getActivity().getSupportFragmentManager().findFragmentByTag(TextEditorFragment.class.getName());
    }

    static TextJson draftText(String customJson, int index) {
        return new Gson().fromJson(customJson, DraftData.class).getTextJsonList().get(index);
    }
}
