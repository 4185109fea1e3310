package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a selection list that can be long-pressed to check it.
 */
public class SelectableHolder extends RecyclerView.ViewHolder {
    public SelectableHolder(View itemView) {
        super(itemView);
    }
}
