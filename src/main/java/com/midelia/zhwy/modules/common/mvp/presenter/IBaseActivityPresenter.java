package com.midelia.zhwy.modules.common.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;

/**
 * Presenter of a screen: the login guard and the activity lifecycle forwarded by mvp.BaseActivity.
 */
public interface IBaseActivityPresenter {

    /**
     * True when a logged-in user is stored; otherwise the screen is sent back to login.
     */
    boolean hasUserInfo(IBaseContract contract);

    void resetToLogin(IBaseContract contract);

    boolean isNeedLogin();

    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onSaveInstanceState(Bundle outState);

    void onPause();

    void onStop();

    void onDestroy();
}
