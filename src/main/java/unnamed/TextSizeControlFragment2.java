/*
 * Fragment that controls a text scale through a seek bar and zoom buttons, where progress equals
 * the scale times 100. onCreate sets the shared ActivityValidator.textScaleProgress from the
 * "textjson" argument's scale, or 100 if there is none. The view and setUserVisibleHint copy that
 * value into the seek bar. Button taps move progress by 10, and those taps and user drags report
 * progress/100 to zoomListener when one is set. Views are released in onDestroyView and the
 * listener in onDestroy and onDetach.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.FragmentManager;

import com.calnodor.animation.video.maker.R;

public class TextSizeControlFragment2 extends BaseFragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    public ImageView zoomInButton;
    public ImageView zoomOutButton;
    public AppCompatSeekBar seekBar;
    public BackgroundListener zoomListener;
    public TextJson textSettings;
    /**
     * Last button-adjusted progress, read again from the seek bar on every tap.
     */
    public int progressValue = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle extras = getArguments();
        if (extras != null) {
            textSettings = (TextJson) extras.getSerializable("textjson");
        }
        try {
            // The scale string is turned into a percent, so "1.5" gives 150; a parse failure is
            // caught and leaves the previous shared value in place.
            ActivityValidator.textScaleProgress = (textSettings != null && textSettings.getScale() != null)
                    ? Float.valueOf(textSettings.getScale()) * 100.0f : 100.0f;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.text_size_ui_control_fragment, viewGroup, false);
        try {
            zoomInButton = inflate.findViewById(R.id.btnZoomIn);
            zoomOutButton = inflate.findViewById(R.id.btnZoomOut);
            seekBar = inflate.findViewById(R.id.uiControl);
            // The float is truncated for the seek bar, so 150.7 shows as 150.
            seekBar.setProgress((int) ActivityValidator.textScaleProgress);
            float progress = ActivityValidator.textScaleProgress;
            try {
                if (seekBar != null) seekBar.setProgress((int) progress);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        zoomInButton.setOnClickListener(this);
        zoomOutButton.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        if (Build.VERSION.SDK_INT >= 26) {
            AccessibilityHelper.configureForApi26(seekBar);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
            seekBar = null;
        }
        if (zoomInButton != null) {
            zoomInButton.setOnTouchListener(null);
            zoomInButton = null;
        }
        if (zoomOutButton != null) {
            zoomOutButton.setOnTouchListener(null);
            zoomOutButton = null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (zoomListener != null) zoomListener = null;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (zoomListener != null) zoomListener = null;
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the fragment becomes visible, the seek bar is brought back in line with the
        // shared progress, provided its view still exists.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            float progress = ActivityValidator.textScaleProgress;
            try {
                if (seekBar != null) seekBar.setProgress((int) progress);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            // Pops the parent manager's back stack only when it has entries; otherwise nothing is
            // popped.
            case R.id.btnCancel:
                try {
                    FragmentManager sm = getFragmentManager();
                    if (sm != null && sm.getBackStackEntryCount() > 0) {
                        sm.popBackStack();
                    } else {
                        getChildFragmentManager().getBackStackEntryCount();
                    }
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case R.id.btnZoomIn:
                progressValue = seekBar.getProgress();
                progressValue += 10;
                seekBar.setProgress(progressValue);
                // The scale is read back after setProgress, so the bar's clamping applies: with a
                // max of 200 and progress 195, setProgress(205) leaves 200 and the scale is 2.0.
                float scale = ((float) seekBar.getProgress()) / 100.0f;
                if (zoomListener != null) zoomListener.onZoomIn(scale);
                return;
            case R.id.btnZoomOut:
                progressValue = seekBar.getProgress();
                progressValue -= 10;
                seekBar.setProgress(progressValue);
                // Below the bar's minimum the value is clamped too, so with a minimum of 0 and
                // progress 5, the call gives 0 and the scale 0.0.
                scale = ((float) seekBar.getProgress()) / 100.0f;
                if (zoomListener != null) zoomListener.onZoomOut(scale);
                return;
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags report here; programmatic setProgress calls from the buttons or resyncs
        // do not, so buttons report through onZoomIn and onZoomOut alone.
        if (fromUser && zoomListener != null) zoomListener.onScaleChanged(((float) seekBar.getProgress()) / 100.0f);
    }

    /**
     * Tracking start and stop need no handling because each change is reported in
     * onProgressChanged.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
