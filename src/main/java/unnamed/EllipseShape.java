/*
 * Ellipse shape data with radius, center and rotation lengths, all null until assigned; it reports
 * the type "ellipse".
 */
package unnamed;

public final class EllipseShape extends Shape
{
	public SvgLength radiusX = null;

	public SvgLength radiusY = null;

	public SvgLength center = null;

	public SvgLength rotation = null;

	@Override
	public final String getShapeType()
	{
		return "ellipse";
	}
}
