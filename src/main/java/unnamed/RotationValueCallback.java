package unnamed;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

/**
 * Holds a layer of the animation at a fixed rotation (degrees), whatever the animation's own
 * keyframes say. Kind 0 is a sticker's parent layer, 1 a text layer.
 */
public final class RotationValueCallback extends LottieValueCallback<Float> {
    public final float rotation;
    public final int kind;

    public RotationValueCallback(float rotation, int kind) {
        this.rotation = rotation;
        this.kind = kind;
    }

    @Override
    public Float getValue(LottieFrameInfo<Float> frameInfo) {
        return rotation;
    }
}
