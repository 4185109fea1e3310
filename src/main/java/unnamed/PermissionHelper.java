package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.calnodor.animation.video.maker.R;

/**
 * Reports a permission request that Dexter could not run (MultiTypeHandler's error listener):
 * the user is told the feature needs the permission.
 */
public class PermissionHelper {
    public final Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static void onPermissionDenied(PermissionHelper helper) {
        if (AppUtils.isContextAlive(helper.activity)) {
            Toast.makeText(helper.activity, R.string.media2_permission_error, Toast.LENGTH_SHORT).show();
        }
    }
}
