/*
 * Shape whose type string is "polyline", with its points held in a flat float array.
 */
package unnamed;

public class PolylineShape extends Shape {
    public float[] points;

    @Override
    public String getShapeType() {
        return "polyline";
    }
}
