/*
 * Contract for values that write their content into a MessageDigest and define equals and
 * hashCode. A UTF-8 charset is shared for encoding.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface DigestUpdater {
    Charset CHARSET_UTF8 = Charset.forName("UTF-8");

    void updateDigest(MessageDigest messageDigest);

    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();
}
