/*
 * Curve display settings window. It gets its view model from a ViewModelProvider scoped to this
 * window, loads and initializes it, binds both dropdowns, and then builds their adapters. The view
 * model's button callback closes the window for any button and passes only TypeConfirm on to the
 * caller's listener.
 */
package com.zalmelix.module_app.window.analysis;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.databinding.CurveSettingDialogBinding;
import com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.CurveSettingViewModel;
import com.zalmelix.module_app.window.BaseWindow;

/**
 * 曲线显示设置窗口（坐标类型、荧光强度、显示阈值、显示原始数据），起始值来自文档的曲线设置。
 * 确定（TypeConfirm）时回调调用方写回；任何按钮都关闭窗口。
 */
public class CurveSettingWindow extends BaseWindow {
    private final CurveSettingViewModel.OnClickButton onClickButton;

    public CurveSettingWindow() {
        this(null);
    }

    public CurveSettingWindow(CurveSettingViewModel.OnClickButton onClickButton) {
        super(false);
        this.onClickButton = onClickButton;
    }

    @NonNull
    @Override
    protected View createView(@NonNull LayoutInflater inflater) {
        // onLoad and initSource run before binding, so the view first shows the loaded values; the
        // dropdowns are bound before initAdapter, which uses them.
        CurveSettingViewModel vm = new ViewModelProvider(this).get(CurveSettingViewModel.class);
        vm.onLoad();
        vm.initSource();
        CurveSettingDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.curve_setting_dialog, null, false);
        vm.bindPlotDrop(binding.plotDrop).bindIntensityDrop(binding.intensityDrop).initAdapter(requireContext());
        binding.setVm(vm);
        // Any button closes the window; a null listener or a non-confirm type just closes.
        vm.setOnClickButton((type, model) -> {
            if (type == CurveSettingViewModel.TypeConfirm && onClickButton != null) {
                onClickButton.onClickButton(type, model);
            }
            close();
        });
        return binding.getRoot();
    }
}
