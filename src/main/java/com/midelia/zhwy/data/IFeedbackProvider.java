package com.midelia.zhwy.data;

import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.selrorel.lib.restapi.vo.property.ProjectVo;
import com.midelia.zhwy.data.ro.CreateUserFeedbackRo;
import com.midelia.zhwy.data.ro.GetProjectRo;

import rx.Observable;

/**
 * Reads the user's project (for the property office's phone number) and sends a feedback.
 */
public interface IFeedbackProvider {
    Observable<DataValue<ProjectVo>> getProject(GetProjectRo getProjectRo);

    Observable<ReturnValue> createUserFeedback(CreateUserFeedbackRo createUserFeedbackRo);
}
