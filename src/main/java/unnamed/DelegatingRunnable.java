/*
 * Task that drives an AnimationLayer: kind 0 plays the animation, and any other kind resumes it.
 */
package unnamed;

public final class DelegatingRunnable implements CallbackTask {

    public final int kind;
    public final AnimationLayer layer;

    public DelegatingRunnable(final AnimationLayer layer, final int kind) {
        this.kind = kind;
        this.layer = layer;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                layer.playAnimation();
                break;
            }

            default: {
                layer.resumeAnimation();
                break;
            }
        }
    }
}
