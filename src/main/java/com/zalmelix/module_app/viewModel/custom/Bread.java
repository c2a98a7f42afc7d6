package com.zalmelix.module_app.viewModel.custom;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.github.mjdev.libaums.fs.UsbFile;
import com.zalmelix.module_app.BR;

/**
 * One crumb of a file browser's breadcrumb trail (custom_bread_item). path is the folder it leads
 * to; a USB browser also keeps the folder itself in usbPath.
 */
public class Bread extends BaseObservable {
    private String displayName;
    private String path;
    private boolean isRoot;
    private UsbFile usbPath;

    @Bindable
    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
        notifyPropertyChanged(BR.displayName);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * The root crumb is the first of the trail and shows no separator before its name.
     */
    @Bindable
    public boolean getIsRoot() {
        return isRoot;
    }

    public void setIsRoot(boolean isRoot) {
        this.isRoot = isRoot;
        notifyPropertyChanged(BR.isRoot);
    }

    public UsbFile getUsbPath() {
        return usbPath;
    }

    public void setUsbPath(UsbFile usbPath) {
        this.usbPath = usbPath;
    }
}
