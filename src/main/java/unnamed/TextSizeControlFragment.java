/*
 * Edits a scale through a seek bar and two zoom buttons, keeping the value as a percentage in the
 * shared static ActivityValidator.textSize. onCreate seeds that static from the StickerJson
 * argument, and onCreateView and every return to visibility set the bar from it. Changes go to
 * backgroundListener as the factor progress / 100: user drags through onTextScaleChanged, and
 * button steps of 10 through onZoomIn and onZoomOut. View references are released in
 * onDestroyView, and the listener in onDestroy and onDetach.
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

public class TextSizeControlFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    public BackgroundListener backgroundListener;
    public AppCompatSeekBar controlImageView;
    /**
     * Bar value read back after the last zoom-button press; only onClick writes it.
     */
    public int progress = 0;
    public StickerJson stickerJson;
    public ImageView zoomInImageView;
    public ImageView zoomOutImageView;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.stickerJson = (StickerJson) arguments.getSerializable("stickerjson");
            StickerJson stickerJson = this.stickerJson;
            if (stickerJson != null) {
                stickerJson.toString();
            }
        }
        try {
            if (this.stickerJson != null && this.stickerJson.getScale() != null) {
                // The sticker scale is stored as a percentage, so 1.5 becomes 150. A missing
                // StickerJson or scale gives 100, which is a factor of 1.
                ActivityValidator.textSize = this.stickerJson.getScale().floatValue() * 100.0f;
            } else {
                ActivityValidator.textSize = 100.0f;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.text_size_ui_control_fragment, viewGroup, false);
        try {
            this.zoomInImageView = (ImageView) inflate.findViewById(R.id.btnZoomIn);
            this.zoomOutImageView = (ImageView) inflate.findViewById(R.id.btnZoomOut);
            this.controlImageView = (AppCompatSeekBar) inflate.findViewById(R.id.uiControl);
            // The cast drops the fraction, so 150.7 becomes 150, and the bar clamps the value to
            // its own range.
            this.controlImageView.setProgress((int) ActivityValidator.textSize);
            try {
                if (this.controlImageView != null) {
                    this.controlImageView.setProgress((int) ActivityValidator.textSize);
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.zoomInImageView.setOnClickListener(this);
        this.zoomOutImageView.setOnClickListener(this);
        this.controlImageView.setOnSeekBarChangeListener(this);
        // AccessibilityHelper.configure runs only on API 26 (Android 8.0) and later.
        if (Build.VERSION.SDK_INT >= 26) {
            AccessibilityHelper.configure(this.controlImageView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.controlImageView != null) {
            this.controlImageView.setOnSeekBarChangeListener(null);
            this.controlImageView = null;
        }
        View view = this.zoomInImageView;
        if (view != null) {
            view.setOnTouchListener(null);
            this.zoomInImageView = null;
        }
        View view2 = this.zoomOutImageView;
        if (view2 != null) {
            view2.setOnTouchListener(null);
            this.zoomOutImageView = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.backgroundListener != null) {
            this.backgroundListener = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (this.backgroundListener != null) {
            this.backgroundListener = null;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
        // Only user drags are reported. The setProgress calls from onCreateView, the zoom buttons
        // and setUserVisibleHint arrive with fromUser false and are skipped. Example: progress 125
        // sends 1.25.
        if (fromUser && this.backgroundListener != null) {
            this.backgroundListener.onTextScaleChanged(seekBar.getProgress() / 100.0f);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Cancel pops one entry from this fragment's fragment manager when its back stack has any;
        // otherwise nothing is popped.
        if (id == R.id.btnCancel) {
            try {
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                } else {
                    getChildFragmentManager().getBackStackEntryCount();
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else if (id == R.id.btnZoomIn) {
            // Reading the progress back after setProgress picks up the bar's clamp, so the
            // reported factor matches the bar. For example, 120 becomes 130 and sends 1.3, and at
            // the bar's maximum the value stays put.
            int progress = this.controlImageView.getProgress() + 10;
            this.controlImageView.setProgress(progress);
            this.progress = this.controlImageView.getProgress();
            float scale = this.progress / 100.0f;
            // The bar moves even when no listener is set; only the callback is skipped.
            if (this.backgroundListener == null) {
                return;
            }
            this.backgroundListener.onZoomIn(scale);
        } else if (id == R.id.btnZoomOut) {
            // The same step of 10 downward, clamped at the bar's minimum: 50 becomes 40 and sends
            // 0.4.
            int progress2 = this.controlImageView.getProgress() - 10;
            this.controlImageView.setProgress(progress2);
            this.progress = this.controlImageView.getProgress();
            float scale2 = this.progress / 100.0f;
            if (this.backgroundListener == null) {
                return;
            }
            this.backgroundListener.onZoomOut(scale2);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                if (this.controlImageView != null) {
                    // Brings the bar back to the shared textSize each time the page is shown. The
                    // bar is null before onCreateView and after onDestroyView, which the null
                    // check covers.
                    this.controlImageView.setProgress((int) ActivityValidator.textSize);
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }
}
