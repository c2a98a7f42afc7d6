/*
 * Keeps the experiment operation screen in step with an ExperimentOperationViewModel and the
 * liveModel it exposes. setVm, and each property change that liveModel reports, sets a bit in
 * mDirtyFlags under the object lock and asks for a rebind. executeBindings then takes and clears
 * those bits, rereads only the liveModel properties whose masks match, and writes them into the
 * time and cycle texts, the chart title, the run button label and the enabled state of the two
 * cycle buttons. Click and long-click wrappers carry a source number back into the two
 * _internalCallback methods, which forward to vm when it is set. Four inverse listeners copy text
 * edited in the time and cycle views back into liveModel setters.
 */
package com.zalmelix.module_app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmelix.module_app.R;

/**
 * Binds the experiment operation layout to an ExperimentOperationViewModel. Dirty bits are 0x1 for
 * the whole liveModel, 0x2 for vm, and 0x4 startTime, 0x8 leaveRunSeconds, 0x10 runCycle, 0x20
 * endTime, 0x40 amplification, 0x80 isRunning. 0x100 means a full refresh, including attaching
 * listeners. 0x2000 btnMinusCycleEnabled and 0x4000 btnPluseCycleEnabled enable the cycle buttons.
 */
public class FragmentExperimentOperationViewBindingImpl extends FragmentExperimentOperationViewBinding implements com.zalmelix.module_app.generated.callback.OnClickListener.Listener, com.zalmelix.module_app.generated.callback.OnLongClickListener.Listener {

    /**
     * Stays null because this layout pulls in no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array that mapBindings fills, so views that have ids but no
     * binding expressions can still be handed to the base class constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that carry an id but no binding expression take slots 11..21, after the bound
        // views in slots 0..10; the minus and plus cycle buttons take 22 and 23.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot put here is read back by the private constructor, for example leftTitle at 11
        // is cast to VerticalTextView and tempChart at 15 to LineChart before both go to super.
        sViewsWithIds.put(R.id.leftTitle, 11);
        sViewsWithIds.put(R.id.bottomTitle, 12);
        sViewsWithIds.put(R.id.targetChannel, 13);
        sViewsWithIds.put(R.id.imglv, 14);
        sViewsWithIds.put(R.id.tempChart, 15);
        sViewsWithIds.put(R.id.boardAB, 16);
        sViewsWithIds.put(R.id.rvLeft, 17);
        sViewsWithIds.put(R.id.boardGroup, 18);
        sViewsWithIds.put(R.id.rvTitle, 19);
        sViewsWithIds.put(R.id.rv, 20);
        sViewsWithIds.put(R.id.bottomButton, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows liveModel.startTime, and edits made in it flow back through
     * mboundView1androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Click source 5, which calls vm.selectAll(false).
     */
    @NonNull
    private final android.widget.Button mboundView10;
    /**
     * Shows liveModel.leaveRunSeconds, and edits flow back through
     * mboundView2androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows liveModel.runCycle, and edits flow back through mboundView3androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows liveModel.endTime, and edits flow back through mboundView4androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Holds the chart title, which is the AmplificationCurve or fluorescence string depending on
     * liveModel.amplification.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * A plain View used only as click source 2, which calls the no-argument vm.selectAll().
     */
    @NonNull
    private final android.view.View mboundView7;
    /**
     * Click source 4, which calls vm.selectAll(true).
     */
    @NonNull
    private final android.widget.Button mboundView9;
    /**
     * Minus cycle button; its enabled state follows liveModel.btnMinusCycleEnabled and its clicks
     * are source 6.
     */
    @NonNull
    private final android.widget.Button mboundView22;
    /**
     * Plus cycle button; its enabled state follows liveModel.btnPluseCycleEnabled and its clicks
     * are source 7.
     */
    @NonNull
    private final android.widget.Button mboundView23;
    // listeners
    private final android.view.View.OnClickListener mCallback203;
    /**
     * A field's number is not its source id: mCallback199 is source 1, mCallback200 source 2,
     * mCallback201 source 3, mCallback202 source 4, mCallback203 source 5, mCallback319 source 6
     * and mCallback320 source 7.
     */
    private final android.view.View.OnClickListener mCallback201;
    private final android.view.View.OnClickListener mCallback202;
    private final android.view.View.OnLongClickListener mCallback199;
    private final android.view.View.OnClickListener mCallback200;
    private final android.view.View.OnClickListener mCallback319;
    private final android.view.View.OnClickListener mCallback320;

    /**
     * mapBindings walks root and fills the slot array from view tags and sViewsWithIds, and the
     * private constructor unpacks that array.
     */
    public FragmentExperimentOperationViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 24 is the slot count, so valid indices are 0..23. It must stay above the highest index
        // used in sViewsWithIds and in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentExperimentOperationViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 tells the base class that there is one observed local field; slot 0 holds
        // liveModel, which executeBindings registers and onFieldChange routes.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (com.github.mikephil.charting.charts.LineChart) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.zalmelix.module_app.custom.VerticalTextView) bindings[11]
            , (android.widget.Button) bindings[8]
            , (com.zalmelix.module_app.custom.CustomWellGrid) bindings[20]
            , (com.zalmelix.module_app.custom.CustomWellGridLeft) bindings[17]
            , (com.zalmelix.module_app.custom.CustomWellGridTitle) bindings[19]
            , (com.zalmelix.module_app.custom.CustomDropGrid) bindings[13]
            , (com.github.mikephil.charting.charts.LineChart) bindings[15]
            );
        // Clearing each bound view's tag removes the layout tag that mapBindings used to place it
        // in its slot.
        this.fluorescenceChart.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView22 = (android.widget.Button) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.Button) bindings[23];
        this.mboundView23.setTag(null);
        this.rightButton.setTag(null);
        // Links root to this binding so that it can be looked up again from the view.
        setRootTag(root);
        // listeners
        mCallback203 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 5);
        mCallback201 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 3);
        mCallback202 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 4);
        // The only long-click wrapper, so _internalCallbackOnLongClick never needs to check
        // sourceId.
        mCallback199 = new com.zalmelix.module_app.generated.callback.OnLongClickListener(this, 1);
        mCallback200 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 2);
        mCallback319 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 6);
        mCallback320 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 7);
        // Comes after every callback field is assigned, because the first executeBindings sees
        // 0x100 and attaches those callbacks to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them, and 0x100 alone is enough because
                // every mask tested in executeBindings includes 0x100.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any change until the next executeBindings clears the flags.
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
        // Only variable id 300 is accepted; any other id returns false so the caller knows this
        // binding did not take it. A non-null value of the wrong type makes the cast throw
        // ClassCastException.
        if (300 == variableId) { // vm
            setVm((com.zalmelix.module_app.viewModel.experiment.experimentOperation.ExperimentOperationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.experiment.experimentOperation.ExperimentOperationViewModel Vm) {
        // 0x2 appears in every value mask, so the next pass reads liveModel from the new vm, moves
        // the observer registration to it and rewrites every bound value.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells anyone observing this binding that its vm property changed.
        notifyPropertyChanged(300);
        super.requestRebind();
    }
    /**
     * Maps a liveModel property id to its dirty bit and returns true, which makes the base class
     * request a rebind. Id 0 means every property changed, so it sets 0x1, which every value mask
     * includes. Any unknown id returns false and leaves the flags unchanged.
     */
    private boolean onChangeVmLiveModel(com.zalmelix.module_app.viewModel.experiment.experimentOperation.ExperimentOperationModel VmLiveModel, int fieldId) {
        if (fieldId == 0) { // _all
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 267) { // startTime
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 144) { // leaveRunSeconds
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 214) { // runCycle
            // For example, a runCycle change sets 0x10; 0x113 & 0x10 is nonzero, so the pass
            // rereads liveModel and rewrites only the runCycle text, because 0x10 is in no other
            // mask.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 94) { // endTime
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 10) { // amplification
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 137) { // isRunning
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 25) { // btnMinusCycleEnabled
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 26) { // btnPluseCycleEnabled
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, so changes from anything else are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLiveModel((com.zalmelix.module_app.viewModel.experiment.experimentOperation.ExperimentOperationModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock means a change that arrives during
        // the pass sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmLiveModelRunCycle = null;
        java.lang.String chartTitle = null;
        com.zalmelix.module_app.viewModel.experiment.experimentOperation.ExperimentOperationViewModel vm = mVm;
        java.lang.String vmLiveModelEndTime = null;
        // If vm or liveModel is null these defaults are used: the texts become null, the title
        // becomes fluorescence, the run button shows startRunning and both cycle buttons are
        // disabled.
        com.zalmelix.module_app.viewModel.experiment.experimentOperation.ExperimentOperationModel vmLiveModel = null;
        boolean isRunning = false;
        boolean amplification = false;
        java.lang.String vmLiveModelIsRunningRightButtonAndroidStringEndRunningRightButtonAndroidStringStartRunning = null;
        int isAmplificationAmplificationCurveFluorescence = 0;
        java.lang.String vmLiveModelStartTime = null;
        java.lang.String vmLiveModelLeaveRunSeconds = null;
        boolean vmLiveModelBtnMinusCycleEnabled = false;
        boolean vmLiveModelBtnPluseCycleEnabled = false;

        // 0x61ff covers bits 0..8, 13 and 14. Any vm, model or property change, or a full refresh,
        // rereads liveModel.
        if ((dirtyFlags & 0x61ffL) != 0) {


            if (vm != null) {
                // read vm.liveModel
                vmLiveModel = vm.getLiveModel();
            }
            // Points observer slot 0 at the current liveModel, or unregisters it when null, so a
            // replaced model stops reporting changes here.
            updateRegistration(0, vmLiveModel);


            // 0x113 is 0x100 | 0x10 | 0x2 | 0x1, so runCycle is reread on a full refresh, a
            // runCycle change, a new vm or a whole-model change.
            if (((dirtyFlags & 0x113L) != 0)) {
                if (vmLiveModel != null) {
                    // read vm.liveModel.runCycle
                    vmLiveModelRunCycle = vmLiveModel.getRunCycle();
                }
            }
            // 0x143 adds the amplification bit 0x40 to the common 0x103.
            if (((dirtyFlags & 0x143L) != 0)) {
                if (vmLiveModel != null) {
                    // read vm.liveModel.amplification
                    amplification = vmLiveModel.isAmplification();
                }
                if((dirtyFlags & 0x143L) != 0) {
                    if(amplification) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // The resource id is chosen first, and the string is then resolved through
                // mboundView5's resources.
                isAmplificationAmplificationCurveFluorescence = ((amplification) ? (R.string.AmplificationCurve) : (R.string.fluorescence));


                // read @string/AmplificationCurve : @string/fluorescence
                chartTitle = mboundView5.getResources().getString(isAmplificationAmplificationCurveFluorescence);
            }
            // 0x123 adds the endTime bit 0x20.
            if (((dirtyFlags & 0x123L) != 0)) {
                if (vmLiveModel != null) {
                    // read vm.liveModel.endTime
                    vmLiveModelEndTime = vmLiveModel.getEndTime();
                }
            }
            // 0x183 adds the isRunning bit 0x80.
            if (((dirtyFlags & 0x183L) != 0)) {
                if (vmLiveModel != null) {
                    // read vm.liveModel.isRunning
                    isRunning = vmLiveModel.getIsRunning();
                }
                if((dirtyFlags & 0x183L) != 0) {
                    if(isRunning) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read vm.liveModel.isRunning ? @string/endRunning : @string/startRunning
                vmLiveModelIsRunningRightButtonAndroidStringEndRunningRightButtonAndroidStringStartRunning = ((isRunning) ? (rightButton.getResources().getString(R.string.endRunning)) : (rightButton.getResources().getString(R.string.startRunning)));
            }
            // 0x107 adds the startTime bit 0x4.
            if (((dirtyFlags & 0x107L) != 0)) {
                if (vmLiveModel != null) {
                    // read vm.liveModel.startTime
                    vmLiveModelStartTime = vmLiveModel.getStartTime();
                }
            }
            // 0x10b adds the leaveRunSeconds bit 0x8.
            if (((dirtyFlags & 0x10bL) != 0)) {
                if (vmLiveModel != null) {
                    // read vm.liveModel.leaveRunSeconds
                    vmLiveModelLeaveRunSeconds = vmLiveModel.getLeaveRunSeconds();
                }
            }
            // 0x2103 adds the btnMinusCycleEnabled bit 0x2000.
            if (((dirtyFlags & 0x2103L) != 0)) {
                if (vmLiveModel != null) {
                    // read vm.liveModel.btnMinusCycleEnabled
                    vmLiveModelBtnMinusCycleEnabled = vmLiveModel.isBtnMinusCycleEnabled();
                }
            }
            // 0x4103 adds the btnPluseCycleEnabled bit 0x4000.
            if (((dirtyFlags & 0x4103L) != 0)) {
                if (vmLiveModel != null) {
                    // read vm.liveModel.btnPluseCycleEnabled
                    vmLiveModelBtnPluseCycleEnabled = vmLiveModel.isBtnPluseCycleEnabled();
                }
            }
        }
        // Listeners and text watchers are attached only on a full refresh, so they are set at
        // creation and on any later invalidateAll, but not on ordinary property changes.
        if ((dirtyFlags & 0x100L) != 0) {

            this.fluorescenceChart.setOnLongClickListener(mCallback199);
            // Only the last argument, the inverse listener, is non-null, so each text change in
            // mboundView1 is copied into liveModel.startTime.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            this.mboundView10.setOnClickListener(mCallback203);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            this.mboundView7.setOnClickListener(mCallback200);
            this.mboundView9.setOnClickListener(mCallback202);
            this.rightButton.setOnClickListener(mCallback201);
            this.mboundView22.setOnClickListener(mCallback319);
            this.mboundView23.setOnClickListener(mCallback320);
        }
        // Each write block uses the same mask as its read, so a view is touched only when its
        // value was just reread.
        if ((dirtyFlags & 0x107L) != 0) {

            // setText returns early when the content is unchanged, so writing back a value the
            // inverse listener just stored does not set the text again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmLiveModelStartTime);
        }
        if ((dirtyFlags & 0x10bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmLiveModelLeaveRunSeconds);
        }
        if ((dirtyFlags & 0x113L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmLiveModelRunCycle);
        }
        if ((dirtyFlags & 0x123L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmLiveModelEndTime);
        }
        if ((dirtyFlags & 0x143L) != 0) {

            // On a full refresh or a vm change with no liveModel, amplification stays false, so
            // the fluorescence title is shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, chartTitle);
        }
        if ((dirtyFlags & 0x183L) != 0) {

            // Shows endRunning when isRunning is true and startRunning otherwise.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightButton, vmLiveModelIsRunningRightButtonAndroidStringEndRunningRightButtonAndroidStringStartRunning);
        }
        if ((dirtyFlags & 0x2103L) != 0) {

            // With no liveModel this receives false, so the minus button is disabled.
            this.mboundView22.setEnabled(vmLiveModelBtnMinusCycleEnabled);
        }
        if ((dirtyFlags & 0x4103L) != 0) {

            // With no liveModel this receives false, so the plus button is disabled.
            this.mboundView23.setEnabled(vmLiveModelBtnPluseCycleEnabled);
        }
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.zalmelix.module_app.viewModel.experiment.experimentOperation.ExperimentOperationViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // Source 1 on fluorescenceChart is the only long-click source, so sourceId is not checked.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            // The boolean from showRawDataWindow is returned as the long-click result, so it
            // decides whether the long click counts as handled.
            return vm.showRawDataWindow(callbackArg_0);
        }
        // With no vm the long click is reported as not handled.
        return false;
    }
    /**
     * All six click wrappers end up here, and every case does nothing while vm is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.zalmelix.module_app.viewModel.experiment.experimentOperation.ExperimentOperationViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // 2 is mboundView7, 3 rightButton, 4 mboundView9, 5 mboundView10, 6 mboundView22 (minus
        // cycle), 7 mboundView23 (plus cycle). Any other sourceId does nothing.
        switch(sourceId) {
            case 6: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // The model's btnMinusCycleEnabled value only sets the button's enabled state;
                    // this call itself does not check it.
                    vm.btnMinusCycle_Click();
                }
                break;
            }
            case 7: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.btnPlusCycle_Click();
                }
                break;
            }
            case 5: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Sources 4 and 5 call the same method with true and false, so the two buttons
                    // differ only in that argument.
                    vm.selectAll(false);
                }
                break;
            }
            case 4: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.selectAll(true);
                }
                break;
            }
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Calls the no-argument overload, which differs from the boolean form used by
                    // sources 4 and 5.
                    vm.selectAll();
                }
                break;
            }
            case 3: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // The button label follows liveModel.isRunning; if this call changes that
                    // property and the model reports it, bit 0x80 rewrites the label.
                    vm.onSwitchRunClick();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the view's current text as a String and stores it only when both vm and liveModel
        // exist; otherwise the edit stays in the view.
        @Override
        public void onChange() {
            // Inverse of vm.liveModel.startTime
            //         is vm.liveModel.setStartTime((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // vm
            com.zalmelix.module_app.viewModel.experiment.experimentOperation.ExperimentOperationViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.liveModel
            com.zalmelix.module_app.viewModel.experiment.experimentOperation.ExperimentOperationModel vmLiveModel = null;
            // vm.liveModel != null
            boolean vmLiveModelJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                // liveModel is fetched from vm at the moment of the edit, so the value goes to
                // whatever model vm holds now.
                vmLiveModel = vm.getLiveModel();

                vmLiveModelJavaLangObjectNull = (vmLiveModel) != (null);
                if (vmLiveModelJavaLangObjectNull) {




                    vmLiveModel.setStartTime(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern as the startTime listener, writing mboundView2's text into leaveRunSeconds
        // when vm and liveModel exist.
        @Override
        public void onChange() {
            // Inverse of vm.liveModel.leaveRunSeconds
            //         is vm.liveModel.setLeaveRunSeconds((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // vm
            com.zalmelix.module_app.viewModel.experiment.experimentOperation.ExperimentOperationViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.liveModel
            com.zalmelix.module_app.viewModel.experiment.experimentOperation.ExperimentOperationModel vmLiveModel = null;
            // vm.liveModel != null
            boolean vmLiveModelJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmLiveModel = vm.getLiveModel();

                vmLiveModelJavaLangObjectNull = (vmLiveModel) != (null);
                if (vmLiveModelJavaLangObjectNull) {




                    vmLiveModel.setLeaveRunSeconds(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern, writing mboundView3's text into runCycle when vm and liveModel exist.
        @Override
        public void onChange() {
            // Inverse of vm.liveModel.runCycle
            //         is vm.liveModel.setRunCycle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // vm
            com.zalmelix.module_app.viewModel.experiment.experimentOperation.ExperimentOperationViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.liveModel
            com.zalmelix.module_app.viewModel.experiment.experimentOperation.ExperimentOperationModel vmLiveModel = null;
            // vm.liveModel != null
            boolean vmLiveModelJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmLiveModel = vm.getLiveModel();

                vmLiveModelJavaLangObjectNull = (vmLiveModel) != (null);
                if (vmLiveModelJavaLangObjectNull) {




                    vmLiveModel.setRunCycle(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern, writing mboundView4's text into endTime when vm and liveModel exist.
        @Override
        public void onChange() {
            // Inverse of vm.liveModel.endTime
            //         is vm.liveModel.setEndTime((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // vm
            com.zalmelix.module_app.viewModel.experiment.experimentOperation.ExperimentOperationViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.liveModel
            com.zalmelix.module_app.viewModel.experiment.experimentOperation.ExperimentOperationModel vmLiveModel = null;
            // vm.liveModel != null
            boolean vmLiveModelJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmLiveModel = vm.getLiveModel();

                vmLiveModelJavaLangObjectNull = (vmLiveModel) != (null);
                if (vmLiveModelJavaLangObjectNull) {




                    vmLiveModel.setEndTime(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
