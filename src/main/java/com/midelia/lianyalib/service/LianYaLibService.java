/*
 * Implements the module's login service. login posts the user name and password, with a signature
 * and timestamp, to the HOST server. From the response it saves account, plan and access fields
 * through SpUtils under fixed keys. All parsing happens inside validateReponse, and onResponse is
 * left empty. When the response carries a non-empty clients_data, its unit starts
 * wifiinfoConnection, a second request whose rip and ssid are saved under their own keys. Both
 * requests run asynchronously, so results show up only as stored values and log lines after their
 * callbacks finish.
 */
package com.midelia.lianyalib.service;

import com.midelia.componentbase.service.LianYaLibServiceInterface;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.base.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import zhwy.midelia.com.lianyalib.LianYaApi.Shijiancuo;
import zhwy.midelia.com.lianyalib.util.SpUtils;

public class LianYaLibService implements LianYaLibServiceInterface{
    // The setting zhwy.api.url points a run's LianYa calls at another server.
    private static final String HOST = System.getProperty("zhwy.api.url", "http://test.service.example:8088/");

    /**
     * Nothing is returned to the caller. Success is visible only through the keys written in
     * validateReponse after the response arrives.
     */
    @Override
    public void login(final String userName, final String passwords) {
        OkHttpUtils
                .post()
                .url(HOST + "service_api/index.php?s=/public/login/")
                .tag(this)
                .addHeader("User-Agent", "com.example.homeapp")
                .addParams("sign", Shijiancuo.getMd50())// md5签名
                .addParams("username", userName)
                .addParams("password", passwords)
                .addParams("timestamp", Shijiancuo.Shijiancuozai() + "")
                .build()
                .execute(new StringCallback() {
                    // Receives the raw response before onResponse, and the whole login result is
                    // handled here. Only the exact success code string leads to storing anything;
                    // any other code writes no keys.
                    @Override
                    public boolean validateReponse(Response response, int id) {
                        LogUtils.d("validateReponse: ");

                        try {

                            // An OkHttp response body can be read only once, and this call
                            // consumes it.
                            String string = response.body().string();
                            JSONObject jsonObject1 = new JSONObject(string);
                            String code = jsonObject1.getString("code");
                            String msg = jsonObject1.getString("msg");
                            if (code.equals("Public-Successful-User-Login-Succeed")) {
                                // getBoolean, getString and getJSONObject throw JSONException when
                                // a key is missing. That jumps to the catch below and skips every
                                // later write in this block, while writes already made stay saved.
                                try {
                                    JSONObject data = jsonObject1.getJSONObject("data");
                                    boolean is_wifi_plan = data.getBoolean("is_wifi_plan");
                                    boolean is_superuser = data.getBoolean("is_superuser");//是否有root权限
                                    String user = data.getString("user");
                                    String token = data.getString("token");
                                    String desc = "";
                                    String unit = "";
                                    String address = "";
                                    String id1 = "";
                                    //判断用户有无套餐
                                    JSONObject jsonObject = data.getJSONObject("clients_data");
                                    // A non-empty clients_data has each field saved right after it
                                    // is read. If a later field is missing, the earlier ones still
                                    // remain saved.
                                    if (jsonObject.length() != 0) {
                                        id1 = jsonObject.getString("id");//用户有无套餐
                                        unit = jsonObject.getString("unit");
                                        SpUtils.putString(ApplicationUtils.getApplication(), "unit_login", unit);
                                        // Starts the SSID lookup as a separate asynchronous
                                        // request. Its results land later under wifi_rip_values
                                        // and wifi_ssid_values, independent of this callback.
                                        wifiinfoConnection(unit);
                                        desc = jsonObject.getString("desc");
                                        SpUtils.putString(ApplicationUtils.getApplication(), "desc_login", desc);
                                        address = jsonObject.getString("address");
                                        SpUtils.putString(ApplicationUtils.getApplication(), "address_login", address);
                                        //用户通道
                                        int access_state = jsonObject.getInt("access_state");

                                        SpUtils.putInt(ApplicationUtils.getApplication(), "access_state_login", access_state);
                                        // access_type_login is written only when access_state is
                                        // 1, and auth_login only when that type is "youwei".
                                        // Otherwise the values left by an earlier login stay in
                                        // place.
                                        if (access_state == 1) {
                                            String access_type = jsonObject.getString("access_type");
                                            SpUtils.putString(ApplicationUtils.getApplication(), "access_type_login", access_type);
                                            if (access_type.equals("youwei")) {
                                                boolean auth = jsonObject.getBoolean("auth");
                                                SpUtils.putBoolean(ApplicationUtils.getApplication(), "auth_login", auth);
                                            }
                                        }
                                        // taocan_id is written last in this branch, so it is set
                                        // only after every clients_data field above was read.
                                        SpUtils.putString(ApplicationUtils.getApplication(), "taocan_id", id1);
                                    } else if (jsonObject.length() == 0) {
                                        // An empty clients_data clears the plan keys to "" and
                                        // access_state_login to 0. access_type_login and
                                        // auth_login are not touched here.
                                        SpUtils.putString(ApplicationUtils.getApplication(), "taocan_id", "");
                                        SpUtils.putString(ApplicationUtils.getApplication(), "unit_login", "");
                                        SpUtils.putString(ApplicationUtils.getApplication(), "desc_login", "");
                                        SpUtils.putString(ApplicationUtils.getApplication(), "address_login", "");
                                        SpUtils.putInt(ApplicationUtils.getApplication(), "access_state_login", 0);
                                    }
                                    //获取tv广告链接
                                    String avtive_link = data.getString("avtive_link");
                                    // avtive_link and tv_ad_info must both exist. If either lookup
                                    // throws, the name, token, user, password and flag keys below
                                    // are never written.
                                    int length = data.getJSONArray("tv_ad_info").length();
                                    // The credentials, token and permission flags are saved only
                                    // after all the lookups above succeed.
                                    SpUtils.putString(ApplicationUtils.getApplication(), "usname", userName);
                                    SpUtils.putString(ApplicationUtils.getApplication(), "token_token", token);
                                    SpUtils.putString(ApplicationUtils.getApplication(), "user_user", user);
                                    SpUtils.putString(ApplicationUtils.getApplication(), "password", passwords);
                                    SpUtils.putBoolean(ApplicationUtils.getApplication(), "is_wifi_plan", is_wifi_plan);
                                    SpUtils.putBoolean(ApplicationUtils.getApplication(), "is_root", is_superuser);

                                    //运营广告链接
                                    JSONObject vod_ad_info = data.getJSONObject("vod_ad_info");
                                    // vod_ad_info is read after the account keys are saved, so a
                                    // missing value here only leads to a log line.
                                    JSONArray vod_loading_ad_link = vod_ad_info.getJSONArray("vod_loading_ad_link");
                                } catch (Exception e) {
                                    LogUtils.e(e);

                                }
                            }
                        } catch (Exception m) {
                            // Covers a body that cannot be read, text that is not JSON, or a
                            // response without code or msg. Each is only logged.
                            LogUtils.e(m);
                        }

                        // The return value comes from the base callback, so the parsing above
                        // never changes it.
                        return super.validateReponse(response, id);
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures are only logged; no stored key changes.
                        LogUtils.d("onError: " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }


                });
    }

    //wifi加载
    private void wifiinfoConnection(String Uint) {
        // The unit is appended to the query string exactly as passed in, and sign and timestamp
        // are computed afresh for this request.
        OkHttpUtils.get()
                .url(HOST + "service_api/index.php?s=/get_ssid/index&sign=" + Shijiancuo.getMd50() + "&" + "timestamp=" + Shijiancuo.Shijiancuozai() + "&unit=" + Uint)
                .tag(this)
                .addHeader("User-Agent", "com.example.homeapp")
                .build()
                .execute(new StringCallback() {
                    // Saves data.rip and data.ssid only on HTTP 200. The body is parsed as JSON
                    // before the status check, so a non-JSON body on any status goes straight to
                    // the log.
                    @Override
                    public boolean validateReponse(final Response response, int id) {
                        try {
                            String items = response.body().string();
                            JSONObject responseObject = new JSONObject(items);
                            if (response.code() == 200) {
                                JSONObject data = responseObject.getJSONObject("data");

                                String rip = data.getString("rip");
                                String ssid = data.getString("ssid");
                                SpUtils.putString(ApplicationUtils.getApplication(), "wifi_rip_values", rip);
                                SpUtils.putString(ApplicationUtils.getApplication(), "wifi_ssid_values", ssid);
                            }
                        } catch (Exception e) {

                            LogUtils.e(e);
                        }
                        return super.validateReponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }

                });
    }
}
