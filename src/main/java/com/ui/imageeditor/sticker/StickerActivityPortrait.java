/*
 * Hosts the sticker list and picker fragments like the landscape variant, but the result it
 * returns names the editor that matches the picked orientation. onCreate shares the launching
 * intent's "bundle" extra with the list fragment only, and onActivityResult finds that fragment by
 * its class-name tag to forward results. Request 1712 ends the activity with a result intent, and
 * other codes go to the list fragment.
 */
package com.ui.imageeditor.sticker;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calnodor.animation.video.maker.R;
import com.ui.imageeditor.activity.EditorActivity;
import com.ui.imageeditor.activity.LandScapEditorActivity;

import unnamed.BaseActivity;
import unnamed.StickerListFragment;
import unnamed.StringUtils;

public class StickerActivityPortrait extends BaseActivity {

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
        // The picker is added without a container and gets no arguments; the "bundle" extra
        // reaches only the list fragment.
        transaction.add(new unnamed.StickerPickerFragment(), unnamed.StickerPickerFragment.class.getName());
        transaction.commit();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Keep only the lower 16 bits of the request code
        int requestCode2 = requestCode & 0xffff;
        // After masking, 67248 (0x106B0) counts as 1712. Any other code is forwarded whatever its
        // result code, and is dropped if the list fragment is gone.
        if (requestCode2 != 1712) {
            StickerListFragment fragment2 = (StickerListFragment) getSupportFragmentManager().findFragmentByTag(StickerListFragment.class.getName());
            if (fragment2 != null) {
                fragment2.onActivityResult(requestCode2, resultCode, data);
                return;
            }
            return;
        }
        if (resultCode == -1 && data != null) {
            // A missing orientation defaults to 1 and picks EditorActivity; other values pick
            // LandScapEditorActivity, and the value is passed back in both cases.
            int orientation = data.getIntExtra("orientation", 1);
            if (orientation == 1) {
                Intent intent = new Intent(this, EditorActivity.class);
                intent.putExtra("img_path", data.getStringExtra("img_path"));
                intent.putExtra("orientation", orientation);
                setResult(-1, intent);
                finish();
            } else {
                Intent intent = new Intent(this, LandScapEditorActivity.class);
                intent.putExtra("img_path", data.getStringExtra("img_path"));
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
