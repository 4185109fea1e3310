package unnamed;

/**
 * Callbacks that MultiTypeHandler and TypedHolder answer by kind: a held registry handed out on request,
 * feedback and in-house ad clicks, an activity result handed on, the editor dialog's negative button,
 * and a list screen's refresh/loading/error hooks. Each implementer overrides the ones its kinds serve.
 */
public interface CompatProvider {

    default Object apply() {
        return null;
    }

    default void onFeedbackSubmit(RatingDialog dialog) {
    }

    default void onAdClick(AppItem appItem) {
    }

    default void onAdClicked(AppItem appItem) {
    }

    default void dispatchResult(Object obj) {
    }

    default void showNegativeButton() {
    }

    default void onError(String str) {
    }

    default void refresh() {
    }

    default void setLoadingVisible(boolean z) {
    }

    default void postRunnable(int i) {
    }
}
