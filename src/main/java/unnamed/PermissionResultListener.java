/*
 * Turns a Dexter permission report into the next step for one of two screens, picked by the
 * target's type, with kind naming which request it answers. All granted runs the asked action, a
 * permanent denial shows the settings dialog, and other denials do nothing except kind 0 on the
 * audio screen.
 */
package unnamed;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Dexter result of the audio list screen (TextToSpeechFragment: kind 1 record audio, kind 0
 * storage) and the background image screen (BackgroundImageFragment: kind 1 gallery, kind 0
 * camera). A grant continues with the action asked for; a permanent denial offers the settings.
 */
public final class PermissionResultListener implements MultiplePermissionsListener {
    public final Object target;
    public final int kind;

    public PermissionResultListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (target instanceof TextToSpeechFragment) {
            TextToSpeechFragment fragment = (TextToSpeechFragment) target;
            if (report.areAllPermissionsGranted()) {
                if (kind == 1) {
                    fragment.showRecorder();
                } else {
                    fragment.loadHistory();
                }
            } else if (report.isAnyPermissionPermanentlyDenied()) {
                TextToSpeechFragment.showSettingsDialog(fragment, kind);
            } else if (kind == 0) {
                fragment.showPermissionView();
            }
        } else {
            // Any target that is not a TextToSpeechFragment is cast here, so passing another type
            // throws ClassCastException.
            BackgroundImageFragment fragment = (BackgroundImageFragment) target;
            if (report.areAllPermissionsGranted()) {
                if (kind == 1) {
                    fragment.openGalleryPicker();
                } else {
                    BackgroundImageFragment.openCamera(fragment);
                }
            } else if (report.isAnyPermissionPermanentlyDenied()) {
                BackgroundImageFragment.showPermissionDialog(fragment);
            }
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        // Lets Dexter go on to the system prompt without showing a rationale first.
        token.continuePermissionRequest();
    }
}
