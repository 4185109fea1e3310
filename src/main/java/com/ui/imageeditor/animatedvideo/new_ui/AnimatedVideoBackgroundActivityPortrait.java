package com.ui.imageeditor.animatedvideo.new_ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.calnodor.animation.video.maker.R;

import unnamed.BaseActivity;
import unnamed.CatalogFragment;

/**
 * The animated video background picker the editor opens with request code 1102: hosts the
 * animated video catalogs (CatalogFragment) with the editor's "bundle" extra. The preview of a
 * chosen animation (AnimatedVideoPreviewActivity) answers with "json_content", which goes on to
 * the editor; other results go to the fragment.
 */
public class AnimatedVideoBackgroundActivityPortrait extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_fragment);
        findViewById(R.id.toolbar).setVisibility(android.view.View.GONE);
        if (savedInstanceState == null) {
            Bundle arguments = getIntent().getBundleExtra("bundle");
            if (arguments == null) {
                arguments = new Bundle();
            }
            arguments.putBoolean("selected_from_animated_video_screen", true);
            Fragment fragment = new CatalogFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layoutFHostFragment, fragment, CatalogFragment.class.getName())
                    .commit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getStringExtra("json_content") != null) {
            setResult(RESULT_OK, data);
            finish();
            return;
        }
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(CatalogFragment.class.getName());
        if (fragment != null && (requestCode >> 16) == 0) {
            fragment.onActivityResult(requestCode & 0xffff, resultCode, data);
        }
    }
}
