/*
 * Connects the dialog layout to a DialogViewModel3 and, through it, to the observable DialogModel3
 * that getLiveModel returns. A setVm call or a property change on that model sets bits in
 * mDirtyFlags and schedules a rebind. executeBindings reads only the model properties whose bits
 * are set and updates the title, content, input caption and input text, along with the visibility
 * of the content text, the input row and three button grids. Text typed into the input box is
 * written back through setDlgInput, and nine click listeners funnel into _internalCallbackOnClick,
 * where the sourceId picks cancel, confirm, all, allNo, yes or no on the view model.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.generated.callback.OnClickListener;

/**
 * Binds the custom_dialog3 layout (the same views as custom_dialog) to DialogViewModel3 and its
 * liveModel. Clicks route into _internalCallbackOnClick, and the sourceId decides which vm action runs.
 */
public class CustomDialog3BindingImpl extends CustomDialog3Binding implements com.zalmelix.module_app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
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
    @NonNull
    private final android.widget.GridLayout mboundView15;
    @NonNull
    private final android.widget.Button mboundView16;
    @NonNull
    private final android.widget.Button mboundView17;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.EditText mboundView6;
    @NonNull
    private final android.widget.GridLayout mboundView7;
    /**
     * Each listener carries a fixed sourceId given in the constructor; the number in a field's
     * name is not that id, for example mCallback164 has id 1.
     */
    private final android.view.View.OnClickListener mCallback168;
    private final android.view.View.OnClickListener mCallback166;
    private final android.view.View.OnClickListener mCallback164;
    private final android.view.View.OnClickListener mCallback172;
    private final android.view.View.OnClickListener mCallback170;
    private final android.view.View.OnClickListener mCallback169;
    private final android.view.View.OnClickListener mCallback167;
    private final android.view.View.OnClickListener mCallback165;
    private final android.view.View.OnClickListener mCallback171;
    /**
     * Fires on every change to the input EditText and copies its text into the live model's
     * setDlgInput; with vm or its live model null, the typed text stays only in the view.
     */
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            com.zalmelix.module_app.viewModel.dialog.DialogModel3 vmLiveModel = null;
            boolean vmLiveModelJavaLangObjectNull = false;
            com.zalmelix.module_app.viewModel.dialog.DialogViewModel3 vm = mVm;
            boolean vmJavaLangObjectNull = false;

            // The flag is true only when vm is set, and only then is the live model fetched and
            // written.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                // getLiveModel is called on each edit, so the text goes to whatever model vm holds
                // at that moment.
                vmLiveModel = vm.getLiveModel();

                vmLiveModelJavaLangObjectNull = (vmLiveModel) != (null);
                if (vmLiveModelJavaLangObjectNull) {

                    vmLiveModel.setDlgInput(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x200.
     */
    private long mDirtyFlags = -1L;

    public CustomDialog3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen tagged views, slots 0 to 17, are collected; slots 9 and 8 go to the base class
        // as mCancelButton and mConfirmButton, and the rest go to the mboundView fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CustomDialog3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: index 0 holds the DialogModel3 from getLiveModel.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            );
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
        setRootTag(root);
        // Once attached, ids 1 to 9 run as follows: 1 on mboundView2 cancels, 2 on the confirm
        // button confirms, 3 on the cancel button cancels, 4 to 7 on mboundView11 to mboundView14
        // call all, allNo, yes and no, and 8 and 9 on mboundView16 and mboundView17 call yes and
        // no.
        mCallback168 = new OnClickListener(this, 5);
        mCallback166 = new OnClickListener(this, 3);
        mCallback164 = new OnClickListener(this, 1);
        mCallback172 = new OnClickListener(this, 9);
        mCallback170 = new OnClickListener(this, 7);
        mCallback169 = new OnClickListener(this, 6);
        mCallback167 = new OnClickListener(this, 4);
        mCallback165 = new OnClickListener(this, 2);
        mCallback171 = new OnClickListener(this, 8);
        // Called last so the scheduled pass finds all views and callbacks already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-refresh bit. It lies in every mask in executeBindings and is
                // the only bit that attaches the click listeners and the text watcher.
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
        // Any other id leaves the binding unchanged and returns false.
        if (300 == variableId) { // vm
            setVm((com.zalmelix.module_app.viewModel.dialog.DialogViewModel3) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.dialog.DialogViewModel3 Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 marks a new view model, and every property mask includes it, so the next pass
            // rereads all values from the new vm's live model and moves the observer registration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one registered, so model notifications arrive here
                // with the model's property id in fieldId.
                return onChangeVmLiveModel((com.zalmelix.module_app.viewModel.dialog.DialogModel3) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLiveModel(com.zalmelix.module_app.viewModel.dialog.DialogModel3 VmLiveModel, int fieldId) {
        // Each recognised property id sets its own bit: 0x4 title, 0x8 hasInput, 0x10 content,
        // 0x20 input title, 0x40 input, 0x80 showYesOrNo and 0x100 showAll. Id 0 sets 0x1, which
        // every property mask includes, so a whole-object change refreshes everything.
        if (fieldId == 0) { // _all
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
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
        // Unrecognised property ids return false, so no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits from 0x400 upward are never stored in mDirtyFlags; they serve only as local
            // branch markers in this pass.
            mDirtyFlags = 0;
        }
        // The defaults hold whenever vm or its live model is null: all texts become null, hasInput
        // reads false, so the content text shows and the input row hides, and showYesOrNo and
        // showAll read false, so only mboundView7 of the three grids is visible.
        com.zalmelix.module_app.viewModel.dialog.DialogModel3 vmLiveModel = null;
        com.zalmelix.module_app.viewModel.dialog.DialogViewModel3 vm = mVm;
        boolean vmLiveModelGetHasInput = false;
        java.lang.String vmLiveModelDlgInput = null;
        boolean vmLiveModelGetShowAll = false;
        java.lang.String vmLiveModelDlgContent = null;
        boolean vmLiveModelIsShowYesOrNo = false;
        java.lang.String vmLiveModelDlgInputTitle = null;
        java.lang.String vmLiveModelDlgTitle = null;
        int vmLiveModelGetHasInputViewVISIBLEViewGONE = 0;
        int vmLiveModelGetShowAllViewGONEViewVISIBLE = 0;
        int vmLiveModelGetHasInputViewGONEViewVISIBLE = 0;
        int vmLiveModelGetShowAllViewVISIBLEViewGONE = 0;
        int vmLiveModelIsShowYesOrNoViewGONEVmLiveModelGetShowAllViewGONEViewVISIBLE = 0;
        int vmLiveModelIsShowYesOrNoViewGONEVmLiveModelGetShowAllViewVISIBLEViewGONE = 0;
        int vmLiveModelIsShowYesOrNoViewVISIBLEViewGONE = 0;

        // 0x3ff covers every stored bit from 0x1 to 0x200, so any recorded change fetches the live
        // model first.
        if ((dirtyFlags & 0x3ffL) != 0) {

            vmLiveModel = vm != null ? vm.getLiveModel() : null;

            // Moves the observer from any previous DialogModel3 to the current one, so later
            // property changes of that model reach onFieldChange; null clears the registration.
            updateRegistration(0, vmLiveModel);

            // Each mask is the property's own bit plus 0x1, 0x2 and 0x200; for example 0x207
            // rereads the title when the title, the whole model, the vm or everything changed.
            if ((dirtyFlags & 0x207L) != 0) {
                if (vmLiveModel != null) {
                    vmLiveModelDlgTitle = vmLiveModel.getDlgTitle();
                }
            }
            if ((dirtyFlags & 0x223L) != 0) {
                if (vmLiveModel != null) {
                    vmLiveModelDlgInputTitle = vmLiveModel.getDlgInputTitle();
                }
            }
            if ((dirtyFlags & 0x243L) != 0) {
                if (vmLiveModel != null) {
                    vmLiveModelDlgInput = vmLiveModel.getDlgInput();
                }
            }
            if ((dirtyFlags & 0x213L) != 0) {
                if (vmLiveModel != null) {
                    vmLiveModelDlgContent = vmLiveModel.getDlgContent();
                }
            }
            // 0x383 joins showYesOrNo (0x80) and showAll (0x100) because grids mboundView10 and
            // mboundView7 depend on both, while mboundView15 depends only on showYesOrNo, through
            // mask 0x283.
            if ((dirtyFlags & 0x383L) != 0) {
                if (vmLiveModel != null) {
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
                // When showYesOrNo is false, bits 0x10000 and 0x400000 are set so the block below
                // reads showAll; when it is true, showAll is not read because both grids are
                // hidden anyway.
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
                    vmLiveModelIsShowYesOrNoViewVISIBLEViewGONE = ((vmLiveModelIsShowYesOrNo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            if ((dirtyFlags & 0x20bL) != 0) {
                if (vmLiveModel != null) {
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

                // Example: hasInput true shows the input row mboundView4 and hides the content
                // text mboundView3; false does the reverse.
                vmLiveModelGetHasInputViewVISIBLEViewGONE = ((vmLiveModelGetHasInput) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                vmLiveModelGetHasInputViewGONEViewVISIBLE = ((vmLiveModelGetHasInput) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // These markers are set only in the showYesOrNo false branch above, so showAll is read
        // only then.
        if ((dirtyFlags & 0x410000L) != 0) {
            if (vmLiveModel != null) {
                vmLiveModelGetShowAll = vmLiveModel.getShowAll();
            }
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
                vmLiveModelGetShowAllViewGONEViewVISIBLE = ((vmLiveModelGetShowAll) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x400000L) != 0) {
                vmLiveModelGetShowAllViewVISIBLEViewGONE = ((vmLiveModelGetShowAll) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Worked case: showYesOrNo false with showAll true gives mboundView10 VISIBLE and
        // mboundView7 GONE, showAll false swaps them, and showYesOrNo true makes both GONE
        // whatever showAll is.
        if ((dirtyFlags & 0x383L) != 0) {

                vmLiveModelIsShowYesOrNoViewGONEVmLiveModelGetShowAllViewGONEViewVISIBLE = ((vmLiveModelIsShowYesOrNo) ? (android.view.View.GONE) : (vmLiveModelGetShowAllViewGONEViewVISIBLE));
                vmLiveModelIsShowYesOrNoViewGONEVmLiveModelGetShowAllViewVISIBLEViewGONE = ((vmLiveModelIsShowYesOrNo) ? (android.view.View.GONE) : (vmLiveModelGetShowAllViewVISIBLEViewGONE));
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Listener and watcher setup runs only on a full refresh, which the constructor's
            // invalidateAll triggers.
            this.mCancelButton.setOnClickListener(mCallback166);
            this.mConfirmButton.setOnClickListener(mCallback165);
            this.mboundView11.setOnClickListener(mCallback167);
            this.mboundView12.setOnClickListener(mCallback168);
            this.mboundView13.setOnClickListener(mCallback169);
            this.mboundView14.setOnClickListener(mCallback170);
            this.mboundView16.setOnClickListener(mCallback171);
            this.mboundView17.setOnClickListener(mCallback172);
            this.mboundView2.setOnClickListener(mCallback164);
            // The last argument is the InverseBindingListener that copies typed text into
            // setDlgInput; the three null hooks add no other behaviour.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x207L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmLiveModelDlgTitle);
        }
        if ((dirtyFlags & 0x383L) != 0) {

            this.mboundView10.setVisibility(vmLiveModelIsShowYesOrNoViewGONEVmLiveModelGetShowAllViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(vmLiveModelIsShowYesOrNoViewGONEVmLiveModelGetShowAllViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x283L) != 0) {

            // mboundView15 is VISIBLE exactly when showYesOrNo is true, which is when the other
            // two grids are GONE.
            this.mboundView15.setVisibility(vmLiveModelIsShowYesOrNoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20bL) != 0) {

            this.mboundView3.setVisibility(vmLiveModelGetHasInputViewGONEViewVISIBLE);
            // With a null vm or live model, hasInput reads false, so the content text stays
            // visible and the input row is hidden.
            this.mboundView4.setVisibility(vmLiveModelGetHasInputViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x213L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmLiveModelDlgContent);
        }
        if ((dirtyFlags & 0x223L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmLiveModelDlgInputTitle);
        }
        if ((dirtyFlags & 0x243L) != 0) {

            // getDlgInput returns what the watcher wrote from this same EditText;
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // the echo does not reset the caret.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmLiveModelDlgInput);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm is read at click time, so with no vm set every click does nothing.
        com.zalmelix.module_app.viewModel.dialog.DialogViewModel3 vm = mVm;
        boolean vmJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    // Source 1 comes from the image view mboundView2 and, like source 3 from the
                    // cancel button, calls cancel.
                    vm.cancel();
                }
                break;
            }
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
            case 4: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    // Sources 4 to 7 come from mboundView11 to mboundView14 in that order.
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

                    // Sources 8 and 9 repeat yes and no for mboundView16 and mboundView17.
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
