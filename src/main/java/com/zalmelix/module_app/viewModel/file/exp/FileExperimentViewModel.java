/*
 * Drives the experiment file browser screen around one FileExperimentModel held in LiveData. The
 * view binds its breadcrumb and file tables, and initAdapter then builds adapters over the model's
 * lists and attaches the click handlers. Tapping a folder row pushes a crumb and lists that
 * folder; tapping a crumb returns to its directory. The other public methods act on the selected
 * rows of the current directory (create folder, rename, delete, open, copy, paste) and refresh the
 * listing where needed. onLoad loads the model once per instance, and initSource reloads only
 * after onShow has been called.
 */
package com.zalmelix.module_app.viewModel.file.exp;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.custom.CustomBreadTable;
import com.zalmelix.module_app.custom.CustomBreadTableAdapter;
import com.zalmelix.module_app.custom.CustomFileListAdapter;
import com.zalmelix.module_app.custom.CustomFileTable;
import com.zalmelix.module_app.enums.PermissionInDef;
import com.zalmelix.module_app.manager.file.FileManager;
import com.zalmelix.module_app.manager.user.UserAccessorManager;
import com.zalmelix.module_app.utils.FileUtils;
import com.zalmelix.module_app.utils.I18nHelper;
import com.zalmelix.module_app.utils.MsgBoxUtils;
import com.zalmelix.module_app.viewModel.PrcDocument;
import com.zalmelix.module_app.viewModel.custom.Bread;
import com.zalmelix.module_app.viewModel.file.FileModel;
import com.zalmelix.module_common.enums.FileType;
import com.zalmelix.module_common.utils.AppUtils;
import com.zalmelix.module_common.utils.StringUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FileExperimentViewModel extends ViewModel {

    private final MutableLiveData<FileExperimentModel> liveModel = new MutableLiveData<>();
    public FileExperimentModel getLiveModel()
    {
        return this.liveModel.getValue();
    }
    /**
     * Guards onLoad so the model is loaded only on the first call for this instance.
     */
    boolean loaded = false;
    boolean isShow = false;
    /**
     * Weak references keep this ViewModel from holding the view's tables alive.
     */
    WeakReference<CustomBreadTable> customBreadTableRef;
    WeakReference<CustomFileTable> customFileTableRef;
    CustomFileListAdapter<FileModel> mCustomFileListAdapter;
    CustomBreadTableAdapter mCustomBreadTableAdapter;
    public FileExperimentViewModel()
    {
        this.liveModel.setValue(new FileExperimentModel());
    }
    public void onLoad() {
        if (loaded) {return;}
        getLiveModel().onLoad();
        loaded = true;
    }
    public void onShow()
    {
        this.isShow = true;
    }
    public void initSource()
    {
        // Before onShow this does nothing; after it, the current directory is relisted and the
        // adapter notified, so mCustomFileListAdapter must already exist.
        if (!this.isShow) return;
        this.getLiveModel().initSource();
        mCustomFileListAdapter.notifyDataSetChanged();
    }
    public FileExperimentViewModel bindBreadTable(CustomBreadTable customFileTable) {
        // A new table is bound whenever it differs from the one held. Its adapter is dropped so
        // that initAdapter builds one for the new table.
        if (this.customBreadTableRef==null || this.customBreadTableRef.get()!=customFileTable)
        {
            this.customBreadTableRef = new WeakReference<>(customFileTable);
            mCustomBreadTableAdapter = null;
        }
        return this;
    }
    public FileExperimentViewModel bindFileTable(CustomFileTable customFileTable) {
        // As with the breadcrumb table, a different table drops the file adapter so that
        // initAdapter builds one for it.
        if (this.customFileTableRef==null || this.customFileTableRef.get()!=customFileTable)
        {
            this.customFileTableRef = new WeakReference<>(customFileTable);
            mCustomFileListAdapter = null;
        }
        return this;
    }
    /**
     * bindFileTable and bindBreadTable must run first, or get() has nothing to set the adapter on.
     * Each adapter is built once per bound table and wraps the model's own lists, so changes to those lists
     * appear after notifyDataSetChanged.
     */
    public FileExperimentViewModel initAdapter(Context context) {
        if (mCustomFileListAdapter==null)
        {
            mCustomFileListAdapter = new CustomFileListAdapter<>(context, R.layout.custom_file_row, getLiveModel().tableDataList, 273);
            // get() returns null once the bound table has been collected, so this expects the
            // table to still be alive.
            customFileTableRef.get().setAdapter(mCustomFileListAdapter);
            mCustomFileListAdapter.setItemClickListener(onItemClick);
            mCustomFileListAdapter.setOnItemLongClickListener(onItemLongClick);
        }
        if (mCustomBreadTableAdapter==null)
        {
            mCustomBreadTableAdapter = new CustomBreadTableAdapter(context, R.layout.custom_bread_item, 300, getLiveModel().breadList);
            customBreadTableRef.get().setAdapter(mCustomBreadTableAdapter);
            mCustomBreadTableAdapter.setItemClickListener(onBreadClick);
        }
        return this;
    }
    /**
     * Item点击事件
     */
    CustomFileListAdapter.ItemClickListener onItemClick = (view, model) -> {
        // Only folder rows react to a tap; file rows are ignored here.
        if (model.getIsDir()) {
            Bread addedBread = getLiveModel().addBread(model.getName());
            // A null crumb means that path is already on the trail, and nothing changes.
            if (addedBread != null) {
                mCustomBreadTableAdapter.add(addedBread);
                // addBread has already moved the current directory; this rebuilds the rows in
                // place and the notify makes the adapter show them.
                getLiveModel().freshFileList(addedBread.getPath());
                mCustomFileListAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Item长按事件
     */
    CustomFileListAdapter.ItemLongClickListener onItemLongClick = (view, model) -> {
        // A long press toggles the row's selection, which is what rename, delete, open and copy
        // act on.
        model.setItemSelected(!model.isItemSelected());
    };

    CustomBreadTableAdapter.ItemClickListener onBreadClick = (view, data) -> {
        // Tapping the crumb of the directory already shown does nothing.
        if (getLiveModel().canGoBread(data)) {
            mCustomBreadTableAdapter.removeAfter(view);
            // The current directory is set as well as the listing refreshed, because folder
            // creation, rename and delete build their paths from getCurrentDir.
            getLiveModel().setCurrentDir(data.getPath());
            getLiveModel().freshFileList(data.getPath());
            mCustomFileListAdapter.notifyDataSetChanged();
        }
    };

    public void setAllSelected() {
        FileExperimentModel liveModel = getLiveModel();
        // The flag is read once before the loop, so every row gets the same value: if all rows
        // were selected they are all cleared, otherwise all are selected.
        boolean isSelectedAll = getLiveModel().isSelectedAll();
        for (FileModel model : liveModel.tableDataList)
        {
            model.setItemSelected(!isSelectedAll);
        }
    }

    /**
     * 新建文件夹
     */
    public void createFolder() {
        MsgBoxUtils.showFileNameProps(
                R.string.folderNew,
                R.string.empty,
                R.string.fileName,
                "",
                null,
                model -> {
                    String dirFileName = model.getDlgInput();
                    // An empty name closes the dialog with no effect.
                    if (!StringUtils.isEmpty(dirFileName)) {
                        String dirPath = FileUtils.combine(getLiveModel().getCurrentDir(), dirFileName);
                        if (FileUtils.existFile(dirPath)) {
                            Toast.makeText(AppUtils.getContext(), "已存在", Toast.LENGTH_SHORT).show();
                        } else {
                            File dirFile = FileUtils.createDir(dirPath);
                            if (dirFile != null) {
                                // The new folder row gets index 0 and is appended through the
                                // adapter without relisting the directory.
                                FileModel dirModel = getLiveModel().convertToFileModel(dirFile, 0);
                                mCustomFileListAdapter.addData(dirModel);
                            }
                        }
                    }
                },
                "");
    }
    /**
     * 重命名
     */
    public void reName()
    {
        // Without the Experiment permission an alert is shown and nothing is renamed.
        if (!UserAccessorManager.getInstance().hasPermission(PermissionInDef.Experiment)) {
            String container = PermissionInDef.getLocalName(PermissionInDef.Experiment);
            MsgBoxUtils.showAlert(
                    0,
                    String.format(I18nHelper.getMessage(R.string.Permission_Error_NoPermission), container),
                    model -> {}
            );
            return;
        }

        FileModel updateFile = null;
        int count = 0;
        for (FileModel model : getLiveModel().tableDataList)
        {
            if (model.isItemSelected()) {
                updateFile = model;
                count++;
            }
        }
        // Exactly one selected row is required; zero or several show a toast and stop.
        if (count==0 || count > 1) {
            Toast.makeText(AppUtils.getContext(), "仅选择一个文件", Toast.LENGTH_SHORT).show();
            return;
        }
        FileModel finalUpdateFile = updateFile;
        MsgBoxUtils.showFileNameProps(
                R.string.fileRename,
                R.string.empty,
                R.string.fileName,
                updateFile.getName(),
                null,
                model -> {
                    String newFileName = model.getDlgInput();
                    if (!StringUtils.isEmpty(newFileName)) {
                        // Both paths are built from the current directory and a name, not taken
                        // from the row's stored path.
                        String sourceFilePath = FileUtils.combine(getLiveModel().getCurrentDir(), finalUpdateFile.getName());
                        String targetFilePath = FileUtils.combine(getLiveModel().getCurrentDir(), newFileName);
                        File targetFile = new File(targetFilePath);
                        // An existing target stops the rename, so no file is overwritten.
                        if (targetFile.exists()) {
                            Toast.makeText(AppUtils.getContext(), "已存在", Toast.LENGTH_SHORT).show();
                        } else {
                            File sourceFile = new File(sourceFilePath);
                            try {
                                if (sourceFile.renameTo(targetFile)) {
                                    // Only the row's name is updated; the table is not reloaded.
                                    finalUpdateFile.setName(newFileName);
                                } else {
                                    Toast.makeText(AppUtils.getContext(), "错误", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                Toast.makeText(AppUtils.getContext(), "错误", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                },
                "");
    }

    /**
     * 删除
     */
    public void delete()
    {
        if (!UserAccessorManager.getInstance().hasPermission(PermissionInDef.Experiment)) {
            String container = PermissionInDef.getLocalName(PermissionInDef.Experiment);
            MsgBoxUtils.showAlert(
                    0,
                    String.format(I18nHelper.getMessage(R.string.Permission_Error_NoPermission), container),
                    model -> {}
            );
            return;
        }
        // Selected rows are collected before the confirm dialog, so the dialog acts on the
        // selection as it stood when delete was called.
        List<FileModel> tableDataList = getLiveModel().tableDataList;
        List<FileModel> deleteList = new ArrayList<>();
        for (FileModel item : tableDataList) {
            if (item.isItemSelected()) {
                deleteList.add(item);
            }
        }
        if (deleteList.isEmpty()) {
            Toast.makeText(AppUtils.getContext(), "至少选择一个文件", Toast.LENGTH_SHORT).show();
        } else {
            MsgBoxUtils.showConfirmOrCancel(R.string.infoTitle,
                    R.string.fileDelMsg,
                    null,
                    model -> {
                        try {
                            for (FileModel item : deleteList) {
                                String deleteFilePath = FileUtils.combine(getLiveModel().getCurrentDir(), item.getName());
                                File deleteFile = new File(deleteFilePath);
                                FileUtils.deleteFile(deleteFile);
                            }
                            // 删除选定行
                            tableDataList.removeIf(deleteList::contains);
                            // Relists the directory only when onShow has run; otherwise the table
                            // keeps the rows left after the removal above.
                            this.initSource();
                            mCustomFileListAdapter.notifyDataSetChanged();
                        } catch (Exception e) {

                        }
                    },
                    "");
        }
    }
    public void open() {
        if (!UserAccessorManager.getInstance().hasPermission(PermissionInDef.Experiment)) {
            String container = PermissionInDef.getLocalName(PermissionInDef.Experiment);
            MsgBoxUtils.showAlert(
                    0,
                    String.format(I18nHelper.getMessage(R.string.Permission_Error_NoPermission), container),
                    model -> {}
            );
            return;
        }

        // Takes the first selected row that is a file, skipping selected folders: with a folder
        // and a file selected, the file opens.
        String sourcePath = getLiveModel().tableDataList.stream()
                .filter(FileModel::isItemSelected)     // 过滤出选中的 items
                .filter(model->!model.getIsDir())     // 过滤掉文件夹
                .map(FileModel::getPath)        // 将 FileModel 转换为路径字符串
                .findFirst()                 // 获取第一个路径字符串
                .orElse(null);                 // 如果未找到则返回 null
        // The chosen path must still exist on disk, since the listing may be older than the file
        // system.
        if (StringUtils.isEmpty(sourcePath) || !(new File(sourcePath)).exists()) {
            Toast.makeText(AppUtils.getContext(), I18nHelper.getMessage(R.string.FileNotSelected), Toast.LENGTH_SHORT).show(); // 文件未选中
            return;
        }
        PrcDocument.getInstance().openFromFile(sourcePath);
    }
    public void copy() {
        // Collects the selected rows of the current directory, which are passed to FileManager
        // with that directory and the "local" tag.
        List<FileModel> copyNames = new ArrayList<>();
        getLiveModel().tableDataList.forEach(x->{
            if (x.isItemSelected()) {
                copyNames.add(x);
            }
        });
        FileManager.copy(getLiveModel().getCurrentDir(), null, copyNames, "local");
    }
    public void pastTo()
    {
        // After pasting into the current directory, the callback relists it and notifies the
        // adapter.
        FileManager.pastTo("local", getLiveModel().getCurrentDir(), FileType.Experiment, null, () -> {
            this.initSource();
            mCustomFileListAdapter.notifyDataSetChanged();
        });
    }

}
