package unnamed;

/**
 * The font list read by the font catalog screens: a {@link FontResponse}.
 */
public class FontCatalogResponse extends FontResponse {
}
