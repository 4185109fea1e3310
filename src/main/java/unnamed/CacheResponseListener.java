/*
 * Volley success handler for one search page: it caches the response as JSON in shared preferences
 * under cacheKey, stamps the save time, then feeds the results into SearchFragment2's list and
 * adapter. When preferences already hold cache JSON, the in-memory map in SessionManager is
 * replaced by a fresh parse before the new entry is added. Paging state on the adapter
 * (lastItemId, hasMore) is then set for the next request.
 */
package unnamed;

import android.content.SharedPreferences;

import com.android.volley.Response;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class CacheResponseListener implements Response.Listener {
    public final SearchFragment2 fragment;
    public final String cacheKey;
    /**
     * Page number this response answers; page 1 is handled as the first load below.
     */
    public final Integer page;

    public CacheResponseListener(SearchFragment2 fragment, String cacheKey, Integer page) {
        this.fragment = fragment;
        this.cacheKey = cacheKey;
        this.page = page;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        ApiResponse apiResponse;
        ApiResponse apiResponse2 = (ApiResponse) obj;
        SessionManager sessionManager = SessionManager.getInstance();
        int i = SearchFragment2.defaultIndex;
        SearchFragment2 fragment = this.fragment;
        // The response is serialized before any lifecycle check, so it is cached even if the
        // fragment has gone.
        String json = fragment.getGson().toJson(apiResponse2, ApiResponse.class);
        String string = ((SharedPreferences) sessionManager.prefs).getString("json_cache_data", "");
        // With no saved JSON the current in-memory map is kept as is; if that map is null the put
        // below is skipped.
        if (string == null || string.isEmpty()) {
            apiResponse = apiResponse2;
        } else {
            HashMap hashMap = (HashMap) sessionManager.cacheMap;
            if (hashMap != null && hashMap.size() > 0) {
                ((HashMap) sessionManager.cacheMap).clear();
            }
            Gson gson = (Gson) sessionManager.gson;
            if (gson != null) {
                apiResponse = apiResponse2;
            } else {
                gson = new Gson();
                sessionManager.gson = gson;
                apiResponse = apiResponse2;
            }
            // cacheType gives Gson the map's generic type, which a plain class literal could not
            // carry.
            sessionManager.cacheMap = (HashMap) gson.fromJson(string, (Type) sessionManager.cacheType);
        }
        HashMap hashMap2 = (HashMap) sessionManager.cacheMap;
        if (hashMap2 != null) {
            hashMap2.put(this.cacheKey, json);
        }
        Gson gson2 = (Gson) sessionManager.gson;
        if (gson2 == null) {
            gson2 = new Gson();
            sessionManager.gson = gson2;
        }
        // The whole map is rewritten on every response, and json_cache_time records when, using
        // SessionManager's date format.
        String json2 = gson2.toJson((HashMap) sessionManager.cacheMap);
        ((SharedPreferences.Editor) sessionManager.editor).putString("json_cache_data", json2);
        ((SharedPreferences.Editor) sessionManager.editor).apply();
        ((SharedPreferences.Editor) sessionManager.editor).putString("json_cache_time", ((SimpleDateFormat) sessionManager.dateFormat).format(new Date()));
        ((SharedPreferences.Editor) sessionManager.editor).apply();
        // Loading, footer and error views are cleared before the lifecycle check, so they reset
        // even when the results are dropped.
        fragment.hideLoadingIndicator();
        fragment.removeLoadingFooter();
        fragment.hideError();
        if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
            ApiResponse apiResponse3 = apiResponse;
            // A missing data object or a null hasNextPage drops the results and leaves paging
            // state unchanged.
            if (apiResponse3 != null && apiResponse3.getData() != null && apiResponse3.getData().hasNextPage() != null) {
                Integer num = this.page;
                // An empty result list goes to handleLoadResult with the page and next-page flag
                // instead of touching the list.
                if (apiResponse3.getData().getResults() == null || apiResponse3.getData().getResults().size() <= 0) {
                    SearchFragment2.handleLoadResult(fragment, num, apiResponse3.getData().hasNextPage());
                } else {
                    fragment.adapter.isLoading = Boolean.FALSE;
                    ArrayList results = apiResponse3.getData().getResults();
                    results.size();
                    ArrayList arrayList = new ArrayList(SearchFragment2.filterNewItems(fragment, results));
                    ArrayList items = fragment.items;
                    // On page 1 an empty filtered list is handled like an empty response; on later
                    // pages the append and notify run even with zero items, giving a zero-length
                    // range.
                    if (num.intValue() == 1) {
                        if (arrayList.size() > 0) {
                            arrayList.size();
                            items.addAll(arrayList);
                            SearchTagAdapter searchTagAdapter = fragment.adapter;
                            // The adapter is told about the range of items appended by the addAll.
                            searchTagAdapter.notifyItemRangeInserted(searchTagAdapter.items.size() - arrayList.size(), arrayList.size());
                        } else {
                            SearchFragment2.handleLoadResult(fragment, num, apiResponse3.getData().hasNextPage());
                        }
                    } else {
                        items.addAll(arrayList);
                        SearchTagAdapter searchTagAdapter2 = fragment.adapter;
                        // With adapter items at 25 after appending 5, the inserted range is start
                        // 20, count 5.
                        searchTagAdapter2.notifyItemRangeInserted(searchTagAdapter2.items.size() - arrayList.size(), arrayList.size());
                    }
                }
                // Unboxed here; its null case was excluded above. When true the next request uses
                // num + 1, so page 3 sets lastItemId to 4.
                if (apiResponse3.getData().hasNextPage()) {
                    fragment.adapter.lastItemId = num.intValue() + 1;
                    fragment.adapter.hasMore = Boolean.TRUE;
                    return;
                }
                fragment.adapter.hasMore = Boolean.FALSE;
            }
        }
    }
}
