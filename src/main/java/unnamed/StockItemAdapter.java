/*
 * RecyclerView adapter that shows a list of String tags. The viewType given to the constructor,
 * not the one RecyclerView passes in, chooses between image-tag and video-tag holders, and
 * displayMode chooses the layout and the text styling; both stay fixed for the adapter's lifetime.
 * Each bound row gets a click dispatcher that carries the adapter and the tag text.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public final class StockItemAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {

	public static final int TYPE_TEXT = 0;
	/**
	 * Every element must be a String, because binding casts each one.
	 */
	public final ArrayList items;
	/**
	 * 0 selects TagViewHolder rows, and any other value selects VideoTagViewHolder rows.
	 */
	public final int viewType;
	/**
	 * 0 selects the plain layouts and any other value the separate layouts; 1 also underlines the
	 * text. For example, displayMode 1 with viewType 0 inflates ob_stock_img_view_text_tag_saprate
	 * and underlines each tag.
	 */
	public final int displayMode;
	public Object extra;


	public StockItemAdapter( ArrayList itemsttt, int displayMode,int viewType) {
		this.viewType=viewType;
		switch (viewType) {
			case 1: {
				{
					this.items = itemsttt;
					this.displayMode = displayMode;
					break;
				}
			}
			default:
				{
					 this.items = itemsttt;
					 this.displayMode = displayMode;

					 items.size();
					 TraceUtil.trace();


					break;
				}
		}

	}

	@Override
	public int getItemCount() {
		// Both branches return the list size, so the count does not depend on viewType.
		switch (viewType) {
			case 0: {
				return this.items.size();
			}
			default:
				return this.items.size();
		}

	}

	@Override
	public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
		switch (viewType) {
			case 0: {
				// If the holder is of the other type, the instanceof check leaves the row unbound.
				if (holder instanceof  TagViewHolder) {
					 TagViewHolder tagHolder = (TagViewHolder) holder;
					String tagItem = (String) items.get(position);
					if (displayMode == 1) {
						// 8 = Paint.UNDERLINE_TEXT_FLAG
						tagHolder.tagText.setText(tagItem);
						tagHolder.tagText.setPaintFlags(tagHolder.tagText.getPaintFlags() | 8);
					} else {
						tagHolder.tagText.setText(tagItem);
					}
					// Tag rows pass dispatcher code 20, and video-tag rows pass 23.
					tagHolder.itemView.setOnClickListener(new OnClickDispatcher(20, this, tagItem));
				}
				break;
			}
			default:
				if (holder instanceof VideoTagViewHolder) {
					VideoTagViewHolder videoTagViewHolder = (VideoTagViewHolder) holder;
					String tagItemList = (String) items.get(position);
					if (displayMode == 1) {
						// 8 = Paint.UNDERLINE_TEXT_FLAG
						videoTagViewHolder.tagText.setText(tagItemList);
						videoTagViewHolder.tagText.setPaintFlags(videoTagViewHolder.tagText.getPaintFlags() | 8);
					} else {
						videoTagViewHolder.tagText.setText(tagItemList);
					}
					videoTagViewHolder.itemView.setOnClickListener(new OnClickDispatcher(23, this,  tagItemList));

				}
				break;
		}
	}


	@Override
	public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Switches on the field and ignores the viewType argument, so every row gets the same
		// holder type.
		switch (this.viewType) {
			case 0: {
				if (displayMode == 0) {
					return new TagViewHolder(LayoutInflater.from(parent.getContext()).inflate(com.calnodor.animation.video.maker.R.layout.ob_stock_img_view_text_tag, parent, false));
				} else {
					return new TagViewHolder(LayoutInflater.from(parent.getContext()).inflate(com.calnodor.animation.video.maker.R.layout.ob_stock_img_view_text_tag_saprate, parent, false));
				}
			}
			default:
				View inflate = displayMode == 0 ? LayoutInflater.from(parent.getContext()).inflate(com.calnodor.animation.video.maker.R.layout.ob_stock_vid_view_text_tag, parent, false) : LayoutInflater.from(parent.getContext()).inflate(com.calnodor.animation.video.maker.R.layout.ob_stock_vid_view_text_tag_saprate, parent, false);

				VideoTagViewHolder tagVH = new VideoTagViewHolder(inflate);
				// The video-tag holder has its tagTextView assigned here, right after inflation.
				tagVH.tagText = (TextView) inflate.findViewById(com.calnodor.animation.video.maker.R.id.tagTextView);

				return tagVH;

		}

	}
}
