/*
 * Wraps a scrollable child in a vertical LinearLayout under a hidden status line and turns a drag
 * at the child's edge into a refresh request. A drag counts only past the touch slop and when the
 * child cannot scroll further that way; onInterceptTouchEvent takes the gesture from the child on
 * such a move, and onTouchEvent picks the listener method at finger-up. mRefreshing blocks further
 * requests until onRefreshComplete hides the line.
 */
package zhwy.midelia.com.pulltorefreshlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A list that refreshes when pulled: dragging down at its top calls onPullDownToRefresh, dragging up at
 * its end calls onPullUpToRefresh. While it refreshes a line above the list shows "正在加载..." and the
 * last-updated label, until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final TextView mLoadingView;
    private final int mTouchSlop;
    private OnRefreshListener2<T> mOnRefreshListener;
    private CharSequence mLastUpdatedLabel = "";
    private float mDownY;
    private boolean mRefreshing;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Movement up to this many pixels counts as a tap, not a drag.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mLoadingView = new TextView(context);
        mLoadingView.setVisibility(GONE);
        addView(mLoadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mRefreshableView = createRefreshableView(context, attrs);
        // Height 0 with weight 1 lets the child fill whatever the status line leaves.
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener = listener;
    }

    public final ILoadingLayout getLoadingLayoutProxy() {
        return label -> {
            // Stored as well as shown, so the text written when the next refresh starts still
            // carries the latest label.
            mLastUpdatedLabel = label;
            mLoadingView.setText("正在加载... " + label);
        };
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    public final void onRefreshComplete() {
        mRefreshing = false;
        mLoadingView.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            // The child still receives the down so taps and scrolls work; mDownY is kept for the
            // moves that follow.
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pullDirection(ev.getY() - mDownY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int direction = pullDirection(ev.getY() - mDownY);
                // Nothing happens while a refresh is running or with no listener set; mRefreshing
                // stays true until onRefreshComplete.
                if (direction != 0 && !mRefreshing && mOnRefreshListener != null) {
                    mRefreshing = true;
                    mLoadingView.setText("正在加载... " + mLastUpdatedLabel);
                    mLoadingView.setVisibility(VISIBLE);
                    if (direction > 0) {
                        mOnRefreshListener.onPullDownToRefresh(this);
                    } else {
                        mOnRefreshListener.onPullUpToRefresh(this);
                    }
                }
                return true;
            default:
                // Consuming every event keeps the rest of the gesture coming here up to ACTION_UP.
                return true;
        }
    }

    /** 1 for a pull down at the top, -1 for a pull up at the end, 0 otherwise. */
    private int pullDirection(float dy) {
        // Example with slop 8: down at y 100 and up at y 130 gives dy 30, so with the child at its
        // top this returns 1; up at y 105 gives dy 5 and returns 0.
        if (dy > mTouchSlop && !mRefreshableView.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -mTouchSlop && !mRefreshableView.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }
}
