/*
 * Runs the factory-reset dialog. initSource checks all three items, clickCk toggles one by index,
 * and confirm deletes whatever is checked in a fixed order: user data, then settings, then logs.
 * After that it calls the listener. A single BackupModel, created in the constructor and kept in
 * LiveData, carries the check state for the whole life of the view model. cancel only calls the
 * listener.
 */
package com.zalmelix.module_app.viewModel.setting.backup;

import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.manager.log.OperatorLogManager;
import com.zalmelix.module_app.manager.user.UserAccessorManager;
import com.zalmelix.module_app.utils.FileUtils;
import com.zalmelix.module_app.utils.I18nHelper;
import com.zalmelix.module_common.config.ConfigPath;
import com.zalmelix.module_common.utils.AppUtils;

import java.io.File;

/**
 * 恢复出厂设置窗口（recovery_dialog）。与备份页相同的三项（用户数据、设置、日志）用 BackupModel 的勾选表示；
 * confirm 清除勾选的项，然后以 TypeConfirm 回调窗口（调用方随后重启应用）。
 */
public class RecoveryViewModel extends ViewModel {
    private static final String TAG = "Recovery";

    public interface OnClickButton<T> {
        void onClickButton(int type, T model);
    }

    public static final int TypeConfirm = 1;
    public static final int TypeCancel = 2;

    private final MutableLiveData<BackupModel> liveModel = new MutableLiveData<>();
    private OnClickButton<BackupModel> onClickButton;

    public RecoveryViewModel() {
        liveModel.setValue(new BackupModel());
    }

    public BackupModel getLiveModel() {
        return liveModel.getValue();
    }

    public void setOnClickButton(OnClickButton<BackupModel> onClickButton) {
        this.onClickButton = onClickButton;
    }

    /**
     * 打开窗口前调用：三项都勾选。
     */
    public void initSource() {
        BackupModel model = getLiveModel();
        model.setUserDbChecked(true);
        model.setMachineSettingChecked(true);
        model.setLogChecked(true);
    }

    /**
     * Index 0 toggles the user data, 1 the settings and 2 the logs, as on the backup page.
     */
    public void clickCk(int index) {
        // An index outside 0 to 2 changes nothing.
        BackupModel model = getLiveModel();
        if (index == 0) {
            model.setUserDbChecked(!model.getUserDbChecked());
        }
        if (index == 1) {
            model.setMachineSettingChecked(!model.getMachineSettingChecked());
        }
        if (index == 2) {
            model.setLogChecked(!model.getLogChecked());
        }
    }

    public void confirm() {
        BackupModel model = getLiveModel();
        // With nothing checked, a toast asks the user to pick an item and the method returns
        // before any deletion and before the listener is called.
        if (!model.getUserDbChecked() && !model.getMachineSettingChecked() && !model.getLogChecked()) {
            Toast.makeText(AppUtils.getContext(), I18nHelper.getMessage(R.string.ChooseBackupItem), Toast.LENGTH_SHORT).show();
            return;
        }

        // 用户数据：关闭用户库后删除，重启后重建默认用户
        if (model.getUserDbChecked()) {
            UserAccessorManager.getInstance().release();
            FileUtils.deleteFile(new File(ConfigPath.getUserDbPath()));
            Log.i(TAG, "用户数据已清除");
        }

        // 设置：Config 目录下的设置文件（user.properties、染料设置、默认阴性判定）；按仪器序列号保存的校准数据不动
        if (model.getMachineSettingChecked()) {
            // The File::isFile filter lists only plain files directly in the config directory, so
            // subdirectories and everything inside them survive. listFiles returns null when the
            // directory is missing or cannot be read, and the check below then deletes nothing.
            File[] files = new File(ConfigPath.getConfigPath()).listFiles(File::isFile);
            if (files != null) {
                for (File file : files) {
                    FileUtils.deleteFile(file);
                }
            }
            Log.i(TAG, "设置已清除");
        }

        // 日志：操作日志库和日志文件
        if (model.getLogChecked()) {
            // Operation log records are cleared through their manager, not by deleting a file
            // here.
            OperatorLogManager.getInstance().clearLogs();
            // No filter is passed here, unlike the settings step, so directories under the log
            // path are handed to FileUtils.deleteFile too.
            File[] files = new File(ConfigPath.getLogPath()).listFiles();
            if (files != null) {
                for (File file : files) {
                    FileUtils.deleteFile(file);
                }
            }
            Log.i(TAG, "日志已清除");
        }

        // TypeConfirm is sent after all checked steps have run. The results of the individual
        // deletions are not checked, so this point is reached even if a delete did not succeed.
        if (onClickButton != null) {
            onClickButton.onClickButton(TypeConfirm, model);
        }
    }

    public void cancel() {
        if (onClickButton != null) {
            onClickButton.onClickButton(TypeCancel, getLiveModel());
        }
    }
}
