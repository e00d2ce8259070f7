/*
 * Drives a Bluetooth device search screen by binding to BluetoothService and forwarding its scan
 * events to the view contract. StarSearch binds the service once the location permission group is
 * granted, or asks an already connected service to scan again. Once bound, the connection callback
 * registers the scan callback and starts scanning. Each result found is appended to scanResultList
 * and the view refreshed; on completion the view is told to stop and show the list. StopSearch
 * unbinds and drops the service reference, so the next StarSearch goes through binding again.
 */
package com.midelia.zhwy.modules.healthmanagement.presenter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.clj.fastble.data.ScanResult;
import com.midelia.base.utils.PermissionUtils;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.common.util.FlexiblePermissionHelper;
import com.midelia.zhwy.modules.common.mvp.presenter.BasePresenterImpl;
import com.midelia.zhwy.modules.healthmanagement.contract.IDeviceBLESearchContract;
import com.midelia.zhwy.service.BluetoothService;

import java.util.ArrayList;
import java.util.List;

public class DeviceBLESearchPresenterIml extends BasePresenterImpl implements IDeviceBLESearchPresenter {

    private final String TAG = DeviceBLESearchPresenterIml.class.getSimpleName();
    private IDeviceBLESearchContract mBLESearchContract;
    private IDeviceBLESearchPresenter mPresenter;
    private BluetoothService mBluetoothService;
    /**
     * Set as soon as a bind is requested, not when the connection arrives, and cleared only by
     * unbindService; it keeps unbindService from unbinding twice.
     */
    private boolean mBound;
    /**
     * Grows with every onScanning result; getScanResultList returns this same list object.
     */
    private List<ScanResult> scanResultList = new ArrayList<>();

    public DeviceBLESearchPresenterIml(IDeviceBLESearchContract mBLESearchContract){
        this.mBLESearchContract = mBLESearchContract;
    }

    @Override
    public void StarSearch() {
        //开始搜索页面搜索蓝牙
        if (mBluetoothService == null) {
            // A null service means there is no connection yet, so scanning starts from
            // onServiceConnected after binding rather than here.
            FlexiblePermissionHelper permissionHelper = new FlexiblePermissionHelper(ApplicationUtils.getInstance().getCurrentActivity());
            permissionHelper.setNeedPermissionStr(PermissionUtils.Group.LOCATION);
            if (permissionHelper.hasPermission()) {
                bindService();
            } else {
                permissionHelper.showSettingDialogWhenReject(true);
                permissionHelper.requestPermission(new FlexiblePermissionHelper.RequestCallback() {
                    @Override
                    public void onSuccess() {
                        bindService();
                    }

                    @Override
                    public void onFailed() {
                        LogUtils.d(TAG, "onFailed: 没有权限");
                    }
                });
            }
        } else {
            // With the service already connected, it rescans without rebinding; the callback set
            // at connection time keeps receiving the results.
            mBluetoothService.scanDevice();
        }

        // The view's searching state starts on every path, including while the permission request
        // is still pending.
        mBLESearchContract.StarSearch();
    }

    @Override
    public void StopSearch() {
        // Does nothing unless a bind was requested; Android rejects unbinding a connection that
        // was never bound.
        unbindService();
    }

    @Override
    public List<ScanResult> getScanResultList(){
        return scanResultList;
    }

    private void bindService() {
        Intent intent = new Intent(mBLESearchContract.getActivityContext(), BluetoothService.class);
        mBLESearchContract.getActivityContext().bindService(intent, mFhrSCon, Context.BIND_AUTO_CREATE);
        mBound = true;
    }

    private void unbindService() {
        if (!mBound) {
            return;
        }
        mBound = false;
        mBluetoothService = null;
        mBLESearchContract.getActivityContext().unbindService(mFhrSCon);
    }

    private ServiceConnection mFhrSCon = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Scanning starts here rather than in bindService because the service is only
            // reachable once the binder arrives.
            mBluetoothService = ((BluetoothService.BluetoothBinder) service).getService();
            mBluetoothService.setCallback(callback);
            mBluetoothService.scanDevice();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the reference is cleared; mBound stays true, so StopSearch still unbinds the
            // connection.
            mBluetoothService = null;
        }
    };

    private BluetoothService.Callback callback = new BluetoothService.Callback() {
        @Override
        public void onStartScan() {
            //清除已存列表
            mBLESearchContract.cleanAdapte();
            mBLESearchContract.refrshAdapter();
        }

        @Override
        public void onScanning(ScanResult result) {
            // Results are appended without a duplicate check, so a device reported more than once
            // is listed more than once.
            scanResultList.add(result);
            mBLESearchContract.refrshAdapter();
        }

        @Override
        public void onScanComplete() {
           //停止搜索转动，展示搜索到的设备
            mBLESearchContract.StopSearch();
            mBLESearchContract.ShowList(scanResultList);
        }

        @Override
        public void onConnectFail() {
            mBLESearchContract.showToast("连接失败");
        }

        @Override
        public void onDisConnected() {
            mBLESearchContract.showToast("连接断开");
        }

        @Override
        public void onConnecting() {
        }

        @Override
        public void onServicesDiscovered() {
        }

    };
}
