/*
 * Holds the state of a template file browser rooted at the configured template directory: the
 * current directory, the rows listed there, the breadcrumb trail and a bindable select-all flag.
 * onLoad resets the trail to one root crumb and lists the root. Later navigation moves currentDir
 * and re-lists through freshFileList, which rebuilds tableDataList in place, so adapters holding
 * that same list only need a refresh. Each row built by convertToFileModel gets onItemChanged as
 * its selection callback, which recomputes the select-all flag.
 */
package com.zalmelix.module_app.viewModel.file.template;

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

public class FileTemplateModel extends BaseObservable {

    /**
     * Null until initBread runs, so onLoad must come before canGoBread, addBread or createBread,
     * which all read it.
     */
    private String currentDir;

    private final String rootDir = ConfigPath.getTemplateDir();

    // 列表
    List<FileModel> tableDataList = new ArrayList<>();

    // 当前路径
    List<Bread> breadList = new ArrayList<>();

    private boolean selectedAll;

    public void onLoad() {
        initBread();
        freshFileList(rootDir);
    }

    public void initBread() {
        breadList.clear();
        Bread root = new Bread();
        root.setDisplayName("Template");
        root.setPath(rootDir);
        root.setIsRoot(true);
        breadList.add(root);
        setCurrentDir(rootDir);
    }

    /**
     * 判断是否可以前往
     *
     * @param bread 当前Bread
     * @return 能否前往
     */
    public boolean canGoBread(Bread bread) {
        // False when the crumb points at the directory already shown, so clicking the current
        // crumb reloads nothing.
        return !this.currentDir.equals(bread.getPath());
    }

    /**
     * 新建一个Bread
     *
     * @param displayName 名称
     * @return Bread
     */
    public Bread addBread(String displayName) {
        // The new crumb is not put into breadList here; the caller appends it, and currentDir
        // already points at it on return.
        if (!canAddBread(displayName)) {
            return null;
        }
        Bread newBread = createBread(displayName);
        setCurrentDir(newBread.getPath());
        setSelectedAll(false);
        return newBread;
    }

    /**
     * 判断是否可以创建Bread
     *
     * @param displayName Bread 名称
     * @return 该路径尚未创建Bread时返回true
     */
    private boolean canAddBread(String displayName) {
        String fileDir = FileUtils.combine(this.currentDir, displayName);
        // True only when no crumb has that path yet, so entering a folder already on the trail is
        // refused.
        return breadList.stream().filter(x -> x.getPath().equals(fileDir)).count() <= 0;
    }

    public Bread createBread(String displayName) {
        Bread bread = new Bread();
        bread.setIsRoot(false);
        bread
                .setPath(FileUtils.combine(this.currentDir, displayName));
        bread.setDisplayName(displayName);
        return bread;
    }

    public String getCurrentDir() {
        return currentDir;
    }

    public void setCurrentDir(String currentDir) {
        this.currentDir = currentDir;
    }

    public FileModel convertToFileModel(File file, int index) {
        FileModel model = new FileModel();
        model.setItemSelected(false);
        model.setIndex(String.valueOf(index));
        model.setName(file.getName());
        model.setPath(file.getAbsolutePath());
        model.setCreateTime(DateUtils.timeToSqlDateStr(file.lastModified()));
        // Files get a formatted size; anything else is marked as a directory and has no size.
        if (file.isFile())
            model.setSize(FileUtils.fmFileLength(file.length()));
        else
            model.setIsDir(true);
        model.setOnItemSelected(this::onItemChanged);
        return model;
    }

    void freshFileList(String path) {
        List<File> files = FileUtils.getAllFiles(path, FileType.Template.getValue());
        tableDataList.clear();
        // A null result leaves the list empty rather than keeping the previous rows.
        if (files == null)
            return;
        // The number advances only after files, so a listing of directory, file, file gets the
        // numbers 1, 1, 2.
        int index = 1;
        for (File file : files) {
            FileModel model = convertToFileModel(file, index);
            if (file.isFile())
                index++;
            tableDataList.add(model);
        }
    }

    public void initSource() {
        this.freshFileList(this.currentDir);
    }


    private void onItemChanged(FileModel model) {
        checkAllSelect();
    }

    public void checkAllSelect() {
        // An empty list counts as all selected, since 0 selected equals a size of 0.
        setSelectedAll(tableDataList.stream().filter(FileModel::isItemSelected).count() == tableDataList.size());
    }


    @Bindable
    public boolean isSelectedAll() {
        return selectedAll;
    }

    public void setSelectedAll(boolean selectedAll) {
        this.selectedAll = selectedAll;
        notifyPropertyChanged(BR.selectedAll);
    }

    private boolean adminModel;

    @Bindable
    public boolean isAdminModel() {
        return adminModel;
    }

    public void setAdminModel(boolean adminModel) {
        this.adminModel = adminModel;
        notifyPropertyChanged(BR.adminModel);
    }
}
