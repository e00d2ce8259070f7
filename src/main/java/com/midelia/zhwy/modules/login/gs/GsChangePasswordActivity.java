/*
 * Screen that lets a logged-in user change the password by entering the old one and a new one. The
 * Dagger component is built in the constructor, so the presenter is injected before any lifecycle
 * callback runs. onCreate then binds views and attaches text watchers that keep the reset button
 * enabled only while both fields hold text. The reset button hands both field texts to the
 * presenter, the forgot link opens the forgot-password screen with an empty phone, and a
 * ChangePassworEvent carrying true makes the presenter return the user to login.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.R;
import com.midelia.zhwy.event.ChangePassworEvent;
import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.modules.login.gs.contract.GsChangePsdContract;
import com.midelia.zhwy.modules.login.gs.dagger.DaggerGsChangePasswordComponent;
import com.midelia.zhwy.modules.login.gs.dagger.GsChangePasswordModule;
import com.midelia.zhwy.modules.login.utils.LoginUtil;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class GsChangePasswordActivity extends ToolbarActivity implements GsChangePsdContract.BaseView {

    @Bind(R.id.et_old_psd)
    EditText etOldPsd;
    @Bind(R.id.et_new_psd)
    EditText etNewPsd;
    @Bind(R.id.tv_forgot_psd)
    TextView tvForgotPsd;
    @Bind(R.id.btn_reset_psd)
    Button btnResetPsd;
    @Inject
    GsChangePsdContract.BasePresenter basePresenter;
    @Bind(R.id.iv_psd)
    ImageView ivPsd;
    /**
     * Toggle states for the two eye icons. Each starts true and flips after every click, so the
     * first click passes true to LoginUtil, the second passes false, and so on.
     */
    private boolean flag = true;
    private boolean flag2 = true;

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return basePresenter;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle("修改登录密码");
        setNavigationIcon(R.drawable.ic_arrow_back);
        initEvent();
    }

    @OnClick(R.id.iv_psd)
    public void psdVisible() {
        LoginUtil.passwordVisible(etOldPsd, ivPsd, flag);
        flag = !flag;
    }

    @Bind(R.id.iv_psd_2)
    ImageView ivPsd2;

    @OnClick(R.id.iv_psd_2)
    public void psdVisible2() {
        LoginUtil.passwordVisible(etNewPsd, ivPsd2, flag2);
        flag2 = !flag2;
    }

    /**
     * Each watcher recomputes the button state from both fields, so editing either one updates it.
     * The field just edited is read as typed, and the other field is read trimmed.
     */
    private void initEvent() {
        etOldPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String oldPsd = s.toString();
                String newPsd = etNewPsd.getText().toString().trim();
                loginEnable(oldPsd, newPsd);
            }
        });
        etNewPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String newPsd = s.toString();
                String oldPsd = etOldPsd.getText().toString().trim();
                loginEnable(newPsd, oldPsd);
            }
        });
    }

    /**
     * Enables the reset button only when both strings are non-null and non-empty.
     */
    private void loginEnable(String newPsd, String oldPsd) {
        boolean hasNewPsd = newPsd != null && newPsd.length() > 0;
        // Both values get the same emptiness test, so the order the watchers pass them in does not
        // change the result. For example, old "abc" with new "" disables the button, and old "abc"
        // with new "x" enables it.
        if (!TextUtils.isEmpty(oldPsd) && hasNewPsd) {
            btnResetPsd.setEnabled(true);
        } else {
            btnResetPsd.setEnabled(false);
        }
    }

    @OnClick(R.id.btn_reset_psd)
    public void resetPassword() {
        // Sends the field texts untrimmed, so spaces typed around a password reach the presenter
        // as they are.
        basePresenter.changePassword(etOldPsd.getText().toString(), etNewPsd.getText().toString());
    }

    @OnClick(R.id.tv_forgot_psd)
    public void forgotPassword() {
        // Passes an empty phone, so the forgot screen falls back to the stored user's mobile.
        GsForgotPsdActivity.enter(this, "");
    }

    /**
     * Called through the Otto event bus when a ChangePassworEvent is posted. The log line runs for
     * every event, but only a true payload triggers resetToLogin.
     */
    @Subscribe
    public void changePasswordComplete(ChangePassworEvent changePassworEvent) {
        boolean data = changePassworEvent.getData();
        LogUtils.d("ChangePassworEvent", "忘记密码修改成功");
        if (data) {
            basePresenter.resetToLogin(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * 供外部启动的方法
     */
    public static void enter(Context context) {
        Intent intent = new Intent(context, GsChangePasswordActivity.class);
        context.startActivity(intent);
    }

    public GsChangePasswordActivity() {
        DaggerGsChangePasswordComponent.builder().gsChangePasswordModule(GsChangePasswordModule.getInstant(this)).build().inject(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_gs_reset_psd;
    }
}
