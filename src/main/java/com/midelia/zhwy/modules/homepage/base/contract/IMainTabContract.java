/*
 * The main tab view shows update dialogs, sets or hides per-tab count marks, and replaces its tab
 * entries and fragment adapter data.
 */
package com.midelia.zhwy.modules.homepage.base.contract;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;
import com.midelia.zhwy.vo.TabInfo;

import java.util.List;

public interface IMainTabContract extends IBaseContract{

    void checkUpdateDialog();

    void updateMark(int position, int count);

    void hideMark(int position);

    void refleshTabs(List<CustomTabEntity> list);

    void refleshFragmentAdapter(List<TabInfo> list);
}
