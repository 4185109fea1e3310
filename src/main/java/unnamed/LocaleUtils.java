package unnamed;

import java.util.Locale;

public abstract class LocaleUtils {
    /**
     * en-XA and ar-XB match only themselves in isSameLocale, never another locale of the same
     * language.
     */
    public static final Locale[] PSEUDO_LOCALES = new Locale[]{new Locale("en", "XA"), new Locale("ar", "XB")};

    public static Locale forLanguageTag(String languageTag) {
        return Locale.forLanguageTag(languageTag);
    }

    /**
     * Null locales throw NullPointerException.
     */
    public static boolean isSameLocale(Locale l1, Locale l2) {
        // check for full equality of the two locales
        if (l1.equals(l2)) {
            return true;
        }

        // check if the language of the first Locale is the same as the second
        String l1Language = l1.getLanguage();
        String l2Language = l2.getLanguage();

        if (!l1Language.equals(l2Language)) {
            return false;
        }

        // check if it is not pseudo locale
        for (Locale locale : PSEUDO_LOCALES) {
            if (locale.equals(l1)) {
                return false;
            }
        }

        for (Locale locale : PSEUDO_LOCALES) {
            if (locale.equals(l2)) {
                return false;
            }
        }

        // Without a script on l1, an empty l1 country matches any l2 country. So "en" matches
        // "en-GB", but "en-US" does not.
        String l1Script = LocaleScripts.getScript(l1);

        // check if there is no script for the given Locale
        if (l1Script.isEmpty()) {
            // check if the country of the first Locale is the same as with second
            String l1Country = l1.getCountry();
            String l2Country = l2.getCountry();

            return l1Country.isEmpty() || l1Country.equals(l2Country);
        }

        // check if the script of the second Locale is the same as this script
        return l1Script.equals(LocaleScripts.getScript(l2));
    }
}
