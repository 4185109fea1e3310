package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import com.calnodor.animation.video.maker.R;

/**
 * Row of the gradient list of the colour picker (ColorPickerAdapter): the gradient swatch, its
 * container whose background is the selection border, the tick and the pro badge.
 */
public class GradientColorViewHolder extends ColorViewHolder {
    public final ColorPickerAdapter adapter;
    public GradientDrawable gradientDrawable;
    public View colorView;
    public View containerColorView;
    public ImageView imgTick;
    public ImageView imgPro;

    public GradientColorViewHolder(ColorPickerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.colorView = itemView.findViewById(R.id.colorView);
        this.containerColorView = itemView.findViewById(R.id.containerColorView);
        this.imgTick = itemView.findViewById(R.id.imgTick);
        this.imgPro = itemView.findViewById(R.id.imgPro);
        this.border = this.containerColorView;
        this.checkMark = this.imgTick;
    }
}
