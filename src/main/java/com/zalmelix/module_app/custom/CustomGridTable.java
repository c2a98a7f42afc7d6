package com.zalmelix.module_app.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Well table of the sample page: one custom_grid_table_row per assay task of a well. Rows handle
 * their own clicks through CustomGridTableAdapter.
 */
public class CustomGridTable extends ListView {

    public CustomGridTable(Context context) {
        super(context);
    }

    public CustomGridTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomGridTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
