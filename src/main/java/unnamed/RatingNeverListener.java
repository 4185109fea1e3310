package unnamed;

/**
 * Keeps the rating picked in the rating dialog in a one-element array shared with the submit
 * listener, which sends it with the feedback.
 */
public final class RatingNeverListener implements RatingDialog.OnRatingChangedListener {
    public final float[] rating;
    public final int kind;

    public RatingNeverListener(float[] rating, int kind) {
        this.rating = rating;
        this.kind = kind;
    }

    @Override
    public final void onRatingChanged(float value) {
        rating[0] = value;
    }
}
