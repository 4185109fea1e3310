package unnamed;

/**
 * An image the user chose in a picker, by its path on the device (read by DispatchRunnable3
 * kind 0, the sticker image picked from the gallery).
 */
public class ChosenImage extends MediaFile {
}
