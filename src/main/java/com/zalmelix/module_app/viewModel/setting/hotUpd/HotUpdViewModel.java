/*
 * Drives the hot-lid and upgrade settings screen through one HotUpdModel held in LiveData.
 * initSource copies the instrument's hot-lid values into the model. save sends the edited values
 * over SetControlHotLidProtocol and writes them back to the instrument object only on success.
 * select lets the user pick a firmware or APK file from the first partition of the attached USB
 * device, and upgrade then flashes that firmware or copies and installs that APK. onLoad registers
 * USB insert and remove listeners that clear any selection, and onCleared unregisters them.
 */
package com.zalmelix.module_app.viewModel.setting.hotUpd;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.github.mjdev.libaums.fs.UsbFile;
import com.github.mjdev.libaums.partition.Partition;
import com.zalmelix.module_app.R;
import com.zalmelix.module_app.config.ConfigHelper;
import com.zalmelix.module_app.contants.AppConfig;
import com.zalmelix.module_app.enums.PermissionInDef;
import com.zalmelix.module_app.manager.file.FileManager;
import com.zalmelix.module_app.manager.instrument.Instrument;
import com.zalmelix.module_app.manager.instrument.InstrumentManager;
import com.zalmelix.module_app.manager.service.upgrade.FirmwareUpgradeService;
import com.zalmelix.module_app.manager.usb.UsbManager;
import com.zalmelix.module_app.manager.usb.UsbReceiver;
import com.zalmelix.module_app.manager.user.UserAccessorManager;
import com.zalmelix.module_app.protocol.SetControlHotLidProtocol;
import com.zalmelix.module_app.utils.FileDialogHelper;
import com.zalmelix.module_app.utils.FileUtils;
import com.zalmelix.module_app.utils.I18nHelper;
import com.zalmelix.module_app.utils.KeypadUtils;
import com.zalmelix.module_app.utils.MsgBoxUtils;
import com.zalmelix.module_app.utils.MyProcessAsyncTask;
import com.zalmelix.module_app.utils.WaitingBoxUtils;
import com.zalmelix.module_app.viewModel.PrcDocument;
import com.zalmelix.module_common.enums.FileType;
import com.zalmelix.module_common.utils.AppUtils;
import com.zalmelix.module_common.utils.LogUtils;
import com.zalmelix.module_common.utils.StringUtils;

import java.io.File;
import java.util.List;

public class HotUpdViewModel extends ViewModel {
    private static final String TAG = "HotUpd";

    private final MutableLiveData<HotUpdModel> liveModel = new MutableLiveData<>();

    /**
     * Set by onLoad so the USB listeners are registered only once per view model.
     */
    boolean load = false;

    /**
     * These hold the files chosen in select. upgradeFirmware and upgradeOperator return without
     * action while the matching field is null.
     */
    UsbFile firmwareUpgradeFile = null;
    UsbFile operatorUpgradeFile = null;


    public HotUpdViewModel() {
        liveModel.setValue(new HotUpdModel());
    }

    public HotUpdModel getLiveModel() {
        return liveModel.getValue();
    }

    /**
     * Holds the dialog opened by select, so that the remove listener can close it.
     */
    DialogFragment _usbDialog = null;
    /**
     * 插入通用存储设备事件
     */
    UsbReceiver.OnAddUsbListener onAddUsbListener = (device)->{
        // Plugging in a device discards any earlier choice, so a file from the previous device
        // cannot be passed to upgrade.
        getLiveModel().setFilmUpgradePath("");
        getLiveModel().setOperatorUpgradePath("");
        firmwareUpgradeFile = null;
        operatorUpgradeFile = null;
    };

    /**
     * 移除通用存储设备事件
     */
    UsbReceiver.OnRemoveUsbListener onRemoveUsbListener = ()->{
        getLiveModel().setFilmUpgradePath("");
        getLiveModel().setOperatorUpgradePath("");
        firmwareUpgradeFile = null;
        operatorUpgradeFile = null;
        // Once the user has closed the dialog, the reference remains but isAdded is false, so this
        // branch skips it.
        if(_usbDialog != null && _usbDialog.isAdded()) {
            _usbDialog.dismiss();
        }
    };


    public void onLoad(){
        if(load){ return; }

        // 注册USB插入相关事件
        UsbManager.getInstance().registerAddHandler(onAddUsbListener);
        UsbManager.getInstance().registerRemoveHandler(onRemoveUsbListener);

        load = true;
    }

    @Override
    protected void onCleared() {
        // Passes the same listener instances that onLoad registered.
        UsbManager.getInstance().unregisterHandlers(onAddUsbListener, onRemoveUsbListener);
        super.onCleared();
    }

    public void initSource(){
        // The values go through the model's clamping setters. An instrument temperature of 120 is
        // therefore shown as "110", and saving without edits would send 110.
        Instrument mDeviceIns = InstrumentManager.Instance().getMDeviceIns();

        getLiveModel().setInControl(mDeviceIns.isHotLidInControl());
        getLiveModel().setHotLidTemp(String.valueOf(mDeviceIns.getHotLidTemp()));
        getLiveModel().setHotLidClosedTemp(String.valueOf(mDeviceIns.getHotLidClosedTemp()));
    }

    public void clickCoverHot() {
        getLiveModel().setInControl(!getLiveModel().isInControl());
    }

    public void clickHotSet(){
        getLiveModel().setItemType(0);
    }

    public void clickSoftUpdate(){
        HotUpdModel model = getLiveModel();

        if(!UserAccessorManager.getInstance().hasPermission(PermissionInDef.System)){
            String permissionName = PermissionInDef.getLocalName(PermissionInDef.System);
            MsgBoxUtils.showAlert(0, String.format(I18nHelper.getMessage(R.string.Permission_Error_NoPermission), permissionName), null);

            // Setting 1 and then 0 makes bound views pass through item 1 and settle on item 0.
            // This undoes the user's choice of the upgrade item when the user lacks the System
            // permission.
            model.setItemType(1);
            model.setItemType(0);
            return;
        }

        model.setItemType(1);
    }

    public void save() {
        Instrument mDeviceIns = InstrumentManager.Instance().getMDeviceIns();
        // When the instrument is not connected, only a toast is shown and nothing is sent or
        // stored.
        if(!mDeviceIns.isConnected()){
            Toast.makeText(AppUtils.getContext(), I18nHelper.getMessage(R.string.RunSettingControlStartRunCheckResultNotConnectInstrument), Toast.LENGTH_SHORT).show();
            return;
        }
        boolean inControl = getLiveModel().isInControl();
        String hotLidTempStr = getLiveModel().getHotLidTemp();
        String hotLidClosedTempStr = getLiveModel().getHotLidClosedTemp();

        int hotLidTemp = 0, hotLidClosedTemp = 0;
        // The model's setters store plain integers such as "72", which parseInt accepts. An empty
        // value is sent as 0.
        if(!StringUtils.isEmpty(hotLidTempStr)){ hotLidTemp = Integer.parseInt(hotLidTempStr); }
        if(!StringUtils.isEmpty(hotLidClosedTempStr)){ hotLidClosedTemp = Integer.parseInt(hotLidClosedTempStr); }
        final int finalHotLidTemp = hotLidTemp;
        final int finalHotLidClosedTemp = hotLidClosedTemp;
        // The first lambda's return code is passed to the second lambda. Any exception from
        // creating or executing the protocol becomes ExecuteResult.Exception, which leads to the
        // failure alert.
        WaitingBoxUtils.waiting(()->{
            try {
                SetControlHotLidProtocol protocol = mDeviceIns.createProtocol(SetControlHotLidProtocol.class);
                protocol.setInControl(getLiveModel().isInControl());
                protocol.setHotLidTemp(finalHotLidTemp);
                protocol.setHotLidClosedTemp(finalHotLidClosedTemp);
                protocol.execute();
                return ExecuteResult.SUCCESS;
            }catch (Exception e){
                return ExecuteResult.Exception;
            }
        },(result)->{
            if(result == ExecuteResult.SUCCESS){
                // The instrument's cached values change only after the device accepted them, so a
                // later initSource shows what was actually applied.
                mDeviceIns.setHotLidInControl(inControl);
                mDeviceIns.setHotLidTemp(finalHotLidTemp);
                mDeviceIns.setHotLidClosedTemp(finalHotLidClosedTemp);

                MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.SuccessfulSetting), null);
            }
            else    {
                MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.FailSetting), null);
            }
        });
    }

    public void select(int upgradeType){
        // 目前问题：仅支持选择一个设备，多个不行
        if(UsbManager.getInstance().getUsbDevice() == null){
            MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.InsertUsb), null);
            return;
        }

        if(PrcDocument.getInstance().isRunning()){
            MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.ProgramRunning), null);
            return;
        }

        List<Partition> partitionList = UsbManager.getInstance().getUsbDevice().getPartitions();
        if(!partitionList.isEmpty()){
            UsbFile root = partitionList.get(0).getFileSystem().getRootDirectory(); //分区0对应第一个分区
            // Type 0 filters the dialog to firmware files and any other value filters it to APKs.
            // The callback stores a file only for types 0 and 1.
            FileType type = upgradeType == 0 ? FileType.Firmware : FileType.APK;
            _usbDialog = FileDialogHelper.showUsbFileDialog(root, null, item->{
                if(item.getSelectedItem() == null){ return; }

                if(upgradeType == 0) {
                    UsbFile selectedFile = item.getSelectedItem().getUsbFile();

                    String fileName = selectedFile.getName();
                    // A firmware file must end in ".bin" and contain the tag shown in the alert.
                    // If the chosen file is rejected, the earlier choice and its path stay
                    // unchanged.
                    if(!fileName.endsWith(".bin") || !fileName.contains("16pcrMain_Android")){
                        MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.ChooseTrueFile) + "(16pcrMain_Android***.bin)", null);
                        return;
                    }

                    firmwareUpgradeFile = selectedFile;
                    getLiveModel().setFilmUpgradePath(firmwareUpgradeFile.getName());
                }

                if(upgradeType == 1) {
                    // An APK is accepted here without a name check. installApkFile checks its
                    // package name later.
                    operatorUpgradeFile = item.getSelectedItem().getUsbFile();
                    getLiveModel().setOperatorUpgradePath(operatorUpgradeFile.getName());
                }
            }, 0, type);
        }else{
            LogUtils.error("无法识别USB分区");
            MsgBoxUtils.showAlert(1, I18nHelper.getMessage(R.string.UnSupportUsbMassStorageDevice), null);
        }
    }

    /**
     * Type 0 flashes firmware and type 1 installs the APK. Any other value does nothing.
     */
    public void upgrade(int upgradeType){
        if(upgradeType == 0){
            upgradeFirmware();
        } else if(upgradeType == 1){
            upgradeOperator();
        }
    }

    /**
     * These are the codes that the background lambdas pass to the result callbacks of
     * WaitingBoxUtils.
     */
    private static class ExecuteResult {
        static final int SUCCESS = 1;
        static final int Fail = 2;
        static final int Exception = -1;
    }

    private void upgradeFirmware(){
        if(firmwareUpgradeFile == null){ return; }
        // The firmware upgrade also needs a configured device port. When the port is empty, the
        // method returns without any message.
        if(StringUtils.isEmpty(AppConfig.DevicePort)){ return; }

        WaitingBoxUtils.processWaiting((task) ->{
            // The service gets the task so it can report progress. Failure is read from getError
            // after upgrade returns.
            FirmwareUpgradeService upgradeService = new FirmwareUpgradeService(AppConfig.DevicePort, firmwareUpgradeFile, (MyProcessAsyncTask) task);
            upgradeService.upgrade();
            if(upgradeService.getError() != null){
                return ExecuteResult.Fail;
            }

            return ExecuteResult.SUCCESS;
        }, (result)-> {
            if(result == ExecuteResult.SUCCESS)  {
                MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.UpgradeSuccess), null);
            }
            else {
                MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.UpgradeFailed), null);
            }
        }, I18nHelper.getMessage(R.string.FirmwareUpgrade));
    }

    private void upgradeOperator(){
        if(operatorUpgradeFile == null){ return; }
        Log.i(TAG, "升级UI程序: "+ operatorUpgradeFile.getAbsolutePath());


        // The APK is copied under ConfigHelper.install, keeping its original file name.
        String installPath = FileUtils.combine(ConfigHelper.install, operatorUpgradeFile.getName());
        WaitingBoxUtils.processWaiting((handler)->{
            FileManager.copyUsbFileToFile3(operatorUpgradeFile, installPath, (MyProcessAsyncTask) handler);
            // The copy step always reports SUCCESS. The result lambda does not check the result
            // and tries the install anyway.
            return ExecuteResult.SUCCESS;
        },(result)->{
            boolean installSuccess = installApkFile(AppUtils.getLContext(), installPath);
            // If the install is not started, the selection is kept so the user can retry or choose
            // another file.
            if(!installSuccess){ return; }

            operatorUpgradeFile = null;
            getLiveModel().setOperatorUpgradePath("");
        }, I18nHelper.getMessage(R.string.SoftwareUpgrade));
    }

    /**
     * 安装新的apk应用
     */
    public static boolean installApkFile(Context context, String apkPath) {
        // The archive is accepted only when its package name equals the fixed name, which is also
        // used as the FileProvider authority. Returning true means the installer activity was
        // started, not that the install has finished.
        PackageInfo packageInfo = AppUtils.getContext().getPackageManager().getPackageArchiveInfo(apkPath, 0);

        String packageName = "com.bigfish.bf16.lite";
        if (packageInfo != null && packageInfo.packageName.equals(packageName)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-Activity context.
            // FLAG_GRANT_READ_URI_PERMISSION lets the installer read the content URI that
            // FileProvider returns.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(FileProvider.getUriForFile(context, packageName,  new File(apkPath)), "application/vnd.android.package-archive");
            context.startActivity(intent);

            return true;
        }
        else {
            Log.w(TAG, "所选升级文件与当前应用不是同一个APP。");
            MsgBoxUtils.showAlert(2, I18nHelper.getMessage(R.string.InvalidApk), null);
        }

        return false;
    }

    /**
     * Opens a keypad prefilled with the field's current text and writes the entered value back
     * into the same EditText. Views that are not an EditText are ignored.
     */
    public void onNumberClick(View v){
        if(v instanceof EditText){
            EditText et = (EditText)v;
            KeypadUtils.showKeypad(et, et.getText().toString(), 0, null, (model)->{
                ((EditText)v).setText(model.getInputValue());
            });
        }
    }
}
