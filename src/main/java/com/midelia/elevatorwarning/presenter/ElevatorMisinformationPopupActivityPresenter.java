/*
 * Fills the popup for a passenger-reported elevator fault. init builds a message that starts with
 * the push's position name in a highlight color, then passes it to the view with a fixed icon and
 * title. init also keeps the push so that onDisposeClick can open the misinformation screen with
 * it. init must run before onDisposeClick, or a null push is passed on.
 */
package com.midelia.elevatorwarning.presenter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.midelia.componentbase.vo.ElevatorWarningPushVo;
import com.midelia.elevatorwarning.R;

public class ElevatorMisinformationPopupActivityPresenter extends ElevatorWarningPopupActivityContract.AbstractPresenter {

    private ElevatorWarningPushVo mElevatorWarningPushVo;

    public ElevatorMisinformationPopupActivityPresenter(ElevatorWarningPopupActivityContract.View view) {
        super(view);
    }

    @Override
    public void init(ElevatorWarningPushVo elevatorWarningPushVo) {
        mElevatorWarningPushVo = elevatorWarningPushVo;
        String positionName = elevatorWarningPushVo.getPositionName();
        String content = positionName + "发现电梯异常，已影响到用户正常使用，请处理，如已处理请忽略。";
        SpannableString spannableString = new SpannableString(content);
        // The span runs from 0 to positionName.length(), so only the name is colored: a
        // five-character name colors characters 0 to 4. A null position name throws here, because
        // length() is called on it.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#fb5050")), 0, positionName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mView.setInfo(R.drawable.module_elevatorwarning_icon_popup_warning, "电梯异常乘客报障", spannableString);
    }

    @Override
    public void onDisposeClick() {
        mView.goElevatorMisinformation(mElevatorWarningPushVo);
    }

    @Override
    public String getDialogConfirmText() {
        return "去处理";
    }
}
