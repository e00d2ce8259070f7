/*
 * Loads a room's smart-home devices, filters and counts them for display, sends control commands
 * to the home box, resolves a room's name, and drives the room's camera preview. loadHomeDev keeps
 * the filtered device list and hands the view per-state counts, a device-id-to-position map and
 * the list. The list positions from that map are what sendCommandToBox later passes back to
 * changeDevStaus. builder creates one of two camera players according to the camera type, and
 * ptzOption, clearAllDevice and the onPause, onResume and onDestroy hooks forward to whichever
 * players exist.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.tvbox.FamilyDeviceVo;
import com.selrorel.lib.restapi.vo.tvbox.FamilyRoomList;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.data.IHomeRealEstateProvider;
import com.midelia.zhwy.data.ro.FamilyDeviceRo;
import com.midelia.zhwy.data.ro.SendCommandToBoxRo;
import com.midelia.zhwy.modules.common.mvp.presenter.BasePresenterImpl;
import com.midelia.zhwy.modules.control.homerealestate.contract.IHomeRealEstateContract;
import com.midelia.zhwy.modules.control.homerealestate.presenter.IHomeRealEstatePersenter;
import com.midelia.zhwy.vo.RoomVideoBean;
import com.videogo.openapi.EZConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class HomeRealEstatePresenterImpl extends BasePresenterImpl implements IHomeRealEstatePersenter{
    private static final String TAG = "HomeRealEstatePresenter" ;
    private IHomeRealEstateProvider mProvider;
    /**
     * Status counters rebuilt from zero on every successful, non-empty device load and then pushed
     * to the view together.
     */
    int open=0;
    int offline=0;
    int close=0;
    /**
     * Status strings compared against the box's reply in both command methods; any other status is
     * ignored without a message.
     */
    private static final String Control_Success = "1";
    private static final String Control_Timeout = "300";
    private static final String CMD_NULL = "CMD_NULL";

    public HomeRealEstatePresenterImpl(IHomeRealEstateProvider provider, IHomeRealEstateContract homeContract) {
        mProvider = provider;
        mContract = homeContract;
    }

    private IHomeRealEstateContract mContract;

    /**
     * Holds only the devices that passed the filter in loadHomeDev, in server order, so its
     * indexes are the positions the view shows.
     */
    private List<FamilyDeviceVo> mDeviceVoList = new ArrayList<>();

    @Override
    public void loadHomeDev(String familyId,String roomLabel,String custGlobalId) {

        FamilyDeviceRo ro = new FamilyDeviceRo();
        ro.setFamilyId(familyId);
        ro.setRoomLabel(roomLabel);
        ro.setCustGlobalId(custGlobalId);
        mProvider.listDeviceByFamilyIdAndRoomLabal(ro).subscribe(dataListValue -> {
            if (dataListValue.isSuccess() && DataValue.SUCCESS.equals(dataListValue.getCode())) {
                // An empty or missing list returns before clear, so the previous device list,
                // counts and map remain on screen unchanged.
                if (dataListValue.getDataList() == null || dataListValue.getDataList().size() ==0){
                    return;
                }
                mDeviceVoList.clear();
                for (FamilyDeviceVo deviceVo : dataListValue.getDataList()){
                    // Scene panels, TVs, devices whose ctrlPriv is "1" and devices whose
                    // activateStatus is "0" are skipped and never counted or shown.
                    if ("SCENE_PANEL_THREE".equals(deviceVo.getType())
                            ||"SCENE_PANEL_SEVEN".equals(deviceVo.getType())
                            ||"SCENE_PANEL_EIGHT".equals(deviceVo.getType())
                            ||"TV".equals(deviceVo.getType())
                            ||"1".equals(deviceVo.getCtrlPriv())
                            ||"0".equals(deviceVo.getActivateStatus())){
                        continue;
                    }
                    mDeviceVoList.add(deviceVo);

                }
                Map<String,Integer> map= new HashMap<>();
                open = 0;
                close = 0;
                offline = 0;
                for (  int i = 0; i<mDeviceVoList.size();i++){
                    // Maps each device's global id to its list position; if two devices share an
                    // id, the later position overwrites the earlier one.
                    map.put(mDeviceVoList.get(i).getDeviceGlobalId(),i);

                    // Run status takes precedence over the action attribute: for example, three
                    // devices with runStatus "1", action "0", and action "1" give offline=1,
                    // close=1, open=1, and a device with runStatus "1" counts as offline whatever
                    // its action is.
                    if ("1".equals(mDeviceVoList.get(i).getRunStatus())){   //离线
                        offline++;
                    }else if("0".equals(mDeviceVoList.get(i).getDeviceAttr().get("action"))  ){  //关
                        close++;
                    }else {
                        open++;
                    }
                }

                mContract.setDevStausNum(open,close,offline);
                mContract.setMap(map);
                mContract.refresh(mDeviceVoList);
            }else {
                // Appending an empty string keeps the toast from receiving a null reference when
                // the server sends no description.
                mContract.showToast(dataListValue.getDesc()+"");
            }
        },throwable -> LogUtils.e(throwable));


    }

    @Override
    public void sendCommandToBox(String familyId, String cmdJson,String action, final int position) {
        SendCommandToBoxRo ro =new SendCommandToBoxRo();
        ro.setCustGlobalId(mProvider.getCustGlobalId());
        ro.setFamilyId(familyId);
        ro.setAction(action);
        ro.setCmdJson(cmdJson);
        ro.setHouseNum(mProvider.getHouseNum());
        ro.setUserId(mProvider.getUserId());
        ro.setProjectId(mProvider.getProjectId());
        mProvider.sendCommandToBox(ro).subscribe(dataValue -> {
            if (dataValue.isSuccess() && DataValue.SUCCESS.equals(dataValue.getCode())){
                // Only a Control_Success status updates the view, by passing back the same
                // position the caller supplied so the view can flip that device's state.
                if (Control_Timeout.equals((dataValue.getData().getStatus()))){  //超时
                    mContract.showToast("控制超时，请重试！");
                }else if (CMD_NULL.equals((dataValue.getData().getStatus()))){
                    mContract.showToast("操作失败，请重试！");
                }else if (Control_Success.equals((dataValue.getData().getStatus()))){
                    mContract.changeDevStaus(position);
                }
            }else {
                mContract.showToast("控制出错！");
            }
        },throwable -> {
            // A transport error is reported to the user with the same message as a box timeout.
            mContract.showToast("控制超时，请重试！");
            LogUtils.e(throwable);
        });
    }

    /**
     * Sends the same request as sendCommandToBox but never updates any device in the view; success
     * is silent and transport errors are only logged.
     */
    @Override
    public void sendCommand(String familyId, String cmdJson, String action) {
        SendCommandToBoxRo ro =new SendCommandToBoxRo();
        ro.setCustGlobalId(mProvider.getCustGlobalId());
        ro.setFamilyId(familyId);
        ro.setAction(action);
        ro.setCmdJson(cmdJson);
        ro.setHouseNum(mProvider.getHouseNum());
        ro.setUserId(mProvider.getUserId());
        ro.setProjectId(mProvider.getProjectId());
        mProvider.sendCommandToBox(ro).subscribe(dataValue -> {
            if (dataValue.isSuccess() && DataValue.SUCCESS.equals(dataValue.getCode())){
                if (Control_Timeout.equals((dataValue.getData().getStatus()))){  //超时
                    mContract.showToast("控制超时，请重试！");
                }else if (CMD_NULL.equals((dataValue.getData().getStatus()))){
                    mContract.showToast("操作失败，请重试！");
                }else if (Control_Success.equals((dataValue.getData().getStatus()))){

                }
            }else {
                mContract.showToast("控制出错！");
            }
        },throwable -> LogUtils.e(throwable));
    }

    /**
     * At most one player of each kind is referenced at a time; clearAllDevice destroys and nulls
     * both, while onDestroy only destroys them.
     */
    private JKBuilderImpl mJKBuilderImpl;private EzOpenVideoBuilderimpl mVideoBuilderimpl;

    @Override
    public void builder(RoomVideoBean.CameraListBean cameraListBean) {
        LogUtils.e(TAG,"------------->bean.getType()="+cameraListBean.getType());
        // The two type checks are independent, so a camera type that matches neither leaves the
        // views and players untouched.
        if ("JK-CAMERA".equals(cameraListBean.getType())) {
            mContract.showMonitor();
            mContract.hideSurfaceView();
            mContract.hideOperaView();
            mJKBuilderImpl  = new JKBuilderImpl();
            mJKBuilderImpl.setMonitor(mContract.getMonitor());
            mJKBuilderImpl.initPlay(cameraListBean.getCode());
        }
        if ("YINGSHI_CAMERA".equals(cameraListBean.getType())) {
            mContract.showSurfaceView();
            mContract.hideMonitor();
            mVideoBuilderimpl = new EzOpenVideoBuilderimpl(mContract.getActivityContext());
            mVideoBuilderimpl.setMonitor(mContract.getSurfaceView());
            // The callback shows the pan and tilt controls only if the camera reports support for
            // them; the JK branch always hides those controls.
            mVideoBuilderimpl.setCameraInfoCallback(new EzOpenVideoBuilderimpl.CameraInfoCallback() {

                @Override
                public void isSupportPTZ(boolean isSupport) {
                    LogUtils.d(TAG,"isSupportPTZ: " + isSupport);
                    if (isSupport){
                        mContract.showOperaView();
                    }else {
                        mContract.hideOperaView();
                    }
                }
            });
            mVideoBuilderimpl.init(cameraListBean.getCode());
        }
    }

    /**
     * Works only after builder has created a YINGSHI_CAMERA player, because mVideoBuilderimpl is
     * dereferenced without a null check.
     */
    @Override
    public void ptzOption(EZConstants.EZPTZCommand command, EZConstants.EZPTZAction action) {
        mVideoBuilderimpl.ptzOption(command,action);
    }

    @Override
    public void clearAllDevice() {
        if (mVideoBuilderimpl != null) {
            mVideoBuilderimpl.onDestroy();
            mVideoBuilderimpl = null;
        }
        if (mJKBuilderImpl != null){
            mJKBuilderImpl.onDestroy();
            mJKBuilderImpl = null;
        }
    }

    @Override
    public void getRoomName(String roomId,String familyId) {
        mProvider.findFamilyRoomList(familyId).subscribe(dataListValue -> {
            if (dataListValue.isSuccess()){
                List<FamilyRoomList> familyRoomLists = dataListValue.getDataList();
                if (familyRoomLists==null||familyRoomLists.isEmpty()){
                    return;
                }
                // Every room whose id matches gets its name sent, so duplicates cause several
                // setRoomName calls and no match causes none; a null room id throws inside filter
                // and ends in setRoomName("").
                Observable.from(familyRoomLists)
                        .filter(familyRoomList -> familyRoomList.getId().equals(roomId))
                        .map(FamilyRoomList::getRoomName)
                        .subscribe(roomName -> {
                            mContract.setRoomName(roomName);
                        },throwable -> mContract.setRoomName(""));
            }
        },throwable -> mContract.setRoomName(""));
    }

    /**
     * The base class handles its part of the lifecycle first, then each existing player is paused
     * or resumed in the same order.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mJKBuilderImpl != null) {
            mJKBuilderImpl.onPause();
        }
        if (mVideoBuilderimpl != null) {
            mVideoBuilderimpl.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mJKBuilderImpl !=  null){
            mJKBuilderImpl.onResume();
        }
        if (mVideoBuilderimpl != null){
            mVideoBuilderimpl.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mJKBuilderImpl !=  null){
            mJKBuilderImpl.onDestroy();
        }
        if (mVideoBuilderimpl!= null){
            mVideoBuilderimpl.onDestroy();
        }
    }

}
