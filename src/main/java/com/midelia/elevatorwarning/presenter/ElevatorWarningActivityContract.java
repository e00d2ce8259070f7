/*
 * Defines the contract between the elevator-warning screen and its presenter. The view receives
 * the preview handle, the talk state and the displayed counts. The presenter exposes device login
 * and logout, preview and talk control, and one handler per warning action button.
 */
package com.midelia.elevatorwarning.presenter;

import com.midelia.lib.base.mvp.AbstractMvpActivityPresenter;
import com.midelia.lib.base.mvp.MvpActivityInterface;

public interface ElevatorWarningActivityContract{

    /**
     * Counts arrive as strings, so the presenter formats numbers before it calls these methods.
     */
    interface View extends MvpActivityInterface {
        void setPreviewID(long previewID);

        void setTalk(boolean talk);

        void setInfo(String name, String warningNumber, String misinformationNumber);

        void setMisinformationNumber(String misinformationNumber);

        void setWarningNumber(String warningNumber);
    }

    /**
     * Subclasses get the view through the constructor. Implementations must supply every device
     * and click operation listed here.
     */
    abstract class AbstractPresenter extends AbstractMvpActivityPresenter<View> {

        public AbstractPresenter(View presentationView) {
            super(presentationView);
        }

        public abstract void login();

        public abstract void logout();

        public abstract void startPreviewVideo();

        public abstract void stopPreviewVideo();

        public abstract void onTalkClick();

        public abstract void onCloseWarningClick();

        public abstract void onMisinformationClick();

        public abstract void onElectricCarsActionClick();

        public abstract void onMalfunctionActionClick();

        public abstract void onRestoreActionClick();

        public abstract void onNormalOpenActionClick();

        public abstract void onCloseElevatorActionClick();
    }
}
