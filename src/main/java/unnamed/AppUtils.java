/*
 * Static helpers shared across screens: they parse file names and colors, check whether an
 * activity or the network is usable, load typefaces through a cache the caller owns, launch custom
 * tabs, feedback mail and share intents, show toasts and snackbars, and send text reports to
 * Crashlytics. Most UI entry points first pass the context through isContextAlive, so a null,
 * finishing or destroyed activity makes them return quietly. Color parsing runs each entry through
 * toHexColor, falls back to white, and logs a report built by buildErrorReport. The billing
 * loggers read shared state from BillingManager and SessionManager and record it as a Throwable so
 * that it appears in Crashlytics.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.calnodor.animation.video.maker.R;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import androidx.core.content.ContextCompat;

public abstract class AppUtils {

  /**
   * Formats dates as year-month-day, using the device's default locale as it was when the class
   * loaded.
   */
  public static final SimpleDateFormat dateFormat =
      new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

  /**
   * Second-precision pattern that uses dots instead of colons between the time fields; like
   * dateFormat, it keeps the default locale from class load.
   */
  private static final SimpleDateFormat fileNameDateFormat =
      new SimpleDateFormat("yyyy-MM-dd_HH.mm.ss", Locale.getDefault());

  /**
   * Returns the last path segment of the url without query and fragment, or an empty string
   * when the url is invalid or has no path.
   */
  public static String getFileNameFromUrl(String url) {
    if (url == null) {
      return "";
    }
    // java.net.URL is used only to reject malformed input and bare-host urls: a url that ends
    // exactly with its host name, with no path after it, returns an empty string.
    try {
      String host = new URL(url).getHost();
      if (host.length() > 0 && url.endsWith(host)) {
        return "";
      }
    } catch (MalformedURLException e) {
      return "";
    }
    // Cuts before the first '?' or '#', whichever comes first, and after the last '/' before that
    // point. For example, ".../a/b.png?x=1#y" gives "b.png".
    int length = url.length();
    int queryIndex = url.indexOf('?');
    int queryEnd = queryIndex == -1 ? length : queryIndex;
    int fragmentIndex = url.indexOf('#');
    int endIndex = Math.min(queryEnd, fragmentIndex != -1 ? fragmentIndex : length);
    // lastIndexOf searches backward from just before endIndex, so a slash inside the query is
    // ignored. When no slash comes before that point, the result is -1 + 1 = 0 and the whole
    // prefix is returned. A trailing slash gives an empty name.
    int startIndex = url.lastIndexOf('/', endIndex - 1) + 1;
    return url.substring(startIndex, endIndex);
  }

  /**
   * Returns one upper-case "#RRGGBB" string per input int, in order. The mask drops the alpha
   * byte, so 0x80336699 becomes "#336699", and transparent and opaque versions of a color give the
   * same string.
   */
  public static String[] colorIntsToStrings(int[] colorArray) {
    String[] colorStringArray = new String[colorArray.length];
    int counter = 0;
    for (int k : colorArray) {
      try {
        colorStringArray[counter] = String.format("#%06X", 0xFFFFFF & k);
        counter++;
      } catch (NumberFormatException e) {
        throw new IllegalArgumentException("Not a number: " + k + " at index " + counter, e);
      }
    }
    return colorStringArray;
  }

  /**
   * Converts the strings position by position, and the output always has the input's length,
   * because each of the three branches advances index exactly once. A null element, an entry that
   * fails the pattern check, or one that throws NumberFormatException while parsing becomes opaque
   * white, and each of these logs a report through StringUtils.logMessage.
   */
  public static int[] colorStringsToInts(String[] sColorArray) {
    int[] colors = new int[sColorArray.length];
    int index = 0;

    for (String colorCode : sColorArray) {
      // toHexColor adds a missing '#' to strings longer than five characters, so "336699" reaches
      // the check below as "#336699". Short codes such as "fff" become hashed 8-digit values
      // instead of expanded shorthand.
      String hexColor = toHexColor(colorCode);
      if (hexColor == null || hexColor.isEmpty()) {
        colors[index++] = Color.parseColor("#ffffff");
        String sError =
            AppUtils.buildErrorReport(
                "AppUtils",
                "parseStringColorArrayToIntArray()",
                "InValid Color",
                "Color is not valid : color code = " + colorCode,
                (int) -1,
                "Marketing Video Maker",
                "This error will come when Acknowledge Purchase is fail.");

        // Logs an error on Crashlytics.
        if (FirebaseCrashlytics.getInstance() != null) {
          StringUtils.logMessage(sError, FirebaseCrashlytics.getInstance());
        }
        continue;
      } else if (!hexColor.matches("^#([a-fA-F0-9]{6}|[a-fA-F0-9]{8})$")) {
        colors[index++] = Color.parseColor("#ffffff");
        String sError =
            AppUtils.buildErrorReport(
                "AppUtils",
                "parseStringColorArrayToIntArray()",
                "InValid Color",
                "Color is not valid : color code = " + colorCode,
                (int) -1,
                "Marketing Video Maker",
                "This error will come when Acknowledge Purchase is fail.");

        // Logs an error on Crashlytics.
        if (FirebaseCrashlytics.getInstance() != null) {
          StringUtils.logMessage(sError, FirebaseCrashlytics.getInstance());
        }
        continue;
      }
      try {
        // hexColor already starts with '#' and is longer than five characters, so this second
        // toHexColor call returns it unchanged.
        colors[index] = Color.parseColor(toHexColor(hexColor));
        index++;
      } catch (NumberFormatException e) {
        colors[index++] = Color.parseColor("#ffffff");

        String sError =
            AppUtils.buildErrorReport(
                "AppUtils",
                "parseStringColorArrayToIntArray()",
                "InValid Color",
                "Color is not valid : color code = " + colorCode,
                (int) -1,
                "Marketing Video Maker",
                "This error will come when Acknowledge Purchase is fail.");

        // Logs an error on Crashlytics.
        if (FirebaseCrashlytics.getInstance() != null) {
          StringUtils.logMessage(sError, FirebaseCrashlytics.getInstance());
        }
      }
    }
    return colors;
  }

  /**
   * Builds an error report.
   *
   * @param sClassName class name
   * @param sMethodName method name
   * @param sCallBackName callback name
   * @param sError error
   * @param sErrorCode error code
   * @param appName application name
   * @param sMessage error action message
   * @return the report text
   */
  public static String buildErrorReport(
      String sClassName,
      String sMethodName,
      String sCallBackName,
      String sError,
      int sErrorCode,
      String appName,
      String sMessage) {

    // Produces seven "Label : value" lines joined by newlines, with no trailing newline. Null
    // arguments print as "null" and the int code prints in decimal, so -1 appears as "Error_code :
    // -1".
    StringBuilder sbuilder = new StringBuilder();
    sbuilder.append("Title : ");
    sbuilder.append(sClassName);
    sbuilder.append("\n");
    sbuilder.append("Function : ");
    sbuilder.append(sMethodName);
    sbuilder.append("\n");
    sbuilder.append("Callback : ");
    sbuilder.append(sCallBackName);
    sbuilder.append("\n");
    sbuilder.append("Error : ");
    sbuilder.append(sError);
    sbuilder.append("\n");
    sbuilder.append("Error_code : ");
    sbuilder.append(sErrorCode);
    sbuilder.append("\n");
    sbuilder.append("App_name : ");
    sbuilder.append(appName);
    sbuilder.append("\n");
    sbuilder.append("Message : ");
    sbuilder.append(sMessage);

    return sbuilder.toString();
  }

  /**
   * Builds a report for a missing prefix url.
   *
   * @param apiName api name
   * @param apiRequest request
   * @param isPrefixTagFound whether the prefix tag was found
   * @param isPrefixUrlEmpty whether the prefix url is empty
   * @param apiResponse api response
   * @return the report text
   */
  public static String buildPrefixErrorReport(
      String apiName,
      String apiRequest,
      String isPrefixTagFound,
      String isPrefixUrlEmpty,
      String apiResponse) {

    // The title and error lines are fixed. The two flag arguments are strings, so they print
    // exactly as the caller spells them, and the api fields are inserted verbatim.
    return "TITLE : Prefix url not found"
        + "\nAPI_NAME : "
        + apiName
        + "\nAPI_REQUEST : "
        + apiRequest
        + "\nIS_PREFIX_TAG_FOUND : "
        + isPrefixTagFound
        + "\nIS_PREFIX_URL_EMPTY : "
        + isPrefixUrlEmpty
        + "\nERROR : "
        + "Prefix url not found"
        + "\nAPI_RESPONSE : "
        + apiResponse;
  }

  /**
   * Returns true only for a non-null activity that is neither finishing nor destroyed. The billing
   * loggers below use it to skip reporting for a screen that is closing.
   */
  public static boolean isActivityAlive(Activity activity) {
    if (activity == null) {
      return false;
    }
    return !activity.isDestroyed() && !activity.isFinishing();
  }

  /**
   * Only Activity contexts can be judged dead here. A null context gives false, and any other
   * context, such as an application context, is always reported alive.
   */
  public static boolean isContextAlive(Context context) {
    if (context == null) {
      return false;
    } else if (context instanceof Activity) {
      Activity activity = (Activity) context;
      return !activity.isDestroyed() && !activity.isFinishing();
    }
    return true;
  }

  /**
   * Checks only the active network's connected flag. A dead context, a null service, or any
   * exception during the query gives false.
   */
  public static boolean isNetworkAvailable(Context context) {
    if (!isContextAlive(context)) return false;

    try {
      ConnectivityManager connectivityManager =
          (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
      return activeNetworkInfo != null && activeNetworkInfo.isConnected();

    } catch (Exception e) {
      e.printStackTrace();
    }

    return false;
  }

  /**
   * Resolves a font identifier to a Typeface and uses fontMap as a cache keyed by the normalized
   * identifier. A bare name such as "Title" becomes the asset path "fonts/Title.ttf", and an
   * identifier containing "://" is read as a file. Null or empty identifiers, a dead context, or
   * any Throwable during loading return Typeface.DEFAULT without touching the map.
   */
  public static Typeface loadFont(
      Context c, String mFontIdentifier, HashMap<String, Typeface> fontMap) {
    Typeface font = Typeface.DEFAULT;
    try {
      if (mFontIdentifier == null || mFontIdentifier.isEmpty()) {
        return font;
      }

      if (!isContextAlive(c)) return font;

      if (fontMap != null && fontMap.size() > 0) {

        // Normalizing before the lookup makes "Title" and "fonts/Title.ttf" hit the same cache
        // entry. This step runs only when the map has entries, so the same rewrite is repeated
        // below for a null or empty map.
        if (!mFontIdentifier.contains("fonts/") && !mFontIdentifier.contains("://")) {
          mFontIdentifier = "fonts/" + mFontIdentifier + ".ttf";
        }

        font = fontMap.get(mFontIdentifier);
        if (font != null) {
          return font;
        }
      }

      // An identifier that contains "fonts/" but does not start with it, and has no "://", also
      // takes the file branch: "x/fonts/a.ttf" is read as a.ttf inside
      // FontManager.fontDownloadPath.
      if (mFontIdentifier.contains("fonts/") || mFontIdentifier.contains("://")) {
        if (mFontIdentifier.startsWith("fonts/")) {
          font = Typeface.createFromAsset(FontManager.getInstance().getFontManager(c), mFontIdentifier);
        } else {
          // A font the preview names by its url is read where FontDownloader saved it (its file name in fontDownloadPath).
          font = Typeface.createFromFile(mFontIdentifier.startsWith("file://") ? mFontIdentifier.replace("file://", "") : new File(FontManager.fontDownloadPath, mFontIdentifier.substring(mFontIdentifier.lastIndexOf('/') + 1)).getPath());
        }
      } else {
        mFontIdentifier = "fonts/" + mFontIdentifier + ".ttf";
        font = Typeface.createFromAsset(FontManager.getInstance().getFontManager(c), mFontIdentifier);
      }

      if (font != null) {
        if (fontMap == null) return font;

        // An existing entry is kept, so the first Typeface loaded for a key stays cached; with an
        // empty map, this is where the first entry is added.
        if (fontMap.get(mFontIdentifier) == null) {
          fontMap.put(mFontIdentifier, font);
        }
        return font;
      }

    } catch (Throwable ignore) {
      ignore.printStackTrace();
    }
    return Typeface.DEFAULT;
  }

  /**
   * Opens sUrl in a custom tab whose toolbar uses R.color.colorStart. Links on the store's web
   * host are pinned to com.android.vending when that package is installed and enabled. Other
   * links, and store links when that package is unavailable, are pinned to com.android.chrome if
   * it is enabled, or passed to z with no package set. Any Throwable, including one from a null
   * sUrl, shows the "no app found" toast.
   */
  public static void openCustomTab(Activity c, String sUrl) {
    try {
      if (!isContextAlive(c)) {
        return;
      }

      Vk customTabsIntent = null;

      CustomTabsBuilder builder = new CustomTabsBuilder();
      builder.applyDefaults();
      builder.applyTheme();

      int colorInt = ContextCompat.getColor(c, R.color.colorStart);
      // ORing in 0xff000000 forces full opacity, so a resource color of 0x80336699 is sent as
      // 0xFF336699.
      colorInt = 0xff000000 | colorInt;

      Bundle partialBundle = new Bundle();
      // This is the custom tabs toolbar-color extra key; assigning builder.extras replaces any
      // Bundle the builder held in that field.
      partialBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", colorInt);
      builder.extras = partialBundle;

      customTabsIntent = builder.build();

      Uri uri = Uri.parse(sUrl);

      if (sUrl.startsWith("http://play.google.com/")
          || sUrl.startsWith("https://play.google.com/")) {

        boolean isEnable = false;
        PackageManager packageManager = c.getPackageManager();
        // NameNotFoundException means the package is absent. A package that is installed but
        // disabled also leaves isEnable false, so the link falls through to the browser check.
        try {
          ApplicationInfo appInfo = packageManager.getApplicationInfo("com.android.vending", 0);
          isEnable = appInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
          isEnable = false;
        }

        if (isEnable) {
          // Pins the Intent held in b_2 to the store package before z is given the activity and
          // uri.
          Intent customTabsIntentTarget = (Intent) customTabsIntent.b_2;
          customTabsIntentTarget.setPackage("com.android.vending");
          customTabsIntent.z(c, uri);
          return;
        }
      }

      boolean isChromeEnable = false;
      PackageManager packageChromeManager = c.getPackageManager();
      try {
        ApplicationInfo appChromeInfo =
            packageChromeManager.getApplicationInfo("com.android.chrome", 0);
        isChromeEnable = appChromeInfo.enabled;
      } catch (PackageManager.NameNotFoundException e) {
        isChromeEnable = false;
      }

      if (isChromeEnable) {
        Intent customTabsIntentTarget = (Intent) customTabsIntent.b_2;
        customTabsIntentTarget.setPackage("com.android.chrome");
        customTabsIntent.z(c, uri);
      } else {
        customTabsIntent.z(c, uri);
      }
    } catch (Throwable e) {
      Toast.makeText(c, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Starts a feedback mail to a fixed support address, restricted to one mail package; when that
   * package cannot handle the intent, resolveActivity returns null and the "no app found" toast
   * shows instead. The body is the user's text followed by lines for app name, package, version
   * with rating, country and plan tags, device model and OS.
   */
  public static void sendFeedbackEmail(
      Activity c, String mEmailSubject, String mEmailText, float rating) {
    if (!isContextAlive(c)) {
      return;
    }

    Intent emailIntent = new Intent(Intent.ACTION_SEND);

    emailIntent.setType("message/rfc822");

    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {"support@example.com"});

    emailIntent.putExtra(Intent.EXTRA_SUBJECT, mEmailSubject);

    emailIntent.setPackage("com.google.android.gm");

    String country = "";
    TelephonyManager telephony =
        (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);

    if (telephony != null) {
      // The tags after the version read rating, country, plan: a 4.0 rating on a network reported
      // as "us" for a pro user gives "[4.0] [ US ][ P ]". Without telephony the country bracket is
      // dropped, an empty ISO gives "[  ]", and a rating of 0 or less leaves only the spaces.
      country = "[ " + telephony.getNetworkCountryIso().toUpperCase() + " ]";
    }
    country += "[ ";
    country += SessionManager.getInstance().isUserPro() ? "P" : "F";
    country += " ]";
    // Appending "" turns a null mEmailText into the text "null" instead of throwing.
    StringBuilder message = new StringBuilder(mEmailText + "");

    String ratingStr = "";
    if (rating > 0) {
      ratingStr = "[" + rating + "]";
    }

    String appName = "\n\n" + "App Name: " + c.getString(R.string.display_name);
    // The package name comes from VersionManager's context rather than c, so VersionManager must
    // hold a context before this runs.
    String appPackage =
        "\nApp Package Name: "
            + VersionManager.getInstance().context.getApplicationContext().getPackageName();
    String appVersionName = "\nApp Version: " + VersionManager.getInstance().getVersionName() + " ";
    String appVersionRating = ratingStr + " ";
    String platform = "\nDevice Platform: Android(" + Build.MODEL + ")";
    String osVersion = "\nDevice OS: " + Build.VERSION.RELEASE;

    StringBuilder builder = new StringBuilder();
    builder.append(appName);
    builder.append(appPackage);
    builder.append(appVersionName);
    builder.append(appVersionRating);
    builder.append(country);
    builder.append(platform);
    builder.append(osVersion);

    message.append(builder.toString());
    emailIntent.putExtra(Intent.EXTRA_TEXT, message.toString());

    if (emailIntent.resolveActivity(c.getPackageManager()) != null) {
      c.startActivity(emailIntent);
    } else {
      Toast.makeText(c, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
    }
  }

  public static void shareImage(Activity c, String imgPath, String packageName) {

    boolean imageExist = false;

    if (imgPath != null && imgPath.startsWith("content://")) {
      Uri uri = Uri.parse(imgPath);

      imageExist = FileUtils.contentExists(c, uri);

      if (!imageExist) {
        showResToast(c, R.string.err_no_img);
        return;
      }

      try {

        uri.toString();

        // create the send intent
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // add the image to the send intent
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("image/*");

        if (packageName.length() > 0) {
          shareIntent.setPackage(packageName);
        }

        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            String.format(
                    c.getString(R.string.share_email_body),
                    c.getString(R.string.app_name))
                + " "
                + "http://play.google.com/store/apps/details?id="
                + c.getPackageName());
        PackageManager pm = c.getPackageManager();
        ActivityInfo resolveInfo = shareIntent.resolveActivityInfo(pm, shareIntent.getFlags());
        // The chooser opens only for an exported resolved activity. If nothing resolves, or the
        // activity found is not exported, the "no app found" toast shows.
        if (resolveInfo != null && resolveInfo.exported) {
          // start share activity
          String title = "Share via";
          Intent chooser = Intent.createChooser(shareIntent, title);
          c.startActivity(chooser);
        } else {
          showResToast(c, R.string.err_no_app_found);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      String tempImgPath = FileUtils2.resolvePath(imgPath);
      imageExist = tempImgPath != null ? FileUtils.fileExists(tempImgPath) : false;

      if (!imageExist) {
        showResToast(c, R.string.err_no_img);
        return;
      }

      try {

        File tempFile = new File(tempImgPath.replace("file://", "").trim());
        Uri uri =
            FileProvider.getUriForFile(
                c, "com.calnodor.animation.video.maker.provider", tempFile);
        uri.toString();

        // create the send intent
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // add the image to the send intent
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("image/*");

        if (packageName.length() > 0) {
          shareIntent.setPackage(packageName);
        }

        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            String.format(
                    c.getString(R.string.share_email_body),
                    c.getString(R.string.app_name))
                + " "
                + "http://play.google.com/store/apps/details?id="
                + c.getPackageName());
        PackageManager pm = c.getPackageManager();
        shareIntent.resolveActivityInfo(pm, shareIntent.getFlags());

        // This branch starts the intent directly rather than through a chooser. If no activity
        // handles it, startActivity throws and the catch shows the toast.
        c.startActivity(shareIntent);
      } catch (Exception e) {
        showResToast(c, R.string.err_no_app_found);
        e.printStackTrace();
      }
    }
  }

  /**
   * Shares a video (a content:// uri or a file path, shared through the app's FileProvider) with
   * ACTION_SEND. A non-empty packageName sends it straight to that app; an empty one opens the
   * system chooser. A missing target app shows the "no app found" toast.
   */
  public static void shareVideo(Activity c, String videoPath, String packageName) {
    if (!isContextAlive(c) || videoPath == null || videoPath.isEmpty()) {
      return;
    }
    try {
      Uri uri;
      if (videoPath.startsWith("content://")) {
        uri = Uri.parse(videoPath);
      } else {
        File videoFile = new File(videoPath.replace("file://", "").trim());
        uri = FileProvider.getUriForFile(c, "com.calnodor.animation.video.maker.provider", videoFile);
      }
      Intent shareIntent = new Intent(Intent.ACTION_SEND);
      shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
      shareIntent.setType(FileUtils2.getExtension(videoPath).equalsIgnoreCase("gif") ? "image/gif" : "video/*");
      // Grants the receiving app read access to the shared uri for this intent.
      shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      if (packageName.length() > 0) {
        shareIntent.setPackage(packageName);
        c.startActivity(shareIntent);
      } else {
        c.startActivity(Intent.createChooser(shareIntent, "Share via"));
      }
    } catch (Exception e) {
      showResToast(c, R.string.err_no_app_found);
      e.printStackTrace();
    }
  }

  /**
   * Does nothing for a dead activity or a null or empty message. getView can return null, as it
   * does for standard toasts on newer Android versions, so the gray tint is applied only when a
   * view with a background exists.
   */
  public static void showToast(Activity appCompatActivity, String msg) {
    if (!isContextAlive(appCompatActivity)) {
      return;
    }
    if (msg == null || msg.isEmpty()) {
      return;
    }
    Toast toast = Toast.makeText(appCompatActivity, msg, Toast.LENGTH_SHORT);
    if (toast != null) {
      View view = toast.getView();
      if (view != null && view.getBackground() != null) {
        view.getBackground().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
      }
      toast.show();
    }
  }

  /**
   * Same as showToast, but for a string resource id, which Toast.makeText resolves to text.
   */
  public static void showResToast(Activity appCompatActivity, int msgRes) {
    if (!isContextAlive(appCompatActivity)) {
      return;
    }
    Toast toast = Toast.makeText(appCompatActivity, msgRes, Toast.LENGTH_SHORT);
    if (toast != null) {
      View view = toast.getView();
      if (view != null && view.getBackground() != null) {
        view.getBackground().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
      }
      toast.show();
    }
  }

  /**
   * Shows a long white snackbar with black text attached to rootView; the context is used only for
   * the liveness check. Any Throwable, such as a missing snackbar_text view, is printed and
   * swallowed.
   */
  public static void showSnackbar(Context context, String msg, View rootView) {
    try {
      if (!isContextAlive(context)) {
        return;
      }
      if (rootView == null) {
        return;
      }
      if (msg == null || msg.isEmpty()) {
        return;
      }

      Snackbar snackbar = Snackbar.make(rootView, msg, Snackbar.LENGTH_LONG);
      View view = snackbar.getView();
      view.setBackgroundColor(Color.WHITE);
      TextView snackbarTextView = view.findViewById(com.google.android.material.R.id.snackbar_text);
      snackbarTextView.setTextColor(Color.BLACK);
      snackbar.show();

    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * Uses the same styling as showSnackbar, attached through itemToMove and anchored to bottomBar
   * so the snackbar appears above that bar instead of at the bottom edge.
   */
  public static void showAnchoredSnackbar(
      Activity context, View itemToMove, LinearLayout bottomBar, String msg) {
    try {
      if (!isContextAlive(context)) {
        return;
      }
      if (itemToMove == null) {
        return;
      }
      if (bottomBar == null) {
        return;
      }
      if (msg == null || msg.isEmpty()) {
        return;
      }

      Snackbar snackbar = Snackbar.make(itemToMove, msg, Snackbar.LENGTH_LONG);
      View view = snackbar.getView();
      view.setBackgroundColor(Color.WHITE);
      TextView snackbarTextView = view.findViewById(com.google.android.material.R.id.snackbar_text);
      snackbarTextView.setTextColor(Color.BLACK);
      snackbar.setAnchorView(bottomBar);
      snackbar.show();

    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * Records e as a non-fatal exception in Crashlytics.
   */
  public static void logException(Throwable e) {
    if (FirebaseCrashlytics.getInstance() != null) {
      // Logs an error on Crashlytics.
      FirebaseCrashlytics.getInstance().recordException(e);
    }
  }

  /**
   * Normalizes a color code. Null or empty gives "". Strings longer than five characters get a
   * leading '#' if it is missing. Shorter ones are replaced by the hash code of the text without
   * '#', printed as eight lower-case hex digits. For example, "#fff" hashes "fff" to 101286,
   * giving "#00018ba6", which Color.parseColor reads as fully transparent; a negative hash prints
   * in two's complement, so -1 gives "#ffffffff".
   */
  public static String toHexColor(String sColor) {
    if (sColor == null || sColor.isEmpty()) {
      return "";
    }

    if (sColor.length() > 5) {
      if (!sColor.startsWith("#")) {
        sColor = "#" + sColor;
      }
    } else {
      int color = sColor.replace("#", "").hashCode();
      sColor = String.format("#%08x", color);
    }
    return sColor;
  }

  /**
   * Uses the same labeled layout as buildErrorReport, with fixed title, function and callback
   * lines; the title argument fills the App_name line.
   */
  public static void logFontLoadError(int errorCode, String error, String title, String msg) {
    String loggerMsg =
        "Title : Failing load url"
            + "\nFunction : onReceiveError()"
            + "\nCallback : obFontCallbacks"
            + "\nError : "
            + error
            + "\nError_code : "
            + errorCode
            + "\nApp_name : "
            + title
            + "\nMessage : "
            + msg;

    if (FirebaseCrashlytics.getInstance() != null) {
      // Logs an error on Crashlytics.
      StringUtils.logMessage(loggerMsg, FirebaseCrashlytics.getInstance());
    }
  }

  /**
   * Records billing and network state as a Throwable whose message is the report, so it appears in
   * Crashlytics as a non-fatal. Nothing is sent for a dead activity or an empty enableDisableType
   * or callFrom. callFrom must not be null, since isEmpty is called on it directly.
   */
  public static void logBillingState(Activity context, String callFrom, String enableDisableType) {
    if (isActivityAlive(context)) {
      if (enableDisableType != null && !enableDisableType.isEmpty() && !callFrom.isEmpty()) {

        String errorData =
            "\nVersion: "
                + "4"
                + "\nScreen_Name: "
                + callFrom
                + "\n"
                + enableDisableType
                + "\n"
                + "is Billing Client Connected?: "
                + BillingManager.getInstance().isBillingClientConnected()
                + "\n"
                + "is Billing Client Process status: "
                + BillingManager.getInstance().processStatus
                + "\n"
                + "BillingClient Connection State: "
                + BillingManager.getInstance().getConnectionState()
                + "\n"
                + "Product Price List: "
                + BillingManager.getInstance().getPriceList()
                + "\n"
                + "Is User PRO: "
                + SessionManager.getInstance().isUserPro()
                + "\n"
                + "Is User Online: "
                + AppUtils.isNetworkAvailable(context);

        // Logs an error on Crashlytics.
        FirebaseCrashlytics.getInstance().recordException(new Throwable(errorData));
      }
    }
  }

  public static void logPurchaseEventIfNeeded(Activity activity, String callFrom) {

    if (isActivityAlive(activity)) {
      if (callFrom == null || callFrom.isEmpty()) {
        return;
      }

      // Nothing to report while the billing client is connected with loaded prices.
      if (BillingManager.getInstance().isBillingClientConnected()) {
        BillingManager.getInstance().getPriceList();
        // processStatus must also be true to skip the report, so a connected client with prices
        // but a false status is still logged.
        if (!BillingManager.getInstance().getPriceList().isEmpty()
            && BillingManager.getInstance().processStatus) {
          return;
        }
      }

      logPurchaseEvent(activity, callFrom);
    }
  }

  /**
   * Records billing state under a fixed purchase-screen header, with callFrom on its own line. The
   * isNetworkAvailable call at the end queries connectivity each time a report is built.
   */
  public static void logPurchaseEvent(Activity context, String callFrom) {

    if (isActivityAlive(context)) {
      if (callFrom == null || callFrom.isEmpty()) {
        return;
      }

      String errorData =
          "\nVersion: "
              + "4"
              + "\nScreen_Name: PURCHASE_SCREEN_V1\n"
              + "Utils Name: BillingUtils\n"
              + callFrom
              + "\n"
              + "is Billing Client Connected?: "
              + BillingManager.getInstance().isBillingClientConnected()
              + "\n"
              + "is Billing Client Process status: "
              + BillingManager.getInstance().processStatus
              + "\n"
              + "BillingClient Connection State: "
              + BillingManager.getInstance().getConnectionState()
              + "\n"
              + "Product Price List: "
              + BillingManager.getInstance().getPriceList()
              + "\n"
              + "Is User PRO: "
              + SessionManager.getInstance().isUserPro()
              + "\n"
              + "Is User Online: "
              + AppUtils.isNetworkAvailable(context);

      FirebaseCrashlytics.getInstance().recordException(new Throwable(errorData));
    }
  }

  /**
   * Builds exactly the same report text as logPurchaseEvent, so Crashlytics entries from the two
   * methods look alike.
   */
  public static void logPurchaseError(Activity context, String callFrom) {

    if (isActivityAlive(context)) {
      if (callFrom == null || callFrom.isEmpty()) {
        return;
      }

      String errorData =
          "\nVersion: "
              + "4"
              + "\nScreen_Name: PURCHASE_SCREEN_V1\n"
              + "Utils Name: BillingUtils\n"
              + callFrom
              + "\n"
              + "is Billing Client Connected?: "
              + BillingManager.getInstance().isBillingClientConnected()
              + "\n"
              + "is Billing Client Process status: "
              + BillingManager.getInstance().processStatus
              + "\n"
              + "BillingClient Connection State: "
              + BillingManager.getInstance().getConnectionState()
              + "\n"
              + "Product Price List: "
              + BillingManager.getInstance().getPriceList()
              + "\n"
              + "Is User PRO: "
              + SessionManager.getInstance().isUserPro()
              + "\n"
              + "Is User Online: "
              + AppUtils.isNetworkAvailable(context);

      FirebaseCrashlytics.getInstance().recordException(new Throwable(errorData));
    }
  }
}
