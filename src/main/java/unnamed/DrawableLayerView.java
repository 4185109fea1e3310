/*
 * Contract for a view that holds a replaceable Request2 layer, binds an item with a Matcher2,
 * takes placeholder, foreground and background drawables, and lets layer callbacks be added and
 * removed.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableLayerView extends LifecycleCallbacks2 {

  void setLayer(Request2 drawableLayer);

  Request2 getLayer();

  void bindItem(Object item, Matcher2 index);

  void setPlaceholder(Drawable placeholder);

  void setForeground(Drawable foreground);

  void setBackground(Drawable background);

  void addCallback(LayerCallback layerCallback);

  void removeCallback(LayerCallback layerCallback);
}
