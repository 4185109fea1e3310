/*
 * Maps each AudioFormat constant's ordinal to a fixed case number, M4A 1 through MP3 6, and fills
 * the table once, when the class initializes.
 */
package unnamed;

public abstract class AudioFormatSwitchMap{

    public static final int[] $SwitchMap$unnamed$AudioFormat;

    static {
        // Sized to the enum, so any constant not assigned below keeps 0.
        $SwitchMap$unnamed$AudioFormat = new int[AudioFormat.values().length];

        // Each write is guarded: a NoSuchFieldError leaves that slot at 0 rather than failing
        // initialization.
        try {
            $SwitchMap$unnamed$AudioFormat[AudioFormat.M4A.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$unnamed$AudioFormat[AudioFormat.AAC.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$unnamed$AudioFormat[AudioFormat.AMR.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$unnamed$AudioFormat[AudioFormat.OGG.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$unnamed$AudioFormat[AudioFormat.WAV.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$unnamed$AudioFormat[AudioFormat.MP3.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }

    }

}
