/*
 * Pages a list of AppItem adverts, one full-size ImageView per position. instantiateItem builds
 * the view, loads the item's compressed feature image when imageLoader is set, wires a tap to
 * openAdvert and returns the view itself as the page key; destroyItem removes that same view.
 * cards, imageLoader and context are public fields that must be set before pages are built.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;

import com.calnodor.animation.video.maker.R;

import java.util.ArrayList;

/**
 * The home screen's advert carousel: one page per in-house advert (AppItem), showing its feature
 * graphic; a tap opens the advertised app's link and counts the click.
 */
public final class CardPagerAdapter extends PagerAdapter {
    /**
     * Raw list: every element must be an AppItem, or the cast in instantiateItem throws
     * ClassCastException.
     */
    public ArrayList cards = new ArrayList();
    public ImageLoader imageLoader;
    public Context context;
    public TypedHolder analyticsHelper;

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity is enough because instantiateItem returns the ImageView itself as the page's
        // key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        AppItem item = (AppItem) cards.get(position);
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // With no image path the page stays blank but still opens the advert on a tap.
        if (imageLoader != null && item.getFgCompressedImg() != null && !item.getFgCompressedImg().isEmpty()) {
            imageLoader.loadImage(view, item.getFgCompressedImg(), null);
        }
        view.setOnClickListener(v -> openAdvert(item));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** Opens the advert's link and counts the click; an advert without a link does nothing. */
    public void openAdvert(AppItem item) {
        // A URL of zero or one character counts as no link, and a null ads id also stops here,
        // since the click could not be counted.
        if (item.getAdsId() == null || item.getUrl() == null || item.getUrl().length() <= 1) {
            return;
        }
        try {
            ActivityValidator.openUrl(context, item.getUrl());
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.err_no_app_found, Toast.LENGTH_SHORT).show();
        }
        // Sits after the try, so the click is counted even when no app could open the link and the
        // toast showed.
        InHouseAdManager.getInstance().trackAdClick(item.getAdsId(), 7, true);
    }
}
