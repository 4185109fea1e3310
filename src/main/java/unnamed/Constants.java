package unnamed;

/**
 * App-wide constants and a few shared flags. The backend addresses are built on FileUtils.baseUrl,
 * which ATMApplication.onCreate sets from the server setting before any request is made. One call
 * appears under several names; each name holds the address of the call it serves:
 * the session token, the catalogs of a sub-category, the images of a catalog, the templates of a
 * catalog, the catalog and template sync, the template search and the search tags.
 */
public final class Constants {

    // ---- backend calls ----

    /** Session token: POST "{}" without Authorization, answers {data: {session_token}}. */
    public static final String tokenUrl = FileUtils.baseUrl + "getSessionToken";
    public static final String SESSION_TOKEN_API = tokenUrl;
    public static final String HOME_URL = tokenUrl;
    public static final String BASE_URL = tokenUrl;
    public static final String SERVER_URL = tokenUrl;
    public static final String CATALOG_URL = tokenUrl;
    public static final String publicUrl = tokenUrl;
    public static final String fallbackApiUrl = tokenUrl;

    /** Catalogs of a sub-category: {sub_category_id}, answers {data: {catalog_list}}. */
    public static final String catalogListUrl = FileUtils.baseUrl + "getCatalogsBySubCategoryId";
    public static final String CATALOG_ITEMS_URL = catalogListUrl;
    public static final String API_NAME = catalogListUrl;

    /** Images of a catalog (stickers, backgrounds, videos): {catalog_id, page, item_count}. */
    public static final String catalogItemsUrl = FileUtils.baseUrl + "getImagesByCatalogId";
    public static final String STICKERS_URL = catalogItemsUrl;
    public static final String IMAGES_BY_CATALOG_API = catalogItemsUrl;

    /** Templates of a catalog, one page: {catalog_id, sub_category_id, page, item_count, last_sync_time}. */
    public static final String catalogUrl = FileUtils.baseUrl + "getSamplesByCatalogId";

    /** Catalogs and featured templates of a sub-category changed since last_sync_time. */
    public static final String templateListUrl = FileUtils.baseUrl + "getCatalogsAndSamplesBySubCategoryId";
    public static final String STICKER_URL = templateListUrl;

    /** Template search: {sub_category_id, search_category, page, item_count}. */
    public static final String searchApiUrl = FileUtils.baseUrl + "searchTemplate";

    /** Search tags of a sub-category, one page. */
    public static final String TAG_LIST_URL = FileUtils.baseUrl + "getSearchTags";

    /** Stock image search of the background image picker (Pixabay-shaped answer). */
    public static final String PRIMARY_URL = FileUtils.baseUrl + "searchStockImages";
    public static final String SECONDARY_URL = PRIMARY_URL;

    /** Stock video search of the stock video picker (same paging and answer shape as the image search). */
    public static final String STOCK_VIDEO_URL = FileUtils.baseUrl + "searchStockVideos";

    /** The tutorial video. */
    public static final String TUTORIAL_URL = FileUtils.tutorialVideoUrl;
    public static final String url_video_tutorial = TUTORIAL_URL;

    /** Platform id sent to the backend: 1 is Android. */
    public static final Integer platformId = 1;

    /** Request timeout in ms (each try; the retry policies allow one retry). */
    public static final Integer requestTimeout = 30000;
    public static final int requestTimeoutMs = requestTimeout;
    public static final Integer REQUEST_TIMEOUT = requestTimeout;
    public static final Integer RETRY_COUNT = requestTimeout;
    public static final Integer TIMEOUT = requestTimeout;
    public static final Integer TIMEOUT_MS = requestTimeout;
    public static final Integer timeoutMs = requestTimeout;

    /**
     * Font files live under the file prefix URL that the backend sends: prefix + "fonts/". Set by
     * the sync, template and search answers.
     */
    public static String baseUrl = "";
    public static String fontBaseUrl = "";
    public static String fontsBaseUrl = "";

    // ---- log tags and report formats (the four %s: request, URL not null, URL empty, answer) ----

    public static final String TAG = "AnimationVideoMaker";
    public static final String tag = TAG;
    public static final String appTag = TAG;
    public static final String defaultKey = "search";
    public static final String defaultText = "";
    public static final String syncErrorFormat = "Category sync: prefix_url missing. request: %s, not null: %s, empty: %s, response: %s";
    public static final String responseErrorTag = "Sample list: prefix_url missing. request: %s, not null: %s, empty: %s, response: %s";
    public static final String errorPrefix = "Template search: prefix_url missing. request: %s, not null: %s, empty: %s, response: %s";

    // ---- home and about ----

    /** Orientation argument of the home's template list pages (0, as landscape pages also pass). */
    public static final int CATALOG_TYPE = 0;
    /** The tap on the about logo that unlocks, and the last tap that shows the countdown. */
    public static final int UNLOCK_TAP_COUNT = 10;
    public static final int HINT_TAP_LIMIT = 10;

    // ---- editor ----

    /** Orientation types of a template: 0 landscape, 1 portrait, 2 square. */
    public static final String LANDSCAPE_LABEL = "landscape";
    public static final int PORTRAIT = 1;
    public static final int SQUARE = 2;
    /** Orientation passed to the texture and pattern pickers in portrait. */
    public static int currentOrientation = PORTRAIT;
    public static int orientation = PORTRAIT;

    /** Default length in ms of an export and of a preview video. */
    public static final long DEFAULT_DURATION = 10000L;
    public static final long VIDEO_DURATION = 10000L;
    /** Length in ms of the animation of a video background. */
    public static long videoAnimDuration = 1000L;
    /** Length in ms of the video being exported (0 while none is). */
    public static long totalDuration;
    public static long totalDurationMs;
    /** A picked video up to this length in ms is used as it is; a longer one is trimmed to the cap. */
    public static final long maxVideoDuration = 30000L;
    public static final long maxTrimVideoDuration = 30000L;

    /** Export quality picked in the export dialog. */
    public static int exportOption;
    public static boolean isProcessing;
    public static boolean isExitConfirmed;
    /** Set when the my-designs list must be reloaded on its next resume. */
    public static boolean isReloadNeeded;

    private Constants() {
    }
}
