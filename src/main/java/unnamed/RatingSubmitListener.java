package unnamed;

import android.app.Activity;

import com.calnodor.animation.video.maker.R;

/**
 * Sends the rating dialog's feedback text by e-mail, with the rating kept in the shared
 * one-element array.
 */
public final class RatingSubmitListener implements Loader {
    public final Activity activity;
    public final int kind;
    public final float[] rating;

    public RatingSubmitListener(Activity activity, int kind, float[] rating, boolean unused) {
        this.activity = activity;
        this.kind = kind;
        this.rating = rating;
    }

    public RatingSubmitListener(Activity activity, float[] rating) {
        this(activity, 0, rating, false);
    }

    @Override
    public final void sendFeedback(String message) {
        AppUtils.sendFeedbackEmail(activity, "FeedBack (" + activity.getString(R.string.app_name) + ")", message, rating[0]);
    }
}
