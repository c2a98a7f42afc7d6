/*
 * Holds the state of a USB file browser: the rows shown in the file table, the breadcrumb trail,
 * and the current directory as both a path string and a UsbFile. onLoad finds the root directory
 * of the first partition of the attached device, resets the trail to a single root crumb and lists
 * that directory. addBread and the current-location setters move the browser, and freshUsbFileList
 * rebuilds the rows for a given directory. Each row reports its selection changes back through
 * checkAllSelect, which keeps the bindable selectedAll flag in step.
 */
package com.zalmelix.module_app.viewModel.file.usb;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.github.mjdev.libaums.fs.UsbFile;
import com.github.mjdev.libaums.partition.Partition;
import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.R;
import com.zalmelix.module_app.manager.usb.UsbManager;
import com.zalmelix.module_app.utils.FileUtils;
import com.zalmelix.module_app.utils.I18nHelper;
import com.zalmelix.module_app.utils.MsgBoxUtils;
import com.zalmelix.module_app.viewModel.custom.Bread;
import com.zalmelix.module_app.viewModel.file.FileModel;
import com.zalmelix.module_common.utils.DateUtils;
import com.zalmelix.module_common.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileUsbModel extends BaseObservable {

    /**
     * Both lists are cleared and refilled in place rather than replaced, so adapters built over
     * them keep seeing the current contents.
     */
    List<FileModel> tableDataList = new ArrayList<>();
    List<Bread> breadList = new ArrayList<>();

    private boolean selectedAll;

    private boolean adminModel;

    /**
     * currentDir and currentUsb describe the same location, and the code in this document always
     * sets them together.
     */
    private String currentDir;
    private UsbFile currentUsb;

    private String rootDir;
    private UsbFile rootUsb;



    public void onLoad() {
        if (UsbManager.getInstance().getUsbDevice() == null) {
            // With no device attached the root becomes an empty path and a null directory, and the
            // later listing then leaves the table empty.
            rootDir = "";
            rootUsb = null;
        } else {
            List<Partition> partList = UsbManager.getInstance().getUsbDevice().getPartitions();
            if (!partList.isEmpty()) {
                // Only the first partition is used; any others are ignored.
                rootUsb = partList.get(0).getFileSystem().getRootDirectory();
                rootDir = rootUsb.getName();
            } else {
                // U盘可能为非简单分区大容量的安全存储设备
                rootDir = "";
                rootUsb = null;
                LogUtils.error("无法识别USB分区");
                MsgBoxUtils.showAlert(1, I18nHelper.getMessage(R.string.UnSupportUsbMassStorageDevice), null);
            }
        }

        // The trail is reset before listing, so currentDir and currentUsb already point at the new
        // root.
        initBread();
        freshUsbFileList(rootUsb);
    }


    public void initBread() {
        breadList.clear();
        Bread bread = new Bread();
        bread.setDisplayName("USB");
        bread.setPath(rootDir);
        bread.setUsbPath(rootUsb);
        bread.setIsRoot(true);
        breadList.add(bread);

        setCurrentDir(rootDir);
        setCurrentUsb(rootUsb);
    }

    public boolean canGoBread(Bread bread) {
       // Clicking the crumb for the directory already shown is refused; this relies on currentDir
       // having been set by initBread first.
       return !this.currentDir.equals(bread.getPath());
    }

    public Bread addBread(String fileItemName, UsbFile usbFile) {
        // Returns null when a crumb with the combined path is already in the trail, so the caller
        // must check for null.
        if (!canAddBread(fileItemName)) return null;
        var bread = createBread(fileItemName, usbFile);
        // 更新Bread后，对全局存储项做处理
        setCurrentDir(bread.getPath());
        // The crumb is returned rather than appended to breadList here; the caller adds it.
        setCurrentUsb(usbFile);
        // Moving into a directory clears the select-all flag, since the new listing starts with no
        // row selected.
        setSelectedAll(false);
        return bread;
    }

    private boolean canAddBread(String fileItemName) {
        String newPath = FileUtils.combine(this.currentDir, fileItemName);
        var matches = breadList.stream().filter(p -> p.getPath().equals(newPath));
        // A count of zero means no crumb has this path yet.
        return matches.count() <= 0;
    }

    public Bread createBread(String name, UsbFile usbFile) {
        Bread bread = new Bread();

        bread.setIsRoot(false);
        // The path is built from currentDir, so this must run before currentDir moves to the new
        // directory, as addBread does.
        bread.setPath(FileUtils.combine(this.currentDir, name));
        bread.setUsbPath(usbFile);
        bread.setDisplayName(name);

        return bread;
    }

    public String getCurrentDir() {
        return currentDir;
    }
    public void setCurrentDir(String currentDir) {
        this.currentDir = currentDir;
    }

    public UsbFile getCurrentUsb() {
        return currentUsb;
    }
    public void setCurrentUsb(UsbFile currentUsb) {
        this.currentUsb = currentUsb;
    }

    public FileModel convertToFileModel(File file, int index) {
        FileModel fileModel = new FileModel();
        fileModel.setItemSelected(false);
        fileModel.setIndex(String.valueOf(index));
        fileModel.setName(file.getName());
        fileModel.setCreateTime(DateUtils.timeToSqlDateStr(file.lastModified()));
        // Only regular files get a size; anything else is marked as a directory.
        if (file.isFile()) {
            fileModel.setSize(FileUtils.fmFileLength(file.length()));
        } else {
            fileModel.setIsDir(true);
        }

        // Each row calls checkAllSelect when its selection changes, keeping selectedAll in step
        // with the table.
        fileModel.setOnItemSelected((s) -> {
            checkAllSelect();
        });

        return fileModel;
    }

    public FileModel convertToFileModel(UsbFile usbFile, int index) {
        FileModel fileModel = new FileModel();
        fileModel.setItemSelected(false);
        fileModel.setIndex(String.valueOf(index));
        fileModel.setName(usbFile.getName());
        // Unlike the File variant, this keeps the UsbFile on the row, which the view model later
        // uses to rename and delete it.
        fileModel.setUsbFile(usbFile);
        fileModel.setCreateTime(DateUtils.timeToSqlDateStr(usbFile.lastModified()));
        if (usbFile.isDirectory()) {
            fileModel.setIsDir(true);
        } else {
            fileModel.setSize(FileUtils.fmFileLength(usbFile.getLength()));
        }

        fileModel.setOnItemSelected((s) -> {
            checkAllSelect();
        });

        return fileModel;
    }


    /**
     * 刷新usb文件列表
     * @param usbDir 刷新的目录
     */
    void freshUsbFileList(UsbFile usbDir) {
        if (usbDir == null) {
            tableDataList.clear();
            return;
        }

        List<UsbFile> usbFileList = FileUtils.getAllUsbFiles(usbDir, "");
        tableDataList.clear();
        if (usbFileList != null) {
            int autoIndex = 1;

            for (UsbFile usbFile : usbFileList) {
                FileModel fileModel = convertToFileModel(usbFile, autoIndex);
                // 仅对文件递增序号
                if (!usbFile.isDirectory()) {
                    // Directories take the current number without advancing it, so each one shares
                    // the number of the next file; for example dir, file, dir, file are numbered
                    // 1, 1, 2, 2.
                    autoIndex ++;
                }

                tableDataList.add(fileModel);
            }
        }
    }

    public void initSource() {
        // Relists whatever directory is current, for example after a paste.
        freshUsbFileList(this.currentUsb);
    }

    /**
     * 检查是否全选
     */
    public void checkAllSelect() {
        // An empty table counts as all selected, since zero selections equal zero rows.
        long selections = tableDataList.stream().filter(FileModel::isItemSelected).count();
        setSelectedAll(selections == tableDataList.size());
    }


    @Bindable
    public boolean isSelectedAll() {
        return selectedAll;
    }

    public void setSelectedAll(boolean selectedAll) {
        this.selectedAll = selectedAll;
        notifyPropertyChanged(BR.selectedAll);
    }

    @Bindable
    public boolean isAdminModel() {
        return adminModel;
    }

    public void setAdminModel(boolean adminModel) {
        this.adminModel = adminModel;
        notifyPropertyChanged(BR.adminModel);
    }
}
