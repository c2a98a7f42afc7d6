/*
 * Negative judgement settings for the document's experiment. The Ct part is a
 * NegativeCtSettingModel over the default setting, holding one NegativeAssayModel per used assay.
 * The melt part is a parallel list of NegativeMeltAssayModel rows in the same assay order, shown
 * through CustomItemsAdapter. The melt edit button opens NegativeMeltEditWindow on the chosen rows
 * and writes the result back with applyEditModel. Confirm saves the Ct model and each melt row
 * only when they report changes, calls the listener with the Ct model, and closes.
 */
package com.zalmelix.module_app.window.analysis;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.custom.CustomItemsAdapter;
import com.zalmelix.module_app.databinding.NegativeSettingDialogBinding;
import com.zalmelix.module_app.utils.WindowUtils;
import com.zalmelix.module_app.viewModel.PrcDocument;
import com.zalmelix.module_app.viewModel.experiment.common.Assay;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;
import com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeAssayModel;
import com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeCtSettingModel;
import com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeMeltAliasModel;
import com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeMeltAssayModel;
import com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeMeltEditModel;
import com.zalmelix.module_app.window.BaseWindow;
import com.zalmelix.module_common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 阴性判定设置窗口：默认判定方式与参考值、每个检测项目的 Ct 判定（NegativeCtSettingModel），
 * 以及每个检测项目的熔解判定（质控温度 "t1,t2"、阳性温度区间 "a-b,c-d"），后者在熔解编辑窗口中修改。
 * 确定时保存有改动的设置并以 clickType 1 回调。
 */
public class NegativeSettingWindow extends BaseWindow {

    public interface OnClickButton<T> {
        void onClickButton(int clickType, T model);
    }

    public static final int TypeConfirm = 1;

    /**
     * The listener receives only the Ct model; melt rows are saved here.
     */
    private final OnClickButton<NegativeCtSettingModel> onClickButton;

    public NegativeSettingWindow() {
        this(null);
    }

    public NegativeSettingWindow(OnClickButton<NegativeCtSettingModel> onClickButton) {
        super(false);
        this.onClickButton = onClickButton;
    }

    @NonNull
    @Override
    protected View createView(@NonNull LayoutInflater inflater) {
        Experiment experiment = PrcDocument.getInstance().getExperiment();
        // The caller makes sure the default setting exists.
        NegativeCtSettingModel model = new NegativeCtSettingModel(experiment.getAnalysisSetting2().getDefaultNegativeJudgementSetting());
        List<NegativeAssayModel> assayModels = new ArrayList<>();
        List<NegativeMeltAssayModel> meltModels = new ArrayList<>();
        // Each melt row starts from its assay's stored temperature strings and an empty alias.
        for (Assay assay : experiment.usedAssays()) {
            assayModels.add(new NegativeAssayModel(assay));
            NegativeMeltAssayModel meltModel = new NegativeMeltAssayModel(assay);
            meltModel.setMeltAlias("");
            meltModel.setQualityTemp(assay.getQualityTemp());
            meltModel.setPositiveTemp(assay.getPositiveTemp());
            meltModels.add(meltModel);
        }
        model.setSettingModels(assayModels);

        NegativeSettingDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.negative_setting_dialog, null, false);
        binding.setVm(model);
        CustomItemsAdapter.setItems(binding.meltList, R.layout.custom_melt_negative_setting_item, meltModels);

        // The edit applies to the ticked rows, or to every row when none is ticked; it starts from
        // the first of them.
        binding.btnMeltEdit.setOnClickListener(v -> {
            List<NegativeMeltAssayModel> targets = meltModels.stream().filter(NegativeMeltAssayModel::getItemSelected).collect(Collectors.toList());
            if (targets.isEmpty()) {
                targets = meltModels;
            }
            // With no used assays there is no row to edit.
            if (targets.isEmpty()) {
                return;
            }
            // An effectively final copy, because the lambda cannot capture a reassigned variable.
            List<NegativeMeltAssayModel> finalTargets = targets;
            // The edit starts from the first target only; every target then receives the same
            // edited ranges, replacing any values they had before.
            WindowUtils.showNegativeMeltEditWindow(createEditModel(targets.get(0)), (clickType, editModel) -> {
                for (NegativeMeltAssayModel target : finalTargets) {
                    applyEditModel(target, editModel);
                }
            });
        });
        binding.btnConfirm.setOnClickListener(v -> {
            // Melt rows are saved only when they have an assay copy to edit and report a change.
            if (model.isChanged()) {
                model.save();
            }
            for (NegativeMeltAssayModel meltModel : meltModels) {
                if (meltModel.getEditAssay() != null && meltModel.isChanged()) {
                    meltModel.save();
                }
            }
            if (onClickButton != null) {
                onClickButton.onClickButton(TypeConfirm, model);
            }
            close();
        });
        binding.btnCancel.setOnClickListener(v -> close());
        return binding.getRoot();
    }

    /**
     * The quality range "t1,t2" gives the two quality temperatures; each positive range "a-b" of
     * "a-b,c-d" gives one alias row, named from the row's alias list when it has one.
     */
    private NegativeMeltEditModel createEditModel(NegativeMeltAssayModel meltModel) {
        NegativeMeltEditModel editModel = new NegativeMeltEditModel();
        // "55,60" gives 55 and 60; a single "55" gives 55 for both; with more than two values the
        // first and last are used; an empty string gives "" for both.
        String[] quality = StringUtils.isEmpty(meltModel.getQualityTemp()) ? new String[0] : meltModel.getQualityTemp().split(",");
        editModel.setQualityTemp1(quality.length > 0 ? quality[0].trim() : "");
        editModel.setQualityTemp2(quality.length > 0 ? quality[quality.length - 1].trim() : "");

        String[] aliases = StringUtils.isEmpty(meltModel.getMeltAlias()) ? new String[0] : meltModel.getMeltAlias().split(",");
        if (!StringUtils.isEmpty(meltModel.getPositiveTemp())) {
            // "70-75,80-85" gives row 1 with 70 and 75 and row 2 with 80 and 85; a part without a
            // dash, such as "70", uses it for both bounds. Aliases are matched by position, and
            // extra ranges get "".
            String[] ranges = meltModel.getPositiveTemp().split(",");
            for (int i = 0; i < ranges.length; i++) {
                String[] bounds = ranges[i].split("-");
                NegativeMeltAliasModel alias = new NegativeMeltAliasModel();
                alias.setIndex(i + 1);
                alias.setMeltAlias(i < aliases.length ? aliases[i] : "");
                alias.setPositiveTemp1(bounds[0].trim());
                alias.setPositiveTemp2(bounds[bounds.length - 1].trim());
                editModel.getMeltAliasModelList().add(alias);
            }
        }
        return editModel;
    }

    /**
     * Writes the edited ranges into the row's working copy; a number missing from a pair drops
     * that pair.
     */
    private void applyEditModel(NegativeMeltAssayModel meltModel, NegativeMeltEditModel editModel) {
        String qualityTemp = "";
        // Both values must pass StringUtils.isNumber; otherwise the quality range becomes "".
        if (StringUtils.isNumber(editModel.getQualityTemp1()) && StringUtils.isNumber(editModel.getQualityTemp2())) {
            qualityTemp = editModel.getQualityTemp1().trim() + "," + editModel.getQualityTemp2().trim();
        }
        List<String> ranges = new ArrayList<>();
        List<String> aliases = new ArrayList<>();
        for (NegativeMeltAliasModel alias : editModel.getMeltAliasModelList()) {
            // A row is skipped along with its alias, so aliases stay aligned with ranges by
            // position.
            if (!StringUtils.isNumber(alias.getPositiveTemp1()) || !StringUtils.isNumber(alias.getPositiveTemp2())) {
                continue;
            }
            ranges.add(alias.getPositiveTemp1().trim() + "-" + alias.getPositiveTemp2().trim());
            // Commas become spaces because aliases are joined with commas and split again by
            // createEditModel: "A,B" becomes "A B".
            aliases.add(alias.getMeltAlias() == null ? "" : alias.getMeltAlias().replace(",", " "));
        }
        String positiveTemp = String.join(",", ranges);
        // The assay copy is updated only when the row has one; the row's displayed strings are
        // always updated.
        if (meltModel.getEditAssay() != null) {
            meltModel.getEditAssay().setQualityTemp(qualityTemp);
            meltModel.getEditAssay().setPositiveTemp(positiveTemp);
        }
        meltModel.setQualityTemp(qualityTemp);
        meltModel.setPositiveTemp(positiveTemp);
        meltModel.setMeltAlias(String.join(",", aliases));
    }
}
