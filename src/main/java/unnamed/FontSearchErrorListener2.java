/*
 * Volley error listener for font search requests. It acts only while the fragment's activity is
 * alive and the fragment is still added. In that case it clears the loading indicator that kind
 * names, then shows a message built from the VolleyError.
 */
package unnamed;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class FontSearchErrorListener2 implements Response.ErrorListener {
    public final FontSearchFragment owner;
    public final int kind;
    public final int index;

    public FontSearchErrorListener2(FontSearchFragment fontSearchFragment, int kind, int index){
        this.owner = fontSearchFragment;
        this.kind = kind;
        this.index = index;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        FontSearchFragment.access$1000();
        volleyError.getMessage();
        CoroutineFutures.trace();
        FontSearchFragment fontSearchFragment = this.owner;
        if (FileUtils3.isActivityAlive(fontSearchFragment.activity) && fontSearchFragment.isAdded()) {
            int kind = this.kind;
            // Kind 1 hides the main progress. Kind 2 hides load-more and calls _access$2200 with
            // index and true. Kind 3 only hides load-more. Any other kind hides nothing, but every
            // kind still shows the error.
            if (kind != 1) {
                if (kind != 2) {
                    if (kind == 3) {
                        fontSearchFragment.hideLoadMore();
                    }
                } else {
                    fontSearchFragment.hideLoadMore();
                    FontSearchFragment._access$2200( fontSearchFragment, this.index, true);
                }
            } else {
                fontSearchFragment.hideProgress();
            }
            Activity activity = fontSearchFragment.activity;
            FileUtils3.showError(fontSearchFragment.baseActivity, fontSearchFragment.btnSearchFont, fontSearchFragment.anchorView, ErrorMessages.messageOf(volleyError));
        }
    }
}
