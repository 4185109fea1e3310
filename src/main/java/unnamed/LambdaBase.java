/*
 * Base for lambdas that run as continuations. It records the arity given at construction and
 * renders itself through LambdaRenderer when it has no completion, deferring to the continuation
 * base otherwise.
 */
package unnamed;

public abstract class LambdaBase extends ContinuationBase implements HasArity {
    private final int arity;

    public LambdaBase(int arity) {
        this(arity, null);
    }

    public LambdaBase(int arity, Continuation2 completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        String renderLambdaToString;
        // A lambda not bound to a completion prints as a lambda; a bound one uses the
        // continuation's own text.
        if (getCompletion() == null) {
            ReflectionSupport.factory.getClass();
            renderLambdaToString = LambdaRenderer.render(this);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(renderLambdaToString, "renderLambdaToString(...)");
        } else {
            renderLambdaToString = super.toString();
        }
        return renderLambdaToString;
    }
}
