/*
 * Defines the contract for the warning popups. The presenter turns a push into an icon, a title
 * and a styled message for the view. When the dispose button is clicked, the presenter decides
 * which screen the view opens with that push.
 */
package com.midelia.elevatorwarning.presenter;

import com.midelia.componentbase.vo.ElevatorWarningPushVo;
import com.midelia.lib.base.mvp.AbstractMvpActivityPresenter;
import com.midelia.lib.base.mvp.MvpActivityInterface;

public interface ElevatorWarningPopupActivityContract {

    interface View extends MvpActivityInterface {

        /**
         * content is the popup title and charSequence is the body, so the body may carry spans.
         */
        void setInfo(int drawableRes, String content, CharSequence charSequence);

        void goElevatorWarning(ElevatorWarningPushVo elevatorWarningPushVo);

        void goElevatorMisinformation(ElevatorWarningPushVo elevatorWarningPushVo);
    }

    abstract class AbstractPresenter extends AbstractMvpActivityPresenter<View> {

        public AbstractPresenter(View presentationView) {
            super(presentationView);
        }

        public abstract void init(ElevatorWarningPushVo elevatorWarningPushVo);

        public abstract void onDisposeClick();


        /**
         * Gives the label for the dispose button, which varies between the two popup presenters.
         */
        public abstract String getDialogConfirmText();
    }
}
