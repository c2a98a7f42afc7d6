/*
 * Drives a USB file browser screen over a FileUsbModel held in LiveData: it binds a breadcrumb
 * control and a file table, builds one adapter for each over the model's lists, and turns clicks
 * into model navigation followed by adapter refreshes. Opening a directory row adds a crumb and
 * lists that directory, while clicking an earlier crumb trims the trail and lists its directory.
 * initAdapter must run before any USB event or click reaches the handlers, since they use both
 * adapters directly. File actions such as creating folders, renaming, deleting, copying and
 * pasting work on the selected rows in the current USB directory through dialogs, toasts and the
 * file manager.
 */
package com.zalmelix.module_app.viewModel.file.usb;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.github.mjdev.libaums.fs.UsbFile;
import com.zalmelix.module_app.R;
import com.zalmelix.module_app.custom.CustomBreadTable;
import com.zalmelix.module_app.custom.CustomBreadTableAdapter;
import com.zalmelix.module_app.custom.CustomFileListAdapter;
import com.zalmelix.module_app.custom.CustomFileTable;
import com.zalmelix.module_app.enums.PermissionInDef;
import com.zalmelix.module_app.manager.file.FileManager;
import com.zalmelix.module_app.manager.usb.UsbManager;
import com.zalmelix.module_app.manager.usb.UsbReceiver;
import com.zalmelix.module_app.manager.user.UserAccessorManager;
import com.zalmelix.module_app.utils.FileUtils;
import com.zalmelix.module_app.utils.I18nHelper;
import com.zalmelix.module_app.utils.MsgBoxUtils;
import com.zalmelix.module_app.viewModel.custom.Bread;
import com.zalmelix.module_app.viewModel.file.FileModel;
import com.zalmelix.module_common.enums.FileType;
import com.zalmelix.module_common.utils.AppUtils;
import com.zalmelix.module_common.utils.LogUtils;
import com.zalmelix.module_common.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FileUsbViewModel extends ViewModel {
    private final MutableLiveData<FileUsbModel> liveModel = new MutableLiveData<>();

    public FileUsbModel getLiveModel() {
        return liveModel.getValue();
    }

    UsbReceiver.OnAddUsbListener onAddUsbListener = (s) -> {
        // On a device attach or detach the whole model is reloaded from the root, which resets the
        // trail and the listing, and then both views are refreshed.
        getLiveModel().onLoad();

        this.mCustomBreadTableAdapter.notifyDataSetChanged();
        this.mCustomFileListAdapter.notifyDataSetChanged();
    };

    UsbReceiver.OnRemoveUsbListener onRemoveUsbListener = () -> {
        getLiveModel().onLoad();

        this.mCustomBreadTableAdapter.notifyDataSetChanged();
        this.mCustomFileListAdapter.notifyDataSetChanged();
    };

    /**
     * Weak references let a discarded control be garbage collected while this view model lives on.
     */
    WeakReference<CustomBreadTable> customBreadTableRef;
    WeakReference<CustomFileTable> customFileTableRef;

    CustomFileListAdapter<FileModel> mCustomFileListAdapter;
    CustomBreadTableAdapter mCustomBreadTableAdapter;

    public FileUsbViewModel() {
        liveModel.setValue(new FileUsbModel());
    }

    /**
     * loaded keeps the USB listeners from being registered twice, and isShow gates initSource.
     */
    boolean loaded = false;
    boolean isShow = false;

    public void onLoad() {
        if (loaded) return;

        // With no device attached nothing is loaded or registered and loaded stays false, so a
        // later call tries again.
        if (UsbManager.getInstance().getUsbDevice() == null) return;

        getLiveModel().onLoad();

        UsbManager.getInstance().registerAddHandler(onAddUsbListener);
        UsbManager.getInstance().registerRemoveHandler(onRemoveUsbListener);
        loaded = true;
    }

    @Override
    protected void onCleared() {
        // Removes the listeners registered in onLoad, so the USB manager stops calling into this
        // cleared view model.
        UsbManager.getInstance().unregisterHandlers(onAddUsbListener, onRemoveUsbListener);
        super.onCleared();
    }

    public void onShow() {
        isShow = true;
    }

    public void initSource() {
        // Relisting happens only once onShow has been called.
        if (isShow) {
            getLiveModel().initSource();
            mCustomFileListAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 绑定面包屑控件（在未绑定或页面换了新控件时绑定）
     *
     * @param table 绑定的控件
     * @return 视图模式
     */
    public FileUsbViewModel bindBreadTable(CustomBreadTable table) {
        // A different table replaces the held one, and its adapter is dropped so that initAdapter
        // builds one for the new table.
        if (customBreadTableRef == null || customBreadTableRef.get() != table) {
            customBreadTableRef = new WeakReference<>(table);
            mCustomBreadTableAdapter = null;
        }
        return this;
    }

    /**
     * 绑定文件表格控件（在未绑定或页面换了新控件时绑定）
     *
     * @param table 绑定的控件
     * @return 视图模式
     */
    public FileUsbViewModel bindFileTable(CustomFileTable table) {
        if (customFileTableRef == null || customFileTableRef.get() != table) {
            customFileTableRef = new WeakReference<CustomFileTable>(table);
            mCustomFileListAdapter = null;
        }
        return this;
    }

    /**
     * Call the bind methods first, because the weak references are read here without a null check.
     * Both adapters wrap the model's own lists, so model changes appear after
     * notifyDataSetChanged. The adapters are built once per bound table.
     */
    public FileUsbViewModel initAdapter(Context context) {
        // 表格适配
        if (mCustomFileListAdapter == null) {
            mCustomFileListAdapter = new CustomFileListAdapter<>(context, R.layout.custom_file_row, getLiveModel().tableDataList, 273);
            customFileTableRef.get().setAdapter(mCustomFileListAdapter);
            mCustomFileListAdapter.setItemClickListener(onItemClick);
            mCustomFileListAdapter.setOnItemLongClickListener(onItemLongClick);
        }

        if (mCustomBreadTableAdapter == null) {
            mCustomBreadTableAdapter = new CustomBreadTableAdapter(context, R.layout.custom_bread_item, 300, getLiveModel().breadList);
            customBreadTableRef.get().setAdapter(mCustomBreadTableAdapter);
            mCustomBreadTableAdapter.setItemClickListener(onBreadClick);
        }

        return this;
    }


    CustomFileListAdapter.ItemClickListener onItemClick = (i, fileModel) -> {
        // Only directory rows navigate; clicking a file row does nothing here.
        if (fileModel.getIsDir()) {
            var bread = getLiveModel().addBread(fileModel.getName(), fileModel.getUsbFile());
            // A null crumb means that path is already in the trail, so nothing changes.
            if (bread != null) {
                mCustomBreadTableAdapter.add(bread);
                getLiveModel().freshUsbFileList(bread.getUsbPath());
                mCustomFileListAdapter.notifyDataSetChanged();
            }
        }
    };

    CustomFileListAdapter.ItemLongClickListener onItemLongClick = (i, fileModel) -> {
        // 切换选中状态
        fileModel.setItemSelected(!fileModel.isItemSelected());
    };

    CustomBreadTableAdapter.ItemClickListener onBreadClick = (i, bread) -> {
        // Clicking the crumb for the current directory is ignored.
        if (getLiveModel().canGoBread(bread)) {
            // Crumbs after the clicked one are dropped, then both current-location fields are set
            // from the crumb before its directory is relisted.
            mCustomBreadTableAdapter.removeAfter(i);
            getLiveModel().setCurrentDir(bread.getPath());
            getLiveModel().setCurrentUsb(bread.getUsbPath());
            getLiveModel().freshUsbFileList(bread.getUsbPath());
            mCustomFileListAdapter.notifyDataSetChanged();
        }
    };

    public void setAllSelected() {
        FileUsbModel liveModel = getLiveModel();

        // Every row is set to the opposite of the current select-all flag: when all are selected
        // this clears them, otherwise it selects all, so with two of three selected all three end
        // up selected.
        boolean checkAll = getLiveModel().isSelectedAll();

        for (FileModel fileModel : liveModel.tableDataList) {
            fileModel.setItemSelected(!checkAll);
        }
    }

    // 新建文件夹
    public void createFolder() {
        int promptTitle = R.string.folderNew;
        int placeholderStrId = R.string.empty;
        String placeholderStr = "";
        MsgBoxUtils.showFileNameProps(promptTitle, placeholderStrId, R.string.fileName, placeholderStr, null, p -> {
            String folderName = p.getDlgInput();
            // Empty input closes the dialog without creating anything.
            if (StringUtils.isEmpty(folderName))
                return;

            // 创建文件夹
            UsbFile usbFile = FileUtils.createFolder(getLiveModel().getCurrentUsb(), folderName);
            // A null result means the folder was not created on the USB device.
            if (usbFile == null) {
                Toast.makeText(AppUtils.getContext(), "创建USB文件失败", Toast.LENGTH_SHORT).show();
            } else {
                // The new row gets index 0 and is appended through the adapter instead of
                // relisting the directory.
                var newFileFolder = getLiveModel().convertToFileModel(usbFile, 0);
                mCustomFileListAdapter.addData(newFileFolder);
            }
        }, "");
    }

    // 重命名(仅一项)
    public void reName() {
        List<FileModel> list = getLiveModel().tableDataList;
        int selectedCount = 0;
        FileModel currentModel = null;

        for (FileModel p : list) {
            if (p.isItemSelected()) {
                selectedCount ++;
                currentModel = p;
            }
        }

        // Rename needs exactly one selected row; none or several show the same message.
        if (selectedCount == 0 || selectedCount > 1) {
            Toast.makeText(AppUtils.getContext(), "仅选择一个文件", Toast.LENGTH_SHORT).show();
            return;
        }

        int promptTitle = R.string.fileRename;
        int placeholderStrId = R.string.empty;
        // An effectively final copy is needed because the dialog lambda captures it.
        FileModel finalCurrentModel = currentModel;
        MsgBoxUtils.showFileNameProps(promptTitle, placeholderStrId, R.string.fileName, currentModel.getName(), null, p -> {
            String curName = p.getDlgInput();

            if (StringUtils.isEmpty(curName))
                return;
            // A name already present in the current USB directory is rejected before anything
            // changes.
            if (FileUtils.existFile(getLiveModel().getCurrentUsb(), curName)) {
                Toast.makeText(AppUtils.getContext(), "已存在", Toast.LENGTH_SHORT).show();
                return;
            }

            try {
                // The USB entry is renamed before the row, so if that throws the row keeps its old
                // name and the failure is only logged.
                finalCurrentModel.getUsbFile().setName(curName);
                finalCurrentModel.setName(curName);
            } catch (Exception e) {
                LogUtils.error("重命名失败");
            }
        }, "");
    }

    // 删除
    public void delete() {
        var list = getLiveModel().tableDataList;
        // Selected rows are collected before the confirm dialog, so the deletion uses the
        // selection from the moment delete was called.
        List<FileModel> models = new ArrayList<>();
        list.forEach(p -> {
            if (p.isItemSelected()) {
                models.add(p);
            }
        });

        if (models.isEmpty()) {
            Toast.makeText(AppUtils.getContext(), "至少选择一个文件", Toast.LENGTH_SHORT).show();
            return;
        }

        MsgBoxUtils.showConfirmOrCancel(R.string.infoTitle, R.string.fileDelMsg, null, p -> {
            List<FileModel> deleted = new ArrayList<>();
            try {
                for (FileModel m : models) {
                    m.getUsbFile().delete();
                    deleted.add(m);
                }
            } catch (Exception e) {
                LogUtils.error("删除失败");
                Toast.makeText(AppUtils.getContext(), "删除失败", Toast.LENGTH_SHORT).show();
            }

            // Only rows whose delete returned leave the table. If one throws, the remaining
            // entries are not attempted and stay in the table.
            list.removeIf(deleted::contains);
            mCustomFileListAdapter.notifyDataSetChanged();
        }, "");
    }

    public void open() {
        // This only shows a localized message and does not open the file.
        Toast.makeText(AppUtils.getLContext(), AppUtils.getLContext().getString(R.string.OpenUsbFileInLocal), Toast.LENGTH_SHORT).show();
    }

    public void copy() {
        // The selected rows, the current path and the current USB directory are handed to the file
        // manager under the "usb" label.
        List<FileModel> models = new ArrayList<>();
        getLiveModel().tableDataList.forEach(p -> {
            if (p.isItemSelected()) {
                models.add(p);
            }
        });

        FileManager.copy(getLiveModel().getCurrentDir(), getLiveModel().getCurrentUsb(), models, "usb");
    }

    public void pastTo() {
        // Pasting requires the DataExport permission; without it an alert names the missing
        // permission and nothing is pasted.
        var hasPermission = UserAccessorManager.getInstance().hasPermission(PermissionInDef.DataExport);
        if (!hasPermission) {
            String permission = PermissionInDef.getLocalName(PermissionInDef.DataExport);
            MsgBoxUtils.showAlert(0, String.format(I18nHelper.getMessage("Permission.Error.NoPermission"), permission), p -> {});
            return;
        }

        FileManager.pastTo("usb",
                getLiveModel().getCurrentDir(),
                FileType.All,
                getLiveModel().getCurrentUsb(), () -> {
                    // After pasting, initSource relists the current directory, but only once the
                    // screen has been shown.
                    initSource();
                    mCustomFileListAdapter.notifyDataSetChanged();
                });
    }

}
