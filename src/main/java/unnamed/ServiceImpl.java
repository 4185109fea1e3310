package unnamed;

/**
 * The one service provider that CommonUtils.createServiceIterator lists.
 */
public final class ServiceImpl {

    public ServiceImpl() {
    }
}
