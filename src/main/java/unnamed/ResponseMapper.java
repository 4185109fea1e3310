/*
 * An interface with one method that builds a Matcher2 from a CacheLocation.
 */
package unnamed;

public interface ResponseMapper {

    Matcher2 create(CacheLocation cacheLocation);
}
