/*
 * Static wrappers that forward each call unchanged to a SeekableByteChannel or a JobInfo.Builder,
 * so callers can reach these calls through one class.
 */
package unnamed;

import android.app.job.JobInfo;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SeekableByteChannel;

public abstract class ApiCompat {
    public static void readChannel(final SeekableByteChannel channel, final ByteBuffer buffer) throws IOException {
        // The byte count returned by read is discarded, so callers must check the buffer's
        // position to see how much arrived.
        channel.read(buffer);
    }

    public static void setChannelPosition(final SeekableByteChannel channel, final long position) throws IOException {
        channel.position(position);
    }

    public static void addTriggerContentUri(final JobInfo.Builder builder, final JobInfo.TriggerContentUri uri) {
        builder.addTriggerContentUri(uri);
    }

    public static void setContentUpdateDelay(final JobInfo.Builder builder, final long millis) {
        builder.setTriggerContentUpdateDelay(millis);
    }
}
