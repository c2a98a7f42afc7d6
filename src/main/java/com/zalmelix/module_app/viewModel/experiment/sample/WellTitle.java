/*
 * Holds the fixed name, 0-based column index, height and width of one column heading, plus a
 * selection flag. Only the selection flag changes after construction, and it is the only property
 * that notifies data binding.
 */
package com.zalmelix.module_app.viewModel.experiment.sample;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;

/**
 * 列命名：板孔上方的一个列标题（1、2…）。点击后整列选中或取消；宽度与该列板孔一致。
 */
public class WellTitle extends BaseObservable {
    private final String name;
    private final int index;
    /**
     * Defaults of 40 high and 46 wide apply with the two-argument constructor, and the
     * four-argument one replaces both.
     */
    private int height = 40;
    private int width = 46;
    private boolean itemSelected;

    public WellTitle(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public WellTitle(String name, int index, int height, int width) {
        this(name, index);
        this.height = height;
        this.width = width;
    }

    @Bindable
    public String getName() {
        return name;
    }

    /**
     * 0-based column index on the plate.
     */
    public int getIndex() {
        return index;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    @Bindable
    public boolean isItemSelected() {
        return itemSelected;
    }

    /**
     * Notifying BR.itemSelected lets a bound heading redraw its selected state at once.
     */
    public void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
        notifyPropertyChanged(BR.itemSelected);
    }
}
