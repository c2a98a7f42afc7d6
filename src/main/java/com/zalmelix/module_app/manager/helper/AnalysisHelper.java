/*
 * Builds or repairs an experiment's AnalysisSetting against a given program. complete fills any
 * missing sub-setting first; syncSetting then checks stage and step indexes against the program
 * and rebuilds each per-assay list from experiment.usedAssays, reusing entries that still match.
 * prepare works on the setting stored in the experiment, while createDefaultAnalysisSetting works
 * on a new one. Rebuilt lists drop entries for assays, wells or detectors no longer in use.
 * importStdCurve copies another experiment's standard curve results into the standard curve
 * setting.
 */
package com.zalmelix.module_app.manager.helper;

import com.zalmelix.module_app.enums.ExperimentTypeInDef;
import com.zalmelix.module_app.enums.RunStageTypeInDef;
import com.zalmelix.module_app.manager.service.AnalysisService;
import com.zalmelix.module_app.manager.service.ServiceHelper;
import com.zalmelix.module_app.model.AnalysisSetting;
import com.zalmelix.module_app.model.CtAnalysisSetting;
import com.zalmelix.module_app.model.CtAssayAnalysisSetting;
import com.zalmelix.module_app.model.HrmAnalysisSetting;
import com.zalmelix.module_app.model.ImportedCurveSetting;
import com.zalmelix.module_app.model.MeltAnalysisSetting;
import com.zalmelix.module_app.model.MeltAssayAnalysisSetting;
import com.zalmelix.module_app.model.SnpAnalysisSetting;
import com.zalmelix.module_app.model.SnpDetectorAnalysisSetting;
import com.zalmelix.module_app.model.StandardCurveResult;
import com.zalmelix.module_app.model.WellBaselineSetting;
import com.zalmelix.module_app.viewModel.experiment.common.Assay;
import com.zalmelix.module_app.viewModel.experiment.common.Detector;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;
import com.zalmelix.module_app.viewModel.experiment.common.RunProgram;
import com.zalmelix.module_app.viewModel.experiment.common.RunStage;
import com.zalmelix.module_app.viewModel.experiment.common.Well;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * 分析设置的创建与整理：每个使用的检测项目有一份 Ct、熔解设置（SNP 实验每个检测器一份 SNP 设置，
 * HRM 实验每个项目一份 HRM 设置），Ct 设置另有用到该项目的每个孔的基线设置；已有的设置按项目名称与
 * 通道保留并重新关联。
 */
public class AnalysisHelper {

    private AnalysisHelper() {
    }

    public static AnalysisSetting createDefaultAnalysisSetting(Experiment experiment) {
        AnalysisSetting setting = new AnalysisSetting();
        // complete must run before syncSetting, which reads the Ct, melt, SNP and HRM settings
        // without null checks.
        complete(setting);
        // A default setting is matched to the experiment's own program, not the program as run.
        syncSetting(experiment, setting, experiment.getRunProgram());
        return setting;
    }

    /**
     * 有结果时：按实际运行的程序整理设置，没有设置时创建默认设置。
     */
    public static void prepareAnalysisSetting(Experiment experiment) {
        prepare(experiment, AnalysisService.getRunProgram(experiment));
    }

    /**
     * 无结果时：按实验的程序整理设置（设置窗口只编辑设置）。
     */
    public static void prepareAnalysisSettingForNoResult(Experiment experiment) {
        prepare(experiment, experiment.getRunProgram());
    }

    private static void prepare(Experiment experiment, RunProgram program) {
        AnalysisSetting setting = experiment.getAnalysis().getSetting();
        if (setting == null) {
            setting = new AnalysisSetting();
            experiment.getAnalysis().setSetting(setting);
        }
        complete(setting);
        syncSetting(experiment, setting, program);
    }

    private static void complete(AnalysisSetting setting) {
        if (setting.getCtSetting() == null) setting.setCtSetting(new CtAnalysisSetting());
        if (setting.getMeltSetting() == null) setting.setMeltSetting(new MeltAnalysisSetting());
        if (setting.getSnpSetting() == null) setting.setSnpSetting(new SnpAnalysisSetting());
        if (setting.getHrmSetting() == null) setting.setHrmSetting(new HrmAnalysisSetting());
        setting.getStdCurveSetting();
    }

    private static void syncSetting(Experiment experiment, AnalysisSetting setting, RunProgram program) {
        List<Assay> assays = experiment.usedAssays();
        syncCtSetting(experiment, setting.getCtSetting(), program, assays);

        MeltAnalysisSetting melt = setting.getMeltSetting();
        int meltStage = melt.getUsedStageIndex();
        // A saved melt stage that is out of range or no longer a melting stage is replaced by the
        // first melting stage; with no melting stage, the old index is kept. With stages Hold,
        // Cycle, Melting, index 2 stays and index 0 becomes 2.
        if (meltStage < 0 || meltStage >= program.getStages().size()
                || program.getStages().get(meltStage).getStageType() != RunStageTypeInDef.Melting) {
            for (int i = 0; i < program.getStages().size(); i++) {
                if (program.getStages().get(i).getStageType() == RunStageTypeInDef.Melting) {
                    melt.setUsedStageIndex((short) i);
                    break;
                }
            }
        }
        melt.setAssaySettings(syncMeltSettings(melt.getAssaySettings(), assays));
        // HRM settings are matched the same way as melt settings, but kept in their own list.
        if (experiment.getExperimentProperty().getExperimentType() == ExperimentTypeInDef.HRM)
            setting.getHrmSetting().setHrmAssaySettings(syncMeltSettings(setting.getHrmSetting().getHrmAssaySettings(), assays));

        if (experiment.getExperimentProperty().getExperimentType() == ExperimentTypeInDef.Snp) {
            List<SnpDetectorAnalysisSetting> snpSettings = new ArrayList<>();
            for (Detector detector : experiment.getDetectors()) {
                // A detector with none of its assays in use gets no SNP setting, so any setting it
                // had is dropped.
                Assay first = detector.getAssayList().stream().filter(assays::contains).findFirst().orElse(null);
                if (first == null) continue;
                // An existing SNP setting is reused when it has the same detector name.
                SnpDetectorAnalysisSetting item = setting.getSnpSetting().getDetectorSettings().stream()
                        .filter(s -> Objects.equals(s.getDetectorName(), detector.getName())).findFirst().orElse(null);
                if (item == null) {
                    item = new SnpDetectorAnalysisSetting();
                    item.setDetectorName(detector.getName());
                }
                // The tube name joins the dye names of the used assays in the detector's order, so
                // dyes "A" and "B" give "A/B".
                item.setTubeName(detector.getAssayList().stream().filter(assays::contains).map(Assay::getDyeName).collect(Collectors.joining("/")));
                snpSettings.add(item);
            }
            setting.getSnpSetting().setDetectorSettings(snpSettings);
        }
    }

    /**
     * Used stages default to every cycling stage with a scanning step; the used step to the first
     * scanning step of the first used stage.
     */
    private static void syncCtSetting(Experiment experiment, CtAnalysisSetting ct, RunProgram program, List<Assay> assays) {
        List<RunStage> stages = program.getStages();
        List<Integer> used = new ArrayList<>();
        if (ct.getUsedStages() != null) {
            for (int index : ct.getUsedStages()) {
                // Saved stage indexes are kept in order when in range, scanning and not repeated:
                // on a three-stage program where only stage 1 scans, [3, 1, 1] becomes [1].
                if (index >= 0 && index < stages.size() && hasScanStep(stages.get(index)) && !used.contains(index)) used.add(index);
            }
        }
        // Defaults are used only when none of the saved indexes remain valid.
        if (used.isEmpty()) {
            for (int i = 0; i < stages.size(); i++) {
                if (stages.get(i).getStageType() == RunStageTypeInDef.Cycle && hasScanStep(stages.get(i))) used.add(i);
            }
        }
        ct.setUsedStages(used.stream().mapToInt(Integer::intValue).toArray());
        // With no valid stage, usedStages becomes empty and usedStep is left as it was.
        if (!used.isEmpty()) {
            RunStage first = stages.get(used.get(0));
            int step = ct.getUsedStep();
            // An invalid step is replaced by the first scanning step of the first used stage,
            // which has one because hasScanStep held for it.
            if (step < 0 || step >= first.getSteps().size() || !first.getSteps().get(step).isScan()) {
                for (int t = 0; t < first.getSteps().size(); t++) {
                    if (first.getSteps().get(t).isScan()) {
                        ct.setUsedStep(t);
                        break;
                    }
                }
            }
        }

        List<CtAssayAnalysisSetting> assaySettings = new ArrayList<>();
        for (Assay assay : assays) {
            // The existing Ct setting is looked up by AnalysisService.findCtSetting; a new default
            // setting is used when none matches.
            CtAssayAnalysisSetting item = AnalysisService.findCtSetting(ct, assay);
            if (item == null) item = new CtAssayAnalysisSetting();
            item.setAssay(assay);
            List<WellBaselineSetting> wellSettings = new ArrayList<>();
            for (Well well : experiment.getPlate().getWells()) {
                // Wells with no task for this assay get no baseline setting.
                if (well.findAssayTask(assay) == null) continue;
                WellBaselineSetting wellSetting = item.getWellSettings().stream()
                        .filter(w -> w.getWellIndex() == well.getWellIndex()).findFirst().orElse(null);
                // A new well setting takes the assay's baseline values; an existing one keeps its
                // own.
                if (wellSetting == null) {
                    wellSetting = new WellBaselineSetting();
                    wellSetting.setWellIndex(well.getWellIndex());
                    wellSetting.setAutomaticBaseline(item.isAutomaticBaseline());
                    wellSetting.setBaselineStart(item.getBaselineStart());
                    wellSetting.setBaselineEnd(item.getBaselineEnd());
                }
                wellSettings.add(wellSetting);
            }
            item.setWellSettings(wellSettings);
            assaySettings.add(item);
        }
        ct.setAssaySettings(assaySettings);
    }

    private static boolean hasScanStep(RunStage stage) {
        // Melting and Infinite stages never count, even when one of their steps scans.
        return stage.getStageType() != RunStageTypeInDef.Melting && stage.getStageType() != RunStageTypeInDef.Infinite
                && stage.getSteps().stream().anyMatch(s -> s.isScan());
    }

    private static List<MeltAssayAnalysisSetting> syncMeltSettings(List<MeltAssayAnalysisSetting> existing, List<Assay> assays) {
        List<MeltAssayAnalysisSetting> settings = new ArrayList<>();
        for (Assay assay : assays) {
            // Matched first by the same Assay object, then by equal name and channel, so a setting
            // survives when its assay object is replaced by an equal one.
            MeltAssayAnalysisSetting item = existing.stream().filter(s -> s.getAssay() == assay).findFirst()
                    .orElse(existing.stream().filter(s -> Objects.equals(s.getAssayName(), assay.getName())
                            && s.getChannelIndex() == assay.getChannelIndex()).findFirst().orElse(null));
            if (item == null) item = new MeltAssayAnalysisSetting();
            item.setAssay(assay);
            settings.add(item);
        }
        return settings;
    }

    /**
     * 导入标准曲线：记下文件与实验名，复制其标准曲线结果（文件里没有结果但有运行数据时先分析它）。
     * 是否使用导入的曲线由标准曲线设置决定。
     */
    public static void importStdCurve(Experiment experiment, Experiment stdCure, String filePath) {
        List<StandardCurveResult> results = stdCure.getAnalysis().getResult().getStandardResults();
        // Analysis runs only when there are no standard results but run data exists, and it
        // prepares and analyses stdCure itself, changing that experiment's settings and results.
        if (results.isEmpty() && stdCure.hasResult()) {
            prepareAnalysisSetting(stdCure);
            ServiceHelper.getAnalysisService().analyze(stdCure);
            results = stdCure.getAnalysis().getResult().getStandardResults();
        }
        ImportedCurveSetting imported = new ImportedCurveSetting();
        imported.setFileName(filePath);
        imported.setExperimentName(stdCure.getExperimentProperty().getExperimentName());
        for (StandardCurveResult result : results) {
            imported.getStandardResults().add(result.clone());
        }
        // A target without a setting gets a default one so the imported curve has a place; an
        // existing setting is kept and only its imported curve is replaced.
        if (experiment.getAnalysis().getSetting() == null) {
            experiment.getAnalysis().setSetting(createDefaultAnalysisSetting(experiment));
        }
        experiment.getAnalysis().getSetting().getStdCurveSetting().setImportedSetting(imported);
    }
}
