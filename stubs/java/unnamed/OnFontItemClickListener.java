// Stands in for the item click listener type of the maker's font picker library
// (com.talrono obfontpicker), which is not available; FontAspectAdapter keeps one.
package unnamed;

/**
 * Told which font family card of FontAspectAdapter was tapped.
 */
public interface OnFontItemClickListener {
    void onFontItemClick(int position, FontCatalog fontCatalog);
}
