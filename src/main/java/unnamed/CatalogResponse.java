package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the session token call: {code, message, cause, data: {session_token}}.
 */
public class CatalogResponse extends ApiEnvelope<CatalogResponse.SessionData> {

    public SessionData getResponse() {
        return this.data;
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
