/*
 * Walks the finger register, forgotten-password and change-password screens against the backend
 * replacement, with fresh mobiles from AccountsRun in each test. Each test first types bad values
 * and waits for the screen's toast to confirm the input rules, then completes the flow and follows
 * the started intent to the next screen. The register test shows that the code screen passes a
 * typed code on without checking it, and that the set-password screen is where a wrong code is
 * refused.
 */
package com.midelia.zhwy.modules.login;

import static com.midelia.zhwy.modules.login.AccountsRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.homepage.MainTabActivity;
import com.midelia.zhwy.modules.login.finger.ChangePasswordActivity;
import com.midelia.zhwy.modules.login.finger.ForgetPwResetPwActivity;
import com.midelia.zhwy.modules.login.finger.GetForgetPwdVerityActivity;
import com.midelia.zhwy.modules.login.finger.LoginActivity;
import com.midelia.zhwy.modules.login.finger.RegisterSetPwActivity;
import com.midelia.zhwy.util.PreferencesProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RegisterAndPasswordTest {

    @Before
    public void setUp() {
        start();
    }

    @Test
    public void registerSendsTheCodeThenSetsThePasswordAndLogsIn() throws Exception {
        String mobile = newMobile();
        String taken = newMobile();
        accounts().addCustomer(taken, "secret1");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();

        // Seven digits is too short for a mobile, so the screen refuses to send a code.
        type(register, R.id.edit_phone, "1380000");
        click(register, R.id.tv_verifyCode);
        waitForToast("手机号码不正确");
        // taken was registered above, so the send is refused with the account-exists toast.
        type(register, R.id.edit_phone, taken);
        click(register, R.id.tv_verifyCode);
        waitForToast("帐号已存在  请登录");
        type(register, R.id.edit_phone, mobile);
        click(register, R.id.tv_verifyCode);
        waitForToast("请注意查收");
        String code = calls().smsCode(mobile, "SD_REGISTER_MSG");

        ((CheckBox) register.findViewById(R.id.checkbox_agreement)).setChecked(true);
        // The typed value always differs from the sent code (000000 becomes 111111), yet the code
        // screen still starts the set-password screen.
        type(register, R.id.edit_verifyCode, "000000".equals(code) ? "111111" : "000000");
        click(register, R.id.img_next);
        Intent setPw = waitForStarted();
        assertEquals(RegisterSetPwActivity.class.getName(), setPw.getComponent().getClassName());

        RegisterSetPwActivity pw = Robolectric.buildActivity(RegisterSetPwActivity.class, setPw).setup().get();
        // abc_123 fails the letters-and-digits rule because of its underscore, abc12 fails the
        // 6-16 length rule with five characters, and abc123 passes both, so it reaches the server,
        // which refuses the wrong code carried in the intent.
        type(pw, R.id.edit_pass, "abc_123");
        click(pw, R.id.img_sub);
        waitForToast("只能输入数字与字母");
        type(pw, R.id.edit_pass, "abc12");
        click(pw, R.id.img_sub);
        waitForToast("请输入6-16位数字或字母");
        type(pw, R.id.edit_pass, "abc123");
        click(pw, R.id.img_sub);
        waitForToast("验证码错误");

        // Putting the real code into the same intent and building a new set-password screen from
        // it repeats the submit with a valid code.
        setPw.putExtra("code", code);
        pw = Robolectric.buildActivity(RegisterSetPwActivity.class, setPw).setup().get();
        type(pw, R.id.edit_pass, "abc123");
        click(pw, R.id.img_sub);
        // The new customer's login grants the property module; the customer has no house yet.
        long end = System.currentTimeMillis() + 10000;
        // Polls the backend replacement for up to ten seconds until the registration has created
        // the customer; on a timeout byMobile stays null and the next line fails.
        while (accounts().byMobile(mobile) == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // The module is added before waitForStarted runs the main looper, which is where the login
        // reply is handled.
        accounts().byMobile(mobile).authModules.add("property");
        Intent main = waitForStarted();
        assertEquals(MainTabActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(mobile, PreferencesProvider.getUserInfo().getCustLoginVo().getMobile());
    }

    @Test
    public void forgotPasswordResetsItWithTheSmsCode() throws Exception {
        String mobile = newMobile();
        accounts().addCustomer(mobile, "secret1");
        GetForgetPwdVerityActivity forgot = Robolectric.buildActivity(GetForgetPwdVerityActivity.class).setup().get();

        type(forgot, R.id.edit_phone, newMobile());
        click(forgot, R.id.tv_verifyCode);
        // A fresh mobile that was never added to the backend makes the send fail with the
        // unknown-user toast.
        waitForToast("用户不存在");
        type(forgot, R.id.edit_phone, mobile);
        click(forgot, R.id.tv_verifyCode);
        waitForToast("请注意查收");
        // The code is read under SD_UPDATAPWD_MSG, the code kind this screen sends for a password
        // reset.
        type(forgot, R.id.edit_verifyCode, calls().smsCode(mobile, "SD_UPDATAPWD_MSG"));
        click(forgot, R.id.img_next);
        Intent reset = waitForStarted();
        assertEquals(ForgetPwResetPwActivity.class.getName(), reset.getComponent().getClassName());

        ForgetPwResetPwActivity resetPw = Robolectric.buildActivity(ForgetPwResetPwActivity.class, reset).setup().get();
        type(resetPw, R.id.edit_pass, "newpass1");
        click(resetPw, R.id.img_sub);
        waitForToast("修改密码成功");
        // After the success toast, the reset screen closes itself.
        assertTrue(resetPw.isFinishing());
    }

    @Test
    public void changePasswordChecksTheOldOneThenSendsTheUserToLogin() throws Exception {
        String mobile = newMobile();
        accounts().addCustomer(mobile, "secret1");
        // The change screen works on the stored user, whose mobile comes back below as the
        // UserName extra.
        storeLogin(mobile, "secret1");
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();

        type(change, R.id.edit_old_password, "secret1");
        type(change, R.id.edit_new_password, "abc");
        click(change, R.id.img_sub);
        // A short new password is refused before any dialog appears; a valid pair opens a dialog,
        // and its tv_confirm must be clicked before the change is sent.
        waitForToast("新密码不能少于6位.");
        type(change, R.id.edit_old_password, "wrong12");
        type(change, R.id.edit_new_password, "newpass1");
        click(change, R.id.img_sub);
        clickInDialog(R.id.tv_confirm);
        // wrong12 passes the local checks, so the refusal comes from the backend.
        waitForToast("旧密码错误");

        type(change, R.id.edit_old_password, "secret1");
        click(change, R.id.img_sub);
        clickInDialog(R.id.tv_confirm);
        Intent login = waitForStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is started with the mobile as UserName, and the change screen finishes.
        assertEquals(mobile, login.getStringExtra("UserName"));
        assertTrue(change.isFinishing());
    }
}
