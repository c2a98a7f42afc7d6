/*
 * Drives the calibration-parameter screen. It owns one AdjustParamsModel and binds two drop-downs
 * and a list view to adapters over the model's lists. It imports and exports calibration files
 * through the first partition of the attached USB drive. Views are held weakly and must be bound
 * before initAdapter, which builds any adapter cleared by a rebind. Import copies one chosen USB
 * file into the config folders and then offers an app restart. Export copies each selected,
 * measured parameter's file to a chosen USB entry. USB add and remove listeners, registered in
 * onLoad and removed in onCleared, reset the pending file choices.
 */
package com.zalmelix.module_app.viewModel.setting.adjustParams;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.github.mjdev.libaums.fs.UsbFile;
import com.github.mjdev.libaums.partition.Partition;
import com.zalmelix.module_app.R;
import com.zalmelix.module_app.custom.CustomDrop;
import com.zalmelix.module_app.custom.CustomListAdapter;
import com.zalmelix.module_app.enums.CaliParamsTypeInDef;
import com.zalmelix.module_app.manager.file.FileManager;
import com.zalmelix.module_app.manager.instrument.InstrumentManager;
import com.zalmelix.module_app.manager.usb.UsbManager;
import com.zalmelix.module_app.manager.usb.UsbReceiver;
import com.zalmelix.module_app.utils.FileDialogHelper;
import com.zalmelix.module_app.utils.FileUtils;
import com.zalmelix.module_app.utils.I18nHelper;
import com.zalmelix.module_app.utils.MsgBoxUtils;
import com.zalmelix.module_app.utils.WaitingBoxUtils;
import com.zalmelix.module_app.viewModel.DropItem;
import com.zalmelix.module_app.viewModel.PrcDocument;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.dialog.DialogViewModel;
import com.zalmelix.module_common.config.ConfigPath;
import com.zalmelix.module_common.utils.AppUtils;
import com.zalmelix.module_common.utils.LogUtils;
import com.zalmelix.module_common.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

public class AdjustParamsViewModel extends ViewModel {

    /**
     * Holds the one model created in the constructor; getLiveModel reads it back, so every caller
     * works on that instance.
     */
    private final MutableLiveData<AdjustParamsModel> liveModel = new MutableLiveData<>();
    /**
     * 弱引用导出校准参数的DropView
     */
    WeakReference<CustomDrop> exportDropRef;
    /**
     * 弱引用当前校准参数的DropView
     */
    WeakReference<CustomDrop> caliDropRef;
    /**
     * 弱引用校准参数的ListView
     */
    WeakReference<ListView> caliLvRef;
    /**
     * 校准参数Drop的ListView的适配器
     */
    CustomListAdapter<DropItem> mCustomExportDropsAdapter;
    /**
     * Adapter for the calibration-type drop-down, built in initAdapter over the model's
     * caliParamsDrops.
     */
    CustomListAdapter<DropItem> mCustomCaliDropsAdapter;
    /**
     * 校准参数ListView的适配器
     */
    CustomListAdapter<AdjustParamsItem> mCustomCaliParamsAdapter;
    /**
     * 是否加载完成
     */
    boolean load = false;
    /**
     * 是否显示
     */
    boolean isShow = false;

    /**
     * 导入的文件
     */
    UsbFile selectedUsbFile = null;
    /**
     * 导出的文件
     */
    UsbFile exportFile = null;
    /**
     * USB选择导入文件的Dialog
     */
    DialogFragment _usbDialog = null;

    public AdjustParamsViewModel() {
        liveModel.setValue(new AdjustParamsModel());
    }

    public AdjustParamsModel getLiveModel() {
        return liveModel.getValue();
    }

    public void onLoad() {
        // Guards against repeated loads, which would register the USB listeners a second time.
        if (load) {
            return;
        }
        getLiveModel().onLoad();
        getLiveModel().onLoad();
        UsbManager.getInstance().registerAddHandler(onAddUsbListener);
        UsbManager.getInstance().registerRemoveHandler(onRemoveUsbListener);
        load = true;
    }

    @Override
    protected void onCleared() {
        // Removes the two listeners registered in onLoad, pairing with that call.
        UsbManager.getInstance().unregisterHandlers(onAddUsbListener, onRemoveUsbListener);
        super.onCleared();
    }

    public void onShow() {
        // Marks the screen shown once; initSource refreshes the list only after this.
        if (isShow) {
            return;
        }
        isShow = true;
    }

    public void initSource() {
        // Resets the selected type key to 15 before reloading the rows from the stored config.
        getLiveModel().getCaliDropItem().setKey(15);
        getLiveModel().initCaliParamsSource();
        // The row adapter is created in initAdapter, so the list is redrawn only once the screen
        // has been shown.
        if (!isShow) {
            return;
        }
        mCustomCaliParamsAdapter.notifyDataSetChanged();
    }

    public void select() {
        // Browsing is refused while a program runs or when no USB device is attached.
        if (PrcDocument.getInstance().isRunning()) {
            MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.ProgramRunning), null);
            return;
        }
        if (UsbManager.getInstance().getUsbDevice() == null) {
            MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.InsertUsb), null);
            return;
        }
        // Only the first partition's root is offered for browsing; a device with no partitions
        // gets an unsupported-storage alert instead.
        List<Partition> partitions = UsbManager.getInstance().getUsbDevice().getPartitions();
        if (!partitions.isEmpty()) {
            _usbDialog = FileDialogHelper.showUsbFileDialog(partitions.get(0).getFileSystem().getRootDirectory(),
                    (dialog) -> {
                    }
                    , (it) -> {
                        // Stores the chosen file for importFile and shows its name; with no item
                        // selected the earlier choice is kept.
                        if (it.getSelectedItem() != null) {
                            selectedUsbFile = it.getSelectedItem().getUsbFile();
                            getLiveModel().setImportPath(selectedUsbFile.getName());
                        }
                    }, 0);
        } else {
            LogUtils.error("无法识别USB分区");
            MsgBoxUtils.showAlert(1, I18nHelper.getMessage(R.string.UnSupportUsbMassStorageDevice), null);
        }
    }

    public void importFile() {
        if (PrcDocument.getInstance().isRunning()) {
            MsgBoxUtils.showAlert(0,
                    I18nHelper.getMessage(R.string.ProgramRunning),
                    null);
            return;
        }
        // Needs a file picked through select first.
        if (selectedUsbFile == null) {
            MsgBoxUtils.showAlert(0,
                    I18nHelper.getMessage(R.string.ChooseFile),
                    null);
            return;
        }
        // Files whose names are not in the accepted import list are ignored without any message.
        if (!ConfigPath.AdjustImportArrays.contains(selectedUsbFile.getName())) {
            return;
        }
        // 获取当前仪器序列号
        final String serialNo =
                InstrumentManager.Instance().getMDeviceIns().getSerialNo();
        // A serial number is required because the target folder is derived from it.
        if (StringUtils.isEmpty(serialNo)) {
            Toast.makeText(AppUtils.getLContext(), I18nHelper.getMessage(R.string.RunSettingControlStartRunCheckResultNotConnectInstrument), Toast.LENGTH_SHORT).show();
            return;
        }
        DialogViewModel dialogViewModel = VmProvider.get(DialogViewModel.class);
        WaitingBoxUtils.waiting(() -> {
                    String fileName = selectedUsbFile.getName();
                    AtomicBoolean isRead = new AtomicBoolean(false);
                    String serialPath = ConfigPath.getConfigSerialPath(serialNo);
                    // The dye setting file goes to the shared config folder; every other accepted
                    // file goes to the instrument's serial folder. Either way it keeps its USB
                    // file name.
                    String path = FileUtils.combine(fileName.equals(ConfigPath.DyeSetting) ? ConfigPath.getConfigPath() : serialPath, selectedUsbFile.getName());
                    // The task returns 1 after the copy call, and the completion handler below
                    // does not read that value.
                    FileManager.copyUsbFileToFile2(selectedUsbFile, path, isRead.get(), dialogViewModel);
                    return 1;
                },
                (it) -> {
                    // Asks to restart. On confirm, the app launches its own launch activity in a
                    // new, cleared task and then kills its own process and exits.
                    MsgBoxUtils.showConfirmOrCancel(R.string.infoTitle,
                            R.string.ConfirmRestart,
                            null,
                            (model) -> {
                                Context context = AppUtils.getContext();
                                PackageManager packageManager = context.getPackageManager();
                                Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);

                                android.os.Process.killProcess(android.os.Process.myPid());
                                System.exit(0);
                            },
                            new Object[]{""});

                    // These steps follow the dialog call directly: rows are reloaded, the chosen
                    // file and shown path are cleared, and the list redraws.
                    initSource();
                    selectedUsbFile = null;
                    getLiveModel().setImportPath("");
                    mCustomCaliParamsAdapter.notifyDataSetChanged();
                });
    }

    public void exportFile() {
        // Checks run in order: connected instrument, attached USB, any parameter rows, then at
        // least one exportable selection.
        final String serialNo = InstrumentManager.Instance().getMDeviceIns().getSerialNo();
        if (StringUtils.isEmpty(serialNo)) {
            Toast.makeText(AppUtils.getLContext(), I18nHelper.getMessage(R.string.RunSettingControlStartRunCheckResultNotConnectInstrument), Toast.LENGTH_SHORT).show();
            return;
        }
        if (UsbManager.getInstance().getUsbDevice() == null) {
            MsgBoxUtils.showAlert(0, I18nHelper.getMessage("InsertUsb"),
                    (msg) -> {
                    });
            return;
        }
        if (getLiveModel().caliParams.isEmpty()) {
            MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.NoAdjustParamsFile),
                    (msg) -> {
                    });
            return;
        }
        // Exportable rows are selected rows whose result is neither the not-measured nor the
        // not-exist text; only their type keys are kept.
        List<Integer> caliParams = getLiveModel()
                .caliParams
                .stream()
                .filter(x -> x.isItemSelected() &&
                        !Objects.equals(AppUtils.getLContext().getString(R.string.Calibration_NotMeasured), x.getResult()) &&
                        !Objects.equals(AppUtils.getLContext().getString(R.string.Calibration_NotExist), x.getResult()))
                .map(AdjustParamsItem::getType)
                .collect(Collectors.toList());
        if (caliParams.isEmpty()) {
            MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.SelectAdjustParamsFile),
                    (msg) -> {
                    });
            return;
        }
        DialogViewModel dialogViewModel = VmProvider.get(DialogViewModel.class);
        // As in select, only the first partition is used.
        List<Partition> partitions = UsbManager.getInstance().getUsbDevice().getPartitions();
        if (partitions.isEmpty()) {
            LogUtils.error("无法识别USB分区");
            MsgBoxUtils.showAlert(1, I18nHelper.getMessage(R.string.UnSupportUsbMassStorageDevice), null);
            return;
        }
        FileDialogHelper.showUsbFileDialog(
                partitions.get(0).getFileSystem().getRootDirectory(),
                (dialog) -> {
                }
                , (it) -> {
                    if (it.getSelectedItem() != null) {
                        // The chosen USB entry becomes the export target, and the copies run in
                        // the waiting box's task.
                        exportFile = it.getSelectedItem().getUsbFile();
                        WaitingBoxUtils.waiting(() -> {
                                    for (Integer paramsType :
                                            caliParams) {
                                        String fileName = "";
                                        // Each selected type is mapped to its config file name,
                                        // with the path defaulting to the serial folder.
                                        String serialPath = ConfigPath.getConfigSerialPath(serialNo);
                                        if (paramsType == CaliParamsTypeInDef.Baseline) {
                                            fileName = ConfigPath.Baseline;
                                        }
                                        if (paramsType == CaliParamsTypeInDef.ReferenceGain) {
                                            fileName = ConfigPath.Refergain;
                                        }
                                        // Both crosstalk types map to the same file, so selecting
                                        // both copies it twice.
                                        if (paramsType == CaliParamsTypeInDef.Crosstalk || paramsType == CaliParamsTypeInDef.CrosstalkGain) {
                                            fileName = ConfigPath.Intercross;
                                        }
                                        if (paramsType == CaliParamsTypeInDef.BaseGain) {
                                            fileName = ConfigPath.BasegainIni;
                                        }
                                        if (paramsType == CaliParamsTypeInDef.WellDiffAdjust) {
                                            fileName = ConfigPath.WellDiffAdjust;
                                        }
                                        // Dye setting is the one type here read from the shared
                                        // config folder rather than the serial folder.
                                        if (paramsType == CaliParamsTypeInDef.DyeSetting) {
                                            serialPath = ConfigPath.getConfigPath();
                                            fileName = ConfigPath.DyeSetting;
                                        }
                                        String path =
                                                FileUtils.combine(serialPath, fileName);
                                        AtomicBoolean isRead = new AtomicBoolean(false);
                                        // A type with no mapped file name ends the task with -1.
                                        // Types copied before it stay copied, and the remaining
                                        // types are skipped.
                                        if (StringUtils.isEmpty(fileName)) {
                                            return -1;
                                        }
                                        FileManager.copyFileToUsb2(path, exportFile, fileName, isRead.get(), dialogViewModel);
                                    }
                                    return 1;
                                },
                                (code) -> {
                                    // Code 1 means the loop reached its end, and the export target
                                    // is then cleared. On -1 a toast reports a missing file and
                                    // the target stays set.
                                    if (code == 1) {
                                        MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.ExportSuccess), (model) -> {

                                        });
                                        exportFile = null;
                                    } else {
                                        Toast.makeText(AppUtils.getLContext(), "文件不存在", Toast.LENGTH_SHORT).show();
                                    }
                                }
                        );
                    }
                }
                , 1);
    }

    UsbReceiver.OnAddUsbListener onAddUsbListener = (device) -> {
        // A newly attached device invalidates files chosen from an earlier one, so both choices
        // and the shown path are cleared.
        getLiveModel().setImportPath("");
        selectedUsbFile = null;
        exportFile = null;
    };

    UsbReceiver.OnRemoveUsbListener onRemoveUsbListener = () -> {
        getLiveModel().setImportPath("");
        selectedUsbFile = null;
        exportFile = null;
        // The browse dialog from select is dismissed only if it is still added to its activity.
        if (_usbDialog == null) {
            return;
        }
        if (_usbDialog.isAdded()) {
            _usbDialog.dismiss();
        }
    };

    CustomListAdapter.OnItemSelect<DropItem> mOnExportDropItemSelect = (item) -> {
        getLiveModel().setExportDropItem(item);
    };

    CustomListAdapter.OnItemSelect<DropItem> mOnCaliDropItemSelect = (item) -> {
        // Picking a type stores it, reloads the rows from the stored config and redraws the list.
        getLiveModel().setCaliDropItem(item);
        getLiveModel().initCaliParamsSource();
        mCustomCaliParamsAdapter.notifyDataSetChanged();
    };

    /**
     * A new view is bound when none is held or a different view is passed, so a recreated screen
     * binds its new views. A replaced view's adapter is dropped so that initAdapter builds one.
     */
    public AdjustParamsViewModel bindExportDrop(CustomDrop drop) {
        if (exportDropRef == null || exportDropRef.get() != drop) {
            exportDropRef = new WeakReference<>(drop);
            mCustomExportDropsAdapter = null;
            drop.setmOnItemSelect(mOnExportDropItemSelect);
        }
        return this;
    }

    public AdjustParamsViewModel bindCaliDrop(CustomDrop drop) {
        if (caliDropRef == null || caliDropRef.get() != drop) {
            caliDropRef = new WeakReference<>(drop);
            mCustomCaliDropsAdapter = null;
            drop.setmOnItemSelect(mOnCaliDropItemSelect);
            // A newly bound type drop-down starts at its first item.
            drop.setSelectItemIndex(0);
        }
        return this;
    }

    public AdjustParamsViewModel bindLv(ListView listView) {
        // As with the drop-down binders, a different list view clears the row adapter so
        // initAdapter rebuilds it.
        if (caliLvRef == null || caliLvRef.get() != listView) {
            caliLvRef = new WeakReference<>(listView);
            mCustomCaliParamsAdapter = null;
        }
        return this;
    }

    public AdjustParamsViewModel initAdapter(Context context) {
        // Must follow the three bind calls, because each adapter that is still null is attached to
        // the view held by its reference.
        if (mCustomExportDropsAdapter == null) {
            // Adapters wrap the model's lists themselves, which is why model rebuilds need only
            // notifyDataSetChanged.
            mCustomExportDropsAdapter = new CustomListAdapter<>(context, R.layout.custom_drop_item, getLiveModel().exportParamsDrops, 85);
            exportDropRef.get().setmCustomDropsAdapter(mCustomExportDropsAdapter);
        }
        if (mCustomCaliDropsAdapter == null) {
            mCustomCaliDropsAdapter = new CustomListAdapter<>(context, R.layout.custom_drop_item, getLiveModel().caliParamsDrops, 85);
            caliDropRef.get().setmCustomDropsAdapter(mCustomCaliDropsAdapter);
        }
        if (mCustomCaliParamsAdapter == null) {
            mCustomCaliParamsAdapter = new CustomListAdapter<>(context, R.layout.custom_cali_params_item, getLiveModel().caliParams, 169);
            caliLvRef.get().setAdapter(mCustomCaliParamsAdapter);
        }
        return this;
    }
}
