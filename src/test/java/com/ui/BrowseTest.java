package com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import backend.StandInServer;

import com.calnodor.animation.video.maker.R;
import com.core.database.providers.BusinessCardContentProvider;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ui.activity.EditActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import unnamed.CatalogRepository;
import unnamed.HomeFragment;
import unnamed.SampleEntity;
import unnamed.SampleImageListFragment;
import unnamed.SessionManager;

/**
 * Job 4: from the start, the home tab shows the template categories the stand-in serves as tabs,
 * each tab pages its catalog's templates, and a tap on a template opens EditActivity with its extras;
 * with no catalogs the home tab shows its error view, whose retry asks the server again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BrowseTest {

    /**
     * First start: the home tab is built before the catalog sync has stored anything; once the sync
     * stores the catalogs the tabs come (Featured first, then newest first) without a retry; a
     * category's templates load and a tap opens the template in EditActivity.
     */
    @Test
    public void homeTabBrowsesCategoriesAndOpensTemplate() throws Exception {
        NEWBusinessCardMainActivity home = startHome();
        HomeFragment ready = tabsWhenSynced(home);
        assertEquals(Arrays.asList("Featured", "Quotes", "Intro", "Sale", "Birthday"), tabTitles(ready));
        assertEquals(View.GONE, ready.errorView.getVisibility());
        SampleImageListFragment featured = pageAfterLoad(ready, 0);
        assertEquals(Arrays.asList(1010, 1007, 1004, 1001), jsonIds(featured));

        ready.tabLayout.getTabAt(4).select();
        SampleImageListFragment birthday = pageAfterLoad(ready, 4);
        assertEquals(Arrays.asList(1012, 1003, 1002, 1001), jsonIds(birthday));

        SampleEntity first = (SampleEntity) birthday.items.get(0);
        birthday.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent edit = nextStarted();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(1012, edit.getIntExtra("json_id", -1));
        assertEquals(0, edit.getIntExtra("is_offline", -1));
        assertEquals(0, edit.getIntExtra("orientation", -1));
        assertEquals("", edit.getStringExtra("json_obj"));
        assertEquals(first.getSampleImage(), edit.getStringExtra("sample_img"));
        assertTrue(edit.getStringExtra("sample_img").endsWith("/files/sample/1012.png"));
        assertEquals(first.getZipFile(), edit.getStringExtra("sample_zip_file"));
        assertEquals(first.getVideoFile(), edit.getStringExtra("sample_video_file"));
        assertEquals(1080f, edit.getFloatExtra("sample_width", 0f), 0f);
        assertEquals(1920f, edit.getFloatExtra("sample_height", 0f), 0f);
        assertEquals(1, edit.getIntExtra("is_free", -1));
    }

    /** Scrolling to the end of a catalog asks for the next page until the server says is_next_page false. */
    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilTheLast() throws Exception {
        HomeFragment ready = tabsWhenSynced(startHome());
        ready.viewPager.setCurrentItem(1);
        SampleImageListFragment quotes = pageAfterLoad(ready, 1);
        assertEquals(10, quotes.items.size());
        assertTrue(quotes.adapter.hasMorePages);

        // A user scrolling down: the list reaches its end, the next page comes, and so on to the last.
        assertTrue("next page", waitUntil(() -> {
            quotes.recyclerView.scrollBy(0, 2000);
            return lastIsFooter(quotes);
        }));
        assertFalse(quotes.adapter.hasMorePages);
        assertEquals(Arrays.asList(1011, 1010, 1022, 1021, 1020, 1019, 1018, 1017, 1016, 1015, 1014, 1013), jsonIds(quotes));
        assertTrue("the end of the list shows the footer row", lastIsFooter(quotes));

        quotes.recyclerView.scrollBy(0, 5000);
        idle();
        assertEquals(12, jsonIds(quotes).size());
    }

    /**
     * A session token the server no longer knows: its 401 answer carries a new token, which the
     * template page stores and asks again with.
     */
    @Test
    public void staleSessionTokenIsReplacedFromThe401() throws Exception {
        HomeFragment ready = tabsWhenSynced(startHome());
        SessionManager.getInstance().setSessionToken("stale");
        ready.tabLayout.getTabAt(2).select();
        assertEquals(Arrays.asList(1009, 1008, 1007), jsonIds(pageAfterLoad(ready, 2)));
        assertFalse("stale".equals(SessionManager.getInstance().getSessionToken()));
    }

    /**
     * A server with no catalogs in the home's sub-category: the sync ends with nothing stored and the
     * home tab shows its error view; a retry asks the server again and, still with nothing, shows the
     * error view again. Once the server (restarted, so the held token is unknown to it: 401 with a new
     * token) has catalogs, the retry stores them and builds the tabs.
     */
    @Test
    public void noCatalogsShowsTheErrorViewWhoseRetryLoadsThemOnceServed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int subCategoryId = Integer.parseInt(app.getString(R.string.sticker_sub_cat_id));
        int port = URI.create(System.getProperty("server_config.origin", "http://127.0.0.1:8089")).getPort();
        AppStart.backend = standInWithoutCatalogsOf(subCategoryId, port);
        try {
            NEWBusinessCardMainActivity home = startHome();
            HomeFragment homeFragment = (HomeFragment) home.pagerAdapter.fragments.get(0);
            SharedPreferences prefs = SessionManager.getInstance().preferences;
            assertTrue("sync ended", waitUntil(() -> prefs.getString("category_last_sync", null) != null));
            idle();
            assertEquals(View.VISIBLE, homeFragment.errorView.getVisibility());
            assertEquals(0, homeFragment.tabLayout.getTabCount());

            homeFragment.errorView.performClick();
            assertEquals(View.VISIBLE, homeFragment.errorProgressBar.getVisibility());
            assertTrue(waitUntil(() -> homeFragment.errorProgressBar.getVisibility() == View.GONE));
            assertEquals(View.VISIBLE, homeFragment.errorView.getVisibility());
            assertEquals(0, homeFragment.tabLayout.getTabCount());

            AppStart.backend.stop();
            AppStart.backend = StandInServer.start(port);
            String heldToken = SessionManager.getInstance().getSessionToken();
            homeFragment.errorView.performClick();
            assertTrue("tabs", waitUntil(() -> homeFragment.tabLayout.getTabCount() > 0));
            assertEquals(Arrays.asList("Featured", "Quotes", "Intro", "Sale", "Birthday"), tabTitles(homeFragment));
            assertEquals(View.GONE, homeFragment.errorView.getVisibility());
            assertFalse(heldToken.equals(SessionManager.getInstance().getSessionToken()));
        } finally {
            AppStart.backend.stop();
            AppStart.backend = null;
            AppStart.startBackend();
        }
    }

    /** A stand-in on the port whose data set is the usual one without the sub-category's catalogs. */
    private static StandInServer standInWithoutCatalogsOf(int subCategoryId, int port) throws Exception {
        if (AppStart.backend != null) {
            AppStart.backend.stop();
        }
        Path source = Paths.get(System.getProperty("standin.data", "stubs/server-data"));
        Path copy = Files.createTempDirectory("standin-data");
        try (Stream<Path> paths = Files.walk(source)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path target = copy.resolve(source.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        JsonArray kept = new JsonArray();
        for (JsonElement catalog : JsonParser.parseString(new String(Files.readAllBytes(source.resolve("catalogs.json")),
                StandardCharsets.UTF_8)).getAsJsonArray()) {
            if (catalog.getAsJsonObject().get("sub_category_id").getAsInt() != subCategoryId) {
                kept.add(catalog);
            }
        }
        Files.write(copy.resolve("catalogs.json"), kept.toString().getBytes(StandardCharsets.UTF_8));
        String previous = System.getProperty("standin.data");
        System.setProperty("standin.data", copy.toString());
        try {
            return StandInServer.start(port);
        } finally {
            if (previous == null) {
                System.clearProperty("standin.data");
            } else {
                System.setProperty("standin.data", previous);
            }
        }
    }

    /** The app from its launcher: the splash leads to the home screen, which is returned. */
    static NEWBusinessCardMainActivity startHome() throws Exception {
        AppStart.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Intent home = nextStarted();
        assertEquals(NEWBusinessCardMainActivity.class.getName(), home.getComponent().getClassName());
        return Robolectric.buildActivity(NEWBusinessCardMainActivity.class, home).setup().get();
    }

    /** Waits for the home's catalog sync to store the catalogs and the home tab to show them. */
    static HomeFragment tabsWhenSynced(NEWBusinessCardMainActivity home) throws Exception {
        HomeFragment homeFragment = (HomeFragment) home.pagerAdapter.fragments.get(0);
        assertTrue("catalog sync", waitUntil(() -> new CatalogRepository(home.getContentResolver()).getCatalogs().size() == 4));
        assertTrue("tabs", waitUntil(() -> homeFragment.tabLayout.getTabCount() > 0));
        return homeFragment;
    }

    /** The page shown at a tab once its first templates have come. */
    static SampleImageListFragment pageAfterLoad(HomeFragment homeFragment, int position) throws Exception {
        assertTrue(waitUntil(() -> homeFragment.viewPager.getCurrentItem() == position
                && homeFragment.pagerAdapter.currentFragment == homeFragment.fragments.get(position)));
        SampleImageListFragment page = (SampleImageListFragment) homeFragment.fragments.get(position);
        assertTrue("templates of tab " + position, waitUntil(() -> page.adapter != null && !jsonIds(page).isEmpty()));
        return page;
    }

    static boolean lastIsFooter(SampleImageListFragment page) {
        List<?> items = page.items;
        return items.size() > 0 && items.get(items.size() - 1) != null
                && Integer.valueOf(-11).equals(((SampleEntity) items.get(items.size() - 1)).getJsonId());
    }

    static List<Integer> jsonIds(SampleImageListFragment page) {
        List<Integer> ids = new ArrayList<>();
        for (Object item : page.items) {
            if (item != null && ((SampleEntity) item).getJsonId() != -11) {
                ids.add(((SampleEntity) item).getJsonId());
            }
        }
        return ids;
    }

    static List<String> tabTitles(HomeFragment homeFragment) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < homeFragment.tabLayout.getTabCount(); i++) {
            titles.add(String.valueOf(homeFragment.tabLayout.getTabAt(i).getText()));
        }
        return titles;
    }

    static Intent nextStarted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        assertTrue("an activity started", waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertNotNull(next[0]);
        return next[0];
    }

    static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Thread.sleep(20);
    }

    /** Runs the main looper until the condition holds, for at most ~10 s. */
    static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            idle();
        }
        return condition.getAsBoolean();
    }
}
