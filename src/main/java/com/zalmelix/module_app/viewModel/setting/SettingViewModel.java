/*
 * Routes the settings screen between its sub-pages. onCheckChanged maps a SubViewInDef id to an
 * inner navigation target and then calls initSource on that page's view model. It records the
 * choice both in SettingModel, which is what the radio group shows, and in _checkSubViewId, the
 * last page actually opened. For ADJUST_PARAMS, LOG and BACKUP it first checks a permission and
 * rolls the model back if the user lacks it. setDefaultSubView reopens the remembered page, and
 * bindLoggerView arms a long press that leads to clearing the logs.
 */
package com.zalmelix.module_app.viewModel.setting;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.enums.PermissionInDef;
import com.zalmelix.module_app.enums.SubViewInDef;
import com.zalmelix.module_app.enums.ViewConstants;
import com.zalmelix.module_app.manager.user.UserAccessorManager;
import com.zalmelix.module_app.navigator.NavigatorController;
import com.zalmelix.module_app.utils.I18nHelper;
import com.zalmelix.module_app.utils.MsgBoxUtils;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.setting.about.AboutViewModel;
import com.zalmelix.module_app.viewModel.setting.adjustParams.AdjustParamsViewModel;
import com.zalmelix.module_app.viewModel.setting.backup.BackupViewModel;
import com.zalmelix.module_app.viewModel.setting.hotUpd.HotUpdViewModel;
import com.zalmelix.module_app.viewModel.setting.language.LanguageViewModel;
import com.zalmelix.module_app.viewModel.setting.log.LogViewModel;
import com.zalmelix.module_app.viewModel.setting.user.UserViewModel;

import java.util.Objects;

public class SettingViewModel extends ViewModel {
    /**
     * Hold time for the hidden long press: 5 * 1000 = 5000 ms.
     */
    private final long LONG_CLICK_DURATION = 5 * 1000;

    private static final String TAG = "SettingViewModel";

    private final MutableLiveData<SettingModel> liveModel = new MutableLiveData<>();
    public SettingModel getLiveModel() {
        return liveModel.getValue();
    }

    /**
     * Id of the last page that passed any permission check and was navigated to; 0 means none has
     * been opened yet.
     */
    private int _checkSubViewId;
    /**
     * Created with the no-argument Handler constructor, so it uses the Looper of the thread that
     * built this view model, and the delayed long-press callbacks run there.
     */
    private final Handler longClickHandle;

    public SettingViewModel() {
        _checkSubViewId = 0;

        liveModel.setValue(new SettingModel());

        longClickHandle = new Handler();
    }

    @SuppressLint("NonConstantResourceId")
    public void onCheckChanged(View v, int checkedId) {
        if(_checkSubViewId == checkedId && v != null){
            return;
        }

        if (checkedId == 0) {
            return;
        }

        SettingModel model = getLiveModel();
        // The current selection is saved so that a refused permission can put the radio group back
        // where it was.
        int currentSettingRdCheckId = model.getSettingRdCheckedId();

        if (checkedId == SubViewInDef.LANGUAGE)//语言切换
        {
            _checkSubViewId = checkedId;
            model.setSettingRdCheckedId(checkedId);
            NavigatorController.getInstance().NavigateInner(ViewConstants.BUSINESS_SETTING_LANGUAGE_VIEW);
            Objects.requireNonNull(VmProvider.get(LanguageViewModel.class)).initSource();
        } else if (checkedId == SubViewInDef.USER)//用户切换
        {
            _checkSubViewId = checkedId;
            model.setSettingRdCheckedId(checkedId);
            NavigatorController.getInstance().NavigateInner(ViewConstants.BUSINESS_SETTING_USER_VIEW);
            Objects.requireNonNull(VmProvider.get(UserViewModel.class)).initSource();
        } else if (checkedId == SubViewInDef.ADJUST_PARAMS)//参数调整
        {
            // The model takes the new id before the permission check, and a refusal restores it.
            // _checkSubViewId is written only after the check passes. Example: with USER open, a
            // user without System taps ADJUST_PARAMS: the alert shows, the model returns to USER,
            // and _checkSubViewId stays USER.
            model.setSettingRdCheckedId(checkedId);
            UserAccessorManager userAccessorManager = UserAccessorManager.getInstance();
            if (!userAccessorManager.hasPermission(PermissionInDef.System)) {
                String message = String.format(I18nHelper.getMessage(R.string.Permission_Error_NoPermission), PermissionInDef.getLocalName(PermissionInDef.System));
                // The alert has no callback, so the early return below is the whole refusal path.
                MsgBoxUtils.showAlert(0, message, null);
                model.setSettingRdCheckedId(currentSettingRdCheckId);
                return;
            }

            _checkSubViewId = checkedId;

            NavigatorController.getInstance().NavigateInner(ViewConstants.BUSINESS_SETTING_ADJUST_PARAMS_VIEW);
            Objects.requireNonNull(VmProvider.get(AdjustParamsViewModel.class)).initSource();
        }
        else if (checkedId == SubViewInDef.HOT_UPD)//热更新
        {
            _checkSubViewId = checkedId;
            model.setSettingRdCheckedId(checkedId);
            NavigatorController.getInstance().NavigateInner(ViewConstants.BUSINESS_SETTING_HOT_UPD_VIEW);
            Objects.requireNonNull(VmProvider.get(HotUpdViewModel.class)).initSource();
        }
        else if (checkedId == SubViewInDef.LOG)//错误日志
        {
            // Same pattern as ADJUST_PARAMS, but gated on the Log permission.
            model.setSettingRdCheckedId(checkedId);
            UserAccessorManager userAccessorManager = UserAccessorManager.getInstance();
            if (!userAccessorManager.hasPermission(PermissionInDef.Log)) {
                String message = String.format(I18nHelper.getMessage(R.string.Permission_Error_NoPermission), PermissionInDef.getLocalName(PermissionInDef.Log));
                MsgBoxUtils.showAlert(0, message, null);
                model.setSettingRdCheckedId(currentSettingRdCheckId);
                return;
            }

            _checkSubViewId = checkedId;

            NavigatorController.getInstance().NavigateInner(ViewConstants.BUSINESS_SETTING_LOG_VIEW);
            Objects.requireNonNull(VmProvider.get(LogViewModel.class)).initSource();
        }
        else if (checkedId == SubViewInDef.ABOUT)//关于
        {
            _checkSubViewId = checkedId;
            model.setSettingRdCheckedId(checkedId);
            NavigatorController.getInstance().NavigateInner(ViewConstants.BUSINESS_SETTING_ABOUT_VIEW);
            Objects.requireNonNull(VmProvider.get(AboutViewModel.class)).initSource();
        }else if (checkedId == SubViewInDef.BACKUP)//备份与恢复
        {
            // Backup and restore needs the System permission, the same one as parameter
            // adjustment.
            model.setSettingRdCheckedId(checkedId);
            UserAccessorManager userAccessorManager = UserAccessorManager.getInstance();
            if (!userAccessorManager.hasPermission(PermissionInDef.System)) {
                String message = String.format(I18nHelper.getMessage(R.string.Permission_Error_NoPermission), PermissionInDef.getLocalName(PermissionInDef.System));
                MsgBoxUtils.showAlert(0, message, null);
                model.setSettingRdCheckedId(currentSettingRdCheckId);
                return;
            }

            _checkSubViewId = checkedId;

            NavigatorController.getInstance().NavigateInner(ViewConstants.BUSINESS_SETTING_BACKUP_VIEW);
            Objects.requireNonNull(VmProvider.get(BackupViewModel.class)).initSource();
        }
    }

    public void setDefaultSubView()
    {
        int defaultId = SubViewInDef.LANGUAGE;
        if(_checkSubViewId != 0)
            defaultId = _checkSubViewId;
        onCheckChanged(null, defaultId);
    }

    public void bindLoggerView(TextView textView) {
        // The permission is checked once, when the view is bound. If the user lacks Log
        // permission, no touch listener is installed here at all.
        UserAccessorManager userAccessorManager = UserAccessorManager.getInstance();
        if (!userAccessorManager.hasPermission(PermissionInDef.Log)) {
            Log.i(TAG, "当前用户没有查看日志权限，不处理长按事件！");
            return;
        }
        textView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Each press posts a delayed callback. Only ACTION_UP removes it, and
                // removeCallbacksAndMessages(null) clears every pending callback on this handler,
                // so holding for 5000 ms fires onLoggerLongClick.
                longClickHandle.postDelayed(this::onLoggerLongClick, LONG_CLICK_DURATION);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // 用户松开时取消长按检测
                longClickHandle.removeCallbacksAndMessages(null);
            }
            // Returning false leaves the event unconsumed, so the text view's own touch and click
            // handling still runs.
            return false;
        });
    }

    private void onLoggerLongClick() {
        // Switches to the log page first, unless it is already selected, and then prompts for the
        // maintenance password.
        LogViewModel logViewModel = VmProvider.get(LogViewModel.class);
        SettingModel model = getLiveModel();
        int checkedId = SubViewInDef.LOG;
        if (model.getSettingRdCheckedId() != checkedId) {
            model.setSettingRdCheckedId(checkedId);
            _checkSubViewId = checkedId;

            NavigatorController.getInstance().NavigateInner(ViewConstants.BUSINESS_SETTING_LOG_VIEW);
            logViewModel.initSource();
        }

        MsgBoxUtils.showPasswordProps(R.string.RecoverPassword, R.string.RecoverPasswordError, R.string.RecoverPassword, "", null, dialogModel -> {
            // Objects.equals treats a null input as a mismatch. Only an exact match reaches the
            // confirm dialog, and cleanLogs runs only from that dialog's confirm callback.
            if (!Objects.equals(dialogModel.getDlgInput(), "<MAINTENANCE_PASSWORD>")) {
                MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.PasswordError), alertModel -> {

                });
            } else {
                Log.i(TAG, "清理日志");
                MsgBoxUtils.showYesOrNo(R.string.infoTitle, R.string.CleanLogMessage, null, confirmModel -> {
                    logViewModel.cleanLogs();
                });
            }
        });
    }
}
