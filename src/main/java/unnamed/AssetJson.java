package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson maps the one-letter JSON keys to these fields, and the getters and setters keep those short
 * names. A key missing from the JSON leaves its boxed field null. The class is Serializable so it
 * can be passed in a Bundle.
 */
public class AssetJson implements Serializable {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("w")
    @Expose
    private Integer width;

    @SerializedName("h")
    @Expose
    private Integer height;

    @SerializedName("u")
    @Expose
    private String url;

    @SerializedName("p")
    @Expose
    private String path;

    @SerializedName("e")
    @Expose
    private Integer extension;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getW() {
        return width;
    }

    public void setW(Integer width) {
        this.width = width;
    }

    public Integer getH() {
        return height;
    }

    public void setH(Integer height) {
        this.height = height;
    }

    public String getU() {
        return url;
    }

    public void setU(String url) {
        this.url = url;
    }

    public String getP() {
        return path;
    }

    public void setP(String path) {
        this.path = path;
    }

    public Integer getE() {
        return extension;
    }

    public void setE(Integer extension) {
        this.extension = extension;
    }

    @Override
    public String toString() {
        return "AssetJson{" +
                "id='" + id + '\'' +
                ", w=" + width +
                ", h=" + height +
                ", u='" + url + '\'' +
                ", p='" + path + '\'' +
                ", e=" + extension +
                '}';
    }
}
