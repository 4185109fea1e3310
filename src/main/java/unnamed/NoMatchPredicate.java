package unnamed;

public final class NoMatchPredicate implements Matcher2 {
    public static final NoMatchPredicate INSTANCE = new NoMatchPredicate();
    public static final BaseDecoder DEFAULT_DECODER = new BaseDecoder(3);

    /**
     * Always rejects, whatever the input or context.
     */
    @Override
    public final boolean matches(Object object, MatchContext matchContext) {
        return false;
    }
}
