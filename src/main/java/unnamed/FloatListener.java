/*
 * Single-method callback that receives one float value when notified.
 */
package unnamed;

public interface FloatListener {
    void onChanged(float value);


}
