/*
 * Turns elevator push messages into screens. showDialog parses the JSON string into an
 * ElevatorWarningPushVo and picks a popup by its operation type. Both popup methods open the same
 * routed popup activity and differ only in the "extra_model" string, which tells that activity
 * which mode to show. goElevatorCamera sends the same parcelable payload to a separate camera
 * activity.
 */
package com.midelia.elevatorwarning.service;

import com.alibaba.android.arouter.launcher.ARouter;
import com.midelia.componentbase.service.ElevatorWarningServiceInterface;
import com.midelia.componentbase.vo.ElevatorWarningPushVo;
import com.midelia.lib.base.utils.JsonUtils;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;

public class ElevatorWarningService implements ElevatorWarningServiceInterface {

    /**
     * Operation-type values that showDialog matches against the push's operType, ignoring case.
     */
    private final String VALUE_EBD = "EBD";//来自推送（阻梯检测告警弹窗）
    private final String VALUE_USER_PUSH_CAMERA__MSG = "USER_PUSH_CAMERA__MSG";//来自推送（消息截图弹窗）

    @Override
    public void showDialog(String pushVoString) {
        ElevatorWarningPushVo pushVo = JsonUtils.fromJson(pushVoString, ElevatorWarningPushVo.class);
        // The constant is the receiver, so a null operType falls through to the unknown-type
        // branch. Lower-case "ebd" also matches.
        if (VALUE_EBD.equalsIgnoreCase(pushVo.getOperType())) {
            showElevatorWarningDialog(pushVo);
        } else if (VALUE_USER_PUSH_CAMERA__MSG.equalsIgnoreCase(pushVo.getOperType())) {
            showElevatorMisinformationDialog(pushVo);
        } else {
            // Any other type opens no screen. It is only logged and shown as a toast.
            LogUtils.e("暂无类型弹窗");
            ToastUtil.show("暂无类型弹窗");
        }
    }

    @Override
    public void showElevatorWarningDialog(ElevatorWarningPushVo pushVo) {
        // Same route as the misinformation popup; the "extra_model" value selects the warning
        // mode.
        ARouter.getInstance().build("/module_elevator_warning/activity/elevator_warning_popup")
                .withParcelable("extra_data", pushVo)
                .withString("extra_model", "MODEL_ELEVATOR_WARNING")
                .navigation();
    }

    @Override
    public void showElevatorMisinformationDialog(ElevatorWarningPushVo pushVo) {
        ARouter.getInstance().build("/module_elevator_warning/activity/elevator_warning_popup")
                .withParcelable("extra_data", pushVo)
                .withString("extra_model", "MODEL_ELEVATOR_MISINFORMATION")
                .navigation();
    }

    /**
     * 电梯直接点跳监控画面
     */
    @Override
    public void goElevatorCamera(ElevatorWarningPushVo pushVo) {
        ARouter.getInstance().build("/module_elevator_warning/activity/elevator_camera")
                .withParcelable("extra_data", pushVo)
                .navigation();
    }
}
