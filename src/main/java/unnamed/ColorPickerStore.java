package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Takes the result of the gallery chooser the editor started for the sample card image (request
 * 5333): each picked image is copied into the app's cache and handed to listener as a PickedImage
 * (path of the copy, original uri as the second path). The copy runs off the main thread.
 */
public final class ColorPickerStore {
    public final Activity activity;
    public PickerCallback listener;

    public ColorPickerStore(Activity activity) {
        this.activity = activity;
    }

    public void handleResult(Intent data) {
        final ArrayList<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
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
                    continue;
                }
                PickedImage image = new PickedImage();
                image.path = copy.getAbsolutePath();
                image.secondaryPath = uri.toString();
                images.add(image);
            }
            if (listener != null) {
                listener.onImagesPicked(images);
            }
        }).start();
    }
}
