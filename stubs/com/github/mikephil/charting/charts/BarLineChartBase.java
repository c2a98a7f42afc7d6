package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the charting library (com.github.mikephil.charting), written for this
 * project: a chart with an X axis and a left and right Y axis on a plain View. onDraw draws the
 * grid, the labels, the limit lines and (through the subclass) the data, scaled to the axis
 * ranges: the fixed minimum/maximum where set, otherwise the data's. Every data set is plotted
 * against the left axis; the right axis and the legend are kept as settings only. Dragging
 * moves the visible X window when it is narrower than the axis; zoom and animation are not
 * rebuilt.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet>> extends View {
    protected T mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();

    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom;
    private float mScaleMinX = 1f;
    private float mScaleMinY = 1f;
    private boolean mDrawBorders;
    private int mBorderColor = Color.BLACK;

    // 视口：可见范围上限与左/下起点，fitScreen 时复位
    private float mVisibleXRangeMax = Float.MAX_VALUE;
    private float mVisibleYRangeMax = Float.MAX_VALUE;
    private float mViewLeft = -Float.MAX_VALUE;
    private float mViewBottom = -Float.MAX_VALUE;

    // 最近一次计算的内容区与可见窗口 {from, to}
    private final RectF mContentRect = new RectF();
    private final float[] mWindowX = new float[2];
    private final float[] mWindowY = new float[2];
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mLastTouchX;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        Utils.init(context);
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        postInvalidate();
    }

    /**
     * The ranges are recomputed from the data on every draw, so nothing is cached here.
     */
    public void notifyDataSetChanged() {
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    /**
     * @param description null draws no description
     */
    public void setDescription(Description description) {
        mDescription = description;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    /**
     * Both values are only stored and never read in this stub, so the chart starts unzoomed,
     * whereas MPAndroidChart zooms the viewport in to at least these scales.
     */
    public void setScaleMinima(float scaleX, float scaleY) {
        mScaleMinX = scaleX;
        mScaleMinY = scaleY;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
    }

    /**
     * Shows at most this much of the X axis at once; the rest is reached by dragging.
     */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMax = maxXRange;
    }

    /**
     * The axis argument is ignored in this stub: the limit always narrows the left-axis window,
     * whereas MPAndroidChart scales against the range of the axis it is given.
     */
    public void setVisibleYRangeMaximum(float maxYRange, YAxis.AxisDependency axis) {
        mVisibleYRangeMax = maxYRange;
    }

    /**
     * Shows the whole axis ranges again: drops the visible range limits and the moved position.
     */
    public void fitScreen() {
        mVisibleXRangeMax = Float.MAX_VALUE;
        mVisibleYRangeMax = Float.MAX_VALUE;
        mViewLeft = -Float.MAX_VALUE;
        mViewBottom = -Float.MAX_VALUE;
    }

    /**
     * Puts xValue at the left edge and yValue in the vertical middle, as far as the axis ranges
     * allow. The move is made at once, without animation.
     */
    public void moveViewToAnimated(float xValue, float yValue, YAxis.AxisDependency axis, long duration) {
        calcMinMax();
        mViewLeft = xValue;
        mViewBottom = yValue - (mWindowY[1] - mWindowY[0]) / 2f;
        postInvalidate();
    }

    /**
     * @return the X value at the right edge of the visible window
     */
    public float getHighestVisibleX() {
        calcMinMax();
        return mWindowX[1];
    }

    /**
     * No animation: the chart is simply redrawn.
     */
    public void animateXY(int durationMillisX, int durationMillisY) {
        postInvalidate();
    }

    protected float toPixelX(float x) {
        return mContentRect.left + (x - mWindowX[0]) / (mWindowX[1] - mWindowX[0]) * mContentRect.width();
    }

    protected float toPixelY(float y) {
        return mContentRect.bottom - (y - mWindowY[0]) / (mWindowY[1] - mWindowY[0]) * mContentRect.height();
    }

    /**
     * Draws the data sets; the canvas is clipped to the content area.
     */
    protected abstract void drawData(Canvas canvas);

    private void calcMinMax() {
        float[] bounds = mData == null ? null : mData.getBounds();
        if (bounds == null) {
            bounds = new float[]{0f, 1f, 0f, 1f};
        }
        mXAxis.calculate(bounds[0], bounds[1]);
        mAxisLeft.calculate(bounds[2], bounds[3]);
        mAxisRight.calculate(bounds[2], bounds[3]);
        window(mXAxis, mVisibleXRangeMax, mViewLeft, mWindowX);
        window(mAxisLeft, mVisibleYRangeMax, mViewBottom, mWindowY);
    }

    private static void window(AxisBase axis, float maxSpan, float start, float[] out) {
        float min = axis.getAxisMinimum();
        float max = axis.getAxisMaximum();
        float span = Math.min(maxSpan, max - min);
        out[0] = Math.max(min, Math.min(start, max - span));
        out[1] = out[0] + span;
    }

    /**
     * Label values inside the window: the step is the window divided by the label count, rounded
     * to one significant digit and not below the granularity (when enabled).
     */
    private static List<Float> labelValues(AxisBase axis, float[] window) {
        List<Float> values = new ArrayList<>();
        int count = axis.getLabelCount();
        if (axis.isForceLabelsEnabled()) {
            float step = (window[1] - window[0]) / (count - 1);
            for (int i = 0; i < count; i++) {
                values.add(window[0] + step * i);
            }
            return values;
        }
        double interval = (window[1] - window[0]) / count;
        double magnitude = Math.pow(10, Math.floor(Math.log10(interval)));
        interval = Math.round(interval / magnitude) * magnitude;
        if (axis.isGranularityEnabled() && interval < axis.getGranularity()) {
            interval = axis.getGranularity();
        }
        if (!(interval > 0)) {
            return values;
        }
        long n = (long) Math.ceil(window[0] / interval);
        for (double v = n * interval; v <= window[1] + interval * 1e-4 && values.size() < 100; v = ++n * interval) {
            values.add((float) v);
        }
        return values;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        calcMinMax();
        float gap = Utils.convertDpToPixel(4f);
        float xTextSize = Utils.convertDpToPixel(mXAxis.getTextSize());
        float yTextSize = Utils.convertDpToPixel(mAxisLeft.getTextSize());
        mPaint.setPathEffect(null);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(1f);

        // 内容区：左侧留出纵轴标签宽度，上/下留出横轴标签高度
        List<Float> yValues = labelValues(mAxisLeft, mWindowY);
        float yLabelWidth = 0f;
        if (mAxisLeft.isEnabled()) {
            mPaint.setTextSize(yTextSize);
            for (float v : yValues) {
                yLabelWidth = Math.max(yLabelWidth, mPaint.measureText(label(mAxisLeft, v)) + gap);
            }
        }
        boolean xOnTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float xLabelHeight = mXAxis.isEnabled() ? xTextSize + gap : 0f;
        mContentRect.set(getPaddingLeft() + yLabelWidth + gap,
                getPaddingTop() + gap + (xOnTop ? xLabelHeight : 0f),
                getWidth() - getPaddingRight() - gap,
                getHeight() - getPaddingBottom() - gap - (xOnTop ? 0f : xLabelHeight));
        if (mContentRect.width() <= 0 || mContentRect.height() <= 0) {
            return;
        }

        if (mXAxis.isEnabled()) {
            mPaint.setTextSize(xTextSize);
            float baseline = xOnTop ? mContentRect.top - gap : mContentRect.bottom + gap + xTextSize;
            for (float v : labelValues(mXAxis, mWindowX)) {
                float px = toPixelX(v);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    mPaint.setColor(mXAxis.getGridColor());
                    canvas.drawLine(px, mContentRect.top, px, mContentRect.bottom, mPaint);
                }
                String text = label(mXAxis, v);
                float width = mPaint.measureText(text);
                float left = px - width / 2f;
                if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                    left = Math.max(0f, Math.min(left, getWidth() - width));
                }
                // X labels are always black here, whereas MPAndroidChart draws them in the axis
                // text colour.
                mPaint.setColor(Color.BLACK);
                canvas.drawText(text, left, baseline, mPaint);
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                float y = xOnTop ? mContentRect.top : mContentRect.bottom;
                // The axis line is always gray and 1 px wide in this stub, whereas MPAndroidChart
                // uses the line colour and width set on the axis.
                mPaint.setColor(Color.GRAY);
                canvas.drawLine(mContentRect.left, y, mContentRect.right, y, mPaint);
            }
        }
        if (mAxisLeft.isEnabled()) {
            mPaint.setTextSize(yTextSize);
            for (float v : yValues) {
                float py = toPixelY(v);
                if (mAxisLeft.isDrawGridLinesEnabled()) {
                    mPaint.setColor(mAxisLeft.getGridColor());
                    canvas.drawLine(mContentRect.left, py, mContentRect.right, py, mPaint);
                }
                String text = label(mAxisLeft, v);
                // Y labels likewise ignore the axis text colour and are always black.
                mPaint.setColor(Color.BLACK);
                canvas.drawText(text, mContentRect.left - gap - mPaint.measureText(text), py + yTextSize / 3f, mPaint);
            }
            if (mAxisLeft.isDrawAxisLineEnabled()) {
                mPaint.setColor(Color.GRAY);
                canvas.drawLine(mContentRect.left, mContentRect.top, mContentRect.left, mContentRect.bottom, mPaint);
            }
        }
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(mBorderColor);
            canvas.drawRect(mContentRect, mPaint);
        }

        canvas.save();
        canvas.clipRect(mContentRect);
        drawData(canvas);
        for (LimitLine line : mXAxis.getLimitLines()) {
            float px = toPixelX(line.getLimit());
            drawLimitLine(canvas, line, px, mContentRect.top, px, mContentRect.bottom, gap);
        }
        for (LimitLine line : mAxisLeft.getLimitLines()) {
            float py = toPixelY(line.getLimit());
            drawLimitLine(canvas, line, mContentRect.left, py, mContentRect.right, py, gap);
        }
        canvas.restore();

        if (mDescription != null && mDescription.isEnabled() && mDescription.getText() != null && !mDescription.getText().isEmpty()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.BLACK);
            mPaint.setTextSize(Utils.convertDpToPixel(mDescription.getTextSize()));
            canvas.drawText(mDescription.getText(), mContentRect.right - gap - mPaint.measureText(mDescription.getText()),
                    mContentRect.bottom - gap, mPaint);
        }
    }

    private static String label(AxisBase axis, float value) {
        return axis.getValueFormatter().getFormattedValue(value, axis);
    }

    /**
     * The label sits beside the line's top (vertical line) or right end (horizontal line).
     */
    private void drawLimitLine(Canvas canvas, LimitLine line, float x1, float y1, float x2, float y2, float gap) {
        if (!line.isEnabled()) {
            return;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        // Clearing the path effect means a limit line is always solid in this stub, whereas
        // MPAndroidChart draws it dashed when dashing is enabled on the line.
        mPaint.setPathEffect(null);
        mPaint.setColor(line.getLineColor());
        mPaint.setStrokeWidth(Utils.convertDpToPixel(line.getLineWidth()));
        canvas.drawLine(x1, y1, x2, y2, mPaint);
        mPaint.setStrokeWidth(1f);
        if (line.getLabel() != null && !line.getLabel().isEmpty()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextSize(Utils.convertDpToPixel(line.getTextSize()));
            if (x1 == x2) {
                canvas.drawText(line.getLabel(), x1 + gap, y1 + gap + mPaint.getTextSize(), mPaint);
            } else {
                canvas.drawText(line.getLabel(), x2 - gap - mPaint.measureText(line.getLabel()), y1 - gap, mPaint);
            }
        }
    }

    /**
     * Only a horizontal drag moves the chart in this stub. There is no tap highlighting, fling or
     * vertical drag, all of which MPAndroidChart has on by default.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 点击与长按仍由 View 处理
        boolean handled = super.onTouchEvent(event);
        if (!mTouchEnabled || !mDragEnabled || mContentRect.width() <= 0) {
            return handled;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float shift = (event.getX() - mLastTouchX) / mContentRect.width() * (mWindowX[1] - mWindowX[0]);
                mLastTouchX = event.getX();
                mViewLeft = mWindowX[0] - shift;
                invalidate();
                return true;
            default:
                return handled;
        }
    }
}
