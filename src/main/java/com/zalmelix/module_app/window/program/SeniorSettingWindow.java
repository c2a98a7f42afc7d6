/*
 * Shows the advanced step settings dialog bound to a caller-supplied SeniorSettingModel. On
 * confirm it hands that same instance back to the caller; the window keeps a reference, not a
 * copy.
 */
package com.zalmelix.module_app.window.program;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.databinding.SeniorDialogBinding;
import com.zalmelix.module_app.viewModel.experiment.program.SeniorSettingModel;
import com.zalmelix.module_app.window.BaseWindow;

/**
 * 程序步骤的高级设置窗口（梯度、每循环温度/时间增量、起始循环、升降温速率）。
 * 确定时以 clickType 1 把编辑后的 SeniorSettingModel 交给调用方写回步骤；取消不回调。
 */
public class SeniorSettingWindow extends BaseWindow {

    public interface OnClickButton<T> {
        void onClickButton(int clickType, T model);
    }

    public static final int TypeConfirm = 1;

    private final SeniorSettingModel model;
    private final OnClickButton<SeniorSettingModel> onClickButton;

    /**
     * With no arguments both model and callback are null, so the layout is bound to a null model
     * and confirm only closes the window.
     */
    public SeniorSettingWindow() {
        this(null, null);
    }

    public SeniorSettingWindow(SeniorSettingModel model, OnClickButton<SeniorSettingModel> onClickButton) {
        super(false);
        this.model = model;
        this.onClickButton = onClickButton;
    }

    @NonNull
    @Override
    protected View createView(@NonNull LayoutInflater inflater) {
        SeniorDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.senior_dialog, null, false);
        binding.setVm(model);
        binding.mConfirmButton.setOnClickListener(v -> {
            if (onClickButton != null) {
                // The callback receives the very object that was bound, so whatever the dialog
                // changed in it is what the caller writes back.
                onClickButton.onClickButton(TypeConfirm, model);
            }
            // close runs after the callback, so the caller reads the model while the window is
            // still open.
            close();
        });
        binding.mCancelButton.setOnClickListener(v -> close());
        return binding.getRoot();
    }
}
