/*
 * Packs many unrelated orderings into one Comparator chosen by the kind passed to the constructor:
 * unsigned byte strings, strings from their fifth character, views by elevation, prefetch tasks,
 * font names in both directions, indexed and ranked items, reversed natural order, files by the
 * digits in their names, and plain strings. Each case casts both arguments to the type it expects,
 * so pairing a kind with the wrong element type throws ClassCastException.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.math.BigInteger;
import java.util.Comparator;
import java.util.WeakHashMap;
import androidx.core.view.ViewCompat;
import androidx.datastore.preferences.protobuf.ByteString;

public final class SortingComparator implements Comparator {
   public final int kind;

   @Override
   public final int compare(Object first, Object second) {
      switch (this.kind) {
         case 0: {
            ByteString firstBytes = (ByteString)first;
            ByteString secondBytes = (ByteString)second;
            ByteString.ByteIterator firstIterator = firstBytes.iterator();
            ByteString.ByteIterator secondIterator = secondBytes.iterator();

            // Unsigned reading matters for high bytes: 0x80 against 0x01 compares 128 with 1 and
            // is positive, where signed bytes would give -128 and a negative result.
            while(firstIterator.hasNext() && secondIterator.hasNext()) {
               // Each byte is read unsigned (ByteString.toInt) before comparing. The first
               // difference decides; if one string is a prefix of the other, the shorter sorts
               // first.
               int result = Integer.compare(firstIterator.nextByte() & 0xFF, secondIterator.nextByte() & 0xFF);
               if (result != 0) {
                  return result;
               }
            }

            return Integer.compare(firstBytes.size(), secondBytes.size());
         }
         case 1: {
            String firstText = (String)first;
            String secondText = (String)second;
            // The first four characters never count: "abcdX" and "wxyzA" first differ at index 4,
            // where 'X' (88) is above 'A' (65), so the result is 1. If the tails match, the
            // shorter string sorts first, and equal lengths give 0 even when the first four
            // characters differ. Strings shorter than five characters are ordered by length alone.
            int minLength = Math.min(firstText.length(), secondText.length());

            // Comparison starts at the fifth character
            for(int index = 4; index < minLength; ++index) {
               char firstChar = firstText.charAt(index);
               char secondChar = secondText.charAt(index);
               if (firstChar != secondChar) {
                  if (firstChar < secondChar) {
                     return -1;
                  }

                  return 1;
               }
            }

            int firstLength = firstText.length();
            int secondLength = secondText.length();
            return firstLength != secondLength ? (firstLength < secondLength ? -1 : 1) : 0;
         }
         case 2: {
            View firstView = (View)first;
            View secondView = (View)second;
            WeakHashMap viewMap = ViewTagStore.viewMap;
            float firstZ = ViewCompat.getZ(firstView);
            float secondZ = ViewCompat.getZ(secondView);
            // Higher Z sorts first, so a view at 8.0 comes before one at 2.0; a NaN makes both
            // tests false and counts as equal.
            if (firstZ > secondZ) {
               return -1;
            } else {
               return firstZ < secondZ ? 1 : 0;
            }
         }
         case 3: {
            PrefetchTask firstTask = (PrefetchTask)first;
            PrefetchTask secondTask = (PrefetchTask)second;
            // Tasks without a RecyclerView go last, then immediate tasks come first, then higher
            // viewVelocity, then smaller distanceToItem. For example, velocities 5 and 2 give 2 -
            // 5 = -3, which puts the velocity-5 task ahead.
            RecyclerView firstView = firstTask.view;
            boolean firstMissing;
            if (firstView == null) {
               firstMissing = true;
            } else {
               firstMissing = false;
            }

            RecyclerView secondView = secondTask.view;
            if (firstMissing != (secondView == null)) {
               if (firstView == null) {
                  return 1;
               } else {
                  return -1;
               }
            } else {
               boolean immediate = firstTask.immediate;
               if (immediate != secondTask.immediate) {
                  if (immediate) {
                     return -1;
                  } else {
                     return 1;
                  }
               } else {
                  int velocityDelta = secondTask.viewVelocity - firstTask.viewVelocity;
                  if (velocityDelta != 0) {
                     return velocityDelta;
                  } else {
                     int distanceDelta = firstTask.distanceToItem - secondTask.distanceToItem;
                     if (distanceDelta != 0) {
                        return distanceDelta;
                     } else {
                        return 0;
                     }
                  }
               }
            }
         }
         case 4: {
            FontCatalog firstFont = (FontCatalog)first;
            FontCatalog secondFont = (FontCatalog)second;
            // Ascending with case ignored; kind 5 below swaps the arguments and so gives
            // descending order.
            return firstFont.getName().compareToIgnoreCase(secondFont.getName());
         }
         case 5: {
            FontCatalog v1 = (FontCatalog)first;
            FontCatalog v2 = (FontCatalog)second;
            return v2.getName().compareToIgnoreCase(v1.getName());
         }
         case 6: {
            IndexedItem firstItem = (IndexedItem)first;
            // Ascending index by subtraction: indices 7 and 3 give 4, so the second item sorts
            // first.
            return firstItem.index - ((IndexedItem)second).index;
         }
         case 7:
            // Negates the natural order, so larger values sort first.
            return -((Comparable)first).compareTo((Comparable)second);
         case 8: {
            File firstFile = (File)first;
            File secondFile = (File)second;
            // Files are ordered by the number formed from all digits in the name, so "img_3.png"
            // (3) sorts before "img_10.png" (10). A name without digits counts as 0. Numbers of
            // any length are compared exactly.
            String firstDigits = firstFile.getName().replaceAll("\\D", "");
            // Digits from separate runs join into one number, so "v2_part10.png" reads as 210, and
            // BigInteger drops leading zeros, so "001" equals "1".
            BigInteger secondNumber = BigInteger.ZERO;
            BigInteger firstNumber;
            if (firstDigits.isEmpty()) {
               firstNumber = BigInteger.ZERO;
            } else {
               firstNumber = new BigInteger(firstDigits);
            }

            String secondDigits = secondFile.getName().replaceAll("\\D", "");
            if (!secondDigits.isEmpty()) {
               secondNumber = new BigInteger(secondDigits);
            }
            int difference = firstNumber.compareTo(secondNumber);
            return difference;
         }
         case 9: {
            File firstFile = (File)first;
            File secondFile = (File)second;
            // Same numeric ordering as kind 8.
            String digits = firstFile.getName().replaceAll("\\D", "");
            BigInteger secondNumber = BigInteger.ZERO;
            BigInteger firstNumber;
            if (digits.isEmpty()) {
               firstNumber = BigInteger.ZERO;
            } else {
               firstNumber = new BigInteger(digits);
            }

            digits = secondFile.getName().replaceAll("\\D", "");
            if (!digits.isEmpty()) {
               secondNumber = new BigInteger(digits);
            }
            int difference = firstNumber.compareTo(secondNumber);
            return difference;
         }
         case 10: {
            String firstString = (String)first;
            String otherString = (String)second;

            // Natural String order compares UTF-16 code units case-sensitively, so "Z" sorts
            // before "a".
            return firstString.compareTo(otherString);
         }
         default: {
            RankedItem firstItem = (RankedItem)first;
            RankedItem secondItem = (RankedItem)second;
            // Ascending rank; this is also the ordering for every kind outside 0-10.
            return firstItem.rank - secondItem.rank;
         }
      }
   }

   public SortingComparator(final int kind) {
      super();
      this.kind = kind;
   }
}
