/*
 * Holds option values keyed by OptionKey and answers a lookup with the stored value or, if none is
 * stored, the key's default. Equality and hash depend on the map alone. A digest is built by
 * walking the map by index and letting each key's hasher add the key's bytes and its value.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public final class Options implements DigestUpdater
{
    public final ValueMap values = new ValueMap();

    @Override
    public final boolean equals(Object paramObject)
    {
        if (paramObject instanceof Options)
        {
            Options other = (Options) paramObject;
            return values.equals(other.values);
        } else
        {
            return false;
        }
    }

    public final Object getValue(OptionKey paramOptionKey)
    {
        ObjectMap localObjectMap = this.values;
        // Presence is checked first, so an absent key yields defaultValue while a stored key
        // yields what was stored, even when that is null.
        boolean bool = localObjectMap.containsKey(paramOptionKey);
        if (bool)
            return localObjectMap.getOrDefault(paramOptionKey, null);
        else
            return paramOptionKey.defaultValue;
    }

    @Override
    public final int hashCode()
    {
        return this.values.hashCode();
    }

    @Override
    public final void updateDigest(MessageDigest paramMessageDigest)
    {
        int i = 0;
        while (true)
        {
            ObjectMap localObjectMap = this.values;
            int j = localObjectMap.size;
            if (i >= j)
            {
                return;
            }
            OptionKey optionKey = (OptionKey) localObjectMap.keyAt(i);
            Object localObject = this.values.valueAt(i);
            KeyHasher keyHasher = optionKey.hasher;
            // The bytes are cached on the OptionKey itself at its first digest, so later digests
            // by any Options instance reuse them without encoding again.
            if (optionKey.keyBytes == null)
            {
                String s = optionKey.keyString;
                Charset charset = DigestUpdater.CHARSET_UTF8;
                optionKey.keyBytes = s.getBytes(charset);
            }
            byte[] arrayOfByte = optionKey.keyBytes;
            // Entries enter the digest in map index order, each through its own key's hasher.
            keyHasher.hash(arrayOfByte, localObject, paramMessageDigest);
            i++;
        }
    }

    @Override
    public final String toString()
    {
        ObjectMap localObjectMap = this.values;
        return "Options{values=" + localObjectMap + '}';
    }
}
