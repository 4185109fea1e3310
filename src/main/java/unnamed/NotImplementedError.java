/*
 * Error for operations with no implementation; the no-argument form supplies a fixed default
 * message.
 */
package unnamed;

public final class NotImplementedError extends Error {

   public NotImplementedError(String message) {
      super(message);
      kotlin.jvm.internal.Intrinsics.checkNotNull(message, "message");
   }

   public NotImplementedError() {
      this((String)null, 1, (DefaultMarker)null);
   }

   public NotImplementedError(String message, int mask, DefaultMarker marker) {
      // When bit 1 of mask is set the default message replaces the given one.
      this((mask & 1) != 0 ? "An operation is not implemented." : message);
   }
}
