package com.midelia.zhwy.modules.homepage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.widget.TextView;

import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.zhwy.event.SetTabBadgeEvent;
import com.midelia.zhwy.modules.login.AccountsRun;
import com.midelia.zhwy.util.PreferencesProvider;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.restapi.vo.property.UserHouseVo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main screen's tabs follow the login's modules: the community and door tabs only with "property"; a page's badge goes on the community tab. */
@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {

    @Before
    public void setUp() {
        AccountsRun.start();
    }

    private static List<String> tabTitles() {
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        MainTabActivity activity = controller.get();
        List<String> titles = new ArrayList<>();
        PagerAdapter adapter = activity.baseViewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(adapter.getPageTitle(i).toString());
        }
        assertEquals(titles.size(), activity.commonTabLayout.getTabCount());
        controller.pause().stop().destroy();
        return titles;
    }

    /** A stored login with the property module and a house in 阳光小区. */
    private static void storePropertyLogin() {
        String mobile = AccountsRun.newMobile();
        AccountsRun.accounts().addCustomer(mobile, "pw123456", "property");
        AccountsRun.storeLogin(mobile, "pw123456");
        LoginUserExtVo user = PreferencesProvider.getUserInfo();
        user.getCustLoginVo().setAuthModules(new ArrayList<>(Arrays.asList("property")));
        UserHouseVo house = new UserHouseVo();
        house.setProjectName("阳光小区");
        user.setUserHouseVo(house);
        PreferencesProvider.setUserInfo(user);
    }

    @Test
    public void withPropertyTheCommunityTabTakesTheHousesProjectName() {
        storePropertyLogin();

        assertEquals(Arrays.asList("阳光小区", "开门", "我的主页", "我的"), tabTitles());
    }

    @Test
    public void pageBadgeGoesOnTheCommunityTab() {
        storePropertyLogin();
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class).setup();

        LoveBus.getLovelySeat().post(new SetTabBadgeEvent("3"));
        shadowOf(Looper.getMainLooper()).idle();
        // the first badge is the first tab's
        TextView communityBadge = (TextView) controller.get().commonTabLayout.findViewWithTag("msg");
        assertEquals(View.VISIBLE, communityBadge.getVisibility());
        assertEquals("3", communityBadge.getText().toString());

        LoveBus.getLovelySeat().post(new SetTabBadgeEvent("0"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, communityBadge.getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void withoutPropertyOnlyHomeAndMe() {
        String mobile = AccountsRun.newMobile();
        AccountsRun.accounts().addCustomer(mobile, "pw123456", "home");
        AccountsRun.storeLogin(mobile, "pw123456");
        LoginUserExtVo user = PreferencesProvider.getUserInfo();
        user.getCustLoginVo().setAuthModules(new ArrayList<>(Arrays.asList("home")));
        PreferencesProvider.setUserInfo(user);

        assertEquals(Arrays.asList("我的主页", "我的"), tabTitles());
    }
}
