/*
 * Exercises the movies screen against TestBackend. Films are added through LibCalls, and a user is
 * created and logged in through the lib service. The screen is then opened as a page's native
 * view. The lists fill from backend replies, so each check goes through waitFor with a condition
 * on the grid count, a toast or the empty view. pullUp fakes a drag at the end of the grid to ask
 * for the next page.
 */
package zhwy.midelia.com.lianyalib;

import static com.midelia.testing.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioGroup;

import com.midelia.componentbase.ServiceFactory;
import com.midelia.lianyalib.MoviesActivity;
import com.midelia.stubs.backend.LibCalls;
import com.midelia.stubs.backend.TestBackend;
import com.midelia.zhwy.App;
import com.midelia.zhwy.modules.webapi.NativeViewsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import zhwy.midelia.com.lianyalib.util.SpUtils;
import zhwy.midelia.com.pulltorefreshlib.PullToRefreshGridView;

/**
 * The movies screen's area lists (the screen opened by a page's openNativeView "movies"): a page of ten after
 * the LianYa login, the next page on a pull up, the end of the list told; a list refused for a stale token
 * shows the empty view; with no network the list stays empty.
 */
@RunWith(RobolectricTestRunner.class)
public class LianYaMoviesTest {

    @Test
    public void areaListPagesOnPullUpUntilTheEnd() {
        LibCalls calls = TestBackend.get().libCalls();
        // Twelve films, each with 1 as the second argument, as for area 1, give one full page of
        // ten and a second page of two.
        for (int i = 1; i <= 12; i++) {
            calls.addFilm("片" + i, 1, "http://127.0.0.1:1/" + i + ".mp4");
        }
        // A film with a different second argument, which must stay out of the area 1 list.
        calls.addFilm("别的地区", 2, "http://127.0.0.1:1/other.mp4");
        login("ly-movies-1");
        PullToRefreshGridView list = openArea1();
        GridView grid = list.getRefreshableView();

        // First page: 10 of the 12 films.
        waitFor(() -> grid.getAdapter().getCount() == 10);
        pullUp(list);
        // The pull asks for page two, which adds the remaining two for a count of 12.
        waitFor(() -> grid.getAdapter().getCount() == 12);
        pullUp(list);
        // A third pull finds nothing more: the end-of-list toast appears and the count stays at
        // 12.
        waitFor(() -> "亲!没有更多的数据啦!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, grid.getAdapter().getCount());
    }

    /** The first tab (最新) lists the films of every area, the newest first. */
    @Test
    public void newestTabListsTheNewestFilmFirst() {
        TestBackend.get().libCalls().addFilm("旧片", 2, "http://127.0.0.1:1/old.mp4");
        // Added after the first, so this is the newer film; the two have different second
        // arguments, so the tab is not limited to one area.
        TestBackend.get().libCalls().addFilm("新片", 4, "http://127.0.0.1:1/new.mp4");
        login("ly-movies-3");
        Activity activity = NativeViewsTest.openNativeView(MoviesActivity.class, "{\"viewCode\":\"movies\"}");
        GridView grid = ((PullToRefreshGridView) activity.findViewById(R.id.grid_view)).getRefreshableView();

        waitFor(() -> grid.getAdapter().getCount() > 0);
        // Builds row 0 through the adapter and reads its label.
        assertEquals("新片", ((android.widget.TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.txt_icon)).getText().toString());
    }

    @Test
    public void listRefusedForAStaleTokenShowsTheEmptyView() {
        login("ly-movies-2");
        // Overwrites the saved token after login, so the list request carries a value the backend
        // refuses.
        SpUtils.putString(RuntimeEnvironment.getApplication(), "token_token", "stale");
        PullToRefreshGridView list = openArea1();
        // The empty view sits in the grid's parent layout, not in the grid itself.
        View empty = ((View) list.getParent()).findViewById(R.id.iv_nullView);

        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("亲!数据异常啦!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getRefreshableView().getAdapter().getCount());
    }

    @Test
    public void openedWithoutANetworkTheListStaysEmpty() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network at all; the screen is opened without a login, and the count is read at
        // once, with no wait.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity activity = NativeViewsTest.openNativeView(MoviesActivity.class, "{\"viewCode\":\"movies\"}");

        assertEquals(0, ((PullToRefreshGridView) activity.findViewById(R.id.grid_view)).getRefreshableView()
                .getAdapter().getCount());
    }

    private static void login(String user) {
        // The backend account is added before the SDK is initialised and the login is made.
        TestBackend.get().libCalls().addLianYaAccount(user, "ly-pw", "5-1-" + user, "LY-5-1", "127.0.0.1:1");
        App.initSdk();
        ServiceFactory.getInstance().getLianYaLibService().login(user, "ly-pw");
        // The login counts as finished once the user name is saved under user_user in the lib's
        // preferences.
        waitFor(() -> user.equals(SpUtils.getString(RuntimeEnvironment.getApplication(), "user_user", "")));
    }

    private static PullToRefreshGridView openArea1() {
        // Checking the area 1 tab switches the screen to that list before the grid is returned.
        Activity activity = NativeViewsTest.openNativeView(MoviesActivity.class, "{\"viewCode\":\"movies\"}");
        ((RadioGroup) activity.findViewById(R.id.rg_movies_tabs)).check(R.id.rb_movies_area1);
        return (PullToRefreshGridView) activity.findViewById(R.id.grid_view);
    }

    /** A finger dragging the list, scrolled to its end, up by 300 px. */
    private static void pullUp(View list) {
        GridView grid = ((PullToRefreshGridView) list).getRefreshableView();
        // Scrolling to the last item and idling the looper put the grid at its end before the drag
        // starts.
        grid.setSelection(grid.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // Down at y 400, moves to 250 and then 100, up at 100: 400 − 100 gives the 300 px; x stays
        // at 100.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 250}, {MotionEvent.ACTION_MOVE, 100},
                {MotionEvent.ACTION_UP, 100}}) {
            // Every event shares the same down time and event time, with no meta state.
            MotionEvent event = MotionEvent.obtain(t, t, e[0], 100, e[1], 0);
            list.dispatchTouchEvent(event);
            // Each event goes back to the pool once it has been dispatched.
            event.recycle();
        }
    }
}
