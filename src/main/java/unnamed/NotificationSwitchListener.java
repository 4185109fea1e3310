package unnamed;

import android.widget.CompoundButton;

/**
 * Follows the settings screen's notification switch: keeps the fragment's flag in step with the
 * switch, which onResume sets from the system notification setting.
 */
public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final TutorialVideoFragment2 fragment;

    public NotificationSwitchListener(TutorialVideoFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        fragment.notificationEnabled = isChecked;
    }
}
