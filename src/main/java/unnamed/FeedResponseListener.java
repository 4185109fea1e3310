/*
 * Handles a successful feed response for a FontPanelFragment. It stops the loading and refresh
 * indicators, then, if the panel's activity is valid and the fragment is added, rebuilds topItems
 * and moreItems from the response's item list. It then shows either the top items or the empty
 * view, requests extra items when that list is empty, and notifies both adapters.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;

import java.util.ArrayList;

public final class FeedResponseListener implements Response.Listener {

    public final FontPanelFragment fragment;

    public FeedResponseListener(FontPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object feed_object1) {
        FeedResponse response_model = (FeedResponse) feed_object1;
        FontPanelFragment panel = this.fragment;
        // The indicators are cleared before the activity check, so they stop even when the panel
        // is detached.
        View search_hint_view = panel.loadingView;
        if (search_hint_view != null) {
            search_hint_view.setVisibility(View.GONE);
        }
        SwipeRefreshLayout swipe_refresh_layout = panel.swipeRefreshLayout;
        if (swipe_refresh_layout != null) {
            swipe_refresh_layout.setRefreshing(false);
        }
        boolean activity_context_valid = ActivityValidator.isActivityValid(panel.activity);
        if (activity_context_valid && panel.isAdded()) {
            // Both lists are cleared first, so each response replaces the previous contents rather
            // than appending to them.
            panel.topItems.clear();
            panel.moreItems.clear();
            // A null response, data or item list, or an empty list, leaves both lists empty.
            if (response_model != null && response_model.getData() != null && response_model.getData().getItemList() != null && response_model.getData().getItemList().size() > 0) {
                for (int response_index = 0; response_index < response_model.getData().getItemList().size(); response_index++) {
                    // The first five items go to the top list, the rest to the second list
                    if (response_index < 5) {
                        // Example: ten items put indices 0 to 4 into topItems and 5 to 9 into
                        // moreItems.
                        AppItem app_item = (AppItem) response_model.getData().getItemList().get(response_index);
                        panel.topItems.add(app_item);
                    } else {
                        AppItem app_item = (AppItem) response_model.getData().getItemList().get(response_index);
                        panel.moreItems.add(app_item);
                    }
                }
            }
            // With no top items the inner test fails, so the empty view is shown and the error
            // view hidden.
            if (panel.topItems.size() == 0) {
                ArrayList popular_font_list = panel.topItems;
                if (popular_font_list != null && popular_font_list.size() != 0) {
                    panel.emptyView.setVisibility(View.GONE);
                    panel.errorView.setVisibility(View.GONE);
                    panel.loadingView.setVisibility(View.GONE);
                } else {
                    panel.emptyView.setVisibility(View.VISIBLE);
                    panel.errorView.setVisibility(View.GONE);
                }
            } else {
                FontPanelFragment.showTopItems(panel);
            }
            ArrayList trending_font_list = panel.extraItems;
            // Extra items are requested only when that list exists and is empty.
            if (trending_font_list != null && trending_font_list.size() == 0) {
                panel.loadExtraItems();
            }
            // Adapters are notified after both lists are rebuilt; a null adapter is skipped.
            RecyclerView.Adapter popular_fonts_adapter = panel.topItemsAdapter;
            if (popular_fonts_adapter != null) {
                popular_fonts_adapter.notifyDataSetChanged();
            }
            RecyclerView.Adapter trending_fonts_adapter = panel.moreItemsAdapter;
            if (trending_fonts_adapter != null) {
                trending_fonts_adapter.notifyDataSetChanged();
            }
        }
    }
}
