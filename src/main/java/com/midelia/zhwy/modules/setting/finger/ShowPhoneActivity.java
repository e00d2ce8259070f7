/*
 * Screen that shows the stored mobile number and lets the user move on to changing it after
 * re-entering the password. The first tap on the button reveals the password row and relabels the
 * button; a later tap sends the number and the typed password to the presenter's login. The
 * contract callback startChangePhoneActivity opens the phone-change screen. The eye icon switches
 * the password field between masked and plain text.
 */
package com.midelia.zhwy.modules.setting.finger;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.modules.login.finger.ChangePhoneActivity;
import com.midelia.zhwy.modules.login.finger.dagger.ShowPhoneModule;
import com.midelia.zhwy.modules.login.finger.presenter.IShowPhonePresenter;
import com.midelia.zhwy.modules.login.presenter.ShowPhonePresenterImpl;
import com.midelia.zhwy.modules.setting.finger.contract.IShowPhoneContract;
import com.midelia.zhwy.modules.setting.finger.dagger.DaggerShowPhoneComponent;
import com.midelia.zhwy.util.PreferencesProvider;

import javax.inject.Inject;

public class ShowPhoneActivity extends ToolbarActivity implements IShowPhoneContract {

    /**
     * These views are looked up by hand in onCreate and stay null until then.
     */
    TextView button;
    View divider;
    LinearLayout checkPass;
    EditText editText;
    ImageView yanjing;
    TextView showphoneText;
    String phonenum;
    String password;
    /**
     * true while the password is masked; each eye tap flips it.
     */
    private boolean flag = true;
    /**
     * false until the first button tap; after that, every tap submits the password.
     */
    private boolean checkpassFlag = false;

    @Inject
    IShowPhonePresenter showPhonePresenter;

    /**
     * Dagger injection runs at construction, using the module returned by
     * ShowPhoneModule.getInstant for this activity.
     */
    public ShowPhoneActivity() {
        DaggerShowPhoneComponent.builder().showPhoneModule(ShowPhoneModule.getInstant(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("手机号");
        phonenum = PreferencesProvider.getUserInfo().getCustLoginVo().getMobile();
        // The lookups come after super.onCreate; before a content view is set, findViewById would
        // return null.
        button = (TextView) findViewById(R.id.change_phone_button);
        divider = findViewById(R.id.show_phone_divider);
        checkPass = (LinearLayout) findViewById(R.id.show_phone_checkpass);
        editText = (EditText) findViewById(R.id.show_phone_passin);
        yanjing = (ImageView) findViewById(R.id.show_phone_yanjing);
        showphoneText = (TextView) findViewById(R.id.show_phone_text);

        showphoneText.setText(phonenum);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkpassFlag) {
                    checkpassFlag = true;
                    button.setText("确定");
                    divider.setVisibility(View.VISIBLE);
                    checkPass.setVisibility(View.VISIBLE);
                } else {
                    // The password is read at the moment of submission, so an empty field is sent
                    // as an empty string.
                    password = editText.getText().toString();
                    showPhonePresenter.login(phonenum, password);
                }
            }
        });
        yanjing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNewVisible();
            }
        });
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return showPhonePresenter;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_show_phone;
    }

    /**
     * Replaces the injected presenter; after this, providePresenter returns the new one.
     */
    public void setShowPhonePresenter(ShowPhonePresenterImpl showPhonePresenter) {
        this.showPhonePresenter = showPhonePresenter;
    }

    @Override
    public void startChangePhoneActivity() {
        Intent intent = new Intent(this, ChangePhoneActivity.class);
        this.startActivity(intent);
    }

    public void isNewVisible() {

        if (flag) {
            // 0x90 has the value of InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, which shows
            // the characters.
            editText.setInputType(0x00000090);
            flag = false;
            yanjing.setImageResource(R.drawable.icon_eye_show);
        } else {
            // 0x81 is TYPE_CLASS_TEXT (0x01) combined with TYPE_TEXT_VARIATION_PASSWORD (0x80),
            // which masks the characters again.
            editText.setInputType(0x00000081);
            flag = true;
            yanjing.setImageResource(R.drawable.icon_eye);
        }
    }

    @Override
    public boolean canBack() {
        return true;
    }
}
