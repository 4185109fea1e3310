package unnamed;

/**
 * Taps on the recent search tags: a tag to search again, and a long press to delete it.
 */
public interface SearchHistoryListener {

    void onHistoryTagClick(int position, String tag);

    void onDeleteRecentKeyword(String tag);
}
