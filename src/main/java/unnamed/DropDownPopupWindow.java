/*
 * PopupWindow subclass that passes its context, attributes and both style arguments to the
 * platform class. It overrides both showAsDropDown overloads and the anchored update only to call
 * the superclass, which makes those three methods final.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public final class DropDownPopupWindow extends PopupWindow {
    public DropDownPopupWindow(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    @Override
    public final void showAsDropDown(View view, int xOffset, int yOffset) {
        super.showAsDropDown(view, xOffset, yOffset);
    }

    @Override
    public final void update(View view, int xOffset, int yOffset, int width, int height) {
        super.update(view, xOffset, yOffset, width, height);
    }

    @Override
    public final void showAsDropDown(View view, int xOffset, int yOffset, int gravity) {
        super.showAsDropDown(view, xOffset, yOffset, gravity);
    }
}
