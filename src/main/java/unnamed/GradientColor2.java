/*
 * Gson maps this serializable gradient description to JSON through its exposed, renamed fields:
 * colors, gradient type, radius and angle. Each field has a plain getter and setter, and toString
 * prints every field, with the colors array expanded.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class GradientColor2 implements Serializable, Cloneable {

    @Expose @SerializedName("colors")
    private int[] colors;

    @Expose @SerializedName("gradientType")
    private int gradientType;

    @Expose @SerializedName("gradient_radius")
    private float gradientRadius;

    @Expose @SerializedName("gradient_angle")
    private int angle;

    /**
     * super.clone already copies every field and the assignments set the same values again; the
     * colors array stays shared with the original, so changing its elements changes both objects.
     */
    @NonNull @Override
    public GradientColor2 clone() throws CloneNotSupportedException {
        GradientColor2 cloned = (GradientColor2) super.clone();
        cloned.colors = colors;
        cloned.gradientRadius = gradientRadius;
        cloned.gradientType = gradientType;
        cloned.angle = angle;
        return cloned;
    }

    public int getAngle() {
        return angle;
    }

    public int[] getColors() {
        return colors;
    }

    public float getGradientRadius() {
        return gradientRadius;
    }

    public int getGradientType() {
        return gradientType;
    }

    public void setAngle(int i) {
        this.angle = i;
    }

    public void setColors(int[] i) {
        this.colors = i;
    }

    public void setGradientRadius(float f) {
        this.gradientRadius = f;
    }

    public void setGradientType(int i) {
        this.gradientType = i;
    }

    @NonNull @Override
    public String toString() {
        return "OBGradientColor{" +
                "colors=" + Arrays.toString(this.colors) +
                ", gradientType=" + this.gradientType +
                ", gradientRadius=" + this.gradientRadius +
                ", angle=" + this.angle +
                '}';
    }


}
