/*
 * Hosts the same background list fragment as the landscape variant, but returns to whichever
 * editor the picked result asks for. onCreate hands the launching intent's "bundle" extra to the
 * fragment under its class-name tag, and onActivityResult finds it by that tag to forward results.
 * Request 69 is filtered by result code before forwarding. Request 3112 finishes the activity with
 * an editor-bound intent, and every other code goes straight to the fragment.
 */
package com.ui.imageeditor.background;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calnodor.animation.video.maker.R;
import com.ui.imageeditor.activity.EditorActivity;
import com.ui.imageeditor.activity.LandScapEditorActivity;
import com.yalantis.ucrop.UCrop;

import unnamed.BackgroundListFragment2;
import unnamed.BaseActivity;
import unnamed.StringUtils;

public class BackgroundActivityPortrait extends BaseActivity {

    @Override
    public final void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        setContentView(R.layout.activity_temp);
        Fragment fragment = new BackgroundListFragment2();
        // A missing "bundle" extra leaves the fragment with null arguments.
        fragment.setArguments(bundle);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.layoutFHostFragment, fragment, BackgroundListFragment2.class.getName());
        transaction.commit();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Keep only the lower 16 bits of the request code
        int requestCode2 = requestCode & 0xffff;

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // The masked code is compared, so 65605 (0x10045) also counts as 69. Code 69 reaches the
        // fragment on RESULT_OK with data or on a crop error, and cancelled or empty results stop
        // here.
        if (requestCode2 == 69) {
            if (resultCode == -1 && data != null || resultCode == UCrop.RESULT_ERROR) {
                BackgroundListFragment2 fragment = (BackgroundListFragment2) supportFragmentManager.findFragmentByTag(BackgroundListFragment2.class.getName());
                if (fragment != null) {
                    fragment.onActivityResult(requestCode2, resultCode, data);
                }
            }
            return;
        } else if (requestCode2 != 3112) {
            BackgroundListFragment2 fragment2 = (BackgroundListFragment2) getSupportFragmentManager().findFragmentByTag(BackgroundListFragment2.class.getName());
            if (fragment2 != null) {
                fragment2.onActivityResult(requestCode2, resultCode, data);
                return;
            }
            return;
        }
        if (resultCode == -1 && data != null) {
            // A missing orientation defaults to 1, so results without it pick EditorActivity; any
            // other value, such as 2, picks LandScapEditorActivity.
            int orientation = data.getIntExtra("orientation", 1);
            // A missing bg_color is passed on as -1.
            int bg_color = data.getIntExtra("bg_color", -1);
            if (orientation == 1) {
                Intent intent = new Intent(this, EditorActivity.class);
                intent.putExtra("img_path", data.getStringExtra("img_path"));
                intent.putExtra("bg_color", bg_color);
                intent.putExtra("orientation", orientation);
                // The intent is only a result for the caller and the named class is not started
                // here. setResult with RESULT_OK followed by finish hands img_path, bg_color and
                // orientation back.
                setResult(-1, intent);
                finish();
            } else {
                Intent intent = new Intent(this, LandScapEditorActivity.class);
                intent.putExtra("img_path", data.getStringExtra("img_path"));
                intent.putExtra("bg_color", bg_color);
                intent.putExtra("orientation", orientation);
                setResult(-1, intent);
                finish();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
