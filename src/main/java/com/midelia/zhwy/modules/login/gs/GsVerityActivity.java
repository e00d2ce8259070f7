/*
 * Runs a phone verification screen. A "get code" text asks the injected
 * GetLoginVerityPresenterImpl to send a code for the phone taken from the launching Intent, and
 * confirm passes the phone and the typed code to the presenter's next. The presenter replies
 * through IGetVerityCodeContract: setVerity fills the field, timeCountStart begins the 120-second
 * resend lockout, and startNextActivity moves on. The countdown is created in onCreate but only
 * starts when timeCountStart is called, and onDestroy cancels it.
 */
package com.midelia.zhwy.modules.login.gs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.modules.login.finger.contract.IGetVerityCodeContract;
import com.midelia.zhwy.modules.login.finger.dagger.LoginModule;
import com.midelia.zhwy.modules.login.finger.presenter.GetLoginVerityPresenterImpl;
import com.midelia.zhwy.modules.login.gs.dagger.DaggerGsGetVerityComponent;

import javax.inject.Inject;

public class GsVerityActivity extends ToolbarActivity implements IGetVerityCodeContract {

    private static final String TAG = "GsVerityActivity";
    @Bind(R.id.et_verity)
    EditText etVerity;
    @Bind(R.id.tv_verity_code)
    TextView tvVerityCode;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * The countdown is created in onCreate, so timeCountStart and onDestroy rely on onCreate
     * having run first.
     */
    private TimeCount timeCount;


    /**
     * Static entry point that puts "phone" and "verityCode" extras on the Intent; onCreate reads
     * "phone" back with getStringExtra.
     */
    public static void enter(Context context, String phone, String verityCode)
    {
        Intent intent = new Intent(context, GsVerityActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("verityCode", verityCode);
        context.startActivity(intent);
    }
    @Inject
    GetLoginVerityPresenterImpl loginVerityPresenter;
    private String phone;
    private String verityCode;

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return loginVerityPresenter;
    }


    /**
     * Injection in the constructor makes loginVerityPresenter available before providePresenter
     * and onCreate use it; LoginModule is given this activity.
     */
    public GsVerityActivity() {
        DaggerGsGetVerityComponent.builder()
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle("验证手机号码");
        setNavigationIcon(R.drawable.ic_arrow_back);
        phone = getIntent().getStringExtra("phone");
        // The timer runs 120000 ms in total with a tick every 1000 ms, so once started the code
        // text stays locked for two minutes.
        timeCount = new TimeCount(120000, 1000);
        loginVerityPresenter.onCreate(savedInstanceState);

        initEvent();
    }

    private void initEvent() {
        etVerity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // There is no trim here, so a lone space enables the confirm button and is sent
                // unchanged by getGetVeriyCode.
                if(s.toString().length()>0){
                    btnConfirm.setEnabled(true);
                }else{
                    btnConfirm.setEnabled(false);
                }
            }
        });
    }

    @OnClick(R.id.btn_confirm)
    public void confirm() {
        loginVerityPresenter.next(getMobile(), getGetVeriyCode());
    }

    @OnClick(R.id.tv_verity_code)
    public void getVerityCode() {
        loginVerityPresenter.callGetVerity(getMobile());
    }

    @Override
    public void setButtonText(String buttonText) {
        LogUtils.i(TAG, "setButtonText: "+buttonText);
    }

    @Override
    public void setVerity(String verity) {
        // Setting the text fires the TextWatcher, so a non-empty verity also enables btnConfirm.
        etVerity.setText(verity);
    }

    @Override
    public void setMobile(String mobile) {
        LogUtils.i(TAG, "setMobile: "+mobile);
    }

    @Override
    public void startNextActivity(Intent intent) {
        startActivity(intent);
        finish();
    }

    @Override
    public void setUserAgreementTextStyle() {

    }

    @Override
    public void timeCountStart() {
        timeCount.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks, which would otherwise keep writing to tvVerityCode after
        // the activity is gone.
        timeCount.cancel();
        super.onDestroy();
    }

    @Override
    public String getMobile() {
        return phone;
    }

    @Override
    public String getGetVeriyCode() {
        return etVerity.getText().toString();
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    public void goUserAgreement() {

    }

    /**
     * Drives tvVerityCode during the lockout. Each tick disables clicks, greys the background and
     * shows the remaining seconds, and onFinish restores the clickable "get verification code"
     * state.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            tvVerityCode.setText("获取验证码");
            tvVerityCode.setClickable(true);
            tvVerityCode.setBackgroundResource(R.drawable.bg_yanzhengma);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            tvVerityCode.setClickable(false);
            // Integer division truncates, so 119400 ms remaining displays 119 in front of the
            // "seconds until retry" text.
            tvVerityCode.setText(millisUntilFinished / 1000 + "秒后重新获取");
            tvVerityCode.setBackgroundResource(R.drawable.bg_yanzhengma_kui);

        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_gs_forgot_psd_2;
    }
}
