/*
 * Keeps the project page in step with a ProjectViewModel and the ProjectModel it returns from
 * getLiveModel. That model is observed as local field 0, and its property notifications set dirty
 * bits in onChangeVmLiveModel, while setVm sets 0x2 and invalidateAll sets 0x40. executeBindings
 * snapshots the bits, reads each value only when a bit it depends on is set, then pushes the
 * values to the name field, the type buttons, the included title row and the detector table. Edits
 * to the name flow back through an inverse listener into the model, and type-button clicks go to
 * vm.changeExperimentType.
 */
package com.zalmelix.module_app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.custom.CustomProjectGridAdapter;
import com.zalmelix.module_app.generated.callback.OnClickListener;
import com.zalmelix.module_app.viewModel.experiment.project.ProjectModel;
import com.zalmelix.module_app.viewModel.experiment.project.ProjectViewModel;

/**
 * Binds the project page to the ProjectViewModel held in mVm: the experiment name (two-way), the
 * four type buttons (click sources 1-4 call vm.changeExperimentType(1..4)), the title row and the
 * adapter of the detector table. Bits of mDirtyFlags: 0x1 vm.liveModel, 0x2 vm replaced,
 * 0x4 experimentName, 0x8 readOnly, 0x10 finishReadOnly, 0x20 experimentType, 0x40 full rebind.
 */
public class FragmentProjectViewBindingImpl extends FragmentProjectViewBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The title row is an included layout inside slot 6; its binding takes slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The three arrays run in parallel: tag name, target slot and layout resource for each
        // include.
        sIncludes.setIncludes(6,
            new String[] {"custom_project_title"},
            new int[] {7},
            new int[] {R.layout.custom_project_title});
        // No view is located by id; projectGrid is reached through slot 8 like the bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final RadioButton mboundView2;
    @NonNull
    private final RadioButton mboundView3;
    @NonNull
    private final RadioButton mboundView4;
    @NonNull
    private final RadioButton mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final CustomProjectTitleBinding mboundView61;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Reads the current text and writes it into the model; with no vm, or a vm whose liveModel
        // is null, the edit is dropped and only the view keeps the text.
        @Override
        public void onChange() {
            // Inverse of vm.liveModel.experimentName
            //         is vm.liveModel.setExperimentName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            ProjectViewModel vm = mVm;
            ProjectModel vmLiveModel = null;

            if ((vm) != (null)) {
                vmLiveModel = vm.getLiveModel();
                if ((vmLiveModel) != (null)) {
                    vmLiveModel.setExperimentName(callbackArg_0);
                }
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;

    public FragmentProjectViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array: slots 0 to 6 hold the bound views, 7 the title binding
        // and 8 the grid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentProjectViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[8]
            );
        // The grid's tag is cleared too, since this binding sets its adapter.
        this.projectGrid.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RadioButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RadioButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RadioButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView61 = (CustomProjectTitleBinding) bindings[7];
        // Links the title binding to this one as its container.
        setContainedBinding(this.mboundView61);
        // Marks the root with this binding, which is how a later bind on the same view finds it
        // again.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        // The first pass runs with bit 0x40, which attaches the text watcher and the four click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x40 alone; every mask tested in executeBindings
                // includes that bit, so each view is refreshed.
                mDirtyFlags = 0x40L;
        }
        // The title row is invalidated too, so both bind on the next pass.
        mboundView61.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work counts as pending if either this binding or the title row still has unapplied
            // changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView61.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted; any other returns false, so a caller can tell the variable was
        // not taken.
        if (300 == variableId) { // vm
            setVm((ProjectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ProjectViewModel Vm) {
        // Only the flag update is locked; the new vm is read from mVm on the next executeBindings.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView61.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the single observed slot, holding whatever updateRegistration(0, ...) last
        // registered.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLiveModel((ProjectModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLiveModel(ProjectModel VmLiveModel, int fieldId) {
        long flag;
        // Maps each model property id to its dirty bit; an unknown id returns false and triggers
        // no rebind. Example: a notification for id 200 sets 0x8, which the 0x4b mask then picks
        // up to enable or disable the name field.
        switch (fieldId) {
            case 0: flag = 0x1L; break;     // _all
            case 102: flag = 0x4L; break;   // experimentName
            case 200: flag = 0x8L; break;   // readOnly
            case 107: flag = 0x10L; break;  // finishReadOnly
            case 103: flag = 0x20L; break;  // experimentType
            default: return false;
        }
        synchronized(this) {
                mDirtyFlags |= flag;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a notification arriving mid-bind sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProjectViewModel vm = mVm;
        ProjectModel vmLiveModel = null;
        CustomProjectGridAdapter vmAdapter = null;
        String vmLiveModelExperimentName = null;
        boolean vmLiveModelReadOnlyNot = false;
        boolean vmLiveModelFinishReadOnlyNot = false;
        int vmLiveModelExperimentType = 0;

        // 0x7f is the union of all seven bits, so any change re-reads liveModel before the
        // narrower checks below.
        if ((dirtyFlags & 0x7fL) != 0) {
            if (vm != null) {
                // read vm.liveModel
                vmLiveModel = vm.getLiveModel();
            }
            // Re-registers on each pass, so a replaced liveModel moves the observer to the new
            // object, and a null model drops it.
            updateRegistration(0, vmLiveModel);

            // The adapter is not observed: it is read again only when vm is replaced or on a full
            // rebind, so a new adapter on the same vm shows only after setVm or invalidateAll.
            if ((dirtyFlags & 0x42L) != 0) {
                if (vm != null) {
                    // read vm.adapter
                    vmAdapter = vm.getAdapter();
                }
            }
            if ((dirtyFlags & 0x47L) != 0) {
                if (vmLiveModel != null) {
                    // read vm.liveModel.experimentName
                    vmLiveModelExperimentName = vmLiveModel.getExperimentName();
                }
            }
            // A missing model counts as editable: the value is true when vmLiveModel is null.
            if ((dirtyFlags & 0x4bL) != 0) {
                // read !vm.liveModel.readOnly
                vmLiveModelReadOnlyNot = vmLiveModel == null || !vmLiveModel.getReadOnly();
            }
            if ((dirtyFlags & 0x53L) != 0) {
                // read !vm.liveModel.finishReadOnly
                vmLiveModelFinishReadOnlyNot = vmLiveModel == null || !vmLiveModel.getFinishReadOnly();
            }
            // With no model the type stays 0, so none of the four buttons is checked.
            if ((dirtyFlags & 0x63L) != 0) {
                if (vmLiveModel != null) {
                    // read vm.liveModel.experimentType
                    vmLiveModelExperimentType = vmLiveModel.getExperimentType();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x47L) != 0) {
            // If the model notifies id 102 after the inverse listener stores typed text, this
            // writes the same string back; TextViewBindingAdapter.setText skips text equal to what
            // the view already shows.
            TextViewBindingAdapter.setText(this.mboundView1, vmLiveModelExperimentName);
        }
        if ((dirtyFlags & 0x4bL) != 0) {
            // Example: readOnly true gives false here and disables the name field; the type
            // buttons follow finishReadOnly instead.
            this.mboundView1.setEnabled(vmLiveModelReadOnlyNot);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Attached only on a full rebind, since the inverse listener reads mVm afresh on each
            // change and needs no rewiring when vm is replaced.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
            this.mboundView5.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x63L) != 0) {
            // Example: experimentType 3 checks only mboundView4, the third button, which is also
            // the one whose click passes source id 3.
            CompoundButtonBindingAdapter.setChecked(this.mboundView2, vmLiveModelExperimentType == 1);
            CompoundButtonBindingAdapter.setChecked(this.mboundView3, vmLiveModelExperimentType == 2);
            CompoundButtonBindingAdapter.setChecked(this.mboundView4, vmLiveModelExperimentType == 3);
            CompoundButtonBindingAdapter.setChecked(this.mboundView5, vmLiveModelExperimentType == 4);
        }
        if ((dirtyFlags & 0x53L) != 0) {
            this.mboundView2.setEnabled(vmLiveModelFinishReadOnlyNot);
            this.mboundView3.setEnabled(vmLiveModelFinishReadOnlyNot);
            this.mboundView4.setEnabled(vmLiveModelFinishReadOnlyNot);
            this.mboundView5.setEnabled(vmLiveModelFinishReadOnlyNot);
        }
        // The title row gets the model itself and is rebound when the model is replaced, the vm
        // changes or on a full rebind.
        if ((dirtyFlags & 0x43L) != 0) {
            this.mboundView61.setVm(vmLiveModel);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // A null vm leaves vmAdapter null, so the grid's adapter is cleared.
            this.projectGrid.setAdapter(vmAdapter);
        }
        // The title binding then runs its own pending work with the model just passed.
        executeBindingsOn(mboundView61);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source ids 1-4 are the type buttons in ExperimentTypeInDef order. With no vm set, the
        // click is ignored.
        ProjectViewModel vm = mVm;
        // sourceId goes straight through as the new type: mCallback1 to mCallback4 carry 1 to 4
        // and sit on mboundView2 to mboundView5.
        if (vm != null) {
            vm.changeExperimentType(sourceId);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm.liveModel
        flag 1 (0x2L): vm
        flag 2 (0x4L): vm.liveModel.experimentName
        flag 3 (0x8L): vm.liveModel.readOnly
        flag 4 (0x10L): vm.liveModel.finishReadOnly
        flag 5 (0x20L): vm.liveModel.experimentType
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
