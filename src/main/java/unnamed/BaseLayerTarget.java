/*
 * setLayer stores the Request2 and getLayer returns that same object. Subclasses may override the
 * drawable and start or stop hooks, but onDestroy is final, so its empty body stays in every
 * subclass.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Keeps the current request and leaves the load and lifecycle callbacks empty.
 */
public abstract class BaseLayerTarget implements DrawableLayerView {
  public Request2 target;

  @Override
  public void setLayer(Request2 request) {
    target = request;
  }

  @Override
  public void setBackground(Drawable drawable) {
  }

  @Override
  public void setForeground(Drawable drawable) {
  }

  @Override
  public Request2 getLayer() {
    return target;
  }

  @Override
  public void setPlaceholder(Drawable arg0) {
  }

  @Override
  public final void onDestroy() {
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onStop() {
  }
}
