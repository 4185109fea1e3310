/*
 * Serializable Gson model of a gradient: colour strings, stop locations, start and end points,
 * type, radius, angle, orientation, free flag and id. The field initialisers act as defaults for
 * keys missing from the JSON, because Gson builds the object through the no-argument constructor.
 * clone gives a shallow copy.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class GradientColor implements Serializable, Cloneable {

    @Expose
    @SerializedName("colors")
    private String[] colorList;
    @Expose
    @SerializedName("gradientType")
    private Integer gradientType = 0;
    @Expose
    @SerializedName("isLinerHorizontal")
    private Integer isLinerHorizontal = 1;
    /**
     * Defaults to -1, as angle does, unless the JSON supplies a value. The points have no
     * initialiser and stay null.
     */
    @Expose
    @SerializedName("gradientRadius")
    private Float gradientRadius = -1f;
    @Expose
    @SerializedName("location")
    private int[] location;
    @Expose
    @SerializedName("startPointX")
    private Float startPointX;
    @Expose
    @SerializedName("startPointY")
    private Float startPointY;
    @Expose
    @SerializedName("endPointX")
    private Float endPointX;
    @Expose
    @SerializedName("endPointY")
    private Float endPointY;
    @Expose
    @SerializedName("angle")
    private Float angle = -1f;
    /**
     * Defaults to 1 and gradientId to 0 when the JSON omits them.
     */
    @Expose
    @SerializedName("isFree")
    private Integer isFree = 1;
    @Expose
    @SerializedName("gradientId")
    private Integer gradientId = 0;

    /**
     * Lets Gson use this constructor, so the initialised defaults survive deserialisation.
     */
    public GradientColor() {
    }

    @Override
    public String toString() {
        // Arrays are printed element by element through Arrays.toString; the other fields use
        // their default string form.
        return "OBGradientColor{" +
                "colorList=" + Arrays.toString(colorList) +
                ", gradientType=" + gradientType +
                ", isLinerHorizontal=" + isLinerHorizontal +
                ", gradientRadius=" + gradientRadius +
                ", location=" + Arrays.toString(location) +
                ", startPointX=" + startPointX +
                ", startPointY=" + startPointY +
                ", endPointX=" + endPointX +
                ", endPointY=" + endPointY +
                ", angle=" + angle +
                ", isFree=" + isFree +
                ", gradientId=" + gradientId +
                '}';
    }

    @Override
    public GradientColor clone() throws CloneNotSupportedException {
        // super.clone already copies every field shallowly, so the colorList and location arrays
        // are shared with the original, and changing an element through either object changes
        // both. CloneNotSupportedException cannot occur here because the class implements
        // Cloneable.
        GradientColor clone = (GradientColor) super.clone();
        clone.colorList = this.colorList;
        clone.gradientRadius = this.gradientRadius;
        clone.gradientType = this.gradientType;
        clone.angle = this.angle;
        clone.isLinerHorizontal = this.isLinerHorizontal;
        clone.isFree = this.isFree;
        return clone;
    }

    public Float getAngle() {
        return angle;
    }

    public void setAngle(Float angle) {
        this.angle = angle;
    }

    public String[] getColorList() {
        return colorList;
    }

    public void setColorList(String[] colorList) {
        this.colorList = colorList;
    }

    public Float getEndPointX() {
        return endPointX;
    }

    public void setEndPointX(Float endPointX) {
        this.endPointX = endPointX;
    }

    public Float getEndPointY() {
        return endPointY;
    }

    public void setEndPointY(Float endPointY) {
        this.endPointY = endPointY;
    }

    public Integer getGradientId() {
        return gradientId;
    }

    public void setGradientId(Integer gradientId) {
        this.gradientId = gradientId;
    }

    public Float getGradientRadius() {
        return gradientRadius;
    }

    public void setGradientRadius(Float gradientRadius) {
        this.gradientRadius = gradientRadius;
    }

    public Integer getGradientType() {
        return gradientType;
    }

    public void setGradientType(Integer gradientType) {
        this.gradientType = gradientType;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public Integer getIsLinerHorizontal() {
        return isLinerHorizontal;
    }

    public void setIsLinerHorizontal(Integer isLinerHorizontal) {
        this.isLinerHorizontal = isLinerHorizontal;
    }

    public int[] getLocation() {
        return location;
    }

    public void setLocation(int[] location) {
        this.location = location;
    }

    public Float getStartPointX() {
        return startPointX;
    }

    public void setStartPointX(Float startPointX) {
        this.startPointX = startPointX;
    }

    public Float getStartPointY() {
        return startPointY;
    }

    public void setStartPointY(Float startPointY) {
        this.startPointY = startPointY;
    }

    /**
     * Reads the same field as getIsLinerHorizontal, and setLinerHorizontal writes the field that
     * setIsLinerHorizontal writes.
     */
    public Integer isLinerHorizontal() {
        return isLinerHorizontal;
    }

    public void setLinerHorizontal(Integer linerHorizontal) {
        isLinerHorizontal = linerHorizontal;
    }
}
