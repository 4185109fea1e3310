package unnamed;

/**
 * A step run once its inputs are ready: loading typefaces for a font list, or finishing a dialog.
 */
public interface Task2 {
    void applyTypefaces();

    void onDone();
}
