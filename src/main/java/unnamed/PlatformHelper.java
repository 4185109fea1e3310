/*
 * Collects several small implementations in one class, with behaviour chosen by the kind number
 * fixed at construction. Static helpers list the app's base and split APK paths, find a native
 * library entry inside them by ABI, collect the ABIs that ship a given library, and decode a
 * base64 image data URL. Instance methods act as a Glide model-loader factory, encoder and a
 * bitmap pool that never pools, convert and copy byte arrays, and give fixed or empty answers for
 * the remaining callbacks.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.util.Base64;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import com.airbnb.lottie.value.Keyframe;

public class PlatformHelper implements LifecycleSource, KeyframeSource, com.bumptech.glide.load.Encoder, Callback2, StateEventHandler, ByteConverter, MenuCloseListener, PermissionRequestErrorListener, ByteRangeCopier, com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool, com.bumptech.glide.load.model.ModelLoaderFactory, ReleaseCallback {
    /**
     * Picks the variant: 17 yields ByteBuffer data, 18 and 20 build byte-array loaders, 24 copies
     * with Arrays.copyOfRange, and other values take the default branches.
     */
    public final int kind;

    /**
     * The no-argument form fixes kind at 9.
     */
    public PlatformHelper() {
        this.kind = 9;
        new MultiTypeHandler(23);
        ConfigEntry entry = new ConfigEntry();
        entry.primary = IsoReader.defaultPrimary;
        entry.secondary = IsoReader.defaultSecondary;
        entry.flags = 0;
    }

    public PlatformHelper(int kind) {
        this.kind = kind;
    }

    public PlatformHelper(boolean unused) {
        this.kind = 26;
    }

    /**
     * Base APK first, then any split APKs in array order; with no splits the result has a single
     * element.
     */
    public static String[] getApkPaths(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String[] splitSourceDirs = applicationInfo.splitSourceDirs;
        if (splitSourceDirs != null && splitSourceDirs.length != 0) {
            String[] paths = new String[splitSourceDirs.length + 1];
            paths[0] = applicationInfo.sourceDir;
            System.arraycopy(splitSourceDirs, 0, paths, 1, splitSourceDirs.length);
            return paths;
        } else {
            return new String[]{applicationInfo.sourceDir};
        }
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
        }

    }

    /**
     * Example: "data:image/png;base64,..." passes all three checks, and only the text after the
     * first comma is decoded, using Base64 flag 0 (DEFAULT).
     */
    public static ByteArrayInputStream decodeDataUrl(String dataUrl) {
        if (!dataUrl.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        } else {
            int commaIndex = dataUrl.indexOf(',');
            if (commaIndex == -1) {
                throw new IllegalArgumentException("Missing comma in data URL.");
            } else if (!dataUrl.substring(0, commaIndex).endsWith(";base64")) {
                throw new IllegalArgumentException("Not a base64 image data URL.");
            } else {
                // Base64.decode throws IllegalArgumentException when the payload is not valid
                // base64.
                String encoded = dataUrl.substring(commaIndex + 1);
                byte[] decoded = Base64.decode(encoded, 0);
                return new ByteArrayInputStream(decoded);
            }
        }
    }

    /**
     * Searches APKs in getApkPaths order and ABIs in the caller's order, and returns the first hit
     * as an ActionHandler2 holding the still-open ZipFile and its entry; null means no APK
     * contained the library.
     */
    public static ActionHandler2 findNativeLibrary(Context context, String[] abis, String libraryName, LibraryLogger logger) {
        String[] apkPaths = getApkPaths(context);

        for (String apkPath : apkPaths) {
            int attempt = 0;
            ZipFile zipFile;

            // Opening the APK is retried up to five times
            while (true) {
                if (attempt < 5) {
                    try {
                        // Mode 1 is ZipFile.OPEN_READ; each IOException uses one of five attempts,
                        // after which this APK is skipped.
                        zipFile = new ZipFile(new File(apkPath), 1);
                        break;
                    } catch (IOException ignored) {
                    }

                    ++attempt;
                    continue;
                }

                zipFile = null;
                break;
            }

            if (zipFile != null) {
                attempt = 0;

                // The ABI search runs up to five times on the open file before it is closed and
                // the next APK is tried.
                while (true) {
                    if (attempt < 5) {
                        for (String abi : abis) {
                            // On Android the separator is '/', so this forms names such as
                            // "lib/arm64-v8a/" followed by the library name.
                            String entryName = "lib" + File.separatorChar + abi + File.separatorChar + libraryName;
                            logger.log("Looking for %s in APK %s...", new Object[]{entryName, apkPath});
                            ZipEntry entry = zipFile.getEntry(entryName);
                            if (entry != null) {
                                ActionHandler2 result = new ActionHandler2(3, false);
                                result.data = zipFile;
                                result.extra = entry;
                                return result;
                            }
                        }

                        ++attempt;
                        continue;
                    }

                    try {
                        zipFile.close();
                    } catch (IOException ignored) {
                    }
                    break;
                }
            }
        }

        return null;
    }

    /**
     * Reads every entry of each APK that opens and collects the directory name sitting between lib
     * and the library name; APKs that fail to open are skipped.
     */
    public static String[] findNativeLibAbis(Context context, String libraryName) {
        char separator = File.separatorChar;
        // The [^separator]* group forbids further separators, so only entries exactly one
        // directory below lib match; for example lib/x86/libfoo.so adds "x86".
        Pattern pattern = Pattern.compile("lib" + separator + "([^\\" + separator + "]*)" + separator + libraryName);
        HashSet abis = new HashSet();

        for (String apkPath : getApkPaths(context)) {
            ZipFile zipFile;
            try {
                zipFile = new ZipFile(new File(apkPath), 1);
            } catch (IOException ignored) {
                continue;
            }

            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                Matcher matcher = pattern.matcher(entries.nextElement().getName());
                if (matcher.matches()) {
                    abis.add(matcher.group(1));
                }
            }
            closeQuietly(zipFile);
        }

        // The set merges ABIs repeated across APKs, and the array follows HashSet order rather
        // than APK order.
        return (String[]) abis.toArray(new String[abis.size()]);
    }

    public void removeListener(LifecycleCallbacks2 listener) {
    }

    /**
     * Kind 17 gives a ByteBuffer view of the array; every other kind gives an InputStream over it,
     * matching getDataClass.
     */
    public Object wrapBytes(byte[] bytes) {
        switch (this.kind) {
            case 17:
                return ByteBuffer.wrap(bytes);
            default:
                return new ByteArrayInputStream(bytes);
        }
    }

    public void reset() {
    }

    public boolean isCached(float progress) {
        throw new IllegalStateException("not implemented");
    }

    public Keyframe getCurrentFrame() {
        throw new IllegalStateException("not implemented");
    }

    public boolean isValueChanged(float progress) {
        return false;
    }

    /**
     * Calls onStart at once and keeps no reference, so the listener receives nothing later from
     * this object.
     */
    public void addListener(LifecycleCallbacks2 listener) {
        listener.onStart();
    }

    /**
     * Kind 18 pairs a ByteArrayLoader with a kind-17 converter (ByteBuffer), kind 20 with a
     * kind-19 converter (InputStream through the default branches); any other kind returns
     * UnitModelLoader.
     */
    @Override
    public com.bumptech.glide.load.model.ModelLoader build(com.bumptech.glide.load.model.MultiModelLoaderFactory imageLoader2) {
        switch (kind) {
            case 18:
                return new com.bumptech.glide.load.model.ByteArrayLoader(new PlatformHelper(17));
            case 20:
                return new com.bumptech.glide.load.model.ByteArrayLoader(new PlatformHelper(19));
            default:
                return com.bumptech.glide.load.model.UnitModelLoader.getInstance();
        }
    }

    public boolean isEmpty() {
        return true;
    }

    public float getEndProgress() {
        return 1.0F;
    }

    /**
     * Both branches copy length bytes starting at offset; for example source length 10, offset 2,
     * length 3 returns bytes 2 to 4. Out-of-range arguments throw.
     */
    public byte[] copyBytes(byte[] source, int offset, int length) {
        switch (this.kind) {
            case 24:
                return Arrays.copyOfRange(source, offset, length + offset);
            default:
                byte[] copy = new byte[length];
                System.arraycopy(source, offset, copy, 0, length);
                return copy;
        }
    }

    public float getStartProgress() {
        return 0.0F;
    }

    /**
     * Nothing is reused: get and getDirty each allocate a new bitmap, and put recycles whatever it
     * receives.
     */
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    public void onError(DexterError dexterError) {
        int kind = this.kind;
    }

    public void onPause() {
        int kind = this.kind;
    }

    public void trimMemory(int level) {
    }

    /** Glide's BitmapPool: nothing is pooled, so the pool holds no bytes and has no size to scale. */
    public long getMaxSize() {
        return 0;
    }

    public void setSizeMultiplier(float sizeMultiplier) {
    }

    /**
     * data must be a ByteBuffer; a write failure is reported as false instead of an exception.
     */
    public boolean encode(Object data, File file, com.bumptech.glide.load.Options options) {
        boolean written;
        try {
            com.bumptech.glide.util.ByteBufferUtil.toFile((ByteBuffer) data, file);
            written = true;
        } catch (IOException e) {
            written = false;
        }

        return written;
    }

    public void onRelease() {
        int kind = this.kind;
    }

    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    public void handle(StateEvent event) {
        Objects.toString(event);
    }

    private void onPermissionDenied() {
    }

    private void onPermissionError(DexterError dexterError) {
    }

    private void onPermissionGranted() {
    }

    private void onPermissionRationale() {
    }

    private void onPermissionReset() {
    }

    private void onRequestError(DexterError dexterError) {
    }

    public void clearMemory() {
    }

    public void put(Bitmap bitmap) {
        // Recycled immediately, so the caller must not touch the bitmap after returning it.
        bitmap.recycle();
    }

    /**
     * Must agree with wrapBytes: ByteBuffer for kind 17, InputStream otherwise.
     */
    public Class getDataClass() {
        Class dataClass;
        switch (this.kind) {
            case 17:
                dataClass = ByteBuffer.class;
                break;
            default:
                dataClass = InputStream.class;
        }

        return dataClass;
    }

    /** Glide's ModelLoaderFactory: nothing to release. */
    @Override
    public void teardown() {
    }
}
