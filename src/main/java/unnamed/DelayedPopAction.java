package unnamed;

import androidx.fragment.app.FragmentManager;

/**
 * Closes a tool panel 400 ms after its close button was tapped, once its slide-out animation has
 * run: the top entry of the fragment manager's back stack is popped when the stack still holds
 * the entries it had at tap time (stackHeight). mode records which close it was (0 texture
 * option open, 1 normal close, 2 close from the back key); all pop the same way.
 */
public final class DelayedPopAction implements Runnable {
    public final FragmentManager fragmentManager;
    public final int stackHeight;
    public final int mode;

    public DelayedPopAction(FragmentManager fragmentManager, int stackHeight, int mode) {
        this.fragmentManager = fragmentManager;
        this.stackHeight = stackHeight;
        this.mode = mode;
    }

    @Override
    public void run() {
        FragmentManager fm = this.fragmentManager;
        if (fm != null && this.stackHeight > 0 && fm.getBackStackEntryCount() >= this.stackHeight && !fm.isStateSaved()) {
            fm.popBackStack();
        }
    }
}
