/*
 * Shows the "me" web page, which refreshes on each resume and can update the stored user profile
 * from the server. When the inherited isPersonnalInfo flag is set, the next resume clears it. If
 * the login record lists the "property" module, it requests the login user again, merges the reply
 * with locally kept fields and saves it under USER_INFO. A missing login record shows a network
 * error toast instead, and isAutoRefresh reports false.
 */
package com.midelia.zhwy.modules.homepage;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.selrorel.lib.core.PreferencesLoader;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.componentbase.ServiceFactory;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.event.NetEvent;
import com.midelia.zhwy.event.PublicFnEvent;
import com.midelia.zhwy.modules.common.BaseWebViewFragment;
import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;
import com.midelia.zhwy.util.Beans;
import com.midelia.zhwy.util.PreferencesProvider;
import com.squareup.otto.Subscribe;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 个人中心
 */

@SuppressLint("ValidFragment")
public class MePageFragment extends BaseWebViewFragment {
    private static final String TAG = "MePageFragment";


    /**
     * Runs the request on the IO scheduler and handles the reply on the main thread.
     */
    private void updateSharePre() {

        //个人资料信息更新
        String userId = PreferencesProvider.getUserInfo().getId();
        String householdType = PreferencesProvider.getUserInfo().getHouseholdType();
        String houseId = PreferencesProvider.getUserInfo().getHouseId();
        String oemCode = PreferencesProvider.getUserInfo().getOemCode();
        String passwd = PreferencesProvider.getUserInfo().getPasswd();
        String mobile = PreferencesProvider.getUserInfo().getMobile();

        PreferencesProvider.getUserInfo().getUserHouseVo();

        SelrorelFactory.getPropertySingleton().getLoginUser(userId, householdType, houseId, oemCode, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        LoginUserExtVo userVoBean = PreferencesProvider.getUserInfo();
                        DataValue<LoginUserExtVo> storeDataValue = new DataValue<LoginUserExtVo>();
                        storeDataValue.setData(Beans.createBean(response.getData(), LoginUserExtVo.class));

                        // Password, current house, house list and login record are copied from the
                        // stored user onto the server bean, so the save keeps them; every other
                        // field comes from the server.
                        storeDataValue.getData().setPasswd(userVoBean.getPasswd());
                        storeDataValue.getData().setUserHouseVo(userVoBean.getUserHouseVo());
                        storeDataValue.getData().setUserHouseList(userVoBean.getUserHouseList());
                        storeDataValue.getData().setCustLoginVo(userVoBean.getCustLoginVo());

                        PreferencesProvider.setObject("USER_INFO", storeDataValue.getData());
                        // OPEN_ID is written only when the app is not the Suiyue flavour.
                        if (!ServiceFactory.getInstance().getAppConfigService().isSuiyueFlavor()) {
                            PreferencesLoader.getAppPreferences().put("OPEN_ID", storeDataValue.getData().getOpenId());
                        }

                    } else {
                        ToastUtil.show("获取用户信息失败");
                    }
                }, e -> {
                    // A failed request is logged and shown as a toast, and the stored user is left
                    // unchanged.
                    LogUtils.e(e);
                    ToastUtil.show("登录出错，请重试！");
                });
    }


    public static MePageFragment newInstance(String url, int rootViewId) {

        Bundle bundle = new Bundle();
        bundle.putInt("rootViewId", rootViewId);
        bundle.putString("url", url);
        MePageFragment fragment = new MePageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is cleared first, so the profile update runs once per setting, even if the
        // record turns out to be missing.
        if (isPersonnalInfo){
            isPersonnalInfo = false;
            LoginUserExtVo userInfo = PreferencesProvider.getUserInfo();
            // Returning here skips both refresh calls for this resume.
            if (userInfo.getCustLoginVo() == null) {
                ((IBaseContract)getActivity()).showToast("网络异常");
                return;
            }
            List<String> authModules = userInfo.getCustLoginVo().getAuthModules();
            // Each "property" entry starts one request, so a duplicate entry would start another.
            for (String s : authModules) {
                switch (s) {
                    case "property":
                        updateSharePre();
                        break;

                }
            }
            LogUtils.d(TAG, "onResume: ");
            refresh();

        }

        refresh();


    }

    @Override
    protected void initToorbar() {
        super.initToorbar();
        mainToolbarView.setTitle("我的");

    }

    @Override
    public boolean isAutoRefresh() {
        return false;
    }

    /** Otto finds only the handlers a class declares itself, so the page's bus handlers stand here too. */
    @Subscribe
    @Override
    public void onPubicFunEvent(PublicFnEvent event) {
        super.onPubicFunEvent(event);
    }

    @Subscribe
    @Override
    public void onNetEvent(NetEvent event) {
        super.onNetEvent(event);
    }
}
