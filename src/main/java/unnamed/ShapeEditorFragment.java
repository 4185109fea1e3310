/*
 * Hosts the shape-editing toolbar. Each of the five tab buttons swaps one panel fragment into
 * layoutEditorProperty through the child fragment manager, and the close button resets the tabs,
 * calls listener.hideToolbar and posts a FragmentExecRunnable. Panels get this fragment as their
 * listener, and it forwards many of their callbacks to its own listener field, skipping the call
 * while that field is null; other callbacks have empty bodies. Views are bound in onCreateView and
 * wired in onViewCreated, which then highlights and opens the color tab. selectedTab stops a
 * repeated tap from rebuilding the open panel.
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

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.calnodor.animation.video.maker.R;

public class ShapeEditorFragment extends BaseFragment implements View.OnClickListener, BackgroundListener {

    /**
     * Set from hostContext in onAttach and cleared in onDetach and onDestroy; showFragment uses it
     * as the context for loading the panel animation.
     */
    public Activity activity;
    /**
     * Filled from getArguments in onCreate and handed unchanged to every panel; stays null when
     * the fragment was created without arguments.
     */
    public Bundle arguments = null;
    /**
     * Not assigned in this class. While it is null, each forwarding method below does nothing.
     */
    public BackgroundListener listener;
    /**
     * Starts at -1, so the first selectTab call with any tab from 1 to 5 shows its panel.
     */
    public int selectedTab = -1;
    /**
     * Tab buttons, bound in onCreateView and null before it runs; each is dispatched by view id in
     * onClick.
     */
    public LinearLayoutCompat btnSize;
    public LinearLayoutCompat btnRotate;
    public LinearLayoutCompat btnOpacity;
    public LinearLayoutCompat btnAlign;
    public LinearLayoutCompat btnColor;
    public LinearLayout btnCloseContainer;
    public FrameLayout layoutEditorProperty;
    /**
     * Icon and label pairs per tab. Every highlight path rewrites all five, so exactly one tab
     * shows the selected drawable and color.
     */
    public ImageView imgSize;
    public ImageView imgRotate;
    public ImageView imgOpacity;
    public ImageView imgAlign;
    public ImageView imgColor;
    public TextView txtSize;
    public TextView txtRotate;
    public TextView txtOpacity;
    public TextView txtAlign;
    public TextView txtColor;

    /**
     * A public no-argument constructor lets the framework re-create the fragment.
     */
    public ShapeEditorFragment() {
    }

    @Override
    public void onAttach(Context context) {
        // hostContext is read only after super.onAttach has returned.
        super.onAttach(context);
        activity = hostContext;
    }

    @Override
    public void onDetach() {
        // Drops the Activity reference once detached. onDestroy clears it again, which changes
        // nothing if it is already null.
        super.onDetach();
        if (activity != null)
            activity = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activity != null)
            activity = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field so that onViewCreated and onClick can pass the same bundle to selectTab.
        arguments = getArguments();
        if (arguments != null) {
            // With arguments present, the "shapejson" entry is cast to ShapeLayerJson; an entry of
            // another type throws ClassCastException here.
            ShapeLayerJson textLayerJson = (ShapeLayerJson) arguments.getSerializable("shapejson");
            textLayerJson.toString();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.shape_fragment_main_new, container, false);
        btnCloseContainer = rootView.findViewById(R.id.btnCloseContainer);
        layoutEditorProperty = rootView.findViewById(R.id.layoutEditorProperty);
        btnColor = rootView.findViewById(R.id.btnColor);
        // The btnAlign field is bound to R.id.btnAlignment, the same id that onClick switches on.
        btnAlign = rootView.findViewById(R.id.btnAlignment);
        btnSize = rootView.findViewById(R.id.btnSize);
        btnOpacity = rootView.findViewById(R.id.btnOpacity);
        btnRotate = rootView.findViewById(R.id.btnRotate);
        imgOpacity = rootView.findViewById(R.id.imgOpacity);
        imgColor = rootView.findViewById(R.id.imgColor);
        imgSize = rootView.findViewById(R.id.imgSize);
        imgAlign = rootView.findViewById(R.id.imgAlign);
        imgRotate = rootView.findViewById(R.id.imgRotate);
        txtOpacity = rootView.findViewById(R.id.txtOpacity);
        txtColor = rootView.findViewById(R.id.txtColor);
        txtSize = rootView.findViewById(R.id.txtSize);
        txtAlign = rootView.findViewById(R.id.txtAlign);
        txtRotate = rootView.findViewById(R.id.txtRotate);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This fragment is the one click listener for all six buttons, and onClick tells them
        // apart by view id.
        btnCloseContainer.setOnClickListener(this);
        btnColor.setOnClickListener(this);
        btnAlign.setOnClickListener(this);
        btnSize.setOnClickListener(this);
        btnOpacity.setOnClickListener(this);
        btnRotate.setOnClickListener(this);
        // The color icon is highlighted first and its panel opened, so the toolbar starts on tab 1
        // with a panel visible.
        highlightColorTab();
        selectTab(1, arguments);
    }

    /*
     * The shape panels call the listener by these names (ColorPickerFragment, TextOpacityFragment,
     * TextSizeFragment, AlignTabFragment, TextRotateFragment2); each reaches the editor's method
     * for the selected shape.
     */
    @Override
    public void onColorSelected(int color) {
        // The panel's colour choice reaches the listener as setBackgroundColor, not under the same
        // name.
        if (listener != null) listener.setBackgroundColor(color);
    }

    @Override
    public void onOpacityChanged(int opacity) {
        if (listener != null) listener.onOpacityChanged(opacity);
    }

    @Override
    public void onOpacityDecreased(int opacity) {
        // The decrease and increase steps pass their value unchanged to the same onOpacityChanged
        // as the slider, so the listener cannot tell which control moved.
        if (listener != null) listener.onOpacityChanged(opacity);
    }

    @Override
    public void onOpacityIncreased(int opacity) {
        if (listener != null) listener.onOpacityChanged(opacity);
    }

    @Override
    public void onTextSizeChanged(float scale) {
        // The size slider and both zoom steps all end in listener.onScaleChanged with the scale
        // they received.
        if (listener != null) listener.onScaleChanged(scale);
    }

    @Override
    public void onZoomIn(float scale) {
        if (listener != null) listener.onScaleChanged(scale);
    }

    @Override
    public void onZoomOut(float scale) {
        if (listener != null) listener.onScaleChanged(scale);
    }

    @Override
    public void nudgeStickerUp() {
        // The align steps keep their names when forwarded; moveShapeLeft below is routed
        // differently.
        if (listener != null) listener.nudgeStickerUp();
    }

    @Override
    public void moveShapeDown() {
        if (listener != null) listener.moveShapeDown();
    }

    @Override
    public void moveShapeRight() {
        if (listener != null) listener.moveShapeRight();
    }

    /** The colour tab's custom colour button: the editor's colour sheet for the shape (mode 2). */
    @Override
    public void showColorPicker() {
        // instanceof is false for null, so a null listener, or one that is not an
        // EditorOptionListener, makes this a no-op.
        if (listener instanceof EditorOptionListener) ((EditorOptionListener) listener).onExportRequested();
    }

    /** The align panel's left step, which the editor takes as an EditorOptionListener. */
    public void moveShapeLeft() {
        // Same instanceof gate as showColorPicker, but here the call keeps its own name.
        if (listener instanceof EditorOptionListener) ((EditorOptionListener) listener).moveShapeLeft();
    }

    @Override
    public void onRotationChanged(int rotation) {
        // The rotation slider and both rotate buttons all end in setStickerRotation with the angle
        // they received.
        if (listener != null) listener.setStickerRotation(rotation);
    }

    @Override
    public void onRotateInClicked(int rotation) {
        if (listener != null) listener.setStickerRotation(rotation);
    }

    @Override
    public void onRotateOutClicked(int rotation) {
        if (listener != null) listener.setStickerRotation(rotation);
    }

    @Override
    public void onClick(View view) {
        // Arrow cases do not fall through, and an id not listed here does nothing.
        switch (view.getId()) {
            case R.id.btnCloseContainer -> {
                // Closing sets all five tabs to the unselected look. The guard skips this when the
                // context is gone or the fragment is not added.
                if (AppUtils.isContextAlive(hostContext) && this.isAdded()) {
                    imgColor.setImageResource(R.drawable.ic_editor_color);
                    StringUtils.setTextColorRes(hostContext, R.color.color_bg_Unselected, txtColor);
                    imgOpacity.setImageResource(R.drawable.ic_editor_opacity);
                    StringUtils.setTextColorRes(hostContext, R.color.color_bg_Unselected, txtOpacity);
                    imgSize.setImageResource(R.drawable.ic_editor_size);
                    StringUtils.setTextColorRes(hostContext, R.color.color_bg_Unselected, txtSize);
                    imgAlign.setImageResource(R.drawable.ic_editor_alighment);
                    StringUtils.setTextColorRes(hostContext, R.color.color_bg_Unselected, txtAlign);
                    imgRotate.setImageResource(R.drawable.ic_editor_rotate);
                    StringUtils.setTextColorRes(hostContext, R.color.color_bg_Unselected, txtRotate);
                }

                // getFragmentManager can return null; the back-stack count then stays 0. It is
                // captured now, before the delayed runnable runs.
                FragmentManager manager = getFragmentManager();
                int backStackCount = 0;
                if (manager != null) {
                    backStackCount = manager.getBackStackEntryCount();
                }
                if (listener != null) {
                    // hideToolbar is called right away, while the FragmentExecRunnable runs 400 ms
                    // later with the count taken above and the value 5.
                    listener.hideToolbar();
                }
                // new Handler() binds to the calling thread's Looper. onClick runs on the main
                // thread, so the runnable runs there.
                new Handler().postDelayed(new FragmentExecRunnable(manager, backStackCount, 5), 400);
            }
            case R.id.btnColor -> {
                // Reuses highlightColorTab instead of repeating its ten setter calls.
                highlightColorTab();
                selectTab(1, arguments);
            }
            case R.id.btnRotate -> {
                // Same reset as the other tabs, with only the rotate icon and label switched to
                // the selected look before tab 5 opens.
                if (AppUtils.isContextAlive(hostContext) && this.isAdded()) {
                    imgColor.setImageResource(R.drawable.ic_editor_color);
                    StringUtils.setTextColorRes(hostContext, R.color.color_bg_Unselected, txtColor);
                    imgOpacity.setImageResource(R.drawable.ic_editor_opacity);
                    StringUtils.setTextColorRes(hostContext, R.color.color_bg_Unselected, txtOpacity);
                    imgSize.setImageResource(R.drawable.ic_editor_size);
                    StringUtils.setTextColorRes(hostContext, R.color.color_bg_Unselected, txtSize);
                    imgAlign.setImageResource(R.drawable.ic_editor_alighment);
                    StringUtils.setTextColorRes(hostContext, R.color.color_bg_Unselected, txtAlign);
                    imgRotate.setImageResource(R.drawable.ic_editor_rotate_blue);
                    StringUtils.setTextColorRes(hostContext, R.color.color_bg_selected, txtRotate);
                }
                selectTab(5, arguments);
            }
            case R.id.btnAlignment -> {

                // The align tab is highlighted and then tab 2 opens, matching the numbering in
                // selectTab.
                if (AppUtils.isContextAlive(hostContext) && this.isAdded()) {
                    imgColor.setImageResource(R.drawable.ic_editor_color);
                    StringUtils.setTextColorRes(hostContext, R.color.color_bg_Unselected, txtColor);
                    imgOpacity.setImageResource(R.drawable.ic_editor_opacity);
                    StringUtils.setTextColorRes(hostContext, R.color.color_bg_Unselected, txtOpacity);
                    imgSize.setImageResource(R.drawable.ic_editor_size);
                    StringUtils.setTextColorRes(hostContext, R.color.color_bg_Unselected, txtSize);
                    imgAlign.setImageResource(R.drawable.ic_editor_alighment_blue);
                    StringUtils.setTextColorRes(hostContext, R.color.color_bg_selected, txtAlign);
                    imgRotate.setImageResource(R.drawable.ic_editor_rotate);
                    StringUtils.setTextColorRes(hostContext, R.color.color_bg_Unselected, txtRotate);
                }
                selectTab(2, arguments);
            }
            case R.id.btnSize -> {
                // Tapping Size sets imgSize to ic_editor_size_blue and txtSize to
                // color_bg_selected, returns the other four to unselected, then calls
                // selectTab(3).
                if (AppUtils.isContextAlive(hostContext) && this.isAdded()) {
                    imgColor.setImageResource(R.drawable.ic_editor_color);
                    StringUtils.setTextColorRes(hostContext, R.color.color_bg_Unselected, txtColor);
                    imgOpacity.setImageResource(R.drawable.ic_editor_opacity);
                    StringUtils.setTextColorRes(hostContext, R.color.color_bg_Unselected, txtOpacity);
                    imgSize.setImageResource(R.drawable.ic_editor_size_blue);
                    StringUtils.setTextColorRes(hostContext, R.color.color_bg_selected, txtSize);
                    imgAlign.setImageResource(R.drawable.ic_editor_alighment);
                    StringUtils.setTextColorRes(hostContext, R.color.color_bg_Unselected, txtAlign);
                    imgRotate.setImageResource(R.drawable.ic_editor_rotate);
                    StringUtils.setTextColorRes(hostContext, R.color.color_bg_Unselected, txtRotate);
                }
                selectTab(3, arguments);
            }
            case R.id.btnOpacity -> {
                // The opacity tab is highlighted and then tab 4 opens.
                if (AppUtils.isContextAlive(hostContext) && this.isAdded()) {
                    imgColor.setImageResource(R.drawable.ic_editor_color);
                    StringUtils.setTextColorRes(hostContext, R.color.color_bg_Unselected, txtColor);
                    imgOpacity.setImageResource(R.drawable.ic_editor_opacity_blue);
                    StringUtils.setTextColorRes(hostContext, R.color.color_bg_selected, txtOpacity);
                    imgSize.setImageResource(R.drawable.ic_editor_size);
                    StringUtils.setTextColorRes(hostContext, R.color.color_bg_Unselected, txtSize);
                    imgAlign.setImageResource(R.drawable.ic_editor_alighment);
                    StringUtils.setTextColorRes(hostContext, R.color.color_bg_Unselected, txtAlign);
                    imgRotate.setImageResource(R.drawable.ic_editor_rotate);
                    StringUtils.setTextColorRes(hostContext, R.color.color_bg_Unselected, txtRotate);
                }
                selectTab(4, arguments);
            }
        }
    }

    // Tabs: 1 color, 2 align, 3 size, 4 opacity, 5 rotate
    public void selectTab(int tab, Bundle arguments) {
        // Each case builds a new panel only when the tab differs from selectedTab, sets this as
        // its listener and sets the shared arguments, then calls showFragment. Repeating the
        // current tab or passing a number outside 1–5 does nothing.
        BaseFragment fragment;

        switch (tab) {
            case 1 -> {
                if (selectedTab != 1) {
                    // selectedTab is updated before showFragment runs. If showFragment skips
                    // because the fragment is not added, a later tap on the same tab still does
                    // nothing.
                    selectedTab = 1;
                    ColorPickerFragment colorPickerFragment = new ColorPickerFragment();
                    colorPickerFragment.listener = this;
                    // setArguments receives the same Bundle reference that every other panel gets.
                    colorPickerFragment.setArguments(arguments);
                    fragment = colorPickerFragment;
                    showFragment(fragment);
                }
            }
            case 4 -> {
                if (selectedTab != 4) {
                    selectedTab = 4;
                    TextOpacityFragment textOpacityFragment = new TextOpacityFragment();
                    textOpacityFragment.listener = this;
                    textOpacityFragment.setArguments(arguments);
                    fragment = textOpacityFragment;
                    showFragment(fragment);
                }
            }
            case 3 -> {
                if (selectedTab != 3) {
                    selectedTab = 3;
                    TextSizeFragment textSizeFragment = new TextSizeFragment();
                    textSizeFragment.listener = this;
                    textSizeFragment.setArguments(arguments);
                    fragment = textSizeFragment;
                    showFragment(fragment);
                }
            }
            case 2 -> {
                if (selectedTab != 2) {
                    selectedTab = 2;
                    // The align panel for tab 2 is wired the same way: listener first, then
                    // arguments, then shown.
                    AlignTabFragment alignTabFragment = new AlignTabFragment();
                    alignTabFragment.listener = this;
                    alignTabFragment.setArguments(arguments);
                    fragment = alignTabFragment;
                    showFragment(fragment);
                }
            }
            case 5 -> {
                if (selectedTab != 5) {
                    selectedTab = 5;
                    // Tab 5 uses TextRotateFragment2, whose rotation callbacks this fragment
                    // receives as its listener.
                    TextRotateFragment2 rotateTabFragment = new TextRotateFragment2();
                    rotateTabFragment.listener = this;
                    rotateTabFragment.setArguments(arguments);
                    fragment = rotateTabFragment;
                    showFragment(fragment);
                }
            }
        }
    }

    public void showFragment(BaseFragment fragment) {
        try {
            // getChildFragmentManager throws when the fragment is not attached, so the guard and
            // the outer catch keep a late tap from crashing.
            if (AppUtils.isContextAlive(getActivity()) && this.isAdded()) {
                try {

                    FragmentManager manager = this.getChildFragmentManager();
                    // Pops the previous panel's entry before the new one is added. Open color,
                    // then tap size: the color entry is popped and the size entry pushed, so the
                    // back stack stays at one entry.
                    if (manager != null && manager.getBackStackEntryCount() > 0) {
                        manager.popBackStack();
                    } else {
                        getChildFragmentManager().getBackStackEntryCount();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                FragmentManager manager = this.getChildFragmentManager();
                if (manager != null) {
                    FragmentTransaction tx = manager.beginTransaction();
                    // The entry and the fragment tag both use the panel's class name; the panel
                    // replaces whatever is in layoutEditorProperty.
                    tx.setReorderingAllowed(true);
                    tx.addToBackStack(fragment.getClass().getName());
                    tx.replace(R.id.layoutEditorProperty, fragment, fragment.getClass().getName());
                    // commitAllowingStateLoss does not throw after onSaveInstanceState, but the
                    // change may be lost if the state is restored.
                    tx.commitAllowingStateLoss();
                    try {
                        // The slide-in animation plays only while the container is not VISIBLE. If
                        // activity is null, loading it throws; the inner catch prints that, and
                        // the committed transaction still stands.
                        if (layoutEditorProperty.getVisibility() != View.VISIBLE) {
                            Animation anim = AnimationUtils.loadAnimation(activity, R.anim.bottom_to_top_enter_anim);
                            anim.setAnimationListener(new ShowPanelAnimationListener(this, 0));
                            layoutEditorProperty.startAnimation(anim);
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

    /**
     * Empty bodies make these BackgroundListener callbacks no-ops for this fragment: a panel that
     * calls one gets no effect, and nothing reaches listener.
     */
    @Override
    public void onItemSelected(int position) {

    }

    @Override
    public void onValueChanged(float value) {

    }

    @Override
    public void onUndoRequested() {

    }

    @Override
    public void onFontResourceSelected(String fontResId) {

    }

    @Override
    public void onTextColorAlphaChanged(int textAlpha, String bgColor) {

    }

    @Override
    public void onAmountChanged(float value) {

    }

    @Override
    public void onImagePickChanged(boolean isPikImage) {

    }

    @Override
    public void onLetterSpaceChanged(float letterSpace) {

    }

    @Override
    public void onAlphaPercentageChanged(float alphaValPercentage) {

    }

    @Override
    public void onScreenPointChanged(int screenX, int screenY) {

    }

    @Override
    public void onLineSpacingChanged(float lineSpacing) {

    }

    @Override
    public void onLineSpaceChanged(float lineSpace) {

    }

    /**
     * Forwarded under the same name, with the same null guard as the panel callbacks above.
     */
    @Override
    public void onVignetteChanged(float vignetteVal) {
        if (listener != null) {
            listener.onVignetteChanged(vignetteVal);
        }
    }

    @Override
    public void onRedoRequested() {

    }

    @Override
    public void onProgressChanged(int progress) {

    }

    @Override
    public void onPreviewRequested() {
        if (listener != null) {
            listener.onPreviewRequested();
        }
    }

    @Override
    public void onProgressValueChanged(float progress) {

    }

    @Override
    public void onBackgroundColorAlphaChanged(int textAlpha, String bgColor) {

    }

    @Override
    public void onResetRequested() {

    }

    @Override
    public void onStepChanged(int progress) {

    }

    @Override
    public void onDeleteRequested() {

    }

    @Override
    public void onProgressFractionChanged(float progress) {

    }

    @Override
    public void onEditStarted() {

    }

    @Override
    public void onSpacingChanged(float space) {

    }

    @Override
    public void onCopyRequested() {

    }

    @Override
    public void onPasteRequested() {
    }

    @Override
    public void onLockToggled() {

    }

    @Override
    public void onVisibilityToggled() {
    }

    @Override
    public void onLevelChanged(int progress) {

    }

    @Override
    public void onBrightnessChanged(float brightness) {
        // Brightness and angle values pass through unchanged to listener.
        if (listener != null) {
            listener.onBrightnessChanged(brightness);
        }
    }

    @Override
    public void onAngleChanged(float angle) {
        if (listener != null) {
            listener.onAngleChanged(angle);
        }
    }

    @Override
    public void onGradientSelected(GradientColor gradient) {
    }

    @Override
    public void onTabSelected(int position) {

    }

    @Override
    public void onBackgroundVideoSelected(BackgroundVideo bgVideo) {

    }

    @Override
    public void onOpacityPercentageChanged(float alphaValPercentage) {

    }

    @Override
    public void onGradientChanged(GradientColor gradient) {

    }

    @Override
    public void onPanelHidden() {

    }

    @Override
    public void onPanelShown() {

    }

    /**
     * Unlike onColorSelected, which becomes setBackgroundColor, this keeps its name when
     * forwarded.
     */
    @Override
    public void onColorChanged(int color) {
        if (listener != null) {
            listener.onColorChanged(color);
        }
    }

    @Override
    public void onSelectionChanged() {
        if (listener != null) {
            listener.onSelectionChanged();
        }
    }

    @Override
    public void onBackgroundBlurChanged(int bgBlurVal) {
        if (listener != null) {
            listener.onBackgroundBlurChanged(bgBlurVal);
        }
    }

    /**
     * Forwards the apply request only; this fragment neither closes the panel nor changes
     * selectedTab here.
     */
    @Override
    public void onApplyChanges() {
        if (listener != null) {
            listener.onApplyChanges();
        }
    }

    @Override
    public void onParamEdited(float editedParam) {

    }

    @Override
    public void onBringToFront() {

    }

    @Override
    public void onSendToBack() {

    }

    @Override
    public void onVignetteStrengthChanged(float vignetteVal) {

    }

    @Override
    public void onDoneClicked() {

    }

    @Override
    public void onEditFinished() {

    }

    @Override
    public void onUiVisibilityChanged(boolean showUI, boolean isFromBottomMenu) {

    }

    @Override
    public void onPanelOpened() {

    }

    @Override
    public void onLetterSpacingChanged(float letterSpace) {

    }

    @Override
    public void onShowUiChanged(boolean showUI) {

    }

    /**
     * Takes no arguments and forwards the bare notification.
     */
    @Override
    public void onStyleChanged() {
        if (listener != null) {
            listener.onStyleChanged();
        }
    }

    @Override
    public void onAnimationRequested() {

    }

    @Override
    public void onProgressRangeChanged(int progress, int maxProgress) {

    }

    @Override
    public void onCancelClicked() {

    }

    @Override
    public void onFitToScreen() {

    }

    @Override
    public void onBackgroundVignetteChanged(float bgVignetteVal) {
        // The background vignette, alpha and alignment callbacks forward under the same names.
        if (listener != null) {
            listener.onBackgroundVignetteChanged(bgVignetteVal);
        }
    }

    @Override
    public void onBackgroundAlphaChanged(float bgAlpha) {
        if (listener != null) {
            listener.onBackgroundAlphaChanged(bgAlpha);
        }
    }

    @Override
    public void onAlignmentChanged() {
        if (listener != null) {
            listener.onAlignmentChanged();
        }
    }

    @Override
    public void onCenterVertical() {

    }

    @Override
    public void onSeekProgressChanged(float progress) {

    }

    @Override
    public void onCenterHorizontal() {

    }


    @Override
    public void onCharacterSpacingChanged(float letterSpace) {

    }

    @Override
    public void onFontNameSelected(String selectedFontName) {

    }

    @Override
    public void onTrackingChanged(float letterSpace) {

    }

    @Override
    public void onLineHeightChanged(float lineSpace) {

    }

    @Override
    public void onFlipVertical() {

    }

    @Override
    public void onTextAlphaChanged(int textAlpha) {

    }

    @Override
    public void onTypefaceSelected(int progress, String imgPath, Typeface newTypeFace) {

    }

    @Override
    public void onTextureVignetteChanged(int bgTexVignetteVal) {
        // The int value reaches listener's method of the same name unchanged.
        if (listener != null) {
            listener.onTextureVignetteChanged(bgTexVignetteVal);
        }
    }

    @Override
    public void onDimensionChanged(float value) {
        // Dimension and transparency values both forward unchanged under their own names.
        if (listener != null) {
            listener.onDimensionChanged(value);
        }
    }

    @Override
    public void onTransparencyChanged(float value) {
        if (listener != null) {
            listener.onTransparencyChanged(value);
        }
    }

    /**
     * The callbacks from here down to onCropRequested are no-ops.
     */
    @Override
    public void onEditorPanelClosed() {

    }

    @Override
    public void onDuplicateRequested() {

    }

    @Override
    public void onIntensityChanged(float value) {

    }

    @Override
    public void onSoftnessChanged(float value) {

    }

    @Override
    public void onFeatherChanged(float value) {

    }

    @Override
    public void onFlipHorizontal() {

    }

    @Override
    public void onSharpnessChanged(float value) {

    }

    @Override
    public void onRadiusChanged(float value) {

    }

    @Override
    public void onSaturationChanged(float value) {

    }

    @Override
    public void onCropRequested() {

    }

    public void highlightColorTab() {
        // The guard skips the view updates when the context is gone or the fragment is not added;
        // the views themselves are set in onCreateView.
        if (AppUtils.isContextAlive(hostContext) && this.isAdded()) {
            imgColor.setImageResource(R.drawable.ic_editor_color_blue);
            StringUtils.setTextColorRes(hostContext, R.color.color_bg_selected, txtColor);
            imgOpacity.setImageResource(R.drawable.ic_editor_opacity);
            StringUtils.setTextColorRes(hostContext, R.color.color_bg_Unselected, txtOpacity);
            imgSize.setImageResource(R.drawable.ic_editor_size);
            StringUtils.setTextColorRes(hostContext, R.color.color_bg_Unselected, txtSize);
            imgAlign.setImageResource(R.drawable.ic_editor_alighment);
            StringUtils.setTextColorRes(hostContext, R.color.color_bg_Unselected, txtAlign);
            imgRotate.setImageResource(R.drawable.ic_editor_rotate);
            StringUtils.setTextColorRes(hostContext, R.color.color_bg_Unselected, txtRotate);
        }
    }
}
