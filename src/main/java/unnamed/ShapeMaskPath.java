/*
 * Supplies a layer's shape path, rebuilt lazily from a keyframe animation. The constructor
 * registers the animation with the base layer and subscribes to its updates. Each update, and each
 * update from a collected trim path, calls run, which clears pathValid and invalidates the
 * drawable. The next getPath call then rebuilds the path once: empty when the model is hidden,
 * otherwise a copy of the animated path with even-odd fill and the collected trims applied.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public final class ShapeMaskPath implements PathContent, Action
{
    public final AnimationLayer drawable;
    public final CompoundTrimPath pathOps;
    /**
     * Set from the model's hidden flag. When it is true, getPath returns an empty path.
     */
    public final boolean mergeEnabled;
    public final ShapeKeyframeAnimation animation;
    public boolean pathValid;
    public final Path path;
    
    public ShapeMaskPath(final AnimationLayer drawable, final BaseLayer baseLayer, final ShapePathModel model) {
        this.path = new Path();
        this.pathOps = new CompoundTrimPath();
        model.getClass();
        this.mergeEnabled = model.hidden;
        this.drawable = drawable;
        this.animation = (ShapeKeyframeAnimation)model.shapePath.createAnimation();
        baseLayer.addAnimation((AnimationBase)this.animation);
        ((AnimationBase)this.animation).addUpdateListener((Action)this);
    }
    
    @Override
    public final void run() {
        this.pathValid = false;
        this.drawable.invalidateSelf();
    }
    
    @Override
    public final void applyChanges(final List list, final List list2) {
        for (int i = 0; i < list.size(); ++i) {
            final NamedListener namedListener = (NamedListener)list.get(i);
            if (namedListener instanceof CombinedObserver) {
                final CombinedObserver combinedObserver = (CombinedObserver)namedListener;
                // Only trims in SIMULTANEOUSLY mode are collected and listened to; all others are
                // ignored here.
                if (combinedObserver.handler == TrimMode.SIMULTANEOUSLY) {
                    this.pathOps.contents.add(combinedObserver);
                    combinedObserver.addListener((Action)this);
                }
            }
        }
    }
    
    @Override
    public final Path getPath() {
        if (this.pathValid) {
            return this.path;
        }
        this.path.reset();
        if (this.mergeEnabled) {
            this.pathValid = true;
            return this.path;
        }
        final Path path = (Path)this.animation.getValue();
        // A null animated value returns the reset, empty path and leaves pathValid false, so the
        // next call tries again.
        if (path == null) {
            return this.path;
        }
        this.path.set(path);
        this.path.setFillType(Path.FillType.EVEN_ODD);
        this.pathOps.apply(this.path);
        this.pathValid = true;
        return this.path;
    }
}
