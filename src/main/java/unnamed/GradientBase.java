/*
 * Holds the state shared by SVG gradient elements: the units flag, the transform, a referenced
 * gradient and its id, and the list of child elements.
 */
package unnamed;

import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

public abstract class GradientBase extends SvgElementBase implements SvgContainer {
    public Boolean gradientUnitsAreUserSpace;
    public Matrix gradientTransform;
    public GradientReference hrefGradient;
    public String hrefId;
    public List items;

    public GradientBase() {
        this.items = new ArrayList<SvgObject>();
    }

    @Override
    public final List getChildren() {
        return this.items;
    }

    @Override
    public final void addChild(final SvgObject child) throws SvgParseException {
        // Only stop elements may be children. Anything else raises SvgParseException and leaves
        // the list unchanged.
        if (child instanceof SvgStop) {
            this.items.add(child);
            return;
        }
        throw new SvgParseException("Gradient elements cannot contain " + child + " elements.");
    }
}
