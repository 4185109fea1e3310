// Stands in for an obfuscated interface of the maker's audio picker library (com.talrono): the
// callback that hears how an FFmpeg run ended, which is not served.
package unnamed;

/**
 * Hears the return code of a finished FFmpeg run (0 success, 255 cancelled).
 */
public interface Dn {
    void f(int resultCode);
}
