package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Base of a page that needs a permission the user denied for good: showSettingsDialog offers the
 * app settings page (TypedHolder kind 6 opens it with request code 123).
 */
public class PermissionFragment extends Fragment {
    public static final int REQUEST_SETTINGS = 123;

    public Activity activity;

    public static void showSettingsDialog(PermissionFragment fragment) {
        if (!AppUtils.isActivityAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        MessageDialog dialog = MessageDialog.newInstance("Permission Required",
                "This app needs permission for you to give access to app features. You can grant them in app settings.",
                "GOTO SETTINGS", "Cancel");
        dialog.listener = new TypedHolder(fragment, 6);
        android.app.Dialog shown = dialog.createDialog(fragment.activity);
        if (shown != null) {
            shown.show();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }
}
