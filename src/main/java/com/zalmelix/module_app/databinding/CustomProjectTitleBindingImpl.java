/*
 * Keeps the title row of the detector table in step with a ProjectModel's experiment type. setVm
 * observes the model in slot 0; onChangeVm marks 0x1 for a whole-object change and 0x2 for
 * experimentType, and drops every other property. executeBindings then recomputes both outputs
 * together, the detector column's visibility and the target column's title, whichever bit was set.
 */
package com.zalmelix.module_app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.viewModel.experiment.project.ProjectModel;

/**
 * Binds the column titles of the detector table to a ProjectModel: the detector column shows for
 * experiment types 1 and 3 only, and the target column reads "Allele" for SNP (type 3).
 * Bits of mDirtyFlags: 0x1 vm, 0x2 experimentType, 0x4 full rebind.
 */
public class CustomProjectTitleBindingImpl extends CustomProjectTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public CustomProjectTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 view slots: the root row, the detector title and the target title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CustomProjectTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 drops earlier bits, which loses nothing because the 0x7 mask
                // recomputes everything for any bit.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (300 == variableId) { // vm
            setVm((ProjectModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ProjectModel Vm) {
        // Stops observing the previous model and starts on this one, so only the current model's
        // experimentType changes rebind the row.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((ProjectModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(ProjectModel Vm, int fieldId) {
        if (fieldId == 0) { // _all
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 103) { // experimentType
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Returning false tells the library this property needs no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copy so a concurrent setVm cannot change the model mid-pass.
        ProjectModel vm = mVm;
        // With no model the type stays 0, which hides the detector column and picks the
        // target-object title.
        int vmExperimentType = 0;
        int detectorVisibility = View.GONE;
        String targetTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                // read vm.experimentType
                vmExperimentType = vm.getExperimentType();
            }
            detectorVisibility = (vmExperimentType == 1 || vmExperimentType == 3) ? View.VISIBLE : View.GONE;
            // Example: type 3 shows the detector column with the allele title, type 1 shows it
            // with the target-object title, and type 2 hides it; the strings are fetched from
            // mboundView2's resources on each pass.
            targetTitle = vmExperimentType == 3
                    ? mboundView2.getResources().getString(R.string.SetupView_Target_Allele)
                    : mboundView2.getResources().getString(R.string.SetupView_Target_Object);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.setVisibility(detectorVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, targetTitle);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.experimentType
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
