/*
 * Handles a Volley response that carries a session token. A non-empty token is stored in
 * SessionManager, and then the requester is asked for a follow-up: type 3 requests the catalog
 * list, type 5 requests templates, and any other type only stores the token.
 */
package unnamed;

import com.android.volley.Response;

public final class SessionTokenListener3 implements Response.Listener {
    public final CatalogRequester callback;
    public final int requestType;

    public SessionTokenListener3(CatalogRequester b, int a) {
        this.callback = b;
        this.requestType = a;
    }

    @Override
    public final void onResponse(Object obj) {
        CatalogResponse response = (CatalogResponse) obj;
        // A null response, a missing inner response, or a null or empty token stores nothing and
        // makes no request.
        if (response == null || response.getResponse() == null) {
            return;
        }

        String sessionToken = response.getResponse().getSessionToken();
        if (sessionToken != null && sessionToken.length() > 0) {
            SessionManager.getInstance().setSessionToken(response.getResponse().getSessionToken());

            CatalogRequester requester = this.callback;
            int i = this.requestType;
            if (i != 3) {
                if (i == 5) {
                    requester.requestTemplates();
                }
            } else {
                requester.requestCatalogList();
            }
        }

    }
}
