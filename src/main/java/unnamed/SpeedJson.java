/*
 * Gson-mapped, Serializable pair of float speed values read from "speed_fast_value" and
 * "speed_slow_value". Both start at 1.0. Gson creates the object through the implicit no-argument
 * constructor, which runs those initializers, so a missing key leaves 1.0. toString prints both
 * values.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SpeedJson implements Serializable {
    @SerializedName("speed_fast_value")
    @Expose
    private float speedFastValue = 1.0f;
    @SerializedName("speed_slow_value")
    @Expose
    private float speedSlowValue = 1.0f;

    public float getSpeedFastValue() {
        return this.speedFastValue;
    }

    public float getSpeedSlowValue() {
        return this.speedSlowValue;
    }

    public void setSpeedFastValue(float speedFastValue) {
        this.speedFastValue = speedFastValue;
    }

    public void setSpeedSlowValue(float speedSlowValue) {
        this.speedSlowValue = speedSlowValue;
    }

    @Override
    public String toString() {
        return "SpeedJson{speedFastValue=" + this.speedFastValue + ", speedSlowValue=" + this.speedSlowValue + '}';
    }
}
