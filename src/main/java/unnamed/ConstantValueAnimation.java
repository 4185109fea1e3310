/*
 * Animation that always yields one fixed value and is built with no keyframes. Reads ignore the
 * frame and the progress, and each read passes the value through the value callback set in the
 * constructor.
 */
package unnamed;

import java.util.Collections;

public final class ConstantValueAnimation
extends AnimationBase {
    public final Object value;

    public ConstantValueAnimation(ValueCallback valueCallback, Object object) {
        super(Collections.emptyList());
        this.setValueCallback(valueCallback);
        this.value = object;
    }

    @Override
    public final float getScale() {
        return 1.0f;
    }

    @Override
    public final Object getValue() {
        // The stored value goes in as both arguments, so the callback sees no change between start
        // and end.
        return this.valueCallback.setAndGet(this.value, this.value);
    }

    @Override
    public final Object getValueAt(AnimationFrame animationFrame, float progress) {
        return this.getValue();
    }

    @Override
    public final void reset() {
        if (this.valueCallback != null) {
            super.reset();
            return;
        }
    }

    @Override
    public final void setProgress(float progress) {
        this.progress = progress;
    }
}
