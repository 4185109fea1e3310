/*
 * Hosts a SlidingPanel fragment in the shared container and acts purely as a relay. onCreate gives
 * it the launching intent's "bundle" extra and tags it with its class name. onActivityResult
 * forwards every result, with the request code cut to 16 bits, to the fragment found under that
 * tag.
 */
package com.ui.imageeditor.background;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calnodor.animation.video.maker.R;

import unnamed.BaseActivity;
import unnamed.SlidingPanel;
import unnamed.StringUtils;

public class BackgroundPatternActivityLandscape extends BaseActivity {

    @Override
    public final void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        setContentView(R.layout.activity_temp);
        Fragment fragment = new SlidingPanel();
        fragment.setArguments(bundle);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.layoutFHostFragment, fragment, SlidingPanel.class.getName());
        transaction.commit();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Keep only the lower 16 bits of the request code
        int requestCode2 = requestCode & 0xffff;
        // Unlike the other hosts here, no code is handled locally, so this activity never sets a
        // result itself; if the fragment is missing the result is dropped.
        SlidingPanel fragment2 = (SlidingPanel) getSupportFragmentManager().findFragmentByTag(SlidingPanel.class.getName());
        if (fragment2 != null) {
            fragment2.onActivityResult(requestCode2, resultCode, data);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
