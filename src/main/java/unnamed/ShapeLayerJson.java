/*
 * Stores one shape layer's position, look and state for JSON and Java serialization: Gson reads
 * and writes each @Expose field under its SerializedName key, and the getters and setters pass
 * values through unchanged. Defaults come from field initializers and the constructor, giving
 * scale 1, x and y 0, empty color, type SHAPE, visible true, opacity 100 and rotation 0. Gson uses
 * the no-argument constructor, so keys missing from the JSON keep these defaults.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShapeLayerJson implements Serializable {

    @SerializedName("scale")
    @Expose
    private Float scale;
    @SerializedName("x")
    @Expose
    private Float x = 0f;
    @SerializedName("y")
    @Expose
    private Float y = 0f;
    @SerializedName("parent_layer_name")
    @Expose
    private String parentLayerName;
    /**
     * Unlike the snake_case keys around it, this key is spelled parentIndex, so the JSON must use
     * that exact form.
     */
    @SerializedName("parentIndex")
    @Expose
    private Integer parentIndex;

    @SerializedName("layer_name")
    @Expose
    private String layerName;

    @SerializedName("color")
    @Expose
    private String color="";
    @SerializedName("shape_index")
    @Expose
    private Integer shape_index;
    /**
     * Primitive boolean, so a missing isadded key leaves false.
     */
    @SerializedName("isadded")
    @Expose
    private boolean isadded;

    @SerializedName("layer_type")
    @Expose
    private LayerType layerType = LayerType.SHAPE;

    @SerializedName("is_sticker_visible")
    @Expose
    private boolean isStickerVisible = true;

    /**
     * Defaults to 100 when absent; setOpacity stores any value, with no range check.
     */
    @SerializedName("opacity")
    @Expose
    private Integer opacity = 100;
    /**
     * Java name rotate, JSON key shape_rotation.
     */
    @SerializedName("shape_rotation")
    @Expose
    private Float rotate = 0f;


    /**
     * Sets scale to 1 here rather than in the declaration; since Gson calls this constructor, JSON
     * without scale still yields 1.
     */
    public ShapeLayerJson() {
        this.scale = 1f;
    }

    public String getColor() {
        return color;
    }

    public String getLayerName() {
        return layerName;
    }

    public LayerType getLayerType() {
        return layerType;
    }

    public Integer getOpacity() {
        return opacity;
    }

    public Integer getParentIndex() {
        return parentIndex;
    }

    public String getParentLayerName() {
        return parentLayerName;
    }

    public Float getRotate() {
        return rotate;
    }

    public Float getScale() {
        return scale;
    }



    public Integer getShape_index() {
        return shape_index;
    }



    public Float getX() {
        return x;
    }

    public Float getY() {
        return y;
    }


    public boolean isIsadded() {
        return isadded;
    }

    public boolean isStickerVisible() {
        return isStickerVisible;
    }

    public void setColor(String color) {
        this.color = color;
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

    public void setParentIndex(Integer parentIndex) {
        this.parentIndex = parentIndex;
    }

    public void setParentLayerName(String parentLayerName) {
        this.parentLayerName = parentLayerName;
    }

    public void setRotate(Float rotate) {
        this.rotate = rotate;
    }

    public void setScale(Float scale) {
        this.scale = scale;
    }

    public void setShape_index(Integer shape_index) {
        this.shape_index = shape_index;
    }

    public void setStickerVisible(boolean stickerVisible) {
        isStickerVisible = stickerVisible;
    }

    public void setX(Float x) {
        this.x = x;
    }

    public void setY(Float y) {
        this.y = y;
    }

    @Override
    public String toString() {
        // Builds a one-line summary of all fields but rotate, labeled ShapeJson.
        return "ShapeJson{" +
                "shape_index=" + shape_index +
                ", color='" + color + '\'' +
                ", layerName='" + layerName + '\'' +
                ", parentIndex=" + parentIndex +
                ", parentLayerName='" + parentLayerName + '\'' +
                ", scale=" + scale +
                ", x=" + x +
                ", y=" + y +
                ", isadded=" + isadded +
                ", layerType=" + layerType +
                ", isStickerVisible=" + isStickerVisible +
                ", opacity=" + opacity +
                '}';
    }
}
