/*
 * Turns a configured emitter position into concrete coordinates and randomizes configured values.
 * Both operations draw from the one Random owned by each instance.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Random;

public final class EmitterPositionCalculator {
    public final Random random;
    public final EmitterSettings emitterConfig;
    public float lastX;
    public float lastY;
    public final float scale;

    /**
     * A null emitterConfig is rejected with an exception by checkNotNull before any field is set.
     */
    public EmitterPositionCalculator(EmitterSettings emitterConfig, float scale) {
        super();
        Random random = new Random();
        kotlin.jvm.internal.Intrinsics.checkNotNull((Object) emitterConfig, "emitterConfig");

        this.emitterConfig = emitterConfig;
        this.scale = scale;


        this.random = random;
    }

    /**
     * An absolute position is copied unchanged. A relative position always resolves to the centre
     * of rect, so a 200 by 100 rect gives (100, 50) whatever the relative values are. A between
     * position resolves both ends recursively, then passes fresh random fractions in [0, 1), drawn
     * separately for x and y, to StringUtils.interpolate. A null or any other position type throws
     * UnmatchedBranchException.
     */
    public final AbsolutePosition resolvePosition(FileUtils3 configPosition, Rect rect) {

        AbsolutePosition pos;
        float x;
        if (configPosition instanceof AbsolutePosition) {

            AbsolutePosition absolute = (AbsolutePosition) configPosition;
            x = absolute.positionX;


            pos = new AbsolutePosition(x, absolute.positionY);
        } else if (configPosition instanceof RelativePosition) {

            x = (float) rect.width() * 0.5F;

            pos = new AbsolutePosition(x, (float) rect.height() * 0.5F);
        } else {
            if (!(configPosition instanceof BetweenPosition)) {
                throw new UnmatchedBranchException();
            }

            BetweenPosition between = (BetweenPosition) configPosition;
            AbsolutePosition pos1 = this.resolvePosition(between.start, rect);
            AbsolutePosition pos2 = this.resolvePosition(between.end, rect);
            Random generator = this.random;

            x = StringUtils.interpolate((float) pos2.positionX, (float) pos1.positionX, generator.nextFloat(), (float) pos1.positionX);
            float y = StringUtils.interpolate((float) pos2.positionY, (float) pos1.positionY, this.random.nextFloat(), (float) pos1.positionY);


            pos = new AbsolutePosition(x, y);
        }

        return pos;
    }

    /**
     * Returns 0 when the range is disabled, otherwise value times a factor in [1 - variance, 1 +
     * variance). For example, value 10 with variance 0.2 lands in [8, 12).
     */
    public final float randomizeValue(RandomRange range) {

        return !range.enabled ? 0.0F : range.value + range.variance * range.value * (this.random.nextFloat() * 2.0F - 1.0F);
    }


}
