/*
 * Tries to open the door each time the screen comes to the front, with no tap needed, and shows
 * the outcome. onResume calls openDoor on a LockScreenImpl, and the presenter reports through the
 * contract methods, which switch the success, failure and connection tips on the UI thread. If the
 * user declines a Bluetooth switch-on request the screen closes. The settings, enter-app and exit
 * controls work as on the lock screen, apart from the task flag when entering the app.
 */
package com.midelia.zhwy.service.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midelia.zhwy.LauncherActivity;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.mvp.BaseActivity;
import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.modules.setting.finger.NewMessageRemindActivity;
import com.midelia.zhwy.mvp.presenter.impl.LockScreenImpl;
import com.midelia.zhwy.service.ui.contract.ILockScreenContract;
import com.midelia.zhwy.util.LiteBleHelper;

public class OneKeyOpenActivity extends BaseActivity implements ILockScreenContract {

    @Bind(R.id.iv_exit)
    ImageView mIvExit;
    @Bind(R.id.btn_setting)
    LinearLayout mBtnSetting;
    @Bind(R.id.btn_enterApp)
    LinearLayout mBtnEnterApp;
    @Bind(R.id.btn_openDoor)
    Button mBtnOpenDoor;
    @Bind(R.id.tv_openFailureTip)
    TextView mTvOpenFailureTip;
    @Bind(R.id.tv_openSuccessTip)
    TextView mTvOpenSuccessTip;
    @Bind(R.id.tv_connetWanTip)
    TextView mTvConnetWanTip;
    /**
     * Bound only so it can be kept and later cleared; nothing in this class reads it.
     */
    @Bind(R.id.view)
    View mView;

    private LockScreenImpl mLockScreen;

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return new LockScreenImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onekeyopen_main);
        ButterKnife.bind(this);
        // Created after ButterKnife.bind so its callbacks can find the bound views; like the lock
        // screen, it is not the instance providePresenter returns.
        mLockScreen = new LockScreenImpl(this);
    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void showDialog(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTvConnetWanTip.setText(msg);
            }
        });
    }

    @Override
    public void openSuccessTip() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTvOpenFailureTip.setVisibility(View.GONE);
                mTvConnetWanTip.setVisibility(View.GONE);
                mTvOpenSuccessTip.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Because onResume also runs when the Bluetooth request dialog closes, accepting that request
     * leads straight into another open attempt.
     */
    @Override
    public void onResume() {
        super.onResume();
        mLockScreen.openDoor();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled Bluetooth switch-on request closes this screen.
        if(requestCode == LiteBleHelper.REQUEST_BLUETOOTH && resultCode == RESULT_CANCELED){
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void openFailureTip() {
        // Unlike the lock screen, failure leaves the open-door button's visibility unchanged, as
        // this screen retries on resume instead.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTvOpenSuccessTip.setVisibility(View.GONE);
                mTvOpenFailureTip.setVisibility(View.VISIBLE);
                mTvConnetWanTip.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The open-door button is not in this list, so taps on it reach no handler in this class.
     */
    @OnClick({R.id.btn_enterApp,R.id.btn_setting,R.id.iv_exit})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_enterApp:
                Intent intent = new Intent(OneKeyOpenActivity.this, LauncherActivity.class);
                // FLAG_ACTIVITY_NEW_TASK starts the main app in its own task, so it does not sit
                // in this screen's task, which finish closes next.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_setting:
                startActivity(new Intent(this, NewMessageRemindActivity.class));
                finish();
                break;
            case R.id.iv_exit:
                mLockScreen.exit();
                break;
        }
    }
}
