/*
 * Drives the template file screen: it keeps one FileTemplateModel in LiveData, binds the
 * breadcrumb and file table views through weak references, and builds adapters over the model's
 * own lists. Clicking a directory row pushes a crumb and re-lists, and clicking a crumb trims the
 * trail back and re-lists; both go through the model and then refresh the adapters. The file
 * actions (new folder, rename, delete, USB import, open, copy, paste) work on the model's selected
 * rows and current directory; rename, delete, import and open first require the Experiment
 * permission. onLoad and initAdapter must run before any click or action, because the handlers use
 * both adapters without a null check.
 */
package com.zalmelix.module_app.viewModel.file.template;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.github.mjdev.libaums.UsbMassStorageDevice;
import com.github.mjdev.libaums.fs.UsbFile;
import com.github.mjdev.libaums.partition.Partition;
import com.zalmelix.module_app.R;
import com.zalmelix.module_app.custom.CustomBreadTable;
import com.zalmelix.module_app.custom.CustomBreadTableAdapter;
import com.zalmelix.module_app.custom.CustomFileListAdapter;
import com.zalmelix.module_app.custom.CustomFileTable;
import com.zalmelix.module_app.enums.PermissionInDef;
import com.zalmelix.module_app.manager.file.FileManager;
import com.zalmelix.module_app.manager.usb.UsbManager;
import com.zalmelix.module_app.manager.user.UserAccessorManager;
import com.zalmelix.module_app.utils.FileDialogHelper;
import com.zalmelix.module_app.utils.FileUtils;
import com.zalmelix.module_app.utils.I18nHelper;
import com.zalmelix.module_app.utils.MsgBoxUtils;
import com.zalmelix.module_app.utils.MyProcessAsyncTask;
import com.zalmelix.module_app.utils.WaitingBoxUtils;
import com.zalmelix.module_app.viewModel.PrcDocument;
import com.zalmelix.module_app.viewModel.custom.Bread;
import com.zalmelix.module_app.viewModel.file.FileModel;
import com.zalmelix.module_common.enums.FileType;
import com.zalmelix.module_common.utils.AppUtils;
import com.zalmelix.module_common.utils.LogUtils;
import com.zalmelix.module_common.utils.StringUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FileTemplateViewModel extends ViewModel {
    private static final String TAG = "FileTemplate";

    /**
     * Set once in the constructor, so getLiveModel returns the same model instance for this view
     * model's whole lifetime.
     */
    private final MutableLiveData<FileTemplateModel> liveModel =
            new MutableLiveData<>();

    public FileTemplateViewModel() {
        liveModel.setValue(new FileTemplateModel());
    }

    public FileTemplateModel getLiveModel() {
        return liveModel.getValue();
    }

    /**
     * Makes onLoad run the model load only once per view model, so a recreated screen keeps its
     * current folder and trail.
     */
    boolean loaded = false;

    public void onLoad() {
        if (loaded)
            return;
        getLiveModel().onLoad();
        loaded = true;
    }

    /**
     * Set by onShow and never cleared here.
     */
    boolean isShow = false;

    public void onShow() {
        isShow = true;
    }

    public void initSource() {
        // Re-lists only after onShow, and initAdapter must already have built the file adapter,
        // because that adapter is notified right after the re-list.
        if (isShow) {
            getLiveModel().initSource();
            this.mCustomFileListAdapter.notifyDataSetChanged();
        }
    }

    WeakReference<CustomBreadTable> customBreadTableRef;
    WeakReference<CustomFileTable> customFileTableRef;

    public FileTemplateViewModel bindBreadTable(CustomBreadTable customBreadTable) {
        // A view is stored when none is held, the held one has been collected, or a different
        // view is passed, so a recreated screen binds its new view.
        if (this.customBreadTableRef == null || this.customBreadTableRef.get() != customBreadTable) {
            this.customBreadTableRef = new WeakReference<>(customBreadTable);
        }
        return this;
    }

    public FileTemplateViewModel bindFileTable(CustomFileTable customFileTable) {
        if (this.customFileTableRef == null || this.customFileTableRef.get() != customFileTable) {
            this.customFileTableRef = new WeakReference<>(customFileTable);
        }
        return this;
    }

    CustomFileListAdapter<FileModel> mCustomFileListAdapter;
    CustomBreadTableAdapter mCustomBreadTableAdapter;
    WeakReference<Context> adapterContextRef;

    /**
     * Call bindFileTable and bindBreadTable first, because both references are read here. Adapters
     * are built once per context over the model's own lists, so later list changes need only
     * notifyDataSetChanged.
     */
    public FileTemplateViewModel initAdapter(Context context) {

        // True on the first call, after the previous context was collected, or when a different
        // context is passed; in each case both adapters are rebuilt and rebound.
        boolean newContext = adapterContextRef == null || adapterContextRef.get() != context;
        if (mCustomFileListAdapter == null || newContext) {
            // The adapter gets the model's tableDataList itself, so the in-place rebuild done by
            // freshFileList shows after notifyDataSetChanged.
            mCustomFileListAdapter = new CustomFileListAdapter<>(context,
                    R.layout.custom_file_row,
                    getLiveModel().tableDataList,
                    273
            );
            this.customFileTableRef.get().setAdapter(mCustomFileListAdapter);
            mCustomFileListAdapter.setItemClickListener(onItemClick);
            mCustomFileListAdapter.setOnItemLongClickListener(onItemLongClick);
        }
        if (mCustomBreadTableAdapter == null || newContext) {
            mCustomBreadTableAdapter = new CustomBreadTableAdapter(context,
                    R.layout.custom_bread_item,
                    300,
                    getLiveModel().breadList
            );
            this.customBreadTableRef.get().setAdapter(mCustomBreadTableAdapter);
            mCustomBreadTableAdapter.setItemClickListener(onBreadClick);
        }
        // Stored after both checks, so the next call with the same context keeps the existing
        // adapters and listeners.
        adapterContextRef = new WeakReference<>(context);
        return this;
    }

    CustomFileListAdapter.ItemClickListener onItemClick = (position, model) -> {
        // Only directories navigate; plain files respond only to long clicks.
        if (model.getIsDir()) {
            Bread bread = getLiveModel().addBread(model.getName());
            // Null means a crumb for that folder is already on the trail, and nothing changes.
            // Otherwise addBread has already moved currentDir, so the crumb is added through the
            // adapter and the new folder is listed.
            if (bread != null) {
                mCustomBreadTableAdapter.add(bread);
                this.getLiveModel().freshFileList(bread.getPath());
                mCustomFileListAdapter.notifyDataSetChanged();
            }
        }
    };

    CustomFileListAdapter.ItemLongClickListener onItemLongClick = (position, model) -> {
        // A long click toggles one row's selection, which is how rows are picked for rename,
        // delete, open and copy.
        model.setItemSelected(!model.isItemSelected());
    };

    CustomBreadTableAdapter.ItemClickListener onBreadClick = (position, bread) -> {
        if (getLiveModel().canGoBread(bread)) {
            // The trail is trimmed at the clicked position before currentDir moves back, so the
            // trail and the listing stay in step.
            mCustomBreadTableAdapter.removeAfter(position);
            this.getLiveModel().setCurrentDir(bread.getPath());

            this.getLiveModel().freshFileList(bread.getPath());
            mCustomFileListAdapter.notifyDataSetChanged();
        }
    };

    public void setAllSelected() {
        // Flips relative to the current select-all flag: when it is false every row becomes
        // selected, when it is true every row is cleared; the flag itself is not set here.
        boolean newValue = !getLiveModel().isSelectedAll();
        FileTemplateModel dataModel = getLiveModel();
        for (FileModel model : dataModel.tableDataList) {
            model.setItemSelected(newValue);
        }
    }

    public void createFolder() {
        MsgBoxUtils.showFileNameProps(R.string.folderNew, R.string.empty, R.string.fileName, "", null, (alertModel) -> {
            String name = alertModel.getDlgInput();
            // An empty name closes the dialog without any effect.
            if (!StringUtils.isEmpty(name)) {
                String path = FileUtils.combine(getLiveModel().getCurrentDir(), name);
                // An existing file or folder of that name is refused with a toast.
                if (FileUtils.existFile(path)) {
                    Toast.makeText(AppUtils.getContext(), "已存在", Toast.LENGTH_SHORT).show();
                } else {
                    File newDir = FileUtils.createDir(path);
                    // The new folder is appended with index 0 instead of re-listing, so the
                    // existing rows keep their numbers.
                    if (newDir != null) {
                        FileModel model = getLiveModel().convertToFileModel(newDir, 0);
                        mCustomFileListAdapter.addData(model);
                    }
                }
            }
        }, "");
    }

    public void reName() {
        String permissionName = PermissionInDef.getLocalName(PermissionInDef.Experiment);
        if (!UserAccessorManager.getInstance().hasPermission(PermissionInDef.Experiment)) {
            MsgBoxUtils.showAlert(0,
                    String.format(I18nHelper.getMessage(R.string.Permission_Error_NoPermission), permissionName)
                    , (alertModel -> {
                    })
            );
            return;
        }
        int selectedCount = 0;
        FileModel selectedItem = null;
        for (FileModel model : getLiveModel().tableDataList) {
            if (model.isItemSelected()) {
                selectedItem = model;
                selectedCount += 1;
            }
        }
        // Exactly one selected row is required; zero rows and several rows both end with the same
        // hint.
        if (selectedCount == 0 || selectedCount > 1) {
            Toast.makeText(AppUtils.getContext(), "仅选择一个文件", Toast.LENGTH_SHORT).show();
            return;
        }
        FileModel currentFile = selectedItem;
        MsgBoxUtils.showFileNameProps(R.string.fileRename, R.string.empty, R.string.fileName, currentFile.getName(), null, (alertModel) -> {
            String name = alertModel.getDlgInput();
            if (!StringUtils.isEmpty(name)) {
                // Both paths are built from currentDir and the names, and on success only the
                // row's displayed name is updated.
                String oldPath = FileUtils.combine(getLiveModel().getCurrentDir(), currentFile.getName());
                File oldFile = new File(oldPath);
                String newPath = FileUtils.combine(getLiveModel().getCurrentDir(), name);
                File newFile = new File(newPath);
                // An existing target name is refused before renameTo, and either a false return or
                // a thrown exception shows the error toast.
                if (!newFile.exists()) {
                    try {
                        boolean right = oldFile.renameTo(newFile);
                        if (right) {
                            currentFile.setName(name);
                        } else {
                            Toast.makeText(AppUtils.getContext(), "错误", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(AppUtils.getContext(), "错误", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(AppUtils.getContext(), "已存在", Toast.LENGTH_SHORT).show();
                }
            }
        }, "");
    }

    public void delete() {
        String permissionName = PermissionInDef.getLocalName(PermissionInDef.Experiment);
        if (!UserAccessorManager.getInstance().hasPermission(PermissionInDef.Experiment)) {
            MsgBoxUtils.showAlert(0,
                    String.format(I18nHelper.getMessage(R.string.Permission_Error_NoPermission), permissionName)
                    , (alertModel -> {
                    })
            );
            return;
        }

        List<FileModel> tableDataList = getLiveModel().tableDataList;
        List<FileModel> removeList = new ArrayList<>();
        for (FileModel model : tableDataList) {
            if (model.isItemSelected()) {
                removeList.add(model);
            }
        }
        // With nothing selected the action ends before the confirm dialog appears.
        if (removeList.isEmpty()) {
            Toast.makeText(AppUtils.getContext(), "至少选择一个文件", Toast.LENGTH_SHORT).show();
            return;
        }
        // The removal list is captured before the dialog opens, so rows selected after that point
        // are not deleted.
        MsgBoxUtils.showConfirmOrCancel(R.string.infoTitle, R.string.fileDelMsg, null, (ret) -> {
            try {
                for (FileModel model : removeList) {
                    String path = FileUtils.combine(getLiveModel().getCurrentDir(), model.getName());
                    File file = new File(path);
                    FileUtils.deleteFile(file);
                }
                // Rows are removed from the list directly because initSource re-lists only after
                // onShow; when it does re-list, it rebuilds the list from disk anyway.
                tableDataList.removeIf(removeList::contains);
                initSource();
                mCustomFileListAdapter.notifyDataSetChanged();
            } catch (Exception ignored) {

            }
        }, "");
    }

    /**
     * 导入文件
     */
    public void importFile() {
        String permissionName = PermissionInDef.getLocalName(PermissionInDef.Experiment);
        if (!UserAccessorManager.getInstance().hasPermission(PermissionInDef.Experiment)) {
            MsgBoxUtils.showAlert(0,
                    String.format(I18nHelper.getMessage(R.string.Permission_Error_NoPermission), permissionName)
                    , (alertModel -> {
                    })
            );
            return;
        }
        UsbMassStorageDevice usbDevice = UsbManager.getInstance().getUsbDevice();
        if (null == usbDevice) {
            Log.w(TAG, "未插入USB设备。");
            MsgBoxUtils.showAlert(0,
                    I18nHelper.getMessage(R.string.InsertUsb),
                    null);
            return;
        }
        List<Partition> partitions = usbDevice.getPartitions();
        // A device with no readable partition is reported, and the import stops.
        if (partitions.isEmpty()) {
            LogUtils.error("无法识别USB分区");
            MsgBoxUtils.showAlert(1,
                    I18nHelper.getMessage(R.string.UnSupportUsbMassStorageDevice),
                    null);
            return;
        }
        // Only the first partition is browsed, and the FileType.Template argument limits the
        // dialog to template files.
        Partition partition = partitions.get(0);
        UsbFile rootDirectory = partition.getFileSystem().getRootDirectory();
        FileDialogHelper.showUsbFileDialog(
                rootDirectory,
                null,
                (fileDialogUsbModel) -> {
                    // Closing the dialog without a selection is only logged.
                    if (null == fileDialogUsbModel.getSelectedItem()) {
                        Log.w(TAG, "用户未选择文件。");
                        return;
                    }

                    FileModel fileModel = fileDialogUsbModel.getSelectedItem();
                    UsbFile selectedFile = fileModel.getUsbFile();
                    Log.i(TAG, "已选择文件: " + selectedFile.getAbsolutePath());
                    importUsbFile(selectedFile);
                }
                , 0, FileType.Template);
    }

    /**
     * 导入USB文件
     *
     * @param selectedFile 选择的文件
     */
    private void importUsbFile(UsbFile selectedFile) {
        // The copy into the current folder runs inside the waiting box's task. The returned 1 is
        // not read by the completion callback, which re-lists the folder and refreshes the table.
        WaitingBoxUtils.processWaiting(task -> {
                    FileManager.copyUsbFileToDir(selectedFile, getLiveModel().getCurrentDir(), (MyProcessAsyncTask) task);
                    return 1;
                }, value -> {
                    initSource();
                    mCustomFileListAdapter.notifyDataSetChanged();
                }, I18nHelper.getMessage(R.string.ImportUsbFile)
        );
    }

    public void open() {
        String permissionName = PermissionInDef.getLocalName(PermissionInDef.Experiment);
        if (!UserAccessorManager.getInstance().hasPermission(PermissionInDef.Experiment)) {
            MsgBoxUtils.showAlert(0,
                    String.format(I18nHelper.getMessage(R.string.Permission_Error_NoPermission), permissionName)
                    , (alertModel -> {
                    })
            );
            return;
        }

        // Takes the first selected row that is not a directory; any other selected rows are
        // ignored.
        FileModel model = getLiveModel().tableDataList.stream().filter(fileModel -> fileModel.isItemSelected() && !fileModel.getIsDir()).findFirst().orElse(null);
        if (model != null) {
            String path = model.getPath();
            if (!StringUtils.isEmpty(path)) {
                File file = new File(path);
                if (file.exists()) {
                    PrcDocument.getInstance().openFromFile(path);
                    return;
                }
            }
        }

        // Reached when no file is selected, its path is empty, or the file no longer exists on
        // disk.
        Toast.makeText(AppUtils.getContext(), I18nHelper.getMessage(R.string.FileNotSelected), Toast.LENGTH_SHORT).show();
    }

    public void copy() {
        List<FileModel> selectedItemList = new ArrayList<>();

        // No permission check happens here, and an empty selection still goes to FileManager as an
        // empty list, along with the current folder and "local" as the last argument.
        getLiveModel().tableDataList.forEach((fileModel) -> {
            if (fileModel.isItemSelected()) {
                selectedItemList.add(fileModel);
            }
        });

        FileManager.copy(getLiveModel().getCurrentDir(),
                null,
                selectedItemList,
                "local");
    }

    public void pastTo() {
        // Pastes into the current folder with the template file type, then re-lists and refreshes
        // once FileManager calls the callback.
        FileManager.pastTo("local", this.getLiveModel().getCurrentDir(), FileType.Template, null, () -> {
            initSource();
            mCustomFileListAdapter.notifyDataSetChanged();
        });
    }
}
