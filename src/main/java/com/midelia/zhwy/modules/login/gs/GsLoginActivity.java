/*
 * Login screen that collects a phone number and password, checks them locally and hands them to
 * the injected login presenter. The presenter is injected and registered with LoveBus in the
 * constructor, before any lifecycle call, and unregistered in onDestroy. onCreate binds the views,
 * clears two stored preference keys, and wires text watchers that keep the login button enabled
 * only while both fields hold text, then prefills the fields from the intent. Click handlers
 * validate input and call loginPresenter.login, or open the register or forgot-password screens.
 * The ILoginContract callbacks startCheckActivity and startMainActivity move on to verification or
 * to the main tabs.
 */
package com.midelia.zhwy.modules.login.gs;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.core.PreferencesLoader;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.modules.homepage.MainTabActivity;
import com.midelia.zhwy.modules.login.ILoginContract;
import com.midelia.zhwy.modules.login.ILoginPresenter;
import com.midelia.zhwy.modules.login.finger.dagger.LoginModule;
import com.midelia.zhwy.modules.login.gs.dagger.DaggerGsLoginComponent;
import com.midelia.zhwy.modules.login.utils.LoginUtil;
import com.midelia.zhwy.util.Androids;

import javax.inject.Inject;

public class GsLoginActivity extends ToolbarActivity implements ILoginContract {

    @Bind(R.id.et_phone)
    EditText etPhone;

    @Bind(R.id.et_psd)
    EditText etPsd;

    @Bind(R.id.iv_psd)
    ImageView ivPsd;

    @Bind(R.id.btn_login)
    Button btnLogin;

    @Bind(R.id.tv_register)
    TextView tvRegister;

    @Bind(R.id.tv_forgot_psd)
    TextView tvForgotPsd;

    private String phone;//电话号码

    private String password;//登录密码

    /**
     * Passed to LoginUtil.passwordVisible on each eye-icon click and then negated, so successive
     * clicks alternate between true and false, starting with true.
     */
    private boolean flag = true;

    @Inject
    ILoginPresenter loginPresenter;

    /**
     * Injection runs here rather than in onCreate, so loginPresenter is assigned before the
     * LoveBus registration on the next line and before any lifecycle method reads it through
     * providePresenter.
     */
    public GsLoginActivity() {
        DaggerGsLoginComponent.builder()
                .loginModule(LoginModule.getInstant(this))
                .build()
                .inject(this);
        LoveBus.getLovelySeat().register(loginPresenter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle("");
        setNavigationIcon(R.drawable.ic_arrow_back);
        // Every opening of this screen deletes any values stored under these two keys in the app
        // preferences.
        PreferencesLoader.getAppPreferences().remove("USER_INFO");
        PreferencesLoader.getAppPreferences().remove("OPEN_ID");
        // Watchers are attached before initAccount fills the fields, so the prefilled text fires
        // them and the login button starts out enabled or disabled to match.
        initEvent();
        initAccount();
        Androids.checkForDialog(this, false);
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
                String account = editable.toString();
                loginEnable(account, etPsd.getText().toString().trim());
            }
        });
        etPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String pwd = editable.toString();
                loginEnable(pwd, etPhone.getText().toString().trim());
            }
        });
    }


    /**
     * Forwards every result, including the one from the verification screen started with request
     * code 0 in startCheckActivity, to the presenter after the base class has handled it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        loginPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown, matching the registration done in the constructor.
        LoveBus.getLovelySeat().unregister(loginPresenter);
        super.onDestroy();
    }


    private void initAccount() {
        // Prefills both fields from the intent extras UserName and Pwd supplied by whoever opened
        // this screen.
        String phone = getIntent().getStringExtra("UserName");
        etPhone.setText(phone);
        String pwd = getIntent().getStringExtra("Pwd");
        etPsd.setText(pwd);
    }

    private void loginEnable(String account, String pwd) {
        // The button is enabled only when both strings are non-empty; for example account "abc"
        // with pwd "" disables it. Only pwd goes through TextUtils.isEmpty, which treats null as
        // empty, while account is checked for null and length by hand.
        boolean clickable = !TextUtils.isEmpty(pwd)
                && account != null && account.length() > 0;

        if (clickable) {
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setEnabled(false);
        }
    }

    @Override
    public void goUserAgreement() {

    }

    @Override
    public void setUserAgreementTextStyle() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_gs_login;
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return loginPresenter;
    }

    @OnClick(R.id.btn_login)
    public void login() {
        String phone = etPhone.getText().toString().trim();
        String password = etPsd.getText().toString().trim();
        // Checks run on trimmed text in this order, and the first failure shows a toast and
        // returns: empty phone or password, password shorter than 6, password longer than 16. A
        // 5-character password such as "abcde" stops at the second check, and only 6 to 16
        // characters inclusive reach the presenter.
        if (phone.length() == 0 || password.length() == 0) {
            ToastUtil.show("用户名或密码不能是空.");
            return;
        }
        if (password.length() < 6) {
            ToastUtil.show("用户密码至少要6位.");
            return;
        }
        if (password.length() > 16) {
            ToastUtil.show("用户密码最多16位.");
            return;
        }
        loginPresenter.login(phone, password);
    }

    //小眼睛可见
    @OnClick(R.id.iv_psd)
    public void psdVisible() {
        LogUtils.i("psdVisible", "click!");
        LoginUtil.passwordVisible(etPsd, ivPsd, flag);
        flag = !flag;
    }

    @OnClick(R.id.tv_register)
    public void register() {
        // Passes the current trimmed phone text so the register screen can prefill it.
        String phone = etPhone.getText().toString().trim();
        GsRegisterActivity.enter(this, phone);
    }

    @OnClick(R.id.tv_forgot_psd)
    public void forgotPsd() {
        String phone = etPhone.getText().toString().trim();
        GsForgotPsdActivity.enter(this, phone);
    }

    @Override
    public void startCheckActivity() {
        // Request code 0 routes this screen's result back through onActivityResult to the
        // presenter; the trimmed phone goes in the phone extra.
        Intent intent = new Intent(this, GsVerityActivity.class);
        intent.putExtra("phone", etPhone.getText().toString().trim());
        startActivityForResult(intent, 0);
    }

    @Override
    public void startMainActivity() {
        MainTabActivity.open(this);
        // Finishing removes the login screen from the back stack, so pressing back from the main
        // tabs does not return here.
        finish();
    }

}
