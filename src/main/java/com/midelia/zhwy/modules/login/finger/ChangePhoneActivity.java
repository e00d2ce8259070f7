/*
 * Screen for changing the signed-in user's phone number through an SMS code sent to the new
 * number. Tapping the code button checks the number's format, locks the phone field, stores it in
 * newPhone, starts a 90-second countdown and sends the SMS. Tapping OK checks the entered code
 * against newPhone, and only if that succeeds does it pass the new and old numbers to the
 * presenter and reset the UI. The countdown timer is shared by getVerifyCode, resetUI and
 * onDestroy, which cancel or restart it.
 */
package com.midelia.zhwy.modules.login.finger;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.common.util.AppPhoneUtils;
import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.login.finger.contract.IChangePhoneContract;
import com.midelia.zhwy.modules.login.finger.dagger.ChangePhoneModule;
import com.midelia.zhwy.modules.login.finger.dagger.DaggerChangePhoneComponent;
import com.midelia.zhwy.modules.login.finger.dagger.RegisterSetPwComponent;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.vo.SmsBean;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangePhoneActivity extends ToolbarActivity implements IChangePhoneContract {
    private static final String TAG = "ChangePhoneActivity";
    @Inject
    RegisterSetPwComponent.IChangePhonePresenter changePhonePresenter;
    EditText changePhoneTextView;
    EditText verifyCodeTextView;
    TextView verifyCodeButton;
    TextView changePhoneOkButton;
    String oldPhone;
    String newPhone;

    /**
     * Injection runs in the constructor, so changePhonePresenter is already set when the base
     * class asks providePresenter for it.
     */
    public ChangePhoneActivity() {
        DaggerChangePhoneComponent.builder().changePhoneModule(ChangePhoneModule.getInstant(this)).build().inject(this);
    }

    @Override
    protected RegisterSetPwComponent.IChangePhonePresenter providePresenter() {
        return changePhonePresenter;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_change_phone;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("更改手机号");
        changePhoneTextView = (EditText) findViewById(R.id.change_phone_text_view);
        verifyCodeTextView = (EditText) findViewById(R.id.edit_change_verify_code);
        verifyCodeButton = (TextView) findViewById(R.id.change_get_verify_code);
        changePhoneOkButton = (TextView) findViewById(R.id.change_ok_button);

        // The current number is read once, when the screen is created, and is later sent as the
        // old phone in the change request.
        oldPhone=PreferencesProvider.getUserInfo().getCustLoginVo().getMobile();

        // OK stays disabled until a code has been requested for a valid number, so changePhonePush
        // cannot run while newPhone is still null.
        changePhoneOkButton.setEnabled(false);
        verifyCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getVerifyCode();
            }
        });
        changePhoneOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePhonePush();
            }
        });
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks, which would otherwise keep updating views of a destroyed
        // activity.
        timer.cancel();
        super.onDestroy();
    }


    /**
     * Runs for 90 s and ticks about once a second. The label shows whole seconds left by integer
     * division, so 45,999 ms remaining shows 45.
     */
    private CountDownTimer timer = new CountDownTimer(90000, 1000) {

        @Override
        public void onTick(long l) {
            long m = l / 1000;
            verifyCodeButton.setText(m + "秒后重新获取");
            verifyCodeButton.setBackgroundResource(R.drawable.bg_yanzhengma_kui);
            // Clickability is switched off instead of enabled state, and onFinish sets clickable
            // back to true.
            verifyCodeButton.setClickable(false);
        }

        @Override
        public void onFinish() {
            verifyCodeButton.setEnabled(true);
            verifyCodeButton.setText("获取验证码");
            verifyCodeButton.setBackgroundResource(R.drawable.bg_yanzhengma);
            verifyCodeButton.setClickable(true);
            // Unlocks the phone field that getVerifyCode disabled, so a different number can be
            // entered after the countdown ends.
            changePhoneTextView.setEnabled(true);
        }
    };

    /**
     * Builds the SMS payload as JSON from an SmsBean whose product is the app label plus a suffix,
     * then sends it to the number in the field under the SD_LOGIN_MSG template.
     */
    public void sendSms() {
        SmsBean smsBean=new SmsBean();
        smsBean.setProduct(getResources().getString(R.string.app_label)+"信息");
        final String moblie = changePhoneTextView.getText().toString().trim();
        // Checks the format again even though getVerifyCode already did; an invalid number returns
        // before any network call.
        if (!AppPhoneUtils.matchesPhoneNumber(moblie)) {
            ToastUtil.show(R.string.phone_format_error);
            return;
        }

        // The request runs on an IO thread and the result is delivered on the main thread, so the
        // toasts in both callbacks can touch the UI.
        SelrorelFactory.getBasicCommonApiSingleton()
                .sendFromSmsBase(moblie, "SD_LOGIN_MSG", new Gson().toJson(smsBean),
                        getResources().getString(R.string.app_oemcode))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    if (value.isSuccess()) {
                        showToast("请注意查收");
                    } else {
                        showToast(value.getDesc());
                    }
                }, e -> {
                    LogUtils.e(TAG, e.getMessage());
                    showToast(e.getMessage());
                });
    }


    /**
     * The field is checked first; an invalid number only shows an error, and the timer and other
     * UI stay as they are.
     */
    public void getVerifyCode() {
        if (AppPhoneUtils.matchesPhoneNumber(changePhoneTextView.getText().toString().trim())) {
            changePhoneTextView.setEnabled(false);
            changePhoneOkButton.setEnabled(true);
            newPhone = changePhoneTextView.getText().toString().trim();
            // The countdown starts before the SMS is sent and keeps running even if the send
            // fails, so a retry must wait for it to finish.
            timer.start();
            sendSms();
        } else {
            ToastUtil.show(R.string.phone_format_error);
        }
    }

    public void changePhonePush() {
        // An empty or whitespace-only code is rejected on the device and never sent for
        // verification.
        if (verifyCodeTextView.getText().toString().trim().length() > 0) {
            // The code sent to the new phone must check out before the phone is changed.
            SelrorelFactory.getBasicCommonApiSingleton()
                    .verifySmsCodeFromSmsBase(newPhone, "SD_LOGIN_MSG", verifyCodeTextView.getText().toString().trim())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(value -> {
                        if (value.isSuccess()) {
                            // Arguments go new number first, then old. oldPhone stays the value
                            // read in onCreate, even after this call.
                            changePhonePresenter.modify(newPhone, oldPhone);
                            // Runs as soon as modify returns and does not depend on any result the
                            // presenter reports later.
                            resetUI();
                        } else {
                            showToast(value.getDesc());
                        }
                    }, e -> {
                        LogUtils.e(TAG, e.getMessage());
                        showToast(e.getMessage());
                    });
        } else {
            showToast("请输入验证码");
        }
    }

    /**
     * Returns the screen to its starting state: phone field editable, OK disabled, countdown
     * stopped.
     */
    public void resetUI() {
        changePhoneTextView.setEnabled(true);
        changePhoneOkButton.setEnabled(false);
        timer.cancel();
        // CountDownTimer.cancel does not call onFinish, so it is called directly to restore the
        // code button's text, background and clickability.
        timer.onFinish();

    }
}
