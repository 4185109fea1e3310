/*
 * Obtains the shared sun.misc.Unsafe instance by scanning Unsafe's declared fields and returning
 * the first one that holds an Unsafe. It returns null when no field does. Implementing run lets
 * the lookup go through AccessController.doPrivileged.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccessAction implements PrivilegedExceptionAction {
   public static Unsafe getUnsafe() throws IllegalAccessException {
      Field[] fields = Unsafe.class.getDeclaredFields();
      int count = fields.length;

      for(int index = 0; index < count; ++index) {
         Field field = fields[index];
         field.setAccessible(true);
         // get(null) reads a static field; on an instance field it would throw instead of
         // returning a value.
         Object value = field.get(null);
         if (Unsafe.class.isInstance(value)) {
            return (Unsafe)Unsafe.class.cast(value);
         }
      }

      return null;
   }

   @Override
   public final Object run() throws IllegalAccessException {
      return getUnsafe();
   }
}
