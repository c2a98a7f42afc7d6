/*
 * Holds browsing state for cure files: a breadcrumb trail starting at the configured cure
 * directory, the current directory, and the table rows built from its files. onLoad resets the
 * trail to the root and lists the root, while initSource lists whatever directory is current. Each
 * row is a FileModel whose selection listener recomputes the select-all flag. addBread moves the
 * current directory into a named child and returns a crumb for it. The admin flag is bindable and
 * is set from outside.
 */
package com.zalmelix.module_app.viewModel.file.cure;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.utils.FileUtils;
import com.zalmelix.module_app.viewModel.custom.Bread;
import com.zalmelix.module_app.viewModel.file.FileModel;
import com.zalmelix.module_common.config.ConfigPath;
import com.zalmelix.module_common.enums.FileType;
import com.zalmelix.module_common.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileCureModel extends BaseObservable {

    /**
     * Rows shown in the table; freshFileList clears and refills this same list in place.
     */
    List<FileModel> tableDataList = new ArrayList<>();
    List<Bread> breadList = new ArrayList<>();
    /**
     * Read once, when the model is constructed.
     */
    private final String rootDir = ConfigPath.getCureDir();
    private String currentDir;

    public void onLoad() {
        initBread();
        freshFileList(rootDir);
    }

    public void initBread() {
        breadList.clear();
        Bread rootBread = new Bread();
        rootBread.setDisplayName("Cure");
        rootBread.setPath(rootDir);
        rootBread.setIsRoot(true);
        breadList.add(rootBread);
        setCurrentDir(rootDir);
    }

    public boolean canGoBread(Bread bread) {
        // Returns false only for the crumb whose path equals the current directory. currentDir
        // must already be set, for example by initBread, or this call throws NullPointerException.
        return !currentDir.equals(bread.getPath());
    }

    public Bread addBread(String displayName) {
        // Returns null when breadList already has a crumb with the combined path.
        if (!canAddBread(displayName)) {
            return null;
        }
        Bread newBread = createBread(displayName);
        // Only the current directory and the select-all flag change here; the rows still show the
        // previous directory until initSource or freshFileList runs.
        setCurrentDir(newBread.getPath());
        setSelectedAll(false);
        return newBread;
    }

    private boolean canAddBread(String displayName) {
        // 检查是否可以添加新的bread项
        String newPath = FileUtils.combine(currentDir, displayName);
        // A count of 0 or less here means no crumb has the new path.
        return breadList.stream().filter(bread -> bread.getPath().equals(newPath)).count() <= 0;
    }

    public Bread createBread(String displayName) {
        Bread newBread = new Bread();
        newBread.setIsRoot(false);
        newBread.setPath(FileUtils.combine(currentDir, displayName));
        newBread.setDisplayName(displayName);
        return newBread;
    }

    public String getCurrentDir() {
        return currentDir;
    }

    public void setCurrentDir(String value) {
        currentDir = value;
    }

    public FileModel convertToFileModel(File file, int index) {
        FileModel fileModel = new FileModel();
        // Selection is set before the listener is attached, so building a row does not trigger
        // checkAllSelect.
        fileModel.setItemSelected(false);
        fileModel.setIndex(String.valueOf(index));
        fileModel.setName(file.getName());
        fileModel.setPath(file.getAbsolutePath());
        fileModel.setCreateTime(DateUtils.timeToSqlDateStr(file.lastModified()));

        // Files get a formatted size; directories keep a null size and are flagged instead.
        if (file.isFile()) {
            fileModel.setSize(FileUtils.fmFileLength(file.length()));
        } else {
            fileModel.setIsDir(true);
        }

        fileModel.setOnItemSelected(item -> checkAllSelect());

        return fileModel;
    }

    void freshFileList(String path) {
        List<File> fileList = FileUtils.getAllFiles(path, FileType.StandardCure.getValue());

        tableDataList.clear();
        // A null result from getAllFiles leaves the table empty.
        if (fileList != null) {
            // Only files advance the index, so for [dirA, f1, dirB, f2] the rows get 1, 1, 2, 2.
            int index = 1;
            for (File file : fileList) {
                FileModel fileModel = convertToFileModel(file, index);
                if (file.isFile()) {
                    index++;
                }
                tableDataList.add(fileModel);
            }
        }
    }

    public void initSource() {
        freshFileList(currentDir);
    }


    public void checkAllSelect() {
        // An empty table compares 0 with 0 and so reports that all rows are selected.
        setSelectedAll(tableDataList.stream().filter(FileModel::isItemSelected).count() == tableDataList.size());
    }

    private boolean selectedAll;

    @Bindable
    public boolean isSelectedAll() {
        return selectedAll;
    }

    public void setSelectedAll(boolean value) {
        selectedAll = value;
        notifyPropertyChanged(BR.selectedAll);
    }

    private boolean adminModel;

    @Bindable
    public boolean isAdminModel() {
        return adminModel;
    }

    public void setAdminModel(boolean value) {
        adminModel = value;
        notifyPropertyChanged(BR.adminModel);
    }
}
