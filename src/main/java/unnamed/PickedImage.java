package unnamed;

/**
 * One image returned by the image picker: the path of the copied file, and a second path (the
 * original location) used when the first is empty.
 */
public class PickedImage {
    public String path;
    public String secondaryPath;
}
