/*
 * A drop-down list popup for a CompatSpinner, anchored to it, modal and focusable. showAligned
 * sizes and places the list from the spinner's width, paddings and layout direction and from the
 * popup background. It then shows the list and selects the spinner's current item. On the first
 * show it also adds a global layout listener to the spinner and passes it to the dismiss listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.SpinnerAdapter;

public final class SpinnerPopupWindow extends DropdownListWindow implements SpinnerPopup {
    public ListAdapter adapter;
    public CharSequence prompt;
    public final CompatSpinner spinner;
    public final Rect paddingRect = new Rect();
    public int horizontalOffset;

    public SpinnerPopupWindow(CompatSpinner compatSpinner, Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i, 0);
        this.spinner = compatSpinner;
        this.anchorView = compatSpinner;
        this.modal = true;
        PopupWindow popupWindow = this.popup;
        popupWindow.setFocusable(true);
        this.itemClickListener = new SpinnerItemClickListener(this);
    }

    @Override // unnamed.SpinnerPopup
    public final CharSequence getPrompt() {
        return this.prompt;
    }

    @Override // unnamed.SpinnerPopup
    public final void setPrompt(CharSequence charSequence) {
        this.prompt = charSequence;
    }

    @Override // unnamed.SpinnerPopup
    public final void setHorizontalOffset(int i) {
        this.horizontalOffset = i;
    }

    @Override // unnamed.SpinnerPopup
    public final void showAligned(int i, int i2) {
        PopupWindow popupWindow = this.popup;
        // Read before show() so the end of the method knows whether this call opened the popup.
        boolean isShowing = popupWindow.isShowing();
        updatePopupLayout();
        // Mode 2 is PopupWindow's INPUT_METHOD_NOT_NEEDED, so the list does not need the keyboard.
        this.popup.setInputMethodMode(2);
        show();
        ListPopup listPopup = this.listView;
        listPopup.setChoiceMode(1);
        listPopup.setTextDirection(i);
        listPopup.setTextAlignment(i2);
        CompatSpinner compatSpinner = this.spinner;
        int selectedItemPosition = compatSpinner.getSelectedItemPosition();
        ListPopup currentList = this.listView;
        if (popupWindow.isShowing() && currentList != null) {
            currentList.setListSelectionHidden(false);
            currentList.setSelection(selectedItemPosition);
            if (currentList.getChoiceMode() != 0) {
                currentList.setItemChecked(selectedItemPosition, true);
            }
        }
        // A popup that was already open before this call gets no second layout listener.
        if (isShowing) {
            return;
        }
        ViewTreeObserver vto = compatSpinner.getViewTreeObserver();
        if (vto == null) {
            return;
        }
        GlobalLayoutCallback layoutCallback = new GlobalLayoutCallback(this, 1);
        vto.addOnGlobalLayoutListener(layoutCallback);
        PopupDismissListener dismissListener = new PopupDismissListener(this, layoutCallback);
        this.popup.setOnDismissListener(dismissListener);
    }

    @Override // unnamed.DropdownListWindow
    public final void setAdapter(ListAdapter listAdapter) {
        super.setAdapter(listAdapter);
        // Kept here because width measuring casts it to SpinnerAdapter when the drop-down width is
        // -2.
        this.adapter = listAdapter;
    }

    public final void updatePopupLayout() {
        PopupWindow popupWindow = this.popup;
        Drawable background = popupWindow.getBackground();
        CompatSpinner compatSpinner = this.spinner;
        int i2;
        if (background != null) {
            background.getPadding(compatSpinner.tempRect);
            boolean z = LayoutFlags.rtlSupported;
            // Direction 1 is View.LAYOUT_DIRECTION_RTL. The start offset cancels the background
            // padding on the leading side: right padding in RTL, minus left padding otherwise.
            if (compatSpinner.getLayoutDirection() == 1) {
                i2 = compatSpinner.tempRect.right;
            } else {
                i2 = -compatSpinner.tempRect.left;
            }
        } else {
            Rect rect = compatSpinner.tempRect;
            rect.right = 0;
            rect.left = 0;
            i2 = 0;
        }
        int paddingLeft = compatSpinner.getPaddingLeft();
        int paddingRight = compatSpinner.getPaddingRight();
        int width = compatSpinner.getWidth();
        int i3 = compatSpinner.dropDownWidth;
        // Width -2 sizes to the content, clamped to the screen width less the background padding
        // but never narrower than the spinner's inner width. For example, take width 300, paddings
        // 20 and 20, screen 400 and background padding 10 and 10: content 500 gives 380, and
        // content 100 gives 260.
        if (i3 == -2) {
            int contentWidth = compatSpinner.measureContentWidth((SpinnerAdapter) this.adapter, popupWindow.getBackground());
            int widthPixels = compatSpinner.getContext().getResources().getDisplayMetrics().widthPixels;
            Rect rect2 = compatSpinner.tempRect;
            int maxWidth = widthPixels - rect2.left - rect2.right;
            setContentWidth(Math.max(contentWidth > maxWidth ? maxWidth : contentWidth, width - paddingLeft - paddingRight));
        } else if (i3 == -1) {
            setContentWidth((width - paddingLeft) - paddingRight);
        } else {
            setContentWidth(i3);
        }
        boolean z2 = LayoutFlags.rtlSupported;
        // RTL aligns the popup's right edge with the spinner's inner right edge, moved by the
        // offset and the background padding. In LTR, left padding 20, offset 5 and background left
        // padding 10 give -10 + 25 = 15.
        if (compatSpinner.getLayoutDirection() == 1) {
            i2 = (((width - paddingRight) - this.dropDownWidth) - this.horizontalOffset) + i2;
        } else {
            i2 += paddingLeft + this.horizontalOffset;
        }
        dropDownHorizontalOffset = i2;
    }
}
