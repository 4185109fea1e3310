package unnamed;

/**
 * A download progress listener: handle(progress) gets the bytes done and the total.
 */
public interface DownloadProgressListener extends Callback2 {
}
