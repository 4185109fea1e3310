// Stands in for the sort menu of the maker's font picker library (com.talrono obfontpicker), which
// is not available: its choices (FontFilterClickListener) act on the owner's font list.
package unnamed;

/**
 * Owner of the font list's sort popup; the popup's choices sort viewModel.
 */
public class FontFilterOwner {
    public final FontListViewModel viewModel;

    public FontFilterOwner(FontListViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
