/*
 * Animator type evaluator that blends two packed ARGB ints by moving the color channels into
 * linear space with a 2.2 power, interpolating there, and raising the result to 1/2.2 again, while
 * alpha is interpolated directly.
 */
package unnamed;

import android.animation.TypeEvaluator;

public final class GammaColorEvaluator implements TypeEvaluator {
	public static final GammaColorEvaluator INSTANCE = new GammaColorEvaluator();

	@Override
	public final Object evaluate(float fraction, Object startValue, Object endValue) {
		int startColor = (Integer) startValue;
		// Each channel is unpacked from bits 16, 8 or 0 and scaled to 0..1 before the power is
		// applied.
		float startRed = (float) Math.pow((startColor >> 16 & 0xff) / 255.0f, 2.2d);
		float startGreen = (float) Math.pow((startColor >> 8 & 0xff) / 255.0f, 2.2d);
		float startBlue = (float) Math.pow((startColor & 255) / 255.0f, 2.2d);
		float startAlpha = (startColor >> 24 & 0xff) / 255.0f;
		int endColor = (Integer) endValue;
		float endRed = (float) Math.pow((endColor >> 16 & 0xff) / 255.0f, 2.2d);
		float endGreen = (float) Math.pow((endColor >> 8 & 0xff) / 255.0f, 2.2d);
		float endBlue = (float) Math.pow((endColor & 255) / 255.0f, 2.2d);
		float alpha = StringUtils.interpolate((endColor >> 24 & 0xff) / 255.0f, startAlpha, fraction, startAlpha);
		// Channels are repacked at bits 24, 16, 8 and 0; for example a linear value of 0.5 becomes
		// 0.5^(1/2.2) ≈ 0.73, or 186 out of 255.
		return Integer.valueOf(
				Math.round(alpha * 255.0f) << 24 |
				Math.round(((float) Math.pow(StringUtils.interpolate(endRed, startRed, fraction, startRed), 0.45454545454545453d)) * 255.0f) << 16 |
				Math.round(((float) Math.pow(StringUtils.interpolate(endGreen, startGreen, fraction, startGreen), 0.45454545454545453d)) * 255.0f) << 8 |
				Math.round(((float) Math.pow(StringUtils.interpolate(endBlue, startBlue, fraction, startBlue), 0.45454545454545453d)) * 255.0f));
	}
}
