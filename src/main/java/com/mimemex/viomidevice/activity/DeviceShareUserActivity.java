/*
 * Confirmation screen that shows the looked-up user's avatar and nickname and shares the device
 * with that user when the button is pressed. It needs both the "con.yunmi.water.abstract.device"
 * and "userinfo" extras and finishes at once if either is missing. The share outcome is posted to
 * mHandler as what 0 or -1 with the error code, and processMsg returns it as "share_result" to the
 * caller, where 0 means success.
 */
package com.mimemex.viomidevice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvirel.common.abstractdevice.AbstractDevice;
import com.mimemex.commonviomi.widget.MiTextView;
import com.mimemex.viomidevice.R;
import com.mimemex.viomidevice.api.AppCallback;
import com.mimemex.viomidevice.device.MiDeviceManager;

import model.bean.UserInfo;

import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * device share Activity
 */

public class DeviceShareUserActivity extends BaseActivity {

    private static final String TAG = "DeviceShareUserActivity";
    //Title
    private TextView mTitleView;
    //Device Object
    private AbstractDevice mAbstractDevice;
    /**
     * Account found by DeviceShareActivity; its icon, nickname and userid fill this screen and the
     * share request.
     */
    private UserInfo mInfo;
    private ImageOptions mImageOptions;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_share_user);
        init();
    }


    private void init() {
        mTitleView = (TextView) findViewById(R.id.id_title);
        // Exceptions while reading the extras leave the fields null, and the check below then
        // finishes the screen.
        try {
            mAbstractDevice = getIntent().getParcelableExtra("con.yunmi.water.abstract.device");
            mInfo = getIntent().getParcelableExtra("userinfo");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null == mInfo || null == mAbstractDevice) {
            finish();
            // Returning here skips all view setup, so nothing below runs without both objects.
            return;
        }
        mTitleView.setText(getResources().getString(R.string.title_share) + mAbstractDevice.getName());

        View v = findViewById(R.id.buttonLayout);
        TextView tv = (TextView) v.findViewById(R.id.id_button1);
        tv.setText(R.string.title_share);

        ImageView iconView = (ImageView) findViewById(R.id.iconView);
        MiTextView userId = (MiTextView) findViewById(R.id.userId);
        // The default avatar shows while loading and on failure; the image is cropped to a circle.
        mImageOptions = new ImageOptions.Builder()
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setLoadingDrawableId(R.mipmap.default_avatar)
                .setFailureDrawableId(R.mipmap.default_avatar)
                .setUseMemCache(true)
                .setCircular(true)
                .build();
        x.image().bind(iconView, mInfo.icon, mImageOptions);
        userId.setText(mInfo.nickname);

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The userid is sent as a decimal string; the button stays active, so each tap
                // sends another request.
                MiDeviceManager.getInstance().shareDevice(mAbstractDevice, mInfo.userid + "", new AppCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        mHandler.sendEmptyMessageDelayed(0, 100);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        Message message = mHandler.obtainMessage();
                        // -1 marks failure, and the numeric errorCode rides in obj for processMsg.
                        message.what = -1;
                        message.obj = errorCode;
                        mHandler.sendMessageDelayed(message, 100);
                    }
                });
            }
        });
    }

    @Override
    protected void processMsg(Message msg) {
        // Both outcomes return RESULT_OK and close this screen, so the caller tells them apart
        // only by "share_result".
        Intent resultIntent = new Intent();
        switch (msg.what) {
            case 0:
                resultIntent.putExtra("share_result", 0);
                setResult(RESULT_OK, resultIntent);
                finish();
                break;
            case -1:
                // Unboxes the error code posted by onFail; DeviceShareActivity compares it with
                // SHARE_WAITING and SHARE_ALREADY.
                resultIntent.putExtra("share_result", (int) msg.obj);
                setResult(RESULT_OK, resultIntent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mImageOptions = null;
    }
}
