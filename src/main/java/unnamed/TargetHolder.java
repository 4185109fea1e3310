/*
 * SourceBase subclass that holds one DataSource, fixed at construction, in a public field.
 */
package unnamed;

public final class TargetHolder extends SourceBase {

    public final DataSource target;

    public TargetHolder(final DataSource target) {
        this.target = target;
    }
}
