/*
 * Runs the styling toolbar for one selected text item and swaps a matching option panel into the
 * layoutEditorProperty container below it. A tab click in onClick repaints every icon and label so
 * that one tab looks selected, then calls showTab. showTab uses currentTab to skip a tab that is
 * already open, and builds the panel with the shared arguments bundle and this fragment as its
 * listener. The edit tab opens as a dialog on the activity's fragment manager; the other tabs go
 * onto this fragment's child back stack through showChildFragment. Panels report back through the
 * BackgroundListener methods, and most of those pass the value on to propertyListener. The static
 * flag ActivityValidator.patternEditMode is shared with the pattern panel and decides what the
 * close button does.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.calnodor.animation.video.maker.R;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements View.OnClickListener for its own tab buttons and BackgroundListener so that each
 * child panel, and the edit dialog, can report to it. propertyListener is the next hop outward for
 * nearly every value.
 */
public class TextEditorFragment extends BaseFragment implements View.OnClickListener, BackgroundListener {

    /**
     * Holds the current panel. It is the replace target in showChildFragment, slides in when a
     * panel is shown while it is not visible, and slides out in hideChildFragment.
     */
    public FrameLayout propertyLayout;
    /**
     * Each tab button is bound in onCreateView and given this fragment as its click listener in
     * onViewCreated. onClick tells the buttons apart by view id, not through these fields.
     */
    public LinearLayoutCompat editButton;
    public LinearLayoutCompat colorButton;
    public LinearLayoutCompat alignmentButton;
    public LinearLayoutCompat sizeButton;
    public LinearLayoutCompat opacityButton;
    public LinearLayoutCompat strokeButton;
    public LinearLayoutCompat rotateButton;
    public LinearLayoutCompat textAlignButton;
    public LinearLayoutCompat gradientButton;
    public LinearLayoutCompat patternButton;
    public LinearLayoutCompat fontButton;
    public LinearLayoutCompat vSpacingButton;
    public LinearLayoutCompat hSpacingButton;
    /**
     * Copied from hostActivity in onAttach and set to null in onDestroy and onDetach. It is the
     * context for the panel animations, for the alive check in hideChildFragment and for the
     * contrast dialog. The icon updates use hostActivity directly instead.
     */
    public Activity activity;
    /**
     * Clickable close area, handled by the btnCloseContainer case in onClick.
     * setPanelVisible(true) makes it visible, but setPanelVisible(false) does not hide it.
     */
    public LinearLayout closeContainer;
    /**
     * -1 means no tab is open; 1 to 13 match the cases in showTab, which does nothing when asked
     * for the tab already recorded here. onEditorReset, onPathChanged and hideChildFragment (only
     * when it finds a panel to close) set it back to -1 so that the next showTab call builds a
     * fresh panel. onRotationChanged(int) reads it to pick its target.
     */
    public int currentTab = -1;
    /**
     * Deserialized from the "textjson" argument in onCreate. Of its data, only the font path is
     * used in this class.
     */
    public TextJson textData;
    /**
     * This fragment's own arguments, read in onCreate. The same bundle is handed unchanged to the
     * edit dialog and to every panel built in showTab.
     */
    public Bundle arguments = null;
    /**
     * Raw map that this class only passes on to FontFragment in showTab case 11. Nothing here
     * fills it, so a panel gets null unless the field is set from outside first.
     */
    public HashMap fontMap;
    /**
     * Starts true and is set to false the first time updateColorTab finds high text contrast on,
     * so the contrast check runs at most until it first succeeds for this instance.
     */
    public boolean showContrastWarning = true;

    /**
     * Icons and labels are repainted in pairs. The selected tab's label gets color_bg_selected,
     * and its icon gets the _blue drawable where one exists (edit, color, opacity, size, stroke,
     * align, rotate, font). Gradient, pattern, text alignment and both spacing tabs keep the same
     * drawable, so only their label colour marks the selection.
     */
    public ImageView editIcon;
    public ImageView opacityIcon;
    public ImageView colorIcon;
    public ImageView sizeIcon;
    public ImageView strokeIcon;
    public ImageView alignIcon;
    public ImageView rotateIcon;
    public ImageView textAlignIcon;
    public ImageView gradientIcon;
    public ImageView patternIcon;
    public ImageView fontIcon;
    public ImageView vSpacingIcon;
    public ImageView hSpacingIcon;

    public TextView editLabel;
    public TextView opacityLabel;
    public TextView colorLabel;
    public TextView sizeLabel;
    public TextView strokeLabel;
    public TextView alignLabel;
    public TextView rotateLabel;
    public TextView textAlignLabel;
    public TextView gradientLabel;
    public TextView patternLabel;
    public TextView fontLabel;
    public TextView vSpacingLabel;
    public TextView hSpacingLabel;
    /**
     * Font path handed to FontFragment as its selected font. It starts empty, takes the font path
     * from textData in onCreate when that path is non-empty, and is replaced in onFontSelected by
     * each font the panel picks.
     */
    public String fontPath = "";

    /**
     * Receives the forwarded panel values. Every forwarding method checks it for null first, so
     * values reported before it is set are dropped without error.
     */
    public BackgroundListener propertyListener;

    /**
     * Shows a panel in layoutEditorProperty on the child back stack and slides the container up if
     * it was hidden. Every failure is caught and printed, so a failed call leaves the previous
     * panel in place and does not crash.
     */
    public final void showChildFragment(BaseFragment fragment) {
        try {
            // getChildFragmentManager needs the fragment to be attached, so nothing runs unless it
            // is added and its activity passes AppUtils.isContextAlive.
            if (AppUtils.isContextAlive(getActivity()) && isAdded()) {
                try {
                    FragmentManager manager = getChildFragmentManager();
                    // With an empty back stack nothing is popped. Otherwise the top panel is
                    // popped so that the new one takes its place instead of stacking on top of it.
                    if (manager == null || manager.getBackStackEntryCount() <= 0) {
                        getChildFragmentManager().getBackStackEntryCount();
                    } else {
                        // popBackStack only queues the pop. It runs ahead of the replace queued
                        // below because the manager executes its pending operations in the order
                        // they were enqueued.
                        manager.popBackStack();
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                FragmentManager childFragmentManager = getChildFragmentManager();
                if (childFragmentManager != null) {
                    FragmentTransaction transaction = childFragmentManager.beginTransaction();
                    // Reordering lets the manager merge the queued pop with this replace instead
                    // of running them as two separate state changes.
                    transaction.setReorderingAllowed(true);
                    // Both the back stack name and the fragment tag are the class name. This is
                    // how the close button later finds the PatternFragment with findFragmentByTag.
                    transaction.addToBackStack(fragment.getClass().getName());
                    transaction.replace(R.id.layoutEditorProperty, fragment, fragment.getClass().getName());
                    // commitAllowingStateLoss does not throw if the activity state has already
                    // been saved. In that case the change can be lost when the state is restored.
                    transaction.commitAllowingStateLoss();
                    try {
                        // The slide-in only plays while the container is not visible, so switching
                        // between panels while it is already visible does not replay the
                        // animation.
                        if (this.propertyLayout.getVisibility() != View.VISIBLE) {
                            Animation animLoad = AnimationUtils.loadAnimation(activity, R.anim.bottom_to_top_enter_anim);
                            // The listener receives this fragment and 0. hideChildFragment passes
                            // 1 for the slide-out.
                            animLoad.setAnimationListener(new VisibilityAnimationListener(this, 0));
                            this.propertyLayout.startAnimation(animLoad);
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /*
     * The text panels call the listener by these names (TextSizeControlFragment2,
     * TextOpacityFragment2, TextRotateFragment2, TextStrokeFragment, TextEditFragment,
     * BackgroundColorFragment); each
     * reaches the editor's method for the selected text.
     */
    @Override
    public final void onScaleChanged(float value) {
        // onScaleChanged, onZoomIn and onZoomOut all send their value to onTextScaleChanged, so
        // the size panel's slider and its step buttons reach the same editor call.
        if (propertyListener != null) propertyListener.onTextScaleChanged(value);
    }

    @Override
    public final void onZoomIn(float value) {
        if (propertyListener != null) propertyListener.onTextScaleChanged(value);
    }

    @Override
    public final void onZoomOut(float value) {
        if (propertyListener != null) propertyListener.onTextScaleChanged(value);
    }

    @Override
    public final void onOpacityChanged(int opacity) {
        // onOpacityChanged(int), onOpacityDecreased and onOpacityIncreased all end in
        // setOpacityValue. The float overload of onOpacityChanged further down has an empty body
        // and drops its value.
        if (propertyListener != null) propertyListener.setOpacityValue(opacity);
    }

    @Override
    public final void onOpacityDecreased(int value) {
        if (propertyListener != null) propertyListener.setOpacityValue(value);
    }

    @Override
    public final void onOpacityIncreased(int value) {
        if (propertyListener != null) propertyListener.setOpacityValue(value);
    }

    /** The rotate tab's bar; the vertical spacing tab (TextRotateFragment) calls the same name: its line spacing. */
    @Override
    public final void onRotationChanged(int value) {
        // One callback name serves two panels, so currentTab picks the target: on tab 7 the value
        // becomes a rotation, on tab 12 a line spacing. On any other tab the value is dropped.
        if (currentTab == 7 && propertyListener != null) propertyListener.setRotationValue(value);
        if (currentTab == 12 && propertyListener != null) propertyListener.onLineSpaceChanged(value);
    }

    /** The vertical spacing tab's step buttons (TextRotateFragment). */
    @Override
    public final void onRotateIn(int value) {
        // onRotateIn and onRotateOut go to line spacing without checking currentTab. The two
        // ...Clicked variants below set rotation instead.
        if (propertyListener != null) propertyListener.onLineSpaceChanged(value);
    }

    @Override
    public final void onRotateOut(int value) {
        if (propertyListener != null) propertyListener.onLineSpaceChanged(value);
    }

    @Override
    public final void onRotateInClicked(int value) {
        // The rotate panel's step buttons set the rotation directly with the value they already
        // computed.
        if (propertyListener != null) propertyListener.setRotationValue(value);
    }

    @Override
    public final void onRotateOutClicked(int value) {
        if (propertyListener != null) propertyListener.setRotationValue(value);
    }

    @Override
    public final void onStrokeWidthChanged(int value) {
        // The int overload sends stroke width to applyLayerValue. The float overload further down
        // goes to onStrokeWidthChanged.
        if (propertyListener != null) propertyListener.applyLayerValue(value);
    }

    @Override
    public final void onSelectionChanged(int color) {
        if (propertyListener != null) propertyListener.onSelectionChanged(color);
    }

    @Override
    public final void onStrokeRemoved() {
        // Removing the stroke is forwarded as resetTransform. No stroke-specific call is made from
        // here.
        if (propertyListener != null) propertyListener.resetTransform();
    }

    @Override
    public final void moveLeft() {
        if (propertyListener != null) propertyListener.moveLeft();
    }

    @Override
    public final void onBackgroundColorChanged(int color, int type) {
        // Forwarded as onTextUpdated with both arguments unchanged, the same target that
        // applyColor uses for the texture panel's "none" choice.
        if (propertyListener != null) propertyListener.onTextUpdated(color, type);
    }

    @Override
    public final void moveRight() {
        // Here the forwarded name differs: moveRight reaches moveTextRight, while the other three
        // directions keep their own names.
        if (propertyListener != null) propertyListener.moveTextRight();
    }

    @Override
    public final void moveUp() {
        if (propertyListener != null) propertyListener.moveUp();
    }

    @Override
    public final void moveDown() {
        if (propertyListener != null) propertyListener.moveDown();
    }

    @Override
    public final void onAlphaChanged(int value) {
        // The field is read once into a local, so the null check and the call use the same
        // reference even if the field is reassigned in between.
        BackgroundListener listener = propertyListener;
        if (listener != null) {
            listener.onAlphaChanged(value);
        }
    }

    /**
     * Like the other overrides with empty bodies in this class, the value is ignored and does not
     * reach propertyListener.
     */
    @Override
    public final void onAngleChanged(float angle) {}

    @Override
    public final void onAnimationChanged(int value) {
        BackgroundListener listener = propertyListener;
        if (listener != null) {
            listener.onAnimationChanged(value);
        }
    }

    @Override
    public final void onBlurChanged(float value) {}

    @Override
    public final void onBrightnessChanged(float value) {
        BackgroundListener listener = propertyListener;
        if (listener != null) {
            listener.onBrightnessChanged(value);
        }
    }

    @Override
    public final void onClosed() {
        BackgroundListener listener = propertyListener;
        if (listener != null) {
            listener.onClosed();
        }
    }

    @Override
    public final void onCloseRequested() {}

    @Override
    public final void onColorHidden() {}

    @Override
    public final void onContrastChanged(float value) {
        BackgroundListener listener = propertyListener;
        if (listener != null) {
            listener.onContrastChanged(value);
        }
    }

    @Override
    public final void onContrastDialogShown() {}

    @Override
    public final void onCornerChanged(int value) {}

    @Override
    public final void onCurveChanged(float value) {
        BackgroundListener listener = propertyListener;
        if (listener != null) {
            listener.onCurveChanged(value);
        }
    }

    @Override
    public final void onEditDone() {
        BackgroundListener listener = propertyListener;
        if (listener != null) {
            listener.onEditDone();
        }
    }

    @Override
    public final void onEditorReset() {
        // Cleared before anything else so that showTab(2) below is not skipped when the color tab
        // was already open; the color panel is then rebuilt with the reset values.
        this.currentTab = -1;
        // Slides the current panel away and queues the back-stack work before the listener resets
        // the text.
        hideChildFragment();
        BackgroundListener listener = propertyListener;
        if (listener != null) {
            listener.onEditorReset();
        }
        // Repaints the color tab as selected and may show the high-contrast dialog once, before
        // the color panel opens.
        updateColorTab();
        showTab(2, this.arguments);
    }

    @Override
    public final void onEffectSelected(int value) {
        BackgroundListener listener = propertyListener;
        if (listener != null) {
            listener.onEffectSelected(value);
        }
    }

    @Override
    public final void onFillChanged(float value) {}

    @Override
    public final void onFontChanged(int value, String text) {
        BackgroundListener listener = propertyListener;
        if (listener != null) {
            listener.onFontChanged(value, text);
        }
    }

    @Override
    public final void onFontHidden() {}

    @Override
    public final void onFontSelected(int position, String fontName, Typeface typeface) {
        // Stored so that the next FontFragment built in showTab case 11 opens with this font
        // marked as selected.
        this.fontPath = fontName;
        // This local shadows the field of the same name. It still reads the field, so the null
        // check works as in the other methods.
        BackgroundListener propertyListener = this.propertyListener;
        if (propertyListener != null) {
            propertyListener.onFontSelected(position, fontName, typeface);
        }
    }

    @Override
    public final void onGapChanged(float value) {
        BackgroundListener listener = propertyListener;
        if (listener != null) {
            listener.onGapChanged(value);
        }
    }

    @Override
    public final void onGlowChanged(float value) {
        BackgroundListener listener = propertyListener;
        if (listener != null) {
            listener.onGlowChanged(value);
        }
    }

    @Override
    public final void onGradientChanged(int color, int type) {}

    @Override
    public final void onGradientHidden() {}

    @Override
    public final void onHueChanged(float value) {
        BackgroundListener listener = propertyListener;
        if (listener != null) {
            listener.onHueChanged(value);
        }
    }

    @Override
    public final void onItemSelected(GradientColor gradientColor) {
        BackgroundListener listener = propertyListener;
        if (listener != null) {
            listener.onItemSelected(gradientColor);
        }
    }

    @Override
    public final void onLayoutChanged(BackgroundVideo backgroundVideo) {}

    @Override
    public final void onLetterSpacingChanged(float value) {}

    @Override
    public final void onLineSpacingChanged(float value) {}

    @Override
    public final void onLoaded() {}

    @Override
    public final void onMarginChanged(float value) {}

    @Override
    public final void onOffsetChanged(float value) {
        BackgroundListener listener = propertyListener;
        if (listener != null) {
            listener.onOffsetChanged(value);
        }
    }

    @Override
    public final void onOpacityChanged(float value) {}

    @Override
    public final void onOpacityHidden() {}

    @Override
    public final void onOutlineChanged(float value) {
        BackgroundListener listener = propertyListener;
        if (listener != null) {
            listener.onOutlineChanged(value);
        }
    }

    @Override
    public final void onPaddingChanged(float value) {}

    @Override
    public final void onPanelHidden() {}

    @Override
    public final void onPanelShown() {}

    @Override
    public final void onPathChanged(String text) {
        // A new text path resets every tab icon and clears currentTab. The text is then forwarded
        // as onTextChanged, and the color tab opens fresh.
        resetIconStates();
        this.currentTab = -1;
        BackgroundListener listener = propertyListener;
        if (listener != null) {
            listener.onTextChanged(text);
        }
        updateColorTab();
        // No hideChildFragment call comes first here. showChildFragment pops the old panel itself
        // when it puts in the color panel.
        showTab(2, this.arguments);
    }

    @Override
    public final void onPatternHidden() {}

    @Override
    public final void onPatternPanelClosed() {}

    @Override
    public final void onPositionChanged(int x, int y) {
        BackgroundListener listener = propertyListener;
        if (listener != null) {
            listener.onPositionChanged(x, y);
        }
    }

    @Override
    public final void onPresetSelected(int value) {}

    @Override
    public final void onProgressChanged(int progress) {}

    @Override
    public final void onRadiusChanged(float radius) {}

    @Override
    public final void onRedoRequested() {
        BackgroundListener listener = propertyListener;
        if (listener != null) {
            listener.onRedoRequested();
        }
    }

    @Override
    public final void onRedoStateChanged() {
        BackgroundListener listener = propertyListener;
        if (listener != null) {
            listener.onRedoStateChanged();
        }
    }

    @Override
    public final void onReset() {
        BackgroundListener listener = propertyListener;
        if (listener != null) {
            listener.onReset();
        }
    }

    @Override
    public final void onRotateHidden() {}

    @Override
    public final void onRotationChanged(float value) {}

    @Override
    public final void onSaturationChanged(float value) {}

    @Override
    public final void onSaveRequested() {
        BackgroundListener listener = propertyListener;
        if (listener != null) {
            listener.onSaveRequested();
        }
    }

    @Override
    public final void onScaleYChanged(float value) {
        BackgroundListener listener = propertyListener;
        if (listener != null) {
            listener.onScaleYChanged(value);
        }
    }

    @Override
    public final void onSelectionHidden() {}

    @Override
    public final void onSettingsOpened() {}

    @Override
    public final void onShadowChanged(float value) {
        BackgroundListener listener = propertyListener;
        if (listener != null) {
            listener.onShadowChanged(value);
        }
    }

    @Override
    public final void onShapeSelected(int value) {}

    @Override
    public final void onSizeChanged(float size) {
        BackgroundListener listener = propertyListener;
        if (listener != null) {
            listener.onSizeChanged(size);
        }
    }

    @Override
    public final void onSizeHidden() {}

    @Override
    public final void onSkewChanged(float value) {}

    @Override
    public final void onSpacingChanged(float space) {
        BackgroundListener listener = propertyListener;
        if (listener != null) {
            listener.onSpacingChanged(space);
        }
    }

    @Override
    public final void onSpacingHidden() {}

    @Override
    public final void onSpanChanged(GradientColor gradientColor) {}

    /** The gradient tab's choice (GradientFragment): the editor paints it on the text. */
    @Override
    public final void onGradientChanged(GradientColor gradientColor) {
        // Only listeners that also implement EditorOptionListener receive the gradient. With any
        // other listener type, or none, the choice is dropped silently.
        if (propertyListener instanceof EditorOptionListener) ((EditorOptionListener) propertyListener).onGradientItemSelected(gradientColor);
    }

    /** The texture tab's choice, custom pattern or list (PatternFragment), with its size 1 to 5. */
    @Override
    public final void applyTexture(int level, String path) {
        if (propertyListener != null) propertyListener.applyTexture(level, path);
    }

    /** The texture tab's size bar (landscape): the chosen texture at the new size. */
    @Override
    public final void onStepSelected(int level, String path) {
        // The level is stored in the static field before the path check, so it is kept even when
        // the path is null or empty and nothing is applied. For example, level 3 with an empty
        // path records 3 and skips applyTexture.
        ActivityValidator.seekLevel = level;
        if (propertyListener != null && path != null && !path.isEmpty()) propertyListener.applyTexture(level, path);
    }

    /** The texture tab's "none": the text's plain colour. */
    @Override
    public final void applyColor(int color, int type) {
        // Same target as onBackgroundColorChanged: the colour and its type go unchanged to
        // onTextUpdated.
        if (propertyListener != null) propertyListener.onTextUpdated(color, type);
    }

    @Override
    public final void onStrokeHidden() {}

    @Override
    public final void onStrokeWidthChanged(float value) {
        BackgroundListener listener = propertyListener;
        if (listener != null) {
            listener.onStrokeWidthChanged(value);
        }
    }

    @Override
    public final void onStyleChanged(int value, String text) {}

    @Override
    public final void onStyleHidden() {}

    @Override
    public final void onTabSelected(int position) {}

    @Override
    public final void onTextEdited(String text) {
        BackgroundListener listener = propertyListener;
        if (listener != null) {
            listener.onTextEdited(text);
        }
    }

    @Override
    public final void onTextHidden() {}

    @Override
    public final void onTextScaleChanged(float value) {
        BackgroundListener listener = propertyListener;
        if (listener != null) {
            listener.onTextScaleChanged(value);
        }
    }

    @Override
    public final void onTextShown() {}

    @Override
    public final void onToggleChanged(boolean first, boolean second) {}

    @Override
    public final void onTrackingChanged(float letterSpace) {}

    @Override
    public final void onUndoRequested() {
        BackgroundListener listener = propertyListener;
        if (listener != null) {
            listener.onUndoRequested();
        }
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {}

    @Override
    public final void onWeightChanged(float value) {}

    @Override
    public final void onWidthChanged(float width) {}

    /**
     * true shows the close area. false leaves the close area as it is and only ends pattern
     * editing by clearing the shared static flag. Most tab switches call it with false before
     * showing their panel.
     */
    @Override
    public final void setPanelVisible(boolean visible) {
        if (visible) {
            View view = this.closeContainer;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            ActivityValidator.patternEditMode = false;
        }
    }

    @Override
    public final void onAlignHidden() {}

    @Override
    public final void onAlignSelected(int value) {
        BackgroundListener listener = propertyListener;
        if (listener != null) {
            // The selected alignment value is forwarded as setLayerAlpha. No alignment-specific
            // call is made here.
            listener.setLayerAlpha(value);
        }
    }

    @Override
    public final void onDismissed() {}

    @Override
    public final void onDone() {
        BackgroundListener listener = propertyListener;
        if (listener != null) {
            listener.onDone();
        }
    }

    @Override
    public final void onHeightChanged(float height) {
        BackgroundListener listener = propertyListener;
        if (listener != null) {
            listener.onHeightChanged(height);
        }
    }

    /**
     * Opens the tab with the given number and records it in currentTab. Case 1 shows the text edit
     * dialog; cases 2 to 13 each build one panel and pass it to showChildFragment. A number equal
     * to currentTab, or outside 1 to 13, changes nothing.
     */
    public final void showTab(int tab, Bundle bundle) {
        switch (tab) {
            case 1:
                // Checked before any work, so a second click on an open tab neither rebuilds its
                // panel nor shows a second dialog.
                if (this.currentTab != 1) {
                    this.currentTab = 1;

                    try {
                        FragmentActivity fragmentActivity = this.getActivity();
                        // The dialog goes on the activity's fragment manager, not the child one,
                        // so it is not part of the child back stack that hideChildFragment and the
                        // close button read.
                        if (AppUtils.isContextAlive(fragmentActivity) && this.isAdded()) {
                            FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                            if (supportFragmentManager != null) {
                                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                                TextEditDialogFragment dialogFragment = new TextEditDialogFragment();
                                dialogFragment.setArguments(bundle);
                                // The dialog gets a direct reference to this fragment to report
                                // through. This is set on the new instance before it is shown.
                                dialogFragment.textEditorFragment = this;
                                // With cancelable false, the back key and touches outside do not
                                // dismiss the dialog; it closes only through its own controls.
                                dialogFragment.setCancelable(false);
                                transaction.commitAllowingStateLoss();
                                // The tag is the dialog's class name, which the fragment manager
                                // can use to find it later.
                                dialogFragment.show(supportFragmentManager, TextEditDialogFragment.class.getName());
                            }
                        }
                    } catch (Exception e) {
                        // Any exception is printed and swallowed. currentTab has already become 1
                        // by then, so until something resets it, pressing the edit tab again does
                        // nothing.
                        e.printStackTrace();
                    }
                }
                break;
            case 2:
                if (this.currentTab != 2) {
                    this.currentTab = 2;
                    // Every panel case follows this pattern: a new instance each time, its
                    // listener field set to this fragment, the shared arguments attached, then
                    // showChildFragment. Coming back to a tab after switching away builds a fresh
                    // panel, not the earlier one. The listener field's name differs by panel
                    // class.
                    BackgroundColorFragment colorFragment = new BackgroundColorFragment();
                    colorFragment.backgroundListener = this;
                    colorFragment.setArguments(bundle);
                    this.showChildFragment(colorFragment);
                }
                break;
            case 3:
                if (this.currentTab != 3) {
                    this.currentTab = 3;
                    TextEditFragment editFragment = new TextEditFragment();
                    editFragment.editListener = this;
                    editFragment.setArguments(bundle);
                    this.showChildFragment(editFragment);
                }
                break;
            case 4:
                if (this.currentTab != 4) {
                    this.currentTab = 4;
                    TextSizeControlFragment2 sizeFragment = new TextSizeControlFragment2();
                    sizeFragment.zoomListener = this;
                    sizeFragment.setArguments(bundle);
                    this.showChildFragment(sizeFragment);
                }
                break;
            case 5:
                if (this.currentTab != 5) {
                    this.currentTab = 5;
                    TextOpacityFragment2 opacityFragment = new TextOpacityFragment2();
                    opacityFragment.listener = this;
                    opacityFragment.setArguments(bundle);
                    this.showChildFragment(opacityFragment);
                }
                break;
            case 6:
                if (this.currentTab != 6) {
                    this.currentTab = 6;
                    TextStrokeFragment strokeFragment = new TextStrokeFragment();
                    strokeFragment.listener = this;
                    strokeFragment.setArguments(bundle);
                    this.showChildFragment(strokeFragment);
                }
                break;
            case 7:
                if (this.currentTab != 7) {
                    this.currentTab = 7;
                    TextRotateFragment2 rotateFragment = new TextRotateFragment2();
                    rotateFragment.listener = this;
                    rotateFragment.setArguments(bundle);
                    this.showChildFragment(rotateFragment);
                }
                break;
            case 8:
                if (this.currentTab != 8) {
                    this.currentTab = 8;
                    TextAlignFragment alignFragment = new TextAlignFragment();
                    alignFragment.listener = this;
                    alignFragment.setArguments(bundle);
                    this.showChildFragment(alignFragment);
                }
                break;
            case 9:
                if (this.currentTab != 9) {
                    this.currentTab = 9;
                    GradientFragment gradientFragment = new GradientFragment();
                    gradientFragment.listener = this;
                    gradientFragment.setArguments(bundle);
                    this.showChildFragment(gradientFragment);
                }
                break;
            case 10:
                if (this.currentTab != 10) {
                    this.currentTab = 10;
                    PatternFragment textureFragment = new PatternFragment();
                    textureFragment.callback = this;
                    textureFragment.setArguments(bundle);
                    this.showChildFragment(textureFragment);
                }
                break;
            case 11:
                if (this.currentTab != 11) {
                    this.currentTab = 11;
                    FontFragment fontFragment = new FontFragment();
                    fontFragment.listener = this;
                    // The font panel also gets the shared font map and the current fontPath, so it
                    // can mark the font the text already uses.
                    fontFragment.fontMap = this.fontMap;
                    fontFragment.selectedFontPath = this.fontPath;
                    fontFragment.setArguments(bundle);
                    this.showChildFragment(fontFragment);
                }
                break;
            case 12:
                if (this.currentTab != 12) {
                    this.currentTab = 12;
                    // Tab 12 uses TextRotateFragment for vertical spacing. Its rotation-named
                    // callbacks are routed to line spacing in onRotationChanged and
                    // onRotateIn/Out.
                    TextRotateFragment vSpacingFragment = new TextRotateFragment();
                    vSpacingFragment.listener = this;
                    vSpacingFragment.setArguments(bundle);
                    this.showChildFragment(vSpacingFragment);
                }
                break;
            case 13:
                if (this.currentTab != 13) {
                    this.currentTab = 13;
                    HSpacingFragment hSpacingFragment = new HSpacingFragment();
                    hSpacingFragment.listener = this;
                    hSpacingFragment.setArguments(bundle);
                    this.showChildFragment(hSpacingFragment);
                }
                break;
            // Other values, including -1, leave currentTab and the panels as they are.
            default:
                break;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Copies the base class's hostActivity after super.onAttach has run. It stays null again
        // from onDetach onward.
        this.activity = hostActivity;
    }

    @Override
    public final void onClick(View view) {
        // Used only by the close branches, which pass the back stack count of this fragment's own
        // manager to the delayed runnable.
        int count = 0;
        switch (view.getId()) {
            // This button highlights the align icon and label and then opens tab 3, the
            // TextEditFragment panel.
            case R.id.btnAlignment:
                // Leaving pattern editing first clears the shared flag, so the close button goes
                // back to its normal path.
                this.setPanelVisible(false);
                // The icons are repainted only while the host is alive and this fragment is added.
                // showTab below runs either way.
                if (AppUtils.isContextAlive(this.hostActivity) && this.isAdded()) {
                    this.editIcon.setImageResource(R.drawable.ic_editor_edit_text);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.editLabel);
                    this.colorIcon.setImageResource(R.drawable.ic_editor_color);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.colorLabel);
                    this.gradientIcon.setImageResource(R.drawable.ic_editor_color);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.gradientLabel);
                    this.patternIcon.setImageResource(R.drawable.ic_editor_color);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.patternLabel);
                    this.opacityIcon.setImageResource(R.drawable.ic_editor_opacity);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.opacityLabel);
                    this.sizeIcon.setImageResource(R.drawable.ic_editor_size);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.sizeLabel);
                    this.strokeIcon.setImageResource(R.drawable.ic_editor_text_stroke);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.strokeLabel);
                    this.alignIcon.setImageResource(R.drawable.ic_editor_alighment_blue);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_selected, this.alignLabel);
                    this.rotateIcon.setImageResource(R.drawable.ic_editor_rotate);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.rotateLabel);
                    this.textAlignIcon.setImageResource(R.drawable.ic_editor_alighment);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.textAlignLabel);
                    this.fontIcon.setImageResource(R.drawable.ic_editor_text_font);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.fontLabel);
                    this.vSpacingIcon.setImageResource(R.drawable.ic_editor_text_stroke);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.vSpacingLabel);
                    this.hSpacingIcon.setImageResource(R.drawable.ic_editor_text_stroke);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.hSpacingLabel);
                }

                this.showTab(3, this.arguments);
                break;
            // Close has two modes. While patternEditMode is set it returns the pattern panel from
            // editing to its list. Otherwise it clears the icons, hides the toolbar and schedules
            // the closing work.
            case R.id.btnCloseContainer: {
                if (ActivityValidator.patternEditMode) {
                    if (AppUtils.isContextAlive(this.getActivity())) {
                        FragmentManager childFragmentManager = this.getChildFragmentManager();
                        if (childFragmentManager != null) {
                            // Looked up by the tag that showChildFragment gives each panel. Null
                            // means the pattern panel is not the one in this container.
                            PatternFragment textureFragment = (PatternFragment) childFragmentManager.findFragmentByTag(PatternFragment.class.getName());
                            if (textureFragment != null) {
                                // Leave pattern editing and return to the pattern list
                                ActivityValidator.patternEditMode = false;
                                View listOptionLayout = textureFragment.listOptionLayout;
                                if (listOptionLayout != null) {
                                    listOptionLayout.setVisibility(View.VISIBLE);
                                }
                                View textureOptionLayout = textureFragment.textureOptionLayout;
                                if (textureOptionLayout != null) {
                                    textureOptionLayout.setVisibility(View.GONE);
                                    // The callback was set to this fragment in showTab case 10, so
                                    // this call comes back to setPanelVisible here and clears the
                                    // flag a second time.
                                    BackgroundListener callback = textureFragment.callback;
                                    if (callback != null) {
                                        callback.setPanelVisible(false);
                                    }
                                }
                                // Leaves the switch: in this mode close only swaps the pattern
                                // panel's layouts and keeps the toolbar and panel open.
                                break;
                            }

                            // Reached when the flag is set but no pattern panel is found. It runs
                            // the full close like the normal path below, but passes 9 to the
                            // runnable instead of 10.
                            this.resetIconStates();
                            // This is the manager that holds this fragment, not its child manager,
                            // and its back stack count is read now.
                            FragmentManager fragmentManager = this.getFragmentManager();
                            if (fragmentManager != null) {
                                count = fragmentManager.getBackStackEntryCount();
                            }

                            BackgroundListener listener = this.propertyListener;
                            if (listener != null) {
                                // The toolbar is hidden at once, while the fragment work waits for
                                // the delayed runnable.
                                listener.hideToolbar();
                            }

                            // Posted on the current thread's looper to run 400 ms later with the
                            // manager, the count read above and a case number. Entries added or
                            // removed during the delay are not reflected in that count.
                            new Handler().postDelayed(new FragmentExecRunnable(fragmentManager, count, 9), 400L);
                        }
                    }
                    break;
                }
                // Normal close with pattern editing off: all icons are reset, the count is read
                // from the manager that holds this fragment, and the runnable gets case 10.
                this.resetIconStates();
                FragmentManager fragmentManager = this.getFragmentManager();
                if (fragmentManager != null) {
                    count = fragmentManager.getBackStackEntryCount();
                }

                BackgroundListener listener = this.propertyListener;
                if (listener != null) {
                    listener.hideToolbar();
                }

                new Handler().postDelayed(new FragmentExecRunnable(fragmentManager, count, 10), 400L);
                break;
            }
            case R.id.btnColor:
                // No alive check is needed here because updateColorTab does its own before
                // repainting, and it may show the contrast dialog before the panel opens.
                this.updateColorTab();
                this.showTab(2, this.arguments);
                break;
            case R.id.btnEdit:
                // The panel is hidden first because the edit tab opens as a dialog and leaves the
                // property container with nothing to show.
                this.hideChildFragment();
                this.updateEditTab();
                // If currentTab is still 1 and hideChildFragment found no panel to close, showTab
                // does nothing and no new dialog opens.
                this.showTab(1, this.arguments);
                break;
            case R.id.btnOpacity:
                this.setPanelVisible(false);
                if (AppUtils.isContextAlive(this.hostActivity) && this.isAdded()) {
                    this.editIcon.setImageResource(R.drawable.ic_editor_edit_text);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.editLabel);
                    this.colorIcon.setImageResource(R.drawable.ic_editor_color);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.colorLabel);
                    this.gradientIcon.setImageResource(R.drawable.ic_editor_color);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.gradientLabel);
                    this.patternIcon.setImageResource(R.drawable.ic_editor_color);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.patternLabel);
                    this.opacityIcon.setImageResource(R.drawable.ic_editor_opacity_blue);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_selected, this.opacityLabel);
                    this.sizeIcon.setImageResource(R.drawable.ic_editor_size);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.sizeLabel);
                    this.strokeIcon.setImageResource(R.drawable.ic_editor_text_stroke);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.strokeLabel);
                    this.alignIcon.setImageResource(R.drawable.ic_editor_alighment);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.alignLabel);
                    this.rotateIcon.setImageResource(R.drawable.ic_editor_rotate);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.rotateLabel);
                    this.textAlignIcon.setImageResource(R.drawable.ic_editor_alighment);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.textAlignLabel);
                    this.fontIcon.setImageResource(R.drawable.ic_editor_text_font);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.fontLabel);
                    this.vSpacingIcon.setImageResource(R.drawable.ic_editor_text_stroke);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.vSpacingLabel);
                    this.hSpacingIcon.setImageResource(R.drawable.ic_editor_text_stroke);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.hSpacingLabel);
                }

                this.showTab(5, this.arguments);
                break;
            case R.id.btnSize:
                this.setPanelVisible(false);
                if (AppUtils.isContextAlive(this.hostActivity) && this.isAdded()) {
                    this.editIcon.setImageResource(R.drawable.ic_editor_edit_text);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.editLabel);
                    this.colorIcon.setImageResource(R.drawable.ic_editor_color);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.colorLabel);
                    this.gradientIcon.setImageResource(R.drawable.ic_editor_color);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.gradientLabel);
                    this.patternIcon.setImageResource(R.drawable.ic_editor_color);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.patternLabel);
                    this.opacityIcon.setImageResource(R.drawable.ic_editor_opacity);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.opacityLabel);
                    this.sizeIcon.setImageResource(R.drawable.ic_editor_size_blue);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_selected, this.sizeLabel);
                    this.strokeIcon.setImageResource(R.drawable.ic_editor_text_stroke);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.strokeLabel);
                    this.alignIcon.setImageResource(R.drawable.ic_editor_alighment);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.alignLabel);
                    this.rotateIcon.setImageResource(R.drawable.ic_editor_rotate);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.rotateLabel);
                    this.textAlignIcon.setImageResource(R.drawable.ic_editor_alighment);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.textAlignLabel);
                    this.fontIcon.setImageResource(R.drawable.ic_editor_text_font);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.fontLabel);
                    this.vSpacingIcon.setImageResource(R.drawable.ic_editor_text_stroke);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.vSpacingLabel);
                    this.hSpacingIcon.setImageResource(R.drawable.ic_editor_text_stroke);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.hSpacingLabel);
                }

                this.showTab(4, this.arguments);
                break;
            case R.id.btnTextAlignment:
                this.setPanelVisible(false);
                if (AppUtils.isContextAlive(this.hostActivity) && this.isAdded()) {
                    this.editIcon.setImageResource(R.drawable.ic_editor_edit_text);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.editLabel);
                    this.colorIcon.setImageResource(R.drawable.ic_editor_color);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.colorLabel);
                    this.gradientIcon.setImageResource(R.drawable.ic_editor_color);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.gradientLabel);
                    this.patternIcon.setImageResource(R.drawable.ic_editor_color);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.patternLabel);
                    this.opacityIcon.setImageResource(R.drawable.ic_editor_opacity);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.opacityLabel);
                    this.sizeIcon.setImageResource(R.drawable.ic_editor_size);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.sizeLabel);
                    this.strokeIcon.setImageResource(R.drawable.ic_editor_text_stroke);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.strokeLabel);
                    this.alignIcon.setImageResource(R.drawable.ic_editor_alighment);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.alignLabel);
                    this.rotateIcon.setImageResource(R.drawable.ic_editor_rotate);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.rotateLabel);
                    this.textAlignIcon.setImageResource(R.drawable.ic_editor_alighment);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_selected, this.textAlignLabel);
                    this.fontIcon.setImageResource(R.drawable.ic_editor_text_font);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.fontLabel);
                    this.vSpacingIcon.setImageResource(R.drawable.ic_editor_text_stroke);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.vSpacingLabel);
                    this.hSpacingIcon.setImageResource(R.drawable.ic_editor_text_stroke);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.hSpacingLabel);
                }

                this.showTab(8, this.arguments);
                break;
            case R.id.btnTextFont:
                // Unlike most tabs, the font, horizontal spacing and vertical spacing buttons do
                // not call setPanelVisible(false), so they leave patternEditMode as it was.
                if (AppUtils.isContextAlive(this.hostActivity) && this.isAdded()) {
                    this.editIcon.setImageResource(R.drawable.ic_editor_edit_text);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.editLabel);
                    this.colorIcon.setImageResource(R.drawable.ic_editor_color);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.colorLabel);
                    this.gradientIcon.setImageResource(R.drawable.ic_editor_color);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.gradientLabel);
                    this.patternIcon.setImageResource(R.drawable.ic_editor_color);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.patternLabel);
                    this.opacityIcon.setImageResource(R.drawable.ic_editor_opacity);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.opacityLabel);
                    this.sizeIcon.setImageResource(R.drawable.ic_editor_size);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.sizeLabel);
                    this.strokeIcon.setImageResource(R.drawable.ic_editor_text_stroke);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.strokeLabel);
                    this.alignIcon.setImageResource(R.drawable.ic_editor_alighment);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.alignLabel);
                    this.rotateIcon.setImageResource(R.drawable.ic_editor_rotate);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.rotateLabel);
                    this.textAlignIcon.setImageResource(R.drawable.ic_editor_alighment);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.textAlignLabel);
                    this.fontIcon.setImageResource(R.drawable.ic_editor_text_font_blue);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_selected, this.fontLabel);
                    this.vSpacingIcon.setImageResource(R.drawable.ic_editor_text_stroke);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.vSpacingLabel);
                    this.hSpacingIcon.setImageResource(R.drawable.ic_editor_text_stroke);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.hSpacingLabel);
                }

                this.showTab(11, this.arguments);
                break;
            case R.id.btnTextGradient:
                this.setPanelVisible(false);
                if (AppUtils.isContextAlive(this.hostActivity) && this.isAdded()) {
                    this.editIcon.setImageResource(R.drawable.ic_editor_edit_text);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.editLabel);
                    this.colorIcon.setImageResource(R.drawable.ic_editor_color);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.colorLabel);
                    this.gradientIcon.setImageResource(R.drawable.ic_editor_color);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_selected, this.gradientLabel);
                    this.patternIcon.setImageResource(R.drawable.ic_editor_color);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.patternLabel);
                    this.opacityIcon.setImageResource(R.drawable.ic_editor_opacity);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.opacityLabel);
                    this.sizeIcon.setImageResource(R.drawable.ic_editor_size);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.sizeLabel);
                    this.strokeIcon.setImageResource(R.drawable.ic_editor_text_stroke);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.strokeLabel);
                    this.alignIcon.setImageResource(R.drawable.ic_editor_alighment);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.alignLabel);
                    this.rotateIcon.setImageResource(R.drawable.ic_editor_rotate);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.rotateLabel);
                    this.textAlignIcon.setImageResource(R.drawable.ic_editor_alighment);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.textAlignLabel);
                    this.fontIcon.setImageResource(R.drawable.ic_editor_text_font);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.fontLabel);
                    this.vSpacingIcon.setImageResource(R.drawable.ic_editor_text_stroke);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.vSpacingLabel);
                    this.hSpacingIcon.setImageResource(R.drawable.ic_editor_text_stroke);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.hSpacingLabel);
                }

                this.showTab(9, this.arguments);
                break;
            case R.id.btnTextHSpacing:
                if (AppUtils.isContextAlive(this.hostActivity) && this.isAdded()) {
                    this.editIcon.setImageResource(R.drawable.ic_editor_edit_text);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.editLabel);
                    this.colorIcon.setImageResource(R.drawable.ic_editor_color);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.colorLabel);
                    this.gradientIcon.setImageResource(R.drawable.ic_editor_color);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.gradientLabel);
                    this.patternIcon.setImageResource(R.drawable.ic_editor_color);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.patternLabel);
                    this.opacityIcon.setImageResource(R.drawable.ic_editor_opacity);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.opacityLabel);
                    this.sizeIcon.setImageResource(R.drawable.ic_editor_size);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.sizeLabel);
                    this.strokeIcon.setImageResource(R.drawable.ic_editor_text_stroke);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.strokeLabel);
                    this.alignIcon.setImageResource(R.drawable.ic_editor_alighment);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.alignLabel);
                    this.rotateIcon.setImageResource(R.drawable.ic_editor_rotate);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.rotateLabel);
                    this.textAlignIcon.setImageResource(R.drawable.ic_editor_alighment);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.textAlignLabel);
                    this.fontIcon.setImageResource(R.drawable.ic_editor_text_font);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.fontLabel);
                    this.vSpacingIcon.setImageResource(R.drawable.ic_editor_text_stroke);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.vSpacingLabel);
                    this.hSpacingIcon.setImageResource(R.drawable.ic_editor_text_stroke);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_selected, this.hSpacingLabel);
                }

                this.showTab(13, this.arguments);
                break;
            case R.id.btnTextPattern:
                // Ignored while pattern editing is on, so the open pattern editor is not replaced
                // by a new PatternFragment. Close must end editing first.
                if (!ActivityValidator.patternEditMode) {
                    if (AppUtils.isContextAlive(this.hostActivity) && this.isAdded()) {
                        this.editIcon.setImageResource(R.drawable.ic_editor_edit_text);
                        StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.editLabel);
                        this.colorIcon.setImageResource(R.drawable.ic_editor_color);
                        StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.colorLabel);
                        this.gradientIcon.setImageResource(R.drawable.ic_editor_color);
                        StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.gradientLabel);
                        this.patternIcon.setImageResource(R.drawable.ic_editor_color);
                        StringUtils.setTextColor(this.hostActivity, R.color.color_bg_selected, this.patternLabel);
                        this.opacityIcon.setImageResource(R.drawable.ic_editor_opacity);
                        StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.opacityLabel);
                        this.sizeIcon.setImageResource(R.drawable.ic_editor_size);
                        StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.sizeLabel);
                        this.strokeIcon.setImageResource(R.drawable.ic_editor_text_stroke);
                        StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.strokeLabel);
                        this.alignIcon.setImageResource(R.drawable.ic_editor_alighment);
                        StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.alignLabel);
                        this.rotateIcon.setImageResource(R.drawable.ic_editor_rotate);
                        StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.rotateLabel);
                        this.textAlignIcon.setImageResource(R.drawable.ic_editor_alighment);
                        StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.textAlignLabel);
                        this.fontIcon.setImageResource(R.drawable.ic_editor_text_font);
                        StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.fontLabel);
                        this.vSpacingIcon.setImageResource(R.drawable.ic_editor_text_stroke);
                        StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.vSpacingLabel);
                        this.hSpacingIcon.setImageResource(R.drawable.ic_editor_text_stroke);
                        StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.hSpacingLabel);
                    }

                    this.showTab(10, this.arguments);
                }
                break;
            case R.id.btnTextRotate:
                this.setPanelVisible(false);
                if (AppUtils.isContextAlive(this.hostActivity) && this.isAdded()) {
                    this.editIcon.setImageResource(R.drawable.ic_editor_edit_text);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.editLabel);
                    this.colorIcon.setImageResource(R.drawable.ic_editor_color);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.colorLabel);
                    this.gradientIcon.setImageResource(R.drawable.ic_editor_color);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.gradientLabel);
                    this.patternIcon.setImageResource(R.drawable.ic_editor_color);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.patternLabel);
                    this.opacityIcon.setImageResource(R.drawable.ic_editor_opacity);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.opacityLabel);
                    this.sizeIcon.setImageResource(R.drawable.ic_editor_size);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.sizeLabel);
                    this.strokeIcon.setImageResource(R.drawable.ic_editor_text_stroke);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.strokeLabel);
                    this.alignIcon.setImageResource(R.drawable.ic_editor_alighment);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.alignLabel);
                    this.rotateIcon.setImageResource(R.drawable.ic_editor_rotate_blue);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_selected, this.rotateLabel);
                    this.textAlignIcon.setImageResource(R.drawable.ic_editor_alighment);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.textAlignLabel);
                    this.fontIcon.setImageResource(R.drawable.ic_editor_text_font);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.fontLabel);
                    this.vSpacingIcon.setImageResource(R.drawable.ic_editor_text_stroke);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.vSpacingLabel);
                    this.hSpacingIcon.setImageResource(R.drawable.ic_editor_text_stroke);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.hSpacingLabel);
                }

                this.showTab(7, this.arguments);
                break;
            case R.id.btnTextStroke:
                this.setPanelVisible(false);
                if (AppUtils.isContextAlive(this.hostActivity) && this.isAdded()) {
                    this.editIcon.setImageResource(R.drawable.ic_editor_edit_text);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.editLabel);
                    this.colorIcon.setImageResource(R.drawable.ic_editor_color);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.colorLabel);
                    this.gradientIcon.setImageResource(R.drawable.ic_editor_color);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.gradientLabel);
                    this.patternIcon.setImageResource(R.drawable.ic_editor_color);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.patternLabel);
                    this.opacityIcon.setImageResource(R.drawable.ic_editor_opacity);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.opacityLabel);
                    this.sizeIcon.setImageResource(R.drawable.ic_editor_size);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.sizeLabel);
                    this.strokeIcon.setImageResource(R.drawable.ic_editor_text_stroke_blue);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_selected, this.strokeLabel);
                    this.alignIcon.setImageResource(R.drawable.ic_editor_alighment);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.alignLabel);
                    this.rotateIcon.setImageResource(R.drawable.ic_editor_rotate);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.rotateLabel);
                    this.textAlignIcon.setImageResource(R.drawable.ic_editor_alighment);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.textAlignLabel);
                    this.fontIcon.setImageResource(R.drawable.ic_editor_text_font);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.fontLabel);
                    this.vSpacingIcon.setImageResource(R.drawable.ic_editor_text_stroke);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.vSpacingLabel);
                    this.hSpacingIcon.setImageResource(R.drawable.ic_editor_text_stroke);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.hSpacingLabel);
                }

                this.showTab(6, this.arguments);
                break;
            case R.id.btnTextVSpacing:
                if (AppUtils.isContextAlive(this.hostActivity) && this.isAdded()) {
                    this.editIcon.setImageResource(R.drawable.ic_editor_edit_text);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.editLabel);
                    this.colorIcon.setImageResource(R.drawable.ic_editor_color);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.colorLabel);
                    this.gradientIcon.setImageResource(R.drawable.ic_editor_color);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.gradientLabel);
                    this.patternIcon.setImageResource(R.drawable.ic_editor_color);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.patternLabel);
                    this.opacityIcon.setImageResource(R.drawable.ic_editor_opacity);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.opacityLabel);
                    this.sizeIcon.setImageResource(R.drawable.ic_editor_size);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.sizeLabel);
                    this.strokeIcon.setImageResource(R.drawable.ic_editor_text_stroke);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.strokeLabel);
                    this.alignIcon.setImageResource(R.drawable.ic_editor_alighment);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.alignLabel);
                    this.rotateIcon.setImageResource(R.drawable.ic_editor_rotate);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.rotateLabel);
                    this.textAlignIcon.setImageResource(R.drawable.ic_editor_alighment);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.textAlignLabel);
                    this.fontIcon.setImageResource(R.drawable.ic_editor_text_font);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.fontLabel);
                    this.vSpacingIcon.setImageResource(R.drawable.ic_editor_text_stroke);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_selected, this.vSpacingLabel);
                    this.hSpacingIcon.setImageResource(R.drawable.ic_editor_text_stroke);
                    StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.hSpacingLabel);
                }

                this.showTab(12, this.arguments);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Read once here and kept for every later showTab call, so each panel gets the bundle this
        // fragment was created with.
        this.arguments = this.getArguments();
        if (this.arguments != null) {
            // The cast throws ClassCastException if "textjson" holds another type. A missing key
            // leaves textData null and fontPath empty.
            this.textData = (TextJson) this.arguments.getSerializable("textjson");
            if (this.textData != null) {
                this.textData.toString();
            }
        }

        // Only a non-null, non-empty font path replaces the initial empty fontPath.
        if (this.textData != null && this.textData.getFontPath() != null && !this.textData.getFontPath().isEmpty() && this.textData.getFontPath().length() > 0) {
            this.textData.toString();
            this.fontPath = this.textData.getFontPath();
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The container is passed only for layout parameters. attachToRoot is false because the
        // fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.text_fragment_main_new, container, false);
        // Every view is bound by id here. onViewCreated and the icon code use them without null
        // checks, so a missing id in the layout fails there.
        this.closeContainer = view.findViewById(R.id.btnCloseContainer);
        this.propertyLayout = view.findViewById(R.id.layoutEditorProperty);
        this.editButton = view.findViewById(R.id.btnEdit);
        this.colorButton = view.findViewById(R.id.btnColor);
        this.alignmentButton = view.findViewById(R.id.btnAlignment);
        this.sizeButton = view.findViewById(R.id.btnSize);
        this.opacityButton = view.findViewById(R.id.btnOpacity);
        this.strokeButton = view.findViewById(R.id.btnTextStroke);
        this.rotateButton = view.findViewById(R.id.btnTextRotate);
        this.textAlignButton = view.findViewById(R.id.btnTextAlignment);
        this.gradientButton = view.findViewById(R.id.btnTextGradient);
        this.patternButton = view.findViewById(R.id.btnTextPattern);
        this.fontButton = view.findViewById(R.id.btnTextFont);
        this.vSpacingButton = view.findViewById(R.id.btnTextVSpacing);
        this.hSpacingButton = view.findViewById(R.id.btnTextHSpacing);
        this.editIcon = view.findViewById(R.id.imgEdit);
        this.opacityIcon = view.findViewById(R.id.imgOpacity);
        this.colorIcon = view.findViewById(R.id.imgColor);
        this.sizeIcon = view.findViewById(R.id.imgSize);
        this.strokeIcon = view.findViewById(R.id.imgStroke);
        this.alignIcon = view.findViewById(R.id.imgAlign);
        this.rotateIcon = view.findViewById(R.id.imgRotate);
        this.textAlignIcon = view.findViewById(R.id.imgTextAlignment);
        this.gradientIcon = view.findViewById(R.id.imgTextGradient);
        this.patternIcon = view.findViewById(R.id.imgTextPattern);
        this.fontIcon = view.findViewById(R.id.imgTextFont);
        this.vSpacingIcon = view.findViewById(R.id.imgTextVSpacing);
        this.hSpacingIcon = view.findViewById(R.id.imgTextHSpacing);
        this.editLabel = view.findViewById(R.id.txtEdit);
        this.opacityLabel = view.findViewById(R.id.txtOpacity);
        this.colorLabel = view.findViewById(R.id.txtColor);
        this.sizeLabel = view.findViewById(R.id.txtSize);
        this.strokeLabel = view.findViewById(R.id.txtStroke);
        this.alignLabel = view.findViewById(R.id.txtAlign);
        this.rotateLabel = view.findViewById(R.id.txtRotate);
        this.textAlignLabel = view.findViewById(R.id.txtTextAlignment);
        this.gradientLabel = view.findViewById(R.id.txtTextGradient);
        this.patternLabel = view.findViewById(R.id.txtTextPattern);
        this.fontLabel = view.findViewById(R.id.txtTextFont);
        this.vSpacingLabel = view.findViewById(R.id.txtTextVSpacing);
        this.hSpacingLabel = view.findViewById(R.id.txtTextHSpacing);
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dropping the activity reference here and again in onDetach means code running after
        // detach sees null in the activity field.
        if (this.activity != null) {
            this.activity = null;
        }

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (this.activity != null) {
            this.activity = null;
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every tab button and the close area share this fragment's onClick, which tells them
        // apart by view id.
        this.closeContainer.setOnClickListener(this);
        this.editButton.setOnClickListener(this);
        this.colorButton.setOnClickListener(this);
        this.alignmentButton.setOnClickListener(this);
        this.sizeButton.setOnClickListener(this);
        this.opacityButton.setOnClickListener(this);
        this.strokeButton.setOnClickListener(this);
        this.rotateButton.setOnClickListener(this);
        this.textAlignButton.setOnClickListener(this);
        this.gradientButton.setOnClickListener(this);
        this.patternButton.setOnClickListener(this);
        this.fontButton.setOnClickListener(this);
        this.vSpacingButton.setOnClickListener(this);
        this.hSpacingButton.setOnClickListener(this);
        // Highlights the edit tab and opens the edit dialog as soon as the view exists. If the
        // view is rebuilt while currentTab is still 1, the dialog does not open again.
        this.updateEditTab();
        this.showTab(1, this.arguments);
    }

    /**
     * Slides the property container down and queues the removal of the child panels, but only when
     * the child back stack has entries. With an empty stack it changes nothing, not even
     * currentTab.
     */
    public final void hideChildFragment() {
        // This check uses the activity field, which is null after onDetach, unlike the
        // hostActivity checks used for the icons.
        if (AppUtils.isContextAlive(this.activity) && this.isAdded()) {
            if (this.getChildFragmentManager() == null) {
                return;
            }

            FragmentManager childFragmentManager = this.getChildFragmentManager();
            int backStackCount;
            if (childFragmentManager != null) {
                backStackCount = childFragmentManager.getBackStackEntryCount();
            } else {
                backStackCount = 0;
            }

            if (backStackCount > 0) {
                // Posted to run 400 ms later with the child manager, the count read now and case
                // 11. The slide-out animation starts immediately below.
                new Handler().postDelayed(new FragmentExecRunnable(childFragmentManager, backStackCount, 11), 400L);

                try {
                    // The slide-out plays only if the container is not already gone, so calling
                    // this twice does not restart it.
                    if (this.propertyLayout.getVisibility() != View.GONE) {
                        Animation animLoad = AnimationUtils.loadAnimation(this.activity, R.anim.top_to_bottom_exit_anim);
                        animLoad.setAnimationListener(new VisibilityAnimationListener(this, 1));
                        this.propertyLayout.startAnimation(animLoad);
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }

                // Cleared so that the next showTab call builds a panel for any tab, including the
                // one that was just closed.
                this.currentTab = -1;
            }
        }

    }

    /**
     * Marks no tab as selected: every icon gets its plain drawable and every label
     * color_bg_Unselected. setPanelVisible(false) also ends pattern editing.
     */
    public final void resetIconStates() {
        this.setPanelVisible(false);
        if (AppUtils.isContextAlive(this.hostActivity) && this.isAdded()) {
            this.editIcon.setImageResource(R.drawable.ic_editor_edit_text);
            StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.editLabel);
            this.colorIcon.setImageResource(R.drawable.ic_editor_color);
            StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.colorLabel);
            this.opacityIcon.setImageResource(R.drawable.ic_editor_opacity);
            StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.opacityLabel);
            this.gradientIcon.setImageResource(R.drawable.ic_editor_color);
            StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.gradientLabel);
            this.patternIcon.setImageResource(R.drawable.ic_editor_color);
            StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.patternLabel);
            this.sizeIcon.setImageResource(R.drawable.ic_editor_size);
            StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.sizeLabel);
            this.strokeIcon.setImageResource(R.drawable.ic_editor_text_stroke);
            StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.strokeLabel);
            this.alignIcon.setImageResource(R.drawable.ic_editor_alighment);
            StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.alignLabel);
            this.rotateIcon.setImageResource(R.drawable.ic_editor_rotate);
            StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.rotateLabel);
            this.textAlignIcon.setImageResource(R.drawable.ic_editor_alighment);
            StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.textAlignLabel);
            this.fontIcon.setImageResource(R.drawable.ic_editor_text_font);
            StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.fontLabel);
            this.vSpacingIcon.setImageResource(R.drawable.ic_editor_text_stroke);
            StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.vSpacingLabel);
            this.hSpacingIcon.setImageResource(R.drawable.ic_editor_text_stroke);
            StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.hSpacingLabel);
        }

    }

    /**
     * Marks the color tab as selected. Before that, on API levels above 26 and until the warning
     * has been shown once, it checks whether high text contrast is on and, if so, shows a dialog
     * and tells propertyListener.
     */
    public final void updateColorTab() {
        setPanelVisible(false);
        // The check runs only on SDK_INT 27 and up, and only while showContrastWarning is still
        // true.
        if (Build.VERSION.SDK_INT > 26 && this.showContrastWarning) {
            Context context = this.activity;
            boolean highTextContrast;
            if (AppUtils.isContextAlive(context)) {
                // The high text contrast setting is only reachable through reflection
                AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService("accessibility");
                Method method;
                if (accessibilityManager != null) {
                    try {
                        // Null parameter types mean a method with no arguments. If it is not
                        // found, method stays null and high contrast is taken as off.
                        method = accessibilityManager.getClass().getMethod("isHighTextContrastEnabled", null);
                    } catch (NoSuchMethodException e) {
                        method = null;
                    }
                } else {
                    method = null;
                }
                if (method != null) {
                    try {
                        // Null arguments call the method with none. A non-Boolean result or any
                        // exception also counts as off, so the dialog appears only on a real true.
                        Object result = method.invoke(accessibilityManager, null);
                        if (result instanceof Boolean) {
                            highTextContrast = (Boolean) result;
                        } else {
                            highTextContrast = false;
                        }
                    } catch (Exception e) {
                        e.getMessage();
                        highTextContrast = false;
                    }
                } else {
                    highTextContrast = false;
                }
            } else {
                highTextContrast = false;
            }

            if (highTextContrast) {
                if (AppUtils.isContextAlive(this.activity)) {
                    // Inflated with no parent because the dialog builder takes the view through
                    // setView.
                    View dialogView = LayoutInflater.from(this.activity).inflate(R.layout.high_contrast_dialog, null);
                    View cancelButton = (TextView) dialogView.findViewById(R.id.btn_cancel);
                    View settingsButton = (TextView) dialogView.findViewById(R.id.btn_open_setting);
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.activity, R.style.ThemeOverlay_App_MaterialAlertDialog);
                    builder.setView(dialogView);
                    // Not cancelable, so only the two buttons wired below can close the dialog.
                    builder.setCancelable(false);
                    builder.create();
                    AlertDialog dialog = builder.show();
                    // The click listeners are set after show because they need the shown dialog.
                    // Cancel gets a dismiss listener, and the settings button gets a listener that
                    // also holds this fragment.
                    cancelButton.setOnClickListener(new DialogDismissListener(dialog, 5));
                    settingsButton.setOnClickListener(new DialogSettingsListener(2, this, dialog));
                }

                // Cleared whenever high contrast is detected, even when the activity check above
                // failed and no dialog was shown. The check is not repeated for this instance.
                this.showContrastWarning = false;
                BackgroundListener listener = this.propertyListener;
                if (listener != null) {
                    // Tells the outer listener that the contrast warning has been handled. This
                    // fragment's own onContrastDialogShown has an empty body.
                    listener.onContrastDialogShown();
                }
            }
        }

        // The color tab's icon and label are repainted as selected after any dialog, and only
        // while the host is alive and this fragment is added.
        if (AppUtils.isContextAlive(this.hostActivity) && this.isAdded()) {
            this.editIcon.setImageResource(R.drawable.ic_editor_edit_text);
            StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.editLabel);
            this.colorIcon.setImageResource(R.drawable.ic_editor_color_blue);
            StringUtils.setTextColor(this.hostActivity, R.color.color_bg_selected, this.colorLabel);
            this.gradientIcon.setImageResource(R.drawable.ic_editor_color);
            StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.gradientLabel);
            this.patternIcon.setImageResource(R.drawable.ic_editor_color);
            StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.patternLabel);
            this.opacityIcon.setImageResource(R.drawable.ic_editor_opacity);
            StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.opacityLabel);
            this.sizeIcon.setImageResource(R.drawable.ic_editor_size);
            StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.sizeLabel);
            this.strokeIcon.setImageResource(R.drawable.ic_editor_text_stroke);
            StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.strokeLabel);
            this.alignIcon.setImageResource(R.drawable.ic_editor_alighment);
            StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.alignLabel);
            this.rotateIcon.setImageResource(R.drawable.ic_editor_rotate);
            StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.rotateLabel);
            this.textAlignIcon.setImageResource(R.drawable.ic_editor_alighment);
            StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.textAlignLabel);
            this.fontIcon.setImageResource(R.drawable.ic_editor_text_font);
            StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.fontLabel);
            this.vSpacingIcon.setImageResource(R.drawable.ic_editor_text_stroke);
            StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.vSpacingLabel);
            this.hSpacingIcon.setImageResource(R.drawable.ic_editor_text_stroke);
            StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.hSpacingLabel);
        }

    }

    /**
     * Marks the edit tab as selected and every other tab as not selected. setPanelVisible(false)
     * ends pattern editing first. It is called before showTab(1) in onViewCreated and from the
     * edit button.
     */
    public final void updateEditTab() {
        this.setPanelVisible(false);
        if (AppUtils.isContextAlive(this.hostActivity) && this.isAdded()) {
            this.editIcon.setImageResource(R.drawable.ic_editor_edit_text_blue);
            StringUtils.setTextColor(this.hostActivity, R.color.color_bg_selected, this.editLabel);
            this.colorIcon.setImageResource(R.drawable.ic_editor_color);
            StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.colorLabel);
            this.gradientIcon.setImageResource(R.drawable.ic_editor_color);
            StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.gradientLabel);
            this.patternIcon.setImageResource(R.drawable.ic_editor_color);
            StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.patternLabel);
            this.opacityIcon.setImageResource(R.drawable.ic_editor_opacity);
            StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.opacityLabel);
            this.sizeIcon.setImageResource(R.drawable.ic_editor_size);
            StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.sizeLabel);
            this.strokeIcon.setImageResource(R.drawable.ic_editor_text_stroke);
            StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.strokeLabel);
            this.alignIcon.setImageResource(R.drawable.ic_editor_alighment);
            StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.alignLabel);
            this.rotateIcon.setImageResource(R.drawable.ic_editor_rotate);
            StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.rotateLabel);
            this.textAlignIcon.setImageResource(R.drawable.ic_editor_alighment);
            StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.textAlignLabel);
            this.fontIcon.setImageResource(R.drawable.ic_editor_text_font);
            StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.fontLabel);
            this.vSpacingIcon.setImageResource(R.drawable.ic_editor_text_stroke);
            StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.vSpacingLabel);
            this.hSpacingIcon.setImageResource(R.drawable.ic_editor_text_stroke);
            StringUtils.setTextColor(this.hostActivity, R.color.color_bg_Unselected, this.hSpacingLabel);
        }

    }
}
