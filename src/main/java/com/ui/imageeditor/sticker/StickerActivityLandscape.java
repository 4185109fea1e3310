/*
 * Hosts a sticker list fragment for the landscape editor and hands a chosen image path back to the
 * caller. onCreate puts the list fragment in the shared container under its class-name tag and
 * adds a sticker picker fragment in the same transaction. onActivityResult finds the list fragment
 * by that tag. Request 1712 finishes the activity with an img_path result, and other codes go to
 * the list fragment.
 */
package com.ui.imageeditor.sticker;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calnodor.animation.video.maker.R;
import com.ui.imageeditor.activity.LandScapEditorActivity;

import unnamed.BaseActivity;
import unnamed.StickerListFragment;
import unnamed.StringUtils;

public class StickerActivityLandscape extends BaseActivity {

    @Override
    public final void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        setContentView(R.layout.activity_temp);
        Fragment fragment = new StickerListFragment();
        fragment.setArguments(bundle);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.layoutFHostFragment, fragment, StickerListFragment.class.getName());
        // Added with no container view, so the picker has no place in the layout and can be found
        // only by its class-name tag. This activity never forwards results to it.
        transaction.add(new unnamed.StickerPickerFragment(), unnamed.StickerPickerFragment.class.getName());
        transaction.commit();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Keep only the lower 16 bits of the request code
        int requestCode2 = requestCode & 0xffff;
        // The masked code is compared, so 67248 (0x106B0) also counts as 1712 (0x6B0). If the list
        // fragment is gone, other codes are dropped.
        if (requestCode2 != 1712) {
            StickerListFragment fragment2 = (StickerListFragment) getSupportFragmentManager().findFragmentByTag(StickerListFragment.class.getName());
            if (fragment2 != null) {
                fragment2.onActivityResult(requestCode2, resultCode, data);
                return;
            }
            return;
        }
        // A cancelled result, or one without data, leaves the activity open with no result set.
        if (resultCode == -1 && data != null) {
            Intent intent = new Intent(this, LandScapEditorActivity.class);
            intent.putExtra("img_path", data.getStringExtra("img_path"));
            setResult(-1, intent);
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
