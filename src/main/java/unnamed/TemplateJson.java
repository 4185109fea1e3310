/*
 * Gson-mapped, Serializable record describing a template: custom and Lottie JSON strings, a unique
 * id, integer free and offline flags, a preview flag and a re-edit id. Each field is exposed under
 * the exact key named in its @SerializedName, and plain getters and setters give access to them.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TemplateJson implements Serializable {

    /**
     * Gson expects a JSON string value for this key; a nested JSON object would not bind to a
     * String field.
     */
    @Expose
    @SerializedName("custom_json")
    private String customJson;

    @Expose
    @SerializedName("unique_id")
    private String uniqueId;

    @Expose
    @SerializedName("is_free")
    private Integer isFree;

    @Expose
    @SerializedName("lottie_json")
    private String lottieJson;

    /**
     * The class has an implicit no-argument constructor, so Gson keeps this default of true when
     * the key is absent.
     */
    @Expose
    @SerializedName("is_preview_original")
    private Boolean isPreviewOriginal = true;

    /**
     * The key is matched exactly as "reedit_Id", including the capital I.
     */
    @Expose
    @SerializedName("reedit_Id")
    private Integer reEdit_Id;

    /**
     * Defaults to 0 by the same rule when the key is absent.
     */
    @Expose
    @SerializedName("is_offline")
    private Integer isOffline = 0;


    public String getCustomJson() {
        return this.customJson;
    }

    public void setCustomJson(String customJson) {
        this.customJson = customJson;
    }

    public String getLottieJson() {
        return this.lottieJson;
    }

    public void setLottieJson(String lottieJson) {
        this.lottieJson = lottieJson;
    }

    public Integer getIsOffline() {
        return this.isOffline;
    }

    public void setIsOffline(Integer isOffline) {
        this.isOffline = isOffline;
    }

    public Integer getReEdit_Id() {
        return this.reEdit_Id;
    }

    public void setReEdit_Id(Integer reEdit_Id) {
        this.reEdit_Id = reEdit_Id;
    }

    public Boolean getPreviewOriginal() {
        return this.isPreviewOriginal;
    }

    public void setPreviewOriginal(Boolean isPreviewOriginal) {
        this.isPreviewOriginal = isPreviewOriginal;
    }

    public String getUniqueId() {
        return this.uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public Integer getIsFree() {
        return this.isFree;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    /**
     * Prints only the two JSON strings, under the label MainTemplateJson; ids and flags are left
     * out.
     */
    public String toString() {
        return "MainTemplateJson{lottieJson='" + this.lottieJson + "', customJson='" + this.customJson + "'}";
    }
}
