package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of the static font list: the font name templates use ("atm_static_font_name") and its
 * file ("font_url").
 */
public class StaticFont implements Serializable {
    @SerializedName("atm_static_font_name")
    @Expose
    private String atmStaticFontName;
    @SerializedName("font_url")
    @Expose
    private String fontUrl;

    public String getAtmStaticFontName() {
        return atmStaticFontName;
    }

    public void setAtmStaticFontName(String atmStaticFontName) {
        this.atmStaticFontName = atmStaticFontName;
    }

    /**
     * The list names each file by its name in the font bucket; its url is built on the app's font
     * base url (TrimLimits.FONT_BASE_URL), as missing fonts are fetched. A full url is kept as is.
     */
    public String getFontUrl() {
        return fontUrl == null || fontUrl.contains("://") ? fontUrl : TrimLimits.FONT_BASE_URL + fontUrl;
    }

    public void setFontUrl(String fontUrl) {
        this.fontUrl = fontUrl;
    }

    @Override
    public String toString() {
        return "StaticFont{atmStaticFontName='" + atmStaticFontName + "', fontUrl='" + fontUrl + "'}";
    }
}
