/*
 * Groups one-line wrappers that each call a single platform or AndroidX API: clearing or setting
 * fields on BitmapFactory.Options, looking up or creating a high-importance notification channel
 * under one fixed id, enabling unbuffered-IO detection on a StrictMode thread policy builder, and
 * raising a seek bar's minimum. No state is kept, and callers supply every object.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.os.StrictMode;

import androidx.appcompat.widget.AppCompatSeekBar;

public abstract class CompatApiHelper {

  public static void clearOutColorSpace(BitmapFactory.Options options) {
    options.outColorSpace = null;
  }

  public static void clearOutConfig(BitmapFactory.Options options) {
    options.outConfig = null;
  }

  /**
   * Uses the same channel id as createAvailabilityChannel, so once the caller registers a channel
   * made there, this lookup returns it.
   */
  public static NotificationChannel getAvailabilityChannel(NotificationManager mgr) {
    return mgr.getNotificationChannel("com.google.android.gms.availability");
  }

  public static NotificationChannel createAvailabilityChannel(String name) {
    return new NotificationChannel("com.google.android.gms.availability", name,
            NotificationManager.IMPORTANCE_HIGH);
  }
  public static void clearPreferredColorSpace(BitmapFactory.Options opts) {
    opts.inPreferredColorSpace = null;
  }

  public static void setPreferredColorSpace(BitmapFactory.Options opts,
                                            ColorSpace colorSpace) {
    opts.inPreferredColorSpace = colorSpace;
  }

  public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder threadPolicyBuilder) {
    threadPolicyBuilder.detectUnbufferedIo();
  }

  public static void applySeekBarMinimum(AppCompatSeekBar seekBar) {
    // The minimum is fixed at 1, so the bar's lowest progress becomes 1 instead of the default 0.
    seekBar.setMin(1);
  }
}
