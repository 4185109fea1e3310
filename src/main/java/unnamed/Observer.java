package unnamed;

/**
 * The background work an AsyncTaskRunner runs off the UI thread (saving the editor's draft).
 */
public interface Observer {
    default void saveDraft() {
    }
}
