/*
 * Parses the page's JSON into HistoricalTrajectoryVo, posts its id with the calling web view on
 * the bus, then answers the page with "ok".
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.GoHistoricalTrajectoryHandlerEvent;
import com.selrorel.lib.webapi.vo.HistoricalTrajectoryVo;

public class GoHistoricalTrajectoryHandler extends BaseBridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        // Gson returns null for null or empty data, so the next line needs data to be a JSON
        // object.
        HistoricalTrajectoryVo vo = new Gson().fromJson(data, HistoricalTrajectoryVo.class);

        LoveBus.getLovelySeat().post(new GoHistoricalTrajectoryHandlerEvent(vo.getId(), getBridgeWebView()));

        function.onCallBack("ok");
    }

    @Override
    public String getHandlerName() {
        return "goHistoricalTrajectory";
    }
}
