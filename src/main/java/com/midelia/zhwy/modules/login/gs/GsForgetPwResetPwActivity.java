/*
 * Final step of password recovery: the user types a new password and submits it together with the
 * phone and verification code received through enter. The presenter is injected in the
 * constructor, started explicitly in onCreate, and calls back through startNextActivity and
 * getPassword from the contract. A text watcher keeps the completion button enabled only while the
 * trimmed password is non-empty.
 */
package com.midelia.zhwy.modules.login.gs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.modules.login.finger.contract.ISetPasswordContract;
import com.midelia.zhwy.modules.login.finger.dagger.ForgetPwdModule;
import com.midelia.zhwy.modules.login.finger.presenter.ISetPasswordPresenter;
import com.midelia.zhwy.modules.login.gs.dagger.DaggerGsForgetResetPwdComponent;
import com.midelia.zhwy.modules.login.utils.LoginUtil;

import javax.inject.Inject;

public class GsForgetPwResetPwActivity extends ToolbarActivity implements ISetPasswordContract {


    @Bind(R.id.et_psd)
    EditText etPsd;
    @Bind(R.id.iv_psd)
    ImageView ivPsd;
    @Bind(R.id.btn_completed)
    Button btnCompleted;
    @Inject
    ISetPasswordPresenter setPasswordPresenter;
    private boolean flag = true;
    /**
     * Copied from the launching intent in onCreate and sent unchanged along with the new password.
     */
    private String phone;
    private String code;

    /**
     * Stores the extras under the keys onCreate reads back. onCreate expects both extras, so the
     * screen should be started through this method, which ensures getExtras finds a bundle.
     */
    public static void enter(Context context, String phone,
                             String code) {
        Intent intent = new Intent(context, GsForgetPwResetPwActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    public GsForgetPwResetPwActivity() {
        DaggerGsForgetResetPwdComponent.builder().forgetPwdModule(new ForgetPwdModule(this)).build().inject(this);
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return setPasswordPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setPasswordPresenter.onCreate(savedInstanceState);
        phone = getIntent().getExtras().getString("phone");
        code = getIntent().getExtras().getString("code");
        initEvent();
    }

    private void initEvent() {
        etPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so a password of only spaces keeps the button disabled, while "  a "
                // enables it and is later sent as "a".
                if (s.toString().trim().length() > 0) {
                    btnCompleted.setEnabled(true);
                } else {
                    btnCompleted.setEnabled(false);
                }
            }
        });
    }

    @OnClick(R.id.iv_psd)
    public void isVisible() {
        LoginUtil.passwordVisible(etPsd, ivPsd, flag);
        flag = !flag;
    }
    @OnClick(R.id.btn_completed)
    public void sub() {
        setPasswordPresenter.setPassword(phone, getPassword(), code);
    }

    @Override
    public void startNextActivity(Intent intent) {
        startActivity(intent);
        // Finishing after the start removes this screen from the back stack, so pressing back on
        // the next screen skips it.
        finish();
    }

    @Override
    public String getPassword() {
        // Trimmed here, so sub and any presenter call of getPassword both see the same value.
        return etPsd.getText().toString().trim();
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_gs_forgot_psd_3;
    }
}
