/*
 * Holds the fixed name, 0-based row index and height of one row label, plus a selection flag. Only
 * the selection flag can change after construction, so it is the only property that notifies data
 * binding.
 */
package com.zalmelix.module_app.viewModel.experiment.sample;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;

/**
 * 行命名：板孔左侧的一个行标签（A、B…）。点击后整行选中或取消；高度与该行板孔一致。
 */
public class WellLeft extends BaseObservable {
    private final String name;
    private final int index;
    /**
     * Default of 46 is used by the two-argument constructor, and the three-argument one replaces
     * it.
     */
    private int height = 46;
    private boolean itemSelected;

    public WellLeft(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public WellLeft(String name, int index, int height) {
        this(name, index);
        this.height = height;
    }

    @Bindable
    public String getName() {
        return name;
    }

    /**
     * 0-based row index on the plate.
     */
    public int getIndex() {
        return index;
    }

    public int getHeight() {
        return height;
    }

    @Bindable
    public boolean isItemSelected() {
        return itemSelected;
    }

    /**
     * Notifying BR.itemSelected lets a bound label redraw its selected state at once.
     */
    public void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
        notifyPropertyChanged(BR.itemSelected);
    }
}
