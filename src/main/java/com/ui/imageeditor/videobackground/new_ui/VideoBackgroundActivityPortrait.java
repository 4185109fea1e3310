package com.ui.imageeditor.videobackground.new_ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.calnodor.animation.video.maker.R;

import unnamed.BackgroundVideoFragment;
import unnamed.BaseActivity;

/**
 * The video background picker the editor opens with request code 1617: hosts
 * BackgroundVideoFragment with the editor's "bundle" extra (orientation, sample size). A video
 * chosen further on comes back here with "img_path" (the stock library's "selected_video") and goes on to the editor; other results go
 * to the fragment.
 */
public class VideoBackgroundActivityPortrait extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_fragment);
        findViewById(R.id.toolbar).setVisibility(android.view.View.GONE);
        if (savedInstanceState == null) {
            Fragment fragment = new BackgroundVideoFragment();
            fragment.setArguments(getIntent().getBundleExtra("bundle"));
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layoutFHostFragment, fragment, BackgroundVideoFragment.class.getName())
                    .commit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BackgroundVideoFragment.REQUEST_CODE && resultCode == RESULT_OK && data != null
                && data.getStringExtra("selected_video") != null) {
            // The stock video library returns its download as "selected_video": it goes on to
            // the editor like a catalog video, which measures and crops it.
            data.putExtra("img_path", data.getStringExtra("selected_video"));
        }
        if (resultCode == RESULT_OK && data != null && data.getStringExtra("img_path") != null) {
            setResult(RESULT_OK, data);
            finish();
            return;
        }
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(BackgroundVideoFragment.class.getName());
        if (fragment != null && (requestCode & 0xffff0000) == 0) {
            fragment.onActivityResult(requestCode & 0xffff, resultCode, data);
        }
    }
}
