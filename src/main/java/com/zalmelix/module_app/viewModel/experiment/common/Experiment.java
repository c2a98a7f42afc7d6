package com.zalmelix.module_app.viewModel.experiment.common;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalmelix.module_app.enums.RawFlrData;
import com.zalmelix.module_app.model.AnalysisInfo;
import com.zalmelix.module_app.model.CaliBackground;
import com.zalmelix.module_app.model.CtScResult;
import com.zalmelix.module_app.model.CtWcResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.TreeSet;

/**
 * An experiment as saved to file: setup (property, detectors, plate, samples, program), run data,
 * calibration, analysis and report. Links between parts (assay to detector, task to assay, step
 * to stage) are not saved; ExperimentFileHelper restores them after a file is read.
 */
public class Experiment {
    /**
     * Purposes of the instrument measurements (ExperimentProperty.purPose); a normal experiment
     * has an empty purpose.
     */
    public static final String BaselineMeasurement = "BaselineMeasurement";
    public static final String CrosstalkCorrectionParameterMeasurement = "CrosstalkCorrectionParameterMeasurement";

    private ExperimentProperty experimentProperty = new ExperimentProperty();
    private int experimentType;
    private int validChannelCount;
    private Plate plate = new Plate();
    private List<Detector> detectors = new ArrayList<>();
    private List<Dye> dyes = new ArrayList<>();
    private List<Sample> samples = new ArrayList<>();
    private RunProgram runProgram = new RunProgram();

    private RunInfo runInfo = new RunInfo();
    private RuntimeInfo runtimeInfo = new RuntimeInfo();
    /**
     * 0 未运行，1 运行中，2 运行结束
     */
    private int runState;
    private List<RawFlrData> rawData = new ArrayList<>();
    /**
     * 校准后的荧光数据，可为 null
     */
    private List<RawFlrData> caliIntensities;
    private boolean isUseRawData;
    /**
     * Raised each time run data arrives, so views redraw only on change; 0 means no data read.
     */
    private int runFlrIntensityVersion;

    private GainSetting gainSetting;
    private Calibration calibration = new Calibration();
    private CaliBackground baseline;

    private AnalysisInfo analysis = new AnalysisInfo();
    private AnalysisSetting2 analysisSetting2 = new AnalysisSetting2();
    private ExperimentReport report = new ExperimentReport();
    private TemplateSetting templateSetting;

    private boolean fromPc;
    private int openFlag;

    /**
     * For reading from file: no plate wells, no type.
     */
    public Experiment() {
    }

    /**
     * A new experiment of the type with validChannelCount channels and an empty plate of the
     * plate type (every well built, no tasks).
     */
    public Experiment(int experimentType, int validChannelCount, PlateType plateType) {
        this.experimentType = experimentType;
        this.experimentProperty.setExperimentType(experimentType);
        this.validChannelCount = validChannelCount;
        this.plate = new Plate(plateType);
    }

    /**
     * 清除运行数据和结果，保留实验设置（项目、程序、样本、分析设置）
     */
    public void clear() {
        getRawData().clear();
        if (caliIntensities != null) {
            caliIntensities.clear();
        }
        runFlrIntensityVersion = 0;
        runState = 0;
        runInfo = new RunInfo();
        runtimeInfo = new RuntimeInfo();
        getAnalysis().getCtData().getIntensities().clear();
        getAnalysis().getMeltData().getIntensities().clear();
        getAnalysis().getResult().clearAllResult();
        getReport().getItems().clear();
        getReport().getMeltItems().clear();
    }

    /**
     * True once the experiment holds run data.
     */
    public boolean hasResult() {
        return rawData != null && !rawData.isEmpty();
    }

    /**
     * True when run data has been analysed into quantification (Ct) results.
     */
    public boolean hasQuanResult() {
        return hasResult() && !getAnalysis().getResult().getScResults().isEmpty();
    }

    /**
     * True when run data has been analysed into melt results.
     */
    public boolean hasMeltResult() {
        return hasResult() && !getAnalysis().getResult().getMeltResult().getAssayResults().isEmpty();
    }

    /**
     * Assays that have a task on the plate, in detector order.
     */
    public List<Assay> usedAssays() {
        List<Assay> used = getPlate().getUsedAssays();
        List<Assay> assays = new ArrayList<>();
        for (Detector detector : getDetectors()) {
            for (Assay assay : detector.getAssayList()) {
                if (used.contains(assay)) {
                    assays.add(assay);
                }
            }
        }
        return assays;
    }

    /**
     * The sample result (mean Ct, concentration) that a well result belongs to: same sample as
     * the well, same detector as the well's assay on that channel, same channel. Null when the
     * well, its assay or the result is not found.
     */
    public CtScResult getCtScResult(CtWcResult wcResult) {
        if (wcResult == null) return null;
        Well well = getPlate().getWells().stream().filter(w -> w.getWellIndex() == wcResult.getWellIndex()).findFirst().orElse(null);
        if (well == null) return null;
        AssayTask assayTask = well.findAssayTasks(t -> t.getChannelIndex() == wcResult.getChannelIndex()).stream().findFirst().orElse(null);
        if (assayTask == null || assayTask.getDetector() == null) return null;
        String detectorName = assayTask.getDetector().getName();
        return getAnalysis().getResult().getScResults().stream()
                .filter(sc -> Objects.equals(sc.getSampleId(), well.getSampleId())
                        && Objects.equals(sc.getDetectorName(), detectorName)
                        && sc.getChannelIndex() == wcResult.getChannelIndex())
                .findFirst().orElse(null);
    }

    @JSONField(serialize = false)
    public boolean isNormalExperiment() {
        String purPose = getExperimentProperty().getPurPose();
        return purPose == null || purPose.isEmpty();
    }

    @JSONField(serialize = false)
    public boolean isBaselineMeasurement() {
        return BaselineMeasurement.equals(getExperimentProperty().getPurPose());
    }

    @JSONField(serialize = false)
    public boolean isCrosstalkCorrectionParameterMeasurement() {
        return CrosstalkCorrectionParameterMeasurement.equals(getExperimentProperty().getPurPose());
    }

    /**
     * Channels (from 1) of the dyes of the assays used on the plate, ascending, each once.
     */
    @JSONField(serialize = false)
    public byte[] getSamplingChannels() {
        TreeSet<Integer> channels = new TreeSet<>();
        for (Assay assay : usedAssays()) {
            if (assay.getDye() != null) {
                channels.add(assay.getDye().getChannel());
            }
        }
        byte[] result = new byte[channels.size()];
        int i = 0;
        for (int channel : channels) {
            result[i++] = (byte) channel;
        }
        return result;
    }

    @JSONField(serialize = false)
    public int getWellCount() {
        return getPlate().getWells().size();
    }

    /*region Get Set*/
    public ExperimentProperty getExperimentProperty() {
        return experimentProperty;
    }

    public void setExperimentProperty(ExperimentProperty experimentProperty) {
        this.experimentProperty = experimentProperty;
    }

    public int getExperimentType() {
        return experimentType;
    }

    public void setExperimentType(int experimentType) {
        this.experimentType = experimentType;
    }

    public int getValidChannelCount() {
        return validChannelCount;
    }

    public void setValidChannelCount(int validChannelCount) {
        this.validChannelCount = validChannelCount;
    }

    public Plate getPlate() {
        return plate;
    }

    public void setPlate(Plate plate) {
        this.plate = plate;
    }

    public List<Detector> getDetectors() {
        if (detectors == null)
            detectors = new ArrayList<>();
        return detectors;
    }

    public void setDetectors(List<Detector> detectors) {
        this.detectors = detectors;
    }

    public List<Dye> getDyes() {
        if (dyes == null)
            dyes = new ArrayList<>();
        return dyes;
    }

    public void setDyes(List<Dye> dyes) {
        this.dyes = dyes;
    }

    public List<Sample> getSamples() {
        return samples;
    }

    public void setSamples(List<Sample> samples) {
        this.samples = samples;
    }

    public RunProgram getRunProgram() {
        return runProgram;
    }

    public void setRunProgram(RunProgram runProgram) {
        this.runProgram = runProgram;
    }

    public RunInfo getRunInfo() {
        return runInfo;
    }

    public void setRunInfo(RunInfo runInfo) {
        this.runInfo = runInfo;
    }

    public RuntimeInfo getRuntimeInfo() {
        return runtimeInfo;
    }

    public void setRuntimeInfo(RuntimeInfo runtimeInfo) {
        this.runtimeInfo = runtimeInfo;
    }

    public int getRunState() {
        return runState;
    }

    public void setRunState(int runState) {
        this.runState = runState;
    }

    public List<RawFlrData> getRawData() {
        if (rawData == null)
            rawData = new ArrayList<>();
        return rawData;
    }

    public void setRawData(List<RawFlrData> rawData) {
        this.rawData = rawData;
    }

    public List<RawFlrData> getCaliIntensities() {
        return caliIntensities;
    }

    public void setCaliIntensities(List<RawFlrData> caliIntensities) {
        this.caliIntensities = caliIntensities;
    }

    public boolean getIsUseRawData() {
        return isUseRawData;
    }

    public void setIsUseRawData(boolean isUseRawData) {
        this.isUseRawData = isUseRawData;
    }

    public int getRunFlrIntensityVersion() {
        return runFlrIntensityVersion;
    }

    public void setRunFlrIntensityVersion(int runFlrIntensityVersion) {
        this.runFlrIntensityVersion = runFlrIntensityVersion;
    }

    public GainSetting getGainSetting() {
        return gainSetting;
    }

    public void setGainSetting(GainSetting gainSetting) {
        this.gainSetting = gainSetting;
    }

    public Calibration getCalibration() {
        if (calibration == null)
            calibration = new Calibration();
        return calibration;
    }

    public void setCalibration(Calibration calibration) {
        this.calibration = calibration;
    }

    public CaliBackground getBaseline() {
        return baseline;
    }

    public void setBaseline(CaliBackground baseline) {
        this.baseline = baseline;
    }

    public AnalysisInfo getAnalysis() {
        return analysis;
    }

    public void setAnalysis(AnalysisInfo analysis) {
        this.analysis = analysis;
    }

    public AnalysisSetting2 getAnalysisSetting2() {
        if (analysisSetting2 == null)
            analysisSetting2 = new AnalysisSetting2();
        return analysisSetting2;
    }

    public void setAnalysisSetting2(AnalysisSetting2 analysisSetting2) {
        this.analysisSetting2 = analysisSetting2;
    }

    public ExperimentReport getReport() {
        if (report == null)
            report = new ExperimentReport();
        return report;
    }

    public void setReport(ExperimentReport report) {
        this.report = report;
    }

    public TemplateSetting getTemplateSetting() {
        return templateSetting;
    }

    public void setTemplateSetting(TemplateSetting templateSetting) {
        this.templateSetting = templateSetting;
    }

    public boolean isFromPc() {
        return fromPc;
    }

    public void setFromPc(boolean fromPc) {
        this.fromPc = fromPc;
    }

    /**
     * Set when a file is opened: 0 openable, 1 refused (other plate type). Not saved.
     */
    @JSONField(serialize = false)
    public int getOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(int openFlag) {
        this.openFlag = openFlag;
    }
    /*endregion*/
}
