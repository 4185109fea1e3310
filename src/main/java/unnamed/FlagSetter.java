/*
 * Runnable that sets one boolean flag on the given StoragePermissionTask, chosen by mode: 0 sets
 * isSecondReady, 1 sets isFirstReady, and any other value sets isThirdReady. This code only ever
 * sets these flags to true.
 */
package unnamed;

public final class FlagSetter implements Runnable {
    public final int mode;
    public final StoragePermissionTask target;

    public FlagSetter(StoragePermissionTask target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.target.isSecondReady = true;
                break;
            case 1:
                this.target.isFirstReady = true;
                break;
            default:
                this.target.isThirdReady = true;
                break;
        }
    }
}
