/*
 * Builds a Typeface from a single font family by calling Typeface's non-public
 * createFromFamiliesWithDefault through reflection. findCreateMethod resolves that method for the
 * family class, and createTypeface invokes it with the family wrapped in a one-element array.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectTypefaceFactory extends TypefaceFactoryBase {
    @Override
    public final Typeface createTypeface(Object family) {
        try {
            // The reflected method takes an array of the family class, so a typed array is needed;
            // a plain Object[] would not match its parameter type.
            Object object = Array.newInstance(this.fontFamilyClass, 1);
            Array.set(object, 0, family);
            // The method is static, so the receiver is null. "sans-serif" is the fallback family,
            // and -1 is passed for both int arguments. Reflection errors are rethrown unchecked.
            return (Typeface)this.createFromFamiliesMethod.invoke(null, new Object[]{object, "sans-serif", -1, -1});
        }
        catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Method findCreateMethod(Class familyClass) throws NoSuchMethodException {
        Class arrayClass = Array.newInstance(familyClass, 1).getClass();
        Method method = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", new Class[]{arrayClass, String.class, Integer.TYPE, Integer.TYPE});
        // Needed because the method is not public.
        method.setAccessible(true);
        return method;
    }
}
