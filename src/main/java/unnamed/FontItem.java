/*
 * Serializable holder for one font record mapped to JSON by Gson. Each @SerializedName field binds
 * one snake_case key, such as font_id to fontId, and @Expose includes it when Gson handles only
 * exposed fields. typeface has neither annotation, so such a Gson leaves it out and it is set only
 * through setTypeface. toString prints every field.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FontItem implements Serializable {

    /**
     * Integer rather than int, so a key missing from the JSON leaves null instead of 0. Callers
     * must null-check before unboxing; fontId and tempId follow the same rule.
     */
    @SerializedName("catalog_id")
    @Expose
    private Integer catalogId;
    @SerializedName("font_file")
    @Expose
    private String fontFile;
    @SerializedName("font_id")
    @Expose
    private Integer fontId;
    @SerializedName("font_name")
    @Expose
    private String fontName;
    @SerializedName("font_url")
    @Expose
    private String fontUrl;
    @SerializedName("ios_font_name")
    @Expose
    private String iosFontName;

    private Typeface typeface;

    /**
     * Like the other Integer fields, this stays null when temp_id is absent.
     */
    @SerializedName("temp_id")
    @Expose
    private Integer tempId;

    public Integer getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public String getFontFile() {
        return fontFile;
    }

    public void setFontFile(String fontFile) {
        this.fontFile = fontFile;
    }

    public Integer getFontId() {
        return fontId;
    }

    public void setFontId(Integer fontId) {
        this.fontId = fontId;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public String getFontUrl() {
        return fontUrl;
    }

    public void setFontUrl(String fontUrl) {
        this.fontUrl = fontUrl;
    }

    public String getIosFontName() {
        return iosFontName;
    }

    public void setIosFontName(String iosFontName) {
        this.iosFontName = iosFontName;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public Integer getTempId() {
        return tempId;
    }

    public void setTempId(Integer tempId) {
        this.tempId = tempId;
    }

    /**
     * Null fields print as null, and typeface prints through its own toString.
     */
    @Override
    public String toString() {
        return "ObFont{" +
                "fontId=" + fontId +
                ", catalogId=" + catalogId +
                ", fontName='" + fontName + '\'' +
                ", fontFile='" + fontFile + '\'' +
                ", fontUrl='" + fontUrl + '\'' +
                ", iosFontName='" + iosFontName + '\'' +
                ", typeface=" + typeface +
                ", tempId=" + tempId +
                '}';
    }
}
