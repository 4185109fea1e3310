package unnamed;

/**
 * Span set over one matched range of a text; it keeps the match it marks.
 */
public class SpanMatch {
    public final MatchInfo matchInfo;

    public SpanMatch(MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
    }
}
