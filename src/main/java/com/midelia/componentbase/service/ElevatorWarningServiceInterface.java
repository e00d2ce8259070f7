/*
 * Lets other modules trigger elevator warning UI: warning and misinformation dialogs from a pushed
 * ElevatorWarningPushVo, a titled dialog, and camera navigation.
 */
package com.midelia.componentbase.service;

import com.midelia.componentbase.vo.ElevatorWarningPushVo;

public interface ElevatorWarningServiceInterface {

    void showElevatorWarningDialog(ElevatorWarningPushVo vo);

    void showElevatorMisinformationDialog(ElevatorWarningPushVo vo);

    void showDialog(String title);

    void goElevatorCamera(ElevatorWarningPushVo vo);

}
