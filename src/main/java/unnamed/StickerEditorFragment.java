/*
 * Sticker editing toolbar with five tabs: alignment, size, opacity, replace and rotate. Each tab
 * button restyles the tab row and swaps a child panel fragment into layoutEditorProperty, with
 * this fragment set as the panel's listener. Panels report edits back through the listener
 * methods, and a subset of them is relayed to the listener field; the other BackgroundListener
 * callbacks are empty. Alignment opens when the view is created. The close button resets the tab
 * styling, hides the toolbar through the listener and posts a delayed FragmentExecRunnable on the
 * parent fragment manager.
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

public class StickerEditorFragment extends BaseFragment implements View.OnClickListener, BackgroundListener {
    /**
     * The fragment's arguments, read in onCreate and passed as-is to each panel that switchTab
     * opens; null when none were supplied.
     */
    public Bundle arguments = null;
    /**
     * Set from hostActivity in onAttach and cleared in onDestroy and onDetach; used only to load
     * the panel's entry animation in showFragment.
     */
    public Activity activity;
    public LinearLayout closeContainer;
    /**
     * Container for the panel fragments; its visibility decides whether showFragment plays the
     * slide-in animation.
     */
    public FrameLayout propertyContainer;
    public LinearLayoutCompat btnAlignment, btnSize, btnReplace, btnOpacity, btnRotate;
    public ImageView imgSize, imgReplace, imgAlign, imgOpacity, imgRotate;
    public TextView sizeLabel, replaceLabel, alignLabel, opacityLabel, rotateLabel;
    /**
     * Code of the open panel: 1 alignment, 2 size, 3 opacity, 4 replace, 5 rotate, and -1 before
     * any panel. switchTab compares against it to skip reopening the current panel.
     */
    public int selectedTab = -1;
    /**
     * Receiver of the relayed edits. The relaying methods check it for null first, so while it is
     * unset they do nothing.
     */
    public BackgroundListener listener;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Cached so showFragment can load its animation from this activity reference.
        activity = hostActivity;
    }

    /*
     * The panels call the listener by these names (OpacityFragment, TextSizeControlFragment,
     * RotateFragment, AlignmentFragment, StickerReplaceFragment); each reaches the editor's
     * method for the selected sticker.
     */
    @Override
    public final void onOpacityChanged(int opacity) {
        if (listener != null) listener.onOpacityProgress(opacity);
    }
    /**
     * Step presses and drags reach the same editor call with whatever value the panel sends, so
     * the editor cannot tell them apart.
     */
    @Override
    public final void onOpacityDecreased(int opacity) {
        if (listener != null) listener.onOpacityProgress(opacity);
    }
    @Override
    public final void onOpacityIncreased(int opacity) {
        if (listener != null) listener.onOpacityProgress(opacity);
    }
    @Override
    public final void onTextScaleChanged(float scale) {
        if (listener != null) listener.onStickerScaleChanged(scale);
    }
    /**
     * Slider, zoom-in and zoom-out all end in onStickerScaleChanged with the panel's value.
     */
    @Override
    public final void onZoomIn(float scale) {
        if (listener != null) listener.onStickerScaleChanged(scale);
    }
    @Override
    public final void onZoomOut(float scale) {
        if (listener != null) listener.onStickerScaleChanged(scale);
    }
    @Override
    public final void onRotationChanged(int rotation) {
        if (listener != null) listener.onStickerRotationChanged(rotation);
    }
    /**
     * Rotation slider and both rotate buttons end in onStickerRotationChanged.
     */
    @Override
    public final void rotateIn(int rotation) {
        if (listener != null) listener.onStickerRotationChanged(rotation);
    }
    @Override
    public final void rotateOut(int rotation) {
        if (listener != null) listener.onStickerRotationChanged(rotation);
    }
    /**
     * The nudge calls carry no distance, so the listener decides how far each step moves the
     * sticker.
     */
    @Override
    public final void onLogoMoveLeft() {
        if (listener != null) listener.onLogoMoveLeft();
    }
    @Override
    public final void onStickerMoveUp() {
        if (listener != null) listener.onStickerMoveUp();
    }
    @Override
    public final void onStickerMoveDown() {
        if (listener != null) listener.onStickerMoveDown();
    }
    @Override
    public final void onStickerMoveRight() {
        if (listener != null) listener.onStickerMoveRight();
    }
    @Override
    public final void openCollection() {
        if (listener != null) listener.openStickerPicker();
    }
    /** StickerReplaceFragment's "from gallery": the editor's gallery for the layer image (target 0). */
    @Override
    public final void openGallery() {
        // A listener of any other type, or null, fails the instanceof test and the call does
        // nothing.
        if (listener instanceof EditorFragment) ((EditorFragment) listener).openGallery(0);
    }
    @Override
    public final void onClick(View view) {
        // Each tab button highlights its own icon and label, greys the other four, then opens its
        // panel. Styling is skipped when the host activity is gone or the fragment is not added,
        // but switchTab still runs. Button to code: alignment 1, size 2, replace 4, opacity 3,
        // rotate 5.
        switch (view.getId()) {
            case R.id.btnAlignment -> {
                selectAlignmentTab();
                switchTab(1, arguments);
            }
            case R.id.btnSize -> {
                if (AppUtils.isActivityAlive(hostActivity) && isAdded()) {
                    imgSize.setImageResource(R.drawable.ic_editor_size_blue);
                    StringUtils.setTextColorRes(hostActivity, R.color.color_bg_selected, sizeLabel);
                    imgReplace.setImageResource(R.drawable.ic_editor_sticker_replace);
                    StringUtils.setTextColorRes(hostActivity, R.color.color_bg_Unselected, replaceLabel);
                    imgAlign.setImageResource(R.drawable.ic_editor_alighment);
                    StringUtils.setTextColorRes(hostActivity, R.color.color_bg_Unselected, alignLabel);
                    imgOpacity.setImageResource(R.drawable.ic_editor_opacity);
                    StringUtils.setTextColorRes(hostActivity, R.color.color_bg_Unselected, opacityLabel);
                    imgRotate.setImageResource(R.drawable.ic_editor_rotate);
                    StringUtils.setTextColorRes(hostActivity, R.color.color_bg_Unselected, rotateLabel);
                }
                switchTab(2, arguments);
            }
            case R.id.btnReplace -> {
                if (AppUtils.isActivityAlive(hostActivity) && isAdded()) {
                    imgReplace.setImageResource(R.drawable.ic_editor_sticker_replace_blue);
                    StringUtils.setTextColorRes(hostActivity, R.color.color_bg_selected, replaceLabel);
                    imgSize.setImageResource(R.drawable.ic_editor_size);
                    StringUtils.setTextColorRes(hostActivity, R.color.color_bg_Unselected, sizeLabel);
                    imgAlign.setImageResource(R.drawable.ic_editor_alighment);
                    StringUtils.setTextColorRes(hostActivity, R.color.color_bg_Unselected, alignLabel);
                    imgOpacity.setImageResource(R.drawable.ic_editor_opacity);
                    StringUtils.setTextColorRes(hostActivity, R.color.color_bg_Unselected, opacityLabel);
                    imgRotate.setImageResource(R.drawable.ic_editor_rotate);
                    StringUtils.setTextColorRes(hostActivity, R.color.color_bg_Unselected, rotateLabel);
                }
                switchTab(4, arguments);
            }
            case R.id.btnOpacity -> {
                if (AppUtils.isActivityAlive(hostActivity) && isAdded()) {
                    imgSize.setImageResource(R.drawable.ic_editor_size);
                    StringUtils.setTextColorRes(hostActivity, R.color.color_bg_Unselected, sizeLabel);
                    imgReplace.setImageResource(R.drawable.ic_editor_sticker_replace);
                    StringUtils.setTextColorRes(hostActivity, R.color.color_bg_Unselected, replaceLabel);
                    imgOpacity.setImageResource(R.drawable.ic_editor_opacity_blue);
                    StringUtils.setTextColorRes(hostActivity, R.color.color_bg_selected, opacityLabel);
                    imgAlign.setImageResource(R.drawable.ic_editor_alighment);
                    StringUtils.setTextColorRes(hostActivity, R.color.color_bg_Unselected, alignLabel);
                    imgRotate.setImageResource(R.drawable.ic_editor_rotate);
                    StringUtils.setTextColorRes(hostActivity, R.color.color_bg_Unselected, rotateLabel);
                }
                switchTab(3, arguments);
            }
            case R.id.btnRotate -> {
                if (AppUtils.isActivityAlive(hostActivity) && isAdded()) {
                    imgSize.setImageResource(R.drawable.ic_editor_size);
                    StringUtils.setTextColorRes(hostActivity, R.color.color_bg_Unselected, sizeLabel);
                    imgReplace.setImageResource(R.drawable.ic_editor_sticker_replace);
                    StringUtils.setTextColorRes(hostActivity, R.color.color_bg_Unselected, replaceLabel);
                    imgAlign.setImageResource(R.drawable.ic_editor_alighment);
                    StringUtils.setTextColorRes(hostActivity, R.color.color_bg_Unselected, alignLabel);
                    imgOpacity.setImageResource(R.drawable.ic_editor_opacity);
                    StringUtils.setTextColorRes(hostActivity, R.color.color_bg_Unselected, opacityLabel);
                    imgRotate.setImageResource(R.drawable.ic_editor_rotate_blue);
                    StringUtils.setTextColorRes(hostActivity, R.color.color_bg_selected, rotateLabel);
                }
                switchTab(5, arguments);
            }
            case R.id.btnCloseContainer -> {
                if (AppUtils.isActivityAlive(hostActivity) && isAdded()) {
                    imgSize.setImageResource(R.drawable.ic_editor_size);
                    StringUtils.setTextColorRes(hostActivity, R.color.color_bg_Unselected, sizeLabel);
                    imgReplace.setImageResource(R.drawable.ic_editor_sticker_replace);
                    StringUtils.setTextColorRes(hostActivity, R.color.color_bg_Unselected, replaceLabel);
                    imgAlign.setImageResource(R.drawable.ic_editor_alighment);
                    StringUtils.setTextColorRes(hostActivity, R.color.color_bg_Unselected, alignLabel);
                    imgOpacity.setImageResource(R.drawable.ic_editor_opacity);
                    StringUtils.setTextColorRes(hostActivity, R.color.color_bg_Unselected, opacityLabel);
                    imgRotate.setImageResource(R.drawable.ic_editor_rotate);
                    StringUtils.setTextColorRes(hostActivity, R.color.color_bg_Unselected, rotateLabel);
                }
                // Close path: all five tabs are styled as unselected here, and then the listener
                // hides its toolbar.
                FragmentManager manager = getFragmentManager();
                // The back-stack count is read now, before the delay. If getFragmentManager()
                // returns null, the count stays 0 and the runnable receives a null manager.
                int count = 0;
                if (manager != null) {
                    count = manager.getBackStackEntryCount();
                }
                if (listener != null) {
                    listener.hideToolbar();
                }
                // The no-argument Handler binds to the calling thread's looper, which is the main
                // thread since click callbacks run there. FragmentExecRunnable gets the manager,
                // the saved count and 8, and runs after 400 ms.
                new Handler().postDelayed(new FragmentExecRunnable(manager, count, 8), 400);
            }
        }
    }

    /**
     * BackgroundListener callbacks with no meaning for a sticker are left empty here; only the
     * overrides that relay to listener have any effect.
     */
    @Override
    public final void p(String id) {

    }

    @Override
    public final void a0(boolean visible, boolean play) {

    }

    @Override
    public final void c0(int alpha) {

    }

    /**
     * Relays to the listener's method of the same name when a listener is set; the other non-empty
     * overrides below follow this same pattern.
     */
    @Override
    public final void j0(float value) {
        if (listener != null) {
            listener.j0(value);
        }
    }

    @Override
    public final void b0(GradientColor gradient) {

    }

    @Override
    public final void G0(int color, int type) {

    }

    @Override
    public final void E(GradientColor gradient) {

    }

    @Override
    public final void C(String line) {

    }

    @Override
    public final void Q0(int color) {
        if (listener != null) {
            listener.Q0(color);
        }
    }

    @Override
    public final void z0(int type, int indexOfType) {

    }

    @Override
    public final void p0(float value) {

    }

    @Override
    public final void v0(float value) {
        if (listener != null) {
            listener.v0(value);
        }
    }

    @Override
    public final void b1() {
        if (listener != null) {
            listener.b1();
        }
    }

    @Override
    public final void T0() {

    }

    @Override
    public final void d0(BackgroundVideo video) {

    }

    @Override
    public final void u() {

    }

    @Override
    public final void i(float value) {
        if (listener != null) {
            listener.i(value);
        }
    }

    @Override
    public final void i0() {

    }

    @Override
    public final void s0() {

    }

    @Override
    public final void o0() {

    }

    @Override
    public final void q(int color) {

    }

    @Override
    public final void s() {

    }

    @Override
    public final void h(int color) {

    }

    @Override
    public final void H(float value) {

    }

    @Override
    public final void B0() {

    }

    @Override
    public final void z() {

    }

    @Override
    public final void x0() {

    }

    @Override
    public final void v(float value) {

    }

    @Override
    public final void K0(int packId, String url, Typeface typeface) {

    }

    @Override
    public final void L() {

    }

    @Override
    public final void u0(boolean show) {

    }

    @Override
    public final void P(int packId, String colorId) {

    }

    @Override
    public final void J(float value) {

    }

    @Override
    public final void X0(float value) {
        if (listener != null) {
            listener.X0(value);
        }
    }

    @Override
    public final void O0(float value) {
        if (listener != null) {
            listener.O0(value);
        }
    }

    @Override
    public final void D(int opacity, String effect) {

    }

    @Override
    public final void n0(float value) {

    }

    @Override
    public final void U(float value) {

    }

    @Override
    public final void K() {

    }

    @Override
    public final void e0(float value) {

    }

    @Override
    public final void R() {
        if (listener != null) {
            listener.R();
        }
    }

    @Override
    public final void R0(float value) {

    }

    @Override
    public final void G(float value) {

    }

    @Override
    public final void h0() {

    }

    @Override
    public final void A0() {

    }

    @Override
    public final void C0() {

    }

    @Override
    public final void X(float value) {

    }

    @Override
    public final void a() {

    }

    @Override
    public final void Y0() {

    }

    @Override
    public final void V() {
        if (listener != null) {
            listener.V();
        }
    }

    @Override
    public final void I(float value) {

    }

    @Override
    public final void Z() {

    }

    @Override
    public final void Y(float value) {
        if (listener != null) {
            listener.Y(value);
        }
    }

    @Override
    public final void W() {
        if (listener != null) {
            listener.W();
        }
    }

    @Override
    public final void V0() {

    }

    @Override
    public final void k(float value) {

    }

    @Override
    public final void k0(float value) {

    }

    @Override
    public final void W0(int color) {

    }

    @Override
    public final void M0() {

    }

    @Override
    public final void Q() {

    }

    @Override
    public final void E0(float value) {

    }

    @Override
    public final void L0(int colorID) {
        if (listener != null) {
            listener.L0(colorID);
        }
    }

    @Override
    public final void T(float value) {

    }

    @Override
    public final void U0() {

    }

    @Override
    public final void F0(float value) {

    }

    @Override
    public final void l0(float value) {

    }

    @Override
    public final void o(int addState) {

    }

    @Override
    public final void Z0(float value) {

    }

    @Override
    public final void y() {

    }

    @Override
    public final void H0(float value) {

    }

    @Override
    public final void q0() {
        if (listener != null) {
            listener.q0();
        }
    }

    @Override
    public final void A(int color) {

    }

    @Override
    public final void m0() {

    }

    @Override
    public final void S0(int packId) {

    }

    @Override
    public final void r(float value) {
        if (listener != null) {
            listener.r(value);
        }
    }

    @Override
    public final void f1() {
        if (listener != null) {
            listener.f1();
        }
    }

    @Override
    public final void f() {

    }

    @Override
    public final void B(float value) {

    }

    @Override
    public final void J0(float value) {

    }

    @Override
    public final void c1() {

    }

    @Override
    public final void b(float value) {

    }

    @Override
    public final void F(boolean selected) {

    }

    @Override
    public final void j(float value) {

    }

    /**
     * Styling only: highlights the alignment tab and greys the other four, under the same
     * host-alive and added guard as the onClick cases. It opens no panel; callers pair it with
     * switchTab(1).
     */
    public final void selectAlignmentTab() {
        if (AppUtils.isActivityAlive(hostActivity) && isAdded()) {
            imgSize.setImageResource(R.drawable.ic_editor_size);
            StringUtils.setTextColorRes(hostActivity, R.color.color_bg_Unselected, sizeLabel);
            imgReplace.setImageResource(R.drawable.ic_editor_sticker_replace);
            StringUtils.setTextColorRes(hostActivity, R.color.color_bg_Unselected, replaceLabel);
            imgOpacity.setImageResource(R.drawable.ic_editor_opacity);
            StringUtils.setTextColorRes(hostActivity, R.color.color_bg_Unselected, opacityLabel);
            imgRotate.setImageResource(R.drawable.ic_editor_rotate);
            StringUtils.setTextColorRes(hostActivity, R.color.color_bg_Unselected, rotateLabel);
            imgAlign.setImageResource(R.drawable.ic_editor_alighment_blue);
            StringUtils.setTextColorRes(hostActivity, R.color.color_bg_selected, alignLabel);
        }
    }

    /**
     * Opens the panel for a tab code unless that code is already selected. For example, with
     * selectedTab at 3, a call with 3 returns at once, while a call with 5 sets it to 5 and shows
     * a RotateFragment. Each panel receives this fragment through a listener field whose name
     * differs per panel class, plus the shared arguments. Codes outside 1 to 5 are ignored and
     * leave selectedTab unchanged.
     */
    public final void switchTab(int selectedTab, Bundle args) {
        switch (selectedTab) {
            case 1:
                // selectedTab is updated before showFragment, so it records the code even when
                // showFragment returns early; a later tap on the same tab then skips.
                if (this.selectedTab != 1) {
                    this.selectedTab = 1;
                    AlignmentFragment fragment = new AlignmentFragment();
                    fragment.listener = this;
                    fragment.setArguments(args);
                    showFragment(fragment);
                }
                break;
            case 2:
                if (this.selectedTab != 2) {
                    this.selectedTab = 2;
                    TextSizeControlFragment fragment = new TextSizeControlFragment();
                    fragment.backgroundListener = this;
                    fragment.setArguments(args);
                    showFragment(fragment);
                }
                break;
            case 3:
                if (this.selectedTab != 3) {
                    this.selectedTab = 3;
                    OpacityFragment fragment = new OpacityFragment();
                    fragment.opacityListener = this;
                    fragment.setArguments(args);
                    showFragment(fragment);
                }
                break;
            case 4:
                if (this.selectedTab != 4) {
                    this.selectedTab = 4;
                    StickerReplaceFragment fragment = new StickerReplaceFragment();
                    fragment.listener = this;
                    fragment.setArguments(args);
                    showFragment(fragment);
                }
                break;
            case 5:
                if (this.selectedTab != 5) {
                    this.selectedTab = 5;
                    RotateFragment fragment = new RotateFragment();
                    fragment.rotateListener = this;
                    fragment.setArguments(args);
                    showFragment(fragment);
                }
                break;
        }
    }

    /**
     * Shows a panel through the child fragment manager. It first pops the previous panel's
     * back-stack entry, then replaces the content of layoutEditorProperty and pushes one entry
     * tagged with the panel's class name. While only this method adds entries, the child back
     * stack therefore holds a single panel entry. Every failure is printed and swallowed, so a
     * broken transaction leaves the old panel on screen.
     */
    public final void showFragment(BaseFragment fragment) {
        try {
            if (AppUtils.isActivityAlive(getActivity()) && isAdded()) {
                try {
                    FragmentManager childManager = getChildFragmentManager();
                    if (childManager != null && childManager.getBackStackEntryCount() > 0) {
                        childManager.popBackStack();
                    } else {
                        getChildFragmentManager().getBackStackEntryCount();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                FragmentManager fragmentManager = getChildFragmentManager();
                if (fragmentManager != null) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // Lets the fragment manager reorder and merge the pending pop with this
                    // replace instead of running each step separately.
                    transaction.setReorderingAllowed(true);
                    transaction.addToBackStack(fragment.getClass().getName());
                    transaction.replace(R.id.layoutEditorProperty, fragment, fragment.getClass().getName());
                    // Unlike commit(), this does not throw after the host has saved its state; the
                    // change may then be lost if the state is restored.
                    transaction.commitAllowingStateLoss();
                    try {
                        // Plays the entry animation only when the container is not visible.
                        // Swapping panels while it is already showing happens without animation.
                        if (propertyContainer.getVisibility() != View.VISIBLE) {
                            Animation anim = AnimationUtils.loadAnimation(activity, R.anim.bottom_to_top_enter_anim);
                            anim.setAnimationListener(new ShowPanelAnimationListener(this, 1));
                            propertyContainer.startAnimation(anim);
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

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast and toString() require the arguments to hold a StickerJson under "stickerjson";
        // with any other content, creation throws.
        arguments = getArguments();
        if (arguments != null) {
            StickerJson json = (StickerJson) arguments.getSerializable("stickerjson");
            json.toString();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attach set to false, because the fragment manager attaches the returned
        // view. Every id must exist in sticker_fragment_opt_main, or its field stays null and
        // onViewCreated fails on it.
        View view = inflater.inflate(R.layout.sticker_fragment_opt_main, container, false);
        closeContainer = view.findViewById(R.id.btnCloseContainer);
        propertyContainer = view.findViewById(R.id.layoutEditorProperty);
        btnAlignment = view.findViewById(R.id.btnAlignment);
        btnSize = view.findViewById(R.id.btnSize);
        btnReplace = view.findViewById(R.id.btnReplace);
        btnOpacity = view.findViewById(R.id.btnOpacity);
        btnRotate = view.findViewById(R.id.btnRotate);
        imgSize = view.findViewById(R.id.imgSize);
        imgReplace = view.findViewById(R.id.imgReplace);
        imgAlign = view.findViewById(R.id.imgAlign);
        imgOpacity = view.findViewById(R.id.imgOpacity);
        imgRotate = view.findViewById(R.id.imgRotate);
        sizeLabel = view.findViewById(R.id.txtSize);
        replaceLabel = view.findViewById(R.id.txtReplace);
        alignLabel = view.findViewById(R.id.txtAlign);
        opacityLabel = view.findViewById(R.id.txtOpacity);
        rotateLabel = view.findViewById(R.id.txtRotate);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are wired only after the views exist. Because selectedTab starts at -1, the
        // switchTab(1) below always opens the alignment panel the first time the view is created.
        closeContainer.setOnClickListener(this);
        btnAlignment.setOnClickListener(this);
        btnSize.setOnClickListener(this);
        btnReplace.setOnClickListener(this);
        btnOpacity.setOnClickListener(this);
        btnRotate.setOnClickListener(this);
        selectAlignmentTab();
        switchTab(1, arguments);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the cached activity reference. onDetach does the same, so the reference is null
        // after either callback.
        if (activity != null) {
            activity = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (activity != null) {
            activity = null;
        }
    }
}
