/*
 * Receives Dexter's multi-permission results and routes them, by the integer kind given at
 * construction, to one of thirteen owner types that the untyped target field is cast to. The
 * rationale callback resumes the request for every kind, so no custom explanation is shown before
 * the system prompt is asked again. The result callback reports a grant through the owner's own
 * methods. When the report has any permanently denied permission, it opens either a settings
 * message dialog or the owner's own settings helper. On API 33 and later, five kinds ignore the
 * report's overall grant flag and re-check one specific permission directly against the owner's
 * context.
 */
package unnamed;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.view.View;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;
import com.talrono.stockimage.ui.activity.ObStockImgPreviewLandscapeActivity;
import com.talrono.stockimage.ui.activity.ObStockImgPreviewPortraitActivity;
import com.talrono.stockvideo.ui.activity.ObStockVidPreviewLandscapeActivity;
import com.talrono.stockvideo.ui.activity.ObStockVidPreviewPortraitActivity;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.BaseFragmentTutorialVideoActivity;
import com.ui.activity.EditActivity;

import java.util.List;
import androidx.core.content.ContextCompat;

/**
 * One instance is bound to one owner, and kind and target must agree. Each branch casts target to
 * a fixed type, so a mismatched pair throws ClassCastException only when results arrive.
 */
public final class MultiplePermissionsHandler implements MultiplePermissionsListener {
    /**
     * Selects the branch in both callbacks: 0 through 11 map to specific owner types, and any
     * other value, negative or large, falls into the camera branch.
     */
    public final int kind;
    /**
     * The owner whose methods and context receive the results; it is held as Object so that one
     * listener class can serve every owner type.
     */
    public final Object target;

    /**
     * Takes target first and kind second and stores both without checks; a wrong pairing surfaces
     * later as a cast failure in onPermissionsChecked.
     */
    public MultiplePermissionsHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every kind, including unknown ones, resumes the pending request through the token, so the
     * system prompt continues without an in-app rationale; the permission list is never read.
     */
    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionRationaleShouldBeShown(List permissions, PermissionToken permissionToken) {
        switch (this.kind) {
            case 0:
                permissionToken.continuePermissionRequest();
                return;
            case 1:
                permissionToken.continuePermissionRequest();
                return;
            case 2:
                permissionToken.continuePermissionRequest();
                return;
            case 3:
                permissionToken.continuePermissionRequest();
                return;
            case 4:
                permissionToken.continuePermissionRequest();
                return;
            case 5:
                permissionToken.continuePermissionRequest();
                return;
            case 6:
                permissionToken.continuePermissionRequest();
                return;
            case 7:
                permissionToken.continuePermissionRequest();
                return;
            case 8:
                permissionToken.continuePermissionRequest();
                return;
            case 9:
                permissionToken.continuePermissionRequest();
                return;
            case 10:
                permissionToken.continuePermissionRequest();
                return;
            case 11:
                permissionToken.continuePermissionRequest();
                return;
            default:
                permissionToken.continuePermissionRequest();
                return;
        }
    }

    /**
     * Called with the outcome of a request. Most branches test the granted case and the
     * permanently denied case as separate ifs, so each is evaluated on its own. A refusal that is
     * not permanent gets no action in most branches. The method returns nothing, so callers see
     * results only through the owner's side effects.
     */
    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // Read once so that every branch casts the same reference.
        Object owner = this.target;
        // The branch is chosen from kind alone and target is never inspected, so a kind/target
        // mismatch is detected only by the cast inside the branch.
        switch (this.kind) {
            case 0:
                // MediaPermissionTask is driven through static helpers that take the task as their
                // argument.
                MediaPermissionTask mediaPermissionTask = (MediaPermissionTask) owner;
                // On API 33 (TIRAMISU) and above, the report's all-granted flag is not used. Only
                // READ_MEDIA_AUDIO is checked, so holding that one permission counts as a grant
                // even if others in the request were refused.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // If the task's activity is not valid, the result is dropped entirely: no
                    // grant callback and no settings dialog.
                    if (ActivityValidator.isValid(mediaPermissionTask.baseActivity)) {
                        if (ContextCompat.checkSelfPermission(mediaPermissionTask.baseActivity, "android.permission.READ_MEDIA_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                            MediaPermissionTask.onPermissionGranted(mediaPermissionTask);
                            return;
                        } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            // The value 2202 is passed unchanged to the task's settings-dialog
                            // helper.
                            MediaPermissionTask.showSettingsDialog(mediaPermissionTask, 2202);
                            return;
                        } else {
                            // Refused but not permanently: nothing happens on this path.
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    // Below API 33 the report decides. The granted and permanently denied checks
                    // are separate ifs rather than an else-if.
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        MediaPermissionTask.onPermissionGranted(mediaPermissionTask);
                    }
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                        MediaPermissionTask.showSettingsDialog(mediaPermissionTask, 2202);
                        return;
                    }
                    return;
                }
            case 1:
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    int staticFlag = BaseFragmentActivity.staticFlag;
                    ((BaseFragmentActivity) owner).getSupportFragmentManager();
                }
                // The permanently denied dialog uses fixed English text rather than string
                // resources, and its listener is a MultiTypeHandler built from this activity with
                // kind 8.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    BaseFragmentActivity baseFragmentActivity = (BaseFragmentActivity) owner;
                    int staticFlag = BaseFragmentActivity.staticFlag;
                    baseFragmentActivity.getClass();
                    MessageDialog messageDialog = MessageDialog.newInstance("Permission Required", "This app needs permission for you to give access to app features. You can grant them in app settings.", "GOTO SETTINGS", "Cancel");
                    messageDialog.listener = new MultiTypeHandler(baseFragmentActivity, 8);
                    // The dialog is built and shown only while the activity is alive. createDialog
                    // may return null, and then nothing is shown.
                    if (AppUtils.isContextAlive(baseFragmentActivity)) {
                        Dialog dialog = messageDialog.createDialog(baseFragmentActivity);
                        if (dialog != null) {
                            dialog.show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    int staticFlag = BaseFragmentTutorialVideoActivity.staticFlag;
                    ((BaseFragmentTutorialVideoActivity) owner).getSupportFragmentManager();
                }
                // Same flow as kind 1, for the tutorial-video base activity, with a TypedHolder
                // listener of kind 7.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    BaseFragmentTutorialVideoActivity baseFragmentTutorialVideoActivity = (BaseFragmentTutorialVideoActivity) owner;
                    int staticFlag = BaseFragmentTutorialVideoActivity.staticFlag;
                    baseFragmentTutorialVideoActivity.getClass();
                    MessageDialog messageDialog = MessageDialog.newInstance("Permission Required", "This app needs permission for you to give access to app features. You can grant them in app settings.", "GOTO SETTINGS", "Cancel");
                    messageDialog.listener = new TypedHolder(baseFragmentTutorialVideoActivity, 7);
                    if (AppUtils.isContextAlive(baseFragmentTutorialVideoActivity)) {
                        Dialog dialog = messageDialog.createDialog(baseFragmentTutorialVideoActivity);
                        if (dialog != null) {
                            dialog.show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // A re-edit id of -1 means no template to reopen. Any other id reopens that
                // template, but only when sampleVideoObject is also set.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    EditActivity editActivity = (EditActivity) owner;
                    int reEditId = editActivity.reEditId;
                    // Example: reEditId 5 with a sample object shows the wait dialog and then
                    // loads template 5. reEditId 5 with a null object does nothing, because the
                    // else-if requires -1.
                    if (reEditId != -1 && editActivity.sampleVideoObject != null) {
                        editActivity.showWaitDialog();
                        editActivity.loadTemplate(editActivity.reEditId);
                    } else if (reEditId == -1) {
                        String sampleZipFile = editActivity.sampleZipFile;
                        if (sampleZipFile != null && !sampleZipFile.isEmpty()) {
                            // The no-argument Handler binds to the calling thread's Looper, so the
                            // runnable runs on that thread 1000 ms later.
                            new Handler().postDelayed(new DelayedRunnable(editActivity, 18), 1000L);
                        } else {
                            // With no zip file name, only a Throwable carrying jsonId is passed to
                            // AppUtils.logException; nothing is shown to the user here.
                            AppUtils.logException(new Throwable("Download resource Zip: " + editActivity.jsonId));
                        }
                    }
                }
                // Permanently denied: the same fixed-text dialog as kinds 1 and 2, wired to a
                // CancelClickListener on this activity.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    EditActivity editActivity = (EditActivity) owner;
                    int defaultInt = EditActivity.DEFAULT_INT;
                    editActivity.getClass();
                    MessageDialog messageDialog = MessageDialog.newInstance("Permission Required", "This app needs permission for you to give access to app features. You can grant them in app settings.", "GOTO SETTINGS", "Cancel");
                    messageDialog.listener = new CancelClickListener(editActivity);
                    if (AppUtils.isContextAlive(editActivity)) {
                        Dialog dialog = messageDialog.createDialog(editActivity);
                        if (dialog != null) {
                            dialog.show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 4:
                // FontLogger.log() runs on every result for this kind, before the target is cast.
                String fontTag = ObFontMainActivity.TAG;
                FontLogger.log();
                ObFontMainActivity obFontMainActivity = (ObFontMainActivity) owner;
                // A missing permission layout skips the visibility update and font loading, but
                // not the permanently denied check that follows.
                if (obFontMainActivity.permissionLayout != null) {
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        // The prompt is hidden before fonts load with the stored request.
                        obFontMainActivity.permissionLayout.setVisibility(View.GONE);
                        obFontMainActivity.loadFonts(obFontMainActivity.fontRequest);
                    } else {
                        // The prompt stays on screen for any partial denial.
                        obFontMainActivity.permissionLayout.setVisibility(View.VISIBLE);
                    }
                }
                // Unlike kinds 1 to 3, this dialog takes its text from string resources. Activity
                // validity is checked before the dialog is built and again before it is created.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied() && FileUtils3.isActivityValid(obFontMainActivity)) {
                    MessageDialog messageDialog = MessageDialog.newInstance(obFontMainActivity.getString(com.calnodor.animation.video.maker.R.string.ob_font_need_permission), obFontMainActivity.getString(com.calnodor.animation.video.maker.R.string.ob_font_permission_mgs), obFontMainActivity.getString(com.calnodor.animation.video.maker.R.string.ob_font_go_to_setting), obFontMainActivity.getString(com.calnodor.animation.video.maker.R.string.ob_font_cancel));
                    messageDialog.listener = new ActivityCallbackAdapter(obFontMainActivity, 0);
                    if (FileUtils3.isActivityValid(obFontMainActivity)) {
                        Dialog dialog = messageDialog.createDialog(obFontMainActivity);
                        if (dialog != null) {
                            dialog.show();
                            return;
                        }
                        // When createDialog yields null, the call is only logged and nothing is
                        // shown.
                        FontLogger.log();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                // StoragePermissionTask is told about both outcomes. onPermissionGranted or
                // onPermissionDenied is called on every path except an invalid context on API 33
                // and above, unlike kinds 0 and 11.
                StoragePermissionTask storagePermissionTask = (StoragePermissionTask) owner;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ActivityValidator.isValid(storagePermissionTask.context)) {
                        if (ContextCompat.checkSelfPermission(storagePermissionTask.context, "android.permission.READ_MEDIA_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                            storagePermissionTask.onPermissionGranted();
                            return;
                        }
                        // Denial is reported before the permanent-denial check, so the task
                        // receives onPermissionDenied first and may then also get the settings
                        // dialog.
                        storagePermissionTask.onPermissionDenied();
                        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            StoragePermissionTask.showSettingsDialog(storagePermissionTask);
                            return;
                        }
                        return;
                    }
                    return;
                } else {
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        storagePermissionTask.onPermissionGranted();
                        // FileUtils3.refresh() follows either outcome below API 33, but is not
                        // called on the API 33+ path.
                        FileUtils3.refresh();
                    } else {
                        storagePermissionTask.onPermissionDenied();
                        FileUtils3.refresh();
                    }
                    // Below API 33 the settings dialog can follow either outcome callback, because
                    // this check is independent of the grant test.
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                        StoragePermissionTask.showSettingsDialog(storagePermissionTask);
                        return;
                    }
                    return;
                }
            case 6:
                // Mirrors kind 5 for StoragePermissionFlow, with one extra step after a grant
                // below API 33.
                StoragePermissionFlow storagePermissionFlow = (StoragePermissionFlow) owner;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ActivityValidator.isValid(storagePermissionFlow.context)) {
                        if (ContextCompat.checkSelfPermission(storagePermissionFlow.context, "android.permission.READ_MEDIA_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                            storagePermissionFlow.onPermissionGranted();
                            return;
                        }
                        storagePermissionFlow.onPermissionDenied();
                        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            StoragePermissionFlow.showSettingsDialog(storagePermissionFlow);
                            return;
                        }
                        return;
                    }
                    return;
                } else {
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        storagePermissionFlow.onPermissionGranted();
                        FileUtils3.refresh();
                        // startFlow runs after the grant callback and refresh only on the pre-33
                        // path. On API 33+ a grant calls onPermissionGranted alone.
                        storagePermissionFlow.startFlow();
                    } else {
                        storagePermissionFlow.onPermissionDenied();
                        FileUtils3.refresh();
                    }
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                        StoragePermissionFlow.showSettingsDialog(storagePermissionFlow);
                        return;
                    }
                    return;
                }
            case 7:
                String landscapeImageTag = ObStockImgPreviewLandscapeActivity.TAG;
                // CoroutineLauncher.reset() runs on every result for this kind, before the report
                // is read.
                CoroutineLauncher.reset();
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ((ObStockImgPreviewLandscapeActivity) owner).setAsBackground();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    ObStockImgPreviewLandscapeActivity obStockImgPreviewLandscapeActivity = (ObStockImgPreviewLandscapeActivity) owner;
                    obStockImgPreviewLandscapeActivity.getClass();
                    // The settings dialog is offered only when NetworkChecks.isConnected returns
                    // true for the activity; otherwise a permanent denial produces no dialog.
                    if (NetworkChecks.isConnected(obStockImgPreviewLandscapeActivity)) {
                        MessageDialog messageDialog = MessageDialog.newInstance(obStockImgPreviewLandscapeActivity.getString(com.calnodor.animation.video.maker.R.string.obstockimage_need_permissions), obStockImgPreviewLandscapeActivity.getString(com.calnodor.animation.video.maker.R.string.obstockimage_permissions_msg), obStockImgPreviewLandscapeActivity.getString(com.calnodor.animation.video.maker.R.string.obstockimage_goto_settings), obStockImgPreviewLandscapeActivity.getString(com.calnodor.animation.video.maker.R.string.obstockimage_cancel));
                        messageDialog.listener = new ActionHandler(obStockImgPreviewLandscapeActivity, 4);
                        Dialog dialog = messageDialog.createDialog(obStockImgPreviewLandscapeActivity);
                        if (dialog != null) {
                            dialog.show();
                            return;
                        }
                        // When createDialog yields null, reset() is called a second time instead
                        // of showing anything.
                        CoroutineLauncher.reset();
                        return;
                    }
                    return;
                }
                return;
            // Same flow as kind 7, for the portrait image preview, with a TaggedCallback listener
            // of kind 2.
            case 8:
                String portraitImageClassName = ObStockImgPreviewPortraitActivity.className;
                CoroutineLauncher.reset();
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ((ObStockImgPreviewPortraitActivity) owner).setAsBackground();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    ObStockImgPreviewPortraitActivity obStockImgPreviewPortraitActivity = (ObStockImgPreviewPortraitActivity) owner;
                    obStockImgPreviewPortraitActivity.getClass();
                    if (NetworkChecks.isConnected(obStockImgPreviewPortraitActivity)) {
                        MessageDialog messageDialog = MessageDialog.newInstance(obStockImgPreviewPortraitActivity.getString(com.calnodor.animation.video.maker.R.string.obstockimage_need_permissions), obStockImgPreviewPortraitActivity.getString(com.calnodor.animation.video.maker.R.string.obstockimage_permissions_msg), obStockImgPreviewPortraitActivity.getString(com.calnodor.animation.video.maker.R.string.obstockimage_goto_settings), obStockImgPreviewPortraitActivity.getString(com.calnodor.animation.video.maker.R.string.obstockimage_cancel));
                        messageDialog.listener = new TaggedCallback(obStockImgPreviewPortraitActivity, 2);
                        Dialog dialog = messageDialog.createDialog(obStockImgPreviewPortraitActivity);
                        if (dialog != null) {
                            dialog.show();
                            return;
                        }
                        CoroutineLauncher.reset();
                        return;
                    }
                    return;
                }
                return;
            case 9:
                // Same shape as kinds 7 and 8, but it logs through ErrorMessages.logError() and
                // gates the dialog on ActivityValidator.isValid instead of NetworkChecks.
                int landscapeVideoFlag = ObStockVidPreviewLandscapeActivity.staticFlag;
                ErrorMessages.logError();
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ((ObStockVidPreviewLandscapeActivity) owner).setAsBackground();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    ObStockVidPreviewLandscapeActivity obStockVidPreviewLandscapeActivity = (ObStockVidPreviewLandscapeActivity) owner;
                    obStockVidPreviewLandscapeActivity.getClass();
                    if (ActivityValidator.isValid(obStockVidPreviewLandscapeActivity)) {
                        MessageDialog messageDialog = MessageDialog.newInstance(obStockVidPreviewLandscapeActivity.getString(com.calnodor.animation.video.maker.R.string.obstockvideo_need_permissions), obStockVidPreviewLandscapeActivity.getString(com.calnodor.animation.video.maker.R.string.obstockvideo_permissions_msg), obStockVidPreviewLandscapeActivity.getString(com.calnodor.animation.video.maker.R.string.obstockvideo_goto_settings), obStockVidPreviewLandscapeActivity.getString(com.calnodor.animation.video.maker.R.string.obstockvideo_cancel));
                        messageDialog.listener = new ActivityCallbackAdapter(obStockVidPreviewLandscapeActivity, 9);
                        Dialog dialog = messageDialog.createDialog(obStockVidPreviewLandscapeActivity);
                        if (dialog != null) {
                            dialog.show();
                            return;
                        }
                        ErrorMessages.logError();
                        return;
                    }
                    return;
                }
                return;
            case 10:
                int portraitVideoFlag = ObStockVidPreviewPortraitActivity.staticFlag;
                // Logs under a fixed tag on entry, then follows kind 9 with a DialogButtonListener
                // of kind 8.
                Logger4.log("ObStockVidPreviewPortra", "onPermissionsChecked: ");
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ((ObStockVidPreviewPortraitActivity) owner).setAsBackground();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    ObStockVidPreviewPortraitActivity obStockVidPreviewPortraitActivity = (ObStockVidPreviewPortraitActivity) owner;
                    obStockVidPreviewPortraitActivity.getClass();
                    if (ActivityValidator.isValid(obStockVidPreviewPortraitActivity)) {
                        MessageDialog messageDialog = MessageDialog.newInstance(obStockVidPreviewPortraitActivity.getString(com.calnodor.animation.video.maker.R.string.obstockvideo_need_permissions), obStockVidPreviewPortraitActivity.getString(com.calnodor.animation.video.maker.R.string.obstockvideo_permissions_msg), obStockVidPreviewPortraitActivity.getString(com.calnodor.animation.video.maker.R.string.obstockvideo_goto_settings), obStockVidPreviewPortraitActivity.getString(com.calnodor.animation.video.maker.R.string.obstockvideo_cancel));
                        messageDialog.listener = new DialogButtonListener(obStockVidPreviewPortraitActivity, 8);
                        Dialog dialog = messageDialog.createDialog(obStockVidPreviewPortraitActivity);
                        if (dialog != null) {
                            dialog.show();
                            return;
                        }
                        ErrorMessages.logError();
                        return;
                    }
                    return;
                }
                return;
            case 11:
                // Follows kind 0's shape: there is no denial callback, API 33+ checks
                // READ_MEDIA_AUDIO directly, and an invalid context drops the result.
                AudioPermissionTask audioPermissionTask = (AudioPermissionTask) owner;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ActivityValidator.isValid(audioPermissionTask.context)) {
                        if (ContextCompat.checkSelfPermission(audioPermissionTask.context, "android.permission.READ_MEDIA_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                            audioPermissionTask.onPermissionGranted();
                            return;
                        } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            AudioPermissionTask.showSettingsDialog(audioPermissionTask);
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        audioPermissionTask.onPermissionGranted();
                        // refresh() follows a grant below API 33, but not the API 33+ grant path
                        // or any denial.
                        FileUtils3.refresh();
                    }
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                        AudioPermissionTask.showSettingsDialog(audioPermissionTask);
                        return;
                    }
                    return;
                }
            default:
                // Any kind not matched above lands here, so the target must be a
                // CameraPermissionTask or the cast throws.
                CameraPermissionTask cameraPermissionTask = (CameraPermissionTask) owner;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Liveness is checked with AppUtils.isContextAlive rather than
                    // ActivityValidator, and on API 33+ the branch checks CAMERA rather than
                    // READ_MEDIA_AUDIO.
                    if (AppUtils.isContextAlive(cameraPermissionTask.context)) {
                        if (ContextCompat.checkSelfPermission(cameraPermissionTask.context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                            CameraPermissionTask.onPermissionGranted(cameraPermissionTask);
                            return;
                        } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            CameraPermissionTask.showSettingsDialog(cameraPermissionTask);
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    // Below API 33 a grant and a permanent denial are tested independently,
                    // matching kinds 0 and 11.
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        CameraPermissionTask.onPermissionGranted(cameraPermissionTask);
                    }
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                        CameraPermissionTask.showSettingsDialog(cameraPermissionTask);
                        return;
                    }
                    return;
                }
        }
    }
}
