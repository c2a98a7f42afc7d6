/*
 * Bindable state for the file manager screen: the id of the checked sub-view tab and whether the
 * USB entry is shown. Each setter stores its value and then notifies data binding through the
 * generated BR id.
 */
package com.zalmelix.module_app.viewModel.file;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;

public class FileManagerModel extends BaseObservable {
    private int settingRdCheckedId;

    @Bindable
    public int getSettingRdCheckedId() {
        return settingRdCheckedId;
    }

    public void setSettingRdCheckedId(int value) {
        settingRdCheckedId = value;
        notifyPropertyChanged(BR.settingRdCheckedId);
    }

    private boolean showUsb;

    @Bindable
    public boolean getShowUsb() {
        return showUsb;
    }

    public void setShowUsb(boolean value) {
        showUsb = value;
        notifyPropertyChanged(BR.showUsb);
    }

}
