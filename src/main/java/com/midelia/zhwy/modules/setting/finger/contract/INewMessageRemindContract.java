/*
 * View side of the new-message settings screen: the presenter passes all seven switch states in
 * one call, sets the title, and asks the view to start the location service with the given intent.
 */
package com.midelia.zhwy.modules.setting.finger.contract;

import android.content.Intent;

import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;

/**
 * 新消息提醒页面：各开关的值为 "1"（开）或 "0"（关）
 */
public interface INewMessageRemindContract extends IBaseContract {
    void initStatus(String speech, String voice, String push, String content, String lockScreenPush,
                    String lockSaveLocation, String lockScreenOpen);

    void startLocationService(Intent intent, String lockSaveLocation);

    void setTitle(String title);
}
