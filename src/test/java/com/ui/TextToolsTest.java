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
        System.out.println("LAYERS " + fragment.animationLayers);
        System.out.println("NAMES " + EditorTest.layerNames(fragment));
        assertEquals(1, EditorTest.chooseLayer(fragment, "text_0"));
        TextEditDialogFragment dialog = (TextEditDialogFragment) fragment.getActivity().getSupportFragmentManager()
                .findFragmentByTag(TextEditDialogFragment.class.getName());
        assertNotNull("the edit dialog opens with the tool", dialog);
        dialog.textInput.setText("Happy Day");
        dialog.okButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Happy Day", fragment.textDelegate.getTextInternal("text_0", "Your Title"));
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
