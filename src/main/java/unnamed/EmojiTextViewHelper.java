/*
 * Connects a TextView to emoji-compatibility handling. The constructor wraps the view in a
 * MultiHandler. The enable, disable and filter methods cast that handler's value to
 * CoroutineLauncher and forward to it. loadFromAttributes reads the emojiCompatEnabled style
 * attribute and applies it through setEmojiEnabled, so it should run once the view's attributes
 * are known.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public final class EmojiTextViewHelper {
    public final TextView textView;
    public final MultiHandler helper;

    public EmojiTextViewHelper(TextView textView) {
        super();
        this.textView = textView;
        helper = new MultiHandler(textView);
    }

    public final void loadFromAttributes(final AttributeSet attributeSet, final int defStyleAttr) {
        final Context context = textView.getContext();

        final TypedArray typedArray = context.obtainStyledAttributes(attributeSet,
                Styleable.AppCompatTextView, defStyleAttr, 0);

        final boolean isEnabled;
        try {
            final int emojiCompatEnabledIndex = Styleable.AppCompatTextView_emojiCompatEnabled;
            // A missing attribute and the getBoolean default both resolve to true, so emoji
            // support is on unless the style explicitly sets it to false.
            if (typedArray.hasValue(emojiCompatEnabledIndex)) {
                isEnabled = typedArray.getBoolean(emojiCompatEnabledIndex, true);
            } else {
                isEnabled = true;
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading the attribute
            // throws.
            typedArray.recycle();
        }

        setEmojiEnabled(isEnabled);
    }

    public final boolean isEnabled() {
        return (((CoroutineLauncher) helper.value).isEnabled());
    }

    public final void setEnabled(final boolean enabled) {
        ((CoroutineLauncher) helper.value).setEnabled(enabled);
    }

    public final void setEmojiEnabled(final boolean enabled) {
        ((CoroutineLauncher) helper.value).setEmojiEnabled(enabled);
    }

    /**
     * Hands the current filters to the handler and returns its result; callers must install the
     * returned array rather than the one they passed.
     */
    public final InputFilter[] applyFilters(InputFilter[] filters) {
        return ((CoroutineLauncher) helper.value).getFilters(filters);
    }

}
