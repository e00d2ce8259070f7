/*
 * Builds an alert dialog from an alarm message string. The constructor turns the string into an
 * AlarmMsgBean, inflates the custom layout, and fills its icon, heading and message from the
 * bean's home name and type. Both buttons cancel the dialog and then report the choice to a
 * PressCallback. setButtonCallback must be called before either button is pressed, because the
 * listeners call the callback with no null check.
 */
package com.midelia.zhwy.widget;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.midelia.zhwy.R;
import com.midelia.zhwy.util.Beans;
import com.midelia.zhwy.vo.AlarmMsgBean;

public class AlarmDialog extends AlertDialog {

	private PressCallback callback;
	private AlarmMsgBean mAlarmMsgBean;
	private String homeName;

	private static final String DOOR_LOCK = "1";
	private static final String DEFENESE = "2";
	private static final String SMOKE = "3";

	public AlarmDialog(Context context, int themeResId, String alarmMsg) {
		super(context, themeResId);

		mAlarmMsgBean = Beans.str2Bean(alarmMsg, AlarmMsgBean.class);

		View view = LayoutInflater.from(getContext()).inflate(R.layout.view_alarm_dialog, null);
		ImageView typeIcon = (ImageView) view.findViewById(R.id.iv_typeIcon);
		TextView typeText = (TextView) view.findViewById(R.id.tv_type);
		TextView contentText = (TextView) view.findViewById(R.id.tv_content);
		Button ignoreButton = (Button) view.findViewById(R.id.btn_ignore);
		Button checkButton = (Button) view.findViewById(R.id.btn_check);

		// The literal "我的家" is replaced by "我的家庭". Any other name gets "家庭" appended, so a name X
		// becomes "X家庭" in the message text.
		homeName = mAlarmMsgBean.getHomeName();
		if ("我的家".equals(homeName)) {
			homeName = "我的家庭";
		} else {
			homeName = homeName + "家庭";
		}

		// Types "1" and "2" share the security alarm display, and "3" shows the smoke alarm. Every
		// other value, null included, falls through to the emergency help display. For example,
		// type "2" shows bg_safealarm and the defence-triggered message.
		if (DOOR_LOCK.equals(mAlarmMsgBean.getType()) || DEFENESE.equals(mAlarmMsgBean.getType())) {
			typeIcon.setImageResource(R.drawable.bg_safealarm);
			typeText.setText("安全报警");
			contentText.setText(homeName + "的设防被触发，请确认安全！");
		} else {
			if (SMOKE.equals(mAlarmMsgBean.getType())) {
				typeIcon.setImageResource(R.drawable.bg_smokealarm);
				typeText.setText("烟雾报警");
				contentText.setText(homeName + "的烟雾报警被触发，请确认安全！");
			} else {
				typeIcon.setImageResource(R.drawable.bg_urgenthelp);
				typeText.setText("紧急呼救");
				contentText.setText(homeName + "的紧急求救信息，立即查看！");
			}
		}

		// Each listener closes the dialog first and then calls the matching callback method:
		// ignore calls onPressCancel and check calls onPressCheck.
		ignoreButton.setOnClickListener(v -> {
            cancel();
            callback.onPressCancel();
        });
		checkButton.setOnClickListener(v -> {
            cancel();
            callback.onPressCheck();
        });
		setView(view);
	}

	public void setButtonCallback(PressCallback callback) {
		this.callback = callback;
	}

	public interface PressCallback {
		void onPressCheck();

		void onPressCancel();
	}

}
