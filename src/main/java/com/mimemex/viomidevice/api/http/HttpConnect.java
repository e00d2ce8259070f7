/*
 * Builds request URLs for the account token, account profile, upgrade-info, file download and
 * care-setting endpoints, and hands each one to OkHttpClientManager, which runs it asynchronously
 * and reports to the caller's ResultCallback. Every public method is static and returns the OkHttp
 * Call, which a caller can use to cancel the request. Nothing is shared between calls except the
 * constant endpoint strings. The two care-setting methods sign their JSON parameters with
 * ProtocolUtil before sending. They return null, without issuing a request, if the try block that
 * builds and signs that JSON throws a JSONException.
 */
package com.mimemex.viomidevice.api.http;

import android.util.Log;

import com.mimemex.commonviomi.api.http.okhttp.OkHttpClientManager;
import com.mimemex.commonviomi.api.http.okhttp.progress.ProgressListener;
import com.mimemex.commonviomi.util.ProtocolUtil;
import com.mimemex.commonviomi.util.log;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpConnect {
	private static int LIMIT = 20;

	public static final String DeviceConnectGuide="http://resource.vendor.example/connectguide.html";

	public final static int ERROR_CODE_HTTP_RESULT = -100;
    public final static String ERROR_MESSAGE_HTTP_RESULT = "mesage error";
    public final static int FAIL_CODE_HTTP_RESULT = -101;
    public final static String FAIL_MESSAGE_HTTP_RESULT = "message fail";
	
    public static final int Bind_Type_Phone = 1;
	public static final int Bind_Type_Xiaomi = 2;
	public static final int Bind_Type_Wechat = 3;

	private static String TYPE_EVENT = "event";
	
	private static final String TAG = "HttpConnect";
	
	/**
	 * 获取小米accessToken
	 */
	private final static String refresh_mi_token_url = "https://account.xiaomi.com/oauth2/token";
	
	/**
	 * 获取小米账号信息
	 */
	private final static String get_miaccount_url = "https://openapp.io.mi.com/openapp/home/profile";

	
	/**
	 * 净水相关
	 */
	private final static String waterpurifier_getrecord_url = "https://openapp.io.mi.com/openapp/user/get_user_device_data";
	private final static String waterpurifier_getprop_url = "https://api.vendor.example/api/rpc/device/info";
	
	/**
	 * 获取插件升级信息
	 */
	private final static String getAppUpgradeInfo = "https://app.vendor-cn.example/getdata";
	
	/**
	 * 老人关怀地址
	 */
	private static final String oldman_care_param_url = "https://app-api.vendor.example/api/care";

	/**刷新小米token
	 * @param mRefreshToken
	 */
	public static Call refreshMiToken(String mRefreshToken, OkHttpClientManager.ResultCallback<String> callback) {
		Log.i(TAG, "refreshMiToken");
		// A GET with grant_type=refresh_token asks the OAuth2 token endpoint to exchange the given
		// refresh token for a new access token. The fixed client and redirect parameters go with
		// every refresh.
		String url=refresh_mi_token_url+"?client_id=YOUR_CLIENT_ID&redirect_uri=https://auth.vendor.example/services/mi/login/oAuth/callback.json&client_secret=YOUR_CLIENT_SECRET&grant_type=refresh_token&refresh_token="+mRefreshToken;
		// Only the endpoint base is logged, so the refresh token and client parameters in the full
		// URL stay out of the log.
		log.d(TAG, "refreshMiToken,url="+refresh_mi_token_url);
		return OkHttpClientManager.getAsync(url, callback);
	}


	/**
	 * 获取小米账号信息
	 * @param mMiAccessToken
	 */
	public static Call getMiAccountMsg(String id, long clientId,String mMiAccessToken, OkHttpClientManager.ResultCallback<String> callback) {
		Log.i(TAG, "getMiAccountMsg,id="+id);
		// The profile query carries the id wrapped in a JSON object, so id "42" becomes
		// data={"id":"42"}. A JSONException here is only printed, and the request then goes out
		// with an empty object.
		JSONObject obj = new JSONObject();
		
		try {
			obj.put("id", id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		String url=get_miaccount_url+"?data="+obj+"&clientId="+clientId+"&accessToken="+mMiAccessToken;
		// The logged URL repeats the request URL but leaves out the access token.
		log.d(TAG, "getMiAccountMsg,url="+get_miaccount_url+"?data="+obj+"&clientId="+clientId);
		return OkHttpClientManager.getAsync(url, callback);
	}
	

	/**
	 * 下载文件,不带token验证
	 * @param url
	 * @param destPath
	 */
	public static  Call downloadFileAsync(final String url,String destPath, OkHttpClientManager.ResultCallback<String> callback){
		// The three overloads differ only in whether they pass an access token or a progress
		// listener through to OkHttpClientManager.downloadAsync along with the destination path.
		log.d(TAG, "downloadFileAsync,url="+url+",filePath="+destPath);
		return OkHttpClientManager.downloadAsync(url,destPath,callback);
    }
	
	public static  Call downloadFileAsync(final String url,String destPath,String accessToken, OkHttpClientManager.ResultCallback<String> callback){
		log.d(TAG, "downloadFileAsync,url="+url+",filePath="+destPath);
		return OkHttpClientManager.downloadAsync(url,destPath,accessToken,callback);
    }
	public static  Call downloadFileAsync(final String url,String destPath, OkHttpClientManager.ResultCallback<String> callback,ProgressListener progressListener){
		log.d(TAG, "downloadFileAsync,url="+url+",filePath="+destPath);
		return OkHttpClientManager.downloadAsync(url,destPath,callback,progressListener);
    }
	
	/**
	 * 获取插件升级信息
	 * @param packageName
     */
	public static Call getDevicePluginUpgradeInfo(String packageName, OkHttpClientManager.ResultCallback<String> callback) {
		Log.i(TAG, "getDevicePluginUpgradeInfo");
		// The query is type=pversion, the package name, and p and l both fixed at 1. For package
		// "a.b" the URL ends with ?type=pversion&package=a.b&p=1&l=1.
		StringBuilder stb=new StringBuilder();
		
		stb.append(getAppUpgradeInfo);
    	stb.append("?type=");
    	stb.append("pversion");
    	stb.append("&package=");
    	stb.append(packageName);
    	stb.append("&p=");
    	stb.append(1);//默认
    	stb.append("&l=");
    	stb.append(1);//默认
		log.d(TAG, "getDevicePluginUpgradeInfo,"+"url="+stb.toString());
		return OkHttpClientManager.getAsync(stb.toString(), callback);
	}

	/**
	 * 获取MCU程序升级信息
	 * @param packageName
     */
	public static Call getMcuUpgradeInfo(String packageName, OkHttpClientManager.ResultCallback<String> callback) {
		Log.i(TAG, "getMcuUpgradeInfo,package="+packageName);
		// This is the same query as getDevicePluginUpgradeInfo except type=version instead of
		// pversion, so both hit the same endpoint and differ only in that value.
		StringBuilder stb=new StringBuilder();
		stb.append(getAppUpgradeInfo);
    	stb.append("?type=");
    	stb.append("version");
    	stb.append("&package=");
    	stb.append(packageName);
    	stb.append("&p=");
    	stb.append(1);//默认
    	stb.append("&l=");
    	stb.append(1);//默认
		log.d(TAG, "getMcuUpgradeInfo,"+"url="+stb.toString());
		return OkHttpClientManager.getAsync(stb.toString(), callback);
	}



	/**
	 * 得到老人关怀参数
	 * @param uid
     */
	public static Call getOldManCareEnable(String uid, OkHttpClientManager.ResultCallback callback) {
		// The uid goes into a JSON object only to compute the signature. The GET itself carries
		// sign and uid as query parameters, not the JSON.
		JSONObject obj_data = new JSONObject();
		try {
			obj_data.put("uid", uid);
            String sign=ProtocolUtil.getOldManCareSign(obj_data);//参数签名
            String url=oldman_care_param_url+"?sign="+sign+"&uid="+uid;
			log.d(TAG, "getOldManCareEnable,"+"url="+url);
			log.d(TAG, "json=" + obj_data.toString());
			return OkHttpClientManager.getAsync(url,callback);
        } catch (JSONException e) {
			e.printStackTrace();
			Log.e(TAG, "getOldManCareEnable,JSONException="+e.getMessage());
        }
		// Reached only when the try block throws a JSONException. The caller then gets null and no
		// request is made.
		return null;
	}

	/**
	 * 设置老人关怀参数
	 * @param uid
	 * @param phone
	 * @param onPush
     */
	public static Call setOldManCareEnable(String uid, String phone, int onPush,OkHttpClientManager.ResultCallback callback) {
		JSONObject obj_data = new JSONObject();
		try {
			obj_data.put("uid", uid);
			obj_data.put("phone", phone);
			obj_data.put("on_push", onPush);
            // The signature covers uid, phone and on_push together. The same object that was
            // signed is sent as the POST body, and only sign travels in the URL.
            String sign=ProtocolUtil.getOldManCareSign(obj_data);
            String url=oldman_care_param_url+"?sign="+sign;
			log.d(TAG, "setOldManCareEnable,"+"url="+url);
			log.d(TAG, "json=" + obj_data.toString());
			return OkHttpClientManager.postAsync(url,callback,obj_data);
        } catch (JSONException e) {
			e.printStackTrace();
			Log.e(TAG, "setOldManCareEnable,JSONException="+e.getMessage());
        }
		return null;
	}
}
