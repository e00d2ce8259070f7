/*
 * Moves the button with the finger once the movement passes the system touch slop. Each step is
 * measured in raw screen coordinates from the last point, and the position is clamped to the
 * parent's bounds. A gesture that never passes the slop goes on to FloatingActionButton, so it
 * still clicks.
 */
package com.midelia.zhwy.widget;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A floating button the user can drag inside its parent; a touch that does not move is a click.
 */
public class DragFloatActionButton extends FloatingActionButton {
    /**
     * Scaled touch slop in pixels; movement up to this distance still counts as a tap.
     */
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because getX and getY of the event are relative
                // to this view, which itself moves during the drag.
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownX;
                float dy = event.getRawY() - mDownY;
                // Once dragging starts it stays on for the rest of the gesture, even when later
                // steps are shorter than the slop.
                if (mDragging || Math.hypot(dx, dy) > mTouchSlop) {
                    mDragging = true;
                    View parent = (View) getParent();
                    // Clamped so the button stays wholly inside the parent: x runs from 0 to
                    // parent width minus button width.
                    setX(Math.max(0, Math.min(parent.getWidth() - getWidth(), getX() + dx)));
                    setY(Math.max(0, Math.min(parent.getHeight() - getHeight(), getY() + dy)));
                    // The reference point moves to the current point, so each MOVE applies only
                    // its own delta.
                    mDownX = event.getRawX();
                    mDownY = event.getRawY();
                    // Not passed to super while dragging.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    // Clears the pressed look and consumes UP, so a drag does not count as a
                    // click.
                    setPressed(false);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
