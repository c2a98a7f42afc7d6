/*
 * Binds a program-editing form to a ProgramViewModel: the liveModel's readOnly, hotLidEdit,
 * hotTemp and refValue drive enabled states, one checked state and two EditText texts. Edits typed
 * into those EditTexts are written back to the liveModel. Each input sets one bit of mDirtyFlags
 * (0x1 whole liveModel, 0x2 vm replaced, 0x4 readOnly, 0x8 hotLidEdit, 0x10 hotTemp, 0x20
 * refValue, 0x40 full pass) and requests a rebind, and executeBindings takes and clears the bits
 * and updates only the views whose masks they hit. Seven click listeners and two text watchers are
 * attached once on the 0x40 pass and read mVm when they fire.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.generated.callback.OnClickListener;

public class FragmentProgramViewBindingImpl extends FragmentProgramViewBinding implements com.zalmelix.module_app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // program_header has an id but no bound expression, so it takes slot 9 after the bound
        // slots 0 to 8, which is why mapBindings is given 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.program_header, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Checked follows hotLidEdit and enabled follows !readOnly; a click passes this button to
     * onHotLidCheck.
     */
    @NonNull
    private final android.widget.RadioButton mboundView1;
    /**
     * Two-way: shows hotTemp and writes typed text back with setHotTemp. It is enabled only when
     * readOnly is false and hotLidEdit is true; a click passes it to onNumberClick.
     */
    @NonNull
    private final android.widget.EditText mboundView2;
    /**
     * Two-way: shows refValue and writes typed text back with setRefValue. It is enabled while
     * readOnly is false; a click passes it to onNumberClick.
     */
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private final View.OnClickListener mCallback67;
    /**
     * The source ids run from 1 to 7 for mCallback61 to mCallback67; _internalCallbackOnClick
     * switches on them.
     */
    private final View.OnClickListener mCallback65;
    private final View.OnClickListener mCallback64;
    private final View.OnClickListener mCallback62;
    private final View.OnClickListener mCallback66;
    private final View.OnClickListener mCallback63;
    private final View.OnClickListener mCallback61;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called on each text change in mboundView2 once the full pass has attached it with
        // setTextWatcher. It takes the text as a String and stores it with setHotTemp.
        @Override
        public void onChange() {
            // Inverse of vm.liveModel.hotTemp
            // is vm.liveModel.setHotTemp((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.liveModel
            com.zalmelix.module_app.viewModel.experiment.program.ProgramModel vmLiveModel = null;
            // vm
            com.zalmelix.module_app.viewModel.experiment.program.ProgramViewModel vm = mVm;
            // vm.liveModel != null
            boolean vmLiveModelJavaLangObjectNull = false;



            // The vm and its liveModel are fetched now, not taken from the last pass, so the text
            // goes to whichever model the vm holds at edit time; if either is null the edit is
            // dropped.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmLiveModel = vm.getLiveModel();

                vmLiveModelJavaLangObjectNull = (vmLiveModel) != (null);
                if (vmLiveModelJavaLangObjectNull) {




                    vmLiveModel.setHotTemp(callbackArg0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path as the hotTemp listener above, but for mboundView3's text and setRefValue.
        @Override
        public void onChange() {
            // Inverse of vm.liveModel.refValue
            // is vm.liveModel.setRefValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.liveModel
            com.zalmelix.module_app.viewModel.experiment.program.ProgramModel vmLiveModel = null;
            // vm
            com.zalmelix.module_app.viewModel.experiment.program.ProgramViewModel vm = mVm;
            // vm.liveModel != null
            boolean vmLiveModelJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmLiveModel = vm.getLiveModel();

                vmLiveModelJavaLangObjectNull = (vmLiveModel) != (null);
                if (vmLiveModelJavaLangObjectNull) {




                    vmLiveModel.setRefValue(callbackArg0);
                }
            }
        }
    };

    /**
     * Public entry point: mapBindings walks the inflated tree once and returns each found view in
     * its slot for the private constructor.
     */
    public FragmentProgramViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentProgramViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed-object slots; only slot 0, the liveModel, is used.
        // bindings[9] is program_header, the view with an id but no expression.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (com.zalmelix.module_app.custom.CustomRunStageTable) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.programRunStage.setTag(null);
        this.testAddBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new OnClickListener(this, 7);
        mCallback65 = new OnClickListener(this, 5);
        mCallback64 = new OnClickListener(this, 4);
        mCallback62 = new OnClickListener(this, 2);
        mCallback66 = new OnClickListener(this, 6);
        mCallback63 = new OnClickListener(this, 3);
        mCallback61 = new OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x40 and requests the first full pass, which
        // attaches the callbacks and the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask of executeBindings (0x7f, 0x63, 0x4f, 0x53, 0x4b, 0x47),
                // so assigning it, rather than ORing, still forces every value and attachment.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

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
     * Id 300 goes to setVm, and a value that is neither null nor a ProgramViewModel throws
     * ClassCastException; any other id returns false, telling the caller this layout has no such
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of "vm"
        if (300 == variableId) {
            setVm((com.zalmelix.module_app.viewModel.experiment.program.ProgramViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the vm before raising 0x2, so the requested pass reads the new one. 0x2 is in every
     * value mask but is not 0x40, so every value is re-read while callbacks and watchers stay
     * attached; they read mVm when they fire.
     */
    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.experiment.program.ProgramViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    /**
     * The base class calls this when an observed object reports a change, and requests a rebind
     * when it returns true. Slot 0 is the liveModel registered in executeBindings, and any other
     * slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmLiveModel((com.zalmelix.module_app.viewModel.experiment.program.ProgramModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a liveModel property id into its dirty bit; id 0, the library's whole-object id, sets
     * 0x1, and unknown ids return false with no rebind. Example: a hotLidEdit change (120) sets
     * 0x8, which meets 0x7f, 0x4f and 0x4b but not 0x47, 0x53 or 0x63. The pass then re-reads
     * readOnly and hotLidEdit and updates only mboundView1's checked state and mboundView2's
     * enabled state.
     */
    private boolean onChangeVmLiveModel(com.zalmelix.module_app.viewModel.experiment.program.ProgramModel VmLiveModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // readOnly
        else if (fieldId == 200) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // hotLidEdit
        else if (fieldId == 120) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // hotTemp
        else if (fieldId == 122) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // refValue
        else if (fieldId == 201) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads and clears the pending bits in one locked step, so a change during the pass sets new
     * bits and gets its own pass. The branch bit 0x100 set below is read back later in this pass:
     * it marks !readOnly as true and makes the pass fetch hotLidEdit.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmelix.module_app.viewModel.experiment.program.ProgramViewModel vm = mVm;
        java.lang.String vmLiveModelRefValue = null;
        boolean vmLiveModelReadOnly = false;
        boolean vmLiveModelNotReadOnly = false;
        java.lang.String vmLiveModelHotTemp = null;
        com.zalmelix.module_app.viewModel.experiment.program.ProgramModel vmLiveModel = null;
        boolean vmLiveModelIsHotLidEdit = false;
        boolean vmLiveModelNotReadOnlyVmLiveModelHotLidEditBooleanFalse = false;

        // 0x7f is the OR of every input bit, so any change re-reads liveModel and points observer
        // slot 0 at it again.
        if ((dirtyFlags & 0x7fL) != 0) {

                if (vm != null) {
                    // read vm.liveModel
                    vmLiveModel = vm.getLiveModel();
                }
                updateRegistration(0, vmLiveModel);

            if ((dirtyFlags & 0x63L) != 0) {

                    if (vmLiveModel != null) {
                        // read vm.liveModel.refValue
                        vmLiveModelRefValue = vmLiveModel.getRefValue();
                    }
            }
            // 0x4f adds hotLidEdit's bit 0x8 to readOnly's mask 0x47 because mboundView2's enabled
            // state depends on both; a hotLidEdit change alone therefore re-reads readOnly too.
            if ((dirtyFlags & 0x4fL) != 0) {

                    if (vmLiveModel != null) {
                        // read vm.liveModel.readOnly
                        vmLiveModelReadOnly = vmLiveModel.getReadOnly();
                    }

                    // read !vm.liveModel.readOnly
                    vmLiveModelNotReadOnly = !vmLiveModelReadOnly;

                if((dirtyFlags & 0x4fL) != 0) {
                    if(vmLiveModelNotReadOnly) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
                if((dirtyFlags & 0x53L) != 0) {
                if (vmLiveModel != null) {
                    // read vm.liveModel.hotTemp
                    vmLiveModelHotTemp = vmLiveModel.getHotTemp();
                }
            }
                if((dirtyFlags & 0x4bL) != 0) {
                if (vmLiveModel != null) {
                    // read vm.liveModel.hotLidEdit
                    vmLiveModelIsHotLidEdit = vmLiveModel.isHotLidEdit();
                }
            }
        }
        // Fetches hotLidEdit when only readOnly changed. Example: readOnly turning false sets 0x4,
        // which misses 0x4b but meets 0x4f, so 0x100 is set above and this read supplies the value
        // mboundView2's enabled state now needs. When readOnly is true the read is skipped, since
        // the result is false anyway.
        if ((dirtyFlags & 0x100L) != 0) {

                if (vmLiveModel != null) {
                    // read vm.liveModel.hotLidEdit
                    vmLiveModelIsHotLidEdit = vmLiveModel.isHotLidEdit();
                }
        }
        // Example: readOnly false and hotLidEdit true enable mboundView2; readOnly true disables
        // it whatever hotLidEdit is. With no vm both default to false, so mboundView2 is disabled
        // while the views under 0x47 are enabled.
        if ((dirtyFlags & 0x4fL) != 0) {

                // read !vm.liveModel.readOnly ? vm.liveModel.hotLidEdit : false
                vmLiveModelNotReadOnlyVmLiveModelHotLidEditBooleanFalse = ((vmLiveModelNotReadOnly) ? (vmLiveModelIsHotLidEdit) : (false));
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Only the 0x40 pass attaches callbacks and text watchers. setTextWatcher gets null
            // for the three plain callbacks, so each text change only reaches the inverse listener
            // that writes back to the liveModel.
            this.mboundView1.setOnClickListener(mCallback61);
            this.mboundView2.setOnClickListener(mCallback62);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback63);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            this.mboundView5.setOnClickListener(mCallback64);
            this.mboundView7.setOnClickListener(mCallback66);
            this.mboundView8.setOnClickListener(mCallback67);
            this.testAddBtn.setOnClickListener(mCallback65);
        }
        // 0x47 lacks 0x8, so a hotLidEdit change leaves these views alone; their enabled state
        // follows readOnly only.
        if ((dirtyFlags & 0x47L) != 0) {

            this.mboundView1.setEnabled(vmLiveModelNotReadOnly);
            this.mboundView3.setEnabled(vmLiveModelNotReadOnly);
            this.mboundView5.setEnabled(vmLiveModelNotReadOnly);
            this.mboundView7.setEnabled(vmLiveModelNotReadOnly);
            this.mboundView8.setEnabled(vmLiveModelNotReadOnly);
            this.programRunStage.setEnabled(vmLiveModelNotReadOnly);
            this.testAddBtn.setEnabled(vmLiveModelNotReadOnly);
        }
        if ((dirtyFlags & 0x4bL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, vmLiveModelIsHotLidEdit);
        }
        if ((dirtyFlags & 0x53L) != 0) {

            // When the new text differs from what is shown, setting it fires mboundView2's text
            // watcher, so the same string is passed back to setHotTemp.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmLiveModelHotTemp);
        }
        if ((dirtyFlags & 0x4fL) != 0) {

            this.mboundView2.setEnabled(vmLiveModelNotReadOnlyVmLiveModelHotLidEditBooleanFalse);
        }
        if ((dirtyFlags & 0x63L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmLiveModelRefValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each callback was built with: 1 mboundView1, 2 mboundView2, 3
        // mboundView3, 4 mboundView5, 5 testAddBtn, 6 mboundView7, 7 mboundView8. Each case reads
        // mVm once into a local and does nothing while it is null; cases 4 and 7 call methods
        // without the clicked view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.zalmelix.module_app.viewModel.experiment.program.ProgramViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onHotLidCheck(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.zalmelix.module_app.viewModel.experiment.program.ProgramViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Cases 2 and 3 both call onNumberClick, so the clicked view passed in is the
                    // only argument that tells the two EditTexts apart.
                    vm.onNumberClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // vm
                com.zalmelix.module_app.viewModel.experiment.program.ProgramViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.delete();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm
                com.zalmelix.module_app.viewModel.experiment.program.ProgramViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.addSeg(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                com.zalmelix.module_app.viewModel.experiment.program.ProgramViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onNumberClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                com.zalmelix.module_app.viewModel.experiment.program.ProgramViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.seniorSetting();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // vm
                com.zalmelix.module_app.viewModel.experiment.program.ProgramViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.addStep(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
