/*
 * Turns a successful ApiResult into typed list data through the subclass's type argument, and
 * narrows failures to the one-argument onFail with the hint only.
 */
package com.midelia.base.http.callback;

import com.midelia.base.http.ApiResult;
import com.midelia.base.http.interfaces.ISingleTypeCallback;
import com.midelia.base.utils.TypeUtil;

import java.lang.reflect.Type;

/**
 * 用于快速直接获取list类型数据的方式,作者自己注意泛型，泛型只能是object，不能是基本数据
 */
public abstract class AbsSingleListTypeCallback<T> extends AbsAutoRequestCallback implements ISingleTypeCallback<T> {

    @Override
    public void onSuccess(ApiResult result) {
        // Needs a subclass that fixes T, such as an anonymous class; when no type argument is
        // found, it fails with "ref type missing".
        Type[] types = TypeUtil.getParameterizedType(getClass());
        if (types != null && types.length > 0) {
            Type type = types[0];
            onSuccess((T) result.getSuccessList(type));
            return;
        }
        onFail("ref type missing");
    }

    @Override
    protected void onFail(Exception e, String hint) {
        onFail(hint);
    }
}
