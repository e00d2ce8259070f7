/*
 * Runs a phone verification screen driven by GsGetLoginVerityPresenterImpl. It reads "phone" and
 * "verityCode" from the launching Intent, enables confirm while the code field is non-empty, and
 * sends the phone plus the typed code to the presenter's next. The 120-second resend countdown
 * starts as soon as onCreate runs, so tvVerityCode is locked on arrival; timeCountStart starts it
 * again when asked, and onDestroy cancels it. Presenter replies come back through
 * IGetVerityCodeContract, with startNextActivity replacing this screen.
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
import com.midelia.zhwy.modules.login.gs.dagger.DaggerGsGetVerityComponent2;
import com.midelia.zhwy.modules.login.gs.presenter.GsGetLoginVerityPresenterImpl;

import javax.inject.Inject;

public class GsVerityActivity2 extends ToolbarActivity implements IGetVerityCodeContract {

    private static final String TAG = "GsVerityActivity";
    @Bind(R.id.et_verity)
    EditText etVerity;
    @Bind(R.id.tv_verity_code)
    TextView tvVerityCode;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    private TimeCount timeCount;


    /**
     * Callers supply the phone and code, which onCreate reads back as extras.
     */
    public static void enter(Context context, String phone, String verityCode)
    {
        Intent intent = new Intent(context, GsVerityActivity2.class);
        intent.putExtra("phone", phone);
        intent.putExtra("verityCode", verityCode);
        context.startActivity(intent);
    }
    @Inject
    GsGetLoginVerityPresenterImpl loginVerityPresenter;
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
    public GsVerityActivity2() {
        DaggerGsGetVerityComponent2.builder()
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
        // getStringExtra returns null for a missing key, so both fields are null when the Intent
        // was not built by enter.
        verityCode = getIntent().getStringExtra("verityCode");

        initEvent();

        // The timer is started only after ButterKnife.bind, because every tick writes to
        // tvVerityCode; 120000 and 1000 give a two-minute lockout with one-second updates.
        timeCount = new TimeCount(120000, 1000);
        timeCount.start();
        loginVerityPresenter.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        timeCount.cancel();
        super.onDestroy();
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
        // A tap reaches this only while tvVerityCode is clickable, which onTick switches off until
        // onFinish restores it.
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
