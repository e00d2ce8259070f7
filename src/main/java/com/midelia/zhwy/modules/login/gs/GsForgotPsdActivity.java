/*
 * First step of password recovery: the user enters or confirms a phone number and requests a
 * verification code. The presenter is injected in the constructor and started in onCreate. The
 * phone field is prefilled from the launching intent or, failing that, from the stored user's
 * mobile. A watcher enables the code button only while the field holds text, and the presenter
 * drives the flow through changeBtnStatus and startNextActivity.
 */
package com.midelia.zhwy.modules.login.gs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.modules.login.gs.contract.GsForgotPsdContract;
import com.midelia.zhwy.modules.login.gs.dagger.DaggerGsForgotPsdComponent;
import com.midelia.zhwy.modules.login.gs.dagger.GsForgotPsdModule;
import com.midelia.zhwy.util.PreferencesProvider;

import javax.inject.Inject;

public class GsForgotPsdActivity extends ToolbarActivity implements GsForgotPsdContract.BaseView {
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.btn_get_verity)
    Button btnGetVerity;

    @Inject
    GsForgotPsdContract.BasePresenter basePresenter;

    public GsForgotPsdActivity() {
        DaggerGsForgotPsdComponent.builder().gsForgotPsdModule(new GsForgotPsdModule(this)).build().inject(this);
    }

    public static void enterForResult(Context context, String phone) {
        Intent intent = new Intent(context, GsForgotPsdActivity.class);
        intent.putExtra("phone", phone);
    }

    /**
     * An empty or null phone triggers the stored-user fallback in onCreate;
     * GsChangePasswordActivity passes an empty one.
     */
    public static void enter(Context context, String phone) {
        Intent intent = new Intent(context, GsForgotPsdActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return basePresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle("忘记密码");
        setNavigationIcon(R.drawable.ic_arrow_back);
        basePresenter.onCreate(savedInstanceState);
        // The watcher is attached before the prefill, so setting the phone text below fires it and
        // the button state matches the prefilled number; any non-empty number enables it.
        initEvent();
        String phone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(phone);
        } else {
            // No phone passed in: fall back to the logged-in user's mobile
            if (PreferencesProvider.getUserInfo().getCustLoginVo() != null) {
                phone = PreferencesProvider.getUserInfo().getCustLoginVo().getMobile();
                etPhone.setText(TextUtils.isEmpty(phone) ? "" : phone);
            }
        }
    }

    private void initEvent() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks the untrimmed length, so spaces alone enable the button, while getVerity
                // sends the trimmed text.
                if (s.toString().length() > 0) {
                    changeBtnStatus(true);
                } else {
                    changeBtnStatus(false);
                }
            }
        });
    }

    @OnClick(R.id.btn_get_verity)
    public void getVerity() {
        basePresenter.getVerityCode(etPhone.getText().toString().trim());
    }

    @Override
    public void changeBtnStatus(boolean canClick) {
        // Also part of the view contract, so the presenter can set the button state as well as the
        // watcher.
        btnGetVerity.setEnabled(canClick);
    }

    @Override
    public void startNextActivity(Intent intent) {
        startActivity(intent);
        // Finished after starting the next step, so pressing back does not return to this screen.
        finish();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_gs_forgot_psd_1;
    }
}
