/*
 * Presenter of the room device panel: it loads a room's devices and name, sends control commands,
 * opens a room camera from a camera entry and sends pan-tilt commands to it.
 */
package com.midelia.zhwy.modules.control.homerealestate.presenter;

import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.vo.RoomVideoBean;
import com.videogo.openapi.EZConstants;

/**
 * 房间设备面板: 加载房间设备与房间名, 下发控制命令, 打开房间摄像头并控制云台
 */
public interface IHomeRealEstatePersenter extends IBaseActivityPresenter {

    void builder(RoomVideoBean.CameraListBean cameraListBean);

    void loadHomeDev(String familyId, String roomLabel, String custGlobalId);

    /**
     * Differs from sendCommand only by the grid position argument.
     */
    void sendCommandToBox(String familyId, String cmdJson, String action, int position);

    void sendCommand(String familyId, String cmdJson, String action);

    void ptzOption(EZConstants.EZPTZCommand command, EZConstants.EZPTZAction action);

    void clearAllDevice();

    void getRoomName(String roomId, String familyId);
}
