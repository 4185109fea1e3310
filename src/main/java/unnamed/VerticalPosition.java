/*
 * Three vertical placement choices: top, bottom or both.
 */
package unnamed;

public enum VerticalPosition {
    TOP,
    BOTTOM,
    BOTH;

    VerticalPosition() {
    }
}
