package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The image picker of the background and layer tools. Mode 1 opens the gallery (request 3111),
 * mode 0 the camera (request 4222), both started on the activity so the activity's
 * onActivityResult receives them and hands the data to handleResult. Each picked image is copied
 * into the app's cache off the main thread and reaches callback as a PickedImage (path of the
 * copy, original location as the second path). A photo is taken into the file takePicture
 * returns (imagePath). Cropping is left to the callers (shouldCrop is their choice, kept here);
 * generateThumbnails likewise only records the request.
 */
public final class ImagePicker {
    public static final int GALLERY_REQUEST_CODE = 3111;
    public static final int CAMERA_REQUEST_CODE = 4222;
    public static final int MODE_CAMERA = 0;
    public static final int MODE_GALLERY = 1;

    public final Activity activity;
    public final int mode;
    public PickerCallback callback;
    public boolean allowMultiple = false;
    public boolean shouldCrop = false;
    public boolean generateThumbnails = false;
    /** File the camera writes the photo to. */
    public String imagePath;

    public ImagePicker(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    /** Opens the gallery chooser. */
    public void pick() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        activity.startActivityForResult(Intent.createChooser(intent, null), GALLERY_REQUEST_CODE);
    }

    /** Opens the camera; returns the path the photo will be written to. */
    public String takePicture() throws PickerException {
        File folder = new File(activity.getCacheDir(), "camera");
        folder.mkdirs();
        File photo = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, CAMERA_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            throw new PickerException("Unable to open the camera.");
        }
        imagePath = photo.getAbsolutePath();
        return imagePath;
    }

    /** Takes the chooser's or the camera's result and hands the images to callback. */
    public void handleResult(Intent data) {
        final ArrayList<Uri> uris = new ArrayList<>();
        if (mode == MODE_CAMERA && imagePath != null && new File(imagePath).length() > 0) {
            uris.add(Uri.fromFile(new File(imagePath)));
        } else if (data != null) {
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        new Thread(() -> {
            ArrayList images = new ArrayList();
            for (Uri uri : uris) {
                File copy = new File(activity.getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + images.size() + ".jpg");
                try (InputStream in = activity.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(copy)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    copy.delete();
                    continue;
                }
                PickedImage image = new PickedImage();
                image.path = copy.getAbsolutePath();
                image.secondaryPath = uri.toString();
                images.add(image);
            }
            if (callback != null) {
                callback.onImagesPicked(images);
            }
        }).start();
    }
}
