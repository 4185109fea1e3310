package unnamed;

/**
 * Taps of the search screens: a tag of the list, a delete of a recent keyword (long press) and a
 * picked suggestion word.
 */
public interface SearchListener {

    void onTagItemClick(int position, String key);

    void onDeleteRecentKeyword(String keyword);

    void onSuggestionClick(String key);
}
