/*
 * Holds one color gradient preset as a Serializable bean that Gson maps to and from JSON. The keys
 * "colors", "gradientType" and "isFree" feed the three fields. The @Expose marks matter only when
 * Gson is built to require that annotation.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class ColorGradientPreset implements Serializable {

    /**
     * Stays null until set. The constructor, setter and getter pass the caller's array itself, so
     * changes to it show through every holder.
     */
    @SerializedName("colors")
    @Expose
    private int[] colorList = null;
    @SerializedName("gradientType")
    @Expose
    private Integer gradientType = 0;
    /**
     * Defaults to 1 and stays at that value unless the constructor or setter changes it.
     */
    @SerializedName("isFree")
    @Expose
    private int isFree=1;


    /**
     * Leaves the field defaults of null, 0 and 1 for Gson or other callers to fill.
     */
    public ColorGradientPreset(){}

    public ColorGradientPreset(int[] colorList, int gradientType, int isFree) {
        this.colorList = colorList;
        this.gradientType = gradientType;
        this.isFree = isFree;
    }

    public int[] getColorList() {
        return colorList;
    }

    public Integer getGradientType() {
        return gradientType;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setColorList(int[] colorList) {
        this.colorList = colorList;
    }

    public void setGradientType(Integer gradientType) {
        this.gradientType = gradientType;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    @Override
    public String toString() {
        return "ObColorPickerGradientPresets{" +
                "colors=" + Arrays.toString(colorList) +
                ", gradientType=" + gradientType +
                ", isFree=" + isFree +
                '}';
    }
}
