package unnamed;

/**
 * Hears the "rate us" dialog's positive answer (the store page is to be opened). Implementers that
 * have no part in the rating flow keep the empty default.
 */
public interface FeedbackListener {
    default void onFeedbackDialog(RatingDialog dialog) {
    }
}
