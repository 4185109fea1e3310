package unnamed;

// Shape element whose type name is "line"
public final class LineShape extends Shape {
    public ShapeCoordinate start;
    public ShapeCoordinate end;
    /**
     * All four points are public and stay null until assigned.
     */
    public ShapeCoordinate control1;
    public ShapeCoordinate control2;

    @Override
    public final String typeName() {
        return "line";
    }
}
