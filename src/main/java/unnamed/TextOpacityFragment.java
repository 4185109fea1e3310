/*
 * Shows an opacity control for a text shape: a seek bar, a value label, and minus/plus buttons
 * that step the value by one and clamp it to 0–100. onCreate reads the shape from the arguments
 * and stores its opacity, defaulting to 100, in the static ActivityValidator.textOpacity.
 * onCreateView and setUserVisibleHint load that shared value into the bar and the label. Listeners
 * are attached in onViewCreated, after the views are bound, and onDestroyView detaches and clears
 * them. Each change is reported to an optional BackgroundListener.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.calnodor.animation.video.maker.R;

public class TextOpacityFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    public AppCompatSeekBar seekBar;
    public TextView valueView;
    public ShapeLayerJson shape = null;

    public BackgroundListener listener;

    /**
     * Holds the last value set by a plus or minus click; dragging the slider does not update it.
     */
    public int opacity = 100;

    public ImageView plusButton;
    public ImageView minusButton;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // SeekBar calls this for programmatic setProgress too, so a button click also triggers
        // onOpacityChanged before its own increase or decrease callback.
        this.valueView.setText(String.valueOf(seekBar.getProgress()));
        if (this.listener != null) {
            BackgroundListener backgroundListener = this.listener;
            if (backgroundListener != null) {
                backgroundListener.onOpacityChanged(seekBar.getProgress());
            }
        }

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The "shapejson" argument must hold a serialized ShapeLayerJson, or the cast fails.
            this.shape = (ShapeLayerJson) bundle.getSerializable("shapejson");
            this.shape.toString();
        }

        try {
            // With no shape or no opacity this falls back to 100. The value goes into a static
            // field, so every instance reads the same number.
            ActivityValidator.textOpacity = (float) (this.shape != null && this.shape.getOpacity() != null ? this.shape.getOpacity().intValue() : 100);
        } catch (Throwable th) {
            th.printStackTrace();
        }

    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.text_opacity_fragment, viewGroup, false);
        try {
            this.valueView = (TextView) inflate.findViewById(R.id.txtValue);
            this.plusButton = (ImageView) inflate.findViewById(R.id.btnPlusOpacity);
            this.minusButton = (ImageView) inflate.findViewById(R.id.btnMinusOpacity);
            this.seekBar = (AppCompatSeekBar) inflate.findViewById(R.id.sbControlOpacity);
            // This reads the shared static value rather than this.shape, so the bar reflects the
            // latest stored opacity.
            this.seekBar.setProgress((int) ActivityValidator.textOpacity);
            this.valueView.setText(String.valueOf((int) ActivityValidator.textOpacity));
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return inflate;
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
        // Detaching the listeners and dropping the references lets the old views be released while
        // the fragment instance itself survives.
        if (this.seekBar != null) {
            this.seekBar.setOnSeekBarChangeListener(null);
            this.seekBar = null;
        }

        if (this.minusButton != null) {
            this.minusButton.setOnClickListener(null);
            this.minusButton = null;
        }

        if (this.plusButton != null) {
            this.plusButton.setOnClickListener(null);
            this.plusButton = null;
        }

        if (this.valueView != null) {
            this.valueView = null;
        }

    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (this.listener != null) {
            this.listener = null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.seekBar.setOnSeekBarChangeListener(this);
        this.plusButton.setOnClickListener(this);
        this.minusButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {

            case R.id.btnMinusOpacity:
                // At progress 0, value is -1: opacity clamps to 0, but the guard skips the update,
                // so nothing is set or reported.
                int value = seekBar.getProgress() - 1;
                opacity = Math.max(value, 0);
                if (value > -1) {
                    seekBar.setProgress(opacity);
                    valueView.setText(opacity + "");
                    if (listener != null) {
                        listener.onOpacityDecreased(opacity);
                    }
                }
                break;
            case R.id.btnPlusOpacity:
                // At progress 57, value2 is 58 and is applied to the bar, the label and the
                // listener. At 100, value2 is 101, so nothing changes.
                int value2 = seekBar.getProgress() + 1;
                opacity = Math.min(value2, 100);
                if (value2 < 101) {
                    seekBar.setProgress(opacity);
                    valueView.setText(opacity + "");
                    if (listener != null) {
                        listener.onOpacityIncreased(opacity);
                    }
                }
                break;
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                // If the views aren't created yet, the resulting NullPointerException is caught
                // and printed instead of propagating.
                seekBar.setProgress((int) ActivityValidator.textOpacity);
                valueView.setText(String.valueOf((int) ActivityValidator.textOpacity));
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }
}
