/*
 * Exercises the finger LoginActivity against the backend replacement. setUp registers a customer
 * with password secret1, a project p1 and a house 1-101 tied to that customer, builds the screen
 * and ticks its agreement box. The login helper fills both fields and taps submit, and each test
 * then reads the outcome as a started intent, a toast or the stored user info. In the SMS-check
 * test the code screen's result is handed back to the login screen with receiveResult, which is
 * how the two separately built activities are joined.
 */
package com.midelia.zhwy.modules.login;

import static com.midelia.zhwy.modules.login.AccountsRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.midelia.stubs.backend.Accounts;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.homepage.MainTabActivity;
import com.midelia.zhwy.modules.login.finger.GetLoginVerityActivity;
import com.midelia.zhwy.modules.login.finger.LoginActivity;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.widget.WebViewDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private String mMobile;
    private LoginActivity mActivity;

    @Before
    public void setUp() {
        start();
        mMobile = newMobile();
        // The customer object is kept because addHouse ties the house 1-101 to it, and the first
        // test expects the login to store that house and its project.
        Accounts.Customer customer = accounts().addCustomer(mMobile, "secret1", "property");
        calls().addProject("p1", "阳光花园", "020-88886666");
        calls().addHouse(customer, "1-101", "p1");
        mActivity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) mActivity.findViewById(R.id.checkbox_agreement)).setChecked(true);
    }

    private void login(String mobile, String password) {
        type(mActivity, R.id.edit_phone, mobile);
        type(mActivity, R.id.edit_pass, password);
        // click runs the main looper before and after the tap, so login can be called several
        // times in one test and each tap reaches the handler.
        click(mActivity, R.id.img_sub);
    }

    @Test
    public void loginStoresTheUserAndHouseThenOpensTheMainScreen() throws Exception {
        login(mMobile, "secret1");

        Intent next = waitForStarted();
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        // After a login the stored user info holds the mobile, and also the house number and
        // project id set up in setUp.
        assertEquals(mMobile, PreferencesProvider.getUserInfo().getCustLoginVo().getMobile());
        assertEquals("1-101", PreferencesProvider.getUserInfo().getUserHouseVo().getHouseNum());
        assertEquals("p1", PreferencesProvider.getUserInfo().getProjectId());
    }

    /** A customer whose login reply carries no module list still reaches the main screen. */
    @Test
    public void aLoginWithoutAModuleListOpensTheMainScreen() throws Exception {
        String mobile = newMobile();
        // Setting authModules to null on the backend's record makes this customer's login reply
        // carry no module list.
        accounts().addCustomer(mobile, "secret1").authModules = null;
        login(mobile, "secret1");

        assertEquals(MainTabActivity.class.getName(), waitForStarted().getComponent().getClassName());
    }

    @Test
    public void fieldsAreCheckedBeforeTheServerRefusesAWrongPassword() throws Exception {
        click(mActivity, R.id.tv_agreement);
        assertTrue(ShadowDialog.getLatestDialog() instanceof WebViewDialog);
        // Each step breaks one rule and waits for its toast before the next: empty fields, a
        // five-character password, a four-digit mobile, an unticked agreement box.
        login("", "");
        waitForToast("用户名或密码不能是空.");
        login(mMobile, "12345");
        waitForToast("用户密码至少要6位.");
        login("1234", "secret1");
        waitForToast(mActivity.getString(R.string.phone_format_error));
        ((CheckBox) mActivity.findViewById(R.id.checkbox_agreement)).setChecked(false);
        login(mMobile, "secret1");
        waitForToast("请阅读用户协议并勾选！");
        ((CheckBox) mActivity.findViewById(R.id.checkbox_agreement)).setChecked(true);
        // wrong12 passes every local check, so only this last login reaches the server and gets
        // its refusal.
        login(mMobile, "wrong12");
        waitForToast("密码错误");
    }

    @Test
    public void aChangedPhoneLogsInWithTheSmsCode() throws Exception {
        // requireSmsCheck makes the login for this mobile stop at the code screen instead of
        // opening the main screen.
        calls().requireSmsCheck(mMobile);
        login(mMobile, "secret1");
        Intent check = waitForStarted();
        assertEquals(GetLoginVerityActivity.class.getName(), check.getComponent().getClassName());

        GetLoginVerityActivity verity = Robolectric.buildActivity(GetLoginVerityActivity.class, check).setup().get();
        click(verity, R.id.tv_verifyCode);
        waitForToast("请注意查收");
        // The code is read from what the backend replacement recorded for SD_LOGIN_MSG when the
        // send was tapped.
        String code = calls().smsCode(mMobile, "SD_LOGIN_MSG");
        assertNotNull(code);
        type(verity, R.id.edit_verifyCode, code);
        click(verity, R.id.img_next);
        // The code screen finishes at once and hands the typed code back as the verity extra; the
        // login itself is finished by the login screen.
        assertTrue(verity.isFinishing());
        Intent result = shadowOf(verity).getResultIntent();
        assertEquals(code, result.getStringExtra("verity"));

        // Passing check as the request intent lets the login screen match the result to the
        // request it started, after which it completes the login and opens the main screen.
        shadowOf(mActivity).receiveResult(check, shadowOf(verity).getResultCode(), result);
        Intent next = waitForStarted();
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
    }
}
