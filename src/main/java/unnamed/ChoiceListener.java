package unnamed;

/**
 * Told which entry of a choice list (a single-choice dialog, a list of names) was picked, with its
 * position and text.
 */
public interface ChoiceListener {
    void onItemClick(int position, String item);
}
