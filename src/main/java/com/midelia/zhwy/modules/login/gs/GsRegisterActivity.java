/*
 * Register screen that takes a phone number and a verification code and hands them to the injected
 * IHandleVerityPresenter. The presenter is injected in the constructor. onCreate starts the
 * presenter, prefills the phone from the intent, and wires watchers that keep the next button
 * enabled only while both fields hold text. The code link asks the presenter for a code, and the
 * contract getters getMobile and getGetVeriyCode return the trimmed field text. timeCountStart
 * begins a 120-second countdown that disables the link until it ends.
 */
package com.midelia.zhwy.modules.login.gs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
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
import com.midelia.zhwy.modules.login.IHandleVerityPresenter;
import com.midelia.zhwy.modules.login.finger.contract.IGetVerityCodeContract;
import com.midelia.zhwy.modules.login.finger.dagger.RegisterModule;
import com.midelia.zhwy.modules.login.gs.dagger.DaggerGsGetRegisterVeriyComponent;

import javax.inject.Inject;

public class GsRegisterActivity extends ToolbarActivity implements IGetVerityCodeContract {

    private static final String TAG = "GsRegisterActivity";
    @Bind(R.id.et_phone)
    EditText etPhone;

    @Bind(R.id.tv_verity_code)
    TextView tvVerityCode;

    @Bind(R.id.et_verity)
    EditText etVerity;

    @Bind(R.id.btn_next)
    Button btnNext;

    /**
     * Created in onCreate and cancelled in onDestroy; it is started only through timeCountStart.
     */
    private TimeCount timeCount;

    @Inject
    IHandleVerityPresenter registerPresenter;

    /**
     * Injection happens at construction, so registerPresenter is assigned before onCreate calls
     * its onCreate and before providePresenter can return it.
     */
    public GsRegisterActivity() {
        DaggerGsGetRegisterVeriyComponent.builder()
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);
    }

    /**
     * Starts this activity with the given phone in the phone extra, which onCreate copies into the
     * field when it is non-empty.
     */
    public static void enter(Context context, String phone) {
        Intent intent = new Intent(context, GsRegisterActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_gs_register_1;
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return registerPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle("注册账号");
        setNavigationIcon(R.drawable.ic_arrow_back);
        // A total of 120000 ms with a tick every 1000 ms gives a two-minute wait before another
        // code can be requested from the link.
        timeCount = new TimeCount(120000, 1000);
        registerPresenter.onCreate(savedInstanceState);
        String phone = getIntent().getStringExtra("phone");
        // The phone is set before initEvent adds the watchers, so this prefill does not run
        // loginEnable.
        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(phone);
        }
        initEvent();
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    public void setUserAgreementTextStyle() {

    }

    @Override
    public void goUserAgreement() {

    }

    private void initEvent() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String phone = editable.toString();
                loginEnable(phone, etVerity.getText().toString().trim());
            }
        });
        etVerity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String veriy = editable.toString();
                loginEnable(veriy, etPhone.getText().toString().trim());
            }
        });
    }

    private void loginEnable(String mobile, String verity) {
        // Both values must be non-empty; the verity argument goes through TextUtils.isEmpty, which
        // also treats null as empty. With the phone filled and the code field empty, the next
        // button stays disabled.
        boolean clickable = !TextUtils.isEmpty(verity)
                && mobile != null && mobile.length() > 0;

        if (clickable) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    @OnClick(R.id.btn_next)
    public void next() {
        // Sends the trimmed phone and the trimmed code to the presenter's next step.
        registerPresenter.next(getMobile(), getGetVeriyCode());
    }

    @OnClick(R.id.tv_verity_code)
    public void verifyCode() {
        registerPresenter.callGetVerity(getMobile());
    }

    @Override
    public void timeCountStart() {
        timeCount.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks, so TimeCount does not update the code link after the
        // activity is gone.
        timeCount.cancel();
        super.onDestroy();
    }

    @Override
    public String getMobile() {
        return etPhone.getText().toString().trim();
    }

    @Override
    public String getGetVeriyCode() {
        return etVerity.getText().toString().trim();
    }

    @Override
    public void setButtonText(String text) {
        LogUtils.i(TAG, "setButtonText: " + text);

    }

    @Override
    public void setVerity(String verity) {
        etVerity.setText(verity);
    }

    @Override
    public void setMobile(String mobile) {
        LogUtils.i(TAG, "setMobile: " + mobile);
        etPhone.setText(mobile);
    }

    @Override
    public void startNextActivity(Intent intent) {
        // Finishing means that pressing back from the next screen skips this one.
        startActivity(intent);
        finish();
    }

    /**
     * Drives the code link during the wait: each tick disables it and shows the seconds left, and
     * onFinish restores the original label, background and clickability.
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
            // Integer division truncates, so 119500 ms left shows "119秒后重新获取".
            tvVerityCode.setText(millisUntilFinished / 1000 + "秒后重新获取");
            tvVerityCode.setBackgroundResource(R.drawable.bg_yanzhengma_kui);
        }
    }

}
