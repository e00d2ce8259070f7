/*
 * Saves a new morning call by sending the form's fields, a family id and the customer global id
 * through IAddMorningCallProvider, then calls saveSuc on the contract when the reply reports
 * success. With the gswl flavor the family id is read from preferences. Otherwise it is looked up
 * with loadFamily from the stored house number and project id, and the save is chained inside that
 * reply. Errors on either request are only logged, so the view hears nothing on failure.
 */
package com.midelia.zhwy.modules.morningcall.presenter;

import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.selrorel.lib.restapi.vo.tvbox.FamilyVo;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.componentbase.ServiceFactory;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.data.IAddMorningCallProvider;
import com.midelia.zhwy.modules.common.mvp.presenter.BasePresenterImpl;
import com.midelia.zhwy.modules.morningcall.contract.IAddMorningCallContract;
import com.midelia.zhwy.util.PreferencesProvider;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AddMorningCallPresenterImpl extends BasePresenterImpl implements IAddMorningCallPresenter {
    private IAddMorningCallProvider mProvider;
    private IAddMorningCallContract mContract;
    /**
     * Written by the loadFamily callback just before the save, and kept afterwards, so it holds
     * the last family id fetched.
     */
    String familyId = "";

    public AddMorningCallPresenterImpl(IAddMorningCallProvider provider, IAddMorningCallContract contract) {
        this.mProvider = provider;
        this.mContract = contract;
    }

    @Override
    public void saveMorningCall(String weeks, String isRemind, String remindType, String morningCallType,
                                String morningTitle, String musicLabel, String musicLink,
                                String soundLabel, String soundLink, String soundDuration, String timeRemind,
                                String delayType, String delayTime, String remindMorning, String reservedTelNum,
                                String longitude, String latitude, String musicName) {
        //门牌
        String houseNum = "";

        //小区ID
        String projectId = "";

        // House number and project id are copied only when both are non-null; if either is
        // missing, both stay empty strings and loadFamily is sent with empty values.
        if (PreferencesProvider.getUserInfo().getUserHouseVo() != null) {
            if (PreferencesProvider.getUserInfo().getUserHouseVo().getHouseNum() != null && PreferencesProvider.getUserInfo().getUserHouseVo().getProjectId() != null) {
                houseNum = PreferencesProvider.getUserInfo().getUserHouseVo().getHouseNum();
                projectId = PreferencesProvider.getUserInfo().getUserHouseVo().getProjectId();
            }

        }

        // The flavor picks where the family id comes from. The gswl branch skips the network
        // lookup and reads CURRENTFAMILYIDS from preferences, defaulting to an empty string.
        if (ServiceFactory.getInstance().getAppConfigService().isGswlFlavor()) {
            String familyId = PreferencesProvider.getCurrentFamilyIds("CURRENTFAMILYIDS", "");
            // Arguments are positional: the family id goes right after morningTitle and the
            // customer global id right after soundDuration. Reordering them silently sends values
            // under the wrong parameters.
            mProvider.saveMorningCall(weeks, isRemind, remindType, morningCallType, morningTitle, familyId, musicLabel, musicLink, soundLabel, soundLink, soundDuration, mProvider.getCustGlobalId(), timeRemind, delayType, delayTime, remindMorning, reservedTelNum, longitude, latitude, musicName).subscribe(new Action1<ReturnValue<Boolean>>() {
                @Override
                public void call(ReturnValue<Boolean> returnValue) {
                    // Both the success flag and the SUCCESS code must hold; any other reply is
                    // dropped without telling the view.
                    if (returnValue.isSuccess() && DataValue.SUCCESS.equals(returnValue.getCode()))
                        mContract.saveSuc();
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    LogUtils.e(throwable);
                }
            });
        } else {
            // loadFamily runs on the io scheduler and its callback on the main thread, so the
            // nested save is started from the main thread; the save's own threading is left to the
            // provider.
            SelrorelFactory.getsTvboxApiSingleton().loadFamily(houseNum, projectId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<DataValue<FamilyVo>>() {
                @Override
                public void call(DataValue<FamilyVo> response) {
                    // When the family reply is not a success, nothing is saved and the view is not
                    // told.
                    if (response.isSuccess() && DataValue.SUCCESS.equals(response.getCode())) {
                        if (response.getData() != null) {
                            familyId = response.getData().getId();

                            mProvider.saveMorningCall(weeks, isRemind, remindType, morningCallType, morningTitle, familyId, musicLabel, musicLink, soundLabel, soundLink, soundDuration, mProvider.getCustGlobalId(), timeRemind, delayType, delayTime, remindMorning, reservedTelNum, longitude, latitude, musicName).subscribe(new Action1<ReturnValue<Boolean>>() {
                                @Override
                                public void call(ReturnValue<Boolean> booleanReturnValue) {
                                    if (booleanReturnValue.isSuccess() && DataValue.SUCCESS.equals(booleanReturnValue.getCode()))
                                        mContract.saveSuc();
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    LogUtils.e(throwable);
                                }
                            });
                        } else {
                            // A successful reply without a FamilyVo still saves the call, with an
                            // empty family id instead of the field's value.
                            mProvider.saveMorningCall(weeks, isRemind, remindType, morningCallType, morningTitle, "", musicLabel, musicLink, soundLabel, soundLink, soundDuration, mProvider.getCustGlobalId(), timeRemind, delayType, delayTime, remindMorning, reservedTelNum, longitude, latitude, musicName).subscribe(new Action1<ReturnValue<Boolean>>() {
                                @Override
                                public void call(ReturnValue<Boolean> booleanReturnValue) {
                                    if (booleanReturnValue.isSuccess() && DataValue.SUCCESS.equals(booleanReturnValue.getCode()))
                                        mContract.saveSuc();
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    LogUtils.e(throwable);
                                }
                            });
                        }
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    LogUtils.e(throwable);
                }
            });
        }
    }
}
