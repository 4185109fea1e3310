/*
 * Three-argument function that wraps a GroupFactory: the untyped invoke passes its first argument
 * to ArgumentChecks.check, then builds a FactoryGroup from the factory and the second argument;
 * the third is unused.
 */
package unnamed;

public final class GroupFactoryFunction extends FunctionImpl implements TriFunction {
    final GroupFactory outer;

    public GroupFactoryFunction(GroupFactory groupFactory) {
        super(3);
        this.outer = groupFactory;
    }

    public final GroupNode invoke(GroupScope scope, Object obj, Object obj2) {
        return new FactoryGroup(this.outer, obj);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        ArgumentChecks.check(obj);
        return invoke(null, obj2, obj3);
    }
}
