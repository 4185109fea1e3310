/*
 * Tests of the editor's text tool and its tabs on the template's text layer text_0: editing text,
 * fonts, size, opacity, spacing, gradient and texture fill, and moving. Each test opens the editor
 * through EditorTest. Most then use openTextTool, which chooses the layer and closes the edit
 * dialog the tool opens with; each tab is then found in the tool's child fragment manager by its
 * class name as tag. Results are checked on the selected layer, on Lottie's TextLayer through its
 * private fields read by document and fillShader, and in the saved draft. The draft is parsed by
 * draftText and polled with SearchTest.waitFor, since it is saved after the change reaches the
 * layer.
 */
package com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.BitmapShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation;
import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.model.layer.TextLayer;
import com.calnodor.animation.video.maker.R;
import com.google.gson.Gson;
import com.ui.ATMApplication;
import com.ui.activity.EditActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.CardMediaHelper;
import unnamed.DraftData;
import unnamed.EditorFragment;
import unnamed.FontFragment;
import unnamed.FontManager;
import unnamed.GradientFragment;
import unnamed.HSpacingFragment;
import unnamed.PatternFragment;
import unnamed.TextEditFragment;
import unnamed.TextRotateFragment;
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
        // The re_edit_id in the editor's bundle is the draft's row id, used to load the saved card
        // below.
        int rowId = editorIntent.getBundleExtra("bundle").getInt("re_edit_id");
        EditorFragment fragment = EditorTest.openEditor(editorIntent);
        assertEquals(1, EditorTest.chooseLayer(fragment, "text_0"));
        // The key text is read before the edit, because the text delegate is looked up by layer
        // name and this key.
        String keyText = fragment.selectedLayer.getKeyText();
        TextEditDialogFragment dialog = (TextEditDialogFragment) fragment.getActivity().getSupportFragmentManager()
                .findFragmentByTag(TextEditDialogFragment.class.getName());
        assertNotNull("the edit dialog opens with the tool", dialog);
        assertEquals("on the current text", "Balloon Party", dialog.textInput.getText().toString());
        dialog.textInput.setText("Happy Day");
        dialog.okButton.performClick();
        // Runs the work the OK button posts, which puts the text on the layer.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Happy Day", fragment.textDelegate.getTextInternal("text_0", keyText));
        CardMediaHelper store = new CardMediaHelper(fragment.getActivity());
        // The draft is saved later than the layer changes, so its first text is polled until it
        // holds the new text.
        SearchTest.waitFor(() -> "Happy Day".equals(draftText(store.loadCardById(rowId).getCustomJson(), 0).getDupText()));
    }

    /** The font tab lists the stored fonts; a font not on the device is downloaded from the stand-in and set on the layer and the draft. */
    @Test
    public void fontPickReturnsToLayer() throws Exception {
        Intent editorIntent = EditorTest.openFromPreview();
        int rowId = editorIntent.getBundleExtra("bundle").getInt("re_edit_id");
        EditorFragment fragment = EditorTest.openEditor(editorIntent);
        // fontRow deletes this file first, so selecting the font must download it again.
        java.io.File file = new java.io.File(FontManager.fontDownloadPath, "DejaVuSans.ttf");
        fontRow(fragment, openFontTab(fragment), file).performClick();
        String path = "file://" + file.getAbsolutePath();
        SearchTest.waitFor(() -> path.equals(fragment.selectedLayer.getFontPath()));
        // A non-empty file shows that the content was fetched, not only created.
        assertTrue("downloaded from the stand-in", file.length() > 0);
        CardMediaHelper store = new CardMediaHelper(fragment.getActivity());
        SearchTest.waitFor(() -> path.equals(draftText(store.loadCardById(rowId).getCustomJson(), 0).getFontPath()));
    }

    /**
     * A font of a family that is not free is marked Pro: a free user's tap is refused with a message and fetches
     * nothing; once the app hands the picker a premium user (paid here by the test only), the font is set.
     */
    @Test
    public void premiumFontOnlyForPremiumUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EditorFragment fragment = EditorTest.openEditor(EditorTest.openFromPreview());
        FontFragment fonts = openFontTab(fragment);
        java.io.File file = new java.io.File(FontManager.fontDownloadPath, "DejaVuSerif.ttf");
        TextView row = (TextView) fontRow(fragment, fonts, file);
        // For a free user the row's label carries the " (Pro)" suffix.
        assertEquals("DejaVu Serif (Pro)", row.getText().toString());
        String before = fragment.selectedLayer.getFontPath();
        row.performClick();
        assertEquals(app.getString(R.string.ob_font_premium), ShadowToast.getTextOfLatestToast());
        // Gives any download that the refused tap might start 500 ms before checking that none
        // took place.
        HomeTest.idle(500);
        assertEquals(before, fragment.selectedLayer.getFontPath());
        assertFalse("nothing fetched", file.exists());

        // commit writes synchronously, so initComponents reads the subscribed flag.
        PremiumTest.appPrefs().edit().putBoolean("is_subscribed", true).commit();
        ((ATMApplication) app).initComponents();
        // The row is read again because its label and click handling change with the premium
        // state.
        row = (TextView) fontRow(fragment, fonts, file);
        assertEquals("DejaVu Serif", row.getText().toString());
        row.performClick();
        String path = "file://" + file.getAbsolutePath();
        SearchTest.waitFor(() -> path.equals(fragment.selectedLayer.getFontPath()));
    }

    static FontFragment openFontTab(EditorFragment fragment) throws Exception {
        TextEditorFragment tool = openTextTool(fragment);
        tool.fontButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The font tab is added under its class name, after the idle lets the fragment transaction
        // run.
        FontFragment fonts = (FontFragment) tool.getChildFragmentManager().findFragmentByTag(FontFragment.class.getName());
        assertNotNull("the font tab opens", fonts);
        return fonts;
    }

    /** The font tab's row (laid out, list read again) of the font stored in file, deleted first so it is fetched again. */
    static View fontRow(EditorFragment fragment, FontFragment fonts, java.io.File file) throws Exception {
        // Reloads the font list so the row positions match the data searched below.
        fonts.loadFonts();
        int pos = 0;
        // Linear search by file name; a font missing from the list runs off its end with an
        // exception.
        while (!file.getName().equals(fonts.fonts.get(pos).getFontFile())) {
            pos++;
        }
        file.delete();
        // Lays out the activity so the row's view holder exists.
        SearchTest.layout(fragment.getActivity());
        // The font list is taken as the second child of the tab's root view.
        RecyclerView list = (RecyclerView) ((ViewGroup) fonts.getView()).getChildAt(1);
        return list.findViewHolderForAdapterPosition(pos).itemView;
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
        // The expected 3.0 after one zoom in from 290 fits a step of 10 with the scale being the
        // progress over 100, 300 / 100 = 3.0.
        size.seekBar.setProgress(290);
        size.zoomInButton.performClick();
        assertEquals(3.0f, fragment.selectedLayer.getScale(), 0.001f);
        CardMediaHelper store = new CardMediaHelper(fragment.getActivity());
        SearchTest.waitFor(() -> draftText(store.loadCardById(rowId).getCustomJson(), 0).getScale() == 3.0f);
        // By the same step, 440 goes to 450, a scale of 4.5, which the layer must refuse.
        size.seekBar.setProgress(440);
        size.zoomInButton.performClick();
        assertEquals("4.5 is past the bound", 3.0f, fragment.selectedLayer.getScale(), 0.001f);
    }

    /** Size tab: zoom out near the bar's lowest value stops there; the layer gets the bar's scale, not a smaller one. */
    @Test
    public void sizeZoomOutStopsAtBarMin() throws Exception {
        EditorFragment fragment = EditorTest.openEditor(EditorTest.openFromPreview());
        TextEditorFragment tool = openTextTool(fragment);
        tool.sizeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextSizeControlFragment2 size = (TextSizeControlFragment2) tool.getChildFragmentManager().findFragmentByTag(TextSizeControlFragment2.class.getName());
        // Five above the minimum, so a step of 10 would pass below the minimum unless it is
        // clamped.
        size.seekBar.setProgress(size.seekBar.getMin() + 5);
        size.zoomOutButton.performClick();
        // The bar stops at its minimum, and the layer's scale is that minimum over 100.
        assertEquals(size.seekBar.getMin(), size.seekBar.getProgress());
        assertEquals("the bar's scale", size.seekBar.getMin() / 100f, fragment.selectedLayer.getScale(), 0.001f);
    }

    /** Opacity tab: the bar's value reaches the layer; 10 and below are not applied. */
    @Test
    public void opacityStopsAboveTen() throws Exception {
        EditorFragment fragment = EditorTest.openEditor(EditorTest.openFromPreview());
        TextEditorFragment tool = openTextTool(fragment);
        tool.opacityButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextOpacityFragment2 opacity = (TextOpacityFragment2) tool.getChildFragmentManager().findFragmentByTag(TextOpacityFragment2.class.getName());
        // Setting the progress reaches the layer through the bar's listener, with no button press.
        opacity.opacitySeekBar.setProgress(11);
        assertEquals(11, fragment.selectedLayer.getOpacity().intValue());
        // One minus step from 11 gives 10, which is not applied, so the layer keeps 11.
        opacity.minusButton.performClick();
        assertEquals("10 is not applied", 11, fragment.selectedLayer.getOpacity().intValue());
    }

    /** Horizontal spacing tab: a plus step is kept as the text's letter spacing and adds to the layer's tracking; the vertical spacing tab's step adds to its line height. */
    @Test
    public void spacingReachesLayerAndDraft() throws Exception {
        Intent editorIntent = EditorTest.openFromPreview();
        int rowId = editorIntent.getBundleExtra("bundle").getInt("re_edit_id");
        EditorFragment fragment = EditorTest.openEditor(editorIntent);
        TextEditorFragment tool = openTextTool(fragment);
        // The tracking and line height are taken before any change, as the base for the added
        // amounts.
        DocumentData before = document(fragment);
        int tracking = before.tracking;
        float lineHeight = before.lineHeight;
        tool.hSpacingButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HSpacingFragment hSpacing = (HSpacingFragment) tool.getChildFragmentManager().findFragmentByTag(HSpacingFragment.class.getName());
        // The plus control is found by its id inside the tab's view, not as a field.
        hSpacing.getView().findViewById(R.id.btnSpacingPlus).performClick();
        assertEquals(0.01f, fragment.selectedLayer.getLetterSpacing(), 0.0001f);
        assertEquals("a hundredth of an em is 10 in Lottie's tracking", tracking + 10, document(fragment).tracking);
        tool.vSpacingButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The vertical spacing tab is a TextRotateFragment, and its rotateInButton adds 5 to the
        // line height.
        TextRotateFragment vSpacing = (TextRotateFragment) tool.getChildFragmentManager().findFragmentByTag(TextRotateFragment.class.getName());
        vSpacing.rotateInButton.performClick();
        assertEquals(lineHeight + 5f, document(fragment).lineHeight, 0.001f);
        assertEquals("the letter spacing stays", tracking + 10, document(fragment).tracking);
        CardMediaHelper store = new CardMediaHelper(fragment.getActivity());
        SearchTest.waitFor(() -> {
            TextJson text = draftText(store.loadCardById(rowId).getCustomJson(), 0);
            // getLineSpacing can be null, so it is checked before the unboxing comparison with 5f.
            return text.getLineSpacing() != null && text.getLineSpacing() == 5f && text.getLetterSpacing() == 0.01f;
        });
    }

    /** Gradient tab: a tapped gradient paints the text's fill; a texture from the texture tab then takes its place; "none" gives the plain colour back. */
    @Test
    public void gradientAndTextureReachLayer() throws Exception {
        Intent editorIntent = EditorTest.openFromPreview();
        EditorFragment fragment = EditorTest.openEditor(editorIntent);
        TextEditorFragment tool = openTextTool(fragment);
        tool.gradientButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GradientFragment gradients = (GradientFragment) tool.getChildFragmentManager().findFragmentByTag(GradientFragment.class.getName());
        // Lays out the activity so the gradient list's first row exists.
        SearchTest.layout(fragment.getActivity());
        gradients.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue("the fill has the gradient", fillShader(fragment) instanceof LinearGradient);

        tool.patternButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PatternFragment textures = (PatternFragment) tool.getChildFragmentManager().findFragmentByTag(PatternFragment.class.getName());
        SearchTest.layout(fragment.getActivity());
        textures.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The texture is applied later, so the fill is polled until it holds a BitmapShader.
        SearchTest.waitFor(() -> fillShader(fragment) instanceof BitmapShader);
        textures.noneColorCard.performClick();
        assertNull("none: the plain colour", fillShader(fragment));
    }

    /** Without network the preview names the template's fonts by their urls; the editor reads them where the preview downloaded them. */
    @Test
    public void fontUrlFromPreviewLoads() throws Exception {
        // Started here because this test does not go through EditorTest.openFromPreview.
        AppStart.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The active network is removed only while the preview is built and restored right after,
        // so later downloads still reach the server.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        EditActivity preview = Robolectric.buildActivity(EditActivity.class, PreviewTest.previewIntent(1001, 1080, 1920, 1)).setup().get();
        shadowOf(connectivity).setActiveNetworkInfo(network);
        SearchTest.waitFor(() -> PreviewTest.sampleVideoShown(preview));
        preview.findViewById(R.id.btnEdit).performClick();
        // The edit button's start is recorded later, so the test waits for it before taking it.
        SearchTest.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        EditorFragment fragment = EditorTest.openEditor(shadowOf(app).getNextStartedActivity());
        // The editor's typeface map is keyed by the font's full URL on the server's origin.
        String fontPath = PreviewTest.origin() + "/files/fonts/DejaVuSans-Bold.ttf";
        assertTrue(fragment.fontTypefaceMap.containsKey(fontPath));
        assertNotSame("the downloaded font, not the default", Typeface.DEFAULT, fragment.fontTypefaceMap.get(fontPath));
    }

    /** Move tab: the down and up controls move the text and keep its y in the draft; the template's static font loads from the app's fonts. */
    @Test
    public void moveDownAndUpReachDraft() throws Exception {
        Intent editorIntent = EditorTest.openFromPreview();
        int rowId = editorIntent.getBundleExtra("bundle").getInt("re_edit_id");
        EditorFragment fragment = EditorTest.openEditor(editorIntent);
        CardMediaHelper store = new CardMediaHelper(fragment.getActivity());
        // The draft's own font path is the key the editor's typeface map must hold.
        String fontPath = draftText(store.loadCardById(rowId).getCustomJson(), 0).getFontPath();
        assertNotSame("the draft's font " + fontPath + " is found", Typeface.DEFAULT, fragment.fontTypefaceMap.get(fontPath));
        TextEditorFragment tool = openTextTool(fragment);
        // The alignment button opens the move tab, TextEditFragment.
        tool.alignmentButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextEditFragment move = (TextEditFragment) tool.getChildFragmentManager().findFragmentByTag(TextEditFragment.class.getName());
        float start = fragment.selectedLayer.getY();
        assertTrue("the text starts where it is drawn", start > 0f);
        // A press alone moves the text one step, which the range below bounds to under 10 units.
        move.bottomButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        float down = fragment.selectedLayer.getY();
        assertTrue("moved down one step from where it is drawn", down > start && down < start + 10f);
        // The draft must keep the exact y the layer now has.
        SearchTest.waitFor(() -> draftText(store.loadCardById(rowId).getCustomJson(), 0).getY() == down);
        move.topButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        float up = fragment.selectedLayer.getY();
        // A tolerance of 1 allows for rounding between the down and the up step.
        assertEquals("back where it started", start, up, 1f);
        SearchTest.waitFor(() -> draftText(store.loadCardById(rowId).getCustomJson(), 0).getY() == up);
    }

    /** Move tab: a tap (press and release) on a control moves the text one step, not one per touch event. */
    @Test
    public void moveTapIsOneStep() throws Exception {
        EditorFragment fragment = EditorTest.openEditor(EditorTest.openFromPreview());
        TextEditorFragment tool = openTextTool(fragment);
        tool.alignmentButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextEditFragment move = (TextEditFragment) tool.getChildFragmentManager().findFragmentByTag(TextEditFragment.class.getName());
        move.bottomButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        float pressed = fragment.selectedLayer.getY();
        // The release must not add a second step to the one the press made.
        move.bottomButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals("the release moves nothing more", pressed, fragment.selectedLayer.getY(), 0f);
    }

    static DocumentData document(EditorFragment fragment) throws Exception {
        // Lottie's TextLayer keeps the text's animation in a private field, read by reflection; a
        // renamed field fails here with NoSuchFieldException.
        Field field = TextLayer.class.getDeclaredField("textAnimation");
        field.setAccessible(true);
        // textLayerOf gives the Lottie layer that draws the selected layer, and getValue gives its
        // current document, with tracking and line height.
        return ((TextKeyframeAnimation) field.get(fragment.textLayerOf(fragment.selectedLayer))).getValue();
    }

    static Shader fillShader(EditorFragment fragment) {
        // Reflection failures become an AssertionError because this helper is called inside a
        // waitFor lambda, which cannot throw checked exceptions.
        try {
            Field field = TextLayer.class.getDeclaredField("fillPaint");
            field.setAccessible(true);
            // The shader of the text's fill paint is null for a plain colour.
            return ((Paint) field.get(fragment.textLayerOf(fragment.selectedLayer))).getShader();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Chooses the text layer text_0 and closes the edit dialog the tool opens with. */
    static TextEditorFragment openTextTool(EditorFragment fragment) throws Exception {
        assertEquals(1, EditorTest.chooseLayer(fragment, "text_0"));
        TextEditDialogFragment dialog = (TextEditDialogFragment) fragment.getActivity().getSupportFragmentManager()
                .findFragmentByTag(TextEditDialogFragment.class.getName());
        // The tool opens with the edit dialog, and closing it leaves the tool's tab buttons in
        // reach.
        dialog.closeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tool is found by its class name as tag in the activity's fragment manager, once the
        // idle has let the close run.
        return (TextEditorFragment) fragment.getActivity().getSupportFragmentManager().findFragmentByTag(TextEditorFragment.class.getName());
    }

    static TextJson draftText(String customJson, int index) {
        // Parses the draft's custom JSON with Gson and returns the text at the index; an index
        // past the list throws.
        return new Gson().fromJson(customJson, DraftData.class).getTextJsonList().get(index);
    }
}
