package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The data part of the static font list answer: {"static_font_list": [StaticFont...]}.
 */
public class StaticFontData {
    @SerializedName("static_font_list")
    @Expose
    private ArrayList<StaticFont> staticFontList = null;

    public ArrayList<StaticFont> getStaticFontList() {
        return staticFontList;
    }

    public void setStaticFontList(ArrayList<StaticFont> staticFontList) {
        this.staticFontList = staticFontList;
    }
}
