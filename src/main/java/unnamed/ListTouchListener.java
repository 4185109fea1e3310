package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Touch listener of the premium sheet's picture grid (kind 1): while a finger is on the grid, its
 * parents (the sheet's scroll view) do not take the gesture, so the grid scrolls sideways.
 */
public final class ListTouchListener implements RecyclerView.OnItemTouchListener {
    public final PremiumBottomSheet sheet;
    public final int kind;

    public ListTouchListener(PremiumBottomSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            rv.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
