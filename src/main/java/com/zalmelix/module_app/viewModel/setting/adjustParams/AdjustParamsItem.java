/*
 * Data for one row of the calibration parameter list. Name, result and selection notify data
 * binding when set, so the row redraws in place. The type is kept only for code that reads it.
 */
package com.zalmelix.module_app.viewModel.setting.adjustParams;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;

/**
 * 校准参数列表的一行（custom_cali_params_item）：参数类型、名称、结果，勾选后可导出
 */
public class AdjustParamsItem extends BaseObservable {
    /**
     * CaliParamsTypeInDef 的类型值
     */
    private Integer type;
    private String name;
    private String result;
    private boolean itemSelected;

    /**
     * type is a boxed Integer and stays null until it is set, so unboxing it before then throws.
     */
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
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
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
        notifyPropertyChanged(BR.result);
    }

    @Bindable
    public boolean isItemSelected() {
        return itemSelected;
    }

    /**
     * The checked rows are the ones picked for export.
     */
    public void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
        notifyPropertyChanged(BR.itemSelected);
    }
}
