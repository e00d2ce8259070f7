/*
 * Shows a morning-call reminder as an AlertDialog whose layout depends on whether the
 * MorningCallVo carries a memo. With a memo, the memo text is shown above a cancel button; without
 * one, a no-data layout is shown and two endless animation loops run, the bell swinging left and
 * right and the wave image fading out and in. Each loop advances when an animation's end listener
 * posts a message code to the handler, which loads the next animation and attaches a listener that
 * posts the opposite code. Both cancel buttons call the callback's onPressCancel and then cancel
 * the dialog, so setButtonCallback has to be called before either button is pressed.
 */
package com.midelia.zhwy.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrorel.lib.restapi.vo.basiccommon.MorningCallVo;
import com.midelia.zhwy.R;

public class MoriningCallRemindDialog extends AlertDialog {

    private String mome = "";
    /**
     * Set to true only when the memo is empty and the animated no-data layout is used.
     */
    private boolean isNodate = false;
    /**
     * Message codes for the handler; each one names the animation step to start next.
     */
    private final int animalOnMoveLeftInt = 1001;
    private final int animalOnMoveRightInt = 1002;
    private final int animalOnHideWavInt = 1003;
    private final int animalOnShowWavInt = 1004;

    private PressCallback callback;
    /**
     * Holds the current bell swing; the handler replaces it with a freshly loaded animation at
     * each step.
     */
    private Animation rotateAnimation;
    private Animation alphaAnimation;
    /**
     * Kept so the handler can load animations after the constructor has returned.
     */
    private Context context;

    private ImageView bellWaveImage;
    private ImageView bellImage;

    private MorningCallVo vo;
    /**
     * vo must be non-null, because its memo is read at once to choose the layout.
     */
    public MoriningCallRemindDialog(Context context, int theme, MorningCallVo vo) {
        super(context, theme);
        this.vo = vo;
        this.context = context;
        View view = null;
        // TextUtils.isEmpty is true for both null and "", so either one leads to the no-data
        // layout with the animations.
        if(TextUtils.isEmpty(vo.getMemo())){
            isNodate = true;
            view = LayoutInflater.from(getContext()).inflate(R.layout.view_moringcall_nodata, null);
            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is read when the click happens rather than at construction, so
                    // setButtonCallback may be called after the dialog is built.
                    callback.onPressCancel();
                    cancel();
                }
            });
            bellWaveImage = (ImageView) view.findViewById(R.id.bellWaveImage);
            bellImage = (ImageView) view.findViewById(R.id.bellImage);
            // The first swing uses the "normal left" animation; once it ends, the handler takes
            // over and alternates between the left and right animations.
            rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.animal_normal_bell_left);
            // setFillAfter keeps the bell at the end position of the swing, so the next swing
            // starts from that pose.
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The next swing is posted rather than started inline, so it begins only after
                    // this end callback has returned.
                    handler.sendEmptyMessage(animalOnMoveLeftInt);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            bellImage.startAnimation(rotateAnimation);
            // The wave loop begins with the hide animation; its end posts the show step, and the
            // show step posts hide again.
            alphaAnimation = AnimationUtils.loadAnimation(context, R.anim.animal_bell_hide_wave);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    handler.sendEmptyMessage(animalOnShowWavInt);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            bellWaveImage.startAnimation(alphaAnimation);
        }
        else{
            view = LayoutInflater.from(getContext()).inflate(R.layout.view_moringcall_remind, null);
            Button btn = (Button) view.findViewById(R.id.btn_cancel);
            TextView textView = (TextView) view.findViewById(R.id.tv_remindContent);
            textView.setText(vo.getMemo());
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onPressCancel();
                    cancel();
                }
            });
        }
        setView(view == null ? LayoutInflater.from(getContext()).inflate(R.layout.view_moringcall_nodata, null) :view);
    }

    public void setButtonCallback(PressCallback callback){
        this.callback = callback;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case animalOnMoveLeftInt:
                    // Left step: a new animation and a new listener are created, and the
                    // listener's end posts the right step.
                    rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.animal_bell_left);
                    rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            handler.sendEmptyMessage(animalOnMoveRightInt);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    rotateAnimation.setFillAfter(true);
                    bellImage.startAnimation(rotateAnimation);
                    break;
                case animalOnMoveRightInt:
                    // Right step: mirrors the left step, and its end posts the left step again,
                    // which closes the swing cycle.
                    rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.animal_bell_right);
                    rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            handler.sendEmptyMessage(animalOnMoveLeftInt);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    rotateAnimation.setFillAfter(true);
                    bellImage.startAnimation(rotateAnimation);
                    break;
                case animalOnHideWavInt:
                    // Hide step of the wave: when the fade-out ends, it posts the show step.
                    alphaAnimation = AnimationUtils.loadAnimation(context, R.anim.animal_bell_hide_wave);
                    alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            handler.sendEmptyMessage(animalOnShowWavInt);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    bellWaveImage.startAnimation(alphaAnimation);
                    break;
                case animalOnShowWavInt:
                    // Show step of the wave: when the fade-in ends, it posts the hide step, so the
                    // wave keeps pulsing.
                    alphaAnimation = AnimationUtils.loadAnimation(context, R.anim.animal_bell_show_wave);
                    alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            handler.sendEmptyMessage(animalOnHideWavInt);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    bellWaveImage.startAnimation(alphaAnimation);
                    break;
            }
        }
    };

    /**
     * Receives button presses from the dialog; in this class the cancel buttons call
     * onPressCancel.
     */
    public interface  PressCallback{
        void onPressDelay();
        void onPressCancel();
    }
}
