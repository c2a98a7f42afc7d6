/*
 * Wraps one Assay for the negative-judgement editor. The constructor keeps the original and a
 * clone, and the text, judgement and print-value setters write only to the clone. Data binding
 * reads the reference concentration and Ct text straight from the clone, and the drop-select
 * listener routes judgement choices through setJudgement. isChanged compares four fields of the
 * original and the clone, and save copies the same four fields back to the original. The plain
 * referenceConcentration and referenceCt fields are snapshots taken at construction that the text
 * setters leave alone.
 */
package com.zalmelix.module_app.viewModel.experiment.experimentAnalysis;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.custom.CustomListAdapter;
import com.zalmelix.module_app.viewModel.DropItem;
import com.zalmelix.module_app.viewModel.experiment.common.Assay;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 阴性检测项目模型。
 */
public class NegativeAssayModel extends BaseObservable {
    /**
     * 目标名称。
     */
    private String targetName;

    /**
     * 检测名称。
     */
    private String assayName;

    /**
     * 染料名称。
     */
    private String dyeName;

    /**
     * 自定义列表适配器。
     */
    private CustomListAdapter customListAdapter;

    /**
     * 构造函数。
     * @param assay 检测项目。
     */
    public NegativeAssayModel(Assay assay) {
        // If assay is null or clone throws, the exception is swallowed, leaving editAssay null and
        // the copied fields at their defaults.
        try {
            this.assay = assay;
            this.editAssay = this.assay.clone();

            // Snapshots of the original's values; later edits go to editAssay, not to these
            // fields.
            this.referenceConcentration = assay.getReferenceConcentration();
            this.referenceCt = assay.getReferenceCt();
            this.judgement = assay.getJudgement();
            this.printReferenceValue = assay.getPrintReferenceValue();
            this.canEdit = true;
        }
        catch (Exception ignored) {

        }
    }

    /**
     * 检测项目。
     */
    private Assay assay;

    /**
     * 编辑后检测项目。
     */
    private Assay editAssay;

    /**
     * 阴性参考限阴性参考浓度。
     */
    private double referenceConcentration;

    /**
     * 阴性参考限阴性CT值。
     */
    private double referenceCt;

    /**
     * 阴性判定方式。
     */
    private int judgement;

    // 打印参考值
    private String printReferenceValue;

    // 编辑权限，构造成功时为 true
    private boolean canEdit;

    // 判定方式下拉项
    List<DropItem> judgementDrops = new ArrayList<>();

    public List<DropItem> getJudgementDrops() {
        return judgementDrops;
    }

    public void setJudgementDrops(List<DropItem> judgementDrops) {
        this.judgementDrops = judgementDrops;
    }

    private String referenceConcentrationTxt;

    @Bindable
    public String getReferenceConcentrationTxt() {
        // Formats the clone's double with String.valueOf, so 0.5 shows as "0.5" and 10 shows as
        // "10.0".
        return String.valueOf(editAssay.getReferenceConcentration());
    }

    /**
     * Text that Double.valueOf cannot parse, such as "" or "abc", returns early without touching
     * the clone, so a half-typed entry keeps the last valid number.
     */
    public void setReferenceConcentrationTxt(String txt) {
        Double concentration = null;
        try {
            concentration = Double.valueOf(txt);
        } catch (Exception ignored) {}
        if(concentration == null) return;
        editAssay.setReferenceConcentration(concentration);

        // The getter reads the clone, not this field, so after the notification the bound text is
        // the formatted number; for example, "1e2" is read back as "100.0".
        referenceConcentrationTxt = txt;
        notifyPropertyChanged(BR.referenceConcentrationTxt);
    }

    private String referenceCtTxt;

    @Bindable
    public String getReferenceCtTxt() {
        return String.valueOf(editAssay.getReferenceCt());
    }

    /**
     * Uses the same parsing rule as the concentration setter, but raises no change notification.
     */
    public void setReferenceCtTxt(String txt) {
        Double referenceCt = null;
        try {
            referenceCt = Double.valueOf(txt);
        } catch (Exception ignored) {}
        if(referenceCt == null) return;
        editAssay.setReferenceCt(referenceCt);
        referenceCtTxt = txt;
    }

    public Assay getAssay() {
        return this.assay;
    }

    /**
     * Returns the construction-time snapshot, not the edited value held in the clone.
     */
    public double getReferenceConcentration() {
        return referenceConcentration;
    }

    public void setReferenceConcentration(double referenceConcentration) {
        this.referenceConcentration = referenceConcentration;
    }

    public double getReferenceCt() {
        return referenceCt;
    }

    public void setReferenceCt(double referenceCt) {
        this.referenceCt = referenceCt;
    }

    /**
     * Refreshes the cached field from the clone before returning, so the result reflects
     * setJudgement or a drop selection.
     */
    public int getJudgement() {
        judgement = editAssay.getJudgement();
        return judgement;
    }

    public void setJudgement(int judgement) {
        this.editAssay.setJudgement(judgement);
        this.judgement = judgement;
    }

    /**
     * Also refreshes the cached field from the clone, so the result follows
     * setPrintReferenceValue.
     */
    public String getPrintReferenceValue() {
        this.printReferenceValue = this.editAssay.getPrintReferenceValue();
        return this.printReferenceValue;
    }

    public void setPrintReferenceValue(String printReferenceValue) {
        this.editAssay.setPrintReferenceValue(printReferenceValue);
        this.printReferenceValue = printReferenceValue;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    @Bindable
    public String getTargetName() {
        // Both this getter and getAssayName read assay.getName(), and both return an empty string
        // when there is no assay.
        if(this.assay != null) {
            targetName = this.assay.getName();
        }
        else {
            targetName = "";
        }

        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    @Bindable
    public String getAssayName() {
        if(this.assay != null) {
            assayName = this.assay.getName();
        }
        else {
            assayName = "";
        }

        return assayName;
    }

    public void setAssayName(String assayName) {
        this.assayName = assayName;
    }

    @Bindable
    public String getDyeName() {
        if(this.assay != null) {
            // Requires the assay's dye to be non-null when an assay is present.
            dyeName = this.assay.getDye().getName();
        }
        else {
            dyeName = "";
        }

        return dyeName;
    }

    public void setDyeName(String dyeName) {
        this.dyeName = dyeName;
    }

    public CustomListAdapter getCustomListAdapter() {
        return customListAdapter;
    }

    public void setCustomListAdapter(CustomListAdapter customListAdapter) {
        this.customListAdapter = customListAdapter;
    }

    /**
     * Casts the selected object to DropItem, and its key becomes the clone's judgement.
     */
    private CustomListAdapter.OnItemSelect onDropSelect = o -> {
        DropItem dropitem = (DropItem)o;
        setJudgement(dropitem.getKey());
    };
    public CustomListAdapter.OnItemSelect getOnDropSelect() {
        return this.onDropSelect;
    }

    /**
     * 是否更改。
     * @return 检测项是否已经更改。
     */
    public boolean isChanged() {
        // The doubles are compared with !=, so 1.0 and the parsed value of "1.00" count as equal;
        // the print value uses Objects.equals, so two nulls count as equal.
        return this.assay.getReferenceConcentration() != this.editAssay.getReferenceConcentration() ||
                this.assay.getReferenceCt() != this.editAssay.getReferenceCt() ||
                !Objects.equals( this.assay.getPrintReferenceValue(), this.editAssay.getPrintReferenceValue()) ||
                this.assay.getJudgement() != this.editAssay.getJudgement();
    }

    /**
     * 保存。
     */
    public void save() {
        // Copies only the four fields that isChanged checks, so afterwards isChanged is false
        // until the clone is edited again, unless a value is NaN, which never equals itself.
        this.assay.setReferenceCt(this.editAssay.getReferenceCt());
        this.assay.setReferenceConcentration(this.editAssay.getReferenceConcentration());
        this.assay.setPrintReferenceValue(this.editAssay.getPrintReferenceValue());
        this.assay.setJudgement(this.editAssay.getJudgement());
    }
}
