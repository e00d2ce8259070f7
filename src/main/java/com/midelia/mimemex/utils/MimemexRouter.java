package com.midelia.mimemex.utils;

import android.content.Context;
import android.content.Intent;

import com.mimemex.viomidevice.activity.WebActivity;
import com.mimemex.viomidevice.common.DeviceRouter;
import com.mimemex.viomidevice.manager.LoginManager;
import com.mimemex.viomidevice.model.bean.WebBaseModel;
import com.mimemex.viomidevice.util.DeviceGlobalParams;

import model.parse.XiaomiOAuthResultsParser;

/**
 * The app's DeviceRouter (source "mimemex"): opens the appliance list, shows shop pages in the
 * module's web screen, and signs the vendor account in from an OAuth result the app hands over.
 */
public class MimemexRouter extends DeviceRouter {

    static void install(Context context) {
        MimemexRouter router = new MimemexRouter();
        router.init(context, SOURCE_MIMEMEX);
        instance = router;
    }

    @Override
    public void openBuyUrl(String url, String title) {
        WebBaseModel model = new WebBaseModel();
        model.url = url;
        model.name = title;
        getApplicationContext().startActivity(new Intent(getApplicationContext(), WebActivity.class)
                .putExtra("data", model).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Keeps the OAuth result (JSON of XiaomiOAuthResultsParser) and signs its account in. */
    @Override
    public void miLogin(String resultJson) {
        DeviceGlobalParams.getInstance().setXiaomiOAuthResultsJson(resultJson);
        LoginManager.getInstance().processAuthResult(XiaomiOAuthResultsParser.JsonToResult(resultJson));
    }
}
