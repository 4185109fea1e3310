/*
 * Shows the music layer controls of the editor, an Add New or Replace button, a loop toggle, a
 * delete button and a close button, for the AudioJson passed in its arguments under "audiojson".
 * onCreate reads that audio, onCreateView binds the views, and onViewCreated wires clicks, applies
 * the stored repeat flag and pushes an AudioReplaceFragment child into the property layout with a
 * slide-in animation. Clicks and child results change the shared repeatEnabled and childState
 * fields and the button look, and the real actions go out through the outer BackgroundListener.
 * Most listener methods are empty here.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.calnodor.animation.video.maker.R;

import java.io.Serializable;

public class MusicEditorFragment extends BaseFragment implements View.OnClickListener, BackgroundListener {

    /**
     * Child-panel marker: onViewCreated sets it to 1 before pushing the child and will not push
     * again while it is 1; reapplyLayer resets it to -1.
     */
    public int childState = -1;

    // ---------- Properties ----------
    public Activity activity;
    /**
     * Copy of getArguments() taken in onCreate and handed unchanged to the AudioReplaceFragment
     * child.
     */
    public Bundle arguments = null;
    /**
     * Audio being edited; null when the arguments lack "audiojson". applyRepeat writes the loop
     * flag back into it.
     */
    public AudioJson audioData;

    // ---------- View Components ----------
    public LinearLayout closeContainer;
    /**
     * Container the child fragment is placed into; it slides in when the child is pushed and
     * slides out in reapplyLayer.
     */
    public FrameLayout propertyLayout;

    public LinearLayoutCompat replaceButton;
    public ImageView replaceIcon;
    public TextView replaceText;

    public LinearLayoutCompat loopButton;
    public ImageView loopIcon;
    public TextView loopText;
    /**
     * Loop state shown by the loop button. It starts true, is replaced by the audio's stored flag
     * in onViewCreated and on child result 0, and is set false by delete and before each switch to
     * the add-new state.
     */
    public Boolean repeatEnabled = true;

    public LinearLayoutCompat deleteButton;


    // ---------- Callback ----------
    public BackgroundListener listener;

    /**
     * Left empty: the music panel takes no action for this event, as with the other empty
     * callbacks.
     */
    @Override
    public void clearChangeFlag() {

    }

    @Override
    public void moveStickerUp() {

    }

    @Override
    public void nudgeStickerUp() {

    }

    @Override
    public void moveShapeDown() {

    }

    @Override
    public void moveShapeRight() {

    }

    @Override
    public void moveTextRight() {

    }

    /**
     * Called by the delete click after it has hidden the button and turned looping off; passes the
     * removal on to the outer listener.
     */
    @Override
    public void onLayerRemoved() {
        if (listener != null) {
            listener.onLayerRemoved();
        }
    }

    /**
     * Refreshes the button look. Then, if the fragment is alive and its child back stack has
     * entries, it posts a FragmentExecRunnable with that manager, the entry count and code 4 for
     * 400 ms later, and starts the slide-out animation at once.
     */
    @Override
    public void reapplyLayer() {
        refreshMusicState();

        childState = -1;
        // Uses the activity field, which onDestroy and onDetach set to null.
        boolean isActivityAlive = AppUtils.isContextAlive(activity) && isAdded();

        if (isActivityAlive && getChildFragmentManager() != null) {

            FragmentManager childFragmentManager = getChildFragmentManager();
            int count = 0;
            if (childFragmentManager != null) {
                count = childFragmentManager.getBackStackEntryCount();
            }
            final int finalCount = count;

            if (count > 0) {
                final FragmentManager finalChildFragmentManager = childFragmentManager;
                new Handler().postDelayed(new FragmentExecRunnable(finalChildFragmentManager, finalCount, 4), 400);
                try {
                    // The exit animation runs only when the panel is not already GONE;
                    // PropertyAnimationListener with code 1 receives its events.
                    if (propertyLayout.getVisibility() != View.GONE) {
                        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.top_to_bottom_exit_anim);
                        anim.setAnimationListener(new PropertyAnimationListener(this, 1));
                        propertyLayout.startAnimation(anim);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // childState is reset here as well, so a later onViewCreated may push the child
                // again.
                childState = -1;
            }
        }
    }

    @Override
    public void requestStoragePermission() {

    }

    @Override
    public void onRetry() {
        // With a network, the retry goes to the outer listener. Offline, a snackbar is anchored to
        // the property layout, but only if that layout exists and baseActivity is alive; errors
        // while showing it are printed, not thrown.
        if (ActivityValidator.isNetworkAvailable()) {
            if (listener != null) {
                listener.onRetry();
            }
        } else {
            try {
                if (propertyLayout != null) {
                    if (AppUtils.isContextAlive(baseActivity)) {
                        AppUtils.showSnackbar(baseActivity, "Application is unable to connect with internet.", propertyLayout);
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPermissionGranted() {

    }

    @Override
    public void onEditorOpened() {

    }

    // ---------- Lifecycle ----------
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity comes from BaseFragment's baseActivity, not from the context argument.
        this.activity = baseActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle mBundle = getArguments();
        this.arguments = mBundle;

        if (this.arguments != null) {
            // Missing arguments or a missing "audiojson" entry leave audioData null, which later
            // steps check for.
            Serializable audioDataArgumentValue = this.arguments.getSerializable("audiojson");
            this.audioData = (AudioJson) audioDataArgumentValue;

            if (audioData != null) {
                audioData.toString();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflated without attaching; the fragment machinery adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.audio_fragment_main, container, false);

        // ---------- Initialize Views ----------
        closeContainer = view.findViewById(R.id.btnCloseContainer);
        propertyLayout = view.findViewById(R.id.layoutEditorProperty);

        replaceButton = view.findViewById(R.id.btnMusicReplace);
        replaceIcon = view.findViewById(R.id.imgMusicReplace);
        replaceText = view.findViewById(R.id.txtMusicReplace);

        loopButton = view.findViewById(R.id.btnMusicLoop);
        loopIcon = view.findViewById(R.id.imgMusicLoop);
        loopText = view.findViewById(R.id.txtMusicLoop);

        deleteButton = view.findViewById(R.id.btnMusicDelete);
        ImageView deleteIcon = view.findViewById(R.id.imgMusicDelete);
        TextView deleteText = view.findViewById(R.id.txtMusicDelete);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the activity reference; onDetach does the same.
        if (activity != null) {
            activity = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (activity != null) {
            activity = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // ---------- Click Listeners ----------
        closeContainer.setOnClickListener(this);
        // All four buttons route to onClick, which dispatches on the view id.
        replaceButton.setOnClickListener(this);
        loopButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);


        if (audioData != null) {
            // An audio without a name puts the panel in the add-new state, which also hides the
            // delete button.
            if (audioData.getAudioName() == null || audioData.getAudioName().isEmpty()) {
                repeatEnabled = false;
                showAddNewState();
            }
        }
        if (audioData != null) {
            // This runs whenever audioData is non-null, so the stored repeat flag replaces the
            // false set just above, and applyRepeat writes it back into audioData.
            Boolean loop = audioData.isAudioRepeat();
            repeatEnabled = loop;
            applyRepeat(repeatEnabled);
        }

        // ---------- Option List Fragment ----------
        Bundle bundle = this.arguments;
        // childState stops a second child from being stacked: it is set to 1 before the push and
        // reset only by reapplyLayer.
        if (childState != 1){
            childState = 1;
            AudioReplaceFragment fragment = new AudioReplaceFragment();
            fragment.listener = MusicEditorFragment.this;
            fragment.setArguments(bundle);

            try {
                if (AppUtils.isContextAlive(getActivity())
                        && isAdded()) {

                    try {
                        FragmentManager childFragmentManager = getChildFragmentManager();
                        // Any existing child entry is popped before the new transaction is added.
                        if (childFragmentManager != null && childFragmentManager.getBackStackEntryCount() > 0) {
                            childFragmentManager.popBackStack();
                        } else {
                            getChildFragmentManager().getBackStackEntryCount();
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    FragmentManager childFragmentManager = getChildFragmentManager();
                    if (childFragmentManager != null) {
                        try {
                            FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
                            fragmentTransaction.setReorderingAllowed(true);
                            // The class name serves as both back-stack name and tag; onChildResult
                            // finds the child by that tag.
                            fragmentTransaction.addToBackStack(AudioReplaceFragment.class.getName());
                            fragmentTransaction.replace(R.id.layoutEditorProperty, fragment, AudioReplaceFragment.class.getName());
                            // commitAllowingStateLoss lets the commit go through even after the
                            // host state has been saved.
                            fragmentTransaction.commitAllowingStateLoss();

                            try {
                                // The slide-in runs only when the panel is not already VISIBLE;
                                // PropertyAnimationListener with code 0 receives its events.
                                if (propertyLayout.getVisibility() != View.VISIBLE) {
                                    Animation anim = AnimationUtils.loadAnimation(activity, R.anim.bottom_to_top_enter_anim);
                                    anim.setAnimationListener(new PropertyAnimationListener(this, 0));
                                    propertyLayout.startAnimation(anim);
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }

                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    // ---------- Click Handler ----------
    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Close: the button look is refreshed and the toolbar hide goes to the outer listener.
        // Then, 400 ms later, a FragmentExecRunnable runs with the parent manager, its back-stack
        // count taken now, and code 3.
        if (id == R.id.btnCloseContainer) {
            refreshMusicState();
            FragmentManager fragmentManager = getFragmentManager();
            // A null parent manager gives a count of 0.
            int count = 0;
            if (fragmentManager != null) {
                count = fragmentManager.getBackStackEntryCount();
            }
            final int finalCount = count;
            final FragmentManager finalFragmentManager = fragmentManager;
            if (listener != null) {
                listener.hideToolbar();
            }
            new Handler().postDelayed(new FragmentExecRunnable(finalFragmentManager, finalCount, 3), 400);

        } else if (id == R.id.btnMusicReplace) {

            // The replace button is disabled and a TaskRunnable with code 2 is posted for 100 ms
            // later. onRetry then either forwards the retry or shows the offline snackbar.
            replaceButton.setEnabled(false);

            Handler enableHandler = new Handler();
            Runnable enableRunnable = new TaskRunnable(MusicEditorFragment.this, 2);
            enableHandler.postDelayed(enableRunnable, 100);
            MusicEditorFragment.this.onRetry();

        } else if (id == R.id.btnMusicLoop) {
            // Looping toggles only while the delete button is visible; that button is hidden in
            // the add-new state and after delete. Example: with repeatEnabled true, a tap sets it
            // false, redraws the plain loop icon, stores false in audioData and forwards false to
            // the listener.
            if (deleteButton.getVisibility() == View.VISIBLE) {
                if (repeatEnabled == true) {
                    repeatEnabled = false;
                    applyRepeat(false);
                    setAudioRepeat(repeatEnabled, true);

                } else {
                    repeatEnabled = true;
                    applyRepeat(true);
                    setAudioRepeat(repeatEnabled, true);

                }
            }

        } else if (id == R.id.btnMusicDelete) {
            // Delete hides its own button, which also blocks further loop toggles, turns looping
            // off in the UI and in audioData, then reports the removal.
            deleteButton.setVisibility(View.GONE);
            repeatEnabled = false;
            applyRepeat(false);
            onLayerRemoved();
        }
    }

    // ---------- Listener Implementations ----------
    @Override
    public void hideToolbar() {

    }

    /**
     * Empty like hideToolbar above; the music panel takes no action for this or the following
     * empty overrides.
     */
    @Override
    public void openStickerPicker() {

    }

    @Override
    public void onStickerRotationChanged(float rotation) {

    }

    @Override
    public void setStickerRotation(float rotation) {

    }

    @Override
    public void setStickerScale(float scale) {

    }

    @Override
    public void onTextChanged(String text) {

    }

    @Override
    public void onFontChanged(int fontType, String fontPath, Typeface font) {

    }

    @Override
    public void setTextScale(float scale) {

    }

    @Override
    public void setTextRotation(float degrees) {

    }

    @Override
    public void onAlphaChanged(float alpha) {

    }

    @Override
    public void onTimeChanged(float time) {

    }

    @Override
    public void onDurationChanged(float duration) {

    }

    @Override
    public void onScaleChanged(float scale) {

    }

    @Override
    public void onAngleChanged(float angle) {

    }

    @Override
    public void onRotateChanged(float angle) {

    }

    @Override
    public void onFlagChanged(boolean flag) {

    }

    @Override
    public void onSizeChanged(float size) {

    }

    @Override
    public void setScaleValue(float scale) {

    }

    @Override
    public void setRotationAngle(float angle) {

    }

    @Override
    public void setOpacityValue(int opacity) {

    }

    @Override
    public void setSampleOpacityFromSlider(float value) {

    }

    @Override
    public void onResult(int type, String result) {

    }

    @Override
    public void openAnimatedVideoScreen() {

    }

    @Override
    public void onLayerSelected(int index) {

    }

    @Override
    public void onLayerAlphaChanged(int alpha) {

    }

    @Override
    public void onLayerAngleChanged(float angle) {

    }

    @Override
    public void onPositionChanged(int x, int y) {

    }

    @Override
    public void applyLayerValue(float value) {

    }

    @Override
    public void openBackgroundEditor() {

    }

    @Override
    public void openBackgroundEditor2() {

    }

    @Override
    public void showGradientColorPicker() {

    }

    @Override
    public void setBackgroundColor(int color) {

    }

    @Override
    public void setBackgroundGradient(GradientColor gradient) {

    }

    @Override
    public void selectTabZero() {

    }

    @Override
    public void selectTabOne() {

    }

    @Override
    public void setRotationValue(float value) {

    }

    @Override
    public void setOpacityLevel(int opacity) {

    }

    @Override
    public void onSpeedChanged(float speed) {

    }

    @Override
    public void onVolumeChanged(float volume) {

    }

    @Override
    public void moveLeft() {

    }

    @Override
    public void onIndexChanged(int index) {

    }

    @Override
    public void resetSelection(String type) {

    }

    @Override
    public void onLayerChanged(BackgroundVideo layer) {

    }

    @Override
    public void onWidthChanged(float width) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onTextRotationChanged(float angle) {

    }

    @Override
    public void resetTransform() {

    }

    @Override
    public void onHeightChanged(float height) {

    }

    @Override
    public void onModeChanged(int mode) {

    }

    @Override
    public void onRadiusChanged(float radius) {

    }

    @Override
    public void onShapeChanged(float shape) {

    }

    @Override
    public void onOpacityChanged(int opacity) {

    }

    @Override
    public void setAudioRepeat(boolean repeat, boolean rearrange) {
        if (listener != null) {
            // Forwards the repeat value but always passes true as the second argument, whatever
            // was given.
            listener.setAudioRepeat(repeat, true);
        }
    }

    @Override
    public void onOpacityProgress(float progress) {

    }

    @Override
    public void onUndo() {

    }

    @Override
    public void onTextUpdated(int x, int y) {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onTextStyleChanged(int bold, String style) {

    }

    @Override
    public void openFirstTab() {

    }

    @Override
    public void openThirdTab() {

    }

    @Override
    public void onRestore() {

    }

    @Override
    public void onPlayStateChanged(boolean playing) {

    }

    @Override
    public void onClose() {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onEditorClosed() {

    }

    @Override
    public void onValueIgnored(float value) {

    }

    @Override
    public void onFloatIgnored(float value) {

    }

    @Override
    public void onValueIgnoredAlt(float value) {

    }

    @Override
    public void onSelectionChanged(int selectionId) {

    }

    @Override
    public void applyGradient(GradientColor gradient) {

    }

    @Override
    public void setRotation(float degrees) {

    }

    // ---------- Audio Helpers ----------
    public void refreshMusicState() {
        // Redraws the Replace or Add New label from the audio name, and the loop icon from
        // repeatEnabled: blue icon and selected color when true, plain icon and unselected color
        // otherwise. Nothing changes when the fragment is not alive or not added.
        if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
            if (audioData != null) {
                if (audioData.getAudioName() == null || audioData.getAudioName().isEmpty()) {
                    replaceIcon.setImageResource(R.drawable.ic_editor_music_new);
                    StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, replaceText);
                    replaceText.setText("Add New");
                } else {
                    replaceIcon.setImageResource(R.drawable.ic_editor_music_replace);
                    StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, replaceText);
                    replaceText.setText("Replace");
                }
            }
            if (repeatEnabled == true) {
                loopIcon.setImageResource(R.drawable.ic_editor_music_loop_blue);
                StringUtils.setTextColor(baseActivity, R.color.color_bg_selected, loopText);
            } else {
                loopIcon.setImageResource(R.drawable.ic_editor_music_loop);
                StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, loopText);
            }
        }
    }

    /**
     * Like the add-new branch of refreshMusicState, but it also hides the delete button and does
     * not look at audioData.
     */
    public void showAddNewState() {
        if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
            deleteButton.setVisibility(View.GONE);
            replaceIcon.setImageResource(R.drawable.ic_editor_music_new);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, replaceText);
            replaceText.setText("Add New");
            if (repeatEnabled == true) {
                loopIcon.setImageResource(R.drawable.ic_editor_music_loop_blue);
                StringUtils.setTextColor(baseActivity, R.color.color_bg_selected, loopText);
            } else {
                loopIcon.setImageResource(R.drawable.ic_editor_music_loop);
                StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, loopText);
            }
        }
    }

    /**
     * Uses the same label logic as refreshMusicState, but the loop look follows the enable
     * argument and that value is written into audioData. When the fragment is not alive or not
     * added, even the write to audioData is skipped.
     */
    public void applyRepeat(boolean enable) {
        if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
            if (audioData != null) {
                if (audioData.getAudioName() == null || audioData.getAudioName().isEmpty()) {
                    replaceIcon.setImageResource(R.drawable.ic_editor_music_new);
                    StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, replaceText);
                    replaceText.setText("Add New");
                } else {
                    replaceIcon.setImageResource(R.drawable.ic_editor_music_replace);
                    StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, replaceText);
                    replaceText.setText("Replace");
                }
            }
            if (audioData != null) {
                audioData.setAudioRepeat(enable);
            }
            if (enable == true) {
                loopIcon.setImageResource(R.drawable.ic_editor_music_loop_blue);
                StringUtils.setTextColor(baseActivity, R.color.color_bg_selected, loopText);
            } else {
                loopIcon.setImageResource(R.drawable.ic_editor_music_loop);
                StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, loopText);
            }
        }
    }

    /**
     * Applies a result from the child. Mode 0 marks an audio as present: delete shows, the label
     * reads Replace, repeat is reloaded from this fragment's audioData, and the child gets the
     * bundle's "audiojson" and refreshes its info. Mode 1 returns to the add-new state with
     * looping off and resets the child's name, start, duration and views. Any other mode does
     * nothing.
     */
    public void onChildResult(int mode, Bundle data) {
        FragmentManager fManager = getChildFragmentManager();
        // Looked up by the tag used in onViewCreated. When no such child is present, mode 0 does
        // nothing and mode 1 only resets this panel.
        AudioReplaceFragment audioFragment = (AudioReplaceFragment) fManager.findFragmentByTag(AudioReplaceFragment.class.getName());

        switch (mode) {
            case 0:
                if (audioFragment != null) {
                    deleteButton.setVisibility(View.VISIBLE);
                    if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
                        replaceIcon.setImageResource(R.drawable.ic_editor_music_replace);
                        StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, replaceText);
                        replaceText.setText("Replace");
                        if (repeatEnabled == true) {
                            loopIcon.setImageResource(R.drawable.ic_editor_music_loop_blue);
                            StringUtils.setTextColor(baseActivity, R.color.color_bg_selected, loopText);
                        } else {
                            loopIcon.setImageResource(R.drawable.ic_editor_music_loop);
                            StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, loopText);
                        }
                    }

                    // The loop state is taken from this fragment's audioData, not from the
                    // bundle's audio handed to the child below.
                    if (audioData != null) {
                        Boolean loop = audioData.isAudioRepeat();
                        repeatEnabled = loop;
                        applyRepeat(repeatEnabled);
                    }

                    // data is read only when a child is present, here and in mode 1, so it must be
                    // non-null in that case.
                    AudioJson audioArg = (AudioJson) data.getSerializable("audiojson");
                    audioFragment.audioData = audioArg;
                    if (audioFragment.audioData != null) {
                        audioFragment.updateAudioInfo(audioArg);
                    }
                }
                break;
            case 1:
                repeatEnabled = false;
                showAddNewState();

                if (audioFragment != null) {
                    AudioJson audioArg = (AudioJson) data.getSerializable("audiojson");
                    audioFragment.audioData = audioArg;
                    // The child's text fields and views are reset only when the bundle carries an
                    // audio; otherwise only its audioData is set to null.
                    if (audioFragment.audioData != null) {
                        audioFragment.audioName = "";
                        audioFragment.startDuration = "";
                        audioFragment.durationText = "";

                        audioFragment.musicView.setVisibility(View.GONE);
                        audioFragment.addMusicView.setVisibility(View.VISIBLE);
                    }

                }
                break;
        }
    }
}
