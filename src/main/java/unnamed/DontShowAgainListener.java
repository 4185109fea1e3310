package unnamed;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

/**
 * "Don't show again" box of the exact-alarm prompt: stores the choice under
 * is_alarm_permission_dialog_show, which the home screen reads before prompting.
 */
public final class DontShowAgainListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;

    public DontShowAgainListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPreferences preferences = PrefsManager.getInstance().preferences;
        preferences.edit().putBoolean("is_alarm_permission_dialog_show", isChecked).apply();
    }
}
