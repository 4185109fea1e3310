/*
 * PaintItem subclass carrying a rect field. The Paint and PaintConfig constructor starts it as an
 * empty RectF; the other constructor leaves it null.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.RectF;

public class RectPaintItem extends PaintItem {
    public Object rect;

    public RectPaintItem(final Paint paint, final PaintConfig paintConfig) {
        super(paint, paintConfig);
        this.rect = new RectF();
    }

    public RectPaintItem(final Object object, final Object object2) {
        super(object, object2);
    }
}
