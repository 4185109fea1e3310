/*
 * Contract for pooling bitmaps: two lookups by width, height and config, plus put, clear and trim
 * operations.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapPool {
	Bitmap b(int width, int height, Bitmap.Config config);

	Bitmap i(int width, int height, Bitmap.Config config);

	void put(Bitmap bitmap);

	void clearMemory();

	void trimMemory(int level);
}
