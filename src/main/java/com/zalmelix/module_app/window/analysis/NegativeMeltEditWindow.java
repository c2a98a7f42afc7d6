/*
 * Edits the NegativeMeltEditModel given by the caller directly, so its fields and row list change
 * as the user edits. Add appends a blank row numbered one past the end; delete removes the ticked
 * rows and renumbers the rest from 1. Either change calls invalidateAll so the rows are rebuilt.
 * Confirm hands the same model to the listener and closes; cancel just closes.
 */
package com.zalmelix.module_app.window.analysis;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.databinding.NegativeMeltEditDialogBinding;
import com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeMeltAliasModel;
import com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeMeltEditModel;
import com.zalmelix.module_app.window.BaseWindow;

import java.util.List;

/**
 * 熔解判定编辑窗口：两个质控温度和阳性温度区间（别名、起、止）列表，可增删行。
 * 确定时以 clickType 1 把编辑后的模型交给调用方；取消不回调。
 */
public class NegativeMeltEditWindow extends BaseWindow {

    public interface OnClickButton<T> {
        void onClickButton(int clickType, T model);
    }

    public static final int TypeConfirm = 1;

    private final NegativeMeltEditModel model;
    private final OnClickButton<NegativeMeltEditModel> onClickButton;

    /**
     * Used by the fragment manager; it leaves the model null, and BaseWindow closes such a
     * restored window.
     */
    public NegativeMeltEditWindow() {
        this(null, null);
    }

    public NegativeMeltEditWindow(NegativeMeltEditModel model, OnClickButton<NegativeMeltEditModel> onClickButton) {
        super(false);
        this.model = model;
        this.onClickButton = onClickButton;
    }

    @NonNull
    @Override
    protected View createView(@NonNull LayoutInflater inflater) {
        NegativeMeltEditDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.negative_melt_edit_dialog, null, false);
        binding.setVm(model);

        // A changed list length makes the binding rebuild its rows.
        binding.btnAdd.setOnClickListener(v -> {
            NegativeMeltAliasModel alias = new NegativeMeltAliasModel();
            // Rows are numbered from 1: with two rows, the new row gets 3.
            alias.setIndex(model.getMeltAliasModelList().size() + 1);
            alias.setMeltAlias("");
            alias.setPositiveTemp1("");
            alias.setPositiveTemp2("");
            model.getMeltAliasModelList().add(alias);
            binding.invalidateAll();
        });
        binding.btnDelete.setOnClickListener(v -> {
            List<NegativeMeltAliasModel> list = model.getMeltAliasModelList();
            // removeIf returns false when nothing is ticked, and then nothing is renumbered or
            // redrawn. Example: rows 1, 2, 3 with row 2 ticked leave rows numbered 1 and 2.
            if (list.removeIf(NegativeMeltAliasModel::getItemSelected)) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setIndex(i + 1);
                }
                binding.invalidateAll();
            }
        });
        binding.btnConfirm.setOnClickListener(v -> {
            if (onClickButton != null) {
                onClickButton.onClickButton(TypeConfirm, model);
            }
            close();
        });
        binding.btnCancel.setOnClickListener(v -> close());
        return binding.getRoot();
    }
}
