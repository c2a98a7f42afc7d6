/*
 * Turns serialized experiment JSON, given as text or bytes, into an Experiment and relinks the
 * object references that the JSON does not keep. Both openExperiment overloads take the same path:
 * parse, log an alarm and return null if parsing yields nothing, then check the plate type with
 * canOpenExperiment. An experiment whose plate type differs from AppConfig.Plate is returned with
 * open flag 1 and left unlinked. Otherwise the flag is 0 and mergeObject wires detectors, steps,
 * well tasks and analysis settings back to shared objects. Any RuntimeException while merging
 * makes the file count as damaged, and the caller gets null.
 */
package com.zalmelix.module_app.manager.helper;

import com.zalmelix.module_app.contants.AppConfig;
import com.zalmelix.module_app.manager.log.OperatorLogManager;
import com.zalmelix.module_app.model.AnalysisSetting;
import com.zalmelix.module_app.utils.JsonUtils;
import com.zalmelix.module_app.viewModel.experiment.common.Assay;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;
import com.zalmelix.module_app.viewModel.experiment.common.Well;
import com.zalmelix.module_common.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ExperimentFileHelper {

    //解析实验文件内容
    public static Experiment openExperiment(String content) {
        Experiment experiment = JsonUtils.toObject(content, Experiment.class);
        if (experiment == null) {
            OperatorLogManager.getInstance().addAlarmLog("The file is damaged");
            return null;
        }

        //判断是否支持打开

        if (!canOpenExperiment(experiment)) {
            // Flag 1 marks a file that parsed but cannot be opened here. The caller still receives
            // the object, but none of its back references are set because mergeObject is skipped.
            experiment.setOpenFlag(1);
            return experiment;
        }

        experiment.setOpenFlag(0);
        // A task that names no detector of the file cannot be linked: the file is damaged.
        try {
            // Any RuntimeException from merging, not only the missing-detector case, is reported
            // the same way and discards the parsed experiment.
            mergeObject(experiment);
        } catch (RuntimeException e) {
            OperatorLogManager.getInstance().addAlarmLog("The file is damaged");
            return null;
        }

        return experiment;
    }

    /**
     * Byte-array twin of the String overload; the two repeat the same steps and must be changed
     * together.
     */
    public static Experiment openExperiment(byte[] experimentContent) {
        Experiment experiment = JsonUtils.toObject(experimentContent, Experiment.class);
        if (experiment == null) {
            OperatorLogManager.getInstance().addAlarmLog("The file is damaged");
            return null;
        }

        //判断是否支持打开

        if (!canOpenExperiment(experiment)) {
            experiment.setOpenFlag(1);
            return experiment;
        }

        experiment.setOpenFlag(0);
        // A task that names no detector of the file cannot be linked: the file is damaged.
        try {
            mergeObject(experiment);
        } catch (RuntimeException e) {
            OperatorLogManager.getInstance().addAlarmLog("The file is damaged");
            return null;
        }
        return experiment;
    }


    //根据Experiment的内容，合并子对象的属性，不然子对象的属性是空的(json文件会循环嵌套引用)。
    //比如Experiment中的Detector中的引用其实都是同一个引用
    //合并后，detector中的assay、well中的tasks以及分析设置指向的assay对象都会关联上
    private static void mergeObject(Experiment experiment) {
        //Detector中的Assay的引用
        if (!ListUtils.isEmptyList(experiment.getDetectors())) {
            experiment.getDetectors().forEach(detector -> {
                if (!ListUtils.isEmptyList(detector.getAssayList())) {
                    // Each assay gets a back reference to the detector whose list holds it, so
                    // later code can go from an assay to its detector.
                    detector.getAssayList().forEach(assay -> assay.setDetector(detector));
                }
            });
        }

        //Program 的step的Stage的引用
        if (!ListUtils.isEmptyList(experiment.getRunProgram().getStages())) {
            experiment.getRunProgram().getStages().forEach(stage -> {
                // Each step points back to its stage. The same is done below for the program
                // stored in the run info, which is a separate object graph.
                stage.getSteps().forEach(step -> step.setStage(stage));
            });
        }

        //RunInfo 的step的Stage的引用
        if (experiment.getRunInfo() != null && experiment.getRunInfo().getProgram() != null) {
            experiment.getRunInfo().getProgram().getStages().forEach(stage -> {
                stage.getSteps().forEach(step -> step.setStage(stage));
            });
        }
        //所有的assays
        List<Assay> assays = new ArrayList<>();
        // Collects assays from all detectors, skipping ones already present by equals. List order
        // follows detector order, and that order decides which assay wins the first-match lookups
        // below.
        experiment.getDetectors().forEach(detector -> {
            detector.getAssayList().forEach(assay -> {
                if (!assays.contains(assay))
                    assays.add(assay);
            });
        });
        for (Well well : experiment.getPlate().getWells()) {
            if (!ListUtils.isEmptyList(well.getTasks())) {
                well.getTasks().forEach(detectorTask -> {
                    // Tasks are matched to detectors by name; if two detectors share a name, the
                    // first one in the list is used.
                    experiment.getDetectors().stream().filter(d -> Objects.equals(d.getName(), detectorTask.getDetectorName())).findFirst().ifPresent(detectorTask::setDetector);
                    detectorTask.getAssayTasks().forEach(assayTask -> {
                        // An assay task links to the assay with the same name, the same detector
                        // name as its now-linked detector, and the same channel index. For
                        // example, a task for assay FAM on channel 1 under detector D1 ignores a
                        // FAM channel 1 assay of detector D2.
                        assays.stream().filter(a -> Objects.equals(a.getName(), assayTask.getAssayName())
                                && Objects.equals(a.getDetectorName(), detectorTask.getDetector().getName())
                                && a.getChannelIndex() == assayTask.getChannelIndex()).findFirst().ifPresent(assayTask::setAssay);
                    });
                });
            }
        }

        //Assay的对象合并
        if (experiment.getAnalysis() != null && experiment.getAnalysis().getSetting() != null) {
            AnalysisSetting analysisSetting = experiment.getAnalysis().getSetting();
            if (analysisSetting != null && analysisSetting.getCtSetting() != null) {
                // CT assay settings match by name and channel index only, without the detector. If
                // detectors D1 and D2 both carry assay FAM on channel 0, the setting links to D1's
                // assay, because D1 comes first in the collected list.
                analysisSetting.getCtSetting().getAssaySettings().forEach(assaySettingModel -> {
                    assays.stream().
                            filter(a -> Objects.equals(a.getName(), assaySettingModel.getAssayName())
                                    && a.getChannelIndex() == assaySettingModel.getChannelIndex())
                            .findFirst().ifPresent(assaySettingModel::setAssay);
                });
            }
            if (analysisSetting != null && analysisSetting.getHrmSetting() != null) {
                // HRM assay settings follow the same name-and-channel, first-match rule.
                analysisSetting.getHrmSetting().getHrmAssaySettings().forEach(assaySettingModel -> {
                    assays.stream().
                            filter(a -> Objects.equals(a.getName(), assaySettingModel.getAssayName())
                                    && a.getChannelIndex() == assaySettingModel.getChannelIndex())
                            .findFirst().ifPresent(assaySettingModel::setAssay);
                });
            }
        }

        // Copies the experiment type from the property object onto the experiment itself. The
        // field stays unchanged when no property is present.
        if (experiment.getExperimentProperty() != null)
            experiment.setExperimentType(experiment.getExperimentProperty().getExperimentType());
    }

    private static boolean canOpenExperiment(Experiment experiment) {
        if (experiment == null) return false;

        // Only the plate type is compared, and any plate type other than AppConfig.Plate makes the
        // file unopenable.
        if (!AppConfig.Plate.equals(experiment.getPlate().getPlateType())) {
            return false;
        }
        return true;
    }

}
