/*
 * Holds one API reply as a numeric code, a message and an optional JSON result object. All three
 * are set once in the constructor and read back through getters, and toString joins them for
 * logging.
 */
package com.lanvirel.service.common.net;

import org.json.JSONObject;

public class ApiResult2 {
	private static final String TAG = ApiResult2.class.getSimpleName();
	private int code;
	private String message;
	private JSONObject result;

	public ApiResult2(int code, String message, JSONObject result) {
		this.code = code;
		this.message = message;
		this.result = result;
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

	@Override
	public String toString() {
		return "code: " + code + " message: " + message + " result: " + result;
	}
}
