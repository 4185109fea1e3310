package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.calnodor.animation.video.maker.R;

/**
 * The speed tool's slow-motion panel: a slider from 0 to 100 for a playback speed below normal
 * (the slider shows the saved slow value times 100, at least 0.1). Moving it and letting go tell
 * the listener the slow speed in the units of the speed tool's bars (the speed times 25), which
 * the editor divides by 25.
 */
public class SlowSpeedFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener {
    public static final float MIN_SPEED = 0.1f;

    public BackgroundEditListener listener;
    public SpeedJson speedConfig;
    public SeekBar speedSeekBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            speedConfig = (SpeedJson) bundle.getSerializable("speedjson");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slow_speed_ui2, container, false);
        speedSeekBar = view.findViewById(R.id.sbSlowSpeed);
        if (speedConfig != null) {
            speedSeekBar.setProgress(Math.round(speedConfig.getSpeedSlowValue() * 100f));
        }
        speedSeekBar.setOnSeekBarChangeListener(this);
        return view;
    }

    public final float speedOf(int progress) {
        return Math.max(MIN_SPEED, progress / 100f);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && listener != null) {
            listener.onSpeedChangeFinished(speedOf(progress) * 25f);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            listener.onSpeedChangeFinished(speedOf(seekBar.getProgress()) * 25f);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
