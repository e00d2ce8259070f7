/*
 * Turns a successful ApiResult into a single T object using the type argument the subclass
 * declares, and narrows failures to the one-argument onFail with the hint only.
 */
package com.midelia.base.http.callback;

import com.midelia.base.http.ApiResult;
import com.midelia.base.http.interfaces.ISingleTypeCallback;
import com.midelia.base.utils.TypeUtil;

import java.lang.reflect.Type;

/**
 * 用于快速获取object类型数据的方式,作者自己注意泛型，泛型只能是object，不能是基本数据
 */
public abstract class AbsSingleTypeCallback<T> extends AbsAutoRequestCallback implements ISingleTypeCallback<T> {
    private static final String TAG = "AbsSingleTypeCallback";

    @Override
    public void onSuccess(ApiResult result) {
        // Without a concrete type argument on the subclass, onSuccess falls through to "ref type
        // missing".
        Type[] types = TypeUtil.getParameterizedType(getClass());
        if (types != null && types.length > 0) {
            Type type = types[0];
            onSuccess(result.<T>getSuccess(type));
            return;
        }
        onFail("ref type missing");
    }

    @Override
    protected void onFail(Exception e, String hint) {
        onFail(hint);
    }
}
