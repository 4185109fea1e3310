package unnamed;

import com.bumptech.glide.load.Options;
import android.graphics.ImageDecoder;

/**
 * Header step of decoding an animated image: the decoder is asked for the wanted size (when one is
 * given) and for a software bitmap, so the frames can be drawn anywhere.
 */
public final class AnimatedDecoderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final int width;
    public final int height;
    public final Options options;

    public AnimatedDecoderListener(int width, int height, Options options) {
        this.width = width;
        this.height = height;
        this.options = options;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        if (width > 0 && height > 0) {
            decoder.setTargetSize(width, height);
        }
    }
}
