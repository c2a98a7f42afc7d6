package com.zalmelix.module_app.custom;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.R;
import com.zalmelix.module_app.viewModel.DropItem;
import com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeAssayModel;

import java.util.List;

/**
 * Binding adapters of the analysis and negative judgement dialogs: rows of a short list inflated
 * into a container, edit texts that keep the user's typing, and the judgement drop of a row.
 */
public class CustomItemsAdapter {

    private CustomItemsAdapter() {
    }

    /**
     * One row of layoutId per item, its vm variable set to the item. The rows are rebuilt only
     * when another list (or one of another size) is given.
     */
    public static void setItems(ViewGroup container, int layoutId, List<?> items) {
        if (container.getTag() == items && items != null && container.getChildCount() == items.size()) {
            return;
        }
        container.removeAllViews();
        container.setTag(items);
        if (items == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        for (Object item : items) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, container, true);
            binding.setVariable(BR.vm, item);
            binding.executePendingBindings();
        }
    }

    /**
     * Sets the text unless the view already shows it, or shows the same number (so typing "2."
     * is not replaced by the model's "2.0").
     */
    public static void setEditText(TextView view, String text) {
        String old = view.getText() == null ? "" : view.getText().toString();
        String value = text == null ? "" : text;
        if (old.equals(value)) {
            return;
        }
        try {
            if (!old.isEmpty() && Double.parseDouble(old) == Double.parseDouble(value)) {
                return;
            }
        } catch (NumberFormatException ignored) {
        }
        view.setText(value);
    }

    /**
     * 阴性判定方式下拉框：0 使用默认设置，1 按浓度，2 按 Ct。The row's model keeps the items and the
     * adapter, so they are built once.
     */
    public static void bindJudgementDrop(CustomDrop drop, NegativeAssayModel model) {
        if (model == null) {
            return;
        }
        if (model.getJudgementDrops().isEmpty()) {
            model.getJudgementDrops().add(new DropItem(0, drop.getContext().getString(R.string.Negative_JudgementDefault), ""));
            model.getJudgementDrops().add(new DropItem(1, drop.getContext().getString(R.string.Negative_JudgementConcentration), ""));
            model.getJudgementDrops().add(new DropItem(2, drop.getContext().getString(R.string.Negative_JudgementCt), ""));
        }
        if (model.getCustomListAdapter() == null) {
            model.setCustomListAdapter(new CustomListAdapter<>(drop.getContext(), R.layout.custom_drop_item, model.getJudgementDrops(), BR.dropItem));
        }
        drop.setmCustomDropsAdapter(model.getCustomListAdapter());
        drop.setmOnItemSelect(model.getOnDropSelect());
        for (DropItem item : model.getJudgementDrops()) {
            if (item.getKey() == model.getJudgement()) {
                drop.setSelectItem(item);
            }
        }
    }
}
