package unnamed;

import java.util.logging.Logger;

/**
 * Size arithmetic of the protocol-buffer writer used by the preferences store, and its logger.
 */
public final class ProtoUtil {

    public static final Logger logger = Logger.getLogger(ProtoUtil.class.getName());

    private ProtoUtil() {
    }

    /** Bytes taken by the tag of the field: the varint size of fieldNumber << 3. */
    public static int computeTagSize(int fieldNumber) {
        return computeVarintSize(fieldNumber << 3);
    }

    private static int computeVarintSize(int value) {
        if ((value & -128) == 0) {
            return 1;
        }
        if ((value & -16384) == 0) {
            return 2;
        }
        if ((value & -2097152) == 0) {
            return 3;
        }
        if ((value & -268435456) == 0) {
            return 4;
        }
        return 5;
    }
}
