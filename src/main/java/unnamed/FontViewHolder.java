/*
 * Holds view references for font list rows in one of two shapes. The one-argument constructor
 * leaves the fields for the caller to fill. The adapter constructor looks up the aspect-ratio card
 * views by id once, so later binding reuses them without searching again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FontViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ImageView imageView;
    public ImageView badgeImage;
    public TextView titleText;
    public TextView subtitleText;
    public LinearLayout container;
    public RecyclerView recyclerView;

    /**
     * Leaves every view field null.
     */
    public FontViewHolder(View itemView) {
        super(itemView);
    }

    /** Font card row of FontAspectAdapter (layout ob_font_view_aspect_ratio_font_img). */
    public FontAspectAdapter adapter;
    public com.talrono.obfontpicker.ui.view.ObFontMaxHeightLinearLayout maxHeightLayout;
    public com.talrono.obfontpicker.ui.view.ObFontMyCardView cardView;
    public View previewContainer;
    public View loadingView;
    public ImageView proBadge;
    public ImageView freeBadge;
    public TextView nameText;

    /**
     * Fills only the card fields and imageView; titleText, subtitleText, badgeImage, container and
     * recyclerView stay null, and findViewById gives null for any id absent from itemView.
     */
    public FontViewHolder(FontAspectAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.maxHeightLayout = itemView.findViewById(com.calnodor.animation.video.maker.R.id.maxHeightLayout);
        this.cardView = itemView.findViewById(com.calnodor.animation.video.maker.R.id.cardView);
        this.previewContainer = itemView.findViewById(com.calnodor.animation.video.maker.R.id.previewContainer);
        this.imageView = itemView.findViewById(com.calnodor.animation.video.maker.R.id.imageView);
        this.loadingView = itemView.findViewById(com.calnodor.animation.video.maker.R.id.loadingView);
        this.proBadge = itemView.findViewById(com.calnodor.animation.video.maker.R.id.proBadge);
        this.freeBadge = itemView.findViewById(com.calnodor.animation.video.maker.R.id.freeBadge);
        this.nameText = itemView.findViewById(com.calnodor.animation.video.maker.R.id.nameText);
    }
}
