/*
 * Binds an eighteen-view dialog layout to a DialogViewModel held in mVm. It shows the title,
 * content, input title and input text of the view model's liveModel, and chooses which content or
 * input area and which of three button grids are visible. Setters and model change callbacks only
 * set bits in mDirtyFlags and request a rebind; executeBindings later reads the model once and
 * refreshes just the views whose bits are set. Only liveModel is observed; the view model object
 * itself is not registered for changes. Text typed into the EditText flows back into the model
 * through an inverse listener, and each click is routed by a numeric id to a DialogViewModel
 * action looked up from mVm at click time.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.generated.callback.OnClickListener;

/**
 * Implementing the Listener interface lets every OnClickListener built in the constructor call
 * back into _internalCallbackOnClick with its own numeric id.
 */
public class CustomDialogBindingImpl extends CustomDialogBinding implements com.zalmelix.module_app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no views located only by id, mapBindings finds every bound
        // view through its tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * This button grid is visible only when showYesOrNo is false and showAll is true.
     */
    @NonNull
    private final android.widget.GridLayout mboundView10;
    @NonNull
    private final android.widget.Button mboundView11;
    @NonNull
    private final android.widget.Button mboundView12;
    @NonNull
    private final android.widget.Button mboundView13;
    @NonNull
    private final android.widget.Button mboundView14;
    /**
     * This grid is visible only when showYesOrNo is true; it does not depend on showAll.
     */
    @NonNull
    private final android.widget.GridLayout mboundView15;
    @NonNull
    private final android.widget.Button mboundView16;
    @NonNull
    private final android.widget.Button mboundView17;
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Shows dlgContent and is hidden whenever hasInput is true, while mboundView4 takes the
     * opposite visibility.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Two-way bound: model text is written in by executeBindings and user edits are written out by
     * mboundView6androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.EditText mboundView6;
    /**
     * Visible only when showYesOrNo and showAll are both false, so together with mboundView10 and
     * mboundView15 exactly one of the three grids is shown after the visibilities are recomputed.
     */
    @NonNull
    private final android.widget.GridLayout mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback168;
    /**
     * Each listener carries an id from 1 to 9 that _internalCallbackOnClick switches on; the
     * number in the field name is not that id, e.g. mCallback168 carries 5.
     */
    private final android.view.View.OnClickListener mCallback166;
    private final android.view.View.OnClickListener mCallback164;
    private final android.view.View.OnClickListener mCallback172;
    private final android.view.View.OnClickListener mCallback170;
    private final android.view.View.OnClickListener mCallback169;
    private final android.view.View.OnClickListener mCallback167;
    private final android.view.View.OnClickListener mCallback165;
    private final android.view.View.OnClickListener mCallback171;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.liveModel.dlgInput
            //         is vm.liveModel.setDlgInput((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // vm.liveModel
            com.zalmelix.module_app.viewModel.dialog.DialogModel vmLiveModel = null;
            // vm.liveModel != null
            boolean vmLiveModelJavaLangObjectNull = false;
            // vm
            com.zalmelix.module_app.viewModel.dialog.DialogViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            // When vm or its liveModel is null, the typed text is not stored anywhere.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmLiveModel = vm.getLiveModel();

                vmLiveModelJavaLangObjectNull = (vmLiveModel) != (null);
                if (vmLiveModelJavaLangObjectNull) {




                    vmLiveModel.setDlgInput(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Long used as bit set/map indicating which user provided values have been changed
    private long mDirtyFlags = -1L;

    /**
     * Requests an 18-slot array, indices 0 to 17, which mapBindings fills from the inflated layout
     * before the private constructor casts each slot to its view type.
     */
    public CustomDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CustomDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-object slot, used at index 0 for liveModel; slots 9 and 8
        // become the parent's mCancelButton and mConfirmButton.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            );
        // Each captured view's tag is cleared once the view is held in a field.
        this.mCancelButton.setTag(null);
        this.mConfirmButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.GridLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.Button) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.Button) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.GridLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.Button) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.Button) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.GridLayout) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so it can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback168 = new OnClickListener(this, 5);
        mCallback166 = new OnClickListener(this, 3);
        mCallback164 = new OnClickListener(this, 1);
        mCallback172 = new OnClickListener(this, 9);
        mCallback170 = new OnClickListener(this, 7);
        mCallback169 = new OnClickListener(this, 6);
        mCallback167 = new OnClickListener(this, 4);
        mCallback165 = new OnClickListener(this, 2);
        mCallback171 = new OnClickListener(this, 8);
        // mDirtyFlags is -1 only until this call; the reset to the full-invalidation bit makes the
        // first pass attach the listeners and fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x200 is enough, because every refresh mask tested in
                // executeBindings includes it, e.g. 0x207 for the title and 0x383 for the grids.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set, including bits set by changes that arrive
            // during a pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 300 is the id of the vm variable; any other id leaves the binding untouched and returns
        // false.
        if (300 == variableId) { // vm
            setVm((com.zalmelix.module_app.viewModel.dialog.DialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.dialog.DialogViewModel Vm) {
        // A new liveModel placed on the same vm is read only on the next executeBindings that has
        // any low dirty bit set, since re-registration happens there.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is part of every model refresh mask, so replacing vm refreshes all
            // model-derived views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed slot and always holds the current liveModel.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLiveModel((com.zalmelix.module_app.viewModel.dialog.DialogModel) object, fieldId);
        }
        return false;
    }
    /**
     * Bit layout of mDirtyFlags: 0x1 is a whole-model change, 0x2 a replaced vm, 0x4 through 0x100
     * the seven properties below in order, and 0x200 full invalidation; bits from 0x400 upward are
     * set only inside executeBindings to record which way each conditional went.
     */
    private boolean onChangeVmLiveModel(com.zalmelix.module_app.viewModel.dialog.DialogModel VmLiveModel, int fieldId) {
        // Field id 0 means every property changed; bit 0x1 is included in every refresh mask.
        if (fieldId == 0) { // _all
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells ViewDataBinding that the change needs a rebind.
            return true;
        }
        else if (fieldId == 83) { // dlgTitle
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 116) { // hasInput
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 80) { // dlgContent
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 82) { // dlgInputTitle
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 81) { // dlgInput
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 252) { // showYesOrNo
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 242) { // showAll
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Property ids not listed here cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change arriving mid-pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.liveModel
        com.zalmelix.module_app.viewModel.dialog.DialogModel vmLiveModel = null;
        // vm
        com.zalmelix.module_app.viewModel.dialog.DialogViewModel vm = mVm;
        // vm.liveModel.getHasInput()
        boolean vmLiveModelGetHasInput = false;
        // vm.liveModel.getDlgInput()
        java.lang.String vmLiveModelDlgInput = null;
        // vm.liveModel.getShowAll()
        boolean vmLiveModelGetShowAll = false;
        // vm.liveModel.getDlgContent()
        java.lang.String vmLiveModelDlgContent = null;
        // vm.liveModel.isShowYesOrNo()
        boolean vmLiveModelIsShowYesOrNo = false;
        // vm.liveModel.getDlgInputTitle()
        java.lang.String vmLiveModelDlgInputTitle = null;
        // vm.liveModel.getDlgTitle()
        java.lang.String vmLiveModelDlgTitle = null;
        // vm.liveModel.getHasInput() ? View.VISIBLE : View.GONE
        int vmLiveModelGetHasInputViewVISIBLEViewGONE = 0;
        // vm.liveModel.getShowAll() ? View.GONE : View.VISIBLE
        int vmLiveModelGetShowAllViewGONEViewVISIBLE = 0;
        // vm.liveModel.getHasInput() ? View.GONE : View.VISIBLE
        int vmLiveModelGetHasInputViewGONEViewVISIBLE = 0;
        // vm.liveModel.getShowAll() ? View.VISIBLE : View.GONE
        int vmLiveModelGetShowAllViewVISIBLEViewGONE = 0;
        // vm.liveModel.isShowYesOrNo() ? View.GONE : (vm.liveModel.getShowAll() ? View.GONE : View.VISIBLE)
        int vmLiveModelIsShowYesOrNoViewGONEVmLiveModelGetShowAllViewGONEViewVISIBLE = 0;
        // vm.liveModel.isShowYesOrNo() ? View.GONE : (vm.liveModel.getShowAll() ? View.VISIBLE : View.GONE)
        int vmLiveModelIsShowYesOrNoViewGONEVmLiveModelGetShowAllViewVISIBLEViewGONE = 0;
        // vm.liveModel.isShowYesOrNo() ? View.VISIBLE : View.GONE
        int vmLiveModelIsShowYesOrNoViewVISIBLEViewGONE = 0;

        // 0x3ff covers bits 0x1 through 0x200, so any recorded change re-reads liveModel; with a
        // null vm every derived value keeps its default of null, false or 0.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // read vm.liveModel
            vmLiveModel = vm != null ? vm.getLiveModel() : null;

            // Re-registering slot 0 on each pass makes a replaced liveModel start reporting to
            // onFieldChange; a null model drops the observation.
            updateRegistration(0, vmLiveModel);


            // 0x207 is 0x200|0x4|0x2|0x1: full invalidation, a dlgTitle change, a new vm or a
            // whole-model change.
            if ((dirtyFlags & 0x207L) != 0) {
                if (vmLiveModel != null) {
                    // read vm.liveModel.getDlgTitle()
                    vmLiveModelDlgTitle = vmLiveModel.getDlgTitle();
                }
            }
            if ((dirtyFlags & 0x223L) != 0) {
                if (vmLiveModel != null) {
                    // read vm.liveModel.getDlgInputTitle()
                    vmLiveModelDlgInputTitle = vmLiveModel.getDlgInputTitle();
                }
            }
            if ((dirtyFlags & 0x243L) != 0) {
                if (vmLiveModel != null) {
                    // read vm.liveModel.getDlgInput()
                    vmLiveModelDlgInput = vmLiveModel.getDlgInput();
                }
            }
            if ((dirtyFlags & 0x213L) != 0) {
                if (vmLiveModel != null) {
                    // read vm.liveModel.getDlgContent()
                    vmLiveModelDlgContent = vmLiveModel.getDlgContent();
                }
            }
            // 0x383 adds the showAll bit 0x100 to the showYesOrNo mask 0x283, because the two
            // grids that depend on showAll must be recomputed when it changes, even though
            // mboundView15 need not be.
            if ((dirtyFlags & 0x383L) != 0) {
                if (vmLiveModel != null) {
                    // read vm.liveModel.isShowYesOrNo()
                    vmLiveModelIsShowYesOrNo = vmLiveModel.isShowYesOrNo();
                }
                if((dirtyFlags & 0x283L) != 0) {
                    if(vmLiveModelIsShowYesOrNo) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // When showYesOrNo is false, bits 0x10000 and 0x400000 request the showAll read
                // further down; when it is true, showAll is never read and both showAll-dependent
                // grids end up GONE.
                if((dirtyFlags & 0x383L) != 0) {
                    if(vmLiveModelIsShowYesOrNo) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000L;
                    }
                }


                if ((dirtyFlags & 0x283L) != 0) {
                    // read vm.liveModel.isShowYesOrNo() ? View.VISIBLE : View.GONE
                    vmLiveModelIsShowYesOrNoViewVISIBLEViewGONE = ((vmLiveModelIsShowYesOrNo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // 0x20b is 0x200|0x8|0x2|0x1; with a null model hasInput stays false, giving the
            // content view VISIBLE and the input area GONE.
            if ((dirtyFlags & 0x20bL) != 0) {
                if (vmLiveModel != null) {
                    // read vm.liveModel.getHasInput()
                    vmLiveModelGetHasInput = vmLiveModel.getHasInput();
                }
                if((dirtyFlags & 0x20bL) != 0) {
                    if(vmLiveModelGetHasInput) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x100000L;
                    }
                }


                // read vm.liveModel.getHasInput() ? View.VISIBLE : View.GONE
                vmLiveModelGetHasInputViewVISIBLEViewGONE = ((vmLiveModelGetHasInput) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.liveModel.getHasInput() ? View.GONE : View.VISIBLE
                vmLiveModelGetHasInputViewGONEViewVISIBLE = ((vmLiveModelGetHasInput) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // showAll only matters when the yes/no row is hidden
        if ((dirtyFlags & 0x410000L) != 0) {
            // vmLiveModel has already been assigned here, because the bits tested above are only
            // ever set inside the 0x3ff block.
            if (vmLiveModel != null) {
                // read vm.liveModel.getShowAll()
                vmLiveModelGetShowAll = vmLiveModel.getShowAll();
            }
            // These branch bits record which showAll value was taken for each of the two derived
            // visibilities.
            if((dirtyFlags & 0x10000L) != 0) {
                if(vmLiveModelGetShowAll) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x400000L) != 0) {
                if(vmLiveModelGetShowAll) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


            if ((dirtyFlags & 0x10000L) != 0) {
                // read vm.liveModel.getShowAll() ? View.GONE : View.VISIBLE
                vmLiveModelGetShowAllViewGONEViewVISIBLE = ((vmLiveModelGetShowAll) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x400000L) != 0) {
                // read vm.liveModel.getShowAll() ? View.VISIBLE : View.GONE
                vmLiveModelGetShowAllViewVISIBLEViewGONE = ((vmLiveModelGetShowAll) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Example: with showYesOrNo false and showAll true, mboundView10 becomes VISIBLE and
        // mboundView7 GONE; with showYesOrNo true, both are GONE whatever showAll is.
        if ((dirtyFlags & 0x383L) != 0) {

                // read vm.liveModel.isShowYesOrNo() ? View.GONE : (vm.liveModel.getShowAll() ? View.GONE : View.VISIBLE)
                vmLiveModelIsShowYesOrNoViewGONEVmLiveModelGetShowAllViewGONEViewVISIBLE = ((vmLiveModelIsShowYesOrNo) ? (android.view.View.GONE) : (vmLiveModelGetShowAllViewGONEViewVISIBLE));
                // read vm.liveModel.isShowYesOrNo() ? View.GONE : (vm.liveModel.getShowAll() ? View.VISIBLE : View.GONE)
                vmLiveModelIsShowYesOrNoViewGONEVmLiveModelGetShowAllViewVISIBLEViewGONE = ((vmLiveModelIsShowYesOrNo) ? (android.view.View.GONE) : (vmLiveModelGetShowAllViewVISIBLEViewGONE));
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {

            // Listeners and the text watcher are attached only on full invalidation; since each
            // click reads mVm when it happens, a later setVm needs no re-attachment.
            this.mCancelButton.setOnClickListener(mCallback166);
            this.mConfirmButton.setOnClickListener(mCallback165);
            this.mboundView11.setOnClickListener(mCallback167);
            this.mboundView12.setOnClickListener(mCallback168);
            this.mboundView13.setOnClickListener(mCallback169);
            this.mboundView14.setOnClickListener(mCallback170);
            this.mboundView16.setOnClickListener(mCallback171);
            this.mboundView17.setOnClickListener(mCallback172);
            this.mboundView2.setOnClickListener(mCallback164);
            // Every edit is reported through mboundView6androidTextAttrChanged, which writes the
            // text into liveModel's dlgInput.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x207L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmLiveModelDlgTitle);
        }
        if ((dirtyFlags & 0x383L) != 0) {

            // Both grids share mask 0x383, so a showAll change on its own updates them, while
            // mboundView15 below uses 0x283 and ignores showAll.
            this.mboundView10.setVisibility(vmLiveModelIsShowYesOrNoViewGONEVmLiveModelGetShowAllViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(vmLiveModelIsShowYesOrNoViewGONEVmLiveModelGetShowAllViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x283L) != 0) {

            this.mboundView15.setVisibility(vmLiveModelIsShowYesOrNoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20bL) != 0) {

            // The content text and the input area always take opposite visibilities from the same
            // hasInput value.
            this.mboundView3.setVisibility(vmLiveModelGetHasInputViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(vmLiveModelGetHasInputViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x213L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmLiveModelDlgContent);
        }
        if ((dirtyFlags & 0x223L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmLiveModelDlgInputTitle);
        }
        if ((dirtyFlags & 0x243L) != 0) {

            // Runs on a dlgInput change (0x40); if the model reports dlgInput after setDlgInput,
            // the typed text is written back into this same EditText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmLiveModelDlgInput);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.zalmelix.module_app.viewModel.dialog.DialogViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // Ids 1 and 3 (the ImageView mboundView2 and the cancel button) both call cancel; ids 6
        // and 8 (mboundView13 and mboundView16) both call yes, and ids 7 and 9 (mboundView14 and
        // mboundView17) both call no. A click while mVm is null does nothing.
        switch(sourceId) {
            case 1: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.cancel();
                }
                break;
            }
            // Id 2 belongs to the confirm button.
            case 2: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.confirm();
                }
                break;
            }
            case 3: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.cancel();
                }
                break;
            }
            // Ids 4 and 5 belong to mboundView11 and mboundView12, which call all and allNo.
            case 4: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.all();
                }
                break;
            }
            case 5: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.allNo();
                }
                break;
            }
            case 6: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.yes();
                }
                break;
            }
            case 7: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.no();
                }
                break;
            }
            case 8: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.yes();
                }
                break;
            }
            case 9: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.no();
                }
                break;
            }
        }
    }
}
