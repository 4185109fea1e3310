package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.calnodor.animation.video.maker.R;
import com.karumi.dexter.Dexter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Takes a sticker photo with the camera: asks for the camera permission (MultiplePermissionsHandler
 * kind 12 and up; when denied for good, ActivityCallbackAdapter's default kind opens the app
 * settings with request code 1502), keeps the photo as a jpg and hands its path (img_path) back to
 * the screen that opened this one. Photos over 5 MB or of other types are refused (DispatchRunnable3
 * kind 0 checks picked images the same way).
 */
public class CameraPermissionTask extends Fragment {
    public static final int REQUEST_CAMERA = 1501;
    public static final int REQUEST_SETTINGS = 1502;

    public Activity activity;
    public Context context;
    public String selectedImagePath;

    public static void onPermissionGranted(CameraPermissionTask task) {
        if (!AppUtils.isContextAlive(task.activity) || !task.isAdded()) {
            return;
        }
        try {
            task.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } catch (RuntimeException e) {
            task.showMessage(task.getString(R.string.err_failed_to_pick_img));
        }
    }

    public static void showSettingsDialog(CameraPermissionTask task) {
        if (!AppUtils.isContextAlive(task.activity) || !task.isAdded()) {
            return;
        }
        MessageDialog dialog = MessageDialog.newInstance("Permission Required",
                "This app needs permission for you to give access to app features. You can grant them in app settings.",
                "GOTO SETTINGS", "Cancel");
        dialog.listener = new ActivityCallbackAdapter(task, -1);
        android.app.Dialog shown = dialog.createDialog(task.activity);
        if (shown != null) {
            shown.show();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = (Activity) context;
    }

    /** Asks for the camera, then opens it. */
    public void requestCamera() {
        Dexter.withContext(activity).withPermissions("android.permission.CAMERA")
                .withListener(new MultiplePermissionsHandler(this, 12)).onSameThread().check();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SETTINGS) {
            requestCamera();
        } else if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK && data != null
                && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            savePhoto((Bitmap) data.getExtras().get("data"));
        }
    }

    private void savePhoto(Bitmap photo) {
        File file = new File(activity.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            showMessage(getString(R.string.err_failed_to_pick_img));
            return;
        }
        if (file.length() > 5242880L) {
            showMessage(getString(R.string.err_img_too_large_sticker));
            file.delete();
            return;
        }
        selectedImagePath = file.getAbsolutePath();
        applySelectedImage();
    }

    /** Hands the photo to the screen that opened this one. */
    public void applySelectedImage() {
        if (!AppUtils.isContextAlive(activity) || selectedImagePath == null) {
            return;
        }
        Intent result = new Intent();
        result.putExtra("img_path", selectedImagePath);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }

    public void showMessage(String message) {
        if (AppUtils.isContextAlive(activity)) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
