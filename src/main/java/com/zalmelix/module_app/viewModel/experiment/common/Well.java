/*
 * Models one well on a plate: its index, sample identity and the list of detector tasks run on it,
 * each of which holds assay tasks. The lookup methods walk the detector tasks and then each task's
 * assay tasks in list order. clone deep-copies the task list, while backupTask takes a separate
 * deep copy into tasksBackup, which is kept out of JSON output. areEqual compares only index,
 * sample ID and tasks.
 */
package com.zalmelix.module_app.viewModel.experiment.common;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalmelix.module_app.utils.IDUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class Well implements Cloneable {
    private int wellIndex;
    private String name;

    private Plate plate;

    private String sampleId;
    private String sampleName;

    List<DetectorTask> tasks;


    /**
     * Snapshot of tasks filled by backupTask; it is excluded from fastjson serialization, so it
     * does not appear in the written JSON.
     */
    @JSONField(serialize = false)
    List<DetectorTask> tasksBackup;
    public Well(Plate plate,int wellIndex){
        this.plate = plate;
        this.wellIndex = wellIndex;
        this.tasks = new ArrayList<>();
        this.tasksBackup = new ArrayList<>();
        // The sample ID is derived from the well index only here, so a later setWellIndex call
        // does not update it.
        this.sampleId = IDUtils.sampleId(wellIndex);
    }

    /**
     * Leaves plate and sampleId null and wellIndex at 0, but both lists start empty so the lookup
     * methods can iterate without a null check.
     */
    public Well(){
        this.tasks = new ArrayList<>();
        this.tasksBackup = new ArrayList<>();
    }
    public int getWellIndex() {
        return wellIndex;
    }

    public void setWellIndex(int wellIndex) {
        this.wellIndex = wellIndex;
    }

    public Plate getPlate() {
        return plate;
    }

    public void setPlate(Plate plate) {
        this.plate = plate;
    }

    public String getSampleId() {
        return sampleId;
    }

    public void setSampleId(String sampleId) {
        this.sampleId = sampleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    public List<DetectorTask> getTasks() {
        return tasks;
    }

    public void setTasks(List<DetectorTask> tasks) {
        this.tasks = tasks;
    }

    public String getSampleName(){
        return this.sampleName;
    }
    public void setSampleName(String sampleName){
        this.sampleName = sampleName;
    }
    @Override
    public Well clone() throws CloneNotSupportedException {
        // super.clone copies fields shallowly, so plate and the other references stay shared with
        // the original; only tasks is replaced below, and if tasks is null the clone keeps null.
        Well clonedWell = (Well) super.clone();
        // 深度嵌套克隆
        if (this.tasks != null) {
            List<DetectorTask> clonedTasks = new ArrayList<>();
            for (DetectorTask detectorTask : this.tasks) {
                clonedTasks.add(detectorTask.clone());
            }
            clonedWell.setTasks(clonedTasks);
        }
        return clonedWell;
    }

    /**
     * Matches by reference (==), not equals, and returns the first assay task found, searching
     * detector tasks in list order; returns null if none match.
     */
    public AssayTask findAssayTask(Assay assay){
        for (DetectorTask detectorTask:getTasks()) {
            AssayTask assayTask = detectorTask.getAssayTasks().stream().filter(e->assay == e.getAssay()).findFirst().orElse(null);
            if(assayTask != null) return assayTask;
        }
        return null;
    }
    /**
     * Gathers every assay task that passes the filter across all detector tasks, in list order,
     * and returns an empty list rather than null when none match.
     */
    public List<AssayTask> findAssayTasks(Predicate<AssayTask> filter){
            List<AssayTask> assayTasks = new ArrayList<>();
        for (DetectorTask detectorTask:tasks){
            for (AssayTask assayTask:detectorTask.getAssayTasks()){
                if(filter.test(assayTask)){
                    assayTasks.add(assayTask);
                }
            }
        }
        return assayTasks;
    }

    /**
     * Name, sample name and plate are ignored; sampleId is compared with Objects.equals, so two
     * null IDs count as equal.
     */
    public boolean areEqual(Well well2){
        if(well2 == null) return false;
        return getWellIndex() == well2.getWellIndex() &&
                Objects.equals(getSampleId(), well2.getSampleId()) &&
                DetectorTask.areEqualList(getTasks(),well2.getTasks());
    }


    /**
     * Clears the previous backup and fills it with fresh clones, so later edits to tasks leave the
     * backup unchanged; if tasks is null, the old backup is kept.
     */
    public void backupTask(){
        if (this.tasks != null) {
            this.tasksBackup.clear();
            try {
                for (DetectorTask detectorTask : this.tasks) {
                    this.tasksBackup.add(detectorTask.clone());
                }
            }catch (Exception e){

            }
        }
    }
}
