package com.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.calnodor.animation.video.maker.R;

/**
 * The toolbar screen (activity_base_fragment) shared by BaseFragmentActivity and
 * BaseFragmentTutorialVideoActivity: a back button that closes it, a title the page may set through
 * toolbarTitle, and one hosted page (createPage, given the intent's extras) added on first creation.
 */
public abstract class ToolbarFragmentActivity extends AppCompatActivity implements View.OnClickListener {

    public TextView toolbarTitle;

    /** The page to host. */
    protected abstract Fragment createPage();

    /** Sets up the toolbar; the subclass then decides whether to host the page (hostPage). */
    protected void setUpToolbar() {
        setContentView(R.layout.activity_base_fragment);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbarTitle = findViewById(R.id.toolbarTitle);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    /** Adds createPage() with the intent's extras, unless the page is being restored. */
    protected void hostPage(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            Fragment fragment = createPage();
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
