// Stands in for the result callback type of the maker's font picker library
// (com.talrono obfontpicker), which is not available. The picker hands the chosen font to the
// object set as FontManager.pickerCallback (the app's FontFragment).
package unnamed;

/**
 * Receiver of the font picker's results, held in FontManager.pickerCallback.
 */
public interface FontPickerCallback {
}
