/*
 * Turns touches into paired press and release callbacks for four directions. ACTION_DOWN picks a
 * direction with directionAt, stores it in mPressed and calls the matching SlideDown method.
 * ACTION_UP or ACTION_CANCEL calls the SlideUp method for that stored direction, then resets
 * mPressed to -1. Because release uses the stored value, moving the finger never changes which
 * direction is stopped.
 */
package com.midelia.zhwy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Pan/tilt pad over the video: pressing its left, right, top or bottom part starts that direction
 * and lifting the finger stops it. The part is the one whose edge the touch is nearest to.
 */
public class DirectionControlView extends View {

    public interface DirectionControlListener {
        void leftSlideDown();

        void rightSlideDown();

        void upSlideDown();

        void downSlideDown();

        void leftSlideUp();

        void rightSlideUp();

        void upSlideUp();

        void downSlideUp();
    }

    private static final int LEFT = 0;
    private static final int RIGHT = 1;
    private static final int UP = 2;
    private static final int DOWN = 3;

    private DirectionControlListener mListener;
    /**
     * -1 means no press in progress; 0 to 3 are the direction constants above.
     */
    private int mPressed = -1;

    public DirectionControlView(Context context) {
        super(context);
    }

    public DirectionControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setControlStateListener(DirectionControlListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The direction is fixed at first contact; MOVE events fall to the default branch
                // and change nothing.
                mPressed = directionAt(event.getX(), event.getY());
                if (mListener != null) {
                    if (mPressed == LEFT) mListener.leftSlideDown();
                    else if (mPressed == RIGHT) mListener.rightSlideDown();
                    else if (mPressed == UP) mListener.upSlideDown();
                    else mListener.downSlideDown();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // mPressed >= 0 means a DOWN was recorded, so an UP or CANCEL without one sends no
                // stop, and no stop is sent twice.
                if (mListener != null && mPressed >= 0) {
                    if (mPressed == LEFT) mListener.leftSlideUp();
                    else if (mPressed == RIGHT) mListener.rightSlideUp();
                    else if (mPressed == UP) mListener.upSlideUp();
                    else mListener.downSlideUp();
                }
                mPressed = -1;
                return true;
            default:
                // Returning true for all actions keeps the whole gesture delivered to this view.
                return true;
        }
    }

    private int directionAt(float x, float y) {
        // Offsets from the view's centre, later divided by width and height so a non-square view
        // splits evenly by proportion.
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        // At least 1 so an unlaid-out view with zero size does not divide by zero.
        float w = Math.max(getWidth(), 1);
        float h = Math.max(getHeight(), 1);
        // Example: in a 200x100 view a touch at (150, 90) gives dx 50/200 = 0.25 and dy 40/100 =
        // 0.4, so vertical wins and positive dy gives DOWN; equal ratios go horizontal.
        if (Math.abs(dx) / w >= Math.abs(dy) / h) {
            return dx < 0 ? LEFT : RIGHT;
        }
        return dy < 0 ? UP : DOWN;
    }
}
