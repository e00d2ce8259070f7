/*
 * Drives a phone-and-code entry screen: the user types a phone number, requests a code, then
 * submits both. Clicks pass the trimmed inputs to the presenter from providePresenter. The
 * presenter calls back through the contract methods to fill fields, start the resend countdown or
 * open the next screen. Subclasses supply intiDagger, which the constructor runs before any
 * lifecycle call. The agreement checkbox starts hidden and only gates next once
 * setUserAgreementTextStyle shows it.
 */
package com.midelia.zhwy.modules.login.finger;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.login.IHandleVerityPresenter;
import com.midelia.zhwy.modules.login.finger.contract.IGetVerityCodeContract;
import com.midelia.zhwy.util.Androids;
import com.midelia.zhwy.widget.WebViewDialog;

/**
 * 输入手机号码，获取验证码
 */
public abstract class BaseGetVerityCodeActivity extends ToolbarActivity implements IGetVerityCodeContract {

    @Bind(R.id.edit_verifyCode)
    EditText edit_verifyCode;
    @Bind(R.id.edit_phone)
    public EditText edit_phone;
    @Bind(R.id.tv_verifyCode)
    TextView tv_verifyCode;
    @Bind(R.id.img_next)
    Button btnNext;
    @Bind(R.id.iv_wechat_login)
    ImageView ivWxLogin;
    @Bind(R.id.lin_other)
    LinearLayout linOther;
    @Bind(R.id.tv_agreement)
    TextView tvAgreement;
    @Bind(R.id.checkbox_agreement)
    CheckBox mCheckBoxAgreement;
    IHandleVerityPresenter mPresenter;

    private TimeCount timeCount;
    protected View currentView;

    public BaseGetVerityCodeActivity() {
        intiDagger();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is cast to the verification interface, so a subclass whose presenter does
        // not implement it fails here with ClassCastException.
        mPresenter = (IHandleVerityPresenter) providePresenter();
        // Binding must come before getBundle and the visibility calls below, which all touch bound
        // views.
        ButterKnife.bind(this);
        getBundle();
        // 120000 ms in 1000 ms steps gives a two-minute countdown of about 120 ticks; it only runs
        // once the presenter calls timeCountStart.
        timeCount = new TimeCount(120000, 1000);
        basePresenter.onCreate(savedInstanceState);
        //设置转态默认为隐藏
        mCheckBoxAgreement.setVisibility(View.GONE);
        // Both branches hide linOther and ivWxLogin, so they end up hidden whichever branch runs.
        if("yyb".equals("mingshi")){
            linOther.setVisibility(View.GONE);
            ivWxLogin.setVisibility(View.GONE);
        }else{
            linOther.setVisibility(View.GONE);
            ivWxLogin.setVisibility(View.GONE);
        }
    }

    private void getBundle() {
        // With no phone extra this yields null, and the field is left empty.
        String phone = getIntent().getStringExtra("phone");
        edit_phone.setText(phone);
    }

    @OnClick(R.id.iv_wechat_login)
    public void wxLogin() {
        mPresenter.wxLogin();
    }

    @OnClick(R.id.img_next)
    public void next() {
        // The agreement blocks submission only while the checkbox is shown; while it is hidden,
        // next always forwards to the presenter.
        if(mCheckBoxAgreement.getVisibility() == View.VISIBLE && !mCheckBoxAgreement.isChecked()){
            showToast("请阅读用户协议并勾选！");
        }else{
            Androids.hideSoftInput(this, currentView);
            // Both values come trimmed from the getters, and no validation happens before the
            // presenter gets them.
            mPresenter.next(getMobile(), getGetVeriyCode());
        }
    }

    @OnClick(R.id.tv_verifyCode)
    public void verifyCode() {
        Androids.hideSoftInput(this, currentView);
        mPresenter.callGetVerity(getMobile());
    }

    @Override
    public void setButtonText(String text) {
        btnNext.setText(text);
    }

    @Override
    public void setVerity(String data) {
        edit_verifyCode.setText(data);
    }

    @Override
    public void setMobile(String mobile) {
        edit_phone.setText(mobile);
    }

    @Override
    public void startNextActivity(Intent intent) {
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The timer may still be running, and cancelling it stops onTick from writing to the views
        // of a destroyed activity.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void timeCountStart() {
        timeCount.start();
    }

    @Override
    public String getMobile() {
        return edit_phone.getText().toString().trim();
    }

    @Override
    public String getGetVeriyCode() {
        return edit_verifyCode.getText().toString().trim();
    }

    /**
     * Locks the code button while counting down, then restores its label, clickability and
     * background when the count ends.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            tv_verifyCode.setText("获取验证码");
            tv_verifyCode.setClickable(true);
            tv_verifyCode.setBackgroundResource(R.drawable.bg_yanzhengma);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            tv_verifyCode.setClickable(false);
            // Integer division floors the remaining seconds, so 119400 ms shows 119秒后重新获取.
            tv_verifyCode.setText(millisUntilFinished / 1000 + "秒后重新获取");
            tv_verifyCode.setBackgroundResource(R.drawable.bg_yanzhengma_kui);
        }
    }

    @Override
    public boolean canBack() {
        return true;
    }

    /**
     * 打开用户协议
     */
    @Override
    @OnClick({R.id.tv_agreement})
    public void goUserAgreement() {
        WebViewDialog.open(this, "http://www.provider.example/neighbor_registration_agreement.html");
    }

    /**
     * 设置用户协议Style
     */
    @Override
    public void setUserAgreementTextStyle() {
        StringBuilder userAgreementStringBuilder = new StringBuilder();
        userAgreementStringBuilder.append("注册即代表同意《")
                .append(getString(R.string.app_label))
                .append("用户协议》");
        // The span runs from the index of 《 to the end, so only the bracketed agreement name,
        // brackets included, takes the theme colour.
        SpannableStringBuilder userAgreementSpannableStringBuilder = new SpannableStringBuilder(userAgreementStringBuilder);
        ForegroundColorSpan userAgreementForegroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.app_theme_color));
        userAgreementSpannableStringBuilder.setSpan(userAgreementForegroundColorSpan, userAgreementStringBuilder.indexOf("《"),
                userAgreementStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(userAgreementSpannableStringBuilder);
        // Showing the checkbox is what makes next require it to be ticked.
        mCheckBoxAgreement.setVisibility(View.VISIBLE);
    }

    /**
     * Runs from the constructor, before onCreate, so it must not touch views or intent data.
     */
    protected abstract void intiDagger();
}
