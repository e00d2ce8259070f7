/*
 * A popup form for creating or editing a morning-call reminder, made of a 24-hour time picker, a
 * title field, seven weekday toggles and TV/phone display toggles. Toggle changes flow through
 * onCheckedChanged into per-day string fragments and two flags, and the time picker writes a
 * zero-padded "HH:mm" string. The sure button joins these values into a new MorningCallVo and
 * hands it to the listener; the three-argument constructor first fills the controls from an
 * existing vo. Showing the popup dims the host activity window to 0.7 alpha, and the overridden
 * dismiss restores it to 1.0.
 */
package com.midelia.zhwy.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import com.selrorel.lib.restapi.vo.basiccommon.MorningCallVo;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;

import java.util.Calendar;

public class MyPopWindow extends PopupWindow implements CompoundButton.OnCheckedChangeListener {

	private View conentView;
	// 星期选择的变量
	private String dayStr = "";
	/**
	 * Each field holds "n," while its day toggle is checked and "" otherwise; on confirm they are
	 * joined in toggle order, and sevenDay uses "0".
	 */
	private String oneDay = "";
	private String twoDay = "";
	private String threeDay = "";
	private String fourDay = "";
	private String fiveDay = "";
	private String sixDay = "";
	private String sevenDay = "";
	/**
	 * Stays empty until the picker changes; an empty value makes confirm fall back to the current
	 * clock time.
	 */
	private String time = "";
	/**
	 * Both flags default to true, which matches the cancel reset that checks both device toggles.
	 */
	private boolean tvShow = true;
	private boolean phoneShow = true;

	// 主题 编辑框
	EditText mEditText;
	private Activity context;
	private setOnClickLisner mClickLisner;
	TimePicker timePicker;
	private int width;
	// 星期的toggleButton
	ToggleButton tb_one;
	ToggleButton tb_two;
	ToggleButton tb_three;
	ToggleButton tb_four;
	ToggleButton tb_five;
	ToggleButton tb_six;
	ToggleButton tb_seven;
	ToggleButton tb_tv_check;
	ToggleButton tb_phone_check;

	Button btnCancel;
	
	// 用于修改用户操作的时候
	private MorningCallVo mVo = null;

	/**
	 * Builds the form for a new reminder, with every field at its default.
	 */
	public MyPopWindow(Activity context, setOnClickLisner mClickLisner) {
		super(context);
		this.context = context;
		this.mClickLisner = mClickLisner;
		initPopupWindow();
	}
	/**
	 * Builds the form for editing; initPopupWindow must run before iniView, because it looks up
	 * the controls that iniView fills in.
	 */
	public MyPopWindow(Activity context, setOnClickLisner mClickLisner, MorningCallVo vo) {
		super(context);
		this.context = context;
		this.mClickLisner = mClickLisner;
		mVo = vo;
		initPopupWindow();
		iniView(vo);
	}
	
	private void iniView(MorningCallVo vo) {
		// For a timing of "07:30" the hour is 7 and the minute is 30. A non-numeric part throws
		// NumberFormatException, which is logged, and the controls that come after it are left
		// unchanged.
		String timing = vo.getTiming();
		try {
			int hour = Integer.valueOf(timing.substring(0, timing.indexOf(":")));
			int minute = Integer.valueOf(timing.substring(timing.indexOf(":") + 1, timing.length()));
			String title = vo.getTitle();
			String weekTime  = vo.getWeekTime();
			String terminalType = vo.getTerminalType();
			
			// setHour and setMinute exist from API 23 onwards; older versions use setCurrentHour
			// and setCurrentMinute.
			if(Build.VERSION.SDK_INT > 22){
				if(timePicker != null){
					timePicker.setHour(hour);
					timePicker.setMinute(minute);
				}
			}else{
				if(timePicker != null){
					timePicker.setCurrentHour(new Integer(hour));
					timePicker.setCurrentMinute(new Integer(minute));
				}
			}
			
			mEditText.setText(title);
			// Days are matched by substring on the digits 1 to 6 and 0. Checking a toggle here
			// goes through onCheckedChanged, so the day fragments follow the state that is shown.
			if(weekTime.contains("1")){
				tb_one.setChecked(true);
			}else{
				tb_one.setChecked(false);
			}
			if(weekTime.contains("2")){
				tb_two.setChecked(true);
			}else{
				tb_two.setChecked(false);
			}
			if(weekTime.contains("3")){
				tb_three.setChecked(true);
			}else{
				tb_three.setChecked(false);
			}
			if(weekTime.contains("4")){
				tb_four.setChecked(true);
			}else{
				tb_four.setChecked(false);
			}
			if(weekTime.contains("5")){
				tb_five.setChecked(true);
			}else{
				tb_five.setChecked(false);
			}
			if(weekTime.contains("6")){
				tb_six.setChecked(true);
			}else{
				tb_six.setChecked(false);
			}
			// "0" maps to the seventh toggle, which matches the "0," that sevenDay produces.
			if(weekTime.contains("0")){
				tb_seven.setChecked(true);
			}else{
				tb_seven.setChecked(false);
			}
			// "1" means TV only, "2" phone only and "3" both; any other value leaves both device
			// toggles as they are.
			if(terminalType.equals("1")){
				tb_tv_check.setChecked(true);
				tb_phone_check.setChecked(false);
			}
			if(terminalType.equals("2")){
				tb_tv_check.setChecked(false);
				tb_phone_check.setChecked(true);
			}
			if(terminalType.equals("3")){
				tb_tv_check.setChecked(true);
				tb_phone_check.setChecked(true);
			}

		} catch (NumberFormatException e) {
			LogUtils.e(e);
		}
		
	}
	
	public interface setOnClickLisner {
		public void OnClickLisner(MorningCallVo vo);
	}

	/**
	 * All nine toggles report here; the state they set is kept in fields and read only when the
	 * sure button is pressed.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		switch (buttonView.getId()) {
		case R.id.tb_one:
			if (isChecked) {
				oneDay = "1,";
			} else {
				oneDay = "";
			}
			break;
		case R.id.tb_two:
			if (isChecked) {
				twoDay = "2,";
			} else {
				twoDay = "";
			}
			break;
		case R.id.tb_three:
			if (isChecked) {
				threeDay = "3,";
			} else {
				threeDay = "";
			}
			break;
		case R.id.tb_four:
			if (isChecked) {
				fourDay = "4,";
			} else {
				fourDay = "";
			}
			break;
		case R.id.tb_five:
			if (isChecked) {
				fiveDay = "5,";
			} else {
				fiveDay = "";
			}
			break;
		case R.id.tb_six:
			if (isChecked) {
				sixDay = "6,";
			} else {
				sixDay = "";
			}
			break;
		case R.id.tb_seven:
			if (isChecked) {
				sevenDay = "0,";
			} else {
				sevenDay = "";
			}
			break;
		case R.id.tb_tv_check:
			if (isChecked) {
				tvShow = true;
			} else {
				tvShow = false;
			}
			break;
		case R.id.tb_phone_check:
			if (isChecked) {
				phoneShow = true;
			} else {
				phoneShow = false;
			}
			break;
		default:
			break;
		}

	}

	private void initPopupWindow() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		conentView = inflater.inflate(R.layout.lay_popwindow, null);
		context.getWindowManager().getDefaultDisplay().getHeight();
		// The screen width is stored for showPopupWindow and also sizes the popup 150 px narrower
		// than the screen.
		int w = width = context.getWindowManager().getDefaultDisplay().getWidth();
		// 设置弹出窗体的View
		this.setContentView(conentView);
		// 设置弹出窗体的宽
		this.setWidth(w - 150);
		// 设置弹出窗体的高
		this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.update();
		// 实例化一个白色的ColorDrawable
		ColorDrawable dw = new ColorDrawable(0xffffffff);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.AnimationPreview);

		Button cancelButton = (Button) conentView.findViewById(R.id.btn_cancel);
		timePicker = (TimePicker) conentView.findViewById(R.id.timePicker2);
		// The 24-hour view keeps the picker's hours between 0 and 23, matching the HH:mm string
		// that is stored.
		timePicker.setIs24HourView(true);
		mEditText = (EditText) conentView.findViewById(R.id.ed_themeName);

		tb_one = (ToggleButton) conentView.findViewById(R.id.tb_one);
		tb_two = (ToggleButton) conentView.findViewById(R.id.tb_two);
		tb_three = (ToggleButton) conentView.findViewById(R.id.tb_three);
		tb_four = (ToggleButton) conentView.findViewById(R.id.tb_four);
		tb_five = (ToggleButton) conentView.findViewById(R.id.tb_five);
		tb_six = (ToggleButton) conentView.findViewById(R.id.tb_six);
		tb_seven = (ToggleButton) conentView.findViewById(R.id.tb_seven);

		tb_tv_check = (ToggleButton) conentView.findViewById(R.id.tb_tv_check);
		tb_phone_check = (ToggleButton) conentView.findViewById(R.id.tb_phone_check);

		// Registering this object routes every toggle change into onCheckedChanged.
		tb_one.setOnCheckedChangeListener(this);
		tb_two.setOnCheckedChangeListener(this);
		tb_three.setOnCheckedChangeListener(this);
		tb_four.setOnCheckedChangeListener(this);
		tb_five.setOnCheckedChangeListener(this);
		tb_six.setOnCheckedChangeListener(this);
		tb_seven.setOnCheckedChangeListener(this);
		tb_tv_check.setOnCheckedChangeListener(this);
		tb_phone_check.setOnCheckedChangeListener(this);

		

		// Pads single digits with a leading zero, so hour 7 and minute 5 become "07:05".
		timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
			@Override
			public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
				String mHour = "";
				String mMinute = "";
				if (hourOfDay < 10)
					mHour = 0 + "" + hourOfDay;
				else
					mHour = "" + hourOfDay;
				if (minute < 10)
					mMinute = 0 + "" + minute;
				else
					mMinute = "" + minute;
				time = mHour + ":" + mMinute;
			}
		});

		Button btnSure = (Button) conentView.findViewById(R.id.btn_sure);

		cancelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// For a new reminder, cancel resets the form to an empty title, no days and both
				// devices, and the setChecked calls also clear the day fragments. An edited
				// reminder keeps its loaded values.
				if(mVo == null){
					mEditText.setText("");
					tb_one.setChecked(false);
					tb_two.setChecked(false);
					tb_three.setChecked(false);
					tb_four.setChecked(false);
					tb_five.setChecked(false);
					tb_six.setChecked(false);
					tb_seven.setChecked(false);

					tb_tv_check.setChecked(true);
					tb_phone_check.setChecked(true);
				}
				dismiss();
			}
		});

		btnSure.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Without a listener the sure button does nothing at all, and the popup is not
				// dismissed.
				if (mClickLisner != null) {
					// For example, checking toggles one, three and seven gives "1,3,0,".
					dayStr = oneDay + twoDay + threeDay + fourDay + fiveDay + sixDay + sevenDay;
					if (TextUtils.isEmpty(dayStr)) {
						ToastUtil.show("请选择提醒日期");
						return;
					}
					if(!phoneShow && !tvShow){
						ToastUtil.show("请选择一个显示设备！");
						return;
					}
					// Drops the trailing comma, so "1,3,0," becomes "1,3,0"; the empty check above
					// ensures there is one to drop.
					dayStr = dayStr.substring(0, dayStr.length() - 1);
					MorningCallVo vo = new MorningCallVo();
					// Falls back to the current clock time, padded the same way as the picker
					// listener does it, and stores it in time, so a later confirm reuses that
					// value.
					if (time.equals("")) {
						// 未选择时间时使用当前时间
						Calendar calendar = Calendar.getInstance();
						int hour = calendar.get(Calendar.HOUR_OF_DAY);
						int minute = calendar.get(Calendar.MINUTE);
						String mHour = "";
						String mMinute = "";
						if (hour < 10)
							mHour = 0 + "" + hour;
						else
							mHour = "" + hour;
						if (minute < 10)
							mMinute = 0 + "" + minute;
						else
							mMinute = "" + minute;
						time = mHour + ":" + mMinute;
					}
					vo.setTiming(time + "");
					vo.setTitle(mEditText.getText().toString() + "");
					vo.setWeekTime(dayStr + "");
					// Turns the two flags into the terminal type, "1" for TV, "2" for phone and
					// "3" for both, the reverse of the mapping iniView reads.
					if (tvShow && phoneShow)
						vo.setTerminalType("3");
					if (!tvShow && phoneShow)
						vo.setTerminalType("2");
					if (tvShow && !phoneShow)
						vo.setTerminalType("1");
					if (!tvShow && !phoneShow)
						vo.setTerminalType("3");
					// The listener receives the new vo before the popup is dismissed.
					mClickLisner.OnClickLisner(vo);
					dismiss();
				}
			}
		});

	}

	/**
	 * 显示popupWindow
	 * 
	 * @param parent
	 */
	public void showPopupWindow(View parent) {
		// Works as a toggle: calling it while the popup is showing dismisses it.
		if (!this.isShowing()) {
			pxTodip(width / 2 - parent.getWidth() / 2);
			this.showAtLocation(parent, Gravity.CENTER, 0, 0);
			// Dims the host activity's window; the overridden dismiss sets the alpha back.
			WindowManager.LayoutParams params = context.getWindow().getAttributes();
			params.alpha = 0.7f;
			context.getWindow().setAttributes(params);
		} else {
			this.dismiss();
		}
	}

	/**
	 * Converts pixels to dp, rounding to the nearest value: 300 px at density 2.0 gives 150.
	 */
	public int pxTodip(float pxValue) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / density + 0.5f);
	}

	/**
	 * Overridden so that each dismissal, whether from the buttons or from showPopupWindow,
	 * restores the activity window alpha to 1.0.
	 */
	@Override
	public void dismiss() {
		super.dismiss();
		WindowManager.LayoutParams params = context.getWindow().getAttributes();
		params.alpha = 1.0f;
		context.getWindow().setAttributes(params);
	}
}
