/*
 * Converts Xiaomi OAuth results to a JSON string and back into a message bean, logging failures
 * instead of throwing. Both methods use the same seven key names.
 */
package model.parse;

import android.util.Log;

import com.xiaomi.account.openauth.XiaomiOAuthResults;

import model.bean.XiaoMiOAuthResultMsg;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小米授权结果与JSON字符串之间的转换
 */
public class XiaomiOAuthResultsParser {
	private final static String TAG = "XiaomiOAuthParser";
	
	public static String ResultToJson(XiaomiOAuthResults result) 
	{
		// A null result returns this empty string, the same value a JSON error returns, so callers
		// cannot tell the two cases apart.
		String ret = "";
		JSONObject jo = null;
		if (result == null) 
		{
			Log.e(TAG, "ResultToJson,results null!");
		} else
		{
			jo = new JSONObject();
			try {
				jo.put("accessToken", result.getAccessToken());
				jo.put("expiresIn", result.getExpiresIn());
				jo.put("scope", result.getScopes());
				jo.put("state", result.getState());
				jo.put("tokenType", result.getTokenType());
				jo.put("macKey", result.getMacKey());
				jo.put("macAlgorithm", result.getMacAlgorithm());
			} catch (JSONException e) {
				Log.e(TAG, "ResultToJson,JSONException=" + e.getMessage());
				return "";
			}
			ret = jo.toString();
		}
		return ret;
	}
	
	public static XiaoMiOAuthResultMsg JsonToResult(String jsStr)
	{
		// A new bean is always returned. On null or malformed input, or a missing accessToken, the
		// error is only logged.
		XiaoMiOAuthResultMsg result = new XiaoMiOAuthResultMsg();
		JSONObject jo = null;
		try 
		{
			jo = new JSONObject(jsStr);
			// optString gives an empty string for absent keys, so only accessToken is required. It
			// is read last with getString, so if it fails, the other fields are already filled.
			result.expiresIn = jo.optString("expiresIn");
			result.scope = jo.optString("scope");
			result.state = jo.optString("state");
			result.tokenType = jo.optString("tokenType");
			result.macKey = jo.optString("macKey");
			result.macAlgorithm = jo.optString("macAlgorithm");
			result.accessToken = jo.getString("accessToken");
		} 
		catch (Exception e) 
		{
			Log.e(TAG, "JsonToResult,Exception=" + e.getMessage());
		}
		return result;
	}
}
