/*
 * Mutable layout fields with a toString that prints available space, position, directions and the
 * start and end lines; preLayout, recycle and stopped are left out of that text.
 */
package unnamed;

public final class LayoutState
{
    public boolean preLayout;

    public int available;

    public int currentPosition;

    public int itemDirection;

    public int layoutDirection;

    public int startLine;

    public int endLine;

    public boolean recycle;

    public boolean stopped;

    /**
     * The labels carry an m prefix that the field names lack, so the logged names differ from the
     * fields.
     */
    public final String toString()
    {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("LayoutState{mAvailable=");
        stringBuilder.append(available);
        stringBuilder.append(", mCurrentPosition=");
        stringBuilder.append(currentPosition);
        stringBuilder.append(", mItemDirection=");
        stringBuilder.append(itemDirection);
        stringBuilder.append(", mLayoutDirection=");
        stringBuilder.append(layoutDirection);
        stringBuilder.append(", mStartLine=");
        stringBuilder.append(startLine);
        stringBuilder.append(", mEndLine=");
        stringBuilder.append(endLine);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }

}
