/*
 * Holds an experiment's descriptive settings as plain fields, plus a string map for further
 * key-value options. Experiment reads purPose to tell a normal run from an instrument measurement,
 * and its typed constructor copies the experiment type in here.
 */
package com.zalmelix.module_app.viewModel.experiment.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Name, type (ExperimentTypeInDef) and purpose of an experiment. An empty purpose is a normal
 * experiment; otherwise it names the instrument measurement the experiment is for, e.g.
 * "BaselineMeasurement".
 */
public class ExperimentProperty {
    private String experimentName;
    private int experimentType;
    /**
     * Defaults to the empty string, so a newly built property counts as a normal experiment.
     * Experiment.isNormalExperiment also treats null as normal, so setPurPose(null) has the same
     * effect.
     */
    private String purPose = "";
    /**
     * 运行计数，每次开始运行加1；为 null 时不计数
     */
    private String experID;
    private String concentrationUnit;
    /**
     * 梯度类型（GradTypeInDef）
     */
    private int gradType;
    private Map<String, String> properties;

    public String getExperimentName() {
        return experimentName;
    }

    public void setExperimentName(String experimentName) {
        this.experimentName = experimentName;
    }

    public int getExperimentType() {
        return experimentType;
    }

    /**
     * Kept apart from Experiment.experimentType, so setting one does not update the other.
     */
    public void setExperimentType(int experimentType) {
        this.experimentType = experimentType;
    }

    public String getPurPose() {
        return purPose;
    }

    public void setPurPose(String purPose) {
        this.purPose = purPose;
    }

    public String getExperID() {
        return experID;
    }

    public void setExperID(String experID) {
        this.experID = experID;
    }

    public String getConcentrationUnit() {
        return concentrationUnit;
    }

    public void setConcentrationUnit(String concentrationUnit) {
        this.concentrationUnit = concentrationUnit;
    }

    public int getGradType() {
        return gradType;
    }

    public void setGradType(int gradType) {
        this.gradType = gradType;
    }

    public Map<String, String> getProperties() {
        // Created on first read, so a file with no map, or a call to setProperties(null), still
        // yields an empty writable map.
        if (properties == null)
            properties = new HashMap<>();
        return properties;
    }

    public void setProperties(Map<String, String> properties) {
        this.properties = properties;
    }
}
