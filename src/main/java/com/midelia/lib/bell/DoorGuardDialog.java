/*
 * Shows an alert dialog with a bell that swings back and forth and a wave image that fades in and
 * out, plus two text buttons that report the user's choice. The constructor starts the first bell
 * swing and the first wave fade. Each animation's end listener posts a message to the handler,
 * which loads the next animation and gives it a listener that posts the opposite message, so the
 * swing and the fade each ping-pong between two states. Both loops share only the handler and the
 * context field, and a PressCallback must be set through setButtonCallback before either button is
 * tapped.
 */
package com.midelia.lib.bell;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

public class DoorGuardDialog extends AlertDialog {

    /**
     * Receives the button taps; the click handlers call it with no null check, so it has to be
     * assigned before the dialog is shown.
     */
    private PressCallback callback;
    /**
     * Kept so the handler can load animation resources after the constructor has returned.
     */
    private Context context;

    private ImageView bellWaveImage;
    private ImageView bellImage;

    /**
     * Replaced with a freshly loaded animation on every swing, so only the latest one is
     * referenced.
     */
    private Animation rotateAnimation;
    private Animation alphaAnimation;

    /**
     * Message codes for the handler. They serve as switch case labels, so they must stay
     * compile-time constants and must differ from each other.
     */
    private final int animalOnMoveLeftInt = 1001;
    private final int animalOnMoveRightInt = 1002;
    private final int animalOnHideWavInt = 1003;
    private final int animalOnShowWavInt = 1004;
    /**
     * Built with the no-argument constructor, so it binds to the looper of the thread that creates
     * the dialog; create the dialog on the main thread so the animations are started on the UI
     * thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Left swing: when it ends it posts the right-swing code, and the right swing's
                // end posts this code again.
                case animalOnMoveLeftInt:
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
                    // Keeps the bell at its final rotation after the swing ends, so it does not
                    // snap back before the next swing begins.
                    rotateAnimation.setFillAfter(true);
                    bellImage.startAnimation(rotateAnimation);
                    break;
                case animalOnMoveRightInt:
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
                // Wave shown: its end posts the hide code, and the hide animation's end posts this
                // code again, so the wave alternates for as long as the animations run. Unlike the
                // bell, no fill-after is set here.
                case animalOnShowWavInt:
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
                case animalOnHideWavInt:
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
            }
        }
    };


    public DoorGuardDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // Inflated with a null parent because the view is handed to the dialog through setView at
        // the end of the constructor.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.view_opendoor, null);

        bellWaveImage = (ImageView) layout.findViewById(R.id.bellWaveImage);
        bellImage = (ImageView) layout.findViewById(R.id.bellImage);
        TextView tvIgnore = (TextView) layout.findViewById(R.id.tv_ignore);
        TextView tvLook = (TextView) layout.findViewById(R.id.tv_look);



        // The opening swing uses its own resource; when it ends it hands control to the left/right
        // loop in the handler and is not played again.
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.animal_normal_bell_left);
        rotateAnimation.setFillAfter(true);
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
        bellImage.startAnimation(rotateAnimation);

        // The wave loop begins with the hide animation, whose end starts the show animation
        // through the handler.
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


        tvIgnore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is cancelled before the callback runs, so the listener is invoked
                // after the dialog has been cancelled.
                cancel();
                callback.onPressIgnore();
            }
        });
        tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
                callback.onPressOpen();
            }
        });
        setView(layout);
    }

    /**
     * Replaces any earlier callback; call it before the dialog is shown because the buttons use it
     * unchecked.
     */
    public void setButtonCallback(PressCallback callback) {
        this.callback = callback;
    }

    public interface PressCallback {
        void onPressIgnore();
        void onPressOpen();
    }

}
