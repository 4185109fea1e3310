/*
 * Runnable that sets one readiness flag on a StoragePermissionFlow: modes 0 and 1 set
 * primaryReady, and any other mode sets secondaryReady.
 */
package unnamed;

public final class DeferredFlagSetter implements Runnable {
	public final int mode;
	public final StoragePermissionFlow target;

	public DeferredFlagSetter(StoragePermissionFlow permissionFlow, int type) {
		this.mode = type;
		this.target = permissionFlow;
	}

	@Override
	public final void run() {
		switch (this.mode) {
			case 0:
				this.target.primaryReady = true;
				return;
			case 1:
				this.target.primaryReady = true;
				return;
			default:
				this.target.secondaryReady = true;
				return;
		}
	}
}
