/*
 * Connects the fragment_sample_view layout to a SampleViewModel and a ProjectViewModel. Each
 * setter call, or each change reported by an observed model, ORs a bit into mDirtyFlags.
 * executeBindings later takes and clears those bits, reads only the model values they cover, and
 * writes the results to text fields, check states, enabled flags and a button background. Three
 * observables are tracked through updateRegistration slots: the sample live model (slot 2), its
 * standard-setting model (slot 0) and the project live model (slot 1). onFieldChange turns their
 * property ids into bits. Six click listeners share one dispatcher, keyed by source id, that calls
 * into the view model.
 */
package com.zalmelix.module_app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.custom.CustomDrop;
import com.zalmelix.module_app.custom.CustomDropGrid;
import com.zalmelix.module_app.custom.CustomGridTable;
import com.zalmelix.module_app.custom.CustomWellGrid;
import com.zalmelix.module_app.custom.CustomWellGridLeft;
import com.zalmelix.module_app.custom.CustomWellGridTitle;
import com.zalmelix.module_app.generated.callback.OnClickListener;
import com.zalmelix.module_app.utils.WindowUtils;
import com.zalmelix.module_app.viewModel.experiment.project.ProjectModel;
import com.zalmelix.module_app.viewModel.experiment.project.ProjectViewModel;
import com.zalmelix.module_app.viewModel.experiment.sample.SampleModel;
import com.zalmelix.module_app.viewModel.experiment.sample.SampleViewModel;
import com.zalmelix.module_app.window.analysis.StandardSettingModel;

public class FragmentSampleViewBindingImpl extends FragmentSampleViewBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 25 view slots in total. Slot 12 is a container whose included header layout
        // takes slot 15; slot 24 is the sample ID range button.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // mapBindings uses this table to fill bindings[15] with a CustomGridTableHeaderBinding
        // rather than a plain view, which is why the constructor casts slot 15 to that type and
        // registers it as a contained binding.
        sIncludes.setIncludes(12, 
            new String[] {"custom_grid_table_header"},
            new int[] {15},
            new int[] {R.layout.custom_grid_table_header});
        // These views have ids but no bound expressions. They get the fixed slots 16 to 23, and
        // the constructor hands them straight to the superclass fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomView, 16);
        sViewsWithIds.put(R.id.rightTop, 17);
        sViewsWithIds.put(R.id.well_table, 18);
        sViewsWithIds.put(R.id.rightBottom, 19);
        sViewsWithIds.put(R.id.boardAB, 20);
        sViewsWithIds.put(R.id.rvLeft, 21);
        sViewsWithIds.put(R.id.rvTitle, 22);
        sViewsWithIds.put(R.id.rv, 23);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RadioButton mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final LinearLayout mboundView12;
    /**
     * The included header keeps its own dirty state, so invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings each forward to it as well.
     */
    @NonNull
    private final CustomGridTableHeaderBinding mboundView121;
    @NonNull
    private final View mboundView13;
    /**
     * mboundView8 and mboundView9 are paired check boxes. After every pass, one shows
     * usedImportedSetting and the other shows its negation.
     */
    @NonNull
    private final CheckBox mboundView8;
    @NonNull
    private final CheckBox mboundView9;
    @NonNull
    private final Button mboundView24;
    // listeners
    private final View.OnClickListener mCallback217;
    /**
     * Each listener carries a source id set in the constructor: 216→1, 217→2, 218→3, 219→4, 220→5,
     * 318→6. That id, not the field name, picks the branch in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback219;
    private final View.OnClickListener mCallback216;
    private final View.OnClickListener mCallback220;
    private final View.OnClickListener mCallback218;
    private final View.OnClickListener mCallback318;

    /**
     * mapBindings walks the inflated tree and returns 25 slots, indexed as in the two static
     * tables. The private constructor then casts each slot to its view type.
     */
    public FragmentSampleViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentSampleViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 matches the three registration slots (0, 1, 2) that executeBindings passes
        // to updateRegistration and that onFieldChange handles. The superclass fields come from
        // the slot numbers listed here; for example, experimentName is slot 1 and rightButton is
        // slot 14.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[16]
            , (CustomDropGrid) bindings[6]
            , (EditText) bindings[5]
            , (EditText) bindings[1]
            , (LinearLayout) bindings[19]
            , (Button) bindings[14]
            , (LinearLayout) bindings[17]
            , (CustomWellGrid) bindings[23]
            , (CustomWellGridLeft) bindings[21]
            , (CustomWellGridTitle) bindings[22]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (CustomDrop) bindings[7]
            , (CustomDropGrid) bindings[4]
            , (CustomGridTable) bindings[18]
            );
        this.concentrationSelect.setTag(null);
        this.concentrationTxt.setTag(null);
        this.experimentName.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (RadioButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView121 = (CustomGridTableHeaderBinding) bindings[15];
        // Registers the header binding as a child of this one, so that lifecycle and rebind
        // requests reach it.
        setContainedBinding(this.mboundView121);
        this.mboundView13 = (View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView8 = (CheckBox) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (CheckBox) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView24 = (Button) bindings[24];
        this.mboundView24.setTag(null);
        this.rightButton.setTag(null);
        this.sampleIdTxt.setTag(null);
        this.sampleNameTxt.setTag(null);
        this.standardGradTypeDrop.setTag(null);
        this.taskTypeView.setTag(null);
        // Links this binding to its root view, so that a lookup by the root view can find it.
        setRootTag(root);
        // listeners
        mCallback217 = new OnClickListener(this, 2);
        mCallback219 = new OnClickListener(this, 4);
        mCallback216 = new OnClickListener(this, 1);
        mCallback220 = new OnClickListener(this, 5);
        mCallback218 = new OnClickListener(this, 3);
        mCallback318 = new OnClickListener(this, 6);
        // Runs last so that every view and listener field is set before the first pass. It
        // replaces the all-ones starting value of mDirtyFlags with 0x4000.
        invalidateAll();
    }

    /**
     * 0x4000 is the full-refresh bit. Every mask tested in executeBindings includes it, so one
     * pass re-reads all values. It is also the only bit that attaches the click listeners.
     * Assigning rather than ORing drops other pending bits, because 0x4000 already covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        mboundView121.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either this binding or the included header still has dirty bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView121.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 300 is the id that setVm announces and 188 is the one setProj announces. Any other id
     * returns false, telling the caller that this layout has no such variable. A value of the
     * wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (300 == variableId) {
            setVm((SampleViewModel) variable);
        }
        else if (188 == variableId) {
            setProj((ProjectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, raises bit 0x8 and schedules a rebind. The views change only when
     * executeBindings runs, not during this call. With a null vm, the next pass uses the defaults
     * declared at the top of executeBindings: text fields get null, and rightButton becomes
     * enabled because running reads as false.
     */
    @Override
    public void setVm(@Nullable SampleViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }
    /**
     * Raises 0x10. That bit appears only in mask 0x4092, so a new project model refreshes just the
     * experimentName field.
     */
    @Override
    public void setProj(@Nullable ProjectViewModel Proj) {
        this.mProj = Proj;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the header too, so its observed data follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView121.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The base class calls this when a registered observable reports a change. localFieldId is the
     * slot given to updateRegistration, and a true result makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmLiveModelStandardSettingModel((StandardSettingModel) object, fieldId);
            case 1 :
                return onChangeProjLiveModel((ProjectModel) object, fieldId);
            case 2 :
                return onChangeVmLiveModel((SampleModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole object changed and sets the base bit 0x1. Id 138 sets 0x20, which
     * only the import-state controls use. Id 105 sets 0x40, which only the file-name text uses.
     * Any other id returns false and causes no rebind.
     */
    private boolean onChangeVmLiveModelStandardSettingModel(StandardSettingModel VmLiveModelStandardSettingModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Both recognised ids, 0 for the whole object (0x2) and 102 (0x80), fall inside mask 0x4092,
     * so either one refreshes experimentName.
     */
    private boolean onChangeProjLiveModel(ProjectModel ProjLiveModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 102) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 means the whole object changed. The others each drive one group: 224→0x100 sampleId,
     * 225→0x200 sampleName, 200→0x400 readOnly, 17→0x800 assayTaskType, 39→0x1000 concentration,
     * 137→0x2000 running.
     */
    private boolean onChangeVmLiveModel(SampleModel VmLiveModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 224) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 225) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 200) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock. A change that arrives during the pass
     * therefore sets fresh bits and leads to another pass rather than being lost. All model reads
     * happen first and all view writes after, each guarded by the mask of bits it depends on.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String VmLiveModelStandardSettingModelFileName = null;
        String projLiveModelExperimentName = null;
        boolean standardSettingModelUsedImportedSettingNot = false;
        boolean VmLiveModelReadOnly = false;
        boolean VmLiveModelReadOnlyNot = false;
        String vmLiveModelSampleId = null;
        SampleViewModel vm = mVm;
        String vmLiveModelSampleName = null;
        ProjectViewModel proj = mProj;
        StandardSettingModel standardSettingModel = null;
        boolean VmLiveModelStandardSettingModelUsedImportedSetting = false;
        String vmLiveModelConcentration = null;
        boolean vmLiveModelAssayTaskTypeIs2 = false;
        Drawable rightButtonBackground = null;
        boolean vmLiveModelRunning = false;
        boolean vmLiveModelRunningNot = false;
        int vmLiveModelAssayTaskType = 0;
        SampleModel VmLiveModel = null;
        ProjectModel projLiveModel = null;

        // 0x7f6d is the union of every bit that a sample-side value depends on. For example, a
        // setProj call sets only 0x10, fails this test, and skips every sample read.
        if ((dirtyFlags & 0x7f6dL) != 0) {

                if (vm != null) {
                    // read vm.liveModel
                    VmLiveModel = vm.getLiveModel();
                }
                // Re-registers slot 2 on every sample-side pass, so a replaced live model stops
                // driving updates and its replacement starts. A null model clears the slot.
                updateRegistration(2, VmLiveModel);

                // 0x420c matches a full refresh, a sampleName change (0x200), a new vm (0x8) or a
                // whole live-model change (0x4).
                if ((dirtyFlags & 0x420cL) != 0) {

                        if (VmLiveModel != null) {
                            // read vm.liveModel.sampleName
                            vmLiveModelSampleName = VmLiveModel.getSampleName();
                        }
                }
                // The standard-setting model is fetched through the live model. So when
                // VmLiveModel is null, standardSettingModel stays null and slot 0 is cleared as
                // well.
                if ((dirtyFlags & 0x406dL) != 0) {

                        if (VmLiveModel != null) {
                            // read vm.liveModel.standardSettingModel
                            standardSettingModel = VmLiveModel.getStandardSettingModel();
                        }
                        updateRegistration(0, standardSettingModel);

                    // The negation is computed even when standardSettingModel is null. The default
                    // false then becomes true, and mboundView8 ends up checked.
                    if ((dirtyFlags & 0x402dL) != 0) {

                            if (standardSettingModel != null) {
                                // read vm.liveModel.standardSettingModel.usedImportedSetting
                                VmLiveModelStandardSettingModelUsedImportedSetting = standardSettingModel.getIsUsedImportedSetting();
                            }

                            // read !vm.liveModel.standardSettingModel.usedImportedSetting
                            standardSettingModelUsedImportedSettingNot = !VmLiveModelStandardSettingModelUsedImportedSetting;
                    }
                    if ((dirtyFlags & 0x404dL) != 0) {

                            if (standardSettingModel != null) {
                                // read vm.liveModel.standardSettingModel.fileName
                                VmLiveModelStandardSettingModelFileName = standardSettingModel.getFileName();
                            }
                    }
                }
                // Example: if running is true, the button gets the un_checked drawable and
                // vmLiveModelRunningNot is false, so rightButton is disabled until running becomes
                // false again.
                if ((dirtyFlags & 0x600cL) != 0) {

                        if (VmLiveModel != null) {
                            // read vm.liveModel.running
                            vmLiveModelRunning = VmLiveModel.getIsRunning();
                        }
                    if ((dirtyFlags & 0x600cL) != 0) {
                        if (vmLiveModelRunning) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }

                        // read vm.liveModel.running ? custom_radio_background_un_checked : custom_radio_background_checked
                        rightButtonBackground = ((vmLiveModelRunning) ? (AppCompatResources.getDrawable(rightButton.getContext(), R.drawable.custom_radio_background_un_checked)) : (AppCompatResources.getDrawable(rightButton.getContext(), R.drawable.custom_radio_background_checked)));
                        // read !vm.liveModel.running
                        vmLiveModelRunningNot = !vmLiveModelRunning;
                }
                // A null live model leaves readOnly false, so the two dropdowns come out enabled.
                if ((dirtyFlags & 0x440cL) != 0) {

                        if (VmLiveModel != null) {
                            // read vm.liveModel.readOnly
                            VmLiveModelReadOnly = VmLiveModel.getReadOnly();
                        }

                        // read !vm.liveModel.readOnly
                        VmLiveModelReadOnlyNot = !VmLiveModelReadOnly;
                }
                if ((dirtyFlags & 0x410cL) != 0) {

                        if (VmLiveModel != null) {
                            // read vm.liveModel.sampleId
                            vmLiveModelSampleId = VmLiveModel.getSampleId();
                        }
                }
                if ((dirtyFlags & 0x500cL) != 0) {

                        if (VmLiveModel != null) {
                            // read vm.liveModel.concentration
                            vmLiveModelConcentration = VmLiveModel.getConcentration();
                        }
                }
                // Only an assayTaskType equal to 2 enables the concentration controls. A null live
                // model leaves the type at 0, which disables them.
                if ((dirtyFlags & 0x480cL) != 0) {

                        if (VmLiveModel != null) {
                            // read vm.liveModel.assayTaskType
                            vmLiveModelAssayTaskType = VmLiveModel.getAssayTaskType();
                        }

                        // read (vm.liveModel.assayTaskType) == (2)
                        vmLiveModelAssayTaskTypeIs2 = (vmLiveModelAssayTaskType) == (2);
                }
        }
        // 0x4092 matches a full refresh, an experimentName change (0x80), a new proj (0x10) or a
        // whole project-model change (0x2). Slot 1 is re-registered here the same way slot 2 is on
        // the sample side.
        if ((dirtyFlags & 0x4092L) != 0) {


                if (proj != null) {
                    // read proj.liveModel
                    projLiveModel = proj.getLiveModel();
                }
                updateRegistration(1, projLiveModel);


                if (projLiveModel != null) {
                    // read proj.liveModel.experimentName
                    projLiveModelExperimentName = projLiveModel.getExperimentName();
                }
        }
        // batch finished

        if ((dirtyFlags & 0x480cL) != 0) {
            // api target 1

            this.concentrationSelect.setEnabled(vmLiveModelAssayTaskTypeIs2);
            this.concentrationTxt.setEnabled(vmLiveModelAssayTaskTypeIs2);
        }
        // TextViewBindingAdapter.setText skips the write when the text is unchanged, so a field
        // the user is editing keeps its cursor.
        if ((dirtyFlags & 0x500cL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.concentrationTxt, vmLiveModelConcentration);
        }
        if ((dirtyFlags & 0x4092L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.experimentName, projLiveModelExperimentName);
        }
        // The three import controls share one mask. mboundView9 is checked and mboundView10 is
        // checked and enabled only when usedImportedSetting is true, while mboundView8 shows the
        // negation.
        if ((dirtyFlags & 0x402dL) != 0) {
            // api target 1

            CompoundButtonBindingAdapter.setChecked(this.mboundView10, VmLiveModelStandardSettingModelUsedImportedSetting);
            this.mboundView10.setEnabled(VmLiveModelStandardSettingModelUsedImportedSetting);
            CompoundButtonBindingAdapter.setChecked(this.mboundView8, standardSettingModelUsedImportedSettingNot);
            CompoundButtonBindingAdapter.setChecked(this.mboundView9, VmLiveModelStandardSettingModelUsedImportedSetting);
        }
        // Listeners are attached only on a full refresh. Because the constructor calls
        // invalidateAll, the first pass sets them, and this class never removes them.
        if ((dirtyFlags & 0x4000L) != 0) {
            // api target 1

            this.mboundView10.setOnClickListener(mCallback218);
            this.mboundView13.setOnClickListener(mCallback219);
            this.mboundView8.setOnClickListener(mCallback216);
            this.mboundView9.setOnClickListener(mCallback217);
            this.rightButton.setOnClickListener(mCallback220);
            this.mboundView24.setOnClickListener(mCallback318);
        }
        if ((dirtyFlags & 0x404dL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView11, VmLiveModelStandardSettingModelFileName);
        }
        // The header receives the vm only when the vm reference changes or on a full refresh, not
        // when live-model fields change on their own.
        if ((dirtyFlags & 0x4008L) != 0) {
            // api target 1

            this.mboundView121.setVm(vm);
        }
        // The background and the enabled state are both taken from the same running value, so the
        // look and the clickability of the button never disagree.
        if ((dirtyFlags & 0x600cL) != 0) {
            // api target 1

            ViewBindingAdapter.setBackground(this.rightButton, rightButtonBackground);
            this.rightButton.setEnabled(vmLiveModelRunningNot);
        }
        if ((dirtyFlags & 0x410cL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.sampleIdTxt, vmLiveModelSampleId);
        }
        if ((dirtyFlags & 0x420cL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.sampleNameTxt, vmLiveModelSampleName);
        }
        // Both dropdowns accept input only while readOnly is false.
        if ((dirtyFlags & 0x440cL) != 0) {
            // api target 1

            this.standardGradTypeDrop.setEnabled(VmLiveModelReadOnlyNot);
            this.taskTypeView.setEnabled(VmLiveModelReadOnlyNot);
        }
        // Runs the header's pending pass at the end of this one, so its views pick up a vm passed
        // above within the same pass.
        executeBindingsOn(mboundView121);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor. Every branch
        // except 6 reads mVm at click time and null-checks each step of the chain. A click while
        // no vm, live model or standard-setting model is present does nothing.
        switch(sourceId) {
            // Source 2 is mboundView9, the box that is checked when usedImportedSetting is true.
            // It passes true to clickImport.
            case 2: {
                // localize variables for thread safety
                // vm.liveModel.standardSettingModel
                StandardSettingModel VmLiveModelStandardSettingModel = null;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.liveModel
                SampleModel VmLiveModel = null;
                // vm
                SampleViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // vm.liveModel
                    VmLiveModel = vm.getLiveModel();
                    // vm.liveModel != null
                    boolean VmLiveModelJavaLangObjectNull = (VmLiveModel) != (null);
                    if (VmLiveModelJavaLangObjectNull) {


                        // vm.liveModel.standardSettingModel
                        VmLiveModelStandardSettingModel = VmLiveModel.getStandardSettingModel();
                        // vm.liveModel.standardSettingModel != null
                        boolean VmLiveModelStandardSettingModelJavaLangObjectNull = (VmLiveModelStandardSettingModel) != (null);
                        if (VmLiveModelStandardSettingModelJavaLangObjectNull) {



                            VmLiveModelStandardSettingModel.clickImport(true);
                        }
                    }
                }
                break;
            }
            // Source 3 is the radio button mboundView10, which is enabled only while
            // usedImportedSetting is true.
            case 3: {
                // localize variables for thread safety
                // vm
                SampleViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.importCure();
                }
                break;
            }
            // Source 1 is mboundView8, the box that is checked when usedImportedSetting is false.
            // It passes false to clickImport.
            case 1: {
                // localize variables for thread safety
                // vm.liveModel.standardSettingModel
                StandardSettingModel VmLiveModelStandardSettingModel = null;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.liveModel
                SampleModel VmLiveModel = null;
                // vm
                SampleViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // vm.liveModel
                    VmLiveModel = vm.getLiveModel();
                    // vm.liveModel != null
                    boolean VmLiveModelJavaLangObjectNull = (VmLiveModel) != (null);
                    if (VmLiveModelJavaLangObjectNull) {


                        // vm.liveModel.standardSettingModel
                        VmLiveModelStandardSettingModel = VmLiveModel.getStandardSettingModel();
                        // vm.liveModel.standardSettingModel != null
                        boolean VmLiveModelStandardSettingModelJavaLangObjectNull = (VmLiveModelStandardSettingModel) != (null);
                        if (VmLiveModelStandardSettingModelJavaLangObjectNull) {



                            VmLiveModelStandardSettingModel.clickImport(false);
                        }
                    }
                }
                break;
            }
            // Source 6 comes from mboundView24: the sample ID range window for the selected wells.
            case 6: {
                // WindowUtils.showSampleRangeAddWindow(null)
                WindowUtils.showSampleRangeAddWindow(null);
                break;
            }
            // Source 4 is the view mboundView13.
            case 4: {
                // localize variables for thread safety
                // vm
                SampleViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.selectAll();
                }
                break;
            }
            // Source 5 is rightButton. Because it is disabled while running is true, a click
            // normally reaches onStartRunClick only when running is false.
            case 5: {
                // localize variables for thread safety
                // vm
                SampleViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onStartRunClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
