/*
 * A multi-role adapter whose kind records what value holds. Each interface method casts value to
 * the type it needs, so a holder only works with the methods that match its value, and any other
 * call fails with ClassCastException. Constructors set up audio-attribute builders, header
 * name/value lists, a rewindable buffered stream, ContentInfo builders, gesture detection and
 * Firebase Analytics. Other holders wrap a screen or panel object and forward its menu, dialog,
 * click, consent and progress callbacks. The methods switch on kind only where two uses share one
 * interface. A single process-wide kind 0 instance is created lazily.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.GestureDetector;
import android.view.Window;
import android.widget.Toast;
import android.view.View;

import androidx.media.AudioAttributesImpl;
import androidx.media.AudioAttributesImplApi21;

import com.google.android.ump.FormError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ui.activity.BaseFragmentTutorialVideoActivity;
import com.ui.activity.NEWBusinessCardMainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;
import androidx.appcompat.view.menu.MenuBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public class TypedHolder implements CompatProvider, Action2, AdDisplayListener, ContentBuilder, RewindableResource, ByteStreamReader, androidx.appcompat.view.menu.MenuPresenter.Callback, ClickCallback, PermissionDialogListener, RefreshListener, com.bumptech.glide.load.model.ModelLoaderFactory, ConsentListener, DownloadProgressListener, VisibilityListener, RateDialogListener, ResultCallback, Callback2, StateFactory {
    /**
     * Double-checked locking: volatile ensures a thread that skips the synchronized block sees a
     * fully constructed instance.
     */
    public static volatile TypedHolder instance;
    /**
     * Branched on in rewind, cleanup, onClick and onAdClicked.
     */
    public final int kind;
    public Object value;

    /**
     * Leaves value null, so it must be assigned through the public field before any casting method
     * runs.
     */
    public TypedHolder(int kind, boolean unusedFlag) {
        this.kind = kind;
    }

    /**
     * Kind 4 starts with an AudioAttributes builder, 16 with an empty pair list of capacity 20,
     * and 18 with a MultiHandler(25). Every other kind, including 0, starts with an EmptyPayload.
     */
    public TypedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                this.value = new AudioAttributes.Builder();
                return;
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 17:
            default:
                this.value = new EmptyPayload();
                return;
            case 16:
                this.value = new ArrayList(20);
                return;
            case 18:
                this.value = new MultiHandler(25);
                return;
        }
    }

    /**
     * Wraps an existing object. The kind must match the methods that will later cast it.
     */
    public TypedHolder(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public TypedHolder(Context context, GestureDetector.OnGestureListener gestureHandler) {

        this.kind = 15;
        this.value = new GestureDetector(context, gestureHandler, null);
    }

    /**
     * Marks the start so that rewind can reset the stream after up to 5242880 bytes (5 MiB) have
     * been read, for example to sniff a header and then decode from the beginning.
     */
    public TypedHolder(InputStream inputStream, ArrayPool arrayPool) {
        this.kind = 19;
        RecyclableBufferedInputStream stream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        this.value = stream;
        stream.mark(5242880);
    }

    /**
     * Kind 9 wraps a ContentInfo builder made from the clip and source, which setUri, setExtras,
     * setFlags and build then act on.
     */
    public TypedHolder(ClipData clipData, int source) {
        this.kind = 9;
        this.value = AndroidCompatHelper.newContentInfoBuilder(clipData, source);
    }

    /**
     * Collection is switched on, and sessions end after 1800000 ms, which is 30 minutes of
     * inactivity. logEvent2 logs through this same instance.
     */
    public TypedHolder(Activity activity) {
        this.kind = 1;
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        this.value = firebaseAnalytics;
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        firebaseAnalytics.setSessionTimeoutDuration(1800000L);
    }

    private final void noop() {
    }

    /**
     * Stores value under the Crashlytics custom key img_loading, so that later crash reports carry
     * it.
     */
    public static void setCrashKey(String value) {
        if (FirebaseCrashlytics.getInstance() != null) {
            FirebaseCrashlytics.getInstance().setCustomKey("img_loading", value);
        }
    }

    public static TypedHolder getInstance() {
        if (instance == null) {
            synchronized (TypedHolder.class) {
                if (instance == null) {
                    instance = new TypedHolder(0);
                }
            }
        }
        return instance;
    }

    @Override
    public Object apply() {
        return (androidx.activity.result.ActivityResultRegistry) this.value;
    }

    /**
     * Kind 10 returns value unchanged. Every other kind treats value as the marked buffered stream
     * and resets it to the position marked in the constructor, so it can be read again from the
     * start.
     */
    @Override
    public Object rewind() throws IOException {
        switch (this.kind) {
            case 10:
                return this.value;
            default:
                RecyclableBufferedInputStream stream = (RecyclableBufferedInputStream) this.value;
                stream.reset();
                return stream;
        }
    }

    @Override
    public ContentInfoHolder build() {
        return new ContentInfoHolder(new MultiHandler(((ContentInfo.Builder) this.value).build()));
    }

    @Override
    public void cleanup() {
        // Kind 10 has nothing to release. Otherwise the buffered stream's release is called.
        switch (this.kind) {
            case 10:
                break;
            default:
                ((RecyclableBufferedInputStream) this.value).release();
                break;
        }
    }

    public void logEvent2(String eventName, Bundle bundle) {
        ((FirebaseAnalytics) this.value).logEvent(eventName, bundle);
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menuBuilder) {

        // Only a root menu reports its opening. It goes to the window callback with the support
        // action bar feature id, and only while the panel has an action bar and is not destroyed.
        // Opening a submenu is allowed in every case by returning true.
        if (menuBuilder == menuBuilder.getRootMenu()) {
            ExpandablePanel expandablePanel = (ExpandablePanel) this.value;
            if (expandablePanel.hasActionBar) {
                Window.Callback callback = expandablePanel.window.getCallback();
                if (callback != null && !expandablePanel.isDestroyed) {
                    callback.onMenuOpened(androidx.appcompat.app.AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menuBuilder);
                }
            }
        }
        return true;
    }

    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        int i;
        // A submenu is looked up by its root menu. Closing it reports the close with the root menu
        // and always closes fully, ignoring allMenusAreClosing.
        MenuBuilder rootMenu = menuBuilder.getRootMenu();
        if (rootMenu != menuBuilder) {
            i = 1;
        } else {
            i = 0;
        }
        if (i != 0) {
            menuBuilder = rootMenu;
        }
        ExpandablePanel expandablePanel = (ExpandablePanel) this.value;
        ViewState[] viewStateArr = expandablePanel.panelStates;
        ViewState viewState = null;
        int length;
        if (viewStateArr != null) {
            length = viewStateArr.length;
        } else {
            length = 0;
        }
        // Linear search for the panel state whose adapterRef is the (root) menu. A null
        // panelStates array leaves nothing to match.
        int index = 0;
        while (true) {
            if (index < length) {
                ViewState viewState2 = viewStateArr[index];
                if (viewState2 != null && viewState2.adapterRef == menuBuilder) {
                    viewState = viewState2;
                    break;
                } else {
                    index++;
                }
            } else {
                break;
            }
        }
        // With no matching state nothing is closed or reported.
        if (viewState != null) {
            if (i != 0) {
                // The panel is told about the close, with the state's paddingLeft value and the
                // root menu, before it is closed.
                expandablePanel.notifyPanelClosed(viewState.paddingLeft, viewState, rootMenu);
                expandablePanel.closePanel(viewState, true);
                return;
            }
            expandablePanel.closePanel(viewState, allMenusAreClosing);
        }
    }

    @Override
    public void onError(String message) {
        throw null;
    }

    @Override
    public void onItemChecked(int i, Boolean bool) {
    }

    @Override
    public void onItemClick(int position, String value) {
    }

    @Override
    public void onItemClick(int position, Object item) {
        SampleImageListFragment sampleImageListFragment = (SampleImageListFragment) this.value;
        // Only non-null SampleEntity items are handled. The item becomes the selected sample, and
        // the card click reaches the activity only while the activity is alive and the fragment is
        // attached. Any error is printed and not rethrown.
        if (item != null) {
            try {
                if (item instanceof SampleEntity) {
                    item.toString();
                    sampleImageListFragment.selectedSample = (SampleEntity) item;
                    if (AppUtils.isActivityAlive(sampleImageListFragment.activity) && sampleImageListFragment.isAdded()) {
                        ((NEWBusinessCardMainActivity) sampleImageListFragment.activity).onCardClick(false);
                    }
                }
            } catch (Throwable error) {
                error.printStackTrace();
            }
        }
    }

    @Override
    public void onResult(Object result) {
        Boolean bool = (Boolean) result;
        CoroutineFutures.trace();
        ActionPanel actionPanel = (ActionPanel) this.value;
        // The loading indicator is hidden only while the panel's activity is still a valid
        // context. The Boolean result does not change what happens.
        if (!FileUtils3.isValidContext(actionPanel.activity)) {
            return;
        }
        actionPanel.showLoading(false);
    }

    @Override
    public void refresh() {
        // Reloads the wrapped search screen.
        int defaultIndex = SearchFragment2.defaultIndex;
        ((SearchFragment2) this.value).reload();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 6:
                // Other buttons do nothing. Negative only cancels; positive cancels and then opens
                // this app's system settings page.
                if (which != DialogInterface.BUTTON_NEGATIVE) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        if (dialogInterface != null) {
                            dialogInterface.cancel();
                        }
                        PermissionFragment fragment = (PermissionFragment) this.value;
                        if (AppUtils.isActivityAlive(fragment.activity)) {
                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", fragment.activity.getPackageName(), null));
                            // The result comes back to the fragment under request code 123.
                            fragment.startActivityForResult(intent, 123);
                            return;
                        }
                        return;
                    }
                    return;
                } else if (dialogInterface != null) {
                    dialogInterface.cancel();
                    return;
                } else {
                    return;
                }
            default:
                // Every other kind handles buttons the same way, but on a tutorial video activity.
                // It uses request code 1 and has no liveness check before starting the settings
                // screen.
                if (which != DialogInterface.BUTTON_NEGATIVE) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        if (dialogInterface != null) {
                            dialogInterface.cancel();
                        }
                        int defaultIndex = BaseFragmentTutorialVideoActivity.defaultIndex;
                        BaseFragmentTutorialVideoActivity baseFragmentTutorialVideoActivity = (BaseFragmentTutorialVideoActivity) this.value;
                        baseFragmentTutorialVideoActivity.getClass();
                        Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent2.setData(Uri.fromParts("package", baseFragmentTutorialVideoActivity.getPackageName(), null));
                        baseFragmentTutorialVideoActivity.startActivityForResult(intent2, 1);
                        return;
                    }
                    return;
                } else if (dialogInterface != null) {
                    dialogInterface.cancel();
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    public void onRateClicked(RatingDialog dialog) {
        // Opens the store page for this app's own package in a custom tab while the activity is
        // alive.
        NEWBusinessCardMainActivity nEWBusinessCardMainActivity = (NEWBusinessCardMainActivity) this.value;
        if (AppUtils.isActivityAlive(nEWBusinessCardMainActivity)) {
            AppUtils.openCustomTab(nEWBusinessCardMainActivity, "http://play.google.com/store/apps/details?id=" + nEWBusinessCardMainActivity.getPackageName());
        }
        // The feedback flag is saved and the dialog dismissed even when the activity was not
        // alive.
        SessionManager session = SessionManager.getInstance();
        ((SharedPreferences.Editor) session.editor).putBoolean("is_feedback_given", true);
        ((SharedPreferences.Editor) session.editor).apply();
        dialog.dismiss();
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        LoadingViewHost host = (LoadingViewHost) this.value;
        // Visibility is set only when it actually changes.
        if (visible) {
            if (host.progressView.getVisibility() != View.VISIBLE) {
                host.progressView.setVisibility(View.VISIBLE);
            }
        } else if (host.progressView.getVisibility() != View.GONE) {
            host.progressView.setVisibility(View.GONE);
        }
    }

    // Entries are stored as consecutive name/value pairs.
    public void removePair(String name) {
        int i = 0;
        while (i < ((ArrayList) this.value).size()) {
            String entryName = (String) ((ArrayList) this.value).get(i);
            // Names match ignoring case, so removing content-type also drops Content-Type. A null
            // name stored in the list is skipped.
            if (entryName != null && name.equalsIgnoreCase(entryName)) {
                ((ArrayList) this.value).remove(i);
                ((ArrayList) this.value).remove(i);
                // Removing at i twice deletes the name and then the value that moved into its
                // slot. Stepping back by 2 cancels the increment, so the pair that slid into i is
                // checked next.
                i -= 2;
            }
            i += 2;
        }
    }

    /**
     * Both parts are validated, then every pair with that name is removed before the new pair is
     * added, so afterwards exactly one pair matches the name ignoring case.
     */
    public void putPair(String name, String value) {
        HeaderValidator.checkName(name);
        HeaderValidator.checkValue(value, name);
        removePair(name);
        addPair(name, value);
    }

    public void addPair(String name, String value) {
        // Unlike putPair, this keeps existing pairs with the same name and skips validation. The
        // value is stored trimmed, so " gzip " becomes "gzip".
        ArrayList arrayList = (ArrayList) this.value;
        arrayList.add(name);
        arrayList.add(value.trim());
    }

    @Override
    public Object createState() {
        // Unpacks the seven inputs from the wrapped StateInputs and passes them in the order
        // primary, secondary, tertiary, extra, mapper, observer, composeSource.
        StateInputs inputs = (StateInputs) this.value;
        StateSource primary = (StateSource) inputs.primarySource;
        StateMapper mapper = (StateMapper) inputs.mapper;
        StateObserver observer = (StateObserver) inputs.observer;
        StateSource secondary = (StateSource) inputs.secondarySource;
        return new ComposedState(primary, secondary, (StateSource) inputs.tertiarySource, (StateSource) inputs.extraSource, mapper, observer, (ComposeSource) inputs.composeSource);
    }

    @Override
    public void removeTab(int position, Object tab) {
        int newSelection = 0;
        // Only position -1 removes the selected row. Removal is refused if it would leave fewer
        // rows than minRowCount.
        if (position == -1) {
            AudioListFragment editor = (AudioListFragment) this.value;
            int indexOf = editor.rows.indexOf(editor.selectedRow);
            // The index must also name a live child of rowContainer, which keeps the data list and
            // the views in step. For example, with 3 rows and minRowCount 2 removal goes ahead,
            // but with 2 rows it is refused.
            if (indexOf < editor.rows.size() && indexOf < editor.rowContainer.getChildCount() && editor.rows.size() - 1 >= editor.minRowCount) {
                editor.rows.remove(indexOf);
                editor.rowContainer.removeViewAt(indexOf);
                // The selection moves to the previous row, or stays at index 0 when the first row
                // was removed. For example, removing index 2 selects index 1.
                int previousIndex = indexOf - 1;
                if (previousIndex >= 0) {
                    newSelection = previousIndex;
                }
                editor.selectedRow = (AudioRow) editor.rows.get(newSelection);
                editor.refreshRows();
                editor.updateState();
            }
        }
    }

    @Override
    public void setUri(Uri uri) {
        AndroidCompatHelper.applyLinkUri((ContentInfo.Builder) this.value, uri);
    }

    /**
     * Big-endian: Java evaluates the left call first, so the first byte read becomes the high
     * byte. For example, 0x12 then 0x34 gives 0x1234.
     */
    @Override
    public int getUInt16() throws IOException {
        return (getUInt8() << 8) | getUInt8();
    }

    @Override
    public short getUInt8() throws IOException {
        // Returns 0 to 255. End of stream throws StreamEndException instead of returning -1.
        int read = ((InputStream) this.value).read();
        if (read != -1) {
            return (short) read;
        }
        throw new StreamEndException();
    }

    @Override
    public int read(byte[] bArr, int length) throws IOException {
        int total = 0;
        int count = 0;
        // Loops because a single InputStream.read may return fewer bytes than asked. It stops at
        // end of stream.
        while (total < length) {
            count = ((InputStream) this.value).read(bArr, total, length - total);
            if (count == -1) {
                break;
            }
            total += count;
        }
        // A short count is returned as is. The call throws only when the stream ends before any
        // byte is read. For example, asking for 10 with 4 left returns 4, and the next call
        // throws. A length of 0 returns 0.
        if (total != 0 || count != -1) {
            return total;
        }
        throw new StreamEndException();
    }

    @Override
    public long skip(long count) throws IOException {
        // A negative request skips nothing.
        if (count < 0) {
            return 0L;
        }
        long remaining = count;
        while (remaining > 0) {
            InputStream inputStream = (InputStream) this.value;
            long skip = inputStream.skip(remaining);
            if (skip > 0) {
                remaining -= skip;
            } else if (inputStream.read() == -1) {
                // skip() made no progress; reading a byte tells whether the stream has ended
                break;
            } else {
                // The byte just read counts as skipped.
                remaining--;
            }
        }
        // Bytes actually skipped; this is less than count if the stream ended early.
        return count - remaining;
    }

    @Override
    public void postRunnable(int i) {
        ((LoadingViewHost) this.value).uiHandler.post(new PostRunnable(i, 5, this));
    }

    @Override
    public void setExtras(Bundle bundle) {
        AndroidCompatHelper.applyExtras((ContentInfo.Builder) this.value, bundle);
    }

    @Override
    public void setFlags(int flags) {
        AndroidCompatHelper.applyFlags((ContentInfo.Builder) this.value, flags);
    }

    @Override
    public void onConsentGatheringComplete(FormError formError) {
        // A form error is only logged. In either case the method then logs whether the consent
        // information now allows ad requests, and takes no further action.
        if (formError != null) {
            Logger4.debug("pF", " ** consentGatheringComplete: Getting Error  --> ");
            Logger4.debug("pF", formError.getErrorCode() + ": " + formError.getMessage());
        }
        ConsentManager consentManager = ConsentManager.getInstance(((AdMobManager) this.value).context);
        consentManager.getClass();
        Logger4.debug("GoogleMobileAdsConsentM", " ** canRequestAds:  --> ");
        if (consentManager.consentInformation.canRequestAds()) {
            Logger4.debug("pF", " ** consentGatheringComplete:  canRequestAds TRUE--> ");
        } else {
            Logger4.debug("pF", " ** consentGatheringComplete: canRequestAds FALSE --> ");
        }
    }

    @Override
    public void onAdClicked(AppItem appItem) {
        // Both branches act alike on a FontPanelFragment. Only an item with an ad id and a URL
        // longer than one character is opened. If no app can handle the link, a long toast is
        // shown. The click is tracked with the fixed arguments 7 and true whether or not the link
        // opened.
        switch (this.kind) {
            case 23:
                FontPanelFragment toolbarFragment = (FontPanelFragment) this.value;
                if (appItem.getAdsId() != null && appItem.getUrl() != null && appItem.getUrl().length() > 1) {
                    try {
                        ActivityValidator.openLink(toolbarFragment.context, appItem.getUrl());
                    } catch (ActivityNotFoundException unused) {
                        Toast.makeText(toolbarFragment.context, com.calnodor.animation.video.maker.R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                    InHouseAdManager.getInstance().trackAdClick(appItem.getAdsId(), 7, true);
                    return;
                }
                return;
            default:
                FontPanelFragment gradientPanelFragment = (FontPanelFragment) this.value;
                if (appItem.getAdsId() != null && appItem.getUrl() != null && appItem.getUrl().length() > 1) {
                    try {
                        ActivityValidator.openLink(gradientPanelFragment.context, appItem.getUrl());
                    } catch (ActivityNotFoundException unused2) {
                        Toast.makeText(gradientPanelFragment.context, com.calnodor.animation.video.maker.R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                    InHouseAdManager.getInstance().trackAdClick(appItem.getAdsId(), 7, true);
                    return;
                }
                return;
        }
    }

    @Override
    public com.bumptech.glide.load.model.ModelLoader build(com.bumptech.glide.load.model.MultiModelLoaderFactory baseFragment) {
        // Does not use this holder. It returns Glide's data-URL stream loader built from the given
        // factory, for models that embed their bytes in a data: URI.
        return new com.bumptech.glide.load.model.DataUrlLoader.StreamFactory().build(baseFragment);
    }

    public AudioAttributesImpl createAudioAttributes() {
        // Builds the framework AudioAttributes from the kind 4 builder and returns the compat
        // wrapper's implementation object.
        return androidx.media.AudioAttributesCompat.wrap(((AudioAttributes.Builder) this.value).build()).mImpl;
    }

    @Override
    public void handle(StateEvent stateEvent) {
        Objects.toString(stateEvent);
        CoroutineFutures.trace();
        // Percentage by integer math: 512 of 2048 bytes gives 51200 / 2048 = 25, which is passed
        // to the panel's progress display.
        int progress = (int) ((stateEvent.currentBytes * 100) / stateEvent.totalBytes);
        CoroutineFutures.trace();
        ((SubPanel) this.value).updateProgress(progress);
    }

    /** Glide's ModelLoaderFactory: nothing to release. */
    @Override
    public void teardown() {
    }
}
