/*
 * Drives the pay handlers of a CommonWebActivity page through BridgeWebView.handlePageCall and
 * checks both the reply code and the charge that TestBackend's PayCalls stored. setUp initialises
 * the app utilities, preferences and API service, creates the backend, and opens the page on a
 * local URL. Each test then calls pay with a handler name and an order. A reply is a code,
 * optionally followed by a space and the charge id, which the tests split off to look the charge
 * up.
 */
package com.selrorel.lib.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.midelia.componentbase.ServiceFactory;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.stubs.backend.PayCalls;
import com.midelia.stubs.backend.TestBackend;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.CommonWebActivity;
import com.midelia.zhwy.service.ApiService;
import com.selrorel.lib.core.PreferencesLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * A page in CommonWebActivity pays through the bridge: the charge call of the backend replacement,
 * then the Alipay or WeChat SDK, which can't reach its service here, so the page is told it is unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayFromPageTest {

    private ActivityController<CommonWebActivity> mPage;
    private BridgeWebView mWebView;
    private final StringBuilder mReply = new StringBuilder();
    /**
     * Set by the reply callback and polled by pay's loop, both on the test thread after the main
     * looper is idled.
     */
    private boolean mAnswered;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationUtils.init(app, false);
        PreferencesLoader.init(app);
        ServiceFactory.getInstance().setApiService(new ApiService());
        // Called only for its effect of creating the shared backend before the page starts; the
        // result is not used here.
        TestBackend.get();
        Intent intent = new Intent(app, CommonWebActivity.class).putExtra("url", "http://127.0.0.1/pay.html");
        mPage = Robolectric.buildActivity(CommonWebActivity.class, intent).setup();
        mWebView = mPage.get().findViewById(R.id.webview_custom);
    }

    @After
    public void tearDown() {
        mPage.destroy();
    }

    private String pay(String handler, String order) throws InterruptedException {
        // Reset before each call so one reply never mixes with the previous one.
        mReply.setLength(0);
        mAnswered = false;
        assertTrue(mWebView.handlePageCall(handler, order, reply -> {
            mReply.append(reply);
            mAnswered = true;
        }));
        // Waits up to 20 seconds of real time. Each pass sleeps 20 ms and then drains the main
        // looper, because the answer is delivered through work posted there. The loop stops as
        // soon as an answer comes.
        for (long end = System.currentTimeMillis() + 20000; !mAnswered && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("answered", mAnswered);
        return mReply.toString();
    }

    private static PayCalls backend() {
        return TestBackend.get().payCalls();
    }

    @Test
    public void payGoodsByAlipayEndsUnpaidAndThePageIsToldSo() throws Exception {
        String reply = pay("payGoods", "{\"channel\":\"ALI_PAY\",\"amount\":12.5,\"goodsTitle\":\"大米\","
                + "\"productId\":\"g1\",\"custGlobalId\":\"u1\"}");
        // For example, "fail c42" splits into the code "fail" and the charge id "c42".
        String[] codeAndCharge = reply.split(" ");
        assertEquals(reply, "fail", codeAndCharge[0]);
        Map<String, String> charge = backend().charge(codeAndCharge[1]);
        // The order gives the amount as the number 12.5, and the charge stores it as the string
        // "12.5".
        assertEquals("12.5", charge.get("amount"));
        assertEquals("g1", charge.get("productId"));
        assertEquals("unpaid", charge.get("status"));
    }

    @Test
    public void payTenementByWeChatWithoutTheAppIsInvalid() throws Exception {
        String reply = pay("payTenement", "{\"channel\":\"WX_PAY\",\"amount\":\"300\",\"projectId\":\"p1\","
                + "\"houseNum\":\"1-101\",\"yearofmonth\":\"2026-12\"}");
        String[] codeAndCharge = reply.split(" ");
        // The code is invalid and a toast is shown, yet a charge with the order's month already
        // exists, so the charge call comes before the check for the app.
        assertEquals(reply, "invalid", codeAndCharge[0]);
        assertEquals("微信未安装", ShadowToast.getTextOfLatestToast());
        assertEquals("2026-12", backend().charge(codeAndCharge[1]).get("yearofmonth"));
    }

    @Test
    public void refusedOrUnreadableParkingOrdersFailBeforeAnySdk() throws Exception {
        // A zero amount and an unknown channel each fail without a charge, so the reply is the
        // bare code; a body that is not JSON gets "noData".
        assertEquals("fail", pay("payParking", "{\"channel\":\"ALI_PAY\",\"amount\":\"0\",\"parkinglotCode\":\"P1\"}"));
        assertEquals("支付金额有误", ShadowToast.getTextOfLatestToast());
        assertEquals("fail", pay("payParking", "{\"channel\":\"CASH\",\"amount\":\"5\"}"));
        assertEquals("noData", pay("payParking", "not json"));
    }
}
