/*
 * Builds new experiments with default run programs, detectors, assays and plate tasks, then
 * prepares them for a run and turns their analysis results into report rows. createExperiment
 * chains createRunStage, initDetectors and initPlate: detectors and their assays must exist before
 * the plate is filled, because every well gets one task per assay. prepareRunAndValidate copies
 * instrument data into the experiment, loads gain, crosstalk and baseline calibration keyed by the
 * instrument serial number, and adjusts cycle counts for calibration runs. Problems found along
 * the way are collected as warning strings instead of stopping the run. The report methods group
 * each well's assay tasks by detector, attach Ct or concentration results, and sort the rows by
 * well, sample and detector.
 */
package com.zalmelix.module_app.manager.experiment;

import android.util.Log;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.config.ConfigFile;
import com.zalmelix.module_app.config.GainSettingConfig;
import com.zalmelix.module_app.config.ReportConfigHelper;
import com.zalmelix.module_app.contants.AppConfig;
import com.zalmelix.module_app.contants.AppConsts;
import com.zalmelix.module_app.contants.ColorTables;
import com.zalmelix.module_app.enums.AqResultConclusionInDef;
import com.zalmelix.module_app.enums.AssayTaskTypeInDef;
import com.zalmelix.module_app.enums.ExperimentTypeInDef;
import com.zalmelix.module_app.enums.PrepareRunResult;
import com.zalmelix.module_app.enums.RunStageTypeInDef;
import com.zalmelix.module_app.manager.helper.NegativeJudgementHelper;
import com.zalmelix.module_app.manager.helper.ReferenceGainHelper;
import com.zalmelix.module_app.manager.helper.TemplateReferenceGainHelper;
import com.zalmelix.module_app.manager.instrument.Instrument;
import com.zalmelix.module_app.manager.instrument.InstrumentManager;
import com.zalmelix.module_app.model.AqReportAssayItem;
import com.zalmelix.module_app.model.CaliBackground;
import com.zalmelix.module_app.model.CtScResult;
import com.zalmelix.module_app.model.ExperReportItem;
import com.zalmelix.module_app.model.NegativeJudgementSetting;
import com.zalmelix.module_app.utils.DyeHelper;
import com.zalmelix.module_app.utils.FileUtils;
import com.zalmelix.module_app.viewModel.experiment.common.Assay;
import com.zalmelix.module_app.viewModel.experiment.common.AssayTask;
import com.zalmelix.module_app.viewModel.experiment.common.CaliCrosstalk;
import com.zalmelix.module_app.viewModel.experiment.common.Detector;
import com.zalmelix.module_app.viewModel.experiment.common.DetectorTask;
import com.zalmelix.module_app.viewModel.experiment.common.Dye;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;
import com.zalmelix.module_app.viewModel.experiment.common.GainSetting;
import com.zalmelix.module_app.viewModel.experiment.common.RunStage;
import com.zalmelix.module_app.viewModel.experiment.common.RunStep;
import com.zalmelix.module_app.viewModel.experiment.common.Well;
import com.zalmelix.module_common.config.ConfigPath;
import com.zalmelix.module_common.utils.AppUtils;
import com.zalmelix.module_common.utils.LogUtils;
import com.zalmelix.module_common.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ObjectUtils;

public class ExperimentEditor {
    private static final String TAG = "ExperimentEditor";
    /**
     * SimpleDateFormat pattern for automatic experiment names: date and time to the second, digits
     * only, joined by an underscore.
     */
    private static final String ExperimentName_Fm = "yyyyMMdd_HHmmss";

    /**
     * These defaults are resolved from string resources once, when the class is initialised, so a
     * later language change is not reflected in them.
     */
    public static final String DetectorNameDefault = AppUtils.getString(R.string.CreateDetector_DefaultNameA);

    public static final String AssayNameDefault = AppUtils.getString(R.string.SetupView_Target_Object);
    public static final String AlleleNameDefault = AppUtils.getString(R.string.SetupView_Target_Allele);

    /**
     * Every experiment starts with a Holding stage and a Cycle stage, in that order. Later code
     * that reads stage 0, such as the cycle-count adjustment in prepareRunAndValidate, relies on
     * this order. The order of initDetectors and initPlate also matters: initPlate only sees
     * detectors that already exist.
     */
    public static Experiment createExperiment(int experimentType) {
        Experiment experiment = new Experiment(experimentType, 5, AppConfig.Plate);
        experiment.getExperimentProperty().setExperimentName(createExperimentName());
        experiment.getExperimentProperty().setPurPose("");
        experiment.getExperimentProperty().getProperties().put("isProfessionalVersion", "true");
        experiment.getRunProgram().getStages().add(createRunStage(RunStageTypeInDef.Holding));
        experiment.getRunProgram().getStages().add(createRunStage(RunStageTypeInDef.Cycle));
        // A third, Melting stage is added only for HRM and Relative experiments.
        if (experimentType == ExperimentTypeInDef.HRM || experimentType == ExperimentTypeInDef.Relative) {
            experiment.getRunProgram().getStages().add(createRunStage(RunStageTypeInDef.Melting));
        }
        // The experiment gets the full known dye list, not just the dyes its assays use.
        experiment.getDyes().addAll(DyeHelper.getKnownDyes());
        // initDetectors
        initDetectors(experiment);
        // initPlate
        initPlate(experiment);
        return experiment;
    }

    /**
     * A new formatter is created on each call, so no SimpleDateFormat instance is shared between
     * threads. Two calls within the same second return the same name.
     */
    public static String createExperimentName() {
        return new SimpleDateFormat(ExperimentName_Fm).format(new Date());
    }

    /**
     * Returns a stage whose steps are defaults for its type. Any other type value gives a stage
     * with no steps. Each RunStep is built with its owning stage and then appended, so step order
     * is execution order.
     */
    public static RunStage createRunStage(int runStageType) {
        RunStage stage = new RunStage(runStageType);
        if (runStageType == RunStageTypeInDef.Holding) {
            RunStep step1 = new RunStep(stage);
            step1.setTargetTemp(95d);
            step1.setRampRate(6d);
            step1.setHoldingSeconds(120);
            stage.getSteps().add(step1);
        }else if (runStageType == RunStageTypeInDef.Cycle) {
            stage.setCycleCount(40);
            RunStep step1 = new RunStep(stage);
            step1.setTargetTemp(95d);
            step1.setRampRate(6d);
            step1.setHoldingSeconds(15);
            stage.getSteps().add(step1);

            RunStep step2 = new RunStep(stage);
            step2.setTargetTemp(60d);
            step2.setRampRate(6d);
            step2.setHoldingSeconds(30);
            step2.setScan(true);
            stage.getSteps().add(step2);
        }else if (runStageType == RunStageTypeInDef.Melting) {
            RunStep step1 = new RunStep(stage);
            step1.setTargetTemp(95d);
            step1.setRampRate(6d);
            step1.setHoldingSeconds(15);
            stage.getSteps().add(step1);

            RunStep step2 = new RunStep(stage);
            step2.setTargetTemp(60d);
            step2.setRampRate(6d);
            step2.setHoldingSeconds(60);
            stage.getSteps().add(step2);

            RunStep step3 = new RunStep(stage);
            step3.setTargetTemp(95d);
            step3.setRampRate(0.2d);
            step3.setHoldingSeconds(15);
            step3.setScan(true);
            step3.setDissociation(true);
            step3.setContinueScan(false);
            step3.setStepTemp(0.3);
            stage.getSteps().add(step3);
            stage.setStepHoldingSeconds(5);

        }else if (runStageType == RunStageTypeInDef.Infinite) {
            RunStep step1 = new RunStep(stage);
            step1.setTargetTemp(8d);
            step1.setRampRate(6d);
            // Integer.MAX_VALUE acts as an open-ended final hold at 8.
            step1.setHoldingSeconds(Integer.MAX_VALUE);
            stage.getSteps().add(step1);
        }

        return stage;
    }


    /**
     * Absolute and Snp experiments get a single detector that holds several assays. Every other
     * type gets five detectors, one per channel 1 to 5, each holding one assay and named after it.
     * Each detector is added to the experiment before its assay is created, and each assay is
     * appended before the next one is made. This order lets createAssay see the names and colours
     * already taken and pick the next free ones.
     */
    public static void initDetectors(Experiment experiment) {
        int experimentType = experiment.getExperimentProperty().getExperimentType();
        if (experimentType != ExperimentTypeInDef.Absolute && experimentType != ExperimentTypeInDef.Snp) {
            for (int channelIndex = 1; channelIndex <= 5; channelIndex++) {
                Detector t = new Detector();
                experiment.getDetectors().add(t);

                Assay assay = createAssay(experiment, t, channelIndex);
                t.setName(assay.getName());
                t.getAssayList().add(assay);
            }
        } else {
            Detector t = new Detector();
            experiment.getDetectors().add(t);
            // The single detector is named from the default name with a suffix of 1; its assays
            // are named separately by createAssay.
            t.setName(DetectorNameDefault + "1");

            for (int channelIndex = 1; channelIndex <= 5; channelIndex++) {
                // Snp stops after channel 2, giving exactly two allele assays. Absolute continues
                // through all five channels.
                if (channelIndex >= 3 && experimentType == ExperimentTypeInDef.Snp) {
                    break;
                }

                Assay assay = createAssay(experiment, t, channelIndex);
                t.getAssayList().add(assay);
            }
        }
    }

    /**
     * Rebuilds every well's tasks from scratch. Existing task types and quantities are discarded,
     * and each well gets one AssayTask of type Unknown with quantity 0 for every assay of every
     * detector.
     */
    public static void initPlate(Experiment experiment) {
        // Clear Well assay task then add assay task.
        List<Detector> detectors = experiment.getDetectors();
        List<Assay> allAssays = new ArrayList<>();
        // Gathers the assays in detector order, which is the order they are added to each well
        // below.
        detectors.stream().forEach(t -> allAssays.addAll(t.getAssayList()));
        List<Well> wellList = experiment.getPlate().getWells();
        for (Well well : wellList) {
            well.getTasks().clear();
            for (Assay item : allAssays) {
                addAssayTask(well, item);
            }
        }
    }

    /**
     * Groups tasks by detector: an assay joins the DetectorTask whose detector is the same object,
     * compared by reference with ==, or a new DetectorTask is created for it. Calling this twice
     * with the same assay adds two AssayTasks, because duplicates are not filtered.
     */
    public static void addAssayTask(Well well, Assay item) {
        final Optional<DetectorTask> first = well.getTasks().stream().filter(t -> t.getDetector() == item.getDetector()).findFirst();
        if (first.isPresent()) {
            first.get().getAssayTasks().add(new AssayTask(item, AssayTaskTypeInDef.Unknown, 0d));
        } else {
            DetectorTask detectorTask = new DetectorTask();
            detectorTask.setDetector(item.getDetector());
            detectorTask.getAssayTasks().add(new AssayTask(item, AssayTaskTypeInDef.Unknown, 0d));
            well.getTasks().add(detectorTask);
        }
    }

    /**
     * Creates an assay for the given channel, using a copy of the first known dye on that channel,
     * the first free default name and the next free colour. The new assay is not added to the
     * detector's list here; the caller must do that, or the next call will reuse the same name and
     * colour.
     */
    public static Assay createAssay(Experiment experiment, Detector t, int channelIndex) {
        Assay assay = new Assay(t);
        Optional<Dye> FirstDye = DyeHelper.getKnownDyes().stream().filter(d -> d.getChannel() == channelIndex).findFirst();
        // Requires a known dye for channelIndex; Optional.get throws NoSuchElementException when
        // none exists.
        Dye dye = FirstDye.get();
        // Only assays already in detector lists count as taken, so the assay being built is not
        // among them.
        List<String> existedNames = new ArrayList<>();
        experiment.getDetectors().forEach(t1 -> {
            t1.getAssayList().forEach(a -> existedNames.add(a.getName()));
        });
        int experimentType = experiment.getExperimentProperty().getExperimentType();
        int i = 0;
        StringBuilder sb = new StringBuilder();
        // 生成第一个未被占用的名称
        while (++i > 0) {
            if (experimentType == ExperimentTypeInDef.Snp) {
                sb.append(AlleleNameDefault);
            } else {
                sb.append(AssayNameDefault);
            }

            // Tries the base name with suffixes 1, 2, 3 and so on. For example, if the base is N
            // and N1 and N2 are taken, N1 and N2 are rejected and N3 is returned. The base is
            // Allele for Snp and Target for the other types.
            sb.append(i);
            if (!existedNames.contains(sb.toString())) {
                break;
            }

            // Resets the builder so the next attempt does not append to the rejected name.
            sb.setLength(0);
        }
        assay.setName(sb.toString());
        // The dye is cloned so later edits to this assay's dye do not change the shared known-dye
        // entry.
        assay.setDye(dye.clone());
        List<Integer> allColors = new ArrayList<>();
        experiment.getDetectors().stream().forEach(d -> {
            d.getAssayList().stream().forEach(a -> allColors.add(a.getRenderSetting().getBackColor()));
        });
        // The new colour is chosen from the assay colour table, given every back colour already
        // used by the experiment's assays.
        int newColor = ColorTables.getNewColor(ColorTables.AssayColors, allColors);
        assay.getRenderSetting().setBackColor(newColor);
        return assay;
    }

    /**
     * Returns a result built from a single message when there are no detectors or no well has any
     * task. Otherwise returns a result built with true and an array of warnings, or null when
     * there are none. Even on those early returns, the serial number and instrument version have
     * already been written into the run info.
     */
    public static PrepareRunResult prepareRunAndValidate(Experiment experiment, Instrument instrument) {

        String serialNo = instrument.getSerialNo();
        // An empty or null serial number is rejected with NullPointerException before any state is
        // changed, because all calibration lookups below are keyed by it.
        if (StringUtils.isEmpty(serialNo)) {
            throw new NullPointerException("serialNo");
        }

        List<String> messages = new ArrayList<>();

        experiment.getRunInfo().setSerialNo(serialNo);
        experiment.getRunInfo().setInstrumentVersion(instrument.getInstFeature().getmVersion());

        if (experiment.getDetectors().isEmpty()) {
            return new PrepareRunResult(AppUtils.getLContext().getString(R.string.Setup_PleaseSetDetector));
        }

        // At least one well must carry a task; an experiment whose wells are all empty cannot run.
        if (experiment.getPlate().getWells().stream().anyMatch(t -> !t.getTasks().isEmpty())
        ) {
            // assay task is exist.
            // continue
        } else {
            return new PrepareRunResult(AppUtils.getLContext().getString(R.string.Setup_PleaseSetPlate));
        }

        //配置基础Gain值
        GainSettingConfig.setGainConfig(FileUtils.combine(FileUtils.combine(ConfigPath.getConfigPath(),
                experiment.getRunInfo().getSerialNo()),
                ConfigPath.BasegainIni));
        // The gain configuration loaded just above, from the base-gain file under the config
        // directory for this serial number, is copied field by field into a new GainSetting. Any
        // previous GainSetting on the experiment is replaced.
        GainSetting gainSetting = new GainSetting();
        gainSetting.setGainZoom(GainSettingConfig.getGainZoom());
        gainSetting.setCrosstalkFlag(GainSettingConfig.getCrosstalkFlag());
        gainSetting.setAddGainValuePer3Cycle(GainSettingConfig.getAddGainValuePer3Cycle());
        gainSetting.setCrosstalkStartCycleGain(GainSettingConfig.getCrosstalkStartCycleGain());
        gainSetting.setBaselineStartCycleGain(GainSettingConfig.getBaselineStartCycleGain());
        gainSetting.setMaxGainNum(GainSettingConfig.getMaxGainNum());
        gainSetting.setPmtVoltageGain1(GainSettingConfig.getPmtVoltageGain1());
        gainSetting.setPmtVoltageGain2(GainSettingConfig.getPmtVoltageGain2());
        gainSetting.setPmtVoltageGain3(GainSettingConfig.getPmtVoltageGain3());
        gainSetting.setPmtVoltageGain4(GainSettingConfig.getPmtVoltageGain4());
        gainSetting.setPmtVoltageGain5(GainSettingConfig.getPmtVoltageGain5());
        gainSetting.setPmtVoltageGain6(GainSettingConfig.getPmtVoltageGain6());
        gainSetting.setPmtVoltageGain7(GainSettingConfig.getPmtVoltageGain7());
        gainSetting.setPmtVoltageGain8(GainSettingConfig.getPmtVoltageGain8());
        experiment.setGainSetting(gainSetting);

        if (experiment.getExperimentProperty().getPurPose().equals("CrosstalkGainParameterMeasurement")) {
            // 干扰校准的循环数为最大Gain数*3
            int cycleCount = experiment.getGainSetting().getMaxGainNum() * 3;
            // Crosstalk calibration runs three cycles per gain level, so with a MaxGainNum of 10
            // the first stage gets 30 cycles. The user is warned when this overrides the stage's
            // current count.
            if (cycleCount != experiment.getRunInfo().getProgram().getStages().get(0).getCycleCount()) {
                messages.add(AppUtils.getLContext().getString(R.string.Setup_CrosstalkGainCycleCountIsChanged));
            }
            // A MaxGainNum of 0 or less gives a count below 1; the stage is then set to -1 and
            // flagged as out of range.
            if (cycleCount < 1){
                messages.add(AppUtils.getLContext().getString(R.string.Setup_CycleCountOutOfRange));
                cycleCount = -1;
            }
            // Both the run info program and the run program must carry the same stage-0 count, so
            // both are written.
            experiment.getRunInfo().getProgram().getStages().get(0).setCycleCount(cycleCount);
            experiment.getRunProgram().getStages().get(0).setCycleCount(cycleCount);
        }

        if (experiment.isBaselineMeasurement()) {
            // 基线实验的总循环数 = 最大Gain数*3 + (干扰起始Gain - 基线起始Gain) / 每3循环增加的Gain * 3 - 6
            int GainValuePer3Cycle = experiment.getGainSetting().getAddGainValuePer3Cycle();
            int CrosstalkStartCycleGain = experiment.getGainSetting().getCrosstalkStartCycleGain();
            int BaselineStartCycleGain = experiment.getGainSetting().getBaselineStartCycleGain();
            // Integer arithmetic: with MaxGainNum 10, crosstalk start 40, baseline start 20 and 5
            // per 3 cycles, the count is 30 + (20 / 5) * 3 - 6 = 36. The division truncates before
            // the multiply by 3. An AddGainValuePer3Cycle of 0 throws ArithmeticException.
            int cycleCount = (experiment.getGainSetting().getMaxGainNum() * 3) + ((CrosstalkStartCycleGain - BaselineStartCycleGain) / GainValuePer3Cycle * 3) -6;
            if (cycleCount != experiment.getRunInfo().getProgram().getStages().get(0).getCycleCount()) {
                messages.add(AppUtils.getLContext().getString(R.string.Setup_BaselineCycleCountIsChanged));
            }
            if (cycleCount < 1){
                messages.add(AppUtils.getLContext().getString(R.string.Setup_CycleCountOutOfRange));
                cycleCount = -1;
            }
            // 基线循环数根据仪器型号来进行改变
            if (AppConsts.getInstrumentVersion() == 4
                    || "4".equals(Byte.toString(InstrumentManager.Instance().getMDeviceIns().getInstFeature().getmVersion()))) {
                // On instrument version 4, taken from AppConsts or from the current device, the
                // baseline run is always 5 cycles. This override also replaces a -1 set above.
                cycleCount = 5;
            }
            experiment.getRunInfo().getProgram().getStages().get(0).setCycleCount(cycleCount);
            experiment.getRunProgram().getStages().get(0).setCycleCount(cycleCount);
        }

        // Crosstalk calibration for this serial number is applied when a file exists; otherwise
        // the experiment keeps the crosstalk it already has.
        CaliCrosstalk crosstalk = ConfigFile.getCrosstalk(serialNo);
        if (crosstalk != null) {
            experiment.getCalibration().setCrosstalk(crosstalk);
        }

        // Baseline runs measure the baseline themselves, so only other runs load one. A stored
        // baseline is accepted only if it covers at least the channels the experiment uses and has
        // exactly the same well count.
        if (!experiment.isBaselineMeasurement()) {
            CaliBackground baselineFile = ConfigFile.getBaselineFile(serialNo);
            if (baselineFile != null) {
                if (baselineFile.getChannelCount() >= experiment.getValidChannelCount()
                        && baselineFile.getWellCount() == experiment.getWellCount()) {
                    experiment.setBaseline(baselineFile);
                } else {
                    messages.add(AppUtils.getLContext().getString(R.string.Setup_InvalidBaseline));
                }
            } else {
                messages.add(AppUtils.getLContext().getString(R.string.Setup_NoBaselineData));
            }
        }

        byte[] gains = null;
        // A non-zero gain type leaves the calibration's current gains untouched, and the lookup
        // and padding below are skipped.
        if (experiment.getCalibration().getGain().getGainType() != 0) {
            // 不做处理
        } else {
            // Template gains take priority when the template setting asks for them. Reference
            // gains are used only when no template gain is found.
            if (experiment.getTemplateSetting() != null && experiment.getTemplateSetting().isUseTemplateGain()) {
                gains = TemplateReferenceGainHelper.getGain(serialNo,
                        experiment.getTemplateSetting().getTemplateCategory(),
                        experiment.getTemplateSetting().getTemplateName());
            }

            if (gains == null) {
                List<String> unmeasurableDyes = new ArrayList<>();
                // The helper fills unmeasurableDyes with the dyes it could not measure; their
                // names are joined with commas into one warning.
                gains = ReferenceGainHelper.getReferenceGains(experiment, serialNo, unmeasurableDyes);
                if (!unmeasurableDyes.isEmpty()) {
                    String message = String.format(AppUtils.getLContext().getString(R.string.Setup_UseDefaultGainReplaceNotMeasuredRefrenceGainOfDyeA), String.join(",", unmeasurableDyes));
                    messages.add(message);
                }
            }

            List<Byte> gainList = new ArrayList<>();
            if (gains != null) {
                for (int i = 0; i < gains.length; i++) {
                    // Zero entries are replaced in place with the default gain, so a zero is never
                    // sent as a gain.
                    if (gains[i] == 0) {
                        gains[i] = AppConsts.DefaultGain();
                    }
                }
                for (byte gain : gains) {
                    gainList.add(gain);
                }
            }
            //用默认Gain补至满8通道
            while (gainList.size() < 8) {
                // Pads to 8 channels with the default gain. For example, five measured gains
                // become those five followed by three defaults, and null gains become eight
                // defaults. Arrays longer than 8 keep their length.
                gainList.add(AppConsts.DefaultGain());
            }

            gains = new byte[gainList.size()];
            for (int i = 0; i < gainList.size(); i++) {
                gains[i] = gainList.get(i);
            }
            experiment.getCalibration().getGain().setGains(gains);
        }

        // Checks the stages that produce quantification data, Cycle and Holding. If such stages
        // exist but none of their steps scans, the user is warned. With no such stages there is no
        // warning.
        List<RunStage> quantizationStages = experiment.getRunProgram().getStages().stream()
                .filter(stage -> stage.getStageType() == RunStageTypeInDef.Cycle || stage.getStageType() == RunStageTypeInDef.Holding)
                .collect(Collectors.toList());
        if (!quantizationStages.isEmpty() && !quantizationStages.stream().anyMatch(item -> item.getSteps().stream().anyMatch(t -> t.isScan()))) {
            messages.add(AppUtils.getLContext().getString(R.string.Setup_NoQuanSamplingPoint));
        }

        //实验使用的通道数超出仪器通道数时，给出提示。
        checkChannelCountForExperiment2Instrument(experiment, messages);

        String[] messageArray = new String[messages.size()];
        for (int i = 0; i < messages.size(); i++) {
            messageArray[i] = messages.get(i);
        }

        // Warnings do not block the run; success is reported as true regardless.
        return new PrepareRunResult(true, messages.isEmpty() ? null : messageArray);
    }

    /**
     * Compares the highest sampling channel with the current device's channel count, not with the
     * instrument passed to prepareRunAndValidate. The array must hold at least one channel,
     * because its last element is read after sorting.
     */
    private static void checkChannelCountForExperiment2Instrument(Experiment experiment, List<String> messages) {
        byte[] channels = experiment.getSamplingChannels();
        // Sorting ascending puts the largest channel number last.
        Arrays.sort(channels);
        if (channels[channels.length - 1] > InstrumentManager.Instance().getMDeviceIns().getInstFeature().getmChannelCount()) {
            messages.add(AppUtils.getLContext().getString(R.string.Setup_ExperimentUsedChannelGreaterThanInstrument));
        }
    }

    /**
     * Valid only if three checks pass, in order, and returns false at the first failure. No well
     * may hold more than one assay task. At least one well must hold an Unknown task. No two
     * distinct plate dyes may share a channel.
     */
    private static boolean isValidReferenceGainMeasurement(Experiment experiment) {
        //        "A well can only be placed a dye."
        if (experiment.getPlate().getWells().stream().anyMatch(t -> t.findAssayTasks(e -> true).size() > 1)) {
            LogUtils.debugger("A well can only be placed a dye.");
            return false;
        }
        //        "Not found unknown dye in plate."
        if (!experiment.getPlate().getWells().stream().anyMatch(t -> t.findAssayTasks(e -> e.getAssayTaskType() == AssayTaskTypeInDef.Unknown).size() > 0)) {
            LogUtils.debugger("Not found unknown dye in plate.");
            return false;
        }
        //        "There are more than two dyes in one channel."
        if (gotPlateUsedDyes(experiment).stream().collect(Collectors.groupingBy(Dye::getChannel)).values().stream().anyMatch(t -> t.size() > 1)) {
            LogUtils.debugger("There are more than two dyes in one channel.");
            return false;
        }
        return true;
    }

    /**
     * Rebuilds the quantification report items. Without quantification results it logs and
     * returns, leaving the previous items untouched. A report setting that is already present is
     * kept; only a missing one is loaded, by report kind.
     */
    public static void prepareSampleReports(Experiment experiment) {
        Log.i(TAG, "\u51c6\u5907\u5b9e\u9a8c\u6570\u636e");
        if (!experiment.hasQuanResult()) {
            Log.w(TAG, "\u8be5\u5b9e\u9a8c\u6682\u65e0\u5b9a\u91cf\u7ed3\u679c\uff0c\u65e0\u62a5\u544a\u53ef\u7528\u3002");
            return;
        }

        experiment.getReport().getItems().clear();
        int exKind = ReportConfigHelper.getSnpOrAbsoluteReportType(experiment.getExperimentProperty().getExperimentType());
        if (experiment.getReport().getSetting() == null) {
            experiment.getReport().setSetting(ReportConfigHelper.LoadSetting(exKind));
        }

        List<ExperReportItem> items = new ArrayList<>();

        // Makes sure a default negative-judgement setting exists, because setAqAssayResult reads
        // it for every assay whose own judgement is 0.
        if (experiment.getAnalysisSetting2().getDefaultNegativeJudgementSetting() == null) {
            experiment.getAnalysisSetting2().setDefaultNegativeJudgementSetting(NegativeJudgementHelper.getDefaultSetting());
        }
        NegativeJudgementSetting defaultJudgeSetting = experiment.getAnalysisSetting2().getDefaultNegativeJudgementSetting();
        // Each DetectorTask of each well becomes one report item containing all of that detector's
        // assay tasks in the well.
        for (Well well : experiment.getPlate().getWells()) {
            // One item per well and detector, as in the melt report: an item names one detector.
            for (DetectorTask task : well.getTasks()) {
                items.add(createReportItem(experiment, well, task.getAssayTasks(), defaultJudgeSetting));
            }
        }

        // Sorted by well index, then sample ID, with null IDs first through ObjectUtils.compare,
        // then detector name.
        List<ExperReportItem> items2 = items.stream()
                .sorted(Comparator.comparingInt(ExperReportItem::getWellIndex)
                        .thenComparing((a, b) -> ObjectUtils.compare(a.getSampleId(), b.getSampleId()))
                        .thenComparing(ExperReportItem::getDetectorName))
                .collect(Collectors.toList());
        experiment.getReport().getItems().addAll(items2);

        // Conclusions are decided on the same item objects already added to the report, so the
        // report shows them.
        autoDecideAbsoluteQuanAssayConclusion(items2);
    }

    /**
     * Rebuilds the melt report items, one per well and detector name, counting only Unknown assay
     * tasks. An existing melt setting is kept; only a missing one is loaded.
     */
    public static void prepareSampleMeltReports(Experiment experiment) {
        experiment.getReport().getMeltItems().clear();
        if (experiment.getReport().getMeltSetting() == null) {
            experiment.getReport().setMeltSetting(ReportConfigHelper.LoadSetting(3));
        }

        if (experiment.getAnalysisSetting2().getDefaultNegativeJudgementSetting() == null) {
            experiment.getAnalysisSetting2().setDefaultNegativeJudgementSetting(NegativeJudgementHelper.getDefaultSetting());
        }
        experiment.getAnalysisSetting2().getDefaultNegativeJudgementSetting();

        List<ExperReportItem> items = new ArrayList<>();
        for (Well well : experiment.getPlate().getWells()) {


            // Unknown tasks of all detectors in this well are collected into one flat list, then
            // regrouped below by detector name.
            List<AssayTask> assayTasks = new ArrayList<>();
            for (DetectorTask task : well.getTasks()) {
                for (AssayTask assayTask : task.getAssayTasks()) {
                    if (assayTask.getAssayTaskType() == AssayTaskTypeInDef.Unknown) {
                        assayTasks.add(assayTask);
                    }
                }
            }
            int wellIndex = well.getWellIndex();
            for (AssayTask assayTask : assayTasks) {
                // Detectors are matched by name, not by object. A second task with an already-seen
                // detector name in the same well does not create another item.
                boolean isExist = items.stream().anyMatch(t -> t.getDetectorName().equals(assayTask.getDetector().getName()) && t.getWellIndex() == wellIndex);
                if (isExist) {
                    continue;
                }
                ExperReportItem item1 = new ExperReportItem();
                item1.setSampleId(well.getSampleId());
                item1.setDetectorName(assayTask.getDetector().getName());
                item1.setPrinted(false);
                item1.setWellIndex((short) well.getWellIndex());

                List<String> allNames = new ArrayList<>();
                for (AssayTask assayTask2 : assayTasks) {
                    if (assayTask.getDetector().getName().equals(assayTask2.getDetector().getName())) {
                        // Assays are identified by tube name plus dye name, and this key prevents
                        // the same assay being listed twice in an item.
                        allNames.add(assayTask2.getAssay().getTubeName() + assayTask2.getAssay().getDyeName());

                        AqReportAssayItem item = new AqReportAssayItem();
                        item.setChannelIndex(assayTask2.getAssay().getChannelIndex());
                        item.setPrinted(false);
                        item.setTubeName(assayTask2.getAssay().getTubeName());

                        item1.getAqAssays().add(item);
                    }
                }

                // Wells with the same sample ID, compared with Objects.equals so two null IDs also
                // match, add the detector's assays that this well lacks. For example, if well 1
                // holds tube A and well 2, same sample, holds tube B for that detector, the item
                // for well 1 lists both.
                for (Well item : experiment.getPlate().getWells()) {
                    // Skips the well being reported itself, as identified by areEqual.
                    if (item.areEqual(well)) {
                        continue;
                    }

                    if (Objects.equals(item.getSampleId(), well.getSampleId())) {

                        List<AssayTask> items2 = new ArrayList<>();
                        for (DetectorTask task : item.getTasks()) {
                            for (AssayTask otherAssayTask : task.getAssayTasks()) {
                                if (otherAssayTask.getAssayTaskType() == AssayTaskTypeInDef.Unknown) {
                                    items2.add(otherAssayTask);
                                }
                            }
                        }

                        for (AssayTask assayTask2 : items2) {
                            if (allNames.contains(assayTask2.getAssay().getTubeName() + assayTask2.getAssay().getDyeName())) {
                                continue;
                            }

                            if (assayTask.getDetector().getName().equals(assayTask2.getDetector().getName())) {
                                allNames.add(assayTask2.getAssay().getTubeName() + assayTask2.getAssay().getDyeName());

                                AqReportAssayItem item2 = new AqReportAssayItem();
                                item2.setChannelIndex(assayTask2.getAssay().getChannelIndex());
                                item2.setPrinted(false);
                                item2.setTubeName(assayTask2.getAssay().getTubeName());

                                item1.getAqAssays().add(item2);
                            }
                        }
                    }
                }
                items.add(item1);
            }
        }

        // Sample IDs are compared case-insensitively with nulls first, unlike the quantification
        // report.
        List<ExperReportItem> items2 = items.stream()
                .sorted(Comparator.comparingInt(ExperReportItem::getWellIndex)
                        .thenComparing(ExperReportItem::getSampleId, Comparator.nullsFirst(String::compareToIgnoreCase))
                        .thenComparing(ExperReportItem::getDetectorName))
                .collect(Collectors.toList());
        for (ExperReportItem item : items2) {
            experiment.getReport().getMeltItems().add(item);
        }
    }

    /**
     * Chooses how an assay is judged. An assay judgement of 0 defers to the default setting.
     * Judgement 2 compares the Ct mean with a reference Ct. Judgement 1 compares the mean
     * concentration with a reference concentration. Any other value leaves the result item
     * unfilled. A missing CtScResult is treated as a result of 0.
     */
    private static void setAqAssayResult(AqReportAssayItem aqAssayResult, Assay assay, CtScResult scAssayResult,
                                         NegativeJudgementSetting defaultJudgeSetting) {
        if (assay.getJudgement() == 0) {

            // With judgement 0, a default setting whose own judgement is neither 1 nor 2 also
            // leaves the item unfilled.
            if (defaultJudgeSetting.getJudgement() == 2) {
                double ctMean = scAssayResult != null ? scAssayResult.getCtMean() : 0;

                setAqAssayResult(aqAssayResult, true, ctMean, defaultJudgeSetting.getReferenceCt(), defaultJudgeSetting.getPrintReferenceValue());
            } else if (defaultJudgeSetting.getJudgement() == 1) {
                double concentration = scAssayResult != null ? scAssayResult.getConcentrationMean() : 0;

                setAqAssayResult(aqAssayResult, false, concentration, defaultJudgeSetting.getReferenceConcentration(), defaultJudgeSetting.getPrintReferenceValue());
            }

        } else if (assay.getJudgement() == 2) {
            double ctMean = scAssayResult != null ? scAssayResult.getCtMean() : 0;

            // The assay's reference value is used, but an empty print reference falls back to the
            // default setting's text.
            setAqAssayResult(aqAssayResult, true, ctMean, assay.getReferenceCt(),
                    StringUtils.isEmpty(assay.getPrintReferenceValue()) ?
                            defaultJudgeSetting.getPrintReferenceValue() :
                            assay.getPrintReferenceValue());
        } else if (assay.getJudgement() == 1) {
            double concentration = scAssayResult != null ? scAssayResult.getConcentrationMean() : 0;

            setAqAssayResult(aqAssayResult, false, concentration, assay.getReferenceConcentration(),
                    StringUtils.isEmpty(assay.getPrintReferenceValue()) ?
                            defaultJudgeSetting.getPrintReferenceValue() :
                            assay.getPrintReferenceValue());
        }
    }

    /**
     * Stores the value, method and reference for the conclusion step. An empty print reference is
     * stored as null, so later code only has to check for null.
     */
    private static void setAqAssayResult(AqReportAssayItem aqAssayResult, boolean isByCt,
                                         double resultValue, double referenceValue, String printReferenceValue) {
        aqAssayResult.setDetectResult(resultValue);
        aqAssayResult.setJudgeByCt(isByCt);
        aqAssayResult.setReferenceValue(referenceValue);

        if (!StringUtils.isEmpty(printReferenceValue)) {
            aqAssayResult.setPrintReferenceValue(printReferenceValue);
        } else {
            aqAssayResult.setPrintReferenceValue(null);
        }
    }

    /**
     * Builds one report row for one well and one detector. For each assay task it finds the
     * analysis result whose sample ID, detector name and channel match, and attaches a result item
     * for that assay.
     */
    private static ExperReportItem createReportItem(Experiment experiment, Well well, List<AssayTask> assayTasks, NegativeJudgementSetting defaultJudgeSetting) {
        ExperReportItem item = new ExperReportItem();
        item.setSampleId(well.getSampleId());
        item.setPrinted(false);
        item.setWellIndex((short) well.getWellIndex());

        List<CtScResult> scResults = experiment.getAnalysis().getResult().getScResults();
        for (AssayTask t : assayTasks) {

            Detector detector = t.getDetector();
            // The detector name is set on every iteration, so the row carries the last task's
            // detector name. All tasks of one DetectorTask share a detector in the plate built by
            // addAssayTask.
            item.setDetectorName(detector.getName());

            AqReportAssayItem aqAssayResult = new AqReportAssayItem();
            aqAssayResult.setChannelIndex(t.getChannelIndex());
            aqAssayResult.setPrinted(false);

            // Takes the first match only. With no match the result is null, and setAqAssayResult
            // then uses 0.
            CtScResult scResult = scResults.stream()
                    .filter(item2 -> item2.getSampleId().equals(well.getSampleId())
                            && item2.getDetectorName().equals(detector.getName())
                            && item2.getChannelIndex() == t.getChannelIndex())
                    .findFirst().orElse(null);

            Assay assay = t.getAssay();
            // Without an assay, the result item keeps only its channel and printed flag, and no
            // judgement values are set.
            if (assay != null) {
                aqAssayResult.setTubeName(assay.getTubeName());
                setAqAssayResult(aqAssayResult, assay, scResult, defaultJudgeSetting);
            }

            item.getAqAssays().add(aqAssayResult);
        }
        return item;
    }

    /**
     * Sets a Positive, Negative or None conclusion on every result item.
     */
    public static void autoDecideAbsoluteQuanAssayConclusion(List<ExperReportItem> items) {
        for (ExperReportItem item : items) {
            for (AqReportAssayItem item2 : item.getAqAssays()) {

                if (item2.getDetectResult() >= 0) {
                    // 参考值不大于0时不做判读
                    if (item2.getReferenceValue() <= 0) {
                        // A reference of 0 or less means no judgement can be made, whatever the
                        // result is.
                        item2.setConclusion(AqResultConclusionInDef.None);
                        continue;
                    }

                    if (item2.isJudgeByCt()) {
                        // By Ct, a lower value means a stronger signal, so only results above 1
                        // and below the reference are positive. With a reference of 35, a Ct of 28
                        // is Positive, while 36 and the missing-result value 0 are both Negative.
                        if (item2.getDetectResult() > 1 && item2.getDetectResult() < item2.getReferenceValue()) {
                            item2.setConclusion(AqResultConclusionInDef.Positive);
                        } else {
                            item2.setConclusion(AqResultConclusionInDef.Negative);
                        }
                    } else {
                        // By concentration, positive means strictly above the reference; a result
                        // equal to the reference is Negative.
                        if (item2.getDetectResult() > item2.getReferenceValue()) {
                            item2.setConclusion(AqResultConclusionInDef.Positive);
                        } else {
                            item2.setConclusion(AqResultConclusionInDef.Negative);
                        }
                    }
                } else {
                    // Negative results are reset to 0 and given no conclusion.
                    item2.setDetectResult(0d);
                    item2.setConclusion(AqResultConclusionInDef.None);
                }
            }
        }
    }

    /**
     * Returns the distinct dyes of the plate's used assays in first-seen order. Duplicates are
     * detected with List.contains, so Dye.equals decides which dyes count as the same.
     */
    public static List<Dye> gotPlateUsedDyes(Experiment experiment) {
        List<Dye> dyes = new ArrayList<>();

        for (Assay assay : experiment.getPlate().getUsedAssays()) {
            if (!dyes.contains(assay.getDye())) {
                dyes.add(assay.getDye());
            }
        }

        return dyes;
    }
}
