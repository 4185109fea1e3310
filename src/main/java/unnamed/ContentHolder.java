/*
 * Declares no members of its own and only extends BaseContent.
 */
package unnamed;

public interface ContentHolder extends BaseContent {
}
