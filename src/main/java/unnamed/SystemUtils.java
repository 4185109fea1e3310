/*
 * Static wrappers over platform calls. They provide owner-only POSIX permission sets, broadcast
 * receiver registration with export flags or a sender permission, a fixed offline notification
 * channel and its lookup, a sticky-broadcast query, and temp file and directory creation inside a
 * given directory.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Set;

public abstract class SystemUtils {
    /**
     * Owner read and write only, for files; ownerAllPermissions adds owner execute, which a
     * directory needs before it can be entered.
     */
    public static Set ownerReadWritePermissions() {
        return PosixFilePermissions.fromString("rw-------");
    }

    public static void registerExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // 2 is Context.RECEIVER_EXPORTED, so other apps may deliver broadcasts to this receiver.
        context.registerReceiver(receiver, filter, 2);
    }

    public static void registerBillingReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        // Only senders holding the named permission can reach this receiver. The null scheduler
        // makes onReceive run on the main thread.
        context.registerReceiver(receiver, filter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, flags);
    }

    public static NotificationChannel createOfflineChannel(int importance) {
        // Uses the same channel id that getOfflineChannel looks up, so the two must change
        // together.
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", importance);
    }

    public static NotificationChannel getOfflineChannel(NotificationManager manager) {
        // Returns null until a channel with this id has been created on the manager.
        return manager.getNotificationChannel("offline_notification_channel");
    }

    public static Intent getStickyIntent(Context context, IntentFilter filter) {
        // Registering a null receiver only returns the current sticky broadcast matching the
        // filter, or null if there is none; nothing stays subscribed. 4 is
        // Context.RECEIVER_NOT_EXPORTED.
        return context.registerReceiver((BroadcastReceiver)null, filter, 4);
    }

    public static Path createTempFileIn(Path dir, String prefix, FileAttribute[] attributes) throws IOException {
        // A null suffix makes Files use ".tmp". The attributes are applied when the file is
        // created, and an unsupported attribute makes the call throw.
        return Files.createTempFile(dir, prefix, null, attributes);
    }

    public static Path createTempDirectoryIn(Path dir, FileAttribute[] attributes) throws IOException {
        // A null prefix leaves the whole directory name to Files.
        return Files.createTempDirectory(dir, null, attributes);
    }

    public static Set ownerAllPermissions() {
        return PosixFilePermissions.fromString("rwx------");
    }

    public static void hideBadge(NotificationChannel channel) {
        // Takes effect only before the channel is registered with the manager; after that, the app
        // can no longer change this setting.
        channel.setShowBadge(false);
    }

    public static void registerNotExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, 4);
    }

    public static void registerReceiverWithFlags(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        // Flags are passed through unchanged, so the caller chooses between exported and not
        // exported.
        context.registerReceiver(receiver, filter, flags);
    }
}
