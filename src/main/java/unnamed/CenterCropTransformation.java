/*
 * Scales a bitmap to fill outWidth×outHeight and crops the overflow equally from both sides; a
 * bitmap that already has those dimensions is returned as is. All instances are interchangeable:
 * equals accepts any instance, the hash is a fixed constant, and the digest key is only ID_BYTES.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.security.MessageDigest;

public final class CenterCropTransformation extends BitmapTransformation {

    public static final byte[] ID_BYTES = "Ub".getBytes(DigestUpdater.CHARSET_UTF8);

    @Override
    public Bitmap c(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Paint paint = BitmapDrawer.DEFAULT_PAINT;
        Bitmap bitmap = toTransform;
        if (toTransform.getWidth() != outWidth || toTransform.getHeight() != outHeight) {
            Matrix m = new Matrix();
            float dx = 0.0F;
            float dy = 0.0F;
            float scale;
            // Compares aspect ratios by cross-multiplying integers. A 200×100 source into 100×100
            // gives 20000 > 10000, so scale = 100/100 = 1 and dx = (100 − 200)·0.5 = −50, which
            // shifts the wider image left to centre it.
            if (toTransform.getWidth() * outHeight > outWidth * toTransform.getHeight()) {
                scale = (float) outHeight / (float) toTransform.getHeight();
                dx = ((float) outWidth - (float) toTransform.getWidth() * scale) * 0.5F;
            } else {
                scale = (float) outWidth / (float) toTransform.getWidth();
                dy = ((float) outHeight - (float) toTransform.getHeight() * scale) * 0.5F;
            }

            m.setScale(scale, scale);
            // Adding 0.5 and truncating rounds the offsets to whole pixels.
            m.postTranslate((float) ((int) (dx + 0.5F)), (float) ((int) (dy + 0.5F)));
            // A source with a null config falls back to ARGB_8888, and the alpha flag is copied
            // from the source.
            Bitmap result = pool.i(outWidth, outHeight, toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
            result.setHasAlpha(toTransform.hasAlpha());
            BitmapDrawer.applyMatrix(toTransform, result, m);
            bitmap = result;
        }
        return bitmap;

    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterCropTransformation;
    }

    @Override
    public int hashCode() {
        return -599754482;
    }

    @Override
    public void a(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
