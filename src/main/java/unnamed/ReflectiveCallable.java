/*
 * Describes something callable by positional or named arguments and exposes its parameters, return
 * type, type parameters, visibility and modifier flags.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface ReflectiveCallable extends mx {
    Object call(Object... args);

    Object callBy(Map args);

    List getParameters();

    zx getReturnType();

    List getTypeParameters();

    Ax getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
