package unnamed;

/**
 * Addresses of the backend and its file bucket, built from the server settings that
 * ATMApplication.onCreate copies to FileUtils (baseUrl, bucketName) before anything reads this
 * class: the API lives under baseUrl + "api/public/api/", files under bucketName in the folders
 * fonts/, images/, videos/ and audio/.
 */
public final class TrimLimits {

    /** The backend API that the font, audio and stock pickers call. */
    public static final String serverUrl = FileUtils.baseUrl + "api/public/api/";
    /** The in-house adverts API (same backend). */
    public static final String advServerUrl = FileUtils.baseUrl + "api/public/api/";
    /** Root of the file bucket. */
    public static final String bucketUrl = FileUtils.bucketName;
    /** Font files in the bucket. */
    public static final String fontBucketUrl = FileUtils.bucketName + "fonts/";
    /** Font files missing from the device are downloaded from here by file name. */
    public static final String FONT_BASE_URL = fontBucketUrl;
    /** Content files (JSON lists, zips) in the bucket. */
    public static final String contentUrl = FileUtils.bucketName;
    public static final String imageBucketUrl = FileUtils.bucketName + "images/";
    public static final String videoBucketUrl = FileUtils.bucketName + "videos/";
    /** The audio picker's API (same backend) and its files in the bucket. */
    public static final String audioServerUrl = serverUrl;
    public static final String audioBucketUrl = FileUtils.bucketName + "audio/";
    /** The privacy policy page served by the backend. */
    public static final String privacyPolicyUrl = FileUtils.baseUrl + "privacy_policy.html";

    private TrimLimits() {
    }
}
