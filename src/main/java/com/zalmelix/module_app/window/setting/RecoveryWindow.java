/*
 * Shows the factory-reset dialog with a RecoveryViewModel obtained for this window and set up by
 * initSource each time the view is created. The view model reports every button through one
 * callback. This window passes only TypeConfirm and its BackupModel to the caller, so the caller
 * never hears about a cancel.
 */
package com.zalmelix.module_app.window.setting;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.databinding.RecoveryDialogBinding;
import com.zalmelix.module_app.viewModel.setting.backup.BackupModel;
import com.zalmelix.module_app.viewModel.setting.backup.RecoveryViewModel;
import com.zalmelix.module_app.window.BaseWindow;

/**
 * 恢复出厂设置窗口。清除完成（TypeConfirm）时回调调用方（随后重启应用）；任何按钮都关闭窗口。
 */
public class RecoveryWindow extends BaseWindow {
    private final RecoveryViewModel.OnClickButton<BackupModel> onClickButton;

    /**
     * Without a callback the view model's actions still run, but nobody is told when the clearing
     * is done.
     */
    public RecoveryWindow() {
        this(null);
    }

    public RecoveryWindow(RecoveryViewModel.OnClickButton<BackupModel> onClickButton) {
        super(false);
        this.onClickButton = onClickButton;
    }

    @NonNull
    @Override
    protected View createView(@NonNull LayoutInflater inflater) {
        RecoveryViewModel vm = new ViewModelProvider(this).get(RecoveryViewModel.class);
        vm.initSource();
        RecoveryDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.recovery_dialog, null, false);
        binding.setVm(vm);
        // The caller's callback runs before close, so anything the caller starts begins while the
        // dialog is still on screen.
        vm.setOnClickButton((type, model) -> {
            if (type == RecoveryViewModel.TypeConfirm && onClickButton != null) {
                onClickButton.onClickButton(type, model);
            }
            close();
        });
        return binding.getRoot();
    }
}
