package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the session token call: {code, message, cause, data: {session_token}}.
 */
public class CatalogResponse {

    @SerializedName("code")
    @Expose
    private Integer code;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("cause")
    @Expose
    private String cause;

    @SerializedName("data")
    @Expose
    private SessionData response;

    public Integer getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    public String getCause() {
        return this.cause;
    }

    public SessionData getResponse() {
        return this.response;
    }

    /** The token the server issued; it goes in the "Authorization: Bearer" header of later calls. */
    public static class SessionData {

        @SerializedName("session_token")
        @Expose
        private String sessionToken;

        public String getSessionToken() {
            return this.sessionToken;
        }
    }
}
