/*
 * Hides the soft keyboard whenever a tab is selected in the audio picker activity, as long as the
 * activity passes the validity check. Unselecting or reselecting a tab does nothing.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;
import com.talrono.audiopicker.ui.activity.ObAudioPickerMainActivity;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final ObAudioPickerMainActivity activity;

    public TabSelectionListener(ObAudioPickerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        ObAudioPickerMainActivity obAudioPickerMainActivity = this.activity;
        // The check runs on each selection, so a tab event arriving after the activity becomes
        // invalid does not touch the keyboard.
        if (ActivityValidator.isValid(obAudioPickerMainActivity)) {
            ActivityValidator.hideKeyboard(obAudioPickerMainActivity);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
