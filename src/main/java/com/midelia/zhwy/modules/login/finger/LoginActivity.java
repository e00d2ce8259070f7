/*
 * Runs the phone-and-password login screen, with views bound by ButterKnife and the presenter
 * supplied by Dagger. The activity answers the ILoginContract callbacks that move on to
 * verification or to the main tab screen. The constructor injects the presenter and registers that
 * same instance on the LoveBus seat, and onDestroy unregisters it. onCreate clears stored user
 * info and open id, prefills the fields from intent extras, and sets up the focus icons and the
 * agreement text. submit validates the input locally and only then hands phone and password to the
 * presenter.
 */
package com.midelia.zhwy.modules.login.finger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.core.PreferencesLoader;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.common.util.AppPhoneUtils;
import com.midelia.zhwy.modules.common.mvp.BaseActivity;
import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.modules.homepage.MainTabActivity;
import com.midelia.zhwy.modules.login.ILoginContract;
import com.midelia.zhwy.modules.login.ILoginPresenter;
import com.midelia.zhwy.modules.login.RegisterActivity;
import com.midelia.zhwy.modules.login.finger.dagger.DaggerLoginComponent;
import com.midelia.zhwy.modules.login.finger.dagger.LoginModule;
import com.midelia.zhwy.modules.login.presenter.LoginPresenterImpl;
import com.midelia.zhwy.util.Androids;
import com.midelia.zhwy.widget.WebViewDialog;

import javax.inject.Inject;

/**
 * 登录响应类
 */
public class LoginActivity extends BaseActivity implements ILoginContract {
    @Bind(R.id.edit_phone)
    EditText edit_phone;
    @Bind(R.id.edit_pass)
    EditText edit_pass;
    @Bind(R.id.img_sub)
    Button img_subButton;
    @Bind(R.id.phoneImageView)
    ImageView phoneImageView;
    @Bind(R.id.passWordImageView)
    ImageView passWordImageView;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    /**
     * Filled by Dagger in the constructor and replaceable through setLoginPresenter;
     * providePresenter and the click handlers use whatever value it holds at the time.
     */
    @Inject
    ILoginPresenter loginPresenter;
    @Bind(R.id.iv_wechat_login)
    ImageView ivWxLogin;
    @Bind(R.id.lin_other)
    LinearLayout linOther;
    //控件焦点，为了点击时，键盘的显示和隐藏
    private View currentView;
    // The presenter instance registered on the bus in the constructor
    private ILoginPresenter registeredPresenter;
    @Bind(R.id.checkbox_agreement)
    CheckBox mCheckBoxAgreement;
    @Bind(R.id.tv_agreement)
    TextView tvAgreement;

    /**
     * Starts the login screen without the UserName and Pwd extras that initAccount reads.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Injection runs in the constructor, before onCreate, so loginPresenter is already set when
     * providePresenter or onCreate need it. The injected instance is copied to registeredPresenter
     * so onDestroy unregisters the same object even if setLoginPresenter later swaps
     * loginPresenter.
     */
    public LoginActivity() {
        DaggerLoginComponent.builder()
                .loginModule(LoginModule.getInstant(this))
                .build()
                .inject(this);
        registeredPresenter = loginPresenter;
        LoveBus
                .getLovelySeat()
                .register(registeredPresenter);
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return loginPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because binding looks up views in the
        // inflated layout and fails on any missing required id.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        if ("yyb".equals("mingshi")) {
            linOther.setVisibility(View.GONE);
            ivWxLogin.setVisibility(View.GONE);
            ivWxLogin.setOnClickListener((v) -> loginPresenter.wxLogin());
        } else {
            linOther.setVisibility(View.GONE);
            ivWxLogin.setVisibility(View.GONE);
        }

        // Stored user info and open id are removed each time the login screen is created, so data
        // from an earlier session does not carry into a new login.
        PreferencesLoader.getAppPreferences().remove("USER_INFO");
        PreferencesLoader.getAppPreferences().remove("OPEN_ID");
        initAccount();
        init();
        Androids.checkForDialog(this, false);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the instance registered in the constructor before the base teardown runs.
        LoveBus
                .getLovelySeat()
                .unregister(registeredPresenter);
        super.onDestroy();
    }

    private void initAccount() {
        // Prefills both fields from the UserName and Pwd extras of the launching intent.
        edit_phone.setText(getIntent().getStringExtra("UserName"));
        edit_pass.setText(getIntent().getStringExtra("Pwd"));
    }

    private void init() {
        setUserAgreementTextStyle();
        // Each focus listener swaps the field's icon between its in and out drawables. On gaining
        // focus it also records the field in currentView, so submit hides the keyboard from the
        // field last typed in.
        edit_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    phoneImageView.setImageResource(R.drawable.icon_phone_in);
                    currentView = edit_phone;
                } else {
                    phoneImageView.setImageResource(R.drawable.icon_phone_out);
                }
            }
        });

        edit_pass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    passWordImageView.setImageResource(R.drawable.icon_pwd_in);
                    currentView = edit_pass;
                } else {
                    passWordImageView.setImageResource(R.drawable.icon_pwd_out);
                }
            }
        });

        // Disables the copy/paste selection menu on the password field
        edit_pass.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            // Returning false from onCreateActionMode is what aborts the mode; the other callbacks
            // are never reached and exist only to satisfy the interface.
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });
        // IME_FLAG_NO_EXTRACT_UI keeps the keyboard from opening its full-screen extracted editor
        // for the password.
        edit_pass.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        // currentView defaults to the phone field, so hideSoftInput has a view even if neither
        // field ever gained focus.
        currentView = edit_phone;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result, including the verification screen's request code 0, to the
        // presenter.
        loginPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void startCheckActivity() {
        // Opens the verification screen for result with request code 0, passing the trimmed phone
        // number.
        Intent intent = new Intent(this, GetLoginVerityActivity.class);
        intent.putExtra("phone", edit_phone.getText().toString().trim());
        startActivityForResult(intent, 0);
    }

    @Override
    public void startMainActivity() {
        MainTabActivity.open(this);
        // finish removes the login screen, so pressing back on the main screen does not return
        // here.
        finish();
    }

    @OnClick(R.id.tv_agreement)
    @Override
    public void goUserAgreement() {
        WebViewDialog.open(LoginActivity.this, "http://www.property-app.example/neighbor_registration_agreement.html");
    }

    @Override
    public void setUserAgreementTextStyle() {
        StringBuilder builder = new StringBuilder();
        builder.append("登录即代表同意《");
        builder.append(getString(R.string.app_label));
        builder.append("用户协议》");
        SpannableStringBuilder spannableString = new SpannableStringBuilder(builder);
        // The span runs from the opening bracket to the end of the text. The seven characters
        // before it give an indexOf of 7, so the theme color covers the bracketed agreement title,
        // closing bracket included.
        spannableString.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.app_theme_color)), builder.indexOf("《"), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(spannableString);
    }

    @OnClick(R.id.passWordImageView)
    public void passWordImageViewClick() {
        // Tapping an icon moves focus to its field, which fires that field's focus listener and
        // swaps the icon.
        edit_pass.requestFocus();
    }

    @OnClick(R.id.phoneImageView)
    public void phoneImageViewClick() {
        edit_phone.requestFocus();
    }

    @OnClick(R.id.img_sub)
    public void submit() {
        // Checks run in order and stop at the first failure: empty phone or password, password
        // shorter than 6, longer than 16, phone format, then the agreement box. For example, a
        // valid phone with password abc12 (5 characters) shows the at-least-6 message. Trimmed
        // lengths from 6 through 16 pass.
        String phone = edit_phone.getText().toString().trim();
        String pwd = edit_pass.getText().toString().trim();
        if (phone.length() == 0 || pwd.length() == 0) {
            ToastUtil.show("用户名或密码不能是空.");
        } else if (pwd.length() < 6) {
            ToastUtil.show("用户密码至少要6位.");
        } else if (pwd.length() > 16) {
            ToastUtil.show("用户密码最多16位.");
        } else if (!AppPhoneUtils.matchesPhoneNumber(phone)) {
            ToastUtil.show(R.string.phone_format_error);
        } else {
            // The agreement check comes after all format checks, so the prompt to tick it appears
            // only once the input itself is valid.
            if (!mCheckBoxAgreement.isChecked()) {
                showToast("请阅读用户协议并勾选！");
                return;
            }
            // The keyboard is hidden from currentView before the presenter starts the login.
            Androids.hideSoftInput(this, currentView);
            loginPresenter.login(phone, pwd);
        }
    }

    /**
     * Replaces the presenter used by all later calls, while the bus registration made in the
     * constructor still refers to the original instance.
     */
    public void setLoginPresenter(LoginPresenterImpl loginPresenter) {
        this.loginPresenter = loginPresenter;
    }

    @OnClick(R.id.tv_forgot_password)
    public void forgotPassword() {
        // The password field is cleared before leaving, so it is empty on return. The trimmed
        // phone is passed on to the recovery screen.
        edit_pass.setText("");
        Intent intent = new Intent(this, GetForgetPwdVerityActivity.class);
        intent.putExtra("phone", edit_phone.getText().toString().trim());
        startActivity(intent);
    }

    @OnClick(R.id.tv_register)
    public void register() {
        RegisterActivity.open(this);
    }
}
