package unnamed;

/**
 * The stored font list read by the editor and the font family list: a {@link FontResponse}.
 */
public class FontFamilyResponse extends FontResponse {
}
