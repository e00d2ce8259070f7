/*
 * Lets the user change the password by entering old and new values. The constructor injects the
 * presenter through a Dagger component, and providePresenter hands it to the base activity. sub
 * validates both fields locally, then a confirmation dialog calls changePassword. confirm closes
 * the screen, and the eye icon masks or unmasks both fields together.
 */
package com.midelia.zhwy.modules.login.finger;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.modules.login.finger.contract.IChangePasswordContract;
import com.midelia.zhwy.modules.login.finger.dagger.ChangePasswordModule;
import com.midelia.zhwy.modules.login.finger.dagger.DaggerChangePasswordComponent;
import com.midelia.zhwy.modules.login.finger.presenter.ChangePasswordPresenterIml;
import com.midelia.zhwy.modules.login.finger.presenter.IChangePasswordPresenter;
import com.midelia.zhwy.ui.interfaceui.CallBackByConfirm;
import com.midelia.zhwy.util.Androids;
import com.midelia.zhwy.widget.CleanPassWordsDialog;

import javax.inject.Inject;

public class ChangePasswordActivity extends ToolbarActivity implements IChangePasswordContract {

    @Inject
    IChangePasswordPresenter changePasswordPresenterIml;
    @Bind(R.id.v_barpadding)
    TextView mVBarpadding;
    @Bind(R.id.tv_title)
    TextSwitcher mTvTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.edit_old_password)
    EditText mEditOldPassword;
    @Bind(R.id.img_eye)
    ImageView mImgEye;
    @Bind(R.id.edit_new_password)
    EditText mEditNewPassword;
    @Bind(R.id.img_yanjing)
    ImageView mImgYanjing;
    @Bind(R.id.img_sub)
    TextView mImgSub;
    private View currentView;
    private boolean flag = true;

    /**
     * Injection runs in the constructor, so the presenter field is filled before any lifecycle
     * method runs.
     */
    public ChangePasswordActivity() {
        DaggerChangePasswordComponent.builder()
                .changePasswordModule(ChangePasswordModule.getInstant(this))
                .build()
                .inject(this);
    }


    @Override
    protected IBaseActivityPresenter providePresenter() {
        return changePasswordPresenterIml;
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_change_password;
    }

    /**
     * Replaces the injected presenter and accepts only the concrete implementation type.
     */
    public void setShowPhonePresenter(ChangePasswordPresenterIml changePasswordPresenterIml) {
        this.changePasswordPresenterIml = changePasswordPresenterIml;
    }

    /**
     * Only a gain of focus is recorded, so currentView holds the last focused password field for
     * sub to hide the keyboard from.
     */
    @OnFocusChange(R.id.edit_new_password)
    public void onNewFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            currentView = view;
        }
    }

    @OnFocusChange(R.id.edit_old_password)
    public void onOldFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            currentView = view;
        }
    }

    /**
     * Closes the screen when it is invoked through the contract.
     */
    @Override
    public void confirm() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle("修改密码");
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @OnClick({R.id.img_yanjing, R.id.img_sub})
    public void onClick(View view) {
        // Ids other than these two fall through without action; only these two are bound to this
        // handler.
        switch (view.getId()) {
            case R.id.img_sub:
                sub();
                break;
            case R.id.img_yanjing:
                isNewVisible();
                break;
        }
    }


    public void sub() {
        // currentView stays null until one of the password fields has gained focus.
        Androids.hideSoftInput(this, currentView);
        final String oldpass = mEditOldPassword.getText().toString().trim();
        final String newpass = mEditNewPassword.getText().toString().trim();
        // Checks run in order and stop at the first failure: with old abc and new 12345, the old
        // field passes and the new one is rejected by the six-character check; lengths 6 to 16
        // inclusive pass, and the old password gets no length check.
        if ("".equals(oldpass)) {
            ToastUtil.show("旧密码不能为空.");
        } else if ("".equals(newpass)) {
            ToastUtil.show("新密码不能为空.");
        } else if (newpass.length() < 6) {
            ToastUtil.show("新密码不能少于6位.");
        } else if (newpass.length() > 16) {
            ToastUtil.show("密码不能大于16位");
        } else {
            // Nothing is sent until the user confirms; the final locals let the callback use the
            // values read when sub ran.
            CleanPassWordsDialog cleanPassWordsDialog = new CleanPassWordsDialog(this, "确定修改密码吗?");
            cleanPassWordsDialog.callBack = new CallBackByConfirm() {
                @Override
                public void confirm() {
                    //点击确定之后走后台接口
                    changePasswordPresenterIml.changePassword(oldpass, newpass);
                }
            };
            cleanPassWordsDialog.show();
        }
    }

    /**
     * One flag governs both fields, so they always switch together, and the icon shows the state
     * they switched to.
     */
    public void isNewVisible() {
        // 切换新旧密码的明文/密文显示
        if (flag) {
            mEditNewPassword.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            mEditOldPassword.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            flag = false;
            mImgYanjing.setImageResource(R.drawable.icon_eye_show);
        } else {
            mEditNewPassword.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
            mEditOldPassword.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
            flag = true;
            mImgYanjing.setImageResource(R.drawable.icon_eye);
        }
    }

}
