package unnamed;

import com.bumptech.glide.load.Options;
import java.io.File;

/**
 * Loads an image for the pipeline and writes a loaded image back to a file.
 */
public interface MediaCallback {
    com.bumptech.glide.load.EncodeStrategy loadImage(Options options);

    boolean saveBitmap(Object resource, File file, Options options);
}
