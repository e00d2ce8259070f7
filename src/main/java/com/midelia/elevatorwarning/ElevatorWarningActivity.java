/*
 * Shows an elevator warning screen with a location line, a video preview surface and talk,
 * power-off and action-type controls, and forwards each user action to a presenter. The presenter
 * is built from the parcelable stored under EXTRA_DATA, and it reports back through setInfo,
 * setPreviewID and setTalk. onCreate finds the views, sets the talk label, wires the listeners and
 * then asks the presenter to log in. A back press stops the preview and logs out before the
 * activity closes.
 */
package com.midelia.elevatorwarning;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding.view.RxView;
import com.midelia.base.widget.BackTitleBar;
import com.midelia.componentbase.vo.ElevatorWarningPushVo;
import com.midelia.elevatorwarning.R;
import com.midelia.elevatorwarning.presenter.ElevatorWarningActivityContract;
import com.midelia.elevatorwarning.presenter.ElevatorWarningActivityPresenter;
import com.midelia.lib.base.mvp.AbstractMvpActivity;
import com.midelia.lib.base.utils.LogUtils;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 电梯告警页
 */
@Route(path = "/module_elevator_warning/activity/elevator_warning")
public class ElevatorWarningActivity extends AbstractMvpActivity<ElevatorWarningActivityContract.AbstractPresenter> implements ElevatorWarningActivityContract.View {
	/**
	 * Intent key read in createPresenter; ElevatorWarningPopupActivity uses it when it navigates
	 * here with push data.
	 */
	public static final String EXTRA_DATA = "extra_data";

	private BackTitleBar   mBackTitleBar;
	private OpenGLSurfaceView mOpenGLSurfaceView;
	private RadioGroup     mRadioGroupAction;
	private TextView       mTvLocation;
	private TextView       mTvWarningNumber;
	private TextView       mTvMisinformationNumber;
	private TextView       mTvTalkAction;
	private TextView       mTvPowerOffAction;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.module_elevatorwarning_activity_elevator_warning);

		mBackTitleBar = findViewById(R.id.view_back_title_bar);
		mOpenGLSurfaceView = findViewById(R.id.view_open_gl_surface);
		mRadioGroupAction = findViewById(R.id.radio_group_action);

		mTvLocation = findViewById(R.id.tv_location);
		mTvWarningNumber = findViewById(R.id.tv_warning_number);
		mTvMisinformationNumber = findViewById(R.id.tv_misinformation_number);
		mTvTalkAction = findViewById(R.id.tv_talk_action);
		mTvPowerOffAction = findViewById(R.id.tv_power_off_action);

		mBackTitleBar.setTitle("电梯预警");
		// Starts the talk button with its not-talking label until the presenter calls setTalk.
		setTalk(false);
		click();
		// Login is requested only after every view and listener exists, because the presenter's
		// callbacks write into these views.
		mPresenter.login();
	}

	@Override
	public void onBackPressed() {
		// The preview is stopped and the session logged out before super.onBackPressed() closes
		// the screen.
		mPresenter.stopPreviewVideo();
		mPresenter.logout();
		super.onBackPressed();
	}

	private void click() {
		// throttleFirst passes only the first tap in each 500 ms window: taps at 0, 200 and 600 ms
		// trigger at 0 and 600. bindToLifecycle ends the subscription with the activity, and any
		// stream error is only logged through printLog.
		RxView.clicks(mTvTalkAction)
				.throttleFirst(500L, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.compose(this.bindToLifecycle())
				.subscribe(aVoid -> mPresenter.onTalkClick(), this::printLog);
		RxView.clicks(mTvPowerOffAction)
				.throttleFirst(500L, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.compose(this.bindToLifecycle())
				.subscribe(aVoid -> mPresenter.onCloseWarningClick(), this::printLog);
		// Each of the three radio ids maps to its own presenter call; any other id, such as -1
		// when the selection is cleared, only shows a toast.
		mRadioGroupAction.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.radio_button_electric_cars_action) {
					mPresenter.onElectricCarsActionClick();
				} else if (checkedId == R.id.radio_button_malfunction_action) {
					mPresenter.onMalfunctionActionClick();
				} else if (checkedId == R.id.radio_button_misinformation_action) {
					mPresenter.onMisinformationClick();
				} else {
					showToast("暂时无类型！！");
				}
			}
		});
	}

	private void printLog(Throwable throwable) {
		LogUtils.e(throwable);
	}

	@Override
	public ElevatorWarningActivityContract.AbstractPresenter createPresenter() {
		// The push data may be null if the launching intent carried no EXTRA_DATA.
		mPresenter = new ElevatorWarningActivityPresenter(this, getIntent().getParcelableExtra(EXTRA_DATA));
		return mPresenter;
	}

	@Override
	public void setInfo(String locationDesc, String warningNumber, String misinformationNumber) {
		// The location is shown with a fixed "位置：" prefix.
		mTvLocation.setText(String.format("位置：%s", locationDesc));
		setWarningNumber(warningNumber);
		setMisinformationNumber(misinformationNumber);
	}

	@Override
	public void setWarningNumber(String warningNumber) {
		mTvWarningNumber.setVisibility(View.GONE);
	}

	@Override
	public void setMisinformationNumber(String misinformationNumber) {
		mTvMisinformationNumber.setVisibility(View.GONE);
	}

	@Override
	public void setPreviewID(long id) {
		// Passes the preview id that the presenter supplies on to the OpenGL surface view.
		mOpenGLSurfaceView.SetPreviewID(id);
	}

	@Override
	public void setTalk(boolean isTalk) {
		mTvTalkAction.setText(isTalk ? "关闭语音" : "开启语音");
	}
}
