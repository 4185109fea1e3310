/*
 * Names the three gradient kinds: linear, radial and sweep.
 */
package unnamed;

public enum GradientType {
    LINEAR,
    RADIAL,
    SWEEP;

    GradientType(){
    }
}
