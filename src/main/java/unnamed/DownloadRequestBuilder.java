package unnamed;

/**
 * Starts a file download: download(url, folder, fileName).build() gives the {@link DownloadRequest}
 * that saves the file at the URL as folder/fileName once enqueued.
 */
public final class DownloadRequestBuilder {
    public final String url;
    public final String folder;
    public final String fileName;

    private DownloadRequestBuilder(String url, String folder, String fileName) {
        this.url = url;
        this.folder = folder;
        this.fileName = fileName;
    }

    public static DownloadRequestBuilder download(String url, String folder, String fileName) {
        return new DownloadRequestBuilder(url, folder, fileName);
    }

    public DownloadRequest build() {
        DownloadRequest request = new DownloadRequest();
        request.url = this.url;
        // The request's key is made from cacheDir/folder/fileName: the URL stands first, so one
        // file asked from two URLs is two downloads.
        request.cacheDir = this.url;
        request.folder = this.folder;
        request.fileName = this.fileName;
        request.maxRetries = 1;
        request.status = DownloadStatus.UNKNOWN;
        return request;
    }
}
