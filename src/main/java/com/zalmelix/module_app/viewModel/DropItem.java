/*
 * Observable entry for drop-down lists. Each item holds an integer key, label and value strings,
 * an optional icon and a selected flag, and may wrap one Detector, one Assay or a list of
 * detectors. The icon, selection and value setters notify data binding. The wrapping constructors
 * derive label and value from the wrapped object, and a listener set with setOnItemSelect receives
 * whatever item is passed to ItemSelected.
 */
package com.zalmelix.module_app.viewModel;

import android.graphics.drawable.Drawable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.R;
import com.zalmelix.module_app.viewModel.experiment.common.Assay;
import com.zalmelix.module_app.viewModel.experiment.common.Detector;
import com.zalmelix.module_common.utils.AppUtils;
import com.zalmelix.module_common.utils.StringUtils;

import java.util.List;

public class DropItem extends BaseObservable {
    public interface OnItemSelect{
        void onSelectItem(DropItem item);
    }
    private int key;
    private String label;
    private String value;
    private Drawable icon;
    private boolean itemSelected;
    private List<Detector> detectors;
    private Detector detector;
    private Assay assay;
    private OnItemSelect mOnItemSelect;

    public void setOnItemSelect(OnItemSelect onItemSelect){
        mOnItemSelect = onItemSelect;
    }

    /**
     * Reads the listener once into a local before the null check, then forwards the given item,
     * which need not be this one. With no listener set, nothing happens.
     */
    public void ItemSelected(DropItem dropItem){
        OnItemSelect onItemSelect = mOnItemSelect;
        if(onItemSelect != null){
            onItemSelect.onSelectItem(dropItem);
        }
    }


    /**
     * Key defaults to -1 here, while the other constructors take it as an argument.
     */
    public DropItem(String label, String value){
        key = -1;
        this.label = label;
        this.value = value;
    }

    public DropItem(int key, String label, String value){
        this.key = key;
        this.label = label;
        this.value = value;
    }

    /**
     * Icon-only item: label and value stay null.
     */
    public DropItem(int key, Drawable icon){
        this.key = key;
        this.icon = icon;
    }

    public DropItem(int key, String label, String value, boolean isSelect){
        this.key = key;
        this.label = label;
        this.value = value;
        itemSelected = isSelect;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    @Bindable
    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
        notifyPropertyChanged(BR.icon);
    }
    @Bindable
    public boolean isItemSelected() {
        return itemSelected;
    }

    /**
     * Notifies only on a real change, so setting the same state again sends no binding update.
     */
    public void setItemSelected(boolean selected) {
        if(itemSelected != selected){
            itemSelected = selected;
            notifyPropertyChanged(BR.itemSelected);
        }
    }
    @Bindable
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
    @Bindable
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
        notifyPropertyChanged(BR.value);
    }

    public List<Detector> getDetectors(){
        return  detectors;
    }
    public void setDetectors(List<Detector> detectors){
        this.detectors = detectors;
    }

    public Detector getDetector(){
        return  detector;
    }

    public void setDetector(Detector detector){
        this.detector = detector;
    }

    public Assay getAssay(){
        return  assay;
    }

    public void setAssay(Assay assay){
        this.assay = assay;
    }

    /**
     * True whenever a detector list is held, even an empty one.
     */
    public boolean isAll(){
        return (this.detectors != null);
    }

    public boolean isDetector(){
        return this.detector != null;
    }

    public boolean isAssay(){
        return this.assay != null;
    }

    /**
     * Label and value both become the detector's name. A null detector throws NullPointerException
     * at this point.
     */
    public DropItem(int key, Detector detector){
        this.key = key;
        this.detector = detector;
        label = this.detector.getName();
        value = this.detector.getName();
    }

    /**
     * When StringUtils.isEmpty reports the assay name empty, label and value are the dye name
     * alone; otherwise the assay name follows in parentheses, so dye FAM with name GeneX gives
     * FAM(GeneX). A null dye name is formatted as the text null.
     */
    public DropItem(int key, Assay assay){
        this.key = key;
        this.assay = assay;
        if (StringUtils.isEmpty(this.assay.getName())){
            this.label = String.format("%s", this.assay.getDyeName());
            this.value = String.format("%s", this.assay.getDyeName());
        }else {
            this.label = String.format("%s(%s)", this.assay.getDyeName(), this.assay.getName());
            this.value = String.format("%s(%s)", this.assay.getDyeName(), this.assay.getName());
        }

    }

    /**
     * Label and value both come from the targetAll string resource, read through the context that
     * AppUtils.getLContext returns.
     */
    public DropItem(int key, List<Detector> detectors){
        this.key = key;
        this.detectors = detectors;
        this.label = AppUtils.getLContext().getString(R.string.targetAll);
        this.value = AppUtils.getLContext().getString(R.string.targetAll);
    }
}
