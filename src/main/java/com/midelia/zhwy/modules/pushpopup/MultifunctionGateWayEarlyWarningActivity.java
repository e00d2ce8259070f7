/*
 * Shows an alarm popup for a multifunction gateway push. onCreate parses the JSON in the "content"
 * extra into a warning bean, turns its null text fields into empty strings and picks a dialog
 * layout and texts from the bean's type. Type "1" or "2" gives a security alarm, "3" a smoke
 * warning, "4" a high temperature warning, and any other value an emergency help call. Confirm
 * always runs checkContent, which opens or forwards the notification detail built from the "msg"
 * extra. On types "3" and "4", cancel dials the bean's phone through callPhone, and every button
 * path then finishes the activity.
 */
package com.midelia.zhwy.modules.pushpopup;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Display;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selrorel.lib.core.LoveBus;
import com.midelia.base.widget.CustomDialog;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.R;
import com.midelia.zhwy.common.util.AppPhoneUtils;
import com.midelia.zhwy.common.util.FlexiblePermissionHelper;
import com.midelia.zhwy.data.ro.JumpPushPopupDetailsBean;
import com.midelia.zhwy.event.JumpPushPopupDetailsFilterEvent;
import com.midelia.zhwy.modules.pushpopup.base.BasePushPopupActivity;
import com.midelia.zhwy.modules.pushpopup.notification.NotificationActivity;
import com.midelia.zhwy.util.ActionHelper;
import com.midelia.zhwy.vo.GetuiMsgBean;
import com.midelia.zhwy.vo.MultifunctionGateWayEarlyWarningBean;

public class MultifunctionGateWayEarlyWarningActivity extends BasePushPopupActivity {
    private CustomDialog dialog;
    /**
     * Raw JSON string from the "content" extra, parsed into bean.
     */
    private String data;
    private String content;
    /**
     * Phone number from the bean's tel field, dialed by cancel on the smoke and high temperature
     * warnings.
     */
    private String areaPhone;
    /**
     * Home name with the family suffix added in onCreate; used in the alarm and help texts.
     */
    private String homeName;
    private String projectName;
    private Activity mActivity;
    private MultifunctionGateWayEarlyWarningBean bean;
    private String pageUrl;
    /**
     * Message bean from the "msg" extra. checkContent reads its action, title and page url.
     */
    private GetuiMsgBean getuiMsgBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        // Any exception below, such as malformed JSON or a missing view, is logged and closes the
        // activity.
        try {
            data = intent.getStringExtra("content");
            pageUrl = intent.getStringExtra("pageUrl");
            getuiMsgBean = (GetuiMsgBean) intent.getSerializableExtra("msg");

            // Gson returns null for a null or empty JSON string, and the next check turns that
            // into finish().
            bean = new Gson().fromJson(data, MultifunctionGateWayEarlyWarningBean.class);

            if (bean == null) {
                finish();
                return;
            }

            // Null fields become empty strings so that the texts built below never contain "null".
            content = bean.getContent() == null ? "" : bean.getContent();
            areaPhone = bean.getTel() == null ? "" : bean.getTel();
            homeName = bean.getHomeName() == null ? "" : bean.getHomeName();
            projectName = bean.getProjectName() == null ? "" : bean.getProjectName();

            // The default name "我的家" becomes "我的家庭", and any other name gets "家庭" appended, so
            // "阳光" becomes "阳光家庭". The alarm text then reads project name + home name + message.
            if ("我的家".equals(homeName)) {
                homeName = "我的家庭";
            } else {
                homeName += "家庭";
            }

            // Every branch shares this builder, which sizes the dialog from the default display
            // and turns off both back and outside-touch cancelling.
            Display display = getWindowManager().getDefaultDisplay();
            CustomDialog.Builder builder = new CustomDialog.Builder(this).setDisplay(display)
                    .cancelable(false).cancelTouchout(false).style(R.style.CustomDialog);

            // A switch on a null String throws NullPointerException, which the catch below logs
            // before finishing.
            switch (bean.getType()) {
                // Types "1" and "2" use the alarm layout at height scale 5, with the alarm icon
                // and a text saying the arming of this project and home was triggered.
                case "1":
                case "2":
                    //多功能网关
                    dialog = builder.setHeightScale(5)
                            .view(R.layout.multifuncation_dialog_tip_alarm)
                            .setPressCallback(new CustomDialog.PressCallback() {
                                @Override
                                public void onPressConfirm() {
                                    checkContent();
                                    finish();
                                }

                                @Override
                                public void onPressCancel() {
                                    finish();
                                }
                            }).build();
                    ((ImageView) dialog.getView().findViewById(R.id.iv_typeIcon))
                            .setImageResource(R.drawable.bg_safealarm);
                    ((TextView) dialog.getView().findViewById(R.id.tv_type)).setText("安全报警");
                    ((TextView) dialog.getView().findViewById(R.id.tv_content)).setText(projectName + homeName + "的设防被触发，请确认安全！");
                    // Binds the layout's cancel and confirm view ids to the press callback given
                    // above.
                    dialog.setPressCancel(R.id.dialog_cancel);
                    dialog.setPressConfirm(R.id.dialog_confirm);
                    break;
                // Smoke warning at height scale 4. It shows the bean's content unchanged, and
                // cancel dials areaPhone before finishing.
                case "3":
                    dialog = builder.setHeightScale(4)
                            .view(R.layout.multifuncation_dialog_tip_high_smoke)
                            .setPressCallback(new CustomDialog.PressCallback() {
                                                  @Override
                                                  public void onPressConfirm() {
                                                      checkContent();
                                                      finish();
                                                  }

                                                  @Override
                                                  public void onPressCancel() {
                                                      // callPhone may only start a permission request
                                                      // here; finish() runs right after it either way.
                                                      callPhone(areaPhone);
                                                      finish();
                                                  }
                                              }
                            ).build();
                    ((TextView) dialog.getView().findViewById(R.id.tv_content)).setText(content);
                    dialog.setPressCancel(R.id.dialog_cancel);
                    dialog.setPressConfirm(R.id.dialog_confirm);
                    break;
                // High temperature warning, built the same way as type "3" but with its own
                // layout.
                case "4":
                    dialog = builder.setHeightScale(4)
                            .view(R.layout.multifuncation_dialog_tip_high_temperature)
                            .setPressCallback(new CustomDialog.PressCallback() {
                                                  @Override
                                                  public void onPressConfirm() {
                                                      checkContent();
                                                      finish();
                                                  }

                                                  @Override
                                                  public void onPressCancel() {
                                                      callPhone(areaPhone);
                                                      finish();
                                                  }
                                              }
                            ).build();
                    ((TextView) dialog.getView().findViewById(R.id.tv_content)).setText(content);
                    dialog.setPressCancel(R.id.dialog_cancel);
                    dialog.setPressConfirm(R.id.dialog_confirm);
                    break;
                // Every other type uses the alarm layout with the emergency help icon and text.
                default:
                    //多功能网关
                    dialog = builder.setHeightScale(5)
                            .view(R.layout.multifuncation_dialog_tip_alarm)
                            .setPressCallback(new CustomDialog.PressCallback() {
                                @Override
                                public void onPressConfirm() {
                                    checkContent();
                                    finish();
                                }

                                @Override
                                public void onPressCancel() {
                                    finish();
                                }
                            }).build();
                    ((ImageView) dialog.getView().findViewById(R.id.iv_typeIcon))
                            .setImageResource(R.drawable.bg_urgenthelp);
                    ((TextView) dialog.getView().findViewById(R.id.tv_type)).setText("紧急呼救");
                    ((TextView) dialog.getView().findViewById(R.id.tv_content)).setText(projectName + homeName + "的紧急求救信息，立即查看！");
                    dialog.setPressCancel(R.id.dialog_cancel);
                    dialog.setPressConfirm(R.id.dialog_confirm);
                    break;
            }
            // Every branch assigns dialog, so by this point there is a dialog to show.
            dialog.show();
        } catch (Exception e) {
            LogUtils.e(e);
            finish();
        }
    }

    /**
     * Opens the message detail using the "msg" extra, not the "pageUrl" extra. It needs that bean
     * to be non-null.
     */
    private void checkContent() {
        // The target class is NotificationActivity, and its class name is also used below to test
        // whether an instance already exists.
        Intent intent = new Intent(mActivity, NotificationActivity.class);

        String action = getuiMsgBean.getAction();

        String title = getuiMsgBean.getTitle();
        String pageUrl = getuiMsgBean.getPageUrl();

        // A relative page url gets the hybrid H5 base prefixed. A url starting with "http", or a
        // null url, is kept as it is.
        if (pageUrl != null && !pageUrl.startsWith("http")) {
            pageUrl = "https://h5.example/new-zhwy-hybrid" + getuiMsgBean.getPageUrl();
        }

        // Type and title are chosen in two steps. A non-empty push title sets type to "", but if
        // ActionHelper finds a title for the url, the push title is cleared and type goes back to
        // "noTitle". For example, title "告警" with a url that has no mapped title gives type "" and
        // title "告警".
        String type = "noTitle";
        String titleByUrl = ActionHelper.getTitleByUrl(pageUrl);

        title = title == null ? "" : title;
        if (!TextUtils.isEmpty(title)) {
            type = "";
        }

        if (!TextUtils.isEmpty(titleByUrl)) {
            title = "";
            type = "noTitle";
        }

        intent.putExtra("action", action);
        intent.putExtra("type", type);
        intent.putExtra("url", pageUrl);
        intent.putExtra("title", title);

        // If a NotificationActivity instance exists, only the action and url are sent to it as an
        // event over LoveBus, and no second copy is started. Otherwise the intent starts a new one
        // with all four extras.
        if (ApplicationUtils.getInstance().isActivityExist(intent.getComponent().getClassName())) {
            JumpPushPopupDetailsBean jumpPushPopupDetailsBean = new JumpPushPopupDetailsBean();
            jumpPushPopupDetailsBean.setAction(action);
            jumpPushPopupDetailsBean.setUrl(pageUrl);

            JumpPushPopupDetailsFilterEvent event = new JumpPushPopupDetailsFilterEvent(jumpPushPopupDetailsBean);
            LoveBus.getLovelySeat().post(event);
        } else {
            startActivity(intent);
        }
    }

    /**
     * Dials num once CALL_PHONE is held: at once if it is already granted, otherwise after the
     * permission request succeeds. A denied request does nothing.
     */
    private void callPhone(final String num) {
        FlexiblePermissionHelper flexiblePermissionHelper = new FlexiblePermissionHelper(mActivity);
        flexiblePermissionHelper.setNeedPermissionStr(new String[]{Manifest.permission.CALL_PHONE});
        if (flexiblePermissionHelper.hasPermission()) {
            AppPhoneUtils.toCallPhoneActivity(mActivity, num);
        } else {
            flexiblePermissionHelper.requestPermission(new FlexiblePermissionHelper.RequestCallback() {
                @Override
                public void onSuccess() {
                    AppPhoneUtils.toCallPhoneActivity(mActivity, num);
                }

                @Override
                public void onFailed() {

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing before super.onDestroy, so its window does not
        // outlive the activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        super.onDestroy();
    }
}
