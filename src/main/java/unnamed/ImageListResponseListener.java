/*
 * Handles a Volley response that lists images for a sticker list fragment. It first hides the
 * fragment's progress text. Work continues only if the fragment's activity is alive and the
 * fragment is added. In that case it appends each image whose id is not already shown, setting its
 * free flag from its purchase status. It then notifies the adapter of the inserted range, replays
 * a layout animation and refreshes the error and empty views.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import com.android.volley.Response;
import com.calnodor.animation.video.maker.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class ImageListResponseListener implements Response.Listener {
    public final StickerListFragment fragment;

    public ImageListResponseListener(StickerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object obj) {
        ImageResponse imageResponse = (ImageResponse) obj;
        if (imageResponse.getResponse() != null && imageResponse.getResponse().getImageList() != null) {
            imageResponse.getResponse().getImageList().size();
        }
        StickerListFragment stickerListFragment = this.fragment;
        // The progress text is hidden before the alive and added checks, so it
        // disappears even when the result is dropped.
        stickerListFragment.progressIndicatorText.setVisibility(View.GONE);
        Activity activity = stickerListFragment.activity;
        if (AppUtils.isContextAlive(activity)) {
            if (stickerListFragment.isAdded()) {
                int i = 0;
                ArrayList arrayList = stickerListFragment.items;
                if (imageResponse.getResponse() != null) {
                    if (imageResponse.getResponse().getImageList() != null) {
                        if (imageResponse.getResponse().getImageList().size() > 0) {
                            ArrayList<ImageItem> imageList = imageResponse.getResponse().getImageList();
                            // A copy of the items taken before the loop. An incoming image is
                            // skipped when any copied item has the same id; null entries in the
                            // copy are ignored.
                            ArrayList arrayList2 = new ArrayList();
                            arrayList2.addAll(arrayList);
                            arrayList.size();
                            for (ImageItem next : imageList) {
                                // The free flag is 1 when the sticker id, as a string, is
                                // purchased, and 0 otherwise. It is set before the duplicate
                                // check, so skipped images are marked as well.
                                next.setIsFree(StickerListFragment.isStickerPurchased(String.valueOf(next.getImgId())) ? 1 : 0);
                                int intValue = next.getImgId().intValue();
                                boolean z = false;
                                Iterator it = arrayList2.iterator();
                                while (it.hasNext()) {
                                    ImageItem imageItem = (ImageItem) it.next();
                                    if (imageItem != null && imageItem.getImgId().intValue() == intValue) {
                                        z = true;
                                    }
                                }
                                // Only images with no id match are appended, and i counts them for
                                // the adapter notification.
                                if (!z) {
                                    arrayList.add(next);
                                    i++;
                                }
                            }
                            if (i > 0) {
                                CardStickerAdapter imageAdapter = stickerListFragment.adapter;
                                // The range assumes the adapter's list holds the new images at its
                                // end. With 14 items after 4 were added, 14 - 4 = 10, so positions
                                // 10 to 13 are reported as inserted.
                                imageAdapter.notifyItemRangeInserted(imageAdapter.items.size() - i, i);
                                View recyclerView = stickerListFragment.recyclerView;
                                // The animation is scheduled only when images were added and the
                                // recycler view exists, so an all-duplicate response causes no
                                // animation.
                                if (recyclerView != null) {
                                    LayoutAnimationController loadLayoutAnimation = AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), R.anim.layout_animation_from_bottom);
                                    stickerListFragment.recyclerView.setLayoutAnimation(loadLayoutAnimation);
                                    stickerListFragment.recyclerView.scheduleLayoutAnimation();
                                }
                            }
                        }
                    }
                }
                // With items present, both the error and the empty visibility are refreshed. With
                // none, only the empty visibility is. This runs even when the response held no
                // images.
                if (arrayList.size() > 0) {
                    StickerListFragment.updateErrorVisibility(stickerListFragment);
                    StickerListFragment.updateEmptyVisibility(stickerListFragment);
                } else if (arrayList.size() == 0) {
                    StickerListFragment.updateEmptyVisibility(stickerListFragment);
                }
            }
        }
    }
}
