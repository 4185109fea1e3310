package unnamed;

import com.android.volley.Response;

import java.util.Map;

/**
 * The template search call: a {@link GsonRequest} whose answer is the search body
 * {code, message, cause, data}, read as an {@link ApiErrorResponse} because a successful search may
 * still carry a code and message (427: nothing matched, popular templates follow).
 */
public class CachedJsonRequest extends GsonRequest<ApiErrorResponse> {

    public CachedJsonRequest(String url, String body, Map<String, String> headers,
                             Response.Listener<ApiErrorResponse> listener, Response.ErrorListener errorListener) {
        super(url, body, ApiErrorResponse.class, headers, listener, errorListener);
    }
}
