/*
 * Packs many small deferred actions into one Runnable. kind picks the action, and target is the
 * object it acts on, cast to the type that kind expects. The actions include re-enabling views,
 * clearing loading flags, replacing a splash activity, firing Lottie listeners, reporting
 * connectivity, rebuilding a menu and launching confetti. Kinds 4 to 6 post this same instance
 * again, so a pager keeps advancing until a needed reference is null. A target whose type does not
 * match its kind fails with ClassCastException when run.
 */
package unnamed;

import android.content.Intent;
import android.net.NetworkInfo;
import android.view.Menu;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.rd.PageIndicatorView;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.activity.NEWSplashActivity;
import com.ui.activity.ShareImgActivity;
import com.ui.activity.SplashActivity;
import com.ui.savevideo.RenderEngine;
import com.ui.savevideo.Renderer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.view.menu.MenuBuilder;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run. Any value without its own case, such as 29 or -1, falls through
     * to the default popup action.
     */
    public final int kind;
    /**
     * The object the chosen action works on. Its runtime type must match the type that kind casts
     * it to.
     */
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds the kind 0 action with the PurchaseRunnable as target.
     */
    public TaskRunnable(PurchaseRunnable purchaseRunnable, Exception exc) {
        this.kind = 0;
        this.target = purchaseRunnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // fastConnection stays false unless the connectivity branch sets it.
        boolean fastConnection = false;
        switch (this.kind) {
            case 0:
                Object result = ((PurchaseRunnable) this.target).result;
                return;
            case 1:
                LottieTask lottieTask = (LottieTask) this.target;
                // A task with no result yet does nothing. A result that holds a value goes to the
                // success listeners; otherwise its throwable goes to the failure listeners.
                if (lottieTask.result == null) {
                    return;
                }
                LottieResult lottieResult = lottieTask.result;
                Object value = lottieResult.value;
                if (value != null) {
                    LottieTask task = (LottieTask) this.target;
                    synchronized (task) {
                        // The loop runs over a copy while holding the task's lock, so a listener
                        // that changes the listener list during its callback does not disturb this
                        // iteration.
                        Iterator it = new ArrayList(task.successListeners).iterator();
                        while (it.hasNext()) {
                            ((SuccessListener) it.next()).onResult(value);
                        }
                    }
                } else {
                    LottieTask.notifyFailureListeners((LottieTask) this.target, lottieResult.throwable);
                }
                return;
            case 2:
                ((MusicEditorFragment) this.target).replaceButton.setEnabled(true);
                return;
            case 3:
                NEWSplashActivity newSplashActivity = (NEWSplashActivity) this.target;
                // Starting the main activity and then finishing the splash removes the splash from
                // the back stack, so Back does not return to it.
                newSplashActivity.startActivity(new Intent(newSplashActivity, NEWBusinessCardMainActivity.class));
                newSplashActivity.finish();
                return;
            case 4:
                FontPanelFragment toolbarFragment = (FontPanelFragment) this.target;
                if (toolbarFragment.handler == null || toolbarFragment.viewPager == null || toolbarFragment.viewPager.getAdapter() == null) {
                    return;
                }
                // The wrap test uses the stored currentPage, not the pager's current item. For
                // example, with 3 pages and item 2, currentPage becomes 3 and setCurrentItem(3) is
                // requested; the next run sees 3 >= 3 and goes back to page 0.
                if (toolbarFragment.currentPage >= toolbarFragment.viewPager.getAdapter().getCount()) {
                    toolbarFragment.currentPage = 0;
                } else {
                    toolbarFragment.currentPage = toolbarFragment.viewPager.getCurrentItem() + 1;
                }
                toolbarFragment.viewPager.setCurrentItem(toolbarFragment.currentPage);
                // Posting this same runnable again keeps the cycle going. It stops only when the
                // null checks above return early.
                toolbarFragment.handler.postDelayed(this, FontPanelFragment.PAGE_DELAY_MS);
                return;
            case 5:
                // Same paging cycle as kind 4, on another FontPanelFragment target.
                FontPanelFragment fontPanelFragment = (FontPanelFragment) this.target;
                if (fontPanelFragment.handler == null || fontPanelFragment.viewPager == null || fontPanelFragment.viewPager.getAdapter() == null) {
                    return;
                }
                if (fontPanelFragment.currentPage >= fontPanelFragment.viewPager.getAdapter().getCount()) {
                    fontPanelFragment.currentPage = 0;
                } else {
                    fontPanelFragment.currentPage = fontPanelFragment.viewPager.getCurrentItem() + 1;
                }
                fontPanelFragment.viewPager.setCurrentItem(fontPanelFragment.currentPage);
                fontPanelFragment.handler.postDelayed(this, FontPanelFragment.PAGE_DELAY_MS);
                return;
            case 6:
                // Same paging cycle as kind 4, on another FontPanelFragment target.
                FontPanelFragment gradientPanelFragment = (FontPanelFragment) this.target;
                if (gradientPanelFragment.handler == null || gradientPanelFragment.viewPager == null || gradientPanelFragment.viewPager.getAdapter() == null) {
                    return;
                }
                if (gradientPanelFragment.currentPage >= gradientPanelFragment.viewPager.getAdapter().getCount()) {
                    gradientPanelFragment.currentPage = 0;
                } else {
                    gradientPanelFragment.currentPage = gradientPanelFragment.viewPager.getCurrentItem() + 1;
                }
                gradientPanelFragment.viewPager.setCurrentItem(gradientPanelFragment.currentPage);
                gradientPanelFragment.handler.postDelayed(this, FontPanelFragment.PAGE_DELAY_MS);
                return;
            case 7:
                ConnectivityEvent connectivityEvent = (ConnectivityEvent) this.target;
                ConnectivityListener connectivityListener = connectivityEvent.listener;
                int i = connectivityEvent.sourceId;
                boolean connected = connectivityEvent.connected;
                // A disconnected event reports false without asking the system. A connected event
                // checks the active network, which may still be missing or not connected.
                if (connected) {
                    NetworkInfo networkInfo = ((android.net.ConnectivityManager) connectivityEvent.context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                    if (networkInfo == null || !networkInfo.isConnected()) {
                        fastConnection = false;
                    } else {
                        int type = networkInfo.getType();
                        int subtype = networkInfo.getSubtype();
                        // Type 1 always counts as fast. Type 0 counts as fast only for the
                        // subtypes listed below, so subtype 2 reports false. Any other type leaves
                        // the value false.
                        if (type != 1) {
                            if (type == 0) {
                                switch (subtype) {
                                    case 3:
                                    case 5:
                                    case 6:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 12:
                                    case 13:
                                    case 14:
                                    case 15:
                                        fastConnection = true;
                                        break;
                                    default:
                                        fastConnection = false;
                                        break;
                                }
                            }
                        } else {
                            fastConnection = true;
                        }
                    }
                } else {
                    fastConnection = false;
                }
                // The listener receives the event's connected flag unchanged, together with the
                // speed result.
                connectivityListener.onConnectivityChanged(i, connected, fastConnection);
                return;
            case 8:
                ((StateHolder) this.target).state.dirty = true;
                return;
            case 9:
                PreferenceStore secondaryInstance = PreferenceStore.getSecondaryInstance();
                // Serializes the FontCatalog target with the shared Gson instance and stores the
                // JSON in the secondary preference store.
                secondaryInstance.setFontListJson(GsonHolder.getInstance().getGson().toJson((FontCatalog) this.target));
                return;
            // Kinds 10 and 11 do the same thing: they clear the host's loading flag.
            case 10:
                ((PlayerFragment) this.target).host.loading = false;
                return;
            case 11:
                ((PlayerFragment) this.target).host.loading = false;
                return;
            case 12:
                ((ColorPickerDialog) this.target).applyColor(((ColorPickerDialog) this.target).pendingColor, false);
                return;
            // Kinds 13 and 15 re-enable a title view only when one exists; a null view makes them
            // do nothing.
            case 13:
                TextView textView = ((ChildPickerFragment) this.target).titleView;
                if (textView != null) {
                    textView.setEnabled(true);
                    return;
                }
                return;
            // Reaches the view holder through the dispatcher's tag and re-enables its item view.
            case 14:
                ((StockVideoViewHolder) ((OnClickDispatcher) this.target).tag).itemView.setEnabled(true);

                return;
            case 15:
                TextView textView2 = ((SuggestionHolder) this.target).titleView;
                if (textView2 != null) {
                    textView2.setEnabled(true);
                    return;
                }
                return;
            case 16:
                PageIndicatorView pageIndicatorView = (PageIndicatorView) this.target;
                pageIndicatorView.getClass();
                // Cancels any running animation first, so the fade starts from the current alpha,
                // then fades to fully transparent over 250 ms. The animator starts by itself, with
                // no start call.
                pageIndicatorView.animate().cancel();
                pageIndicatorView.animate().alpha(0.0f).setDuration(250L);
                return;
            case 17:
                ((AdManager2) ((OnClickDispatcher) this.target).target).ready = true;
                return;
            case 18:
                SuccessDialog successDialog = (SuccessDialog) this.target;
                // The confirmed flag makes the burst run once per dialog; later runs return
                // without touching the view.
                if (!successDialog.confirmed) {
                    successDialog.confirmed = true;
                    successDialog.konfettiView.reset();
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    Intrinsics.checkNotNull(timeUnit, "timeUnit");
                    // The emitter runs for 600000 ms and releases 1/150 of a particle per ms,
                    // which is one about every 150 ms, or about 4000 in total.
                    nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.EmitterConfig(new nl.dionsegijn.konfetti.core.emitter.Emitter(600000L, timeUnit));
                    emitterConfig.setEmittingTime(TimeUnit.MILLISECONDS.convert(600000L, timeUnit));
                    emitterConfig.setAmountPerMs(1.0f / 150);
                    nl.dionsegijn.konfetti.core.models.Size largeSize = nl.dionsegijn.konfetti.core.models.Size.Companion.getLARGE();
                    List sizes = CollectionUtils.listOf(new nl.dionsegijn.konfetti.core.models.Size[]{nl.dionsegijn.konfetti.core.models.Size.Companion.getSMALL(), nl.dionsegijn.konfetti.core.models.Size.Companion.getMEDIUM(), largeSize});
                    List colorList = CollectionUtils.listOf(new Integer[]{16572810, 16740973, 16003181, 11832815});
                    nl.dionsegijn.konfetti.core.models.Shape.Circle circleShape = nl.dionsegijn.konfetti.core.models.Shape.Circle.INSTANCE;
                    nl.dionsegijn.konfetti.core.models.Shape.Square rectShape = nl.dionsegijn.konfetti.core.models.Shape.Square.INSTANCE;
                    List shapes = CollectionUtils.listOf(new nl.dionsegijn.konfetti.core.models.Shape[]{circleShape, rectShape});
                    // This is the base party. The copies below replace its colors with the
                    // dialog's list, enable fading, set angle 0 and spread 360, speed 1 to 5, a
                    // 1500 ms lifetime and large pieces only. Several base values therefore never
                    // reach the view.
                    nl.dionsegijn.konfetti.core.Party independentParams = new nl.dionsegijn.konfetti.core.Party(0, 360, 30.0f, 0.0f, 0.9f, sizes, colorList, shapes, 2000L, true, new nl.dionsegijn.konfetti.core.Position.Relative(0.5d, 0.5d), 0, new nl.dionsegijn.konfetti.core.Rotation(), emitterConfig);
                    List list = successDialog.colors;
                    Intrinsics.checkNotNull(list, "colors");
                    nl.dionsegijn.konfetti.core.Party party = independentParams.copy(independentParams.getAngle(), independentParams.getSpread(), independentParams.getSpeed(), independentParams.getMaxSpeed(), independentParams.getDamping(), independentParams.getSize(), list, independentParams.getShapes(), independentParams.getTimeToLive(), independentParams.getFadeOutEnabled(), independentParams.getPosition(), independentParams.getDelay(), independentParams.getRotation(), independentParams.getEmitter());
                    party = party.copy(party.getAngle(), party.getSpread(), party.getSpeed(), party.getMaxSpeed(), party.getDamping(), party.getSize(), party.getColors(), party.getShapes(), party.getTimeToLive(), true, party.getPosition(), party.getDelay(), party.getRotation(), party.getEmitter());
                    party = party.copy(party.getAngle(), party.getSpread(), party.getSpeed(), party.getMaxSpeed(), party.getDamping(), party.getSize(), party.getColors(), java.util.Arrays.asList(new nl.dionsegijn.konfetti.core.models.Shape[]{circleShape, rectShape}), party.getTimeToLive(), party.getFadeOutEnabled(), party.getPosition(), party.getDelay(), party.getRotation(), party.getEmitter());
                    party = party.copy(0, party.getSpread(), party.getSpeed(), party.getMaxSpeed(), party.getDamping(), party.getSize(), party.getColors(), party.getShapes(), party.getTimeToLive(), party.getFadeOutEnabled(), party.getPosition(), party.getDelay(), party.getRotation(), party.getEmitter());
                    party = party.copy(party.getAngle(), 360, party.getSpeed(), party.getMaxSpeed(), party.getDamping(), party.getSize(), party.getColors(), party.getShapes(), party.getTimeToLive(), party.getFadeOutEnabled(), party.getPosition(), party.getDelay(), party.getRotation(), party.getEmitter());
                    party = party.copy(party.getAngle(), party.getSpread(), 1.0f, 5.0f, party.getDamping(), party.getSize(), party.getColors(), party.getShapes(), party.getTimeToLive(), party.getFadeOutEnabled(), party.getPosition(), party.getDelay(), party.getRotation(), party.getEmitter());
                    party = party.copy(party.getAngle(), party.getSpread(), party.getSpeed(), party.getMaxSpeed(), party.getDamping(), party.getSize(), party.getColors(), party.getShapes(), 1500L, party.getFadeOutEnabled(), party.getPosition(), party.getDelay(), party.getRotation(), party.getEmitter());
                    party = party.copy(party.getAngle(), party.getSpread(), party.getSpeed(), party.getMaxSpeed(), party.getDamping(), java.util.Arrays.asList(new nl.dionsegijn.konfetti.core.models.Size[]{largeSize}), party.getColors(), party.getShapes(), party.getTimeToLive(), party.getFadeOutEnabled(), party.getPosition(), party.getDelay(), party.getRotation(), party.getEmitter());
                    nl.dionsegijn.konfetti.core.Position.Absolute absolutePosition = new nl.dionsegijn.konfetti.core.Position.Absolute(-50.0f, -50.0f);
                    nl.dionsegijn.konfetti.core.Position.Absolute absolutePosition2 = new nl.dionsegijn.konfetti.core.Position.Absolute(successDialog.konfettiView.getWidth() + 50.0f, -50.0f);
                    nl.dionsegijn.konfetti.core.Party positioned = party.copy(party.getAngle(), party.getSpread(), party.getSpeed(), party.getMaxSpeed(), party.getDamping(), party.getSize(), party.getColors(), party.getShapes(), party.getTimeToLive(), party.getFadeOutEnabled(), absolutePosition.between(absolutePosition2), party.getDelay(), party.getRotation(), party.getEmitter());
                    KonfettiView konfettiView = successDialog.konfettiView;
                    konfettiView.getClass();
                    konfettiView.start(positioned);
                    konfettiView.invalidate();
                    return;
                }
                return;
            case 19:
                LogCallback logCallback = (LogCallback) this.target;
                RenderEngine renderEngine = (RenderEngine) logCallback.engine;
                int engineState = RenderEngine.state;
                renderEngine.getClass();
                Renderer renderer = (Renderer) logCallback.renderer;
                // Returns without changes when there is no renderer or callback. Otherwise the
                // editor fragment is marked as loading and its progress is reset to 0.
                if (renderer == null || renderer.callback == null) {
                    return;
                }
                EditorFragment editorFragment = (EditorFragment) renderer.callback.extra;
                editorFragment.isLoading = true;
                EditorFragment.updateProgress(editorFragment, (int) 0.0f);
                return;
            case 20:
                ExportTask exportTask = (ExportTask) ((FfmpegCallback) this.target).task;
                // Has the same effect as kind 19, but reaches the editor fragment through the
                // export task's callback helper.
                if (exportTask == null || exportTask.callback == null) {
                    return;
                }
                EditorFragment editorFragment2 = (EditorFragment) exportTask.callback.helper;
                editorFragment2.isLoading = true;
                EditorFragment.updateProgress(editorFragment2, (int) 0.0f);
                return;
            case 21:
                ItemHolder itemHolder = (ItemHolder) this.target;
                // Asks the item's own adapter to bind this holder again.
                itemHolder.adapter.bindItem(itemHolder);
                return;
            case 22:
                SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) this.target;
                // The keyboard is requested only if the field still has focus when this runs;
                // otherwise nothing happens.
                if (searchAutoComplete.isFocused()) {
                    ((InputMethodManager) searchAutoComplete.getContext().getSystemService("input_method")).showSoftInput(searchAutoComplete, 0);
                    // AppCompat keeps its pending-request flag private; focus stands for it here.
                    return;
                }
                return;
            case 23:
                int activityState = ShareImgActivity.DEFAULT_MODE;
                ((ShareImgActivity) this.target).showRatingDialog();
                return;
            case 24:
                // Same as kind 3 but from SplashActivity: it opens the main activity and finishes
                // this one so it leaves the back stack.
                SplashActivity splashActivity = (SplashActivity) this.target;
                splashActivity.startActivity(new Intent(splashActivity, NEWBusinessCardMainActivity.class));
                splashActivity.finish();
                return;
            // Makes the layout manager drop its cached span assignments so they are computed
            // again.
            case 25:
                ((StaggeredGridLayoutManager) this.target).invalidateSpanAssignments();
                return;
            case 26:
                ((ScrollHolder) this.target).enabled = false;
                return;
            case 27:
                ((Toolbar) this.target).showOverflowMenu();
                return;
            case 28:
                MenuHolder menuHolder = (MenuHolder) this.target;
                Window.Callback callback = menuHolder.windowCallback;
                Menu menu = menuHolder.getMenu();
                // Batching works only for a MenuBuilder. Any other Menu type is rebuilt with
                // change dispatch left on.
                MenuBuilder menuBuilder = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;
                if (menuBuilder != null) {
                    menuBuilder.stopDispatchingItemsChanged();
                }
                try {
                    menu.clear();
                    // If onCreatePanelMenu or onPreparePanel returns false, the menu is left
                    // empty. The finally block restarts dispatch even if a callback throws, so the
                    // changes reach observers together after the rebuild.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    return;
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.startDispatchingItemsChanged();
                    }
                }
            default:
                PopupPositioner popupPositioner = (PopupPositioner) this.target;
                // The popup drops down from the anchor only while the anchor is shown; otherwise
                // this action does nothing.
                if (popupPositioner.anchorView.isShown()) {
                    popupPositioner.popupWindow.showAsDropDown(popupPositioner.anchorView);
                    return;
                }
                return;
        }
    }
}
