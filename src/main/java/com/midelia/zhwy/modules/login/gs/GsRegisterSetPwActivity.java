/*
 * Runs the second registration step: the screen collects a password and keeps the register button
 * enabled only while the trimmed text is non-empty. On submit it hands the phone, the password and
 * the code received from the previous screen to the injected ISetPasswordPresenter. Injection
 * happens in the constructor and views are bound in onCreate. The presenter answers through the
 * ISetPasswordContract callbacks, chiefly startNextActivity, which replaces this screen.
 */
package com.midelia.zhwy.modules.login.gs;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.modules.login.finger.contract.ISetPasswordContract;
import com.midelia.zhwy.modules.login.finger.dagger.RegisterModule;
import com.midelia.zhwy.modules.login.finger.presenter.ISetPasswordPresenter;
import com.midelia.zhwy.modules.login.gs.dagger.DaggerGsRegisterSetPwComponent;
import com.midelia.zhwy.modules.login.utils.LoginUtil;
import com.midelia.zhwy.modules.setting.gs.GsTermsActivitiy;

import javax.inject.Inject;

public class GsRegisterSetPwActivity extends ToolbarActivity implements ISetPasswordContract {

    @Bind(R.id.et_psd)
    EditText etPsd;
    @Bind(R.id.iv_psd)
    ImageView ivPsd;
    @Bind(R.id.btn_register)
    Button btnRegister;
    @Bind(R.id.tv_gs_terms)
    TextView tvGsTerms;
    /**
     * Value passed to LoginUtil.passwordVisible on the next tap of ivPsd; it starts true and flips
     * after every call.
     */
    private boolean flag = true;

    @Inject
    ISetPasswordPresenter setPasswordPresenter;

    private String phone;
    private String code;

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return setPasswordPresenter;
    }

    /**
     * The component injects here, before onCreate, so setPasswordPresenter is already set when
     * providePresenter or onCreate reads it; RegisterModule is given this activity.
     */
    public GsRegisterSetPwActivity() {
        DaggerGsRegisterSetPwComponent
                .builder()
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setPasswordPresenter.onCreate(savedInstanceState);
        // Both values come from the launching Intent's Bundle; if the Intent carries no extras,
        // getExtras() returns null and this line throws.
        phone = getIntent().getExtras().getString("phone");
        code = getIntent().getExtras().getString("code");

        // This must follow ButterKnife.bind, because initEvent dereferences etPsd and btnRegister.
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
                // Trimming means whitespace-only input such as "   " leaves the button disabled,
                // which agrees with the trimmed value that getPassword sends.
                if(s.toString().trim().length() > 0){
                    btnRegister.setEnabled(true);
                }else{
                    btnRegister.setEnabled(false);
                }
            }
        });

    }


    @OnClick(R.id.iv_psd)
    public void isVisible() {
        LoginUtil.passwordVisible(etPsd, ivPsd, flag);
        flag = !flag;
    }


    @OnClick(R.id.btn_register)
    public void sub() {
        // getPassword trims, so " abc " is submitted as "abc".
        setPasswordPresenter.setPassword(phone, getPassword(), code);
    }

    @Override
    public void startNextActivity(Intent intent) {
        startActivity(intent);
        // finish removes this screen, so going back from the next activity skips the password
        // step.
        finish();
    }

    @Override
    public String getPassword() {
        return etPsd.getText().toString().trim();
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @OnClick(R.id.tv_gs_terms)
    public void gotoTerms(){
        GsTermsActivitiy.enter(this);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_gs_register_2;
    }
}
