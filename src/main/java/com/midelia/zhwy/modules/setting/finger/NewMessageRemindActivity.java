/*
 * Settings screen for message reminders, with seven on/off switches drawn as images whose
 * background is btn_open or btn_close. A Dagger component injects the presenter in the
 * constructor; onCreate then replaces it with the base activity's presenter. The contract
 * callbacks initStatus and startLocationService receive stored flags as strings in which "1" means
 * on. Each click asks the presenter to flip one setting by index, 0 to 6, and repaints that switch
 * from the returned state; the speech switch also turns the microphone on or off.
 */
package com.midelia.zhwy.modules.setting.finger;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midelia.componentbase.ServiceFactory;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.modules.setting.finger.contract.INewMessageRemindContract;
import com.midelia.zhwy.modules.setting.finger.dagger.DaggerNewMessageComponent;
import com.midelia.zhwy.modules.setting.finger.dagger.NewMessageModule;
import com.midelia.zhwy.modules.setting.finger.presenter.INewMessageRemindPresenter;
import com.midelia.zhwy.mvp.presenter.impl.NewMessageRemindPresenterImpl;

import javax.inject.Inject;

public class NewMessageRemindActivity extends ToolbarActivity implements INewMessageRemindContract {

    @Bind(R.id.iv_speech)
    ImageView ivSpeech;

    @Bind(R.id.rl_voice)
    ImageView rl_voice;

    @Bind(R.id.newmessage_rl_push)
    ImageView newmessage_rl_push;

    @Bind(R.id.newmessage_content)
    ImageView newmessage_content;

    @Bind(R.id.newmessage_lock_screen_push)
    ImageView newmessage_lock_screen_push;

    @Bind(R.id.newmessage_lock_save_location)
    ImageView newmessage_lock_save_location;

    @Bind(R.id.newmessage_lock_screen_open)
    ImageView mNewmessageLockScreenOpen;

    /**
     * Set twice: by injection in the constructor and again in onCreate from basePresenter, so the
     * value assigned in onCreate is the one the click handlers use.
     */
    @Inject
    INewMessageRemindPresenter presenter;


    /**
     * Injection runs in the constructor, before onCreate, so presenter is already set if
     * providePresenter is called during super.onCreate.
     */
    public NewMessageRemindActivity() {
        DaggerNewMessageComponent.builder().newMessageModule(new NewMessageModule(this)).build().inject(this);
    }


    @Override
    protected IBaseActivityPresenter providePresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The cast requires basePresenter to be a NewMessageRemindPresenterImpl; any other
        // implementation throws ClassCastException here.
        presenter = (NewMessageRemindPresenterImpl) basePresenter;
        // Forwarded after bind, so the views already exist for any callback, such as initStatus,
        // that is made during the presenter's onCreate.
        presenter.onCreate(savedInstanceState);
    }

    @Override
    public void startLocationService(Intent intent, String lockSaveLocation) {
        // Only the exact string "1" starts the service; "0", any other value or null stops it,
        // because the literal is the receiver of equals.
        if ("1".equals(lockSaveLocation)) {
            startService(intent);
        } else {
            stopService(intent);
        }
    }


    /**
     * Each flag is compared with "1" to pick btn_open, and anything else gives btn_close; for
     * example, push "1" with content "0" shows push on and content off. Because equals is called
     * on the argument, a null flag throws NullPointerException.
     */
    @Override
    public void initStatus(String speech, String voice, String push, String content, String lockScreenPush, String lockSaveLocation, String lockScreenOpen) {
        if (speech.equals("1")) {
            ivSpeech.setBackgroundResource(R.drawable.btn_open);
        } else {
            ivSpeech.setBackgroundResource(R.drawable.btn_close);

        }
        if (voice.equals("1")) {
            rl_voice.setBackgroundResource(R.drawable.btn_open);
        } else {
            rl_voice.setBackgroundResource(R.drawable.btn_close);

        }

        if (push.equals("1")) {
            newmessage_rl_push.setBackgroundResource(R.drawable.btn_open);
        } else {
            newmessage_rl_push.setBackgroundResource(R.drawable.btn_close);

        }
        if (content.equals("1")) {
            newmessage_content.setBackgroundResource(R.drawable.btn_open);
        } else {
            newmessage_content.setBackgroundResource(R.drawable.btn_close);
        }
        if (lockScreenPush.equals("1")) {
            newmessage_lock_screen_push.setBackgroundResource(R.drawable.btn_open);
        } else {
            newmessage_lock_screen_push.setBackgroundResource(R.drawable.btn_close);
        }

        if (lockSaveLocation.equals("1")) {
            newmessage_lock_save_location.setBackgroundResource(R.drawable.btn_open);
        } else {
            newmessage_lock_save_location.setBackgroundResource(R.drawable.btn_close);
        }

        if (lockScreenOpen.equals("1")) {
            mNewmessageLockScreenOpen.setBackgroundResource(R.drawable.btn_open);
        } else {
            mNewmessageLockScreenOpen.setBackgroundResource(R.drawable.btn_close);
        }

    }

    /**
     * Satisfies the contract's setTitle by delegating to the base activity.
     */
    @Override
    public void setTitle(String title) {
        super.setTitle(title);
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_newmessage_remind;
    }


    /**
     * Index 6 is speech. Besides repainting the image, this handler switches the speech service
     * microphone to match, so the switch and the microphone change together here.
     */
    @OnClick(R.id.iv_speech)
    public void onSpeechClick() {
        // toggles the setting and returns the new state
        boolean status = presenter.changeCheckStatus(6);
        if (status) {
            ivSpeech.setBackgroundResource(R.drawable.btn_open);
            ServiceFactory.getInstance().getSpeechService().useMicrophone(true);
        } else {
            ivSpeech.setBackgroundResource(R.drawable.btn_close);
            ServiceFactory.getInstance().getSpeechService().disuseMicrophone();
        }
    }

    /**
     * The handlers use these indices: voice 0, push 1, content 2, lock-screen push 3, save
     * location 4, lock-screen open 5 and speech 6. Each index must match the setting the presenter
     * flips for it.
     */
    @OnClick(R.id.rl_voice)
    public void voice() {
        boolean status = presenter.changeCheckStatus(0);
        if (status) {
            rl_voice.setBackgroundResource(R.drawable.btn_open);
        } else {
            rl_voice.setBackgroundResource(R.drawable.btn_close);
        }
    }

    @OnClick(R.id.newmessage_rl_push)
    public void push() {
        boolean status = presenter.changeCheckStatus(1);
        if (status) {
            newmessage_rl_push.setBackgroundResource(R.drawable.btn_open);
        } else {
            newmessage_rl_push.setBackgroundResource(R.drawable.btn_close);

        }
    }


    @OnClick(R.id.newmessage_content)
    public void content() {
        boolean status = presenter.changeCheckStatus(2);
        if (status) {
            newmessage_content.setBackgroundResource(R.drawable.btn_open);
        } else {
            newmessage_content.setBackgroundResource(R.drawable.btn_close);

        }
    }

    @OnClick(R.id.newmessage_lock_screen_push)
    public void lock() {
        boolean status = presenter.changeCheckStatus(3);
        if (status) {
            newmessage_lock_screen_push.setBackgroundResource(R.drawable.btn_open);
        } else {
            newmessage_lock_screen_push.setBackgroundResource(R.drawable.btn_close);
        }
    }

    @OnClick(R.id.newmessage_lock_save_location)
    public void setSaveLocation() {
        boolean status = presenter.changeCheckStatus(4);
        if (status) {
            newmessage_lock_save_location.setBackgroundResource(R.drawable.btn_open);
        } else {
            newmessage_lock_save_location.setBackgroundResource(R.drawable.btn_close);
        }
    }

    @OnClick(R.id.newmessage_lock_screen_open)
    public void onClick() {
        boolean status = presenter.changeCheckStatus(5);
        if (status) {
            mNewmessageLockScreenOpen.setBackgroundResource(R.drawable.btn_open);
        } else {
            mNewmessageLockScreenOpen.setBackgroundResource(R.drawable.btn_close);
        }
    }
}
