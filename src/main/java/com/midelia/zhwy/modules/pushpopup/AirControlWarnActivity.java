/*
 * Turns an air-control alarm push into a single-button dialog. onCreate reads the JSON from the
 * content extra, parses it with Gson into an AirControlWarnBean, and maps the alarm type to an
 * action code. That code picks a message string filled with the community, house number and device
 * name. A missing extra, an empty payload, an unknown alarm type or any exception finishes the
 * activity without a dialog. Either dialog button finishes the activity, and onDestroy dismisses a
 * dialog that is still showing.
 */
package com.midelia.zhwy.modules.pushpopup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Display;
import android.widget.TextView;

import com.google.gson.Gson;
import com.midelia.base.widget.CustomDialog;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.pushpopup.base.BasePushPopupActivity;
import com.midelia.zhwy.vo.AirControlWarnBean;

public class AirControlWarnActivity extends BasePushPopupActivity {
    private String TAG = AirControlWarnActivity.class.getSimpleName();
    private AirControlWarnBean bean;
    private String houseNum;
    private String community;
    private String deviceName;
    private String content;
    private CustomDialog dialog;
    private Activity mActivity;
    private String contentTxt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        content = intent.getStringExtra("content");
        if (TextUtils.isEmpty(content)) {
            finish();
            return;
        }

        try {
            Gson gson = new Gson();
            bean = gson.fromJson(content, AirControlWarnBean.class);
            if (bean == null) {
                finish();
                return;
            }
            // Null parts become empty strings, so the concatenation below never prints "null".
            houseNum = bean.getHouseNum() == null ? "" : bean.getHouseNum();
            community = bean.getCommunity() == null ? "" : bean.getCommunity();
            // The fixed home label is swapped for a longer phrase and the house number is dropped,
            // so the message names the home without a number.
            if ("我的家".equals(community)) {
                community = "我的家庭中的";
                houseNum = "";
            }
            deviceName = bean.getDeviceName() == null ? "" : bean.getDeviceName();
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            // Built before the message so its view can be filled in below; both callbacks finish
            // the activity.
            dialog = new CustomDialog.Builder(this)
                    .setDisplay(defaultDisplay)
                    .setHeightScale(4)
                    .cancelable(false)
                    .cancelTouchout(false)
                    .style(R.style.CustomDialog)
                    .view(R.layout.famailylock_dialog_tip_singe_btn)
                    .setPressCallback(new CustomDialog.PressCallback() {
                        @Override
                        public void onPressCancel() {
                            finish();
                        }

                        @Override
                        public void onPressConfirm() {
                            finish();
                        }
                    })
                    .build();


            // -1 stays for an unmatched alarm type and falls to the default branch, which finishes
            // without a dialog. A null alarm type throws in the string switch and ends in the
            // catch block, which also finishes.
            int actionType = -1;


            // OUTLINE and CONTROL_RATE share one code.
            switch (bean.getAlarmType()) {
                case "CHANNEL":
                    actionType = 3;
                    break;
                case "BOX":
                    actionType = 0;
                    break;
                case "USB":
                    actionType = 1;
                    break;
                case "GATEWAY":
                    actionType = 2;
                    break;
                case "ELECTRICITY_LOW":
                    actionType = 6;
                    break;
                case "OUTLINE":
                case "CONTROL_RATE":
                    actionType = 7;
                    break;
                case "SIGNAL_INTENSITY":
                    actionType = 5;
            }

            switch (actionType) {
                case 0:
                    // Example: community "A", house "3-101" and device "Box" fill the placeholder
                    // with "A3-101Box", with no separators.
                    contentTxt = String.format(getResources().getString(R.string.aircontrol_box), community + houseNum + deviceName);
                    break;
                case 1:
                    contentTxt = String.format(getResources().getString(R.string.aircontrol_usb), community + houseNum + deviceName);
                    break;
                case 2:
                    contentTxt = String.format(getResources().getString(R.string.aircontrol_gateway), community + houseNum + deviceName);
                    break;
                case 3:
                    // Channel alarms leave out the device name.
                    contentTxt = String.format(getResources().getString(R.string.aircontrol_channel), community + houseNum);
                    break;
                case 6:
                    contentTxt = String.format(getResources().getString(R.string.aircontrol_electricity_low), community + houseNum + deviceName);
                    break;
                // These codes build no text, so the dialog is shown with contentTxt still null and
                // therefore an empty message.
                case 5:
                case 7:

                    break;
                default:
                    finish();
                    return;
            }
            // These view ids must exist in the single-button layout given to the builder.
            TextView tv_content = (TextView) dialog.getView().findViewById(R.id.tv_content);
            tv_content.setText(contentTxt);
            (dialog.getView().findViewById(R.id.iv_icon)).setBackground(ApplicationUtils.getDrawable(R.drawable.aircontrol_warn));
            dialog.setPressConfirm(R.id.dialog_confirm);
            dialog.show();
        } catch (Exception e) {
            // Any failure while parsing or building the dialog closes the popup instead of
            // crashing the activity.
            LogUtils.e(e);
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        // Dismissing first keeps the dialog's window from outliving the activity.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        super.onDestroy();
    }
}
