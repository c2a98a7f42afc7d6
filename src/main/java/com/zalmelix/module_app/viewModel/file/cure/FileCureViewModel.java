/*
 * Backs a file browser screen: it holds one FileCureModel in LiveData, whose tableDataList and
 * breadList feed a file-list adapter and a breadcrumb adapter. The screen binds its two tables and
 * then calls initAdapter. Row clicks go down into folders and breadcrumb clicks go back up, each
 * refreshing the model's list and notifying the file adapter. Toolbar actions work on the rows
 * whose selected flag is set, in the model's current directory. Rename, delete, USB import and
 * open first check the Experiment permission and only show an alert when it is missing.
 */
package com.zalmelix.module_app.viewModel.file.cure;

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
import java.util.Objects;

public class FileCureViewModel extends ViewModel {
    private static final String TAG = "FileCure";
    /**
     * Always holds a value after construction; the methods read it through getValue rather than
     * observing it.
     */
    private final MutableLiveData<FileCureModel> liveModel = new MutableLiveData<>();
    /**
     * Guards onLoad so the model's onLoad runs once per ViewModel instance.
     */
    boolean loaded = false;
    /**
     * Only set to true, by onShow; until then initSource does nothing.
     */
    boolean isShow = false;
    CustomBreadTableAdapter mCustomBreadTableAdapter;
    WeakReference<CustomBreadTable> customBreadTableRef;
    WeakReference<CustomFileTable> customFileTableRef;
    CustomFileListAdapter<FileModel> mCustomFileListAdapter;
    /**
     * Only directories react. A breadcrumb is added for the folder name, then the list is reloaded
     * from that breadcrumb's path. When addBread returns null, the breadcrumb and the list stay as
     * they were.
     */
    CustomFileListAdapter.ItemClickListener onItemClick = (position, model) -> {
        if (model.getIsDir()) {
            Bread bread = Objects.requireNonNull(liveModel.getValue()).addBread(model.getName());
            if (bread != null) {
                mCustomBreadTableAdapter.add(bread);
                liveModel.getValue().freshFileList(bread.getPath());
                mCustomFileListAdapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * Flips the row's selected flag, which every toolbar action reads; no adapter notification is
     * made here.
     */
    CustomFileListAdapter.ItemLongClickListener onItemLongClick = (adapter, model) -> {
        model.setItemSelected(!model.isItemSelected());
    };
    /**
     * When canGoBread accepts the node, breadcrumbs after the clicked view are removed, the node's
     * path becomes the current directory, and the list is reloaded from it. This keeps the trail,
     * the current directory and the rows in step.
     */
    CustomBreadTableAdapter.ItemClickListener onBreadClick = (view, node) -> {
        if (null == liveModel.getValue()) {
            return;
        }

        if (liveModel.getValue().canGoBread(node)) {
            mCustomBreadTableAdapter.removeAfter(view);
            liveModel.getValue().setCurrentDir(node.getPath());
            liveModel.getValue().freshFileList(node.getPath());
            mCustomFileListAdapter.notifyDataSetChanged();
        }
    };

    public FileCureViewModel() {
        // MutableLiveData.setValue must run on the main thread, so the ViewModel must be created
        // there.
        liveModel.setValue(new FileCureModel());
    }

    public FileCureModel getLiveModel() {
        // Returns the model itself, not the LiveData, so callers see changes only by reading it
        // again.
        return liveModel.getValue();
    }

    public void onLoad() {
        if (loaded) return;
        getLiveModel().onLoad();
        this.loaded = true;
    }

    public void onShow() {
        this.isShow = true;
    }

    public void initSource() {
        // The adapter is notified outside the null check, so initAdapter must have run before a
        // shown screen calls this.
        if (isShow) {
            if (null != liveModel.getValue()) {
                liveModel.getValue().initSource();
            }
            mCustomFileListAdapter.notifyDataSetChanged();
        }
    }

    public FileCureViewModel bindBreadTable(CustomBreadTable customBreadTable) {
        // A different table replaces the held one, and its adapter is dropped so that initAdapter
        // builds one for the new table. The weak reference keeps the ViewModel from holding the
        // view alive.
        if (null == customBreadTableRef || customBreadTable != customBreadTableRef.get()) {
            customBreadTableRef = new WeakReference<>(customBreadTable);
            mCustomBreadTableAdapter = null;
        }

        return this;
    }

    public FileCureViewModel bindFileTable(CustomFileTable customFileTable) {
        if (null == customFileTableRef || customFileTable != customFileTableRef.get()) {
            customFileTableRef = new WeakReference<>(customFileTable);
            mCustomFileListAdapter = null;
        }

        return this;
    }

    /**
     * The bind methods must be called first, because the weak references are dereferenced here.
     * Each adapter is built once per bound table, with the context passed at that time.
     */
    public FileCureViewModel initAdapter(Context context) {
        // The adapter gets the model's tableDataList itself, so later changes to that list only
        // appear on screen after a notify call.
        if (null == mCustomFileListAdapter) {
            mCustomFileListAdapter = new CustomFileListAdapter<>(context, R.layout.custom_file_row, liveModel.getValue().tableDataList, 273);
            //绑定到表格视图
            customFileTableRef.get().setAdapter(mCustomFileListAdapter);
            //设置Item点击事件
            mCustomFileListAdapter.setItemClickListener(onItemClick);
            //设置长按事件
            mCustomFileListAdapter.setOnItemLongClickListener(onItemLongClick);
        }

        // The breadcrumb adapter likewise shares the model's breadList.
        if (null == mCustomBreadTableAdapter) {
            mCustomBreadTableAdapter = new CustomBreadTableAdapter(context, R.layout.custom_bread_item, 300, liveModel.getValue().breadList);
            customBreadTableRef.get().setAdapter(mCustomBreadTableAdapter);
            mCustomBreadTableAdapter.setItemClickListener(onBreadClick);
        }

        return this;
    }


    public void setAllSelected() {
        FileCureModel model = this.getLiveModel();
        // Toggles: when isSelectedAll reports true every row is cleared, otherwise every row is
        // selected. For example, with 2 of 3 rows selected, isSelectedAll would be false, so all 3
        // become selected. No adapter notify follows.
        boolean selectAll = !this.getLiveModel().isSelectedAll();
        for (FileModel item : model.tableDataList) {
            item.setItemSelected(selectAll);
        }
    }

    public void createFolder() {
        if (liveModel.getValue() == null) {
            return;
        }
        // The dialog starts with an empty name; an empty input is ignored.
        MsgBoxUtils.showProps(R.string.folderNew, R.string.empty, R.string.fileName, "", null, model -> {
            String input = model.getDlgInput();
            if (!StringUtils.isEmpty(input)) {
                // The folder is created inside the current directory, and an existing path of that
                // name is refused.
                String newFile = FileUtils.combine(liveModel.getValue().getCurrentDir(), input);
                if (FileUtils.existFile(newFile)) {
                    //已存在不允许命名
                    Toast.makeText(AppUtils.getContext(), "已存在", Toast.LENGTH_SHORT).show();
                } else {
                    // A null result means creation failed, and the list is left unchanged.
                    File f = FileUtils.createDir(newFile);
                    if (f != null) {
                        //创建成功
                        FileModel addModel = liveModel.getValue().convertToFileModel(f, 0);
                        // Only the new row is appended, instead of reloading the whole directory.
                        mCustomFileListAdapter.addData(addModel);
                    }
                }
            }
        }, "");
    }

    public void reName() {
        if (!UserAccessorManager.getInstance().hasPermission(PermissionInDef.Experiment)) {
            String permissionName = PermissionInDef.getLocalName(PermissionInDef.Experiment);
            MsgBoxUtils.showAlert(
                    0,
                    String.format(I18nHelper.getMessage(R.string.Permission_Error_NoPermission), permissionName),
                    model -> {
                    }
            );
            return;
        }
        if (liveModel.getValue() == null) {
            return;
        }
        FileModel selectedModel = null;
        int selectedCount = 0;
        // Counts the selected rows and keeps the last one. Rename proceeds only when exactly one
        // row is selected.
        for (FileModel item : getLiveModel().tableDataList) {
            if (item.isItemSelected()) {
                selectedModel = item;
                selectedCount++;
            }
        }

        if (selectedCount == 0 || selectedCount > 1) {
            Toast.makeText(AppUtils.getContext(), "仅选择一个文件", Toast.LENGTH_SHORT).show();
            return;
        }

        // A separate local is needed because selectedModel is reassigned in the loop and so cannot
        // be captured by the lambda.
        FileModel selected = selectedModel;
        // The dialog is prefilled with the current name.
        MsgBoxUtils.showProps(R.string.fileRename, R.string.empty, R.string.fileName, selectedModel.getName(), null, model -> {
            String input = model.getDlgInput();
            if (!StringUtils.isEmpty(input)) {
                String oldName = FileUtils.combine(liveModel.getValue().getCurrentDir(), selected.getName());
                String newName = FileUtils.combine(liveModel.getValue().getCurrentDir(), input);
                File nf = new File(newName);
                // An existing target is refused before any rename is tried.
                if (nf.exists()) {
                    //已存在不允许命名
                    Toast.makeText(AppUtils.getContext(), "已存在", Toast.LENGTH_SHORT).show();
                } else {
                    File of = new File(oldName);
                    try {
                        // renameTo reports failure by returning false, so both that case and a
                        // thrown exception show the error toast. On success only the row's name is
                        // updated; the list is not reloaded.
                        if (of.renameTo(nf)) {
                            selected.setName(input);
                        } else {
                            Toast.makeText(AppUtils.getContext(), "错误", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(AppUtils.getContext(), "错误", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, "");
    }

    public void delete() {
        if (!UserAccessorManager.getInstance().hasPermission(PermissionInDef.Experiment)) {
            String permissionName = PermissionInDef.getLocalName(PermissionInDef.Experiment);
            MsgBoxUtils.showAlert(
                    0,
                    String.format(I18nHelper.getMessage(R.string.Permission_Error_NoPermission), permissionName),
                    model -> {
                    }
            );
            return;
        }

        if (liveModel.getValue() == null) {
            return;
        }

        // dataList is the same list the file adapter shows, so removing from it changes the
        // table's rows.
        List<FileModel> dataList = getLiveModel().tableDataList;
        // The selection is gathered before the confirmation dialog, so rows toggled while it is
        // open do not change what is deleted.
        List<FileModel> delete = new ArrayList<>();
        for (FileModel item : dataList) {
            if (item.isItemSelected()) {
                delete.add(item);
            }
        }

        if (delete.isEmpty()) {
            Toast.makeText(AppUtils.getContext(), "至少选择一个文件", Toast.LENGTH_SHORT).show();
            return;
        }

        MsgBoxUtils.showConfirmOrCancel(R.string.infoTitle, R.string.fileDelMsg, null, model -> {
            try {
                // Each path is rebuilt from the current directory and the row name. An exception
                // ends the loop and skips the list update below, and the exception is not
                // reported.
                for (FileModel item : delete) {
                    String fullName = FileUtils.combine(liveModel.getValue().getCurrentDir(), item.getName());
                    FileUtils.deleteFile(new File(fullName));
                }
                // Removes the deleted rows from the shared list before reloading the source and
                // notifying.
                dataList.removeIf(delete::contains);
                initSource();
                mCustomFileListAdapter.notifyDataSetChanged();
            } catch (Exception ignore) {
            }
        }, "");
    }


    public void importFile() {

        if (!UserAccessorManager.getInstance().hasPermission(PermissionInDef.Experiment)) {
            String permissionName = PermissionInDef.getLocalName(PermissionInDef.Experiment);
            MsgBoxUtils.showAlert(
                    0,
                    String.format(I18nHelper.getMessage(R.string.Permission_Error_NoPermission), permissionName),
                    model -> {
                    }
            );
            return;
        }

        // Import needs a USB device that has at least one recognised partition; each failure shows
        // its own alert.
        UsbMassStorageDevice usbDevice = UsbManager.getInstance().getUsbDevice();
        if (usbDevice == null) {
            Log.w(TAG, "未插入USB设备。");
            MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.InsertUsb), null);
            return;
        }
        List<Partition> partitions = usbDevice.getPartitions();
        if (partitions.isEmpty()) {
            LogUtils.error("无法识别USB分区");
            MsgBoxUtils.showAlert(1, I18nHelper.getMessage(R.string.UnSupportUsbMassStorageDevice), null);
            return;
        }

        // Only the first partition's file system is browsed.
        UsbFile rootDir = partitions.get(0).getFileSystem().getRootDirectory();
        // 弹出文件选择框，然后选择文件
        FileDialogHelper.showUsbFileDialog(rootDir, null, model -> {
            if (model.getSelectedItem() == null) {
                Log.w(TAG, "用户未选择文件。");
                return;
            }

            UsbFile usbFile = model.getSelectedItem().getUsbFile();
            Log.i(TAG, "已选择文件: " + usbFile.getAbsolutePath());
            this.importUsbFile(usbFile);

        }, 0, FileType.StandardCure);
    }

    private void importUsbFile(UsbFile file) {
        // The copy runs inside a waiting box, with the task passed to the copy for progress
        // reporting. The returned 1 is not used. When the box finishes, the current directory is
        // reloaded and the adapter is notified.
        WaitingBoxUtils.processWaiting((task) -> {
            FileManager.copyUsbFileToDir(file, getLiveModel().getCurrentDir(), (MyProcessAsyncTask) task);
            return 1;
        }, (result) -> {
            initSource();
            mCustomFileListAdapter.notifyDataSetChanged();
        }, I18nHelper.getMessage(R.string.ImportUsbFile));
    }

    public void open() {
        if (!UserAccessorManager.getInstance().hasPermission(PermissionInDef.Experiment)) {
            String permissionName = PermissionInDef.getLocalName(PermissionInDef.Experiment);
            MsgBoxUtils.showAlert(
                    0,
                    String.format(I18nHelper.getMessage(R.string.Permission_Error_NoPermission), permissionName),
                    model -> {
                    }
            );
            return;
        }

        // Picks the first selected row, in list order, that is not a directory. Selected folders
        // are skipped, and further selected files are ignored.
        String selectedPath = getLiveModel().tableDataList.stream().filter(i -> i.isItemSelected() && !i.getIsDir()).map(FileModel::getPath).findFirst().orElse(null);
        // Also refuses a path whose file no longer exists on disk.
        if (StringUtils.isEmpty(selectedPath) || !(new File(selectedPath).exists())) {
            Toast.makeText(AppUtils.getContext(), I18nHelper.getMessage(R.string.FileNotSelected), Toast.LENGTH_SHORT).show();
            return;
        }

        PrcDocument.getInstance().openFromFile(selectedPath);
    }

    public void copy() {
        if (null == liveModel.getValue()) {
            return;
        }

        List<FileModel> copies = new ArrayList<>();
        // Unlike delete and rename, copy has no permission check and no empty check; an empty
        // selection is passed on as it is.
        liveModel.getValue().tableDataList.forEach((i) -> {
            if (i.isItemSelected()) {
                copies.add(i);
            }
        });

        // The current directory and the "local" tag go with the copied rows, so that
        // FileManager.copy knows where they come from.
        FileManager.copy(getLiveModel().getCurrentDir(), null, copies, "local");
    }

    public void pastTo() {
        if (null == liveModel.getValue()) {
            return;
        }

        // Pastes into the current directory with the same "local" tag and the StandardCure file
        // type, then reloads and notifies once pasting calls back.
        FileManager.pastTo("local", liveModel.getValue().getCurrentDir(), FileType.StandardCure, null, () -> {
            initSource();
            mCustomFileListAdapter.notifyDataSetChanged();
        });
    }

}
