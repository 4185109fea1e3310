package unnamed;

import java.security.MessageDigest;

/**
 * A pooled message digest used to build cache keys; it is borrowed, fed, read and handed back.
 */
public final class DigestEntry {
    public final MessageDigest messageDigest;

    public DigestEntry(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }
}
