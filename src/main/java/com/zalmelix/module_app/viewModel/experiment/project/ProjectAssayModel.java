/*
 * A data-binding view model for one assay row of a project table. It holds the row's assay,
 * detector and assay names, dye choice and display flags, and most setters call
 * notifyPropertyChanged so bound views refresh. setCustomListAdapter registers onDropSelect on the
 * adapter. Picking an item then copies it into the held dyeDropItem and reports it to the
 * OnDyeChange listener. checkedChange flips the checked flag and then reports to the
 * OnCheckedChange listener.
 */
package com.zalmelix.module_app.viewModel.experiment.project;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.contants.ColorTables;
import com.zalmelix.module_app.custom.CustomListAdapter;
import com.zalmelix.module_app.viewModel.DropItem;
import com.zalmelix.module_app.viewModel.experiment.common.Assay;
import com.zalmelix.module_app.viewModel.experiment.common.Dye;

public class ProjectAssayModel extends BaseObservable {
    private Assay assay;
    private String detectorName;
    private String assayName;
    private CustomListAdapter customListAdapter;
    private DropItem dyeDropItem;
    /**
     * Items from the adapter must be DropItem, or the cast throws. The key, value and label are
     * copied into the existing dyeDropItem rather than replacing the reference, so any code
     * holding that same object sees the new dye. dyeDropItem must therefore be set before the
     * first selection.
     */
    private CustomListAdapter.OnItemSelect onDropSelect = selected -> {
        DropItem item = (DropItem) selected;
        dyeDropItem.setKey(item.getKey());
        dyeDropItem.setValue(item.getValue());
        dyeDropItem.setLabel(item.getLabel());
        // The listener is optional and runs only after the copy, so it receives the
        // already-updated dyeDropItem.
        if(this.onDyeChange!=null)
            this.onDyeChange.onChange(this, dyeDropItem);
    };
    private int channelType;
    private int experimentType;
    private boolean selectLastOne;
    /**
     * The table line colour starts from the shared ColorTables value until setLineColor overrides
     * it.
     */
    private int lineColor = ColorTables.ProjectTableSpanLineColor;
    /**
     * Rows start editable, and readOnly starts false.
     */
    private boolean canEdit = true;
    private boolean readOnly;
    private int rowIndex;
    public OnTextChange getOnTextChange() {
        return onTextChange;
    }

    public void setOnTextChange(OnTextChange onTextChange) {
        this.onTextChange = onTextChange;
    }

    public interface OnTextChange{
        void onChange(int rowIndex, ProjectAssayModel model, String text);
    }
    private OnTextChange onTextChange;

    public void setOnDyeChange(OnDyeChange onDyeChange) {
        this.onDyeChange = onDyeChange;
    }

    public interface OnDyeChange{
        void onChange(ProjectAssayModel model, DropItem dyeDropItem);
    }
    private OnDyeChange onDyeChange;
public void setOnCheckedChange(OnCheckedChange onCheckedChange) {
        this.onCheckedChange = onCheckedChange;
    }

    public interface OnCheckedChange{
        void onChange(ProjectAssayModel model);
    }
    private OnCheckedChange onCheckedChange;


private Dye dye;
    private boolean checked;

    /**
     * Shaped as a data-binding click handler; the View argument is not read. setChecked runs
     * first, so bound views and the listener both see the new value. For example, false becomes
     * true before onChange fires.
     */
    public void checkedChange(View view) {
        setChecked(!checked);
        if(onCheckedChange!=null)
            onCheckedChange.onChange(this);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        super.addOnPropertyChangedCallback(callback);
    }

    public Assay getAssay() {
        return assay;
    }

    public void setAssay(Assay assay) {
        this.assay = assay;
    }

    @Bindable
    public boolean getChecked() {
        return checked;
    }

    /**
     * Notifying BR.checked is what makes a bound checkbox redraw after checkedChange toggles the
     * flag.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyPropertyChanged(BR.checked);
    }

    @Bindable
    public boolean getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
        notifyPropertyChanged(BR.canEdit);
    }

    @Bindable
    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        notifyPropertyChanged(BR.lineColor);
    }

    @Bindable
    public int getRowIndex() {
        return rowIndex;
    }

    /**
     * No notifyPropertyChanged here, unlike most setters, so a bound view does not refresh when
     * only the row index changes.
     */
    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    @Bindable
    public int  getExperimentType() {
        return experimentType;
    }

    public void setExperimentType(int experimentType) {
        this.experimentType = experimentType;
        notifyPropertyChanged(BR.experimentType);
    }

    @Bindable
    public int getChannelType() {
        return channelType;
    }

    /**
     * As with setRowIndex, changing the channel type alone sends no binding notification.
     */
    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    @Bindable
    public boolean getSelectLastOne() {
        return selectLastOne;
    }

    public void setSelectLastOne(boolean selectLastOne) {
        this.selectLastOne = selectLastOne;
        notifyPropertyChanged(BR.selectLastOne);
    }

    @Bindable
    public String getDetectorName() {
        return detectorName;
    }

    public void setDetectorName(String detectorName) {
        this.detectorName = detectorName;
        notifyPropertyChanged(BR.detectorName);
    }

    @Bindable
    public String getAssayName() {
        return assayName;
    }

    public void setAssayName(String assayName) {
        this.assayName = assayName;
        notifyPropertyChanged(BR.assayName);
    }

    public CustomListAdapter getCustomListAdapter() {
        return customListAdapter;
    }

    /**
     * The adapter must not be null. The onDropSelect held at this moment is registered, so a later
     * setOnDropSelect does not reach this adapter unless this method is called again.
     */
    public void setCustomListAdapter(CustomListAdapter customListAdapter) {
        this.customListAdapter = customListAdapter;
        customListAdapter.setmOnItemSelect(onDropSelect);
    }



    public DropItem getDyeDropItem() {
        return dyeDropItem;
    }

    /**
     * This object is changed in place by later dropdown selections.
     */
    public void setDyeDropItem(DropItem dyeDropItem) {
        this.dyeDropItem = dyeDropItem;
    }


    public CustomListAdapter.OnItemSelect getOnDropSelect() {
        return onDropSelect;
    }

    /**
     * Replacing the callback only affects adapters attached afterwards through
     * setCustomListAdapter.
     */
    public void setOnDropSelect(CustomListAdapter.OnItemSelect onDropSelect) {
        this.onDropSelect = onDropSelect;
    }

    @Bindable
    public boolean getReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        notifyPropertyChanged(BR.readOnly);
    }
}
