/*
 * Sets a text's letter spacing from a slider and two step buttons. onCreate reads the starting
 * value from the arguments, and onCreateView builds the slider and its label from that value.
 * Slider drags and button taps both go through report, which keeps spacing, the label and the
 * listener in step. The listener is set from outside and cleared on detach.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.calnodor.animation.video.maker.R;

/**
 * Letter (horizontal) spacing panel of the text editor: a seek bar from 0 to 100 with minus and
 * plus buttons stepping by 1. The value starts from the text's letter spacing ("textjson"
 * argument) and each change is reported as onSpacingChanged(value / 100).
 */
public class HSpacingFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    public BackgroundListener listener;
    public AppCompatSeekBar seekBar;
    public TextView valueView;
    public int spacing = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            TextJson text = (TextJson) args.getSerializable("textjson");
            if (text != null && text.getLetterSpacing() != null) {
                // Stored letter spacing is scaled to whole slider steps, e.g. 0.254 × 100 = 25.4,
                // which rounds to 25.
                spacing = Math.round(text.getLetterSpacing() * 100f);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_hspacing_fragment, container, false);
        seekBar = view.findViewById(R.id.spacingSeekBar);
        valueView = view.findViewById(R.id.txtSpacingValue);
        seekBar.setMax(100);
        // The change listener is attached only after this line, so setting the start value reports
        // nothing.
        seekBar.setProgress(spacing);
        valueView.setText(String.valueOf(spacing));
        seekBar.setOnSeekBarChangeListener(this);
        view.findViewById(R.id.btnSpacingMinus).setOnClickListener(this);
        view.findViewById(R.id.btnSpacingPlus).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Any view other than the plus button counts as minus.
        int step = view.getId() == R.id.btnSpacingPlus ? 1 : -1;
        // The value is clamped to the slider range, e.g. 100 + 1 gives min(100, 101) = 100, so
        // report still fires with the unchanged bound.
        seekBar.setProgress(Math.max(0, Math.min(100, seekBar.getProgress() + step)));
        report(seekBar.getProgress());
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Changes made in code (the button path and the initial value) arrive with fromUser false.
        // They are skipped here so each change is reported once.
        if (fromUser) {
            report(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    private void report(int progress) {
        spacing = progress;
        valueView.setText(String.valueOf(progress));
        if (listener != null) {
            // This undoes the scaling in onCreate, e.g. 37 becomes 0.37.
            listener.onSpacingChanged(progress / 100f);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (seekBar != null) {
            // The slider is unhooked and dropped with its view, but spacing survives, so a
            // re-created view starts from the last value.
            seekBar.setOnSeekBarChangeListener(null);
            seekBar = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener makes report update only the field and label until a new listener
        // is set.
        listener = null;
    }
}
