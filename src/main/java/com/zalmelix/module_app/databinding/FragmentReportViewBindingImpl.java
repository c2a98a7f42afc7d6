/*
 * Keeps a report screen's views in step with a ReportViewModel and its observable ReportModel, and
 * routes nine clicks back to the view model. The constructor maps the inflated layout into view
 * fields and four included header bindings, creates one click listener per source id, and marks
 * everything dirty. Setters and model change notifications set bits in mDirtyFlags under the
 * object lock and request a rebind. executeBindings later snapshots those bits and updates only
 * the views whose inputs changed. Radio checks and header visibility follow the model's report
 * type, while button enablement and view visibility follow its boolean flags.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.R;

/**
 * Acts both as the layout's binding and as its click receiver: every listener it creates calls
 * back into _internalCallbackOnClick with its own source id, so one switch decides which view
 * model action runs.
 */
public class FragmentReportViewBindingImpl extends FragmentReportViewBinding implements com.zalmelix.module_app.generated.callback.OnClickListener.Listener {

    /**
     * Describes the four includes. Each entry gives the container slot in the bindings array, the
     * included layout's name, the slot its child binding goes into, and the layout resource to
     * inflate.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings slots for views reached by id alone; these four slots become the
     * report grids handed to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 22 is the size of the bindings array and matches the count passed to mapBindings.
        // Indices 0 to 13 are tagged views, 14 to 17 included bindings, and 18 to 21 views found
        // by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // Container slot 5 holds an include of the common header; its binding lands in slot 14 and
        // becomes mboundView51.
        sIncludes.setIncludes(5, 
            new String[] {"custom_table_report_header"},
            new int[] {14},
            new int[] { R.layout.custom_table_report_header});
        sIncludes.setIncludes(6, 
            new String[] {"custom_table_report_header"},
            new int[] {15},
            new int[] { R.layout.custom_table_report_header});
        // Slot 7 is the only container that includes the snp header layout, so its binding in slot
        // 16 has a different type from the other three headers.
        sIncludes.setIncludes(7, 
            new String[] {"custom_table_report_snp_header"},
            new int[] {16},
            new int[] { R.layout.custom_table_report_snp_header});
        sIncludes.setIncludes(8, 
            new String[] {"custom_table_report_header"},
            new int[] {17},
            new int[] { R.layout.custom_table_report_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // Keys are resource ids and values are the slots 18 to 21 that the constructor casts to
        // report grids.
        sViewsWithIds.put(R.id.reportlv, 18);
        sViewsWithIds.put(R.id.reportRelative, 19);
        sViewsWithIds.put(R.id.reportSnplv, 20);
        sViewsWithIds.put(R.id.reportMeltlv, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 1 to 4 are radio buttons. Each is checked when reportType equals 1, 2, 3 or 5
     * respectively, and clicking it asks the view model to switch to that same type.
     */
    @NonNull
    private final android.widget.RadioButton mboundView1;
    /**
     * Buttons 9 to 13 trigger selectAll, unSelect, reportSetting, export and printPreview. Buttons
     * 12 and 13 are enabled only while canPrint is true.
     */
    @NonNull
    private final android.widget.Button mboundView10;
    @NonNull
    private final android.widget.Button mboundView11;
    @NonNull
    private final android.widget.Button mboundView12;
    @NonNull
    private final android.widget.Button mboundView13;
    @NonNull
    private final android.widget.RadioButton mboundView2;
    @NonNull
    private final android.widget.RadioButton mboundView3;
    @NonNull
    private final android.widget.RadioButton mboundView4;
    /**
     * Each LinearLayout container in slots 5 to 8 wraps one included header and is shown only for
     * one report type. The field with the same number plus a trailing 1 holds that header's
     * binding.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final com.zalmelix.module_app.databinding.CustomTableReportHeaderBinding mboundView51;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final com.zalmelix.module_app.databinding.CustomTableReportHeaderBinding mboundView61;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final com.zalmelix.module_app.databinding.CustomTableReportSnpHeaderBinding mboundView71;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final com.zalmelix.module_app.databinding.CustomTableReportHeaderBinding mboundView81;
    @NonNull
    private final android.widget.Button mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback277;
    /**
     * Each listener carries a fixed source id from 1 to 9 that _internalCallbackOnClick switches
     * on. The number in the field name is not that id; mCallback271, for example, has id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback273;
    @Nullable
    private final android.view.View.OnClickListener mCallback278;
    @Nullable
    private final android.view.View.OnClickListener mCallback274;
    @Nullable
    private final android.view.View.OnClickListener mCallback279;
    @Nullable
    private final android.view.View.OnClickListener mCallback275;
    @Nullable
    private final android.view.View.OnClickListener mCallback271;
    @Nullable
    private final android.view.View.OnClickListener mCallback276;
    @Nullable
    private final android.view.View.OnClickListener mCallback272;

    /**
     * Public entry point: mapBindings walks the inflated root and fills a 22-slot array from the
     * tags, includes and id table above, then hands it to the private constructor.
     */
    public FragmentReportViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array and pulls each slot into a typed field; a slot holding a different
     * view type would fail here with a ClassCastException.
     */
    private FragmentReportViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class how many observed local fields this binding tracks; only
        // field 0, the ReportModel, is ever registered. The four grids found by id follow the
        // superclass constructor's parameter order, which is why the indices are not sequential.
        super(bindingComponent, root, 1
            , (com.zalmelix.module_app.custom.CustomReportGrid) bindings[21]
            , (com.zalmelix.module_app.custom.CustomReportGrid) bindings[19]
            , (com.zalmelix.module_app.custom.CustomReportGrid) bindings[20]
            , (com.zalmelix.module_app.custom.CustomReportGrid) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.Button) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RadioButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RadioButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView51 = (com.zalmelix.module_app.databinding.CustomTableReportHeaderBinding) bindings[14];
        // Registers the included header as a child of this binding; the overrides below forward
        // invalidation, pending checks and the lifecycle owner to these children.
        setContainedBinding(this.mboundView51);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView61 = (com.zalmelix.module_app.databinding.CustomTableReportHeaderBinding) bindings[15];
        setContainedBinding(this.mboundView61);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView71 = (com.zalmelix.module_app.databinding.CustomTableReportSnpHeaderBinding) bindings[16];
        setContainedBinding(this.mboundView71);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView81 = (com.zalmelix.module_app.databinding.CustomTableReportHeaderBinding) bindings[17];
        setContainedBinding(this.mboundView81);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback277 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 7);
        mCallback273 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 3);
        mCallback278 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 8);
        mCallback274 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 4);
        mCallback279 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 9);
        mCallback275 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 5);
        mCallback271 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 1);
        mCallback276 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 6);
        mCallback272 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 2);
        // Must come after all fields and listeners exist, because the first pass it schedules
        // reads every view and attaches these listeners.
        invalidateAll();
    }

    /**
     * Sets only bit 0x100, but that bit is part of every mask tested in executeBindings, so the
     * next pass recomputes every value and reattaches all listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // Each included header keeps its own dirty flags, so each one is invalidated separately.
        mboundView51.invalidateAll();
        mboundView61.invalidateAll();
        mboundView71.invalidateAll();
        mboundView81.invalidateAll();
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the lock because setters and change notifications write mDirtyFlags inside
        // the same lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work also counts, since executeBindings runs each child through
        // executeBindingsOn.
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        if (mboundView61.hasPendingBindings()) {
            return true;
        }
        if (mboundView71.hasPendingBindings()) {
            return true;
        }
        if (mboundView81.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 300 is the id this layout uses for vm, the same id setVm notifies with. Any other id returns
     * false so the caller knows the variable does not belong to this layout, and nothing changes.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (300 == variableId) {
            setVm((com.zalmelix.module_app.viewModel.experiment.report.ReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.experiment.report.ReportViewModel Vm) {
        // The field is assigned before the dirty bit is set, so a pass triggered by that bit reads
        // the new view model.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is part of every model-derived mask, so a new view model forces liveModel to
            // be reread and re-registered.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    /**
     * Child bindings need the same owner to observe lifecycle-aware data, so the parent's owner is
     * handed down to all four headers.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView51.setLifecycleOwner(lifecycleOwner);
        mboundView61.setLifecycleOwner(lifecycleOwner);
        mboundView71.setLifecycleOwner(lifecycleOwner);
        mboundView81.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 is the slot where the ReportModel is registered by updateRegistration(0,
     * ...). Returning true makes the base class request a rebind; other slots return false and are
     * ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmLiveModel((com.zalmelix.module_app.viewModel.experiment.report.ReportModel) object, fieldId);
        }
        return false;
    }
    /**
     * Translates a property id from the ReportModel into the dirty bit listed in the flag mapping
     * at the end of the class. Id 0 marks the whole model, and the others mark meltVisible,
     * absoluteVisible, snpVisible, relativeVisible, reportType and canPrint. Any other property id
     * returns false, so it causes no rebind.
     */
    private boolean onChangeVmLiveModel(com.zalmelix.module_app.viewModel.experiment.report.ReportModel VmLiveModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 158) {
            // By the flag mapping, 0x4 is meltVisible.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1) {
            // 0x8 is absoluteVisible, which feeds both radio 1's visibility and the any-visible
            // test on the root.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 260) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 205) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 210) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each derived value is computed only when its mask intersects the snapshot, and each view is
     * written only under the same mask, so views whose inputs did not change keep their state.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step. A change that arrives while views are
            // being updated then sets fresh bits and schedules another pass instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one view model even if setVm runs
        // meanwhile.
        com.zalmelix.module_app.viewModel.experiment.report.ReportViewModel vm = mVm;
        // These defaults are what views get when vm or liveModel is null: every flag false, every
        // visibility GONE, and reportType 0, which matches no radio button.
        com.zalmelix.module_app.viewModel.experiment.report.ReportModel vmLiveModel = null;
        int vmLiveModelReportType = 0;
        boolean vmLiveModelReportTypeInt1 = false;
        boolean vmLiveModelReportTypeInt2 = false;
        boolean vmLiveModelReportTypeInt3 = false;
        boolean vmLiveModelReportTypeInt5 = false;
        int vmLiveModelReportTypeInt1ViewVISIBLEViewGONE = 0;
        int vmLiveModelReportTypeInt2ViewVISIBLEViewGONE = 0;
        int vmLiveModelReportTypeInt3ViewVISIBLEViewGONE = 0;
        int vmLiveModelReportTypeInt5ViewVISIBLEViewGONE = 0;
        boolean vmLiveModelIsMeltVisible = false;
        int vmLiveModelIsMeltVisibleViewVISIBLEViewGONE = 0;
        boolean vmLiveModelIsAbsoluteVisible = false;
        int vmLiveModelIsAbsoluteVisibleViewVISIBLEViewGONE = 0;
        boolean vmLiveModelIsSnpVisible = false;
        int vmLiveModelIsSnpVisibleViewVISIBLEViewGONE = 0;
        boolean vmLiveModelIsRelativeVisible = false;
        int vmLiveModelIsRelativeVisibleViewVISIBLEViewGONE = 0;
        boolean vmLiveModelIsCanPrint = false;
        boolean vmLiveModelAnyVisible = false;
        int vmLiveModelAnyVisibleViewVISIBLEViewGONE = 0;

        // 0x1ff covers all nine flag bits, so any change at all rereads liveModel from the view
        // model.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // read vm.liveModel
            if (vm != null) {
                vmLiveModel = vm.getLiveModel();
            }
            // Re-registering slot 0 moves the change listener onto the current model object, or
            // drops it when the model is null, so later property changes reach onFieldChange.
            updateRegistration(0, vmLiveModel);

            // Each mask is 0x103 plus the bit of the property it reads; here 0x123 adds
            // relativeVisible (0x20). A change to vm, to liveModel or to all bindings therefore
            // recomputes every value.
            if ((dirtyFlags & 0x123L) != 0) {
                    // read vm.liveModel.relativeVisible
                    vmLiveModelIsRelativeVisible = (vmLiveModel != null) ? vmLiveModel.isRelativeVisible() : false;
                    vmLiveModelIsRelativeVisibleViewVISIBLEViewGONE = vmLiveModelIsRelativeVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x183L) != 0) {
                    // read vm.liveModel.canPrint
                    vmLiveModelIsCanPrint = (vmLiveModel != null) ? vmLiveModel.isCanPrint() : false;
            }
            if ((dirtyFlags & 0x113L) != 0) {
                    // read vm.liveModel.snpVisible
                    vmLiveModelIsSnpVisible = (vmLiveModel != null) ? vmLiveModel.isSnpVisible() : false;
                    vmLiveModelIsSnpVisibleViewVISIBLEViewGONE = vmLiveModelIsSnpVisible ? View.VISIBLE : View.GONE;
            }
            // This 0x13f mask is wider than the others because the any-visible result also reads
            // absoluteVisible, snpVisible and relativeVisible. For example, with absoluteVisible
            // true and the rest false, the root stays VISIBLE.
            if ((dirtyFlags & 0x13fL) != 0) {
                    // read vm.liveModel.meltVisible
                    vmLiveModelIsMeltVisible = (vmLiveModel != null) ? vmLiveModel.isMeltVisible() : false;
                    vmLiveModelIsMeltVisibleViewVISIBLEViewGONE = vmLiveModelIsMeltVisible ? View.VISIBLE : View.GONE;
                    // the root is shown while any of the report views is visible
                    vmLiveModelAnyVisible = vmLiveModelIsMeltVisible
                            || (vmLiveModel != null && vmLiveModel.isAbsoluteVisible())
                            || (vmLiveModel != null && vmLiveModel.isSnpVisible())
                            || (vmLiveModel != null && vmLiveModel.isRelativeVisible());
                    // The whole root goes GONE only when all four flags are false.
                    vmLiveModelAnyVisibleViewVISIBLEViewGONE = vmLiveModelAnyVisible ? View.VISIBLE : View.GONE;
            }
            // Example: reportType 5 makes only the Int5 flag true. Radio 4 is then checked and
            // container 6 is VISIBLE, while containers 5, 7 and 8 are GONE.
            if ((dirtyFlags & 0x143L) != 0) {
                    // read vm.liveModel.reportType
                    vmLiveModelReportType = (vmLiveModel != null) ? vmLiveModel.getReportType() : 0;
                    // 1, 2, 3 and 5 are the same values the radio buttons pass to switchView, so
                    // each radio's checked state mirrors the type the model reports.
                    vmLiveModelReportTypeInt1 = vmLiveModelReportType == 1;
                    vmLiveModelReportTypeInt5 = vmLiveModelReportType == 5;
                    vmLiveModelReportTypeInt3 = vmLiveModelReportType == 3;
                    vmLiveModelReportTypeInt2 = vmLiveModelReportType == 2;
                    vmLiveModelReportTypeInt1ViewVISIBLEViewGONE = vmLiveModelReportTypeInt1 ? View.VISIBLE : View.GONE;
                    vmLiveModelReportTypeInt5ViewVISIBLEViewGONE = vmLiveModelReportTypeInt5 ? View.VISIBLE : View.GONE;
                    vmLiveModelReportTypeInt3ViewVISIBLEViewGONE = vmLiveModelReportTypeInt3 ? View.VISIBLE : View.GONE;
                    vmLiveModelReportTypeInt2ViewVISIBLEViewGONE = vmLiveModelReportTypeInt2 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x10bL) != 0) {
                    // read vm.liveModel.absoluteVisible
                    vmLiveModelIsAbsoluteVisible = (vmLiveModel != null) ? vmLiveModel.isAbsoluteVisible() : false;
                    vmLiveModelIsAbsoluteVisibleViewVISIBLEViewGONE = vmLiveModelIsAbsoluteVisible ? View.VISIBLE : View.GONE;
            }
        }
        // Root visibility uses the same 0x13f mask under which its value was computed.
        if ((dirtyFlags & 0x13fL) != 0) {
            this.mboundView0.setVisibility(vmLiveModelAnyVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x143L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, vmLiveModelReportTypeInt1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, vmLiveModelReportTypeInt2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, vmLiveModelReportTypeInt3);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, vmLiveModelReportTypeInt5);
            // Container 5 follows type 1, container 6 type 5, container 7 type 2 and container 8
            // type 3. Because reportType holds one value, at most one header container is visible
            // at a time.
            this.mboundView5.setVisibility(vmLiveModelReportTypeInt1ViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(vmLiveModelReportTypeInt5ViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(vmLiveModelReportTypeInt2ViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(vmLiveModelReportTypeInt3ViewVISIBLEViewGONE);
        }
        // Listeners depend only on the all-bindings bit, so they are attached on the first pass
        // and after invalidateAll, not on ordinary model changes.
        if ((dirtyFlags & 0x100L) != 0) {
            this.mboundView1.setOnClickListener(mCallback271);
            this.mboundView10.setOnClickListener(mCallback276);
            this.mboundView11.setOnClickListener(mCallback277);
            this.mboundView12.setOnClickListener(mCallback278);
            this.mboundView13.setOnClickListener(mCallback279);
            this.mboundView2.setOnClickListener(mCallback272);
            this.mboundView3.setOnClickListener(mCallback273);
            this.mboundView4.setOnClickListener(mCallback274);
            this.mboundView9.setOnClickListener(mCallback275);
        }
        if ((dirtyFlags & 0x10bL) != 0) {
            this.mboundView1.setVisibility(vmLiveModelIsAbsoluteVisibleViewVISIBLEViewGONE);
        }
        // The export and print preview buttons are enabled and disabled together from canPrint.
        if ((dirtyFlags & 0x183L) != 0) {
            this.mboundView12.setEnabled(vmLiveModelIsCanPrint);
            this.mboundView13.setEnabled(vmLiveModelIsCanPrint);
        }
        if ((dirtyFlags & 0x113L) != 0) {
            this.mboundView2.setVisibility(vmLiveModelIsSnpVisibleViewVISIBLEViewGONE);
        }
        // 0x107 is a subset of the 0x13f mask under which the melt visibility was computed, so the
        // value is fresh whenever this branch runs.
        if ((dirtyFlags & 0x107L) != 0) {
            this.mboundView3.setVisibility(vmLiveModelIsMeltVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x123L) != 0) {
            this.mboundView4.setVisibility(vmLiveModelIsRelativeVisibleViewVISIBLEViewGONE);
        }
        // The included headers are bound last, and each runs only its own pending bindings.
        executeBindingsOn(mboundView51);
        executeBindingsOn(mboundView61);
        executeBindingsOn(mboundView71);
        executeBindingsOn(mboundView81);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Dispatches a click to one view model action by the listener's source id. Every case
        // copies mVm into a local and skips the call when it is null, so a click before a view
        // model is set does nothing.
        switch(sourceId) {
            // Source 7 comes from button 11.
            case 7: {
                // localize variables for thread safety
                // vm
                com.zalmelix.module_app.viewModel.experiment.report.ReportViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {












                    vm.reportSetting();
                }
                break;
            }
            // Source 3 comes from radio 3.
            case 3: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.zalmelix.module_app.viewModel.experiment.report.ReportViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {












                    vm.switchView(3);
                }
                break;
            }
            // Source 8 comes from button 12, which is enabled only while canPrint is true.
            case 8: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.zalmelix.module_app.viewModel.experiment.report.ReportViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {












                    vm.export();
                }
                break;
            }
            // Source 4 comes from radio 4 and passes 5, not 4, matching the reportType == 5 check
            // that sets this radio's checked state.
            case 4: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.zalmelix.module_app.viewModel.experiment.report.ReportViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {












                    vm.switchView(5);
                }
                break;
            }
            // Source 9 comes from button 13, which is also gated by canPrint.
            case 9: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.zalmelix.module_app.viewModel.experiment.report.ReportViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {












                    vm.printPreview();
                }
                break;
            }
            // Source 5 comes from button 9.
            case 5: {
                // localize variables for thread safety
                // vm
                com.zalmelix.module_app.viewModel.experiment.report.ReportViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {












                    vm.selectAll();
                }
                break;
            }
            // Source 1 comes from radio 1.
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.zalmelix.module_app.viewModel.experiment.report.ReportViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {












                    vm.switchView(1);
                }
                break;
            }
            // Source 6 comes from button 10.
            case 6: {
                // localize variables for thread safety
                // vm
                com.zalmelix.module_app.viewModel.experiment.report.ReportViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {












                    vm.unSelect();
                }
                break;
            }
            // Source 2 comes from radio 2.
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.zalmelix.module_app.viewModel.experiment.report.ReportViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {












                    vm.switchView(2);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.liveModel
        flag 1 (0x2L): vm
        flag 2 (0x4L): vm.liveModel.meltVisible
        flag 3 (0x8L): vm.liveModel.absoluteVisible
        flag 4 (0x10L): vm.liveModel.snpVisible
        flag 5 (0x20L): vm.liveModel.relativeVisible
        flag 6 (0x40L): vm.liveModel.reportType
        flag 7 (0x80L): vm.liveModel.canPrint
        flag 8 (0x100L): all bindings
    flag mapping end*/
}
