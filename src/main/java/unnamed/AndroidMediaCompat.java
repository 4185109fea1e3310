/*
 * Static wrappers that each make one Android platform call, or none in the case of noOp. They
 * cover MediaParser parameters and advancing, the SDK extension version, creating a resources
 * loader and provider, creating a memfd, and reading process exit reasons.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.res.loader.ResourcesLoader;
import android.content.res.loader.ResourcesProvider;
import android.media.MediaParser;
import android.os.ParcelFileDescriptor;
import android.os.ext.SdkExtensions;
import android.system.ErrnoException;

import com.google.android.exoplayer2.source.mediaparser.InputReaderAdapterV30;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class AndroidMediaCompat {

    /**
     * Each MediaParser setter passes its parameter key exactly as written. The parser matches keys
     * as exact strings, so any change to case or spelling changes which parameter is set.
     */
    public static void enableChunkIndexAsFormat(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaParser.exposeChunkIndexAsMediaFormat", true);
    }

    public static void enableInBandCaptionOverride(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaParser.overrideInBandCaptionDeclarations", true);
    }

    public static void enableSupplementalData(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.includeSupplementalData", true);
    }

    public static int getSdkExtensionVersion() {
        // Returns the extension version the platform reports for the constant passed.
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static ResourcesLoader createResourcesLoader() {
        return new ResourcesLoader();
    }

    public static ResourcesProvider loadResourcesProvider(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
        // Passing null as the second argument loads the provider from the table without an assets
        // provider.
        return ResourcesProvider.loadFromTable(parcelFileDescriptor, null);
    }

    public static FileDescriptor createMemfd() throws ErrnoException {
        // Creates an anonymous memory-backed file named "temp.arsc" with no flags. It throws
        // ErrnoException if the system call fails.
        return android.system.Os.memfd_create("temp.arsc", 0);
    }

    public static List getProcessExitReasons(ActivityManager activityManager) {
        // A null package, pid 0 and maximum 0 ask for every recorded exit reason of the calling
        // package's processes.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    /**
     * Does nothing and has no side effects.
     */
    public static void noOp() {
    }

    public static void disableCuesSeeking(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.matroska.disableCuesSeeking", true);
    }

    public static void advance(MediaParser mediaParser, InputReaderAdapterV30 inputReaderAdapterV30) throws IOException {
        // Reads input through the adapter. Any IOException from the parser propagates to the
        // caller.
        mediaParser.advance(inputReaderAdapterV30);
    }

    public static void exposeCaptionFormats(MediaParser mediaParser, ArrayList arrayList) {
        // Passes the list itself as the parameter value, not a boolean.
        mediaParser.setParameter("android.media.mediaParser.exposeCaptionFormats", arrayList);
    }

    public static void exposeDummySeekMap(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.exposeDummySeekMap", true);
    }
}
