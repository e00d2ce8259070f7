/*
 * Drives the gs login, forgotten-password, code-resend and reset screens with Robolectric against
 * the backend replacement that AccountsRun starts, and checks the presenter's login guard. setUp
 * registers a fresh mobile with password secret1 for every test, so tests never share a customer.
 * Screens hand over only through started intents: each test reads the next intent with
 * waitForStarted and builds the following activity from it, so whatever extras the app put into
 * that intent reach the next screen.
 */
package com.midelia.zhwy.modules.login;

import static com.midelia.zhwy.modules.login.AccountsRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;
import com.midelia.zhwy.modules.common.mvp.presenter.BasePresenterImpl;
import com.midelia.zhwy.modules.homepage.MainTabActivity;
import com.midelia.zhwy.modules.login.finger.LoginActivity;
import com.midelia.zhwy.modules.login.gs.GsForgetPwResetPwActivity;
import com.midelia.zhwy.modules.login.gs.GsForgotPsdActivity;
import com.midelia.zhwy.modules.login.gs.GsLoginActivity;
import com.midelia.zhwy.modules.login.gs.GsVerityActivity2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GsAccountsTest {
    private String mMobile;

    @Before
    public void setUp() {
        start();
        // newMobile counts up across the whole run, so this customer's number differs from every
        // other test's.
        mMobile = newMobile();
        accounts().addCustomer(mMobile, "secret1");
    }

    @Test
    public void gsLoginOpensTheMainScreen() throws Exception {
        GsLoginActivity login = Robolectric.buildActivity(GsLoginActivity.class).setup().get();
        type(login, R.id.et_phone, mMobile);
        type(login, R.id.et_psd, "secret1");
        click(login, R.id.btn_login);
        assertEquals(MainTabActivity.class.getName(), waitForStarted().getComponent().getClassName());
    }

    /** The code screen's resend asks for the same kind of code as the first send, so the reset takes it. */
    @Test
    public void gsForgotPasswordResetsWithTheResentCode() throws Exception {
        Intent intent = new Intent().putExtra("phone", mMobile);
        GsForgotPsdActivity forgot = Robolectric.buildActivity(GsForgotPsdActivity.class, intent).setup().get();
        click(forgot, R.id.btn_get_verity);
        Intent verity = waitForStarted();
        assertEquals(GsVerityActivity2.class.getName(), verity.getComponent().getClassName());

        GsVerityActivity2 code = Robolectric.buildActivity(GsVerityActivity2.class, verity).setup().get();
        // The code from the first send is kept, so the wait below can tell when the resend has
        // replaced it under the same code kind.
        String first = calls().smsCode(mMobile, "SD_UPDATAPWD_MSG");
        click(code, R.id.tv_verity_code);
        // waitFor runs the main looper until the stored code differs; if the resend asked for
        // another kind of code this never happens and the test fails after ten seconds.
        waitFor(() -> !first.equals(calls().smsCode(mMobile, "SD_UPDATAPWD_MSG")));
        type(code, R.id.et_verity, calls().smsCode(mMobile, "SD_UPDATAPWD_MSG"));
        click(code, R.id.btn_confirm);
        Intent reset = waitForStarted();
        assertEquals(GsForgetPwResetPwActivity.class.getName(), reset.getComponent().getClassName());

        GsForgetPwResetPwActivity pw = Robolectric.buildActivity(GsForgetPwResetPwActivity.class, reset).setup().get();
        type(pw, R.id.et_psd, "newpass2");
        click(pw, R.id.btn_completed);
        waitForToast("修改密码成功");
    }

    /** A screen whose presenter needs a login goes back to the login screen when none is stored. */
    @Test
    public void theLoginGuardSendsAScreenWithoutAUserToLogin() throws Exception {
        BasePresenterImpl guarded = new BasePresenterImpl();
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // LoginActivity serves here only as the guarded screen; with nothing stored the guard
        // returns false, starts the login screen from it and finishes it.
        assertFalse(guarded.hasUserInfo(screen));
        assertEquals(LoginActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // Once a login is stored as the login screen would store it, a new presenter passes the
        // guard for the same screen.
        storeLogin(mMobile, "secret1");
        assertTrue(new BasePresenterImpl().hasUserInfo(screen));
    }
}
