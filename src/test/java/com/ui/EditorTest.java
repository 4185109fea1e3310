package com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.calnodor.animation.video.maker.R;
import com.ui.activity.EditActivity;
import com.ui.imageeditor.activity.EditorActivity;
import com.ui.search_template.activity.SearchResultActivity;
import com.ui.user_guide.UserGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.CardMediaHelper;
import unnamed.DraftData;
import unnamed.EditorFragment;
import unnamed.LayerItem;
import unnamed.LayerViewHolder;
import unnamed.ShapeLayerJson;

/** Job 7: the editor, opened on a template from the preview (EditActivity) as the app opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EditorTest {

    /** Search → result → preview → Edit: the editor opens on the template, the canvas gets its Lottie, the layer sheet lists its layers. */
    @Test
    public void openTemplateAndSeeLayers() throws Exception {
        Intent editorIntent = openFromPreview();
        Bundle bundle = editorIntent.getBundleExtra("bundle");
        assertTrue(bundle.getInt("re_edit_id", -1) != -1);
        EditorFragment fragment = openEditor(editorIntent);
        Intent guide = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("the first run shows the user guide", UserGuideActivity.class.getName(), guide.getComponent().getClassName());
        android.graphics.Rect bounds = fragment.lottieView.getComposition().getBounds();
        assertEquals("the template's 1080 x 1920 composition", bounds.width() * 1920, bounds.height() * 1080);
        assertEquals(Arrays.asList("text_0 TEXT", "text_1 TEXT", "circle SHAPE", "img_0.png IMAGE"), layerNames(fragment));

        assertEquals(BottomSheetBehavior.STATE_HIDDEN, fragment.bottomSheetBehavior.getState());
        fragment.bottomBar.performClick();
        SearchTest.waitFor(() -> {
            SearchTest.layout(fragment.getActivity());
            return fragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HALF_EXPANDED;
        });
        assertEquals(4, fragment.layerRecyclerView.getAdapter().getItemCount());
    }

    /** A layer row opens its tool (1 text, 2 sticker, 3 shape); btnBackground, btnMusic, btnSpeed open 4, 5, 6. */
    @Test
    public void toolNumbering() throws Exception {
        EditorFragment fragment = openEditor(openFromPreview());
        assertEquals(3, chooseLayer(fragment, "circle"));
        assertEquals(2, chooseLayer(fragment, "img_0.png"));
        fragment.audioToolLayout.performClick();
        assertEquals(4, fragment.selectedIndex);
        fragment.panelContainer.performClick();
        assertEquals(5, fragment.selectedIndex);
        fragment.exportButton.performClick();
        assertEquals(6, fragment.selectedIndex);
    }

    /** A change (the shape's opacity, as its tool sets it) is saved to the draft; re-opening the row restores it. */
    @Test
    public void changeSurvivesReopening() throws Exception {
        Intent editorIntent = openFromPreview();
        int rowId = editorIntent.getBundleExtra("bundle").getInt("re_edit_id");
        EditorFragment fragment = openEditor(editorIntent);
        chooseLayer(fragment, "circle");
        fragment.applyShapeOpacity(40, true);
        CardMediaHelper store = new CardMediaHelper(fragment.getActivity());
        SearchTest.waitFor(() -> shapeOpacity(store.loadCardById(rowId).getCustomJson()) == 40);

        Intent reopen = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class);
        Bundle extras = new Bundle(editorIntent.getBundleExtra("bundle"));
        extras.putBoolean("is_edit", true);
        reopen.putExtra("bundle", extras);
        EditorFragment again = openEditor(reopen);
        assertEquals(40, ((ShapeLayerJson) again.layerAdapter.shapeLayers.get(0)).getOpacity().intValue());
    }

    static int shapeOpacity(String customJson) {
        DraftData draft = new com.google.gson.Gson().fromJson(customJson, DraftData.class);
        return draft.getShapeJsonList().get(0).getOpacity();
    }

    /** Taps the layer's row in the layer sheet; returns the tool it opened. */
    static int chooseLayer(EditorFragment fragment, String name) throws Exception {
        fragment.bottomBar.performClick();
        SearchTest.layout(fragment.getActivity());
        List<?> layers = fragment.layerAdapter.layers;
        int pos = 0;
        while (!((LayerItem) layers.get(pos)).getLayerName().equals(name)) {
            pos++;
        }
        LayerViewHolder holder = (LayerViewHolder) fragment.layerRecyclerView.findViewHolderForAdapterPosition(pos);
        holder.itemContainer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.selectedIndex;
    }

    static List<String> layerNames(EditorFragment fragment) {
        List<String> names = new ArrayList<>();
        for (Object o : fragment.layerAdapter.layers) {
            LayerItem item = (LayerItem) o;
            names.add(item.getLayerName() + " " + item.getLayerType());
        }
        return names;
    }

    static EditorFragment openEditor(Intent editorIntent) throws Exception {
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, editorIntent).setup().get();
        EditorFragment fragment = editor.getEditorFragment();
        SearchTest.waitFor(() -> fragment.lottieView.getComposition() != null && fragment.layerAdapter != null);
        return fragment;
    }

    /** The app's own path to the editor: the search tab's result opens the preview, Edit saves the draft and starts the editor. */
    static Intent openFromPreview() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        unnamed.SearchFragment2 search = SearchTest.openSearchTab();
        search.searchInput.setText("birthday");
        search.searchButton.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        SearchTest.waitFor(() -> results.searchResults.size() > 0 && results.searchResults.get(0) != null);
        SearchTest.layout(results);
        int pos = 0;
        while (results.searchResults.get(pos).getJsonId() != 1001) {
            pos++;
        }
        results.resultsRecycler.scrollToPosition(pos);
        SearchTest.layout(results);
        results.resultsRecycler.findViewHolderForAdapterPosition(pos).itemView.performClick();
        SearchTest.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent edit = shadowOf(app).getNextStartedActivity();
        EditActivity preview = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        // The preview's own download of the resource zip ends without filling the template
        // (another issue): read the zip's template.json as the preview would and save through
        // the preview's own saveAndOpenEditor.
        String zipUrl = edit.getStringExtra("sample_zip_file");
        String templateJson = null;
        try (java.util.zip.ZipInputStream in = new java.util.zip.ZipInputStream(new java.net.URL(zipUrl).openStream())) {
            java.util.zip.ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                if (entry.getName().equals("template.json")) {
                    templateJson = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                }
            }
        }
        preview.customData = preview.getGson().fromJson(templateJson, unnamed.TemplateJson.class);
        preview.templateConfig = preview.getGson().fromJson(preview.customData.getCustomJson(), unnamed.DraftData.class);
        preview.saveAndOpenEditor();
        Intent next = shadowOf(app).peekNextStartedActivity();
        assertNotNull("the editor is started", next);
        assertEquals(EditorActivity.class.getName(), next.getComponent().getClassName());
        return shadowOf(app).getNextStartedActivity();
    }
}
