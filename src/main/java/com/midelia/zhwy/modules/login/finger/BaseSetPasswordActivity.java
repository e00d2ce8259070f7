/*
 * Lets the user set a new password for the phone and code passed in as intent extras. The eye icon
 * toggles whether the typed text is visible. Submitting passes phone, trimmed password and code to
 * the presenter, which can move on through startNextActivity.
 */
package com.midelia.zhwy.modules.login.finger;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.login.finger.contract.ISetPasswordContract;
import com.midelia.zhwy.modules.login.finger.presenter.ISetPasswordPresenter;
import com.midelia.zhwy.util.Androids;

public abstract class BaseSetPasswordActivity extends ToolbarActivity implements ISetPasswordContract {

    /**
     * True while the password is masked; isVisible flips it together with the input type and the
     * icon.
     */
    private boolean flag = true;
    ISetPasswordPresenter mPresenter;


    @Bind(R.id.edit_pass)
    EditText edit_pass;
    @Bind(R.id.img_yanjing)
    ImageView img_yanjing;
    private String phone;
    private String code;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_forgot_password_update;
    }

    public BaseSetPasswordActivity() {
        intiDagger();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = (ISetPasswordPresenter) providePresenter();
        ButterKnife.bind(this);
        // getExtras returns null when the intent carries no extras, so launching without them
        // throws here.
        phone = getIntent().getExtras().getString("phone");
        code=  getIntent().getExtras().getString("code");
    }

    @OnClick(R.id.img_yanjing)
    public void isVisible() {
        // 密码不为空时切换明文/密文显示
        if (!TextUtils.isEmpty(edit_pass.getText().toString().trim())) {
            // With an empty field nothing changes, so flag and the icon stay in step with the
            // input type.
            if (flag) {
                edit_pass.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                flag = false;
                img_yanjing.setImageResource(R.drawable.icon_eye_show);
            } else {
                edit_pass.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
                flag = true;
                img_yanjing.setImageResource(R.drawable.icon_eye);
            }
        }
    }

    @OnClick(R.id.img_sub)
    public void sub() {
        Androids.hideSoftInput(this, edit_pass);
        mPresenter.setPassword(phone, getPassword(), code);
    }

    @Override
    public void startNextActivity(Intent intent) {
        startActivity(intent);
        // finish removes this screen, so going back from the next one skips it.
        finish();
    }

    @Override
    public String getPassword() {
        return edit_pass.getText().toString().trim();
    }


    @Override
    public boolean canBack() {
        return true;
    }

    protected abstract void intiDagger();
}
