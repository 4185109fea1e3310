/*
 * IOException subtype with no members of its own; it only carries the type.
 */
package unnamed;

import java.io.IOException;

public final class TruncatedInputException extends IOException {}
