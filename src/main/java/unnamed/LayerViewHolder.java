package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnodor.animation.video.maker.R;

/**
 * Row of the editor's layer list (LayerListAdapter, layout card_layer_list): the layer-kind icon,
 * the text of a text layer, the image of a sticker layer, the name of a shape layer and the
 * visibility icon.
 */
public class LayerViewHolder extends RecyclerView.ViewHolder {
    public final LayerListAdapter adapter;
    public View itemContainer;
    public ImageView layerIcon;
    public TextView textLabel;
    public ImageView stickerImage;
    public TextView shapeLabel;
    public ImageView visibilityIcon;

    public LayerViewHolder(LayerListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.itemContainer = itemView.findViewById(R.id.layItemContainer);
        this.layerIcon = itemView.findViewById(R.id.imgLayerIcon);
        this.textLabel = itemView.findViewById(R.id.txtLayerText);
        this.stickerImage = itemView.findViewById(R.id.imgLayerSticker);
        this.shapeLabel = itemView.findViewById(R.id.txtLayerShape);
        this.visibilityIcon = itemView.findViewById(R.id.imgLayerVisibility);
    }
}
