package unnamed;

/**
 * Tap on a search tag of a tag list: its position and name.
 */
public interface TagClickListener {

    void onTagItemClick(int position, String tag);
}
