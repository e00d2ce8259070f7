/*
 * Feedback screen where a user writes a message and sees a service phone number. The constructor
 * injects the presenter through Dagger. onCreate sets the title, binds the views and wiring, then
 * loads the number: a fixed fallback when the stored user has no project id, otherwise a request
 * through the presenter. Submitting sends the text together with the house number, name and mobile
 * taken from the stored user info; setTel and getTel expose the number view through the contract.
 */
package com.midelia.zhwy.modules.feedback;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.feedback.contract.IFeedbackContract;
import com.midelia.zhwy.modules.feedback.dagger.DaggerFeedbackComponent;
import com.midelia.zhwy.modules.feedback.dagger.FeedbackModule;
import com.midelia.zhwy.modules.feedback.presenter.IFeedbackPresenter;
import com.midelia.zhwy.util.PreferencesProvider;

import javax.inject.Inject;

public class FeedbackActivity extends ToolbarActivity implements IFeedbackContract

{
    /**
     * Package-private so the members injector in this package can assign it.
     */
    @Inject
    IFeedbackPresenter feedbackPresenter;

    EditText feedbackEdit;
    TextView feedbackCount;
    TextView phoneTextView;
    TextView feedbackOk;
    ImageView btnPhone;

    @Override
    protected IFeedbackPresenter providePresenter() {
        // Returns the field filled during construction.
        return feedbackPresenter;
    }

    public FeedbackActivity() {
        // Injection runs in the constructor, so the presenter is set before onCreate and
        // providePresenter use it.
        DaggerFeedbackComponent.builder().feedbackModule(FeedbackModule.getInstant(this)).build().inject(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getResources().getString(R.string.activity_feedback_titile));
        initView();
        loadData();
    }

    /**
     * 初始化View
     */
    private void initView() {
        feedbackEdit = (EditText) findViewById(R.id.feedback_edit);
        feedbackCount = (TextView) findViewById(R.id.show_feedback_length);
        phoneTextView = (TextView) findViewById(R.id.service_phone);
        feedbackOk = (TextView) findViewById(R.id.toolbar_button);
        btnPhone = (ImageView) findViewById(R.id.imgv_phone);
        feedbackEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current character count after each edit; no limit is enforced here.
                feedbackCount.setText(Integer.toString(s.length()));
            }
        });

        feedbackOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty rejects only empty text, so whitespace-only feedback is still
                // sent.
                if (TextUtils.isEmpty(feedbackEdit.getText().toString())) {
                    ToastUtil.show("请输入反馈内容！");
                    return;
                }
                LoginUserExtVo userInfo = PreferencesProvider.getUserInfo();
                // The first argument is always an empty string; the house number comes from
                // getUserHouseVo when the user's house list is non-null, otherwise it is empty.
                feedbackPresenter.pushFeedback(
                        "",
                        PreferencesProvider.getUserInfo().getUserHouseList() != null ?
                                userInfo.getUserHouseVo().getHouseNum() : ""
                        ,
                        userInfo.getName(),
                        userInfo.getCustLoginVo().getMobile(),
                        feedbackEdit.getText().toString());
            }
        });

        btnPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                feedbackPresenter.callPhone();
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // With no presenter, the number view is left unset.
        if (feedbackPresenter != null) {
            String projectId = PreferencesProvider.getUserInfo().getProjectId();
            if (projectId == null) {
                // Used when the stored user has no project id, so the phone view is never left
                // blank in that case.
                setTel("020-12345678");
            } else {
                feedbackPresenter.getServiceNumber(projectId);
            }
        }
    }

    @Override
    public void goBack() {
        finishActivity();
    }

    @Override
    public void setTel(String tel) {
        phoneTextView.setText(tel);
    }

    @Override
    public String getTel() {
        // Returns whatever is displayed, which may be the fallback number.
        return phoneTextView.getText().toString();
    }

    @Override
    public boolean canBack() {
        // Lets the toolbar offer back navigation on this screen.
        return true;
    }
}
