/*
 * Implements IFeedbackProvider: it reads a project from the property API and submits user feedback
 * through the basic-common API.
 */
package com.midelia.zhwy.data.impl;

import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.selrorel.lib.restapi.vo.property.ProjectVo;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.zhwy.data.IFeedbackProvider;
import com.midelia.zhwy.data.ro.CreateUserFeedbackRo;
import com.midelia.zhwy.data.ro.GetProjectRo;

import rx.Observable;

public class FeedbackProviderImpl implements IFeedbackProvider {

    @Override
    public Observable<DataValue<ProjectVo>> getProject(GetProjectRo getProjectRo) {
        // Only the project ID from the request object is sent.
        return SelrorelFactory.getPropertySingleton().getProject(getProjectRo.getProjectId());
    }

    @Override
    public Observable<ReturnValue> createUserFeedback(CreateUserFeedbackRo createUserFeedbackRo) {
        // Sends project code, house number, user name, mobile and content in that order. Like
        // getProject, it returns the observable without schedulers, so threading is left to the
        // subscriber.
        return SelrorelFactory.getBasicCommonApiSingleton().createUserFeedbackFromUcBase(createUserFeedbackRo.getProjectCode(),
                createUserFeedbackRo.getHouseNum(),
                createUserFeedbackRo.getUserName(),
                createUserFeedbackRo.getMobile(),
                createUserFeedbackRo.getContent());
    }
}
