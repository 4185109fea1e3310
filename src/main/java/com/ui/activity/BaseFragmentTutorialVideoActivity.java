/*
 * Opens the tutorial page in the shared toolbar screen, titled with the tutorial string and closed
 * by its back button.
 */
package com.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.calnodor.animation.video.maker.R;
import com.ui.fragment.TutorialVideoFragment;

/**
 * Toolbar screen (ToolbarFragmentActivity) that hosts the tutorial video page
 * (TutorialVideoFragment), opened from the editor's tutorial button.
 */
public class BaseFragmentTutorialVideoActivity extends ToolbarFragmentActivity {
    public static int staticFlag;
    public static int defaultIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar();
        // Must follow setUpToolbar, which is what assigns toolbarTitle; before that call the field
        // is null.
        toolbarTitle.setText(R.string.media_tutorial);
        findViewById(R.id.btnBack).setOnClickListener(this);
        hostPage(savedInstanceState);
    }

    @Override
    protected Fragment createPage() {
        return new TutorialVideoFragment();
    }
}
