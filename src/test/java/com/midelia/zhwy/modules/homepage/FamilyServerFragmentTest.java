/*
 * Checks the family-service fragment hosted in a plain FragmentActivity. `setUp` initializes the
 * SDK, stores an empty user, adds the fragment with `commitNow` and idles the main looper, so the
 * grid and tabs exist before any test runs. `entry` locates a grid cell by its visible text. The
 * tab test reads the fragment's private `mRecyclerView` and `mTabLayout` by reflection, so
 * renaming those fields breaks it.
 */
package com.midelia.zhwy.modules.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.zhwy.App;
import com.midelia.zhwy.modules.common.CommonWebActivity;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.widget.tablayout.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

/**
 * The family-service page: an entry with a page opens it in the web screen with its title; an entry
 * without one tells that it is not open yet; a tab scrolls the list to its section; a new view lists
 * each service once.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyServerFragmentTest {

    private FragmentActivity activity;
    /**
     * JUnit creates a new test instance for each test, so every test gets its own fragment.
     */
    private FamilyServerFragment fragment = new FamilyServerFragment();

    @Before
    public void setUp() {
        App.initSdk();
        // An empty `LoginUserExtVo` is stored so the fragment finds user info when it is created.
        PreferencesProvider.setUserInfo(new LoginUserExtVo());
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout host = new FrameLayout(activity);
        // The host needs an id for the fragment transaction to target it.
        host.setId(View.generateViewId());
        activity.setContentView(host);
        // `commitNow` adds the fragment synchronously, so its view exists when `setUp` returns.
        activity.getSupportFragmentManager().beginTransaction().add(host.getId(), fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void entryOpensItsPageOrTellsItIsNotOpenYet() {
        entry(activity, "智联商城").performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("智联商城", web.getStringExtra("title"));
        assertEquals("noTitle", web.getStringExtra("type"));
        // Only the end of the URL is checked.
        assertTrue(web.getStringExtra("url").endsWith("/shoppingIndex.html#/shopping?close=1"));

        entry(activity, "家庭保姆").performClick();
        assertEquals("家庭保姆即将开放，敬请期待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingTheStillSelectedTabScrollsBackToItsSection() {
        RecyclerView list = ReflectionHelpers.getField(fragment, "mRecyclerView");
        LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
        // The list is moved to position 2 first, so selecting tab 0 must scroll it back to
        // position 0.
        manager.scrollToPositionWithOffset(2, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, manager.findFirstVisibleItemPosition());
        TabLayout tabs = ReflectionHelpers.getField(fragment, "mTabLayout");
        tabs.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, manager.findFirstVisibleItemPosition());
    }

    @Test
    public void aNewViewOfTheSameFragmentListsEachServiceOnce() {
        // Detaching and reattaching destroys and rebuilds the fragment's view while keeping the
        // fragment. The grid must then still hold 7 cells, with none added twice.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, ((AdapterView<?>) entry(activity, "家庭保姆").getParent()).getCount());
    }

    /** The grid cell showing the name. */
    private static View entry(FragmentActivity activity, String name) {
        // Takes the parent of the first view whose text matches `name`, which is the grid cell;
        // `get(0)` throws if no view shows that text.
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        return (View) found.get(0).getParent();
    }
}
