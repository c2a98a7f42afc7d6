/*
 * Computes every analysis result of a finished run from its fluorescence readings and settings,
 * and stores the results and curves on the experiment's analysis object. analyze clears earlier
 * output and builds one ReadingLayout, which maps each reading to its stage, step, cycle and melt
 * temperature. It then runs the steps in a fixed order, because each depends on the previous ones:
 * Ct; standard curves, which need Ct; sample statistics, which need Ct and concentration; relative
 * quantity, which needs the sample statistics; melt; and SNP, which reads the stored Ct curves or
 * Ct values. The automatic threshold and automatic baseline ranges found along the way are written
 * back into the settings. The two public entry points that analyse are synchronized on the service
 * instance.
 */
package com.zalmelix.module_app.manager.service;

import com.zalmelix.module_app.algorithms.CalibrationAlg;
import com.zalmelix.module_app.enums.AssayTaskTypeInDef;
import com.zalmelix.module_app.enums.CalibrationDataType;
import com.zalmelix.module_app.enums.ExperimentTypeInDef;
import com.zalmelix.module_app.enums.RawFlrData;
import com.zalmelix.module_app.enums.RunStageTypeInDef;
import com.zalmelix.module_app.enums.SnpGenotypeInDef;
import com.zalmelix.module_app.manager.helper.AnalysisHelper;
import com.zalmelix.module_app.model.AnalysisResult;
import com.zalmelix.module_app.model.AnalysisSetting;
import com.zalmelix.module_app.model.CtAnalysisSetting;
import com.zalmelix.module_app.model.CtAssayAnalysisSetting;
import com.zalmelix.module_app.model.CtScResult;
import com.zalmelix.module_app.model.CtWcResult;
import com.zalmelix.module_app.model.MeltAssayAnalysisSetting;
import com.zalmelix.module_app.model.MeltAssayResult;
import com.zalmelix.module_app.model.MeltPeakInfo;
import com.zalmelix.module_app.model.MeltWcResult;
import com.zalmelix.module_app.model.RqResult;
import com.zalmelix.module_app.model.SnpDetectorAnalysisSetting;
import com.zalmelix.module_app.model.SnpWdResult;
import com.zalmelix.module_app.model.StandardCurveResult;
import com.zalmelix.module_app.model.StandardCurveSetting;
import com.zalmelix.module_app.model.WellBaselineSetting;
import com.zalmelix.module_app.viewModel.experiment.common.Assay;
import com.zalmelix.module_app.viewModel.experiment.common.AssayTask;
import com.zalmelix.module_app.viewModel.experiment.common.Detector;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;
import com.zalmelix.module_app.viewModel.experiment.common.RunProgram;
import com.zalmelix.module_app.viewModel.experiment.common.RunStage;
import com.zalmelix.module_app.viewModel.experiment.common.RunStep;
import com.zalmelix.module_app.viewModel.experiment.common.Well;
import com.zalmelix.module_common.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 实验分析服务：由实验的荧光数据和分析设置计算 Ct、标准曲线与浓度、样本统计、相对定量、熔解峰和
 * SNP 分型，结果写入 experiment.getAnalysis()。
 * <p>
 * The readings of a run are not tagged with their stage, so they are laid out again from the
 * program as run (RunInfo.program, else the experiment's program): every scanning step of every
 * cycle gives one reading, a melt step one reading per temperature increment after the previous
 * step's target.
 */
public class AnalysisService {
    private static final String TAG = "AnalysisService";
    // 自动阈值：基线循环标准差的倍数，且不低于最大扩增幅度的该比例
    private static final double ThresholdSdFactor = 10;
    /**
     * Example: pooled noise 5 and a largest amplitude of 3000 give max(50, 60) = 60.
     */
    private static final double ThresholdAmplitudeFactor = 0.02;

    /**
     * 运行结束后的自动分析：准备分析设置后完整分析；失败只记录日志。
     */
    public void autoAnalyze(Experiment experiment) {
        // Any exception is caught and only logged, so a failing analysis never reaches the caller.
        try {
            AnalysisHelper.prepareAnalysisSetting(experiment);
            analyze(experiment);
        } catch (Exception e) {
            LogUtils.error(TAG, "自动分析失败: " + e);
        }
    }

    /**
     * 完整分析。Needs a prepared setting (AnalysisHelper.prepareAnalysisSetting); earlier results
     * are replaced, manual SNP calls are kept where the detector keeps manual calls.
     */
    public synchronized void analyze(Experiment experiment) {
        // Without results there is nothing to do, and earlier results are left untouched.
        if (!experiment.hasResult()) return;
        AnalysisSetting setting = experiment.getAnalysis().getSetting();
        if (setting == null || setting.getCtSetting() == null) {
            AnalysisHelper.prepareAnalysisSetting(experiment);
            setting = experiment.getAnalysis().getSetting();
        }
        // The previous SNP calls are copied before the results are cleared, so analyzeSnp can
        // still restore manual calls.
        List<SnpWdResult> lastSnpResults = new ArrayList<>(experiment.getAnalysis().getResult().getSnpResult().getWdResults());
        AnalysisResult result = experiment.getAnalysis().getResult();
        result.clearAllResult();
        // Stored curves are cleared too, so that an empty Ct curve set means "not analysed" to
        // ExcuteForSnpSettingChanged.
        experiment.getAnalysis().getCtData().getIntensities().clear();
        experiment.getAnalysis().getMeltData().getIntensities().clear();

        // Built once and shared by the Ct and melt steps; the order of the steps below matters,
        // because each reads what the previous ones stored.
        ReadingLayout layout = new ReadingLayout(experiment);
        analyzeCt(experiment, layout, setting.getCtSetting());
        analyzeStandardCurves(experiment, setting.getStdCurveSetting());
        analyzeSampleResults(experiment);
        if (experiment.getExperimentProperty().getExperimentType() == ExperimentTypeInDef.Relative)
            analyzeRelativeQuantity(experiment);
        if (setting.getMeltSetting() != null)
            analyzeMelt(experiment, layout);
        if (experiment.getExperimentProperty().getExperimentType() == ExperimentTypeInDef.Snp)
            analyzeSnp(experiment, lastSnpResults);
    }

    /**
     * SNP 设置更改后只重新分型；还没有 Ct 分析数据时做完整分析。
     */
    public synchronized void ExcuteForSnpSettingChanged(Experiment experiment) {
        // No stored Ct curves means no analysis has run yet, and fluorescence-based SNP calls need
        // those curves.
        if (experiment.getAnalysis().getCtData().getIntensities().isEmpty()) {
            analyze(experiment);
            return;
        }
        List<SnpWdResult> lastSnpResults = new ArrayList<>(experiment.getAnalysis().getResult().getSnpResult().getWdResults());
        // Only the SNP results are cleared; Ct values, curves and thresholds stay.
        experiment.getAnalysis().getResult().getSnpResult().clear();
        analyzeSnp(experiment, lastSnpResults);
    }

    //region 数据布局

    /**
     * The program the readings were taken with: RunInfo.program when the run recorded one.
     */
    public static RunProgram getRunProgram(Experiment experiment) {
        // Falls back when there is no RunInfo or its program has no stages; the result is never
        // null.
        RunProgram program = experiment.getRunInfo() != null ? experiment.getRunInfo().getProgram() : null;
        if (program == null || program.getStages().isEmpty()) program = experiment.getRunProgram();
        return program == null ? new RunProgram() : program;
    }

    /**
     * 分析用的荧光数据，与运行页显示的一致：非常规实验或选择原始值时用原始数据，否则用校准后的数据
     * （已保存且完整时直接使用，否则由原始数据校准）。
     */
    public static List<RawFlrData> getIntensityData(Experiment experiment) {
        if (!experiment.isNormalExperiment() || experiment.getIsUseRawData())
            return experiment.getRawData();
        List<RawFlrData> cali = experiment.getCaliIntensities();
        // Saved calibrated data is used only when it has at least as many readings as the raw
        // data. Otherwise the data is calibrated again, and a failed or short calibration falls
        // back to raw.
        if (cali != null && cali.size() >= experiment.getRawData().size())
            return cali;
        try {
            Collection<RawFlrData> calibrated = new CalibrationAlg().calibrate(experiment, CalibrationDataType.All);
            if (calibrated != null && calibrated.size() >= experiment.getRawData().size())
                return new ArrayList<>(calibrated);
        } catch (Exception e) {
            LogUtils.error(TAG, "校准荧光数据失败，使用原始数据: " + e);
        }
        return experiment.getRawData();
    }

    /**
     * 每个荧光读数对应的程序段、步、循环（熔解读数还有温度），按读数顺序。
     */
    public static class ReadingLayout {
        /**
         * One {stage, step, cycle, melt} entry per expected reading, in run order; temps is
         * parallel and holds each reading's temperature.
         */
        final List<int[]> slots = new ArrayList<>(); // {stage, step, cycle, melt(0/1)}
        final List<Double> temps = new ArrayList<>();
        final List<RawFlrData> data;
        final RunProgram program;

        public ReadingLayout(Experiment experiment) {
            this(getRunProgram(experiment), getIntensityData(experiment));
        }

        public ReadingLayout(RunProgram program, List<RawFlrData> data) {
            this.program = program;
            this.data = data;
            // A melt step that is the very first step counts its increments from 25.
            double previousTarget = 25;
            List<RunStage> stages = program.getStages();
            for (int s = 0; s < stages.size(); s++) {
                RunStage stage = stages.get(s);
                // Infinite stages add no readings, but s stays the index into program.getStages(),
                // so stage indices from settings still match.
                if (stage.getStageType() == RunStageTypeInDef.Infinite) continue;
                // A cycle count below 1 still runs the stage once.
                int cycles = Math.max(1, stage.getCycleCount());
                for (int c = 0; c < cycles; c++) {
                    for (int t = 0; t < stage.getSteps().size(); t++) {
                        RunStep step = stage.getSteps().get(t);
                        if (isMeltStep(stage, step)) {
                            double end = step.getTargetTemp();
                            double inc = step.getStepTemp();
                            // The small epsilon keeps an exact multiple from rounding up. Example:
                            // from 60 to 95 in steps of 0.5 gives 70 readings, 60.5 to 95; steps
                            // of 0.3 give 117 readings, and the last is clamped to 95.
                            int count = (int) Math.ceil(Math.abs(end - previousTarget) / inc - 1e-6);
                            for (int k = 1; k <= count; k++) {
                                // Handles both heating and cooling melts, and clamps the last
                                // reading to the target.
                                double temp = end >= previousTarget ? Math.min(end, previousTarget + k * inc) : Math.max(end, previousTarget - k * inc);
                                slots.add(new int[]{s, t, c, 1});
                                temps.add(temp);
                            }
                        } else if (step.isScan()) {
                            slots.add(new int[]{s, t, c, 0});
                            temps.add(step.getTargetTemp());
                        }
                        // Updated after every step, including non-scanning ones, so the next melt
                        // starts from the temperature just reached.
                        previousTarget = step.getTargetTemp();
                    }
                }
            }
        }

        static boolean isMeltStep(RunStage stage, RunStep step) {
            // A step in a melting stage without the dissociation flag or a positive increment is
            // treated as an ordinary step.
            return stage.getStageType() == RunStageTypeInDef.Melting && step.isDissociation()
                    && step.getStepTemp() != null && step.getStepTemp() > 0;
        }

        private int readingCount() {
            // Limited by both lists, so a run that stopped early, or one with extra readings,
            // never indexes past either list.
            return Math.min(slots.size(), data.size());
        }

        private double value(int reading, int channel, int well) {
            double[][] values = data.get(reading).getIntensities();
            // A missing matrix or an out-of-range channel or well reads as 0.
            if (values == null || channel < 0 || channel >= values.length || well < 0 || well >= values[channel].length)
                return 0;
            return values[channel][well];
        }

        /**
         * Readings of the Ct curve: per used stage, the used step (or the stage's first scanning
         * step when that one does not scan), cycle by cycle.
         */
        public List<Integer> ctReadings(CtAnalysisSetting setting) {
            List<Integer> readings = new ArrayList<>();
            // A null list means no stages; indices outside the program are skipped.
            int[] usedStages = setting.getUsedStages() == null ? new int[0] : setting.getUsedStages();
            for (int stageIndex : usedStages) {
                if (stageIndex < 0 || stageIndex >= program.getStages().size()) continue;
                // -1 when the stage has no scanning step; no slot then matches, so that stage adds
                // no readings.
                int step = scanStep(program.getStages().get(stageIndex), setting.getUsedStep());
                for (int i = 0; i < readingCount(); i++) {
                    int[] slot = slots.get(i);
                    // Readings of several used stages are joined, in the listed stage order, into
                    // one curve.
                    if (slot[0] == stageIndex && slot[1] == step && slot[3] == 0) readings.add(i);
                }
            }
            return readings;
        }

        public List<Integer> meltReadings(int stageIndex) {
            List<Integer> readings = new ArrayList<>();
            for (int i = 0; i < readingCount(); i++) {
                int[] slot = slots.get(i);
                // Collects the melt readings of every cycle of the stage, in reading order.
                if (slot[0] == stageIndex && slot[3] == 1) readings.add(i);
            }
            return readings;
        }

        public double[] curve(List<Integer> readings, int channel, int well) {
            double[] y = new double[readings.size()];
            for (int i = 0; i < y.length; i++) y[i] = value(readings.get(i), channel, well);
            return y;
        }

        /**
         * Takes a reading index, not a position in a readings list.
         */
        public double temperature(int reading) {
            return temps.get(reading);
        }

        static int scanStep(RunStage stage, int usedStep) {
            // The requested step is used only if it scans; otherwise the stage's first scanning
            // step is used.
            if (usedStep >= 0 && usedStep < stage.getSteps().size() && stage.getSteps().get(usedStep).isScan())
                return usedStep;
            for (int t = 0; t < stage.getSteps().size(); t++) {
                if (stage.getSteps().get(t).isScan()) return t;
            }
            return -1;
        }
    }
    //endregion

    //region Ct

    /**
     * 每个检测项目：各孔按基线设置扣除基线（可选 S 型拟合），阈值为手动值或自动值（基线标准差的
     * 10 倍，且不低于最大扩增幅度的 2%，自动值写回设置），曲线越过阈值处为 Ct。
     */
    private void analyzeCt(Experiment experiment, ReadingLayout layout, CtAnalysisSetting ctSetting) {
        // The same readings serve every assay; only the channel differs.
        List<Integer> readings = layout.ctReadings(ctSetting);
        AnalysisResult result = experiment.getAnalysis().getResult();
        for (Assay assay : experiment.usedAssays()) {
            int channel = assay.getChannelIndex();
            CtAssayAnalysisSetting assaySetting = findCtSetting(ctSetting, assay);
            Map<Integer, double[]> curves = new LinkedHashMap<>();
            double variance = 0;
            double maxAmplitude = 0;
            for (Well well : experiment.getPlate().getWells()) {
                if (well.findAssayTask(assay) == null) continue;
                result.getWcResult(well.getWellIndex(), channel);
                // Fewer than two readings give no curve and no Ct.
                if (readings.size() < 2) continue;
                double[] raw = layout.curve(readings, channel, well.getWellIndex());
                int[] range = baselineRange(assaySetting, well.getWellIndex(), raw);
                double[] sd = new double[1];
                // sd[0] receives the residual SD of this well over its baseline cycles.
                double[] delta = AnalysisMath.subtractBaseline(raw, range[0], range[1], sd);
                if (ctSetting.isSCurveFittingEnabled()) {
                    double[] fitted = AnalysisMath.fitSigmoid(delta);
                    if (fitted != null) delta = fitted;
                }
                curves.put(well.getWellIndex(), delta);
                // Variances add up over wells, and the pooled noise is √(mean variance). Example:
                // wells with SD 3 and 4 give √12.5 ≈ 3.54, so the threshold is 35.4 unless 2% of
                // the largest amplitude is higher.
                variance += sd[0] * sd[0];
                maxAmplitude = Math.max(maxAmplitude, AnalysisMath.max(delta));
            }
            if (curves.isEmpty()) continue;

            double threshold;
            if (assaySetting == null || assaySetting.isAutomaticThreshold()) {
                double noise = Math.sqrt(variance / curves.size());
                threshold = Math.max(ThresholdSdFactor * noise, ThresholdAmplitudeFactor * maxAmplitude);
                // The automatic value is written back, so later reads of the setting see the
                // threshold actually used.
                if (assaySetting != null) assaySetting.setThreshold(threshold);
            } else {
                threshold = assaySetting.getThreshold();
            }

            for (Map.Entry<Integer, double[]> item : curves.entrySet()) {
                double[] delta = item.getValue();
                Double[] boxed = new Double[delta.length];
                for (int i = 0; i < delta.length; i++) boxed[i] = delta[i];
                // Stores the baseline-subtracted (or fitted) curve; fluorescence-based SNP calls
                // later read from it.
                experiment.getAnalysis().getCtData().setIntensities(channel, item.getKey(), boxed);
                // Ct stays 0 for a curve that does not end above the threshold.
                result.getWcResult(item.getKey(), channel).setCt(AnalysisMath.ct(delta, threshold));
            }
        }
    }

    /**
     * The well's own baseline setting, else the assay's; an automatic range is found from the
     * curve and written to the well setting.
     */
    private static int[] baselineRange(CtAssayAnalysisSetting setting, int wellIndex, double[] raw) {
        // Without an assay setting the range is always automatic.
        if (setting == null) return AnalysisMath.autoBaseline(raw);
        WellBaselineSetting wellSetting = setting.getWellSettings().stream()
                .filter(w -> w.getWellIndex() == wellIndex).findFirst().orElse(null);
        // A well setting, when present, overrides the assay setting entirely, including the choice
        // between automatic and manual.
        boolean automatic = wellSetting != null ? wellSetting.isAutomaticBaseline() : setting.isAutomaticBaseline();
        if (automatic) {
            int[] range = AnalysisMath.autoBaseline(raw);
            if (wellSetting != null) {
                wellSetting.setBaselineStart(range[0]);
                wellSetting.setBaselineEnd(range[1]);
            }
            return range;
        }
        int start = wellSetting != null ? wellSetting.getBaselineStart() : setting.getBaselineStart();
        int end = wellSetting != null ? wellSetting.getBaselineEnd() : setting.getBaselineEnd();
        // A reversed manual range is swapped, so start ≤ end.
        return new int[]{Math.min(start, end), Math.max(start, end)};
    }

    public static CtAssayAnalysisSetting findCtSetting(CtAnalysisSetting ctSetting, Assay assay) {
        if (ctSetting == null) return null;
        for (CtAssayAnalysisSetting item : ctSetting.getAssaySettings()) {
            // The same Assay object matches first.
            if (item.getAssay() == assay) return item;
        }
        // Fallback for a setting that holds a different Assay object with the same name and
        // channel.
        for (CtAssayAnalysisSetting item : ctSetting.getAssaySettings()) {
            if (Objects.equals(item.getAssayName(), assay.getName()) && item.getChannelIndex() == assay.getChannelIndex())
                return item;
        }
        return null;
    }
    //endregion

    //region 标准曲线、浓度、样本统计、相对定量

    /**
     * 标准曲线：每个检测项目以标准品孔（已知浓度 > 0 且有 Ct）的 log10(浓度) 对 Ct 做直线回归，
     * 效率 = 10^(-1/斜率) - 1；使用导入的标准曲线时按检测器名与通道取导入的曲线。由曲线求各孔浓度。
     */
    private void analyzeStandardCurves(Experiment experiment, StandardCurveSetting stdSetting) {
        AnalysisResult result = experiment.getAnalysis().getResult();
        // Imported curves are used only when there are any; otherwise the curves are fitted from
        // the standards.
        boolean imported = stdSetting.isUsedImportedSetting() && !stdSetting.getImportedSetting().getStandardResults().isEmpty();
        for (Assay assay : experiment.usedAssays()) {
            int channel = assay.getChannelIndex();
            String detectorName = assay.getDetectorName();
            StandardCurveResult curve = null;
            if (imported) {
                List<StandardCurveResult> importedCurves = stdSetting.getImportedSetting().getStandardResults();
                // Prefers a curve with the same channel and detector name, else the first curve
                // with the same channel.
                curve = importedCurves.stream().filter(c -> c.getChannelIndex() == channel && Objects.equals(c.getDetectorName(), detectorName))
                        .findFirst().orElse(importedCurves.stream().filter(c -> c.getChannelIndex() == channel).findFirst().orElse(null));
                if (curve != null) {
                    curve = curve.clone();
                    curve.setDetectorName(detectorName);
                }
            } else {
                List<Double> xs = new ArrayList<>();
                List<Double> ys = new ArrayList<>();
                for (Well well : experiment.getPlate().getWells()) {
                    AssayTask task = well.findAssayTask(assay);
                    // Only standards with a positive known concentration count, because log10
                    // needs a positive value.
                    if (task == null || task.getAssayTaskType() != AssayTaskTypeInDef.Standard || task.getKnownConcentration() <= 0)
                        continue;
                    double ct = result.getWcResult(well.getWellIndex(), channel).getCt();
                    if (ct <= 0) continue;
                    xs.add(Math.log10(task.getKnownConcentration()));
                    ys.add(ct);
                }
                AnalysisMath.LinearFit fit = AnalysisMath.linearFit(toArray(xs), toArray(ys));
                // A zero slope is rejected, because both the efficiency and the concentration
                // divide by it.
                if (fit != null && fit.slope != 0) {
                    curve = new StandardCurveResult();
                    curve.setDetectorName(detectorName);
                    curve.setChannelIndex((byte) channel);
                    curve.setSlope(fit.slope);
                    curve.setIntercept(fit.intercept);
                    curve.setR2(fit.r2);
                    // Example: slope -3.32 gives 10^(1 / 3.32) - 1 ≈ 1.0, that is, 100 %
                    // efficiency.
                    curve.setEfficiency(Math.pow(10, -1 / fit.slope) - 1);
                }
            }
            if (curve == null || curve.getSlope() == 0) continue;
            result.getStandardResults().add(curve);
            for (Well well : experiment.getPlate().getWells()) {
                if (well.findAssayTask(assay) == null) continue;
                CtWcResult wc = result.getWcResult(well.getWellIndex(), channel);
                if (wc.getCt() > 0)
                    wc.setConcentration(Math.pow(10, (wc.getCt() - curve.getIntercept()) / curve.getSlope()));
            }
        }
    }

    /**
     * 样本统计：同一样本、检测器、通道的复孔的 Ct 均值与标准差（只计有 Ct 的孔），浓度同理。
     */
    private void analyzeSampleResults(Experiment experiment) {
        AnalysisResult result = experiment.getAnalysis().getResult();
        for (Assay assay : experiment.usedAssays()) {
            int channel = assay.getChannelIndex();
            Map<String, List<CtWcResult>> bySample = new LinkedHashMap<>();
            for (Well well : experiment.getPlate().getWells()) {
                // Wells without a sample id are skipped; LinkedHashMap keeps the samples in plate
                // order.
                if (well.getSampleId() == null || well.findAssayTask(assay) == null) continue;
                bySample.computeIfAbsent(well.getSampleId(), k -> new ArrayList<>()).add(result.getWcResult(well.getWellIndex(), channel));
            }
            for (Map.Entry<String, List<CtWcResult>> item : bySample.entrySet()) {
                // A Ct or concentration ≤ 0 counts as missing; with none left the mean is 0 and
                // the SD null.
                double[] cts = item.getValue().stream().mapToDouble(CtWcResult::getCt).filter(v -> v > 0).toArray();
                double[] concentrations = item.getValue().stream().mapToDouble(CtWcResult::getConcentration).filter(v -> v > 0).toArray();
                CtScResult sc = new CtScResult();
                sc.setSampleId(item.getKey());
                sc.setDetectorName(assay.getDetectorName());
                sc.setChannelIndex(channel);
                sc.setCtMean(AnalysisMath.mean(cts));
                sc.setCtSD(AnalysisMath.sd(cts));
                sc.setConcentrationMean(AnalysisMath.mean(concentrations));
                sc.setConcentrationSD(AnalysisMath.sd(concentrations));
                result.getScResults().add(sc);
            }
        }
    }

    /**
     * 相对定量（ΔΔCt）：参照基因为第一个使用的检测项目，校准样本为第一个参照基因与目标基因都有 Ct
     * 的样本；ΔCt = Ct(目标) - Ct(参照)，ΔΔCt = ΔCt - ΔCt(校准样本)，RQ = 2^-ΔΔCt。
     */
    private void analyzeRelativeQuantity(Experiment experiment) {
        List<Assay> assays = experiment.usedAssays();
        // Needs the reference plus at least one target.
        if (assays.size() < 2) return;
        Assay reference = assays.get(0);
        List<CtScResult> scResults = experiment.getAnalysis().getResult().getScResults();
        RqResult rq = experiment.getAnalysis().getResult().getRqResult();
        for (Assay target : assays.subList(1, assays.size())) {
            List<RqResult.Item> items = new ArrayList<>();
            for (CtScResult sc : scResults) {
                if (!Objects.equals(sc.getDetectorName(), target.getDetectorName()) || sc.getChannelIndex() != target.getChannelIndex() || sc.getCtMean() <= 0)
                    continue;
                // The reference value must come from the same sample and also have a Ct.
                CtScResult ref = scResults.stream().filter(r -> Objects.equals(r.getSampleId(), sc.getSampleId())
                        && Objects.equals(r.getDetectorName(), reference.getDetectorName())
                        && r.getChannelIndex() == reference.getChannelIndex() && r.getCtMean() > 0).findFirst().orElse(null);
                if (ref == null) continue;
                RqResult.Item item = new RqResult.Item();
                item.setSampleId(sc.getSampleId());
                item.setDetectorName(sc.getDetectorName());
                item.setChannelIndex(sc.getChannelIndex());
                item.setDeltaCt(sc.getCtMean() - ref.getCtMean());
                items.add(item);
            }
            if (items.isEmpty()) continue;
            // The calibrator is the first matching sample in scResults order. Example: calibrator
            // ΔCt 2 and another sample's ΔCt 4 give ΔΔCt 2 and RQ 2^-2 = 0.25.
            double calibrator = items.get(0).getDeltaCt();
            for (RqResult.Item item : items) {
                item.setDeltaDeltaCt(item.getDeltaCt() - calibrator);
                item.setRq(Math.pow(2, -item.getDeltaDeltaCt()));
            }
            rq.getItems().addAll(items);
        }
    }
    //endregion

    //region 熔解

    /**
     * 熔解曲线：所用熔解段的读数按温度排列，求 -dF/dT（导数方法由设置给出）并找峰（Tm）；HRM 实验
     * 另存归一化（0~100）的熔解曲线。
     */
    private void analyzeMelt(Experiment experiment, ReadingLayout layout) {
        int stageIndex = experiment.getAnalysis().getSetting().getMeltSetting().getUsedStageIndex();
        List<Integer> readings = layout.meltReadings(stageIndex);
        // Fewer than three readings give no melt results at all.
        if (readings.size() < 3) return;
        double startTemp = layout.temperature(readings.get(0));
        double endTemp = layout.temperature(readings.get(readings.size() - 1));
        // 温度步长取相邻读数之差：末步被截在目标温度，不能按首末温度均分
        double h = layout.temperature(readings.get(1)) - startTemp;
        // A zero step would divide by zero in the derivative.
        if (h == 0) return;
        int method = experiment.getAnalysis().getSetting().getMeltSetting().getDerivativeMethodKey();
        boolean hrm = experiment.getExperimentProperty().getExperimentType() == ExperimentTypeInDef.HRM;
        AnalysisResult result = experiment.getAnalysis().getResult();

        for (Assay assay : experiment.usedAssays()) {
            int channel = assay.getChannelIndex();
            MeltAssayAnalysisSetting peakSetting = findMeltSetting(experiment, assay);
            Map<Integer, double[]> derivatives = new LinkedHashMap<>();
            MeltAssayResult hrmResult = null;
            for (Well well : experiment.getPlate().getWells()) {
                if (well.findAssayTask(assay) == null) continue;
                double[] f = layout.curve(readings, channel, well.getWellIndex());
                Double[] boxed = new Double[f.length];
                for (int i = 0; i < f.length; i++) boxed[i] = f[i];
                // The raw melt fluorescence is stored, and the derivative is taken from these same
                // values.
                experiment.getAnalysis().getMeltData().setIntensities(channel, well.getWellIndex(), boxed);
                derivatives.put(well.getWellIndex(), AnalysisMath.negativeDerivative(f, h, method));
                if (hrm) {
                    if (hrmResult == null) hrmResult = assayResult(result.getHrmResult().getAssayResults(), assay);
                    // Example of the HRM scale: min 200 and max 1200 map a value of 700 to 50.
                    hrmResult.getWcResults().add(wcResult(well.getWellIndex(), channel, startTemp, endTemp, normalize(f)));
                }
            }
            if (derivatives.isEmpty()) continue;
            double maxDerivative = 0;
            // The largest derivative over all wells of the assay sets the 10 % floor, so a peak
            // that is weak next to the strongest well is dropped.
            for (double[] d : derivatives.values()) maxDerivative = Math.max(maxDerivative, AnalysisMath.max(d));
            MeltAssayResult assayResult = assayResult(result.getMeltResult().getAssayResults(), assay);
            for (Map.Entry<Integer, double[]> item : derivatives.entrySet()) {
                MeltWcResult wc = wcResult(item.getKey(), channel, startTemp, endTemp, item.getValue());
                List<MeltPeakInfo> peaks = findPeaks(item.getValue(), startTemp, h, maxDerivative, peakSetting);
                wc.setPeaks(peaks.toArray(new MeltPeakInfo[0]));
                wc.setValidPeakCount(peaks.size());
                assayResult.getWcResults().add(wc);
            }
        }
    }

    /**
     * Returns the existing entry for the assay's channel and detector name, or adds and returns a
     * new one.
     */
    private static MeltAssayResult assayResult(List<MeltAssayResult> list, Assay assay) {
        for (MeltAssayResult item : list) {
            if (item.getChannelIndex() == assay.getChannelIndex() && Objects.equals(item.getDetectorName(), assay.getDetectorName()))
                return item;
        }
        MeltAssayResult item = new MeltAssayResult();
        item.setDetectorName(assay.getDetectorName());
        item.setChannelIndex(assay.getChannelIndex());
        list.add(item);
        return item;
    }

    private static MeltWcResult wcResult(int well, int channel, double startTemp, double endTemp, double[] values) {
        MeltWcResult wc = new MeltWcResult();
        wc.setWellIndex(well);
        wc.setChannelIndex(channel);
        wc.setStartTemp(startTemp);
        wc.setEndTemp(endTemp);
        wc.setIntensities(values);
        return wc;
    }

    private static double[] normalize(double[] f) {
        double min = AnalysisMath.min(f), max = AnalysisMath.max(f);
        double[] out = new double[f.length];
        // A flat curve normalizes to all zeros.
        for (int i = 0; i < f.length; i++) out[i] = max > min ? (f[i] - min) / (max - min) * 100 : 0;
        return out;
    }

    private static MeltAssayAnalysisSetting findMeltSetting(Experiment experiment, Assay assay) {
        for (MeltAssayAnalysisSetting item : experiment.getAnalysis().getSetting().getMeltSetting().getAssaySettings()) {
            if (item.getAssay() == assay || (Objects.equals(item.getAssayName(), assay.getName()) && item.getChannelIndex() == assay.getChannelIndex()))
                return item;
        }
        // When no setting matches, a new default setting is used.
        return new MeltAssayAnalysisSetting();
    }

    /**
     * 熔解峰：导数曲线的局部极大值（抛物线插值求 Tm），高度须超出曲线中位数 5 倍噪声（MAD）且不低于
     * 该项目最大导数的 10%；限制温度范围（minTem/maxTem）与最低 Tm（minTm，-1 不限）；与更高的峰相距
     * 小于 peakSpace 的峰舍去。高级拟合（used）时另要求半高半宽在 [minWidth, maxWidth] 内，且与更高的峰
     * 之间的谷底低于本峰高度的 peakCloseFactor 倍。按高度从高到低排列。
     */
    static List<MeltPeakInfo> findPeaks(double[] d, double startTemp, double h, double maxDerivative, MeltAssayAnalysisSetting setting) {
        int n = d.length;
        double base = AnalysisMath.median(d);
        double[] deviations = new double[n];
        for (int i = 0; i < n; i++) deviations[i] = Math.abs(d[i] - base);
        // Median absolute deviation times 1.4826 estimates the SD for normal noise without being
        // pulled up by the peaks.
        double noise = 1.4826 * AnalysisMath.median(deviations);
        List<double[]> candidates = new ArrayList<>(); // {temp, height, index}
        for (int i = 1; i < n - 1; i++) {
            // Strict on the left and non-strict on the right, so a flat top counts once, at its
            // first point.
            if (!(d[i] > d[i - 1] && d[i] >= d[i + 1])) continue;
            double denominator = d[i - 1] - 2 * d[i] + d[i + 1];
            // Vertex of the parabola through the three points. Example: 1, 3, 2 gives offset 0.5 ·
            // (-1) / (-3) ≈ 0.167 and height 3 + 0.25 · 0.167 ≈ 3.04.
            double offset = denominator != 0 ? 0.5 * (d[i - 1] - d[i + 1]) / denominator : 0;
            double temp = startTemp + (i + offset) * h;
            double height = d[i] - 0.25 * (d[i - 1] - d[i + 1]) * offset;
            if (height <= 0 || height - base <= 5 * noise || height < 0.1 * maxDerivative) continue;
            // A limit of null or -1 means no limit.
            if (value(setting.getMinTem()) && temp < setting.getMinTem()) continue;
            if (value(setting.getMaxTem()) && temp > setting.getMaxTem()) continue;
            if (value(setting.getMinTm()) && temp < setting.getMinTm()) continue;
            if (setting.isUsed()) {
                // Measured in temperature units, as is the setting.
                double halfWidth = halfWidth(d, i, base, h);
                if (value(setting.getMinWidth()) && halfWidth < setting.getMinWidth()) continue;
                if (value(setting.getMaxWidth()) && halfWidth > setting.getMaxWidth()) continue;
            }
            candidates.add(new double[]{temp, height, i});
        }
        // Tallest first, so a taller peak always claims its neighbourhood before a lower one.
        candidates.sort((a, b) -> Double.compare(b[1], a[1]));
        List<double[]> accepted = new ArrayList<>();
        double space = setting.getPeakSpace() != null && setting.getPeakSpace() > 0 ? setting.getPeakSpace() : 0;
        for (double[] peak : candidates) {
            boolean keep = true;
            for (double[] other : accepted) {
                if (Math.abs(other[0] - peak[0]) < space) keep = false;
                // The lowest derivative between the two peaks must fall below factor × this peak's
                // height. Example: factor 0.5, height 10 and valley 6 > 5, so the peak is dropped
                // as an unresolved shoulder.
                if (keep && setting.isUsed() && setting.getPeakCloseFactor() != null) {
                    int from = (int) Math.min(other[2], peak[2]), to = (int) Math.max(other[2], peak[2]);
                    double valley = Double.MAX_VALUE;
                    for (int i = from; i <= to; i++) valley = Math.min(valley, d[i]);
                    if (valley > setting.getPeakCloseFactor() * peak[1]) keep = false;
                }
                // Once a peak is rejected, no further accepted peaks need checking.
                if (!keep) break;
            }
            if (keep) accepted.add(peak);
        }
        List<MeltPeakInfo> peaks = new ArrayList<>();
        for (double[] peak : accepted) {
            MeltPeakInfo info = new MeltPeakInfo();
            info.setTemp(peak[0]);
            // Stores the interpolated height, not the raw sample value.
            info.setDerivative(peak[1]);
            peaks.add(info);
        }
        return peaks;
    }

    private static boolean value(Double limit) {
        // True only for a set limit; -1 is the "unset" marker.
        return limit != null && limit != -1;
    }

    private static double halfWidth(double[] d, int peak, double base, double h) {
        // Half height lies midway between the median level and the sampled peak value.
        double half = base + (d[peak] - base) / 2;
        int left = peak, right = peak;
        while (left > 0 && d[left] > half) left--;
        while (right < d.length - 1 && d[right] > half) right++;
        // Linear interpolation to the crossing; a side that could not move keeps the peak index.
        double l = left == peak ? left : left + (half - d[left]) / (d[left + 1] - d[left]);
        double r = right == peak ? right : right - (half - d[right]) / (d[right - 1] - d[right]);
        // Example: crossings at 7.5 and 12.5 with h = 0.5 give 5 · 0.5 / 2 = 1.25.
        return (r - l) * h / 2;
    }
    //endregion

    //region SNP

    /**
     * SNP 分型：每个检测器（管）的第一、二个检测项目为等位基因 1、2。荧光数据类型取指定循环（超出
     * 范围或为 0 时取末循环）扣除基线后的荧光：高于阴性水平（无模板孔最大值的 1.5 倍与全部孔最大值的
     * 10% 中较大者）的等位基因为阳性，两者都阳性时按 allele1 / (allele1 + allele2) 判定（> 0.7 纯合 1，
     * < 0.3 纯合 2，其余杂合）。Ct 数据类型：Ct 大于 0 且不超过阈值（未设置时 35 循环以内取 32，否则
     * 取最大循环数 - 3）为阳性。两个都阴性时无模板孔为 NTC，其他为未确定。保留手动分型时沿用手动结果。
     */
    private void analyzeSnp(Experiment experiment, List<SnpWdResult> lastResults) {
        AnalysisSetting setting = experiment.getAnalysis().getSetting();
        // Without an SNP setting, no genotypes are called.
        if (setting.getSnpSetting() == null) return;
        AnalysisResult result = experiment.getAnalysis().getResult();
        List<Assay> used = experiment.usedAssays();
        for (Detector detector : experiment.getDetectors()) {
            List<Assay> alleles = new ArrayList<>();
            // Alleles are the detector's used assays in detector order; only the first two are
            // used.
            for (Assay assay : detector.getAssayList()) if (used.contains(assay)) alleles.add(assay);
            if (alleles.size() < 2) continue;
            SnpDetectorAnalysisSetting snpSetting = setting.getSnpSetting().getDetectorSettings().stream()
                    .filter(s -> Objects.equals(s.getDetectorName(), detector.getName())).findFirst().orElse(new SnpDetectorAnalysisSetting());
            // A dataKind of 1 uses fluorescence; any other value uses Ct.
            boolean byFluorescence = snpSetting.getDataKind() == 1;

            List<Well> wells = new ArrayList<>();
            List<double[]> values = new ArrayList<>();
            for (Well well : experiment.getPlate().getWells()) {
                // Includes a well with a task for either allele.
                if (well.findAssayTask(alleles.get(0)) == null && well.findAssayTask(alleles.get(1)) == null) continue;
                wells.add(well);
                double[] data = new double[2];
                for (int a = 0; a < 2; a++) {
                    int channel = alleles.get(a).getChannelIndex();
                    if (byFluorescence) {
                        Double[] curve = experiment.getAnalysis().getCtData().getIntensities(channel, well.getWellIndex());
                        if (curve != null && curve.length > 0) {
                            // The setting is used directly as an index into the stored curve when
                            // it lies in (0, length); otherwise the last point is used.
                            int index = snpSetting.getCycleIndex() > 0 && snpSetting.getCycleIndex() < curve.length ? snpSetting.getCycleIndex() : curve.length - 1;
                            // A null point, or a missing curve, leaves 0.
                            data[a] = curve[index] == null ? 0 : curve[index];
                        }
                    } else {
                        // Ct mode: 0 means no Ct for that allele.
                        data[a] = result.getWcResult(well.getWellIndex(), channel).getCt();
                    }
                }
                values.add(data);
            }

            double[] level = new double[2];
            if (byFluorescence) {
                for (int a = 0; a < 2; a++) {
                    double all = 0, ntc = 0;
                    for (int i = 0; i < wells.size(); i++) {
                        all = Math.max(all, values.get(i)[a]);
                        if (isNoTemplate(wells.get(i), alleles)) ntc = Math.max(ntc, values.get(i)[a]);
                    }
                    // Example: NTC maximum 100 and overall maximum 2000 give max(150, 200) = 200.
                    level[a] = Math.max(1.5 * ntc, 0.1 * all);
                }
            } else {
                int maxCycle = maxCycleCount(experiment);
                // Example: a 40-cycle program gives 37; 30 cycles, or no cycle stage at all, gives
                // 32.
                double fallback = maxCycle <= 35 ? 32 : maxCycle - 3;
                level[0] = snpSetting.getxCtThreshold() > 0 ? snpSetting.getxCtThreshold() : fallback;
                level[1] = snpSetting.getyCtThreshold() > 0 ? snpSetting.getyCtThreshold() : fallback;
            }

            for (int i = 0; i < wells.size(); i++) {
                Well well = wells.get(i);
                double[] data = values.get(i);
                SnpWdResult wd = new SnpWdResult();
                wd.setWellIndex((short) well.getWellIndex());
                wd.setDetectorName(detector.getName());
                wd.setData(data);
                // Finds a previous manual call for the same well and detector.
                SnpWdResult last = lastResults.stream().filter(r -> r.isManual() && r.getWellIndex() == well.getWellIndex()
                        && Objects.equals(r.getDetectorName(), detector.getName())).findFirst().orElse(null);
                // Restored only when the detector keeps manual calls; otherwise the call is
                // recomputed and the manual flag stays false.
                if (snpSetting.isKeepManualCalls() && last != null) {
                    wd.setManual(true);
                    wd.setGenotype(last.getGenotype());
                } else {
                    wd.setGenotype(genotype(data, level, byFluorescence, isNoTemplate(well, alleles)));
                }
                result.getSnpResult().getWdResults().add(wd);
            }
        }
    }

    static int genotype(double[] data, double[] level, boolean byFluorescence, boolean noTemplate) {
        // In Ct mode a positive allele has a Ct in (0, level], so a late Ct counts as negative.
        boolean x = byFluorescence ? data[0] > level[0] : data[0] > 0 && data[0] <= level[0];
        boolean y = byFluorescence ? data[1] > level[1] : data[1] > 0 && data[1] <= level[1];
        if (!x && !y) return noTemplate ? SnpGenotypeInDef.NTC : SnpGenotypeInDef.Undetermined;
        if (x && y && byFluorescence) {
            // Example: 800 / (800 + 200) = 0.8 > 0.7, so the call is Homozygote1.
            double ratio = data[0] / (data[0] + data[1]);
            if (ratio > 0.7) return SnpGenotypeInDef.Homozygote1;
            if (ratio < 0.3) return SnpGenotypeInDef.Homozygote2;
            return SnpGenotypeInDef.Heterozygote;
        }
        // In Ct mode two positives are always heterozygous; no ratio is used.
        if (x && y) return SnpGenotypeInDef.Heterozygote;
        return x ? SnpGenotypeInDef.Homozygote1 : SnpGenotypeInDef.Homozygote2;
    }

    private static boolean isNoTemplate(Well well, List<Assay> alleles) {
        for (Assay assay : alleles) {
            AssayTask task = well.findAssayTask(assay);
            // A NoTemplate task for either allele marks the whole well as no-template.
            if (task != null && task.getAssayTaskType() == AssayTaskTypeInDef.NoTemplate) return true;
        }
        return false;
    }

    private static int maxCycleCount(Experiment experiment) {
        int max = 0;
        for (RunStage stage : getRunProgram(experiment).getStages()) {
            // Only Cycle stages count; with none the result is 0.
            if (stage.getStageType() == RunStageTypeInDef.Cycle) max = Math.max(max, stage.getCycleCount());
        }
        return max;
    }
    //endregion

    private static double[] toArray(List<Double> list) {
        double[] out = new double[list.size()];
        // Unboxes each value; the lists built above never hold null.
        for (int i = 0; i < out.length; i++) out[i] = list.get(i);
        return out;
    }
}
