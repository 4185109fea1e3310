/*
 * A box with no body: parsing reads no bytes, its content size is 0 and getContent writes nothing.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class EmptyBox extends Box2 {
    @Override
    public final void _parseDetails(ByteBuffer buffer) {}

    @Override
    public final long getContentSize() {
        return 0;
    }

    @Override
    public final void getContent(ByteBuffer buffer) {}

    public EmptyBox(final String s) {
        super(s);
    }
}
