package unnamed;

import com.android.volley.VolleyError;

/**
 * A failed backend call as the server explains it: the code and message of its error body, and its
 * cause. On a 401 the cause is the new session token the caller stores before retrying.
 */
public class ApiError extends VolleyError {
    private final int code;
    private final String errCause;

    public ApiError(int code, String message, String errCause) {
        super(message);
        this.code = code;
        this.errCause = errCause;
    }

    public int getCode() {
        return this.code;
    }

    public String getErrCause() {
        return this.errCause;
    }
}
