/*
 * On click it first shows that screen's error progress bar when one exists, then starts the
 * matching reload on the owning fragment.
 */
package unnamed;

import android.view.View;

/**
 * Retry button handler for the search (case 0) and catalog (case 1)
 * error states.
 */
public final class ErrorRetryClickListener implements View.OnClickListener {

    public final int kind;
    public final FontSearchFragment owner;

    public ErrorRetryClickListener(FontSearchFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {

        switch (kind) {
            case 0:
                if (owner.errorProgressBar_search != null) {
                    owner.errorProgressBar_search.setVisibility(View.VISIBLE);
                }
                FontSearchFragment._access$700(owner);
                break;
            case 1:
            // Any kind other than 0 takes the catalog reload.
            default:
                if (owner.errorProgressBar_catalog != null) {
                    owner.errorProgressBar_catalog.setVisibility(View.VISIBLE);
                }
                owner.reloadCatalog();
                break;
        }
    }
}
