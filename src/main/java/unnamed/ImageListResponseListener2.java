/*
 * Handles an image list response for a BackgroundListFragment. It hides the progress indicator,
 * then works only while the fragment's activity is alive and the fragment is added. It marks each
 * returned image free or not and appends those whose image id is not already in the fragment's
 * items. It notifies the adapter of the appended range, plays a bottom-up grid animation, and then
 * updates the list and empty views.
 */
package unnamed;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import com.android.volley.Response;
import com.calnodor.animation.video.maker.R;

import java.util.ArrayList;

public final class ImageListResponseListener2 implements Response.Listener {
    public final BackgroundListFragment fragment;

    public ImageListResponseListener2(final BackgroundListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(final Object o) {
        final ImageResponse imageResponse = (ImageResponse) o;
        if (imageResponse.getResponse() != null && imageResponse.getResponse().getImageList() != null) {
            imageResponse.getResponse().getImageList().size();
        }
        final BackgroundListFragment backgroundListFragment = this.fragment;
        // The indicator is hidden before the attachment check, so it also hides for a detached
        // fragment.
        backgroundListFragment.progressIndicator.setVisibility(View.GONE);
        if (AppUtils.isContextAlive(backgroundListFragment.activity) && backgroundListFragment.isAdded()) {
            final ArrayList totalList = backgroundListFragment.items;
            if (imageResponse.getResponse() != null && imageResponse.getResponse().getImageList() != null && imageResponse.getResponse().getImageList().size() > 0) {
                final ArrayList<ImageItem> items = imageResponse.getResponse().getImageList();
                // Takes a snapshot of the current items, so ids are compared only with items
                // present before this response.
                final ArrayList<ImageItem> list = new ArrayList<>();
                list.addAll(totalList);
                // New items go on the end, so the inserted range starts at the old size. For
                // example, 10 existing items plus 4 returned items, one of them a duplicate, gives
                // notifyItemRangeInserted(10, 3).
                final int start_position = totalList.size();

                int inserted_item = 0;
                for (ImageItem item : items) {
                    // Every returned item gets its free flag, including duplicates that are then
                    // skipped.
                    item.setIsFree(BackgroundListFragment.isFreeItem(String.valueOf(item.getImgId())) ? 1 : 0);
                    int item_count = item.getImgId();
                    boolean isExist = false;
                    for (ImageItem item_2 : list) {
                        if (item_2 == null || item_2.getImgId() != item_count) continue;
                        isExist = true;
                    }

                    if (!isExist ) {
                        totalList.add(item);
                        inserted_item += 1;
                    }
                }

                // The animation and notification run only when at least one item was appended.
                if (inserted_item > 0) {
                    final BackgroundAdapter adapter;
                    (adapter = backgroundListFragment.adapter).notifyItemRangeInserted(start_position, inserted_item);
                    final LayoutAnimationController layoutAnimation = AnimationUtils.loadLayoutAnimation(backgroundListFragment.recyclerView.getContext(), R.anim.grid_layout_animation_from_bottom);
                    backgroundListFragment.recyclerView.setLayoutAnimation(layoutAnimation);
                    backgroundListFragment.recyclerView.scheduleLayoutAnimation();
                }
            }

            // A non-empty list updates list visibility and then the empty view. An empty list
            // updates only the empty view.
            if (totalList.size() > 0) {
                BackgroundListFragment.updateListVisibility(backgroundListFragment);
                BackgroundListFragment.updateEmptyView(backgroundListFragment);
            } else if (totalList.size() == 0) {
                BackgroundListFragment.updateEmptyView(backgroundListFragment);
            }
        }
    }
}
