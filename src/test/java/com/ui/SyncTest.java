/*
 * Tests the home activity's sync of featured template catalogs into the content provider, and how
 * the home's tabs and error view follow it. setUp starts the local backend before each test, and
 * the one test that stops it restores it in a finally block. The expected catalog names are read
 * from the same catalogs.json data directory the server answers from, filtered by the sticker
 * sub-category id resource and the featured flag. storedCatalogNames reads the provider directly.
 * waitFor advances the main looper in steps and sleeps between them, so both posted UI work and
 * the network threads make progress.
 */
package com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import backend.StandInServer;

import com.android.volley.RequestQueue;
import com.calnodor.animation.video.maker.R;
import com.core.database.providers.BusinessCardContentProvider;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ui.activity.NEWBusinessCardMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import unnamed.Constants;
import unnamed.HomeFragment;
import unnamed.SessionManager;
import unnamed.VolleyQueue;

/**
 * Job 3: the home's start syncs the featured template catalogs of the server into the provider,
 * where the home's category tabs read them as soon as they are stored; a stale session token is renewed from the 401's cause;
 * with the server down the home shows its error view and its retry works once the server is back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SyncTest {

    /**
     * Set afresh in setUp for each test.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Each test starts with the backend running, even after a test that stopped and replaced
        // it.
        AppStart.startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void homeStartSyncsFeaturedCatalogsAndTabsReadThem() throws Exception {
        // The network holds the sync's answers until the home tab is on screen, as a real network does.
        RequestQueue network = VolleyQueue.getInstance(app).getRequestQueue();
        // The queue is shared through the VolleyQueue singleton. The finally block restarts it
        // even when the assertion fails, so later tests do not meet a stopped queue.
        network.stop();
        NEWBusinessCardMainActivity home;
        try {
            home = startHome();
            // Nothing is stored yet, so the home shows its error view.
            assertEquals(View.VISIBLE, homeFragment(home).errorView.getVisibility());
        } finally {
            network.start();
        }
        // The sub-category id comes from the sticker_sub_cat_id string resource, the same one the
        // assertion on tabs expects.
        TreeSet<String> expected = featuredCatalogsOfSubCategory(Integer.parseInt(app.getString(R.string.sticker_sub_cat_id)));
        // Up to 10000 ms for the held answers to be stored once the queue runs again.
        assertTrue(waitFor(() -> storedCatalogNames().equals(expected), 10000));

        // No retry: the home tab learns from the provider that the sync stored the catalogs.
        HomeFragment tabs = homeFragment(home);
        // The tab count is one more than the catalogs, since the first tab (index 0) is not a
        // catalog; the titles below are read from index 1.
        assertTrue(waitFor(() -> tabs.tabLayout.getTabCount() == expected.size() + 1, 10000));
        assertEquals(View.GONE, tabs.errorView.getVisibility());
        TreeSet<String> titles = new TreeSet<>();
        for (int i = 1; i < tabs.tabLayout.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.tabLayout.getTabAt(i).getText()));
        }
        // Comparing TreeSets ignores tab order and checks names only.
        assertEquals(expected, titles);
    }

    @Test
    public void homeRotatedWhileTemplatesAreOnTheirWayBuildsItsTabs() throws Exception {
        // The controller is kept instead of the activity, because recreate and the new activity
        // come from it.
        ActivityController<NEWBusinessCardMainActivity> home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class,
                new Intent(app, NEWBusinessCardMainActivity.class));
        // The home rotates as soon as its sync has sent the template list call, before the answer is back.
        RequestQueue network = VolleyQueue.getInstance(app).getRequestQueue();
        // A one-element array gives the lambda a flag it can change.
        boolean[] rotated = new boolean[1];
        RequestQueue.RequestEventListener rotate = (request, event) -> {
            // Only the first queued request for the template list URL triggers the rotation. The
            // flag stops the new home's own sync of the same URL from recreating it again.
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && Constants.templateListUrl.equals(request.getUrl()) && !rotated[0]) {
                rotated[0] = true;
                // Posting at the front of the main looper runs recreate on the main thread ahead
                // of messages already waiting there.
                new Handler(Looper.getMainLooper()).postAtFrontOfQueue(home::recreate);
            }
        };
        network.addRequestEventListener(rotate);
        try {
            home.setup();
            assertTrue(waitFor(() -> rotated[0], 10000));
        } finally {
            // The listener is removed even on failure, so it cannot recreate activities in later
            // tests.
            network.removeRequestEventListener(rotate);
        }
        // The answer reaches the home that is gone; the new home's own sync builds its tabs.
        TreeSet<String> expected = featuredCatalogsOfSubCategory(Integer.parseInt(app.getString(R.string.sticker_sub_cat_id)));
        // After recreate, get returns the new activity, whose fragment must build the tabs.
        HomeFragment tabs = homeFragment(home.get());
        assertTrue(waitFor(() -> tabs.tabLayout.getTabCount() == expected.size() + 1, 10000));
    }

    @Test
    public void staleTokenIsReplacedByTheCauseOf401AndTheSyncGoesOn() throws Exception {
        // A token the server answers with 401; the sync is expected to take a new token from that
        // answer.
        SessionManager.getInstance().setSessionToken("stale-token");
        startHome();
        // Catalogs being stored shows that the sync went on after the 401.
        assertTrue(waitFor(() -> !storedCatalogNames().isEmpty(), 10000));
        String token = SessionManager.getInstance().getSessionToken();
        assertFalse(token.isEmpty());
        assertNotEquals("stale-token", token);
    }

    @Test
    public void serverDownShowsErrorViewAndRetryLoadsOnceServerIsBack() throws Exception {
        int port = URI.create(System.getProperty("server_config.origin", "http://127.0.0.1:8089")).getPort();
        AppStart.backend.stop();
        // The shared reference is cleared with the stop and set again when the server comes back.
        AppStart.backend = null;
        try {
            NEWBusinessCardMainActivity home = startHome();
            HomeFragment tabs = homeFragment(home);
            // A condition that never holds turns waitFor into a 1500 ms wait that runs the main
            // looper, so the failed sync's callbacks are handled; its false result is ignored.
            waitFor(() -> false, 1500);
            assertEquals(View.VISIBLE, tabs.errorView.getVisibility());
            assertTrue(storedCatalogNames().isEmpty());

            // Tapping the error view retries, and its progress bar shows at once.
            tabs.errorView.performClick();
            assertEquals(View.VISIBLE, tabs.errorProgressBar.getVisibility());
            assertTrue(waitFor(() -> tabs.errorProgressBar.getVisibility() == View.GONE, 10000));
            // With the server still down the retry fails back to the error view with no tabs.
            assertEquals(View.VISIBLE, tabs.errorView.getVisibility());
            assertEquals(0, tabs.tabLayout.getTabCount());

            // A new server on the same port, after which the same retry must succeed.
            AppStart.backend = StandInServer.start(port);
            tabs.errorView.performClick();
            assertTrue(waitFor(() -> tabs.tabLayout.getTabCount() > 1, 10000));
            assertEquals(View.GONE, tabs.errorView.getVisibility());
            assertFalse(storedCatalogNames().isEmpty());
        } finally {
            AppStart.startBackend();
        }
    }

    /** The home as the splash opens it; its onCreate starts the catalog sync. */
    private NEWBusinessCardMainActivity startHome() {
        Intent intent = new Intent(app, NEWBusinessCardMainActivity.class);
        // setup runs create, start and resume, so the home's sync has started when this returns.
        return Robolectric.buildActivity(NEWBusinessCardMainActivity.class, intent).setup().get();
    }

    private static HomeFragment homeFragment(NEWBusinessCardMainActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                return (HomeFragment) fragment;
            }
        }
        // A missing fragment fails the test with a clear message instead of a null further on.
        throw new AssertionError("The home shows no HomeFragment");
    }

    private TreeSet<String> storedCatalogNames() {
        TreeSet<String> names = new TreeSet<>();
        // No projection or selection returns every stored row, and try-with-resources closes the
        // cursor; getColumnIndexOrThrow fails if the column is missing.
        try (Cursor cursor = app.getContentResolver().query(BusinessCardContentProvider.SYNC_CATALOG_URI, null, null, null, null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(cursor.getColumnIndexOrThrow("sync_catalog_name")));
            }
        }
        return names;
    }

    /** The names of the featured catalogs of a sub-category in the stand-in's data set. */
    private static TreeSet<String> featuredCatalogsOfSubCategory(int subCategoryId) throws Exception {
        // The data directory comes from the standin.data property, default stubs/server-data, and
        // the file is read as UTF-8.
        String json = new String(Files.readAllBytes(Paths.get(System.getProperty("standin.data", "stubs/server-data"), "catalogs.json")),
                StandardCharsets.UTF_8);
        TreeSet<String> names = new TreeSet<>();
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            JsonObject catalog = element.getAsJsonObject();
            // A catalog counts only if it belongs to the sub-category and its is_featured value is
            // 1.
            if (catalog.get("sub_category_id").getAsInt() == subCategoryId && catalog.get("is_featured").getAsInt() == 1) {
                names.add(catalog.get("name").getAsString());
            }
        }
        // An empty set would let the count and title checks pass against a home showing only its
        // first tab.
        assertFalse(names.isEmpty());
        return names;
    }

    /**
     * Each round advances the main looper 50 ms, checks, then sleeps 20 ms of real time for the
     * network threads, counting 70 ms per round. 10000 gives 143 rounds and 1500 gives 22, and the
     * condition is checked once more after the loop.
     */
    private static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 70) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }
}
