package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of the static font list: the font name templates use ("atm_static_font_name") and the
 * url of its file.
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

    public String getFontUrl() {
        return fontUrl;
    }

    public void setFontUrl(String fontUrl) {
        this.fontUrl = fontUrl;
    }

    @Override
    public String toString() {
        return "StaticFont{atmStaticFontName='" + atmStaticFontName + "', fontUrl='" + fontUrl + "'}";
    }
}
