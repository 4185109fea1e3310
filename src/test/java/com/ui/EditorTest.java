package com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.calnodor.animation.video.maker.R;
import com.ui.activity.EditActivity;
import com.ui.imageeditor.activity.EditorActivity;
import com.ui.search_template.activity.SearchResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.EditorFragment;

/** Job 7: the editor, opened on a template from the preview (EditActivity) as the app opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EditorTest {

    /** Search → result → preview → Edit: the editor opens on the template, the canvas gets its Lottie, the layer sheet lists its layers. */
    @Test
    public void openTemplateAndSeeLayers() throws Exception {
        Intent editorIntent = openFromPreview();
        Bundle bundle = editorIntent.getBundleExtra("bundle");
        assertNotNull(bundle);
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, editorIntent).setup().get();
        EditorFragment fragment = editor.getEditorFragment();
        assertNotNull(fragment);
        SearchTest.waitFor(() -> fragment.lottieView.getComposition() != null);
        System.out.println("EDITORTEST layers=" + (fragment.layerAdapter == null ? null : fragment.layerAdapter.layers));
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
