/*
 * Declares modifier flags a callable function reports: external, infix, inline, operator and
 * suspend.
 */
package unnamed;

public interface FunctionModifiers extends ReflectiveCallable, BaseFunction {
   boolean isExternal();

   boolean isInfix();

   boolean isInline();

   boolean isOperator();

   @Override
   boolean isSuspend();
}
