/*
 * onResponse casts the answer to ImageResponse, hides the spinner and drops the answer if the
 * fragment's activity is gone or the fragment is detached. It then appends images whose id is not
 * yet in fragment.items. After that it tells the adapter which range was added, replays the
 * bottom-up grid animation and settles the error and empty views.
 */
package unnamed;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.android.volley.Response;
import com.calnodor.animation.video.maker.R;

import java.util.ArrayList;

/**
 * Answer of the images-by-catalog request of BaseFragment2: the images not listed yet are
 * appended to the fragment's items, each marked free or not, and the grid and its error and empty
 * views are updated.
 */
public final class CatalogImagesListener implements Response.Listener {
    public final BaseFragment2 fragment;

    public CatalogImagesListener(BaseFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object o) {
        // Any other answer type makes this cast throw ClassCastException.
        ImageResponse imageResponse = (ImageResponse) o;
        BaseFragment2 fragment = this.fragment;
        // Done before the liveness check, so the spinner stops even when the answer is dropped.
        if (fragment.progressIndicator != null) {
            fragment.progressIndicator.setVisibility(View.GONE);
        }
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        ArrayList totalList = fragment.items;
        if (imageResponse != null && imageResponse.getResponse() != null
                && imageResponse.getResponse().getImageList() != null
                && imageResponse.getResponse().getImageList().size() > 0) {
            // Each new image is compared against a copy of the items listed before this answer.
            ArrayList<ImageItem> known = new ArrayList<>(totalList);
            int inserted = 0;
            for (ImageItem item : imageResponse.getResponse().getImageList()) {
                // Replaces whatever the server sent: 1 when BaseFragment2.isIdInList finds the
                // image id as a string, else 0.
                item.setIsFree(BaseFragment2.isIdInList(String.valueOf(item.getImgId())) ? 1 : 0);
                boolean exists = false;
                for (ImageItem listed : known) {
                    // A listed item with a null id matches nothing, and an incoming image with a
                    // null id never equals a listed one, so it is appended.
                    if (listed != null && listed.getImgId() != null && listed.getImgId().equals(item.getImgId())) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    totalList.add(item);
                    inserted++;
                }
            }
            if (inserted > 0 && fragment.adapter != null && fragment.recyclerView != null) {
                // The range counts back from adapter.items' size, so it fits only when
                // adapter.items ends with the appended images; e.g. 20 listed plus 5 inserted
                // gives size 25 and range start 20.
                fragment.adapter.notifyItemRangeInserted(fragment.adapter.items.size() - inserted, inserted);
                fragment.recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(
                        fragment.recyclerView.getContext(), R.anim.grid_layout_animation_from_bottom));
                fragment.recyclerView.scheduleLayoutAnimation();
            }
        }
        // With nothing listed the error view is left as it was; with items, BaseFragment2 updates
        // it.
        if (totalList.size() > 0) {
            BaseFragment2.updateErrorView(fragment);
        }
        BaseFragment2.updateEmptyView(fragment);
    }
}
