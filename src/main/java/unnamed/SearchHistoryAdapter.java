/*
 * Lists search-history strings in a RecyclerView using one row layout. Each bound row gets a click
 * handler (SnackbarAction with code 10) and a long-click handler (SearchHistoryItemListener with
 * 0). Both handlers receive this adapter, the row's holder and its tag string.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class SearchHistoryAdapter extends RecyclerView.Adapter {
	public ArrayList items;
	public Boolean enabled;
	public int maxItems;
	public SearchHistoryListener listener;
	public int layoutId;

	@Override
	public final int getItemCount() {
		// items must be assigned before the RecyclerView queries the count; a null list throws
		// here.
		return this.items.size();
	}

	@Override
	public final int getItemViewType(int position) {
		// There is a single view type, 0, which is the only one onCreateViewHolder builds.
		return 0;
	}

	@Override
	public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		if (holder instanceof SearchHistoryViewHolder) {
			final SearchHistoryViewHolder viewHolder = (SearchHistoryViewHolder) holder;
			// The cast assumes every element of items is a String.
			final String tag = (String) this.items.get(position);

			// Bind text
			if (tag != null && !tag.isEmpty()) {
				// A null or empty tag skips setText, so the row keeps whatever text its recycled
				// view last held.
				viewHolder.tagName.setText(tag);
			}

			// Item click
			viewHolder.tagItemLay.setOnClickListener(new SnackbarAction(this, 10, viewHolder, tag));

			// Both listeners are recreated on every bind so they capture the current holder and
			// tag, not those of a recycled row.
			SearchHistoryItemListener longClickListener = new SearchHistoryItemListener(this, viewHolder, tag, 0);
			viewHolder.tagItemLay.setOnLongClickListener(longClickListener);
		}

	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;

		// Any view type other than 0 returns a null holder.
		if (viewType == 0) {
			View view = LayoutInflater.from(parent.getContext()).inflate(
					com.calnodor.animation.video.maker.R.layout.ob_font_card_search_history, parent, false);

			SearchHistoryViewHolder historyHolder = new SearchHistoryViewHolder(view);
			// The row views are looked up once per holder and cached, so binding does no
			// findViewById calls.
			historyHolder.tagName = (TextView) view.findViewById(com.calnodor.animation.video.maker.R.id.tagName);
			historyHolder.tagItemLay = (LinearLayout) view.findViewById(com.calnodor.animation.video.maker.R.id.tagItemLay);

			holder = historyHolder;

		}
		return holder;
	}

}
