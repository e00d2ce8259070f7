/*
 * Builds one instance of each handler class in a fixed list, gives each the same BridgeWebView,
 * and registers on that view the handlers that report themselves as needed, each under its own
 * name. buildHandlers is the entry point. It asks getBridgeHandlers for instances, and
 * getBridgeHandlers walks getBridgeHandlerClasses in list order, creating each handler by
 * reflection through its no-argument constructor. Nothing is cached: every call builds fresh
 * objects, so calling buildHandlers twice on one view registers a second set of instances under
 * the same names.
 */
package com.selrorel.lib.webapi;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.selrorel.lib.webapi.handler.ActionBridgeHandler;
import com.selrorel.lib.webapi.handler.ActionNativeBridgeHandler;
import com.selrorel.lib.webapi.handler.AlertBridgeHandler;
import com.selrorel.lib.webapi.handler.BackgroundFamilyBindingHandler;
import com.selrorel.lib.webapi.handler.ChoiceTabbarTagHandler;
import com.selrorel.lib.webapi.handler.CloseBridgeHandler;
import com.selrorel.lib.webapi.handler.CloudRiceHandler;
import com.selrorel.lib.webapi.handler.ConfirmBridgeHandler;
import com.selrorel.lib.webapi.handler.CurrentFamilyBridgeHandler;
import com.selrorel.lib.webapi.handler.CurrentFamilyListBridgeHandler;
import com.selrorel.lib.webapi.handler.DatePickerBridgeHandler;
import com.selrorel.lib.webapi.handler.DialBridgeHandler;
import com.selrorel.lib.webapi.handler.GetAppInfoBridgeHandler;
import com.selrorel.lib.webapi.handler.GetBleMsgBrdgeHandler;
import com.selrorel.lib.webapi.handler.GetDeviceBridgeHandler;
import com.selrorel.lib.webapi.handler.GetIbeaconInfoBridgeHandler;
import com.selrorel.lib.webapi.handler.GetOffLineCacheBridgeHandler;
import com.selrorel.lib.webapi.handler.GetOpenDoorPwdBridgeHandler;
import com.selrorel.lib.webapi.handler.GoBackHandler;
import com.selrorel.lib.webapi.handler.GoBloodSugarHandler;
import com.selrorel.lib.webapi.handler.GoBluetoothPairHandler;
import com.selrorel.lib.webapi.handler.GoCholestenoneHandler;
import com.selrorel.lib.webapi.handler.GoHistoricalTrajectoryHandler;
import com.selrorel.lib.webapi.handler.GoRemoteVideoBridgeHandler;
import com.selrorel.lib.webapi.handler.GoUricAcidHandler;
import com.selrorel.lib.webapi.handler.HomeFurnishingControlBridgeHandler;
import com.selrorel.lib.webapi.handler.HomeSceneControlControlBridgeHandler;
import com.selrorel.lib.webapi.handler.JumpHistoryBridgeHandle;
import com.selrorel.lib.webapi.handler.LeaveMessageHandler;
import com.selrorel.lib.webapi.handler.LoadingBridgeHandler;
import com.selrorel.lib.webapi.handler.LocationBridgeHandler;
import com.selrorel.lib.webapi.handler.LogoutBridgeHandler;
import com.selrorel.lib.webapi.handler.MediaRecordCeaseHandler;
import com.selrorel.lib.webapi.handler.MediaRecordContinuePlayHandler;
import com.selrorel.lib.webapi.handler.MediaRecordPlayCeaseHandler;
import com.selrorel.lib.webapi.handler.MediaRecordRecordingHandler;
import com.selrorel.lib.webapi.handler.MediaRecordStartHandler;
import com.selrorel.lib.webapi.handler.MediaRecordStopPlayHandler;
import com.selrorel.lib.webapi.handler.MediaRecordUploadHandler;
import com.selrorel.lib.webapi.handler.MonitorDevListBridgeHandler;
import com.selrorel.lib.webapi.handler.PayGoodsActionBridgeHandler;
import com.selrorel.lib.webapi.handler.PayParkingActionBridgeHandler;
import com.selrorel.lib.webapi.handler.PayTenementBridgeHandler;
import com.selrorel.lib.webapi.handler.RefreshBridgeHandler;
import com.selrorel.lib.webapi.handler.ReloadBridgeHandler;
import com.selrorel.lib.webapi.handler.RoomVideoHandler;
import com.selrorel.lib.webapi.handler.ScanQRCodeBridgeHandler;
import com.selrorel.lib.webapi.handler.SelectMutiPhotoBridgeHandler;
import com.selrorel.lib.webapi.handler.SelectPhotoBridgeHandler;
import com.selrorel.lib.webapi.handler.SendBleMsgBridgeHandler;
import com.selrorel.lib.webapi.handler.SendDeviceCmdBridgeHandler;
import com.selrorel.lib.webapi.handler.SetCurrentFamilyHandler;
import com.selrorel.lib.webapi.handler.SetOffLineCacheBridgeHandler;
import com.selrorel.lib.webapi.handler.SetTabBadgeHandler;
import com.selrorel.lib.webapi.handler.SetTitleBridgeHandler;
import com.selrorel.lib.webapi.handler.ShareBridgeHandler;
import com.selrorel.lib.webapi.handler.ShowFloatHandler;
import com.selrorel.lib.webapi.handler.SmsBridgeHandler;
import com.selrorel.lib.webapi.handler.TakePhotoBridgeHandler;
import com.selrorel.lib.webapi.handler.ToastBridgeHandler;
import com.selrorel.lib.webapi.handler.UploadImgBridgeHandler;
import com.selrorel.lib.webapi.handler.UserInfoBridgeHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @FileName: HandlerFactory
 */

public class HandlerFactory {

    /**
     * The view is both handed to every handler and used as the registration target, so a null view
     * fails with a NullPointerException at the first registerHandler call.
     */
    public static void buildHandlers(BridgeWebView bridgeWebView) {
        List<IBridgeHandler> bridgeHandlerList = getBridgeHandlers(bridgeWebView);
        for (IBridgeHandler bridgeHandler : bridgeHandlerList) {
            // Handlers whose isNeed returns false are still built but not registered;
            // BaseBridgeHandler returns true, so only subclasses that override isNeed can opt out.
            if (bridgeHandler.isNeed()) {
                // The name comes from each handler's getHandlerName, and the handler object itself
                // is passed as the jsbridge handler for that name.
                bridgeWebView.registerHandler(bridgeHandler.getHandlerName(), bridgeHandler);
            }
        }
    }

    /**
     * Returns the instances in the same order as getBridgeHandlerClasses, each already holding
     * bridgeWebView.
     */
    public static List<IBridgeHandler> getBridgeHandlers(BridgeWebView bridgeWebView) {
        List<IBridgeHandler> bridgeHandlerList = new ArrayList<>();
        // The try surrounds the whole loop, so an InstantiationException or IllegalAccessException
        // from one class ends the loop. The list then holds only the handlers built before that
        // class, and later classes are never created. For example, if the third listed class has
        // no accessible no-argument constructor, the result has two entries.
        try {
            for (Class clazz : getBridgeHandlerClasses()) {
                // Class.newInstance needs a no-argument constructor that HandlerFactory can reach.
                // The raw Class loop variable loses the generic bound, so the cast is needed, and
                // it holds because every listed class is typed as a BaseBridgeHandler subclass.
                BaseBridgeHandler bridgeHandler = (BaseBridgeHandler) clazz.newInstance();
                // The view is attached after construction because reflection here only calls the
                // no-argument constructor, not the one that takes a view.
                bridgeHandler.setBridgeWebView(bridgeWebView);
                bridgeHandlerList.add(bridgeHandler);
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return bridgeHandlerList;
    }

    /**
     * Holds the fixed order of all handler classes. To add a handler, add its class here; it must
     * extend BaseBridgeHandler and keep a public no-argument constructor so that getBridgeHandlers
     * can build it.
     */
    public static List<Class<? extends BaseBridgeHandler>> getBridgeHandlerClasses() {
        // Arrays.asList gives a fixed-size list backed by the array, so callers cannot add or
        // remove entries in the result.
        return Arrays.<Class<? extends BaseBridgeHandler>>asList(
                ActionBridgeHandler.class,
                ActionNativeBridgeHandler.class,
                AlertBridgeHandler.class,
                ConfirmBridgeHandler.class,
                DialBridgeHandler.class,
                LocationBridgeHandler.class,
                SmsBridgeHandler.class,
                UserInfoBridgeHandler.class,
                RefreshBridgeHandler.class,
                CloseBridgeHandler.class,
                LoadingBridgeHandler.class,
                DatePickerBridgeHandler.class,
                SelectPhotoBridgeHandler.class,
                SelectMutiPhotoBridgeHandler.class,
                ToastBridgeHandler.class,
                SetTitleBridgeHandler.class,
                GetDeviceBridgeHandler.class,
                SendDeviceCmdBridgeHandler.class,
                TakePhotoBridgeHandler.class,
                UploadImgBridgeHandler.class,
                ScanQRCodeBridgeHandler.class,
                PayGoodsActionBridgeHandler.class,
                SendBleMsgBridgeHandler.class,
                GetBleMsgBrdgeHandler.class,
                GetIbeaconInfoBridgeHandler.class,
                ShareBridgeHandler.class,
                MonitorDevListBridgeHandler.class,
                JumpHistoryBridgeHandle.class,
                GoBloodSugarHandler.class,
                GoBluetoothPairHandler.class,
                GoCholestenoneHandler.class,
                GoUricAcidHandler.class,
                GoHistoricalTrajectoryHandler.class,
                PayParkingActionBridgeHandler.class,
                GoRemoteVideoBridgeHandler.class,
                GetAppInfoBridgeHandler.class,
                CurrentFamilyBridgeHandler.class,
                HomeFurnishingControlBridgeHandler.class,
                ReloadBridgeHandler.class,
                PayTenementBridgeHandler.class,
                RoomVideoHandler.class,
                LeaveMessageHandler.class,
                ShowFloatHandler.class,
                GetOpenDoorPwdBridgeHandler.class,
                GetOffLineCacheBridgeHandler.class,
                SetOffLineCacheBridgeHandler.class,
                GoBackHandler.class,
                HomeSceneControlControlBridgeHandler.class,
                ChoiceTabbarTagHandler.class,
                SetCurrentFamilyHandler.class,
                CloudRiceHandler.class,
                MediaRecordStartHandler.class,
                MediaRecordCeaseHandler.class,
                MediaRecordUploadHandler.class,
                MediaRecordRecordingHandler.class,
                MediaRecordPlayCeaseHandler.class,
                MediaRecordStopPlayHandler.class,
                MediaRecordContinuePlayHandler.class,
                SetTabBadgeHandler.class,
                CurrentFamilyListBridgeHandler.class,
                BackgroundFamilyBindingHandler.class,
                LogoutBridgeHandler.class);
    }

}
