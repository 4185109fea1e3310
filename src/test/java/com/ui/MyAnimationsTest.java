/*
 * Tests the home's my-animation tab against designs written straight into the content provider.
 * saveDesign stores a row in the editor's JSON shapes, HomeTest opens the home, and
 * openMyAnimations waits until the tab's adapter stops loading. Rows are reached by scrolling to
 * them and taking their view holder. The long-press sheet is found as ShadowDialog's latest
 * dialog, so sheetAction must run right after the press it follows. Several tests sleep just over
 * a second between saves because updated_time counts seconds; without that gap, two designs could
 * share a timestamp and the newest-first asserts would have no fixed order.
 */
package com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calnodor.animation.video.maker.R;
import com.core.database.providers.BusinessCardContentProvider;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ui.activity.EditActivity;
import com.ui.imageeditor.activity.EditorActivity;
import com.ui.activity.FullScreenActivity;
import com.ui.activity.NEWBusinessCardMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import unnamed.CardMediaHelper;
import unnamed.DraftData;
import unnamed.PointSetting;
import unnamed.SampleImageListFragment2;
import unnamed.TemplateJson;

/**
 * Job 11, my animations: the designs the editor saved in the provider, listed in the home's
 * my-animation tab (10 a page, newest first); a tap or the long-press sheet's re-edit opens the
 * editor on that design; the sheet's duplicate and delete change the provider's rows; no design
 * shows the empty view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyAnimationsTest {

    /** Saves a design as the editor does (CardMediaHelper.insertCardJson, the editor's JSON shapes). */
    static int saveDesign(String name, int width, int height) {
        // Builds a PointSetting with the video path, image path and size, plus a TemplateJson
        // whose custom JSON is a DraftData with an empty text list, then inserts both through
        // insertCardJson, which returns the new row id as a string.
        Application app = RuntimeEnvironment.getApplication();
        // serializeSpecialFloatingPointValues lets NaN or infinite floats be written instead of
        // making Gson throw.
        Gson gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();
        PointSetting sample = new PointSetting();
        sample.setVideoFile(new File(app.getFilesDir(), name + ".mp4").getAbsolutePath());
        sample.setSampleImageFile(new File(app.getFilesDir(), name + ".jpg").getAbsolutePath());
        sample.setWidth(width);
        sample.setHeight(height);
        TemplateJson design = new TemplateJson();
        DraftData draft = new DraftData();
        draft.setTextJsonList(new ArrayList<>());
        design.setCustomJson(gson.toJson(draft, DraftData.class));
        String id = new CardMediaHelper(app).insertCardJson(gson.toJson(design, TemplateJson.class),
                gson.toJson(sample, PointSetting.class));
        // parseInt throws if the insert returns anything other than a decimal number.
        return Integer.parseInt(id);
    }

    static int rowCount() {
        // Counts every row in the provider with no filter, closing the cursor once the count is
        // read.
        Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
                .query(BusinessCardContentProvider.CONTENT_URI, null, null, null, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    static SampleImageListFragment2 openMyAnimations(NEWBusinessCardMainActivity home) throws Exception {
        HomeTest.selectTab(home, R.id.navigation_my_animation);
        SampleImageListFragment2 tab = (SampleImageListFragment2) home.pagerAdapter.currentFragment;
        // Waits up to 5000 ms for the first page to finish loading before the caller reads items.
        HomeTest.idleUntil(5000, () -> !tab.adapter.isLoading);
        return tab;
    }

    static View row(SampleImageListFragment2 tab, int position) throws Exception {
        // Scrolling first gets the row bound, because findViewHolderForAdapterPosition returns
        // null for a position that has not been laid out.
        tab.recyclerView.scrollToPosition(position);
        HomeTest.idle(100);
        RecyclerView.ViewHolder holder = tab.recyclerView.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is not shown", holder);
        return holder.itemView;
    }

    /** Long-presses a row and presses one button of the bottom_sheet_my_design sheet. */
    static void sheetAction(SampleImageListFragment2 tab, int position, int buttonId) throws Exception {
        // performLongClick returns true only if a listener handled the press, so this also asserts
        // that the row has a long-press handler.
        assertTrue(row(tab, position).performLongClick());
        HomeTest.idle(100);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("the action sheet is not shown", sheet != null && sheet.isShowing());
        // The button is looked up inside the sheet's own view tree, not the activity's.
        sheet.findViewById(buttonId).performClick();
        HomeTest.idle(100);
    }

    static int reEditId(Object item) {
        // Items are expected to be PointSetting; the cast throws for any other type.
        return ((PointSetting) item).getReEdit_Id();
    }

    @Test
    public void savedDesignsAreListedNewestFirstTenAPage() throws Exception {
        // Designs d0 through d10 are saved within about the same second, then d11 after the gap,
        // making twelve rows in all. Only d11 is sure of its place, because the earlier ones may
        // share a timestamp.
        int oldest = saveDesign("d0", 1080, 1920);
        for (int i = 1; i < 11; i++) {
            saveDesign("d" + i, 1080, 1920);
        }
        Thread.sleep(1100); // updated_time counts seconds
        int newest = saveDesign("d11", 1920, 1080);

        NEWBusinessCardMainActivity home = HomeTest.openHome();
        SampleImageListFragment2 tab = openMyAnimations(home);
        // With ten to a page, the twelve rows load as a page of 10 followed by a page of 2.
        assertEquals(10, tab.items.size());
        assertEquals(newest, reEditId(tab.items.get(0)));
        assertEquals(View.GONE, tab.emptyView.getVisibility());

        // Scrolling to the end loads the second page, which is the last.
        tab.recyclerView.scrollBy(0, 100000);
        HomeTest.idleUntil(5000, () -> tab.items.size() == 12);
        assertEquals(12, tab.items.size());
        assertTrue(tab.adapter.isLastPage);
        // oldest is only checked to be present, because shared timestamps among the first eleven
        // leave its position open.
        assertTrue(tab.items.stream().anyMatch(item -> reEditId(item) == oldest));
    }

    @Test
    public void tapAndReEditOpenTheEditorOnThatDesign() throws Exception {
        int first = saveDesign("first", 1080, 1920);
        Thread.sleep(1100);
        int second = saveDesign("second", 1920, 1080);
        Application app = RuntimeEnvironment.getApplication();
        NEWBusinessCardMainActivity home = HomeTest.openHome();
        SampleImageListFragment2 tab = openMyAnimations(home);
        assertEquals(2, tab.items.size());
        assertEquals(second, reEditId(tab.items.get(0)));
        assertEquals(first, reEditId(tab.items.get(1)));
        // Drains any activities already started, so the next one read is the one the tap starts.
        while (shadowOf(app).getNextStartedActivity() != null) { }

        // A free user's tap: the card-click interstitial has no fill, so the editor opens.
        row(tab, 1).performClick();
        Intent[] next = new Intent[1];
        // The supplier both polls and stores the intent it finds in next[0].
        HomeTest.idleUntil(5000, () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull("a tap opens nothing", next[0]);
        assertEquals(EditActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(first, next[0].getIntExtra("re_edit_id", -1));
        assertTrue(next[0].getStringExtra("sample_img").endsWith("first.jpg"));

        // Position 0 holds the second design, which is newer than the first.
        sheetAction(tab, 0, R.id.btnReEdit);
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertNotNull("re-edit opens nothing", edit);
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(second, edit.getIntExtra("re_edit_id", -1));
        // sample_width carries the saved width of 1920.
        assertEquals(1920f, edit.getFloatExtra("sample_width", 0), 0);
        PointSetting sent = new Gson().fromJson(edit.getStringExtra("sample_video_json_obj"), PointSetting.class);
        assertTrue(sent.getVideoFile().endsWith("second.mp4"));

        // The editor opens in re-edit mode on that row.
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        HomeTest.idle(500);
        assertEquals(second, editor.reEditId);
        assertEquals(View.VISIBLE, editor.shareButton.getVisibility());
        editor.findViewById(R.id.btnEdit).performClick();
        Intent[] canvas = new Intent[1];
        HomeTest.idleUntil(5000, () -> (canvas[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull("edit opens no editor", canvas[0]);
        assertEquals(EditorActivity.class.getName(), canvas[0].getComponent().getClassName());
        assertEquals(second, canvas[0].getBundleExtra("bundle").getInt("re_edit_id"));
    }

    @Test
    public void shareAndPreviewHandOnTheDesignsVideo() throws Exception {
        saveDesign("clip", 1080, 1920);
        Application app = RuntimeEnvironment.getApplication();
        NEWBusinessCardMainActivity home = HomeTest.openHome();
        SampleImageListFragment2 tab = openMyAnimations(home);
        // Drains earlier starts so the sheet's preview intent is the next one read.
        while (shadowOf(app).getNextStartedActivity() != null) { }

        sheetAction(tab, 0, R.id.btnPreview);
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertNotNull("preview opens nothing", preview);
        assertEquals(FullScreenActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(preview.getStringExtra("img_path").endsWith("clip.mp4"));
        // The orientation extra is 1 for this 1080 by 1920 design.
        assertEquals(1, preview.getIntExtra("orientation", -1));

        sheetAction(tab, 0, R.id.btnShare);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertNotNull("share opens nothing", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // String.valueOf turns a missing stream into the text null, so a missing stream fails the
        // assert instead of throwing.
        assertTrue(String.valueOf(send.getParcelableExtra(Intent.EXTRA_STREAM)).endsWith("clip.mp4"));
    }

    @Test
    public void duplicateAddsACopyAndDeleteRemovesTheRowAfterConfirming() throws Exception {
        int only = saveDesign("only", 1080, 1080);
        NEWBusinessCardMainActivity home = HomeTest.openHome();
        SampleImageListFragment2 tab = openMyAnimations(home);
        assertEquals(1, tab.items.size());

        sheetAction(tab, 0, R.id.btnDuplicate);
        assertEquals(2, rowCount());
        assertEquals(2, tab.items.size());
        // The copy is the newer row, so it comes first and the original moves to position 1.
        int copy = reEditId(tab.items.get(0));
        assertTrue(copy != only);
        assertEquals(only, reEditId(tab.items.get(1)));

        // Delete asks first; cancelling keeps the row.
        sheetAction(tab, 1, R.id.btnDelete);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        HomeTest.idle(100);
        assertEquals(2, rowCount());

        // Position 1 still holds the original, because the cancel removed nothing.
        sheetAction(tab, 1, R.id.btnDelete);
        confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeTest.idle(100);
        assertEquals(1, rowCount());
        assertEquals(1, tab.items.size());
        assertEquals(copy, reEditId(tab.items.get(0)));
        assertEquals(View.GONE, tab.emptyView.getVisibility());

        // Deleting the last remaining row switches the list to its empty view.
        sheetAction(tab, 0, R.id.btnDelete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeTest.idle(100);
        assertEquals(0, rowCount());
        assertEquals(View.VISIBLE, tab.emptyView.getVisibility());
    }

    @Test
    public void aDesignMadeFromATemplateIsListedFirstBackAtTheHome() throws Exception {
        int older = saveDesign("older", 1080, 1920);
        // The home is kept as a controller so it can be stopped while the editor flow runs and
        // restarted afterwards.
        ActivityController<NEWBusinessCardMainActivity> controller =
                Robolectric.buildActivity(NEWBusinessCardMainActivity.class, HomeTest.homeIntentFromSplash()).setup();
        SampleImageListFragment2 tab = openMyAnimations(controller.get());
        assertEquals(1, tab.items.size());
        controller.pause().stop();
        Thread.sleep(1100); // updated_time counts seconds

        // Preview → Edit writes the template's draft and opens the editor on it.
        EditActivity preview = Robolectric.buildActivity(EditActivity.class, PreviewTest.previewIntent(1001, 1080, 1920, 1)).setup().get();
        assertTrue(PreviewTest.waitFor(() -> PreviewTest.sampleVideoShown(preview)));
        preview.findViewById(R.id.btnEdit).performClick();
        Intent[] editor = new Intent[1];
        assertTrue(PreviewTest.waitFor(() -> (editor[0] = PreviewTest.nextStarted()) != null));
        // re_edit_id in the editor's bundle is the row id of the draft that the preview wrote.
        int made = editor[0].getBundleExtra("bundle").getInt("re_edit_id");

        // Restarting and resuming the home must reload the tab, which should then list the new
        // design first and the older one second.
        controller.restart().resume();
        HomeTest.idleUntil(5000, () -> tab.items.size() == 2);
        assertEquals(2, tab.items.size());
        assertEquals(made, reEditId(tab.items.get(0)));
        assertEquals(older, reEditId(tab.items.get(1)));
    }

    @Test
    public void noSavedDesignShowsTheEmptyView() throws Exception {
        // No design is saved first, so the provider has no rows when the tab loads.
        NEWBusinessCardMainActivity home = HomeTest.openHome();
        SampleImageListFragment2 tab = openMyAnimations(home);
        assertEquals(0, tab.items.size());
        assertEquals(View.VISIBLE, tab.emptyView.getVisibility());
    }
}
