package unnamed;

import com.bumptech.glide.load.model.ByteArrayLoader;

/**
 * Wraps loaded bytes in the data type a decoder reads (a ByteBuffer or an InputStream); Glide's
 * ByteArrayLoader uses it as its converter.
 */
public interface ByteConverter extends ByteArrayLoader.Converter {

    Object wrapBytes(byte[] bytes);

    Class getDataClass();

    @Override
    default Object convert(byte[] bytes) {
        return wrapBytes(bytes);
    }
}
