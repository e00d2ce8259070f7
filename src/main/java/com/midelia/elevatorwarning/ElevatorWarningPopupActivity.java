/*
 * Shows an elevator warning push as a dialog whose icon, title and text are filled in by a
 * presenter. createPresenter picks the presenter from the EXTRA_MODEL string. onCreate builds and
 * shows the dialog, then hands the EXTRA_DATA parcelable to presenter.init. Cancel just finishes
 * the activity, while confirm calls onDisposeClick first and then finishes. Both navigation
 * callbacks open the warning activity and pass the data under that activity's EXTRA_DATA key.
 */
package com.midelia.elevatorwarning;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Display;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.midelia.base.widget.CustomDialog;
import com.midelia.componentbase.vo.ElevatorWarningPushVo;
import com.midelia.elevatorwarning.R;
import com.midelia.elevatorwarning.presenter.ElevatorMisinformationPopupActivityPresenter;
import com.midelia.elevatorwarning.presenter.ElevatorWarningPopupActivityContract;
import com.midelia.elevatorwarning.presenter.ElevatorWarningPopupActivityPresenter;
import com.midelia.lib.base.mvp.AbstractMvpActivity;

/**
 * 电梯告警推送弹框页
 */
@Route(path = "/module_elevator_warning/activity/elevator_warning_popup")
public class ElevatorWarningPopupActivity extends AbstractMvpActivity<ElevatorWarningPopupActivityContract.AbstractPresenter> implements ElevatorWarningPopupActivityContract.View {
	public static final String EXTRA_DATA                         = "extra_data";
	/**
	 * Intent key whose value selects the presenter: one of the two MODEL_ constants below.
	 */
	public static final String EXTRA_MODEL                        = "extra_model";
	public static final String MODEL_ELEVATOR_MISINFORMATION      = "MODEL_ELEVATOR_MISINFORMATION";
	public static final String MODEL_ELEVATOR_WARNING             = "MODEL_ELEVATOR_WARNING";

	private CustomDialog mCustomDialog;
	private ImageView    mIvIcon;
	private TextView     mTvTitle;
	private TextView     mTvContent;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Display display = getWindowManager().getDefaultDisplay();
		// The builder sets cancelable(false) and cancelTouchout(false), and it uses this
		// activity's display for sizing. The press callbacks are the only paths in this code that
		// finish the activity.
		mCustomDialog = new CustomDialog.Builder(this)
				.setDisplay(display)
				.setHeightScale(-1)
				.cancelable(false)
				.cancelTouchout(false)
				.style(com.midelia.base.R.style.CustomDialog)
				.view(R.layout.module_elevatorwarning_dialog_elevator_warning_popup)
				.setPressCallback(new CustomDialog.PressCallback() {
					@Override
					public void onPressCancel() {
						finish();
					}

					@Override
					public void onPressConfirm() {
						// The presenter handles the dispose action before the activity finishes.
						mPresenter.onDisposeClick();
						finish();
					}
				})
				.build();
		mIvIcon = mCustomDialog.getView().findViewById(R.id.iv_icon);
		mTvTitle = mCustomDialog.getView().findViewById(R.id.tv_title);
		mTvContent = mCustomDialog.getView().findViewById(R.id.tv_content);

		TextView textView = mCustomDialog.getView().findViewById(R.id.tv_enter_action);
		// The confirm label comes from the presenter chosen in createPresenter, so mPresenter must
		// already exist here.
		textView.setText(mPresenter.getDialogConfirmText());

		// Ties the layout's cancel and enter views to onPressCancel and onPressConfirm.
		mCustomDialog.setPressCancel(R.id.tv_cancel_action);
		mCustomDialog.setPressConfirm(R.id.tv_enter_action);
		mCustomDialog.show();
		// init runs after the dialog is shown; the parcelable is null if the intent carried no
		// EXTRA_DATA.
		mPresenter.init(getIntent().getParcelableExtra(EXTRA_DATA));
	}

	@Override
	public ElevatorWarningPopupActivityContract.AbstractPresenter createPresenter() {
		String extraModel = getIntent().getStringExtra(EXTRA_MODEL);
		// A missing EXTRA_MODEL makes this String switch throw NullPointerException. Any
		// unrecognised value falls back to the warning presenter.
		switch (extraModel) {
			case MODEL_ELEVATOR_WARNING:
				mPresenter = new ElevatorWarningPopupActivityPresenter(this);
				break;
			case MODEL_ELEVATOR_MISINFORMATION:
				mPresenter = new ElevatorMisinformationPopupActivityPresenter(this);
				break;
			default:
				mPresenter = new ElevatorWarningPopupActivityPresenter(this);
				break;
		}
		return mPresenter;
	}

	@Override
	public void setInfo(int iconRes, String title, CharSequence content) {
		mIvIcon.setImageResource(iconRes);
		mTvTitle.setText(title);
		mTvContent.setText(content);
	}

	@Override
	public void goElevatorMisinformation(ElevatorWarningPushVo data) {
		// Opens the warning screen by its route path and carries the push data under
		// ElevatorWarningActivity.EXTRA_DATA.
		ARouter.getInstance()
				.build("/module_elevator_warning/activity/elevator_warning")
				.withParcelable(ElevatorWarningActivity.EXTRA_DATA, data)
				.navigation();
	}

	@Override
	public void goElevatorWarning(ElevatorWarningPushVo data) {
		// Uses the same route and extra key as goElevatorMisinformation.
		ARouter.getInstance()
				.build("/module_elevator_warning/activity/elevator_warning")
				.withParcelable(ElevatorWarningActivity.EXTRA_DATA, data)
				.navigation();
	}
}
