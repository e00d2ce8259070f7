package com.midelia.zhwy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.zhwy.modules.homepage.MainTabActivity;
import com.midelia.zhwy.modules.login.AccountsRun;
import com.midelia.zhwy.util.PreferencesProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The launcher after the splash: straight to the main screen without a stored login, otherwise a
 * fresh login with the stored mobile and password first, whose answer replaces or clears the login.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    private Application mApp;
    private ActivityController<LauncherActivity> mLauncher;

    @Before
    public void setUp() {
        mApp = AccountsRun.start();
        shadowOf(mApp).grantPermissions(LauncherActivity.PERMISSION);
    }

    /** A launcher left registered on EventBus would take the next test's sticky AppEvent. */
    @After
    public void tearDown() {
        if (mLauncher != null) {
            mLauncher.pause().stop().destroy();
        }
    }

    private Intent launch() throws Exception {
        mLauncher = Robolectric.buildActivity(LauncherActivity.class).setup();
        return AccountsRun.waitForStarted();
    }

    @Test
    public void withoutStoredLoginOpensTheMainScreen() throws Exception {
        assertEquals(MainTabActivity.class.getName(), launch().getComponent().getClassName());
        assertNull(PreferencesProvider.getUserInfo().getCustLoginVo());
    }

    /** The main screen left with back keeps the process: the next launch goes past the splash too. */
    @Test
    public void secondLaunchInTheSameProcessOpensTheMainScreenAgain() throws Exception {
        launch();
        mLauncher.pause().stop().destroy();

        assertEquals(MainTabActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void storedLoginLogsInAgainAndStoresTheFreshLogin() throws Exception {
        String mobile = AccountsRun.newMobile();
        AccountsRun.accounts().addCustomer(mobile, "pw123456", "property");
        AccountsRun.storeLogin(mobile, "pw123456");

        assertEquals(MainTabActivity.class.getName(), launch().getComponent().getClassName());
        LoginUserExtVo user = PreferencesProvider.getUserInfo();
        assertEquals(mobile, user.getCustLoginVo().getMobile());
        // The stored login only held mobile and id; the fresh one carries the granted modules.
        assertEquals("property", user.getCustLoginVo().getAuthModules().get(0));
        assertEquals("pw123456", user.getPasswd());
    }

    @Test
    public void refusedLoginClearsTheStoredLogin() throws Exception {
        String mobile = AccountsRun.newMobile();
        AccountsRun.accounts().addCustomer(mobile, "pw123456");
        AccountsRun.storeLogin(mobile, "changed-elsewhere");

        launch();
        assertNull(PreferencesProvider.getUserInfo().getCustLoginVo());
    }
}
