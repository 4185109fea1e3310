package unnamed;

import android.graphics.Color;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

/**
 * The "no stroke" choice for a text layer (stroke colour -21): the stroke is drawn transparent.
 */
public final class DefaultColorCallback extends LottieValueCallback<Integer> {
    public final int kind;

    public DefaultColorCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Integer getValue(LottieFrameInfo<Integer> frameInfo) {
        return Color.TRANSPARENT;
    }
}
