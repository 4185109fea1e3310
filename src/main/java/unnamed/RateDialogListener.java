package unnamed;

/**
 * A button of the rating dialog was acted on (a high rating, or "not now").
 */
public interface RateDialogListener {
    void onRateClicked(RatingDialog dialog);
}
