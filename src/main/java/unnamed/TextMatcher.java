/*
 * Contract that tests a span of text from start to limit and exposes a result.
 */
package unnamed;

public interface TextMatcher {
    public boolean matches(CharSequence text, int start, int limit, MatchInfo servicesLocator);

    public Object getResult();
}
