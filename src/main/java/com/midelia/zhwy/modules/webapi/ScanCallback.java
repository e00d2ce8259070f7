/*
 * Handles the HTTP reply to a scan request. On a network failure it toasts on the main thread. On
 * a reply whose ReturnValue reports success, it asks the check-in queue service for this user's
 * project, house and user, then on the main thread either fills and shows the handler's queue
 * dialog or toasts that check-in is not yet open. An unsuccessful reply has its description
 * toasted.
 */
package com.midelia.zhwy.modules.webapi;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class ScanCallback implements Callback {
    final CommonEventHandler handler;
    final LoginUserExtVo loginInfo;

    ScanCallback(CommonEventHandler handler, LoginUserExtVo loginInfo) {
        this.handler = handler;
        this.loginInfo = loginInfo;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // OkHttp calls back on a worker thread, so the toast is posted to the main thread.
        LogUtils.d("", e.getMessage());
        new Handler(Looper.getMainLooper()).post(() -> ToastUtil.showLong("扫码失败"));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            String string = response.body().string();
            ReturnValue returnValue = new Gson().fromJson(string, ReturnValue.class);
            if (returnValue.isSuccess()) {
                // The queue lookup runs on the IO scheduler and delivers on the main thread,
                // because the handler's dialog and text views are touched in the callback; lookup
                // errors are only logged.
                SelrorelFactory.getPropertySingleton().getCheckinQueue(this.loginInfo.getProjectId(), this.loginInfo.getHouseId(), this.loginInfo.getUserId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(value -> {
                    if (value.isSuccess()) {
                        if (value.getData() == null) {
                            ToastUtil.show("未到入住办理时间，暂时未能办理");
                        } else {
                            this.handler.initdialog();
                            // Example: seq 12, nowSeq 9 and number 3 show 12, 当前办理号:9 and 预计还差:3人.
                            this.handler.tv_sequence.setText(String.valueOf(value.getData().getSeq()));
                            this.handler.pdhText.setText("当前办理号:" + value.getData().getNowSeq());
                            this.handler.yjText.setText("预计还差:" + value.getData().getNumber() + "人");
                            this.handler.dialog.show();
                        }
                    } else {
                        ToastUtil.show("未到入住办理时间，暂时未能办理");
                    }
                }, e -> LogUtils.e(e));
            } else {
                new Handler(Looper.getMainLooper()).post(() -> ToastUtil.showLong(returnValue.getDesc()));
            }
        } catch (Exception e) {
            // Read, parse and other runtime errors in this method are logged and produce no toast.
            LogUtils.e(e);
        }
    }
}
