/*
 * A fragment that edits text opacity from 0 to 100 with a seek bar and plus and minus buttons,
 * reporting each change to a BackgroundListener. onCreate takes the starting value from the
 * "textjson" argument, or 100, and stores it in the static ActivityValidator.textOpacity.
 * onCreateView and setUserVisibleHint push that value into the bar and the label. Listeners are
 * attached in onViewCreated, after onCreateView has found the views, and removed again in
 * onDestroyView.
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

public class TextOpacityFragment2 extends BaseFragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    public AppCompatSeekBar opacitySeekBar;
    public ImageView plusButton;
    public ImageView minusButton;
    public TextView valueText;
    public BackgroundListener listener;
    /**
     * Updated only by the buttons; dragging the bar leaves it unchanged.
     */
    public int opacity = 100;
    public TextJson textItem = null;

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean z) {
        TextView textView = this.valueText;
        textView.setText("" + seekBar.getProgress());
        if (this.listener != null) {
            this.listener.onOpacityChanged(seekBar.getProgress());
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnMinusOpacity) {
            // Computed from the bar, not the field. At 0 nothing changes.
            int value = this.opacitySeekBar.getProgress() - 1;
            this.opacity = Math.max(value, 0);
            // Progress 40 gives 39 on the bar, the label and the listener. At progress 0 only the
            // field is written, to 0.
            if (value > -1) {
                opacitySeekBar.setProgress(opacity);
                this.valueText.setText("" + opacity);
                if (this.listener != null) {
                    this.listener.onOpacityDecreased(opacity);
                }
            }
        } else if (id == R.id.btnPlusOpacity) {
            int value = this.opacitySeekBar.getProgress() + 1;
            this.opacity = Math.min(value, 100);
            // At progress 100 the value 101 fails this check, so the bar stays as it is and only
            // the field is set to 100.
            if (value < 101) {
                opacitySeekBar.setProgress(opacity);
                this.valueText.setText("" + opacity);
                if (this.listener != null) {
                    this.listener.onOpacityIncreased(opacity);
                }
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without "textjson" textItem stays null and the default below applies.
            this.textItem = (TextJson) arguments.getSerializable("textjson");
            TextJson textData = this.textItem;
            if (textData != null) {
                textData.toString();
            }
        }
        try {
            TextJson textJson = this.textItem;
            // The value goes into a static field, so it is shared beyond this fragment. A failure
            // is printed and leaves the previous value in place.
            ActivityValidator.textOpacity = (textJson == null || textJson.getOpacity() == null) ? 100.0f : this.textItem.getOpacity().intValue();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_opacity_fragment, container, false);
        try {
            valueText = view.findViewById(R.id.txtValue);
            plusButton = view.findViewById(R.id.btnPlusOpacity);
            this.minusButton = view.findViewById(R.id.btnMinusOpacity);
            opacitySeekBar = view.findViewById(R.id.sbControlOpacity);
            // The float is truncated to int, so 55.0 becomes 55. No seek bar listener is attached
            // yet, so this setProgress reports nothing.
            this.opacitySeekBar.setProgress((int) ActivityValidator.textOpacity);
            valueText.setText(String.valueOf((int) ActivityValidator.textOpacity));
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // A failure while finding the views is printed and the view is still returned, possibly
        // leaving fields null for onViewCreated.
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        // The listener is cleared in both onDestroy and onDetach, whichever runs first.
        if (this.listener != null) {
            this.listener = null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Detaches the listeners and drops the view references so nothing keeps the destroyed view
        // alive; onCreateView sets them again.
        if (opacitySeekBar != null) {
            this.opacitySeekBar.setOnSeekBarChangeListener(null);
            this.opacitySeekBar = null;
        }
        if (minusButton != null) {
            this.minusButton.setOnClickListener(null);
            this.minusButton = null;
        }
        if (plusButton != null) {
            this.plusButton.setOnClickListener(null);
            this.plusButton = null;
        }
        if (valueText != null) {
            valueText = null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDetach() {
        super.onDetach();
        if (this.listener != null) {
            this.listener = null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on onCreateView having set all three views.
        this.opacitySeekBar.setOnSeekBarChangeListener(this);
        this.plusButton.setOnClickListener(this);
        this.minusButton.setOnClickListener(this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // Acts only on becoming visible. If this is called before the view exists, the null bar
        // throws and the error is printed.
        if (z) {
            try {
                this.opacitySeekBar.setProgress((int) ActivityValidator.textOpacity);
                this.valueText.setText(String.valueOf((int) ActivityValidator.textOpacity));
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

}
