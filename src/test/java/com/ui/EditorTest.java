/*
 * Robolectric tests that drive the editor along the path a user takes to it: the search tab, the
 * result list, the EditActivity preview and its Edit button, then an EditorActivity (or the
 * landscape host) built from the intent that button starts. openFromPreview walks that path and
 * returns the editor intent, and openEditor builds the activity and waits until its fragment has a
 * Lottie composition and a layer adapter. chooseLayer and closeTool open and close a tool through
 * the layer sheet, and both report the result through the fragment's selectedIndex. All steps
 * share the shadow application's queue of started activities: getNextStartedActivity takes an
 * intent off it, peekNextStartedActivity only looks, so leftover starts must be drained before a
 * test checks what comes next.
 */
package com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.calnodor.animation.video.maker.R;
import com.ui.activity.EditActivity;
import com.ui.activity.BaseFragmentTutorialVideoActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.imageeditor.activity.EditorActivity;
import com.ui.imageeditor.activity.LandScapEditorActivity;
import com.ui.user_guide.UserGuideEditorActivity;
import com.ui.search_template.activity.SearchResultActivity;
import com.ui.user_guide.UserGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CardMediaHelper;
import unnamed.DraftData;
import unnamed.EditorFragment;
import unnamed.LayerItem;
import unnamed.LayerViewHolder;
import unnamed.PremiumBottomSheet;
import unnamed.SampleImageListFragment2;
import unnamed.ShapeLayerJson;
import unnamed.StickerJson;
import unnamed.TextJson;

/** Job 7: the editor, opened on a template from the preview (EditActivity) as the app opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EditorTest {

    /**
     * Search → result → preview → Edit: the editor opens on the template, the first run shows the user
     * guide and the music credit, the default track is copied, the canvas draws the template's Lottie
     * (its text layers too) and the layer sheet lists its text, shape and sticker layers.
     */
    @Test
    public void openTemplateAndSeeLayers() throws Exception {
        // Template 1001 is reached by searching "birthday"; openFromPreview walks the result list
        // until it finds that json id.
        Intent editorIntent = openFromPreview("birthday", 1001);
        Bundle bundle = editorIntent.getBundleExtra("bundle");
        // -1 is the default for a missing key, so any other value shows that the preview's Edit
        // put a draft row id in the bundle, the row changeSurvivesReopening later reopens.
        assertTrue(bundle.getInt("re_edit_id", -1) != -1);
        EditorFragment fragment = openEditor(editorIntent);
        // The first activity started while the editor was set up; taking it off the queue means
        // later checks see only later starts.
        Intent guide = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("the first run shows the user guide", UserGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue("and the music credit dialog", fragment.colorDialog.isShowing());
        // File.length is 0 for a missing file, so a positive length shows the track file exists
        // and has content.
        assertTrue("the default track is copied", new java.io.File(fragment.audioName).length() > 0);
        android.graphics.Rect bounds = fragment.lottieView.getComposition().getBounds();
        // Cross-multiplying checks the 1080:1920 ratio without integer division; bounds of 540 x
        // 960 give 540 * 1920 = 960 * 1080 = 1036800.
        assertEquals("the template's 1080 x 1920 composition", bounds.width() * 1920, bounds.height() * 1080);
        // A quarter-size bitmap with the canvas scaled by 0.25 holds the whole composition at a
        // sixteenth of the pixels.
        Bitmap frame = Bitmap.createBitmap(bounds.width() / 4, bounds.height() / 4, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.scale(0.25f, 0.25f);
        fragment.lottieView.getDrawable().draw(canvas);
        // An ARGB value of 0 is fully transparent, so any non-zero pixel at the centre means the
        // drawable painted there.
        assertTrue("the circle layer is drawn", frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2) != 0);
        // The order fixes the adapter positions used below: rows 0 and 1 are text, row 2 the
        // shape, row 3 the sticker image.
        assertEquals(Arrays.asList("text_0 TEXT", "text_1 TEXT", "circle SHAPE", "img_0.png IMAGE"), layerNames(fragment));

        // The sheet starts hidden; the bottom bar opens it to half expanded, and laying out inside
        // the wait lets the sheet settle and its rows get view holders.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, fragment.bottomSheetBehavior.getState());
        fragment.bottomBar.performClick();
        SearchTest.waitFor(() -> {
            SearchTest.layout(fragment.getActivity());
            return fragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HALF_EXPANDED;
        });
        // Four rows, one per layer in layerNames.
        assertEquals(4, fragment.layerRecyclerView.getAdapter().getItemCount());
        List<String> texts = new ArrayList<>();
        for (int pos = 0; pos < 2; pos++) {
            // findViewHolderForAdapterPosition gives null for rows not laid out, which is why the
            // sheet was laid out while waiting.
            texts.add(((LayerViewHolder) fragment.layerRecyclerView.findViewHolderForAdapterPosition(pos)).textLabel.getText().toString());
        }
        assertEquals("the text rows show their texts", Arrays.asList("Balloon Party", "birthday"), texts);
        LayerViewHolder stickerRow = (LayerViewHolder) fragment.layerRecyclerView.findViewHolderForAdapterPosition(3);
        // The sticker row's image is set later than the row itself, so it is polled rather than
        // read once.
        assertTrue("the sticker row shows the sticker's image", PreviewTest.waitFor(() -> stickerRow.stickerImage.getDrawable() != null));
        // On the sheet's ground, the text row's white-tinted icon and its text show.
        Bitmap sheet = Bitmap.createBitmap(fragment.bottomSheetView.getWidth(), fragment.bottomSheetView.getHeight(), Bitmap.Config.ARGB_8888);
        fragment.bottomSheetView.draw(new Canvas(sheet));
        LayerViewHolder row = (LayerViewHolder) fragment.layerRecyclerView.findViewHolderForAdapterPosition(0);
        android.graphics.Rect icon = new android.graphics.Rect();
        row.layerIcon.getDrawingRect(icon);
        fragment.bottomSheetView.offsetDescendantRectToMyCoords(row.layerIcon, icon);
        // The pixel at x = 1 on the icon's row samples the sheet's background beside the row.
        int ground = sheet.getPixel(1, icon.centerY());
        // lightness runs 0 to 255, so a gap above 128 means icon and text are far lighter than the
        // ground they sit on.
        assertTrue("the icon shows", lightness(sheet.getPixel(icon.centerX(), icon.centerY())) - lightness(ground) > 128);
        assertTrue("the text shows", lightness(row.textLabel.getCurrentTextColor()) - lightness(ground) > 128);

        // btnCloseLayer hides the sheet; a tap on the canvas opens it again.
        fragment.flipButton.performClick();
        // Only the state is awaited; a tap on the canvas card below must then bring the sheet back
        // to half expanded.
        SearchTest.waitFor(() -> fragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN);
        fragment.cardView.performClick();
        SearchTest.waitFor(() -> {
            SearchTest.layout(fragment.getActivity());
            return fragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HALF_EXPANDED;
        });
    }

    /**
     * A layer row opens its tool (1 text, 2 sticker, 3 shape); btnBackground, btnMusic, btnSpeed open
     * 4, 5, 6; each tool's close button gives the editor back (no tool selected), so the next opens.
     */
    @Test
    public void toolNumbering() throws Exception {
        EditorFragment fragment = openEditor(openFromPreview("birthday", 1001));
        // Each chooseLayer returns the selectedIndex its row set; closeTool between calls resets
        // it to -1 so the next row or button can open its own tool.
        assertEquals(1, chooseLayer(fragment, "text_0"));
        assertEquals("Balloon Party", fragment.selectedLayer.getText());
        closeTool(fragment);
        assertEquals(3, chooseLayer(fragment, "circle"));
        closeTool(fragment);
        assertEquals(2, chooseLayer(fragment, "img_0.png"));
        closeTool(fragment);
        // The buttons are tapped directly, without the layer sheet, and each must still set its
        // own index.
        fragment.audioToolLayout.performClick();
        assertEquals(4, fragment.selectedIndex);
        closeTool(fragment);
        fragment.panelContainer.performClick();
        assertEquals(5, fragment.selectedIndex);
        closeTool(fragment);
        fragment.exportButton.performClick();
        assertEquals(6, fragment.selectedIndex);
        closeTool(fragment);
    }

    /** Presses the open tool's close button (btnCloseContainer); the editor has no tool selected after. */
    static void closeTool(EditorFragment fragment) throws Exception {
        // Idling first lets the tool's fragment transaction commit, so findFragmentById finds the
        // tool now in layoutEditorContainer.
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.Fragment tool = fragment.getActivity().getSupportFragmentManager().findFragmentById(R.id.layoutEditorContainer);
        tool.getView().findViewById(R.id.btnCloseContainer).performClick();
        HomeTest.idle(500);
        // -1 is the no-tool value the test expects after any close, with hasToolOpened false as
        // well.
        assertEquals(tool.getClass().getSimpleName() + " closes", -1, fragment.selectedIndex);
        assertFalse(fragment.hasToolOpened);
    }

    /**
     * A change (the shape's opacity, as its tool sets it; the fast speed) is saved to the draft; the design, opened
     * again from "my animations" (tap → preview → Edit), comes back with it, the canvas at the saved speed.
     */
    @Test
    public void changeSurvivesReopening() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent editorIntent = openFromPreview("birthday", 1001);
        int rowId = editorIntent.getBundleExtra("bundle").getInt("re_edit_id");
        EditorFragment fragment = openEditor(editorIntent);
        chooseLayer(fragment, "circle");
        // Called on the fragment as the shape tool would call it, with the circle layer already
        // selected.
        fragment.applyShapeOpacity(40, true);
        // The wait below expects a speed of 25 to be saved in the draft as a fast speed value of
        // 2.0.
        fragment.onSpeedChanged(25f);
        fragment.hideToolbar();
        assertEquals(1, chooseLayer(fragment, "text_0"));
        String keyText = fragment.selectedLayer.getKeyText();
        // The text tool's edit dialog is looked up by its class name used as the fragment tag.
        unnamed.TextEditDialogFragment dialog = (unnamed.TextEditDialogFragment) fragment.getActivity().getSupportFragmentManager()
                .findFragmentByTag(unnamed.TextEditDialogFragment.class.getName());
        dialog.textInput.setText("Happy Day");
        dialog.okButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CardMediaHelper store = new CardMediaHelper(fragment.getActivity());
        // The draft is saved after the edits, so the wait rereads the row until all three changes
        // (opacity 40, fast speed 2.0, text "Happy Day") are in its custom JSON.
        SearchTest.waitFor(() -> shapeOpacity(store.loadCardById(rowId).getCustomJson()) == 40
                && new com.google.gson.Gson().fromJson(store.loadCardById(rowId).getCustomJson(), DraftData.class).getSpeedJson().getSpeedFastValue() == 2.0f
                && "Happy Day".equals(TextToolsTest.draftText(store.loadCardById(rowId).getCustomJson(), 0).getDupText()));
        fragment.getActivity().finish();
        // Drains every queued start so the peeks below see only starts made while reopening.
        while (shadowOf(app).getNextStartedActivity() != null) { }

        NEWBusinessCardMainActivity home = HomeTest.openHome();
        SampleImageListFragment2 tab = MyAnimationsTest.openMyAnimations(home);
        // The edited draft must be the first row of "my animations".
        assertEquals(rowId, MyAnimationsTest.reEditId(tab.items.get(0)));
        MyAnimationsTest.row(tab, 0).performClick();
        SearchTest.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        EditActivity preview = Robolectric.buildActivity(EditActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        HomeTest.idle(500);
        preview.findViewById(R.id.btnEdit).performClick();
        SearchTest.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent reopen = shadowOf(app).getNextStartedActivity();
        // The reopening carries the same row id, so the editor loads the saved draft rather than a
        // new one.
        assertEquals(rowId, reopen.getBundleExtra("bundle").getInt("re_edit_id"));
        EditorFragment again = openEditor(reopen);
        assertEquals(40, ((ShapeLayerJson) again.layerAdapter.shapeLayers.get(0)).getOpacity().intValue());
        assertEquals("the saved fast speed plays", 2.0f, again.lottieView.getSpeed(), 0.001f);
        assertEquals("the edited text shows on the canvas", "Happy Day", again.textDelegate.getTextInternal("text_0", keyText));
        // Nothing was queued since the drain, so a null shows the guide was not started again.
        assertNull("no user guide the second time", shadowOf(app).getNextStartedActivity());
        assertNull("nor the music credit", again.colorDialog);
    }

    /** The layer sheet's eye hides a text and a sticker on the canvas and a second tap shows them; the draft keeps the flag. */
    @Test
    public void eyeHidesAndShowsLayers() throws Exception {
        Intent editorIntent = openFromPreview();
        int rowId = editorIntent.getBundleExtra("bundle").getInt("re_edit_id");
        EditorFragment fragment = openEditor(editorIntent);
        TextJson text = (TextJson) fragment.layerAdapter.textLayers.get(0);
        StickerJson sticker = (StickerJson) fragment.layerAdapter.stickerLayers.get(0);
        com.airbnb.lottie.LottieImageAsset image = fragment.lottieView.getComposition().getImages().get(sticker.getAssetId());
        CardMediaHelper store = new CardMediaHelper(fragment.getActivity());
        // The first pass hides (shown is false), the second shows again; each pass taps the eye on
        // row 0 (text_0) and row 3 (the sticker).
        for (boolean shown : new boolean[] {false, true}) {
            fragment.bottomBar.performClick();
            SearchTest.layout(fragment.getActivity());
            ((LayerViewHolder) fragment.layerRecyclerView.findViewHolderForAdapterPosition(0)).visibilityIcon.performClick();
            ((LayerViewHolder) fragment.layerRecyclerView.findViewHolderForAdapterPosition(3)).visibilityIcon.performClick();
            // While hidden the sticker's image asset holds overlayBitmap; once shown it must hold
            // some other bitmap.
            SearchTest.waitFor(() -> image.getBitmap() != null && (image.getBitmap() != fragment.overlayBitmap) == shown);
            // A hidden text is drawn as an empty string; a shown one as its own text.
            assertEquals(shown ? "Balloon Party" : "", fragment.textDelegate.getTextInternal("text_0", text.getKeyText()));
            SearchTest.waitFor(() -> {
                // The flag is stored as isStickerVisible on text entries too, and both must match
                // the pass's state in the saved draft.
                DraftData draft = new com.google.gson.Gson().fromJson(store.loadCardById(rowId).getCustomJson(), DraftData.class);
                return draft.getTextJsonList().get(0).isStickerVisible() == shown && draft.getStickerJsonList().get(0).isStickerVisible() == shown;
            });
        }
    }

    /** videoPlayPause pauses and resumes the canvas; btnMusicOnOff mutes and unmutes the music. */
    @Test
    public void playPauseAndMute() throws Exception {
        EditorFragment fragment = openEditor(openFromPreview("birthday", 1001));
        // Under Robolectric the looping canvas runs its passes out while the test waits: play first.
        if (!fragment.lottieView.isAnimating()) {
            fragment.playButton2.performClick();
        }
        assertTrue(fragment.lottieView.isAnimating());
        fragment.playButton2.performClick();
        assertFalse("videoPlayPause pauses", fragment.lottieView.isAnimating());
        fragment.playButton2.performClick();
        assertTrue("and resumes", fragment.lottieView.isAnimating());

        // The same playButton2 also drives the player's playWhenReady, so pausing the canvas
        // pauses the track.
        assertTrue("the music plays with the canvas", fragment.exoPlayer.getPlayWhenReady());
        assertTrue(fragment.exoPlayer.getCurrentMediaItem().localConfiguration.uri.getPath().endsWith("HappyStrummin.mp3"));
        fragment.playButton2.performClick();
        assertFalse("and pauses with it", fragment.exoPlayer.getPlayWhenReady());
        fragment.playButton2.performClick();
        assertTrue(fragment.exoPlayer.getPlayWhenReady());
        assertEquals(1f, fragment.exoPlayer.getVolume(), 0f);
        // musicButton mutes by volume (1 to 0 and back) rather than by pausing the player.
        fragment.musicButton.performClick();
        assertEquals(0f, fragment.exoPlayer.getVolume(), 0f);
        fragment.musicButton.performClick();
        assertEquals(1f, fragment.exoPlayer.getVolume(), 0f);
    }

    /** btnInfo, btnVideoTutorial, the watermark and close: the guide, the tutorial, the premium sheet, the question. */
    @Test
    public void topBarButtons() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EditorFragment fragment = openEditor(openFromPreview("birthday", 1001));
        // Drains the first-run guide started on opening, so the next start read is the one the
        // button causes.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        fragment.duplicateImage.performClick();
        assertEquals(UserGuideEditorActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        fragment.backImage.performClick();
        Intent tutorial = shadowOf(app).getNextStartedActivity();
        assertEquals(BaseFragmentTutorialVideoActivity.class.getName(), tutorial.getComponent().getClassName());
        // The tutorial screen is told which page to show by EXTRA_FRAGMENT_SIGNUP, here 5.
        assertEquals(5, tutorial.getIntExtra("EXTRA_FRAGMENT_SIGNUP", -1));

        fragment.adContainer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the watermark opens the premium sheet", fragment.getActivity().getSupportFragmentManager()
                .findFragmentByTag(PremiumBottomSheet.class.getName()) != null);

        // Closing asks first; the dialog's message must be the stop_editing_dialog text, and its
        // positive button finishes the editor.
        fragment.rotateButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog question = ShadowDialog.getLatestDialog();
        assertTrue(question.isShowing());
        android.widget.TextView message = question.findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.stop_editing_dialog), message.getText().toString());
        ((android.app.AlertDialog) question).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("yes leaves the editor", fragment.getActivity().isFinishing());
    }

    /** A landscape template (1920 x 1080) in the landscape host: held in landscape, its canvas and layers. */
    @Test
    public void landscapeTemplate() throws Exception {
        Intent intent = openFromPreview("channel", 1008);
        // setClass sends the same extras to the landscape host instead of EditorActivity.
        intent.setClass(RuntimeEnvironment.getApplication(), LandScapEditorActivity.class);
        LandScapEditorActivity host = Robolectric.buildActivity(LandScapEditorActivity.class, intent).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, host.getRequestedOrientation());
        EditorFragment fragment = host.getEditorFragment();
        SearchTest.waitFor(() -> fragment.lottieView.getComposition() != null && fragment.layerAdapter != null);
        android.graphics.Rect bounds = fragment.lottieView.getComposition().getBounds();
        // The same cross-multiplied ratio check, here 1920:1080 for the landscape template.
        assertEquals(bounds.width() * 1080, bounds.height() * 1920);
        assertEquals(Arrays.asList("text_0 TEXT", "text_1 TEXT", "circle SHAPE", "img_0.png IMAGE"), layerNames(fragment));
        assertEquals(1, chooseLayer(fragment, "text_0"));
        assertEquals("Channel Intro", fragment.selectedLayer.getText());
    }

    /**
     * Weighted luma with weights per thousand, from 0 to 255: white gives 255, pure red 255 * 299
     * / 1000 = 76.
     */
    static int lightness(int color) {
        return (android.graphics.Color.red(color) * 299 + android.graphics.Color.green(color) * 587 + android.graphics.Color.blue(color) * 114) / 1000;
    }

    /**
     * Reads the first shape entry's opacity from a draft's JSON; the draft must have at least one
     * shape.
     */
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
        // The search has no bound: a name not in the list runs past its end and throws instead of
        // returning.
        while (!((LayerItem) layers.get(pos)).getLayerName().equals(name)) {
            pos++;
        }
        // Row positions follow layerAdapter.layers, so the index found above is the row to tap.
        LayerViewHolder holder = (LayerViewHolder) fragment.layerRecyclerView.findViewHolderForAdapterPosition(pos);
        holder.itemContainer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.selectedIndex;
    }

    /**
     * Each entry as "name TYPE", the form the tests compare whole lists against.
     */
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
        // Both the composition and the layer adapter appear after the activity is set up, and the
        // tests read both.
        SearchTest.waitFor(() -> fragment.lottieView.getComposition() != null && fragment.layerAdapter != null);
        return fragment;
    }

    /** The app's own path to the editor: the search tab's result opens the preview, Edit saves the draft and starts the editor. */
    /** The editor intent for template 1001 ("birthday"), as the other tool tests open it. */
    static Intent openFromPreview() throws Exception {
        return openFromPreview("birthday", 1001);
    }

    /**
     * query picks the search and jsonId the result; an id not in the results makes the search loop
     * below run past the list and throw.
     */
    static Intent openFromPreview(String query, int jsonId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        unnamed.SearchFragment2 search = SearchTest.openSearchTab();
        search.searchInput.setText(query);
        search.searchButton.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        // The wait needs a non-null first entry, not just a non-empty list.
        SearchTest.waitFor(() -> results.searchResults.size() > 0 && results.searchResults.get(0) != null);
        SearchTest.layout(results);
        int pos = 0;
        while (results.searchResults.get(pos).getJsonId() != jsonId) {
            pos++;
        }
        // Scrolling and laying out again gives the row a view holder to click.
        results.resultsRecycler.scrollToPosition(pos);
        SearchTest.layout(results);
        results.resultsRecycler.findViewHolderForAdapterPosition(pos).itemView.performClick();
        SearchTest.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent edit = shadowOf(app).getNextStartedActivity();
        EditActivity preview = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        // Edit is pressed only once the preview shows its sample video.
        SearchTest.waitFor(() -> PreviewTest.sampleVideoShown(preview));
        preview.findViewById(R.id.btnEdit).performClick();
        SearchTest.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // Peeking first lets the intent's class be checked before it is taken off the queue and
        // returned.
        Intent next = shadowOf(app).peekNextStartedActivity();
        assertNotNull("the editor is started", next);
        assertEquals(EditorActivity.class.getName(), next.getComponent().getClassName());
        return shadowOf(app).getNextStartedActivity();
    }
}
