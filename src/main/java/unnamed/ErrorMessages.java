package unnamed;

import android.graphics.RectF;
import android.util.Log;
import android.view.View;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/**
 * Turns request failures into the short messages the screens show, and logs errors on the way.
 * Also measures a view's rectangle on screen for the popup positioner.
 */
public final class ErrorMessages {

    private static final String TAG = "ErrorMessages";

    private ErrorMessages() {
    }

    /** A message for the user that names the kind of failure. */
    public static String fromVolleyError(VolleyError error) {
        if (error instanceof TimeoutError) {
            return "Request timed out. Please try again.";
        }
        if (error instanceof NoConnectionError) {
            return "Application is unable to connect with internet.";
        }
        if (error instanceof AuthFailureError) {
            return "Authentication failed. Please try again.";
        }
        if (error instanceof ServerError) {
            return "Server is not responding. Please try again later.";
        }
        if (error instanceof NetworkError) {
            return "Network error. Please check your internet connection.";
        }
        if (error instanceof ParseError) {
            return "Unable to read the server response.";
        }
        return "Something went wrong. Please try again.";
    }

    public static String messageOf(VolleyError error) {
        return fromVolleyError(error);
    }

    /** The user message, also written to the log. */
    public static String describe(VolleyError error) {
        String message = fromVolleyError(error);
        Log.w(TAG, message, error);
        return message;
    }

    public static String report(VolleyError error) {
        return describe(error);
    }

    public static String reportError(VolleyError error) {
        return describe(error);
    }

    public static void logError(Throwable error) {
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }

    /** Marks in the log that an error path was taken, naming the caller. */
    public static void logError() {
        Log.e(TAG, "error at " + caller());
    }

    public static void log() {
        Log.d(TAG, "at " + caller());
    }

    public static void trace() {
        Log.v(TAG, "at " + caller());
    }

    private static String caller() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        return stack.length > 2 ? stack[2].toString() : "?";
    }

    /** The view's bounds in screen coordinates. */
    public static RectF getRectOnScreen(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new RectF(location[0], location[1], location[0] + view.getMeasuredWidth(), location[1] + view.getMeasuredHeight());
    }
}
