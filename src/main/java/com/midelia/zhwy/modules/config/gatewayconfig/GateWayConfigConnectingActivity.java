/*
 * Screen that runs a network configuration task on a background thread with the SSID, BSSID and
 * password from its intent, while a one-second Rx timer limits the attempt to about 30 seconds.
 * When the timer completes it interrupts the task. When the task finishes it stops the timer and
 * shows a success or failure dialog. The success dialog returns to GateWayConfigOneActivity with a
 * finish flag, and the failure dialog either retries or closes the screen. onDestroy cancels the
 * task, stops the timer and dismisses both dialogs.
 */
package com.midelia.zhwy.modules.config.gatewayconfig;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.midelia.base.widget.BackTitleBar;
import com.midelia.base.widget.CustomDialog;
import com.midelia.lib.base.mvp.AbstractBaseActivity;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.R;
import com.midelia.zhwy.common.util.ConvertUtils;
import com.midelia.zhwy.common.util.SystemBarHelper;
import com.midelia.zhwy.youzaiyunsdk.twoway.esptouch.EsptouchTask;
import com.midelia.zhwy.youzaiyunsdk.twoway.esptouch.IEsptouchResult;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GateWayConfigConnectingActivity extends AbstractBaseActivity {
    public static final String TAG = "GateWayConfigConnectingActivity";
    @Bind(R.id.back_title_bar)
    BackTitleBar backTitleBar;
    @Bind(R.id.tv_waiting)
    TextView tvWaiting;
    /**
     * Timer started in doConfig; both the task's result handler and onDestroy unsubscribe it.
     */
    Subscription mSubscription;
    private String mWifiName;
    private String mWifiPwd;
    private Dialog successDialog;
    private Dialog failureDialog;
    private String mCurrentSSID;
    private String mCurrentBSSID;
    /**
     * Current configuration attempt; it is replaced on each retry and set to null in onDestroy,
     * which is why the interrupt calls check it first.
     */
    ConfigureTask configureTask;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gatewayconfig_activity_connecting);
        ButterKnife.bind(this);

        SystemBarHelper.setCustomStatusBar(R.drawable.topbar_bg);
        SystemBarHelper.tintStatusBar(getWindow(), Color.BLACK);

        initView();
    }

    private void initView() {
        backTitleBar.setTitle(getResources().getString(R.string.gatewayconfig_conning_backtitlebar_title));
        backTitleBar.getLayoutParams().height = ConvertUtils.dip2px(this, 43);
        backTitleBar.setBgColor(R.color.gatewayconfig_backtitlebar_bg_color);

        Intent intent = getIntent();
        // The intent extras "ssid", "password" and "bssid" feed the task; a missing extra arrives
        // here as null.
        mCurrentSSID = intent.getStringExtra("ssid");
        mWifiPwd = intent.getStringExtra("password");
        mCurrentBSSID = intent.getStringExtra("bssid");

        doConfig();
    }

    private void doConfig() {
        // The hidden-SSID flag is always false here. Each call builds a new task, because an
        // AsyncTask instance can be executed only once.
        configureTask = new ConfigureTask(GateWayConfigConnectingActivity.this, mCurrentSSID, mCurrentBSSID, mWifiPwd, false);
        configureTask.execute();

        // Interrupts the configuration task after about 30 seconds
        mSubscription = Observable.interval(0, 1, TimeUnit.SECONDS).take(31)
                .map(l -> l)
                .doOnSubscribe(() -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    // interval emits 0 at once and then one value per second; take(31) passes the
                    // values 0 through 30, so completion arrives about 30 seconds after
                    // subscribing and interrupts the task.
                    @Override
                    public void onCompleted() {
                        LogUtils.d(TAG, "onCompleted: ");
                        if (configureTask != null) {
                            configureTask.mTask.interrupt();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e);

                    }

                    @Override
                    public void onNext(Long aLong) {
                        LogUtils.d(TAG, "onNext: " + aLong);
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling with true lets AsyncTask interrupt the worker thread; the reference is then
        // cleared so a late timer completion skips the interrupt.
        if (configureTask != null) {
            configureTask.cancel(true);
            configureTask = null;
        }
        mSubscription.unsubscribe();
        if (successDialog != null) {
            successDialog.dismiss();
            successDialog = null;
        }
        if (failureDialog != null) {
            failureDialog.dismiss();
            failureDialog = null;
        }
    }

    /**
     * Runs the configuration call off the main thread and handles its result on the main thread;
     * as an inner class it reads the outer screen's timer, task field and dialogs.
     */
    private class ConfigureTask extends AsyncTask<String, Void, IEsptouchResult> {
        private final String mSsid;

        private EsptouchTask mTask;

        private Activity mActivity;
        private ProgressDialog mDialog;

        public ConfigureTask(Activity activity, String ssid, String bssid,
                             String password, boolean isSsidHiddenStr) {
            mActivity = activity;

            mSsid = ssid;

            // The configuration task gets the outer activity as its context and is kept in mTask,
            // so the timer callback can reach it to interrupt it.
            mTask = new EsptouchTask(ssid, bssid, password, isSsidHiddenStr, GateWayConfigConnectingActivity.this);
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected IEsptouchResult doInBackground(String... params) {
            // Blocks the background thread until the configuration call returns a result.
            return mTask.executeForResult();
        }

        @Override
        protected void onPostExecute(IEsptouchResult result) {
            // On success the 30 s timer is stopped. Any other result stops the timer and shows the
            // failure dialog.
            if (result.isSuc()) {
                showSuccessDialog();
                mSubscription.unsubscribe();
            } else {
                mSubscription.unsubscribe();
                if (configureTask != null) {
                    configureTask.mTask.interrupt();
                }
                showFailureDialog();
            }
        }
    }

    private void showSuccessDialog() {
        // Built once and reused, so a later success shows the same dialog again.
        if (successDialog == null) {
            Display display = getWindowManager().getDefaultDisplay();
            successDialog = new CustomDialog.Builder(this)
                    .setDisplay(display)
                    .setHeightScale(3)
                    .cancelTouchout(true)
                    .view(R.layout.gatewayconfig_dialog_tip_config_success)
                    .style(R.style.CustomDialog)
                    .addViewOnclick(R.id.dialog_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            successDialog.dismiss();
                            Intent intent = new Intent(GateWayConfigConnectingActivity.this, GateWayConfigOneActivity.class);
                            // CLEAR_TOP removes the screens above an existing
                            // GateWayConfigOneActivity in the task, and the "finish" extra makes
                            // that screen finish when it is created.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("state", "finish");
                            startActivity(intent);
                        }
                    })
                    .build();
        }

        successDialog.show();
    }

    private void showFailureDialog() {
        if (failureDialog == null) {
            Display display = getWindowManager().getDefaultDisplay();
            failureDialog = new CustomDialog.Builder(this)
                    .setDisplay(display)
                    .setHeightScale(3)
                    .cancelTouchout(true)
                    .view(R.layout.gatewayconfig_dialog_tip_config_failure)
                    .style(R.style.CustomDialog)
                    .addViewOnclick(R.id.dialog_cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            failureDialog.dismiss();
                            // Retry: doConfig starts a new task and a new 30-second timer.
                            doConfig();

                        }
                    })
                    .addViewOnclick(R.id.dialog_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            failureDialog.dismiss();
                            finish();
                        }
                    })
                    .build();
        }

        failureDialog.show();
    }
}
