/*
 * Hosts a SlidingPanel fragment and returns a chosen image path to the caller. onCreate passes the
 * launching intent's "bundle" extra to the fragment under its class-name tag, and onActivityResult
 * uses the same tag to forward results. Request 2712 is handled here by finishing with an intent
 * that carries img_path, and every other code goes to the fragment.
 */
package com.ui.imageeditor.background;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calnodor.animation.video.maker.R;
import com.ui.imageeditor.activity.EditorActivity;

import unnamed.BaseActivity;
import unnamed.SlidingPanel;
import unnamed.StringUtils;

public class BackgroundPatternActivityPortrait extends BaseActivity {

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

        // Compared after masking, so 68248 (0x10A98) also counts as 2712 (0xA98). A cancelled
        // result, or one without data, leaves the activity open.
        if (requestCode2 == 2712) {
            if (resultCode == -1 && data != null) {
                // A missing orientation defaults to 1. Only img_path is copied into the returned
                // intent, with EditorActivity as its target for any orientation value.
                int orientation = data.getIntExtra("orientation", 1);
                if (orientation == 1) {
                    Intent intent = new Intent(this, EditorActivity.class);
                    intent.putExtra("img_path", data.getStringExtra("img_path"));
                    setResult(-1, intent);
                    finish();
                } else {
                    Intent intent = new Intent(this, EditorActivity.class);
                    intent.putExtra("img_path", data.getStringExtra("img_path"));
                    setResult(-1, intent);
                    finish();
                }
            }

        } else {
            // If no fragment has the tag, the result is dropped.
            SlidingPanel fragment2 = (SlidingPanel) getSupportFragmentManager().findFragmentByTag(SlidingPanel.class.getName());
            if (fragment2 != null) {
                fragment2.onActivityResult(requestCode2, resultCode, data);
                return;
            }
            return;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
