package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Settings of one tooltip popup shown beside an anchor view: text and its look, arrow, padding,
 * margin, gravity and dismiss behaviour. The caller fills the fields (from the Tooltip style and
 * its own values) and hands the builder to PopupPositioner, which shows the popup.
 */
public class TooltipBuilder {
    public Context context;
    public View anchorView;
    public CharSequence text;
    public float textSize;
    public ColorStateList textColor;
    public int textStyle;
    public int textAppearance;
    public Typeface typeface;
    public int lineSpacingExtra;
    public float lineSpacingMultiplier;
    public int gravity;
    public int padding;
    public float margin;
    public int maxWidth;
    public float offset;
    public boolean showArrow;
    public int arrowColor;
    public float arrowWidth;
    public float arrowHeight;
    public Drawable arrowDrawable;
    public int drawablePadding;
    public Drawable drawableLeft;
    public Drawable drawableTop;
    public Drawable drawableRight;
    public Drawable drawableBottom;
    public boolean dismissOnInsideTouch;
    public boolean dismissOnOutsideTouch;
    public PopupWindow.OnDismissListener dismissListener;
}
