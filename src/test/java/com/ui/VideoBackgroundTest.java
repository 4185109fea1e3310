package com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.BackgroundEditorFragment;
import unnamed.EditorFragment;
import unnamed.VideoEditorFragment;

/** Jobs 16, 17, 21: background video, animated-video background, trim and crop. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoBackgroundTest {

    @Test
    public void explore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EditorFragment fragment = EditorTest.openEditor(EditorTest.openFromPreview());
        shadowOf(app).getNextStartedActivity(); // user guide
        fragment.audioToolLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BackgroundEditorFragment bg = (BackgroundEditorFragment) fragment.getActivity().getSupportFragmentManager()
                .findFragmentByTag(BackgroundEditorFragment.class.getName());
        System.out.println("BG " + bg);
        bg.videoButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VideoEditorFragment v = (VideoEditorFragment) bg.getChildFragmentManager().findFragmentByTag(VideoEditorFragment.class.getName());
        System.out.println("V " + v);
        v.chooseButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(app).getNextStartedActivity();
        System.out.println("NEXT " + pick + " " + pick.getBundleExtra("bundle"));
        com.ui.imageeditor.videobackground.new_ui.VideoBackgroundActivityPortrait vb =
                Robolectric.buildActivity(com.ui.imageeditor.videobackground.new_ui.VideoBackgroundActivityPortrait.class, pick).setup().get();
        unnamed.BackgroundVideoFragment bvf = (unnamed.BackgroundVideoFragment) vb.getSupportFragmentManager().findFragmentByTag(unnamed.BackgroundVideoFragment.class.getName());
        SearchTest.waitFor(() -> bvf.pagerAdapter != null && bvf.pagerAdapter.getCount() > 1);
        System.out.println("PAGES " + bvf.pagerAdapter.titleList);
        bvf.viewPager.setCurrentItem(1);
        SearchTest.layout(vb);
        shadowOf(Looper.getMainLooper()).idle();
        unnamed.BackgroundListFragment list = (unnamed.BackgroundListFragment) bvf.pagerAdapter.currentFragment;
        SearchTest.waitFor(() -> list.items.size() > 0);
        SearchTest.layout(vb);
        System.out.println("ITEMS " + list.items.size() + " " + list.items);
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        SearchTest.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent prev = shadowOf(app).getNextStartedActivity();
        System.out.println("PREV " + prev + " " + prev.getExtras());
        com.ui.activity.PreviewActivity pa = Robolectric.buildActivity(com.ui.activity.PreviewActivity.class, prev).setup().get();
        SearchTest.waitFor(() -> pa.progressBar.getVisibility() != android.view.View.VISIBLE);
        System.out.println("PA " + pa.imagePath + " err=" + pa.errorView.getVisibility() + " pro=" + pa.proLabel.getVisibility() + " state=" + pa.player.getPlaybackState());
        pa.selectButton.performClick();
        for (int i = 0; i < 100 && shadowOf(pa).peekNextStartedActivityForResult() == null; i++) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20); }
        org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(pa).getNextStartedActivityForResult();
        System.out.println("AFTERSELECT " + (r == null ? null : r.intent + " " + r.requestCode + " " + r.intent.getExtras()));
    }
}
