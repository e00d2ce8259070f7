/*
 * Robolectric tests of the settings screens against the backend driven through the static helpers
 * of AccountsRun (start, accounts, calls, click, type, waitFor, waitForStarted, waitForToast).
 * setUp registers a customer under a number from newMobile with password "secret1" and stores that
 * login, so every test begins signed in as its own customer. The tests cover the settings rows,
 * cache clearing, message switches read from and saved to the server, the about screen, feedback,
 * changing the phone number, switching house and the remote-login dialog. Results are checked on
 * started intents, toasts, stored preferences and the backend's records.
 */
package com.midelia.zhwy.modules.setting;

import static com.midelia.zhwy.modules.login.AccountsRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.midelia.stubs.backend.Accounts;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.feedback.FeedbackActivity;
import com.midelia.zhwy.modules.login.LogoutActivity;
import com.midelia.zhwy.modules.login.finger.ChangePasswordActivity;
import com.midelia.zhwy.modules.login.finger.ChangePhoneActivity;
import com.midelia.zhwy.modules.login.finger.LoginActivity;
import com.midelia.zhwy.modules.other.HousingEstateChangeActivity;
import com.midelia.zhwy.modules.setting.finger.AboutUsActivity;
import com.midelia.zhwy.modules.setting.finger.NewMessageRemindActivity;
import com.midelia.zhwy.modules.setting.finger.SettingActivity;
import com.midelia.zhwy.modules.setting.finger.ShowPhoneActivity;
import com.midelia.zhwy.util.PreferencesProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Mobile number of this test's customer; getSetting queries the server with it, and the login
     * and show-phone screens are expected to show it.
     */
    private String mMobile;
    /**
     * Backend record of the customer, compared by identity with accounts().byMobile(...) to see
     * which number the account is filed under.
     */
    private Accounts.Customer mCustomer;

    @Before
    public void setUp() {
        // start() runs before accounts() is used, and the login is stored last so the screens find
        // a signed-in user.
        start();
        mMobile = newMobile();
        mCustomer = accounts().addCustomer(mMobile, "secret1", "property");
        storeLogin(mMobile, "secret1");
    }

    /**
     * Builds a fresh SettingActivity for each row so every click starts from the settings screen,
     * then returns the class name of the next started intent.
     */
    private String opened(int row) throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, row);
        return waitForStarted().getComponent().getClassName();
    }

    @Test
    public void settingRowsOpenTheirScreensAndExitLogsOut() throws Exception {
        assertEquals(NewMessageRemindActivity.class.getName(), opened(R.id.rl_newMessage));
        assertEquals(AboutUsActivity.class.getName(), opened(R.id.rl_about_us));
        assertEquals(ChangePasswordActivity.class.getName(), opened(R.id.rl_change_password));
        assertEquals(FeedbackActivity.class.getName(), opened(R.id.rl_feedback));
        // The exit row opens login, and the stored user info loses its customer login (checked on
        // the next line).
        assertEquals(LoginActivity.class.getName(), opened(R.id.ll_exit));
        assertEquals(null, PreferencesProvider.getUserInfo().getCustLoginVo());
    }

    @Test
    public void clearCacheEmptiesTheCacheDirectory() throws Exception {
        // 4096 zero bytes in the cache dir; the size text formats this as "4.00KB", and after
        // clearing the test expects "0K".
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        java.nio.file.Files.write(junk.toPath(), new byte[4096]);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("4.00KB", ((TextView) setting.findViewById(R.id.sizeTextView)).getText().toString());
        click(setting, R.id.rl_clean_cach);
        clickInDialog(R.id.tv_confirm);
        assertEquals("0K", ((TextView) setting.findViewById(R.id.sizeTextView)).getText().toString());
        assertTrue(!junk.exists());
    }

    @Test
    public void messageSwitchesLoadFromAndSaveToTheServer() throws Exception {
        // The controller is kept so the screen can be paused and stopped; the server is polled
        // only after that, which is where the test expects the switch change to have been sent.
        ActivityController<NewMessageRemindActivity> controller = Robolectric.buildActivity(NewMessageRemindActivity.class).setup();
        NewMessageRemindActivity remind = controller.get();
        // A background on the voice row is the test's signal that the settings loaded from the
        // server have been applied.
        waitFor(() -> remind.findViewById(R.id.rl_voice).getBackground() != null);
        click(remind, R.id.rl_voice);
        controller.pause().stop();
        // Clicking the voice row once is expected to leave the server's "sound" setting at "0".
        waitFor(() -> "0".equals(getSetting("sound")));
    }

    /**
     * Builds the getAppMsgSetting URL from the zhwy.api.url system property, this customer's
     * mobile and appType=1. It reads the whole response (the \A delimiter makes one token of the
     * stream), parses it with Gson and returns the entry for key from its "data" map.
     */
    private String getSetting(String key) throws Exception {
        java.net.URL url = new java.net.URL(System.getProperty("zhwy.api.url")
                + "api/base/uc/getAppMsgSetting?mobile=" + mMobile + "&appType=1");
        String json = new java.util.Scanner(url.openStream(), "UTF-8").useDelimiter("\\A").next();
        Map<?, ?> data = (Map<?, ?>) new com.google.gson.Gson().fromJson(json, Map.class).get("data");
        return (String) data.get(key);
    }

    @Test
    public void aboutUsShowsTheAppAndVersion() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The name line is the app label followed directly by "2.0.4", with no separator.
        assertEquals(about.getString(R.string.app_label) + "2.0.4",
                ((TextView) about.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void feedbackShowsTheServiceNumberAndSendsTheText() throws Exception {
        // Project p9 carries the service number; the customer gets a house there and the stored
        // user's projectId is set to p9, so the feedback screen is expected to load that project's
        // number.
        calls().addProject("p9", "翠苑", "020-12340000");
        calls().addHouse(mCustomer, "2-202", "p9");
        com.midelia.componentbase.vo.LoginUserExtVo user = PreferencesProvider.getUserInfo();
        user.setProjectId("p9");
        PreferencesProvider.setUserInfo(user);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        waitFor(() -> "020-12340000".equals(((TextView) feedback.findViewById(R.id.service_phone)).getText().toString()));

        // Sending with empty text only produces the prompt toast; after typing, the send succeeds,
        // the screen finishes and the backend's last feedback holds the typed text.
        click(feedback, R.id.toolbar_button);
        waitForToast("请输入反馈内容！");
        type(feedback, R.id.feedback_edit, "电梯坏了");
        click(feedback, R.id.toolbar_button);
        waitForToast("上传成功");
        assertTrue(feedback.isFinishing());
        assertEquals("电梯坏了", calls().feedbacks().get(calls().feedbacks().size() - 1).get("content"));
    }

    @Test
    public void changePhoneAfterThePasswordCheckLogsInAgainWithTheNewNumber() throws Exception {
        // The change button is clicked twice, once before the password is typed and once after;
        // only after the second click is a ChangePhoneActivity start awaited.
        ShowPhoneActivity show = Robolectric.buildActivity(ShowPhoneActivity.class).setup().get();
        assertEquals(mMobile, ((TextView) show.findViewById(R.id.show_phone_text)).getText().toString());
        click(show, R.id.change_phone_button);
        type(show, R.id.show_phone_passin, "secret1");
        click(show, R.id.change_phone_button);
        Intent change = waitForStarted();
        assertEquals(ChangePhoneActivity.class.getName(), change.getComponent().getClassName());

        ChangePhoneActivity phone = Robolectric.buildActivity(ChangePhoneActivity.class, change).setup().get();
        // "12345" is too short for a phone number, so requesting a code yields the format-error
        // toast before a valid new number is tried.
        type(phone, R.id.change_phone_text_view, "12345");
        click(phone, R.id.change_get_verify_code);
        waitForToast(phone.getString(R.string.phone_format_error));
        String newMobile = newMobile();
        type(phone, R.id.change_phone_text_view, newMobile);
        click(phone, R.id.change_get_verify_code);
        waitForToast("请注意查收");
        click(phone, R.id.change_ok_button);
        waitForToast("请输入验证码");
        String code = calls().smsCode(newMobile, "SD_LOGIN_MSG");
        // Picks a code guaranteed to differ from the one sent: "111111" if the real code is
        // "000000", otherwise "000000".
        type(phone, R.id.edit_change_verify_code, "000000".equals(code) ? "111111" : "000000");
        click(phone, R.id.change_ok_button);
        waitForToast("验证码错误");
        // After the rejected code, the account is still filed under the old number.
        assertEquals(mCustomer, accounts().byMobile(mMobile));
        type(phone, R.id.edit_change_verify_code, code);
        click(phone, R.id.change_ok_button);
        Intent login = waitForStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The successful change restarts login with the new number as "UserName", and the backend
        // now finds the same customer under it.
        assertEquals(newMobile, login.getStringExtra("UserName"));
        assertEquals(mCustomer, accounts().byMobile(newMobile));
    }

    @Test
    public void switchingHouseStoresItAndItsDoorPassword() throws Exception {
        calls().addProject("pa", "东区", "020-1");
        calls().addHouse(mCustomer, "1-101", "pa");
        com.midelia.stubs.backend.AccountCalls.House second = calls().addHouse(mCustomer, "3-303", "pa");
        com.midelia.componentbase.vo.LoginUserExtVo user = PreferencesProvider.getUserInfo();
        // The stored house list is emptied before the screen opens; the test then waits for the
        // adapter to hold the two houses added on the backend.
        user.setUserHouseList(new java.util.ArrayList<>());
        PreferencesProvider.setUserInfo(user);
        HousingEstateChangeActivity change = Robolectric.buildActivity(HousingEstateChangeActivity.class).setup().get();
        android.support.v7.widget.RecyclerView list = change.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Measuring and laying out the RecyclerView creates its view holders; without this
        // findViewHolderForAdapterPosition would find none to click.
        list.measure(0, 0);
        list.layout(0, 0, 100, 1000);
        // Position 1 is the second house added, "3-303"; choosing it should store that house and
        // its guard password as the door password, then finish the screen.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(change::isFinishing);
        assertEquals("3-303", PreferencesProvider.getUserInfo().getUserHouseVo().getHouseNum());
        assertEquals(second.guardPassword, PreferencesProvider.getOpenDoorPwd().getPwd());
    }

    @Test
    public void remoteLoginDialogSendsTheUserToLogin() throws Exception {
        // LogoutActivity shows the framework android.app.AlertDialog, not the support one; its
        // negative button leads to login prefilled with the stored mobile and password.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogoutActivity.class).putExtra("msg", "您的账号在另一台设备登录");
        Robolectric.buildActivity(LogoutActivity.class, intent).setup();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        Intent login = waitForStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(mMobile, login.getStringExtra("UserName"));
        assertEquals("secret1", login.getStringExtra("Pwd"));
    }
}
