/*
 * Runs the background editor's bottom panel: six tab buttons (solid, gradient, image, video,
 * animated video, pattern) and a close button, with the chosen tab's child fragment shown in
 * R.id.layoutEditorProperty. A click repaints the tab icons. selectTab then builds that tab's
 * fragment, wires this fragment in as its callback and hands it to showFragment, which swaps it
 * into the child back stack and slides the panel up if it is hidden. Children report back through
 * the BackgroundListener methods implemented here; most are empty, and many of the rest pass the
 * event on to the outer listener field. The first tab comes from the BackgroundConfig read in
 * onCreate, and the state shared across calls is the selectTab number plus the static
 * ActivityValidator.patternEditMode flag.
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
import androidx.fragment.app.FragmentManager;

import com.calnodor.animation.video.maker.R;

/**
 * BackgroundListener is used on both sides: child tabs hold this fragment as their callback, and
 * the listener field it forwards to has the same type. A forwarded call may change name on the
 * way, for example onSelected becomes onBackgroundSelected and G0 becomes onGradientChanged.
 */
public class BackgroundEditorFragment extends BaseFragment implements View.OnClickListener, BackgroundListener {

    /**
     * Click target for closing the panel; u0(true) is the only code here that changes its
     * visibility.
     */
    public LinearLayout closeContainer;
    /**
     * Host for the tab fragments: showFragment replaces into it and slides it up, and m0 slides it
     * down, but no code in this class sets its visibility.
     */
    public FrameLayout propertyContainer;
    /**
     * Tab buttons. onClick maps each id to a tab number for selectTab: gradient 1, solid 2, image
     * 3, video 4, animated video 5, pattern 6.
     */
    public LinearLayoutCompat gradientButton;
    public LinearLayoutCompat solidButton;
    public LinearLayoutCompat imageButton;
    public LinearLayoutCompat videoButton;
    public LinearLayoutCompat animatedVideoButton;
    public LinearLayoutCompat patternButton;
    /**
     * Tab icons, switched between the plain drawable and its _blue twin by resetTabIcons and the
     * select methods.
     */
    public ImageView imgGradient;
    public ImageView imgSolid;
    public ImageView imgImage;
    public ImageView imgVideo;
    public ImageView imgAnimatedVideo;
    public ImageView imgPattern;
    /**
     * Tab labels, coloured color_bg_selected or color_bg_Unselected alongside their icons.
     */
    public TextView txtSolid;
    public TextView txtGradient;
    public TextView txtImage;
    public TextView txtPattern;
    public TextView txtVideo;
    public TextView txtAnimatedVideo;

    /**
     * Outer receiver for forwarded events. Nothing in this class assigns it, so the creator must
     * set it. Every forward checks for null, so an unset listener silently drops the event.
     */
    public BackgroundListener listener;
    /**
     * The fragment's own argument bundle, handed as it is to each child tab through setArguments,
     * so every tab reads the same backgroundjson entry.
     */
    public Bundle arguments = null;
    /**
     * Read once in onCreate; only its background type is used here, to pick the first tab.
     */
    public BackgroundConfig backgroundData;
    /**
     * Number of the tab whose fragment was last created (1 to 6), or -1 for none. selectTab
     * compares against it, so a second tap on the current tab keeps the existing child; m0 sets it
     * back to -1.
     */
    public int selectTab = -1;
    /**
     * Copy of baseActivity taken in onAttach and cleared in onDestroy and onDetach. showFragment
     * and m0 use it as the context for loading animations, and m0 also checks it before touching
     * the child stack.
     */
    public Activity activity;

    /**
     * The framework recreates fragments through this no-argument constructor, so fields set from
     * outside, such as listener, are empty in a recreated instance.
     */
    public BackgroundEditorFragment(){
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Taken after super.onAttach has run, so it sees whatever baseActivity holds at that
        // point.
        activity = baseActivity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no argument bundle, backgroundData stays null and onViewCreated opens no tab.
        this.arguments = this.getArguments();
        if (this.arguments != null) {
            // The entry must be a BackgroundConfig or null; any other Serializable under this key
            // makes the cast throw ClassCastException.
            this.backgroundData = (BackgroundConfig) this.arguments.getSerializable("backgroundjson");
            if (this.backgroundData != null) {
                this.backgroundData.toString();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle arguments) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.background_fragment_main, container, false);

        // Every id here must exist in background_fragment_main. A missing one leaves its field
        // null, and onViewCreated or the select methods then fail on it.
        closeContainer = view.findViewById(R.id.btnCloseContainer);
        propertyContainer = view.findViewById(R.id.layoutEditorProperty);

        gradientButton = view.findViewById(R.id.btnGradient);
        solidButton = view.findViewById(R.id.btnSolid);
        imageButton = view.findViewById(R.id.btnImage);
        patternButton = view.findViewById(R.id.btnPattern);
        videoButton = view.findViewById(R.id.btnVideo);
        animatedVideoButton = view.findViewById(R.id.btnAnimatedVideo);

        this.imgGradient = view.findViewById(R.id.imgGradient);
        this.imgImage = view.findViewById(R.id.imgImage);
        this.imgPattern = view.findViewById(R.id.imgPattern);
        this.imgVideo = view.findViewById(R.id.imgVideo);
        this.imgAnimatedVideo = view.findViewById(R.id.imgAnimatedVideo);
        this.imgSolid = view.findViewById(R.id.imgSolid);

        this.txtSolid = view.findViewById(R.id.txtSolid);
        this.txtGradient = view.findViewById(R.id.txtGradient);
        this.txtImage = view.findViewById(R.id.txtImage);
        this.txtPattern = view.findViewById(R.id.txtPattern);
        this.txtVideo = view.findViewById(R.id.txtVideo);
        this.txtAnimatedVideo = view.findViewById(R.id.txtAnimatedVideo);

        return view;
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();

        // After this, showFragment and m0 pass null wherever they use activity.
        if (this.activity != null) {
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

        if (this.activity != null) {
            activity = null;
        }
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All seven click targets share onClick, which tells them apart by view id.
        closeContainer.setOnClickListener(this);
        gradientButton.setOnClickListener(this);
        solidButton.setOnClickListener(this);
        imageButton.setOnClickListener(this);
        patternButton.setOnClickListener(this);
        videoButton.setOnClickListener(this);
        animatedVideoButton.setOnClickListener(this);

        // The type is a boxed value, so the null check prevents an unboxing NullPointerException
        // in the switch. Types 0 and 6 both open the solid tab, and 1 to 5 open gradient, image,
        // video, animated video and pattern in that order. For example, type 3 paints the video
        // icon blue, then selectTab(4) creates VideoEditorFragment. A type outside 0 to 6 selects
        // nothing.
        if (this.backgroundData != null && this.backgroundData.getBackgroundType() != null) {
            switch (this.backgroundData.getBackgroundType()) {
                case 0:
                    this.selectSolidTab();
                    this.selectTab(2, arguments);
                    break;
                case 1:
                    this.selectGradientTab();
                    this.selectTab(1, arguments);
                    break;
                case 2:
                    this.selectImageTab();
                    this.selectTab(3, arguments);
                    break;
                case 3:
                    this.selectVideoTab();
                    this.selectTab(4, arguments);
                    break;
                case 4:
                    this.selectAnimatedVideoTab();
                    this.selectTab(5, arguments);
                    break;
                case 5:
                    this.selectPatternTab();
                    this.selectTab(6, arguments);
                    break;
                case 6:
                    this.selectSolidTab();
                    this.selectTab(2, arguments);
                    break;
            }
        }
    }


    /**
     * Each case builds the tab's fragment only when tab differs from selectTab. It records the new
     * number first, wires this fragment into the child's callback field (named presenter,
     * colorPickerListener, listener or callback depending on the class) and passes the shared
     * arguments before calling showFragment. A repeated tab, or a number outside 1 to 6, does
     * nothing.
     */
    public final void selectTab(int tab, Bundle arguments) {
        switch (tab){
            case 1:    // gradient
                if (selectTab != 1) {
                    selectTab = 1;
                    GradientPickerFragment gradientFragment = new GradientPickerFragment();
                    gradientFragment.presenter = this;
                    gradientFragment.setArguments(arguments);
                    showFragment(gradientFragment);
                }
                break;
            case 2:    // solid
                if (selectTab != 2) {
                    selectTab = 2;
                    BackgroundColorFragment2 colorFragment = new BackgroundColorFragment2();
                    colorFragment.colorPickerListener = this;
                    colorFragment.setArguments(arguments);
                    showFragment(colorFragment);
                }
                break;
            case 3:    // image
                if (selectTab != 3) {
                    selectTab = 3;
                    StickerReplaceFragment stickerReplaceFragment = new StickerReplaceFragment();
                    stickerReplaceFragment.listener = this;
                    stickerReplaceFragment.setArguments(arguments);
                    showFragment(stickerReplaceFragment);
                }
                break;
            case 4:    // video
                if (selectTab != 4) {
                    selectTab = 4;
                    VideoEditorFragment videoEditorFragment = new VideoEditorFragment();
                    videoEditorFragment.listener = this;
                    videoEditorFragment.setArguments(arguments);
                    this.showFragment(videoEditorFragment);
                }
                break;
            case 5:    // animated video
                if (selectTab != 5) {
                    selectTab = 5;
                    BackgroundVideoReplaceFragment animatedVideoMakerFragment = new BackgroundVideoReplaceFragment();
                    animatedVideoMakerFragment.callback = this;
                    animatedVideoMakerFragment.setArguments(arguments);
                    showFragment(animatedVideoMakerFragment);
                }
                break;
            case 6:    // pattern
                if (selectTab != 6) {
                    selectTab = 6;
                    BackgroundTextureFragment patternFragment = new BackgroundTextureFragment();
                    // onClick relies on this link when it calls
                    // fragment.listener.onTextureOptionsShown(false): the call comes back to this
                    // fragment.
                    patternFragment.listener = this;
                    patternFragment.setArguments(arguments);
                    showFragment(patternFragment);
                }
        }
    }


    @Override
    public final void onClick(View view) {
        switch (view.getId()){
            case R.id.btnAnimatedVideo:
                this.selectAnimatedVideoTab();
                this.selectTab(5, arguments);
                break;
            // Closing depends on the static patternEditMode flag, which
            // onTextureOptionsShown(true) sets while the pattern tab shows a texture's options.
            case R.id.btnCloseContainer:
                if (ActivityValidator.patternEditMode) {
                    // an open texture option is closed first, back to the pattern list
                    if (AppUtils.isContextAlive(getActivity())) {
                        FragmentManager fragmentManager = getChildFragmentManager();
                        if (fragmentManager != null) {
                            // Looks up the pattern tab by the class-name tag that showFragment
                            // gave it; the result is null when this manager holds no fragment
                            // under that tag.
                            BackgroundTextureFragment fragment = (BackgroundTextureFragment)fragmentManager.findFragmentByTag(BackgroundTextureFragment.class.getName());
                            if (fragment != null)  {
                                // Cleared first, so the next close tap takes the panel-closing
                                // path.
                                ActivityValidator.patternEditMode = false;
                                if (fragment.listOptionLayout != null) {
                                    fragment.listOptionLayout.setVisibility(View.VISIBLE);
                                }
                                if (fragment.textureOptionLayout != null) {
                                    fragment.textureOptionLayout.setVisibility(View.GONE);

                                    // When selectTab created the child, its listener is this
                                    // fragment, so this call lands in onTextureOptionsShown here
                                    // and sets the flag false again.
                                    if (fragment.listener != null) {
                                        fragment.listener.onTextureOptionsShown(false);
                                    }
                                }
                                // Leaves the switch without closing the panel: this tap only goes
                                // back to the pattern list.
                                break;
                            } else {
                                // The flag is set but no pattern fragment was found. The panel is
                                // closed as in the plain case, except that DelayedPopAction gets 0
                                // instead of 1.
                                resetTabIcons();
                                FragmentManager fm = getFragmentManager();
                                // Counted on the manager this fragment belongs to
                                // (getFragmentManager), not on the child manager that holds the
                                // tabs; a null manager counts as 0.
                                final int stackHeight = fm != null ? fm.getBackStackEntryCount() : 0;

                                if (listener != null) {
                                    listener.hideToolbar();
                                }

                                // new Handler() binds to the current thread's Looper, which is the
                                // main thread since click handlers run there. The pop action runs
                                // 400 ms later with the stack height captured now.
                                new Handler().postDelayed(new DelayedPopAction(fm, stackHeight, 0), 400);
                            }
                        }
                    }
                } else {
                    resetTabIcons();
                    FragmentManager fm = getFragmentManager();
                    final int stackHeight = fm != null ? fm.getBackStackEntryCount() : 0;

                    if (listener != null) {
                        listener.hideToolbar();
                    }

                    // Same steps as the branch above, with mode 1.
                    new Handler().postDelayed(new DelayedPopAction(fm, stackHeight, 1), 400);
                }
                break;
            case R.id.btnGradient:
                this.selectGradientTab();
                this.selectTab(1, arguments);
                break;
            case R.id.btnImage:
                this.selectImageTab();
                this.selectTab(3, arguments);
                break;
            case R.id.btnPattern:
                // While texture options are open, a tap on the pattern tab is ignored. The other
                // tab handlers call select methods that clear the flag through u0(false), so
                // moving to another tab ends that state.
                if (!ActivityValidator.patternEditMode) {
                    this.selectPatternTab();
                    this.selectTab(6, arguments);
                }
                break;
            case R.id.btnSolid:
                this.selectSolidTab();
                this.selectTab(2, arguments);
                break;
            case R.id.btnVideo:
                this.selectVideoTab();
                this.selectTab(4, arguments);
                break;
        }
    }


    /**
     * Acts only while the host is alive and this fragment is added. Every failure is printed and
     * swallowed, so a caller cannot tell whether the tab appeared.
     */
    public final void showFragment(BaseFragment fragment) {
        try {
            if (AppUtils.isContextAlive(getActivity()) && isAdded()) {
                try {
                    FragmentManager fm = getChildFragmentManager();
                    // popBackStack is queued rather than run at once, and it runs before the
                    // replace queued below, so each tab change leaves one tab entry on the child
                    // stack. For example, with [Gradient] on the stack, choosing Image leaves
                    // [Image].
                    if (fm != null && fm.getBackStackEntryCount() > 0) {
                        fm.popBackStack();
                    } else {
                        getChildFragmentManager().getBackStackEntryCount();
                    }
                } catch (Throwable ignored) {
                    ignored.printStackTrace();
                }

                FragmentManager fm = getChildFragmentManager();
                if (fm != null) {
                    androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();

                    // Allows the manager to optimise the queued pop and this replace as one batch.
                    ft.setReorderingAllowed(true);
                    // The class name serves as both the back-stack name and the tag; onClick finds
                    // the pattern tab by that tag.
                    ft.addToBackStack(fragment.getClass().getName());
                    ft.replace(R.id.layoutEditorProperty, fragment, fragment.getClass().getName());
                    // commitAllowingStateLoss does not throw when called after the host has saved
                    // its state; the change can then be lost if the host is restored.
                    ft.commitAllowingStateLoss();
                    try {
                        // The slide-up plays only while the container is not VISIBLE;
                        // PanelAnimationListener receives this fragment and mode 0.
                        if (propertyContainer.getVisibility() != View.VISIBLE) {
                            Animation animSlideUp = AnimationUtils.loadAnimation(activity, R.anim.bottom_to_top_enter_anim);
                            animSlideUp.setAnimationListener(new PanelAnimationListener(this, 0));
                            propertyContainer.startAnimation(animSlideUp);
                        }
                    } catch (Throwable ignored) {
                        ignored.printStackTrace();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows every tab as unselected. It calls u0(false) first, which also clears
     * ActivityValidator.patternEditMode.
     */
    public final void resetTabIcons() {
        u0(false);
        // Repaints only while the host is alive and this fragment is added; otherwise only the
        // flag is cleared.
        if (AppUtils.isContextAlive(baseActivity) && this.isAdded()) {
            this.imgGradient.setImageResource(R.drawable.ic_editor_bg_gradient);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, this.txtGradient);

            this.imgImage.setImageResource(R.drawable.ic_editor_bg_image);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, this.txtImage);

            this.imgPattern.setImageResource(R.drawable.ic_editor_bg_pattern);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, this.txtPattern);

            this.imgSolid.setImageResource(R.drawable.ic_editor_bg_solid);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, this.txtSolid);

            this.imgVideo.setImageResource(R.drawable.ic_editor_bg_video);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, this.txtVideo);

            this.imgAnimatedVideo.setImageResource(R.drawable.ic_editor_bg_animated_video);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, this.txtAnimatedVideo);
        }
    }

    /**
     * Each select method shows the _blue icon and the selected text color on its own tab and the
     * plain icon and unselected color on the other five. Only a live, added fragment is repainted.
     * Before any repaint it calls u0(false), which clears ActivityValidator.patternEditMode.
     */
    public final void selectSolidTab() {
        // Paired with selectTab(2), from the solid button and from background types 0 and 6.
        u0(false);
        if (AppUtils.isContextAlive(baseActivity) && this.isAdded()) {
            this.imgGradient.setImageResource(R.drawable.ic_editor_bg_gradient);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, this.txtGradient);

            this.imgImage.setImageResource(R.drawable.ic_editor_bg_image);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, this.txtImage);

            this.imgPattern.setImageResource(R.drawable.ic_editor_bg_pattern);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, this.txtPattern);

            this.imgSolid.setImageResource(R.drawable.ic_editor_bg_solid_blue);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_selected, this.txtSolid);

            this.imgVideo.setImageResource(R.drawable.ic_editor_bg_video);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, this.txtVideo);

            this.imgAnimatedVideo.setImageResource(R.drawable.ic_editor_bg_animated_video);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, this.txtAnimatedVideo);
        }
    }

    /**
     * Paired with selectTab(1) in onClick and onViewCreated.
     */
    public final void selectGradientTab() {
        u0(false);
        if (AppUtils.isContextAlive(baseActivity) && this.isAdded()) {
            this.imgGradient.setImageResource(R.drawable.ic_editor_bg_gradient_blue);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_selected, this.txtGradient);

            this.imgImage.setImageResource(R.drawable.ic_editor_bg_image);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, this.txtImage);

            this.imgPattern.setImageResource(R.drawable.ic_editor_bg_pattern);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, this.txtPattern);

            this.imgSolid.setImageResource(R.drawable.ic_editor_bg_solid);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, this.txtSolid);

            this.imgVideo.setImageResource(R.drawable.ic_editor_bg_video);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, this.txtVideo);

            this.imgAnimatedVideo.setImageResource(R.drawable.ic_editor_bg_animated_video);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, this.txtAnimatedVideo);
        }
    }

    /**
     * Paired with selectTab(3).
     */
    public final void selectImageTab() {
        u0(false);
        if (AppUtils.isContextAlive(baseActivity) && this.isAdded()) {
            this.imgGradient.setImageResource(R.drawable.ic_editor_bg_gradient);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, this.txtGradient);

            this.imgImage.setImageResource(R.drawable.ic_editor_bg_image_blue);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_selected, this.txtImage);

            this.imgPattern.setImageResource(R.drawable.ic_editor_bg_pattern);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, this.txtPattern);

            this.imgSolid.setImageResource(R.drawable.ic_editor_bg_solid);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, this.txtSolid);

            this.imgVideo.setImageResource(R.drawable.ic_editor_bg_video);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, this.txtVideo);

            this.imgAnimatedVideo.setImageResource(R.drawable.ic_editor_bg_animated_video);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, this.txtAnimatedVideo);
        }
    }

    /**
     * This is the only select method without u0(false), so ActivityValidator.patternEditMode is kept
     * as it is when the pattern tab is repainted.
     */
    public final void selectPatternTab() {
        // Paired with selectTab(6).
        if (AppUtils.isContextAlive(baseActivity) && this.isAdded()) {
            this.imgGradient.setImageResource(R.drawable.ic_editor_bg_gradient);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, this.txtGradient);

            this.imgImage.setImageResource(R.drawable.ic_editor_bg_image);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, this.txtImage);

            this.imgPattern.setImageResource(R.drawable.ic_editor_bg_pattern_blue);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_selected, this.txtPattern);

            this.imgSolid.setImageResource(R.drawable.ic_editor_bg_solid);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, this.txtSolid);

            this.imgVideo.setImageResource(R.drawable.ic_editor_bg_video);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, this.txtVideo);

            this.imgAnimatedVideo.setImageResource(R.drawable.ic_editor_bg_animated_video);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, this.txtAnimatedVideo);
        }
    }

    /**
     * Paired with selectTab(4).
     */
    public final void selectVideoTab() {
        u0(false);
        if (AppUtils.isContextAlive(baseActivity) && this.isAdded()) {
            this.imgGradient.setImageResource(R.drawable.ic_editor_bg_gradient);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, this.txtGradient);

            this.imgImage.setImageResource(R.drawable.ic_editor_bg_image);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, this.txtImage);

            this.imgPattern.setImageResource(R.drawable.ic_editor_bg_pattern);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, this.txtPattern);

            this.imgSolid.setImageResource(R.drawable.ic_editor_bg_solid);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, this.txtSolid);

            this.imgVideo.setImageResource(R.drawable.ic_editor_bg_video_blue);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_selected, this.txtVideo);

            this.imgAnimatedVideo.setImageResource(R.drawable.ic_editor_bg_animated_video);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, this.txtAnimatedVideo);
        }
    }

    /**
     * Paired with selectTab(5).
     */
    public final void selectAnimatedVideoTab() {
        u0(false);
        if (AppUtils.isContextAlive(baseActivity) && this.isAdded()) {
            this.imgGradient.setImageResource(R.drawable.ic_editor_bg_gradient);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, this.txtGradient);

            this.imgImage.setImageResource(R.drawable.ic_editor_bg_image);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, this.txtImage);

            this.imgPattern.setImageResource(R.drawable.ic_editor_bg_pattern);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, this.txtPattern);

            this.imgSolid.setImageResource(R.drawable.ic_editor_bg_solid);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, this.txtSolid);

            this.imgVideo.setImageResource(R.drawable.ic_editor_bg_video);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_Unselected, this.txtVideo);

            this.imgAnimatedVideo.setImageResource(R.drawable.ic_editor_bg_animated_video_blue);
            StringUtils.setTextColor(baseActivity, R.color.color_bg_selected, this.txtAnimatedVideo);
        }
    }

    /**
     * Empty, like the other callbacks here that do not forward: the call is accepted and dropped,
     * and listener hears nothing of it.
     */
    @Override
    public final void h(int color) {

    }

    @Override
    public final void S0(int packId) {

    }

    @Override
    public final void K0(int packId, String url, Typeface typeface) {

    }

    @Override
    public final void E(GradientColor gradientData) {

    }

    @Override
    public final void W0(int color) {

    }

    @Override
    public final void z() {
        // Forwarded unchanged, like f, Z, T0, Y0, Q and A0 below; an unset listener drops it.
        if (listener != null) {
            listener.z();
        }
    }

    @Override
    public final void P(int packId, String colorId) {
        if (listener != null) {
            listener.P(packId, colorId);
        }
    }

    @Override
    public final void Q0(int color) {

    }

    @Override
    public final void u0(boolean show) {
        // Every call in this class passes false. True only makes closeContainer visible, and
        // nothing here hides it again.
        if (show) {
            if (this.closeContainer != null) {
                this.closeContainer.setVisibility(View.VISIBLE);
            }
        } else {
            // The flag is static in ActivityValidator, so clearing it here also affects any other code
            // that reads it.
            ActivityValidator.patternEditMode = false;
        }
    }

    @Override
    public final void i(float value) {

    }

    @Override
    public final void l0(float value) {

    }

    @Override
    public final void b(float value) {

    }

    @Override
    public final void f() {
        if (listener != null) {
            listener.f();
        }
    }

    @Override
    public final void f1() {

    }

    @Override
    public final void J0(float value) {

    }

    @Override
    public final void Z0(float value) {

    }

    @Override
    public final void i0() {}

    /** The video tab's choose button: the editor opens the video background screen (permission type 0). */
    @Override
    public final void openBackgroundEditor2() {
        if (listener != null) {
            listener.selectTabZero();
        }
    }

    /** A "from collection" button: on the animated video tab the editor opens the animated video screen (type 1). */
    @Override
    public final void openCollection() {
        if (listener != null) {
            // Routes by the current tab. On the animated video tab (5) the editor gets
            // selectTabOne; on any other tab, or with no tab (-1), it gets openCollection. For
            // example, from the image tab (3) the call reaches listener.openCollection.
            if (selectTab == 5) {
                listener.selectTabOne();
            } else {
                listener.openCollection();
            }
        }
    }

    @Override
    public final void F(boolean visible) {

    }

    @Override
    public final void b0(GradientColor gradientData) {
        // This is also the last step of pickGradientColor, so gradients tapped in the list and
        // custom two-colour gradients reach the editor the same way.
        if (listener != null) {
            listener.setBackgroundGradient(gradientData);
        }
    }

    @Override
    public final void c0(int alpha) {

    }

    @Override
    public final void p(String id) {

    }

    @Override
    public final void u() {

    }

    @Override
    public final void j(float value) {

    }

    @Override
    public final void q(int color) {

    }

    @Override
    public final void a() {

    }

    @Override
    public final void I(float value) {

    }

    @Override
    public final void k(float value) {

    }

    @Override
    public final void R0(float value) {

    }

    @Override
    public final void Z() {
        if (listener != null) {
            listener.Z();
        }
    }

    @Override
    public final void X0(float value) {

    }

    @Override
    public final void y() {

    }

    @Override
    public final void B(float value) {

    }

    @Override
    public final void A(int color) {

    }

    @Override
    public final void C(String line) {

    }

    @Override
    public final void T0() {
        if (listener != null) {
            listener.T0();
        }
    }

    @Override
    public final void q0() {

    }

    @Override
    public final void L0(int colorID) {

    }

    @Override
    public final void z0(int type, int indexOfType) {

    }

    @Override
    public final void n0(float value) {

    }

    @Override
    public final void H0(float value) {

    }

    @Override
    public final void x0() {

    }

    @Override
    public final void G(float value) {

    }

    @Override
    public final void H(float value) {

    }

    @Override
    public final void L() {

    }

    @Override
    public final void O0(float value) {

    }

    @Override
    public final void p0(float value) {

    }

    @Override
    public final void R() {

    }

    @Override
    public final void Y0() {
        if (listener != null) {
            listener.Y0();
        }
    }

    @Override
    public final void E0(float value) {

    }

    /**
     * The pattern tab (BackgroundTextureFragment): a tapped pattern card, a size step of its seek bar
     * (1 to 5) and a custom pattern all reach the editor as a pattern path with its size.
     */
    @Override
    public final void onBackgroundSelected(int patternType, String path) {
        if (listener != null) {
            listener.onBackgroundSelected(patternType, path);
        }
    }

    @Override
    public final void onSelected(int patternType, String path) {
        // Three entry points (onBackgroundSelected, onSelected and onBackgroundChanged) end in the
        // same listener call, so the editor cannot tell which one a child used.
        if (listener != null) {
            listener.onBackgroundSelected(patternType, path);
        }
    }

    @Override
    public final void onBackgroundChanged(int patternType, String path) {
        if (listener != null) {
            listener.onBackgroundSelected(patternType, path);
        }
    }

    /** The pattern tab's "none" card: back to the solid colour. */
    @Override
    public final void onBackgroundColorChanged(int color, int type) {
        if (listener != null) {
            // Despite the method name, the editor receives onGradientChanged, the same call G0
            // makes.
            listener.onGradientChanged(color, type);
        }
    }

    /**
     * A pattern's options (size) are open in the pattern tab: the close button first goes back to
     * the pattern list (onClick, btnCloseContainer).
     */
    @Override
    public final void onTextureOptionsShown(boolean shown) {
        // Not forwarded. Within this class the flag is read only in onClick, and it is cleared by
        // u0(false) and by the close path.
        ActivityValidator.patternEditMode = shown;
    }

    /** The colour tab's custom colour button: the editor's colour sheet for the solid background (mode 3). */
    @Override
    public final void onColorPickerClick() {
        if (listener != null) {
            listener.openThirdTab();
        }
    }

    /**
     * The gradient tab's own-colours button: the editor's colour sheet (the one the colour tab's
     * button opens) picks the first colour, then the last; the two make a linear gradient, applied
     * as a gradient tapped in the list is (b0). A custom gradient is not free: Save asks a free user
     * for premium (purchase_text_custom_gradients), as for the list's premium gradients.
     */
    @Override
    public final void openColorPicker() {
        // Starts the two-step pick with no first colour yet.
        pickGradientColor(null);
    }

    /**
     * Shows one colour sheet per call. With firstColor null, the chosen colour starts a second
     * call that shows a new sheet; with a first colour held, the second choice completes the
     * gradient. A null sheet ends the flow quietly.
     */
    public final void pickGradientColor(Integer firstColor) {
        ColorPickerDialog sheet = ColorPickerDialog.newInstance(baseActivity);
        if (sheet == null) {
            return;
        }
        sheet.colorListener = color -> {
            if (firstColor == null) {
                pickGradientColor(color);
                return;
            }
            // Example: picking red and then blue gives a type 0 gradient at angle 0 and radius 100
            // whose colour list is red then blue, in pick order. AppUtils turns the two ints into
            // the strings that setColorList takes.
            GradientColor gradient = new GradientColor();
            gradient.setGradientType(0);
            gradient.setAngle(0f);
            gradient.setGradientRadius(100f);
            gradient.setIsFree(0);
            gradient.setColorList(AppUtils.colorIntsToStrings(new int[]{firstColor, color}));
            b0(gradient);
        };
        // setCancelable(false) keeps a back press or an outside tap from dismissing the sheet.
        sheet.setCancelable(false);
        sheet.updateSelectedColor();
        sheet.show();
    }

    /** The image tab's "from gallery" button: the editor opens the gallery for the background. */
    @Override
    public final void openGallery() {
        if (listener != null) {
            listener.openGallery();
        }
    }

    @Override
    public final void G0(int color, int type) {
        // Same target as onBackgroundColorChanged.
        if (listener != null) {
            listener.onGradientChanged(color, type);
        }
    }

    @Override
    public final void o(int addState) {

    }

    @Override
    public final void h0() {

    }

    @Override
    public final void V() {

    }

    @Override
    public final void F0(float value) {

    }

    @Override
    public final void U(float value) {

    }

    @Override
    public final void U0() {

    }

    @Override
    public final void M0() {

    }

    @Override
    public final void v0(float value) {

    }

    @Override
    public final void C0() {

    }

    @Override
    public final void W() {

    }

    @Override
    public final void D(int opacity, String effect) {
    }

    @Override
    public final void J(float value) {

    }

    @Override
    public final void K() {

    }

    @Override
    public final void a0(boolean visible, boolean play) {

    }

    @Override
    public final void j0(float value) {

    }

    @Override
    public final void v(float value) {

    }

    @Override
    public final void Q() {
        if (listener != null) {
            listener.Q();
        }
    }

    @Override
    public final void e0(float value) {

    }

    @Override
    public final void B0() {

    }

    @Override
    public final void V0() {

    }

    @Override
    public final void Y(float value) {

    }

    @Override
    public final void r(float value) {

    }

    @Override
    public final void A0() {
        if (listener != null) {
            listener.A0();
        }
    }

    @Override
    public final void d0(BackgroundAnimatedVideo video) {
        // The chosen video object is passed through unchanged.
        if (listener != null) {
            listener.d0(video);
        }
    }

    @Override
    public final void b1() {

    }

    @Override
    public final void X(float value) {

    }

    @Override
    public final void k0(float value) {

    }

    @Override
    public final void T(float value) {

    }

    @Override
    public final void s0() {

    }

    @Override
    public final void o0() {

    }

    @Override
    public final void s() {

    }

    @Override
    public final void c1() {

    }

    @Override
    public final void m0() {
        FragmentManager mgr;
        final int stackHeight;
        // Icons are reset and selectTab is set to -1 before anything else, so the next tab tap
        // builds a fresh fragment, even for the tab that was open.
        resetTabIcons();
        selectTab = -1;
        // Unlike the close button, this counts the child manager that holds the tabs; with an
        // empty stack nothing is popped or animated.
        if (AppUtils.isContextAlive(activity) && isAdded() && getChildFragmentManager() != null) {
            mgr = getChildFragmentManager();
            int entryCount = 0;
            if (mgr != null){
                entryCount = mgr.getBackStackEntryCount();
            }
            stackHeight = entryCount;

            if (stackHeight > 0) {
                // The pop runs 400 ms later with mode 2, while the slide-down starts now with
                // PanelAnimationListener mode 1.
                new Handler().postDelayed(new DelayedPopAction(mgr, stackHeight, 2), 400);

                try {
                    // Slides down only if the container is not already GONE.
                    if (propertyContainer.getVisibility() != View.GONE) {
                        Animation animSlideDown = AnimationUtils.loadAnimation(this.activity, R.anim.top_to_bottom_exit_anim);
                        animSlideDown.setAnimationListener(new PanelAnimationListener(this, 1));
                        propertyContainer.startAnimation(animSlideDown);
                    }
                } catch (Throwable ignored) {
                    ignored.printStackTrace();
                }
                selectTab = -1;
            }
        }
    }
}
