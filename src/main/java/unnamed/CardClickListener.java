/*
 * Handles a tap on an app card. A card with a non-empty URL opens it when the adapter's context is
 * still alive, then records an ad click; a card without a URL does nothing.
 */
package unnamed;

import android.view.View;

public final class CardClickListener implements View.OnClickListener {
    public final int kind;
    public final MoreAppsAdapter owner;
    public final AppItem item;
    public final int position;

    /**
     * Kind comes last in the argument list but selects the branch in onClick.
     */
    public CardClickListener(MoreAppsAdapter moreAppsAdapter, AppItem appItem, int position, int kind) {
        this.kind = kind;
        this.owner = moreAppsAdapter;
        this.item = appItem;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppItem appItem;
        switch (this.kind) {
            case 0:
                appItem = this.item;
                // A null or empty URL skips both opening and tracking.
                if (appItem.getUrl() != null && appItem.getUrl().length() > 0) {
                    MoreAppsAdapter adapter = this.owner;
                    if (AppUtils.isContextAlive(adapter.context)) {
                        ActivityValidator.openUrl(adapter.context, appItem.getUrl());
                    }
                    // Tracking runs even when the context is gone. The ad id comes from the
                    // adapter's list at the position captured at construction, not from the stored
                    // item.
                    InHouseAdManager.getInstance().trackAdClick(((AppItem) adapter.items.get(position)).getAdsId(), 1, false);
                    return;
                }
                return;
            default:
                appItem = this.item;
                if (appItem.getUrl() != null && appItem.getUrl().length() > 0) {
                    MoreAppsAdapter adapter = this.owner;
                    if (AppUtils.isContextAlive(adapter.context)) {
                        ActivityValidator.openUrl(adapter.context, appItem.getUrl());
                    }
                    InHouseAdManager.getInstance().trackAdClick(((AppItem) adapter.items.get(position)).getAdsId(), 1, false);
                    return;
                }
                return;
        }
    }
}
