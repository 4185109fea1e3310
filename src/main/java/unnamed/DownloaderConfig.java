package unnamed;

/**
 * Settings of the stock downloader. timeoutMillis 0 means unset; DownloadRequest then uses
 * 20000 ms.
 */
public final class DownloaderConfig {

    public static final DownloaderConfig instance = new DownloaderConfig();

    public int timeoutMillis;
}
