package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

/**
 * ByteBuffer helpers of the GIF encoder: a shared scratch array and writing a buffer to a file.
 */
public final class ByteBufferHelper {

    /** A reusable scratch array; empty until first used. */
    public static final AtomicReference<byte[]> bufferRef = new AtomicReference<>();

    private ByteBufferHelper() {
    }

    /** Writes the whole buffer (from position 0 to its limit) to file, replacing its content. */
    public static void writeToFile(ByteBuffer buffer, File file) throws IOException {
        buffer.position(0);
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw"); FileChannel channel = raf.getChannel()) {
            channel.truncate(0);
            channel.write(buffer);
            channel.force(false);
        } finally {
            buffer.position(0);
        }
    }
}
