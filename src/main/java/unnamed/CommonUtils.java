/*
 * Static helpers with no shared state: logging, hash and encoded-size arithmetic, string building,
 * checks that throw ClassCastException, and reflective access to members a library does not make
 * public. The reflective entry points start at an object's runtime class and climb through its
 * superclasses. The field readers and the setter use findField for that climb, while callLibrary
 * scans declared methods itself and matches only by name and argument count. Checked reflection
 * failures come back wrapped in RuntimeException, so callers need no throws clause.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.util.Log;
import androidx.datastore.preferences.protobuf.CodedOutputStream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import org.xml.sax.Attributes;

public abstract class CommonUtils {
   /**
    * Logs prefix followed by message under tag, so ("count=", "3", t) logs "count=3".
    */
   public static void logWarning(String prefix, String message, String tag) {
      Log.w(tag, (new StringBuilder(prefix)).append(message).toString());
   }

   /**
    * The first term is the protobuf varint length of value as an unsigned 32-bit number: 300 takes
    * 2 bytes and any negative value takes 5, so (300, 1, 2, 3) gives 8.
    */
   public static int sumTagSizes(int value, int size1, int size2, int size3) {
      return CodedOutputStream.computeUInt32SizeNoTag(value) + size1 + size2 + size3;
   }

   /**
    * Returns normally only for null; any non-null argument throws ClassCastException.
    */
   public static void assertNull(Object value) {
      if (value != null) {
         throw new ClassCastException();
      }
   }

   /**
    * Multiplies before the truncating integer division, so (7, 3, 2, 1) gives 21 / 2 + 1 = 11; the
    * product can wrap past int range, and a divisor of 0 throws ArithmeticException.
    */
   public static int scaleAndOffset(int value, int multiplier, int divisor, int offset) {
      return value * multiplier / divisor + offset;
   }

   /**
    * Works on the raw float bit pattern, so 0.0F and -0.0F hash differently; the sum and the
    * product wrap on overflow.
    */
   public static int hashFloat(float value, int seed, int multiplier) {
      return (Float.floatToIntBits(value) + seed) * multiplier;
   }

   /**
    * Same sum as sumTagSizes, but the first term comes from ProtoUtil.computeTagSize.
    */
   public static int sumSizesWithTag(int value, int size1, int size2, int size3) {
      return ProtoUtil.computeTagSize(value) + size1 + size2 + size3;
   }

   /**
    * A null value throws NullPointerException; hashString(0, 31, "a") gives 97 * 31 = 3007, and
    * overflow wraps.
    */
   public static int hashString(int seed, int multiplier, String value) {
      return (value.hashCode() + seed) * multiplier;
   }

   public static int codeOf(ApiError error) {
      error.getCode();
      return error.getCode();
   }

   /**
    * Follows the response to its data and then to the font family list with no null checks, so a
    * missing data object throws NullPointerException.
    */
   public static int fontFamilyCount(FontResponse response) {
      return response.getData().getFontFamily().size();
   }

   /**
    * Looks up the attribute's local name at index through AttributeName.fromString and returns the
    * ordinal of the value it yields.
    */
   public static int localNameOrdinal(Attributes attributes, int index) {
      return AttributeName.fromString(attributes.getLocalName(index)).ordinal();
   }

   public static Object fontFamilyAt(FontResponse response, int index) {
      return response.getData().getFontFamily().get(index);
   }

   /**
    * The argument order differs from the output order: (5, "n=") gives "n=5". A null prefix makes
    * the StringBuilder constructor throw NullPointerException.
    */
   public static String concatIntString(int value, String prefix) {
      return (new StringBuilder(prefix)).append(value).toString();
   }

   /**
    * The int goes between the two strings: (5, "[", "]") gives "[5]".
    */
   public static String concatIntStrings(int value, String prefix, String suffix) {
      return (new StringBuilder(prefix)).append(value).append(suffix).toString();
   }

   public static String concatMixed(String first, int second, String third, int fourth, String fifth) {
      return (new StringBuilder(first)).append(second).append(third).append(fourth).append(fifth).toString();
   }

   public static String concatLong(String prefix, long value) {
      return (new StringBuilder(prefix)).append(value).toString();
   }

   /**
    * The fragment is added through its toString(), and a null fragment appears as "null".
    */
   public static String concatFragment(String prefix, Fragment fragment, String suffix) {
      return (new StringBuilder(prefix)).append(fragment).append(suffix).toString();
   }

   public static String concatThreeStrings(String first, String second, String third) {
      return (new StringBuilder(first)).append(second).append(third).toString();
   }

   public static String concatFourStrings(String first, String second, String third, String fourth) {
      return (new StringBuilder(first)).append(second).append(third).append(fourth).toString();
   }

   /**
    * These append helpers change the caller's builder and return its whole content, not just the
    * part they added.
    */
   public static String appendIntString(StringBuilder builder, int value, String suffix) {
      builder.append(value);
      builder.append(suffix);
      return builder.toString();
   }

   public static String appendLongString(StringBuilder builder, long value, String suffix) {
      builder.append(value);
      builder.append(suffix);
      return builder.toString();
   }

   public static String appendTwoStrings(StringBuilder builder, String first, String second) {
      builder.append(first);
      builder.append(second);
      return builder.toString();
   }

   /**
    * Returns the builder itself, so the caller can keep appending.
    */
   public static StringBuilder newBuilderIntString(int value, String prefix, String suffix) {
      return (new StringBuilder(prefix)).append(value).append(suffix);
   }

   public static StringBuilder newBuilderStrings(String first, String second) {
      return (new StringBuilder()).append(first).append(second);
   }

   /**
    * Returns a growable ArrayList holding the one value, which the caller may go on changing.
    */
   public static ArrayList singletonList(String value) {
      ArrayList list = new ArrayList();
      list.add(value);
      return list;
   }

   /**
    * Any Throwable raised while building the single ServiceImpl is rethrown as
    * ServiceConfigurationError, the error type ServiceLoader uses.
    */
   public static Iterator createServiceIterator() {
      try {
         return Arrays.asList(new ServiceImpl[]{new ServiceImpl()}).iterator();
      } catch (Throwable e) {
         throw new ServiceConfigurationError(e.getMessage(), e);
      }
   }

   /**
    * The puts run in order, so when both keys are equal the second value wins; the ints are boxed
    * to Integer.
    */
   public static void putPair(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
      map.put(firstKey, firstValue);
      map.put(secondKey, secondValue);
   }

   /**
    * Throws ClassCastException whatever the argument, null included.
    */
   public static void throwCastException(CastSource value) {
      throw new ClassCastException();
   }

   public static void assertNullGroupLayout(androidx.recyclerview.widget.RecyclerView.Adapter value) {
      if (value != null) {
         throw new ClassCastException();
      }
   }

   /**
    * The key is Class.toString() plus suffix, so String.class with "!" gives "class
    * java.lang.String!".
    */
   public static void reportClassError(Class type, String suffix) {
      TypedHolder.setCrashKey(type + suffix);
   }

   public static void castFailure(Object value) {
      throw new ClassCastException();
   }

   /**
    * Reads a field a library keeps non-public (the shrunk build reached it directly), looked up
    * from target's class upwards.
    */
   public static Object libraryField(Object target, String name) {
      try {
         // A null target throws NullPointerException at getClass(). A missing field surfaces as
         // NoSuchFieldException, which is a ReflectiveOperationException and so is wrapped below.
         return findField(target.getClass(), name).get(target);
      } catch (ReflectiveOperationException e) {
         throw new RuntimeException(e);
      }
   }

   /** Reads a static field a library keeps non-public, from the class of that name. */
   public static Object staticLibraryField(String className, String name) {
      try {
         // A static field ignores the instance argument, hence null. An unknown class name throws
         // ClassNotFoundException, which is wrapped the same way.
         return findField(Class.forName(className), name).get(null);
      } catch (ReflectiveOperationException e) {
         throw new RuntimeException(e);
      }
   }

   /** Sets a field a library keeps non-public, looked up from target's class upwards. */
   public static void setLibraryField(Object target, String name, Object value) {
      try {
         // A value of the wrong type makes Field.set throw IllegalArgumentException, which is
         // unchecked and passes through unwrapped.
         findField(target.getClass(), name).set(target, value);
      } catch (ReflectiveOperationException e) {
         throw new RuntimeException(e);
      }
   }

   /**
    * Calls a method a library keeps non-public, found by name and argument count from target's
    * class upwards. Exceptions the method throws are rethrown unchecked.
    */
   public static Object callLibrary(Object target, String name, Object... args) {
      // Subclasses are searched before superclasses, and the first declared method with a matching
      // name and parameter count wins. Among overloads with the same count in one class, the order
      // of getDeclaredMethods decides. Interfaces are not searched.
      for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
         for (java.lang.reflect.Method method : type.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
               try {
                  method.setAccessible(true);
                  // Arguments are passed through as given; invoke unboxes them for primitive
                  // parameters, and a type mismatch throws IllegalArgumentException unwrapped.
                  return method.invoke(target, args);
               } catch (java.lang.reflect.InvocationTargetException e) {
                  // Unwraps the reflection wrapper so callers see the method's own
                  // RuntimeException; checked exceptions and Errors are wrapped in
                  // RuntimeException instead.
                  Throwable cause = e.getCause();
                  throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
               } catch (IllegalAccessException e) {
                  throw new RuntimeException(e);
               }
            }
         }
      }
      // Reached only when no class up to Object declares a method with that name and argument
      // count.
      throw new IllegalArgumentException("No method " + name + " in " + target.getClass());
   }

   private static java.lang.reflect.Field findField(Class<?> type, String name) throws NoSuchFieldException {
      // getDeclaredField sees only one class's own fields, hence the climb; the nearest
      // declaration wins over a same-named field higher up.
      for (Class<?> current = type; current != null; current = current.getSuperclass()) {
         try {
            java.lang.reflect.Field field = current.getDeclaredField(name);
            field.setAccessible(true);
            return field;
         } catch (NoSuchFieldException e) {
            // look in the superclass
         }
      }
      // The loop ends after Object, whose superclass is null.
      throw new NoSuchFieldException(name);
   }
}
