package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;

import com.calnodor.animation.video.maker.R;

/**
 * Speed editor screen. It shows a fast or slow motion panel as a child fragment in
 * layoutEditorProperty. Of all the BackgroundEditListener callbacks, only the two speed callbacks
 * are passed on to listener; the rest do nothing.
 */
public class SpeedFragment extends BaseFragment implements View.OnClickListener, BackgroundListener {

    public Activity activity;
    public LinearLayout closeContainer;
    public FrameLayout propertyContainer;
    public LinearLayoutCompat fastMotionButton;
    public ImageView fastMotionImage;
    public TextView fastMotionText;
    public LinearLayoutCompat slowMotionButton;
    public ImageView slowMotionImage;
    public TextView slowMotionText;
    public BackgroundListener listener;
    /**
     * -1 means no panel is shown, 1 means fast and 2 means slow. selectMode compares against this
     * value, so selecting the current mode again does not rebuild the panel.
     */
    public int selectedMode = -1;
    public Bundle arguments = null;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so that every panel created later gets this same bundle through setArguments.
        arguments = getArguments();
        if (arguments != null) {
            final AudioJson audioJson = (AudioJson) arguments.getSerializable("audiojson");
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This copy is the context used to load the panel animations. It is cleared again in
        // onDestroy and onDetach.
        activity = baseActivity;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.speed_fragment_main, container, false);
        closeContainer = view.findViewById(R.id.btnCloseContainer);
        propertyContainer = view.findViewById(R.id.layoutEditorProperty);

        fastMotionButton = view.findViewById(R.id.btnFastMotion);
        fastMotionImage = view.findViewById(R.id.imgFastMotion);
        fastMotionText = view.findViewById(R.id.txtFastMotion);

        slowMotionButton = view.findViewById(R.id.btnSlowMotion);
        slowMotionImage = view.findViewById(R.id.imgSlowMotion);
        slowMotionText = view.findViewById(R.id.txtSlowMotion);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        closeContainer.setOnClickListener(this);
        fastMotionButton.setOnClickListener(this);
        slowMotionButton.setOnClickListener(this);
        // At start the fast button is highlighted and the fast panel is shown, so the highlight
        // and the panel agree.
        selectFast();
        selectMode(1, arguments);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (activity != null) {
            activity = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (activity != null) {
            activity = null;
        }
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnCloseContainer) {
            deselectAll();
            FragmentManager fragmentManager = getFragmentManager();
            // The count is read now and passed to the delayed runnable. If there is no manager,
            // the count is 0.
            int backStackEntryCount = fragmentManager != null ? fragmentManager.getBackStackEntryCount() : 0;
            if (listener != null) {
                // The listener is told about the close before the delayed step below runs.
                listener.hideToolbar();
            }
            // new Handler() is bound to the thread running this click, which is the main thread,
            // so the runnable runs there 400 ms later.
            new Handler().postDelayed(new FragmentExecRunnable(fragmentManager, backStackEntryCount, 6), 400L);
        } else if (id == R.id.btnFastMotion) {
            selectFast();
            selectMode(1, arguments);

        } else if (id == R.id.btnSlowMotion) {
            // This does inline for slow motion what selectFast does for fast. The guard keeps the
            // views from being touched once the fragment is detached, but selectMode below still
            // runs either way.
            if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
                fastMotionImage.setImageResource(R.drawable.ic_editor_speed_fast);
                StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, fastMotionText);
                slowMotionImage.setImageResource(R.drawable.ic_editor_speed_slow_blue);
                StringUtils.setTextColor(baseActivity, R.color.color_bg_selected, slowMotionText);
            }
            selectMode(2, arguments);
        }

    }

    public final void selectFast() {
        if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
            fastMotionImage.setImageResource(R.drawable.ic_editor_speed_fast_blue);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_selected, fastMotionText);
            slowMotionImage.setImageResource(R.drawable.ic_editor_speed_slow);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, slowMotionText);
        }

    }

    // mode 1 shows the fast motion panel, mode 2 the slow motion panel
    public final void selectMode(int mode, Bundle bundle) {

        // A mode other than 1 or 2 is ignored. Asking for the mode already shown does nothing.
        if (mode == 1) {
            if (selectedMode != 1) {
                selectedMode = 1;
                FastSpeedFragment fastSpeedFragment = new FastSpeedFragment();
                // Pointing the panel at this fragment lets its speed changes come back through
                // onSpeedChanged and onSpeedChangeFinished, which pass them on to listener.
                fastSpeedFragment.speedListener = this;
                fastSpeedFragment.setArguments(bundle);
                showPropertyFragment(fastSpeedFragment);
            }

        } else if (mode == 2) {
            if (selectedMode != 2) {
                selectedMode = 2;
                SlowSpeedFragment slowSpeedFragment = new SlowSpeedFragment();
                slowSpeedFragment.listener = this;
                slowSpeedFragment.setArguments(bundle);
                showPropertyFragment(slowSpeedFragment);
            }
        }
    }

    public final void deselectAll() {
        if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
            fastMotionImage.setImageResource(R.drawable.ic_editor_speed_fast);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, fastMotionText);
            slowMotionImage.setImageResource(R.drawable.ic_editor_speed_slow);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, slowMotionText);
        }

    }

    /**
     * Replaces the shown panel with baseFragment. The panel's class name is used as both the
     * back-stack name and the tag. Any Throwable is printed and swallowed, so a failed switch
     * clears selectedMode without throwing and the same mode can be chosen again.
     */
    public final void showPropertyFragment(BaseFragment baseFragment) {
        boolean shown = false;
        try {
            if (AppUtils.isContextAlive(getActivity()) && isAdded()) {
                // drop the panel that is currently shown
                try {
                    FragmentManager childFragmentManager = getChildFragmentManager();
                    // The pop only happens when an entry exists, so the first panel pops nothing.
                    // If the pop fails, it is logged and the new panel is still added.
                    if (childFragmentManager != null && childFragmentManager.getBackStackEntryCount() > 0) {
                        childFragmentManager.popBackStack();
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }

                FragmentManager childFragmentManager = getChildFragmentManager();
                if (childFragmentManager != null) {
                    androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
                    transaction.setReorderingAllowed(true);
                    transaction.addToBackStack(baseFragment.getClass().getName());
                    transaction.replace(R.id.layoutEditorProperty, baseFragment, baseFragment.getClass().getName());
                    transaction.commitAllowingStateLoss();
                    shown = true;
                    try {
                        // The enter animation plays only while the container is not yet visible.
                        // Switching between fast and slow while it is showing does not animate it
                        // again.
                        if (propertyContainer.getVisibility() != View.VISIBLE) {
                            Animation loadAnimation = AnimationUtils.loadAnimation(activity, R.anim.bottom_to_top_enter_anim);
                            loadAnimation.setAnimationListener(new PropertyAnimationListener(this, 0));
                            propertyContainer.startAnimation(loadAnimation);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        if (!shown) {
            selectedMode = -1;
        }
    }

    @Override
    public final void onFontSelected(int position, String fontName, Typeface typeface) {
    }

    @Override
    public final void onEditText() {
    }

    @Override
    public final void onAnimationSelected(int position) {
    }

    @Override
    public final void onPositionYChanged(float value) {
    }

    @Override
    public final void onShadowOffsetXChanged(float value) {
    }

    @Override
    public final void onGradientAngleChanged(float value) {
    }

    @Override
    public final void onLetterSpacingChanged(float value) {
    }

    @Override
    public final void onDuplicate() {
    }

    @Override
    public final void onBackgroundColorSelected(int position) {
    }

    @Override
    public final void onOpenFontPicker() {
    }

    @Override
    public final void onShadowRadiusChanged(float value) {
    }

    @Override
    public final void onLineSpacingChanged(float value) {
    }

    @Override
    public final void onRotationChanged(float value) {
    }

    @Override
    public final void onOpacityChanged(float value) {
    }

    @Override
    public final void onCurveChanged(float value) {
    }

    @Override
    public final void onSkewXChanged(float value) {
    }

    @Override
    public final void onSkewYChanged(float value) {
    }

    @Override
    public final void onUnderlineToggled() {
    }

    @Override
    public final void onShadowOffsetYChanged(float value) {
    }

    @Override
    public final void onFlipHorizontal() {
    }

    @Override
    public final void onVolumeChanged(float value) {
    }

    @Override
    public final void onOpenColorPicker() {
    }

    @Override
    public final void onContrastChanged(float value) {
    }

    @Override
    public final void onPositionXChanged(float value) {
    }

    @Override
    public final void onStrokeToggled(boolean enabled) {
    }

    @Override
    public final void onBoldToggled() {
    }

    @Override
    public final void onResetGradient() {
    }

    @Override
    public final void onTrimChanged(int start, int end) {
    }

    @Override
    public final void onRedo() {
    }

    @Override
    public final void onStrokeWidthChanged(float value) {
    }

    /**
     * Only the speed callbacks are passed on. A null listener drops them.
     */
    @Override
    public final void onSpeedChanged(float value) {
        if (listener != null) {
            listener.onSpeedChanged(value);
        }
    }

    @Override
    public final void onResetOpacity() {
    }

    @Override
    public final void onSpeedChangeFinished(float value) {
        if (listener != null) {
            listener.onSpeedChangeFinished(value);
        }
    }

    @Override
    public final void onShadowOpacityChanged(float value) {
    }

    @Override
    public final void onSendToBack() {
    }

    @Override
    public final void onBringToFront() {
    }

    @Override
    public final void onAlignCenter() {
    }

    @Override
    public final void onPatternSelected(int position) {
    }

    @Override
    public final void onCloseProperty() {
        // The highlight and selectedMode are reset before the guard, so the state is cleared even
        // when detached. A later selectMode with the same mode then builds a new panel.
        deselectAll();
        selectedMode = -1;
        if (AppUtils.isContextAlive(activity) && isAdded() && getChildFragmentManager() != null) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            int backStackEntryCount;
            if (childFragmentManager == null) {
                backStackEntryCount = 0;
            } else {
                backStackEntryCount = childFragmentManager.getBackStackEntryCount();
            }
            if (backStackEntryCount > 0) {
                // The child back stack is handed to the runnable after 400 ms, with its current
                // count. The exit animation runs meanwhile, but only if the container is not
                // already GONE.
                new Handler().postDelayed(new FragmentExecRunnable(childFragmentManager, backStackEntryCount, 7), 400L);
                try {
                    if (propertyContainer.getVisibility() != View.GONE) {
                        Animation loadAnimation = AnimationUtils.loadAnimation(activity, R.anim.top_to_bottom_exit_anim);
                        loadAnimation.setAnimationListener(new PropertyAnimationListener(this, 1));
                        propertyContainer.startAnimation(loadAnimation);
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                selectedMode = -1;
            }
        }

    }

    @Override
    public final void onFilterSelected(int position) {
    }

    @Override
    public final void onResetColor() {
    }

    @Override
    public final void onResetSpacing() {
    }

    @Override
    public final void onDelete() {
    }

    @Override
    public final void onAlignRight() {
    }

    @Override
    public final void onRemoveBackground() {
    }

    @Override
    public final void onResetShadow() {
    }

    @Override
    public final void onBlurChanged(float value) {
    }

    @Override
    public final void onBackgroundPaddingChanged(float value) {
    }

    @Override
    public final void onItalicToggled() {
    }

    @Override
    public final void onAddText() {
    }

    @Override
    public final void onFlipChanged(boolean horizontal, boolean vertical) {
    }

    @Override
    public final void onResetStroke() {
    }

    @Override
    public final void onCloseEditor() {
    }

    @Override
    public final void onLockToggled() {
    }

    @Override
    public final void onShadowToggled(boolean enabled) {
    }

    @Override
    public final void onTextColorSelected(int position) {
    }

    @Override
    public final void onBackgroundGradientSelected(GradientColor gradientColor) {
    }

    @Override
    public final void onSizeChanged(int width, int height) {
    }

    @Override
    public final void onAlignLeft() {
    }

    @Override
    public final void onHueChanged(float value) {
    }

    @Override
    public final void onResetRotation() {
    }

    @Override
    public final void onStrokeColorSelected(int position) {
    }

    @Override
    public final void onFlipVertical() {
    }

    @Override
    public final void onBlendModeSelected(int position) {
    }

    @Override
    public final void onBackgroundVideoSelected(BackgroundVideo backgroundVideo) {
    }

    @Override
    public final void onShadowColorSelected(int position) {
    }

    @Override
    public final void onUndo() {
    }

    @Override
    public final void onAlignmentSelected(int position) {
    }

    @Override
    public final void onStrokeOpacityChanged(float value) {
    }

    @Override
    public final void onScaleChanged(float value) {
    }

    @Override
    public final void onBrightnessChanged(float value) {
    }

    @Override
    public final void onCancelChanges() {
    }

    @Override
    public final void onGradientSelected(GradientColor gradientColor) {
    }

    @Override
    public final void onTextChanged(String text) {
    }

    @Override
    public final void onImagePathSelected(String path) {
    }

    @Override
    public final void onBackgroundOpacityChanged(float value) {
    }

    @Override
    public final void onBackgroundRadiusChanged(float value) {
    }

    @Override
    public final void onStickerSelected(int position, String path) {
    }

    @Override
    public final void onColorCodeSelected(int position, String colorCode) {
    }

    @Override
    public final void onTextSizeChanged(float value) {
    }

    @Override
    public final void onSaturationChanged(float value) {
    }

    @Override
    public final void onApplyChanges() {
    }

    @Override
    public final void onDurationChanged(float value) {
    }

}
