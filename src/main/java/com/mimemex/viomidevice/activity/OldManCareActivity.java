/*
 * Lets the user turn a care mode for an older person on or off through one HTTP call. The boolean
 * intent extra "care" picks the mode once in onCreate: when true only the relieve button is wired,
 * otherwise the phone field and commit button. Each request's callback posts one of four message
 * codes through mHandler after 100 ms, and processMsg turns that code into a toast. On success
 * processMsg also returns RESULT_OK with an "oldman_care" extra and closes.
 */
package com.mimemex.viomidevice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvirel.api.MiotManager;
import com.lanvirel.common.people.People;
import com.mimemex.commonviomi.api.http.okhttp.OkHttpClientManager;
import com.mimemex.commonviomi.util.log;
import com.mimemex.viomidevice.R;
import com.mimemex.viomidevice.api.http.HttpConnect;
import com.mimemex.viomidevice.api.http.HttpParser;

import okhttp3.Call;

public class OldManCareActivity extends BaseActivity {

    private static final String TAG = "OldManCareActivity";
    /**
     * Set and unset each get a fail and a success code; processMsg ignores any other what value.
     */
    private static final int MSG_WHAT_OLDMAN_CARE_SET_FAIL = 0;
    private static final int MSG_WHAT_OLDMAN_CARE_SET_SUCCESS = 1;
    private static final int MSG_WHAT_OLDMAN_CARE_UNSET_FAIL = 2;
    private static final int MSG_WHAT_OLDMAN_CARE_UNSET_SUCCESS = 3;

    private TextView mTitleView;
    private EditText mPhoneEdit;
    private Button mCommitButton;
    private Button mRelieveButton;
    private String mUserId;
    private boolean mCareFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A missing extra reads as false, so the activity opens in enable mode by default.
        mCareFlag = getIntent().getBooleanExtra("care", false);
        if (mCareFlag)
            setContentView(R.layout.activity_oldman_care_close);
        else
            setContentView(R.layout.activity_oldman_care_open);
        super.onCreate(savedInstanceState);
        // init runs after the content view is set, so its lookups resolve against whichever layout
        // was chosen; both layouts need id_title because the title is set in either mode.
        init();
    }

    protected void init(){
        mTitleView = (TextView)findViewById(R.id.id_title);
        mTitleView.setText(getResources().getString(R.string.title_take_care_old_man));
        mPhoneEdit = (EditText)findViewById(R.id.phone);
        mCommitButton = (Button)findViewById(R.id.commit);
        mRelieveButton = (Button)findViewById(R.id.relieve);
        // Only one button gets a listener, relieve in care mode and commit otherwise, so the other
        // button does nothing when pressed.
        if (mCareFlag) {
            /**
             * 解除关怀老人模式,需要传递用户ID、空字符串、0
             */
            mRelieveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HttpConnect.setOldManCareEnable(mUserId, "", 0, new OkHttpClientManager.ResultCallback<String>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            Log.e(TAG, "setOldManCareEnable error" + e.getMessage());
                            // A transport error and a non-zero result both end in the unset-fail
                            // code, so the user sees the same toast for either.
                            mHandler.sendEmptyMessageDelayed(MSG_WHAT_OLDMAN_CARE_UNSET_FAIL, 100);
                        }

                        @Override
                        public void onResponse(String response) {
                            log.d(TAG, "setOldManCareEnable response=" + response.toString());
                            int result = HttpParser.getOldManCareSetResult(response);
                            // Only a parsed result of 0 counts as success; any other value, such
                            // as 1 or -1, is reported as a failure.
                            if (result == 0)
                                mHandler.sendEmptyMessageDelayed(MSG_WHAT_OLDMAN_CARE_UNSET_SUCCESS, 100);
                            else
                                mHandler.sendEmptyMessageDelayed(MSG_WHAT_OLDMAN_CARE_UNSET_FAIL, 100);
                        }
                    });
                }
            });
        }else{
            /**
             * 打开关怀老人模式,需要传递用户ID、电话号码、1
             */
            mCommitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String phoneNum = mPhoneEdit.getText().toString();
                    // Only the length is checked: a 10-character entry shows the toast and sends
                    // nothing, while any 11 characters, digits or not, are sent as the number.
                    if(phoneNum.length() != 11){
                        Toast.makeText(OldManCareActivity.this, getString(R.string.toast_please_input_correct_phone),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    HttpConnect.setOldManCareEnable(mUserId, phoneNum, 1, new OkHttpClientManager.ResultCallback<String>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            Log.e(TAG, "setOldManCareEnable error" + e.getMessage());
                            mHandler.sendEmptyMessageDelayed(MSG_WHAT_OLDMAN_CARE_SET_FAIL, 100);
                        }

                        @Override
                        public void onResponse(String response) {
                            log.d(TAG, "setOldManCareEnable response=" + response.toString());
                            int result = HttpParser.getOldManCareSetResult(response);
                            if (result == 0)
                                mHandler.sendEmptyMessageDelayed(MSG_WHAT_OLDMAN_CARE_SET_SUCCESS, 100);
                            else
                                mHandler.sendEmptyMessageDelayed(MSG_WHAT_OLDMAN_CARE_SET_FAIL, 100);
                        }
                    });
                }
            });
        }

        // The click handlers read mUserId when a button is pressed, so setting it after the
        // listeners are attached still reaches them; if getPeople returns null it stays null and
        // is passed on as such.
        People people = MiotManager.getPeople();
        if (people != null){
            mUserId = people.getUserId();
        }
    }

    @Override
    protected void processMsg(Message msg) {
        // Fail codes only show a toast and keep the screen open for another try; success codes
        // also return "oldman_care" 1 after enabling or 0 after disabling before finishing.
        switch (msg.what){
            case MSG_WHAT_OLDMAN_CARE_SET_FAIL:
                Toast.makeText(this, getString(R.string.toast_set_old_man_care_fail), Toast.LENGTH_SHORT).show();
                break;
            case MSG_WHAT_OLDMAN_CARE_SET_SUCCESS:
                Toast.makeText(this, getString(R.string.toast_set_old_man_care_success), Toast.LENGTH_SHORT).show();
                Intent resultIntent = new Intent();
                resultIntent.putExtra("oldman_care", 1);
                setResult(RESULT_OK, resultIntent);
                finish();
                break;
            case MSG_WHAT_OLDMAN_CARE_UNSET_FAIL:
                Toast.makeText(this, getString(R.string.toast_unset_old_man_care_fail), Toast.LENGTH_SHORT).show();
                break;
            case MSG_WHAT_OLDMAN_CARE_UNSET_SUCCESS:
                Toast.makeText(this, getString(R.string.toast_unset_old_man_care_success), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                intent.putExtra("oldman_care", 0);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
