/*
 * Rotation control for a sticker: a seek bar running from 0 to 360 and two buttons that step the
 * angle by 5 degrees. The starting angle comes from the serialized StickerJson argument and is
 * kept in the static ActivityValidator.savedRotation. The bar is set from that value when the view
 * is created and again whenever the fragment becomes visible. User drags go to
 * rotateListener.onRotationChanged and button steps go to rotateIn or rotateOut. The listener is
 * assigned from outside and cleared on destroy and on detach.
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

public class RotateFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener
{
    public StickerJson stickerConfig;
    public BackgroundListener rotateListener;

    public AppCompatSeekBar rotateSeekBar;

    public ImageView rotateInButton;
    public ImageView rotateOutButton;
    /**
     * Holds the angle from the last button press after clamping, the same value the listener
     * receives.
     */
    public int rotation = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if(bundle != null) {
            this.stickerConfig = (StickerJson) bundle.getSerializable("stickerjson");
        }

        // Falls back to 0 when there is no sticker config or it has no rotate value. savedRotation
        // is static, so the value stays shared beyond this fragment instance.
        try{
            ActivityValidator.savedRotation = null != this.stickerConfig && null != this.stickerConfig.getRotate() ? this.stickerConfig.getRotate().floatValue() : 0.0F;
        }catch (Throwable th){
            th.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_rotate_ui_control_fragment, container, false);
        //initializng seek bar and button
        try{

            this.rotateInButton = view.findViewById(R.id.btnRotateIn);
            this.rotateOutButton = view.findViewById(R.id.btnRotateOut);

            this.rotateSeekBar = view.findViewById(R.id.uiControl);
            // The float is truncated to an int, so 45.8 becomes 45.
            this.rotateSeekBar.setProgress((int) ActivityValidator.savedRotation);

            float rotationVal = ActivityValidator.savedRotation;
            try {
                if(null != this.rotateSeekBar) {
                    this.rotateSeekBar.setProgress((int) rotationVal);
                }
            }catch (Throwable th) {
                th.printStackTrace();
            }
        }catch (Throwable th) {
            th.printStackTrace();
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.rotateInButton.setOnClickListener(this);
        this.rotateOutButton.setOnClickListener(this);


        this.rotateSeekBar.setOnSeekBarChangeListener(this);
        // The 360 maximum is the limit the rotate-in button clamps against.
        this.rotateSeekBar.setMax(360);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The views are released and nulled so the fragment keeps no references to a torn-down
        // view hierarchy; setUserVisibleHint checks for null because of this.
        if(null != this.rotateSeekBar){
            this.rotateSeekBar.setOnSeekBarChangeListener(null);
            this.rotateSeekBar = null;
        }

        if(null != this.rotateInButton){
            this.rotateInButton.setOnTouchListener(null);
            this.rotateInButton = null;
        }

        if(null != this.rotateOutButton){
            this.rotateOutButton.setOnTouchListener(null);
            this.rotateOutButton = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != this.rotateListener) {
            this.rotateListener = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (null != this.rotateListener) {
            this.rotateListener = null;
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The bar is set again from savedRotation each time the fragment is shown, so it reflects
        // any change made to that value while the fragment was hidden.
        if (isVisibleToUser) {
            float rotationVal = ActivityValidator.savedRotation;
            try {
                if(null != this.rotateSeekBar) {
                    this.rotateSeekBar.setProgress((int) rotationVal);
                }
            }catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags are forwarded. setProgress calls from the buttons and from the
        // visibility resync report fromUser as false, so they never reach onRotationChanged.
        if(fromUser){
            if(null != rotateListener) {
                rotateListener.onRotationChanged(progress);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnCancel:
                try{
                    // Pops the top back-stack entry when one exists.
                    FragmentManager fragmentManager = RotateFragment.this.getFragmentManager();
                    if (null != fragmentManager && fragmentManager.getBackStackEntryCount() > 0) {
                        fragmentManager.popBackStack();
                    } else {
                        RotateFragment.this.getChildFragmentManager().getBackStackEntryCount();
                    }
                }catch (Throwable th){
                    // A failure here is only printed, so a click cannot throw out of this handler.
                    th.printStackTrace();
                }
                break;
            case R.id.btnRotateIn:
                rotation = rotateSeekBar.getProgress();
                // Each press adds 5 degrees. The value is clamped at the bar's max of 360, so the
                // listener gets the same value the bar shows, for example 358 + 5 gives 360.
                rotation = rotation + 5;
                if(rotation > rotateSeekBar.getMax()){
                    rotation = rotateSeekBar.getMax();
                }
                rotateSeekBar.setProgress(rotation);
                if(null != rotateListener) {
                    rotateListener.rotateIn(rotation);
                }
                break;
            case R.id.btnRotateOut:
                // Each press subtracts 5 degrees and stops at 0, so 3 minus 5 gives 0; the clamped
                // value goes both to the bar and to rotateOut.
                rotation = rotateSeekBar.getProgress();
                rotation = rotation - 5;
                if(rotation < 0){
                    rotation = 0;
                }
                rotateSeekBar.setProgress(rotation);
                if(null != rotateListener) {
                    rotateListener.rotateOut(rotation);
                }
                break;
        }
    }
}
