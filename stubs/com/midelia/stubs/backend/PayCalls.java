// Stands in for the pay and location part of the app's backend: payment credentials (charges) for
// goods, property fees and parking (PropertyApi / ParkinglotApi obtainPaymentCredentials, one path
// on both hosts), the order calls of the payment test server that PayTestActivity asks
// (/api/common/pay/testAli, /testWx), and the phone's location upload (BasicCommonApi
// saveLocationFromUcBase). It holds no merchant keys: app and merchant ids stay empty and nothing is
// signed, and nothing here ever marks a charge paid (Alipay and WeChat are out of reach).
package com.midelia.stubs.backend;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PayCalls {
    public static final String ALI_PAY = "ALI_PAY";
    public static final String WX_PAY = "WX_PAY";

    private final Map<String, Map<String, String>> mCharges = new LinkedHashMap<>();
    private final Map<String, List<double[]>> mLocations = new LinkedHashMap<>();
    private int mNextId = 1;

    PayCalls(BackendServer server) {
        server.on("/api/finger/pay/obtainPaymentCredentials", this::charge);
        server.on("/api/common/pay/testAli", p -> testOrder(ALI_PAY));
        server.on("/api/common/pay/testWx", p -> testOrder(WX_PAY));
        server.on("/api/base/uc/saveLocation", this::saveLocation);
    }

    /** The charge's fields as the app sent them, with its "status" (always "unpaid"), or null. */
    public synchronized Map<String, String> charge(String id) {
        Map<String, String> charge = mCharges.get(id);
        return charge == null ? null : new LinkedHashMap<>(charge);
    }

    /** The uploaded positions of a mobile, oldest first, as {longitude, latitude}. */
    public synchronized List<double[]> locationsOf(String mobile) {
        return new ArrayList<>(mLocations.getOrDefault(mobile, new ArrayList<>()));
    }

    private Map<String, Object> charge(Map<String, String> params) {
        String channel = params.get("channel");
        if (!ALI_PAY.equals(channel) && !WX_PAY.equals(channel)) {
            return BackendServer.refused("不支持的支付方式");
        }
        double amount;
        try {
            amount = Double.parseDouble(params.get("amount"));
        } catch (NullPointerException | NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            return BackendServer.refused("支付金额有误");
        }
        Map<String, String> charge = new LinkedHashMap<>(params);
        charge.put("status", "unpaid");
        String id = "ch" + mNextId++;
        mCharges.put(id, charge);
        return BackendServer.ok(credentials(id, channel, amount, params.get("goodsTitle")));
    }

    /** The test server's order: a charge of 0.01 in the channel. */
    private Map<String, Object> testOrder(String channel) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("channel", channel);
        params.put("amount", "0.01");
        params.put("goodsTitle", "支付测试");
        return charge(params);
    }

    /** What the SDK of the channel takes to start paying the charge. */
    private static Map<String, Object> credentials(String id, String channel, double amount, String title) {
        Map<String, Object> value = new LinkedHashMap<>();
        value.put("id", id);
        value.put("channel", channel);
        if (ALI_PAY.equals(channel)) {
            String content = "{\"out_trade_no\":\"" + id + "\",\"total_amount\":\"" + amount
                    + "\",\"subject\":\"" + (title == null ? "" : title) + "\"}";
            value.put("aliAppData", "app_id=&biz_content=" + encode(content)
                    + "&charset=utf-8&method=alipay.trade.app.pay&version=1.0");
        } else {
            value.put("appId", "");
            value.put("partnerid", "");
            value.put("prepayid", "wx" + id);
            value.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            value.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            value.put("paySign", "");
        }
        return value;
    }

    private Map<String, Object> saveLocation(Map<String, String> params) {
        String mobile = params.get("mobile");
        double longitude;
        double latitude;
        try {
            longitude = Double.parseDouble(params.get("longitude"));
            latitude = Double.parseDouble(params.get("latitude"));
        } catch (NullPointerException | NumberFormatException e) {
            return BackendServer.refused("位置信息有误");
        }
        if (mobile == null || mobile.isEmpty()) {
            return BackendServer.refused("手机号不能为空");
        }
        mLocations.computeIfAbsent(mobile, k -> new ArrayList<>()).add(new double[]{longitude, latitude});
        return BackendServer.ok(null);
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
