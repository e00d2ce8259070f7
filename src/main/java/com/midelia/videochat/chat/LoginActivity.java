/*
 * Test screen for login, calls and a door request. The login button AES-encrypts the typed id and
 * passes it to its presenter, which starts the SDK and logs in. The call button opens the video
 * screen for a fixed id. A separate chain of three HTTP requests looks up a guard device, then a
 * staff id, and finally posts an open-door request. Each request starts the next one only from its
 * success callback. createPresenter supplies the mPresenter that the login button uses.
 */
package com.midelia.videochat.chat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.selrorel.lib.restapi.vo.property.GuardDeviceVo;
import com.selrorel.lib.restapi.vo.work.StaffArchiveVo;
import com.midelia.base.http.Request;
import com.midelia.base.http.callback.AbsSingleTypeCallback;
import com.midelia.base.utils.AESUtils;
import com.midelia.lib.base.mvp.AbstractMvpActivity;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.videochat.R;
import com.midelia.videochat.VideoActivity;

public class LoginActivity extends AbstractMvpActivity<LoginActivityContract.Presenter> implements LoginActivityContract.View {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_videochat_activity_login);
        Button btnLogin = (Button) findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText etLogin = (EditText) findViewById(R.id.et_login);
                String loginId = etLogin.getText().toString();
                // The id is encrypted before it leaves the view, so the presenter and the SDK
                // login only ever see the ciphertext, never the typed text.
                String encrypt = AESUtils.encrypt(loginId, "AES_KEY_PLACEHOLDER");
                mPresenter.onLoginClick(encrypt);
            }
        });

        Button btnCall = (Button) findViewById(R.id.btn_call);
        final EditText etCall = (EditText) findViewById(R.id.et_call);
        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the video screen for a fixed id rather than for anything typed on this
                // screen.
                VideoActivity.open(LoginActivity.this, "cc8867c9f9b8a0f0");
            }
        });
    }

    @Override
    protected LoginActivityContract.Presenter createPresenter() {
        // The presenter receives this activity as its view.
        return new LoginActivityPresenter(this);
    }

    /**
     * First step of the door chain: fetches the guard device for a fixed serial and hands its id
     * to getStaffId. A failure is logged and toasted, and the chain stops there.
     */
    private void loadGuardDevice() {
        Request.build("/api/finger/guard/getGuardDevice")
                .setMethod(Request.HTTP_METHOD_GET)
                .addUrlParams("guardDeviceSn", "a900793af2d186c2")
                .sendRequest(new AbsSingleTypeCallback<GuardDeviceVo>() {
                    @Override
                    public void onSuccess(GuardDeviceVo result) {
                        getStaffId(result.getId());
                    }

                    @Override
                    public void onFail(String errMsg) {
                        LogUtils.e(errMsg);
                        ToastUtil.show(errMsg);
                    }
                });
    }

    /**
     * Second step: looks up the staff archive for a fixed customer id. It forwards that staff id,
     * together with the device id captured from the first step, to openDoor.
     */
    private void getStaffId(final String deviceId) {
        Request.build("/api/work/auth/findByCustGlobalId")
                .setMethod(Request.HTTP_METHOD_GET)
                .addUrlParams("custGlobalId", "C170829153023ff808181751398")
                .sendRequest(new AbsSingleTypeCallback<StaffArchiveVo>() {
                    @Override
                    public void onSuccess(StaffArchiveVo result) {
                        String staffId = result.getStaffId();
                        openDoor(deviceId,staffId);
                    }

                    @Override
                    public void onFail(String errMsg) {
                        ToastUtil.show(errMsg);
                        LogUtils.e(errMsg);
                    }
                });
    }


    /**
     * Last step: POSTs both ids as body parameters. The server's success string or error message
     * is shown as a toast and logged.
     */
    public void openDoor(String deviceId, String staffId) {
        LogUtils.e("deviceId==" + deviceId);
        LogUtils.e("staffId==" + staffId);
        Request.build("/api/work/guard/openDoor")
                .setMethod(Request.HTTP_METHOD_POST)
                .addBodyParams("guardDeviceId", deviceId)
                .addBodyParams("staffId", staffId)

                .sendRequest(new AbsSingleTypeCallback<String>() {
                    @Override
                    public void onSuccess(String success) {
                        ToastUtil.show(success);
                        LogUtils.e(success);
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.show(msg);
                        LogUtils.e(msg);
                    }
                });
    }


    /**
     * Toasts the code of each key press before the default handling, so the return value is
     * whatever the superclass decides.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        ToastUtil.show("keycode==" + keyCode);
        return super.onKeyDown(keyCode, event);
    }
}
