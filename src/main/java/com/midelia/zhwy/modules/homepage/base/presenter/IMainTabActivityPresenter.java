package com.midelia.zhwy.modules.homepage.base.presenter;

import android.content.Intent;

import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.vo.TabInfo;

import java.util.List;

/**
 * The main tab screen's presenter: the tabs the user's modules give, rebuilt on a "refresh" intent.
 */
public interface IMainTabActivityPresenter extends IBaseActivityPresenter {

    List<TabInfo> getTabInfo();

    void onNewInstance(Intent intent);

    void refreshTabFragments();
}
