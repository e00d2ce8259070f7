/*
 * Shows a morning call reminder popup for a push message. onCreate reads the JSON in the CONTENT
 * extra and takes its id. It fetches the morning call record by that id on an IO thread and, back
 * on the main thread, shows a reminder dialog that cannot be cancelled. If the record carries a
 * scene id, a second request triggers that scene and shows a toast on success. Both dialog buttons
 * only finish the activity, and onDestroy cancels the fetch and dismisses the dialog.
 */
package com.midelia.zhwy.modules.pushpopup;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.selrorel.lib.restapi.vo.basiccommon.MorningCallVo;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.pushpopup.base.BasePushPopupActivity;
import com.midelia.zhwy.util.Beans;
import com.midelia.zhwy.widget.MoriningCallRemindDialog;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MoriningCallWindowActivity extends BasePushPopupActivity {
    /**
     * Intent extra key whose String value holds the message JSON that onCreate parses.
     */
    public static final String CONTENT = "CONTENT";
    private MoriningCallRemindDialog dialog;
    private String content = "";
    /**
     * Value of the JSON "id" field, sent as the lookup key of the morning call fetch.
     */
    private String moringcallId = "";
    private String TAG = MoriningCallWindowActivity.class.getSimpleName();
    /**
     * Record from a successful fetch, set on the main thread before the dialog is built and then
     * read for the scene trigger.
     */
    private MorningCallVo mMoriningCallBean;
    private MoriningCallRemindDialog.PressCallback callback;
    /**
     * Handle of the fetch, kept so onDestroy can cancel it if the activity closes before the
     * response arrives; the scene trigger request is not stored here.
     */
    private Subscription mSubscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without an intent there is nothing to show, so the activity closes at once.
        if (intent == null) {
            finish();
            return;
        }
        content = intent.getStringExtra(CONTENT);
        if (TextUtils.isEmpty(content)) {
            return;
        }

        try {
            // The JSON lookup runs twice, once to test that the field exists and once to read it.
            // A missing id stops setup before any request is made, while a parse error is only
            // logged and setup goes on.
            if (Beans.getValueFromJson(content, "id") == null) {
                return;
            }
            moringcallId = Beans.getValueFromJson(content, "id").getAsString();
        } catch (Exception e) {
            LogUtils.e(e);
        }

        // Both buttons only close this activity; nothing here treats cancel differently from
        // delay.
        callback = new MoriningCallRemindDialog.PressCallback() {
            @Override
            public void onPressCancel() {
                finish();
            }

            @Override
            public void onPressDelay() {
                finish();
            }
        };

        // Captures the activity for the dialog constructor, because inside the anonymous Action1
        // 'this' is the listener, not the activity.
        final MoriningCallWindowActivity activity = this;
        // The request runs on the IO scheduler and delivers on the main thread, where the dialog
        // below has to be created and shown.
        mSubscription = SelrorelFactory.getBasicCommonApiSingleton().getMorningCallByIdFromUcBase(moringcallId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReturnValue<MorningCallVo>>() {
                    @Override
                    public void call(ReturnValue<MorningCallVo> morningCallReturnValue) {
                        // A response counts only when isSuccess() is true and the code is exactly
                        // the string "200". Any other response, or null data, leaves the activity
                        // open with no dialog.
                        if (morningCallReturnValue.isSuccess() && "200".equals(morningCallReturnValue
                                .getCode())) {
                            if (morningCallReturnValue.getData() != null) {
                                mMoriningCallBean = morningCallReturnValue.getData();

                                dialog = new MoriningCallRemindDialog(activity, R.style
                                        .dialog,
                                        morningCallReturnValue.getData());
                                dialog.setButtonCallback(callback);
                                dialog.setCanceledOnTouchOutside(false);
                                // Outside touches and back are both ignored, so the dialog's own
                                // buttons are the only way to close it.
                                dialog.setCancelable(false);
                                dialog.show();

                                /**
                                 * 触发mMoriningCallBean.getSceneId()对应的场景
                                 */
                                if (!TextUtils.isEmpty(mMoriningCallBean.getSceneId())) {
                                    // Long.valueOf needs the scene id to be a decimal number
                                    // string, so "42" becomes 42L. This subscription is not
                                    // stored, so onDestroy cannot cancel it.
                                    SelrorelFactory.getsTvboxApiSingleton()
                                            .triggerScene(Long.valueOf(mMoriningCallBean
                                                            .getSceneId()),
                                                    mMoriningCallBean.getCustGlobalId())
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Action1<ReturnValue<DataValue>>() {
                                                @Override
                                                public void call(ReturnValue<DataValue>
                                                                         dataValueReturnValue) {
                                                    // Uses the same success test as the fetch,
                                                    // isSuccess() plus code "200", and only then shows
                                                    // the scene-executed toast.
                                                    if (dataValueReturnValue.isSuccess() &&
                                                            "200".equals(dataValueReturnValue
                                                                    .getCode())) {
                                                            ToastUtil.show("成功执行场景！");
                                                    }
                                                }

                                            }, new Action1<Throwable>() {
                                                @Override
                                                public void call(Throwable throwable) {
                                                    // A failed scene trigger is only logged; the
                                                    // reminder dialog stays up.
                                                    LogUtils.e(throwable);
                                                }
                                            });
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed fetch is only logged, so no dialog appears.
                        LogUtils.e(throwable);
                    }
                });
    }


    @Override
    protected void onDestroy() {
        // Cancels a pending fetch so its callback cannot build a dialog on a destroyed activity.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        // Dismisses a dialog that is still showing before super.onDestroy, so its window does not
        // outlive the activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        super.onDestroy();
    }
}
