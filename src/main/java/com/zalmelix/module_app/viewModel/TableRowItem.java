/*
 * Observable row model for a file table. Each setter stores its value and notifies data binding
 * with the matching BR id, so a bound row redraws only that field. Selection is the one linked
 * state: setItemSelected also recolours the row through setColor, and onItemCkClick toggles that
 * selection.
 */
package com.zalmelix.module_app.viewModel;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.R;
import com.zalmelix.module_common.utils.AppUtils;

/**
 * One row of the plain file table (custom_table_row): index, name, create time and size, with a
 * check box whose state drives the row colour.
 */
public class TableRowItem extends BaseObservable {
    private String index;
    private String name;
    private String createTime;
    private String size;
    private boolean isDir;
    private boolean itemSelected;
    /**
     * Holds a resolved colour value, not a resource id. It stays 0 until setColor or
     * setItemSelected is first called.
     */
    private int color;

    @Bindable
    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
        notifyPropertyChanged(BR.index);
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
        notifyPropertyChanged(BR.createTime);
    }

    @Bindable
    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
        notifyPropertyChanged(BR.size);
    }

    /**
     * A directory row hides its check box.
     */
    @Bindable
    public boolean getIsDir() {
        return isDir;
    }

    public void setIsDir(boolean isDir) {
        this.isDir = isDir;
        notifyPropertyChanged(BR.isDir);
    }

    @Bindable
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        notifyPropertyChanged(BR.color);
    }

    @Bindable
    public boolean isItemSelected() {
        return itemSelected;
    }

    /**
     * The row colour follows the selection: tableSelectedRowColor when selected, tableRowsBgColor
     * otherwise.
     */
    public void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
        int colorId = itemSelected ? R.color.tableSelectedRowColor : R.color.tableRowsBgColor;
        // The colour is resolved against the app context's theme, so the row takes that theme's
        // value for each colour resource.
        setColor(AppUtils.getContext().getResources().getColor(colorId, AppUtils.getContext().getTheme()));
        // Because setColor notifies before this line, a selection change fires two change events:
        // color first, then itemSelected.
        notifyPropertyChanged(BR.itemSelected);
    }

    /**
     * 勾选框点击：切换选中状态
     */
    public void onItemCkClick(View v) {
        // Each click flips the state. For example, false becomes true, and the row switches to
        // tableSelectedRowColor.
        setItemSelected(!itemSelected);
    }
}
