package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers shared by the editor tools and lists: tab label colours, grid item sizes, small
 * string builders, float interpolation, list tail look-ups and Crashlytics reports.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** Sets the text colour of a tool label from a colour resource. */
    public static void setTextColor(Context context, int colorRes, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    /** Same as setTextColor; used by the shape tools. */
    public static void setTextColorRes(Context context, int colorRes, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    /**
     * Width of one grid item: the screen width less a margin given in dp, shared by the number
     * of columns.
     */
    public static float computeItemSize(float marginDp, float density, float screenWidth, float columns) {
        return (screenWidth - marginDp * density) / columns;
    }

    /** (end - start) * fraction + base; callers pass the start again as base for a plain lerp. */
    public static float interpolate(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }

    /** Same as interpolate. */
    public static float mix(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }

    /** Sends a non-fatal report with the message to Crashlytics. */
    public static void logMessage(String message, FirebaseCrashlytics crashlytics) {
        crashlytics.recordException(new Throwable(message));
    }

    /** Sends a non-fatal report with the message to Crashlytics. */
    public static void recordError(String message, FirebaseCrashlytics crashlytics) {
        crashlytics.recordException(new Throwable(message));
    }

    /** Sends a non-fatal report with the message to Crashlytics. */
    public static void logToCrashlytics(String message, FirebaseCrashlytics crashlytics) {
        crashlytics.recordException(new Throwable(message));
    }

    /** Sends a non-fatal report with the message to Crashlytics. */
    public static void recordException(String message, FirebaseCrashlytics crashlytics) {
        crashlytics.recordException(new Throwable(message));
    }

    public static ArrayList newList() {
        return new ArrayList();
    }

    /** A bundle holding one string, as sent with analytics events. */
    public static Bundle createBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** The item count places from the end (1 is the last item). */
    public static Object getFromEnd(List list, int count) {
        return list.get(list.size() - count);
    }

    /** The item count places from the end (1 is the last item), or null when there is none. */
    public static Object getOrNull(List list, int count) {
        int index = list.size() - count;
        if (index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    /** The text after the last dot, or missing when there is no dot. */
    public static String substringAfterLastDot(String text, String missing) {
        int index = text.lastIndexOf('.');
        return index == -1 ? missing : text.substring(index + 1);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder builderOf(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static StringBuilder joinToBuilder(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /** Appends the three parts to the builder and returns the whole text. */
    public static String concatPath(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String appendAndClose(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }
}
