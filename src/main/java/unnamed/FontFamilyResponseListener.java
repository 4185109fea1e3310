/*
 * Handles a font-family response for the ActionPanel fragment. It first stops the pull-to-refresh
 * spinner. Then, only if the host activity passes FileUtils3.isValid and the fragment is attached,
 * it appends catalogs whose id is not already in the fragment's fontFamilyList and tells the
 * adapter about the appended range. It ends by showing the list, or by just hiding the progress
 * view when the list has no entries.
 */
package unnamed;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;

import java.util.ArrayList;

public final class FontFamilyResponseListener implements Response.Listener {
	public final ActionPanel fragment;

	public FontFamilyResponseListener(ActionPanel fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onResponse(Object response) {
		// The cast assumes the request was made for a FontFamilyResponse; any other type throws
		// ClassCastException here.
		FontFamilyResponse fontResponse = (FontFamilyResponse) response;
		SwipeRefreshLayout refreshLayout = this.fragment.swipeRefreshLayout;
		if (refreshLayout != null) {
			// The spinner is stopped before the validity check, so it stops even when the fragment
			// has since been detached.
			refreshLayout.setRefreshing(false);
		}

		if (FileUtils3.isValid(this.fragment.baseActivity) && this.fragment.isAdded()) {
			if (fontResponse.getData() != null && fontResponse.getData().getFontFamily() != null && CommonUtils.fontFamilyCount(fontResponse) > 0) {
				CoroutineFutures.logTag();
				ArrayList<FontCatalog> fontFamily = fontResponse.getData().getFontFamily();
				// This is a snapshot taken before merging, so ids are compared only against fonts
				// that were already present, not against fonts added earlier in this same
				// response.
				ArrayList existingFonts = new ArrayList();
				existingFonts.addAll(this.fragment.fontFamilyList);
				this.fragment.fontFamilyList.size();
				CoroutineFutures.logTag();
				int addedCount = 0;

				for (FontCatalog font : fontFamily) {
					int catalogId = font.getCatalogId();
					boolean exists = false;

					// The loop does not break on a match; exists just latches true for the current
					// catalog id.
					for (Object existing : existingFonts) {
						if (existing != null && ((FontCatalog) existing).getCatalogId() == catalogId) {
							exists = true;
						}
					}

					if (!exists) {
						this.fragment.fontFamilyList.add(font);
						addedCount++;
					}
				}

				if (addedCount > 0) {
					FontFamilyAdapter fontAdapter = this.fragment.fontAdapter;
					if (fontAdapter != null) {
						int position = fontAdapter.items.size();
						// This assumes the new fonts sit at the end of adapter.items. For example,
						// 12 items with 3 added notifies positions 9 to 11.
						fontAdapter.notifyItemRangeInserted(position - addedCount, addedCount);
						CoroutineFutures.logTag();
						View rootView = this.fragment.rootView;
						if (rootView != null) {
							rootView.getContext();
						}
					}
				}
			}

			// The list is shown whenever it has entries, even if this response added nothing new.
			if (this.fragment.fontFamilyList != null && this.fragment.fontFamilyList.size() > 0) {
				ActionPanel.showFontList(this.fragment);
				ActionPanel.hideProgressView(this.fragment);
			} else {
				CoroutineFutures.logTag();
				if (this.fragment.fontFamilyList != null && this.fragment.fontFamilyList.size() == 0) {
					ActionPanel.hideProgressView(this.fragment);
				}
			}
		}

	}
}
