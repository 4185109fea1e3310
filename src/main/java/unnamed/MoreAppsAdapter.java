/*
 * Binds the in-house app adverts to cards of R.layout.ob_ads_card_app. Each item is cast to
 * AppItem and its name, description and logo fill the card's three views. The logo comes through
 * the ImageLoader built from the adapter's context. Each bind attaches a fresh CardClickListener,
 * so a recycled card always opens the app it now shows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnodor.animation.video.maker.R;

import java.util.ArrayList;

/**
 * The in-house adverts of the "more apps" screen (ObAdsMainActivity): logo, name and description
 * of each app; a tap opens its store page (CardClickListener).
 */
public final class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.AppViewHolder> {

    public final Context context;
    public final ArrayList items;
    public final ImageLoader imageLoader;

    public MoreAppsAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        this.imageLoader = new ImageLoader(context);
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ob_ads_card_app, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        // The list is untyped, so every element must be an AppItem or this cast throws.
        AppItem item = (AppItem) items.get(position);
        holder.name.setText(item.getName());
        holder.description.setText(item.getAppDescription());
        // Only a non-null, non-empty thumbnail URL is loaded. For example, both null and "" take
        // the else branch.
        if (item.getAppLogoThumbnailImg() != null && !item.getAppLogoThumbnailImg().isEmpty()) {
            imageLoader.loadImage(holder.logo, item.getAppLogoThumbnailImg(), null);
        } else {
            // A recycled card would otherwise keep the previous app's logo or get a stale load, so
            // any pending load is cleared and the image emptied.
            imageLoader.clear(holder.logo);
            holder.logo.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(new CardClickListener(this, item, position, 0));
    }

    @Override
    public int getItemCount() {
        // The list must not be null here; an empty list shows no cards.
        return items.size();
    }

    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        public final ImageView logo;
        public final TextView name;
        public final TextView description;

        public AppViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.imgAppLogo);
            name = itemView.findViewById(R.id.txtAppName);
            description = itemView.findViewById(R.id.txtAppDescription);
        }
    }
}
