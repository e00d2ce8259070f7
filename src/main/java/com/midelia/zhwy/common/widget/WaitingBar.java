/*
 * Animates a row of three dots in which one dot at a time shows the selected drawable, with the
 * highlight moving right every 500 ms and wrapping to the first dot. init builds the dots and
 * starts the cycle. A Handler drives it by posting itself a message whose what field is the index
 * of the next dot to light. Attaching to a window clears any pending messages and restarts at dot
 * 0. Detaching clears them, so no step runs while the bar is out of a window.
 */
package com.midelia.zhwy.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.midelia.zhwy.R;

public class WaitingBar extends LinearLayout {

    /**
     * Number of dots. handleMessage wraps the index back to 0 when it reaches this value.
     */
    private static final int NUM = 3;
    /**
     * Dot that last got the selected drawable. It is reset to the plain drawable before the next
     * dot is lit.
     */
    private ImageView mOldDot;
    private Context context;
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that constructs the
     * view.
     */
    private final UpdateHandler mHandler = new UpdateHandler();

    public WaitingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    public WaitingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public WaitingBar(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {

        this.setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        Bitmap indicator = BitmapFactory.decodeResource(getResources(),
                R.drawable.waitingbar_indicator);
        // The plain bitmap is decoded only for its size. Every dot shares this one params object:
        // that size plus 5 px on each side.
        LinearLayout.LayoutParams param = new LayoutParams(indicator.getWidth(), indicator.getHeight());
        param.leftMargin = 5;
        param.rightMargin = 5;

        for (int i = 0; i < NUM; i++) {
            ImageView img = new ImageView(context);
            img.setLayoutParams(param);
            if (i == 0) {
                img.setBackgroundResource(R.drawable.waitingbar_indicator_sel);
            } else {
                img.setBackgroundResource(R.drawable.waitingbar_indicator);
            }
            addView(img);
        }

        // Dot 0 already starts selected. The first message resets it and lights it again, so the
        // cycle begins from a consistent state.
        mOldDot = (ImageView) getChildAt(0);
        mHandler.sendEmptyMessage(0);
    }

    /**
     * The cycle runs only while the bar is in a window; it starts again from the first dot when
     * the bar is attached once more.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessage(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }


    class UpdateHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message's what field carries the index of the dot to light, so no counter is
            // kept elsewhere.
            int pressedState = msg.what;

            if (mOldDot != null) {
                mOldDot.setBackgroundResource(R.drawable.waitingbar_indicator);
            }

            // Indexes outside 0 to NUM-1 would make getChildAt return null, so only indexes in
            // that range may be posted.
            ImageView curDot = (ImageView) getChildAt(pressedState);
            curDot.setBackgroundResource(R.drawable.waitingbar_indicator_sel);
            mOldDot = curDot;
            // Example: what 2 lights the last dot, becomes 3, equals NUM and is reset, so the next
            // message lights dot 0.
            pressedState++;
            if (pressedState == NUM) {
                pressedState = 0;
            }
            // Reposts itself with the next index, so the cycle runs until the bar leaves its
            // window.
            UpdateHandler.this.sendEmptyMessageDelayed(pressedState, 500L);
        }

    }

}
