/*
 * Handles a successful search-page response for SearchResultActivity. It hides the loading footer,
 * the loading item and the error view, then saves a new prefix URL or reports a missing one to
 * Crashlytics. It merges the page's results into the activity's list, skipping entries whose json
 * id is already listed, and notifies the adapter of the inserted range. Finally it sets the
 * adapter's next page and has-more flag from hasNextPage. A response lacking data, hasNextPage or
 * code changes nothing beyond the cleared indicators.
 */
package unnamed;

import com.android.volley.Response;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.ui.search_template.activity.SearchResultActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class SearchResponseListener implements Response.Listener
{
    public final SearchResultActivity activity;
    public final String keyword;
    public final Integer pageNumber;
    
    public SearchResponseListener(final SearchResultActivity activity, final String keyword, final Integer pageNumber) {
        this.activity = activity;
        this.keyword = keyword;
        this.pageNumber = pageNumber;
    }
    
    @Override
    public final void onResponse(final Object object) {
        final ApiErrorResponse apiErrorResponse = (ApiErrorResponse)object;
        int offset = SearchResultActivity.NO_OFFSET;
        final SearchResultActivity searchActivity = this.activity;
        searchActivity.hideLoadingFooter();
        searchActivity.removeLoadingItem();
        searchActivity.hideErrorView();
        Objects.toString(apiErrorResponse);
        // The indicators are cleared before this check, so a dead activity still has them hidden
        // but receives no data.
        if (!AppUtils.isContextAlive(searchActivity.activity)) {
            return;
        }
        // Checking hasNextPage and code for null here allows both to be unboxed below.
        if (apiErrorResponse != null && apiErrorResponse.getData() != null && apiErrorResponse.getData().hasNextPage() != null && apiErrorResponse.getCode() != null) {
            if (apiErrorResponse.getData().getPrefixUrl() != null && !apiErrorResponse.getData().getPrefixUrl().isEmpty()) {
                // Stores the prefix in the session and rebuilds Constants.baseUrl as that prefix
                // followed by fonts/.
                SessionManager.getInstance().setPrefixUrl(apiErrorResponse.getData().getPrefixUrl());
                Constants.baseUrl = SessionManager.getInstance().getPrefixUrl() + "fonts/";
            }
            else {
                // A null or empty prefix is reported with flags telling which case occurred: null
                // gives hasPrefix false, and empty gives both flags true.
                final String errorPrefix = Constants.errorPrefix;
                String hasPrefix;
                if (apiErrorResponse.getData().getPrefixUrl() != null) {
                    hasPrefix = "true";
                }
                else {
                    hasPrefix = "false";
                }
                String isPrefixEmpty;
                if (apiErrorResponse.getData().getPrefixUrl() != null && apiErrorResponse.getData().getPrefixUrl().isEmpty()) {
                    isPrefixEmpty = "true";
                }
                else {
                    isPrefixEmpty = "false";
                }
                final String json = new Gson().toJson(apiErrorResponse, ApiErrorResponse.class);
                final String buildPrefixErrorReport = AppUtils.buildPrefixErrorReport(errorPrefix, this.keyword, hasPrefix, isPrefixEmpty, json);
                if (FirebaseCrashlytics.getInstance() != null) {
                    StringUtils.recordException(buildPrefixErrorReport, FirebaseCrashlytics.getInstance());
                }
            }
            final List<SampleEntity> list = apiErrorResponse.getData().getResultList();
            final Integer pageNumber = this.pageNumber;
            handleResults: {
                // A missing or empty result list skips straight to applyPageResult below.
                if (list != null && apiErrorResponse.getData().getResultList().size() > 0) {
                    searchActivity.resultsAdapter.loadingMore = false;
                    apiErrorResponse.getData().getResultList().size();
                    final ArrayList<SampleEntity> pageResults = apiErrorResponse.getData().getResultList();
                    final ArrayList<SampleEntity> newResults = new ArrayList<SampleEntity>();
                    final List<SampleEntity> searchResults = searchActivity.searchResults;
                    // While nothing is listed yet, all results are kept without the duplicate
                    // check.
                    if (searchResults.size() == 0) {
                        newResults.clear();
                        newResults.addAll(pageResults);
                    }
                    else if (pageResults != null && pageResults.size() != 0) {
                        // Keep only entries whose json id is not listed yet
                        for (final SampleEntity sampleEntity : pageResults) {
                            // The id is unboxed here, so a result with a null json id throws
                            // NullPointerException.
                            final int intValue = sampleEntity.getJsonId();
                            int found = 0;
                            for (final SampleEntity existing : searchResults) {
                                if (existing != null && existing.getJsonId() != null) {
                                    // Example: with listed ids 3 and 7 and page ids 7 and 9, only
                                    // 9 is added.
                                    if (existing.getJsonId() == intValue) {
                                        found = 1;
                                    }
                                }
                            }
                            if (found == 0) {
                                newResults.add(sampleEntity);
                            }
                        }
                    }
                    final ArrayList<SampleEntity> uniqueResults = new ArrayList<SampleEntity>(newResults);
                    // On page 1, a 427 code with a non-empty message inserts a marker entry with
                    // json id -20 that carries the message ahead of the results. The notified
                    // range covers the marker too: with 0 listed items, the marker plus 4 results
                    // notifies positions 0 through 4.
                    if (pageNumber.intValue() == 1) {
                        if (uniqueResults.size() > 0) {
                            offset = SearchResultActivity.NO_OFFSET;
                            uniqueResults.size();
                            final int insertStart = searchResults.size();
                            if (apiErrorResponse.getCode() == 427 && !apiErrorResponse.getMessage().isEmpty()) {
                                final Integer valueOf = -20;
                                final String message = apiErrorResponse.getMessage();
                                searchResults.add(new SampleEntity(valueOf, message));
                            }
                            searchResults.addAll(uniqueResults);
                            final SearchResultAdapter resultsAdapter = searchActivity.resultsAdapter;
                            resultsAdapter.notifyItemRangeInserted(insertStart, searchResults.size() - insertStart);
                            break handleResults;
                        }
                        // A first page whose results were all duplicates goes to applyPageResult,
                        // just like an empty page.
                        offset = SearchResultActivity.NO_OFFSET;
                        SearchResultActivity.applyPageResult(searchActivity, pageNumber, apiErrorResponse.getData().hasNextPage());
                        break handleResults;
                    }
                    else {
                        // Later pages append the unique results with no marker. If every result
                        // was a duplicate, a zero-length range is notified.
                        final int insertStart = searchResults.size();
                        searchResults.addAll(uniqueResults);
                        final SearchResultAdapter resultsAdapter2 = searchActivity.resultsAdapter;
                        resultsAdapter2.notifyItemRangeInserted(insertStart, searchResults.size() - insertStart);
                        break handleResults;
                    }
                }
                SearchResultActivity.applyPageResult(searchActivity, pageNumber, apiErrorResponse.getData().hasNextPage());
            }
            // Runs after every path inside the data branch. When hasNextPage is true, the next
            // page becomes pageNumber + 1, for example 3 after page 2.
            if (apiErrorResponse.getData().hasNextPage()) {
                offset = SearchResultActivity.NO_OFFSET;
                searchActivity.resultsAdapter.nextPage = pageNumber + 1;
                searchActivity.resultsAdapter.hasMorePages = true;
            }
            else {
                searchActivity.resultsAdapter.hasMorePages = false;
            }
        }
        else {
            Objects.toString(apiErrorResponse);
        }
    }
}
