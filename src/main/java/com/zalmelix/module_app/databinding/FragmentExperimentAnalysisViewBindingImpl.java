/*
 * Connects the analysis layout to an ExperimentAnalysisViewModel: it locates every view, pushes
 * state from the view model's live model into the page radio buttons, standard curve rows, plate
 * and table panels and labels, and routes twelve click sources back to view model methods. Three
 * dirty bits drive the work: 0x1 when the observed model reports a change, 0x2 when setVm swaps
 * the view model, and 0x4 for a full invalidation. executeBindings reads and clears these bits
 * under the object lock, rebinds all model-derived views when any bit is set, attaches listeners
 * only on 0x4, and hands vm to the included table header on 0x2 or 0x4. The header binding is
 * invalidated, given the lifecycle owner and executed together with this binding.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmelix.module_app.R;

/**
 * Binds the analysis page to vm.liveModel (curve page buttons, standard curve table, plate or
 * table, run times, the melt curve shown and the amplification axis). The charts, plate, table
 * and drops are public fields, which the fragment hands to vm.bindViews.
 */
public class FragmentExperimentAnalysisViewBindingImpl extends FragmentExperimentAnalysisViewBinding implements com.zalmelix.module_app.generated.callback.OnClickListener.Listener {

    /**
     * Records that the layout root at slot 52 includes custom_grid_table_header_analysis, whose
     * binding object is placed at slot 57 of the mapped array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag; their slots, 58 to 66, feed the public fields
     * through the base constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(67);
        sIncludes.setIncludes(52,
            new String[] {"custom_grid_table_header_analysis"},
            new int[] {57},
            new int[] {R.layout.custom_grid_table_header_analysis});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.analysisChart, 58);
        sViewsWithIds.put(R.id.pointChart, 59);
        sViewsWithIds.put(R.id.genotypeDrop, 60);
        sViewsWithIds.put(R.id.colorDrop, 61);
        sViewsWithIds.put(R.id.targetChannel, 62);
        sViewsWithIds.put(R.id.rvLeft, 63);
        sViewsWithIds.put(R.id.rvTitle, 64);
        sViewsWithIds.put(R.id.rv, 65);
        sViewsWithIds.put(R.id.well_table, 66);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The four page radio buttons, slots 1 to 4; each one's visibility and checked state come from
     * its own pair of flags on the live model.
     */
    @NonNull
    private final android.widget.RadioButton mboundView1;
    @NonNull
    private final android.widget.RadioButton mboundView2;
    @NonNull
    private final android.widget.RadioButton mboundView3;
    @NonNull
    private final android.widget.RadioButton mboundView4;
    /**
     * Buttons 5 to 7 only carry click callbacks; no model value is bound to them.
     */
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;
    /**
     * Shown only while the standard page button is checked, not by a separate visibility flag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    /**
     * First of five standard curve rows, rooted at slots 9, 16, 23, 30 and 37, each followed by
     * six texts: detector name, slope, intercept, correlation, efficiency and error.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.LinearLayout mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.TextView mboundView29;
    @NonNull
    private final android.widget.LinearLayout mboundView30;
    @NonNull
    private final android.widget.TextView mboundView31;
    @NonNull
    private final android.widget.TextView mboundView32;
    @NonNull
    private final android.widget.TextView mboundView33;
    @NonNull
    private final android.widget.TextView mboundView34;
    @NonNull
    private final android.widget.TextView mboundView35;
    @NonNull
    private final android.widget.TextView mboundView36;
    @NonNull
    private final android.widget.LinearLayout mboundView37;
    @NonNull
    private final android.widget.TextView mboundView38;
    @NonNull
    private final android.widget.TextView mboundView39;
    @NonNull
    private final android.widget.TextView mboundView40;
    @NonNull
    private final android.widget.TextView mboundView41;
    @NonNull
    private final android.widget.TextView mboundView42;
    @NonNull
    private final android.widget.TextView mboundView43;
    /**
     * Checkbox whose checked state follows getChkShowUnStdPointsIsChecked and whose click goes to
     * callback 8.
     */
    @NonNull
    private final android.widget.CheckBox mboundView44;
    /**
     * Shown only on the melting page; its click calls switchMeltCurve.
     */
    @NonNull
    private final android.widget.Button mboundView45;
    @NonNull
    private final android.widget.LinearLayout mboundView46;
    @NonNull
    private final android.widget.Button mboundView47;
    @NonNull
    private final android.widget.Button mboundView48;
    @NonNull
    private final android.widget.Button mboundView49;
    /**
     * Slots 50 and 51 are complementary panels: exactly one is visible, chosen by getShowTable.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView50;
    @NonNull
    private final android.widget.LinearLayout mboundView51;
    @NonNull
    private final android.widget.LinearLayout mboundView52;
    /**
     * Title grid on the melting page; its data is set through the static setCustomGridData
     * adapter.
     */
    @NonNull
    private final com.zalmelix.module_app.custom.CustomAnalysisTitleGrid mboundView53;
    /**
     * Slots 54 to 56 show the start time, end time and run seconds from the live model.
     */
    @NonNull
    private final android.widget.TextView mboundView54;
    @NonNull
    private final android.widget.TextView mboundView55;
    @NonNull
    private final android.widget.TextView mboundView56;
    /**
     * Curve type labels: slot 67 on the melting page and slot 68 on the amplification page, each
     * text chosen from a pair of string resources.
     */
    @NonNull
    private final android.widget.TextView mboundView67;
    @NonNull
    private final android.widget.TextView mboundView68;
    /**
     * Binding of the included table header from slot 57; it receives vm, and it is invalidated,
     * executed and given the lifecycle owner together with this binding.
     */
    @Nullable
    private final com.zalmelix.module_app.databinding.CustomGridTableHeaderAnalysisBinding mboundView521;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Final listener objects created once in the constructor; each carries a fixed id that selects
     * its case in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    /**
     * mapBindings walks the root and fills a 69-slot array, locating views by binding tag or
     * through sViewsWithIds and putting the included header's binding at slot 57.
     */
    public FragmentExperimentAnalysisViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 69, sIncludes, sViewsWithIds));
    }
    private FragmentExperimentAnalysisViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because only the live model is observed; the public views
        // are cast from their sViewsWithIds slots in the order the base constructor expects.
        super(bindingComponent, root, 1
            , (com.github.mikephil.charting.charts.LineChart) bindings[58]
            , (com.zalmelix.module_app.custom.CustomDrop) bindings[61]
            , (com.zalmelix.module_app.custom.CustomDrop) bindings[60]
            , (com.github.mikephil.charting.charts.ScatterChart) bindings[59]
            , (com.zalmelix.module_app.custom.CustomWellGrid) bindings[65]
            , (com.zalmelix.module_app.custom.CustomWellGridLeft) bindings[63]
            , (com.zalmelix.module_app.custom.CustomWellGridTitle) bindings[64]
            , (com.zalmelix.module_app.custom.CustomDropGrid) bindings[62]
            , (com.zalmelix.module_app.custom.CustomGridTable) bindings[66]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the view, so the tag holds no
        // layout data once the view is bound.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RadioButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RadioButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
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
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.widget.LinearLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.LinearLayout) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView40 = (android.widget.TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.widget.TextView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (android.widget.TextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.widget.CheckBox) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (android.widget.Button) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (android.widget.LinearLayout) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (android.widget.Button) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (android.widget.Button) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView49 = (android.widget.Button) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView50 = (android.widget.LinearLayout) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView51 = (android.widget.LinearLayout) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView52 = (android.widget.LinearLayout) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView53 = (com.zalmelix.module_app.custom.CustomAnalysisTitleGrid) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView54 = (android.widget.TextView) bindings[54];
        this.mboundView54.setTag(null);
        this.mboundView55 = (android.widget.TextView) bindings[55];
        this.mboundView55.setTag(null);
        this.mboundView56 = (android.widget.TextView) bindings[56];
        this.mboundView56.setTag(null);
        this.mboundView67 = (android.widget.TextView) bindings[67];
        this.mboundView67.setTag(null);
        this.mboundView68 = (android.widget.TextView) bindings[68];
        this.mboundView68.setTag(null);
        // Slot 57 holds the include's binding object rather than a view, as set up by sIncludes.
        this.mboundView521 = (com.zalmelix.module_app.databinding.CustomGridTableHeaderAnalysisBinding) bindings[57];
        // Makes this binding the header's container, so a rebind the header requests is scheduled
        // through this binding.
        setContainedBinding(this.mboundView521);
        // Stores this binding on the root view so that later lookups of the root's binding return
        // this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 1);
        // Each listener forwards a click as _internalCallbackOnClick(id, view), with ids 1 to 12
        // matching the switch cases below.
        mCallback2 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 8);
        mCallback9 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 9);
        mCallback10 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 10);
        mCallback11 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 11);
        mCallback12 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 12);
        // Runs last, after every view and listener exists, because the first pass that it
        // schedules attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone already triggers every block in
                // executeBindings, and it replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated as well, and executeBindingsOn runs its pending work during
        // this binding's next pass.
        mboundView521.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding's flags are nonzero or the included header still has
     * bindings to run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending header counts because its bindings run inside this binding's executeBindings.
        if (mboundView521.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 300 is the id this binding uses for vm, the same id that setVm passes to
        // notifyPropertyChanged; any other id returns false to show the variable was not consumed.
        if (300 == variableId) {
            setVm((com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.ExperimentAnalysisViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.ExperimentAnalysisViewModel vm) {
        // Stored before the flag is raised, so the pass that the flag triggers reads the new
        // model.
        this.mVm = vm;
        synchronized(this) {
            // OR keeps bits already pending; 0x2 causes a rebind of the model views and of the
            // header's vm, but not of the listeners.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that property 300 changed.
        notifyPropertyChanged(300);
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls before the pass share one rebind.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included header uses the same lifecycle owner as this binding.
        mboundView521.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any property change of an observed model rebinds the views that read it.
        switch (localFieldId) {
            // Local field 0 is the live model registered in executeBindings; returning true tells
            // the base class to request a rebind.
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass raises new flags for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once into a local, so one pass and its header assignment use a single view
        // model even if setVm runs meanwhile.
        com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.ExperimentAnalysisViewModel vm = mVm;
        com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.ExperimentAnalysisModel m = null;

        // 0x7 covers all three bits, so a model change, a new vm or a full invalidation each
        // rebind every model-derived view.
        if ((dirtyFlags & 0x7L) != 0) {
            // m is null both when vm is null and when getLiveModel returns null; each expression
            // below then falls back to GONE, unchecked, or null text.
            m = vm != null ? vm.getLiveModel() : null;
            // Re-registers slot 0 on every pass so a new live model replaces the old one as the
            // observed source; a null m drops the observer.
            updateRegistration(0, m);
            this.mboundView1.setVisibility((m != null && m.isAmplificationVisible()) ? android.view.View.VISIBLE : android.view.View.GONE);
            // The checked state is reset from the model on every pass, regardless of what the user
            // last tapped on the button.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, m != null && m.isAmplificationChecked());
            this.mboundView2.setVisibility((m != null && m.isStandardVisible()) ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, m != null && m.isStandardChecked());
            this.mboundView3.setVisibility((m != null && m.isMeltingVisible()) ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, m != null && m.isMeltingChecked());
            this.mboundView4.setVisibility((m != null && m.isSnpVisible()) ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, m != null && m.isSnpChecked());
            // For example, with isStandardChecked true and the other page flags false, only this
            // standard curve panel among the page panels is shown.
            this.mboundView8.setVisibility((m != null && m.isStandardChecked()) ? android.view.View.VISIBLE : android.view.View.GONE);
            // Each of the five rows has its own visibility flag; with isOneVisibility true and
            // isTwoVisibility false, row one shows and row two stays GONE while its texts are
            // still set.
            this.mboundView9.setVisibility((m != null && m.isOneVisibility()) ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, m != null ? m.getDetectorNameOne() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, m != null ? m.getSlopOne() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, m != null ? m.getInterceptOne() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, m != null ? m.getCorrelationOne() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, m != null ? m.getEfficiencyOne() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, m != null ? m.getErrorOne() : null);
            this.mboundView16.setVisibility((m != null && m.isTwoVisibility()) ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, m != null ? m.getDetectorNameTwo() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, m != null ? m.getSlopTwo() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, m != null ? m.getInterceptTwo() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, m != null ? m.getCorrelationTwo() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, m != null ? m.getEfficiencyTwo() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, m != null ? m.getErrorTwo() : null);
            this.mboundView23.setVisibility((m != null && m.isThreeVisibility()) ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, m != null ? m.getDetectorNameThree() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, m != null ? m.getSlopThree() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, m != null ? m.getInterceptThree() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, m != null ? m.getCorrelationThree() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, m != null ? m.getEfficiencyThree() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView29, m != null ? m.getErrorThree() : null);
            this.mboundView30.setVisibility((m != null && m.isFourVisibility()) ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView31, m != null ? m.getDetectorNameFour() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView32, m != null ? m.getSlopFour() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView33, m != null ? m.getInterceptFour() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView34, m != null ? m.getCorrelationFour() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView35, m != null ? m.getEfficiencyFour() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView36, m != null ? m.getErrorFour() : null);
            this.mboundView37.setVisibility((m != null && m.isFiveVisibility()) ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView38, m != null ? m.getDetectorNameFive() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView39, m != null ? m.getSlopFive() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView40, m != null ? m.getInterceptFive() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView41, m != null ? m.getCorrelationFive() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView42, m != null ? m.getEfficiencyFive() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView43, m != null ? m.getErrorFive() : null);
            // The checkbox state comes only from the model; a tap goes to checkShowUnStdPoints via
            // callback 8.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView44, m != null && m.getChkShowUnStdPointsIsChecked());
            // Slots 45 and 67 both follow isMeltingChecked; slot 67's text below falls to
            // table_derivative when m is null, because a null model fails the != 0 test.
            this.mboundView45.setVisibility((m != null && m.isMeltingChecked()) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView67.setVisibility((m != null && m.isMeltingChecked()) ? android.view.View.VISIBLE : android.view.View.GONE);
            // read vm.liveModel.meltingCurveType == 0 ? @string/table_derivative : @string/ReportType_Melt
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView67, this.mboundView67.getResources().getString((m != null && m.getMeltingCurveType() != 0) ? R.string.ReportType_Melt : R.string.table_derivative));
            // Shown only on the amplification page; a null model also yields the linear label.
            this.mboundView68.setVisibility((m != null && m.isAmplificationChecked()) ? android.view.View.VISIBLE : android.view.View.GONE);
            // read vm.liveModel.currentLogMode ? @string/Analysis_PlotLog : @string/Analysis_PlotLinear
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView68, this.mboundView68.getResources().getString((m != null && m.isCurrentLogMode()) ? R.string.Analysis_PlotLog : R.string.Analysis_PlotLinear));
            // Visible only while the fourth (snp) page button is checked.
            this.mboundView46.setVisibility((m != null && m.isSnpChecked()) ? android.view.View.VISIBLE : android.view.View.GONE);
            // A null model shows slot 50 and hides 51; with getShowTable true the two swap, so
            // exactly one panel is ever visible.
            this.mboundView50.setVisibility((m == null || !m.getShowTable()) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView51.setVisibility((m != null && m.getShowTable()) ? android.view.View.VISIBLE : android.view.View.GONE);
            // The title grid is hidden off the melting page, but its titles are still pushed
            // through setCustomGridData, null included.
            this.mboundView53.setVisibility((m != null && m.isMeltingChecked()) ? android.view.View.VISIBLE : android.view.View.GONE);
            com.zalmelix.module_app.custom.CustomAnalysisTitleGrid.setCustomGridData(this.mboundView53, m != null ? m.getTitles() : null);
            // A null model clears the three run time texts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView54, m != null ? m.getStartTime() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView55, m != null ? m.getEndTime() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView56, m != null ? m.getRunSeconds() : null);
        }
        // Only on full invalidation: the listeners are fixed objects that read mVm at click time,
        // so a new vm needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback7);
            // Callback ids follow the order of the click sources, not the slot numbers: the
            // checkbox at slot 44 is id 8 and buttons 45, 47, 48 and 49 are ids 9 to 12.
            this.mboundView44.setOnClickListener(mCallback8);
            this.mboundView45.setOnClickListener(mCallback9);
            this.mboundView47.setOnClickListener(mCallback10);
            this.mboundView48.setOnClickListener(mCallback11);
            this.mboundView49.setOnClickListener(mCallback12);
        }
        // 0x6 hands vm to the header when vm changes or on full invalidation; a model-only change
        // (0x1) leaves the header's vm alone.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView521.setVm(vm);
        }
        // Runs on every pass; the header's own dirty flags decide what it rebinds.
        executeBindingsOn(mboundView521);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm is read at click time, and a click before setVm, or after setVm(null), does nothing.
        com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.ExperimentAnalysisViewModel vm = mVm;
        switch(sourceId) {
            // Cases 1 to 4 map page buttons 1 to 4 to curve types 0 to 3; for example, a tap on
            // slot 3 (the melting button) reaches onCurveTypeChanged(view, 2).
            case 1: {
                if (vm != null) { vm.onCurveTypeChanged(callbackArg_0, 0); }
                break;
            }
            case 2: {
                if (vm != null) { vm.onCurveTypeChanged(callbackArg_0, 1); }
                break;
            }
            case 3: {
                if (vm != null) { vm.onCurveTypeChanged(callbackArg_0, 2); }
                break;
            }
            case 4: {
                if (vm != null) { vm.onCurveTypeChanged(callbackArg_0, 3); }
                break;
            }
            // Cases 5 to 7 come from the three plain buttons at slots 5 to 7.
            case 5: {
                if (vm != null) { vm.showAnalysisSetting(callbackArg_0); }
                break;
            }
            case 6: {
                if (vm != null) { vm.showCurveSetting(callbackArg_0); }
                break;
            }
            case 7: {
                if (vm != null) { vm.showNegativeSetting(callbackArg_0); }
                break;
            }
            // Comes from the checkbox at slot 44.
            case 8: {
                if (vm != null) { vm.checkShowUnStdPoints(callbackArg_0); }
                break;
            }
            // Comes from the button at slot 45, shown only on the melting page.
            case 9: {
                if (vm != null) { vm.switchMeltCurve(callbackArg_0); }
                break;
            }
            // Cases 10 and 11 come from buttons 47 and 48 and differ only in the boolean passed:
            // false for 47 and true for 48.
            case 10: {
                if (vm != null) { vm.showTableOrWell(callbackArg_0, false); }
                break;
            }
            case 11: {
                if (vm != null) { vm.showTableOrWell(callbackArg_0, true); }
                break;
            }
            // Comes from button 49, on the panel that is visible only on the snp page.
            case 12: {
                if (vm != null) { vm.selectAll(callbackArg_0); }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm != null ? vm.getLiveModel() : null
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
