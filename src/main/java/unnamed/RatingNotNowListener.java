package unnamed;

/**
 * "Not now" in the rating dialog: closes it without recording anything, so it may be offered
 * again later.
 */
public final class RatingNotNowListener implements RateDialogListener {
    public final int kind;

    public RatingNotNowListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onRateClicked(RatingDialog dialog) {
        dialog.dismiss();
    }
}
