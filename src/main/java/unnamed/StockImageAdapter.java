/*
 * Supplies a RecyclerView of stock images in which each entry of items decides its row. A null
 * entry shows a loading spinner, a StockImage with id -11 shows a tap-to-refresh row, and any
 * other image shows a thumbnail. Image rows may be sized from itemWidth and itemHeight, load their
 * picture through imageLoader, and pass taps to ImageClickListener; refresh rows use
 * DispatchingClickListener. Recycled image rows pass their ImageView to the loader for clearing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.calnodor.animation.video.maker.R;

import java.util.ArrayList;

public final class StockImageAdapter extends RecyclerView.Adapter {
   public static Boolean trueValue = Boolean.TRUE;
   public static Boolean falseValue = Boolean.FALSE;
   public int columns;
   public int rows;
   public ImageLoader imageLoader;
   /**
    * Rows in display order; the list must be non-null and may contain null for the loading row.
    */
   public ArrayList items;
   public LoadCallback3 clickListener;
   public TaggedCallback loadMoreListener;
   public RetryListener refreshListener;
   public Integer selectedPosition;
   /**
    * Fixed cell size in pixels, applied only when both this and itemWidth are above 0; otherwise
    * the layout keeps its own size.
    */
   public float itemHeight;
   public float itemWidth;

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   /**
    * E.g. [image with id 5, null, image with id -11] gives types 0, 1 and 2; an image with a null
    * id is type 0.
    */
   @Override
   public final int getItemViewType(int position) {
      ArrayList items = this.items;
      // 1: loading row, 2: refresh row (id -11), 0: image
      return items.get(position) == null ? 1
            : items.get(position) != null && ((StockImage) items.get(position)).getId() != null && ((StockImage) items.get(position)).getId().intValue() == -11 ? 2
            : 0;
   }

   @Override
   public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
      CoroutineLauncher.launch();
      super.onAttachedToRecyclerView(recyclerView);
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      if (holder instanceof ImageViewHolder) {
         ImageViewHolder imageHolder = (ImageViewHolder) holder;
         StockImage item = (StockImage) this.items.get(position);
         float height = this.itemHeight;
         if (height > 0.0F) {
            float width = this.itemWidth;
            if (width > 0.0F) {
               imageHolder.container.getLayoutParams().width = (int) width;
               View container = imageHolder.container;
               container.getLayoutParams().height = (int) height;
               container.requestLayout();
            }
         }

         // Nothing loads unless previewURL is non-empty, even though the picture comes from
         // webformatURL; in that case the holder keeps its current image.
         if (item != null && item.getPreviewURL() != null && item.getPreviewURL().length() > 0) {
            String webformatURL = item.getWebformatURL();
            ImageView imageView = imageHolder.imageView;
            View progressView = imageHolder.progressView;
            // With a usable URL, the spinner shows and the image loads at HIGH priority with
            // ImageCallback (tag 12) on the holder, and a synchronous throw hides the spinner. An
            // empty URL shows the placeholder drawable instead.
            if (webformatURL != null && !webformatURL.isEmpty()) {
               try {
                  CoroutineLauncher.launch();
                  progressView.setVisibility(View.VISIBLE);
                  ImageLoader loader = imageHolder.adapter.imageLoader;
                  ImageCallback callback = new ImageCallback(imageHolder, 12);
                  com.bumptech.glide.Priority priority = com.bumptech.glide.Priority.HIGH;
                  ((ImageLoader2) loader).loadImage(imageView, webformatURL, callback, priority);
               } catch (Throwable e) {
                  progressView.setVisibility(View.GONE);
               }
            } else {
               progressView.setVisibility(View.GONE);
               imageView.setImageResource(R.drawable.ob_stock_img_app_img_loader);
            }
         }

         // Listeners are set on every bind so they carry this position's item, which may be null;
         // tag 0 marks the info button and tag 1 the whole card.
         imageHolder.infoButton.setOnClickListener(new ImageClickListener(this, item, 0));
         imageHolder.itemView.setOnClickListener(new ImageClickListener(this, item, 1));
      } else if (holder instanceof RefreshViewHolder) {
         ((RefreshViewHolder) holder).itemView.setOnClickListener(new DispatchingClickListener(this, 2));
      }
   }

   /**
    * View types follow getItemViewType, and the loading row's ProgressBar is made visible on
    * creation. Any other type returns null.
    */
   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      if (viewType == 0) {
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ob_stock_img_image_item, parent, false);
         return new ImageViewHolder(this, view);
      }
      if (viewType == 1) {
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ob_stock_img_view_loading_item, parent, false);
         LoadingViewHolder loadingHolder = new LoadingViewHolder(view);
         ((ProgressBar) view.findViewById(R.id.loadMore)).setVisibility(View.VISIBLE);
         return loadingHolder;
      }
      if (viewType == 2) {
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ob_stock_img_view_refresh_item, parent, false);
         RefreshViewHolder refreshHolder = new RefreshViewHolder(view);
         ImageView btnLoadMore = (ImageView) view.findViewById(R.id.btnLoadMore);
         return refreshHolder;
      }
      return null;
   }

   /**
    * Recycled image rows pass their ImageView to the loader's clearImage. This is skipped when
    * imageLoader is null, and a non-null loader must be an ImageLoader2 for the cast.
    */
   @Override
   public final void onViewRecycled(RecyclerView.ViewHolder holder) {
      super.onViewRecycled(holder);
      if (holder instanceof ImageViewHolder) {
         ImageViewHolder imageHolder = (ImageViewHolder) holder;
         ImageLoader loader = this.imageLoader;
         if (loader != null) {
            ImageView imageView = imageHolder.imageView;
            ((ImageLoader2) loader).clearImage(imageView);
         }
      }
   }
}
