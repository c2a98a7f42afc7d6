package com.zalmelix.module_app.viewModel.experiment.common;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * The plate of an experiment: its type and one Well per position, in well index order.
 */
public class Plate {
    private PlateType plateType;
    private List<Well> wells;

    /**
     * Leaves the type null and the well list empty.
     */
    public Plate() {
        this.wells = new ArrayList<>();
    }

    /**
     * Builds every well of the type, named after its position ("A1", "A2", ...).
     */
    public Plate(PlateType plateType) {
        this.plateType = plateType;
        this.wells = new ArrayList<>();
        int columnCount = plateType.getColumnCount();
        for (int i = 0; i < plateType.getWellCount(); i++) {
            Well well = new Well(this, i);
            well.setName(plateType.getWellName(i / columnCount, i % columnCount));
            wells.add(well);
        }
    }

    public PlateType getPlateType() {
        return plateType;
    }

    public void setPlateType(PlateType plateType) {
        this.plateType = plateType;
    }

    public List<Well> getWells() {
        if (wells == null)
            wells = new ArrayList<>();
        return wells;
    }

    /**
     * Links every well back to this plate.
     */
    public void setWells(List<Well> wells) {
        this.wells = wells;
        if (wells != null) {
            for (Well well : wells) {
                if (well != null) well.setPlate(this);
            }
        }
    }

    /**
     * Assays that have a task in any well, each once, in order of first use.
     */
    @JSONField(serialize = false)
    public List<Assay> getUsedAssays() {
        List<Assay> assays = new ArrayList<>();
        for (Well well : getWells()) {
            for (DetectorTask detectorTask : well.getTasks()) {
                for (AssayTask assayTask : detectorTask.getAssayTasks()) {
                    Assay assay = assayTask.getAssay();
                    if (assay != null && !assays.contains(assay)) {
                        assays.add(assay);
                    }
                }
            }
        }
        return assays;
    }
}
