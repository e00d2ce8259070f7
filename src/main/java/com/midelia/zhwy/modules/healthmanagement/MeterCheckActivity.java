/*
 * Walks the user through two instruction screens, connects to the stored Bluetooth meter and shows
 * one blood sugar, uric acid or total cholesterol reading. onCreate reads the saved device address
 * and binds BluetoothService; once the service connects, it gets MeterCheckBleCallback and is
 * asked to scan and connect. MeterCheckNotifyCallback decodes the packet and sends it to
 * myHandler, which updates the views and history. It also uploads the value and fills
 * mTvCheckResult from the server reply via getRusult. The guide buttons step from guide one to
 * guide two to the checking view, the two switch buttons hand a type back to the caller and
 * finish, and the history button opens a web page for the type last shown.
 */
package com.midelia.zhwy.modules.healthmanagement;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.clj.fastble.BleManager;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.CommonWebActivity;
import com.midelia.zhwy.modules.common.ToolbarActivity;
import com.midelia.zhwy.service.BluetoothService;
import com.midelia.zhwy.util.PreferencesProvider;

/**
 * The fields below are package-private so that MeterCheckActivity$$ViewBinder,
 * MeterCheckBleCallback and MeterCheckNotifyCallback in this package can reach them directly.
 */
public class MeterCheckActivity extends ToolbarActivity {

    /**
     * MeterCheckBleCallback.onServicesDiscovered passes these two values as separate literals
     * rather than through these constants, so a change here has to be made there too.
     */
    private static final String UUID_SERVICE = "00001000-0000-1000-8000-00805f9b34fb";
    private static final String UUID_NOTICY = "00001002-0000-1000-8000-00805f9b34fb";
    @Bind(R.id.v_barpadding)
    TextView mVBarpadding;
    @Bind(R.id.tv_title)
    TextSwitcher mTvTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_checkingTip)
    TextView mTvCheckingTip;
    @Bind(R.id.tv_checkData)
    TextView mTvCheckData;
    @Bind(R.id.ll_checkData)
    LinearLayout mLlCheckData;
    @Bind(R.id.tv_checkResult)
    TextView mTvCheckResult;
    @Bind(R.id.ll_checkResult)
    LinearLayout mLlCheckResult;
    @Bind(R.id.tv_checking)
    TextView mTvChecking;
    @Bind(R.id.btn_checkHistory)
    Button mBtnCheckHistory;
    @Bind(R.id.btn_check_UA)
    Button mBtnCheckUA;
    @Bind(R.id.btn_check_CHOL)
    Button mBtnCheckCHOL;
    @Bind(R.id.ll_jump)
    LinearLayout mLlJump;

    @Bind(R.id.tv_checkType)
    TextView mTvCheckType;
    @Bind(R.id.btn_guide_one)
    Button mBtnGuideOne;
    @Bind(R.id.rl_guide_one)
    RelativeLayout mRlGuideOne;
    @Bind(R.id.rl_top)
    RelativeLayout mRlTop;
    @Bind(R.id.btn_guide_two)
    Button mBtnGuideTwo;
    @Bind(R.id.rl_guide_two)
    RelativeLayout mRlGuideTwo;
    @Bind(R.id.ll_check)
    LinearLayout mLlCheck;
    /**
     * Type of the last reading shown, set only by myHandler. The history button picks its page
     * from this value, so before any reading it opens the 血糖 (blood sugar) page.
     */
    private String history = "血糖";
    /**
     * Blood sugar uploads send true as "0" and false as "1".
     */
    boolean isBefore;
    private BleManager mManager;
    private String mac;
    /**
     * Global id of the logged-in user, read in onCreate and sent as the first argument of every
     * upload in MeterCheckNotifyCallback.
     */
    String useid = "";
    BluetoothService mBluetoothService;
    /**
     * Holds the return value of bindService, so onDestroy unbinds only if binding was accepted.
     */
    private boolean mBound;
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the activity. MeterCheckNotifyCallback sends readings here so the views are changed on that
     * thread, not inside the Bluetooth callback.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 is handled: obj is the type name and arg1 is the raw device value,
            // the sum of two packet bytes. Each branch sets history and relabels the two switch
            // buttons to the two types not shown now.
            if (msg.what == 1) {
                mTvCheckType.setText(msg.obj + ": ");
                if (msg.obj.equals("血糖")) {
                    history = "血糖";
                    // Worked: arg1 = 108 gives 108 / 18 = 6.0, shown as "6.0mmol/L". This format
                    // uses the default locale, so its decimal mark can differ from the Locale.US
                    // text uploaded for the same reading.
                    mTvCheckData.setText(String.format("%.1f", (float) msg.arg1 / 18) + "mmol/L");
                    mBtnCheckUA.setText("尿酸");
                    mBtnCheckCHOL.setText("总胆固醇");
                }
                if (msg.obj.equals("尿酸")) {
                    history = "尿酸";
                    // Worked: arg1 = 50 gives 50 * 0.1 / 16.81 ≈ 0.297, shown as "0.30mmol/L".
                    mTvCheckData.setText(String.format("%.2f", (float) msg.arg1 * 0.1 / 16.81) + "mmol/L");
                    mBtnCheckUA.setText("血糖");
                    mBtnCheckCHOL.setText("总胆固醇");
                }
                if (msg.obj.equals("总胆固醇")) {
                    history = "总胆固醇";
                    // Worked: arg1 = 200 gives 200 / 38.66 ≈ 5.173, shown as "5.17mmol/L".
                    mTvCheckData.setText(String.format("%.2f", (float) msg.arg1 / 38.66) + "mmol/L");
                    mBtnCheckUA.setText("血糖");
                    mBtnCheckCHOL.setText("尿酸");
                }
                // Runs for any what == 1 message, even when obj matches none of the three names
                // and the data text stays unchanged.
                showCheckResult();
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle("试纸编码");
        // Without the extra, isBefore is false, and blood sugar is then uploaded with "1".
        isBefore = getIntent().getBooleanExtra("isBefor", false);
        LogUtils.d("tag", "====餐前" + isBefore);
        // Start on the first instruction screen. btn_guide_one and btn_guide_two then step to the
        // second screen and to the checking view.
        guideOneUi();
        mManager = new BleManager(this);
        // 开始直接连设备
        SharedPreferences sp = getSharedPreferences("BLEMacVo", Context.MODE_PRIVATE);
        // Address of the bound meter, stored under "blemac" in the "BLEMacVo" preferences. It
        // defaults to an empty string when nothing is saved.
        mac = sp.getString("blemac", "");
        // An empty mac means no device was stored. finish() only schedules the close, so return
        // at once.
        if (mac == null || mac.equals("")) {
            ToastUtil.show("没有绑定设备，请重新绑定设备！");
            finish();
            return;
        }
        // Read only after the device check, so an early finish never touches the user info.
        useid = PreferencesProvider.getUserInfo().getCustLoginVo().getGlobalId();

        // On a freshly created activity, mBluetoothService is still null here. The service is
        // therefore bound, and scanning starts from onServiceConnected.
        if (mBluetoothService == null) {
            bindService();
        } else {
            mBluetoothService.scanAndConnect5(mac);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // True once bindService has been called.
        if (mBound) {
            unbindService();
            mBound = false;
        }
    }

    private void unbindService() {
        unbindService(mFhrSCon);
    }

    private void bindService() {
        // BIND_AUTO_CREATE starts BluetoothService if it is not running. The result is kept so
        // onDestroy knows whether to unbind.
        mBound = bindService(new Intent(this, BluetoothService.class), mFhrSCon, Context.BIND_AUTO_CREATE);
    }

    /**
     * onServiceConnected registers the BLE callback before asking for a connection, so every scan
     * and connect event from that request reaches MeterCheckBleCallback.
     */
    private ServiceConnection mFhrSCon = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast relies on BluetoothService handing out a BluetoothService.BluetoothBinder.
            mBluetoothService = ((BluetoothService.BluetoothBinder) service).getService();
            // 注册回调接口
            mBluetoothService.setCallback(callback);
            mBluetoothService.scanAndConnect5(mac);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * After each of the four screen methods, exactly one of the three top panels (mRlGuideOne,
     * mRlGuideTwo, mLlCheck) is visible.
     */
    private void guideOneUi() {
        mRlGuideOne.setVisibility(View.VISIBLE);
        mRlGuideTwo.setVisibility(View.GONE);
        mLlCheck.setVisibility(View.GONE);
    }

    private void guideTwoUi() {
        mRlGuideOne.setVisibility(View.GONE);
        mRlGuideTwo.setVisibility(View.VISIBLE);
        mLlCheck.setVisibility(View.GONE);
    }

    /**
     * Inside mLlCheck, the waiting state hides the reading, the result row and the switch/history
     * row, and shows the checking text and tip.
     */
    private void checkingUi() {
        mRlGuideOne.setVisibility(View.GONE);
        mRlGuideTwo.setVisibility(View.GONE);
        mLlCheck.setVisibility(View.VISIBLE);

        mLlJump.setVisibility(View.GONE);
        mTvChecking.setVisibility(View.VISIBLE);
        mLlCheckData.setVisibility(View.GONE);
        mLlCheckResult.setVisibility(View.GONE);
        mTvCheckData.setVisibility(View.GONE);

        mTvCheckingTip.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the same six inner views opposite to checkingUi. It also hides both guides, so a
     * reading that arrives while a guide screen is open still shows the result.
     */
    private void showCheckResult() {
        mRlGuideOne.setVisibility(View.GONE);
        mRlGuideTwo.setVisibility(View.GONE);
        mLlCheck.setVisibility(View.VISIBLE);

        mLlJump.setVisibility(View.VISIBLE);
        mTvChecking.setVisibility(View.GONE);
        mLlCheckData.setVisibility(View.VISIBLE);
        mLlCheckResult.setVisibility(View.VISIBLE);
        mTvCheckData.setVisibility(View.VISIBLE);

        mTvCheckingTip.setVisibility(View.GONE);
    }



    @Override
    protected int provideContentViewId() {
        return R.layout.meter_check_done;
    }

    @Override
    public boolean canBack() {
        return true;
    }

    /**
     * A single handler for the five buttons wired in MeterCheckActivity$$ViewBinder, chosen by
     * view id.
     */
    @OnClick({R.id.btn_checkHistory, R.id.btn_check_UA, R.id.btn_check_CHOL, R.id.btn_guide_one, R.id.btn_guide_two})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_checkHistory:
                // history holds at most one of the three names, so at most one history page is
                // opened.
                if (history.equals("血糖")) {//跳转血糖
                    Intent intent = new Intent(this, CommonWebActivity.class);
                    String url = "https://h5.example/new-zhwy-hybrid/healthyIndex.html#/healthy/bloodSugarHistory";
                    intent.putExtra("url", url);
                    intent.putExtra("title", "血糖记录");
                    startActivity(intent);
                }
                if (history.equals("尿酸")) {//跳转尿酸
                    Intent intent = new Intent(this, CommonWebActivity.class);
                    String url = "https://h5.example/new-zhwy-hybrid/healthyIndex.html#/healthy/uricAcidHistory";
                    intent.putExtra("url", url);
                    intent.putExtra("title", "尿酸记录");
                    startActivity(intent);
                }
                if (history.equals("总胆固醇")) {//跳转总胆固醇
                    Intent intent = new Intent(this, CommonWebActivity.class);
                    String url = "https://h5.example/new-zhwy-hybrid/healthyIndex.html#/healthy/cholesterolHistory";
                    intent.putExtra("url", url);
                    intent.putExtra("title", "总胆固醇记录");
                    startActivity(intent);
                }
                break;
            case R.id.btn_check_UA:
                // The action follows the label. myHandler sets this button to 尿酸 (uric acid) while
                // blood sugar is shown and to 血糖 otherwise, and the label goes back to the caller
                // as the "type" extra with RESULT_OK. A label matching neither branch does
                // nothing.
                if (mBtnCheckUA.getText().toString().equals("尿酸")) {
                    LogUtils.d("tag", "跳转尿酸");
                    Intent data = new Intent();
                    data.putExtra("type", "尿酸");
                    setResult(RESULT_OK, data);
                    finish();
                }
                if (mBtnCheckUA.getText().toString().equals("血糖")) {
                    LogUtils.d("tag", "跳转血糖");
                    Intent data = new Intent();
                    data.putExtra("type", "血糖");
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
            case R.id.btn_check_CHOL:
                // This button reads 总胆固醇 (total cholesterol) unless that type is on screen, in
                // which case it reads 尿酸. The same result-and-finish path applies.
                if (mBtnCheckCHOL.getText().toString().equals("尿酸")) {
                    LogUtils.d("tag", "跳转尿酸");
                    Intent data = new Intent();
                    data.putExtra("type", "尿酸");
                    setResult(RESULT_OK, data);
                    finish();
                }
                if (mBtnCheckCHOL.getText().toString().equals("总胆固醇")) {
                    LogUtils.d("tag", "跳转总胆固醇");
                    Intent data = new Intent();
                    data.putExtra("type", "总胆固醇");
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
            case R.id.btn_guide_one:
                guideTwoUi();
                break;
            case R.id.btn_guide_two:
                checkingUi();
                break;
            default:
                break;
        }
    }

    /**
     * One instance per activity. It holds the packetIndex counter that MeterCheckNotifyCallback
     * checks before parsing.
     */
    private BluetoothService.Callback callback = new MeterCheckBleCallback(this);

    /**
     * Maps the server's result text to a label. The checks run from 0 to 5 and each match
     * overwrites the last, so the highest of these digits present wins. "13" gives 正常 (normal)
     * because 3 is checked after 1, and "21" gives 偏高. Text that is empty or has none of these
     * digits gives 正常.
     */
    final String getRusult(String data) {
        String result = "";
        if (data.length() > 0) {
            result = "正常";
        } else {
            result = "正常";
        }
        if (data.contains("0")) {
            result = "正常";
        }
        if (data.contains("1")) {
            result = "偏低";
        }
        if (data.contains("2")) {
            result = "偏高";
        }
        if (data.contains("3")) {
            result = "正常";
        }
        if (data.contains("4")) {
            result = "高";
        }

        if (data.contains("5")) {
            result = "很高";
        }
        return result;
    }
}
