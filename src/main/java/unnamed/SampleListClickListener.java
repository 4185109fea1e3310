package unnamed;

import android.view.View;

/**
 * Clicks of a SampleImageListFragment. Kind 0 (the scroll-to-top button) scrolls the list back to
 * its first item; any other kind (the error view) shows its progress and loads the list again.
 */
public final class SampleListClickListener implements View.OnClickListener {
    public final SampleImageListFragment fragment;
    public final int kind;

    public SampleListClickListener(SampleImageListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SampleImageListFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                if (fragment.recyclerView != null) {
                    fragment.recyclerView.smoothScrollToPosition(0);
                }
                return;
            default:
                fragment.errorProgressBar.setVisibility(View.VISIBLE);
                fragment.reload();
        }
    }
}
