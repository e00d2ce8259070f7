/*
 * Decodes the meter's notifications into a single reading. The first notification whose hex form
 * is 40 characters long is split into a type code and two value bytes. These are posted to
 * MeterCheckActivity.myHandler for display, converted to mmol/L and uploaded through the report
 * API for that type. getRusult turns the server's reply into a label, which is shown in
 * mTvCheckResult on the main thread. Packets of other lengths are only logged and leave the single
 * parse allowed by packetIndex unused.
 */
package com.midelia.zhwy.modules.healthmanagement;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Message;

import com.clj.fastble.conn.BleCharacterCallback;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.lib.base.utils.LogUtils;

import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class MeterCheckNotifyCallback extends BleCharacterCallback {
    final MeterCheckBleCallback scanCallback;

    MeterCheckNotifyCallback(MeterCheckBleCallback scanCallback) {
        this.scanCallback = scanCallback;
    }

    @Override
    public void onSuccess(BluetoothGattCharacteristic characteristic) {
        // only the first notification is parsed
        if (this.scanCallback.packetIndex == 1) {
            // Each byte becomes two hex characters, so 40 characters means a 20-byte packet. The
            // offsets below count characters, two per byte.
            String str = String.valueOf(HexUtil.encodeHex(characteristic.getValue()));
            if (str.length() == 40) {
                // Characters 8 to 11 are bytes 4 and 5, compared as text with "4100", "5100" and
                // "6100". Any other code sends nothing, but it still raises packetIndex.
                String type = str.substring(8, 12);
                // With a length of 40, these are characters 34–35 and 36–37, bytes 17 and 18; byte
                // 19 is not read. The reading is the plain sum of the two, e.g. "50" and "1c" give
                // 80 + 28 = 108.
                int firstValue = Integer.parseInt(str.substring(str.length() - 6, str.length() - 4), 16);
                int secondValue = Integer.parseInt(str.substring(str.length() - 4, str.length() - 2), 16);
                Integer.parseInt(str.substring(24, 34).substring(0, 2), 16);
                Integer.parseInt(str.substring(24, 34).substring(2, 4), 16);
                Integer.parseInt(str.substring(24, 34).substring(4, 6), 16);
                Integer.parseInt(str.substring(24, 34).substring(6, 8), 16);
                Integer.parseInt(str.substring(24, 34).substring(8, 10), 16);
                //血糖
                if (type.equals("4100")) {
                    // These fields match what myHandler expects: what = 1, obj as the type name it
                    // compares with equals, and arg1 as the raw sum it converts itself.
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = "血糖";
                    msg.arg1 = firstValue + secondValue;
                    this.scanCallback.activity.myHandler.sendMessage(msg);
                    // The upload text uses Locale.US, so its decimal mark is always a dot. 108
                    // becomes "6.0", the same number the handler shows.
                    String value = String.format(Locale.US, "%.1f", (float) (firstValue + secondValue) / 18.0f);
                    // For blood sugar, the fourth argument is "0" when isBefore is true and "1"
                    // otherwise. The request runs on the io scheduler and its result arrives on
                    // the Android main thread, where mTvCheckResult can be set. Errors are only
                    // logged.
                    SelrorelFactory.getBasicCommonApiSingleton().rptBloodSugarFromHealthDetectBase(this.scanCallback.activity.useid, value, this.scanCallback.activity.isBefore ? "0" : "1", "", "mmol/L")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(data -> {
                                if (data.isSuccess()) {
                                    // The label comes from the response data, not from the local
                                    // reading, so it appears only after a successful upload.
                                    scanCallback.activity.mTvCheckResult.setText("" + scanCallback.activity.getRusult(data.getData()));
                                    LogUtils.d("tag", "====isSuccess" + data.getData() + data.getDesc());
                                } else {
                                    LogUtils.d("tag", "====err" + data.getDesc());
                                }
                            }, e -> LogUtils.e(e));
                }
                //尿酸
                if (type.equals("5100")) {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = "尿酸";
                    msg.arg1 = firstValue + secondValue;
                    this.scanCallback.activity.myHandler.sendMessage(msg);
                    // Uses the same raw sum and factor as the handler's uric acid branch: 50 gives
                    // "0.30".
                    String value = String.format(Locale.US, "%.2f", (double) (float) (firstValue + secondValue) * 0.1 / 16.81);
                    SelrorelFactory.getBasicCommonApiSingleton().rptUricAcidFromHealthDetectBase(this.scanCallback.activity.useid, value, "mmol/L", "")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(data -> {
                                if (data.isSuccess()) {
                                    scanCallback.activity.mTvCheckResult.setText("" + scanCallback.activity.getRusult(data.getData()));
                                    LogUtils.d("tag", "====isSuccess" + data.getData() + data.getDesc());
                                } else {
                                    LogUtils.d("tag", "====err" + data.getDesc());
                                }
                            }, e -> LogUtils.e(e));
                }
                //总胆固醇
                if (type.equals("6100")) {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = "总胆固醇";
                    msg.arg1 = firstValue + secondValue;
                    this.scanCallback.activity.myHandler.sendMessage(msg);
                    // 200 gives "5.17", matching the handler's display for total cholesterol.
                    String value = String.format(Locale.US, "%.2f", (double) (float) (firstValue + secondValue) / 38.66);
                    SelrorelFactory.getBasicCommonApiSingleton().rptTotalCholesterolFromHealthDetectBase(this.scanCallback.activity.useid, value, "mmol/L", "")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(data -> {
                                if (data.isSuccess()) {
                                    scanCallback.activity.mTvCheckResult.setText("" + scanCallback.activity.getRusult(data.getData()));
                                    LogUtils.d("tag", "====isSuccess" + data.getData() + data.getDesc());
                                } else {
                                    LogUtils.d("tag", "====err" + data.getDesc());
                                }
                            }, e -> LogUtils.e(e));
                }
                // Only a full packet uses up the index, so a zero or short packet before the
                // reading leaves it to be parsed. The counter lives on MeterCheckBleCallback and
                // outlasts this callback.
                this.scanCallback.packetIndex = this.scanCallback.packetIndex + 1;
            } else {
                // Reached for any packet whose hex text is not 40 characters, including an empty
                // one. packetIndex stays at 1, so the next packet is still tried.
                LogUtils.d("tag", "数据报不对或者收到00");
            }
        }
    }

    @Override
    public void onFailure(BleException exception) {
        LogUtils.d("tag", "=====onFailure");
    }
}
