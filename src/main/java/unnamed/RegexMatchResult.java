/*
 * Holds a Matcher sitting on a match together with the input it searched, and steps to the next
 * match by starting a fresh matcher on the same pattern at the old match's end.
 */
package unnamed;

import java.util.regex.Matcher;

public final class RegexMatchResult implements MatchResult
{
    public final Matcher matcher;
    public final CharSequence input;
    
    public RegexMatchResult(final Matcher matcher, final CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }
    
    public final RegexMatchResult findNext() {
        final Matcher matcher = this.matcher;
        int n = matcher.end();
        // Advance past an empty match to avoid matching the same position again
        if (matcher.end() == matcher.start()) {
            // For example, the pattern a* on "b" matches the empty string at 0, so the search
            // resumes at 1 and does not find that same empty match again.
            ++n;
        }
        final CharSequence input = this.input;
        final int n2 = input.length();
        // A start beyond the input length leaves nothing to search, so null ends the sequence; a
        // start equal to the length still allows one final empty match.
        if (n > n2) {
            return null;
        }
        final Matcher matcher2 = matcher.pattern().matcher(input);
        if (matcher2.find(n)) {
            return new RegexMatchResult(matcher2, input);
        }
        return null;
    }
}
