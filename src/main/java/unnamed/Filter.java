/*
 * Predicate over Candidate values: accept tells whether an item passes.
 */
package unnamed;

public interface Filter {

	boolean accept(Candidate item);
}
