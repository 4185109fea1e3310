/*
 * Abstract item source: a subclass says whether it accepts a SearchRequest and returns a
 * Continuation array for it.
 */
package unnamed;

public abstract class ItemProvider {
    public abstract boolean accepts(SearchRequest searchRequest);

    public abstract Continuation[] getItems(SearchRequest searchRequest);
}
