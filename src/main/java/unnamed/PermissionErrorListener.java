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

/**
 * A single class implements many callback interfaces. Only methods that switch on kind change
 * behaviour by it. The rest ignore kind.
 */
public final class PermissionErrorListener implements ViewModelCreator, OpenHelperFactory, RequestManagerCreator, ResourceConverter, ResourceWriter, DataWriter, ItemFactory, SummaryTextProvider, RequestTreeNode, StringConsumer, DialogClickHandler, PermissionRequestErrorListener, ComponentBuilder {
    public final int kind;

    public static PermissionErrorListener primaryInstance;
    public static PermissionErrorListener secondaryInstance;


    @Override
    public void setData(String str) {
        // Each call replaces the previously stored data.
        SharedDataHolder holder = SharedDataHolder.getInstance();
        holder.data = str;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }

    public PermissionErrorListener(CardMediaHelper helper, androidx.fragment.app.r host) {
        // Both arguments are ignored and kind is always 15.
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
     * Creation params are ignored. Both branches delegate to create(Class).
     */
    @Override
    public BaseViewModel create(Class cls, CreationParams creationParams) {
        switch (this.kind) {
            case 2:
                return create(cls);
            default:
                return create(cls);
        }
    }

    @Override
    public DatabaseOpenHelper createDatabaseHelper(ModuleConfig moduleConfig) {
        boolean useNoBackupDirectory = moduleConfig.useNoBackupDirectory;
        String name = (String) moduleConfig.name;
        Context context = (Context) moduleConfig.context;
        // These fields are cast, so a config holding other types throws ClassCastException.
        OpenHelperCallback callback = (OpenHelperCallback) moduleConfig.callback;
        return new FrameworkOpenHelper(context, name, callback, useNoBackupDirectory);
    }

    @Override
    public ApplicationComponent build() {
        return new ApplicationComponent();
    }

    @Override
    public ImageRequestManager createLoader(Glide glide, LifecycleHolder lifecycle, RequestTreeNode treeNode, Context context) {
        return new AppImageRequestManager(glide, lifecycle, treeNode, context);
    }

    @Override
    public BaseViewModel create(Class cls) {
        // Only kind 2 builds the fragment-package type. Every other kind gets DefaultViewModel.
        switch (this.kind) {
            case 2:
                return new androidx.fragment.app.s(true);
            default:
                return new DefaultViewModel();
        }
    }


    @Override
    public CharSequence getSummary(Preference preference) {
        ListPreference listPreference = (ListPreference) preference;
        String value = null;
        if (TextUtils.isEmpty(null)) {
            value = listPreference.a.getString(PreferenceStrings.not_set);
        }
        return value;
    }

    @Override
    public CachedValue transform(CachedValue resource, Options options) {
        // A read-only view is used so reading does not move the decoder's own buffer position.
        ByteBuffer readOnlyBuffer = ((FrameLoader) ((GifDrawable) resource.get()).state.frameLoader).decoder.rawData.asReadOnlyBuffer();

        AtomicReference atomicReference = ByteBufferHelper.bufferRef;
        ArraySlice slice;

        if (!readOnlyBuffer.isReadOnly() && readOnlyBuffer.hasArray()) {
            byte[] array = readOnlyBuffer.array();
            int arrayOffset = readOnlyBuffer.arrayOffset();
            int limit = readOnlyBuffer.limit();
            slice = new ArraySlice(0);
            slice.array = array;
            slice.offset = arrayOffset;
            slice.limit = limit;
        } else {
            slice = null;
        }
        // Use the backing array directly only when it covers the whole buffer, otherwise copy the bytes.
        byte[] bytes;
        if (slice != null && slice.offset == 0 && slice.limit == ((byte[]) slice.array).length) {
            bytes = readOnlyBuffer.array();
        } else {
            // The position is reset to 0 so everything up to the limit is copied. For example, a
            // limit of 1200 gives a 1200-byte array.
            ByteBuffer asReadOnlyBuffer = readOnlyBuffer.asReadOnlyBuffer();
            bytes = new byte[asReadOnlyBuffer.limit()];
            ((Buffer) asReadOnlyBuffer).position(0);
            asReadOnlyBuffer.get(bytes);
        }
        return new ResourceHolder(bytes);
    }

    @Override
    public Object newHolder() {
        return new ReusableItem();
    }

    /**
     * The raw GIF bytes are written unchanged. An IOException returns false instead of
     * propagating.
     */
    @Override
    public boolean encode(Object obj, File file, Options options) {
        CachedValue resource = (CachedValue) obj;
        GifDrawable gifDrawable = (GifDrawable) resource.get();
        try {
            ByteBufferHelper.writeToFile(((FrameLoader) gifDrawable.state.frameLoader).decoder.rawData.asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        // SOURCE caches the original encoded data rather than re-encoding a frame.
        return EncodeStrategy.SOURCE;
    }

    public void dismissDialog(DismissibleDialog dialog) {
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
        // Errors are ignored for every kind.
        switch (this.kind) {
        }
    }
}
