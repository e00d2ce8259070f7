/*
 * Looks up a project's service phone number, lets the user dial it, and submits a user feedback
 * form, all through a feedback provider whose results are reported back to a view contract.
 * getServiceNumber stores the number in the tel field and pushes it to the view with setTel.
 * callPhone later dials whatever number the view returns from getTel. pushFeedback builds a
 * request, shows a loading state and hands the outcome to handleCreateSuccess or
 * handleCreateError, both of which close that loading state.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.selrorel.lib.restapi.vo.property.ProjectVo;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.data.IFeedbackProvider;
import com.midelia.zhwy.data.ro.CreateUserFeedbackRo;
import com.midelia.zhwy.data.ro.GetProjectRo;
import com.midelia.zhwy.modules.common.mvp.presenter.BasePresenterImpl;
import com.midelia.zhwy.modules.feedback.contract.IFeedbackContract;
import com.midelia.zhwy.modules.feedback.presenter.IFeedbackPresenter;

import rx.Subscriber;

public class FeedbackPresenterImpl extends BasePresenterImpl implements IFeedbackPresenter {

     public FeedbackPresenterImpl(IFeedbackContract feedbackContract, IFeedbackProvider feedbackProvider) {
         this.feedbackContract = feedbackContract;
         this.feedbackProvider = feedbackProvider;
     }

     /**
      * Both collaborators are set only in the constructor and are used by every request and
      * callback below.
      */
     IFeedbackContract feedbackContract;
     IFeedbackProvider feedbackProvider;

     public static final String LF_TEL = "000-00000000";
     /**
      * Written only by the getServiceNumber response handler; callPhone reads it just for its log
      * line.
      */
     String tel="";




    @Override
    public String getServiceNumber(String project_code) {

        GetProjectRo ro = new GetProjectRo();
        ro.setProjectId(project_code);
        // retry(3) resubscribes up to three more times after an error, so the failure toast
        // appears only when the fourth attempt fails too.
        feedbackProvider.getProject(ro).retry(3).subscribe(new Subscriber<DataValue<ProjectVo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e);
                // The toast says that fetching the service phone number failed and asks the user
                // to retry.
                feedbackContract.showToast("获取服务电话失败，请重试");
            }

            @Override
            public void onNext(DataValue<ProjectVo> projectVoDataValue) {
                // An unsuccessful response or one without data is ignored silently: no toast, and
                // tel and the view keep their previous number.
                if (projectVoDataValue.isSuccess() && projectVoDataValue.getData() != null) {
                    ProjectVo projectVo = projectVoDataValue.getData();
                    // A null or empty service number from the server is replaced by the LF_TEL
                    // constant, so the view always gets some number once a project is returned.
                    if (TextUtils.isEmpty(projectVo.getServiceTel())) {
                        tel = LF_TEL;
                    } else {
                        tel = projectVo.getServiceTel();
                    }
                    feedbackContract.setTel(tel);
                }
            }
        });
        // Returns the field as it stands when subscribe returns; before any successful response
        // that is its initial value, so callers should rely on the setTel callback for the fetched
        // number.
        return tel;
    }

    /**
     * 给对应电话拨号
     */
    @Override
    public void callPhone() {
        LogUtils.d("tag","====电话号码："+tel);
        // ACTION_CALL places the call directly instead of opening the dialer, and the number comes
        // from the view, not from the tel field logged above.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+feedbackContract.getTel() ));
        feedbackContract.activityStart(intent);
    }

    /**
     * push 意见反馈
     * @param project_code
     * @param houseNum
     * @param userName
     * @param mobile
     * @param suggestion
     */
    @Override
    public void pushFeedback(String project_code, String houseNum, String userName, String mobile, String suggestion) {
        CreateUserFeedbackRo ro = new CreateUserFeedbackRo();
        ro.setProjectCode(project_code);
        ro.setHouseNum(houseNum);
        ro.setUserName(userName);
        ro.setMobile(mobile);
        ro.setContent(suggestion);
        // Every path out of the request calls cancelLoading: both branches of handleCreateSuccess
        // and handleCreateError.
        feedbackContract.showLoading();
        feedbackProvider.createUserFeedback(ro).subscribe(this::handleCreateSuccess, this::handleCreateError);
    }

    private void handleCreateSuccess(ReturnValue dataValue){
        // On success the page closes via goBack; on failure the server's description is shown and
        // the user stays on the form to try again.
        if(dataValue.isSuccess()){
            feedbackContract.showToast("上传成功");
            feedbackContract.cancelLoading();
            feedbackContract.goBack();
        }else {
            feedbackContract.showToast(dataValue.getDesc());
            feedbackContract.cancelLoading();
        }
    }

    private void handleCreateError(Throwable throwable){
        LogUtils.e(throwable);
        feedbackContract.cancelLoading();
        feedbackContract.showToast("上传失败，请重试");
    }
}
