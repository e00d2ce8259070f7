/*
 * Turns JSON response strings from the HTTP endpoints into plain values or a ModelPluginInfo, plus
 * one helper that pulls a clientID query value out of a login URL. Each static method parses its
 * own input independently and catches JSON errors, returning a fallback instead: -1, -99, null or
 * an empty list depending on the method.
 */
package com.mimemex.viomidevice.api.http;

import android.util.Log;

import com.mimemex.viomidevice.model.bean.ModelPluginInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpParser
{
	private static final String TAG = "HttpParser";
	private static final int RESPONSE_CODE_JSON_EXCEPTION_CODE = -99;
    private static final String RESPONSE_CODE_JSON_EXCEPTION_STRING = "data error";

	/**
	 * 解析老人关怀状态
	 * @param jresponse
	 * @return  code为1时返回1，code为0时返回on_push，其余或解析失败返回-1
     */
	public static int getOldManCareEnable(String jresponse) {
		// -1 stays when code is neither 0 nor 1, or when code is 0 but data or on_push is missing.
		// For example, {"code":0,"data":{"on_push":0}} yields 0.
		int enable=-1;
		try {
			JSONObject resp=new JSONObject(jresponse);
			int code=resp.getInt("code");
			if(code==1){
				enable=1;
			}
			else if(code==0){
				JSONObject data=resp.getJSONObject("data");
				enable=data.getInt("on_push");
			}
		} catch (JSONException e) {
			Log.e(TAG, "getOldManCareEnable fail! msg=" + e.getMessage());
		}
		return enable;
	}

	/**
	 * 解析老人关怀设置返回
	 * @param jresponse
     */
	public static int getOldManCareSetResult(String jresponse){
		int result=1;
		try {
			JSONObject resp=new JSONObject(jresponse);
			// The server's code is returned as is. -99 marks a body that is not JSON or has no
			// integer code.
			result=resp.getInt("code");
		} catch (JSONException e) {
			result=RESPONSE_CODE_JSON_EXCEPTION_CODE;
			Log.e(TAG, "getOldManCareSetResult fail! msg=" + e.getMessage());
		}
		return result;
	}

	public static String parserChangeNikename(String response)
	{
		// Null is returned when the body is not JSON or lacks accessUrl.
		String accessUrl = null;
		try {
			JSONObject jsonObject = new JSONObject(response);
			accessUrl = jsonObject.getString("accessUrl");
		} catch (JSONException e) {
			Log.e(TAG,"parserChangeNikename fail! msg=" + e.getMessage());
		}
		
		return accessUrl;
	}

	public static ArrayList<Integer> parserImagesId(String response)
	{
		ArrayList imageUrls = new ArrayList<>();
		try {
			// Elements are copied in array order. A body that is not a JSON array gives an empty
			// list.
			JSONArray jsonArray = new JSONArray(response);

			for (int index = 0; index < jsonArray.length(); index++) {
				imageUrls.add(jsonArray.get(index));
			}
		} catch (JSONException e) {
			Log.e(TAG, "parserChangeNikename fail! msg=" + e.getMessage());
		}

		return imageUrls;
	}

	/**
	 * 解析设备插件升级信息
	 * @param response
     */
	public static ModelPluginInfo parserModelPluginUpgradeInfo(String response) {
		ModelPluginInfo info = new ModelPluginInfo();
		try {
			JSONObject jsonObject = new JSONObject(response);
			// Only the first entry of data is read. An empty array, a missing field or a
			// non-integer code throws, and the method returns null rather than a partly filled
			// info.
			JSONArray dataArray = jsonObject.getJSONArray("data");
			JSONObject data = dataArray.getJSONObject(0);

			info.url=data.getString("url");
			info.upgradeDescription=data.getString("detail");
			info.platformVersionCode=data.getInt("code");
			info.minAppVersion=data.getString("min_api_level");

			return info;
		} catch (JSONException e) {
			Log.e(TAG, "parserMpdelPluginUpgradeInfo fail! msg=" + e.getMessage());
		}
		catch (Exception e){
			Log.e(TAG, "parserMpdelPluginUpgradeInfo fail! msg=" + e.getMessage());
		}
		return null;
	}

	public static String getCheckLoginClientID(String url)
	{
		// Only URLs that begin with one of the two login hosts are examined. Anything else,
		// including null, gives null.
		if ((url != null) && ((url.indexOf("https://auth.vendor.example?") == 0) || (url.indexOf("https://shop-auth.vendor.example?") == 0)))
		{
			int keyIndex = url.indexOf("clientID=");

			if (keyIndex > 0)
			{
				String newUrl = url.substring(keyIndex);
				int endIndex = newUrl.indexOf("&");

				// The value runs from just after "clientID=" to the next '&' or to the end. A tail
				// "clientID=abc&x=1" gives "abc", and a tail "clientID=abc" also gives "abc".
				return (endIndex > 0) ? newUrl.substring("clientID=".length(), endIndex) : newUrl.substring("clientID=".length());
			}
		}

		return null;
	}

}
