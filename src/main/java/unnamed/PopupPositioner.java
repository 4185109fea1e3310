package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A tooltip next to an anchor view: a text bubble, with an arrow pointing at the anchor, in a
 * popup window. The popup is shown at the anchor first; once its content is laid out it is moved
 * to the side the gravity names (PopupPositionListener mode 0), the arrow is centred on the anchor
 * (mode 1), and it follows the anchor when the tree scrolls. It goes away when the anchor leaves
 * the window, on a tap inside (if dismissible) or outside (if allowed).
 */
public final class PopupPositioner {
    public final Context context;
    public final View anchorView;
    public final int gravity;
    public final float margin;
    public final boolean dismissible;
    public final PopupWindow popupWindow;
    public final LinearLayout contentView;
    public ImageView arrowView;
    public final DismissListener dismissListener;

    public final PopupScrollListener scrollChangedListener;
    public final PopupPositionListener globalLayoutListener;
    public final PopupPositionListener arrowLayoutListener;
    public final View.OnAttachStateChangeListener attachStateChangeListener;

    public PopupPositioner(TooltipBuilder builder) {
        this.context = builder.context;
        this.anchorView = builder.anchorView;
        this.gravity = builder.gravity;
        this.margin = builder.margin;
        this.dismissible = builder.dismissOnInsideTouch;
        this.dismissListener = (DismissListener) builder.dismissListener;

        TextView textView = new TextView(context);
        textView.setText(builder.text);
        if (builder.textSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.textSize);
        }
        if (builder.textColor != null) {
            textView.setTextColor(builder.textColor);
        } else {
            textView.setTextColor(Color.WHITE);
        }
        if (builder.typeface != null) {
            textView.setTypeface(builder.typeface);
        }
        textView.setLineSpacing(builder.lineSpacingExtra, builder.lineSpacingMultiplier);
        if (builder.maxWidth > 0) {
            textView.setMaxWidth(builder.maxWidth);
        }
        int padding = Math.max(builder.padding, 0);
        textView.setPadding(padding, padding, padding, padding);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(builder.arrowColor);
        bubble.setCornerRadius(padding / 2f);
        textView.setBackground(bubble);

        contentView = new LinearLayout(context);
        contentView.setOrientation(Gravity.isVertical(gravity) ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        contentView.setGravity(Gravity.CENTER);
        int offset = (int) Math.max(builder.offset, 0);
        contentView.setPadding(offset, offset, offset, offset);
        if (builder.showArrow) {
            arrowView = new ImageView(context);
            arrowView.setImageDrawable(arrowDrawable(builder));
            LinearLayout.LayoutParams arrowParams = Gravity.isVertical(gravity)
                    ? new LinearLayout.LayoutParams((int) builder.arrowWidth, (int) builder.arrowHeight)
                    : new LinearLayout.LayoutParams((int) builder.arrowHeight, (int) builder.arrowWidth);
            arrowView.setLayoutParams(arrowParams);
        }
        // The arrow sits on the side facing the anchor: below the text for TOP, above it for
        // BOTTOM, and likewise for the horizontal sides.
        boolean arrowFirst = gravity == Gravity.BOTTOM || gravity == Gravity.END || gravity == Gravity.RIGHT;
        if (arrowView != null && arrowFirst) {
            contentView.addView(arrowView);
        }
        contentView.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (arrowView != null && !arrowFirst) {
            contentView.addView(arrowView);
        }
        contentView.setOnClickListener(new DispatchingClickListener(this, 12));

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setClippingEnabled(false);
        popupWindow.setOutsideTouchable(builder.dismissOnOutsideTouch);
        popupWindow.setFocusable(builder.dismissOnOutsideTouch);
        popupWindow.setOnDismissListener(new DismissListener(this, 2));

        scrollChangedListener = new PopupScrollListener(this);
        globalLayoutListener = new PopupPositionListener(this, 0);
        arrowLayoutListener = new PopupPositionListener(this, 1);
        attachStateChangeListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                popupWindow.dismiss();
            }
        };
    }

    /**
     * A filled triangle in the bubble's colour, pointing from the bubble towards the anchor.
     */
    public final ShapeDrawable arrowDrawable(TooltipBuilder builder) {
        float w = 100f, h = 100f;
        Path path = new Path();
        if (gravity == Gravity.TOP) {
            path.moveTo(0, 0); path.lineTo(w, 0); path.lineTo(w / 2, h);
        } else if (gravity == Gravity.BOTTOM) {
            path.moveTo(0, h); path.lineTo(w, h); path.lineTo(w / 2, 0);
        } else if (gravity == Gravity.START || gravity == Gravity.LEFT) {
            path.moveTo(0, 0); path.lineTo(0, h); path.lineTo(w, h / 2);
        } else {
            path.moveTo(w, 0); path.lineTo(w, h); path.lineTo(0, h / 2);
        }
        path.close();
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, w, h));
        drawable.getPaint().setColor(builder.arrowColor);
        return drawable;
    }

    /**
     * Where the popup's top-left corner goes so that it sits beside the anchor on the gravity's
     * side, a margin away, centred on the anchor along the other axis.
     */
    public static PointF calculateLocation(PopupPositioner positioner) {
        PointF location = new PointF();
        RectF anchorRect = ErrorMessages.getRectOnScreen(positioner.anchorView);
        int width = positioner.contentView.getWidth();
        int height = positioner.contentView.getHeight();
        switch (positioner.gravity) {
            case Gravity.START:
            case Gravity.LEFT:
                location.x = anchorRect.left - width - positioner.margin;
                location.y = anchorRect.centerY() - height / 2f;
                break;
            case Gravity.END:
            case Gravity.RIGHT:
                location.x = anchorRect.right + positioner.margin;
                location.y = anchorRect.centerY() - height / 2f;
                break;
            case Gravity.TOP:
                location.x = anchorRect.centerX() - width / 2f;
                location.y = anchorRect.top - height - positioner.margin;
                break;
            default:
                location.x = anchorRect.centerX() - width / 2f;
                location.y = anchorRect.bottom + positioner.margin;
                break;
        }
        return location;
    }
}
