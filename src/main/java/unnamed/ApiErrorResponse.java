/*
 * Gson model of an error reply: each exposed field is filled from the JSON key in its
 * SerializedName, and the getters return code, nested data and message as read, null where the key
 * was absent.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiErrorResponse {

    @SerializedName("cause")
    @Expose
    private String cause;
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("data")
    @Expose
    private ErrorData data;
    @SerializedName("message")
    @Expose
    private String message;

    public final Integer getCode() {
        return this.code;
    }

    public final ErrorData getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

}
