package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener with two uses. Kind 0 is the settings screen's notification switch, which the
 * user can't flip directly: lifting the finger opens the system notification settings of the app
 * (the switch follows them on resume). Kind 2 is the editor's layer list inside the bottom sheet:
 * it keeps the sheet from taking over the list's scroll gestures.
 */
public final class SwitchTouchListener implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public SwitchTouchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0: {
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return true;
                }
                TutorialVideoFragment2 fragment = (TutorialVideoFragment2) target;
                if (!AppUtils.isContextAlive(fragment.activity)) {
                    return true;
                }
                Intent intent;
                if (Build.VERSION.SDK_INT >= 26) {
                    intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, fragment.activity.getPackageName());
                } else {
                    intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", fragment.activity.getPackageName(), null));
                }
                fragment.startActivity(intent);
                return true;
            }
            default:
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
        }
    }
}
