/*
 * Decodes a source object into a resource, with type choosing the input and the result. Type 0
 * wraps a File, 1 parses an SVG from an InputStream, 2 wraps a Bitmap, and any other value wraps a
 * Drawable.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class MultiTypeResourceLoader implements SourceDecoder {
    public final int type;

    public MultiTypeResourceLoader(int i) {
        this.type = i;
    }

    @Override
    public final boolean canHandle(Object object, Options options) {
        // Every type accepts every source, so the cast in buildLoadData is where a wrong source
        // type fails.
        return switch (this.type) {
            case 0 -> true;
            case 1 -> true;
            case 2 -> true;
            default -> true;
        };
    }

    @Override
    public final CachedValue buildLoadData(Object object, int width, int height, Options options) throws IOException {
        return switch (this.type) {
            case 0 -> new FileResource((File) object);
            case 1 -> {
                try {
                    SvgDocument svg = SvgDocument.parse((InputStream) object);
                    yield new ResourceHolder(svg);
                } catch (XmlParseException svgParseException) {
                    // SVG parse failures surface as IOException, the only checked exception this
                    // method declares.
                    throw new IOException("Cannot load SVG from stream", svgParseException);
                }
            }
            case 2 -> new ResourceHolder((Bitmap) object, 3);
            default -> {
                Drawable drawable = (Drawable) object;
                // A null Drawable yields null rather than a resource.
                yield drawable != null ? new DrawableResource(drawable, 1) : null;
            }
        };
    }
}
