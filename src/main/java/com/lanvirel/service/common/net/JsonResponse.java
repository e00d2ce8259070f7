/*
 * Wraps a parsed reply object, reading code, message and result in the constructor. result is
 * exposed both as an object and as an array, and whichever of the two types the field does not
 * have reads back null.
 */
package com.lanvirel.service.common.net;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonResponse {
	private JSONObject raw;

	private int code;
	private String message;
	private JSONObject result;
	private JSONArray resultArray;

	public JsonResponse(JSONObject json) {
		raw = json;
		// A reply without a code field gets 2005, which is then checked against the known codes
		// like any other value.
		code = json.optInt("code", 2005);
		message = json.optString("message");

		result = json.optJSONObject("result");
		resultArray = json.optJSONArray("result");

		// Codes the client does not know are mapped to a generic error code
		if (code != ResultCodes.OK && !ResultCodes.isKnownCode(code)) {
			message = ResultCodes.messageOf(code);
			code = ResultCodes.UNKNOWN;
		}
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public JSONObject getResult() {
		return result;
	}

	public JSONArray getResultArray() {
		return resultArray;
	}

	@Override
	public String toString() {
		if (raw != null) {
			return raw.toString();
		}
		return super.toString();
	}
}
