/*
 * Fragment with a seek bar and zoom buttons for editing a text scale, reported to a
 * BackgroundEditListener as seek-bar progress divided by 100. onCreate reads a ShapeLayerJson from
 * the "shapejson" argument and stores its scale times 100, or 100 if there is none, in the static
 * AppState.textScale. onCreateView and setUserVisibleHint copy that value into the seek bar, and
 * onViewCreated attaches this fragment as click and seek listener. Callers assign the listener
 * through the public field, and it is dropped in onDestroy and onDetach; view references are
 * cleared in onDestroyView.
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

public class TextSizeFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    public ShapeLayerJson shapeData;

    public BackgroundEditListener listener;

    public AppCompatSeekBar seekBar;
    public int progress = 0;

    public ImageView zoomInButton;
    public ImageView zoomOutButton;

    @Override
    public final void onClick(View v) {
        // Cancel pops this fragment manager's back stack if it has entries. Otherwise it only
        // reads the child back-stack count and pops nothing.
        if (v.getId() == R.id.btnCancel) {
            try {
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                } else {
                    getChildFragmentManager().getBackStackEntryCount();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.btnZoomIn) {
            // Zoom moves by 10 progress units. Reading progress back after setProgress picks up
            // the seek bar's clamping, so with a maximum of 100, progress 95 becomes 100 and the
            // reported scale is 1.0. setProgress here passes fromUser false, so the change reaches
            // the listener only through onZoomIn.
            progress = seekBar.getProgress() + 10;
            seekBar.setProgress(progress);
            progress = seekBar.getProgress();
            float sca = progress / 100f;
            if (listener != null) {
                listener.onZoomIn(sca);
            }
        } else if (v.getId() == R.id.btnZoomOut) {
            // Same 10-unit step downward. Clamping at the minimum (0 by default) keeps the
            // reported scale from going below zero.
            progress = seekBar.getProgress() - 10;
            seekBar.setProgress(progress);
            progress = seekBar.getProgress();
            float sca = progress / 100f;
            if (listener != null) {
                listener.onZoomOut(sca);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            shapeData = (ShapeLayerJson) bundle.getSerializable("shapejson");
            if (shapeData != null)
                shapeData.toString();
        }
        try {
            // The scale is stored as a percentage so it matches the seek bar's integer progress. A
            // shape scale of 1.5 becomes 150, and a missing shape or scale defaults to 100, which
            // is a scale of 1.0.
            float scal = shapeData != null && shapeData.getScale() != null ? shapeData.getScale() * 100f : 100f;
            // onCreateView and setUserVisibleHint read this static value back to position the seek
            // bar.
            AppState.textScale = scal;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.text_size_ui_control_fragment, container, false);
        try {
            zoomInButton = contentView.findViewById(R.id.btnZoomIn);
            zoomOutButton = contentView.findViewById(R.id.btnZoomOut);
            seekBar = contentView.findViewById(R.id.uiControl);
            // The cast truncates, so a stored 150.7 sets progress 150.
            seekBar.setProgress((int) AppState.textScale);
            try {
                if (seekBar != null) {
                    seekBar.setProgress((int) AppState.textScale);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return contentView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (listener != null)
            listener = null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (seekBar != null) {
            // Detaches this fragment from the old seek bar; onViewCreated attaches it again when a
            // new view is created.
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
    public final void onDetach() {
        super.onDetach();
        if (listener != null) {
            listener = null;
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags report here. Programmatic setProgress calls from the zoom buttons or
        // from restoring textScale arrive with fromUser false and are ignored.
        if (fromUser) {
            if (listener != null)
                listener.onTextSizeChanged((float) seekBar.getProgress() / 100f);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        zoomInButton.setOnClickListener(this);
        zoomOutButton.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        if (Build.VERSION.SDK_INT >= 26)
            AccessibilityHelper.applyAccessibilityFix(seekBar);
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On becoming visible, the seek bar is set again from AppState.textScale. seekBar is null
        // before onCreateView and after onDestroyView, which is why it is checked.
        if (isVisibleToUser) {
            try {
                if (seekBar != null) {
                    seekBar.setProgress((int) AppState.textScale);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

}
