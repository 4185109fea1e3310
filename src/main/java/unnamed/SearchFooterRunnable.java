/*
 * Edits SearchResultActivity's result list by mode and sends the matching adapter notification.
 * Mode 0 appends a footer entity with json id -11, mode 1 appends a null entry, and any other mode
 * removes the last entry. Exceptions are printed and swallowed.
 */
package unnamed;

import com.ui.search_template.activity.SearchResultActivity;

public final class SearchFooterRunnable implements Runnable
{
	public final int mode;
	public final SearchResultActivity activity;

	public SearchFooterRunnable(SearchResultActivity activity, int mode)
	{
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		switch(mode)
		{
			case 0:
				final SearchResultActivity srf = activity;
				try
				{
					// Adds the footer entry unless the list already ends with a loader or footer
					if (srf.searchResults.size() != 0 && (srf.searchResults.get(srf.searchResults.size() - 1) == null || ((SampleEntity) srf.searchResults.get(srf.searchResults.size() - 1)).getJsonId() == -11));
					else
					{
						// The condition's true branch is an empty statement, so only this else
						// adds the footer. Example: a list ending in null or in a -11 entry is
						// left as is, and an empty list always gets the footer.
						srf.searchResults.add(new SampleEntity(-11));
						srf.resultsAdapter.notifyItemInserted(srf.searchResults.size() - 1);
					}
				}
				catch(Throwable throwable)
				{
					throwable.printStackTrace();
				}
				break;

			case 1:
				final SearchResultActivity srf2 = activity;
				try
				{
					srf2.searchResults.add(null);
					srf2.resultsAdapter.notifyItemInserted(srf2.searchResults.size() - 1);
				}
				catch(Throwable throwable)
				{
					throwable.printStackTrace();
				}
				break;

			default:
				final SearchResultActivity srf3 = activity;
				try
				{
					srf3.searchResults.remove(srf3.searchResults.size() - 1);
					// After removal, size equals the removed item's old index. On an empty list
					// remove(-1) throws, and the catch prints it.
					srf3.resultsAdapter.notifyItemRemoved(srf3.searchResults.size());
				}
				catch(Throwable throwable)
				{
					throwable.printStackTrace();
				}
		}
	}
}
