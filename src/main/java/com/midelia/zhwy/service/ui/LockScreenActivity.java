/*
 * Shows a door-opening screen on top of the device keyguard and hands the door work to a
 * LockScreenImpl presenter. A door-guard device passed in the launching intent as a string is
 * turned into a BleMsgBean and given to the presenter before any tap. The presenter reports back
 * through the contract methods, which switch between success, failure and connection-message
 * states on the UI thread. The remaining buttons leave for settings or the main app, or ask the
 * presenter to exit.
 */
package com.midelia.zhwy.service.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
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
import com.midelia.zhwy.util.Beans;
import com.midelia.zhwy.vo.BleMsgBean;

public class LockScreenActivity extends BaseActivity implements ILockScreenContract {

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
     * Static, so other code can check it without a reference to this activity; it is set true in
     * onCreate.
     */
    public static boolean isLocked;

    /**
     * A separate LockScreenImpl from the one providePresenter returns; the door data, exit and
     * open-door calls all go to this instance.
     */
    private LockScreenImpl mLockScreen;

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return new LockScreenImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flags are added before setContentView so the screen can appear over the
        // keyguard and dismiss a non-secure one.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        setContentView(R.layout.lockscreen_main);
        ButterKnife.bind(this);
        isLocked = true;
        mLockScreen = new LockScreenImpl(this);
        // A null extra means no door-guard device was passed, and the presenter is left without
        // one; otherwise the string is parsed into a BleMsgBean.
        String doorGuardData = getIntent().getStringExtra("HAS_DOOR_GUARD_DEVICE");
        if (null != doorGuardData) {
            BleMsgBean bleMsgBean = Beans.str2Bean(doorGuardData,BleMsgBean.class);
            mLockScreen.setDoorGuardDevive(bleMsgBean);
        }
    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void showDialog(final String msg) {
        // runOnUiThread lets the presenter call these callbacks from any thread, since Android
        // views may only be changed on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTvConnetWanTip.setText(msg);
            }
        });
    }

    /**
     * On success the open-door button is hidden too, so no further attempt can start from this
     * screen.
     */
    @Override
    public void openSuccessTip() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTvOpenFailureTip.setVisibility(View.GONE);
                mTvConnetWanTip.setVisibility(View.GONE);
                mBtnOpenDoor.setVisibility(View.GONE);
                mTvOpenSuccessTip.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void openFailureTip() {
        // Failure brings back the open-door button together with both tips so the user can retry.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTvOpenSuccessTip.setVisibility(View.GONE);
                mTvConnetWanTip.setVisibility(View.VISIBLE);
                mBtnOpenDoor.setVisibility(View.VISIBLE);
                mTvOpenFailureTip.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * One handler for all four controls, chosen by id; settings and enter-app finish this screen
     * after starting the next one, while exit is left to the presenter.
     */
    @OnClick({R.id.iv_exit,R.id.btn_setting,R.id.btn_enterApp,R.id.btn_openDoor})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_setting:
                startActivity(new Intent(this, NewMessageRemindActivity.class));
                finish();
                break;
            case R.id.iv_exit:
                mLockScreen.exit();
                break;
            case R.id.btn_enterApp:
                startActivity(new Intent(this, LauncherActivity.class));
                finish();
                break;
            case R.id.btn_openDoor:
                // The presenter's answer arrives later via openSuccessTip or openFailureTip, so a
                // loading state is shown in the meantime.
                mLockScreen.openDoor();
                showLoading();
                break;
        }
    }
}
