/*
 * Keeps one detector-table row in step with its ProjectAssayModel. setVm observes the model in
 * slot 0, so a property change reaches onChangeVm, which turns the property id into one dirty bit;
 * setVm and invalidateAll set bits of their own. executeBindings reads only the getters whose mask
 * meets the pending bits and writes only the matching views. A click on the check box goes through
 * mCallback1 back to the model's checkedChange.
 */
package com.zalmelix.module_app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zalmelix.module_app.custom.CustomDrop;
import com.zalmelix.module_app.generated.callback.OnClickListener;
import com.zalmelix.module_app.viewModel.experiment.project.ProjectAssayModel;

/**
 * Binds one channel row of the detector table to a ProjectAssayModel. Experiment types 1 and 3
 * show the detector and target fields, types 2 and 4 the single target field (assayTxt1). Texts
 * and dye are editable while the channel is used (canEdit) and the page is not read-only; the
 * check box is locked read-only and on the last used channel (selectLastOne). The row starts
 * with its channel number (channelType).
 * Bits of mDirtyFlags: 0x1 vm, 0x2 detectorName, 0x4 assayName, 0x8 checked, 0x10 canEdit,
 * 0x20 readOnly, 0x40 experimentType, 0x80 selectLastOne, 0x100 lineColor, 0x200 full rebind,
 * 0x400 channelType.
 */
public class CustomProjectItemBindingImpl extends CustomProjectItemBinding implements OnClickListener.Listener {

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
    private final CheckBox mboundView5;
    @NonNull
    private final View mboundView6;
    @NonNull
    private final TextView mboundView7;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x200, which
     * every update mask contains.
     */
    private long mDirtyFlags = -1L;

    public CustomProjectItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, the three text fields, the dye drop, the check box, the View coloured
        // by lineColor and the channel label, indexed as the casts below take them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CustomProjectItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[1]
            , (CustomDrop) bindings[4]
            );
        this.assayTxt.setTag(null);
        this.assayTxt1.setTag(null);
        this.detectorTxt.setTag(null);
        this.dyeTypeDrop.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (CheckBox) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping earlier bits, but 0x200 alone selects every
                // update block, so nothing is missed.
                mDirtyFlags = 0x200L;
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
            setVm((ProjectAssayModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ProjectAssayModel Vm) {
        // Moves observation from the old model to this one, so property changes of a replaced
        // model no longer mark this row dirty.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x1 is in every getter mask, so a new model refreshes every view except the click
            // listener, which only 0x200 installs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(300);
        // requestRebind schedules executeBindings rather than running it, so several setter calls
        // in a row collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((ProjectAssayModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for ids it maps, telling the base class a rebind is needed; other
     * properties are ignored. Example: a readOnly change (200) sets 0x20, which wakes the
     * editability block (0x231) and the check-box block (0x2a1) but leaves texts, visibility and
     * colour alone.
     */
    private boolean onChangeVm(ProjectAssayModel Vm, int fieldId) {
        long flag;
        switch (fieldId) {
            case 0: flag = 0x1L; break;     // _all
            case 70: flag = 0x2L; break;    // detectorName
            case 15: flag = 0x4L; break;    // assayName
            case 34: flag = 0x8L; break;    // checked
            case 31: flag = 0x10L; break;   // canEdit
            case 200: flag = 0x20L; break;  // readOnly
            case 103: flag = 0x40L; break;  // experimentType
            case 228: flag = 0x80L; break;  // selectLastOne
            case 147: flag = 0x100L; break; // lineColor
            case 33: flag = 0x400L; break;  // channelType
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so a concurrent setVm cannot swap the model halfway through the
        // pass.
        ProjectAssayModel vm = mVm;
        String vmDetectorName = null;
        String vmAssayName = null;
        boolean vmChecked = false;
        boolean vmEditEnabled = false;
        boolean vmCheckEnabled = false;
        // These defaults are what the views get when vm is null: null texts, unchecked and
        // disabled controls, every text field GONE, and colour 0, a transparent drawable.
        int sharedVisibility = View.GONE;
        int singleVisibility = View.GONE;
        int vmLineColor = 0;
        String vmChannelType = null;

        // 0x7ff covers all eleven bits, so any pending change enters the getter block.
        if ((dirtyFlags & 0x7ffL) != 0) {
            if (vm != null) {
                if ((dirtyFlags & 0x203L) != 0) {
                    vmDetectorName = vm.getDetectorName();
                }
                if ((dirtyFlags & 0x205L) != 0) {
                    vmAssayName = vm.getAssayName();
                }
                if ((dirtyFlags & 0x209L) != 0) {
                    vmChecked = vm.getChecked();
                }
                // vm.canEdit && !vm.readOnly
                if ((dirtyFlags & 0x231L) != 0) {
                    // Example: canEdit true and readOnly false enable all four inputs; canEdit
                    // false or readOnly true disables them all.
                    vmEditEnabled = vm.getCanEdit() && !vm.getReadOnly();
                }
                // !vm.readOnly && !vm.selectLastOne
                if ((dirtyFlags & 0x2a1L) != 0) {
                    // Example: readOnly false with selectLastOne true still disables the check
                    // box.
                    vmCheckEnabled = !vm.getReadOnly() && !vm.getSelectLastOne();
                }
                if ((dirtyFlags & 0x241L) != 0) {
                    int experimentType = vm.getExperimentType();
                    // Any value other than 1 or 3, including 0, takes the single-target layout
                    // with assayTxt1 alone.
                    boolean sharedDetector = experimentType == 1 || experimentType == 3;
                    sharedVisibility = sharedDetector ? View.VISIBLE : View.GONE;
                    singleVisibility = sharedDetector ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0x301L) != 0) {
                    vmLineColor = vm.getLineColor();
                }
                // String.valueOf(vm.channelType)
                if ((dirtyFlags & 0x601L) != 0) {
                    // String.valueOf never returns null, so a bound model always writes its
                    // channel number as text, even 0.
                    vmChannelType = String.valueOf(vm.getChannelType());
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x203L) != 0) {
            TextViewBindingAdapter.setText(this.detectorTxt, vmDetectorName);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            TextViewBindingAdapter.setText(this.assayTxt, vmAssayName);
            // Both target fields get the same name; at most one of them is visible, chosen by
            // experimentType.
            TextViewBindingAdapter.setText(this.assayTxt1, vmAssayName);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView5, vmChecked);
        }
        if ((dirtyFlags & 0x231L) != 0) {
            this.detectorTxt.setEnabled(vmEditEnabled);
            this.assayTxt.setEnabled(vmEditEnabled);
            this.assayTxt1.setEnabled(vmEditEnabled);
            this.dyeTypeDrop.setEnabled(vmEditEnabled);
        }
        if ((dirtyFlags & 0x2a1L) != 0) {
            this.mboundView5.setEnabled(vmCheckEnabled);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            this.detectorTxt.setVisibility(sharedVisibility);
            this.assayTxt.setVisibility(sharedVisibility);
            this.assayTxt1.setVisibility(singleVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(vmLineColor));
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, vmChannelType);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Installed only on a full rebind; setVm alone does not set 0x200, but the
            // constructor's invalidateAll already did, so the listener is present from the first
            // pass.
            this.mboundView5.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ProjectAssayModel vm = mVm;
        // A click while no model is bound does nothing; otherwise the clicked check box itself is
        // handed to checkedChange.
        if (vm != null) {
            vm.checkedChange(callbackArg_0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.detectorName
        flag 2 (0x4L): vm.assayName
        flag 3 (0x8L): vm.checked
        flag 4 (0x10L): vm.canEdit
        flag 5 (0x20L): vm.readOnly
        flag 6 (0x40L): vm.experimentType
        flag 7 (0x80L): vm.selectLastOne
        flag 8 (0x100L): vm.lineColor
        flag 9 (0x200L): null
        flag 10 (0x400L): vm.channelType
    flag mapping end*/
    //end
}
