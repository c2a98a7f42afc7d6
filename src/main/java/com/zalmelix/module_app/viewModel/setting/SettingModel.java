/*
 * Holds the id of the selected settings sub-view for data binding; the setter fires
 * BR.settingRdCheckedId so a bound radio group follows every change.
 */
package com.zalmelix.module_app.viewModel.setting;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;

public class SettingModel extends BaseObservable {
    private int settingRdCheckedId;
    @Bindable
    public int getSettingRdCheckedId() {
        return settingRdCheckedId;
    }

    public void setSettingRdCheckedId(int settingRdCheckedId) {
        this.settingRdCheckedId = settingRdCheckedId;
        notifyPropertyChanged(BR.settingRdCheckedId);
    }
}
