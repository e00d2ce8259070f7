package com.midelia.zhwy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 云台方向盘: 按下上下左右四个区域时回调 xxxSlideDown, 抬起时回调 xxxSlideUp
 */
public class DirectionControlView extends View {

    public interface DirectionControlListener {
        void leftSlideUp();

        void rightSlideUp();

        void upSlideUp();

        void downSlideUp();

        void leftSlideDown();

        void rightSlideDown();

        void upSlideDown();

        void downSlideDown();
    }

    private static final int LEFT = 1, RIGHT = 2, UP = 3, DOWN = 4;

    private DirectionControlListener mListener;
    private int mPressed;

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
        if (mListener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPressed = direction(event.getX(), event.getY());
                if (mPressed == LEFT) mListener.leftSlideDown();
                else if (mPressed == RIGHT) mListener.rightSlideDown();
                else if (mPressed == UP) mListener.upSlideDown();
                else mListener.downSlideDown();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPressed == LEFT) mListener.leftSlideUp();
                else if (mPressed == RIGHT) mListener.rightSlideUp();
                else if (mPressed == UP) mListener.upSlideUp();
                else if (mPressed == DOWN) mListener.downSlideUp();
                mPressed = 0;
                return true;
            default:
                return true;
        }
    }

    /**
     * 以中心为原点, 落在哪个方向的三角区
     */
    private int direction(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        if (Math.abs(dx) > Math.abs(dy)) {
            return dx < 0 ? LEFT : RIGHT;
        }
        return dy < 0 ? UP : DOWN;
    }
}
