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
 * chosen further on comes back here with "img_path" and goes on to the editor; other results go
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
        if (resultCode == RESULT_OK && data != null && data.getStringExtra("img_path") != null) {
            setResult(RESULT_OK, data);
            finish();
            return;
        }
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(BackgroundVideoFragment.class.getName());
        if (fragment != null) {
            fragment.onActivityResult(requestCode & 0xffff, resultCode, data);
        }
    }
}
