package unnamed;

/**
 * A file the user picked (image, video...), by its path on the device.
 */
public class MediaFile {
    public String path;
}
