package unnamed;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Answer of Play's update check. Kinds 0 and 1 (the home's start, kind = AppUpdateType FLEXIBLE or
 * IMMEDIATE): an update on offer that allows that type starts its flow. On resume, kind 2 (mandatory
 * update): an immediate update still in progress is brought back to the front; kind 3 (flexible
 * update): an update already downloaded is offered for a restart that installs it.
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
        int type = -1;
        if (kind == AppUpdateType.FLEXIBLE || kind == AppUpdateType.IMMEDIATE) {
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(kind)) {
                type = kind;
            }
        } else if (kind == 2) {
            if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                type = AppUpdateType.IMMEDIATE;
            }
        } else if (info.installStatus() == InstallStatus.DOWNLOADED) {
            helper.offerRestart();
        }
        if (type != -1 && helper.host != null) {
            try {
                helper.appUpdateManager.startUpdateFlowForResult(info, type, (Activity) helper.host, AppUpdateHelper.REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
