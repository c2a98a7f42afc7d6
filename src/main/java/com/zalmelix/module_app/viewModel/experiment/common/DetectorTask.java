package com.zalmelix.module_app.viewModel.experiment.common;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * The assay tasks of one detector in one well. The detector is a link that is not saved; the file
 * keeps its name, by which ExperimentFileHelper finds it again.
 */
public class DetectorTask implements Cloneable {
    private Detector detector;
    private String detectorName;
    private List<AssayTask> assayTasks;

    public DetectorTask() {
        this.assayTasks = new ArrayList<>();
    }

    /*region Get Set*/
    @JSONField(serialize = false)
    public Detector getDetector() {
        return detector;
    }

    public void setDetector(Detector detector) {
        this.detector = detector;
        if (detector != null) {
            this.detectorName = detector.getName();
        }
    }

    /**
     * Read from the linked detector, so a renamed detector is saved under its new name.
     */
    public String getDetectorName() {
        return detector != null ? detector.getName() : detectorName;
    }

    public void setDetectorName(String detectorName) {
        this.detectorName = detectorName;
    }

    public List<AssayTask> getAssayTasks() {
        if (assayTasks == null)
            assayTasks = new ArrayList<>();
        return assayTasks;
    }

    public void setAssayTasks(List<AssayTask> assayTasks) {
        this.assayTasks = assayTasks;
    }

    /**
     * The linked assays of the tasks, in task order; tasks without a link are skipped.
     */
    @JSONField(serialize = false)
    public List<Assay> getAssays() {
        return getAssayTasks().stream().map(AssayTask::getAssay).filter(Objects::nonNull).collect(Collectors.toList());
    }
    /*endregion*/

    /**
     * Compares the detector name and the assay tasks in order.
     */
    public boolean areEqual(DetectorTask other) {
        if (other == null) return false;
        if (!Objects.equals(getDetectorName(), other.getDetectorName())) return false;
        List<AssayTask> tasks = getAssayTasks();
        List<AssayTask> otherTasks = other.getAssayTasks();
        if (tasks.size() != otherTasks.size()) return false;
        for (int i = 0; i < tasks.size(); i++) {
            if (!tasks.get(i).areEqual(otherTasks.get(i))) return false;
        }
        return true;
    }

    /**
     * Two null lists are equal; otherwise both must hold equal tasks in the same order.
     */
    public static boolean areEqualList(List<DetectorTask> list1, List<DetectorTask> list2) {
        if (list1 == null || list2 == null) return list1 == list2;
        if (list1.size() != list2.size()) return false;
        for (int i = 0; i < list1.size(); i++) {
            DetectorTask task = list1.get(i);
            if (task == null ? list2.get(i) != null : !task.areEqual(list2.get(i))) return false;
        }
        return true;
    }

    /**
     * The copy keeps the detector link and gets its own list of cloned assay tasks.
     */
    @Override
    public DetectorTask clone() throws CloneNotSupportedException {
        DetectorTask copy = (DetectorTask) super.clone();
        copy.assayTasks = new ArrayList<>();
        for (AssayTask assayTask : getAssayTasks()) {
            copy.assayTasks.add(assayTask.clone());
        }
        return copy;
    }
}
