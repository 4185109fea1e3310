/*
 * One class that fills many single-method factory and callback roles for Glide, AndroidX
 * lifecycle, Preference, SQLite and Dexter. The int kind, fixed at construction, is tested only in
 * create(Class): kind 2 yields the fragment library's FragmentManagerViewModel, built by
 * reflection, and any other kind yields a DefaultViewModel. The two-argument create, dismissDialog
 * and onError also switch on kind but behave the same for every value. The Glide encoder and
 * transcoder both read a GifDrawable's ByteBuffer: transcode returns its bytes as a BytesResource,
 * and encode writes them to a file under the SOURCE strategy. The class never assigns the two
 * static instance slots itself.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.bumptech.glide.Glide;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import java.util.Collections;
import java.util.Set;

public final class PermissionErrorListener implements androidx.lifecycle.ViewModelProvider.Factory, SupportSQLiteOpenHelper.Factory, com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory, com.bumptech.glide.load.resource.transcode.ResourceTranscoder, com.bumptech.glide.load.ResourceEncoder, com.bumptech.glide.load.Encoder, com.bumptech.glide.util.pool.FactoryPools.Factory, androidx.preference.Preference.SummaryProvider, RequestManagerTreeNode, StringConsumer, DialogClickHandler, PermissionRequestErrorListener, com.bumptech.glide.Glide.RequestOptionsFactory {
    /**
     * Chooses the role-dependent behaviour. The CardMediaHelper constructor sets it to 15, a value
     * no branch here tests.
     */
    public final int kind;

    public static PermissionErrorListener primaryInstance;
    public static PermissionErrorListener secondaryInstance;


    @Override
    public void setData(String str) {
        // Each call overwrites the data field on the object returned by
        // ColorPickerConfig.getInstance().
        ColorPickerConfig holder = ColorPickerConfig.getInstance();
        holder.data = str;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }

    /**
     * helper and host are not stored; this constructor only fixes kind at 15.
     */
    public PermissionErrorListener(CardMediaHelper helper, androidx.fragment.app.FragmentManager host) {
        this.kind = 15;
    }

    public PermissionErrorListener(int i) {
        this.kind = i;
    }


    private final void logDexterError(DexterError dexterError) {
    }

    private final void reportDexterError(DexterError dexterError) {
    }

    private final void ignoreDexterError(DexterError dexterError) {
    }


    /**
     * The creation parameters are ignored and both branches delegate to create(Class), so kind 2
     * still gets the fragment view model.
     */
    public androidx.lifecycle.ViewModel create(Class cls, Object creationParams) {
        switch (this.kind) {
            case 2:
                return create(cls);
            default:
                return create(cls);
        }
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration moduleConfig) {
        boolean useNoBackupDirectory = moduleConfig.useNoBackupDirectory;
        String name = (String) moduleConfig.name;
        Context context = (Context) moduleConfig.context;
        SupportSQLiteOpenHelper.Callback callback = (SupportSQLiteOpenHelper.Callback) moduleConfig.callback;
        // The framework helper's constructor is package-private: its public factory builds it from the same settings.
        return new FrameworkSQLiteOpenHelperFactory().create(moduleConfig);
    }

    @Override
    public RequestOptions build() {
        return new RequestOptions();
    }

    @Override
    public RequestManager build(Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        return new RequestManager(glide, lifecycle, treeNode, context);
    }

    @Override
    public Set<RequestManager> getDescendants() {
        return Collections.emptySet();
    }

    @Override
    public androidx.lifecycle.ViewModel create(Class cls) {
        // The requested class cls is never consulted, so the caller gets whatever type kind
        // selects. A cast to an unrelated class fails at the call site.
        switch (this.kind) {
            case 2:
                return newFragmentManagerViewModel();
            default:
                return new DefaultViewModel();
        }
    }


    @Override
    public CharSequence provideSummary(Preference preference) {
        ListPreference listPreference = (ListPreference) preference;
        CharSequence value = listPreference.getEntry();
        if (TextUtils.isEmpty(value)) {
            value = listPreference.getContext().getString(com.calnodor.animation.video.maker.R.string.not_set);
        }
        return value;
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        ByteBuffer readOnlyBuffer = ((GifDrawable) resource.get()).getBuffer();


        AtomicReference atomicReference = ByteBufferHelper.bufferRef;
        // (ByteBufferUtil's SafeArray is private; its three fields are kept here.)
        byte[] sliceArray = null;
        int sliceOffset = 0;
        int sliceLimit = 0;
        boolean slice = false;

        // The backing array can be used only when the buffer is array-backed and writable. array()
        // throws ReadOnlyBufferException on read-only buffers, so those always take the copy path.
        if (!readOnlyBuffer.isReadOnly() && readOnlyBuffer.hasArray()) {
            byte[] array = readOnlyBuffer.array();
            int arrayOffset = readOnlyBuffer.arrayOffset();
            int limit = readOnlyBuffer.limit();
            slice = true;
            sliceArray = array;
            sliceOffset = arrayOffset;
            sliceLimit = limit;
        } else {
            slice = false;
        }
        // Use the backing array directly only when it covers the whole buffer, otherwise copy the bytes.
        byte[] bytes;
        // For example, a 1024-byte heap buffer at offset 0 with limit 1024 shares its array. The
        // same array with limit 512 is copied into a new 512-byte array.
        if (slice && sliceOffset == 0 && sliceLimit == sliceArray.length) {
            bytes = readOnlyBuffer.array();
        } else {
            // The copy goes through a read-only duplicate, so the original buffer's position is
            // left alone. It starts at 0 and reads limit bytes.
            ByteBuffer asReadOnlyBuffer = readOnlyBuffer.asReadOnlyBuffer();
            bytes = new byte[asReadOnlyBuffer.limit()];
            ((Buffer) asReadOnlyBuffer).position(0);
            asReadOnlyBuffer.get(bytes);
        }
        return new BytesResource(bytes);
    }

    @Override
    public Object create() {
        // Factory for a pool: every call creates a new, empty ArrayList.
        return new java.util.ArrayList();
    }

    @Override
    public boolean encode(Object obj, File file, Options options) {
        Resource resource = (Resource) obj;
        GifDrawable gifDrawable = (GifDrawable) resource.get();
        try {
            ByteBufferUtil.toFile(gifDrawable.getBuffer(), file);

            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public com.bumptech.glide.load.EncodeStrategy getEncodeStrategy(Options options) {
        // SOURCE matches encode, which stores the original bytes rather than a transformed result.
        return com.bumptech.glide.load.EncodeStrategy.SOURCE;
    }

    public void dismissDialog(DialogInterface dialog) {
        // Both branches dismiss the dialog, so kind has no effect here.
        switch (this.kind) {
            case 10:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }

    @Override
    public void onError(DexterError dexterError) {
        // The switch has no cases, so every Dexter error is dropped.
        switch (this.kind) {
        }
    }

    /** FragmentManagerViewModel(boolean) is package-private in the fragment library; it is built reflectively. */
    private static androidx.lifecycle.ViewModel newFragmentManagerViewModel() {
        try {
            // Looks up the boolean constructor and passes true. Any reflective failure becomes an
            // unchecked RuntimeException that escapes create(Class).
            java.lang.reflect.Constructor<?> constructor = Class.forName("androidx.fragment.app.FragmentManagerViewModel").getDeclaredConstructor(boolean.class);
            constructor.setAccessible(true);
            return (androidx.lifecycle.ViewModel) constructor.newInstance(true);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
