/*
 * Robolectric tests that drive the stock video list from the video background picker's search.
 * They cover the path from a search, through the preview, back to the editor, along with an empty
 * result, a tag search from the info dialog and a refused search. Robolectric passes no activity
 * results on its own, so each test records the intent an activity started for a result and hands
 * the next activity's result back with receiveResult under that same intent. The static search
 * helper is shared by three tests. It builds the list activity named in the intent, lets its
 * opening load end, types the word, fires the keyboard's search action and lays the list out so
 * rows can be tapped.
 */
package com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.calnodor.animation.video.maker.R;

import com.talrono.stockvideo.ui.activity.ObStockVidListPortraitActivity;
import com.talrono.stockvideo.ui.activity.ObStockVidPreviewPortraitActivity;
import com.ui.imageeditor.videobackground.new_ui.VideoBackgroundActivityPortrait;
import com.ui.videocrop.vrgsoft.videcrop.VideoCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import unnamed.BackgroundVideoFragment;
import unnamed.EditorFragment;
import unnamed.SessionManager;
import unnamed.StockVideo;

/** Job 19: the stock video library, reached from the video background picker's search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StockVideoTest {

    /** Search "waves" → its video → preview → Set background: the editor crops it and plays it as its background. */
    @Test
    public void searchPickToEditor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EditorFragment editor = EditorTest.openEditor(EditorTest.openFromPreview());
        // Takes that start off the application's queue so it is not mistaken for a later start.
        shadowOf(app).getNextStartedActivity(); // the first run's user guide
        Intent pick = VideoBackgroundTest.openVideoPicker(editor);
        // The picker is built from the exact intent the editor fired, so it sees the extras the
        // editor passes.
        VideoBackgroundActivityPortrait picker = Robolectric.buildActivity(VideoBackgroundActivityPortrait.class, pick).setup().get();
        // The video tab is found by its class name as tag, so the picker must add it under that
        // tag.
        BackgroundVideoFragment videos = (BackgroundVideoFragment) picker.getSupportFragmentManager()
                .findFragmentByTag(BackgroundVideoFragment.class.getName());
        videos.searchButton.performClick();
        // The list's start intent is kept because the picker's result must later be delivered
        // under it.
        ShadowActivity.IntentForResult listStart = VideoBackgroundTest.nextForResult(picker);
        ObStockVidListPortraitActivity list = search(listStart.intent, "waves");
        // The server's data holds one video for "waves". Its id, 7003, is checked again on the
        // preview to show that the tapped row's video travelled in the intent.
        assertEquals(1, list.host.videos.size());
        assertEquals(7003, list.host.videos.get(0).getId().intValue());
        list.host.videoList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row's click posts its work to the main looper, and idling runs it so the preview's
        // start is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult previewStart = VideoBackgroundTest.nextForResult(list);
        // The class comes from the intent's component, so whatever subclass of the preview
        // activity the list names is the one built.
        ObStockVidPreviewPortraitActivity preview = Robolectric.buildActivity(
                Class.forName(previewStart.intent.getComponent().getClassName()).asSubclass(ObStockVidPreviewPortraitActivity.class),
                previewStart.intent).setup().get();
        assertEquals(7003, preview.stockVideo.getId().intValue());
        preview.setBackgroundButton.performClick();
        // Setting the background finishes the preview only once its work is done, so the test
        // polls instead of asserting at once.
        SearchTest.waitFor(preview::isFinishing);
        Intent chosen = shadowOf(preview).getResultIntent();
        // Feeding the preview's result to the list under the preview's start intent makes the list
        // pass it on and finish.
        shadowOf(list).receiveResult(previewStart.intent, Activity.RESULT_OK, chosen);
        assertTrue(list.isFinishing());
        shadowOf(picker).receiveResult(listStart.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertTrue(picker.isFinishing());
        Intent toEditor = shadowOf(picker).getResultIntent();
        // The path in img_path must name an existing file before the editor is given it.
        assertTrue(new File(toEditor.getStringExtra("img_path")).isFile());

        // Drains the editor activity's recorded starts for result, so the next one read is the
        // crop start caused by the result below.
        while (shadowOf(editor.getActivity()).getNextStartedActivityForResult() != null) {
            // starts seen above
        }
        // The result reaches the editor under the original pick intent, which matches the editor's
        // request.
        shadowOf(editor.getActivity()).receiveResult(pick, Activity.RESULT_OK, toEditor);
        ShadowActivity.IntentForResult crop = VideoBackgroundTest.nextForResult(editor.getActivity());
        assertEquals(VideoCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // runCrop produces the crop output. The empty result intent is then enough, since the test
        // expects backgroundPath to equal the editor's own cropOutputPath.
        VideoBackgroundTest.runCrop(crop.intent);
        shadowOf(editor.getActivity()).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        // The player view turning visible marks that the background playback has started.
        SearchTest.waitFor(() -> editor.playerView.getVisibility() == View.VISIBLE);
        assertEquals(editor.cropOutputPath, editor.backgroundPath);
        assertTrue(new File(editor.backgroundPath).isFile());
    }

    /** A word matching no catalog: no hits, the empty view shows. */
    @Test
    public void noMatchShowsEmptyView() throws Exception {
        HomeTest.openHome(); // the session the app starts with
        // The intent names the list class itself, so search builds the base activity and not a
        // subclass.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ObStockVidListPortraitActivity.class);
        ObStockVidListPortraitActivity list = search(intent, "zebra");
        // An empty result must still end the progress, or search would not return.
        assertEquals(0, list.host.videos.size());
        assertEquals(View.VISIBLE, list.host.emptyText.getVisibility());
    }

    /** A long tap shows the video's info; a tag tapped there is searched in the list. */
    @Test
    public void infoTagSearchesIt() throws Exception {
        HomeTest.openHome();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ObStockVidListPortraitActivity.class);
        ObStockVidListPortraitActivity list = search(intent, "waves");
        StockVideo video = list.host.videos.get(0);
        // The long tap's dialog is shown through posted work, which the idle below runs.
        list.host.videoList.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        // The uploader's name is shown in the host's txtBy view, which belongs to the info dialog.
        assertEquals(video.getUser(), list.host.txtBy.getText().toString());
        View decor = info.getWindow().getDecorView();
        // The dialog's window is measured and laid out by hand, 720 wide and at most 1280 tall, so
        // the tags list has view holders before one is tapped.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        decor.layout(0, 0, 720, decor.getMeasuredHeight());
        // Tags are one comma-separated string, and the split trims spaces around commas, e.g. "sea
        // , sky" gives "sea" first, matching the first row of the tags list.
        String tag = video.getTags().split("\\s*,\\s*")[0];
        list.host.recyclerTags.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(tag, list.host.inputField.getText().toString());
        // Tapping a tag starts a new search at once, so the progress shows before any answer
        // arrives.
        assertEquals(View.VISIBLE, list.host.progressBar.getVisibility());
        SearchTest.waitFor(() -> list.host.progressBar.getVisibility() != View.VISIBLE);
        // The search by the video's own tag finds that video first.
        assertEquals(video.getId(), list.host.videos.get(0).getId());
    }

    /** A search the server refuses: the progress stops and the no-internet message shows. */
    @Test
    public void failedSearchShowsMessage() throws Exception {
        HomeTest.openHome();
        // The server refuses this token, so the list's opening load fails.
        SessionManager.getInstance().setSessionToken("stale");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ObStockVidListPortraitActivity.class);
        // The activity is built directly, not through search, because the failing opening load is
        // what is tested.
        ObStockVidListPortraitActivity list = Robolectric.buildActivity(ObStockVidListPortraitActivity.class, intent).setup().get();
        SearchTest.waitFor(() -> list.host.progressBar.getVisibility() != View.VISIBLE);
        // Runs the posted work that shows the snackbar after the failure.
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = list.findViewById(com.google.android.material.R.id.snackbar_text);
        // The expected text is the no-internet format string filled with the app name resource.
        assertEquals(String.format(list.getString(R.string.obstockvideo_err_no_internet), list.getString(R.string.obstockvideo_application)),
                message.getText().toString());
    }

    /** Opens the list and searches the word as typed in its search box. */
    static ObStockVidListPortraitActivity search(Intent intent, String word) throws Exception {
        ObStockVidListPortraitActivity list = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(ObStockVidListPortraitActivity.class), intent).setup().get();
        // Lets the opening load end before the word is typed, so the later wait watches the
        // search's own progress.
        SearchTest.waitFor(() -> list.host.progressBar.getVisibility() != View.VISIBLE);
        list.host.inputField.setText(word);
        // Acts as the keyboard's search key, which starts the search for the typed text.
        list.host.inputField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Runs posted work so the search's progress is on screen before the wait, which would
        // otherwise pass at once.
        shadowOf(Looper.getMainLooper()).idle();
        SearchTest.waitFor(() -> list.host.progressBar.getVisibility() != View.VISIBLE);
        // Lays out the activity so the list's view holders exist for the callers' taps.
        SearchTest.layout(list);
        return list;
    }
}
