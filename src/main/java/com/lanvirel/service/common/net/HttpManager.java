/*
 * Keeps one shared OkHttpClient with fixed timeouts, no redirect following and an in-memory cookie
 * store seeded with a locale cookie. Requests run either blocking through execute or queued
 * through enqueue. For queued requests, parseResponse turns each reply into a body string or an
 * error for a StringCallback2.
 */
package com.lanvirel.service.common.net;

import com.lanvirel.common.utils.Logger;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * HTTP短连接管理类
 */
public class HttpManager {
	private static final String TAG = HttpManager.class.getSimpleName();

	private static HttpManager instance;

	private OkHttpClient client = new OkHttpClient();

	/**
	 * Synchronized so that two threads calling this first at the same time cannot build two
	 * clients and two cookie managers.
	 */
	public static synchronized HttpManager getInstance() {
		if (instance == null) {
			instance = new HttpManager();
		}
		return instance;
	}

	private HttpManager() {
		client.setFollowRedirects(false);
		client.setConnectTimeout(5, TimeUnit.SECONDS);
		client.setReadTimeout(10, TimeUnit.SECONDS);
		client.setWriteTimeout(10, TimeUnit.SECONDS);

		CookieManager cookieManager = new CookieManager();
		cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
		// The manager also becomes the JVM-wide default cookie handler, so other URL connections
		// in the process share these cookies.
		CookieHandler.setDefault(cookieManager);
		client.setCookieHandler(cookieManager);
		
		initCookies();
	}

	public void initCookies() {
		// The value is the default locale's text form, such as en_US. It is stored for both API
		// hosts under their shared parent domain.
		HttpCookie localeCookie = new HttpCookie("locale", Locale.getDefault().toString());
		localeCookie.setDomain(".devices.example");
		localeCookie.setPath("/");
		addCookie("http://api.devices.example", localeCookie);
		addCookie("http://openapp.devices.example", localeCookie);
	}

	/**
	 * This also removes the locale cookie; call initCookies afterwards to put it back.
	 */
	public void clearCookies() {
		CookieManager cookieManager = (CookieManager) client.getCookieHandler();
		CookieStore cookieStore = cookieManager.getCookieStore();
		cookieStore.removeAll();
	}

	public void addCookie(String baseUri, HttpCookie cookie) {
		try {
			URI uri = new URI(baseUri);
			// The cast holds because the constructor installed a CookieManager. A malformed
			// baseUri is only printed, and the cookie is not added.
			CookieManager cookieManager = (CookieManager) client.getCookieHandler();
			CookieStore cookieStore = cookieManager.getCookieStore();
			cookieStore.add(uri, cookie);
		} catch (URISyntaxException ex) {
			ex.printStackTrace();
		}
	}

	public Response execute(Request request) throws IOException {
		return client.newCall(request).execute();
	}

	public void enqueue(Request request, StringCallback2<String> callback) {
		// Both callbacks run on OkHttp's worker thread. Connection failures report
		// ResultCodes.NETWORK, and failures while reading the body report READ_FAILED.
		client.newCall(request).enqueue(new Callback() {

			@Override
			public void onFailure(Request request, IOException ex) {
				callback.onError(ResultCodes.NETWORK, "IOException " + ex.toString());
				ex.printStackTrace();
			}

			@Override
			public void onResponse(Response response) {
				try {
					parseResponse(response, callback);
				} catch (IOException ex) {
					callback.onError(ResultCodes.READ_FAILED, "Exception " + ex.toString());
					ex.printStackTrace();
				}
			}

		});
	}

	private void parseResponse(Response response, StringCallback2<String> callback) throws IOException {
		// A non-2xx reply closes the body unread and passes the HTTP status, for example 404, with
		// its reason text to onError.
		if (!response.isSuccessful()) {
			response.body().close();
			callback.onError(response.code(), response.message());
			return;
		}

		String body = response.body().string();

		Logger.d(TAG, "parseResponse body: " + body);

		callback.onSuccess(body);
	}
}
