/*
 * Feedback presenter: looks up a service number by project code, dials, and sends one suggestion
 * with its project, house, user name and mobile.
 */
package com.midelia.zhwy.modules.feedback.presenter;

import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;

/**
 * 意见反馈：物业服务电话、拨号、提交反馈
 */
public interface IFeedbackPresenter extends IBaseActivityPresenter {
    String getServiceNumber(String projectCode);

    void callPhone();

    void pushFeedback(String projectCode, String houseNum, String userName, String mobile, String suggestion);
}
