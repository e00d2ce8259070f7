/*
 * Draws an animated water wave: a region filled in one colour from a wavy top edge down to the
 * bottom of the view, plus a 2.6 px outline along that edge. On the first draw with a non-zero
 * size, four points are built that alternate between two heights. A Handler message loop then
 * moves the points left about every 16 ms and redraws, recycling the leftmost point to the right
 * end. startWave starts the loop, stop halts it, and detaching pauses it until the view is
 * attached again.
 */
package com.mimemex.viomidevice.react.device.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class WaterWaveView extends View {
    private static final byte MSG_REFRESH = 1;

    private boolean mStarted = false;
    private int mAlpha = 0xff;  //不透明度
    private int mColor = 0xff7A98B3;// ARGB
    private float mAmplitude = 6;//振幅
    private float mWateLevel = 0.5f;//界面的高度，取值0-1.0
    private int mWidth;
    private int mHeight;
    /**
     * Pixels each point moves left per tick; with the 16 ms tick, 15 gives about 940 px per
     * second.
     */
    private long mSpeed = 15;// 控制速率

    private Handler mHandler;
    private final Paint mPaint = new Paint();
    private final Paint mPaintL = new Paint();

    /**
     * y of the even-index points, equal to mFHeight + mAmplitude - 1; e.g. height 200, level 0.5
     * and amplitude 6 give mFHeight 100 and mTop 105.
     */
    private float mTop;
    private float mFHeight;

    /**
     * A message already queued does nothing while this is set; stop sets it and startWave clears
     * it, and mStarted decides whether each tick schedules the next.
     */
    private boolean mStop = false;

    public WaterWaveView(Context context) {
        super(context);
        init(context);
    }

    public WaterWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void startWave() {
        if (!mStarted) {
            mStop = false;
            mStarted = true;
            if (mHandler != null) {
                mHandler.sendEmptyMessage(MSG_REFRESH);
            }
        }
    }

    private void init(Context context) {
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);

        mPaintL.setStrokeWidth(2.6f);
        mPaintL.setAntiAlias(true);
        mPaintL.setStyle(Paint.Style.STROKE);

        // The no-argument Handler runs on the Looper of the thread that builds the view, so ticks
        // and invalidate run there.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (mStop) {
                    return;
                }
                if (msg.what == MSG_REFRESH) {

                    rTick01();

                    invalidate();
                    if (mStarted && mHandler != null) {
                        // 1000 / 60 is integer division, so ticks come about every 16 ms.
                        mHandler.sendEmptyMessageDelayed(MSG_REFRESH, 1000 / 60);
                    }
                }
            }
        };
    }

    private ArrayList<CPoint> mPointList01 = new ArrayList<>(40);


    /**
     * For width 400 this adds points at x 0, 200, 400 and 600, so the curve reaches half a width
     * past the right edge, with y alternating mTop and mFHeight.
     */
    private void initPoint() {
        for (int i = 0; i < 4; i++) {
            CPoint point = new CPoint();
            point.x = mWidth * i / 2;
            point.y = i % 2 == 0 ? mTop : mFHeight;
            mPointList01.add(point);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // mFHeight and mTop are derived only in this branch, so values from setWave shape the wave
        // only if set before the first sized draw.
        if (mWidth == 0 || mHeight == 0) {
            mWidth = getWidth();
            mHeight = getHeight();

            mFHeight = mHeight * (1 - mWateLevel);
            mTop = mFHeight + mAmplitude - 1f;

            initPoint();
        }

        drawLine01(canvas);
    }

    public void setColor(int color) {
        mColor = color;
        invalidate();
    }

    // wateLevel (0->1) :取值0-1.0，显示界面的高度，值越大，显示界面越高
    // speed            :控制水波移动速度，值越大，速度越快
    // amplitude        :是控制水纹高低
    // alpha            :控制透明度
    public void setWave(float wateLevel, long speed, float amplitude, float alpha) {
        mAmplitude = amplitude;
        mWateLevel = wateLevel;
        mSpeed = speed;
        mAlpha = (int) (alpha * 255);
    }

    // 使用软件绘制（关闭硬件加速）
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        if (mStarted && !mStop && mHandler != null) {
            // Removing first keeps a single pending message; two would advance the wave twice per
            // frame.
            mHandler.removeMessages(MSG_REFRESH);
            mHandler.sendEmptyMessage(MSG_REFRESH);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The refresh loop pauses while detached and resumes when attached again.
        if (mHandler != null) {
            mHandler.removeMessages(MSG_REFRESH);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves every touch to the views beneath or the parent.
        return false;
    }

    public void rTick01() {
        if (mPointList01.size() == 0) return;
        for (int i = 0; i < mPointList01.size(); i++) {
            mPointList01.get(i).x -= mSpeed;
        }
        // Once the first point passes half a width left of 0, e.g. -210 for width 400, each point
        // takes its successor's values, giving -10, 190, 390, 390; the last then moves to 590 with
        // the opposite height.
        if (mPointList01.get(0).x <= -1 * mWidth / 2) {
            for (int i = 0; i < mPointList01.size() - 1; i++) {
                CPoint point = mPointList01.get(i);
                CPoint pointNext = mPointList01.get(i + 1);
                point.x = pointNext.x;
                point.y = pointNext.y;
            }

            CPoint point = mPointList01.get(mPointList01.size() - 1);
            point.x += (mWidth / 2);
            // Toggling keeps crests and troughs alternating after the shift.
            if (point.y == mTop) {
                point.y = mFHeight;
            } else {
                point.y = mTop;
            }
        }
    }

    private void drawLine01(Canvas canvas) {
        if (mPointList01.size() == 0) return;
        Path path = new Path();
        Path pathL = new Path();
        pathL.moveTo(mPointList01.get(0).x, mPointList01.get(0).y);
        for (int i = 0; i < mPointList01.size() - 1; i++) {
            path.moveTo(mPointList01.get(i).x, mPointList01.get(i).y);
            float sx = (mPointList01.get(i).x + mPointList01.get(i + 1).x) / 2;
            // Both control points sit at the segment's midpoint x, so the curve leaves and enters
            // each point flat, giving a smooth crest-to-trough shape.
            path.cubicTo(sx, mPointList01.get(i).y, sx, mPointList01.get(i + 1).y, mPointList01.get(i + 1).x, mPointList01.get(i + 1).y);
            // The outline follows the same curve 1 px higher.
            pathL.cubicTo(sx, mPointList01.get(i).y - 1, sx, mPointList01.get(i + 1).y - 1, mPointList01.get(i + 1).x, mPointList01.get(i + 1).y - 1);
            // 封闭区域
            path.lineTo(mPointList01.get(i + 1).x, mHeight);
            // Each segment is closed down to the bottom edge, so the path is a set of adjoining
            // columns forming the water body.
            path.lineTo(mPointList01.get(i).x, mHeight);
            path.lineTo(mPointList01.get(i).x, mPointList01.get(i).y);
        }
        path.close();
        canvas.save();
        mPaint.setColor(mColor);
        // Alpha is set after the colour because setColor also replaces the paint's alpha.
        mPaint.setAlpha(mAlpha);
        // The fill is clipped to the path; save and restore keep the clip from affecting the
        // outline drawn afterwards.
        canvas.clipPath(path, Region.Op.INTERSECT);
        canvas.drawPaint(mPaint);
        canvas.restore();

        mPaintL.setColor(mColor);
        mPaintL.setAlpha(mAlpha);
        canvas.drawPath(pathL, mPaintL);
    }

    public void stop() {
        // mHandler is always set by init, so this call does not need a null check.
        mHandler.removeMessages(MSG_REFRESH);
        mStop = true;
        mStarted = false;
    }

    class CPoint {
        public float x;
        public float y;
    }
}
