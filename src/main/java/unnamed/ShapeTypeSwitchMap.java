/*
 * Maps ShapeType ordinals to switch case numbers: STAR to 1, POLYGON to 2, and any other constant
 * to 0.
 */
package unnamed;

public abstract class ShapeTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$ShapeType = new int[ShapeType.values().length];

    static {
        // NoSuchFieldError is caught, so a missing constant leaves its slot at 0 instead of
        // failing class initialization.
        try {
            $SwitchMap$unnamed$ShapeType[ShapeType.STAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ShapeType[ShapeType.POLYGON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
