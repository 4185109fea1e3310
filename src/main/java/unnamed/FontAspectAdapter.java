/*
 * Binds FontCatalog entries to square thumbnail cards in a RecyclerView. Each bind sizes the card,
 * loads the entry's WebP thumbnail through ImageLoader2 when one exists, and toggles the loading
 * or preview views by FontManager's imageMode. It also sets the name and tooltip, chooses the free
 * or pro badge from freeMode and the item's isFree flag, and attaches a click action. Recycled
 * rows have their image cleared through the same loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrono.obfontpicker.ui.view.ObFontMaxHeightLinearLayout;
import com.talrono.obfontpicker.ui.view.ObFontMyCardView;

import java.util.ArrayList;

public final class FontAspectAdapter extends RecyclerView.Adapter {

    public final Activity activity;
    public OnFontItemClickListener itemClickListener;
    /**
     * Declared as ImageLoader but cast to ImageLoader2 on every use; the constructor only accepts
     * an ImageLoader2.
     */
    public final ImageLoader imageLoader;
    /**
     * Holds FontCatalog elements; every element is cast to that type on bind.
     */
    public final ArrayList items;
    /**
     * Taken from the FontManager singleton once, at construction.
     */
    public final FontPickerCallback config;
    public String selectedName = "";
    /**
     * Full screen width, used as the maximum height of each row's thumbnail layout.
     */
    public final int itemWidth;

    public FontAspectAdapter(Activity activityContext, ImageLoader2 imageLoaderInstance, ArrayList catalogItems, String selectedFontName) {
        new ArrayList<>();
        this.activity = activityContext;
        this.imageLoader = imageLoaderInstance;
        this.items = catalogItems;
        FontManager manager = FontManager.getInstance();
        this.config = manager.pickerCallback;
        this.selectedName = selectedFontName;
        int screenWidth = CoroutineScopeFactory.getScreenWidth(activityContext);
        this.itemWidth = screenWidth;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int resolvedPosition = position;
        FontViewHolder holder = (FontViewHolder) viewHolder;
        Object catalogItem = this.items.get(resolvedPosition);
        FontCatalog fontCatalog = (FontCatalog) catalogItem;
        // Width and activity are read through the holder's own adapter reference.
        FontAspectAdapter adapter = holder.adapter;
        int rowWidth = adapter.itemWidth;
        CoroutineFutures.trace();
        int imageSize = adapter.itemWidth;
        Activity activity = adapter.activity;
        ObFontMaxHeightLinearLayout maxHeightLayout = holder.maxHeightLayout;
        maxHeightLayout.getClass();
        // A failure while applying the height limit is printed and the bind continues.
        try {
            maxHeightLayout.maxHeight = imageSize;
            maxHeightLayout.activity = activity;
            maxHeightLayout.invalidate();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        ObFontMyCardView cardView = holder.cardView;
        cardView.getClass();
        // The card is fixed at 165 by 165 with ratio 1.0, so only the positive branch runs.
        float cardWidth = 165.0f;
        cardView.cardWidth = 165.0f;
        float cardHeight = 165.0f;
        cardView.cardHeight = 165.0f;
        double aspectRatio = 1.0f;
        boolean aspectRatioValid = aspectRatio > 0.0;
        if (aspectRatioValid) {
            // Layout is requested only when the ratio differs, so rebinding with the same ratio
            // causes no extra layout pass.
            boolean ratioChanged = cardView.aspectRatio != aspectRatio;
            if (ratioChanged) {
                cardView.aspectRatio = aspectRatio;
                cardView.requestLayout();
            }
        } else {
            try {
                throw new IllegalArgumentException("aspect ratio must be positive");
            } catch (IllegalArgumentException exception) {
                exception.printStackTrace();
            }
        }
        String imageUrl = null;
        // Only the WebP thumbnail is used; a null or empty value leaves imageUrl null and takes
        // the no-image branch.
        boolean hasWebPThumbnail = fontCatalog.getWebpThumbnailImg() != null && fontCatalog.getWebpThumbnailImg().length() > 0;
        if (hasWebPThumbnail) {
            imageUrl = fontCatalog.getWebpThumbnailImg();
        }
        CoroutineFutures.trace();
        if (imageUrl != null) {
            FontManager manager = FontManager.getInstance();
            boolean imageMode = manager.imageMode;
            // In image mode the loading view is shown; otherwise the preview container is made
            // visible for the image.
            if (imageMode) {
                if (holder.loadingView != null) {
                    holder.loadingView.setVisibility(View.VISIBLE);
                }
            } else {
                View previewContainer = holder.previewContainer;
                if (previewContainer != null) {
                    previewContainer.setVisibility(View.VISIBLE);
                }
            }
            ImageCallback imageCallback = new ImageCallback(holder, 10);
            ((ImageLoader2) this.imageLoader).loadImage(holder.imageView, imageUrl, imageCallback);
        } else {
            // Without a thumbnail, image mode still shows the loading view, while otherwise the
            // preview container is hidden.
            FontManager manager = FontManager.getInstance();
            boolean imageMode = manager.imageMode;
            if (imageMode) {
                View loadingView = holder.loadingView;
                if (loadingView != null) {
                    loadingView.setVisibility(View.VISIBLE);
                }
            } else {
                View previewContainer = holder.previewContainer;
                if (previewContainer != null) {
                    previewContainer.setVisibility(View.GONE);
                }
            }
        }
        // hasName is true when the name is null or empty. Text and tooltip are set in the other
        // case and cleared in this one.
        boolean hasName = fontCatalog.getName() == null || fontCatalog.getName().isEmpty();
        if (!hasName) {
            String fontName = fontCatalog.getName();
            holder.nameText.setText(fontName);
            int sdkInt = Build.VERSION.SDK_INT;
            // Tooltips are set only on API 26 and above, where View.setTooltipText exists.
            if (sdkInt >= 26) {
                View itemView = holder.itemView;
                itemView.setTooltipText(fontCatalog.getName());
            }
        } else {
            holder.nameText.setText("");
            // The tooltip is cleared because a recycled row may still carry the previous font's
            // name.
            if (Build.VERSION.SDK_INT >= 26) {
                holder.itemView.setTooltipText(null);
            }
        }
        FontManager manager = FontManager.getInstance();
        boolean freeMode = manager.freeMode;
        // In free mode the pro badge is always hidden and the free badge shows only when isFree
        // equals 1.
        if (freeMode) {
            holder.proBadge.setVisibility(View.GONE);
            boolean freeFont = fontCatalog.getIsFree() != null && fontCatalog.getIsFree() == 1;
            if (freeFont) {
                holder.freeBadge.setVisibility(View.VISIBLE);
            } else {
                holder.freeBadge.setVisibility(View.GONE);
            }
        } else {
            // Otherwise each row shows exactly one badge: free when isFree is 1, pro for any other
            // value, including null.
            boolean freeFont = fontCatalog.getIsFree() != null && fontCatalog.getIsFree() == 1;
            if (freeFont) {
                holder.freeBadge.setVisibility(View.VISIBLE);
                holder.proBadge.setVisibility(View.GONE);
            } else {
                holder.freeBadge.setVisibility(View.GONE);
                FontManager.getInstance().getClass();
                holder.proBadge.setVisibility(View.VISIBLE);
            }
        }
        View itemView = holder.itemView;
        // A new listener is attached on every bind with this adapter, action code 7, the catalog
        // entry and the holder, so a recycled row never keeps an older item's click.
        itemView.setOnClickListener(new SnackbarAction(this, 7, fontCatalog, holder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentView, int viewType) {
        int layoutResId = com.calnodor.animation.video.maker.R.layout.ob_font_view_aspect_ratio_font_img;
        Context context = parentView.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup root = parentView;
        // Inflated with the parent for layout parameters but not attached, since RecyclerView adds
        // the view itself.
        View view = inflater.inflate(layoutResId, root, false);
        FontViewHolder viewHolder = new FontViewHolder(this, view);
        return viewHolder;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        RecyclerView.ViewHolder recycledHolder = holder;
        // After the superclass hook, the row's ImageView is passed to ImageLoader2.clearImage
        // before the holder is reused.
        super.onViewRecycled(recycledHolder);
        FontViewHolder viewHolder = (FontViewHolder) recycledHolder;
        ImageView imageView = viewHolder.imageView;
        ((ImageLoader2) this.imageLoader).clearImage(imageView);
    }
}
