/*
 * Fragment with a 0 to 360 seek bar and two step buttons for rotating text. It seeds the shared
 * ActivityValidator.rotation from the textjson argument and shows it on the bar. It reports user
 * drags and ±5 button steps to listener, which callers assign through the public field. Views are
 * looked up in onCreateView, wired in onViewCreated and released in onDestroyView.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.FragmentManager;

import com.calnodor.animation.video.maker.R;

public class TextRotateFragment2 extends BaseFragment implements SeekBar.OnSeekBarChangeListener,
        View.OnClickListener {
    /**
     * Read from the textjson argument; it stays null when no arguments were given.
     */
    public TextJson textJson;
    public BackgroundListener listener;
    public AppCompatSeekBar seekBar;
    public ImageView rotateInImageView, rotateOutImageView;
    /**
     * Last value set by a step button, always kept within 0 and the bar's max.
     */
    public int rotateValue = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            textJson = (TextJson) args.getSerializable("textjson");
        }
        try {
            // A missing argument or a null rotate resets the shared rotation to 0, so the previous
            // text's angle does not carry over.
            if(textJson != null && textJson.getRotate() != null)
                ActivityValidator.rotation = textJson.getRotate();
            else ActivityValidator.rotation = 0;
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.text_rotate_ui_control_fragment, container, false);
        try {
            rotateInImageView = (ImageView) view.findViewById(R.id.btnRotateIn);
            rotateOutImageView = (ImageView) view.findViewById(R.id.btnRotateOut);
            seekBar = view.findViewById(R.id.uiControl);
            // The float angle is truncated to an int for the bar, so 45.9 shows as 45.
            seekBar.setProgress((int) ActivityValidator.rotation);
            setRotationSeekbar(ActivityValidator.rotation);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rotateInImageView.setOnClickListener(this);
        rotateOutImageView.setOnClickListener(this);

        seekBar.setOnSeekBarChangeListener(this);
        // Range 0 to 360, which the step buttons also use as their clamp.
        seekBar.setMax(360);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the listener on both destroy and detach stops callbacks into the host once the
        // fragment is gone.
        if (listener != null)
            listener = null;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (listener != null)
            listener = null;
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // View references are dropped after their listeners are cleared, so the fragment no longer
        // holds the destroyed view tree.
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
            seekBar = null;
        }
        if (rotateInImageView != null) {
            rotateInImageView.setOnTouchListener(null);
            rotateInImageView = null;
        }
        if (rotateOutImageView != null) {
            rotateOutImageView.setOnTouchListener(null);
            rotateOutImageView = null;
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        // Only user drags are reported here; setProgress calls from the buttons or
        // setRotationSeekbar do not notify, and the buttons report through their own callbacks.
        if (fromUser) {
            if (listener != null)
                listener.onRotationChanged(i);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                try {
                    FragmentManager fm = getFragmentManager();
                    // Pops the fragment manager's back stack only when it has entries.
                    if (fm != null && fm.getBackStackEntryCount() > 0) {
                        fm.popBackStack();
                    } else {
                        getChildFragmentManager().getBackStackEntryCount();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btnRotateIn:
                // Caps at the seek bar's max, so progress 358 gives 360 rather than 363.
                rotateValue = seekBar.getProgress()+5;
                if (rotateValue > seekBar.getMax()) rotateValue = seekBar.getMax();
                seekBar.setProgress(rotateValue);
                if (listener != null)
                    listener.onRotateInClicked(rotateValue);
                break;
            case R.id.btnRotateOut:
                // Floors at 0, so progress 3 gives 0 rather than -2.
                rotateValue = seekBar.getProgress()-5;
                if (rotateValue < 0) rotateValue = 0;
                seekBar.setProgress(rotateValue);
                if (listener != null)
                    listener.onRotateOutClicked(rotateValue);
                break;
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            if (isVisibleToUser) {
                setRotationSeekbar(ActivityValidator.rotation);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The null check covers calls made before onCreateView or after onDestroyView.
     */
    private void setRotationSeekbar(float rotation) {
        try {
            if (seekBar != null) {
                seekBar.setProgress((int) rotation);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
