/*
 * Hosts a background list fragment in the shared container and hands results back to the caller
 * for the landscape editor. onCreate gives the fragment the launching intent's "bundle" extra and
 * tags it with its class name. onActivityResult looks the fragment up by that same tag, so the two
 * tags must stay equal. Request 3112 ends the activity with an intent aimed at
 * LandScapEditorActivity, and every other code goes to the fragment.
 */
package com.ui.imageeditor.background;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calnodor.animation.video.maker.R;
import com.ui.imageeditor.activity.LandScapEditorActivity;

import unnamed.BackgroundListFragment2;
import unnamed.BaseActivity;
import unnamed.StringUtils;

public class BackgroundActivityLandscape extends BaseActivity {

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
        // If the launching intent has no "bundle" extra, this is null and the fragment starts with
        // no arguments.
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
        // The masked code is compared, so 68648 (0x10C28) also counts as 3112 (0xC28). Other codes
        // go to the fragment, and the result is dropped if no fragment has the tag.
        if (requestCode2 != 3112) {
            BackgroundListFragment2 fragment2 = (BackgroundListFragment2) getSupportFragmentManager().findFragmentByTag(BackgroundListFragment2.class.getName());
            if (fragment2 != null) {
                fragment2.onActivityResult(requestCode2, resultCode, data);
                return;
            }
            return;
        }
        if (resultCode == -1 && data != null) {
            int bg_color = data.getIntExtra("bg_color", -1);
            Intent intent = new Intent(this, LandScapEditorActivity.class);
            intent.putExtra("img_path", data.getStringExtra("img_path"));
            intent.putExtra("bg_color", bg_color);
            setResult(-1, intent);
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
