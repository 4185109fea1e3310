// Stands in for the name orders of the maker's font picker library (com.talrono obfontpicker),
// which is not available.
package unnamed;

import java.util.Comparator;

/**
 * Orders the fonts of a font list by name ignoring case: kind 0 A to Z, kind 1 Z to A.
 */
public final class FontListAction implements Comparator {
    public final FontListViewModel viewModel;
    public final int kind;

    public FontListAction(FontListViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        int order = AscendingSortAction.nameOf(first).compareToIgnoreCase(AscendingSortAction.nameOf(second));
        return kind == 1 ? -order : order;
    }
}
