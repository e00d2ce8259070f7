/*
 * Uploads a recorded voice file through IMorningCallMomeProvider and passes the returned string to
 * the view. A failed reply, an empty string or a thrown error each end in the same re-record
 * message instead.
 */
package com.midelia.zhwy.modules.morningcall.presenter;

import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.data.IMorningCallMomeProvider;
import com.midelia.zhwy.modules.common.mvp.presenter.BasePresenterImpl;
import com.midelia.zhwy.modules.morningcall.contract.IMorningCallMomeContract;

import java.io.File;

import rx.functions.Action1;

public class MorningCallMomePresenterImpl extends BasePresenterImpl implements IMorningCallMomePresenter {
    private IMorningCallMomeContract mContract;
    private IMorningCallMomeProvider mProvider;

    public MorningCallMomePresenterImpl(IMorningCallMomeProvider provider, IMorningCallMomeContract contract) {
        this.mContract = contract;
        this.mProvider = provider;
    }


    @Override
    public void uploadVoiceFileToOss(File file) {
        mProvider.uploadVoiceFileToOss(file).subscribe(new Action1<ReturnValue<String>>() {
            @Override
            public void call(ReturnValue<String> stringReturnValue) {
                if (stringReturnValue.isSuccess() && DataValue.SUCCESS.equals(stringReturnValue.getCode())) {
                    // A success carrying an empty string counts as a bad recording. This case
                    // shows the message through ToastUtil directly, not through the contract's
                    // showToast like the other failure paths.
                    if (stringReturnValue.getData().length() == 0) {
                        ToastUtil.show("录音文件出错，请重新录制！");
                        return;
                    }
                    // The returned string is handed to the view unchanged.
                    mContract.uploadVoiceFileToOss(stringReturnValue.getData());
                } else {
                    mContract.showToast("录音文件出错，请重新录制！");
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Errors show the same message as a rejected reply and are then logged.
                mContract.showToast("录音文件出错，请重新录制！");
                LogUtils.e(throwable);
            }
        });
    }
}
