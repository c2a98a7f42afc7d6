/*
 * Binds a RunStageViewModel to a stage row. The row has a type title, a cycle-count field and a
 * holding panel with temperature and seconds fields, plus a drop view and a step table held by the
 * parent binding. Property changes on the view model arrive in onFieldChange, which sets one bit
 * in mDirtyFlags per property. executeBindings later takes and clears those bits and rewrites only
 * the views whose mask they hit. Text typed into the three EditTexts flows back through the
 * InverseBindingListeners into the view model's setters, and clicks reach its handlers through
 * _internalCallbackOnClick; both do nothing until a view model is set.
 */
package com.zalmelix.module_app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.custom.CustomDrop;
import com.zalmelix.module_app.custom.CustomRunStepTable;
import com.zalmelix.module_app.generated.callback.OnClickListener;
import com.zalmelix.module_app.viewModel.experiment.program.RunStageViewModel;

public class RunStageLayoutBindingImpl extends RunStageLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the step table is found by its resource id, and it is placed in slot 8 of the
        // nine-slot bindings array; the other views are located by their binding tags.
        sViewsWithIds.put(R.id.runStepTable, 8);
    }
    // views
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final TextView runStageTypeText;
    @NonNull
    private final LinearLayout cycleCountLayout;
    @NonNull
    private final EditText cycleCountEdit;
    @NonNull
    private final LinearLayout holdingLayout;
    @NonNull
    private final EditText stepTempEdit;
    @NonNull
    private final EditText holdingSecondsEdit;
    // click callbacks
    @Nullable
    private final View.OnClickListener stepTempClick;
    @Nullable
    private final View.OnClickListener holdingSecondsClick;
    @Nullable
    private final View.OnClickListener cycleCountClick;
    // listeners
    private InverseBindingListener cycleCountChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Two-way path for the cycle count: the current text of cycleCountEdit is read as a
            // String and handed to setCycleCount. If no view model is bound, the typed text is
            // dropped.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(cycleCountEdit);
            // localize variables for thread safety
            RunStageViewModel viewModel = mRunStageViewModel;

            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setCycleCount(callbackArg_0);
            }
        }
    };
    private InverseBindingListener stepTempChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same two-way path for the step temperature, feeding setStepTemp.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(stepTempEdit);
            // localize variables for thread safety
            RunStageViewModel viewModel = mRunStageViewModel;

            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setStepTemp(callbackArg_0);
            }
        }
    };
    private InverseBindingListener holdingSecondsChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same two-way path for the holding time, feeding setStepHoldingSeconds.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(holdingSecondsEdit);
            // localize variables for thread safety
            RunStageViewModel viewModel = mRunStageViewModel;

            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setStepHoldingSeconds(callbackArg_0);
            }
        }
    };

    /**
     * Must stay equal to the literal 219 tested in setVariable.
     */
    private static final int BR_viewModel = 219;

    /**
     * Bits, as read back by the masks in executeBindings: 0x1 view model replaced, 0x2 type name,
     * 0x4 stage type, 0x8 cycle count, 0x10 editable, 0x20 step temperature, 0x40 step-temp state,
     * 0x80 holding seconds, 0x100 full rebind. Starting at -1 makes hasPendingBindings report work
     * before the constructor's invalidateAll narrows the value to 0x100.
     */
    private long mDirtyFlags = -1L;

    public RunStageLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: indexes 0 to 7 come from tagged views and index 8 comes from the id table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RunStageLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots, matching the single slot 0 used for the view
        // model. Slots 5 and 8 become the parent's footDrop and runStepTable.
        super(bindingComponent, root, 1
            , (CustomDrop) bindings[5]
            , (CustomRunStepTable) bindings[8]
            );
        // Clears the tag that mapBindings used to find each view, so the tags are free again.
        this.footDrop.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.runStageTypeText = (TextView) bindings[1];
        this.runStageTypeText.setTag(null);
        this.cycleCountLayout = (LinearLayout) bindings[2];
        this.cycleCountLayout.setTag(null);
        this.cycleCountEdit = (EditText) bindings[3];
        this.cycleCountEdit.setTag(null);
        this.holdingLayout = (LinearLayout) bindings[4];
        this.holdingLayout.setTag(null);
        this.stepTempEdit = (EditText) bindings[6];
        this.stepTempEdit.setTag(null);
        this.holdingSecondsEdit = (EditText) bindings[7];
        this.holdingSecondsEdit.setTag(null);
        setRootTag(root);
        // listeners
        stepTempClick = new OnClickListener(this, 2);
        holdingSecondsClick = new OnClickListener(this, 3);
        cycleCountClick = new OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings pass fills every view and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Dropping earlier bits loses nothing, because every mask
                // in executeBindings includes 0x100.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 219 is BR_viewModel. Any other id is not a variable of this layout, so false tells the
        // caller it was not taken.
        if (219 == variableId) {
            setRunStageViewModel((RunStageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRunStageViewModel(@Nullable RunStageViewModel ViewModel) {
        // Registers the new view model in observable slot 0, so its property changes come back
        // through onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mRunStageViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask, so replacing the view model rereads all of its values
            // on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR_viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable; any other slot returns false and marks
                // nothing dirty.
                return onChangeRunStageViewModel((RunStageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRunStageViewModel(RunStageViewModel ViewModel, int fieldId) {
        // Maps each BR field id to one dirty bit. Field id 0 means all properties changed and
        // shares the bit used when the view model is replaced. Returning true tells the base class
        // a rebind is needed, and unknown ids return false. Example: id 61 sets 0x8, which only
        // the 0x109 mask in executeBindings matches, so only the cycle count is reread and written
        // into cycleCountEdit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 218) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 217) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 271) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 269) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change arriving during this pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isType1 = false;
        boolean isType3 = false;
        int cycleCountVisibility = 0;
        int holdingVisibility = 0;
        boolean viewModelIsEditable = false;
        boolean viewModelIsStepTempStat = false;
        String runStageTypeNm = null;
        String viewModelStepTemp = null;
        String viewModelCycleCount = null;
        String viewModelHoldingSeconds = null;
        // Read once into a local, so every getter below works on the same view model even if the
        // field is reassigned meanwhile.
        RunStageViewModel viewModel = mRunStageViewModel;

        // 0x1ff covers every bit that a property change or a full rebind can set; no getter runs
        // unless one of them is present.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x121L) != 0) {
                if (viewModel != null) {
                        viewModelStepTemp = viewModel.getStepTemp();
                }
            }
            // Editable is read under 0x151 (view model, editable, step-temp state, full rebind)
            // because it gates both the footDrop and cycle-count enable state and the
            // step-temperature fields.
            if ((dirtyFlags & 0x151L) != 0) {
                if (viewModel != null) {
                        viewModelIsEditable = viewModel.isEditable();
                }
                // 0x4000 marks that isStepTempStat has to be read
                if(viewModelIsEditable) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x103L) != 0) {
                if (viewModel != null) {
                        runStageTypeNm = viewModel.getRunStageTypeNm();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                if (viewModel != null) {
                        viewModelCycleCount = viewModel.getCycleCount();
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                        viewModelHoldingSeconds = viewModel.getStepHoldingSeconds();
                }
            }
            // Stage type drives both visibility values. Example: type 1 shows cycleCountLayout and
            // hides holdingLayout, and type 3 does the reverse. Any other value, such as 2 or the
            // default 0 when no view model is set, hides both.
            if ((dirtyFlags & 0x105L) != 0) {
                int viewModelRunStageType = 0;
                if (viewModel != null) {
                        viewModelRunStageType = viewModel.getRunStageType();
                }
                isType1 = viewModelRunStageType == 1;
                isType3 = viewModelRunStageType == 3;
                if(isType1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                if(isType3) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                cycleCountVisibility = isType1 ? View.VISIBLE : View.GONE;
                holdingVisibility = isType3 ? View.VISIBLE : View.GONE;
            }
        }
        // Reached only when editable was true above, so isStepTempStat is never called on a
        // non-editable view model.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (viewModel != null) {
                    viewModelIsStepTempStat = viewModel.isStepTempStat();
            }
        }
        if ((dirtyFlags & 0x151L) != 0) {
                // isEditable ? isStepTempStat : false
                viewModelIsStepTempStat = ((viewModelIsEditable) ? (viewModelIsStepTempStat) : (false));
        }
        // 0x111 leaves out the step-temp state bit 0x40, so a change to that property alone leaves
        // footDrop and cycleCountEdit untouched.
        if ((dirtyFlags & 0x111L) != 0) {
                this.footDrop.setEnabled(viewModelIsEditable);
                this.cycleCountEdit.setEnabled(viewModelIsEditable);
        }
        if ((dirtyFlags & 0x103L) != 0) {
                TextViewBindingAdapter.setText(this.runStageTypeText, runStageTypeNm);
        }
        if ((dirtyFlags & 0x105L) != 0) {
                this.cycleCountLayout.setVisibility(cycleCountVisibility);
                this.holdingLayout.setVisibility(holdingVisibility);
        }
        if ((dirtyFlags & 0x109L) != 0) {
                TextViewBindingAdapter.setText(this.cycleCountEdit, viewModelCycleCount);
        }
        // Click and text listeners are attached only on a full rebind. Ordinary property changes
        // never reattach them.
        if ((dirtyFlags & 0x100L) != 0) {
                this.cycleCountEdit.setOnClickListener(cycleCountClick);
                TextViewBindingAdapter.setTextWatcher(this.cycleCountEdit, null, null, null, cycleCountChanged);
                this.stepTempEdit.setOnClickListener(stepTempClick);
                TextViewBindingAdapter.setTextWatcher(this.stepTempEdit, null, null, null, stepTempChanged);
                this.holdingSecondsEdit.setOnClickListener(holdingSecondsClick);
                TextViewBindingAdapter.setTextWatcher(this.holdingSecondsEdit, null, null, null, holdingSecondsChanged);
        }
        if ((dirtyFlags & 0x121L) != 0) {
                TextViewBindingAdapter.setText(this.stepTempEdit, viewModelStepTemp);
        }
        if ((dirtyFlags & 0x151L) != 0) {
                // Both holding-panel fields are enabled only when the view model is editable and
                // isStepTempStat is true. Example: with editable false they are disabled whatever
                // isStepTempStat would return.
                this.stepTempEdit.setEnabled(viewModelIsStepTempStat);
                this.holdingSecondsEdit.setEnabled(viewModelIsStepTempStat);
        }
        if ((dirtyFlags & 0x181L) != 0) {
                TextViewBindingAdapter.setText(this.holdingSecondsEdit, viewModelHoldingSeconds);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Both number fields (1 and 2) share onNumberClick, and the holding-seconds field (3) uses
        // onTimeClick. Each handler receives the clicked View unchanged, and clicks made before a
        // view model is set are dropped.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                RunStageViewModel viewModel = mRunStageViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onNumberClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                RunStageViewModel viewModel = mRunStageViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onTimeClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                RunStageViewModel viewModel = mRunStageViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onNumberClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
