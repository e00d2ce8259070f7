/*
 * Presenter side of the morning-call list: it loads a page, refreshes, deletes a call and saves a
 * call's switched state, with the position arguments naming the list row.
 */
package com.midelia.zhwy.modules.morningcall.presenter;

import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.selrorel.lib.restapi.vo.basiccommon.MorningCallVo;

/**
 * Loads, refreshes, deletes and switches the user's morning calls.
 */
public interface IMorningCallIndexPresenter extends IBaseActivityPresenter {
    void loadData(int page);

    void refrshData();

    void deleteMorningCall(String id, int posiont);

    void saveMorningCall(MorningCallVo vo, String type, int position);
}
