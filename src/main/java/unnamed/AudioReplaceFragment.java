/*
 * Shows either a card with the chosen audio's title and duration or an add-music card, and reports
 * taps on the add card to a BackgroundListener. onCreate reads an AudioJson from the "audiojson"
 * argument and derives the text fields. onCreateView binds the four views. onViewCreated wires the
 * click and pushes the stored data into the views through updateAudioInfo, which callers may also
 * call later with new audio once the views exist.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.calnodor.animation.video.maker.R;

public class AudioReplaceFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Notified with onRetry when the add card is tapped; set to null in both onDestroy and
     * onDetach.
     */
    public BackgroundListener listener;
    public CardView addMusicView;
    public AudioJson audioData = null;
    public String audioName = "";
    public CardView musicView;
    /**
     * Holds the title returned by FileUtils2.getTitle for the audio name, which is shown in
     * titleView; stays empty until a named AudioJson arrives.
     */
    public String startDuration = "";
    public String durationText = "";
    public TextView durationView;
    public TextView titleView;

    /**
     * Splits whole seconds into hours, minutes and seconds, dropping leftover milliseconds:
     * 3725000 ms is 3725 s and gives "01:02:05", while 65999 ms gives "01:05" with no hours part.
     * Hours are not wrapped, so 100 hours prints "100:00:00". Returns null if formatting throws.
     */
    public static String formatDuration(long durationMillis) {
        try {
            long totalSeconds = durationMillis / 1000;
            int hours = (int) (totalSeconds / 3600);
            int minutes = (int) ((totalSeconds / 60) % 60);
            int seconds = (int) (totalSeconds % 60);
            if (hours == 0) {
                return String.format("%02d:%02d", Integer.valueOf(minutes), Integer.valueOf(seconds));
            }
            return String.format("%02d:%02d:%02d", Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds));
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    /**
     * Overwrites a stored field only when the new value is present (non-empty name, non-zero
     * duration), so earlier values survive: a named AudioJson with zero duration keeps the
     * previous duration text. The music card shows only when audioName and durationText are both
     * non-empty; otherwise, and for null input, the add card shows. It touches the views, so it
     * must run after onCreateView.
     */
    public final void updateAudioInfo(AudioJson audioJson) {
        if (audioJson != null) {
            if (audioJson.getAudioName() != null && !audioJson.getAudioName().isEmpty()) {
                this.startDuration = FileUtils2.getTitle(audioJson.getAudioName());
            }
            if (audioJson.getAudioDurationMilliSec() != 0) {
                this.durationText = formatDuration(audioJson.getAudioDurationMilliSec());
                audioJson.getAudioDurationMilliSec();
            }
            if (audioJson.getAudioName() != null && !audioJson.getAudioName().isEmpty()) {
                this.audioName = audioJson.getAudioName();
            }
            String name = this.audioName;
            if (name != null && name.length() > 0) {
                String duration = this.durationText;
                if (duration != null && !duration.isEmpty()) {
                    this.titleView.setText(this.startDuration);
                    this.durationView.setText(this.durationText);
                    this.musicView.setVisibility(View.VISIBLE);
                    this.addMusicView.setVisibility(View.GONE);
                    return;
                }
            }
            this.musicView.setVisibility(View.GONE);
            this.addMusicView.setVisibility(View.VISIBLE);
        } else {
            this.musicView.setVisibility(View.GONE);
            this.addMusicView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the add card has this listener (set in onViewCreated); taps are ignored while no
     * listener is set.
     */
    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.layMusicAddNew && this.listener != null) {
            this.listener.onRetry();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Derives the same fields as updateAudioInfo but leaves the views alone, since they are
        // not inflated until onCreateView. With no arguments audioData stays null, and
        // onViewCreated then shows the add card.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.audioData = (AudioJson) arguments.getSerializable("audiojson");
        }
        AudioJson audioJson = this.audioData;
        if (audioJson != null) {
            if (audioJson.getAudioName() != null && !this.audioData.getAudioName().isEmpty()) {
                this.startDuration = FileUtils2.getTitle(this.audioData.getAudioName());
            }
            if (this.audioData.getAudioDurationMilliSec() != 0) {
                this.durationText = formatDuration(this.audioData.getAudioDurationMilliSec());
                this.audioData.getAudioDurationMilliSec();
            }
            if (this.audioData.getAudioName() != null && !this.audioData.getAudioName().isEmpty()) {
                this.audioName = this.audioData.getAudioName();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.audio_replace_fragment, container, false);
        this.musicView = view.findViewById(R.id.layMusicView);
        this.addMusicView = view.findViewById(R.id.layMusicAddNew);
        this.durationView = view.findViewById(R.id.valueMusicDuration);
        this.titleView = view.findViewById(R.id.valueMusicTitle);
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.listener != null) {
            this.listener = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (this.listener != null) {
            this.listener = null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on onCreateView having bound the views first.
        this.titleView.setSelected(true);
        this.addMusicView.setOnClickListener(this);
        updateAudioInfo(this.audioData);
    }
}
