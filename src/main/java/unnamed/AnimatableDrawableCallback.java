/*
 * Forwards start and stop requests to a wrapped Animatable, with kind choosing the path.
 */
package unnamed;

import android.graphics.drawable.Animatable;

public final class AnimatableDrawableCallback extends Logger4 {
    public final int kind;
    public final Animatable animatable;

    public AnimatableDrawableCallback(Animatable animatable, int i) {
        this.kind = i;
        this.animatable = animatable;
    }

    @Override // unnamed.Logger4
    public final void startAnimation() {
        // Kind 0 calls the Animatable as given. Any other kind first casts it to AnimatedDrawable,
        // so such an instance must be built with an AnimatedDrawable or the cast throws.
        switch (this.kind) {
            case 0:
                this.animatable.start();
                return;
            default:
                ((AnimatedDrawable) this.animatable).start();
                return;
        }
    }

    @Override // unnamed.Logger4
    public final void stopAnimation() {
        switch (this.kind) {
            case 0:
                this.animatable.stop();
                return;
            default:
                ((AnimatedDrawable) this.animatable).stop();
                return;
        }
    }
}
