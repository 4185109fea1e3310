package com.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.calnodor.animation.video.maker.R;

import unnamed.AboutUsFragment;
import unnamed.AppUtils;

/**
 * A toolbar screen (ToolbarFragmentActivity) that hosts one settings page, chosen by the int extra
 * EXTRA_FRAGMENT_SIGNUP: 3 is About us; 2 is feedback, which hands over to the mail app and closes.
 * Fragments set the toolbar's title through toolbarTitle.
 */
public class BaseFragmentActivity extends ToolbarFragmentActivity {

    public static final String EXTRA_FRAGMENT = "EXTRA_FRAGMENT_SIGNUP";
    public static final int FRAGMENT_FEEDBACK = 2;
    public static final int FRAGMENT_ABOUT_US = 3;

    public static int staticFlag;
    public static int stateFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar();
        findViewById(R.id.btnBack).setOnClickListener(this);

        int which = getIntent().getIntExtra(EXTRA_FRAGMENT, FRAGMENT_ABOUT_US);
        if (which == FRAGMENT_FEEDBACK) {
            AppUtils.sendFeedbackEmail(this, "", "", 0.0f);
            finish();
            return;
        }
        hostPage(savedInstanceState);
    }

    @Override
    protected Fragment createPage() {
        return new AboutUsFragment();
    }
}
