/*
 * Presents a menu's items to a list, drawn from either the non-action items or the visible items.
 * The position of the menu's expanded item within the non-action items is cached in expandedIndex.
 * getCount and getItem skip that slot, and notifyDataSetChanged refreshes the cache before
 * notifying observers. getView inflates or reuses a row, enables a group divider where the group
 * changes, and initializes the row with its item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
    public final boolean nonActionOnly;
    public final LayoutInflater inflater;
    public final MenuBuilder menu;
    public final int itemLayout;
    /**
     * -1 means no item is hidden.
     */
    public int expandedIndex = -1;
    public boolean forceShowIcon;

    public MenuItemAdapter(MenuBuilder menu, LayoutInflater inflater, boolean nonActionOnly, int itemLayout) {
        this.nonActionOnly = nonActionOnly;
        this.inflater = inflater;
        this.menu = menu;
        this.itemLayout = itemLayout;
        // Computed in the constructor so that the very first getCount already excludes the
        // expanded item.
        this.updateExpandedIndex();
    }

    public final void updateExpandedIndex() {
        MenuItemImpl expandedItem = this.menu.getExpandedItem();
        if (expandedItem != null) {
            ArrayList items = this.menu.getNonActionItems();
            int size = items.size();

            for (int index = 0; index < size; ++index) {
                if ((MenuItemImpl) items.get(index) == expandedItem) {
                    this.expandedIndex = index;
                    return;
                }
            }
        }

        this.expandedIndex = -1;
    }

    public final MenuItemImpl getItem(int position) {
        ArrayList items;
        if (this.nonActionOnly) {
            items = this.menu.getNonActionItems();
        } else {
            items = this.menu.getVisibleItems();
        }

        // The expanded item is hidden, so later positions shift by one
        int expanded = this.expandedIndex;
        // Example: with expandedIndex 2, positions 0 and 1 map directly, while position 2 reads
        // underlying index 3.
        if (expanded >= 0 && position >= expanded) {
            ++position;
        }

        return (MenuItemImpl) items.get(position);
    }

    public final int getCount() {
        MenuBuilder menu = this.menu;
        ArrayList items;
        if (this.nonActionOnly) {
            items = menu.getNonActionItems();
        } else {
            items = menu.getVisibleItems();
        }

        int count;
        // Example: five items with one expanded gives a count of four.
        if (this.expandedIndex < 0) {
            count = items.size();
        } else {
            count = items.size() - 1;
        }

        return count;
    }

    public final long getItemId(int position) {
        return (long) position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(this.itemLayout, parent, false);
        }

        int currentGroup = this.getItem(position).mGroup;
        int previousPosition = position - 1;
        int previousGroup;
        // Row 0 compares its group with itself, so it never gets a divider.
        if (previousPosition >= 0) {
            previousGroup = this.getItem(previousPosition).mGroup;
        } else {
            previousGroup = currentGroup;
        }

        ListMenuItemView listItemView = (ListMenuItemView) convertView;
        byte dividerFlag;
        if (this.menu.isGroupDividerEnabled() && currentGroup != previousGroup) {
            dividerFlag = 1;
        } else {
            dividerFlag = 0;
        }

        listItemView.setGroupDividerEnabled(dividerFlag != 0);
        ItemView itemView = (ItemView) convertView;
        // Only ever turns forced icons on; a reused row is not set back to false here.
        if (this.forceShowIcon) {
            ((ListMenuItemView) convertView).setForceShowIcon(true);
        }

        itemView.initialize(this.getItem(position), 0);
        return (View) itemView;
    }

    public final void notifyDataSetChanged() {
        // The index is refreshed first so that any getCount or getItem call triggered by the
        // notification sees the current expanded item.
        this.updateExpandedIndex();
        super.notifyDataSetChanged();
    }
}
