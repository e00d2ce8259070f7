/*
 * Checks LoginProviderImpl.login against the Accounts store of the test backend. setUp registers
 * one customer with mobile 13800000001, password "secret" and the "property" module. Each test
 * logs in through the login helper with a right or a wrong password and inspects the DataValue
 * envelope. login subscribes to the provider's Observable and pumps the main looper for up to 10
 * s, failing on an error or on no answer.
 */
package com.midelia.zhwy.data.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.midelia.componentbase.ServiceFactory;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.stubs.backend.Accounts;
import com.midelia.stubs.backend.TestBackend;
import com.midelia.zhwy.data.ro.LoginRo;
import com.midelia.zhwy.service.ApiService;
import com.selrorel.lib.core.PreferencesLoader;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.selrorel.lib.restapi.vo.core.DataValue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Login through SelrorelFactory's Retrofit BasicCommonApi against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginProviderImplTest {
    /**
     * Shared by setUp and login, so every request names the seeded customer.
     */
    private static final String MOBILE = "13800000001";
    /**
     * Kept for the globalId the backend assigned, which the successful answer must carry.
     */
    private Accounts.Customer mCustomer;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationUtils.init(app, false);
        PreferencesLoader.init(app);
        // Must be in place before a provider makes its call.
        ServiceFactory.getInstance().setApiService(new ApiService());
        mCustomer = TestBackend.get().accounts().addCustomer(MOBILE, "secret", "property");
    }

    @Test
    public void loginDecodesTheStoredCustomerIntoTheEnvelope() throws Exception {
        DataValue<CustLoginVo> value = login("secret");

        assertTrue(value.isSuccess());
        assertEquals(DataValue.SUCCESS, value.getCode());
        // The matching globalId shows the answer decodes the seeded customer and not some other
        // record.
        assertEquals(mCustomer.globalId, value.getData().getGlobalId());
        assertEquals(MOBILE, value.getData().getMobile());
        assertEquals(Collections.singletonList("property"), value.getData().getAuthModules());
        // The test never sets an open id, so a non-null one shows the backend fills it in.
        assertNotNull(value.getData().getOpenId());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        DataValue<CustLoginVo> value = login("not-the-password");

        assertFalse(value.isSuccess());
        // A refusal still arrives as a value, not an error: isSuccess false, the reason in desc
        // and no data.
        assertEquals("密码错误", value.getDesc());
        assertNull(value.getData());
    }

    /** The answer arrives on the main thread, so the main looper is run until it is there. */
    private static DataValue<CustLoginVo> login(String password) throws Exception {
        LoginRo ro = new LoginRo();
        ro.setMobile(MOBILE);
        ro.setPassword(password);
        AtomicReference<DataValue<CustLoginVo>> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        // Whichever handler fires first ends the wait below.
        new LoginProviderImpl().login(ro).subscribe(result::set, error::set);
        long end = System.currentTimeMillis() + 10000;
        while (result.get() == null && error.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Turns a failed call into a test failure that carries the cause.
        if (error.get() != null) {
            throw new AssertionError(error.get());
        }
        assertNotNull("no answer from the backend", result.get());
        return result.get();
    }
}
