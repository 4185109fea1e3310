/*
 * Vector element whose type name is always "clipPath", with a boxed clipEnabled flag that can be
 * null as well as true or false.
 */
package unnamed;

public final class ClipPathElement extends MatrixGroup implements VectorElement
{
    public Boolean clipEnabled;

    @Override
    public final String getElementType()
    {
        return "clipPath";
    }
}
