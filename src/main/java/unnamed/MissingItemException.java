/*
 * Unchecked exception whose message names the missing item, lists what was looked for and lists
 * what was found, each array formatted by Arrays.toString.
 */
package unnamed;

import java.util.Arrays;

public final class MissingItemException extends RuntimeException {
    public MissingItemException(String str, String[] expectedArray, String[] actualArray) {
        super(CommonUtils.appendTwoStrings(StringUtils.builderOf("Could not find '", str, "'. Looked for: ").append(Arrays.toString(expectedArray)).append(", but only found: "), Arrays.toString(actualArray), "."));
    }
}
