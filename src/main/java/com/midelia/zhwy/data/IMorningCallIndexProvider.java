package com.midelia.zhwy.data;

import com.selrorel.lib.restapi.vo.basiccommon.MorningCallVo;
import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.midelia.zhwy.modules.common.mvp.provider.IBaseProvider;

import rx.Observable;

/**
 * Lists, switches and deletes morning calls. Save and delete answer a plain ReturnValue, which
 * callers read as a ReturnValue of Boolean, so these two return a raw Observable.
 */
public interface IMorningCallIndexProvider extends IBaseProvider {
    Observable<DataListValue<MorningCallVo>> getMorningCallList(int uid);

    Observable<DataListValue<MorningCallVo>> getMorningCallListByfamilyId(int uid);

    Observable saveMorningCall(MorningCallVo morningCallVo, String familyId, String categoryId);

    Observable deleteMorningCall(String uid);
}
