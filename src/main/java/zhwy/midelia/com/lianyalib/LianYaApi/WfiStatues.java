package zhwy.midelia.com.lianyalib.LianYaApi;

import android.content.Context;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

import zhwy.midelia.com.lianyalib.util.SpUtils;

public class WfiStatues {
    public static String wifi_username;
    // The request is asynchronous; the returned value is the one stored by an earlier response.
    public static   String getdate(Context context){
        String ip = SpUtils.getString(context, "wifi_rip_values", "");
        String fomat = "http://" + ip + "/mystatus.html";
        OkHttpUtils.get().url(fomat).tag(context).build().execute(new StringCallback() {
            @Override
            public boolean validateReponse(Response response, int id) {
                try {
                    // Strip the wrapper around the JSON payload.
                    String body = response.body().string();
                    // Removes the first 15 characters and the last 2; a body shorter than 17
                    // characters throws here and the response is rejected.
                    body = body.substring(15);
                    int end_index = body.length() -2;
                    body= body.substring(0,end_index);
                    if (response.code() == 200){

                        JSONObject jsonObject = new JSONObject(body);
                        // A 200 response with parsable JSON sets the field; a parse failure clears
                        // it, and any other status leaves the earlier value.
                        wifi_username = jsonObject.getString("username");


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    wifi_username = null;
                    return false;
                }
                // True unless reading or parsing the body failed.
                return true;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {

            }
        });
        // Null until some response has been parsed.
        return wifi_username;
    }
}
