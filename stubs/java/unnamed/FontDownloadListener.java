// Stands in for the download callback of the maker's font picker library (com.talrono obfontpicker),
// which is not available. EditActivity implements it to hear the end of FontDownloader's work.
package unnamed;

/**
 * Told by FontDownloader how the download of a template's missing fonts ended.
 */
public interface FontDownloadListener {
    /** Every font was saved; the template can be stored and opened. */
    void saveAndOpenEditor();

    /** A font could not be fetched; fontUrl is the address that failed. */
    void onFontNotFound(String fontUrl);
}
