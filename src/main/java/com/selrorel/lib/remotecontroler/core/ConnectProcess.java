/*
 * Runs an adb connect command and records whether it succeeded. excute judges the returned
 * response text, and dealInput can also set the flag from streamed output. A null response counts
 * as failure.
 */
package com.selrorel.lib.remotecontroler.core;

import com.midelia.lib.base.utils.LogUtils;

public class ConnectProcess extends BaseShellProcess {

    private static final String TAG = "ConnectProcess";
    private boolean isConnect=false;

    @Override
    protected void dealInput(String result) {
        if (result.contains("connected")) {
            isConnect = true;
            LogUtils.d("", "is connected");
        }
    }

    @Override
    public CommandResult excute(String cmd) {
        CommandResult commandResult=super.excute(cmd);
        //判断是否连接成功
        if(commandResult.responseMsg==null){
            LogUtils.e(TAG, "responseMsg is null");
            isConnect=false;
            return commandResult;
        }
        // Any response containing "connected" sets the flag and any other text clears it, so the
        // flag reflects only the latest call.
        if(commandResult.responseMsg.contains("connected")){
            isConnect = true;
        }else{
            LogUtils.e(TAG, "adb connect fail");
            isConnect=false;
        }
        return commandResult;
    }

    public boolean isConnect() {
        return isConnect;
    }
}
