package com.ui.imageeditor.activity;

import android.content.Intent;
import android.os.Bundle;

import com.calnodor.animation.video.maker.R;

import unnamed.BaseActivity;
import unnamed.EditorFragment;

/**
 * The editor's host: EditActivity starts it with a "bundle" extra (is_edit, re_edit_id,
 * sample_img, sample_video_json_obj) that becomes EditorFragment's arguments. Back goes to the
 * fragment's back flow, and the results of the pickers the fragment starts on this activity
 * (1712 sticker, 3112 background, 1617 video, 1102 animated video, ...) go back to the fragment.
 */
public class EditorActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp);
        if (savedInstanceState == null) {
            EditorFragment fragment = new EditorFragment();
            fragment.setArguments(getIntent().getBundleExtra("bundle"));
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layoutFHostFragment, fragment, EditorFragment.class.getName())
                    .commit();
        }
    }

    public final EditorFragment getEditorFragment() {
        return (EditorFragment) getSupportFragmentManager().findFragmentByTag(EditorFragment.class.getName());
    }

    @Override
    public void onBackPressed() {
        EditorFragment fragment = getEditorFragment();
        if (fragment != null && fragment.isAdded()) {
            fragment.handleBackPress(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes above 0xffff belong to requests a fragment started itself: super has already
        // delivered those. The rest were started on this activity by the editor.
        if ((requestCode & 0xffff0000) != 0) {
            return;
        }
        EditorFragment fragment = getEditorFragment();
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
