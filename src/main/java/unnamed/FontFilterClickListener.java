/*
 * Handles a tap on one option of the font sort popup. It reorders the fonts held by the owner's
 * view model and updates the visible sort label. It then dismisses the popup. Last, it saves the
 * choice as 0, 1 or 2 under "ob_font_search_filter" in the secondary preference store.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public final class FontFilterClickListener implements View.OnClickListener {
    // 0: default order, 1: sort A-Z, otherwise sort Z-A
    public final int kind;
    public final FontFilterOwner owner;
    /**
     * May be null; each branch checks it before dismissing.
     */
    public final PopupWindow popup;
    public FontFilterClickListener(FontFilterOwner fontFilterOwner, PopupWindow popupWindow,int kind) {
        this.kind = kind;
        this.owner = fontFilterOwner;
        this.popup = popupWindow;
    }
    @Override
    public final void onClick(View view) {
        switch (this.kind){
            case 0:{
                FontFilterOwner fontFilterOwner = this.owner;
                FontListViewModel viewModel = fontFilterOwner.viewModel;
                // Default order needs no clear-and-sort step, unlike the two sorted options.
                viewModel.showDefaultOrder();
                viewModel.setSortLabel(com.calnodor.animation.video.maker.R.string.txt_op_default);
                PopupWindow popupWindow = this.popup;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                PreferenceStore secondaryInstance = PreferenceStore.getSecondaryInstance();
                CoroutineFutures.trace();
                secondaryInstance.editor.putInt("ob_font_search_filter", 0);
                secondaryInstance.editor.apply();
                return;
            }
            case 1:{
                FontFilterOwner fontFilterOwner2 = this.owner;
                FontListViewModel viewModel2 = fontFilterOwner2.viewModel;
                // The displayed list is emptied before the sort action refills it. Any Throwable
                // from either step is printed and swallowed, so the label, popup and preference
                // updates still run.
                try {
                    viewModel2.displayedFonts.clear();
                    viewModel2.applySort(new AscendingSortAction(viewModel2));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                viewModel2.setSortLabel(com.calnodor.animation.video.maker.R.string.txt_op_sort_AZ);
                PopupWindow popupWindow2 = this.popup;
                if (popupWindow2 != null) {
                    popupWindow2.dismiss();
                }
                PreferenceStore secondaryInstance2 = PreferenceStore.getSecondaryInstance();
                CoroutineFutures.trace();
                secondaryInstance2.editor.putInt("ob_font_search_filter", 1);
                secondaryInstance2.editor.apply();
                return;
            }
            // Any kind other than 0 or 1 lands here. It sorts Z-A and stores 2, so the saved value
            // is always one of 0, 1 or 2.
            default:{
                FontFilterOwner fontFilterOwner3 = this.owner;
                FontListViewModel viewModel3 = fontFilterOwner3.viewModel;
                try {
                    viewModel3.displayedFonts.clear();
                    // The second argument 1 selects the descending action inside FontListAction.
                    viewModel3.applySort(new FontListAction(viewModel3, 1));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                viewModel3.setSortLabel(com.calnodor.animation.video.maker.R.string.txt_op_sort_ZA);
                PopupWindow popupWindow3 = this.popup;
                if (popupWindow3 != null) {
                    popupWindow3.dismiss();
                }
                PreferenceStore secondaryInstance3 = PreferenceStore.getSecondaryInstance();
                CoroutineFutures.trace();
                secondaryInstance3.editor.putInt("ob_font_search_filter", 2);
                secondaryInstance3.editor.apply();
                return;
            }
        }

    }
}
