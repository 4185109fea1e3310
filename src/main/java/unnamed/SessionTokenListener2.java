/*
 * Handles a catalog response that carries a session token for a SubPanel. When the panel is valid
 * and added and the token is present, an empty token goes to SubPanel.handleEmptyToken. Otherwise
 * the token is stored in FontManager and SessionManager, and the action waiting for it is resumed.
 */
package unnamed;

import com.android.volley.Response;

public final class SessionTokenListener2 implements Response.Listener {

    public final SubPanel fragment;
    public final int actionCode;
    public final int actionArg;

    public SessionTokenListener2(SubPanel fragment, int actionCode, int actionArg) {
        this.fragment = fragment;
        this.actionCode = actionCode;
        this.actionArg = actionArg;
    }

    @Override
    public final void onResponse(Object o) {
        CatalogResponse result = (CatalogResponse) o;
        SubPanel panel = this.fragment;
        boolean isValid = FileUtils3.isContextValid(panel.activity);
        // An invalid or detached panel, or any null along the response chain, drops the response
        // silently.
        if (isValid && panel.isAdded() && result != null
                && result.getResponse() != null
                && result.getResponse().getSessionToken() != null) {

            String token = result.getResponse().getSessionToken();
            CoroutineFutures.trace();

            if (token == null || token.length() <= 0) {
                SubPanel.handleEmptyToken(panel);
            } else {
                // Nothing is stored or resumed when FontManager has no pickerCallback.
                if (FontManager.getInstance().pickerCallback != null) {
                    FontManager.getInstance().sessionToken = token;
                    ((FontFragment) FontManager.getInstance().pickerCallback).getClass();
                    SessionManager.getInstance().setSessionToken(token);

                    // Resume the action that was waiting for a fresh token
                    int action = this.actionCode;
                    // Code 1 reloads the data and code 2 reloads the page given by actionArg; any
                    // other code only stores the token.
                    if (action == 1) {
                        panel.reloadData();
                    } else if (action == 2) {
                        panel.reloadPage(this.actionArg);
                    }
                }
            }
        }
    }
}
