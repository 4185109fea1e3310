package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Static helpers shared by the editor screens and pickers: the alive/valid checks for a host
 * activity, permission and network checks, link opening, small file and time formatters, and the
 * editor's shared selection state (colours, opacity, size, rotation, pattern) that outlives the
 * individual tool fragments.
 */
public final class ActivityValidator {

    // Shared editor selection state.
    public static GradientColor selectedGradient;
    public static String selectedPatternPath = "";
    public static String selectedUrl = "";
    public static int textColor = Color.BLACK;
    public static int selectedColor = Color.WHITE;
    public static int strokeColor = Color.TRANSPARENT;
    public static float strokeWidth = 0f;
    public static int currentColor = Color.BLACK;
    public static float textOpacity = 100f;
    public static float stickerOpacity = 100f;
    public static float textSize = 100f;
    public static float textScaleProgress = 100f;
    public static float savedRotation = 0f;
    public static float rotation = 0f;
    public static int patternType = 3;
    public static int patternValue = 3;
    public static int seekLevel = 3;
    public static boolean patternEditMode = false;
    public static boolean patternSelected = false;
    public static boolean patternApplied = false;
    public static boolean useCustomColor = false;
    public static int defaultColor = Color.BLACK;
    public static int defaultBackgroundColor = Color.WHITE;
    public static int backgroundColor = Color.WHITE;
    public static int shadowColor = Color.BLACK;

    private ActivityValidator() {
    }

    /** A context is valid when it is non-null and, for an activity, neither finishing nor destroyed. */
    public static boolean isValid(Context context) {
        return AppUtils.isContextAlive(context);
    }

    /** The no-argument form answers whether the device is online. */
    public static boolean isValid() {
        return isOnline();
    }

    public static boolean isActivityValid(Context context) {
        return AppUtils.isContextAlive(context);
    }

    public static boolean isActivityAlive(Context context) {
        return AppUtils.isContextAlive(context);
    }

    public static boolean isValidActivity(Context context) {
        return AppUtils.isContextAlive(context);
    }

    public static boolean isUsable(Context context) {
        return AppUtils.isContextAlive(context);
    }

    public static boolean isAlive(Context context) {
        return AppUtils.isContextAlive(context);
    }

    /** True only when every permission named is granted. */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Network checks against the application context. */
    public static boolean isOnline() {
        return isNetworkAvailable(appContext());
    }

    public static boolean isConnected() {
        return isOnline();
    }

    public static boolean isNetworkAvailable() {
        return isOnline();
    }

    public static boolean isNetworkAvailable(Context context) {
        return AppUtils.isNetworkAvailable(context);
    }

    private static Context appContext() {
        return AppContextHolder.contextRef == null ? null : AppContextHolder.contextRef.get();
    }

    /** Opens a link in whatever handles it; a missing handler shows a short toast. */
    public static void openUrl(Context context, String url) {
        if (!AppUtils.isContextAlive(context) || url == null || url.isEmpty()) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Throwable e) {
            Toast.makeText(context, "No application found to open this link.", Toast.LENGTH_SHORT).show();
        }
    }

    public static void openLink(Context context, String url) {
        openUrl(context, url);
    }

    public static void safeOpenUrl(Context context, String url) {
        openUrl(context, url);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Deletes a file by path; false when there was nothing to delete. */
    public static boolean deleteFile(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.delete();
    }

    /** File name without folder and extension. */
    public static String getFileTitle(String path) {
        if (path == null) {
            return "";
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** Milliseconds as m:ss, or h:mm:ss from one hour up. */
    public static String formatDuration(long millis) {
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /** A duration in milliseconds given as text, formatted like formatDuration; other text is kept. */
    public static String formatTime(String millis) {
        if (millis == null) {
            return "";
        }
        try {
            return formatDuration(Long.parseLong(millis.trim()));
        } catch (NumberFormatException e) {
            return millis;
        }
    }

    public static Locale getDefaultLanguage() {
        return Locale.getDefault();
    }

    /** A string resource of the app looked up by its name; the name itself when there is none. */
    public static String getStringByName(String name) {
        Context context = appContext();
        if (context == null) {
            return name;
        }
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? name : context.getString(id);
    }

    /** A handler on the looper, asynchronous where the platform allows it. */
    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper);
        }
        return new Handler(looper);
    }

    public static void checkGlError() {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            throw new RuntimeException("GL error 0x" + Integer.toHexString(error));
        }
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** An uncaught failure of a background task goes to the thread's uncaught-exception handler. */
    public static void handleException(Object scope, Throwable throwable) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, throwable);
        } else {
            throwable.printStackTrace();
        }
    }
}
