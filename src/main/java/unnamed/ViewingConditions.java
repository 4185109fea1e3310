/*
 * Holds precomputed color-appearance constants; only DEFAULT is built here. The static block
 * derives every value from XN.c (a three-element array W), XN.a (a 3×3 matrix M) and XN.X(), then
 * passes them to the constructor. The constructor stores its ten arguments and keeps the
 * rgbAFactors array reference.
 */
package unnamed;

public final class ViewingConditions {
    public static final ViewingConditions DEFAULT;
    public final float adaptingLuminance;
    public final float achromaticResponse;
    public final float brightnessFactor;
    public final float chromaticInduction;
    public final float impact;
    public final float discountFactor;
    public final float[] rgbFactors;
    public final float flFactor;
    public final float flRoot;
    public final float zeroPointBrightness;

    static {
        float[] W = XN.c;
        float la = (float) (XN.X() * 63.66197723675813D / 100.0D);
        float[][] M = XN.a;
        // rW, gW and bW are W multiplied by the rows of M.
        float rW = W[0] * M[0][0] + W[1] * M[0][1] + W[2] * M[0][2];
        float gW = W[0] * M[1][0] + W[1] * M[1][1] + W[2] * M[1][2];
        float bW = W[0] * M[2][0] + W[1] * M[2][1] + W[2] * M[2][2];
        // The condition compares two constants, so c is 0.69.
        float c = (double) 1.0F >= 0.9D ? 0.69F : 0.655F;
        float d1 = (1.0F - (float) Math.exp((-la - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
        // d is clamped to [0, 1]. With d = 1 each factor below is 100 divided by its channel (rW =
        // 50 gives 2); with d = 0 it is 1.
        float d = (double) d1 > (double) 1.0F ? 1.0F : ((double) d1 < (double) 0.0F ? 0.0F : d1);
        float nc = 1.0F;
        float rgbAFactor = (100.0F / rW * d + 1.0F - d) * nc;
        float gbAFactor = (100.0F / gW * d + 1.0F - d) * nc;
        float bbAFactor = (100.0F / bW * d + 1.0F - d) * nc;
        float[] rgbAFactors = new float[]{rgbAFactor, gbAFactor, bbAFactor};
        float k = 1.0F / (5.0F * la + 1.0F);
        float k4 = k * k * k * k;
        float k4F = 1.0F - k4;
        // fl weights la by k4 and 0.1·cbrt(5·la) by (1 − k4)². At la = 0, k is 1 and fl is 0.
        float fl = k4 * la + 0.1F * k4F * k4F * (float) Math.cbrt(la * 5.0D);
        float n = XN.X() / W[1];
        float z = (float) Math.sqrt(n) + 1.48F;
        // nbb is passed twice, so brightnessFactor and chromaticInduction hold the same value.
        float nbb = 0.725F / (float) Math.pow(n, 0.2D);
        double[] rgbA = new double[]{rgbAFactor * fl * rW / 100.0D, gbAFactor * fl * gW / 100.0D, bbAFactor * fl * bW / 100.0D};
        float[] rgbAPrime = new float[]{(float) Math.pow(rgbA[0], 0.42D), (float) Math.pow(rgbA[1], 0.42D), (float) Math.pow(rgbA[2], 0.42D)};
        // Each adapted channel is raised to 0.42 and mapped by 400x/(x + 27.13), which stays
        // between 0 and 400 for non-negative x.
        float[] rgbADPrime = new float[]{400.0F * rgbAPrime[0] / (rgbAPrime[0] + 27.13F), 400.0F * rgbAPrime[1] / (rgbAPrime[1] + 27.13F), 400.0F * rgbAPrime[2] / (rgbAPrime[2] + 27.13F)};
        float aw = nbb * (2.0F * rgbADPrime[0] + rgbADPrime[1] + 0.05F * rgbADPrime[2]);
        // flRoot is fl raised to the power 0.25.
        DEFAULT = new ViewingConditions(n, aw, nbb, nbb, c, nc, rgbAFactors, fl, (float) Math.pow((double) fl, 0.25D), z);
    }

    public ViewingConditions(float n, float aw, float nbb, float ncb, float c, float nc, float[] rgbAFactors, float fl, float fLRoot, float z) {
        this.adaptingLuminance = n;
        this.achromaticResponse = aw;
        this.brightnessFactor = nbb;
        this.chromaticInduction = ncb;
        this.impact = c;
        this.discountFactor = nc;
        this.rgbFactors = rgbAFactors;
        this.flFactor = fl;
        this.flRoot = fLRoot;
        this.zeroPointBrightness = z;
    }
}
