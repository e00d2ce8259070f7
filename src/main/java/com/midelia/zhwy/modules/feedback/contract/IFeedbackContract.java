/*
 * Feedback screen's view side, adding going back and setting or reading a service number.
 */
package com.midelia.zhwy.modules.feedback.contract;

import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;

/**
 * 意见反馈页面
 */
public interface IFeedbackContract extends IBaseContract {
    void goBack();

    void setTel(String tel);

    String getTel();
}
