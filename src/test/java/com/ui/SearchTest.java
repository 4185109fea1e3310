/*
 * Tests template search from the home's search tab under Robolectric. openSearchTab starts the
 * backend, builds the home, selects the search tab and waits for its tag list. The tests then type
 * a query or tap a tag, check the SearchResultActivity intent, build that activity from the
 * intent, wait for its results and tap through to EditActivity. One test counts finished requests
 * to the tag list URL with a Volley listener to show the tags are cached per day in shared
 * preferences. layout gives views a fixed size so RecyclerView creates view holders, and waitFor
 * fails the test when its condition is not reached in time.
 */
package com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.calnodor.animation.video.maker.R;
import com.ui.activity.EditActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.search_template.activity.SearchResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import unnamed.Constants;
import unnamed.SampleEntity;
import unnamed.SearchFragment2;
import unnamed.VolleyQueue;

/**
 * Job 5: template search from the home's search tab, against the backend stand-in (its templates:
 * "birthday" is a tag of 1001, 1002, 1003 and 1012; nothing matches "zzzz", so it answers code 427
 * with its featured templates).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchTest {

    /** Type a word in the search tab, get the matching templates, tap one: the editor opens with its extras. */
    @Test
    public void searchToResultsToEditor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SearchFragment2 search = openSearchTab();

        search.searchButton.performClick();
        // An empty query starts no activity.
        assertNull("an empty query opens nothing", shadowOf(app).getNextStartedActivity());

        search.searchInput.setText("birthday");
        search.searchButton.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("birthday", intent.getStringExtra("tag_name"));
        // The query enters the fragment's history as soon as it is searched; the no-match test
        // shows the history coming back through the result intent.
        assertTrue("the search is kept in the history", search.historyTags.contains("birthday"));

        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        // The results count as loaded only when the list is non-empty and its first entry is
        // non-null.
        waitFor(() -> results.searchResults.size() > 0 && results.searchResults.get(0) != null);
        List<Integer> ids = new ArrayList<>();
        for (SampleEntity item : results.searchResults) {
            ids.add(item.getJsonId());
        }
        // The ids are compared as sets, so the order of the results is not checked.
        assertEquals(new HashSet<>(Arrays.asList(1001, 1002, 1003, 1012)), new HashSet<>(ids));

        // RecyclerView creates no view holders until it is laid out, and
        // findViewHolderForAdapterPosition would return null without this.
        layout(results);
        SampleEntity first = results.searchResults.get(0);
        results.resultsRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        // peekNextStartedActivity looks without removing, so the intent is still there for
        // getNextStartedActivity.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        // The extras carry the tapped item's id, zip and sample image URLs, with is_offline 0 for
        // a server template.
        assertEquals(first.getJsonId().intValue(), edit.getIntExtra("json_id", -1));
        assertEquals(0, edit.getIntExtra("is_offline", -1));
        assertEquals(first.getZipFile(), edit.getStringExtra("sample_zip_file"));
        assertEquals(first.getSampleImage(), edit.getStringExtra("sample_img"));
    }

    /** A tap on a tag of the tag list searches that tag. */
    @Test
    public void tagTapSearchesThatTag() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SearchFragment2 search = openSearchTab();
        layout(search.getActivity());
        // The tag name and the tapped view holder both come from position 2, so the started intent
        // can be matched to the tapped tag.
        String tag = search.items.get(2).getTagName();

        search.tagsRecyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tagItemLay).performClick();

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(tag, intent.getStringExtra("tag_name"));
    }

    /** A word that matches nothing: code 427's message row heads the popular templates; back hands the history back. */
    @Test
    public void noMatchShowsTheMessageRow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SearchFragment2 search = openSearchTab();
        search.searchInput.setText("zzzz");
        search.searchButton.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();

        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        waitFor(() -> results.searchResults.size() > 0 && results.searchResults.get(0) != null);
        // The first row carries json id -20 and holds the message; the featured templates from the
        // code 427 answer follow it.
        assertEquals(-20, results.searchResults.get(0).getJsonId().intValue());
        assertTrue("popular templates follow the message", results.searchResults.size() > 1);
        layout(results);
        TextView message = results.resultsRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtMessage);
        assertTrue(message.getText().toString().contains("zzzz"));
        // The error view stays hidden, so code 427 is shown as a result and not as an error.
        assertEquals(View.GONE, results.errorView.getVisibility());

        results.backButton.performClick();
        // Back finishes with RESULT_OK and returns the history, which now includes the unmatched
        // query.
        assertEquals(Activity.RESULT_OK, shadowOf(results).getResultCode());
        assertTrue(shadowOf(results).getResultIntent().getStringArrayListExtra("tag_history_list").contains("zzzz"));
    }

    /** Tags are cached for the day in prefs json_cache_time/json_cache_data: within the day no request, after it one. */
    @Test
    public void tagsAreCachedForTheDay() throws Exception {
        AtomicInteger tagRequests = new AtomicInteger();
        AppStart.startBackend();
        RequestQueue queue = VolleyQueue.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue();
        // The listener sees every finished request on the queue, and only those whose URL equals
        // TAG_LIST_URL are counted.
        RequestQueue.RequestFinishedListener<Object> counter = request -> {
            if (Constants.TAG_LIST_URL.equals(request.getUrl())) {
                tagRequests.incrementAndGet();
            }
        };
        queue.addRequestFinishedListener(counter);
        try {
            SharedPreferences prefs = RuntimeEnvironment.getApplication()
                    .getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName(), 0);
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

            openSearchTab();
            assertEquals(1, tagRequests.get());
            // The cache time is stored as the current day in yyyy-MM-dd form with a US locale, the
            // same pattern used here to build the expected value.
            assertEquals(day.format(new Date()), prefs.getString("json_cache_time", ""));
            assertFalse(prefs.getString("json_cache_data", "").isEmpty());

            SearchFragment2 again = openSearchTab();
            assertEquals("a second open within the day asks nothing", 1, tagRequests.get());
            // The second open fills its 10 tags from the cached data without a request.
            assertEquals(10, again.items.size());

            // Writing the date of now minus 86 400 000 ms (one day) makes the cache stale, and
            // commit writes synchronously so the next open reads the old date.
            prefs.edit().putString("json_cache_time", day.format(new Date(System.currentTimeMillis() - 86400000L))).commit();
            openSearchTab();
            assertEquals("after a day the tags are asked again", 2, tagRequests.get());
        } finally {
            // The counter is removed in finally so it stops counting after this test, even when an
            // assertion fails.
            queue.removeRequestFinishedListener(counter);
        }
    }

    /** Opens the home and its search tab; returns the tab once its tag list is shown. */
    static SearchFragment2 openSearchTab() throws Exception {
        AppStart.startBackend();
        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class).setup().get();
        home.bottomNav.setSelectedItemId(R.id.navigation_search);
        // The pager adapter's fragment at index 1 is the search tab's fragment.
        SearchFragment2 search = (SearchFragment2) home.pagerAdapter.fragments.get(1);
        // The tag list counts as loaded once its first item exists and has a tag name.
        waitFor(() -> search.items.size() > 0 && search.items.get(0) != null && search.items.get(0).getTagName() != null);
        return search;
    }

    static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // 720 × 1280 px equals the configured 360dp × 640dp at xhdpi's factor of 2.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each round, and up to 400 rounds advance 20 s of looper
        // time in all. The final assertTrue reports a condition that is still false.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }
}
