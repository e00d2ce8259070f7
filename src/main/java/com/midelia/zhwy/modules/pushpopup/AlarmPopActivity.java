/*
 * Shows a newly pushed alarm message in a dialog and, on request, opens its details. onCreate
 * parses the content extra into a GetuiMsgBean and finishes early when the extra or the parsed
 * message is missing. Otherwise it shows a non-cancelable AlarmDialog with the message text.
 * Cancel just finishes; check calls checkContent and then finishes. checkContent either posts an
 * event to an existing NotificationActivity or starts a new one.
 */
package com.midelia.zhwy.modules.pushpopup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.selrorel.lib.core.LoveBus;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.zhwy.R;
import com.midelia.zhwy.data.ro.JumpPushPopupDetailsBean;
import com.midelia.zhwy.event.JumpPushPopupDetailsFilterEvent;
import com.midelia.zhwy.modules.pushpopup.base.BasePushPopupActivity;
import com.midelia.zhwy.modules.pushpopup.notification.NotificationActivity;
import com.midelia.zhwy.util.ActionHelper;
import com.midelia.zhwy.util.Beans;
import com.midelia.zhwy.vo.GetuiMsgBean;
import com.midelia.zhwy.widget.AlarmDialog;

/**
 * @description    新的告警消息弹窗
 */

public class AlarmPopActivity extends BasePushPopupActivity {
    private static final String TAG = "AlarmPopActivity";
    private Activity mActivity;
    private GetuiMsgBean msg;
    String content = "";
    private AlarmDialog mAlarmDialog;
    private AlarmDialog.PressCallback mPressCallback;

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
        msg = Beans.str2Bean(content, GetuiMsgBean.class);
        if (msg == null) {
            finish();
            return;
        }

        // Both buttons end with finish, so the popup never stays open after a choice.
        mPressCallback = new AlarmDialog.PressCallback() {
            @Override
            public void onPressCancel() {
                finish();
            }

            @Override
            public void onPressCheck() {
                checkContent();
                finish();
            }
        };

        mAlarmDialog = new AlarmDialog(this, R.style.dialog, msg.getContent());
        mAlarmDialog.setButtonCallback(mPressCallback);
        // With both cancel paths off, the dialog closes only through its buttons.
        mAlarmDialog.setCanceledOnTouchOutside(false);
        mAlarmDialog.setCancelable(false);
        mAlarmDialog.show();

    }

    private void checkContent() {
        Intent intent = new Intent(mActivity, NotificationActivity.class);
        String action = msg.getAction();
        String title = msg.getTitle() == null ? "" : msg.getTitle();
        String url = msg.getPageUrl();
        // Relative page paths get the fixed hybrid base prefixed, e.g. "/alarm/1" becomes the base
        // followed by "/alarm/1". Values starting with http, https included, and null stay as they
        // are.
        if (url != null && !url.startsWith("http")) {
            url = "https://h5.app.example/new-zhwy-hybrid" + msg.getPageUrl();
        }
        intent.putExtra("action", action);
        // The web type is derived from the action string by ActionHelper.
        intent.putExtra("type", ActionHelper.WebType(action));
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // Checks by class name whether a NotificationActivity is already alive. If so, only the
        // action and url travel in the bus event, so the title and type are not passed on.
        if (ApplicationUtils.getInstance().isActivityExist(intent.getComponent().getClassName())) {
            //直接跳
            JumpPushPopupDetailsBean jumpPushPopupDetailsBean = new JumpPushPopupDetailsBean();
            jumpPushPopupDetailsBean.setAction(action);
            jumpPushPopupDetailsBean.setUrl(url);
            JumpPushPopupDetailsFilterEvent jumpPushPopupDetailsFilterEvent = new JumpPushPopupDetailsFilterEvent(jumpPushPopupDetailsBean);
            LoveBus.getLovelySeat().post(jumpPushPopupDetailsFilterEvent);
        } else {
            //重新打开页面
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so the dialog window does not outlive the activity.
        if (null != mAlarmDialog && mAlarmDialog.isShowing()) {
            mAlarmDialog.dismiss();
        }
        mAlarmDialog = null;
        super.onDestroy();
    }

}
