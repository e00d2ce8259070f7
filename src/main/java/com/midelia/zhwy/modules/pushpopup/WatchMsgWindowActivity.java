/*
 * Turns a watch push message into a dialog. onCreate reads the JSON content and the serialized
 * message from the intent, picks one of four layouts by the int "type" extra and fills its text
 * with the device name. For types 0–2 the cancel button dials the device phone and the confirm
 * button opens NotificationActivity through checkContent; for type 3 both buttons only close. Each
 * button press finishes the activity. So do a null intent, empty content, an unknown type or an
 * exception while building the dialog, and onDestroy dismisses a dialog that is still showing.
 */
package com.midelia.zhwy.modules.pushpopup;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.midelia.base.widget.CustomDialog;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.R;
import com.midelia.zhwy.common.util.AppPhoneUtils;
import com.midelia.zhwy.common.util.FlexiblePermissionHelper;
import com.midelia.zhwy.modules.pushpopup.base.BasePushPopupActivity;
import com.midelia.zhwy.modules.pushpopup.notification.NotificationActivity;
import com.midelia.zhwy.util.ActionHelper;
import com.midelia.zhwy.vo.GetuiMsgBean;
import com.midelia.zhwy.vo.WatchMsgBean;

public class WatchMsgWindowActivity extends BasePushPopupActivity {
    private	String TAG=WatchMsgWindowActivity.class.getSimpleName();
    public static final String PAGE_TYPE_H5			= "H5";
    /**
     * Kept so callPhone and its permission callback can build the helper and the call intent from
     * this activity.
     */
    private Activity mActivity;
    private CustomDialog dialog;
    /**
     * Device phone from the parsed bean, dialed by the cancel button of types 0–2.
     */
    private String msgPhone;
    private String content;
    private String pageUrl;
    private String pageType;
    /**
     * Serialized message from the "msg" extra; checkContent reads its action, title and page url,
     * so it must be present when confirm is pressed.
     */
    private GetuiMsgBean getuiMsgBean;
    private WatchMsgBean bean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity=this;

        Intent intent = this.getIntent();
        if(intent==null){
            finish();
            return;
        }
        // Any failure while parsing or building, such as malformed JSON content, is logged and
        // ends the activity instead of leaving an empty screen.
        try {
            content = intent.getStringExtra("content");
            pageUrl = intent.getStringExtra("pageUrl");
            pageType = intent.getStringExtra("pageType");
            getuiMsgBean = (GetuiMsgBean) intent.getSerializableExtra("msg");
            // Empty or missing content ends the activity before Gson is called.
            if (TextUtils.isEmpty(content)) {
                finish();
                return;
            }
            bean = new Gson().fromJson(content, WatchMsgBean.class);
            msgPhone = bean.getDevicePhone();
            Display display = getWindowManager().getDefaultDisplay();
            // One builder configuration is shared by all four types; each case only adds a layout,
            // a press callback and the text.
            CustomDialog.Builder builder = new CustomDialog.Builder(this)
                    .setDisplay(display)
                    .setHeightScale(3)
                    .cancelable(false)
                    .cancelTouchout(false)
                    .style(R.style.CustomDialog);
            // A missing extra gives 0, the gesture-abnormal layout; values outside 0–3 reach the
            // default branch.
            int type = intent.getIntExtra("type", 0);
            switch (type) {
                case 0:
                    dialog = builder
                            .view(R.layout.watch_dialog_tip_gesture_abnormal)
                            .setPressCallback(new CustomDialog.PressCallback() {
                                @Override
                                public void onPressCancel() {
                                    // Here cancel means calling the watch's phone, then the popup
                                    // closes.
                                    callPhone(msgPhone);
                                    finish();
                                }

                                @Override
                                public void onPressConfirm() {
                                    // Confirm opens the message's target page, then closes this
                                    // popup.
                                    checkContent();
                                    finish();
                                }
                            })
                            .build();
                    View view = dialog.getView();
                    TextView contentView = (TextView) view.findViewById(R.id.tv_content);
                    // The string resource is a format pattern filled with the device name; each
                    // type repeats this with its own resource.
                    contentView.setText(String.format(getString(R.string.watch_dialog_gesture_abnormal), bean.getDeviceName()));
                    // Registers the layout's dialog_cancel and dialog_confirm views for the press
                    // callback above.
                    dialog.setPressCancel(R.id.dialog_cancel);
                    dialog.setPressConfirm(R.id.dialog_confirm);
                    break;
                case 1:
                    dialog = builder
                            .view(R.layout.watch_dialog_tip_safety_fence)
                            .setPressCallback(new CustomDialog.PressCallback() {
                                @Override
                                public void onPressCancel() {
                                    callPhone(msgPhone);
                                    finish();
                                }

                                @Override
                                public void onPressConfirm() {
                                    checkContent();
                                    finish();
                                }
                            })
                            .build();
                    TextView contentView1 = (TextView) dialog.getView().findViewById(R.id.tv_content);
                    contentView1.setText(String.format(getString(R.string.watch_dialog_safety_fence), bean.getDeviceName()));
                    dialog.setPressCancel(R.id.dialog_cancel);
                    dialog.setPressConfirm(R.id.dialog_confirm);
                    break;
                case 2:
                    dialog = builder
                            .view(R.layout.watch_dialog_tip_emergency_call)
                            .setPressCallback(new CustomDialog.PressCallback() {
                                @Override
                                public void onPressCancel() {
                                    callPhone(msgPhone);
                                    finish();
                                }

                                @Override
                                public void onPressConfirm() {
                                    checkContent();
                                    finish();
                                }
                            })
                            .build();
                    TextView contentView2 = (TextView) dialog.getView().findViewById(R.id.tv_content);
                    contentView2.setText(String.format(getString(R.string.watch_dialog_emergency_call), bean.getDeviceName()));
                    dialog.setPressCancel(R.id.dialog_cancel);
    				dialog.setPressConfirm(R.id.dialog_confirm);
                    break;
                case 3:
                    dialog = builder
                            .view(R.layout.watch_dialog_tip_low_battery)
                            .setPressCallback(new CustomDialog.PressCallback() {
                                @Override
                                public void onPressCancel() {
                                    // Low battery offers no call and no page; both callbacks only
                                    // close.
                                    finish();
                                }
                                @Override
                                public void onPressConfirm() {
                                    finish();
                                }
                            })
                            .build();
                    TextView contentView3 = (TextView) dialog.getView().findViewById(R.id.tv_content);
                    contentView3.setText(String.format(getString(R.string.watch_dialog_low_battery),bean.getDeviceName()));
                    // This layout registers dialog_sure as its single confirm view and no cancel
                    // view.
                    dialog.setPressConfirm(R.id.dialog_sure);
                    break;
                // Unknown types finish without building a dialog, and the return skips
                // dialog.show.
                default:
                    finish();
                    return;

            }

            dialog.show();
        } catch (Exception e) {
            LogUtils.e(e);
            finish();
        }
    }

    /**
     *  检测打开目标页面的路径是否正确
     */
    private void checkContent() {
        // Builds the NotificationActivity intent from getuiMsgBean's action, title and page url.
        Intent intent1=new Intent(this, NotificationActivity.class);
        String action = getuiMsgBean.getAction();
        String title = getuiMsgBean.getTitle();
        String notificationUrl = getuiMsgBean.getPageUrl();
        // A non-null url that does not start with "http" is treated as a relative path and
        // prefixed with the fixed H5 base; a null url stays null.
        if (notificationUrl != null && !notificationUrl.startsWith("http")){
            notificationUrl = "https://h5.app.example/new-hybrid"+getuiMsgBean.getPageUrl();
        }
        String urlTitle = ActionHelper.getTitleByUrl(notificationUrl);
        String typeTitle = "";
        // The type is "" when the message has a title and "noTitle" otherwise; for example, a null
        // title becomes "" and gives "noTitle".
        if(title==null){
            title = "";
        }
        if(!TextUtils.isEmpty(title)){
            typeTitle = "";
        }else{
            typeTitle = "noTitle";
        }
        // A non-empty title from ActionHelper for this url takes precedence: the message title is
        // cleared and the type forced to "noTitle".
        if(!TextUtils.isEmpty(urlTitle)){
            typeTitle = "noTitle";
            title = "";
        }
        intent1.putExtra("action", action);
        intent1.putExtra("type",typeTitle);
        intent1.putExtra("url", notificationUrl);
        intent1.putExtra("title", title);
        startActivity(intent1);
    }

    /**
     *  电话号码
     * @param num
     */
    private void callPhone(final String num){

        // A new helper is made on each call. With CALL_PHONE held it dials at once; otherwise it
        // dials only from the success callback, and a denial does nothing.
        FlexiblePermissionHelper mPermissionHelper = new FlexiblePermissionHelper(mActivity);
        mPermissionHelper.setNeedPermissionStr(new String[] { Manifest.permission.CALL_PHONE });
        if (mPermissionHelper.hasPermission()) {// 检测通话权限
            AppPhoneUtils.toCallPhoneActivity(mActivity, num);
        }else {
            mPermissionHelper.requestPermission(new FlexiblePermissionHelper.RequestCallback() {
                @Override
                public void onSuccess() {
                    AppPhoneUtils.toCallPhoneActivity(mActivity, num);
                }
                @Override
                public void onFailed() {}
            });
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog can still be showing when the activity is destroyed, so it is dismissed
        // before the reference is dropped.
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
        dialog = null;
        super.onDestroy();
    }


}
