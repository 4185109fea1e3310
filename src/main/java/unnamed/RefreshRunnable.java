/*
 * Runnable that applies one action to a MediaPermissionTask, chosen by mode: 0 clears
 * isClickedRefreshBtn, 1 sets isClick, and any other mode calls MediaPermissionTask.refreshContent
 * on the target.
 */
package unnamed;

public final class RefreshRunnable implements Runnable {
    public final MediaPermissionTask target;
    public final int mode;

    public RefreshRunnable(MediaPermissionTask target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                target.isClickedRefreshBtn = false;
                break;
            }
            case 1: {
                target.isClick = true;
                break;
            }
            default: {
                MediaPermissionTask.refreshContent(target);
                break;
            }
        }
    }
}
