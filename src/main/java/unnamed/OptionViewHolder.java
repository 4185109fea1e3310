package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the options list: one text the user can tap.
 */
public final class OptionViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;

    public OptionViewHolder(View itemView) {
        super(itemView);
        textView = (TextView) itemView.findViewById(android.R.id.text1);
    }
}
