/*
 * Runs one Wi-Fi provisioning attempt for the network named in the launching intent and shows an
 * on-screen countdown of about 30 seconds while it runs. ini starts an AsyncTask whose worker
 * thread blocks on EsptouchTask.executeForResult, and at the same time it subscribes an Rx
 * interval timer. The task and the timer share configureTask, mSubscription and the status views.
 * A successful result unsubscribes the timer. If the timer completes first, it interrupts the task
 * and shows the failure text. onDestroy tears both down.
 */
package com.midelia.zhwy.modules.config.wificonfig;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.ToolbarActivity;
import com.midelia.zhwy.youzaiyunsdk.twoway.esptouch.EsptouchTask;
import com.midelia.zhwy.youzaiyunsdk.twoway.esptouch.IEsptouchResult;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SocketWiFiConnectingAct extends ToolbarActivity {
    private static final String TAG = "SocketWiFiConnectingAct";

    private String                 mCurrentSSID;
    private String                 mCurrentBSSID;
    private String                 mWifiPwd;
    private String                 mWifiName;
    /**
     * Replaced on every ini call. The timer's completion and onDestroy read it to interrupt the
     * running provisioning.
     */
    ConfigureTask        configureTask;
    /**
     * Countdown subscription. Unsubscribing it, as success and onDestroy do, keeps onCompleted
     * from ever reporting failure.
     */
    Subscription mSubscription;

    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.v_barpadding) TextView mVBarpadding;
    @Bind(R.id.tv_title)     TextSwitcher mTvTitle;
    @Bind(R.id.tv_config_status) TextView mTvConfigStatus;
    @Bind(R.id.btn_config_status) Button mBtnConfigStatus;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle("正在连接");
        Intent intent = getIntent();
        // The ssid, password and bssid extras go straight into EsptouchTask, and a missing extra
        // arrives as null.
        mCurrentSSID = intent.getStringExtra("ssid");
        mWifiPwd = intent.getStringExtra("password");
        mCurrentBSSID = intent.getStringExtra("bssid");
        ini();
    }

    /**
     * Starts one attempt and is called from onCreate and again from the retry button, building a
     * new task and timer each time because an AsyncTask can execute only once. interval(0, 1
     * s).take(31) emits ticks 0 through 30, so onCompleted fires about 30 seconds after the start
     * unless the timer is unsubscribed first.
     */
    private void ini() {
        configureTask = new ConfigureTask(SocketWiFiConnectingAct.this, mCurrentSSID, mCurrentBSSID, mWifiPwd, false);
        configureTask.execute();
        // counts the seconds; when the countdown ends without success the configuration has failed
        mSubscription = Observable.interval(0,1,TimeUnit.SECONDS)
                .take(31)
                .map(x-> {
                    // Passes each tick through unchanged.
                    return x;
                })
                .doOnSubscribe(()-> {
                    // Runs once when subscribe is called, on the calling thread (here the main
                    // thread, since ini runs from onCreate or a click). This shows the countdown
                    // text and hides the button before the first tick.
                    mTvConfigStatus.setVisibility(View.VISIBLE);
                    mBtnConfigStatus.setVisibility(View.GONE);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    // Reached only when all 31 ticks were delivered, so it fires whenever success
                    // has not unsubscribed the timer within 30 seconds. It interrupts the task and
                    // reveals the button.
                    @Override public void onCompleted() {
                        LogUtils.d(TAG, "onCompleted: ");
                        if (configureTask != null) configureTask.mTask.interrupt();
                        mTvConfigStatus.setText("配置失败");
                        mBtnConfigStatus.setVisibility(View.VISIBLE);
                    }

                    @Override public void onError(Throwable e) {
                        LogUtils.e(e);
                    }

                    // observeOn moves ticks from Rx's timer thread to the main thread before the
                    // TextView is touched. For example, tick 5 renders as the status text followed
                    // by a large coloured 5 and "s".
                    @Override public void onNext(Long tick) {
                        LogUtils.d(TAG, "onNext: " + tick);
                        String str = "配置WiFi中<font color='#04b1bf'><big><big>"+tick+"</big></big></font> s";
                        mTvConfigStatus.setTextSize(18.0f);
                        mTvConfigStatus.setText( Html.fromHtml(str) );
                    }
                });
    }

    /**
     * Restarts through ini only when the button shows the retry text. Any other text, including
     * the success text that ConfigureTask sets, closes the screen.
     */
    @OnClick(R.id.btn_config_status) public void onClick() {
        if (mBtnConfigStatus.getText().toString().equals("重新配置")){
            ini();
        }else
            finish();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that its completion cannot touch the views after destruction.
        mSubscription.unsubscribe();
        if (configureTask != null) {
            configureTask.mTask.interrupt();
            // cancel(true) also interrupts the worker thread. A cancelled AsyncTask delivers
            // onCancelled instead of onPostExecute, so no result handling runs on a destroyed
            // activity.
            configureTask.cancel(true);
        }
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.socket_config_connecting;
    }

    /**
     * Wraps one EsptouchTask, which is built in the constructor with SSID visibility passed in
     * (ini always passes false).
     */
    private class ConfigureTask extends AsyncTask<String, Void, IEsptouchResult> {
        private final String mSsid;
        private Activity mActivity;
        private ProgressDialog mDialog;
        private EsptouchTask mTask;

        public ConfigureTask(Activity activity, String ssid,
                             String bssid, String pwd, boolean isSsidHidden) {
            this.mActivity = activity;
            this.mSsid = ssid;
            mTask = new EsptouchTask(ssid, bssid, pwd, isSsidHidden, SocketWiFiConnectingAct.this);
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected IEsptouchResult doInBackground(String... params) {
            // Blocks on the AsyncTask worker thread until the provisioning returns its result.
            return mTask.executeForResult();
        }

        @Override
        protected void onPostExecute(IEsptouchResult result) {
            // Runs on the main thread. On success it shows the success button and unsubscribes the
            // countdown. A cancelled result shows the failure state at once. Any other result only
            // toasts and leaves the countdown to finish and report failure.
            int message;
            if (result.isSuc()) {
                mTvConfigStatus.setText("");
                mBtnConfigStatus.setText("配置成功");
                mBtnConfigStatus.setVisibility(View.VISIBLE);
                mSubscription.unsubscribe();
                message = R.string.esp_esptouch_result_suc;
            } else if (result.isCancelled()) {
                if (configureTask != null) configureTask.mTask.interrupt();
                mTvConfigStatus.setText("配置失败");
                mBtnConfigStatus.setVisibility(View.VISIBLE);
                message = R.string.esp_esptouch_result_cancel;
            } else {
                message = R.string.esp_esptouch_result_over;
            }
            // Every branch assigns a string resource, so each delivered result produces exactly
            // one toast.
            ToastUtil.showLong(message);
        }
    }
}
