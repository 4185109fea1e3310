/*
 * Mutable record of layout bookkeeping tied to one owner Af, one axis and a reversed flag. Only
 * those three are fixed at construction; the Af references, counts, weight flags and totalWeight
 * are public and set by callers.
 */
package unnamed;

import java.util.ArrayList;

public final class LayoutItem {

    public Af first;
    public Af firstVisible;
    public Af last;
    public Af lastVisible;
    public Af head;
    public Af firstMatched;
    public ArrayList matchedWidgets;
    public int widgetCount;
    public int matchedCount;
    public boolean undefinedWeights;
    public boolean definedWeights;
    public boolean complexWeights;
    public boolean optimizable;

    public float totalWeight = 0.0f;
    public final Af owner;
    public final int axis;
    public final boolean reversed;

    public LayoutItem(Af owner, int axis, boolean reversed) {
        this.owner = owner;
        this.axis = axis;
        this.reversed = reversed;
    }
}
