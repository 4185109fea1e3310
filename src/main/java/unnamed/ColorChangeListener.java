package unnamed;

/** Told when the user picks a colour in a colour list or colour picker. */
public interface ColorChangeListener {
    void onColorChanged(int color);
}
