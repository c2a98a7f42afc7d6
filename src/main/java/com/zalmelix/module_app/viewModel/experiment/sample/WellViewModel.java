/*
 * Backs one well cell in a plate grid: it wraps a Well, keeps the cell's labels and sample values,
 * and picks the text shown in the cell through wellNameType. It paints a per-instance background
 * drawable with a color chosen by assay task type. Some setters write through to the Well: sample
 * id and name go to the Well, while assay task type and concentration go to every assay task of
 * every detector task in it. setWell must be called before setSampleId or setSampleName, because
 * those two use well without a null check.
 */
package com.zalmelix.module_app.viewModel.experiment.sample;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.R;
import com.zalmelix.module_app.contants.ColorTables;
import com.zalmelix.module_app.viewModel.experiment.common.DetectorTask;
import com.zalmelix.module_app.viewModel.experiment.common.Well;
import com.zalmelix.module_common.utils.AppUtils;
import com.zalmelix.module_common.utils.NumUtils;

import java.util.ArrayList;
import java.util.List;

public class WellViewModel extends BaseObservable {
    private Well well;
    private int wellIndex;
    private String wellName;
    private int wellColIndex;
    private int wellRowIndex;
    private String assaysName;

    private String detectorName;
    private String sampleId;
    private String sampleName;
    private String concentration;

    private List<DetectorTask> tasks = new ArrayList<>();

    // 界面数据
    private String ctValue;

    /**
     * Default cell dimensions and text size. Their setters do not notify, so a change shows only
     * after the view reads them again.
     */
    private int height = 46;
    private int width = 46;
    private int textSize = 8;

    private String displayName;
    /**
     * mutate() gives this instance its own drawable state, so updateRenderColor recolors only this
     * well and not other drawables loaded from the same resource. Field initializers run before
     * the constructor body, so the drawable exists when the constructor paints it.
     */
    private Drawable renderBgDraw = AppUtils.getContext().getDrawable(R.drawable.custom_grid_item_bg_blue).mutate();

    private int wellLyColor = ColorTables.WellLyColor;
    private int tableLyColor = ColorTables.WellTableLyColor;

    private boolean itemSelected = false;

    private int assayTaskType = 0;

    // 1 detector name, 2 assay name, 3 sample id, 4 sample name, 5 Ct value
    private int wellNameType;

    public String getAssaysName() {
        return assaysName;
    }

    public void setAssaysName(String assaysName) {
        this.assaysName = assaysName;
    }


    /**
     * Selects mode 3, which shows the sample id. At this point sampleId is still null, so
     * displayName starts null. The shape is then painted with the color for task type 0, which
     * matches the field's default.
     */
    public WellViewModel() {
        this.setWellNameType(3);
        this.updateRenderColor(ColorTables.AssayTaskTypeColors[assayTaskType]);
    }

    public Well getWell() {
        return well;
    }

    public void setWell(Well well) {
        this.well = well;
    }

    public List<DetectorTask> getTasks() {
        return tasks;
    }

    public void setTasks(List<DetectorTask> tasks) {
        this.tasks = tasks;
    }

    public int getWellIndex() {
        return wellIndex;
    }

    public void setWellIndex(int wellIndex) {
        this.wellIndex = wellIndex;
    }

    @Bindable
    public String getWellName() {
        return wellName;
    }

    public void setWellName(String wellName) {
        this.wellName = wellName;
        this.notifyPropertyChanged(BR.wellName);
    }

    public int getWellColIndex() {
        return wellColIndex;
    }

    public void setWellColIndex(int wellColIndex) {
        this.wellColIndex = wellColIndex;
    }

    public int getWellRowIndex() {
        return wellRowIndex;
    }

    public void setWellRowIndex(int wellRowIndex) {
        this.wellRowIndex = wellRowIndex;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Bindable
    public boolean isItemSelected() {
        return itemSelected;
    }

    /**
     * Selection changes the grid cell color through updateWellLyColor and leaves tableLyColor as
     * it is. The equality guard skips redundant notifications.
     */
    public void setItemSelected(boolean itemSelected) {
        if(this.itemSelected == itemSelected) return;
        this.itemSelected = itemSelected;
        this.updateWellLyColor();
        this.notifyPropertyChanged(BR.itemSelected);
    }

    @Bindable
    public int getWellLyColor() {
        return wellLyColor;
    }

    public void setWellLyColor(int wellLyColor) {
        if(this.wellLyColor == wellLyColor) return;
        this.wellLyColor = wellLyColor;
        this.notifyPropertyChanged(BR.wellLyColor);
    }

    @Bindable
    public int getTableLyColor() {
        return tableLyColor;
    }

    public void setTableLyColor(int tableLyColor) {
        if(this.tableLyColor == tableLyColor) return;
        this.tableLyColor = tableLyColor;
        this.notifyPropertyChanged(BR.tableLyColor);
    }

    /**
     * Derives wellLyColor from itemSelected. setWellLyColor notifies only when the color actually
     * changes.
     */
    public void updateWellLyColor() {
        if(this.itemSelected) {
            this.setWellLyColor(ColorTables.WellLySelectColor);
        } else {
            this.setWellLyColor(ColorTables.WellLyColor);
        }
    }

    @Bindable
    public Drawable getRenderBgDraw() {
        return this.renderBgDraw;
    }

    public int getAssayTaskType() {
        return assayTaskType;
    }

    /**
     * After the equality check, the new type is pushed to every assay task under every detector
     * task of the wrapped Well. With no Well it is stored only here. The value indexes
     * AssayTaskTypeColors, so it must lie within that array's bounds.
     */
    public void setAssayTaskType(int assayTaskType) {
        if(this.assayTaskType == assayTaskType) return;
        this.assayTaskType = assayTaskType;

        if(well != null) {
            well.getTasks().stream().forEach(task -> task.getAssayTasks().stream()
                    .forEach(task1 -> task1.setAssayTaskType(assayTaskType)));
        }

        this.updateRenderColor(ColorTables.AssayTaskTypeColors[assayTaskType]);
    }

    /**
     * Expects renderBgDraw to be a LayerDrawable holding a GradientDrawable under R.id.wellShape.
     * If the resource is laid out differently, the casts fail at runtime.
     */
    public void updateRenderColor(int color) {
        LayerDrawable layerDrawable = (LayerDrawable)this.renderBgDraw;
        GradientDrawable shape = (GradientDrawable)layerDrawable.findDrawableByLayerId(R.id.wellShape);
        shape.setColor(color);
    }

    public int getWellNameType() {
        return wellNameType;
    }

    /**
     * Copies the current value for the chosen mode into displayName. Values outside 1 to 5 leave
     * displayName unchanged. Only setSampleId and setSampleName refresh displayName later, so
     * after changing the detector name, assays name or Ct value, call this method again.
     */
    public void setWellNameType(int wellNameType) {
        this.wellNameType = wellNameType;
        if(this.wellNameType == 4) {
            this.setDisplayName(this.sampleName);
        }
        if(this.wellNameType == 3) {
            this.setDisplayName(this.sampleId);
        }
        if(this.wellNameType == 2) {
            this.setDisplayName(this.assaysName);
        }
        if(this.wellNameType == 1) {
            this.setDisplayName(this.detectorName);
        }
        if(this.wellNameType == 5) {
            this.setDisplayName(this.ctValue);
        }
    }

    @Bindable
    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
        this.notifyPropertyChanged(BR.displayName);
    }

    @Bindable
    public String getDetectorName() {
        return detectorName;
    }

    public void setDetectorName(String detectorName) {
        this.detectorName = detectorName;
        this.notifyPropertyChanged(BR.detectorName);
    }

    @Bindable
    public String getSampleId() {
        return sampleId;
    }

    /**
     * Writes the id through to the Well, which must already be set. displayName is refreshed only
     * while the mode is 3.
     */
    public void setSampleId(String sampleId) {
        this.sampleId = sampleId;
        this.well.setSampleId(sampleId);
        this.notifyPropertyChanged(BR.sampleId);
        if(this.wellNameType == 3) {
            this.setDisplayName(this.sampleId);
        }
    }

    @Bindable
    public String getSampleName() {
        return sampleName;
    }

    /**
     * Like setSampleId: writes through to a non-null Well and refreshes displayName only while the
     * mode is 4.
     */
    public void setSampleName(String sampleName) {
        this.sampleName = sampleName;
        this.well.setSampleName(sampleName);
        this.notifyPropertyChanged(BR.sampleName);
        if(this.wellNameType == 4) {
            this.setDisplayName(this.sampleName);
        }
    }

    @Bindable
    public String getConcentration() {
        return concentration;
    }

    public void setConcentration(String concentration) {
        this.concentration = concentration;
        if(this.well != null) {
            this.well.getTasks().stream()
                    .forEach(task -> task.getAssayTasks().stream()
                            .forEach(task1 -> task1.setKnownConcentration(NumUtils.toDouble(concentration))));
        }
        this.notifyPropertyChanged(BR.concentration);
    }

    @Bindable
    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public String getCtValue() {
        return ctValue;
    }

    /**
     * Does not update displayName even in mode 5. Call setWellNameType(5) afterwards to show the
     * new Ct value.
     */
    public void setCtValue(String ctValue) {
        this.ctValue = ctValue;
    }

}
