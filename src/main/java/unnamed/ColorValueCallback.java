package unnamed;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

/**
 * Holds a text layer of the animation at a fixed colour (an ARGB int), whatever the animation's
 * own keyframes say. Kind 1 is the fill colour, 0 the stroke colour.
 */
public final class ColorValueCallback extends LottieValueCallback<Integer> {
    public final int color;
    public final int kind;

    public ColorValueCallback(int color, int kind) {
        this.color = color;
        this.kind = kind;
    }

    @Override
    public Integer getValue(LottieFrameInfo<Integer> frameInfo) {
        return color;
    }
}
