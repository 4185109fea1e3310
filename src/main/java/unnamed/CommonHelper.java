package unnamed;

import java.util.ArrayList;

/**
 * Small builders of the editor: the start of an ffmpeg error report and a growable list of
 * permissions.
 */
public final class CommonHelper {

    private CommonHelper() {
    }

    /** prefix, value and suffix in a builder, e.g. "rc:= 1\nCommand:= ", ready for more. */
    public static StringBuilder buildMessage(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /** A new mutable list holding the one item. */
    public static ArrayList listOf(String item) {
        ArrayList list = new ArrayList();
        list.add(item);
        return list;
    }
}
