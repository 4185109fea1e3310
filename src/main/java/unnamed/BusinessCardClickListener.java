/*
 * Click handler for the business card screen's alarm dialog, where a code given to the constructor
 * picks what a tap does. Code 0 first sends the user to the system page where this app can be
 * granted exact-alarm scheduling, then closes the dialog. Every other code only closes the dialog.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.ui.activity.NEWBusinessCardMainActivity;

public final class BusinessCardClickListener implements View.OnClickListener {
  /**
   * 0 opens the exact-alarm settings page before dismissing; any other value only dismisses.
   */
  public final int actionType;
  public final NEWBusinessCardMainActivity activity;

  public BusinessCardClickListener(NEWBusinessCardMainActivity activity, int i) {
    this.actionType = i;
    this.activity = activity;
  }

  public final void onClick(View view) {
    NEWBusinessCardMainActivity activity2 = this.activity;
    switch (this.actionType) {
      case 0:
        int i = NEWBusinessCardMainActivity.DEFAULT_STATE;
        activity2.getClass();
        if (AppUtils.isActivityAlive(activity2)) {
          // The exact-alarm settings page exists only from API 31, so older releases skip straight
          // to dismissing.
          if (Build.VERSION.SDK_INT >= 31) {
            try {
              Intent intent = new Intent();
              intent.setAction("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
              // A package: URI points the settings screen at this app's own entry rather than a
              // general list.
              intent.setData(Uri.parse("package:" + activity2.getPackageName()));
              activity2.startActivity(intent);
            } catch (ActivityNotFoundException e) {
              e.printStackTrace();
            } catch (Throwable e) {
              e.printStackTrace();
            }
          }
        }
        // Dismissal runs whether or not the settings page opened, because both catch blocks only
        // print the error.
        androidx.appcompat.app.AppCompatDialog dialog = activity2.alarmDialog;
        if (dialog != null) {
          dialog.dismiss();
          break;
        }
        break;
      case 1:
        androidx.appcompat.app.AppCompatDialog dialog2 = activity2.alarmDialog;
        if (dialog2 != null) {
          dialog2.dismiss();
        }
        break;
      default:
        androidx.appcompat.app.AppCompatDialog dialog3 = activity2.alarmDialog;
        if (dialog3 != null) {
          dialog3.dismiss();
          break;
        }
        break;
    }
  }
}
