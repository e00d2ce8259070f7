/*
 * No-op fallback that ServiceFactory installs when no elevator warning service is set. Pushed
 * warnings, misinformation notices, titled dialogs and camera requests are all dropped without any
 * UI or error.
 */
package com.midelia.componentbase.service.empty;

import com.midelia.componentbase.service.ElevatorWarningServiceInterface;
import com.midelia.componentbase.vo.ElevatorWarningPushVo;

public class EmptyElevatorWarningService implements ElevatorWarningServiceInterface {
    @Override
    public void showElevatorWarningDialog(ElevatorWarningPushVo vo) {

    }

    @Override
    public void showElevatorMisinformationDialog(ElevatorWarningPushVo vo) {

    }

    @Override
    public void showDialog(String title) {

    }

    @Override
    public void goElevatorCamera(ElevatorWarningPushVo vo) {

    }
}
