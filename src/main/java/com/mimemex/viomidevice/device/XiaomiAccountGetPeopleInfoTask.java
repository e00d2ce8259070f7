package com.mimemex.viomidevice.device;

import android.os.AsyncTask;

import com.lanvirel.common.people.People;
import com.mimemex.commonviomi.api.http.okhttp.OkHttpClientManager;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the profile of the vendor account an OAuth token belongs to and makes it the People the
 * device SDK signs in with. The account service is reached like the vendor's other servers (see
 * OkHttpClientManager).
 */
public class XiaomiAccountGetPeopleInfoTask extends AsyncTask<Void, Void, People> {
    private static final String PROFILE_URL = "https://open.account.xiaomi.com/user/profile";

    public interface MyHandler {
        void onSucceed(People people);

        void onFailed();
    }

    private final String mAccessToken;
    private final MyHandler mHandler;

    /** The token's expiry and MAC key are the account service's business; the profile needs the token. */
    public XiaomiAccountGetPeopleInfoTask(String accessToken, String expiresIn, String macKey, String macAlgorithm, MyHandler handler) {
        mAccessToken = accessToken;
        mHandler = handler;
    }

    @Override
    protected People doInBackground(Void... params) {
        String url = OkHttpClientManager.route(PROFILE_URL).newBuilder()
                .addQueryParameter("token", mAccessToken).build().toString();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                return null;
            }
            JSONObject json = new JSONObject(response.body().string());
            JSONObject data = json.optJSONObject("data");
            if (json.optInt("code", -1) != 0 || data == null || data.optString("userId").isEmpty()) {
                return null;
            }
            return new People(data.optString("userId"), data.optString("miliaoNick"), mAccessToken);
        } catch (IOException | org.json.JSONException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(People people) {
        if (people != null) {
            mHandler.onSucceed(people);
        } else {
            mHandler.onFailed();
        }
    }
}
