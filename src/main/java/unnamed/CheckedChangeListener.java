package unnamed;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

/**
 * Switch listener of the settings screen. Kind 0, the theme switch: the choice is saved as
 * "set_theme" and the night (2) or day (1) mode is applied at once.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;

    public CheckedChangeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) SessionManager.getInstance().editor;
        editor.putBoolean("set_theme", isChecked);
        editor.apply();
        ThemeManager.applyNightMode(isChecked ? 2 : 1);
    }
}
