/*
 * Stand-in for the app maker's content backend, which can't be had: its JSON API (session tokens,
 * catalogs, templates, images, sync, template search, search tags, in-house adverts, stock image
 * search) and its file bucket (sample images, template zips, preview videos, images, videos).
 *
 * It listens on the loopback address only and answers from the data files in stubs/server-data
 * (sub_categories.json, catalogs.json, templates.json, images.json, adverts.json, lottie/template.json,
 * files/sample.mp4): every answer is computed from the request's JSON body (sub-category, catalog,
 * page, item count, search text, last sync time, app id, platform); paging, filtering and search run
 * here. sub_categories.json gives each sub-category its kind, the same numbers as the app's
 * *_sub_cat_id strings: 10 templates (sticker_sub_cat_id, search_tag_cat_id), 11 stickers (the
 * sticker picker asks for catalog 0), 20 background images (bg_sub_cat_id), 21 background videos
 * (bg_video_sub_cat_id), 22 patterns (pattern_sub_cat_id), 23 animated video backgrounds, 30 fonts
 * (font_sub_cat_id), 40 music (music_sub_cat_id), 41 sounds (sound_sub_cat_id). The kind of an
 * item's catalog decides its keys in the answers and its files.
 *
 * The binary files are made at start in a temp directory: PNG images of plain colours with one
 * lighter circle (stickers: the circle alone on a transparent ground), per template a resource zip
 * (template.json with the Lottie JSON, its image embedded and its text layers showing the draft's
 * texts, and the draft, whose sticker names the image by its URL here, template/<id>_img_0.png;
 * data.json, images/img_0.png) and a preview zip holding the
 * short MP4, the MP4 again per video item, a WAV tone per music and sound item, and the font files
 * the font items name, copied from /usr/share/fonts/truetype/dejavu (a font not found there answers
 * 404). The JSON of an animated video background (files/animated/<id>.json: lottie_json with its
 * image embedded, custom_json with background_video) is made per request for the asking host.
 *
 * API: POST http://host:port/api/<call>, JSON body, header "Authorization: Bearer <token>" (except
 * getSessionToken and getLinkWithLastSyncTime); the call is the last segment of the path, so any
 * prefix under /api/ works. Answers: {"code":200,"message":...,"cause":"","data":{...}}. A missing or
 * unknown token gets HTTP 401 {"code":401,"message":...,"cause":"<new token>","data":{}}, a body
 * without a required key HTTP 400, an unknown call HTTP 404. Files: GET http://host:port/files/...
 * The data set is read from the directory in the system property "standin.data"
 * (default stubs/server-data); tokens live "standin.tokenTtlSeconds" seconds (default 3600).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class StandInServer {
    public static final int DEFAULT_PORT = 8089;

    private static final Gson GSON = new Gson();
    private static final String NO_TIME = "0";
    /** files/sample.mp4: 64 x 64 pixels, 1 s. */
    private static final int SAMPLE_VIDEO_SIDE = 64;
    private static final int SAMPLE_VIDEO_MILLIS = 1000;
    /** Where the font files the font items name are copied from. */
    private static final Path FONT_SOURCE = Paths.get("/usr/share/fonts/truetype/dejavu");
    private static final int AUDIO_RATE = 16000;

    private final HttpServer server;
    private final ExecutorService executor;
    private final Path dataDir;
    private final Path filesDir;
    private final JsonArray subCategories;
    private final JsonArray catalogs;
    private final JsonArray templates;
    private final JsonArray images;
    private final JsonArray adverts;
    private final JsonObject lottieBase;
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private final long tokenTtlMillis;
    private final SecureRandom random = new SecureRandom();

    private StandInServer(int port) throws IOException {
        this.dataDir = Paths.get(System.getProperty("standin.data", "stubs/server-data")).toAbsolutePath();
        if (!Files.isDirectory(this.dataDir)) {
            throw new IOException("Stand-in server data not found: " + this.dataDir);
        }
        this.subCategories = readArray("sub_categories.json");
        this.catalogs = readArray("catalogs.json");
        this.templates = readArray("templates.json");
        this.images = readArray("images.json");
        this.adverts = readArray("adverts.json");
        this.lottieBase = JsonParser.parseString(new String(Files.readAllBytes(this.dataDir.resolve("lottie/template.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        this.tokenTtlMillis = Long.getLong("standin.tokenTtlSeconds", 3600L) * 1000L;
        this.filesDir = Files.createTempDirectory("standin-files");
        // Bound before the files are made: a template's draft names its sticker by this server's URL.
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        makeFiles();
        this.executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        });
        this.server.setExecutor(this.executor);
        this.server.createContext("/api/", this::handleApi);
        this.server.createContext("/files/", this::handleFile);
        this.server.createContext("/", exchange -> sendJson(exchange, 404, error(404, "Not found", "")));
        this.server.start();
    }

    /** Starts a server on the loopback address; port 0 takes a free port. */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public int port() {
        return this.server.getAddress().getPort();
    }

    public void stop() {
        this.server.stop(0);
        this.executor.shutdownNow();
        deleteTree(this.filesDir.toFile());
    }

    /** Runs the server on the port given as first argument (default 8089) until the process ends. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StandInServer server = start(port);
        System.out.println("Stand-in backend on http://127.0.0.1:" + server.port() + "/api/ , files on http://127.0.0.1:"
                + server.port() + "/files/");
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- API

    private void handleApi(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String call = path.substring(path.lastIndexOf('/') + 1);
            if (call.endsWith(".html")) {
                sendBytes(exchange, 200, "text/html; charset=utf-8", htmlPage(call).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject body = readBody(exchange);
            if (body == null) {
                sendJson(exchange, 400, error(400, "The request body is not a JSON object.", ""));
                return;
            }
            if (!"getSessionToken".equals(call) && !"getLinkWithLastSyncTime".equals(call) && !hasValidToken(exchange)) {
                sendJson(exchange, 401, error(401, "Session token is missing, invalid or expired.", newToken()));
                return;
            }
            String base = "http://" + host(exchange) + "/files/";
            JsonObject answer;
            switch (call) {
                case "getSessionToken":
                    answer = sessionToken();
                    break;
                case "getCatalogsBySubCategoryId":
                    answer = catalogsOfSubCategory(body, base);
                    break;
                case "getImagesByCatalogId":
                    answer = imagesOfCatalog(body, base);
                    break;
                case "getSamplesByCatalogId":
                    answer = templatesOfCatalog(body, base);
                    break;
                case "getCatalogsAndSamplesBySubCategoryId":
                    answer = sync(body, base);
                    break;
                case "searchTemplate":
                    answer = search(body, base);
                    break;
                case "getSearchTags":
                    answer = searchTags(body);
                    break;
                case "getLinkWithLastSyncTime":
                    answer = advertLinks(body, base);
                    break;
                case "searchStockImages":
                    answer = stockImages(body, base);
                    break;
                case "searchStockVideos":
                    answer = stockVideos(body, base);
                    break;
                default:
                    answer = error(404, "Unknown call: " + call, "");
            }
            int code = answer.get("code").getAsInt();
            sendJson(exchange, code == 427 ? 200 : code, answer);
        } catch (Exception e) {
            sendJson(exchange, 500, error(500, "Server error: " + e, ""));
        }
    }

    private JsonObject sessionToken() {
        JsonObject data = new JsonObject();
        data.addProperty("session_token", newToken());
        return ok("Session token issued.", data);
    }

    /** Every catalog of the sub-category, in data order. */
    private JsonObject catalogsOfSubCategory(JsonObject body, String base) {
        if (!has(body, "sub_category_id")) {
            return missing("sub_category_id");
        }
        int subCategoryId = intOf(body, "sub_category_id", 0);
        JsonArray list = new JsonArray();
        for (JsonObject catalog : objects(this.catalogs)) {
            if (intOf(catalog, "sub_category_id", -1) == subCategoryId) {
                list.add(catalogOut(catalog, base));
            }
        }
        JsonObject data = new JsonObject();
        data.add("catalog_list", list);
        return ok("Catalogs fetched.", data);
    }

    /**
     * One page of the items of a catalog (images, videos, animated videos, fonts, tracks, by the
     * catalog's kind); without item_count, all of them. Catalog 0 stands for every catalog of the
     * body's sub_category_id, or without one of the stickers' sub-category: the sticker picker asks
     * for catalog 0.
     */
    private JsonObject imagesOfCatalog(JsonObject body, String base) {
        if (!has(body, "catalog_id")) {
            return missing("catalog_id");
        }
        int catalogId = intOf(body, "catalog_id", 0);
        List<Integer> catalogIds = new ArrayList<>();
        if (catalogId != 0) {
            catalogIds.add(catalogId);
        } else {
            int subCategoryId = has(body, "sub_category_id") ? intOf(body, "sub_category_id", 0) : subCategoryOfKind("stickers");
            for (JsonObject catalog : objects(this.catalogs)) {
                if (intOf(catalog, "sub_category_id", -1) == subCategoryId) {
                    catalogIds.add(intOf(catalog, "catalog_id", 0));
                }
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject image : objects(this.images)) {
            if (catalogIds.contains(intOf(image, "catalog_id", -1))) {
                found.add(image);
            }
        }
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        boolean next = page(found, body, list, item -> imageOut(item, base));
        data.add("image_list", list);
        data.addProperty("is_next_page", next);
        data.addProperty("total_record", found.size());
        return ok("Images fetched.", data);
    }

    /**
     * One page of the templates of a catalog changed after last_sync_time; catalog 0 stands for the
     * featured templates of the sub-category.
     */
    private JsonObject templatesOfCatalog(JsonObject body, String base) {
        if (!has(body, "catalog_id")) {
            return missing("catalog_id");
        }
        int catalogId = intOf(body, "catalog_id", 0);
        int subCategoryId = intOf(body, "sub_category_id", 0);
        String since = strOf(body, "last_sync_time", NO_TIME);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject template : objects(this.templates)) {
            boolean inCatalog = catalogId == 0
                    ? intOf(template, "is_featured", 0) == 1 && subCategoryOf(template) == subCategoryId
                    : intOf(template, "catalog_id", -1) == catalogId;
            if (inCatalog && changedAfter(template, since)) {
                found.add(template);
            }
        }
        found.sort(newestFirst());
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        boolean next = page(found, withDefaultCount(body), list, item -> templateOut(item, base));
        data.addProperty("prefix_url", base);
        data.add("sample_list", list);
        data.addProperty("is_next_page", next);
        data.addProperty("total_record", found.size());
        return ok("Templates fetched.", data);
    }

    /**
     * The catalogs of the sub-category changed after last_sync_time, one page of its featured
     * templates changed after it, and the new sync time.
     */
    private JsonObject sync(JsonObject body, String base) {
        if (!has(body, "sub_category_id")) {
            return missing("sub_category_id");
        }
        int subCategoryId = intOf(body, "sub_category_id", 0);
        String since = strOf(body, "last_sync_time", NO_TIME);
        JsonArray catalogList = new JsonArray();
        for (JsonObject catalog : objects(this.catalogs)) {
            if (intOf(catalog, "sub_category_id", -1) == subCategoryId && changedAfter(catalog, since)) {
                catalogList.add(catalogOut(catalog, base));
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject template : objects(this.templates)) {
            if (subCategoryOf(template) == subCategoryId && intOf(template, "is_featured", 0) == 1 && changedAfter(template, since)) {
                found.add(template);
            }
        }
        found.sort(newestFirst());
        JsonArray sampleList = new JsonArray();
        boolean next = page(found, withDefaultCount(body), sampleList, item -> templateOut(item, base));
        JsonObject data = new JsonObject();
        data.addProperty("prefix_url", base);
        data.add("catalog_list", catalogList);
        data.add("sample_list", sampleList);
        data.addProperty("last_sync_time", now());
        data.addProperty("is_next_page", next);
        return ok("Sync done.", data);
    }

    /**
     * Templates of the sub-category whose name or tags match words of search_category, best match
     * first. With no match the answer has code 427, a message, and the featured templates instead.
     */
    private JsonObject search(JsonObject body, String base) {
        int subCategoryId = intOf(body, "sub_category_id", 0);
        String text = strOf(body, "search_category", "").trim().toLowerCase(Locale.ROOT);
        String[] words = text.isEmpty() ? new String[0] : text.split("\\s+");
        List<JsonObject> inSubCategory = new ArrayList<>();
        for (JsonObject template : objects(this.templates)) {
            if (subCategoryId == 0 || subCategoryOf(template) == subCategoryId) {
                inSubCategory.add(template);
            }
        }
        Map<JsonObject, Integer> scores = new HashMap<>();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject template : inSubCategory) {
            int score = words.length == 0 ? 1 : matchScore(template, words);
            if (score > 0) {
                scores.put(template, score);
                found.add(template);
            }
        }
        int code = 200;
        String message = "Templates found.";
        if (found.isEmpty()) {
            code = 427;
            message = "No templates found for \"" + text + "\". Here are popular templates.";
            for (JsonObject template : inSubCategory) {
                if (intOf(template, "is_featured", 0) == 1) {
                    scores.put(template, 1);
                    found.add(template);
                }
            }
        }
        Comparator<JsonObject> byScore = Comparator.comparing(scores::get);
        found.sort(byScore.reversed().thenComparing(newestFirst()));
        JsonArray list = new JsonArray();
        boolean next = page(found, withDefaultCount(body), list, item -> templateOut(item, base));
        JsonObject data = new JsonObject();
        data.addProperty("prefix_url", base);
        data.add("result_list", list);
        data.addProperty("is_next_page", next);
        data.addProperty("total_record", found.size());
        JsonObject answer = ok(message, data);
        answer.addProperty("code", code);
        return answer;
    }

    /** The tags of the sub-category's templates, most used first, one page. */
    private JsonObject searchTags(JsonObject body) {
        int subCategoryId = intOf(body, "sub_category_id", 0);
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject template : objects(this.templates)) {
            if (subCategoryId != 0 && subCategoryOf(template) != subCategoryId) {
                continue;
            }
            for (JsonElement tag : template.getAsJsonArray("tags")) {
                counts.merge(tag.getAsString(), 1, Integer::sum);
            }
        }
        List<String> tags = new ArrayList<>(counts.keySet());
        tags.sort(Comparator.comparing((String tag) -> -counts.get(tag)).thenComparing(Comparator.naturalOrder()));
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; i < tags.size(); i++) {
            JsonObject row = new JsonObject();
            row.addProperty("id", i + 1);
            row.addProperty("tag_name", tags.get(i));
            rows.add(row);
        }
        JsonArray list = new JsonArray();
        boolean next = page(rows, withDefaultCount(body), list, item -> item);
        JsonObject data = new JsonObject();
        data.add("result_list", list);
        data.addProperty("is_next_page", next);
        data.addProperty("total_record", rows.size());
        return ok("Tags fetched.", data);
    }

    /**
     * In-house adverts for the platform, other than the asking app: advertise_id_list holds every
     * live one, link_list those changed after last_sync_time.
     */
    private JsonObject advertLinks(JsonObject body, String base) {
        int appId = intOf(body, "app_id", 0);
        int platform = intOf(body, "platform", 0);
        String since = strOf(body, "last_sync_time", NO_TIME);
        JsonArray ids = new JsonArray();
        JsonArray links = new JsonArray();
        for (JsonObject advert : objects(this.adverts)) {
            if (intOf(advert, "app_id", -1) == appId || (platform != 0 && intOf(advert, "platform", 0) != platform)) {
                continue;
            }
            int advId = intOf(advert, "adv_id", 0);
            ids.add(advId);
            if (changedAfter(advert, since)) {
                JsonObject link = new JsonObject();
                link.addProperty("adv_id", advId);
                link.addProperty("name", strOf(advert, "name", ""));
                link.addProperty("app_description", strOf(advert, "description", ""));
                link.addProperty("url", "market://details?id=" + strOf(advert, "package", ""));
                link.addProperty("app_logo_thumbnail_img", base + "advert/" + advId + "_logo.png");
                link.addProperty("fg_compressed_img", base + "advert/" + advId + "_banner.png");
                link.addProperty("platform", intOf(advert, "platform", 0));
                link.addProperty("updated_at", strOf(advert, "updated_at", ""));
                links.add(link);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("last_sync_time", now());
        data.add("advertise_id_list", ids);
        data.add("link_list", links);
        return ok("Adverts fetched.", data);
    }

    /**
     * Stock image search in the shape of a Pixabay answer ({total, totalHits, hits}) over the still
     * background images and patterns, matched on the names of their catalogs; the query is q or search_query, paged by page
     * and per_page (or item_count).
     */
    private JsonObject stockImages(JsonObject body, String base) {
        return stockSearch(body, kind -> "images".equals(kind) || "patterns".equals(kind), (image, catalogNames) -> {
            int id = intOf(image, "img_id", 0);
            JsonObject hit = new JsonObject();
            hit.addProperty("id", id);
            hit.addProperty("type", "photo");
            hit.addProperty("tags", catalogNames.getOrDefault(intOf(image, "catalog_id", 0), ""));
            hit.addProperty("previewURL", base + "image/" + id + "_thumb.png");
            hit.addProperty("webformatURL", base + "image/" + id + ".png");
            hit.addProperty("largeImageURL", base + "image/" + id + ".png");
            hit.addProperty("imageWidth", intOf(image, "width", 0));
            hit.addProperty("imageHeight", intOf(image, "height", 0));
            hit.addProperty("user", "stand-in");
            return hit;
        });
    }

    /**
     * Stock video search of the stock video picker: the data set's background videos whose catalog name
     * matches "q" (all when empty), paged by "page" and "per_page", Pixabay-shaped like the image
     * search: {code, total, totalHits, hits: [{id, tags, user, user_id, previewURL, videoURL,
     * width, height, duration}]}.
     */
    private JsonObject stockVideos(JsonObject body, String base) {
        return stockSearch(body, kind -> "videos".equals(kind), (image, catalogNames) -> {
            int id = intOf(image, "img_id", 0);
            JsonObject hit = new JsonObject();
            hit.addProperty("id", id);
            hit.addProperty("tags", catalogNames.getOrDefault(intOf(image, "catalog_id", 0), ""));
            hit.addProperty("user", "stand-in");
            hit.addProperty("user_id", 1);
            hit.addProperty("previewURL", base + "image/" + id + "_thumb.png");
            hit.addProperty("videoURL", base + "video/" + id + ".mp4");
            hit.addProperty("width", intOf(image, "width", 0));
            hit.addProperty("height", intOf(image, "height", 0));
            hit.addProperty("duration", 1);
            return hit;
        });
    }

    /**
     * The stock searches' shared part: items of the kinds accepted whose catalog name (lower case)
     * matches q or search_query (all when empty), paged by page and per_page (or item_count), each
     * turned into a hit by hitOf (given the catalog names), in {code, total, totalHits, hits}.
     */
    private JsonObject stockSearch(JsonObject body, java.util.function.Predicate<String> kinds,
                                   java.util.function.BiFunction<JsonObject, Map<Integer, String>, JsonObject> hitOf) {
        String query = strOf(body, "q", strOf(body, "search_query", "")).trim().toLowerCase(Locale.ROOT);
        Map<Integer, String> catalogNames = new HashMap<>();
        for (JsonObject catalog : objects(this.catalogs)) {
            catalogNames.put(intOf(catalog, "catalog_id", 0), strOf(catalog, "name", "").toLowerCase(Locale.ROOT));
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject image : objects(this.images)) {
            String name = catalogNames.getOrDefault(intOf(image, "catalog_id", 0), "");
            if (kinds.test(kindOf(image)) && (query.isEmpty() || name.contains(query) || query.contains(name))) {
                found.add(image);
            }
        }
        JsonObject paging = body.deepCopy();
        if (has(body, "per_page")) {
            paging.addProperty("item_count", intOf(body, "per_page", 20));
        }
        JsonArray hits = new JsonArray();
        page(found, withDefaultCount(paging), hits, image -> hitOf.apply(image, catalogNames));
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("total", found.size());
        answer.addProperty("totalHits", found.size());
        answer.add("hits", hits);
        return answer;
    }

    // ---------------------------------------------------------------- items as the app reads them

    private JsonObject catalogOut(JsonObject catalog, String base) {
        int id = intOf(catalog, "catalog_id", 0);
        JsonObject out = new JsonObject();
        out.addProperty("catalog_id", id);
        out.addProperty("sub_category_id", intOf(catalog, "sub_category_id", 0));
        out.addProperty("name", strOf(catalog, "name", ""));
        out.addProperty("thumbnail_img", base + "catalog/" + id + "_thumb.png");
        out.addProperty("compressed_img", base + "catalog/" + id + ".png");
        out.addProperty("original_img", base + "catalog/" + id + ".png");
        out.addProperty("is_free", intOf(catalog, "is_free", 1));
        out.addProperty("is_featured", intOf(catalog, "is_featured", 0));
        out.addProperty("is_offline", 0);
        out.addProperty("updated_at", strOf(catalog, "updated_at", ""));
        if ("fonts".equals(kindOfSubCategory(intOf(catalog, "sub_category_id", 0)))) {
            JsonArray fonts = new JsonArray();
            for (JsonObject item : objects(this.images)) {
                if (intOf(item, "catalog_id", -1) == id) {
                    fonts.add(imageOut(item, base));
                }
            }
            out.add("font_list", fonts);
        }
        return out;
    }

    private JsonObject templateOut(JsonObject template, String base) {
        int id = intOf(template, "json_id", 0);
        int width = intOf(template, "width", 1080);
        int height = intOf(template, "height", 1920);
        JsonObject out = new JsonObject();
        out.addProperty("json_id", id);
        out.addProperty("catalog_id", intOf(template, "catalog_id", 0));
        out.addProperty("name", strOf(template, "name", ""));
        out.addProperty("sample_image", base + "sample/" + id + ".png");
        out.addProperty("width", width);
        out.addProperty("height", height);
        out.addProperty("is_free", intOf(template, "is_free", 1));
        out.addProperty("is_featured", intOf(template, "is_featured", 0));
        out.addProperty("is_portrait", height > width ? 1 : 0);
        out.addProperty("is_offline", 0);
        out.addProperty("video_file", base + "preview/" + id + ".zip");
        out.addProperty("zip_file", base + "template/" + id + ".zip");
        out.addProperty("updated_at", strOf(template, "updated_at", ""));
        return out;
    }

    /** An item as the app reads it for its catalog's kind. */
    private JsonObject imageOut(JsonObject image, String base) {
        int id = intOf(image, "img_id", 0);
        String kind = kindOf(image);
        JsonObject out = new JsonObject();
        if ("fonts".equals(kind)) {
            // FontItem: catalog_id, font_id, font_name, font_file, font_url.
            String file = strOf(image, "font_file", "");
            out.addProperty("catalog_id", intOf(image, "catalog_id", 0));
            out.addProperty("font_id", id);
            out.addProperty("font_name", strOf(image, "name", file));
            out.addProperty("font_file", file);
            out.addProperty("font_url", base + "fonts/" + file);
            out.addProperty("updated_at", strOf(image, "updated_at", ""));
            return out;
        }
        out.addProperty("img_id", id);
        out.addProperty("catalog_id", intOf(image, "catalog_id", 0));
        if ("music".equals(kind) || "sounds".equals(kind)) {
            // The audio picker reads audio_file, name and duration (ms).
            out.addProperty("name", strOf(image, "name", ""));
            out.addProperty("audio_file", base + "audio/" + id + ".wav");
            out.addProperty("duration", intOf(image, "duration", 0));
            out.addProperty("is_free", intOf(image, "is_free", 1));
            out.addProperty("updated_at", strOf(image, "updated_at", ""));
            return out;
        }
        out.addProperty("original_img", base + "image/" + id + ".png");
        out.addProperty("compressed_img", base + "image/" + id + ".png");
        out.addProperty("thumbnail_img", base + "image/" + id + "_thumb.png");
        out.addProperty("web_thumbnail_img", base + "image/" + id + "_thumb.png");
        out.addProperty("width", intOf(image, "width", 0));
        out.addProperty("height", intOf(image, "height", 0));
        out.addProperty("is_free", intOf(image, "is_free", 1));
        out.addProperty("updated_at", strOf(image, "updated_at", ""));
        if ("videos".equals(kind) || "animated_videos".equals(kind)) {
            out.addProperty("video_file", base + "video/" + id + ".mp4");
            out.addProperty("duration", SAMPLE_VIDEO_MILLIS);
        }
        if ("animated_videos".equals(kind)) {
            // BackgroundAnimatedVideo: json_file (the TemplateJson to download) and background_video.
            out.addProperty("json_file", base + "animated/" + id + ".json");
            out.add("background_video", backgroundVideos(image, base));
        }
        return out;
    }

    /** The video layers of an animated video background: the sample video on the "circle" layer. */
    private static JsonArray backgroundVideos(JsonObject image, String base) {
        JsonObject video = new JsonObject();
        video.addProperty("video_url", base + "video/" + intOf(image, "img_id", 0) + ".mp4");
        video.addProperty("width", SAMPLE_VIDEO_SIDE);
        video.addProperty("height", SAMPLE_VIDEO_SIDE);
        video.addProperty("layer_name", "circle");
        video.addProperty("color", "#FFFFFF");
        JsonArray list = new JsonArray();
        list.add(video);
        return list;
    }

    /** The TemplateJson of an animated video background, with URLs on the asking host. */
    private JsonObject animatedJson(JsonObject image, String base) throws IOException {
        int id = intOf(image, "img_id", 0);
        int width = intOf(image, "width", 1080);
        int height = intOf(image, "height", 1920);
        int color = color(image);
        JsonObject lottie = lottie(this.lottieBase, width, height, color, null);
        JsonObject asset = lottie.getAsJsonArray("assets").get(0).getAsJsonObject();
        asset.addProperty("u", "");
        asset.addProperty("p", "data:image/png;base64," + Base64.getEncoder().encodeToString(png(256, 256, lighter(color), false)));
        asset.addProperty("e", 1);
        JsonObject custom = new JsonObject();
        custom.add("background_video", backgroundVideos(image, base));
        JsonObject out = new JsonObject();
        out.addProperty("unique_id", String.valueOf(id));
        out.addProperty("is_free", intOf(image, "is_free", 1));
        out.addProperty("is_offline", 0);
        out.addProperty("is_preview_original", true);
        out.addProperty("lottie_json", GSON.toJson(lottie));
        out.addProperty("custom_json", GSON.toJson(custom));
        return out;
    }

    private String kindOfSubCategory(int subCategoryId) {
        for (JsonObject subCategory : objects(this.subCategories)) {
            if (intOf(subCategory, "sub_category_id", -1) == subCategoryId) {
                return strOf(subCategory, "kind", "");
            }
        }
        return "";
    }

    private int subCategoryOfKind(String kind) {
        for (JsonObject subCategory : objects(this.subCategories)) {
            if (kind.equals(strOf(subCategory, "kind", ""))) {
                return intOf(subCategory, "sub_category_id", -1);
            }
        }
        return -1;
    }

    /** The kind of the sub-category of the item's catalog. */
    private String kindOf(JsonObject item) {
        return kindOfSubCategory(subCategoryOf(item));
    }

    private int subCategoryOf(JsonObject template) {
        int catalogId = intOf(template, "catalog_id", -1);
        for (JsonObject catalog : objects(this.catalogs)) {
            if (intOf(catalog, "catalog_id", -2) == catalogId) {
                return intOf(catalog, "sub_category_id", -1);
            }
        }
        return -1;
    }

    /** Number of search words found in the template's name or tags. */
    private static int matchScore(JsonObject template, String[] words) {
        StringBuilder text = new StringBuilder(strOf(template, "name", "").toLowerCase(Locale.ROOT));
        for (JsonElement tag : template.getAsJsonArray("tags")) {
            text.append(' ').append(tag.getAsString().toLowerCase(Locale.ROOT));
        }
        int score = 0;
        for (String word : words) {
            if (text.indexOf(word) >= 0) {
                score++;
            }
        }
        return score;
    }

    // ---------------------------------------------------------------- paging, times, tokens

    private interface Mapper {
        JsonObject map(JsonObject item);
    }

    /**
     * Copies page "page" (from 1) of "item_count" items into out; without item_count (or 0) all
     * items. Returns whether a later page exists.
     */
    private static boolean page(List<JsonObject> items, JsonObject body, JsonArray out, Mapper mapper) {
        int count = intOf(body, "item_count", 0);
        int page = Math.max(1, intOf(body, "page", 1));
        int from = count <= 0 ? 0 : Math.min(items.size(), (page - 1) * count);
        int to = count <= 0 ? items.size() : Math.min(items.size(), from + count);
        for (JsonObject item : items.subList(from, to)) {
            out.add(mapper.map(item));
        }
        return to < items.size();
    }

    /** The body with item_count 10 when it names none: the app's lists page by 10. */
    private static JsonObject withDefaultCount(JsonObject body) {
        if (intOf(body, "item_count", 0) > 0) {
            return body;
        }
        JsonObject copy = body.deepCopy();
        copy.addProperty("item_count", 10);
        return copy;
    }

    private static boolean changedAfter(JsonObject item, String since) {
        return since == null || since.isEmpty() || NO_TIME.equals(since) || strOf(item, "updated_at", "").compareTo(since) > 0;
    }

    private static Comparator<JsonObject> newestFirst() {
        return Comparator.comparing((JsonObject item) -> strOf(item, "updated_at", "")).reversed();
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        this.random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        this.tokens.put(token.toString(), System.currentTimeMillis() + this.tokenTtlMillis);
        return token.toString();
    }

    private boolean hasValidToken(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) {
            return false;
        }
        Long expiry = this.tokens.get(header.substring("Bearer ".length()).trim());
        return expiry != null && expiry > System.currentTimeMillis();
    }

    // ---------------------------------------------------------------- JSON helpers

    private static JsonObject ok(String message, JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("message", message);
        answer.addProperty("cause", "");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject error(int code, String message, String cause) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        answer.addProperty("cause", cause);
        answer.add("data", new JsonObject());
        return answer;
    }

    private static JsonObject missing(String key) {
        return error(400, "Required field " + key + " is missing.", "");
    }

    private static boolean has(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull();
    }

    private static int intOf(JsonObject object, String key, int fallback) {
        try {
            return has(object, key) ? object.get(key).getAsInt() : fallback;
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String strOf(JsonObject object, String key, String fallback) {
        return has(object, key) && object.get(key).isJsonPrimitive() ? object.get(key).getAsString() : fallback;
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    private JsonArray readArray(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(this.dataDir.resolve(name)), StandardCharsets.UTF_8)).getAsJsonArray();
    }

    /** The JSON body, merged with the URL's query parameters; null when the body is not an object. */
    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8).trim();
        JsonObject body;
        if (text.isEmpty()) {
            body = new JsonObject();
        } else {
            try {
                JsonElement element = JsonParser.parseString(text);
                if (!element.isJsonObject()) {
                    return null;
                }
                body = element.getAsJsonObject();
            } catch (RuntimeException e) {
                return null;
            }
        }
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    body.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return body;
    }

    private String host(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return host != null && !host.isEmpty() ? host : "127.0.0.1:" + port();
    }

    private static String htmlPage(String name) {
        return "<html><head><title>" + name + "</title></head><body><h1>Placeholder page</h1>"
                + "<p>This page is served by the stand-in backend.</p></body></html>";
    }

    // ---------------------------------------------------------------- files

    private void handleFile(HttpExchange exchange) throws IOException {
        String relative = exchange.getRequestURI().getPath().substring("/files/".length());
        if (relative.startsWith("animated/") && relative.endsWith(".json")) {
            String name = relative.substring("animated/".length(), relative.length() - ".json".length());
            for (JsonObject image : objects(this.images)) {
                if (String.valueOf(intOf(image, "img_id", 0)).equals(name) && "animated_videos".equals(kindOf(image))) {
                    byte[] json = GSON.toJson(animatedJson(image, "http://" + host(exchange) + "/files/")).getBytes(StandardCharsets.UTF_8);
                    sendBytes(exchange, 200, contentType(relative), json);
                    return;
                }
            }
        }
        Path file = null;
        for (Path root : new Path[]{this.filesDir, this.dataDir.resolve("files")}) {
            Path candidate = root.resolve(relative).normalize();
            if (candidate.startsWith(root) && Files.isRegularFile(candidate)) {
                file = candidate;
                break;
            }
        }
        if (file == null) {
            sendJson(exchange, 404, error(404, "No such file: " + relative, ""));
            return;
        }
        sendBytes(exchange, 200, contentType(file.toString()), Files.readAllBytes(file));
    }

    private static String contentType(String name) {
        if (name.endsWith(".png")) {
            return "image/png";
        } else if (name.endsWith(".zip")) {
            return "application/zip";
        } else if (name.endsWith(".mp4")) {
            return "video/mp4";
        } else if (name.endsWith(".json")) {
            return "application/json; charset=utf-8";
        } else if (name.endsWith(".wav")) {
            return "audio/wav";
        } else if (name.endsWith(".ttf")) {
            return "font/ttf";
        }
        return "application/octet-stream";
    }

    /** Makes the images, zips, videos, tones and fonts the answers point at. */
    private void makeFiles() throws IOException {
        byte[] video = Files.readAllBytes(this.dataDir.resolve("files/sample.mp4"));
        JsonObject lottieBase = this.lottieBase;
        write("tutorial.mp4", video);
        for (JsonObject catalog : objects(this.catalogs)) {
            int id = intOf(catalog, "catalog_id", 0);
            int color = color(catalog);
            write("catalog/" + id + ".png", png(320, 180, color, false));
            write("catalog/" + id + "_thumb.png", png(160, 90, color, false));
        }
        for (JsonObject template : objects(this.templates)) {
            int id = intOf(template, "json_id", 0);
            int width = intOf(template, "width", 1080);
            int height = intOf(template, "height", 1920);
            int color = color(template);
            byte[] sample = png(width / 4, height / 4, color, false);
            write("sample/" + id + ".png", sample);
            JsonArray texts = customJson(template).getAsJsonArray("text_json");
            byte[] image = png(256, 256, lighter(color), false);
            // The editor draws the draft's background (background_json) under the canvas: no backdrop.
            JsonObject lottieJson = lottie(lottieBase, width, height, null, texts);
            // The editor gives its canvas no images folder: the template's image is embedded.
            JsonObject asset = lottieJson.getAsJsonArray("assets").get(0).getAsJsonObject();
            asset.addProperty("u", "");
            asset.addProperty("p", "data:image/png;base64," + Base64.getEncoder().encodeToString(image));
            asset.addProperty("e", 1);
            String lottie = GSON.toJson(lottieJson);
            JsonObject templateJson = new JsonObject();
            templateJson.addProperty("unique_id", String.valueOf(id));
            templateJson.addProperty("is_free", intOf(template, "is_free", 1));
            templateJson.addProperty("is_offline", 0);
            templateJson.addProperty("is_preview_original", true);
            templateJson.addProperty("lottie_json", lottie);
            write("template/" + id + "_img_0.png", image);
            JsonObject custom = draft(color, lighter(color), lottieJson, "http://127.0.0.1:" + port() + "/files/template/" + id + "_img_0.png");
            // Each text starts where the Lottie draws its layer, as the sticker and the shape do.
            for (JsonElement element : texts) {
                JsonObject text = element.getAsJsonObject();
                JsonArray at = startPosition(lottieJson, text.get("layer_name").getAsString());
                text.add("x", at.get(0));
                text.add("y", at.get(1));
            }
            custom.add("text_json", texts);
            templateJson.addProperty("custom_json", GSON.toJson(custom));
            Map<String, byte[]> entries = new LinkedHashMap<>();
            entries.put("template.json", GSON.toJson(templateJson).getBytes(StandardCharsets.UTF_8));
            entries.put("data.json", lottie.getBytes(StandardCharsets.UTF_8));
            entries.put("images/img_0.png", image);
            write("template/" + id + ".zip", zip(entries));
            Map<String, byte[]> preview = new LinkedHashMap<>();
            preview.put(id + ".mp4", video);
            write("preview/" + id + ".zip", zip(preview));
        }
        for (JsonObject image : objects(this.images)) {
            int id = intOf(image, "img_id", 0);
            String kind = kindOf(image);
            if ("fonts".equals(kind)) {
                Path font = FONT_SOURCE.resolve(strOf(image, "font_file", "")).normalize();
                if (font.startsWith(FONT_SOURCE) && Files.isRegularFile(font)) {
                    write("fonts/" + font.getFileName(), Files.readAllBytes(font));
                }
                continue;
            }
            if ("music".equals(kind) || "sounds".equals(kind)) {
                write("audio/" + id + ".wav", wav(intOf(image, "tone_hz", 440), intOf(image, "duration", 1000)));
                continue;
            }
            int width = intOf(image, "width", 256);
            int height = intOf(image, "height", 256);
            boolean sticker = "stickers".equals(kind);
            // An animated background's preview image is a quarter of its canvas.
            int scale = "animated_videos".equals(kind) ? 4 : 1;
            write("image/" + id + ".png", png(width / scale, height / scale, color(image), sticker));
            write("image/" + id + "_thumb.png", png(Math.max(1, width / scale / 4), Math.max(1, height / scale / 4), color(image), sticker));
            if ("videos".equals(kind) && image.has("duration")) {
                // A video item with its own duration (longer than the editor's trim limit) is
                // made at that length with ffmpeg: the item's size and color, 2 frames a second.
                longVideo("video/" + id + ".mp4", width, height, strOf(image, "color", "#9E9E9E"), intOf(image, "duration", 1000));
            } else if ("videos".equals(kind) || "animated_videos".equals(kind)) {
                write("video/" + id + ".mp4", video);
            }
        }
        for (JsonObject advert : objects(this.adverts)) {
            int id = intOf(advert, "adv_id", 0);
            write("advert/" + id + "_banner.png", png(512, 250, color(advert), false));
            write("advert/" + id + "_logo.png", png(128, 128, color(advert), false));
        }
    }

    /**
     * The template's draft as the app keeps it (custom_json): two texts, the template's name in the
     * static font DejaVuSans-Bold and its first tag in DejaVuSerif (the app's static font list
     * names them; their files are under fonts/).
     */
    private static JsonObject customJson(JsonObject template) {
        JsonArray texts = new JsonArray();
        JsonArray tags = template.getAsJsonArray("tags");
        String[][] lines = {
                {strOf(template, "name", ""), "DejaVuSans-Bold", "96"},
                {tags != null && tags.size() > 0 ? tags.get(0).getAsString() : "", "DejaVuSerif", "64"}};
        for (int i = 0; i < lines.length; i++) {
            JsonObject text = new JsonObject();
            text.addProperty("text_index", i);
            text.addProperty("text", lines[i][0]);
            text.addProperty("layer_name", "text_" + i);
            text.addProperty("fontPath", lines[i][1]);
            text.addProperty("fontSize", Integer.parseInt(lines[i][2]));
            text.addProperty("color", "#FFFFFF");
            // The Lottie's text layer of the same name shows this text (its key text); dup_text is
            // the current text, which the layer sheet and the text edit dialog show.
            text.addProperty("key_text", lines[i][0]);
            text.addProperty("dup_text", lines[i][0]);
            text.addProperty("layer_type", "TEXT");
            text.addProperty("isadded", true);
            text.addProperty("is_sticker_visible", true);
            text.addProperty("opacity", 100);
            text.addProperty("scale", 1f);
            text.addProperty("text_rotation", 0f);
            texts.add(text);
        }
        JsonObject custom = new JsonObject();
        custom.add("text_json", texts);
        return custom;
    }

    /**
     * The base Lottie resized to the template, its background in the colour backdrop (left out when
     * backdrop is null); its text layers (text_0, text_1) show the draft's texts, or are left out
     * when there are none.
     */
    private static JsonObject lottie(JsonObject base, int width, int height, Integer backdrop, JsonArray texts) {
        JsonObject lottie = base.deepCopy();
        lottie.addProperty("w", width);
        lottie.addProperty("h", height);
        for (java.util.Iterator<JsonElement> it = lottie.getAsJsonArray("layers").iterator(); it.hasNext(); ) {
            JsonObject layer = it.next().getAsJsonObject();
            JsonObject transform = layer.getAsJsonObject("ks");
            int type = layer.get("ty").getAsInt();
            if (type == 5) {
                int index = Integer.parseInt(layer.get("nm").getAsString().substring("text_".length()));
                if (texts == null || index >= texts.size()) {
                    it.remove();
                    continue;
                }
                JsonObject doc = layer.getAsJsonObject("t").getAsJsonObject("d").getAsJsonArray("k").get(0).getAsJsonObject().getAsJsonObject("s");
                doc.addProperty("t", texts.get(index).getAsJsonObject().get("text").getAsString());
                transform.getAsJsonObject("p").add("k", point(width / 2, height * (2 + index) / 16));
            } else if (type == 1) {
                if (backdrop == null) {
                    it.remove();
                    continue;
                }
                layer.addProperty("sw", width);
                layer.addProperty("sh", height);
                layer.addProperty("sc", String.format("#%06x", backdrop));
                transform.getAsJsonObject("a").add("k", point(width / 2, height / 2));
                transform.getAsJsonObject("p").add("k", point(width / 2, height / 2));
            } else if (type == 4) {
                transform.getAsJsonObject("p").add("k", point(width / 2, height / 2));
            } else if (type == 2) {
                JsonArray keys = transform.getAsJsonObject("p").getAsJsonArray("k");
                int[] ys = {height * 3 / 4, height * 3 / 8, height * 3 / 4};
                for (int i = 0; i < keys.size() && i < ys.length; i++) {
                    keys.get(i).getAsJsonObject().add("s", point(width / 2, ys[i]));
                }
            }
        }
        return lottie;
    }

    /**
     * The template's draft as the editor reads it (DraftData): the Lottie's image layer as a
     * sticker layer and its circle as a shape layer, both shown in the layer list, over a solid
     * background of the template's colour. The indexes point into the Lottie's key paths (after
     * the two text layers: img_0.png is the third, circle the fourth). Each layer's x/y is where the
     * Lottie draws it at the start, in the Lottie's units, as the editor reads them (its move
     * offsets are x/y scaled from 0..w to 0..maxXOffset). The sticker's original image is the
     * template's image as this server serves it, which the layer list and the canvas load by URL.
     */
    private static JsonObject draft(int color, int shapeColor, JsonObject lottie, String stickerUrl) {
        JsonArray stickerAt = startPosition(lottie, "img_0.png");
        JsonArray shapeAt = startPosition(lottie, "circle");
        JsonObject sticker = new JsonObject();
        sticker.addProperty("layer_name", "img_0.png");
        sticker.addProperty("asset_id", "image_0");
        sticker.addProperty("original_ImageName", stickerUrl);
        sticker.addProperty("layer_type", "IMAGE");
        sticker.addProperty("sticker_index", 2);
        sticker.addProperty("isadded", true);
        sticker.addProperty("is_sticker_visible", true);
        sticker.addProperty("opacity", 100);
        sticker.addProperty("width", 256);
        sticker.addProperty("height", 256);
        sticker.add("x", stickerAt.get(0));
        sticker.add("y", stickerAt.get(1));
        sticker.addProperty("scale", 1f);
        sticker.addProperty("sticker_rotation", 0f);
        JsonObject shape = new JsonObject();
        shape.addProperty("layer_name", "circle");
        shape.addProperty("layer_type", "SHAPE");
        shape.addProperty("shape_index", 3);
        shape.addProperty("color", String.format("#%06x", shapeColor & 0xffffff));
        shape.addProperty("isadded", true);
        shape.addProperty("is_sticker_visible", true);
        shape.addProperty("opacity", 100);
        shape.add("x", shapeAt.get(0));
        shape.add("y", shapeAt.get(1));
        shape.addProperty("scale", 1f);
        shape.addProperty("shape_rotation", 0f);
        JsonObject draft = new JsonObject();
        JsonArray stickers = new JsonArray();
        stickers.add(sticker);
        JsonArray shapes = new JsonArray();
        shapes.add(shape);
        draft.add("sticker_json", stickers);
        draft.add("shape_json", shapes);
        draft.add("text_json", new JsonArray());
        JsonObject background = new JsonObject();
        background.addProperty("background_type", 0);
        background.addProperty("background_solid_color", String.format("#%06x", color & 0xffffff));
        draft.add("background_json", background);
        return draft;
    }

    /** The position of the Lottie's layer of that name at the start (its first key when animated). */
    private static JsonArray startPosition(JsonObject lottie, String name) {
        for (JsonElement element : lottie.getAsJsonArray("layers")) {
            JsonObject layer = element.getAsJsonObject();
            if (name.equals(layer.get("nm").getAsString())) {
                JsonObject position = layer.getAsJsonObject("ks").getAsJsonObject("p");
                JsonArray keys = position.getAsJsonArray("k");
                return position.get("a").getAsInt() == 1 ? keys.get(0).getAsJsonObject().getAsJsonArray("s") : keys;
            }
        }
        throw new IllegalStateException("no layer " + name);
    }

    private static JsonArray point(int x, int y) {
        JsonArray point = new JsonArray();
        point.add(x);
        point.add(y);
        point.add(0);
        return point;
    }

    private void longVideo(String relative, int width, int height, String color, int millis) throws IOException {
        Path file = this.filesDir.resolve(relative);
        Files.createDirectories(file.getParent());
        Process process = new ProcessBuilder("ffmpeg", "-hide_banner", "-loglevel", "error", "-y", "-f", "lavfi",
                "-i", "color=c=0x" + color.substring(1) + ":s=" + width + "x" + height + ":r=2:d=" + (millis / 1000.0),
                "-c:v", "mpeg4", "-q:v", "10", file.toString()).redirectErrorStream(true).start();
        process.getInputStream().readAllBytes();
        try {
            if (process.waitFor() != 0) {
                throw new IOException("ffmpeg could not make " + relative);
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    private void write(String relative, byte[] bytes) throws IOException {
        Path file = this.filesDir.resolve(relative);
        Files.createDirectories(file.getParent());
        Files.write(file, bytes);
    }

    private static int color(JsonObject item) {
        return Integer.parseInt(strOf(item, "color", "#9E9E9E").substring(1), 16);
    }

    private static int lighter(int rgb) {
        int r = (rgb >> 16) & 0xff;
        int g = (rgb >> 8) & 0xff;
        int b = rgb & 0xff;
        return ((r + (255 - r) / 2) << 16) | ((g + (255 - g) / 2) << 8) | (b + (255 - b) / 2);
    }

    /**
     * A PNG of the colour with a lighter circle in the middle; for a sticker, a circle of the
     * colour on a transparent ground.
     */
    static byte[] png(int width, int height, int rgb, boolean sticker) throws IOException {
        int light = lighter(rgb);
        int cx = width / 2;
        int cy = height / 2;
        int radius = sticker ? Math.min(width, height) / 2 - 2 : Math.min(width, height) / 4;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) {
                int dx = x - cx;
                int dy = y - cy;
                boolean inside = dx * dx + dy * dy <= radius * radius;
                int c = sticker ? rgb : inside ? light : rgb;
                raw.write((c >> 16) & 0xff);
                raw.write((c >> 8) & 0xff);
                raw.write(c & 0xff);
                if (sticker) {
                    raw.write(inside ? 0xff : 0);
                }
            }
        }
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        writeInt(header, width);
        writeInt(header, height);
        header.write(new byte[]{8, (byte) (sticker ? 6 : 2), 0, 0, 0});
        chunk(png, "IHDR", header.toByteArray());
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    /** A WAV file (16-bit mono PCM) of a sine tone of the frequency, faded in and out. */
    static byte[] wav(int hertz, int millis) {
        int samples = AUDIO_RATE * millis / 1000;
        int fade = AUDIO_RATE / 50;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write('R');
        out.write('I');
        out.write('F');
        out.write('F');
        writeLe(out, 36 + samples * 2, 4);
        for (char c : "WAVEfmt ".toCharArray()) {
            out.write(c);
        }
        writeLe(out, 16, 4);
        writeLe(out, 1, 2);
        writeLe(out, 1, 2);
        writeLe(out, AUDIO_RATE, 4);
        writeLe(out, AUDIO_RATE * 2, 4);
        writeLe(out, 2, 2);
        writeLe(out, 16, 2);
        for (char c : "data".toCharArray()) {
            out.write(c);
        }
        writeLe(out, samples * 2, 4);
        for (int i = 0; i < samples; i++) {
            double envelope = Math.min(1.0, Math.min(i, samples - 1 - i) / (double) fade);
            double value = 0.3 * envelope * Math.sin(2 * Math.PI * hertz * i / AUDIO_RATE);
            writeLe(out, (int) Math.round(value * 32767), 2);
        }
        return out.toByteArray();
    }

    private static void writeLe(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write((value >>> (8 * i)) & 0xff);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write((value >>> 24) & 0xff);
        out.write((value >>> 16) & 0xff);
        out.write((value >>> 8) & 0xff);
        out.write(value & 0xff);
    }

    private static byte[] zip(Map<String, byte[]> entries) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, byte[]> entry : entries.entrySet()) {
                zip.putNextEntry(new ZipEntry(entry.getKey()));
                zip.write(entry.getValue());
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    // ---------------------------------------------------------------- HTTP helpers

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        sendBytes(exchange, status, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head || bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
