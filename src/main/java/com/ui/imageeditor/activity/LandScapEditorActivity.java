package com.ui.imageeditor.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

/**
 * The editor's host for landscape templates: the same as EditorActivity, held in landscape.
 */
public class LandScapEditorActivity extends EditorActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
    }
}
