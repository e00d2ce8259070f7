/*
 * Shows an alert dialog for a door-bell ring in which a bell image rocks left and right and a wave
 * image fades out and in, both without end, until one of two text buttons closes it. Each
 * constructor inflates view_opendoor and starts one opening animation on each image. Their end
 * listeners post message codes to the shared handler, which loads the next animation; that
 * animation's end listener posts the partner code, so the bell and the wave each loop on their
 * own. The ignore button cancels and calls pressIgnore; the look button posts an
 * OpenDoorDetailHandlerEvent with the device fields, cancels, and calls pressDownLoad.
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

import com.selrorel.lib.core.LoveBus;
import com.midelia.lib.bell.event.OpenDoorDetailHandlerEvent;
import com.midelia.lib.bell.interfacecallback.PressCallBack;

public class OpenDoorDialog extends AlertDialog {

    /**
     * Message codes for the handler: 1001 and 1002 start the left and right bell swings, and 1003
     * and 1004 start the wave hide and show fades. They only need to differ from each other for
     * the switch to route them.
     */
    private final int animalOnMoveLeftInt = 1001;
    private final int animalOnMoveRightInt = 1002;
    private final int animalOnHideWavInt = 1003;
    private final int animalOnShowWavInt = 1004;

    /**
     * Used by the handler to load animation resources; both constructors set it before any
     * animation starts, so the first end callback already finds it.
     */
    private Context context;

    private ImageView bellImage;
    private ImageView bellWaveImage;

    /**
     * Each handler step and each constructor replaces these with a fresh load, so they refer to
     * the most recent swing or fade on each image.
     */
    private Animation rotateAnimation;
    private Animation alphaAnimation;

    /**
     * Read by the look button for the detail event. Only the five-argument constructor sets them,
     * and it takes cameraSn before nickName while the event takes nickName before cameraSn.
     */
    private String devId;
    private String nickName;

    private String cameraSn;//关联设备的sn

    /**
     * The caller must assign this before either button is tapped, because both click handlers call
     * it right after cancel().
     */
    public PressCallBack pressCallBack;

    /**
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that creates the dialog. Each case loads one animation whose end listener posts the partner
     * code. This gives two endless two-step cycles: 1001 → 1002 → 1001 for the bell and 1003 →
     * 1004 → 1003 for the wave.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // The left swing ends by requesting the right swing (1002), and the right swing
                // below ends by requesting the left one again.
                case animalOnMoveLeftInt: {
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
                    // Fill-after holds the bell at the swing's final angle while the next message
                    // is pending, rather than letting it jump back to rest between swings.
                    rotateAnimation.setFillAfter(true);
                    bellImage.startAnimation(rotateAnimation);
                }
                break;
                case animalOnMoveRightInt: {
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
                }
                break;
                // The hide fade ends by requesting the show fade (1004), and the show fade below
                // ends by requesting the hide fade again.
                case animalOnHideWavInt: {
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
                break;
                case animalOnShowWavInt: {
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
                }
                break;
            }
        }
    };

    /**
     * Builds the dialog without device fields, so an event sent from the look button carries null
     * devId, nickName and cameraSn.
     */
    public OpenDoorDialog(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_opendoor, null);
        bellWaveImage = (ImageView) view.findViewById(R.id.bellWaveImage);
        bellImage = (ImageView) view.findViewById(R.id.bellImage);
        TextView tvIgnore = (TextView) view.findViewById(R.id.tv_ignore);
        TextView tvLook = (TextView) view.findViewById(R.id.tv_look);
        // The opening swing is used only here and plays once; its end posts 1001 and hands the
        // bell over to the handler's left/right loop.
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
        // The wave starts with the hide fade, so its loop runs hide, show, hide and so on, beside
        // the bell's separate loop.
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
        // cancel() runs before the callback, so the dialog is already closing when pressIgnore
        // executes.
        tvIgnore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
                pressCallBack.pressIgnore();
            }
        });
        tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is posted first, reading the three device fields at tap time; only
                // then is the dialog cancelled and pressDownLoad called.
                LoveBus.getLovelySeat().post(new OpenDoorDetailHandlerEvent(devId, nickName, cameraSn));
                cancel();
                pressCallBack.pressDownLoad();
            }
        });
        // The inflated layout becomes the dialog body; this has to happen before show() for it to
        // appear.
        setView(view);
    }

    /**
     * Same setup as the one-argument constructor, except that it stores the three device strings
     * first so the look button's event carries them.
     */
    public OpenDoorDialog(Context context, int theme, String devId, String cameraSn, String nickName) {
        super(context);
        this.context = context;
        this.devId = devId;
        this.nickName = nickName;
        this.cameraSn = cameraSn;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_opendoor, null);
        bellWaveImage = (ImageView) view.findViewById(R.id.bellWaveImage);
        bellImage = (ImageView) view.findViewById(R.id.bellImage);
        TextView tvIgnore = (TextView) view.findViewById(R.id.tv_ignore);
        TextView tvLook = (TextView) view.findViewById(R.id.tv_look);

        rotateAnimation = AnimationUtils.loadAnimation(context,R.anim.animal_normal_bell_left);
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
        alphaAnimation = AnimationUtils.loadAnimation(context,R.anim.animal_bell_hide_wave);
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
                cancel();
                pressCallBack.pressIgnore();
            }
        });
        tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoveBus.getLovelySeat().post(new OpenDoorDetailHandlerEvent(devId, nickName, cameraSn));
                cancel();
                pressCallBack.pressDownLoad();
            }
        });
        setView(view);
    }
}
