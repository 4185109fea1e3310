package unnamed;

import android.app.Activity;
import android.content.Context;

import com.calnodor.animation.video.maker.R;
import com.google.android.material.snackbar.Snackbar;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

/**
 * Holds the Play in-app update state of the home screen: the update manager, the update type
 * (0 flexible, 1 immediate/mandatory), the install-state listener and the screen that hosts the
 * update flow. One shared instance.
 */
public final class AppUpdateHelper {

    /** Request code of the update flow's result. */
    public static final int REQUEST_CODE = 1212;

    private static AppUpdateHelper instance;

    public AppUpdateManager appUpdateManager;
    public int updateType;
    public InstallStateUpdatedListener stateListener;
    public Context context;
    public ActivityHost host;

    public static AppUpdateHelper getInstance() {
        if (instance == null) {
            instance = new AppUpdateHelper();
        }
        return instance;
    }

    /**
     * Sets up the update manager for the host screen (made once, unless one is already held) and asks
     * Play for an update: one on offer starts the flow of updateType on the host (UpdateSuccessListener).
     * The install-state listener offers the restart once a flexible update is downloaded.
     */
    public void init(ActivityHost host, Context context, int updateType) {
        this.host = host;
        this.context = context;
        this.updateType = updateType;
        if (this.appUpdateManager == null) {
            this.appUpdateManager = AppUpdateManagerFactory.create(context);
        }
        if (this.stateListener == null) {
            this.stateListener = state -> {
                if (state.installStatus() == InstallStatus.DOWNLOADED) {
                    offerRestart();
                }
            };
        }
        this.appUpdateManager.registerListener(this.stateListener);
        this.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new UpdateSuccessListener(this, updateType));
    }

    /** A downloaded flexible update: the home offers, above its tabs, a restart whose Restart completes it (ClickDispatcher kind 1). */
    public void offerRestart() {
        if (this.host instanceof Activity && AppUtils.isActivityAlive((Activity) this.host)) {
            Snackbar.make(((Activity) this.host).findViewById(android.R.id.content), R.string.update_downloaded, Snackbar.LENGTH_INDEFINITE)
                    .setAnchorView(R.id.bottomNavigation).setAction(R.string.update_restart, new ClickDispatcher(this, 1)).show();
        }
    }

    /** Updates come through Play, so they are offered only when Play installed the app. */
    public static boolean isUpdateAllowed(Context context) {
        if (context == null) {
            return false;
        }
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return "com.android.vending".equals(installer);
    }
}
