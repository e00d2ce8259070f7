// Stand-in for AndroidPicker's (cn.qqtheme.framework) widget.WheelView, which no registry serves: a
// vertical wheel of text items; dragging moves it by whole rows, the middle row is the selection,
// drawn in the focus colour between two divider lines.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws the items straight onto the canvas. It changes the selection only when a touch ends,
 * moving by the drag distance rounded to whole rows, with no fling and no easing into place,
 * unlike the library's wheel.
 */
public class WheelView extends View {

    private static final int VISIBLE_ROWS = 5;

    /** The two lines around the selected row: colour, alpha (0-255) and the share of the width left blank at each side. */
    public static class DividerConfig {
        private int color = 0xFF83CDE6;
        private int alpha = 220;
        private float ratio = 0.1f;

        public DividerConfig setColor(int color) {
            this.color = color;
            return this;
        }

        public DividerConfig setAlpha(int alpha) {
            this.alpha = alpha;
            return this;
        }

        public DividerConfig setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }
    }

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] mItems = new String[0];
    private int mSelectedIndex;
    private boolean mCycleDisable;
    private int mTextColorNormal = 0xFFBBBBBB;
    private int mTextColorFocus = 0xFF0288CE;
    private DividerConfig mDividerConfig = new DividerConfig();
    private float mDownY;
    private float mOffsetY;

    public WheelView(Context context) {
        super(context);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        mDividerPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setItems(String[] items) {
        mItems = items;
        invalidate();
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < mItems.length) {
            mSelectedIndex = index;
            invalidate();
        }
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public void setCycleDisable(boolean cycleDisable) {
        mCycleDisable = cycleDisable;
    }

    public void setTextColor(int normalColor, int focusColor) {
        mTextColorNormal = normalColor;
        mTextColorFocus = focusColor;
        invalidate();
    }

    public void setDividerConfig(DividerConfig config) {
        mDividerConfig = config;
        invalidate();
    }

    private float rowHeight() {
        return mTextPaint.getTextSize() * 2.5f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (rowHeight() * VISIBLE_ROWS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        int n = mItems.length;
        for (int i = -VISIBLE_ROWS / 2 - 1; i <= VISIBLE_ROWS / 2 + 1; i++) {
            int index = mSelectedIndex + i;
            if (mCycleDisable && (index < 0 || index >= n)) {
                continue;
            }
            if (n == 0) {
                break;
            }
            index = ((index % n) + n) % n;
            float y = centerY + i * row + mOffsetY;
            mTextPaint.setColor(i == 0 && mOffsetY == 0 ? mTextColorFocus : mTextColorNormal);
            canvas.drawText(mItems[index], getWidth() / 2f, y - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
        }
        mDividerPaint.setColor(mDividerConfig.color);
        mDividerPaint.setAlpha(mDividerConfig.alpha);
        float left = getWidth() * mDividerConfig.ratio;
        float right = getWidth() - left;
        canvas.drawLine(left, centerY - row / 2, right, centerY - row / 2, mDividerPaint);
        canvas.drawLine(left, centerY + row / 2, right, centerY + row / 2, mDividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffsetY = event.getY() - mDownY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dragging up moves to later items. With 16sp text and a scaled density of 2, a
                // row is 80 px, so lifting 130 px above the touch-down point gives round(1.625) =
                // 2 rows forward.
                int rows = Math.round(-(event.getY() - mDownY) / rowHeight());
                int index = mSelectedIndex + rows;
                int n = mItems.length;
                if (n > 0) {
                    mSelectedIndex = mCycleDisable ? Math.max(0, Math.min(n - 1, index)) : ((index % n) + n) % n;
                }
                mOffsetY = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
