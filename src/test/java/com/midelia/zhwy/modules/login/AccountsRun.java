package com.midelia.zhwy.modules.login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.midelia.componentbase.ServiceFactory;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.stubs.backend.AccountCalls;
import com.midelia.stubs.backend.Accounts;
import com.midelia.stubs.backend.TestBackend;
import com.midelia.zhwy.service.ApiService;
import com.midelia.zhwy.util.PreferencesProvider;
import com.selrorel.lib.core.PreferencesLoader;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** What the account screens' tests share: the app's stores, the backend replacement, waiting for answers. */
public final class AccountsRun {
    static int sNextMobile = 100;

    private AccountsRun() {
    }

    public static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationUtils.init(app, false);
        PreferencesLoader.init(app);
        ServiceFactory.getInstance().setApiService(new ApiService());
        TestBackend.get();
        return app;
    }

    public static Accounts accounts() {
        return TestBackend.get().accounts();
    }

    public static AccountCalls calls() {
        return TestBackend.get().accountCalls();
    }

    /** A mobile no other test uses. */
    public static String newMobile() {
        return "139000" + String.format("%05d", sNextMobile++);
    }

    /** Stores a logged-in customer as the login screen would. */
    public static void storeLogin(String mobile, String password) {
        CustLoginVo vo = new CustLoginVo();
        vo.setMobile(mobile);
        vo.setGlobalId(accounts().byMobile(mobile).globalId);
        LoginUserExtVo user = new LoginUserExtVo();
        user.setCustLoginVo(vo);
        user.setPasswd(password);
        PreferencesProvider.setUserInfo(user);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * ButterKnife's click listeners take one click per main-looper turn, so the looper runs first,
     * and after the click too: a test ending before that turn would leave clicks off for the next.
     */
    public static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        View view = activity.findViewById(id);
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view of the dialog shown last. */
    public static void clickInDialog(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (backend answers come on the main thread). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    public static void waitForToast(String text) throws Exception {
        try {
            waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("expected toast " + text + " but the last was " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The next activity the app started from any context. */
    public static Intent waitForStarted() throws Exception {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }
}
