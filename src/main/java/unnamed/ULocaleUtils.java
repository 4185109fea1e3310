/*
 * Static wrappers over Android ICU ULocale; the Object parameters are cast to ULocale, so any
 * other type throws ClassCastException.
 */
package unnamed;

import android.icu.util.ULocale;

import java.util.Locale;

public abstract class ULocaleUtils {
  public static ULocale addLikelySubtags(Object uLocale) {
    return ULocale.addLikelySubtags((ULocale) uLocale);
  }

  public static ULocale forLocale(Locale locale) {
    return ULocale.forLocale(locale);
  }

  public static String getScript2(Object uLocale) {
    return ((ULocale) uLocale).getScript();
  }
}
