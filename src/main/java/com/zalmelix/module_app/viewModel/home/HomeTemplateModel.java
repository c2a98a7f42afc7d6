/*
 * Bindable state for browsing the template directory: the file table rows, the breadcrumb trail,
 * the current directory, the select-all flag and the path of the running template. onLoad resets
 * the trail to the root and fills the rows from the root directory. addBread and setCurrentDir
 * move the current directory, while freshFileList reloads the rows for a given path. Each row
 * calls checkAllSelect when its selection changes, and setRunTemplate moves the running mark
 * between rows.
 */
package com.zalmelix.module_app.viewModel.home;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.utils.FileUtils;
import com.zalmelix.module_app.viewModel.custom.Bread;
import com.zalmelix.module_app.viewModel.file.FileModel;
import com.zalmelix.module_common.config.ConfigPath;
import com.zalmelix.module_common.enums.FileType;
import com.zalmelix.module_common.utils.DateUtils;
import com.zalmelix.module_common.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomeTemplateModel extends BaseObservable {
    /**
     * Package-private so the view model can hand this list and breadList to its adapters;
     * freshFileList clears and refills it in place.
     */
    List<FileModel> tableDataList = new ArrayList<>();
    List<Bread> breadList = new ArrayList<>();
    private final String rootDir = ConfigPath.getTemplateDir();
    private String currentDir;
    private boolean selectedAll;
    private String runTemplate;

    public HomeTemplateModel()
    {
    }

    public void setCurrentDir(String currentDir) {
        this.currentDir = currentDir;
        // Only isRoot depends on currentDir, so BR.root is the property notified.
        notifyPropertyChanged(BR.root);
    }

    public void onLoad()
    {
        initBread();
        freshFileList(rootDir);
    }

    @Bindable
    public boolean isRoot()
    {
        return rootDir.equals(currentDir);
    }

    public void initBread()
    {
        breadList.clear();
        Bread rootBread = new Bread();
        rootBread.setDisplayName("Template");
        rootBread.setPath(rootDir);
        rootBread.setIsRoot(true);
        breadList.add(rootBread);
        setCurrentDir(rootDir);
    }

    public boolean canGoBread(Bread bread)
    {
        // Clicking the breadcrumb of the directory already shown returns false, so no reload
        // happens.
        return !this.currentDir.equals(bread.getPath());
    }

    public Bread addBread(String currentDirName)
    {
        // 控制不能创建已经存在的路径
        if(!canAddBread(currentDirName))
        {
            return null;
        }
        // The new crumb is not put in breadList here; the caller passes it to the breadcrumb
        // adapter.
        Bread newBread = createBread(currentDirName);
        setCurrentDir(newBread.getPath());
        setSelectedAll(false);
        return newBread;
    }

    private boolean canAddBread(String currentDirName)
    {
        String currentDirPath = FileUtils.combine(this.currentDir, currentDirName);
        // Rejects the name when any breadcrumb already holds the path combined from currentDir and
        // that name, so the trail gets no duplicate crumb.
        return breadList.stream().filter(t-> t.getPath().equals(currentDirPath)).count() <= 0;
    }

    public Bread createBread(String currentDirName)
    {
        Bread bread = new Bread();
        bread.setIsRoot(false);
        bread.setPath(FileUtils.combine(this.currentDir, currentDirName));
        bread.setDisplayName(currentDirName);
        return bread;
    }

    public FileModel convertToFileModel(File file, int index)
    {
        FileModel tableData = new FileModel();
        tableData.setItemSelected(false);
        // The index counts files only, starting at 1; see freshFileList.
        tableData.setIndex(String.valueOf(index));
        tableData.setName(file.getName());
        tableData.setPath(file.getAbsolutePath());
        tableData.setCreateTime(DateUtils.timeToSqlDateStr(file.lastModified()));
        if(file.isFile())
        {
            tableData.setSize(FileUtils.fmFileLength(file.length()));
        }
        else
        {
            tableData.setIsDir(true);
        }
        // Every row re-runs checkAllSelect when its selection changes, keeping selectedAll true
        // only while all rows are selected.
        tableData.setOnItemSelected(_i -> checkAllSelect());
        // A row is marked running when its absolute path equals runTemplate; a null runTemplate
        // marks none.
        tableData.setIsRunning(tableData.getPath().equals(this.runTemplate));
        return tableData;
    }

    void freshFileList(String currentDir)
    {
        List<File> files = FileUtils.getAllFiles(currentDir, FileType.Template.getValue());
        tableDataList.clear();
        // A null result from getAllFiles leaves the table empty.
        if(files != null)
        {
            int index = 1;
            for(File file: files)
            {
                FileModel tableData = convertToFileModel(file, index);
                // Only files advance the counter, so a directory shares the next file's number:
                // for [dirA, f1, dirB, f2] the indices are 1, 1, 2, 2.
                if(file.isFile()) index++;
                tableDataList.add(tableData);
            }
        }
    }

    public void initSource()
    {
        // Reloads the directory the breadcrumbs currently point at, not the root.
        freshFileList(this.currentDir);
    }

    public void checkAllSelect()
    {
        long countSelect = tableDataList.stream().filter(FileModel::isItemSelected).count();
        // An empty table also counts as all selected, since 0 equals a size of 0.
        setSelectedAll(countSelect == tableDataList.size());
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
    public String getRunTemplate() {
        return runTemplate;
    }

    public void setRunTemplate(String runTemplate) {
        this.runTemplate = runTemplate;
        // Clears every existing running mark first, so only rows whose path equals the new value
        // end up marked.
        tableDataList.stream().filter(FileModel::getIsRunning).forEach(p -> {
            p.setIsRunning(false);
        });
        if(!StringUtils.isEmpty(runTemplate))
            tableDataList.stream().filter(p -> p.getPath().equals(runTemplate)).forEach(p-> p.setIsRunning(true));
        // notifyChange refreshes every bindable property, runTemplate included.
        notifyChange();
    }
}
