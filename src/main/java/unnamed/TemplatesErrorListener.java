/*
 * Handles a failed Volley request for one template page. If the fragment is still attached to a
 * live activity, it logs the error, marks that page as loaded with the flag true and shows the
 * no-internet message.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calnodor.animation.video.maker.R;

public final class TemplatesErrorListener implements Response.ErrorListener
{
	public final SampleImageListFragment fragment;
	public final int page;

	public TemplatesErrorListener(SampleImageListFragment fragment, int page)
	{
		this.fragment = fragment;
		this.page = page;
	}

	@Override
	public final void onErrorResponse(VolleyError e)
	{
		e.getMessage();
		final SampleImageListFragment liFrag = fragment;
		// Skipping detached fragments avoids getString, which throws once the fragment has no
		// host.
		if(AppUtils.isContextAlive(liFrag.activity) && liFrag.isAdded())
		{
			ErrorMessages.logError(e);
			SampleImageListFragment.onPageLoaded(liFrag, page, true);
			SampleImageListFragment.displayImage(liFrag, liFrag.getString(R.string.err_no_internet_templates));
		}
	}
}
