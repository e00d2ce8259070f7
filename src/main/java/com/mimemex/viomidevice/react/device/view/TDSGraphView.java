/*
 * Draws a TDS history chart: a smoothed line over a filled area, with start and end time labels in
 * a strip kept free at the bottom. refreshData loads a finished record and animates its reveal,
 * refreshDoingData loads live data on a fixed step that can run past the screen, and
 * updateDoingData swaps in newer live points without restarting progress. Each converts the string
 * samples into pixel points in mPointList, but those coordinates need the view size, so the first
 * onDraw measures the view, builds the points and redraws. After that, onDraw dispatches on
 * mState, and the animated states advance mProgress and request another frame until the line is
 * complete.
 */
package com.mimemex.viomidevice.react.device.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.mimemex.viomidevice.R;
import com.mimemex.viomidevice.model.bean.UMHisTdsDayDataDetail;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TDSGraphView extends View {

    private final String TAG = "TDSGraphView";

    private Paint mFirstLinePaint;
    private Paint mSecondLinePaint;
    private int mFirstLineColor = 0xffb4c0cb;
    private int mSecondLineColor = 0xff00caed;

    /**
     * Zero means the view has not been measured yet; onDraw uses it as the trigger for its
     * one-time setup.
     */
    private int mHeight = 0;
    /**
     * Plot points in sample order; the draw methods read neighbours at i - 1 and i + 1, so every
     * curve needs at least two points.
     */
    private ArrayList<CPoint> mPointList = new ArrayList<>(40);
    /**
     * Vertical scale: a sample equal to mMax sits at mYCenter. The builders only ever raise it to
     * samplesMax, so it keeps the largest value seen until refreshDoingData sets it back to 20.
     */
    private float mMax = 20; //最大TDS值
    private float mBottomOffset = 0;    //高度预留出底部的时间TDS时间数字
    private float mXPer;    //相邻两点的横向间距
    private float mXOffset = 0;
    /**
     * A zero sample is drawn at twice this value and a sample equal to mMax at this value.
     */
    private float mYCenter; //中点
    private Paint mCirclePaint; //画点的圆
    private Paint mTextPaint;   //文字的画笔
    private int mState = 0; //0：完整折线，1：逐步绘制，2：进行中的折线
    private float mLineTotalLength = 0; //折线总长度
    /**
     * Set to a hundredth of the width, so the reveal moves at the same pixel speed whatever the
     * number of samples.
     */
    private float mLinePerLength = 0;   //每一步进度的长度
    /**
     * Frame counter for the animated states; the length drawn so far is mProgress *
     * mLinePerLength.
     */
    private int mProgress = 0;
    private String mStartTime = "00:00:00"; //开始时间
    private String mEndTime = "00:00:00";   //结束时间
    private int mScreenWidth;
    /**
     * Becomes true once onDraw has measured the view; until then the refresh methods leave point
     * building to onDraw.
     */
    private boolean mIsNotFirst = false;
    private UMHisTdsDayDataDetail mData;

    private int mColor = 0xff23b574;

    /**
     * Filled in init with the bounds of an eight-character time string; its height is used to
     * centre every time label vertically in the bottom strip.
     */
    private Rect mRect = new Rect();

    public TDSGraphView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Creates the paints once per view and converts the bottom strip height and the text size from
     * dp to pixels using the display density.
     */
    public void init(Context context) {
        Log.e(TAG,"init");
        mFirstLinePaint = new Paint();
        mFirstLinePaint.setColor(mFirstLineColor);
        mFirstLinePaint.setStrokeWidth(2);
        mFirstLinePaint.setAntiAlias(true);
        mFirstLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        mSecondLinePaint = new Paint();
        mSecondLinePaint.setColor(mSecondLineColor);
        mSecondLinePaint.setStrokeWidth(4);
        mSecondLinePaint.setAntiAlias(true);
        mSecondLinePaint.setStyle(Paint.Style.STROKE);

        mCirclePaint = new Paint();
        mCirclePaint.setColor(mColor);
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setStyle(Paint.Style.FILL);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);  //消除锯齿
        mPaint.setColor(0xcaed);    //设置画笔颜色
        mPaint.setStrokeWidth(4);   //宽度
        mPaint.setStyle(Paint.Style.STROKE);
        mBottomOffset = dipToPx(context, 24);

        mTextPaint = new Paint();
        mTextPaint.setColor(0xff9b9e9e);        //颜色
        mTextPaint.setStyle(Paint.Style.FILL);  //绘图样式
        mTextPaint.setTextSize(dipToPx(context, 12));

        //时间文字为8个字符
        mTextPaint.getTextBounds("00:00:00", 0, 8, mRect);
    }

    /**
     * 根据手机的分辨率从 dp 的单位转成为 px
     */
    public static int dipToPx(Context context, float dpi) {
        // Rounds half away from zero: at density 2.625, 12 dp gives 31.5 + 0.5, which truncates to
        // 32 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpi * scale + 0.5f * (dpi >= 0 ? 1 : -1));
    }

    /**
     * 根据手机的分辨率从 px 的单位转成为 dp
     */
    public static float pxTodip(Context context, int px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return px / scale + (px >= 0 ? 1 : -1) * 0.5f;
    }

    public void setTypeface(Typeface typeface) {
        // Only the text paint changes; invalidate redraws the labels with the new face.
        mTextPaint.setTypeface(typeface);
        invalidate();
    }

    private Paint mPaint;

    @Override
    protected void onDraw(Canvas canvas) {
        Log.e(TAG,"onDraw");
        // One-time setup: the size is only known at draw time, so the first pass measures the
        // view, builds the points for the current mode and returns without drawing; invalidate
        // then triggers the first real frame.
        if (mHeight == 0) {
            mHeight = getHeight();
            // Example: a height of 400 px with a 48 px bottom strip gives mYCenter 152. A zero
            // sample then maps to y 304 and a sample equal to mMax to y 152, while the fill
            // reaches down to 352.
            mYCenter = mHeight / 2f - mBottomOffset;
            mScreenWidth = getWidth();
            Log.e(TAG,"mWidth=" + mScreenWidth);
            Log.e(TAG,"mHeight=" + mHeight);
            // Provisional spacing; the point builder replaces it when the data has at least two
            // samples.
            mXPer = mScreenWidth / (float) 10;
            mXOffset = mScreenWidth / (float) 2;
            // State 2 is live data, which uses the fixed-step builder; any other state stretches
            // the samples over the width. If no data has arrived yet, both builders return early
            // and the list stays empty.
            if (mState == 2) {
                initPoint2(mData);
            } else {
                initPoint(mData);
            }

            mIsNotFirst = true;

            invalidate();
            return;
        }
        // No data, or fewer than two samples: only the background set by the refresh method is
        // shown.
        if (mPointList.size() == 0) {
            Log.e(TAG,"ondraw return");
            super.onDraw(canvas);
            return;
        }
        super.onDraw(canvas);
        switch (mState) {
            case 0:
                drawLine(canvas);
                drawEndTimeText(canvas);
                break;
            case 1:
                drawLineDoing(canvas);
                break;
            case 2:
                drawLineDoing2(canvas);
                break;
        }

        // The start label is drawn in every state, after the line, so it stays on top of the fill.
        drawStartTimeText(canvas);
    }

    public void drawStartTimeText(Canvas canvas) {
        mTextPaint.setColor(0xff9b9e9e);
        // x is a fixed 27 px. Placing the baseline at the middle of the bottom strip plus half the
        // text height centres the label vertically in that strip.
        canvas.drawText(mStartTime, 27, mHeight - mBottomOffset / 2 + mRect.height() / 2, mTextPaint);
    }

    public void drawEndTimeText(Canvas canvas) {
        if (mPointList.size() == 0) {
            return;
        }

        // Right-aligns the end time 20 px from the right edge, using the measured width of its
        // eight characters.
        float v = mTextPaint.measureText(mEndTime, 0, 8);
        mTextPaint.setColor(0xff00caed);
        canvas.drawText(mEndTime, mScreenWidth - v - 20, mHeight - mBottomOffset / 2 + mRect.height() / 2, mTextPaint);

        // The two labels above the last point use a fixed 32 px size; the saved size is then
        // restored so the time labels keep theirs.
        float textSize = mTextPaint.getTextSize();
        mTextPaint.setTextSize(32);
        canvas.drawText("纯水水质",mScreenWidth - 150,mPointList.get(mPointList.size() - 1).y - 21,mTextPaint);
        canvas.drawText(mData.o_tds + " " +"TDS", mScreenWidth - 119, mPointList.get(mPointList.size() - 1).y - 55, mTextPaint);
        mTextPaint.setTextSize(textSize);

    }

    /**
     * Plot coordinates in pixels plus the raw sample value, which live mode prints next to its
     * tip.
     */
    class CPoint {
        public float x;
        public float y;
        public int tds;
    }

    /**
     * Stretches all samples across the width: with a width of 1000 and 11 samples the step is 100,
     * so the last point lands at x 1000. It appends to mPointList, which the refresh methods
     * replace with an empty list beforehand; null data, null samples or fewer than two samples
     * leave it untouched.
     */
    private void initPoint(UMHisTdsDayDataDetail data) {
        if (data == null) {
            return;
        }
        if (data.samples == null) {
            return;
        }
        if (data.samples.length < 2) {
            return;
        }

        mXPer = mScreenWidth / (float) (data.samples.length - 1);

        if (data.samplesMax > mMax) {
            mMax = data.samplesMax;
        }

        for (int i = 0; i < data.samples.length; i++) {
            CPoint point = new CPoint();
            point.x = mXPer * i;
            // A sample that is not a whole number makes Integer.parseInt throw, and a sample above
            // mMax is drawn above mYCenter.
            point.y = mYCenter + mYCenter * (1 - Integer.parseInt(data.samples[i]) / mMax);
            point.tds = Integer.parseInt(data.samples[i]);
            mPointList.add(point);
        }

        // The reveal ends when the drawn length reaches the width, which takes 100 steps at a
        // hundredth of the width per frame.
        mLineTotalLength = mScreenWidth;
        mLinePerLength = mScreenWidth / 100.0f;
        mProgress = 0;
    }

    /**
     * Live-mode builder: the step is fixed at a twentieth of the width, so 21 samples fill the
     * screen and any further samples extend past the right edge, where drawLineDoing2 can reach
     * them by scrolling mHScrollView. The animated length is the distance to the last point: 31
     * samples at width 1000 give 30 * 50 = 1500 px.
     */
    private void initPoint2(UMHisTdsDayDataDetail data) {
        if (data == null) {
            return;
        }
        if (data.samples == null) {
            return;
        }
        if (data.samples.length < 2) {
            return;
        }

        mXPer = mScreenWidth / (float) 20;

        if (data.samplesMax > mMax) {
            mMax = data.samplesMax;
        }

        for (int i = 0; i < data.samples.length; i++) {
            CPoint point = new CPoint();
            point.x = mXPer * i;
            point.y = mYCenter + mYCenter * (1 - Integer.parseInt(data.samples[i]) / mMax);
            point.tds = Integer.parseInt(data.samples[i]);
            mPointList.add(point);
        }

        mLineTotalLength = (data.samples.length - 1) * mXPer;
        mLinePerLength = mScreenWidth / 100.0f;
        mProgress = 0;
    }


    /**
     * Loads a finished record and starts the animated reveal (state 1). data must be non-null,
     * because its samples are read straight away. With fewer than two samples the old points are
     * dropped and a plain background colour is set, while mData, the times and the state keep
     * their previous values.
     */
    public void refreshData(UMHisTdsDayDataDetail data) {
        mPointList = new ArrayList<>(40);
        if (data.samples == null) {
            setBackgroundColor(0xff23b574);
            invalidate();
            return;
        }
        if (data.samples.length < 2) {
            setBackgroundColor(0xff23b574);
            invalidate();
            return;
        }
        setBackground(getResources().getDrawable(R.drawable.um_tds_chart_bg));
        mData = data;
        if (mIsNotFirst) {//第一次执行这个方法的话onDraw还没执行
            initPoint(mData);
        }
        mStartTime = mData.timeString;
        // The end time is the start time plus timeCount seconds, so "10:00:00" plus 90 gives
        // "10:01:30". An unparseable start time makes it null.
        mEndTime = addSecond(mStartTime, mData.timeCount);

        mState = 1;
        mProgress = 0;
        invalidate();
    }


    /**
     * 用于进行中的数据
     */
    public void refreshDoingData(UMHisTdsDayDataDetail data) {
        // Unlike refreshData, this builds points with the fixed live step and starts the live mode;
        // before the first onDraw the points are left to it.
        mPointList = new ArrayList<>(40);
        if (data.samples == null) {
            setBackgroundColor(mColor);
            invalidate();
            return;
        }
        if (data.samples.length < 2) {
            setBackgroundColor(mColor);
            invalidate();
            return;
        }
        setBackground(getResources().getDrawable(R.drawable.um_tds_chart_bg));
        mData = data;
        if (mIsNotFirst) {//第一次执行这个方法的话onDraw还没执行
            initPoint2(mData);
        }

        mStartTime = mData.timeString;
        mEndTime = addSecond(mStartTime, mData.timeCount);

        mState = 2;
        // Reset once the points are built (or left to the first onDraw), so the next build starts at
        // 20 and rises to its own samplesMax.
        mMax = 20;
        invalidate();
    }

    /**
     * 增加几秒后返回时间
     *
     * @param timeStr HH:mm:ss格式的时间
     * @param second  增加的秒数
     * @return  增加后的时间
     */
    public static String addSecond(String timeStr, int second) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        String addDate = null;
        try {
            Date time = sdf.parse(timeStr);
            Calendar date = Calendar.getInstance();
            date.setTime(time);
            date.add(Calendar.SECOND, second);
            addDate = sdf.format(date.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return addDate;
    }

    /**
     * Same fixed-step build as initPoint2, but it replaces mPointList itself and leaves mProgress
     * alone, so a running live animation continues from its current length over the new points;
     * mMax can only grow here.
     */
    private void updatePoint(UMHisTdsDayDataDetail data) {
        if (data == null) {
            return;
        }
        if (data.samples == null) {
            return;
        }
        if (data.samples.length < 2) {
            return;
        }

        mXPer = mScreenWidth / (float) 20;
        mPointList = new ArrayList<>(40);
        if (data.samplesMax > mMax) {
            mMax = data.samplesMax;
        }

        for (int i = 0; i < data.samples.length; i++) {
            CPoint point = new CPoint();
            point.x = mXPer * i;
            point.y = mYCenter + mYCenter * (1 - Integer.parseInt(data.samples[i]) / mMax);
            point.tds = Integer.parseInt(data.samples[i]);
            mPointList.add(point);
        }

        mLineTotalLength = (data.samples.length - 1) * mXPer;
        mLinePerLength = mScreenWidth / 100.0f;

    }

    /**
     * Applies a newer live record without restarting the animation; with fewer than two samples
     * the call is ignored and the previous chart stays. If the previous animation had already
     * stopped at its end, the longer mLineTotalLength lets drawLineDoing2 resume advancing from
     * there.
     */
    public void updateDoingData(UMHisTdsDayDataDetail data) {
        if (data.samples == null) {
            return;
        }
        if (data.samples.length < 2) {
            return;
        }

        updatePoint(data);
        mData = data;
        mStartTime = mData.timeString;
        mEndTime = addSecond(mStartTime, mData.timeCount);

        mState = 2;
        invalidate();
    }

    /**
     * 显示完整的折线
     */
    private void drawLine(Canvas canvas) {

        if(mPointList.size() == 0) return;
        // Here mPath is the closed area under the curve, used for clipping, and clipPath is only
        // the stroked curve. Each interior corner is rounded: the path runs straight to the point
        // a third of the way toward the previous neighbour, then curves, with the point itself as
        // control, to the point a third of the way toward the next neighbour.
        Path mPath = new Path();
        Path clipPath = new Path();
        clipPath.moveTo(mPointList.get(0).x, mPointList.get(0).y); //把绘制点移动到某位置
        for (int i = 0; i <= mPointList.size() - 1; i++) {
            CPoint endPoint = mPointList.get(i);
            if (i == 0) {
                mPath.moveTo(endPoint.x, endPoint.y); //把绘制点移动到某位置
            }
            else if(i == mPointList.size() - 1) {
                mPath.lineTo(endPoint.x, endPoint.y);
                clipPath.lineTo(endPoint.x,endPoint.y);
                // The last point closes the area straight down to the bottom of the plot (height
                // minus mBottomOffset), back along it to the first x, and up to the first point.
                mPath.lineTo(endPoint.x,mHeight - mBottomOffset);
                mPath.lineTo(mPointList.get(0).x,mHeight - mBottomOffset);
                mPath.lineTo(mPointList.get(0).x,mPointList.get(0).y);

            } else {
                CPoint beforePoint = mPointList.get(i - 1);
                CPoint afterPoint = mPointList.get(i+1);
                float newX = oneThirdPointBetweenPoints(endPoint,beforePoint).x;
                float newY = oneThirdPointBetweenPoints(endPoint,beforePoint).y;
                float newX2 = oneThirdPointBetweenPoints(endPoint,afterPoint).x;
                float newY2 = oneThirdPointBetweenPoints(endPoint,afterPoint).y;
                mPath.lineTo(newX, newY);
                clipPath.lineTo(newX, newY);
                mPath.quadTo(endPoint.x,endPoint.y,newX2,newY2);
                clipPath.quadTo(endPoint.x,endPoint.y,newX2,newY2);
            }
        }

        mPath.close();
        // XOR of the area with the whole clip bounds keeps everything outside the area. drawColor
        // therefore paints the plain colour above the curve, and the background drawable shows
        // only beneath it. save and restore limit that clip to this fill.
        canvas.save();
        canvas.clipRect(canvas.getClipBounds());
        canvas.clipPath(mPath, Region.Op.XOR);
        canvas.drawColor(mColor);
        canvas.restore();
        // The curve is stroked after the restore so its full width shows on both sides of the
        // boundary.
        canvas.drawPath(clipPath, mSecondLinePaint);    //画线
    }

    /**
     * Returns the point one third of the way from subject to object: subject (100, 200) and object
     * (0, 260) give (66.7, 220).
     */
    private CPoint oneThirdPointBetweenPoints(CPoint subject,CPoint object) {
        CPoint mPoint = new CPoint();
        mPoint.x = subject.x +(object.x - subject.x) / 3;
        mPoint.y = subject.y + (object.y - subject.y) / 3;
        return mPoint;
    }

    /**
     * Draws one frame of the reveal. The roles of the paths are swapped relative to drawLine:
     * mPath is the stroke and clipPath the filled area. Each call advances mProgress and
     * invalidates, so frames follow one another until the drawn length reaches mLineTotalLength.
     * The state then switches to 0, and the next frame draws the full line.
     */
    public void drawLineDoing(Canvas canvas) {

        if(mPointList.size() == 0) return;

        // Example: a width of 1000 with 11 samples gives a step of 100 and 10 px per frame. At
        // mProgress 35 the length is 350, index is 3 and the tip is 50 px past point 3.
        float total = mProgress * mLinePerLength;
        int index = 0;
        if (mXPer != 0) {
            index = (int) (total / mXPer);   //即将绘制的终点的前一个点的索引值
        }

        Path mPath = new Path();
        Path clipPath = new Path();
        clipPath.moveTo(mPointList.get(0).x, mPointList.get(0).y); //把绘制点移动到某位置
        mPath.moveTo(mPointList.get(0).x, mPointList.get(0).y);

        // Corners of the points before index are rounded as in drawLine; point 0 is skipped
        // because both paths already start there.
        for (int i = 0; i < index; i++) {
            CPoint endPoint = mPointList.get(i);
            if(i != 0) {
                CPoint beforePoint = mPointList.get(i - 1);
                CPoint afterPoint = mPointList.get(i + 1);
                float newX = oneThirdPointBetweenPoints(endPoint, beforePoint).x;
                float newY = oneThirdPointBetweenPoints(endPoint, beforePoint).y;
                float newX2 = oneThirdPointBetweenPoints(endPoint, afterPoint).x;
                float newY2 = oneThirdPointBetweenPoints(endPoint, afterPoint).y;
                clipPath.lineTo(newX, newY);
                mPath.lineTo(newX,newY);
                clipPath.quadTo(endPoint.x,endPoint.y,newX2,newY2);
                mPath.quadTo(endPoint.x,endPoint.y,newX2,newY2);
            }
        }

        // The tip is a straight segment toward point index + 1, with its y interpolated linearly:
        // 50 of 100 px gives the mean of the two y values. The area is then closed down to the
        // plot bottom and back to the first point.
        if (index < mPointList.size() - 1) {
            float everyProgress = total - index * mXPer;
            float endY = 0;
            if (mXPer != 0) {
                endY = mPointList.get(index).y + (mPointList.get(index + 1).y - mPointList.get(index).y) * everyProgress / mXPer;
            }
            clipPath.lineTo(mPointList.get(index).x + everyProgress, endY);
            mPath.lineTo(mPointList.get(index).x + everyProgress, endY);
            clipPath.lineTo(mPointList.get(index).x + everyProgress, mHeight - mBottomOffset);
            clipPath.lineTo(mPointList.get(0).x, mHeight - mBottomOffset);
            clipPath.lineTo(mPointList.get(0).x, mPointList.get(0).y);
        }

        clipPath.close();
        canvas.save();
        canvas.clipRect(canvas.getClipBounds());
        canvas.clipPath(clipPath, Region.Op.XOR);
        canvas.drawColor(mColor);
        canvas.restore();
        canvas.drawPath(mPath, mSecondLinePaint);

        // Progress 100 with state 0 makes the next frame draw the complete line together with the
        // end time label.
        if (total >= mLineTotalLength) {
            //绘制完成后切换为显示完整折线
            mState = 0;
            mProgress = 100;
        } else {
            mState = 1;
            mProgress++;
        }
        invalidate();
    }

    /**
     * Live-mode frame. Each whole segment is a cubic curve whose two control points share the
     * segment's middle x, one at the start height and one at the end height, which gives flat
     * tangents at every sample. The fill is built from one closed slice per segment down to the
     * plot bottom instead of a single outline.
     */
    public void drawLineDoing2(Canvas canvas) {
        if(mPointList.size() == 0) return;
        CPoint endPoint = new CPoint();
        float total = mProgress * mLinePerLength;   //已绘制的折线长度
        // Clamping keeps the tip on the last point once the frame count overruns the data.
        if(total > mLineTotalLength) {
            total = mLineTotalLength;
        }

        // Once the tip passes the middle of the screen, the parent scroller, when one is set,
        // scrolls so the tip stays centred: a tip at 700 px on a 1000 px screen scrolls to 200.
        if(total > mScreenWidth / 2f && mHScrollView != null) {
            mHScrollView.scrollTo((int) (total - mScreenWidth / 2f), 0);
        }

        // Example: a step of 50 (width 1000) and 10 px per frame; at mProgress 12 the length is
        // 120, index is 2 and the tip is 20 px past point 2.
        int index = (int) (total / mXPer);   //即将绘制的终点的前一个点的索引值

        Path mPath = new Path();
        Path clipPath = new Path();

        mPath.moveTo(mPointList.get(0).x, mPointList.get(0).y); //把绘制点移动到第一个点
        for (int i = 0; i < index; i++) {
            clipPath.moveTo(mPointList.get(i).x, mPointList.get(i).y);
            float bezierControlX = (mPointList.get(i).x + mPointList.get(i + 1).x) / 2;
            mPath.cubicTo(bezierControlX,mPointList.get(i).y,bezierControlX,mPointList.get(i + 1).y,mPointList.get(i + 1).x,mPointList.get(i + 1).y);
            clipPath.cubicTo(bezierControlX,mPointList.get(i).y,bezierControlX,mPointList.get(i + 1).y,mPointList.get(i + 1).x,mPointList.get(i + 1).y);
            clipPath.lineTo(mPointList.get(i + 1).x,mHeight - mBottomOffset);
            clipPath.lineTo(mPointList.get(i).x,mHeight - mBottomOffset);
            clipPath.lineTo(mPointList.get(i).x,mPointList.get(i).y);
        }

        if (index < mPointList.size() - 1) {
            clipPath.moveTo(mPointList.get(index).x, mPointList.get(index).y);
            float everyProgress = total - index * mXPer;
            // The partial segment is squeezed into everyProgress pixels but still ends at the full
            // height of point index + 1, so the tip sits at the next sample's level rather than at
            // an interpolated one.
            float bezierControlX = (mPointList.get(index).x + mPointList.get(index).x + everyProgress) /2;
            mPath.cubicTo(bezierControlX,mPointList.get(index).y,bezierControlX,mPointList.get(index + 1).y,mPointList.get(index).x + everyProgress,mPointList.get(index + 1).y);
            clipPath.cubicTo(bezierControlX,mPointList.get(index).y,bezierControlX,mPointList.get(index + 1).y,mPointList.get(index).x + everyProgress,mPointList.get(index + 1).y);
            clipPath.lineTo(mPointList.get(index).x + everyProgress, mHeight - mBottomOffset);
            clipPath.lineTo(mPointList.get(index).x, mHeight - mBottomOffset);
            clipPath.lineTo(mPointList.get(index).x, mPointList.get(index).y);
            endPoint.x = mPointList.get(index).x + everyProgress;
            endPoint.y = mPointList.get(index + 1).y;
            endPoint.tds = mPointList.get(index).tds;
        } else {
            // At the last point there is no partial segment, and the tip sits on that point.
            endPoint.x = mPointList.get(index).x;
            endPoint.y = mPointList.get(index).y;
            endPoint.tds = mPointList.get(index).tds;
        }

        clipPath.close();
        canvas.save();
        canvas.clipRect(canvas.getClipBounds());
        canvas.clipPath(clipPath, Region.Op.XOR);
        canvas.drawColor(mColor);
        canvas.restore();

        canvas.drawPath(mPath, mSecondLinePaint);

        //画最前面的圆点
        canvas.drawCircle(endPoint.x, endPoint.y, 27, mSecondLinePaint);
        // The fill, drawn second at the same 27 px radius, covers the inner half of the stroked
        // ring.
        canvas.drawCircle(endPoint.x, endPoint.y, 27, mCirclePaint);

        //画圆点下方的竖线
        canvas.drawLine(endPoint.x, endPoint.y + 27, endPoint.x, mHeight - mBottomOffset, mFirstLinePaint);

        mEndTime = addSecond(mStartTime, mData.timeCount);

        float endTimeWidth = mTextPaint.measureText(mEndTime, 0, 8);
        mTextPaint.setColor(0xff00caed);
        // The end time label is centred under the tip, on the same baseline as the start label.
        canvas.drawText(mEndTime, endPoint.x - endTimeWidth / 2, mHeight - mBottomOffset / 2 + mRect.height() / 2, mTextPaint);

        float textSize = mTextPaint.getTextSize();
        // Two labels above the tip at a fixed 32 px size; the TDS line sits one time-label height
        // above the first label, and the saved size is restored afterwards.
        mTextPaint.setTextSize(32);
        float labelWidth = mTextPaint.measureText("纯水水质",0,4);
        canvas.drawText("纯水水质",endPoint.x - labelWidth / 2,endPoint.y - 40,mTextPaint);
        float tdsWidth = mTextPaint.measureText(endPoint.tds + " " + "TDS", 0, 5);
        canvas.drawText(endPoint.tds + " " + "TDS", endPoint.x - tdsWidth / 2, endPoint.y - 40 - mRect.height(), mTextPaint);
        mTextPaint.setTextSize(textSize);

        // The state stays 2 either way. Only an unfinished line bumps mProgress and posts another
        // frame, so a finished live chart stops redrawing until new data arrives.
        if (total >= mLineTotalLength) {
            mState = 2;
        } else {
            mState = 2;
            mProgress++;
            postInvalidate();
        }
    }

    //控制父布局滑动的条
    private HorizontalScrollView mHScrollView;
}
