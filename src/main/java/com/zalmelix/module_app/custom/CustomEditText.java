package com.zalmelix.module_app.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.BindingAdapter;

/**
 * Edit text whose compound drawables act as buttons. Touching an icon reports its index in
 * getCompoundDrawables order: 0 left, 1 top, 2 right, 3 bottom.
 */
public class CustomEditText extends AppCompatEditText {

    public interface OnIconClickListener {
        void onIconClickListener(CustomEditText customEditText, int iconIndex);
    }

    private OnIconClickListener mOnIconClickListener;

    public CustomEditText(@NonNull Context context) {
        super(context);
    }

    public CustomEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnIconClickListener(OnIconClickListener onIconClickListener) {
        this.mOnIconClickListener = onIconClickListener;
    }

    /**
     * A touch released on an icon is consumed and reported, so it neither moves the cursor nor
     * opens the keyboard. Any other touch is handled as usual.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int iconIndex = findIcon(event.getX(), event.getY());
        if (iconIndex < 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP && mOnIconClickListener != null) {
            mOnIconClickListener.onIconClickListener(this, iconIndex);
        }
        return true;
    }

    /**
     * Returns the index of the icon under (x, y), or -1. Each icon occupies the strip between the
     * padding and the text along its own edge.
     */
    private int findIcon(float x, float y) {
        Drawable[] drawables = getCompoundDrawables();
        int width = getWidth();
        int height = getHeight();
        if (drawables[0] != null && x >= getPaddingLeft() && x <= getPaddingLeft() + drawables[0].getBounds().width()) {
            return 0;
        }
        if (drawables[2] != null && x <= width - getPaddingRight() && x >= width - getPaddingRight() - drawables[2].getBounds().width()) {
            return 2;
        }
        if (drawables[1] != null && y >= getPaddingTop() && y <= getPaddingTop() + drawables[1].getBounds().height()) {
            return 1;
        }
        if (drawables[3] != null && y <= height - getPaddingBottom() && y >= height - getPaddingBottom() - drawables[3].getBounds().height()) {
            return 3;
        }
        return -1;
    }

    /**
     * Null is treated as "". Equal text is not set again, so the watcher does not fire and the
     * cursor stays where it is.
     */
    @BindingAdapter("value")
    public static void setValue(CustomEditText editText, String value) {
        if (editText == null) {
            return;
        }
        String oldVal = editText.getText() == null ? "" : editText.getText().toString();
        value = value == null ? "" : value;
        if (oldVal.equals(value)) {
            return;
        }
        editText.setText(value);
    }
}
