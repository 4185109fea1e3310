/*
 * Binds a list of app adverts to banner rows: each row loads one image URL through a shared
 * ImageLoader and gets a click listener for its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnodor.animation.video.maker.R;

import java.util.ArrayList;

/**
 * Banner strip of in-house adverts: the feature graphic of each app (the GIF for content type 2);
 * a tap opens its store page (AdClickListener).
 */
public final class AdBannerAdapter extends RecyclerView.Adapter<AdBannerAdapter.BannerViewHolder> {

    public final Context context;
    public final ArrayList<AppItem> adList;
    public final ImageLoader imageLoader;

    public AdBannerAdapter(Context context, ArrayList<AppItem> adList) {
        this.context = context;
        this.adList = adList;
        this.imageLoader = new ImageLoader(context);
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ob_ads_card_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, int position) {
        AppItem item = adList.get(position);
        // getContentType can be null, so it is checked before comparing; only type 2 takes the
        // GIF, and any other or missing type uses the compressed image.
        String banner = item.getContentType() != null && item.getContentType() == 2
                ? item.getFeatureGraphicGif() : item.getFgCompressedImg();
        if (banner != null && !banner.isEmpty()) {
            imageLoader.loadImage(holder.banner, banner, null);
        } else {
            // Rows are recycled, so clearing the view in the loader and emptying the drawable
            // keeps a row with no banner from showing a previous advert's image.
            imageLoader.clear(holder.banner);
            holder.banner.setImageDrawable(null);
        }
        // The position is captured at bind time, so each rebind replaces the listener with one for
        // the row's current item.
        holder.itemView.setOnClickListener(new AdClickListener(this, position, 0));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return adList == null ? 0 : adList.size();
    }

    public static final class BannerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView banner;

        public BannerViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.imgAdBanner);
        }
    }
}
