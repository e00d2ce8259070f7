package com.midelia.zhwy.modules.morningcall.contract;

import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;
import com.selrorel.lib.restapi.vo.basiccommon.MorningCallVo;

import java.util.List;

/**
 * View side of the morning-call list: pages of calls, a refresh, a deleted row and a switched row.
 */
public interface IMorningCallIndexContract extends IBaseContract {
    void loadMoreEnd();

    void loadMoreEnd(List<MorningCallVo> dataBeanList);

    void loadMoreComplete(List<MorningCallVo> dataBeanList);

    void refrashData(List<MorningCallVo> dataBeanList);

    void deleSuc(int position);

    void changeStaus(String status, int position);
}
