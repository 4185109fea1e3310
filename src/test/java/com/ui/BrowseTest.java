package com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.core.database.providers.BusinessCardContentProvider;
import com.ui.activity.EditActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.CatalogRepository;
import unnamed.HomeFragment;
import unnamed.SampleEntity;
import unnamed.SampleImageListFragment;
import unnamed.SessionManager;

/**
 * Job 4: from the start, the home tab shows the template categories the stand-in serves as tabs,
 * each tab pages its catalog's templates, and a tap on a template opens EditActivity with its extras.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BrowseTest {

    /**
     * First start: the home is built before the catalog sync has stored anything, so it shows the
     * error view; its retry builds the tabs from the stored catalogs (Featured first, then newest
     * first); a category's templates load and a tap opens the template in EditActivity.
     */
    @Test
    public void homeTabBrowsesCategoriesAndOpensTemplate() throws Exception {
        NEWBusinessCardMainActivity home = startHome();
        HomeFragment homeFragment = (HomeFragment) home.pagerAdapter.fragments.get(0);
        assertEquals(View.VISIBLE, homeFragment.errorView.getVisibility());
        assertEquals(0, homeFragment.tabLayout.getTabCount());

        HomeFragment ready = retryWhenSynced(home);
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
        HomeFragment ready = retryWhenSynced(startHome());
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
     * home's catalog call and the template page store and ask again with.
     */
    @Test
    public void staleSessionTokenIsReplacedFromThe401() throws Exception {
        NEWBusinessCardMainActivity home = startHome();
        assertTrue(waitUntil(() -> new CatalogRepository(home.getContentResolver()).getCatalogs().size() == 4));
        SessionManager.getInstance().setSessionToken("stale");
        HomeFragment ready = retryWhenSynced(home);
        assertEquals(5, ready.tabLayout.getTabCount());
        assertFalse("stale".equals(SessionManager.getInstance().getSessionToken()));

        SessionManager.getInstance().setSessionToken("stale");
        ready.tabLayout.getTabAt(2).select();
        assertEquals(Arrays.asList(1009, 1008, 1007), jsonIds(pageAfterLoad(ready, 2)));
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

    /** Waits for the home's catalog sync to store the catalogs, then taps the home tab's retry. */
    static HomeFragment retryWhenSynced(NEWBusinessCardMainActivity home) throws Exception {
        HomeFragment homeFragment = (HomeFragment) home.pagerAdapter.fragments.get(0);
        assertTrue("catalog sync", waitUntil(() -> new CatalogRepository(home.getContentResolver()).getCatalogs().size() == 4));
        homeFragment.errorView.performClick();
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
