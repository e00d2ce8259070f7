package com.midelia.zhwy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.stubs.backend.AccountCalls;
import com.midelia.stubs.backend.Accounts;
import com.midelia.zhwy.modules.common.BaseWebViewFragment;
import com.midelia.zhwy.modules.homepage.MainTabActivity;
import com.midelia.zhwy.modules.login.AccountsRun;
import com.midelia.zhwy.util.PreferencesProvider;
import com.selrorel.lib.restapi.vo.property.UserHouseVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start command (README): `mvn -B -q test -Dtest=StartApp`. Starts the backend replacement,
 * seeds a customer with a house whose login the app stored on an earlier run, runs the real App and
 * LauncherActivity to MainTabActivity and prints what the first screen shows, then leaves it
 * with back and launches again in the same process. Surefire runs it only
 * when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = AccountsRun.start();
        Accounts.Customer customer = AccountsRun.accounts().addCustomer("13800000001", "123456", "property");
        AccountsRun.calls().addProject("p1", "阳光花园", "0571-80000000");
        AccountCalls.House house = AccountsRun.calls().addHouse(customer, "1幢1单元101", "p1");
        AccountsRun.storeLogin(customer.mobile, "123456");
        LoginUserExtVo user = PreferencesProvider.getUserInfo();
        UserHouseVo houseVo = new UserHouseVo();
        houseVo.setId(house.id);
        houseVo.setHouseId(house.houseId);
        houseVo.setHouseNum(house.houseNum);
        houseVo.setProjectId(house.projectId);
        houseVo.setProjectName(house.projectName);
        user.setUserHouseVo(houseVo);
        PreferencesProvider.setUserInfo(user);
        shadowOf(app).grantPermissions(LauncherActivity.PERMISSION);

        System.out.println("backend replacement: " + com.midelia.stubs.backend.TestBackend.get().getUrl());
        ActivityController<MainTabActivity> first = launch("first launch");
        // back from the main screen keeps the process; the icon is tapped again
        first.pause().stop().destroy();
        launch("second launch").pause().stop().destroy();
    }

    /** Runs the launcher to the main screen and prints what that screen shows. */
    private static ActivityController<MainTabActivity> launch(String which) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        Intent next = AccountsRun.waitForStarted();
        launcher.pause().stop().destroy();
        System.out.println(which + ": launcher -> " + next.getComponent().getShortClassName()
                + ", login stored again: " + PreferencesProvider.getUserInfo().getCustLoginVo().getOpenId());
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class, next).setup();
        MainTabActivity main = controller.get();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        ViewPager pager = (ViewPager) main.findViewById(R.id.baseViewPager);
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) pager.getAdapter();
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getCount(); i++) {
            titles.append(i == pager.getCurrentItem() ? " [" : " ").append(tabs.getPageTitle(i))
                    .append(i == pager.getCurrentItem() ? "]" : "");
        }
        Fragment shown = tabs.getItem(pager.getCurrentItem());
        System.out.println("first screen: " + main.getClass().getSimpleName());
        System.out.println("  tabs:" + titles);
        System.out.println("  page: " + shown.getArguments().getString(BaseWebViewFragment.URL));
        System.out.print("  toolbar:");
        print(shown.getView());
        System.out.println();
        return controller;
    }

    /** Prints the texts of the shown fragment's toolbar (the title switcher and its buttons). */
    private static void print(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE || view instanceof WebView) {
            return;
        }
        if (view instanceof TextSwitcher) {
            View current = ((TextSwitcher) view).getCurrentView();
            System.out.print(" title \"" + ((TextView) current).getText() + "\"");
        } else if (view instanceof TextView) {
            System.out.print(" \"" + ((TextView) view).getText() + "\"");
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
