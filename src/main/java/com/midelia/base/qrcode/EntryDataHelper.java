/*
 * Presenter for the box registration screen. It fetches brand and project lists from the REST API
 * singletons on the IO scheduler and hands successful results to the view on the main thread. For
 * a network error it shows a fixed toast; for an unsuccessful reply it shows the server's
 * description. entryData keeps its subscription in a field so that a second submit is ignored
 * while one is still running.
 */
package com.midelia.base.qrcode;

import android.content.Context;
import android.text.TextUtils;

import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.selrorel.lib.restapi.vo.property.ProjectVo;
import com.selrorel.lib.restapi.vo.tvbox.DeviceBrandVo;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.componentbase.ServiceFactory;
import com.midelia.lib.base.utils.ToastUtil;

import java.util.concurrent.TimeUnit;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EntryDataHelper implements IEntryData {
    private IEntryDataView entryDataView;
    private final Context mContext;
    private Subscription saveSubscription;

    public EntryDataHelper(IEntryDataView entryDataView,Context context) {
        this.entryDataView = entryDataView;
        mContext=context;
    }

    @Override
    public void getBrandList(String deviceType) {
        // subscribeOn affects the source wherever it sits in the chain, so the request runs on the
        // IO pool and results return on the main thread, just as in getCourtList.
        SelrorelFactory.getsTvboxApiSingleton().listDeviceBrandByDeviceType("TVBOX")
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Observer<DataListValue<DeviceBrandVo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show("获取品牌列表失败");
            }

            @Override
            public void onNext(DataListValue<DeviceBrandVo> deviceBrandDataListValue) {
                // On an unsuccessful reply the view is not notified, so the spinner stays empty.
                if(deviceBrandDataListValue.isSuccess()){
                    entryDataView.notifyBrandList(deviceBrandDataListValue.getDataList());
                }else{
                    ToastUtil.show(deviceBrandDataListValue.getDesc());
                }
            }
        });
    }

    @Override
    public void getCourtList() {
        SelrorelFactory.getPropertySingleton().getAllProject()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<DataListValue<ProjectVo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show("获取小区列表失败");
            }

            @Override
            public void onNext(DataListValue<ProjectVo> projectVoDataListValue) {
                if(projectVoDataListValue.isSuccess()){
                    entryDataView.notifyCourtList(projectVoDataListValue.getDataList());
                }else{
                    ToastUtil.show(projectVoDataListValue.getDesc());
                }
            }
        });
    }

    @Override
    public void entryData(String linkMac, String wifiMac,String courtName,String projectCode,long brand ,
                          String pici,String number ) {
        // While an earlier save is still subscribed, the click is ignored. RxJava unsubscribes
        // after onCompleted or onError, which allows the next save.
        if (saveSubscription != null && !saveSubscription.isUnsubscribed()) {
            return;
        }
        String oemCode=ServiceFactory.getInstance().getApiService().getAppOemCode();
        // The brand id is sent as a string, for example 12 becomes "12"; TextUtils.isEmpty treats
        // null as empty, so a null batch or number becomes "".
        saveSubscription = SelrorelFactory.getBasicCommonApiSingleton().saveAndActiveTVBoxFromDeviceRegisterFinger(linkMac,wifiMac,brand+"",courtName,projectCode,
                        TextUtils.isEmpty(pici)?"":pici,TextUtils.isEmpty(number)?"":number,oemCode)
        .throttleFirst(1, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Observer<ReturnValue>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show("入库失败，请重试");
            }

            @Override
            public void onNext(ReturnValue returnValue) {
                    // Only a successful reply closes the screen; a failure leaves it open for
                    // another try.
                    if(returnValue.isSuccess()){
                        ToastUtil.show("入库成功");
                        entryDataView.entryResult();
                    }else{
                        ToastUtil.show(returnValue.getDesc());
                    }
            }
        });

    }
}
