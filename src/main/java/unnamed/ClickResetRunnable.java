package unnamed;

/**
 * Posted 500 ms after a tap on a picker row: clears the picker's clickHandled lock so the next
 * tap is taken.
 */
public final class ClickResetRunnable implements Runnable {
    public final ChildPickerFragment fragment;

    public ClickResetRunnable(ChildPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.clickHandled = false;
    }
}
