/*
 * Shows each cursor row as a checkable text row in an alert dialog's list view. The constructor
 * looks up the text and checked column indexes once, from the owner's column names. newView
 * inflates a row from the holder's layout id. bindView fills the row's text1 view and sets the
 * list's checked state at that row's position.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.CursorAdapter;

import androidx.appcompat.app.AlertController$RecycleListView;

public final class ChoiceCursorAdapter extends CursorAdapter {
    public final int checkedColumn;
    public final ChoiceOwner owner;
    public final PopupMenuHolder itemLayout;
    public final AlertController$RecycleListView listView;
    public final int textColumn;

    /**
     * Passing false means the base adapter does not requery automatically. getColumnIndexOrThrow
     * throws IllegalArgumentException when a named column is missing, so a cursor that lacks
     * either column fails here rather than later in bindView.
     */
    public ChoiceCursorAdapter(ChoiceOwner choiceOwner, Context context, Cursor cursor, AlertController$RecycleListView recycleListView, PopupMenuHolder popupMenuHolder) {
        super(context, cursor, false);
        this.owner = choiceOwner;
        this.listView = recycleListView;
        this.itemLayout = popupMenuHolder;
        Cursor adapterCursor = getCursor();
        this.textColumn = adapterCursor.getColumnIndexOrThrow(choiceOwner.textColumnName);
        this.checkedColumn = adapterCursor.getColumnIndexOrThrow(choiceOwner.checkedColumnName);
    }

    @Override // android.widget.CursorAdapter
    public final void bindView(View view, Context context, Cursor cursor) {
        ((CheckedTextView) view.findViewById(android.R.id.text1)).setText(cursor.getString(this.textColumn));
        int position = cursor.getPosition();
        // Only a stored value of exactly 1 checks the row. A 0 or any other value unchecks it,
        // because setItemChecked runs for every row that is bound.
        boolean checked = cursor.getInt(this.checkedColumn) == 1;
        this.listView.setItemChecked(position, checked);
    }

    @Override // android.widget.CursorAdapter
    public final View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        // The parent supplies the layout parameters, but attachToRoot is false because the list
        // adds the returned view itself.
        return this.owner.inflater.inflate(this.itemLayout.layoutId, viewGroup, false);
    }
}
