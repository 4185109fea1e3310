package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The frame every backend answer comes in: {code, message, cause, data}. Each answer class
 * extends it with its own data class and names the data getter as its users do (getData or
 * getResponse).
 */
public class ApiEnvelope<D> {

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
    protected D data;

    public Integer getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    public String getCause() {
        return this.cause;
    }
}
