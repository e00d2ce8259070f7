/*
 * Shows an elevator warning screen: it binds the layout's views, hands the pushed warning record
 * from the intent to the presenter, and forwards taps on five action views to it. The presenter
 * sends back location text, counts, a preview id and the talk state through the View methods.
 * onCreate logs in only after the views and click streams exist, and onBackPressed stops the
 * preview before logging out. Each click stream is throttled and bound to the activity lifecycle.
 */
package com.midelia.elevatorwarning;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding.view.RxView;
import com.midelia.base.widget.BackTitleBar;
import com.midelia.componentbase.vo.ElevatorWarningPushVo;
import com.midelia.elevatorwarning.presenter.ElevatorWarningActivityContract;
import com.midelia.elevatorwarning.presenter.ElevatorWarningActivityPresenter;
import com.midelia.lib.base.mvp.AbstractMvpActivity;
import com.midelia.lib.base.utils.LogUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;

/**
 * 电梯预警
 */
@Route(path = "/module_elevator_warning/activity/elevator_camera")
public class ElevatorCameraActivity extends AbstractMvpActivity<ElevatorWarningActivityContract.AbstractPresenter>
        implements ElevatorWarningActivityContract.View {

    /**
     * 电梯预警推送数据
     */
    public static final String EXTRA_DATA = "extra_data";

    private BackTitleBar mBackTitleBar;
    /**
     * 位置
     */
    private TextView mTvLocation;
    /**
     * 今日预警数
     */
    private TextView mTvWarningNumber;
    /**
     * 误报数
     */
    private TextView mTvMisinformationNumber;
    /**
     * 语音
     */
    private TextView mTvTalkAction;
    /**
     * 断电
     */
    private TextView mTvPowerOffAction;

    /**
     * Receives the preview id that the presenter passes to setPreviewID.
     */
    private OpenGLSurfaceView mOpenGLSurfaceView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_elevatorwarning_activity_elevator_camera);
        mBackTitleBar = findViewById(R.id.view_back_title_bar);
        mOpenGLSurfaceView = findViewById(R.id.view_open_gl_surface);
        mTvLocation = findViewById(R.id.tv_location);
        mTvWarningNumber = findViewById(R.id.tv_warning_number);
        mTvMisinformationNumber = findViewById(R.id.tv_misinformation_number);
        mTvTalkAction = findViewById(R.id.tv_talk_action);
        mTvPowerOffAction = findViewById(R.id.tv_power_off_action);
        mBackTitleBar.setTitle("电梯预警");
        // Starts the talk button on the "turn voice on" label; the presenter switches it later
        // through setTalk.
        setTalk(false);

        // login uses mPresenter, which createPresenter assigns.
        click();
        // 登录
        mPresenter.login();
    }

    @Override
    public BehaviorSubject<ActivityEvent> getLifecycleSubject() {
        // Exposes the base class's lifecycle subject as the View contract requires, without
        // changing it.
        return super.getLifecycleSubject();
    }

    @Override
    public void onBackPressed() {
        // 先停止预览，再登出
        mPresenter.stopPreviewVideo();
        mPresenter.logout();
        // super.onBackPressed runs last so both presenter calls happen before the activity
        // finishes.
        super.onBackPressed();
    }

    /**
     * 点击事件
     */
    private void click() {

        // 语音
        RxView.clicks(mTvTalkAction)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(aVoid -> {
                    // throttleFirst keeps only the first click in each 500 ms window, so a double
                    // tap within half a second calls onTalkClick once. bindToLifecycle ends the
                    // subscription with the activity.
                    mPresenter.onTalkClick();
                }, throwable -> {
                    // An error is only logged, and it also ends the stream, so later taps on this
                    // view are no longer delivered.
                    printLog(throwable);
                });
        // 断电
        RxView.clicks(mTvPowerOffAction)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(aVoid -> {
                    // Uses the same 500 ms throttle, main-thread delivery and lifecycle binding as
                    // the talk button.
                    mPresenter.onCloseWarningClick();
                }, throwable -> {
                    printLog(throwable);
                });
        // 恢复
        RxView.clicks(findViewById(R.id.tv_restore_action))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(aVoid -> {
                    // The restore, normal open and close elevator views are looked up inline
                    // rather than kept in fields, since nothing else in the class uses them.
                    mPresenter.onRestoreActionClick();
                }, throwable -> {
                    printLog(throwable);
                });
        // 常开
        RxView.clicks(findViewById(R.id.tv_normal_open_action))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(aVoid -> {
                    mPresenter.onNormalOpenActionClick();
                }, throwable -> {
                    printLog(throwable);
                });
        // 关闭电梯
        RxView.clicks(findViewById(R.id.tv_close_elevator_action))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(aVoid -> {
                    mPresenter.onCloseElevatorActionClick();
                }, throwable -> {
                    printLog(throwable);
                });

    }

    /**
     * 打印异常
     */
    private void printLog(Throwable throwable) {
        // Every click stream's error handler ends here and logs through LogUtils.e.
        LogUtils.e(throwable);
    }


    @Override
    public ElevatorWarningActivityContract.AbstractPresenter createPresenter() {
        // Assigns mPresenter as well as returning it. The ElevatorWarningPushVo is rebuilt from
        // EXTRA_DATA through its CREATOR; getParcelableExtra gives null when the extra is absent.
        mPresenter = new ElevatorWarningActivityPresenter(this, getIntent().getParcelableExtra(EXTRA_DATA));
        return mPresenter;
    }

    @Override
    public void setInfo(String location, String warningNumber, String misinformationNumber) {
        // String.format puts the value after the label, so a location of "B2" shows as 位置：B2, and
        // a null value prints as "null".
        mTvLocation.setText(String.format("位置：%s", location));
        // The counts go through the single-value setters, so each label format is written in one
        // place only.
        setWarningNumber(warningNumber);
        setMisinformationNumber(misinformationNumber);
    }

    @Override
    public void setWarningNumber(String warningNumber) {
        mTvWarningNumber.setText(String.format("今日预警数：%s", warningNumber));
    }

    @Override
    public void setMisinformationNumber(String misinformationNumber) {
        mTvMisinformationNumber.setText(String.format("误报数：%s", misinformationNumber));
    }

    @Override
    public void setPreviewID(long lPreviewID) {
        // Passes the id unchanged to the surface view's SetPreviewID.
        mOpenGLSurfaceView.SetPreviewID(lPreviewID);
    }

    /**
     * 设置语音按钮文字
     */
    @Override
    public void setTalk(boolean talk) {
        // true shows 关闭语音 (turn voice off); false shows 开启语音 (turn voice on).
        mTvTalkAction.setText(talk ? "关闭语音" : "开启语音");
    }
}
