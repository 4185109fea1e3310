package com.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calnodor.animation.video.maker.R;
import com.ui.fragment.TutorialVideoFragment;

/**
 * Toolbar screen that hosts the tutorial video page (TutorialVideoFragment), opened from the
 * editor's tutorial button.
 */
public class BaseFragmentTutorialVideoActivity extends AppCompatActivity implements View.OnClickListener {
    public static int staticFlag;
    public static int defaultIndex;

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
        toolbarTitle.setText(R.string.media_tutorial);
        findViewById(R.id.btnBack).setOnClickListener(this);
        if (savedInstanceState == null) {
            TutorialVideoFragment fragment = new TutorialVideoFragment();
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
