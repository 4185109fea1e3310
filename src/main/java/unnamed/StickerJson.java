/*
 * Serializable Gson model for one sticker layer. Each field is exposed and mapped to a JSON key
 * through SerializedName. Defaults come from initializers and the constructor: layer type IMAGE,
 * visible, opacity 100, rotation 0, scale 1 and position 0,0. The other Integer and String fields
 * start null. The accessors read and write fields directly, with no checks. toString lists every
 * field except rotate.
 */
package unnamed;

import java.io.Serializable;

public class StickerJson implements Serializable {

    /**
     * Exposed fields take part in Gson reading and writing only if the Gson instance in use is set
     * to honour Expose. Otherwise every non-transient field is included.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("asset_id")
    private String assetId;
    /**
     * Height and width are boxed, so a JSON document without these keys leaves them null. Unboxing
     * them in caller code then throws NullPointerException.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("height")
    private Integer height;
    /**
     * A missing "isadded" key leaves this primitive false.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("isadded")
    private boolean isadded;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("layer_name")
    private String layerName;
    /**
     * Defaults to LayerType.IMAGE in the constructor. A JSON value replaces this default only when
     * the key is present.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("layer_type")
    private LayerType layerType;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("is_sticker_visible")
    private boolean isStickerVisible;
    /**
     * Set to 100 in the constructor. Because Gson builds objects through the no-argument
     * constructor when one exists, a JSON document without "opacity" keeps 100.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("opacity")
    private Integer opacity;
    /**
     * The key mixes case as "original_ImageName" and must match the JSON exactly. A key written in
     * a different case is ignored.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("original_ImageName")
    private String originalImageName;
    /**
     * This key is camel case, unlike the snake-case keys around it.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("parentIndex")
    private Integer parentIndex;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("parent_layer_name")
    private String parentLayerName;
    /**
     * Stored under the JSON key "sticker_rotation", not "rotate". Defaults to 0 from the
     * constructor.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("sticker_rotation")
    private Float rotate;
    /**
     * Defaults to 1.0, so a sticker read without a "scale" key stays unscaled.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("scale")
    private Float scale = 1.0F;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("sticker_index")
    private Integer stickerIndex;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("width")
    private Integer width;
    /**
     * x and y default to 0.0, so a sticker without coordinates is placed at the origin.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("x")
    private Float x = 0.0F;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("y")
    private Float y = 0.0F;

    /**
     * These defaults apply both to new stickers and to JSON parsed through this constructor. A key
     * with an explicit null value in the JSON overwrites them.
     */
    public StickerJson() {
        this.layerType = LayerType.IMAGE;
        this.isStickerVisible = true;
        this.opacity = 100;
        this.rotate = 0.0F;
    }

    public String getAssetId() {
        return this.assetId;
    }

    public Integer getHeight() {
        return this.height;
    }

    public String getLayerName() {
        return this.layerName;
    }

    public LayerType getLayerType() {
        return this.layerType;
    }

    public Integer getOpacity() {
        return this.opacity;
    }

    public String getOriginalImageName() {
        return this.originalImageName;
    }

    public Integer getParentIndex() {
        return this.parentIndex;
    }

    public String getParentLayerName() {
        return this.parentLayerName;
    }

    public Float getRotate() {
        return this.rotate;
    }

    public Float getScale() {
        return this.scale;
    }

    public Integer getStickerIndex() {
        return this.stickerIndex;
    }

    public Integer getWidth() {
        return this.width;
    }

    public Float getX() {
        return this.x;
    }

    public Float getY() {
        return this.y;
    }

    /**
     * The getter keeps the field's name and returns false unless "isadded" was read as true or
     * set.
     */
    public boolean isIsadded() {
        return this.isadded;
    }

    public boolean isStickerVisible() {
        return this.isStickerVisible;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setIsadded(boolean isadded) {
        this.isadded = isadded;
    }

    public void setLayerName(String layerName) {
        this.layerName = layerName;
    }

    public void setLayerType(LayerType layerType) {
        this.layerType = layerType;
    }

    public void setOpacity(Integer opacity) {
        this.opacity = opacity;
    }

    public void setOriginalImageName(String originalImageName) {
        this.originalImageName = originalImageName;
    }

    public void setParentIndex(Integer parentIndex) {
        this.parentIndex = parentIndex;
    }

    public void setParentLayerName(String parentLayerName) {
        this.parentLayerName = parentLayerName;
    }

    public void setRotate(Float rotate) {
        this.rotate = rotate;
    }

    /**
     * Accepts null, which replaces the 1.0 default. A later unboxing of a null scale throws
     * NullPointerException.
     */
    public void setScale(Float scale) {
        this.scale = scale;
    }

    public void setStickerIndex(Integer stickerIndex) {
        this.stickerIndex = stickerIndex;
    }

    public void setStickerVisible(boolean stickerVisible) {
        this.isStickerVisible = stickerVisible;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public void setX(Float x) {
        this.x = x;
    }

    public void setY(Float y) {
        this.y = y;
    }

    @Override
    public String toString() {
        // String fields are quoted and the others printed bare. A null String therefore prints as
        // 'null' inside quotes.
        return "StickerJson{stickerIndex=" + this.stickerIndex + ", layerName='" + this.layerName + '\'' + ", parentIndex=" + this.parentIndex + ", parentLayerName='" + this.parentLayerName + '\'' + ", assetId='" + this.assetId + '\'' + ", originalImageName='" + this.originalImageName + '\'' + ", height=" + this.height + ", width=" + this.width + ", scale=" + this.scale + ", x=" + this.x + ", y=" + this.y + ", isadded=" + this.isadded + ", layerType=" + this.layerType + ", isStickerVisible=" + this.isStickerVisible + ", opacity=" + this.opacity + '}';
    }

}
