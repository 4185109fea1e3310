package unnamed;

/**
 * Error of the sync's template call: CatalogListErrorListener for the template call (a 401's new
 * token is stored and dispatchRequest(4) sends it again; any other error ends this sync).
 */
public final class TemplateErrorListener extends CatalogListErrorListener {

    public TemplateErrorListener(CatalogRequester catalogRequester) {
        super(catalogRequester, 4, "Template");
    }
}
