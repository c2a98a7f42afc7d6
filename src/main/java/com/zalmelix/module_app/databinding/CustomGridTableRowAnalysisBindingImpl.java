/*
 * Fills one analysis table row from a WellTableRowModel and keeps it current. setTableRowItem
 * registers the item in observable slot 0, and each property change the item reports sets one bit
 * in mDirtyFlags. executeBindings then takes the bits, reads only the properties whose mask hits
 * and writes only the matching views. Each view's mask is its own bit plus 0x101, so a new item or
 * a full rebind refreshes everything, while a single property change touches one view. One derived
 * flag built from experimentType and curveType swaps the two column groups.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds one row of the analysis well table: well, sample name, target, task, then Ct, known and
 * computed quantity with the sample's Ct and quantity mean / SD, or on the SNP page (an SNP
 * experiment's row of curve type 3) the alleles, their Ct and fluorescence, method and call; on
 * the row colour, and the melt peaks (Tm, derivative) the melt page fills in.
 */
public class CustomGridTableRowAnalysisBindingImpl extends CustomGridTableRowAnalysisBinding  {

    /**
     * There are no included layouts or extra id-only views, so both tables passed to mapBindings
     * are null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives wellName; it is written under mask 0x105.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Receives sampleName; it is written under mask 0x109.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Receives assayTaskName; it is written under mask 0x111.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Receives assayTaskTypeName; it is written under mask 0x121.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Receives ctValue; it is written under mask 0x141.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Receives quantity; it is written under mask 0x181.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Filled through the static setCustomGridData under mask 0x101 only, because it has no
     * property bit of its own.
     */
    @NonNull
    private final com.zalmelix.module_app.custom.CustomAnalysisTableTmDerGrid mboundView7;
    /**
     * Group holding the Ct mean through concentration SD texts; it is hidden when the SNP flag is
     * true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    /**
     * Receives ctMean as text; it is written under mask 0x301.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Receives ctSD after NumUtils.cut; it is written under mask 0x501.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Receives quantityAnalysis; it is written under mask 0x901.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Receives concentrationMeanStr; it is written under mask 0x1101.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Receives concentrationSDStr; it is written under mask 0x2101.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Group holding the allele, method and call texts; it is shown only when the SNP flag is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    /**
     * Receives allele1; it is written under mask 0x10101.
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Receives allele2; it is written under mask 0x20101.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Receives allele1CTValue; it is written under mask 0x40101.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * Receives allele1Fluorescence; it is written under mask 0x80101.
     */
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * Receives allele2CTValue; it is written under mask 0x100101.
     */
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Receives allele2Fluorescence; it is written under mask 0x200101.
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    /**
     * Receives method; it is written under mask 0x400101.
     */
    @NonNull
    private final android.widget.TextView mboundView21;
    /**
     * Receives call; it is written under mask 0x800101.
     */
    @NonNull
    private final android.widget.TextView mboundView22;

    /**
     * Maps 23 tagged views, indices 0 to 22, one for each mboundView field.
     */
    public CustomGridTableRowAnalysisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private CustomGridTableRowAnalysisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, slot 0, holds tableRowItem.
        super(bindingComponent, root, 1
            );
        // Each cast must match the view type in the layout, or construction fails with
        // ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each binding tag is cleared once its view is captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.zalmelix.module_app.custom.CustomAnalysisTableTmDerGrid) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        // Links the root back to this binding for DataBindingUtil.getBinding.
        setRootTag(root);
        // Queues the first pass; until it runs, the views keep what the layout XML gives them.
        invalidateAll();
    }

    /**
     * Overwrites the pending bits rather than adding to them, because the full-rebind bit already
     * selects every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100L is the full-rebind bit; it is part of every mask in executeBindings.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reads the bits under the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 273 is the tableRowItem property id; other ids return false, and a value for 273 that is
     * not a WellTableRowModel fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (273 == variableId) { // tableRowItem
            setTableRowItem((com.zalmelix.module_app.viewModel.experiment.sample.WellTableRowModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A recycled row can be handed a different item here; the pass that follows rewrites every
     * view, so no value from the previous item stays on screen.
     */
    @Override
    public void setTableRowItem(@Nullable com.zalmelix.module_app.viewModel.experiment.sample.WellTableRowModel TableRowItem) {
        // Observes the new item in slot 0; null drops the old observer.
        updateRegistration(0, TableRowItem);
        this.mTableRowItem = TableRowItem;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new item refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that property 273 changed.
        notifyPropertyChanged(273);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only registered slot; any other slot returns false and schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTableRowItem((com.zalmelix.module_app.viewModel.experiment.sample.WellTableRowModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id from the row item into one dirty bit and returns true so a rebind is
     * scheduled; an id with no branch returns false and leaves the row alone. Example: id 58 sets
     * 0x40, and in the next pass only the 0x141 mask (and the 0xffffff guard) contains it, so only
     * the Ct value text is rewritten.
     */
    private boolean onChangeTableRowItem(com.zalmelix.module_app.viewModel.experiment.sample.WellTableRowModel TableRowItem, int fieldId) {
        // Id 0 means any property may have changed; bit 0x1 is in every mask, so all views
        // refresh.
        if (fieldId == 0) { // _all
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 272) { // tableLyColor
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 303) { // wellName
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 225) { // sampleName
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 16) { // assayTaskName
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 18) { // assayTaskTypeName
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 58) { // ctValue
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 197) { // quantity
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 56) { // ctMean
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 57) { // ctSD
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 198) { // quantityAnalysis
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 41) { // concentrationMeanStr
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 43) { // concentrationSDStr
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 103) { // experimentType
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 60) { // curveType
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 4) { // allele1
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 7) { // allele2
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 5) { // allele1CTValue
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 6) { // allele1Fluorescence
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 8) { // allele2CTValue
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 9) { // allele2Fluorescence
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 164) { // method
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 27) { // call
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        // Property ids not listed above, including those of unbound properties, fall through here.
        return false;
    }

    /**
     * First reads the item's properties into locals and then writes the views, with both phases
     * keyed on the same masks, so a property is fetched only when its view will be written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing under the lock means a change arriving during the pass sets new bits and
            // queues another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one item.
        com.zalmelix.module_app.viewModel.experiment.sample.WellTableRowModel tableRowItem = mTableRowItem;
        // With a null item, these starting values are what the views receive: colour 0, null
        // texts, null mean and SD, and no SNP flag.
        int tableRowItemTableLyColor = 0;
        java.lang.String tableRowItemWellName = null;
        java.lang.String tableRowItemSampleName = null;
        java.lang.String tableRowItemAssayTaskName = null;
        java.lang.String tableRowItemAssayTaskTypeName = null;
        java.lang.String tableRowItemCtValue = null;
        java.lang.String tableRowItemQuantity = null;
        java.lang.Double tableRowItemCtMean = null;
        java.lang.Double tableRowItemCtSD = null;
        java.lang.String tableRowItemQuantityAnalysis = null;
        java.lang.String tableRowItemConcentrationMeanStr = null;
        java.lang.String tableRowItemConcentrationSDStr = null;
        int tableRowItemExperimentType = 0;
        int tableRowItemCurveType = 0;
        java.lang.String tableRowItemAllele1 = null;
        java.lang.String tableRowItemAllele2 = null;
        java.lang.String tableRowItemAllele1CTValue = null;
        java.lang.String tableRowItemAllele1Fluorescence = null;
        java.lang.String tableRowItemAllele2CTValue = null;
        java.lang.String tableRowItemAllele2Fluorescence = null;
        java.lang.String tableRowItemMethod = null;
        java.lang.String tableRowItemCall = null;
        boolean tableRowItemSnp = false;

        // 0xffffff covers bits 0 to 23, which includes every bit setTableRowItem, invalidateAll or
        // onChangeTableRowItem can set.
        if ((dirtyFlags & 0xffffffL) != 0) {
            // 0x103 combines the item bit, tableLyColor's bit and the full-rebind bit.
            if ((dirtyFlags & 0x103L) != 0) {
                    if (tableRowItem != null) {
                        // read tableRowItem.tableLyColor
                        tableRowItemTableLyColor = tableRowItem.getTableLyColor();
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                    if (tableRowItem != null) {
                        // read tableRowItem.wellName
                        tableRowItemWellName = tableRowItem.getWellName();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                    if (tableRowItem != null) {
                        // read tableRowItem.sampleName
                        tableRowItemSampleName = tableRowItem.getSampleName();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                    if (tableRowItem != null) {
                        // read tableRowItem.assayTaskName
                        tableRowItemAssayTaskName = tableRowItem.getAssayTaskName();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                    if (tableRowItem != null) {
                        // read tableRowItem.assayTaskTypeName
                        tableRowItemAssayTaskTypeName = tableRowItem.getAssayTaskTypeName();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                    if (tableRowItem != null) {
                        // read tableRowItem.ctValue
                        tableRowItemCtValue = tableRowItem.getCtValue();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                    if (tableRowItem != null) {
                        // read tableRowItem.quantity
                        tableRowItemQuantity = tableRowItem.getQuantity();
                    }
            }
            // ctMean is a boxed Double, so a missing mean stays null and later shows as empty
            // text.
            if ((dirtyFlags & 0x301L) != 0) {
                    if (tableRowItem != null) {
                        // read tableRowItem.ctMean
                        tableRowItemCtMean = tableRowItem.getCtMean();
                    }
            }
            if ((dirtyFlags & 0x501L) != 0) {
                    if (tableRowItem != null) {
                        // read tableRowItem.ctSD
                        tableRowItemCtSD = tableRowItem.getCtSD();
                    }
            }
            if ((dirtyFlags & 0x901L) != 0) {
                    if (tableRowItem != null) {
                        // read tableRowItem.quantityAnalysis
                        tableRowItemQuantityAnalysis = tableRowItem.getQuantityAnalysis();
                    }
            }
            if ((dirtyFlags & 0x1101L) != 0) {
                    if (tableRowItem != null) {
                        // read tableRowItem.concentrationMeanStr
                        tableRowItemConcentrationMeanStr = tableRowItem.getConcentrationMeanStr();
                    }
            }
            if ((dirtyFlags & 0x2101L) != 0) {
                    if (tableRowItem != null) {
                        // read tableRowItem.concentrationSDStr
                        tableRowItemConcentrationSDStr = tableRowItem.getConcentrationSDStr();
                    }
            }
            if ((dirtyFlags & 0x10101L) != 0) {
                    if (tableRowItem != null) {
                        // read tableRowItem.allele1
                        tableRowItemAllele1 = tableRowItem.getAllele1();
                    }
            }
            if ((dirtyFlags & 0x20101L) != 0) {
                    if (tableRowItem != null) {
                        // read tableRowItem.allele2
                        tableRowItemAllele2 = tableRowItem.getAllele2();
                    }
            }
            if ((dirtyFlags & 0x40101L) != 0) {
                    if (tableRowItem != null) {
                        // read tableRowItem.allele1CTValue
                        tableRowItemAllele1CTValue = tableRowItem.getAllele1CTValue();
                    }
            }
            if ((dirtyFlags & 0x80101L) != 0) {
                    if (tableRowItem != null) {
                        // read tableRowItem.allele1Fluorescence
                        tableRowItemAllele1Fluorescence = tableRowItem.getAllele1Fluorescence();
                    }
            }
            if ((dirtyFlags & 0x100101L) != 0) {
                    if (tableRowItem != null) {
                        // read tableRowItem.allele2CTValue
                        tableRowItemAllele2CTValue = tableRowItem.getAllele2CTValue();
                    }
            }
            if ((dirtyFlags & 0x200101L) != 0) {
                    if (tableRowItem != null) {
                        // read tableRowItem.allele2Fluorescence
                        tableRowItemAllele2Fluorescence = tableRowItem.getAllele2Fluorescence();
                    }
            }
            if ((dirtyFlags & 0x400101L) != 0) {
                    if (tableRowItem != null) {
                        // read tableRowItem.method
                        tableRowItemMethod = tableRowItem.getMethod();
                    }
            }
            if ((dirtyFlags & 0x800101L) != 0) {
                    if (tableRowItem != null) {
                        // read tableRowItem.call
                        tableRowItemCall = tableRowItem.getCall();
                    }
            }
            // Both inputs are fetched together so that a change to either recomputes the flag from
            // current values. Example: experimentType equal to ExperimentTypeInDef.Snp with
            // curveType 3 gives true; the same type with curveType 2 gives false; a null item
            // leaves curveType 0, so the flag is false.
            if ((dirtyFlags & 0xc101L) != 0) {
                    if (tableRowItem != null) {
                        // read tableRowItem.experimentType
                        tableRowItemExperimentType = tableRowItem.getExperimentType();
                        // read tableRowItem.curveType
                        tableRowItemCurveType = tableRowItem.getCurveType();
                    }
                    // read tableRowItem.experimentType == ExperimentTypeInDef.Snp && tableRowItem.curveType == 3
                    tableRowItemSnp = tableRowItemExperimentType == com.zalmelix.module_app.enums.ExperimentTypeInDef.Snp && tableRowItemCurveType == 3;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x103L) != 0) {
            // The colour shows whether the row is selected.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(tableRowItemTableLyColor));
        }
        // Each text is written only when its own bit, the item bit or the full-rebind bit is set;
        // TextViewBindingAdapter.setText skips the write when the text is unchanged, and null
        // shows empty.
        if ((dirtyFlags & 0x105L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, tableRowItemWellName);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, tableRowItemSampleName);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, tableRowItemAssayTaskName);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, tableRowItemAssayTaskTypeName);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, tableRowItemCtValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, tableRowItemQuantity);
        }
        // The two groups always get opposite visibility, so exactly one of them shows.
        if ((dirtyFlags & 0xc101L) != 0) {
            // The SNP page's rows show the allele columns, all others the Ct and quantity columns.
            this.mboundView8.setVisibility(tableRowItemSnp ? android.view.View.GONE : android.view.View.VISIBLE);
            this.mboundView14.setVisibility(tableRowItemSnp ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // String.valueOf prints the Double as is, for example 24.5 becomes "24.5"; a null mean
            // shows empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, tableRowItemCtMean != null ? java.lang.String.valueOf(tableRowItemCtMean) : "");
        }
        if ((dirtyFlags & 0x501L) != 0) {
            // The SD is passed through NumUtils.cut with 2 and the result is converted with
            // String.valueOf; a null SD shows empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, tableRowItemCtSD != null ? java.lang.String.valueOf(com.zalmelix.module_common.utils.NumUtils.cut(tableRowItemCtSD, 2)) : "");
        }
        if ((dirtyFlags & 0x901L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, tableRowItemQuantityAnalysis);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            // Concentration mean and SD arrive as ready strings from the model and are shown
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, tableRowItemConcentrationMeanStr);
        }
        if ((dirtyFlags & 0x2101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, tableRowItemConcentrationSDStr);
        }
        if ((dirtyFlags & 0x10101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, tableRowItemAllele1);
        }
        if ((dirtyFlags & 0x20101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, tableRowItemAllele2);
        }
        if ((dirtyFlags & 0x40101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, tableRowItemAllele1CTValue);
        }
        if ((dirtyFlags & 0x80101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, tableRowItemAllele1Fluorescence);
        }
        if ((dirtyFlags & 0x100101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, tableRowItemAllele2CTValue);
        }
        if ((dirtyFlags & 0x200101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, tableRowItemAllele2Fluorescence);
        }
        if ((dirtyFlags & 0x400101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, tableRowItemMethod);
        }
        if ((dirtyFlags & 0x800101L) != 0) {
            // This is the last text written; the melt peak grid below follows it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, tableRowItemCall);
        }
        // The melt peak grid has no property bit, so it refreshes only on a new item, an id 0
        // change or a full rebind; a change reported under another id does not reach it.
        if ((dirtyFlags & 0x101L) != 0) {
            // A null item passes null to setCustomGridData.
            com.zalmelix.module_app.custom.CustomAnalysisTableTmDerGrid.setCustomGridData(this.mboundView7, tableRowItem != null ? tableRowItem.getAnalysisTableTmDerItemList() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tableRowItem
        flag 1 (0x2L): tableRowItem.tableLyColor
        flag 2 (0x4L): tableRowItem.wellName
        flag 3 (0x8L): tableRowItem.sampleName
        flag 4 (0x10L): tableRowItem.assayTaskName
        flag 5 (0x20L): tableRowItem.assayTaskTypeName
        flag 6 (0x40L): tableRowItem.ctValue
        flag 7 (0x80L): tableRowItem.quantity
        flag 8 (0x100L): null
        flag 9 (0x200L): tableRowItem.ctMean
        flag 10 (0x400L): tableRowItem.ctSD
        flag 11 (0x800L): tableRowItem.quantityAnalysis
        flag 12 (0x1000L): tableRowItem.concentrationMeanStr
        flag 13 (0x2000L): tableRowItem.concentrationSDStr
        flag 14 (0x4000L): tableRowItem.experimentType
        flag 15 (0x8000L): tableRowItem.curveType
        flag 16 (0x10000L): tableRowItem.allele1
        flag 17 (0x20000L): tableRowItem.allele2
        flag 18 (0x40000L): tableRowItem.allele1CTValue
        flag 19 (0x80000L): tableRowItem.allele1Fluorescence
        flag 20 (0x100000L): tableRowItem.allele2CTValue
        flag 21 (0x200000L): tableRowItem.allele2Fluorescence
        flag 22 (0x400000L): tableRowItem.method
        flag 23 (0x800000L): tableRowItem.call
    flag mapping end*/
}
