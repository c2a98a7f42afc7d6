/*
 * Drives the backup and restore screen through one BackupModel held in LiveData. A backup checks
 * for a USB device and at least one ticked item, lets the user pick a folder on the stick's first
 * partition, and then copies the user database, the config folder and the log folder there behind
 * a progress box. A restore takes two steps: chooseFile stores a USB file in selectedUsbFile, and
 * doAutoRecovery copies it to a local path chosen by its name and then offers an app restart. USB
 * attach and detach listeners clear that stored file, and a password-gated path opens a recovery
 * window.
 */
package com.zalmelix.module_app.viewModel.setting.backup;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.github.mjdev.libaums.fs.FileSystem;
import com.github.mjdev.libaums.fs.UsbFile;
import com.github.mjdev.libaums.partition.Partition;
import com.zalmelix.module_app.R;
import com.zalmelix.module_app.manager.file.FileManager;
import com.zalmelix.module_app.manager.instrument.InstrumentManager;
import com.zalmelix.module_app.manager.usb.UsbManager;
import com.zalmelix.module_app.manager.usb.UsbReceiver;
import com.zalmelix.module_app.utils.FileDialogHelper;
import com.zalmelix.module_app.utils.FileUtils;
import com.zalmelix.module_app.utils.I18nHelper;
import com.zalmelix.module_app.utils.MsgBoxUtils;
import com.zalmelix.module_app.utils.MyProcessAsyncTask;
import com.zalmelix.module_app.utils.WaitingBoxUtils;
import com.zalmelix.module_app.utils.WindowUtils;
import com.zalmelix.module_app.viewModel.PrcDocument;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.dialog.DialogViewModel;
import com.zalmelix.module_common.config.ConfigPath;
import com.zalmelix.module_common.utils.AppUtils;
import com.zalmelix.module_common.utils.LogUtils;
import com.zalmelix.module_common.utils.StringUtils;

import java.io.File;
import java.util.List;
import java.util.Objects;

public class BackupViewModel extends ViewModel {
    /**
     * Only the constructor sets a value, so getLiveModel returns the same model instance every
     * time.
     */
    private final MutableLiveData<BackupModel> liveModel = new MutableLiveData<>();
    public BackupViewModel() {
        liveModel.setValue(new BackupModel());
    }
    public BackupModel getLiveModel()
    {
        return liveModel.getValue();
    }
    public void initSource()
    {

    }
    /**
     * Set only after the listeners are registered. If no USB device is present during onLoad, it
     * stays false, so a later onLoad call runs again and can register them then.
     */
    boolean loaded = false;
    public void onLoad() {
        if(loaded){ return; }

        BackupModel liveModel = getLiveModel();

        liveModel.onLoad();
        // With no device attached, the method returns before it registers the USB listeners.
        if(UsbManager.getInstance().getUsbDevice()==null)
            return;

        liveModel.onLoad();

        UsbManager.getInstance().registerAddHandler(onAddUsbListener);
        UsbManager.getInstance().registerRemoveHandler(onRemoveUsbListener);
        loaded = true;
    }

    @Override
    protected void onCleared() {
        // Removes the listeners added in onLoad, so the USB manager no longer calls back into this
        // cleared view model.
        UsbManager.getInstance().unregisterHandlers(onAddUsbListener, onRemoveUsbListener);
        super.onCleared();
    }

    /**
     * A newly attached device makes any earlier choice stale, so the name and handle are cleared,
     * and doAutoRecovery returns early until chooseFile is used again.
     */
    UsbReceiver.OnAddUsbListener onAddUsbListener = device -> {
        BackupModel liveModel = getLiveModel();
        liveModel.setSelectedUsbFileName("");
        selectedUsbFile = null;
    };

    /**
     * On detach, the held UsbFile belongs to a stick that is gone, so it is dropped in the same
     * way.
     */
    UsbReceiver.OnRemoveUsbListener onRemoveUsbListener = () -> {
        BackupModel liveModel = getLiveModel();
        liveModel.setSelectedUsbFileName("");
        selectedUsbFile = null;
    };

    boolean isShow = false;
    public void onShow()
    {
        if(!isShow)
            isShow=true;
    }

    /**
     * U盘恢复拷贝文件到当前目录
     */
    private UsbFile selectedUsbFile = null;
    /**
     * Does nothing unless a file was chosen and its name is in one of the two ConfigPath import
     * lists. A running program also blocks it, with an alert. The copy runs under a waiting box,
     * and its completion callback asks for confirmation before restarting the app.
     */
    public void doAutoRecovery() {
        if(selectedUsbFile==null)
            return;
        if(!ConfigPath.AdjustImportArrays.contains(selectedUsbFile.getName()) &&
                !ConfigPath.OtherImportArrays.contains(selectedUsbFile.getName()))
            return;

        if (PrcDocument.getInstance().isRunning()) {
            MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.ProgramRunning), null);
            return;
        }

        String targetPath = "";

        // The destination depends on the file name. user.properties and the dye setting file go
        // into the config folder. The user database file goes to the database path. Any other
        // allowed name goes into a per-instrument folder keyed by serial number.
        if (Objects.equals(selectedUsbFile.getName(), "user.properties") || Objects.equals(selectedUsbFile.getName(), ConfigPath.DyeSetting)){
            targetPath = FileUtils.combine(ConfigPath.getConfigPath(), selectedUsbFile.getName());
        } else if (Objects.equals(selectedUsbFile.getName(), ConfigPath.DbAppUserName)) {
            targetPath = ConfigPath.getUserDbPath();
        } else {
            String serialNo = InstrumentManager.Instance().getMDeviceIns().getSerialNo();

                // Without a serial number the per-instrument folder path cannot be built, so the
                // restore stops with a not-connected toast.
                if (StringUtils.isEmpty(serialNo)) {
                    Toast.makeText(AppUtils.getLContext(), I18nHelper.getMessage(R.string.RunSettingControlStartRunCheckResultNotConnectInstrument), Toast.LENGTH_SHORT).show();
                    return;
            }
            targetPath = FileUtils.combine(ConfigPath.getConfigSerialPath(serialNo), selectedUsbFile.getName());
        }

        DialogViewModel factoryViewModel = VmProvider.get(DialogViewModel.class);
        // Copied into an effectively final local because the lambda below cannot capture the
        // reassigned targetPath.
        String finalTargetPath = targetPath;
        WaitingBoxUtils.waiting(()->{
            FileManager.copyUsbFileToFile2(selectedUsbFile, finalTargetPath, false, factoryViewModel);
            return 1;
        }, i->{
            // 重启应用程序
            MsgBoxUtils.showConfirmOrCancel(R.string.infoTitle, R.string.ConfirmRestart, null, model -> {
                // Relaunches the app through its launcher intent. NEW_TASK is needed when an
                // activity is started from a context that may not be an activity. The current
                // process is then killed so that the new launch starts in a fresh process.
                Context context = AppUtils.getContext();
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }, "");
        });
    }

    /**
     * Toggles one checkbox flag: 0 is the user database, 1 is machine settings and 2 is logs. Any
     * other index changes nothing.
     */
    public void clickCk(int index) {
        BackupModel liveModel = getLiveModel();

        if (index == 0) {
            liveModel.setUserDbChecked(!liveModel.getUserDbChecked());
        }
        if (index == 1) {
            liveModel.setMachineSettingChecked(!liveModel.getMachineSettingChecked());
        }
        if (index == 2) {
            liveModel.setLogChecked(!liveModel.getLogChecked());
        }
    }

    /**
     * 备份到USB
     */
    public void backupToUsb() {
        // U盘是否插入
        if (UsbManager.getInstance().getUsbDevice() == null) {
            MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.InsertUsb), null);
            return;
        }

        // 至少选择一个备份项
        {
            BackupModel liveModel = getLiveModel();
            if (!liveModel.getLogChecked() && !liveModel.getMachineSettingChecked() && !liveModel.getUserDbChecked()) {
                Toast.makeText(AppUtils.getContext(), I18nHelper.getMessage(R.string.ChooseBackupItem), Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // UsbFile获取根目录（读取U盘文件区）
        List<Partition> partitions = UsbManager.getInstance().getUsbDevice().getPartitions();
        // Only the first partition is used below, so a device that reports no partitions cannot be
        // browsed, and the backup stops with an alert.
        if(partitions.isEmpty()){
            LogUtils.error("无法识别USB分区");
            MsgBoxUtils.showAlert(1, I18nHelper.getMessage(R.string.UnSupportUsbMassStorageDevice), null);
            return;
        }

        FileSystem fileSystem = partitions.get(0).getFileSystem();
        UsbFile rootDirectory = fileSystem.getRootDirectory();

        // The first callback, for folder selection, does nothing. The second runs the backup once
        // the dialog is confirmed. The trailing 1 is the dialog mode passed to FileDialogHelper;
        // chooseFile passes 0.
        FileDialogHelper.showUsbFileDialog(rootDirectory, model -> {
            // select folder
        }, model -> {

                // 开始拷贝文件任务
                WaitingBoxUtils.processWaiting(task -> {
                        UsbFile usbTargetFolder = rootDirectory;

                        MyProcessAsyncTask process = (MyProcessAsyncTask)task;

                        // 获取总文件数
                        int userDbFileCount = getLiveModel().getUserDbChecked() ? 1 : 0;
                        boolean configBackup = getLiveModel().getMachineSettingChecked();
                        boolean logBackup = getLiveModel().getLogChecked();

                        if (configBackup) {
                            userDbFileCount += FileManager.countFiles(new File(ConfigPath.getConfigPath()));
                        }

                        if (logBackup) {
                            userDbFileCount += FileManager.countFiles(new File(ConfigPath.getLogPath()));
                        }

                        // Set before any copy starts, so that progress reported through process is
                        // measured against it.
                        process.setTotalCount(userDbFileCount);
                        // If no folder was chosen, the files go to the stick's root directory.
                        if(model.getSelectedItem()!=null)
                            usbTargetFolder = model.getSelectedItem().getUsbFile();

                        // 拷贝文件
                        if (getLiveModel().getUserDbChecked()) {
                            FileManager.copyFileToUsb3(ConfigPath.getUserDbPath(), usbTargetFolder,  ConfigPath.DbAppUserName, process);
                        }

                        if (getLiveModel().getMachineSettingChecked()) {
                            FileManager.copyFileToUsb3(ConfigPath.getConfigPath(), usbTargetFolder, ConfigPath.ConfigFolderName, process);
                        }

                        if (getLiveModel().getLogChecked()) {
                            FileManager.copyFileToUsb3(ConfigPath.getLogPath(), usbTargetFolder, ConfigPath.LogFolderName, process);
                        }

                        return 1;
                }, resultCode -> {
                        // The task body returns 1 after its copies, which shows the success alert;
                        // any other code shows the failure alert.
                        if(resultCode==1){
                            MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.ExportSuccess), null);
                        } else{
                            // 导出失败
                            MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.ExportFailed), null);
                        }
                }, I18nHelper.getMessage(R.string.Backup_btn_toUsb));
        }, 1);
    }

    /**
     * 选择文件（文件恢复）
     */
    public void chooseFile() {

        if (UsbManager.getInstance().getUsbDevice() == null) {
            MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.InsertUsb), null);
            return;
        }

        List<Partition> partitions = UsbManager.getInstance().getUsbDevice().getPartitions();
        if(partitions.isEmpty()){
            LogUtils.error("无法识别USB分区");
            MsgBoxUtils.showAlert(1, I18nHelper.getMessage(R.string.UnSupportUsbMassStorageDevice), null);
            return;
        }

        FileSystem fileSystem = partitions.get(0).getFileSystem();
        UsbFile rootDirectory = fileSystem.getRootDirectory();

        FileDialogHelper.showUsbFileDialog(rootDirectory, model -> {
            // select folder
        }, model -> {
            // Confirming without a selection keeps whatever file was chosen before. Otherwise the
            // handle is kept for doAutoRecovery, and its name is shown through the model.
            if(model.getSelectedItem()!=null) {
                selectedUsbFile = model.getSelectedItem().getUsbFile();
                getLiveModel().setSelectedUsbFileName(selectedUsbFile.getName());
            }
        }, 0);
    }

    /**
     * Sets the mode to 0. clickFactory sets it back to 1, the same value onLoad starts with.
     */
    public void clickRecovery() {
        getLiveModel().setUserSetType(0);
    }

    public void clickFactory() {
        getLiveModel().setUserSetType(1);
    }

    public void openRecoveryWindow() {
        // The dialog input must equal the fixed string compared below before anything else
        // happens. After that, a running program blocks the recovery window with an alert. When
        // the window reports back, an alert asks for a restart, and its callback relaunches the
        // app in the same way doAutoRecovery does.
        MsgBoxUtils.showPasswordProps(R.string.RecoverPassword, R.string.empty, R.string.RecoverPassword, "", null, messageBoxModel -> {
            if (!Objects.equals(messageBoxModel.getDlgInput(), "RECOVER_PASSWORD_PLACEHOLDER")) {
                MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.RecoverPasswordError), null);
                return;
            }

            if (PrcDocument.getInstance().isRunning()) {
                MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.ProgramRunning), null);
                return;
            }

            WindowUtils.showRecoveryWindow((dialogType, result1) -> {
                MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.ConfirmRestart), messageBoxModel1 -> {
                    Context context = AppUtils.getContext();
                    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                });
            });
        });
    }
}
