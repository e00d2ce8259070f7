package com.midelia.zhwy;

import static com.midelia.testing.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebResourceResponse;

import com.midelia.base.http.okhttp.OkHttpNetHandler;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.stubs.backend.BackendServer;
import com.midelia.stubs.backend.TestBackend;
import com.midelia.zhwy.constant.ApiKey;
import com.midelia.zhwy.modules.common.BaseBridgeWebView;
import com.midelia.zhwy.modules.homepage.MainTabActivity;
import com.midelia.zhwy.modules.login.AccountsRun;
import com.midelia.zhwy.service.DownFileIntentService;
import com.midelia.zhwy.util.PreferencesProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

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

    /** On Wi-Fi the launcher's service fetches the offline H5 package, unpacks it and keeps its version; the tab page comes from it. */
    @Test
    public void launchOnWifiUnpacksTheOfflinePackageTheTabPageIsServedFrom() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("example/new-zhwy-hybrid/propertyIndex.html"));
            out.write("<p>离线首页</p>".getBytes(StandardCharsets.UTF_8));
        }
        BackendServer backend = TestBackend.get();
        backend.onFile("/h5/ms-102.zip", zip.toByteArray());
        backend.accountCalls().setRelease(ApiKey.getFlavorOffLinePackageName("mingshi"), 102, backend.getUrl() + "h5/ms-102.zip", "");
        ConnectivityManager cm = (ConnectivityManager) mApp.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        // the download client retries no stale connection: one an earlier test left to the backend is dropped
        OkHttpNetHandler.getInstance().getOkHttpClient().connectionPool().evictAll();
        launch();
        Intent download = shadowOf(mApp).getNextStartedService();
        assertEquals(DownFileIntentService.class.getName(), download.getComponent().getClassName());
        Robolectric.buildIntentService(DownFileIntentService.class, download).create().startCommand(0, 1);
        waitFor(() -> Integer.valueOf(102).equals(PreferencesProvider.getH5OfflinePackageInfo().getVersionCode()));
        BaseBridgeWebView tab = new BaseBridgeWebView(mApp);
        WebResourceResponse page = shadowOf(tab).getWebViewClient()
                .shouldInterceptRequest(tab, "https://h5.example/new-zhwy-hybrid/propertyIndex.html#/");
        assertEquals("<p>离线首页</p>", new Scanner(page.getData(), "UTF-8").useDelimiter("\\A").next());
    }
}
