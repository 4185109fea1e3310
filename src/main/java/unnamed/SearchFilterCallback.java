/*
 * Responds to font loading for a FontListViewModel by rebuilding its filteredFonts from allFonts
 * and the current search query, then refreshing the adapter and swapping the empty and content
 * views. Matching is a case-insensitive substring search; a query with spaces matches on any
 * single word, and fonts that hold the whole query are moved to the front. startDragging copies
 * filteredFonts into itemsBeforeDrag and then starts a drag through the view model's
 * ItemDragHelper.
 */
package unnamed;

import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.WeakHashMap;
import androidx.recyclerview.widget.ItemTouchHelper;

public final class SearchFilterCallback implements FileListCallback {
    public final FontListViewModel owner;

    public SearchFilterCallback(FontListViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadStarted() {
        CoroutineFutures.debug();
        FontListViewModel owner = this.owner;
        // Both views must exist; otherwise their visibility is left unchanged.
        if (owner.emptyView != null && owner.contentView != null) {
            owner.emptyView.setVisibility(View.VISIBLE);
            owner.contentView.setVisibility(View.GONE);
        }
    }

    public void startDragging(FontViewHolder viewHolder) {
        CoroutineFutures.debug();
        FontListViewModel owner = this.owner;
        if (owner.itemsBeforeDrag == null || owner.dragHelper == null) {
            return;
        }
        // The pre-drag order is copied first, replacing any earlier copy, so the copy is made even
        // when the drag is refused below.
        owner.itemsBeforeDrag.clear();
        owner.itemsBeforeDrag.addAll(owner.filteredFonts);
        ItemDragHelper itemTouchHelper = owner.dragHelper;
        ItemTouchHelper.Callback callback = itemTouchHelper.callback;
        View recyclerView = itemTouchHelper.recyclerView;
        int movementFlags = callback.getMovementFlags(itemTouchHelper.recyclerView, viewHolder);

        WeakHashMap weakHashMap = ViewTagStore.animatorMap;
        // The check below uses 16711680, which is 0xFF0000: the bits where ItemTouchHelper packs
        // drag directions, action state 2 shifted left 16 bits.
        int absoluteMovementFlags = callback.convertToAbsoluteDirection(movementFlags, recyclerView.getLayoutDirection());
        // Dragging is only started when the callback allows drag directions
        if ((16711680 & absoluteMovementFlags) == 0) {
            return;
        }
        // Only a holder whose view is a direct child of this helper's RecyclerView can be dragged.
        if (viewHolder.itemView.getParent() != itemTouchHelper.recyclerView) {
            return;
        }
        VelocityTracker velocityTracker = itemTouchHelper.velocityTracker;
        if (velocityTracker != null) {
            velocityTracker.recycle();
        }
        // A fresh tracker and zeroed deltas make the drag start from the touch point with no
        // leftover motion; action state 2 is ItemTouchHelper's drag state.
        itemTouchHelper.velocityTracker = VelocityTracker.obtain();
        itemTouchHelper.dragDy = 0.0f;
        itemTouchHelper.dragDx = 0.0f;
        itemTouchHelper.select(viewHolder, 2);
    }

    @Override
    public void onFilesLoaded(ArrayList arrayList) {
        // allFonts is only appended to here, so each call adds to the fonts of earlier calls; an
        // empty list leaves it as it is but still reruns the filter.
        boolean empty = arrayList.isEmpty();
        FontListViewModel vm = this.owner;
        if (!empty) {
            vm.allFonts.addAll(arrayList);
        }
        ArrayList filtered = vm.filteredFonts;
        // With no filteredFonts list, nothing is filtered and the adapter is not refreshed.
        if (filtered != null) {
            filtered.clear();
            ArrayList result = new ArrayList();
            String query = vm.searchQuery;
            if (query != null && !query.equals("")) {
                // The text watcher stores the query upper-cased; lower-casing both the query and
                // each font name makes the match ignore case.
                String lowerCase = vm.searchQuery.toLowerCase();
                String[] split = null;
                // The query is split only on single spaces, so "bold  sans" gives an empty middle
                // word, which the check below skips.
                if (vm.searchQuery.contains(" ")) {
                    split = lowerCase.split(" ");
                }
                if (vm.searchQuery.isEmpty()) {
                    vm.filteredFonts.addAll(vm.allFonts);
                } else {
                    for (FontItem font : (ArrayList<FontItem>) vm.allFonts) {
                        if (font != null) {
                            // A font is added once, on its first matching word.
                            if (split != null && split.length > 0) {
                                int length = split.length;
                                int wordIndex = 0;
                                while (true) {
                                    if (wordIndex >= length) {
                                        break;
                                    }
                                    String word = split[wordIndex];
                                    if (!word.isEmpty() && font.getFontName().toLowerCase().contains(word.trim())) {
                                        result.add(font);
                                        break;
                                    }
                                    wordIndex++;
                                }
                            } else if (font.getFontName() != null && !font.getFontName().isEmpty() && lowerCase != null && !lowerCase.isEmpty() && font.getFontName().toLowerCase().contains(lowerCase)) {
                                // Without spaces in the query, a font is kept when its non-empty
                                // name contains the whole lower-cased query.
                                result.add(font);
                            }
                        }
                    }
                    // Fonts that contain the whole query come before partial word matches
                    if (split != null && result.size() > 0) {
                        // Example: the query "bold sans" with fonts Sans Bold, Open Sans and Bold
                        // Sans Pro puts all three in result; only Bold Sans Pro contains the whole
                        // query, so filteredFonts becomes Bold Sans Pro, Sans Bold, Open Sans.
                        for (int index = 0; index < result.size(); index++) {
                            if (result.get(index) != null && ((FontItem) result.get(index)).getFontName().toLowerCase().contains(lowerCase)) {
                                vm.filteredFonts.add((FontItem) result.get(index));
                                // Removing at index shifts later items left, so index is decremented to
                                // check the same index again.
                                result.remove(index);
                                index--;
                            }
                        }
                    }
                    if (result.size() > 0) {
                        vm.filteredFonts.addAll(result);
                    }
                }
                RecyclerView.Adapter adapter = vm.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // An empty result shows the empty view in place of the list.
                if (!vm.filteredFonts.isEmpty()) {
                    View emptyView = vm.emptyView;
                    if (emptyView != null && vm.contentView != null) {
                        emptyView.setVisibility(View.GONE);
                        vm.contentView.setVisibility(View.VISIBLE);
                    }
                } else {
                    View emptyView = vm.emptyView;
                    if (emptyView != null && vm.contentView != null) {
                        emptyView.setVisibility(View.VISIBLE);
                        vm.contentView.setVisibility(View.GONE);
                    }
                }
            } else {
                // With no query, every font is shown and the views follow whether any font exists.
                vm.filteredFonts.addAll(vm.allFonts);
                RecyclerView.Adapter adapter = vm.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (vm.emptyView != null && vm.contentView != null) {
                    boolean none = vm.filteredFonts.isEmpty();
                    // 0 is View.VISIBLE and 8 is View.GONE.
                    vm.emptyView.setVisibility(none ? 0 : 8);
                    vm.contentView.setVisibility(none ? 8 : 0);
                }
            }
        }
    }
}
