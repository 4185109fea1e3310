package unnamed;

import com.coremedia.iso.boxes.FullBox;

import java.nio.ByteBuffer;

/**
 * Abstract base class that needs to be used to extend from if the resulting box should be a FullBox.
 * Extending from this class saves implementing all the getter/setter for version/flags.
 */
public abstract class AbstractFullBox extends BaseBox implements FullBox {
    private static final JoinPointInfo setVersionJoinPoint;
    private static final JoinPointInfo setFlagsJoinPoint;
    private int flags;
    private int version;

    public AbstractFullBox(String type) {
        super(type);
    }

    public AbstractFullBox(final byte[] type) {
        super(type);
    }

    /**
     * Reads one version byte and then a 24-bit flags field. It returns 4, the number of bytes
     * consumed (1 + 3).
     */
    public final long parseVersionAndFlags(ByteBuffer byteBuffer) {
        version = com.coremedia.iso.IsoTypeReader.readUInt8(byteBuffer);
        flags = com.coremedia.iso.IsoTypeReader.readUInt24(byteBuffer);
        return 4;
    }

    /**
     * Writes the same 4-byte layout in the same order as parseVersionAndFlags, version before
     * flags.
     */
    public final void writeVersionAndFlags(ByteBuffer byteBuffer) {
        IsoWriter.writeUInt8(byteBuffer, version);
        IsoWriter.writeUInt24(byteBuffer, flags);
    }

    @Override
    public int getFlags() {
        if (!isParsed) {
            parseDetails();
        }
        return flags;
    }

    @Override
    public int getVersion() {
        if (!isParsed) {
            parseDetails();
        }
        return version;
    }

    @Override
    public void setFlags(int flags) {
        // The advice runs before the field is assigned and receives the new value boxed.
        ParseDetailAspect.before(JoinPointFactory.createJoinPoint(setFlagsJoinPoint, this, this, new Integer(flags)));
        this.flags = flags;
    }

    @Override
    public void setVersion(int version) {
        ParseDetailAspect.before(JoinPointFactory.createJoinPoint(setVersionJoinPoint, this, this, new Integer(version)));
        this.version = version;
    }

    // Join point descriptors passed to the advice that runs before each setter.
    static {
        JoinPointFactory factory = new JoinPointFactory(AbstractFullBox.class, "AbstractFullBox.java");
        setVersionJoinPoint = factory.createStaticPart(factory.createSignature("setVersion", "C", "int", "version", "", "void"));
        setFlagsJoinPoint = factory.createStaticPart(factory.createSignature("setFlags", "C", "int", "flags", "", "void"));
    }
}
