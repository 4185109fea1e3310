/*
 * Builds the rating dialog from the values a RatingDialogBuilder collected, with this one object
 * listening to the star bar and all four buttons. The chosen rating is kept in selectedValue so a
 * later submit can send it. The two layouts are held as fields because a low rating swaps their
 * visibility after onCreate. The never and submit paths write the feedback flag through
 * markFeedbackGiven before dismissing.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.calnodor.animation.video.maker.R;

/**
 * The "rate us" dialog: icon, title, a five-star bar and "not now" / "never" buttons. Picking a
 * rating tells the rating listener; a rating at or above the threshold goes to the positive
 * listener, a lower one swaps the stars for a feedback form whose text goes to the submit
 * listener. "Never" also records that feedback was given, so the dialog is not offered again.
 */
public final class RatingDialog extends AppCompatDialog implements View.OnClickListener, RatingBar.OnRatingBarChangeListener {

    /** Told the rating the user picked. */
    public interface OnRatingChangedListener {
        void onRatingChanged(float rating);
    }

    public final Activity activity;
    public final RatingDialogBuilder builder;
    public float selectedValue;
    public View ratingLayout, feedbackLayout;
    public EditText feedbackText;

    public RatingDialog(Activity activity, RatingDialogBuilder builder) {
        super(activity);
        this.activity = activity;
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before super.onCreate and setContentView
        // install the window content.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rating_ui2);
        // A null cancelable counts as true, so only an explicit false blocks the back key and
        // outside taps.
        setCancelable(builder.cancelable == null || builder.cancelable);

        ImageView icon = findViewById(R.id.dialogRatingIcon);
        TextView title = findViewById(R.id.dialogRatingTitle);
        RatingBar ratingBar = findViewById(R.id.dialogRatingBar);
        Button notNow = findViewById(R.id.dialogRatingNotNow);
        Button never = findViewById(R.id.dialogRatingNever);
        TextView feedbackTitle = findViewById(R.id.dialogRatingFeedbackTitle);
        Button submit = findViewById(R.id.dialogRatingSubmit);
        Button cancel = findViewById(R.id.dialogRatingCancel);
        ratingLayout = findViewById(R.id.dialogRatingLayout);
        feedbackLayout = findViewById(R.id.dialogRatingFeedbackLayout);
        feedbackText = findViewById(R.id.dialogRatingFeedbackText);

        if (builder.icon != null) {
            icon.setImageDrawable(builder.icon);
        }
        title.setText(builder.title);
        // Colour fields hold colour resource ids; 0 means unset and keeps the layout's own colour.
        if (builder.titleColor != 0) {
            title.setTextColor(ContextCompat.getColor(activity, builder.titleColor));
        }
        notNow.setText(builder.notNowButtonText);
        never.setText(builder.neverButtonText);
        // The positive colour goes to the text of not now and submit, and the negative one to the
        // text of never and cancel.
        if (builder.positiveButtonBackgroundColor != 0) {
            notNow.setTextColor(ContextCompat.getColor(activity, builder.positiveButtonBackgroundColor));
            submit.setTextColor(ContextCompat.getColor(activity, builder.positiveButtonBackgroundColor));
        }
        if (builder.negativeButtonBackgroundColor != 0) {
            never.setTextColor(ContextCompat.getColor(activity, builder.negativeButtonBackgroundColor));
            cancel.setTextColor(ContextCompat.getColor(activity, builder.negativeButtonBackgroundColor));
        }
        if (builder.negativeButtonTextColor != 0) {
            feedbackTitle.setTextColor(ContextCompat.getColor(activity, builder.negativeButtonTextColor));
        }
        feedbackTitle.setText(builder.feedbackTitle);
        feedbackText.setHint(builder.hint);
        if (builder.feedbackEditTextBackgroundColor != 0) {
            feedbackText.setBackgroundColor(ContextCompat.getColor(activity, builder.feedbackEditTextBackgroundColor));
        }
        submit.setText(builder.submitButtonText);
        cancel.setText(builder.cancelButtonText);

        ratingBar.setOnRatingBarChangeListener(this);
        notNow.setOnClickListener(this);
        never.setOnClickListener(this);
        submit.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Ratings set from code are ignored; only a user touch moves the flow on.
        if (!fromUser) {
            return;
        }
        selectedValue = rating;
        if (builder.neverClickListener != null) {
            builder.neverClickListener.onRatingChanged(rating);
        }
        // With the default threshold of 4, picking 3.5 stars opens the feedback form, while
        // picking 4 goes to the positive path.
        if (rating >= builder.threshold) {
            // A positive listener takes over completely: the dialog stays open unless that
            // listener dismisses it. Without one, the store link opens and the dialog closes.
            if (builder.positiveClickListener != null) {
                builder.positiveClickListener.onRateClicked(this);
            } else {
                AppUtils.openCustomTab(activity, builder.storeLink);
                dismiss();
            }
        } else {
            // The feedback form replaces the stars in place, and the dialog stays open for the
            // text.
            ratingLayout.setVisibility(View.GONE);
            feedbackLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialogRatingNotNow) {
            if (builder.notNowClickListener != null) {
                builder.notNowClickListener.onRateClicked(this);
            } else {
                dismiss();
            }
        } else if (id == R.id.dialogRatingNever) {
            markFeedbackGiven();
            dismiss();
        } else if (id == R.id.dialogRatingSubmit) {
            // Passes the value of the last user rating, so submit writes selectedValue back with
            // the same value.
            submit(selectedValue);
        } else {
            // Cancel, and any other view routed here, just closes the dialog without recording
            // feedback.
            dismiss();
        }
    }

    /**
     * Sends the feedback form's text with the given rating. An empty text shakes nothing loose:
     * the form stays open with its hint.
     */
    public final void submit(float rating) {
        selectedValue = rating;
        // Text made only of whitespace trims to empty and is treated like no text.
        String text = feedbackText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            feedbackText.setError(builder.hint);
            return;
        }
        // Feedback counts as given even when no submit listener is set.
        if (builder.submitClickListener != null) {
            builder.submitClickListener.sendFeedback(text);
        }
        markFeedbackGiven();
        dismiss();
    }

    public static void markFeedbackGiven() {
        // The flag is written through the shared session editor with apply, so it is saved
        // asynchronously.
        SessionManager sessionManager = SessionManager.getInstance();
        ((android.content.SharedPreferences.Editor) sessionManager.editor).putBoolean("is_feedback_given", true);
        ((android.content.SharedPreferences.Editor) sessionManager.editor).apply();
    }
}
