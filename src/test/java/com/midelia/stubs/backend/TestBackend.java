package com.midelia.stubs.backend;

import android.app.Application;

import com.midelia.componentbase.ServiceFactory;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.zhwy.service.ApiService;
import com.midelia.zhwy.util.PreferencesProvider;
import com.selrorel.lib.core.PreferencesLoader;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/**
 * One backend replacement for the whole test run, with the app's URL setting pointed at it.
 * SelrorelFactory keeps the APIs it built for the rest of the run, so all tests share this server.
 */
public final class TestBackend {
    private static BackendServer sServer;

    private TestBackend() {
    }

    public static synchronized BackendServer get() {
        if (sServer == null) {
            try {
                sServer = BackendServer.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(ApiService.KEY_API_URL, sServer.getUrl());
        }
        return sServer;
    }

    /** Readies the test's app for this backend (context, preferences, ApiService) and stores a login of the customer. */
    public static BackendServer signIn(String custGlobalId) {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationUtils.init(app, false);
        PreferencesLoader.init(app);
        ServiceFactory.getInstance().setApiService(new ApiService());
        CustLoginVo cust = new CustLoginVo();
        cust.setGlobalId(custGlobalId);
        LoginUserExtVo user = new LoginUserExtVo();
        user.setCustLoginVo(cust);
        PreferencesProvider.setUserInfo(user);
        return get();
    }
}
