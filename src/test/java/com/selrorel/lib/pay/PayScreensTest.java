/*
 * Drives two payment screens under Robolectric and reads their outcome through the PaySubject
 * singleton, which the test joins with a lambda that keeps the last result it is handed. The first
 * test points the pay test screen at the test backend through a system property, taps the Alipay
 * button and polls for a result. The second hands a cancelled WeChat response straight to the
 * result page. tearDown clears the property and detaches the observer, so the shared singleton
 * carries nothing into the next test.
 */
package com.selrorel.lib.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.stubs.backend.TestBackend;
import com.selrorel.lib.pay.observable.PayObservableInterface;
import com.selrorel.lib.pay.observable.PayResultInterface;
import com.selrorel.lib.pay.observable.PaySubject;
import com.selrorel.mingshi.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The payment test screen and the WeChat pay result page. */
@RunWith(RobolectricTestRunner.class)
public class PayScreensTest {

    private PayResultInterface mResult;
    /**
     * Kept in a field so the instance attached in a test is the same one tearDown detaches.
     */
    private final PayObservableInterface mObserver = result -> mResult = result;

    @After
    public void tearDown() {
        System.clearProperty("zhwy.paytest.url");
        PaySubject.getInstance().detach(mObserver);
    }

    @Test
    public void testScreenPaysTheTestServersAlipayOrderAndShowsItFailed() throws Exception {
        ApplicationUtils.init(RuntimeEnvironment.getApplication(), false);
        // Set before the screen is built, so the screen is created with the backend URL already in
        // place.
        System.setProperty("zhwy.paytest.url", TestBackend.get().getUrl());
        PayTestActivity screen = Robolectric.buildActivity(PayTestActivity.class).setup().get();
        PaySubject.getInstance().attach(mObserver);
        screen.findViewById(R.id.btn_ali).performClick();
        // Polls for up to 20 s: each pass sleeps 20 ms and then runs whatever is queued on the
        // paused main looper, so work posted there can run; the loop stops early once the observer
        // has stored a result.
        for (long end = System.currentTimeMillis() + 20000; mResult == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("the Alipay SDK answered", mResult);
        assertFalse(mResult.isSuccess());
        // The text shown to the user must be the same string the observers receive as the result.
        assertEquals(mResult.getResult(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resultPageHandsTheWeChatAnswerToTheObserversAndCloses() {
        WXPayEntryActivity page = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PaySubject.getInstance().attach(mObserver);
        PayResp cancelled = new PayResp();
        cancelled.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        // ERR_USER_CANCEL is expected to reach the observers as RESPONSE_CODE_PAY_CANCEL, after
        // which the page finishes itself.
        page.onResp(cancelled);
        assertEquals(PayResultInterface.ResponseCode.RESPONSE_CODE_PAY_CANCEL, mResult.getResponseCode());
        assertTrue(page.isFinishing());
    }
}
