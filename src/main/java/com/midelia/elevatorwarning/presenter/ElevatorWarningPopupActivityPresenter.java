/*
 * Fills the popup that warns of an electric vehicle entering the elevator. init builds a message
 * that starts with the push's position name in a highlight color and passes it to the view with a
 * fixed icon and title. init also keeps the push so that onDisposeClick can open the warning
 * screen with it. init must run before onDisposeClick, or a null push is passed on.
 */
package com.midelia.elevatorwarning.presenter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.midelia.componentbase.vo.ElevatorWarningPushVo;
import com.midelia.elevatorwarning.R;

public class ElevatorWarningPopupActivityPresenter extends ElevatorWarningPopupActivityContract.AbstractPresenter {

    private ElevatorWarningPushVo mElevatorWarningPushVo;
  
    public ElevatorWarningPopupActivityPresenter(ElevatorWarningPopupActivityContract.View view) {
        super(view);
    }

    @Override
    public void init(ElevatorWarningPushVo elevatorWarningPushVo) {
        mElevatorWarningPushVo = elevatorWarningPushVo;
        String positionName = elevatorWarningPushVo.getPositionName();
        String content = positionName + "发现电动车进入电梯，请立即处理，如已处理请忽略。";
        SpannableString spannableString = new SpannableString(content);
        // Only positionName's own characters are colored, because the end index is exclusive. A
        // null name throws here when length() is called on it.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#fb5050")), 0, positionName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mView.setInfo(R.drawable.module_elevatorwarning_icon_popup_warning, "电动车入梯预警",spannableString);
    }

    @Override
    public void onDisposeClick() {
        mView.goElevatorWarning(mElevatorWarningPushVo);
    }

    @Override
    public String getDialogConfirmText() {
        return "立即处理";
    }
}
