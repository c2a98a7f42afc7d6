/*
 * Builds the row lists behind the experiment report tables and decides which report sections and
 * the print action are shown. initSource pulls per-sample report data from a SampleReportEditor
 * and sets the four visibility flags. It then fills only the list that matches the current
 * reportType, so setReportType must be called before initSource for any rows to appear. Rows are
 * built by sampleToReportItem, or inline for SNP, with the well name derived from a flat well
 * index. The visibility getters also check the experiment type held by the PrcDocument singleton,
 * and canPrint is recomputed whenever reportType or experimentType changes.
 */
package com.zalmelix.module_app.viewModel.experiment.report;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.config.ReportConfigHelper;
import com.zalmelix.module_app.contants.AppConfig;
import com.zalmelix.module_app.enums.ExperimentTypeInDef;
import com.zalmelix.module_app.enums.SnpGenotypeInDef;
import com.zalmelix.module_app.manager.helper.ConcentrationHelper;
import com.zalmelix.module_app.manager.service.SampleReportEditor;
import com.zalmelix.module_app.model.AqReportAssayModel;
import com.zalmelix.module_app.model.CtWcResult;
import com.zalmelix.module_app.model.SampleReportItem;
import com.zalmelix.module_app.viewModel.PrcDocument;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;
import com.zalmelix.module_common.utils.LogUtils;
import com.zalmelix.module_common.utils.NumUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportModel extends BaseObservable {
    private boolean selectedAll;
    /**
     * Row lists for report types 1, 5, 2 and 3 in that order. Each is cleared at the start of
     * initSource and refilled in place, so a getter's caller keeps seeing the same list instance.
     */
    List<ReportRowItem> reportRowItems = new ArrayList<>();
    List<ReportRowItem> reportRelativeRowItems = new ArrayList<>();
    List<ReportRowItem> reportSnpRowItems = new ArrayList<>();
    List<ReportRowItem> reportMeltRowItems = new ArrayList<>();
    /**
     * Stored section flags; each matching getter returns its flag only when the PrcDocument
     * experiment type allows that section, otherwise false.
     */
    private boolean absoluteVisible = true;
    private boolean snpVisible = true;
    private boolean meltVisible = true;
    private boolean relativeVisible = true;
    private boolean canPrint = false;
    /**
     * Chooses which list initSource fills: values 1, 2, 3 and 5 are handled, and any other value
     * leaves every list empty after clearing.
     */
    private int reportType;
    private int experimentType;

    public void onLoad() {

    }

    /**
     * Fills the row lists for the given experiment. If getReportSamples throws, the message is
     * logged and sampleReportItems stays an empty list, so the loop below adds nothing.
     */
    public void initSource(Experiment experiment) {
        SampleReportEditor sampleReportEditor = new SampleReportEditor(experiment);
        List<SampleReportItem> sampleReportItems = new ArrayList<>();
        try {
            sampleReportItems = sampleReportEditor.getReportSamples(ReportConfigHelper.snpOrAbsoluteReportType(experiment.getExperimentProperty().getExperimentType()));
        } catch (Exception e) {
            LogUtils.error(e.getMessage());
        }

        reportRowItems.clear();
        reportRelativeRowItems.clear();
        reportSnpRowItems.clear();
        reportMeltRowItems.clear();
        // Visibility is decided from the experiment held by PrcDocument, not from the experiment
        // argument, while all row data below comes from the argument.
        int selectedAssayType = PrcDocument.getInstance().getExperiment().getExperimentProperty().getExperimentType();
        // With results present, each flag is set straight from the type, and melt from
        // hasMeltResult. Without results, melt is turned on for Absolute and Snp and off for HRM,
        // and for other types it keeps its earlier value.
        if (PrcDocument.getInstance().getExperiment().hasResult()) {
            this.setMeltVisible(experiment.hasMeltResult());
            this.setAbsoluteVisible(selectedAssayType == ExperimentTypeInDef.Absolute);
            this.setSnpVisible(selectedAssayType == ExperimentTypeInDef.Snp);
            this.setRelativeVisible(selectedAssayType == ExperimentTypeInDef.Relative);

        } else {

            if (selectedAssayType == ExperimentTypeInDef.Absolute) {
                setAbsoluteVisible(true);
                setMeltVisible(true);
            } else {
                setAbsoluteVisible(false);
            }

            if (selectedAssayType == ExperimentTypeInDef.Snp) {
                setSnpVisible(true);
                setMeltVisible(true);
            } else {
                setSnpVisible(false);
            }

            this.setRelativeVisible(selectedAssayType == ExperimentTypeInDef.Relative);

            // 定性实验
            if (selectedAssayType == ExperimentTypeInDef.HRM) {
                this.setMeltVisible(false);
                this.setSnpVisible(false);
                this.setAbsoluteVisible(false);
            }
        }

        // A single pass over the samples in which reportType and the argument's experiment type
        // pick a branch. reportType 3 matches no branch here, so melt rows come only from the
        // second fetch further down.
        for (SampleReportItem sampleReportItem : sampleReportItems) {
            // 绝对定量项目信息加载
            if (this.reportType == 1 && experiment.getExperimentProperty().getExperimentType() == ExperimentTypeInDef.Absolute) {
                // An absolute sample yields one row per AqReportAssayModel test item; null samples
                // and samples without test items add nothing.
                if (sampleReportItem != null && !sampleReportItem.getAqTestItems().isEmpty()) {
                    for (AqReportAssayModel aqReportAssayModel : sampleReportItem.getAqTestItems()) {
                        ReportRowItem sampleToReportItem = sampleToReportItem(sampleReportItem, aqReportAssayModel);
                        reportRowItems.add(sampleToReportItem);
                    }
                }
            }
            // SNP
            else if (this.reportType == 2 && experiment.getExperimentProperty().getExperimentType() == ExperimentTypeInDef.Snp) {
                // SNP rows are built inline, one per sample, and carry a genotype instead of
                // target, conclusion, Ct and concentration.
                ReportRowItem sampleToReportItem = new ReportRowItem();
                sampleToReportItem.setSampleId(sampleReportItem.getSample().getSampleId());
                sampleToReportItem.setSampleName(sampleReportItem.getSample().getSampleName());
                sampleToReportItem.setProject(sampleReportItem.getReport().getDetectorName());

                // The genotype comes from the first SNP well result whose well index and detector
                // name both match this sample's report. If nothing matches, the genotype stays
                // null.
                experiment.getAnalysis().getResult().getSnpResult().getWdResults().stream()
                        .filter(t -> t.getWellIndex() == sampleReportItem.getReport().getWellIndex() && t.getDetectorName().equals(sampleReportItem.getReport().getDetectorName()))
                        .findFirst()
                        .ifPresent(t -> sampleToReportItem.setGenotype(SnpGenotypeInDef.getLocalName(t.getGenotype())));

                String wellName = wellNameByIndex(sampleReportItem.getReport().getWellIndex());
                sampleToReportItem.setReportType(2);
                sampleToReportItem.setWell(wellName);
                sampleToReportItem.setWellIndex(sampleReportItem.getReport().getWellIndex());
                reportSnpRowItems.add(sampleToReportItem);
            } else if (this.reportType == 5) {
                // 相对定量
                if (sampleReportItem != null && !sampleReportItem.getAqTestItems().isEmpty()) {
                    // Relative rows go through the same per-test-item conversion as absolute ones.
                    // This branch tests only reportType, not the experiment type.
                    for (AqReportAssayModel aqReportAssayModel : sampleReportItem.getAqTestItems()) {
                        ReportRowItem sampleToReportItem = sampleToReportItem(sampleReportItem, aqReportAssayModel);
                        reportRelativeRowItems.add(sampleToReportItem);
                    }
                }
            }
        }

        // 融解曲线
        if (this.reportType == 3 && experiment.hasMeltResult()) {
            // Melt rows need a second fetch with report type 3 and are built only when the
            // argument experiment has melt results. If this fetch throws, sampleReportItems still
            // holds the first fetch's result, and the loop reads that.
            try {
                sampleReportItems = sampleReportEditor.getReportSamples(3);
            } catch (Exception e) {
                LogUtils.error(e.getMessage());
            }


            for (SampleReportItem sampleReportItem : sampleReportItems) {
                if (sampleReportItem != null && !sampleReportItem.getAqTestItems().isEmpty()) {
                    for (AqReportAssayModel aqReportAssayModel : sampleReportItem.getAqTestItems()) {
                        ReportRowItem sampleToReportItem = sampleToReportItem(sampleReportItem, aqReportAssayModel);
                        reportMeltRowItems.add(sampleToReportItem);
                    }
                }
            }
        }
    }

    /**
     * Converts a flat row-major well index into a plate well name, with the column as the
     * remainder and the row as the quotient by the plate's column count. For example, with 12
     * columns index 13 gives row 1, column 1. The column count must be non-zero.
     */
    private String wellNameByIndex(int wellIndex) {
        int columnCount = AppConfig.Plate.getColumnCount();
        int column = wellIndex % columnCount;
        int row = wellIndex / columnCount;
        return AppConfig.Plate.getWellName(row, column);
    }

    /**
     * Builds one table row for a sample and one of its test items and tags it with the current
     * reportType. Ct and concentration come from the well-channel result of the sample's own
     * experiment, looked up by this well and the assay's channel.
     */
    private ReportRowItem sampleToReportItem(SampleReportItem sampleReportItem, AqReportAssayModel aqReportAssayModel) {
        ReportRowItem sampleToReportItem = new ReportRowItem();
        sampleToReportItem.setSampleId(sampleReportItem.getSample().getSampleId());
        sampleToReportItem.setSampleName(sampleReportItem.getSample().getSampleName());
        sampleToReportItem.setProject(sampleReportItem.getReport().getDetectorName());
        sampleToReportItem.setConclusion(aqReportAssayModel.getConclusion());
        sampleToReportItem.setTarget(aqReportAssayModel.getTestItem());
        sampleToReportItem.setReportType(this.reportType);

        // 绝对定量 和 相对定量的 Ct 等信息
        sampleToReportItem.setChannelIndex(aqReportAssayModel.getAssay().getChannelIndex());
        short wellIndex = sampleReportItem.getReport().getWellIndex();
        String wellName = wellNameByIndex(wellIndex);
        sampleToReportItem.setWell(wellName);
        sampleToReportItem.setWellIndex(wellIndex);
        // The lookup reads the channel index copied from the assay a few lines above, so that copy
        // must stay before this call.
        CtWcResult wcResult = sampleReportItem.getExperiment().getAnalysis().getResult().getWcResult(wellIndex, sampleToReportItem.getChannelIndex());
        // Ct is filled only when it is positive, after NumUtils.cut with 2, and concentration only
        // when it is non-zero. Otherwise the row keeps null for them.
        if (wcResult.getCt() > 0) {
            sampleToReportItem.setCt(String.valueOf(NumUtils.cut(wcResult.getCt(), 2)));
        }

        if (wcResult.getConcentration() != 0) {
            sampleToReportItem.setConcentration(ConcentrationHelper.format(wcResult.getConcentration()));
        }

        return sampleToReportItem;
    }

    @Bindable
    public int getReportType() {
        return reportType;
    }

    /**
     * Changing the report type first recomputes canPrint, which sends its own change notice, and
     * then notifies reportType.
     */
    public void setReportType(int reportType) {
        this.reportType = reportType;
        updateCanPrint();
        notifyPropertyChanged(BR.reportType);
    }

    /**
     * Not bindable; the value only feeds updateCanPrint.
     */
    public void setExperimentType(int experimentType) {
        this.experimentType = experimentType;
        updateCanPrint();
    }

    /**
     * Printing is allowed only for report types 1, 2 and 3, and only when the experiment type is
     * neither HRM nor Relative. For example, reportType 5 gives false, and reportType 1 with a
     * Relative experiment also gives false. Because both setters call this, the final value does
     * not depend on which is called first.
     */
    private void updateCanPrint() {
        boolean supportedReportType =
                reportType == 1 ||
                        reportType == 2 ||
                        reportType == 3;
        canPrint = supportedReportType;

        if (canPrint) {
            canPrint = experimentType != ExperimentTypeInDef.HRM &&
                    experimentType != ExperimentTypeInDef.Relative;
        }
        notifyPropertyChanged(BR.canPrint);
    }

    @Bindable
    public boolean isCanPrint() {
        return canPrint;
    }

    @Bindable
    public boolean getSelectedAll() {
        return selectedAll;
    }

    public void setSelectedAll(boolean selectedAll) {
        this.selectedAll = selectedAll;
        notifyPropertyChanged(BR.selectedAll);
    }

    public List<ReportRowItem> getReportRowItems() {
        return reportRowItems;
    }

    public List<ReportRowItem> getReportRelativeRowItems() {
        return reportRelativeRowItems;
    }

    public List<ReportRowItem> getReportSnpRowItems() {
        return reportSnpRowItems;
    }

    public List<ReportRowItem> getReportMeltRowItems() {
        return reportMeltRowItems;
    }

    @Bindable
    public boolean isAbsoluteVisible() {
        // The type is read fresh from PrcDocument on each call, so a non-Absolute experiment hides
        // this section whatever setAbsoluteVisible stored.
        boolean isAbsolute = PrcDocument.getInstance().getExperiment().getExperimentProperty().getExperimentType() == ExperimentTypeInDef.Absolute;
        if (!isAbsolute)
            return false;

        return absoluteVisible;
    }

    public void setAbsoluteVisible(boolean isAbsoluteVisible) {
        this.absoluteVisible = isAbsoluteVisible;
        notifyPropertyChanged(BR.absoluteVisible);
    }

    @Bindable
    public boolean isSnpVisible() {
        // As with absolute, only a Snp experiment in PrcDocument lets the stored flag through.
        boolean isSNP = PrcDocument.getInstance().getExperiment().getExperimentProperty().getExperimentType() == ExperimentTypeInDef.Snp;
        if (!isSNP)
            return false;

        return snpVisible;
    }

    public void setSnpVisible(boolean isSnpVisible) {
        this.snpVisible = isSnpVisible;
        notifyPropertyChanged(BR.snpVisible);
    }

    @Bindable
    public boolean isMeltVisible() {
        // Melt is forced hidden only for HRM experiments; every other type returns the stored
        // flag.
        boolean notHrm = PrcDocument.getInstance().getExperiment().getExperimentProperty().getExperimentType() != ExperimentTypeInDef.HRM;
        if (!notHrm)
            return false;

        return meltVisible;
    }

    public void setMeltVisible(boolean meltVisible) {
        this.meltVisible = meltVisible;
        notifyPropertyChanged(BR.meltVisible);
    }

    @Bindable
    public boolean isRelativeVisible() {
        // Only a Relative experiment in PrcDocument lets the stored flag through.
        boolean isRelative = PrcDocument.getInstance().getExperiment().getExperimentProperty().getExperimentType() == ExperimentTypeInDef.Relative;
        if (!isRelative)
            return false;

        return relativeVisible;
    }

    public void setRelativeVisible(boolean relativeVisible) {
        this.relativeVisible = relativeVisible;
        notifyPropertyChanged(BR.relativeVisible);
    }
}
