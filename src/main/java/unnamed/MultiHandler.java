/*
 * Serves as one adapter object for many unrelated callback and factory interfaces. The int kind,
 * set by a constructor, picks the role, and value holds the object that role acts on. Most methods
 * ignore kind and cast value straight to the type they need, such as a fragment, a ContentInfo, a
 * keyframe list or a WorkDatabase. A handler must therefore be built with a value of that type, or
 * the cast throws ClassCastException. Only onMessageResult, setProgressVisible, onAdClicked and
 * toString switch on kind. Kind 11 turns value into a LinkedList of SortedItem, kept in priority
 * order by addSorted and addAllFrom.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Build;
import android.os.Looper;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.work.impl.WorkDatabase;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.ump.FormError;
import com.jaygoo.widget.RangeSeekBar;
import com.calnodor.animation.video.maker.R;
import com.ui.ATMApplication;
import com.ui.activity.EditActivity;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import androidx.core.content.ContextCompat;
import com.airbnb.lottie.value.Keyframe;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.WindowInsetsCompat;
import androidx.work.impl.model.Preference;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;

public class MultiHandler implements androidx.appcompat.view.menu.MenuPresenter.Callback, ContentInfoProvider, ItemListener, SeekBarListener, DialogInterface.OnClickListener, ClickCallback, androidx.core.view.OnApplyWindowInsetsListener, com.bumptech.glide.load.model.ModelLoaderFactory, ConsentListener, ResultListener, ResultCallback, StepListener, com.bumptech.glide.Glide.RequestOptionsFactory, AdDisplayListener, ItemsProvider, PagingListener, Provider2 {
    /**
     * Read from the static EMPTY_FACTORY field of the protobuf ManifestSchemaFactory. The default
     * constructor branch falls back to it when DescriptorMessageInfoFactory cannot be loaded or
     * invoked.
     */
    public static final Object SHARED_INSTANCE = CommonUtils.staticLibraryField("androidx.datastore.preferences.protobuf.ManifestSchemaFactory", "EMPTY_FACTORY");
    /**
     * Fixed at construction and read only by the methods that switch on it.
     */
    public final int kind;
    /**
     * Mutable because addSorted replaces a null list with a new LinkedList.
     */
    public Object value;

    public MultiHandler(int kind) {
        this.kind = kind;
        // Kinds 11, 14, 15, 19 and 25 get a ready value. Every other kind builds a composite
        // protobuf message-info factory by reflection.
        switch (kind) {
            case 11:
                // Kind 11 starts with no list. addSorted and addAllFrom create it on first insert,
                // and until then toString prints an empty string.
                this.value = null;
                return;
            case 14:
                this.value = new PlatformHelper(28);
                return;
            case 15:
                this.value = ActivityValidator.createHandler(Looper.getMainLooper());
                return;
            case 19:
                this.value = ConverterType.ENUM_VALUE;
                return;
            case 25:
                // Glide LRU cache whose size limit is 500.
                this.value = new com.bumptech.glide.util.LruCache(500L);
                return;
            default:
                // Starts as the shared fallback and is replaced only if getInstance succeeds. Any
                // exception from that lookup is swallowed, so the fallback stays.
                Object dynamicInfoFactory = SHARED_INSTANCE;
                try {
                    Class<?> clazz = Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory");
                    Method method = clazz.getDeclaredMethod("getInstance", new Class[0]);
                    dynamicInfoFactory = method.invoke(null, new Object[0]);
                } catch (Exception e) {
                }
                // Order is kept as given: DEFAULT_INFO first, then the dynamic or shared factory.
                // The protobuf runtime's own factories: GeneratedMessageInfoFactory, then the dynamic
                // or shared one, joined in ManifestSchemaFactory's package-private composite.
                try {
                    Class<?> factoryType = Class.forName("androidx.datastore.preferences.protobuf.MessageInfoFactory");
                    Object factories = java.lang.reflect.Array.newInstance(factoryType, 2);
                    java.lang.reflect.Array.set(factories, 0, CommonUtils.staticLibraryField("androidx.datastore.preferences.protobuf.GeneratedMessageInfoFactory", "instance"));
                    java.lang.reflect.Array.set(factories, 1, dynamicInfoFactory);
                    // The constructor is looked up with the array's runtime class, so the
                    // parameter type matches the MessageInfoFactory array exactly.
                    java.lang.reflect.Constructor<?> composite = Class.forName("androidx.datastore.preferences.protobuf.ManifestSchemaFactory$CompositeMessageInfoFactory").getDeclaredConstructor(factories.getClass());
                    composite.setAccessible(true);
                    Charset UTF_8 = java.nio.charset.StandardCharsets.UTF_8;
                    this.value = composite.newInstance(factories);
                } catch (ReflectiveOperationException e) {
                    // Unlike the getInstance lookup, a failure here aborts construction, since the
                    // handler has no value without it.
                    throw new RuntimeException(e);
                }
                return;
        }
    }

    /**
     * General form where the caller supplies both target and kind, so the two must match the
     * methods that will later be called.
     */
    public MultiHandler(Object o, int i) {
        this.kind = i;
        this.value = o;
    }

    /**
     * Kind 13 wraps a platform ContentInfo, which must not be null.
     */
    public MultiHandler(ContentInfo wrapped) {
        this.kind = 13;
        Objects.requireNonNull(wrapped);
        this.value = wrapped;
    }

    /**
     * Kind 18 keeps an emoji helper bound to the given TextView, which must not be null.
     */
    public MultiHandler(TextView textView) {
        this.kind = 18;
        Objects.requireNonNull(textView, "textView cannot be null");
        this.value = new androidx.emoji2.viewsintegration.EmojiTextViewHelper(textView);
    }

    private final void applyFlag(boolean b) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Acts only on the positive button (-1). Any other button leaves the preference untouched,
        // and onConfirmed is not called.
        if (which == -1) {
            PreferenceStore preferenceStore = PreferenceStore.getSecondaryInstance();
            CoroutineFutures.checkInitialized();
            // The confirmation flag is put and applied before the fragment is told, so it is
            // already stored when onConfirmed runs.
            preferenceStore.editor.putBoolean("ob_font_is_confirmation", true);
            preferenceStore.editor.apply();
            String tag = FontConfirmFragment.TAG;
            ((FontConfirmFragment) this.value).onConfirmed();
        }
    }

    /**
     * The new name is not passed on; the picker fragment held in value is only reset.
     */
    public void onFileNamed(String newName) {
        ((PickYourOwnFragment) this.value).resetState();
    }

    /**
     * The ContentInfo accessors (getClip2, getFlags, getSource, getContentInfo) all need kind 13's
     * wrapped value and read it directly.
     */
    @Override
    public ClipData getClip2() {
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public com.bumptech.glide.request.RequestOptions build() {
        // Returns the stored options when present. With a null value, a fresh default
        // RequestOptions is built on each call and not kept.
        com.bumptech.glide.request.RequestOptions prebuiltApplicationComponent = (com.bumptech.glide.request.RequestOptions) this.value;
        if (prebuiltApplicationComponent == null) {
            prebuiltApplicationComponent = new com.bumptech.glide.request.RequestOptions();
        }
        return prebuiltApplicationComponent;
    }

    /**
     * Unzip progress steps are wrapped in a PostRunnable and handed to the task's activity UI
     * thread, so the step is applied there whatever thread calls this.
     */
    @Override
    public void onStepChanged(int step) {
        ((UnzipTask) this.value).activity.runOnUiThread(new PostRunnable(step, 3, this));
    }

    /**
     * Only logs: a form error, if any, is logged first, then whether consent now allows ad
     * requests. No other state changes here.
     */
    @Override
    public void onConsentGatheringComplete(FormError formError) {
        if (formError != null) {
            Logger4.info("pF", " ** consentGatheringComplete: Getting Error  --> ");
            Logger4.info("pF", formError.getErrorCode() + ": " + formError.getMessage());
        }
        ConsentManager consentInformation = ConsentManager.getInstance(((AdMobManager) this.value).context);
        Logger4.info("GoogleMobileAdsConsentM", " ** canRequestAds:  --> ");
        if (consentInformation.consentInformation.canRequestAds()) {
            Logger4.info("pF", " ** consentGatheringComplete:  canRequestAds TRUE--> ");
        } else {
            Logger4.info("pF", " ** consentGatheringComplete: canRequestAds FALSE --> ");
        }
    }

    @Override
    public void onMessageResult(int action) {
        // Kind 12 posts to the sample list's RecyclerView and every other kind to the search
        // fragment's tags RecyclerView. Either way the action runs from that view's UI message
        // queue.
        switch (this.kind) {
            case 12:
                SampleImageListFragment sampleImageListFragment = (SampleImageListFragment) this.value;
                sampleImageListFragment.recyclerView.post(new PostRunnable(action, 1, this));
                return;
            default:
                SearchFragment2 searchFragment = (SearchFragment2) this.value;
                searchFragment.tagsRecyclerView.post(new PostRunnable(action, 6, this));
                return;
        }
    }

    public void onDismissed(int i) {
    }

    /**
     * Only the first picked file is used. A null list throws inside the try and is printed; an
     * empty one shows the pick-failed error.
     */
    public void onFilesPicked(List list) {
        PickYourOwnFragment pickerFragment = (PickYourOwnFragment) this.value;
        pickerFragment.resetState();
        try {
            list.size();
            if (list.size() == 0) {
                pickerFragment.showError(pickerFragment.getString(R.string.err_failed_to_pick_video));
            } else {
                pickerFragment.resetState();
                PickedFile pickedFile = (PickedFile) list.get(0);
                // The file is dispatched only while the activity is valid and the fragment
                // attached; otherwise it is dropped without notice.
                if (ActivityValidator.isActivityValid(pickerFragment.activity) && pickerFragment.isAdded()) {
                    pickerFragment.activity.runOnUiThread(new DispatchRunnable2(4, this, pickedFile));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.value).getSource();
    }

    /**
     * Converts a permission-to-granted map into the arrays Fragment.onRequestPermissionsResult
     * expects. It then delivers them to the fragment that launched the request.
     */
    public void onPermissionsResult(Object o) {
        Map<String, Boolean> map = (Map) o;
        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        ArrayList<Boolean> results = new ArrayList(map.values());
        // Both arrays are read in the map's iteration order, with granted as 0 and denied as -1,
        // the platform's grant codes. Example: {CAMERA=true, RECORD_AUDIO=false} gives permissions
        // [CAMERA, RECORD_AUDIO] and grantResults [0, -1].
        int[] grantResults = new int[results.size()];
        for (int i = 0; i < results.size(); i++) {
            grantResults[i] = results.get(i).booleanValue() ? 0 : -1;
        }
        androidx.fragment.app.FragmentManager manager = (androidx.fragment.app.FragmentManager) this.value;
        // pollFirst removes the oldest launched-fragment record, so each result consumes one
        // entry. With an empty deque nothing is delivered.
        Object name = ((java.util.ArrayDeque) CommonUtils.libraryField(manager, "mLaunchedFragments")).pollFirst();
        if (name != null) {
            String key = (String) CommonUtils.libraryField(name, "mWho");
            // The fragment is found by the record's mWho key. If it is gone, the results are
            // dropped.
            Fragment fragment = (Fragment) CommonUtils.callLibrary(CommonUtils.libraryField(manager, "mFragmentStore"), "findFragmentByWho", key);
            if (fragment != null) {
                fragment.onRequestPermissionsResult((Integer) CommonUtils.libraryField(name, "mRequestCode"), permissions, grantResults);
            }
        }
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // Only kind 12 reacts, showing or hiding the scroll-to-top button. The visibility is
        // written only when it differs from the current one.
        switch (this.kind) {
            case 12:
                SampleImageListFragment sampleImageListFragment = (SampleImageListFragment) this.value;
                if (visible) {
                    if (sampleImageListFragment.scrollTopButton.getVisibility() != View.VISIBLE) {
                        sampleImageListFragment.scrollTopButton.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                } else if (sampleImageListFragment.scrollTopButton.getVisibility() != View.GONE) {
                    sampleImageListFragment.scrollTopButton.setVisibility(View.GONE);
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.value;
    }

    @Override
    public void onProgressChanged(float f) {
    }

    public void onPageSelected(int i) {
    }

    @Override
    public BaseKeyframeAnimation createAdapter() {
        List<Keyframe> frames = (List) this.value;
        // The first keyframe decides the type for the whole list: static gives a point animation,
        // otherwise a path animation. An empty list throws from get(0).
        return frames.get(0).isStatic() ? new PointKeyframeAnimation((List) frames) : new PathKeyframeAnimation((List) frames);
    }

    /**
     * The dialogs are always dismissed. A null or empty folder stops there.
     */
    public void onSaveFolderChosen(String saveFolder) {
        UnzipTask unzipTask = (UnzipTask) this.value;
        EditActivity activity = unzipTask.activity;
        activity.dismissDialogs();
        if (saveFolder != null && saveFolder.length() > 0) {
            EditActivity editActivity = unzipTask.activity;
            String sanitized = FileUtils2.sanitizeName(FileUtils2.getTitle(editActivity.sampleVideoFile));
            // Example: folder /out and sanitized title clip give source /out/clip/clip.mp4 and
            // destination <export dir>/clip.mp4. The local folder <export dir>/clip is deleted
            // after the move.
            String saveVideoFilePath = saveFolder + File.separator + sanitized + File.separator + sanitized + ".mp4";
            String finalDestPath = FileUtils2.getStorageDir(editActivity.getApplicationContext(), ATMApplication.exportedFileFolder) + File.separator + sanitized + ".mp4";
            String localSaveVideoPath = FileUtils2.getStorageDir(editActivity.getApplicationContext(), ATMApplication.exportedFileFolder) + File.separator + sanitized;
            // The move and cleanup run only when the source video exists, but videoPath is set
            // to the destination either way.
            if (FileUtils2.exists(saveVideoFilePath)) {
                FileUtils.moveFile(saveVideoFilePath, finalDestPath);
                FileUtils.deleteRecursively(localSaveVideoPath);
            }
            editActivity.videoPath = finalDestPath;
            // A zip archive named after the chosen folder is removed if it is still present.
            if (FileUtils2.exists(saveFolder + ".zip")) {
                FileUtils2.delete(saveFolder + ".zip");
            }
        }
    }

    /**
     * Keeps insetView below the system window insets and a status-bar guard view sized to the top
     * inset. It then passes the insets on, with the top part consumed in some cases.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        boolean haveInsetOfApi21;
        // top keeps the incoming top inset and top2 is what gets passed on. They are compared at
        // the end to decide whether the insets need rewriting.
        int top = windowInsets.getSystemWindowInsetTop();
        ExpandablePanel expandablePanel = (ExpandablePanel) this.value;
        int top2 = windowInsets.getSystemWindowInsetTop();
        boolean shouldAnimate = false;
        // Only a non-null insetView with margin layout params is adjusted. Otherwise the insets
        // pass through unchanged, apart from hiding any guard.
        if (expandablePanel.insetView != null && (expandablePanel.insetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) expandablePanel.insetView.getLayoutParams();
            if (expandablePanel.insetView.isShown()) {
                // Both rects are allocated once on the panel and reused on later insets passes.
                if (expandablePanel.insetsRect == null) {
                    expandablePanel.insetsRect = new Rect();
                    expandablePanel.overlayRect = new Rect();
                }
                Rect systemWindowInsets = expandablePanel.insetsRect;
                Rect frameOverlay = expandablePanel.overlayRect;
                // insetsRect starts as the raw system insets and is then handed, with overlayRect,
                // to the platform computation for decorContent.
                systemWindowInsets.set(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(), windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
                ViewGroup decorContent = expandablePanel.decorContent;
                if (Build.VERSION.SDK_INT >= 29) {
                    InsetsHelper.computeInsets(decorContent, systemWindowInsets, frameOverlay);
                } else {
                    // Older platforms only expose computeFitSystemWindows through reflection
                    if (!FitSystemWindowsHelper.initialized) {
                        // The flag is set before the lookup, so a failed lookup is not retried on
                        // later passes.
                        FitSystemWindowsHelper.initialized = true;
                        try {
                            FitSystemWindowsHelper.computeMethod = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                            if (!FitSystemWindowsHelper.computeMethod.isAccessible()) {
                                FitSystemWindowsHelper.computeMethod.setAccessible(true);
                            }
                        } catch (NoSuchMethodException e) {
                        }
                    }
                    // If the lookup failed, the method stays null and insetsRect keeps the raw
                    // system insets. Invocation errors are ignored the same way.
                    Method computeFitSystemWindowsMethod = FitSystemWindowsHelper.computeMethod;
                    if (computeFitSystemWindowsMethod != null) {
                        try {
                            computeFitSystemWindowsMethod.invoke(decorContent, systemWindowInsets, frameOverlay);
                        } catch (Exception e) {
                        }
                    }
                }
                int newTopMargin = systemWindowInsets.top;
                int newLeftMargin = systemWindowInsets.left;
                int newRightMargin = systemWindowInsets.right;
                WindowInsetsCompat rootInsets = androidx.core.view.ViewCompat.getRootWindowInsets(expandablePanel.decorContent);
                int rootRight = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetLeft();
                int rootLeft2 = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetRight();
                // Margins are written only when one of them changed. haveInsetOfApi21 records
                // whether setLayoutParams is needed, which avoids a relayout for identical insets.
                if (mlp.topMargin == newTopMargin && mlp.leftMargin == newLeftMargin && mlp.rightMargin == newRightMargin) {
                    haveInsetOfApi21 = false;
                } else {
                    mlp.topMargin = newTopMargin;
                    mlp.leftMargin = newLeftMargin;
                    mlp.rightMargin = newRightMargin;
                    haveInsetOfApi21 = true;
                }
                Context context = expandablePanel.context;
                // The guard is created the first time a positive top margin arrives. It gets
                // match-parent width, the top margin as height, and side margins from rootRight
                // and rootLeft2.
                if (newTopMargin > 0 && expandablePanel.statusGuard == null) {
                    expandablePanel.statusGuard = new View(context);
                    expandablePanel.statusGuard.setVisibility(View.GONE);
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, mlp.topMargin, 51);
                    lp.leftMargin = rootRight;
                    lp.rightMargin = rootLeft2;
                    expandablePanel.decorContent.addView(expandablePanel.statusGuard, -1, lp);
                } else {
                    // An existing guard is resized only when its height or side margins differ.
                    View view2 = expandablePanel.statusGuard;
                    if (view2 != null) {
                        ViewGroup.MarginLayoutParams lp2 = (ViewGroup.MarginLayoutParams) view2.getLayoutParams();
                        if (lp2.height != mlp.topMargin || lp2.leftMargin != rootRight || lp2.rightMargin != rootLeft2) {
                            lp2.height = mlp.topMargin;
                            lp2.leftMargin = rootRight;
                            lp2.rightMargin = rootLeft2;
                            expandablePanel.statusGuard.setLayoutParams(lp2);
                        }
                    }
                }
                View view3 = expandablePanel.statusGuard;
                // shouldAnimate means a guard exists for a shown insetView, and it decides the
                // guard's visibility below.
                shouldAnimate = view3 != null;
                // The background is chosen only while the guard is not yet visible: the light
                // guard color when window UI flag 8192 is set, the normal one otherwise.
                if (shouldAnimate && view3.getVisibility() != View.VISIBLE) {
                    View view4 = expandablePanel.statusGuard;
                    view4.setBackgroundColor((view4.getWindowSystemUiVisibility() & 8192) != 0 ? ContextCompat.getColor(context, androidx.appcompat.R.color.abc_decor_view_status_guard_light) : ContextCompat.getColor(context, androidx.appcompat.R.color.abc_decor_view_status_guard));
                }
                // When not in overlay mode and a guard covers the top, the top inset is consumed
                // so children do not pad for it again. Example: an incoming top of 72 is passed on
                // as 0.
                if (!expandablePanel.overlayMode && shouldAnimate) {
                    top2 = 0;
                }
            } else if (mlp.topMargin != 0) {
                mlp.topMargin = 0;
                haveInsetOfApi21 = true;
            } else {
                haveInsetOfApi21 = false;
            }
            if (haveInsetOfApi21) {
                expandablePanel.insetView.setLayoutParams(mlp);
            }
        }
        View view5 = expandablePanel.statusGuard;
        if (view5 != null) {
            // 0 and 8 are View.VISIBLE and View.GONE. The guard is hidden whenever insetView is
            // missing or not shown.
            view5.setVisibility(shouldAnimate ? 0 : 8);
        }
        // Insets are rebuilt only when the top was consumed, keeping the other three sides as
        // received.
        if (top != top2) {
            windowInsets = windowInsets.replaceSystemWindowInsets(windowInsets.getSystemWindowInsetLeft(), top2, windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
        }
        return androidx.core.view.ViewCompat.onApplyWindowInsets(view, windowInsets);
    }

    @Override
    public void onCloseMenu(MenuBuilder subMenuNeedsCloning, boolean z) {
        // Closing a submenu closes its whole root menu first. The close is then forwarded to the
        // holder's callback if one is set.
        if (subMenuNeedsCloning instanceof SubMenuBuilder) {
            subMenuNeedsCloning.getRootMenu().close(false);
        }
        androidx.appcompat.view.menu.MenuPresenter.Callback cb = ((MenuPresenterHolder) this.value).callback;
        if (cb != null) {
            cb.onCloseMenu(subMenuNeedsCloning, z);
        }
    }

    @Override
    public void onItemChecked(int position, Boolean event) {
        SampleImageListFragment2 sampleImageListFragment = (SampleImageListFragment2) this.value;
        try {
            // The checked item becomes the current sample only for a position other than -1 in a
            // non-empty list. An exception here is printed, and the sheet still opens with the
            // previous sample.
            if (position != -1 && sampleImageListFragment.items != null && sampleImageListFragment.items.size() > 0 && sampleImageListFragment.items.get(position) != null) {
                sampleImageListFragment.sample = (PointSetting) sampleImageListFragment.items.get(position);
                sampleImageListFragment.listType = position;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        BottomSheetDialog dialog = new BottomSheetDialog(sampleImageListFragment.activity);
        View sheetView = sampleImageListFragment.getLayoutInflater().inflate(R.layout.bottom_sheet_my_design, null);
        CardView deleteBtn = (CardView) sheetView.findViewById(R.id.btnDelete);
        CardView shareBtn = (CardView) sheetView.findViewById(R.id.btnShare);
        CardView duplicateBtn = (CardView) sheetView.findViewById(R.id.btnDuplicate);
        CardView previewTtn = (CardView) sheetView.findViewById(R.id.btnPreview);
        CardView reEditBtn = (CardView) sheetView.findViewById(R.id.btnReEdit);
        CardView btnPRO = (CardView) sheetView.findViewById(R.id.btnPRO);
        dialog.setContentView(sheetView);
        dialog.show();
        // Premium users do not see the PRO button.
        if (SessionManager.getInstance().isPremium()) {
            btnPRO.setVisibility(View.GONE);
        }
        // All five buttons share the fragment and dialog and differ only by action code: 0
        // re-edit, 1 delete, 2 duplicate, 3 share, 4 preview.
        reEditBtn.setOnClickListener(new SheetActionListener(sampleImageListFragment, dialog, 0));
        deleteBtn.setOnClickListener(new SheetActionListener(sampleImageListFragment, dialog, 1));
        duplicateBtn.setOnClickListener(new SheetActionListener(sampleImageListFragment, dialog, 2));
        shareBtn.setOnClickListener(new SheetActionListener(sampleImageListFragment, dialog, 3));
        previewTtn.setOnClickListener(new SheetActionListener(sampleImageListFragment, dialog, 4));
    }

    @Override
    public void onItemClick(int i, Object obj) {
        try {
            // Only PointSetting items are handled. Null or other objects are ignored.
            if (obj != null && (obj instanceof PointSetting)) {
                obj.toString();
                SampleImageListFragment2 sampleImageListFragment = (SampleImageListFragment2) this.value;
                sampleImageListFragment.sample = (PointSetting) obj;
                SampleImageListFragment2.handleCardClick(sampleImageListFragment, false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(int i, String str) {
    }

    @Override
    public void onResult(Object obj) {
        Boolean result = (Boolean) obj;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = ((FontFragment) this.value).adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void onScroll(int i, float f) {
    }

    @Override
    public void onSeekBarAttached(RangeSeekBar seekBar) {
        // The first thumb's value, truncated to int, selects the level.
        int selectedIndex = (int) seekBar.getRangeSeekBarState()[0].value;
        BackgroundTextureFragment backgroundTextureFragment = (BackgroundTextureFragment) this.value;
        // Only the stops 0, 25, 50, 75 and 100 map to levels 1 to 5, each sent with the fragment's
        // currentPath. Example: 75 gives level 4, while 60 sends nothing. A null listener also
        // sends nothing.
        if (selectedIndex != 0) {
            if (selectedIndex != 25) {
                if (selectedIndex != 50) {
                    if (selectedIndex != 75) {
                        if (selectedIndex == 100) {
                            BackgroundListener listener = backgroundTextureFragment.listener;
                            if (listener != null) {
                                listener.onLevelSelected(5, backgroundTextureFragment.currentPath);
                            }
                        }
                        return;
                    }
                    BackgroundListener listener = backgroundTextureFragment.listener;
                    if (listener != null) {
                        listener.onLevelSelected(4, backgroundTextureFragment.currentPath);
                        return;
                    }
                    return;
                }
                BackgroundListener listener2 = backgroundTextureFragment.listener;
                if (listener2 != null) {
                    listener2.onLevelSelected(3, backgroundTextureFragment.currentPath);
                    return;
                }
                return;
            }
            BackgroundListener listener3 = backgroundTextureFragment.listener;
            if (listener3 != null) {
                listener3.onLevelSelected(2, backgroundTextureFragment.currentPath);
                return;
            }
            return;
        }
        BackgroundListener listener4 = backgroundTextureFragment.listener;
        if (listener4 != null) {
            listener4.onLevelSelected(1, backgroundTextureFragment.currentPath);
        }
    }

    @Override
    public com.bumptech.glide.load.model.ModelLoader build(com.bumptech.glide.load.model.MultiModelLoaderFactory imageLoader2) {
        // Builds Glide's data-URL stream loader from the incoming multi-model factory.
        return new com.bumptech.glide.load.model.DataUrlLoader.StreamFactory().build(imageLoader2);
    }

    /**
     * Returns the handler's own list, not a copy, so changes made through it show up here.
     */
    @Override
    public List getItems() {
        return (List) this.value;
    }

    public void onAdClicked(AppItem appItem) {
        // Both branches run the same steps on a FontPanelFragment: open the ad's URL, fall back to
        // a toast when no app can handle it, then track the click.
        switch (this.kind) {
            case 27:
                FontPanelFragment toolbarFragment = (FontPanelFragment) this.value;
                // An ad needs an id and a URL longer than one character. Otherwise nothing opens
                // and no click is tracked.
                if (!(appItem.getAdsId() == null || appItem.getUrl() == null || appItem.getUrl().length() <= 1)) {
                    try {
                        ActivityValidator.openUrl(toolbarFragment.activity, appItem.getUrl());
                    } catch (ActivityNotFoundException e) {
                        // 1 is Toast.LENGTH_LONG.
                        Toast.makeText(toolbarFragment.activity, R.string.err_no_app_found, 1).show();
                    }
                    // The click is tracked even when opening failed with
                    // ActivityNotFoundException.
                    InHouseAdManager.getInstance().trackAdClick(appItem.getAdsId(), 7, true);
                    return;
                }
                return;
            default:
                FontPanelFragment gradientPanelFragment = (FontPanelFragment) this.value;
                if (!(appItem.getAdsId() == null || appItem.getUrl() == null || appItem.getUrl().length() <= 1)) {
                    try {
                        ActivityValidator.openUrl(gradientPanelFragment.activity, appItem.getUrl());
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(gradientPanelFragment.activity, R.string.err_no_app_found, 1).show();

                    }
                    InHouseAdManager.getInstance().trackAdClick(appItem.getAdsId(), 7, true);
                    return;
                }
                return;
        }
    }

    @Override
    public String toString() {
        // Kind 11 prints each SortedItem followed by a newline, and a null list prints as an empty
        // string. Kind 13 wraps the ContentInfo's own text.
        switch (this.kind) {
            case 11:
                if (((LinkedList) this.value) == null) {
                    return "";
                }
                StringBuilder builder = new StringBuilder();
                Iterator iterator = ((LinkedList) this.value).iterator();
                while (iterator.hasNext()) {
                    builder.append(((SortedItem) iterator.next()).toString());
                    builder.append('\n');
                }
                return builder.toString();
            case 13:
                return "ContentInfoCompat{" + ((ContentInfo) this.value) + "}";
            default:
                return super.toString();
        }
    }

    public void showNegativeButton() {
        // Makes the negative button (-2) of the activity's download dialog visible. With no
        // dialog, nothing happens.
        AlertDialog alertDialog = ((EditActivity) this.value).downloadDialog;
        if (alertDialog != null) {
            alertDialog.getButton(-2).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        MenuPresenterHolder menuPresenter = (MenuPresenterHolder) this.value;
        // Opening the holder's own root menu is refused. Any other builder is cast to
        // SubMenuBuilder, and its item id is recorded before the callback decides.
        if (menuBuilder == menuPresenter.menu) {
            return false;
        }
        menuPresenter.selectedItemId = ((SubMenuBuilder) menuBuilder).getItem().getItemId();
        androidx.appcompat.view.menu.MenuPresenter.Callback callback = menuPresenter.callback;
        // Returns false when no callback is set.
        return callback != null && callback.onOpenSubMenu(menuBuilder);

    }

    @Override
    public boolean hasSingleItem() {
        List<Keyframe> frames = (List) this.value;
        // True only for exactly one keyframe that is static. An empty list returns false without
        // reading an element.
        if (frames.size() == 1 && frames.get(0).isStatic()) {
            return true;
        }
        return false;
    }

    // Inserts before the first entry with a higher priority, keeping the list ordered
    public void addSorted(SortedItem item) {
        // A null list is created on first insert.
        if (((LinkedList) this.value) == null) {
            this.value = new LinkedList();
        }
        // Walks until the first higher priority. If none is found, including for an empty list,
        // the item is appended at the end.
        ListIterator<SortedItem> entries = ((LinkedList) this.value).listIterator();
        while (entries.hasNext()) {
            int index = entries.nextIndex();
            // Strictly greater, so a new item goes after existing items of equal priority, keeping
            // insertion order among ties. Example: priorities [1, 3, 5] plus a new 3 give [1, 3,
            // new 3, 5].
            if (entries.next().entry.priority > item.entry.priority) {
                ((LinkedList) this.value).add(index, item);
                return;
            }
        }
        ((LinkedList) this.value).add(item);
    }

    public void addAllFrom(MultiHandler otherStore) {
        // Nothing happens when the other list is null. Otherwise each entry is inserted one at a
        // time, so the merged list stays ordered by priority.
        if (((LinkedList) otherStore.value) != null) {
            if (((LinkedList) this.value) == null) {
                this.value = new LinkedList();
            }
            for (SortedItem entry : (LinkedList<SortedItem>) otherStore.value) {
                addSorted(entry);
            }
        }
    }

    public int nextJobSchedulerId(int maxValue) {
        int id;
        // Locks on the class, not the instance, so every handler in the process allocates ids one
        // at a time.
        synchronized (MultiHandler.class) {
            WorkDatabase workDatabase = (WorkDatabase) this.value;
            workDatabase.beginTransaction();
            int next;
            try {
                // Read and increment happen in one database transaction. A missing value counts as
                // 0, and a stored Integer.MAX_VALUE wraps the next stored value to 0.
                Long storedValue = workDatabase.preferenceDao().getLongValue("next_job_scheduler_id");
                id = 0;
                next = storedValue != null ? storedValue.intValue() : 0;
                workDatabase.preferenceDao().insertPreference(new Preference("next_job_scheduler_id", next == Integer.MAX_VALUE ? 0 : next + 1));
                workDatabase.setTransactionSuccessful();
            } finally {
                workDatabase.endTransaction();
            }
            // Example: stored 7 with maxValue 10 returns 7 and leaves 8 stored. Stored 12 with
            // maxValue 10 returns 0 and resets the stored value to 1.
            if (next >= 0 && next <= maxValue) {
                id = next;
            } else {
                // Out of range: restart the sequence
                ((WorkDatabase) this.value).preferenceDao().insertPreference(new Preference("next_job_scheduler_id", 1));
            }
        }
        return id;
    }

    /** Glide's ModelLoaderFactory: nothing to release. */
    @Override
    public void teardown() {
    }
}
