/*
 * Holds the state of an experiment file browser: a breadcrumb trail starting at the experiment
 * root, the current directory, and the rows listed for that directory. onLoad resets the trail to
 * one root crumb and lists the root. addBread and setCurrentDir move the current directory, and
 * freshFileList rebuilds tableDataList in place, so anything built over that list sees the change
 * once notified. Each row calls checkAllSelect when its selection changes, which keeps the
 * bindable selectedAll flag in step with the rows.
 */
package com.zalmelix.module_app.viewModel.file.exp;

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

public class FileExperimentModel extends BaseObservable {
    /**
     * Cleared and refilled in place rather than replaced, so code holding this list keeps seeing
     * the current rows.
     */
    List<FileModel> tableDataList = new ArrayList<>();
    List<Bread> breadList = new ArrayList<>();
    private final String rootDir = ConfigPath.getExperimentDir();
    private String currentDir;
    private boolean adminModel;
    private boolean selectedAll;
    public FileExperimentModel() {
    }

    public void onLoad() {
        initBread();
        freshFileList(this.rootDir);
    }

    public void initBread() {
        this.breadList.clear();
        Bread bread = new Bread();
        bread.setDisplayName("Experiment");
        bread.setPath(this.rootDir);
        bread.setIsRoot(true);
        this.breadList.add(bread);
        // The root crumb becomes the current directory, so later crumbs are combined under the
        // root.
        this.setCurrentDir(this.rootDir);
    }

    public boolean canGoBread(Bread bread)
    {
        // False when the crumb is the directory already shown, so tapping it causes no reload.
        return !this.currentDir.equals(bread.getPath());
    }
    public Bread addBread(String addName) {
        if (!canAddBread(addName)) {
            return null;
        }
        Bread bread = createBread(addName);
        // addBread only builds the crumb and moves the current directory; adding the crumb to
        // breadList is left to the caller.
        this.setCurrentDir(bread.getPath());
        setSelectedAll(false);
        return bread;
    }

    private boolean canAddBread(String addName) {
        String addPath = FileUtils.combine(currentDir, addName);
        // Refuses a name whose combined path already has a crumb, so entering the same folder
        // twice does not stack duplicates.
        return breadList.stream().filter(b -> b.getPath().equals(addPath)).count() <= 0;
    }

    public Bread createBread(String addName) {
        Bread bread = new Bread();
        bread.setIsRoot(false);
        bread.setPath(FileUtils.combine(currentDir, addName));
        bread.setDisplayName(addName);
        return bread;
    }

    public String getCurrentDir() {
        return currentDir;
    }

    public void setCurrentDir(String currentDir) {
        this.currentDir = currentDir;
    }
    public FileModel convertToFileModel(File file, int index)
    {
        FileModel model = new FileModel();
        model.setItemSelected(false);
        model.setIndex(String.valueOf(index));
        model.setName(file.getName());
        model.setPath(file.getAbsolutePath());
        model.setCreateTime(DateUtils.timeToSqlDateStr(file.lastModified()));
        // Only files get a formatted size; directories get the dir flag and no size.
        if (file.isFile())
        {
            model.setSize(FileUtils.fmFileLength(file.length()));
        }
        else
        {
            model.setIsDir(true);
        }
        model.setOnItemSelected(m -> checkAllSelect());
        return model;
    }

    void freshFileList(String dir) {
        // A null result leaves the table empty.
        List<File> allFiles = FileUtils.getAllFiles(dir, FileType.Experiment.getValue());
        tableDataList.clear();
        if (allFiles != null) {
            int index = 1;
            for (File file : allFiles) {
                FileModel model = convertToFileModel(file, index);
                // Only files advance the counter, so a directory shares the number of the next
                // file: for dir, file, file the indexes are 1, 1, 2.
                if (file.isFile())
                {
                    index++;
                }
                tableDataList.add(model);
            }
        }
    }

    public void initSource() {
        freshFileList(this.currentDir);
    }

    public void checkAllSelect() {
        // No selected rows clears the flag, and an empty table counts as none selected; otherwise
        // the flag is true only when every row is selected.
        boolean allSelect = tableDataList.stream().filter(FileModel::isItemSelected).count() == 0;
        if (allSelect) {
            this.setSelectedAll(false);
        } else {
            allSelect = tableDataList.stream().filter(FileModel::isItemSelected).count() == tableDataList.size();
            this.setSelectedAll(allSelect);
        }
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
