/*
 * Binds the seven toggle images of NewMessageRemindActivity and routes each one's clicks to the
 * matching activity method. For each view it finds the required view once, casts it into the
 * field, then attaches a click listener that calls the target method, so the field and the handler
 * share the same view. unbind clears the fields but leaves the listeners on the views.
 */
package com.midelia.zhwy.modules.setting.finger;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class NewMessageRemindActivity$$ViewBinder<T extends com.midelia.zhwy.modules.setting.finger.NewMessageRemindActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // The description names both the field and the click method, so a missing view reports
        // which binding needed it.
        view = (View) finder.findRequiredView(source, R.id.iv_speech, "field 'ivSpeech' and method 'onSpeechClick'");
        target.ivSpeech = (ImageView) finder.castView(view, R.id.iv_speech, "field 'ivSpeech'");
        // DebouncingOnClickListener ignores clicks that arrive in quick succession after one is
        // accepted, so a fast double tap does not toggle a setting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSpeechClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_voice, "field 'rl_voice' and method 'voice'");
        target.rl_voice = (ImageView) finder.castView(view, R.id.rl_voice, "field 'rl_voice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.voice();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.newmessage_rl_push, "field 'newmessage_rl_push' and method 'push'");
        target.newmessage_rl_push = (ImageView) finder.castView(view, R.id.newmessage_rl_push, "field 'newmessage_rl_push'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.push();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.newmessage_content, "field 'newmessage_content' and method 'content'");
        target.newmessage_content = (ImageView) finder.castView(view, R.id.newmessage_content, "field 'newmessage_content'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.content();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.newmessage_lock_screen_push, "field 'newmessage_lock_screen_push' and method 'lock'");
        target.newmessage_lock_screen_push = (ImageView) finder.castView(view, R.id.newmessage_lock_screen_push, "field 'newmessage_lock_screen_push'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.lock();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.newmessage_lock_save_location, "field 'newmessage_lock_save_location' and method 'setSaveLocation'");
        target.newmessage_lock_save_location = (ImageView) finder.castView(view, R.id.newmessage_lock_save_location, "field 'newmessage_lock_save_location'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.setSaveLocation();
            }
        });
        // This view's handler is the activity's no-argument onClick, which flips the
        // lock-screen-open setting.
        view = (View) finder.findRequiredView(source, R.id.newmessage_lock_screen_open, "field 'mNewmessageLockScreenOpen' and method 'onClick'");
        target.mNewmessageLockScreenOpen = (ImageView) finder.castView(view, R.id.newmessage_lock_screen_open, "field 'mNewmessageLockScreenOpen'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
    }

    /**
     * Only the field references are set to null; the views keep their listeners, which still hold
     * target until the views themselves are released.
     */
    @Override
    public void unbind(T target) {

        target.ivSpeech = null;
        target.rl_voice = null;
        target.newmessage_rl_push = null;
        target.newmessage_content = null;
        target.newmessage_lock_screen_push = null;
        target.newmessage_lock_save_location = null;
        target.mNewmessageLockScreenOpen = null;
    }
}
