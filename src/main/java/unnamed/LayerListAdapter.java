/*
 * Fills a RecyclerView of editor layers, one row per LayerItem in layers. Each row looks up the
 * item's layer name in the text, sticker or shape list chosen by its type ordinal. It then shows
 * the matching label or image, loads a font or image, and tints the layer icon. Click handlers for
 * the row and its visibility icon are attached on every bind and capture the current holder and
 * layer.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calnodor.animation.video.maker.R;

import java.util.HashMap;
import java.util.List;

/**
 * Binds layer rows by matching each LayerItem name against the text, sticker and shape lists.
 */
public final class LayerListAdapter extends RecyclerView.Adapter {
    public List<TextJson> textLayers;
    public List<StickerJson> stickerLayers;
    public List<ShapeLayerJson> shapeLayers;
    public ImageLoader2 requestManager;
    public ImageLoader2 imageRequestManager;
    public List<LayerItem> layers;
    public HashMap fontCache;
    public Activity activity;
    public TypedHolder logger;


    @Override
    public final int getItemCount() {
        // A null layers list shows an empty list rather than failing.
        if (this.layers == null) {
            return 0;
        }
        return this.layers.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The row is inflated without attaching to parent, as RecyclerView attaches it itself.
        return new LayerViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.card_layer_list, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        LayerViewHolder holder = (LayerViewHolder) viewHolder;
        LayerItem layer = this.layers.get(position);
        // Null entries return before any view is touched or any listener is set.
        if (layer == null) {
            return;
        }
        if (layer != null) {
            // Ordinal 2 rows are bound from stickerLayers, 4 from shapeLayers and 5 from
            // textLayers; other ordinals change no content views.
            switch (layer.getLayerType().ordinal()) {
                case 2: {
                    // All three content views are set in each handled case because holders are
                    // reused between row types.
                    holder.textLabel.setVisibility(View.GONE);
                    holder.shapeLabel.setVisibility(View.GONE);
                    holder.stickerImage.setVisibility(View.VISIBLE);
                    holder.layerIcon.setImageResource(R.drawable.ic_editor_sticker_layer);
                    // Every sticker whose name matches is applied, in list order.
                    for (StickerJson stickerJson : this.stickerLayers) {
                        if (layer.getLayerName().equals(stickerJson.getLayerName())) {
                            String originalImageName = stickerJson.getOriginalImageName();
                            // A missing image name only tints the icon with -1, which as an ARGB
                            // int is opaque white.
                            if (originalImageName == null || originalImageName.isEmpty()) {
                                holder.layerIcon.setColorFilter(-1);
                            } else if (originalImageName.startsWith("http")) {
                                if (this.logger != null) {
                                    CommonUtils.reportClassError(LayerListAdapter.class, ": setSampleCardImg");
                                }
                                this.imageRequestManager.loadImage(holder.stickerImage, originalImageName, new ImageLoadCallback(9));
                                holder.layerIcon.setColorFilter(-1);
                            } else {
                                if (this.logger != null) {
                                    CommonUtils.reportClassError(LayerListAdapter.class, ": setSampleCardImg");
                                }
                                this.imageRequestManager.loadImage(holder.stickerImage, FileUtils2.toAssetPath(originalImageName), new ImageLoadCallback(10));
                                holder.layerIcon.setColorFilter(-1);
                            }
                        }
                    }
                    break;
                }
                case 4: {
                    holder.textLabel.setVisibility(View.GONE);
                    holder.shapeLabel.setVisibility(View.VISIBLE);
                    holder.stickerImage.setVisibility(View.GONE);
                    holder.layerIcon.setImageResource(R.drawable.ic_editor_shape_layer);
                    String shapeName = "Animated Shape ";
                    for (int i = 0; i < this.shapeLayers.size(); i++) {
                        if (layer.getLayerName().equals(this.shapeLayers.get(i).getLayerName())) {
                            // The label numbers shapes from 1 by list position, e.g. the shape at
                            // index 0 reads Animated Shape 1.
                            shapeName += String.valueOf(i + 1);
                            holder.shapeLabel.setText(shapeName);
                            // Color.parseColor throws IllegalArgumentException when the stored
                            // colour string cannot be parsed.
                            holder.layerIcon.setColorFilter(Color.parseColor(this.shapeLayers.get(i).getColor()));
                        }
                    }
                    break;
                }
                case 5: {
                    holder.textLabel.setVisibility(View.VISIBLE);
                    holder.shapeLabel.setVisibility(View.GONE);
                    holder.stickerImage.setVisibility(View.GONE);
                    holder.layerIcon.setImageResource(R.drawable.ic_editor_text_layer);
                    for (TextJson textJson : this.textLayers) {
                        if (layer.getLayerName().equals(textJson.getLayerName())) {
                            holder.textLabel.setText(textJson.getDupText());
                            // Fonts load only for a non-empty path; loadFont gets fontCache, so
                            // typefaces are shared across rows.
                            if (textJson.getFontPath() != null && textJson.getFontPath().length() > 0) {
                                String fontPath = textJson.getFontPath();
                                String fileExt = FileUtils2.rootPath;
                                String lowerCase = null;
                                if (fontPath != null && fontPath.length() > 0) {
                                    // The extension is the text after the last dot, lowercased.
                                    fileExt = fontPath.substring(fontPath.lastIndexOf(".") + 1);
                                    lowerCase = fileExt.toLowerCase();
                                }
                                // Font paths without an extension are loaded as .ttf files
                                if (lowerCase == null) {
                                    holder.textLabel.setTypeface(AppUtils.loadFont(this.activity, textJson.getFontPath() + ".ttf", this.fontCache));
                                    holder.layerIcon.setColorFilter(-1);
                                } else {
                                    textJson.getFontPath();
                                    holder.textLabel.setTypeface(AppUtils.loadFont(this.activity, textJson.getFontPath(), this.fontCache));
                                    holder.layerIcon.setColorFilter(-1);
                                }
                            }
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
        // Listeners are replaced on every bind, so a recycled holder never acts on the layer it
        // showed before.
        holder.itemContainer.setOnClickListener(new OnClickDispatcher(7, this, holder));
        holder.visibilityIcon.setImageResource(layer.isStickerVisible() ? R.drawable.ic_editor_eye_open : R.drawable.ic_editor_eye_close);
        if (layer.getLayerType() != null && layer.getLayerType() == (LayerType.SHAPE)) {
            // Shapes hide the visibility toggle with INVISIBLE, which keeps its layout space so
            // rows stay aligned.
            holder.visibilityIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.visibilityIcon.setVisibility(View.VISIBLE);
        }
        holder.visibilityIcon.setOnClickListener(new SnackbarAction(this, 4, holder, layer));
    }
}
