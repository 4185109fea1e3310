/*
 * Shows a range seek bar for a fast playback speed. onCreate reads the settings from the
 * serialized SpeedJson under the "speedjson" argument. onCreateView uses them to place the bar,
 * and onViewCreated attaches a ListenerDispatcher that receives range changes.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaygoo.widget.RangeSeekBar;
import com.calnodor.animation.video.maker.R;

public class FastSpeedFragment extends BaseFragment {
    public RangeSeekBar speedSeekBar;
    public SpeedJson speedConfig = null;
    public BackgroundListener speedListener = null;
    public float speedScale = 1.0F;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            this.speedConfig = (SpeedJson) bundle.getSerializable("speedjson");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.speed_fast_fragment, container, false);
        //initializing seek bar

        speedSeekBar = view.findViewById(R.id.sbFastSpeed);
        if (this.speedConfig != null && this.speedSeekBar != null) {
            // The stored fast value is scaled by 25 for the bar, so 2.0 puts it at 50. With no
            // settings the bar keeps its layout default.
            this.speedSeekBar.setProgress(this.speedConfig.getSpeedFastValue() * 25.0F);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the listener on both destroy and detach stops this fragment from holding a
        // reference to it afterwards.
        if (null != this.speedListener) {
            this.speedListener = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (null != this.speedListener) {
            this.speedListener = null;
        }
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Depends on onCreateView having found sbFastSpeed; without it this line throws
        // NullPointerException.
        this.speedSeekBar.setOnRangeChangedListener(new ListenerDispatcher(this, 17));

    }


}
