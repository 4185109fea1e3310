/*
 * When run, sets the target's flag v to whether p.l() is exactly 1.0F, calling m.invalidateSelf()
 * only when that flag actually changes.
 */
package unnamed;

public final class ProgressFinishListener implements Action {
	public final BaseLayer target;

	public ProgressFinishListener(BaseLayer target) {
		this.target = target;
	}

	@Override
	public final void run() {
		BaseLayer layer = target;
		boolean hasEnded = layer.p.l() == 1.0F;
		if (hasEnded != layer.v) {
			layer.v = hasEnded;
			layer.m.invalidateSelf();
		}
	}
}
