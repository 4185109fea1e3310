package unnamed;

import android.view.View;

/**
 * A tap on a stock image of the picker grid: kind 0 is the info button (the image's details are
 * shown), kind 1 the card itself (the image is chosen). Both go to the adapter's clickListener.
 */
public final class ImageClickListener implements View.OnClickListener {
    public final StockImageAdapter adapter;
    public final StockImage item;
    public final int kind;

    public ImageClickListener(StockImageAdapter adapter, StockImage item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onFinished(kind == 0, item);
        }
    }
}
