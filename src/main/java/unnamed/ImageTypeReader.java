/*
 * Contract for reading an image's type and orientation from either a ByteBuffer or an InputStream.
 * The orientation readers also take a buffer pool, and every method may throw IOException.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageTypeReader {
    ImageHeaderParser$ImageType getType(ByteBuffer byteBuffer) throws IOException;

    int getOrientation(ByteBuffer byteBuffer, ArrayBufferPool arrayPool) throws IOException;

    ImageHeaderParser$ImageType getType(InputStream inputStream) throws IOException;

    int getOrientation(InputStream inputStream, ArrayBufferPool arrayPool) throws IOException;
}
