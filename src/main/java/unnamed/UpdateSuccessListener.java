package unnamed;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Checks, when the home screen resumes, on an update started earlier. Kind 2 (mandatory update):
 * an immediate update still in progress is brought back to the front. Kind 3 (flexible update): an
 * update already downloaded is installed.
 */
public final class UpdateSuccessListener implements OnSuccessListener<AppUpdateInfo> {
    public final AppUpdateHelper helper;
    public final int kind;

    public UpdateSuccessListener(AppUpdateHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(AppUpdateInfo info) {
        if (kind == 2) {
            if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS && helper.host != null) {
                try {
                    helper.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, (Activity) helper.host, AppUpdateHelper.REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        } else if (info.installStatus() == InstallStatus.DOWNLOADED) {
            helper.appUpdateManager.completeUpdate();
        }
    }
}
