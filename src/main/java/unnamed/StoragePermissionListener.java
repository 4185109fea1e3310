package unnamed;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Dexter result of the editor's storage requests. Built with a type (requestPermissionsFor) a grant
 * runs the action that type asked for: 0 and 1 the two video tasks, 2 the image pick for the sample
 * card, 3 the export options. Built without one (requestStoragePermission) a grant starts the image
 * pick. A permanent denial offers the app settings.
 */
public final class StoragePermissionListener implements MultiplePermissionsListener {
    public final EditorFragment fragment;
    public final int type;

    public StoragePermissionListener(EditorFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    public StoragePermissionListener(EditorFragment fragment) {
        this(fragment, 2);
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            switch (type) {
                case 0:
                    fragment.startFirstVideoTask();
                    break;
                case 1:
                    fragment.startSecondVideoTask();
                    break;
                case 2:
                    fragment.startExportTask();
                    break;
                case 3:
                    fragment.showExportOptionsDialog();
                    break;
                default:
                    break;
            }
        }
        if (report.isAnyPermissionPermanentlyDenied()) {
            EditorFragment.showPermissionDialog(fragment);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        token.continuePermissionRequest();
    }
}
