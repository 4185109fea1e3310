package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The font list as the font picker keeps it (asset ob_font_json.json and the stored copy):
 * {code, message, cause, data: {font_family: [catalog with its font_list]}}.
 */
public class FontResponse extends ApiEnvelope<FontResponse.FontListData> {

    public FontListData getData() {
        return this.data;
    }

    public void setData(FontListData data) {
        this.data = data;
    }

    /** The font families (catalogs), each with its fonts. */
    public static class FontListData {

        @SerializedName("font_family")
        @Expose
        private ArrayList<FontCatalog> fontFamily;

        public ArrayList<FontCatalog> getFontFamily() {
            return this.fontFamily;
        }

        public void setFontFamily(ArrayList<FontCatalog> fontFamily) {
            this.fontFamily = fontFamily;
        }
    }
}
