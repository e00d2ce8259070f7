/*
 * View side of a room's device panel: it takes the device list, counts per state and a
 * device-id-to-grid-position map, and hands out the Monitor and SurfaceView for the room camera.
 */
package com.midelia.zhwy.modules.control.homerealestate.contract;

import android.view.SurfaceView;

import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;
import com.selrorel.lib.restapi.vo.tvbox.FamilyDeviceVo;
import com.tutk.IOTC.Monitor;

import java.util.List;
import java.util.Map;

/**
 * 房间设备面板: 设备宫格、开关状态、各状态的数量, 以及房间摄像头的画面
 */
public interface IHomeRealEstateContract extends IBaseContract {

    String getRoomName(String roomLabel);

    void refresh(List<FamilyDeviceVo> list);

    /**
     * position is a grid index, the same kind of value the map given to setMap holds for a device
     * id.
     */
    void changeDevStaus(int position);

    Monitor getMonitor();

    SurfaceView getSurfaceView();

    /**
     * 设备统一ID -> 宫格中的位置
     */
    void setMap(Map<String, Integer> map);

    void setDevStausNum(int open, int close, int offline);

    void showOperaView();

    void hideOperaView();

    void showSwitchBtn();

    void hideSwitchBtn();

    void showSurfaceView();

    void hideSurfaceView();

    void showMonitor();

    void hideMonitor();

    void swichLast();

    void swichStart();

    void setRoomName(String s);
}
