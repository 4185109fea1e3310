package unnamed;

/** Editor callbacks of the colour and audio pickers: the user removed the design's audio. */
public interface ColorPickerListener {
    default void onAudioRemoveRequested() {
    }
}
