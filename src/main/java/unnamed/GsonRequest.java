package unnamed;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A backend call: POSTs a JSON body with the given headers and parses the JSON answer with Gson into
 * the given class. An error answer becomes an {@link ApiError} with the code, message and cause of
 * its body. The params "api_name" and "request_json" name the call in Volley's cache, so that calls
 * to one URL with different bodies are cached apart; with {@link #enableCache()} an answer stays
 * fresh in the cache for {@link #cacheDuration} ms.
 */
public class GsonRequest<T> extends Request<T> {
    private static final Gson GSON = new Gson();

    public final Map<String, String> params = new HashMap<>();
    public boolean useCache;
    public long cacheDuration = 86400000L;

    private final String body;
    private final Class<T> type;
    private final Map<String, String> headers;
    private final Response.Listener<T> listener;

    public GsonRequest(String url, String body, Class<T> type, Map<String, String> headers,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.body = body;
        this.type = type;
        this.headers = headers;
        this.listener = listener;
    }

    public void addParam(String key, String value) {
        this.params.put(key, value);
    }

    /**
     * Sends a catalog call: named in the cache by api_name and request_json, kept cached when the
     * session allows caching (else its cached answer is only marked stale, so the network answer
     * follows it), one retry after timeoutMs.
     */
    public void sendCached(Context context, String url, String json, int timeoutMs) {
        addParam("api_name", url);
        addParam("request_json", json);
        setShouldCache(true);
        if (SessionManager.getInstance().isCacheEnabled()) {
            enableCache();
        } else {
            VolleyQueue.getInstance(context.getApplicationContext()).getRequestQueue().getCache().invalidate(getCacheKey(), false);
        }
        setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 1, 1.0f));
        VolleyQueue.getInstance(context).addToRequestQueue(this);
    }

    /** Keeps the answer in Volley's cache for cacheDuration ms, whatever the server's headers say. */
    public void enableCache() {
        this.useCache = true;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return this.headers != null ? this.headers : Collections.<String, String>emptyMap();
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return this.body == null ? null : this.body.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String getCacheKey() {
        String apiName = this.params.get("api_name");
        String requestJson = this.params.get("request_json");
        if (apiName != null && requestJson != null) {
            return apiName + requestJson;
        }
        return super.getCacheKey();
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            T result = GSON.fromJson(json, this.type);
            Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
            if (this.useCache && entry == null) {
                entry = new Cache.Entry();
                entry.data = response.data;
                entry.responseHeaders = response.headers;
            }
            if (this.useCache && entry != null) {
                long expires = System.currentTimeMillis() + this.cacheDuration;
                entry.softTtl = expires;
                entry.ttl = expires;
            }
            return Response.success(result, entry);
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    /**
     * An answer with an error status and a JSON body {code, message, cause} becomes an ApiError;
     * anything else (no connection, timeout, a body that is not JSON) stays as Volley reported it.
     */
    @Override
    protected VolleyError parseNetworkError(VolleyError error) {
        NetworkResponse response = error.networkResponse;
        if (response == null || response.data == null || response.data.length == 0) {
            return error;
        }
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            JsonElement element = JsonParser.parseString(json);
            if (!element.isJsonObject()) {
                return error;
            }
            JsonObject object = element.getAsJsonObject();
            int code = object.has("code") && !object.get("code").isJsonNull() ? object.get("code").getAsInt() : response.statusCode;
            String message = object.has("message") && !object.get("message").isJsonNull() ? object.get("message").getAsString() : error.getMessage();
            String cause = object.has("cause") && !object.get("cause").isJsonNull() ? object.get("cause").getAsString() : null;
            return new ApiError(code, message, cause);
        } catch (Exception e) {
            return error;
        }
    }

    @Override
    protected void deliverResponse(T response) {
        if (this.listener != null) {
            this.listener.onResponse(response);
        }
    }
}
