package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;

/**
 * Collects the look and the listeners of the "rate us" dialog, then builds it. Colour fields take
 * colour resource ids. A rating at or above the threshold goes to the positive listener (which
 * opens the store); a lower one opens the feedback form, whose text goes to the submit listener.
 */
public final class RatingDialogBuilder {
    public final Activity activity;
    public Drawable icon;
    public float iconRadius;
    public int threshold = 4;
    public String title;
    public int titleColor;
    public String notNowButtonText;
    public String neverButtonText;
    public int positiveButtonBackgroundColor;
    public int negativeButtonBackgroundColor;
    public int negativeButtonTextColor;
    public String feedbackTitle;
    public String hint;
    public String submitButtonText;
    public String cancelButtonText;
    public int feedbackEditTextBackgroundColor;
    public Boolean cancelable = Boolean.TRUE;
    public String storeLink;
    /** Called with a rating at or above the threshold. */
    public RateDialogListener positiveClickListener;
    /** Called when "not now" is pressed. */
    public RateDialogListener notNowClickListener;
    /** Told each rating the user picks. */
    public RatingDialog.OnRatingChangedListener neverClickListener;
    /** Receives the feedback text. */
    public Loader submitClickListener;

    public RatingDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public final RatingDialog build() {
        return new RatingDialog(activity, this);
    }
}
