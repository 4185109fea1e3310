package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The app's static font list (asset atm_static_font.json, stored as static_font_list_json):
 * {code, message, data: {static_font_list: [{atm_static_font_name, font_url}]}}.
 */
public class StaticFontResponse {

    @SerializedName("code")
    @Expose
    private Integer code;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private StaticFontData data;

    public Integer getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    public StaticFontData getData() {
        return this.data;
    }
}
