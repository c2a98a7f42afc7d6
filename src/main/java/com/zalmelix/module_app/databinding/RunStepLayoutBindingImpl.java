/*
 * Binds a RunStepViewModel to a step row. The row has a tinted background, a rate line from the
 * start to the target temperature, a flat drag line at the target, fields for ramp rate, holding
 * seconds, holding info and target temperature, and a scan image. onFieldChange turns each watched
 * property change into a bit in mDirtyFlags, and executeBindings clears those bits and rewrites
 * only the views they affect. Ramp-rate and holding-seconds edits flow back through
 * InverseBindingListeners into setters, while the temperature text goes through an
 * AfterTextChanged callback into onAfterTextChanged. Clicks on the three input fields are routed
 * by source id to the view model's number and time handlers.
 */
package com.zalmelix.module_app.databinding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zalmelix.module_app.custom.CustomDragLine;
import com.zalmelix.module_app.custom.CustomRateLine;
import com.zalmelix.module_app.generated.callback.AfterTextChanged;
import com.zalmelix.module_app.generated.callback.OnClickListener;
import com.zalmelix.module_app.viewModel.experiment.program.RunStepViewModel;

public class RunStepLayoutBindingImpl extends RunStepLayoutBinding implements AfterTextChanged.Listener, OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings finds all eight views by their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout backgroundLayout;
    @NonNull
    private final CustomRateLine rateLine;
    @NonNull
    private final EditText rampRateEdit;
    @NonNull
    private final CustomDragLine dragLine;
    @NonNull
    private final EditText holdingSecondsEdit;
    @NonNull
    private final EditText holdingInfoEdit;
    // callbacks
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged tempTextWatcher;
    @Nullable
    private final View.OnClickListener holdingSecondsClick;
    @Nullable
    private final View.OnClickListener tempClick;
    @Nullable
    private final View.OnClickListener rampRateClick;
    // listeners
    private InverseBindingListener rampRateChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes the ramp-rate text into setRampRate as a String; the text is ignored while no
            // view model is set.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(rampRateEdit);
            // localize variables for thread safety
            RunStepViewModel viewModel = mRunStepViewModel;

            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setRampRate(callbackArg_0);
            }
        }
    };
    private InverseBindingListener holdingSecondsChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same two-way path for the holding time, feeding setHoldingSecondsStr.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(holdingSecondsEdit);
            // localize variables for thread safety
            boolean viewModelJavaLangObjectNull = false;
            RunStepViewModel viewModel = mRunStepViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setHoldingSecondsStr(callbackArg_0);
            }
        }
    };

    /**
     * Must stay equal to the literal 220 tested in setVariable.
     */
    private static final int BR_viewModel = 220;

    /**
     * Bits, as read back by the masks in executeBindings: 0x1 view model replaced, 0x2 background,
     * 0x4 start temperature, 0x8 target temperature, 0x10 ramp rate, 0x20 editable, 0x40 stage
     * type, 0x80 scan drawable, 0x100 holding seconds, 0x200 full rebind. Starting at -1 makes
     * hasPendingBindings report work until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public RunStepLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indexes 0 to 7, all filled from tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RunStepLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single observable slot 0 used by setRunStepViewModel. Slots 5 and 4
        // become the parent's scanImg and tempEditText.
        super(bindingComponent, root, 1
            , (ImageView) bindings[5]
            , (EditText) bindings[4]
            );
        this.backgroundLayout = (LinearLayout) bindings[0];
        this.backgroundLayout.setTag(null);
        this.rateLine = (CustomRateLine) bindings[1];
        this.rateLine.setTag(null);
        this.rampRateEdit = (EditText) bindings[2];
        this.rampRateEdit.setTag(null);
        this.dragLine = (CustomDragLine) bindings[3];
        this.dragLine.setTag(null);
        this.holdingSecondsEdit = (EditText) bindings[6];
        this.holdingSecondsEdit.setTag(null);
        this.holdingInfoEdit = (EditText) bindings[7];
        this.holdingInfoEdit.setTag(null);
        this.scanImg.setTag(null);
        this.tempEditText.setTag(null);
        setRootTag(root);
        // listeners
        tempTextWatcher = new AfterTextChanged(this, 2);
        holdingSecondsClick = new OnClickListener(this, 4);
        tempClick = new OnClickListener(this, 3);
        rampRateClick = new OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first pass fills every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x200 instead of ORing it. Earlier bits are not needed, because every
                // mask below includes 0x200.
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
        // 220 is BR_viewModel. Any other id returns false, so the caller knows the variable was
        // not taken.
        if (220 == variableId) {
            setRunStepViewModel((RunStepViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRunStepViewModel(@Nullable RunStepViewModel ViewModel) {
        // Registers the view model in observable slot 0, so its property changes come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mRunStepViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every mask, so a new view model rereads all of its values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR_viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRunStepViewModel((RunStepViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRunStepViewModel(RunStepViewModel ViewModel, int fieldId) {
        // Maps each BR field id to one dirty bit, and field id 0 (all properties) shares the
        // view-model bit. Returning true asks for a rebind, and unknown ids return false. Example:
        // id 276 sets 0x8, which only the 0x209 mask matches, so getTargetTemp is reread and both
        // lines and the temperature text are updated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 266) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 276) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 199) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 217) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 226) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 117) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock, so changes made during this pass wait as
            // fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        String rampRate = null;
        Drawable scanDrawable = null;
        float startTemp = 0f;
        String holdingSeconds = null;
        float targetTempFloat0Float = 0f;
        String targetTemp = null;
        boolean viewModelIsEditable = false;
        boolean isType4 = false;
        int holdingInfoVisibility = 0;
        int holdingSecondsVisibility = 0;
        Drawable bgDrawable = null;
        RunStepViewModel viewModel = mRunStepViewModel;

        // 0x3ff covers every bit that can be set; no getter runs unless one is present.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x281L) != 0) {
                    if (viewModel != null) {
                        scanDrawable = viewModel.getScanDrawable();
                    }
            }
            if ((dirtyFlags & 0x221L) != 0) {
                if (viewModel != null) {
                        viewModelIsEditable = viewModel.isEditable();
                }
            }
            if ((dirtyFlags & 0x203L) != 0) {
                    if (viewModel != null) {
                        bgDrawable = viewModel.getBgDrawable();
                    }
            }
            if ((dirtyFlags & 0x205L) != 0) {
                if (viewModel != null) {
                        startTemp = viewModel.getStartTemp();
                }
            }
            // The target is kept both as a float for the lines and as text via String.valueOf.
            // Example: 95f gives rateLine end 95, dragLine 95 to 95 and the text "95.0". With no
            // view model it stays 0f and the text becomes "0.0".
            if ((dirtyFlags & 0x209L) != 0) {
                    if (viewModel != null) {
                        targetTempFloat0Float = viewModel.getTargetTemp();
                    }
                    targetTemp = String.valueOf(targetTempFloat0Float);
            }
            if ((dirtyFlags & 0x241L) != 0) {
                int runStageType = 0;
                if (viewModel != null) {
                        runStageType = viewModel.getRunStageType();
                }
                // Only type 4 counts as the info layout; any other value, including 0 when no view
                // model is set, keeps the holding-seconds layout.
                isType4 = ((runStageType) == (4));
                if(isType4) {
                        dirtyFlags |= 0x800L | 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L | 0x1000L;
                }
                // holding seconds and scan image are hidden for stage type 4, the info field is shown instead
                holdingSecondsVisibility = ((isType4) ? (View.GONE) : (View.VISIBLE));
                holdingInfoVisibility = ((isType4) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x211L) != 0) {
                    if (viewModel != null) {
                        rampRate = viewModel.getRampRate();
                    }
            }
            if ((dirtyFlags & 0x301L) != 0) {
                    if (viewModel != null) {
                        holdingSeconds = viewModel.getHoldingSecondsStr();
                    }
            }
        }
        if ((dirtyFlags & 0x203L) != 0) {
            ViewBindingAdapter.setBackground(this.backgroundLayout, bgDrawable);
        }
        if ((dirtyFlags & 0x205L) != 0) {
                // The rate line's start and end come from separate properties and bits, so a
                // change to one end leaves the other as last drawn.
                this.rateLine.setLineStartY(startTemp);
        }
        if ((dirtyFlags & 0x209L) != 0) {
                this.rateLine.setLineEndY(targetTempFloat0Float);
                this.dragLine.setLineStartY(targetTempFloat0Float);
                this.dragLine.setLineEndY(targetTempFloat0Float);
                TextViewBindingAdapter.setText(this.tempEditText, targetTemp);
        }
        if ((dirtyFlags & 0x211L) != 0) {
                TextViewBindingAdapter.setText(this.rampRateEdit, rampRate);
        }
        // Click listeners and text watchers are attached only on a full rebind.
        if ((dirtyFlags & 0x200L) != 0) {
                this.rampRateEdit.setOnClickListener(rampRateClick);
                TextViewBindingAdapter.setTextWatcher(this.rampRateEdit, null, null, null, rampRateChanged);
                this.holdingSecondsEdit.setOnClickListener(holdingSecondsClick);
                TextViewBindingAdapter.setTextWatcher(this.holdingSecondsEdit, null, null, null, holdingSecondsChanged);
                this.tempEditText.setOnClickListener(tempClick);
                // The watcher goes into the after-text slot only; the before and on-change slots
                // are null.
                TextViewBindingAdapter.setTextWatcher(this.tempEditText, null, null, tempTextWatcher, null);
        }
        // A single editable flag enables or disables all five inputs together, the scan image
        // included.
        if ((dirtyFlags & 0x221L) != 0) {
                this.rampRateEdit.setEnabled(viewModelIsEditable);
                this.holdingSecondsEdit.setEnabled(viewModelIsEditable);
                this.holdingInfoEdit.setEnabled(viewModelIsEditable);
                this.scanImg.setEnabled(viewModelIsEditable);
                this.tempEditText.setEnabled(viewModelIsEditable);
        }
        if ((dirtyFlags & 0x301L) != 0) {
                TextViewBindingAdapter.setText(this.holdingSecondsEdit, holdingSeconds);
        }
        if ((dirtyFlags & 0x241L) != 0) {
                this.holdingSecondsEdit.setVisibility(holdingSecondsVisibility);
                this.holdingInfoEdit.setVisibility(holdingInfoVisibility);
                // scanImg follows holdingSecondsVisibility, so it hides whenever the
                // holding-seconds field hides.
                this.scanImg.setVisibility(holdingSecondsVisibility);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            ViewBindingAdapter.setBackground(this.scanImg, scanDrawable);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , Editable callbackArg_0) {

        // localize variables for thread safety
        RunStepViewModel viewModel = mRunStepViewModel;
        // Only one AfterTextChanged source exists, so sourceId is not checked. The Editable is
        // passed on unchanged, and nothing happens without a view model.
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onAfterTextChanged(callbackArg_0);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Ramp rate (1) and temperature (3) both go to onNumberClick, and holding seconds (4) goes
        // to onTimeClick, each with the clicked View. Without a view model the click is dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                RunStepViewModel viewModel = mRunStepViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onNumberClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                RunStepViewModel viewModel = mRunStepViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onTimeClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                RunStepViewModel viewModel = mRunStepViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onNumberClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
