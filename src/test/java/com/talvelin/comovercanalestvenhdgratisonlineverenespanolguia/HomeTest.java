/*
 * Tests of the home screen, run under Robolectric on a large screen. They cover the slider and its
 * three rows, the view all links and category grid that open list screens with their own toolbar
 * titles, and the back button. Back restores the action bar, pops fragments and finally finishes
 * the activity from home. The counts and names come from the same fixture data as the other screen
 * tests, and title() reads the toolbar title after each step.
 */
package com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.Toolbar;

import app.ui.CategoriesFragment;
import app.ui.ContentListFragment;
import app.ui.DetailFragment;
import app.ui.ImageSliderFragment;
import app.ui.HomeFragment;
import app.ui.SliderTask;

import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.activities.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w1280dp-h2000dp")
public class HomeTest {
    @Rule
    public final AppHost host = new AppHost();
    MainActivity main;

    @Before
    public void openHome() throws Exception {
        main = host.home();
    }

    /**
     * Returns the current toolbar title, which the tests compare with the string each screen is
     * expected to show.
     */
    CharSequence title() {
        return ((Toolbar) main.findViewById(R.id.toolbar)).getTitle();
    }

    @Test
    public void homeShowsTheSliderAndTheRowsAndTheSliderAdvances() {
        HomeFragment home = (HomeFragment) AppHost.top(main);
        assertEquals(3, home.getSliderAdapter().getCount());
        assertEquals(3, AppHost.count(main, R.id.rv_category_list));
        assertEquals(4, AppHost.count(main, R.id.rv_latest_content_list));
        assertEquals(4, AppHost.count(main, R.id.rv_top_content_list));

        // Starting at index 2, one slider tick shows page 2 and moves the index on to 0, because
        // (2 + 1) mod 3 pages is 0.
        home.setSlideIndex(2);
        new SliderTask(home).run();
        // The page change is not immediate, so the test idles until the pager reaches it.
        AppHost.idleUntil(() -> home.getSliderPager().getCurrentItem() == 2);
        assertEquals(2, home.getSliderPager().getCurrentItem());
        assertEquals(0, home.getSlideIndex());

        // turning the device builds the screen again; the app goes on
        main = (MainActivity) host.activities.get(0).recreate().get();
        // recreate() gives a new activity instance, so main is reassigned before the title is read
        // again.
        assertEquals(main.getString(R.string.home_title), title());
    }

    @Test
    public void theViewAllLinksOpenTheCategoriesAndTheTopAndLatestLists() {
        main.findViewById(R.id.category_view_all).performClick();
        assertTrue(AppHost.top(main) instanceof CategoriesFragment);
        // Going back to home puts the next view all link on screen again.
        main.onBackPressed();
        main.findViewById(R.id.top_content_view_all).performClick();
        assertTrue(AppHost.top(main) instanceof ContentListFragment);
        assertEquals(main.getString(R.string.top_content_title), title());
        assertEquals(4, AppHost.count(main, R.id.list_recycler_view));
        main.onBackPressed();
        main.findViewById(R.id.latest_content_view_all).performClick();
        AppHost.top(main);
        assertEquals(main.getString(R.string.latest_content_title), title());
        assertEquals(4, AppHost.count(main, R.id.list_recycler_view));
    }

    @Test
    public void aCategoryOfTheGridOpensItsList() {
        AppHost.select(main, R.id.categories);
        assertEquals(main.getString(R.string.categories_title), title());
        // Grid cell 1 is the Deportes category, which holds three items in the fixture.
        AppHost.row(main, R.id.rv_category, 1, R.id.rl_parent).performClick();
        assertTrue(AppHost.top(main) instanceof ContentListFragment);
        assertEquals("Deportes", title());
        assertEquals(3, AppHost.count(main, R.id.list_recycler_view));
    }

    @Test
    public void backBringsTheToolbarBackAndLeavesFromHome() {
        AppHost.row(main, R.id.rv_top_content_list, 0, R.id.const_parent).performClick();
        DetailFragment detail = (DetailFragment) AppHost.top(main);
        // The image slider hides the action bar, and going back from it shows the action bar
        // again.
        detail.sliderPager.getChildAt(0).findViewById(R.id.const_parent).performClick();
        assertTrue(AppHost.top(main) instanceof ImageSliderFragment);
        assertFalse(main.getSupportActionBar().isShowing());

        main.onBackPressed();
        assertTrue(main.getSupportActionBar().isShowing());
        assertTrue(AppHost.top(main) instanceof DetailFragment);
        // Back from detail returns to home without finishing, and the next back press on home
        // finishes the activity.
        main.onBackPressed();
        assertTrue(AppHost.top(main) instanceof HomeFragment);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
