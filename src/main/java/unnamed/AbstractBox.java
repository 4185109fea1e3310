/*
 * Models an ISO media box that is written as a size-and-type header followed by its container
 * contents. When parsed, it records where the box sits in a data source and then moves past its
 * content. getSize adds an 8- or 16-byte header to getContainerSize, and getHeader emits the
 * header form that matches that choice, so getBox writes a header consistent with the reported
 * size before handing the rest to writeContainer. parse sets offset and largeBox before
 * initContainer reads largeBox, so getOffset is meaningful only after parse.
 */
package unnamed;

import com.coremedia.iso.boxes.Box;
import com.coremedia.iso.boxes.Container;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

public abstract class AbstractBox extends BaseBoxNode implements Box {
    protected String type;
    protected boolean largeBox;
    private long offset;

    Container parent;

    public AbstractBox(final String type) {
        this.type = type;
    }

    @Override
    public long getOffset() {
        return offset;
    }

    @Override
    public void setParent(Container parent) {
        this.parent = parent;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void getBox(final WritableByteChannel writableByteChannel) throws IOException {
        writableByteChannel.write(getHeader());
        writeContainer(writableByteChannel);
    }

    // 8-byte header (32-bit size + type) or 16-byte header (size 1 + type + 64-bit size)
    public ByteBuffer getHeader() {
        final ByteBuffer buffer;
        // The 64-bit form is used when largeBox is set or the total size needs more than 32 bits.
        // For example, a total of 4294967296 gives a 16-byte header whose 32-bit size field is 1.
        if (largeBox || getSize() >= 4294967296L) {
            buffer = ByteBuffer.wrap(new byte[]{
                    0, 0, 0, 1,
                    type.getBytes()[0], type.getBytes()[1], type.getBytes()[2], type.getBytes()[3]
                    , 0, 0, 0, 0, 0, 0, 0, 0
            });
            ((Buffer) buffer).position(8);
            // Writing starts at position 8, past the marker and the four type bytes, and fills the
            // trailing 8 zero bytes with the full size.
            buffer.putLong(getSize());

        } else {
            buffer = ByteBuffer.wrap(new byte[]{
                    0, 0, 0, 0,
                    type.getBytes()[0], type.getBytes()[1], type.getBytes()[2], type.getBytes()[3]});

            // Overwrites the four leading zero bytes at position 0. Sizes between 2^31 and 2^32-1
            // become negative ints but keep the same bits as the unsigned 32-bit field.
            buffer.putInt((int) getSize());
        }
        ((Buffer) buffer).rewind();
        return buffer;
    }

    @Override
    public long getSize() {
        long baseSize = this.getContainerSize();
        // The header length is chosen from the content size. Content of 100 bytes gives 108;
        // content of 4294967290 bytes fails the 8-byte test and gives 4294967306. This matches the
        // test in getHeader in both cases.
        return baseSize + (largeBox || 8L + baseSize >= 4294967296L ? 16 : 8);
    }

    @Override
    public Container getParent() {
        return parent;
    }

    public void initContainer(final IsoDataSource dataSource, final long contentSize, final ParseContext containerBoxParser) {
        this.dataSource = dataSource;
        startPosition = parsePosition = dataSource.position();
        // The source is positioned just after the header, so the start of the box is that position
        // minus a header length chosen by the same rule as getSize.
        startPosition -= (largeBox || (8L + contentSize >= 4294967296L) ? 16 : 8);
        // Skips the content without reading it, so the next box parse begins right after this one.
        // endPosition marks where the content ends.
        dataSource.position(dataSource.position() + contentSize);
        endPosition = dataSource.position();
    }

    @Override
    public void parse(final IsoDataSource dataSource, final ByteBuffer header, final long contentSize, final ParseContext containerBoxParser) {
        // The header bytes have already been consumed from the source, so subtracting what remains
        // in the header buffer gives the position where the box begins.
        offset = dataSource.position() - header.remaining();
        // A 16-byte header means the extended form, with a 64-bit size after the type.
        largeBox = header.remaining() == 16;

        initContainer(dataSource, contentSize, containerBoxParser);
    }
}
