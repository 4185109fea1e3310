// Stands in for the audio picker library's (com.talrono audiopicker) base of its list screens.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import androidx.fragment.app.Fragment;

import com.calnodor.animation.video.maker.R;
import com.karumi.dexter.Dexter;

import java.util.ArrayList;

/**
 * A page of the audio picker: the hosting activity under the names its screens use (hostActivity,
 * activity) and its context, all set while attached. Its pages are the payload of the delete
 * dialogs' MultiPurposeHolder.
 */
public class BaseAudioPickerFragment extends BaseAudioFragment {
    public Activity hostActivity;
    public Activity activity;
    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof Activity) {
            this.hostActivity = (Activity) context;
            this.activity = (Activity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.hostActivity = null;
        this.activity = null;
        this.context = null;
    }

    /**
     * The picker pages' "permission needed" dialog: its positive button (listener) leads to the app
     * settings.
     */
    public static void showSettingsDialog(Fragment page, Activity activity, DialogInterface.OnClickListener listener) {
        MessageDialog dialog = MessageDialog.newInstance(
                page.getString(R.string.obaudiopicker_need_permission),
                page.getString(R.string.obaudiopicker_permission_msg),
                page.getString(R.string.obaudiopicker_go_to_setting),
                page.getString(R.string.obaudiopicker_cancel));
        dialog.listener = listener;
        android.app.Dialog shown = dialog.createDialog(activity);
        if (shown != null) {
            shown.show();
        }
    }

    /**
     * Asks for the storage permission (and write access before Android 10); the page's
     * MultiplePermissionsHandler kind takes the answer.
     */
    public void requestStoragePermission(int handlerKind) {
        if (!ActivityValidator.isValid(activity) || !isAdded()) {
            return;
        }
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(StoragePermissionTask.storagePermission());
        if (Build.VERSION.SDK_INT < 29) {
            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        Dexter.withContext(activity).withPermissions(permissions)
                .withListener(new MultiplePermissionsHandler(this, handlerKind))
                .withErrorListener(new PermissionErrorListener(25))
                .onSameThread().check();
    }
}
