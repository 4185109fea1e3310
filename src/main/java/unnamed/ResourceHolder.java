/*
 * Wraps one payload as a Glide Resource, with type choosing how it is read: 0 is an
 * AnimatedImageDrawable, 1 a byte array, 2 any object, and any other value a Bitmap. get,
 * getResourceClass and getSize all switch on the same type, and only type 0 does any work in
 * recycle. The single-argument constructors check for null and fix the type, while the
 * two-argument one takes the caller's type with no check.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;

/**
 * Holds an animated drawable, a byte array, any object or a bitmap; {@code type} tells which.
 */
public class ResourceHolder implements Resource {
  public final Object data;
    public final int type;

    public ResourceHolder(byte[] data2) {
        type = 1;
       ActivityValidator.checkNotNull(data2, "Argument must not be null");
        data = data2;
    }

    /**
     * A payload that does not fit its type makes get or getSize throw ClassCastException.
     */
    public ResourceHolder(Object object, int i) {
        this.type = i;
        this.data = object;
    }

    public ResourceHolder(Object task) {
        type = 2;
       ActivityValidator.checkNotNull(task, "Argument must not be null");
        data = task;
}

  @Override
  public Class getResourceClass() {
      switch (type) {
          case 0:
              return Drawable.class;
          case 1:
              return byte[].class;
          case 2:
              // Reports the runtime class of the payload.
              return data.getClass();
          default:
              return Bitmap.class;
      }
  }

  @Override
  public Object get() {
      switch (type) {
          case 0:
              return (AnimatedImageDrawable) data;
          case 1:
              return (byte[]) data;
          case 2:
              return (Object) data;
          default:
              return (Bitmap) data;
      }
  }

  @Override
  public int getSize() {
      switch (type) {
          case 0:
              int intrinsicWidth = ((AnimatedImageDrawable) data).getIntrinsicWidth();
              int intrinsicHeight = ((AnimatedImageDrawable) data).getIntrinsicHeight();

              // Estimated as width × height × 4 bytes (ARGB_8888) × 2; for example, 100×50 gives
              // 40,000.
              int size = intrinsicHeight * intrinsicWidth;
              return Util.getBytesPerPixel(Bitmap.Config.ARGB_8888) * size * 2;
          case 1:
              return ((byte[]) data).length;
          case 2:
              // Counts as one byte.
              return 1;
          default:
              return Util.getBitmapByteSize((Bitmap) data);
      }
  }

  @Override
  public void recycle() {
      switch (type) {
          // Stops the animation and removes its callbacks.
          case 0:
              ((AnimatedImageDrawable) data).stop();

              ((AnimatedImageDrawable) data).clearAnimationCallbacks();
              return;

          default:
              return;
      }
  }

  private void reset() {
  }

  private void dispose() {

  }

  private void release() {

  }
}
