/*
 * Wraps a Java Class so it can serve as a key. Two keys are equal exactly when they hold equal
 * classes, the hash is the class's hash, and the text form notes that Kotlin reflection is not
 * available.
 */
package unnamed;

public final class ClassKey implements ClassContainer {
    public final Class jClass;

    public ClassKey(Class jClass) {
        // A null class throws here, so hashCode and toString never see null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jClass, "jClass");
        this.jClass = jClass;
    }

    @Override
    public final Class getJavaClass() {
        return this.jClass;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ClassKey) || !java.util.Objects.equals(this.jClass, ((ClassKey) obj).jClass)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
