/*
 * Holds the backup screen's bindable state: three checkbox flags choosing what to back up, the
 * name of the USB file chosen for restore, and a mode value. Each setter stores its value and then
 * raises its BR id so bound views refresh. onLoad is the one exception: it assigns the mode
 * directly and sends no notification.
 */
package com.zalmelix.module_app.viewModel.setting.backup;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import com.zalmelix.module_app.BR;

public class BackupModel extends BaseObservable {
    private boolean userDbChecked;
    private boolean machineSettingChecked;
    private boolean logChecked;

    /**
     * Set when a USB file is chosen for restore, and cleared to an empty string when a USB device
     * is added or removed.
     */
    private String selectedUsbFileName;

    /**
     * Set by the view model: 1 after onLoad or clickFactory, 0 after clickRecovery.
     */
    private int userSetType;

    public void onLoad(){
        userSetType = 1;
    }
    @Bindable
    public int getUserSetType() {
        return userSetType;
    }

    public void setUserSetType(int userSetType) {
        this.userSetType = userSetType;
        notifyPropertyChanged(BR.userSetType);
    }


    @Bindable
    public boolean getUserDbChecked() {
        return userDbChecked;
    }

    public void setUserDbChecked(boolean userDbChecked) {
        this.userDbChecked = userDbChecked;
        notifyPropertyChanged(BR.userDbChecked);
    }
    @Bindable
    public boolean getMachineSettingChecked() {
        return machineSettingChecked;
    }

    public void setMachineSettingChecked(boolean machineSettingChecked) {
        this.machineSettingChecked = machineSettingChecked;
        notifyPropertyChanged(BR.machineSettingChecked);
    }
    @Bindable
    public boolean getLogChecked() {
        return logChecked;
    }

    public void setLogChecked(boolean logChecked) {
        this.logChecked = logChecked;
        notifyPropertyChanged(BR.logChecked);
    }
    @Bindable
    public String getSelectedUsbFileName() {
        return selectedUsbFileName;
    }

    public void setSelectedUsbFileName(String selectedUsbFileName) {
        this.selectedUsbFileName = selectedUsbFileName;
        notifyPropertyChanged(BR.selectedUsbFileName);
    }
}
