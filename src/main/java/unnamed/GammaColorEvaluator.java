package unnamed;

import android.animation.TypeEvaluator;

public final class GammaColorEvaluator implements TypeEvaluator {
	public static final GammaColorEvaluator INSTANCE = new GammaColorEvaluator();

	/**
	 * Interpolates ARGB in linear light. RGB is decoded with gamma 2.2, interpolated, and
	 * re-encoded with 1/2.2. Alpha is interpolated directly. For example, a linear 0.5 re-encodes
	 * to round(0.5^(1/2.2) * 255) = 186.
	 */
	@Override
	public final Object evaluate(float f, Object obj, Object obj2) {
		int intValue = (Integer) obj;
		float iPow = (float) Math.pow((intValue >> 16 & 0xff) / 255.0f, 2.2d);
		float iPow2 = (float) Math.pow((intValue >> 8 & 0xff) / 255.0f, 2.2d);
		float iPow3 = (float) Math.pow((intValue & 255) / 255.0f, 2.2d);
		float f2 = (intValue >> 24 & 0xff) / 255.0f;
		int intValue2 = (Integer) obj2;
		float iPow4 = (float) Math.pow((intValue2 >> 16 & 0xff) / 255.0f, 2.2d);
		float iPow5 = (float) Math.pow((intValue2 >> 8 & 0xff) / 255.0f, 2.2d);
		float iPow6 = (float) Math.pow((intValue2 & 255) / 255.0f, 2.2d);
		float fB = StringUtils.interpolate((intValue2 >> 24 & 0xff) / 255.0f, f2, f, f2);
		return Integer.valueOf(
				Math.round(fB * 255.0f) << 24 |
				Math.round(((float) Math.pow(StringUtils.interpolate(iPow4, iPow, f, iPow), 0.45454545454545453d)) * 255.0f) << 16 |
				Math.round(((float) Math.pow(StringUtils.interpolate(iPow5, iPow2, f, iPow2), 0.45454545454545453d)) * 255.0f) << 8 |
				Math.round(((float) Math.pow(StringUtils.interpolate(iPow6, iPow3, f, iPow3), 0.45454545454545453d)) * 255.0f));
	}
}
