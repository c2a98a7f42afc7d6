/*
 * Hosts the sample ID batch dialog with a SampleRangeAddViewModel obtained through
 * ViewModelProvider for this window. initSource is called on it on every createView before the
 * layout is bound. The window only translates the view model's single button callback for its
 * caller.
 */
package com.zalmelix.module_app.window.sample;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.databinding.SampleRangeAddDialogBinding;
import com.zalmelix.module_app.viewModel.experiment.sample.SampleRangeAddModel;
import com.zalmelix.module_app.viewModel.experiment.sample.SampleRangeAddViewModel;
import com.zalmelix.module_app.window.BaseWindow;

/**
 * 样品ID批量生成窗口。确认（TypeConfirm，ID 已写入选中的孔）时回调调用方；任何按钮都关闭窗口。
 */
public class SampleRangeAddWindow extends BaseWindow {
    private final SampleRangeAddViewModel.OnClickButton<SampleRangeAddModel> onClickButton;

    /**
     * Without a callback, a confirm still lets the view model do its work and then only closes.
     */
    public SampleRangeAddWindow() {
        this(null);
    }

    public SampleRangeAddWindow(SampleRangeAddViewModel.OnClickButton<SampleRangeAddModel> onClickButton) {
        super(false);
        this.onClickButton = onClickButton;
    }

    @NonNull
    @Override
    protected View createView(@NonNull LayoutInflater inflater) {
        // ViewModelProvider(this) ties the view model to this window's ViewModelStore; initSource
        // then runs every time the view is created, even on an instance that already existed.
        SampleRangeAddViewModel vm = new ViewModelProvider(this).get(SampleRangeAddViewModel.class);
        vm.initSource();
        SampleRangeAddDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.sample_range_add_dialog, null, false);
        binding.setVm(vm);
        // The listener is attached after binding; the type and model from the view model are
        // passed on unchanged, and close runs whether or not a callback exists.
        vm.setOnClickButton((type, model) -> {
            if (type == SampleRangeAddViewModel.TypeConfirm && onClickButton != null) {
                onClickButton.onClickButton(type, model);
            }
            close();
        });
        return binding.getRoot();
    }
}
