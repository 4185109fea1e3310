package com.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.calnodor.animation.video.maker.R;

import unnamed.AboutUsFragment;
import unnamed.AppUtils;

/**
 * A toolbar screen that hosts one settings page, chosen by the int extra EXTRA_FRAGMENT_SIGNUP:
 * 3 is About us; 2 is feedback, which hands over to the mail app and closes. Fragments set the
 * toolbar's title through toolbarTitle.
 */
public class BaseFragmentActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String EXTRA_FRAGMENT = "EXTRA_FRAGMENT_SIGNUP";
    public static final int FRAGMENT_FEEDBACK = 2;
    public static final int FRAGMENT_ABOUT_US = 3;

    public static int staticFlag;
    public static int stateFlag;

    public TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_fragment);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbarTitle = findViewById(R.id.toolbarTitle);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        findViewById(R.id.btnBack).setOnClickListener(this);

        int which = getIntent().getIntExtra(EXTRA_FRAGMENT, FRAGMENT_ABOUT_US);
        if (which == FRAGMENT_FEEDBACK) {
            AppUtils.sendFeedbackEmail(this, "", "", 0.0f);
            finish();
            return;
        }
        if (savedInstanceState == null) {
            Fragment fragment = new AboutUsFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layoutFHostFragment, fragment, fragment.getClass().getName())
                    .commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnBack) {
            finish();
        }
    }
}
