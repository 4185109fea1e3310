/*
 * Abstract base that declares no members, so each subclass must implement MediaDecoder's methods
 * itself.
 */
package unnamed;

public abstract class AbstractDecoder implements MediaDecoder
{
}
