/*
 * Shows a seek bar with plus and minus buttons for an opacity value and forwards changes to a
 * BackgroundListener. The starting value comes from the sticker passed under the "stickerjson"
 * argument. It is stored in the static ActivityValidator.stickerOpacity, which onCreateView and
 * setUserVisibleHint read back to position the bar and label. Views are looked up in onCreateView
 * and listeners attached in onViewCreated; onDestroyView detaches both.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.calnodor.animation.video.maker.R;

public class OpacityFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    public TextView valueText;
    public ImageView plusButton, minusButton;
    /**
     * Last value set by a button, clamped to 0–100; dragging the bar does not update it.
     */
    public int opacity = 100;

    public AppCompatSeekBar opacitySeekBar;
    public StickerJson sticker = null;

    /**
     * Each use checks it for null; it is cleared in both onDestroy and onDetach.
     */
    public BackgroundListener opacityListener;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Also runs for the buttons' setProgress calls when the value changes, so a button press
        // reaches the listener as onOpacityChanged before onOpacityIncreased or
        // onOpacityDecreased.
        valueText.setText(String.valueOf(seekBar.getProgress()));
        if (this.opacityListener != null) {
            this.opacityListener.onOpacityChanged(seekBar.getProgress());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnMinusOpacity:
                // Example: progress 40 gives 39 and is applied; progress 0 gives -1, so opacity is
                // clamped to 0 but nothing is applied or reported.
                int decreased = OpacityFragment.this.opacitySeekBar.getProgress() - 1;
                OpacityFragment.this.opacity = Math.max(decreased, 0);
                if (decreased > -1) {
                    OpacityFragment.this.opacitySeekBar.setProgress(OpacityFragment.this.opacity);
                    OpacityFragment.this.valueText.setText(OpacityFragment.this.opacity + "");
                    if (OpacityFragment.this.opacityListener != null) {
                        OpacityFragment.this.opacityListener.onOpacityDecreased(OpacityFragment.this.opacity);
                        return;
                    }
                    return;
                }
                return;
            case R.id.btnPlusOpacity:
                // Example: progress 99 gives 100 and is applied; progress 100 gives 101, which is
                // rejected while opacity stays clamped at 100.
                int increased = OpacityFragment.this.opacitySeekBar.getProgress() + 1;
                OpacityFragment.this.opacity = Math.min(increased, 100);
                if (increased < 101) {
                    OpacityFragment.this.opacitySeekBar.setProgress(OpacityFragment.this.opacity);
                    OpacityFragment.this.valueText.setText(OpacityFragment.this.opacity + "");
                    if (OpacityFragment.this.opacityListener != null) {
                        OpacityFragment.this.opacityListener.onOpacityIncreased(OpacityFragment.this.opacity);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            sticker = (StickerJson) arguments.getSerializable("stickerjson");
            sticker.toString();
        }
        try {
            // A missing sticker or opacity falls back to 100; otherwise intValue drops any
            // fraction before the value is stored as a float in static state.
            ActivityValidator.stickerOpacity = ((sticker == null || sticker.getOpacity() == null) ? 100.0f : sticker.getOpacity().intValue());
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.text_opacity_fragment, container, false);
        try {
            valueText = (TextView) inflate.findViewById(R.id.txtValue);

            plusButton = (ImageView) inflate.findViewById(R.id.btnPlusOpacity);

            minusButton = (ImageView) inflate.findViewById(R.id.btnMinusOpacity);

            opacitySeekBar = (AppCompatSeekBar) inflate.findViewById(R.id.sbControlOpacity);
            // Cast back to int because the static value is a float.
            opacitySeekBar.setProgress((int) ActivityValidator.stickerOpacity);

            valueText.setText(String.valueOf((int) ActivityValidator.stickerOpacity));
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes onCreateView found all three views; listeners are attached only once the view
        // hierarchy exists.
        opacitySeekBar.setOnSeekBarChangeListener(this);
        plusButton.setOnClickListener(this);
        minusButton.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each check guards against views that onCreateView never assigned, and nulling them stops
        // the fragment holding views after they are destroyed.
        if (opacitySeekBar != null) {
            opacitySeekBar.setOnSeekBarChangeListener(null);
            opacitySeekBar = null;
        }
        if (minusButton != null) {
            minusButton.setOnClickListener(null);
            minusButton = null;
        }
        if (plusButton != null) {
            plusButton.setOnClickListener(null);
            plusButton = null;
        }
        if (valueText != null) {
            valueText = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (opacityListener != null) {
            opacityListener = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (opacityListener != null) {
            opacityListener = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isFragmentVisible) {
        super.setUserVisibleHint(isFragmentVisible);
        // Re-syncs bar and label with the static value each time the fragment becomes visible, in
        // case it changed while hidden; the catch covers views that do not exist yet.
        if (isFragmentVisible) {
            try {
                opacitySeekBar.setProgress((int) ActivityValidator.stickerOpacity);
                valueText.setText(String.valueOf((int) ActivityValidator.stickerOpacity));
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
