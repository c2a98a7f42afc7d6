package com.zalmelix.module_app.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 程序步骤中的保持温度线，可上下拖动修改目标温度。
 * While dragged the line follows the finger; on release the temperature (one decimal) is written
 * into the EditText beside it in the same parent, whose text watcher hands it to the step, so the
 * step's own rounding and limits apply and the line is redrawn from the stored value. Dragging
 * works only while that EditText is enabled, i.e. while the step is editable.
 */
public class CustomDragLine extends CustomRateLine {

    // 按下点距线多远以内算拖动（dp）
    private static final float TOUCH_RANGE_DP = 24f;

    private boolean dragging = false;
    private float downStartY;
    private float downEndY;

    public CustomDragLine(@NonNull Context context) {
        super(context);
    }

    public CustomDragLine(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDragLine(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 同一父布局中的温度输入框，没有时返回 null
     */
    @Nullable
    private EditText findTempEdit() {
        if (!(getParent() instanceof ViewGroup)) {
            return null;
        }
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child != this && child instanceof EditText) {
                return (EditText) child;
            }
        }
        return null;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                EditText tempEdit = findTempEdit();
                float range = TOUCH_RANGE_DP * getResources().getDisplayMetrics().density;
                if (!isEnabled() || tempEdit == null || !tempEdit.isEnabled()
                        || Math.abs(event.getY() - tempToY(lineEndY)) > range) {
                    return false;
                }
                dragging = true;
                downStartY = lineStartY;
                downEndY = lineEndY;
                // 拖动时不让外层滚动
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    float temp = Math.round(yToTemp(event.getY()) * 10) / 10f;
                    lineStartY = temp;
                    lineEndY = temp;
                    invalidate();
                }
                return dragging;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    EditText tempEdit = findTempEdit();
                    if (tempEdit != null) {
                        tempEdit.setText(String.valueOf(lineEndY));
                    }
                    return true;
                }
                return false;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // 取消时恢复原位置
                    dragging = false;
                    lineStartY = downStartY;
                    lineEndY = downEndY;
                    invalidate();
                }
                return false;
            default:
                return dragging;
        }
    }
}
