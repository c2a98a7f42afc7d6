package com.zalmelix.module_app.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List of the files and folders of one folder, one custom_file_row (or home row) per entry. Rows
 * handle their own clicks through CustomFileListAdapter.
 */
public class CustomFileTable extends ListView {

    public CustomFileTable(Context context) {
        super(context);
    }

    public CustomFileTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFileTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
