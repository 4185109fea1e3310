/*
 * An SVG container element of type "group" that carries a transform matrix, which stays null until
 * setMatrix is called.
 */
package unnamed;

import android.graphics.Matrix;

public class MatrixGroup extends SvgContainer implements Transformable {

    public Matrix matrix;

    public MatrixGroup() {
        super();
    }

    @Override
    public String getElementType() {
        return "group";
    }

    @Override
    public final void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }
}
