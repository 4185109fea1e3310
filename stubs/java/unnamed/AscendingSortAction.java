// Stands in for the A-Z order of the maker's font picker library (com.talrono obfontpicker), which
// is not available.
package unnamed;

import java.util.Comparator;

/**
 * Orders the fonts of a font list by name, A to Z, ignoring case.
 */
public final class AscendingSortAction implements Comparator {
    public final FontListViewModel viewModel;

    public AscendingSortAction(FontListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public int compare(Object first, Object second) {
        return nameOf(first).compareToIgnoreCase(nameOf(second));
    }

    static String nameOf(Object font) {
        String name = font instanceof FontItem ? ((FontItem) font).getFontName() : null;
        return name == null ? "" : name;
    }
}
