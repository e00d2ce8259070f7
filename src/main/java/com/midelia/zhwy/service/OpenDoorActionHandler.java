package com.midelia.zhwy.service;

import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.lib.bell.event.OpenDoorActionHandlerEvent;
import com.midelia.zhwy.util.PreferencesProvider;
import com.selrorel.lib.core.LoveBus;
import com.squareup.otto.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The service side of the door intercoms' "开门": opens the guard device the event names through
 * PropertyApi.openDoor for the logged-in householder (open type "2", remote).
 */
public class OpenDoorActionHandler {

    private static OpenDoorActionHandler sInstance;

    /** Registers the one handler on the bus; later calls do nothing. */
    public static synchronized void register() {
        if (sInstance == null) {
            sInstance = new OpenDoorActionHandler();
            LoveBus.getLovelySeat().register(sInstance);
        }
    }

    @Subscribe
    public void onOpenDoorAction(OpenDoorActionHandlerEvent event) {
        LoginUserExtVo user = PreferencesProvider.getUserInfo();
        SelrorelFactory.getPropertySingleton().openDoor(event.getData(), user.getId(), user.getHouseholdType(), "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> ToastUtil.show(value.isSuccess() ? "开门成功" : "开门失败"),
                        e -> {
                            LogUtils.e(e);
                            ToastUtil.show("开门失败");
                        });
    }
}
