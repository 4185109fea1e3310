/*
 * Wraps one object as a key: equality and hash come from that object, and its digest input is the
 * UTF-8 bytes of the object's toString.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public final class ObjectKey implements DigestUpdater
{
    public final Object object;

    public ObjectKey(Object paramObject)
    {
        // The methods below use object with no null check of their own.
        ActivityValidator.checkNotNull(paramObject, "Argument must not be null");
        this.object = paramObject;
    }

    @Override
    public final boolean equals(Object paramObject)
    {
        if (paramObject instanceof ObjectKey)
        {
            ObjectKey other = (ObjectKey) paramObject;
            return this.object.equals(other.object);
        } else
        {
            return false;
        }
    }

    @Override
    public final int hashCode()
    {
        return this.object.hashCode();
    }

    @Override
    public final void updateDigest(MessageDigest paramMessageDigest)
    {
        // The digest follows text, not equality: Integer 1 and String "1" are unequal keys, yet
        // they add the same bytes.
        String str = this.object.toString();
        Charset charset = CHARSET_UTF8;
        byte[] bArr = str.getBytes(charset);
        paramMessageDigest.update(bArr);
    }

    @Override
    public final String toString()
    {
        Object object = this.object;
        return "ObjectKey{object=" + object + '}';
    }
}
