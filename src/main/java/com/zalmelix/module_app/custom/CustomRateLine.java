package com.zalmelix.module_app.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 程序步骤中的温度线：从左边的起始温度连到右边的目标温度（升降温段）。
 * Temperatures, not pixels, are given: MIN_TEMP sits on the bottom edge and MAX_TEMP on the top
 * edge (inside the padding), so neighbouring steps of the same height join up.
 */
public class CustomRateLine extends View {

    // 纵轴温度范围，与程序目标温度的上限一致
    protected static final float MIN_TEMP = 0f;
    protected static final float MAX_TEMP = 105f;

    protected final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected float lineStartY = MIN_TEMP;
    protected float lineEndY = MIN_TEMP;

    public CustomRateLine(@NonNull Context context) {
        super(context);
        initView();
    }

    public CustomRateLine(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomRateLine(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(Color.rgb(88, 123, 224));
        linePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /**
     * 起始温度（左端）
     */
    public void setLineStartY(float temp) {
        lineStartY = temp;
        invalidate();
    }

    /**
     * 目标温度（右端）
     */
    public void setLineEndY(float temp) {
        lineEndY = temp;
        invalidate();
    }

    /**
     * Pixel row of a temperature; values outside MIN_TEMP..MAX_TEMP stay on the edge.
     */
    protected float tempToY(float temp) {
        float t = Math.max(MIN_TEMP, Math.min(MAX_TEMP, temp));
        float top = getPaddingTop() + linePaint.getStrokeWidth() / 2;
        float bottom = getHeight() - getPaddingBottom() - linePaint.getStrokeWidth() / 2;
        return bottom - (t - MIN_TEMP) / (MAX_TEMP - MIN_TEMP) * (bottom - top);
    }

    /**
     * Temperature of a pixel row, the inverse of tempToY.
     */
    protected float yToTemp(float y) {
        float top = getPaddingTop() + linePaint.getStrokeWidth() / 2;
        float bottom = getHeight() - getPaddingBottom() - linePaint.getStrokeWidth() / 2;
        if (bottom <= top) {
            return MIN_TEMP;
        }
        float t = MIN_TEMP + (bottom - y) / (bottom - top) * (MAX_TEMP - MIN_TEMP);
        return Math.max(MIN_TEMP, Math.min(MAX_TEMP, t));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(getPaddingLeft(), tempToY(lineStartY),
                getWidth() - getPaddingRight(), tempToY(lineEndY), linePaint);
    }
}
