// Stands in for the audio picker library's (com.talrono audiopicker) adapter of its saved-audio
// lists.
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Rows of one of the picker's saved lists, chosen by kind: 0 downloaded songs (AudioItem), 1
 * recordings (RecordingItem), 2 saved speech (SpeechItem). The rows are cards so they can be
 * swiped away (SwipeTouchCallback); a tap hands the row's file to listener. items is the list the
 * caller gave, not a copy.
 */
public class AudioListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List items;
    public final int kind;
    public AudioListListener listener;

    public AudioListAdapter(List items, int kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        CardView card = new CardView(context);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = dp(context, 6);
        params.setMargins(margin, margin, margin, margin);
        card.setLayoutParams(params);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(context, 12);
        column.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        TextView detail = new TextView(context);
        detail.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        column.addView(title);
        column.addView(detail);
        card.addView(column);
        switch (kind) {
            case 0:
                card.setTag(new TextView[]{title, detail});
                return new SongViewHolder(card);
            case 1:
                return new RecordingViewHolder(card, title, detail);
            default:
                return new SpeechViewHolder(card, title, detail);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        final String data;
        final String title;
        final String time;
        if (holder instanceof SongViewHolder) {
            AudioItem song = (AudioItem) item;
            data = song.getData();
            title = song.getTitle();
            time = String.valueOf(song.getDuration());
            TextView[] texts = (TextView[]) ((SongViewHolder) holder).cardView.getTag();
            texts[0].setText(title);
            texts[1].setText(ActivityValidator.formatDuration(song.getDuration()));
        } else if (holder instanceof RecordingViewHolder) {
            RecordingItem recording = (RecordingItem) item;
            data = recording.getData();
            title = recording.getTitle();
            time = recording.getDuration();
            ((RecordingViewHolder) holder).titleText.setText(title);
            ((RecordingViewHolder) holder).durationText.setText(time);
        } else {
            SpeechItem speech = (SpeechItem) item;
            data = speech.getData();
            title = speech.getTitle();
            time = "";
            ((SpeechViewHolder) holder).titleText.setText(title);
            ((SpeechViewHolder) holder).languageText.setText(speech.getLanguage());
        }
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRecordingReady(data, title, time);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
