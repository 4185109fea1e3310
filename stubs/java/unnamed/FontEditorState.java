// Stands in for the typeface loader state of the maker's font picker library
// (com.talrono obfontpicker), which is not available: the context and cache a family's preview
// typeface is loaded with.
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Context and typeface cache for loading font family previews (ActionHandler2).
 */
public class FontEditorState {
    public final Context context;
    public final HashMap<String, Typeface> typefaceCache = new HashMap<>();

    public FontEditorState(Context context) {
        this.context = context;
    }

    /** The typeface of the family's first font; the default typeface when it has none. */
    public static Typeface resolveTypeface(FontEditorState state, FontCatalog catalog) {
        if (catalog.getFontList() == null || catalog.getFontList().isEmpty()) {
            return Typeface.DEFAULT;
        }
        FontItem first = catalog.getFontList().get(0);
        return AppUtils.loadFont(state.context, first.getFontUrl(), state.typefaceCache);
    }
}
