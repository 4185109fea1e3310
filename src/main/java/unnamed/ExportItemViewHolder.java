/*
 * RecyclerView holder for one export row. The constructor only passes the row view to
 * RecyclerView.ViewHolder, so the title, icon, progressBar, card and container fields all stay
 * null until code outside this class assigns them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ExportItemViewHolder extends RecyclerView.ViewHolder
{
    public TextView title;
    public ImageView icon;
    public LinearProgressIndicator progressBar;
    public CardView card;
    public RelativeLayout container;

    public ExportItemViewHolder(View view)
    {
        super(view);
    }
}
