/*
 * Bundles many unrelated callbacks, factories and helpers in one class. kind picks the role, and
 * target holds the object that role acts on. Constructors fix both: kind 23 gets a six-entry
 * LruCache, other kinds passed to the int constructor get an ArrayDeque used by pushRope, kind 17
 * a ContentProviderClient for query and close, and kind 9 a BillingManager for onUpdate. Only
 * onClick, build and toString branch on kind. Every other method that reads target casts it
 * straight to the type it expects, so calling one on an instance built for another role throws
 * ClassCastException.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.Toast;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.core.database.providers.BusinessCardContentProvider;
import com.jaygoo.widget.RangeSeekBar;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.EditActivity;
import com.ui.activity.NEWBusinessCardMainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.datastore.preferences.protobuf.ByteString;

public final class MultiTypeHandler implements CompatProvider, com.bumptech.glide.load.model.ModelLoaderFactory, ResourceLoader, SeekBarListener, PermissionRequestErrorListener, Action2, RefreshListener, MenuListener, DialogInterface.OnClickListener, ItemCheckListener, AdDisplayListener, com.bumptech.glide.load.model.AssetUriLoader.AssetFetcherFactory, ProgressCallback, SnapshotSource, FloatListener, QueryProvider, DialogActionListener, Callback2 {
    /**
     * Role code fixed at construction. onClick, build and toString branch on it.
     */
    public final int kind;
    /**
     * The object the role acts on. Its type depends on kind, and it is set once in each
     * constructor.
     */
    public final Object target;

    public MultiTypeHandler(int kind) {
        this.kind = kind;
        // Kind 23 holds an LruCache with maximum size 6. Every other kind given here gets an empty
        // ArrayDeque, the stack that pushRope works on.
        switch (kind) {
            case 23:
                this.target = new androidx.collection.LruCache(6);
                new HashMap<>(0, 0.75F);
                new LinkedHashSet<>();
                return;
            default:
                this.target = new ArrayDeque<>();
                return;
        }
    }

    /**
     * target must be a Context. A plain file that has the directory's name is deleted first, so
     * that mkdirs can create the directory in its place.
     */
    public File getNetworkCacheDir() {
        Context cacheOwner = (Context) this.target;
        File file = new File(cacheOwner.getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
        file.delete();
    }
        if (file.exists()) {
        return file;
    }
        file.mkdirs();
        return file;
    }

    /**
     * Copies the stream into the cache directory under the temporary file name, since temp is
     * true. On success both streams are closed. On failure the output is closed, then the input,
     * and the error is rethrown.
     */
    public File saveStreamToCache(String key, InputStream inputStream, com.airbnb.lottie.network.FileExtension cacheFormat) throws IOException {
        String buildCacheFileName = buildCacheFileName(key, cacheFormat, true);
        File file = new File(getNetworkCacheDir(), buildCacheFileName);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = inputStream.read(bArr);
                    // read returns -1 only at the end of the stream. Each pass writes just the
                    // bytes actually read, at most 1024.
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                }
                fileOutputStream.flush();
                fileOutputStream.close();
                inputStream.close();
                return file;
            } catch (Throwable error) {
                fileOutputStream.close();
                throw error;
            }
        } catch (Throwable error) {
            inputStream.close();
            throw error;
        }
    }

    /**
     * acquireUnstableContentProviderClient returns null when no provider matches the URI, which is
     * why query and close check for null.
     */
    public MultiTypeHandler(Context context, Uri uri) {
        this.kind = 17;
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * InputContentInfoCompat picks its API 25 or its older implementation itself.
     */
    public MultiTypeHandler(Uri uri, ClipDescription description, Uri linkUri) {
        this.kind = 22;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.target = new androidx.core.view.inputmethod.InputContentInfoCompat(uri, description, linkUri);
        } else {
            this.target = new androidx.core.view.inputmethod.InputContentInfoCompat(uri, description, linkUri);
        }
    }

    public MultiTypeHandler(EditText editText) {
        this.kind = 14;
        // A null editText throws a NullPointerException with this message before target is
        // assigned.
        Objects.requireNonNull(editText, "editText cannot be null");

        this.target = new EditTextHelper(editText);
    }

    public MultiTypeHandler(MapBuilder mapBuilder) {
        this.kind = 19;
        // The builder's map is copied into a new HashMap and wrapped read-only, so later changes
        // to the builder do not show through.
        this.target = Collections.unmodifiableMap(new HashMap<>(mapBuilder.map));
    }

    /**
     * Pairs any target with any kind. The caller must pass a target of the type that the kind's
     * methods cast to.
     */
    public MultiTypeHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 9 pairs with onUpdate, which casts target to BillingManager.
     */
    public MultiTypeHandler(BillingManager billingManager, BillingSource purchaseType) {
        this.kind = 9;
        this.target = billingManager;
    }

    public static String buildCacheFileName(String key, com.airbnb.lottie.network.FileExtension cacheFormat, boolean temp) {
        StringBuilder sb = new StringBuilder("lottie_cache_");
        sb.append(key.replaceAll("\\W+", ""));
        sb.append(temp ? cacheFormat.tempExtension() : cacheFormat.extension);
        return sb.toString();
    }

    public static final MultiTypeHandler obtainCollectionInfo(int rowCount, int columnCount, int selectionMode, boolean hierarchical) {
        // Argument order differs from CollectionInfo.obtain, which takes hierarchical before
        // selection mode.
        return new MultiTypeHandler(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectionMode), 2);
    }

    @Override
    public void onFeedbackSubmit(RatingDialog dialog) {
        // The store page opens only if the activity is alive and the fragment is added. The
        // feedback flag is saved and the dialog dismissed in every case.
        TutorialVideoFragment2 settingFragment = (TutorialVideoFragment2) this.target;
        if (AppUtils.isContextAlive(settingFragment.activity) && settingFragment.isAdded()) {
            AppUtils.openCustomTab(settingFragment.activity, "http://play.google.com/store/apps/details?id=" + settingFragment.activity.getPackageName());
        }
        SessionManager sessionManager = SessionManager.getInstance();
        ((SharedPreferences.Editor) sessionManager.editor).putBoolean("is_feedback_given", true);
        ((SharedPreferences.Editor) sessionManager.editor).apply();
        dialog.dismiss();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        Object owner = this.target;
        // Kind 8 handles a permission-settings prompt, kind 20 a template-delete confirmation, and
        // any other kind a ConfirmDialogFragment.
        switch (this.kind) {
            case 8:
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    if (dialogInterface != null) {
                        dialogInterface.cancel();
                        break;
                    }
                } else if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (dialogInterface != null) {
                        dialogInterface.cancel();
                    }
                    int stateFlag = BaseFragmentActivity.stateFlag;
                    BaseFragmentActivity baseFragmentActivity = (BaseFragmentActivity) owner;
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", baseFragmentActivity.getPackageName(), null));
                    baseFragmentActivity.startActivityForResult(intent, 1);
                    break;
                }
                break;
            // Only the positive button acts. It deletes the stored card whose id is the sample's
            // reEdit_Id, and it shows a snackbar when the helper or page loader is missing or when
            // no row was deleted.
            case 20:
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    DeleteTemplateHolder deleteTemplateHolder = (DeleteTemplateHolder) owner;
                    SampleImageListFragment2 sampleImageListFragment2 = deleteTemplateHolder.fragment;
                    TimeUtils setBackgroundListener = sampleImageListFragment2.cacheHelper;
                    SampleImageListFragment2 sampleImageListFragment22 = deleteTemplateHolder.fragment;
                    if (setBackgroundListener != null && sampleImageListFragment2.getPageLoader() != null) {
                        CardMediaHelper pageLoader = sampleImageListFragment22.getPageLoader();
                        int reEdit_Id = sampleImageListFragment22.sample.getReEdit_Id();
                        // delete returns the number of rows removed, so 0 means no row matched and
                        // the failure snackbar is shown.
                        if (((ContentResolver) pageLoader.target).delete(BusinessCardContentProvider.CONTENT_URI, CommonUtils.concatIntString(reEdit_Id, "id = "), null) > 0) {
                            ArrayList arrayList;
                            SampleImageAdapter cardLayoutEditorAdapter = sampleImageListFragment22.adapter;
                            if (cardLayoutEditorAdapter != null && (arrayList = sampleImageListFragment22.items) != null) {
                                // The list entry is removed before notifyItemRemoved, so the
                                // adapter sees the shrunk list. The last remaining row is then
                                // refreshed.
                                arrayList.remove(sampleImageListFragment22.listType);
                                sampleImageListFragment22.adapter.notifyItemRemoved(sampleImageListFragment22.listType);
                                sampleImageListFragment22.adapter.notifyItemChanged(sampleImageListFragment22.items.size() - 1);
                                // An emptied list shows the empty view. Otherwise the empty view
                                // is hidden and the recycler shown.
                                if (sampleImageListFragment22.items.size() == 0) {
                                    sampleImageListFragment22.emptyView.setVisibility(View.VISIBLE);
                                    break;
                                } else {
                                    sampleImageListFragment22.emptyView.setVisibility(View.GONE);
                                    sampleImageListFragment22.recyclerView.setVisibility(View.VISIBLE);
                                    break;
                                }
                            }
                        } else {
                            SampleImageListFragment2.showSnackbar(sampleImageListFragment22, "Failed to delete this template. please try Again Later.");
                            break;
                        }
                    } else {
                        SampleImageListFragment2.showSnackbar(sampleImageListFragment22, "Failed to delete this template. please try Again Later.");
                        break;
                    }
                }
                break;
            default:
                // Both buttons call FileUtils3.clear. Only the positive one also dismisses the
                // fragment, and only while its activity is usable and it is still added.
                // dismissAllowingStateLoss does not throw if state was already saved.
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    FileUtils3.clear();
                    break;
                } else if (which == DialogInterface.BUTTON_POSITIVE) {
                    FileUtils3.clear();
                    ConfirmDialogFragment confirmDialogFragment = (ConfirmDialogFragment) owner;
                    if (ActivityValidator.isUsable(confirmDialogFragment.getActivity()) && confirmDialogFragment.isAdded()) {
                        confirmDialogFragment.dismissAllowingStateLoss();
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public boolean openMenuCallback(MenuBuilder menuBuilder) {
        // The menu opening is reported to the window callback under the support action bar feature
        // id. true is returned whether or not a callback exists.
        Window.Callback callback = ((ExpandablePanel) this.target).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(androidx.appcompat.app.AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menuBuilder);
        }
        return true;
    }

    @Override
    public void onError(DexterError dexterError) {
        // Every Dexter error is treated as a permission denial.
        PermissionHelper.onPermissionDenied((PermissionHelper) this.target);
    }

    @Override
    public void closeResource(Object descriptor) throws IOException {
        ((AssetFileDescriptor) descriptor).close();
    }

    /**
     * Adds a string to the rope-building stack in target, keeping stacked sizes increasing by the
     * library's minLengthByDepth table. A balanced string is merged with smaller stacked pieces
     * before being pushed. An unbalanced RopeByteString is split into left then right, which keeps
     * byte order. Any other type throws.
     */
    public void pushRope(ByteString byteString) {
        ArrayDeque arrayDeque = (ArrayDeque) this.target;
        if ((Boolean) CommonUtils.callLibrary(byteString, "isBalanced")) {
            int size = byteString.size();
            int[] iArr = (int[]) CommonUtils.staticLibraryField("androidx.datastore.preferences.protobuf.RopeByteString", "minLengthByDepth");
            // When the size is absent, binarySearch returns -(insertion point) - 1, and this turns
            // it into the index of the largest entry not above size. If the table began 1, 2, 3, 5
            // and size were 4, the search gives -4, which becomes 2, so minLength is 3 and
            // nextMinLength is 5.
            int binarySearch = Arrays.binarySearch(iArr, size);
            if (binarySearch < 0) {
                binarySearch = (-(binarySearch + 1)) - 1;
            }
            int nextMinLength = iArr[binarySearch + 1];
            // A piece goes straight on the stack when the stack is empty or the top is at least
            // nextMinLength, so sizes keep rising toward the bottom.
            if (arrayDeque.isEmpty() || ((ByteString) arrayDeque.peek()).size() >= nextMinLength) {
                arrayDeque.push(byteString);
                return;
            }
            // Otherwise the top and every stacked piece shorter than minLength are joined, with
            // earlier pieces on the left, and the new string is appended last.
            int minLength = iArr[binarySearch];
            ByteString byteString2 = (ByteString) arrayDeque.pop();
            while (!arrayDeque.isEmpty() && ((ByteString) arrayDeque.peek()).size() < minLength) {
                byteString2 = ((ByteString) arrayDeque.pop()).concat(byteString2);
            }
            ByteString rope = byteString2.concat(byteString);
            // The merged rope keeps absorbing the top piece until that piece reaches the next
            // minimum length for the rope's current size.
            while (!arrayDeque.isEmpty()) {
                int size2 = rope.size();
                int[] iArr2 = (int[]) CommonUtils.staticLibraryField("androidx.datastore.preferences.protobuf.RopeByteString", "minLengthByDepth");
                int binarySearch2 = Arrays.binarySearch(iArr2, size2);
                if (binarySearch2 < 0) {
                    binarySearch2 = (-(binarySearch2 + 1)) - 1;
                }
                int mergedNextMinLength = iArr2[binarySearch2 + 1];
                if (arrayDeque.isEmpty() || ((ByteString) arrayDeque.peek()).size() >= mergedNextMinLength) {
                    break;
                } else {
                    rope = ((ByteString) arrayDeque.pop()).concat(rope);
                }
            }
            arrayDeque.push(rope);
            return;
        }
        // Only this exact class counts as a rope. A subclass would fall through to the exception.
        if (byteString.getClass().getName().equals("androidx.datastore.preferences.protobuf.RopeByteString")) {
            ByteString rope2 = byteString;
            pushRope((ByteString) CommonUtils.libraryField(rope2, "left"));
            pushRope((ByteString) CommonUtils.libraryField(rope2, "right"));
            return;
        }
        throw new IllegalArgumentException("Has a new type of ByteString been created? Found " + byteString.getClass());
    }

    @Override
    public Object snapshot() {
        // target must be a MultiPurposeHolder. Each call builds a new Snapshot from its extra and
        // payload.
        Object holder = this.target;
        return new Snapshot((com.bumptech.glide.util.GlideSuppliers.GlideSupplier) ((MultiPurposeHolder) holder).extra, (ComposeSource) ((MultiPurposeHolder) holder).payload);

    }

    @Override
    public void onItemClick(int position, Object item) {
        // Null items and items that are not SampleEntity are ignored. The selection is stored, and
        // the current tab is refreshed only while the activity is alive and the fragment is added.
        // Any Throwable is printed, not rethrown.
        SampleImageListFragment sampleDetailFragment = (SampleImageListFragment) this.target;
        if (item != null) {
            try {
                if (item instanceof SampleEntity) {
                    item.toString();
                    sampleDetailFragment.selectedSample = (SampleEntity) item;
                    if (AppUtils.isContextAlive(sampleDetailFragment.activity) && sampleDetailFragment.isAdded()) {
                        ((NEWBusinessCardMainActivity) sampleDetailFragment.activity).refreshCurrentTab(true);
                    }
                }
            } catch (Throwable error) {
                error.printStackTrace();
            }
        }
    }

    @Override
    public void onItemClick(int position, String value) {
    }

    @Override
    public void handle(StateEvent stateEvent) {
        Objects.toString(stateEvent);
        DebugLog.log();
        // Multiplying by 100 before dividing gives a whole percentage. For example, 512 of 2048
        // bytes gives 51200 / 2048 = 25.
        int progress = (int) ((stateEvent.currentBytes * 100L) / stateEvent.totalBytes);
        DebugLog.log();

        ((ActionPanel) this.target).setProgress(progress);
    }

    @Override
    public void onAdClick(AppItem appItem) {
        // The ad needs an id and a URL longer than one character. A missing handler app shows a
        // toast, and the click is tracked with 7 and true either way.
        FontPanelFragment fontPanelFragment = (FontPanelFragment) this.target;
        if (appItem.getAdsId() != null && appItem.getUrl() != null && appItem.getUrl().length() > 1) {
            try {
                ActivityValidator.safeOpenUrl(fontPanelFragment.activity, appItem.getUrl());
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fontPanelFragment.activity, com.calnodor.animation.video.maker.R.string.err_no_app_found, Toast.LENGTH_LONG).show();
            }
            InHouseAdManager.getInstance().trackAdClick(appItem.getAdsId(), 7, true);
        }
    }

    @Override
    public void onChanged(float f) {

        ((float[]) this.target)[0] = f;
    }

    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        ((ExpandablePanel) this.target).collapse(menuBuilder);
    }

    @Override
    public void dispatchResult(Object result) {
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
        androidx.fragment.app.FragmentManager rVar = (androidx.fragment.app.FragmentManager) this.target;
        Object namedValue = ((ArrayDeque) CommonUtils.libraryField(rVar, "mLaunchedFragments")).pollFirst();
        if (namedValue != null) {
            String who = (String) CommonUtils.libraryField(namedValue, "mWho");
            Fragment fragment = (Fragment) CommonUtils.callLibrary(rVar, "findFragmentByWho", who);
            if (fragment != null) {
                fragment.onActivityResult((Integer) CommonUtils.libraryField(namedValue, "mRequestCode"), activityResult.getResultCode(), activityResult.getData());
            }
        }
    }

    @Override
    public com.bumptech.glide.load.model.ModelLoader build(com.bumptech.glide.load.model.MultiModelLoaderFactory imageLoader2) {
        // Kind 5 holds an AssetManager and passes this handler as the fetcher factory. Other kinds
        // hold a Context and delegate to the asset-file-descriptor factory.
        switch (this.kind) {
            case 5:
                return new com.bumptech.glide.load.model.AssetUriLoader((AssetManager) this.target, this);
            default:
                return com.bumptech.glide.load.model.DirectResourceLoader.assetFileDescriptorFactory((Context) this.target).build(imageLoader2);
        }
    }

    @Override
    public void onItemChecked(int i, Boolean bool) {
    }

    @Override
    public com.bumptech.glide.load.data.DataFetcher buildFetcher(AssetManager assetManager, String assetPath) {
        return new com.bumptech.glide.load.data.StreamAssetPathFetcher(assetManager, assetPath);
    }

    @Override
    public void onProgressChanged(float f) {
    }

    @Override
    public void onRefresh() {
        ((SampleImageListFragment) this.target).reload();
    }

    @Override
    public void showNegativeButton() {
        // The negative button is shown only when the download dialog exists.
        AlertDialog alertDialog = ((EditActivity) this.target).downloadDialog;
        if (alertDialog != null) {
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSeekBarAttached(RangeSeekBar rangeSeekBar) {
        int i = (int) rangeSeekBar.getRangeSeekBarState()[0].value;
        BackgroundTextureFragment backgroundTextureFragment = (BackgroundTextureFragment) this.target;
        if (i != 0) {
            if (i == 25) {
                BackgroundListener backgroundListener = backgroundTextureFragment.listener;
                if (backgroundListener != null) {
                    backgroundListener.onSelected(2, backgroundTextureFragment.currentPath);
                    return;
                }
                return;
            }
            if (i == 50) {
                BackgroundListener backgroundListener2 = backgroundTextureFragment.listener;
                if (backgroundListener2 != null) {
                    backgroundListener2.onSelected(3, backgroundTextureFragment.currentPath);
                    return;
                }
                return;
            }
            if (i == 75) {
                BackgroundListener backgroundListener3 = backgroundTextureFragment.listener;
                if (backgroundListener3 != null) {
                    backgroundListener3.onSelected(4, backgroundTextureFragment.currentPath);
                    return;
                }
                return;
            }
            if (i != 100) {
                return;
            }
            BackgroundListener backgroundListener4 = backgroundTextureFragment.listener;
            if (backgroundListener4 != null) {
                backgroundListener4.onSelected(5, backgroundTextureFragment.currentPath);
                return;
            }
            return;
        }
        BackgroundListener backgroundListener5 = backgroundTextureFragment.listener;
        if (backgroundListener5 != null) {
            backgroundListener5.onSelected(1, backgroundTextureFragment.currentPath);
        }
    }

    @Override
    public Class getResourceClass() {
        return AssetFileDescriptor.class;
    }

    @Override
    public Object openRawResource(Resources resources, int resourceId, Resources.Theme theme) {
        return resources.openRawResourceFd(resourceId);
    }

    public void onUpdate(com.android.billingclient.api.BillingResult errorInfo, List list) {
        // Response code 0 is the billing OK code. Any other code, or a null list, takes the
        // failure path below.
        int i = errorInfo.getResponseCode();
        if (i == 0 && list != null) {
            // A pending restore is reported first, with source RESTORE. Its flag is cleared before
            // the call, so a re-entrant update will not report it again.
            if (((BillingManager) this.target).pendingFromRestore) {
                ((BillingManager) this.target).pendingFromRestore = false;
                ((BillingManager) this.target).purchaseSource = BillingSource.RESTORE;
                ((BillingManager) this.target).onPurchasesLoaded(list, null, true, BillingSource.RESTORE);
            }
            if (((BillingManager) this.target).purchaseList == null) {
                ((BillingManager) this.target).purchaseList = StringUtils.newList();
            }
            List list2 = ((BillingManager) this.target).purchaseList;
            if (list2 != null) {
                // The list is filled under its own lock with clear and addAll, so it stays the
                // same object and code synchronizing on it never sees it half filled.
                synchronized (list2) {
                    ((BillingManager) this.target).purchaseList.clear();
                    ((BillingManager) this.target).purchaseList.addAll(list);
                }
            }
            BillingManager billingManager = (BillingManager) this.target;
            billingManager.syncPurchases(false, billingManager.purchaseSource);
            return;
        }
        ((BillingManager) this.target).isConnecting = false;
        // Code 1, user cancellation during a restore, sends an empty message instead of an error.
        if (((BillingManager) this.target).pendingFromRestore && i == 1) {
            BillingListener billingCallbacks = ((BillingManager) this.target).listener;
            if (billingCallbacks != null) {
                billingCallbacks.onBillingMessage("");
            }
        } else {
            BillingListener billingCallbacks2 = ((BillingManager) this.target).listener;
            if (billingCallbacks2 != null) {
                billingCallbacks2.onBillingError(i, BillingManager.getResponseCodeName(i), 0, ((BillingManager) this.target).purchaseSource);
            }
        }
        ((BillingManager) this.target).pendingFromRestore = false;
        ((BillingManager) this.target).purchaseSource = BillingSource.AUTO_SYNC_BY_PLAYSTORE;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        Object client = this.target;
        // A kind 17 handler whose provider could not be acquired holds null here.
        if (client == null) {
            return null;
        }
        try {
            // The selection is fixed and selectionArgs supplies its argument. A RemoteException
            // returns null.
            return ((ContentProviderClient) client).query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 23: {
                String s;
                // The statistics are read under the cache's lock so they match each other. hitRate
                // is a whole percentage and 0 when there were no requests. For example, 3 hits and
                // 1 miss give 300 / 4 = 75.
                synchronized ((androidx.collection.LruCache) this.target) {
                    androidx.collection.LruCache cache = (androidx.collection.LruCache) this.target;
                    int hits = cache.hitCount();
                    int misses = cache.missCount();
                    int requests = hits + misses;
                    s = "LruCache[maxSize=" + cache.maxSize() + ",hits=" + hits + ",misses=" + misses + ",hitRate=" + (requests != 0 ? hits * 100 / requests : 0) + "%]";
                }
                return s;
            }
            default:
                return super.toString();
        }
    }

    @Override
    public void close() {
        // The client is released only when one was acquired. A null target is skipped.
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    /** Glide's ModelLoaderFactory: nothing to release. */
    @Override
    public void teardown() {
    }
}
