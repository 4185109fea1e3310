/*
 * An IOException that records the HTTP status of a failed request. Every constructor funnels into
 * the three-argument one, which appends the code to the message, so code 404 gives "Http request
 * failed, status code: 404".
 */
package unnamed;

import java.io.IOException;

public final class HttpStatusException extends IOException {
   public static final int UNKNOWN = -1;
   private static final long serialVersionUID = 1L;
   private final int statusCode;

   public HttpStatusException(int statusCode) {
      this("Http request failed", statusCode);
   }

   @Deprecated
   public HttpStatusException(String message) {
      // The message-only form records UNKNOWN, so getStatusCode returns -1.
      this(message, -1);
   }

   public HttpStatusException(String message, int statusCode) {
      this(message, statusCode, null);
   }

   public HttpStatusException(String message, int statusCode, Throwable cause) {
      super(message + ", status code: " + statusCode, cause);
      this.statusCode = statusCode;
   }

   public int getStatusCode() {
      return this.statusCode;
   }
}
