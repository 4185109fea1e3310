package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of the premium sheet's picture grid (kind 2): while the grid is being scrolled
 * the sheet's scroll view keeps out of the gesture; it takes touches again once the grid is idle.
 */
public final class ListScrollListener extends RecyclerView.OnScrollListener {
    public final PremiumBottomSheet sheet;
    public final int kind;

    public ListScrollListener(PremiumBottomSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (sheet.scrollView != null) {
            sheet.scrollView.requestDisallowInterceptTouchEvent(newState != RecyclerView.SCROLL_STATE_IDLE);
        }
    }
}
