package com.zalmelix.module_app.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmelix.module_common.builder.XLinearBuilder;

/**
 * Vertical list of log rows (alarm log and user log) with a 1-wide white line between rows. Only
 * the two-argument constructor, the one used for XML inflation, sets the layout manager.
 */
public class CustomLogAlarmGrid extends RecyclerView {

    public CustomLogAlarmGrid(@NonNull Context context) {
        super(context);
    }

    public CustomLogAlarmGrid(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomLogAlarmGrid(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initView() {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        addItemDecoration(new XLinearBuilder(getContext()).setSpacing(1).setColor(Color.WHITE).build());
    }
}
