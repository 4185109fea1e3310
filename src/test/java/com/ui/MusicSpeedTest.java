/*
 * Drives the editor's music and speed tools end to end under Robolectric. Each test opens an
 * editor through EditorTest, taps into a tool, and checks the result on the EditorFragment's
 * fields, its ExoPlayer and the draft row that CardMediaHelper loads. The picker round trip is
 * played by hand: openPicker captures the editor's start-for-result intent, the test builds
 * ObAudioPickerMainActivity from that intent, and use or the cancel path feeds the picker's result
 * code and intent back through receiveResult before idling the main looper. Draft checks poll with
 * SearchTest.waitFor rather than reading once, so a save that lands after the click is still seen;
 * draft and draftAudio reparse the row on every poll.
 */
package com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import com.talrono.audiopicker.ui.activity.ObAudioPickerMainActivity;
import com.talrono.audiopicker.ui.fragment.ObMusicListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AudioJson;
import unnamed.AudioPreviewDialog;
import unnamed.CardMediaHelper;
import unnamed.DraftData;
import unnamed.EditorFragment;
import unnamed.FastSpeedFragment;
import unnamed.MusicEditorFragment;
import unnamed.MusicTrack;
import unnamed.SlowSpeedFragment;
import unnamed.SpeedFragment;
import unnamed.SpeedJson;

/**
 * Jobs 7e, 7f and 22: the editor's music tool (btnMusic) with the audio picker it opens (request
 * 111), and the speed tool (btnSpeed) with its fast and slow panels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MusicSpeedTest {

    /**
     * btnMusic → Replace opens the picker; a track of the server's music list, trimmed to its
     * middle half, comes back with 44444 and becomes the editor's track, in the player and in the
     * draft; Loop and Delete then change the draft's track.
     */
    @Test
    public void pickedTrackReachesEditorAndDraft() throws Exception {
        // openFromPreview yields the intent the preview sends, and its bundle's re_edit_id is the
        // draft row that this test later reads back through CardMediaHelper.
        Intent editorIntent = EditorTest.openFromPreview();
        int rowId = editorIntent.getBundleExtra("bundle").getInt("re_edit_id");
        EditorFragment fragment = EditorTest.openEditor(editorIntent);
        MusicEditorFragment music = openMusicTool(fragment);

        ShadowActivity.IntentForResult request = openPicker(fragment, music);
        ObAudioPickerMainActivity picker = Robolectric.buildActivity(ObAudioPickerMainActivity.class, request.intent).setup().get();
        AudioPreviewDialog preview = previewFirst(picker, (ObMusicListFragment) pickerPage(picker, ObMusicListFragment.class));
        // The middle half of the preview: for a 200000 ms track, start is 50000 and end is 150000.
        long start = preview.durationMs / 4;
        long end = preview.durationMs * 3 / 4;
        // Where the trimmer's start and end bars report the range.
        preview.setRange(start, end);
        // use returns the TRIM_FILE_PATH extra of the picker's result, which is the trimmed file
        // the editor should now hold.
        String path = use(fragment, request, picker, preview);
        assertTrue("the cut is a new mp3", path.endsWith(".mp3") && new java.io.File(path).length() > 0);
        assertEquals(path, fragment.audioData.getAudioName());
        // The editor keeps the cut's length rounded to whole seconds. With start 50000 and end
        // 150000 the span is 100.0 s, which gives 100000; a span of 99700 ms gives 99.7, which
        // rounds to 100 and also gives 100000.
        assertEquals(Math.round((end - start) / 1000.0) * 1000, fragment.audioData.getAudioDurationMilliSec());
        // Only the uri's path is compared, so the scheme the player uses does not matter.
        assertEquals("the player plays the cut", path, fragment.exoPlayer.getCurrentMediaItem().localConfiguration.uri.getPath());
        assertEquals("Replace", music.replaceText.getText().toString());
        CardMediaHelper store = new CardMediaHelper(fragment.getActivity());
        // draftAudio falls back to an empty AudioJson when the draft has no audio, so an early
        // poll has an object to call getAudioName on.
        SearchTest.waitFor(() -> path.equals(draftAudio(store, rowId).getAudioName()));

        // Loop is checked as a flip of whatever state the track had, so the test holds whether the
        // picked track starts looped or not.
        boolean looped = fragment.audioData.isAudioRepeat();
        music.loopButton.performClick();
        SearchTest.waitFor(() -> draftAudio(store, rowId).isAudioRepeat() == !looped);

        music.deleteButton.performClick();
        // The poll waits until the draft row records the removal, and the button label is checked
        // only after that.
        SearchTest.waitFor(() -> draftAudio(store, rowId).getAudioName().isEmpty());
        assertEquals("Add New", music.replaceText.getText().toString());
    }

    /** The picker's Sounds tab lists the stand-in's sounds (sub-category 41); a picked sound becomes the editor's track. */
    @Test
    public void pickedSoundReachesEditor() throws Exception {
        EditorFragment fragment = EditorTest.openEditor(EditorTest.openFromPreview());
        ShadowActivity.IntentForResult request = openPicker(fragment, openMusicTool(fragment));
        ObAudioPickerMainActivity picker = Robolectric.buildActivity(ObAudioPickerMainActivity.class, request.intent).setup().get();
        // Tab index 1 is the Sounds tab. pickerPage then polls until a resumed ObMusicListFragment
        // exists.
        picker.tabLayout.getTabAt(1).select();
        ObMusicListFragment page = (ObMusicListFragment) pickerPage(picker, ObMusicListFragment.class);
        AudioPreviewDialog preview = previewFirst(picker, page);
        // Index 1 is the page's second entry; previewFirst tapped the first one.
        assertEquals("Ping", ((MusicTrack) page.items.get(1)).getTitle());
        String path = use(fragment, request, picker, preview);
        // The returned path ends with the first sound's file name, 4101.wav.
        assertTrue("the first sound, Beep", path.endsWith("/4101.wav"));
        assertEquals(path, fragment.audioData.getAudioName());
    }

    /** Back in the picker (nothing chosen) leaves the editor's track as it was. */
    @Test
    public void cancelledPickerKeepsTrack() throws Exception {
        EditorFragment fragment = EditorTest.openEditor(EditorTest.openFromPreview());
        // The name and duration are captured before the picker opens, so that after the cancel
        // they can be compared against these values.
        String before = fragment.audioData.getAudioName();
        long length = fragment.audioData.getAudioDurationMilliSec();
        MusicEditorFragment music = openMusicTool(fragment);

        ShadowActivity.IntentForResult request = openPicker(fragment, music);
        ObAudioPickerMainActivity picker = Robolectric.buildActivity(ObAudioPickerMainActivity.class, request.intent).setup().get();
        // Back finishes the picker without setting a result, and an activity's result code
        // defaults to RESULT_CANCELED.
        picker.onBackPressed();
        SearchTest.waitFor(picker::isFinishing);
        ShadowActivity pickerShadow = shadowOf(picker);
        // The cancelled result is still delivered to the editor in the same way use delivers a
        // chosen one, so this exercises the editor's handling of a cancel.
        shadowOf(fragment.getActivity()).receiveResult(request.intent, pickerShadow.getResultCode(), pickerShadow.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_CANCELED, pickerShadow.getResultCode());
        assertEquals(before, fragment.audioData.getAudioName());
        assertEquals(length, fragment.audioData.getAudioDurationMilliSec());
    }

    /**
     * btnSpeed: the fast bar at 75 plays the template three times as fast, at 50 twice as fast, and
     * the track restarts with a new player each time (the old one let go); the slow slider at 50
     * gives half speed; both are kept in the draft, and reopening the tool shows them on the bars.
     */
    @Test
    public void speedValues() throws Exception {
        Intent editorIntent = EditorTest.openFromPreview();
        int rowId = editorIntent.getBundleExtra("bundle").getInt("re_edit_id");
        EditorFragment fragment = EditorTest.openEditor(editorIntent);
        SpeedFragment speed = openSpeedTool(fragment);
        FastSpeedFragment fast = (FastSpeedFragment) speed.getChildFragmentManager().findFragmentByTag(FastSpeedFragment.class.getName());
        // The fast bar's progress values below are absolute positions, not steps from the current
        // speed.
        assertEquals("a new draft plays at normal speed", 1.0f, fragment.lottieView.getSpeed(), 0.001f);

        // The test asserts right after setProgress, so setting the fast bar's progress is enough
        // to apply the speed without any touch calls, unlike the slow bar below.
        fast.speedSeekBar.setProgress(75f);
        assertEquals(3.0f, fragment.lottieView.getSpeed(), 0.001f);
        // The first player is kept so that the next speed change can be shown to replace it: after
        // the change, the old instance must have dropped to STATE_IDLE.
        ExoPlayer first = fragment.exoPlayer;
        assertNotEquals(Player.STATE_IDLE, first.getPlaybackState());
        fast.speedSeekBar.setProgress(50f);
        assertEquals(2.0f, fragment.lottieView.getSpeed(), 0.001f);
        assertEquals("the earlier player is released", Player.STATE_IDLE, first.getPlaybackState());
        assertEquals(2.0f, fragment.speedConfig.getSpeedFastValue(), 0.001f);

        // The looper idles so the child transaction that shows SlowSpeedFragment is committed
        // before the lookup.
        speed.slowMotionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SlowSpeedFragment slow = (SlowSpeedFragment) speed.getChildFragmentManager().findFragmentByTag(SlowSpeedFragment.class.getName());
        // The slow panel applies its value in onStopTrackingTouch, which a programmatic
        // setProgress does not trigger, so the test calls it directly; progress 50 gives 0.5.
        slow.speedSeekBar.setProgress(50);
        slow.onStopTrackingTouch(slow.speedSeekBar);
        assertEquals(0.5f, fragment.speedConfig.getSpeedSlowValue(), 0.001f);
        assertEquals("the slow speed plays", 0.5f, fragment.lottieView.getSpeed(), 0.001f);

        CardMediaHelper store = new CardMediaHelper(fragment.getActivity());
        // Both speeds must be saved together. Exact float equality is fine here because 2.0 and
        // 0.5 are exact in binary.
        SearchTest.waitFor(() -> {
            SpeedJson saved = draft(store, rowId).getSpeedJson();
            return saved != null && saved.getSpeedFastValue() == 2.0f && saved.getSpeedSlowValue() == 0.5f;
        });

        // Closing gets 500 ms of looper time before the editor's selectedIndex is checked.
        speed.closeContainer.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertNotEquals(6, fragment.selectedIndex);
        SpeedFragment again = openSpeedTool(fragment);
        FastSpeedFragment fastAgain = (FastSpeedFragment) again.getChildFragmentManager().findFragmentByTag(FastSpeedFragment.class.getName());
        // Reopening builds a new FastSpeedFragment, and its first thumb at 50 shows that the bar
        // was restored from the saved 2x speed.
        assertEquals(50f, fastAgain.speedSeekBar.getRangeSeekBarState()[0].value, 0.001f);
    }

    /**
     * Clicks the editor's panelContainer and returns the MusicEditorFragment that the activity's
     * manager holds under its class-name tag. Waiting for replaceText and isResumed keeps callers
     * from touching its views before they exist.
     */
    static MusicEditorFragment openMusicTool(EditorFragment fragment) throws Exception {
        fragment.panelContainer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MusicEditorFragment music = (MusicEditorFragment) fragment.getActivity().getSupportFragmentManager()
                .findFragmentByTag(MusicEditorFragment.class.getName());
        SearchTest.waitFor(() -> music.replaceText != null && music.isResumed());
        return music;
    }

    /**
     * Same pattern for the speed tool, which is entered through exportButton. It also waits for
     * the FastSpeedFragment child, because that panel is the one callers read first.
     */
    static SpeedFragment openSpeedTool(EditorFragment fragment) throws Exception {
        fragment.exportButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SpeedFragment speed = (SpeedFragment) fragment.getActivity().getSupportFragmentManager()
                .findFragmentByTag(SpeedFragment.class.getName());
        SearchTest.waitFor(() -> speed.isResumed()
                && speed.getChildFragmentManager().findFragmentByTag(FastSpeedFragment.class.getName()) != null);
        return speed;
    }

    /** Replace in the music tool: the editor asks a session token and starts the picker for request 111. */
    static ShadowActivity.IntentForResult openPicker(EditorFragment fragment, MusicEditorFragment music) throws Exception {
        ShadowActivity editor = shadowOf(fragment.getActivity());
        music.replaceButton.performClick();
        String pickerName = ObAudioPickerMainActivity.class.getName();
        // A one-slot array lets the lambda store what it finds, since a captured local must be
        // effectively final.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        SearchTest.waitFor(() -> {
            // Earlier starts (the first run's user guide) are passed over.
            ShadowActivity.IntentForResult next;
            // Started intents are drained in order until the picker's intent appears. Any intent
            // drained before it is consumed and no longer available to later checks.
            while (started[0] == null && (next = editor.getNextStartedActivityForResult()) != null) {
                if (pickerName.equals(next.intent.getComponent().getClassName())) {
                    started[0] = next;
                }
            }
            return started[0] != null;
        });
        ShadowActivity.IntentForResult request = started[0];
        // The editor must start the picker with request code 111; the result is replayed to the
        // editor under this same request.
        assertEquals(111, request.requestCode);
        return request;
    }

    /**
     * Polls the picker's fragments and returns the first one, in the manager's list order, that is
     * an instance of type and resumed.
     */
    static Fragment pickerPage(ObAudioPickerMainActivity picker, Class<?> type) throws Exception {
        Fragment[] found = new Fragment[1];
        SearchTest.waitFor(() -> {
            for (Fragment f : picker.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isResumed()) {
                    found[0] = f;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Taps the page's first entry; its preview, once "Use" is enabled. */
    static AudioPreviewDialog previewFirst(ObAudioPickerMainActivity picker, ObMusicListFragment page) throws Exception {
        // Waits for the list to fill, then runs a layout pass so that position 0 has a view holder
        // to click.
        SearchTest.waitFor(() -> page.items.size() > 0);
        SearchTest.layout(picker);
        page.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The preview is a child fragment of the page, and it counts as ready only once its Use
        // button exists and is enabled.
        SearchTest.waitFor(() -> {
            AudioPreviewDialog d = previewDialog(page);
            return d != null && d.useButton != null && d.useButton.isEnabled();
        });
        return previewDialog(page);
    }

    /** "Use" in the preview: the picker answers 44444, the editor receives it; returns TRIM_FILE_PATH. */
    static String use(EditorFragment fragment, ShadowActivity.IntentForResult request, ObAudioPickerMainActivity picker, AudioPreviewDialog preview) throws Exception {
        preview.useButton.performClick();
        // The picker sets its result and finishes, so waiting on isFinishing ensures the result is
        // readable.
        SearchTest.waitFor(picker::isFinishing);
        ShadowActivity pickerShadow = shadowOf(picker);
        assertEquals(44444, pickerShadow.getResultCode());
        Intent result = pickerShadow.getResultIntent();
        // Robolectric does not pass results between two separately built activities, so
        // receiveResult replays the result into the editor, and idling the looper runs the
        // editor's handling.
        shadowOf(fragment.getActivity()).receiveResult(request.intent, pickerShadow.getResultCode(), result);
        shadowOf(Looper.getMainLooper()).idle();
        return result.getStringExtra("TRIM_FILE_PATH");
    }

    /**
     * Returns the first AudioPreviewDialog among the page's child fragments, or null while none is
     * attached.
     */
    static AudioPreviewDialog previewDialog(Fragment page) {
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof AudioPreviewDialog) {
                return (AudioPreviewDialog) f;
            }
        }
        return null;
    }

    /**
     * Parses the row's custom JSON into DraftData on every call, so each read sees the latest
     * save.
     */
    static DraftData draft(CardMediaHelper store, int rowId) {
        return new com.google.gson.Gson().fromJson(store.loadCardById(rowId).getCustomJson(), DraftData.class);
    }

    static AudioJson draftAudio(CardMediaHelper store, int rowId) {
        AudioJson audio = draft(store, rowId).getAudioJson();
        return audio != null ? audio : new AudioJson();
    }
}
