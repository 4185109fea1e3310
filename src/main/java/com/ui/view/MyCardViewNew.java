package com.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;

/**
 * The editor's canvas card: a MyCardView whose ratio follows the design being edited. It keeps
 * the editor fragment that owns it while the editor's view is alive (set on creation, cleared on
 * destroy).
 */
public class MyCardViewNew extends MyCardView {
    public Fragment restartActivity;

    public MyCardViewNew(Context context) {
        super(context);
    }

    public MyCardViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCardViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRestartActivity(Fragment fragment) {
        this.restartActivity = fragment;
    }

    /**
     * Same as setAspectRatio: used when the export resolution changes the canvas size.
     */
    public void updateRatio(float ratio, float width, float height) {
        setAspectRatio(ratio, width, height);
    }
}
