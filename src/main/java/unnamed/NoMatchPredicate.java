/*
 * Shared matcher that rejects every input, along with a shared listener instance built with
 * argument 3.
 */
package unnamed;

public final class NoMatchPredicate implements Matcher2 {
    public static final NoMatchPredicate INSTANCE = new NoMatchPredicate();
    public static final PermissionErrorListener DEFAULT_DECODER = new PermissionErrorListener(3);

    @Override
    public final boolean matches(Object object, com.bumptech.glide.request.transition.Transition.ViewAdapter matchContext) {
        return false;
    }
}
