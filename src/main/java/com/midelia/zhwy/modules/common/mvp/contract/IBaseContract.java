/*
 * Screen operations a presenter calls: the context, starting and finishing activities, optionally
 * with a result, loading indicator, toasts and status bar theme.
 */
package com.midelia.zhwy.modules.common.mvp.contract;

import android.content.Context;
import android.content.Intent;

/**
 * What every presenter may ask of its screen.
 */
public interface IBaseContract {

    Context getActivityContext();

    void activityStart(Intent intent);

    void finishActivity();

    void finishActivityWithResult(int resultCode, Intent data);

    void showLoading();

    void cancelLoading();

    void showToast(String msg);

    void loadStatusBarTheme();
}
