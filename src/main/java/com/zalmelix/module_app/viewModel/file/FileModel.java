/*
 * One row of a file table, exposing index, name, creation time, size, row colour and selection
 * state to data binding. It also holds the USB file handle and the path of the row, which are not
 * bindable. Both click handlers toggle selection through setItemSelected, which picks the row
 * colour from the app theme, calls the optional OnItemSelected listener and then notifies the
 * binding. copy transfers the display fields and references from another row but leaves index,
 * selection, running state and listener as they are.
 */
package com.zalmelix.module_app.viewModel.file;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.github.mjdev.libaums.fs.UsbFile;
import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.R;
import com.zalmelix.module_common.utils.AppUtils;

public class FileModel extends BaseObservable {
    /**
     * isDir, usbFile and path are assigned here without a change notification, while name,
     * creation time, size and colour each notify.
     */
    public void copy(FileModel source) {
        setIsDir(source.getIsDir());
        setName(source.getName());
        setCreateTime(source.getCreateTime());
        setSize(source.getSize());
        setColor(source.getColor());
        setUsbFile(source.getUsbFile());
        setPath(source.getPath());
    }

    public interface OnItemSelected {
        void onItemSelected(FileModel fileModel);
    }

    private boolean isDir;

    @Bindable
    public boolean getIsDir() {
        return isDir;
    }

    /**
     * Stores the flag without calling notifyPropertyChanged.
     */
    public void setIsDir(boolean value) {
        isDir = value;
    }

    private int color;

    @Bindable
    public int getColor() {
        return color;
    }

    public void setColor(int value) {
        color = value;
        notifyPropertyChanged(BR.color);
    }

    private boolean isRunning;

    @Bindable
    public boolean getIsRunning() {
        return isRunning;
    }

    public void setIsRunning(boolean value) {
        isRunning = value;
        notifyPropertyChanged(BR.isRunning);
    }

    public void onItemSelected(View v) {
        // Flips the current selection, so the row colour, the listener and the binding all update
        // through setItemSelected.
        setItemSelected(!itemSelected);
    }

    private OnItemSelected onItemSelected;

    public void setOnItemSelected(OnItemSelected onItemSelected) {
        this.onItemSelected = onItemSelected;
    }

    public void onItemCkClick(View v) {
        setItemSelected(!itemSelected);
    }

    @Deprecated
    public void onItemSelectedByCk(View v, boolean isChecked) {
        setItemSelected(isChecked);
    }

    private boolean itemSelected;

    @Bindable
    public boolean isItemSelected() {
        return itemSelected;
    }

    /**
     * The listener runs before the itemSelected notification, and the field is already assigned,
     * so a listener such as the select-all check in FileCureModel reads the new value through
     * isItemSelected.
     */
    public void setItemSelected(boolean value) {
        itemSelected = value;

        if (itemSelected) {
            // Colours are resolved from resources with the current theme on every change, which
            // needs the application context from AppUtils.
            setColor(AppUtils.getContext().getResources().getColor(R.color.tableSelectedRowColor, AppUtils.getContext().getTheme()));
        } else {
            setColor(AppUtils.getContext().getResources().getColor(R.color.tableRowsBgColor, AppUtils.getContext().getTheme()));
        }

        if (onItemSelected != null) {
            onItemSelected.onItemSelected(this);
        }

        notifyPropertyChanged(BR.itemSelected);
    }

    private String index;

    @Bindable
    public String getIndex() {
        return index;
    }

    public void setIndex(String value) {
        index = value;
        notifyPropertyChanged(BR.index);
    }

    private String name;

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
        notifyPropertyChanged(BR.name);
    }

    private String createTime;

    @Bindable
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String value) {
        createTime = value;
        notifyPropertyChanged(BR.createTime);
    }

    private String size;

    @Bindable
    public String getSize() {
        return size;
    }

    public void setSize(String value) {
        size = value;
        notifyPropertyChanged(BR.size);
    }

    private UsbFile usbFile;

    public UsbFile getUsbFile() {
        return usbFile;
    }

    /**
     * Plain field with no binding notification; copy transfers the reference from the source row.
     */
    public void setUsbFile(UsbFile value) {
        usbFile = value;
    }


    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String value) {
        path = value;
    }
}
