/*
 * Keeps the confirm dialog's views in step with a DialogConfirmViewModel and its
 * DialogConfirmModel. Changes arrive through setVm, or through onFieldChange when the observed
 * model reports a property; each sets a bit in mDirtyFlags. requestRebind later runs
 * executeBindings, which reads only the model values whose bits are set and writes them to the
 * views. Text typed in the input box flows back into the model through an inverse listener, and
 * clicks on the close image, confirm and cancel buttons reach the view model through
 * _internalCallbackOnClick. mDirtyFlags is read and changed only under the binding's own lock.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.generated.callback.OnClickListener;

/**
 * Binds custom_confirm_dialog to DialogConfirmViewModel and its liveModel: title, content or the
 * password input row (hasInput), and the close image, confirm and cancel buttons.
 */
public class CustomConfirmDialogBindingImpl extends CustomConfirmDialogBinding implements OnClickListener.Listener {

    /**
     * Both null tell mapBindings that there are no included layouts and no views to collect by id
     * alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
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
    // Callbacks
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Runs on each text change once executeBindings has installed it as the watcher of
     * mboundView6. If vm or its liveModel is null at that moment, the typed text is dropped.
     */
    private final InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.liveModel.dlgInput
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            com.zalmelix.module_app.viewModel.dialog.DialogConfirmViewModel vm = mVm;
            if (vm != null) {
                com.zalmelix.module_app.viewModel.dialog.DialogConfirmModel vmLiveModel = vm.getLiveModel();
                if (vmLiveModel != null) {
                    vmLiveModel.setDlgInput(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    public CustomConfirmDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 9 tagged views into an array by index. The private
        // constructor then casts them by position: 7 is the confirm button, 8 the cancel button,
        // and 0 to 6 are the rest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CustomConfirmDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is vm.liveModel.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            );
        // Clearing each tag removes the marker mapBindings used to locate that view.
        this.mCancelButton.setTag(null);
        this.mConfirmButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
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
        // setRootTag stores this binding on the root so a later bind can find it. Each
        // OnClickListener below carries its own source id, which _internalCallbackOnClick switches
        // on.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        // Forces a full first pass so every view is filled and the listeners are installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings, so all values are reread, and it
                // is the only bit that installs the click listeners and the text watcher. Plain
                // assignment suffices because every bit it could combine with is covered anyway.
                mDirtyFlags = 0x80L;
        }
        // Only schedules executeBindings; the views are not updated yet when this returns.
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
        // 300 is the same id that setVm passes to notifyPropertyChanged. Any other id returns
        // false, telling the caller this layout has no such variable.
        if (300 == variableId) { // vm
            setVm((com.zalmelix.module_app.viewModel.dialog.DialogConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.dialog.DialogConfirmViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is in every value's mask, so a new vm rereads liveModel and all five of its
            // values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object: the liveModel registered by updateRegistration(0,
        // ...) in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLiveModel((com.zalmelix.module_app.viewModel.dialog.DialogConfirmModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLiveModel(com.zalmelix.module_app.viewModel.dialog.DialogConfirmModel VmLiveModel, int fieldId) {
        long flag;
        // fieldId 0 means the whole model changed; its bit 0x1 is in every mask. Each other known
        // property maps to its own bit, and an unknown id returns false so nothing is rebound.
        // Example: dlgTitle (83) sets 0x4. Since 0x4 & 0x87 is nonzero but 0x4 & 0x8b is zero,
        // only the title text is rewritten.
        if (fieldId == 0) { // _all
            flag = 0x1L;
        }
        else if (fieldId == 83) { // dlgTitle
            flag = 0x4L;
        }
        else if (fieldId == 116) { // hasInput
            flag = 0x8L;
        }
        else if (fieldId == 80) { // dlgContent
            flag = 0x10L;
        }
        else if (fieldId == 82) { // dlgInputTitle
            flag = 0x20L;
        }
        else if (fieldId == 81) { // dlgInput
            flag = 0x40L;
        }
        else {
            return false;
        }
        synchronized(this) {
                // OR-ing lets several changes that arrive before one rebind all be collected.
                mDirtyFlags |= flag;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together under the lock. A change that arrives while
            // the views are being written sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmelix.module_app.viewModel.dialog.DialogConfirmViewModel vm = mVm;
        com.zalmelix.module_app.viewModel.dialog.DialogConfirmModel vmLiveModel = null;
        java.lang.String vmLiveModelDlgTitle = null;
        java.lang.String vmLiveModelDlgContent = null;
        java.lang.String vmLiveModelDlgInputTitle = null;
        java.lang.String vmLiveModelDlgInput = null;
        boolean vmLiveModelGetHasInput = false;

        // 0xff spans all eight bits, so any pass reads liveModel again even if only one property
        // changed.
        if ((dirtyFlags & 0xffL) != 0) {
                if (vm != null) {
                    // read vm.liveModel
                    vmLiveModel = vm.getLiveModel();
                }
                // Moves the observation to the current liveModel, or drops it when that is null,
                // so onFieldChange hears from the model actually shown.
                updateRegistration(0, vmLiveModel);
            // With vm or liveModel null, the locals keep their defaults: the texts are cleared and
            // hasInput counts as false.
            if (vmLiveModel != null) {
                // Each getter runs only when its own bit, or 0x1, 0x2 or 0x80, is set.
                if ((dirtyFlags & 0x87L) != 0) {
                    vmLiveModelDlgTitle = vmLiveModel.getDlgTitle();
                }
                if ((dirtyFlags & 0x8bL) != 0) {
                    vmLiveModelGetHasInput = vmLiveModel.getHasInput();
                }
                if ((dirtyFlags & 0x93L) != 0) {
                    vmLiveModelDlgContent = vmLiveModel.getDlgContent();
                }
                if ((dirtyFlags & 0xa3L) != 0) {
                    vmLiveModelDlgInputTitle = vmLiveModel.getDlgInputTitle();
                }
                if ((dirtyFlags & 0xc3L) != 0) {
                    vmLiveModelDlgInput = vmLiveModel.getDlgInput();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
            // The listeners look up mVm at click time, so they need not be replaced when vm
            // changes.
            this.mboundView2.setOnClickListener(mCallback1);
            this.mConfirmButton.setOnClickListener(mCallback2);
            this.mCancelButton.setOnClickListener(mCallback3);
            // Only the after-change callback is used; it feeds mboundView6androidTextAttrChanged,
            // which writes back into dlgInput.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x87L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmLiveModelDlgTitle);
        }
        // The content is shown without input, the input row with it.
        if ((dirtyFlags & 0x8bL) != 0) {
            // With hasInput true, mboundView3 becomes GONE and mboundView4 VISIBLE. A null
            // liveModel leaves hasInput false and gives the reverse.
            this.mboundView3.setVisibility(vmLiveModelGetHasInput ? android.view.View.GONE : android.view.View.VISIBLE);
            this.mboundView4.setVisibility(vmLiveModelGetHasInput ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x93L) != 0) {
            // The content is written even while mboundView3 is hidden, so it is already current
            // when hasInput turns false.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmLiveModelDlgContent);
        }
        if ((dirtyFlags & 0xa3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmLiveModelDlgInputTitle);
        }
        if ((dirtyFlags & 0xc3L) != 0) {
            // This is the forward half of the two-way dlgInput binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmLiveModelDlgInput);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is taken at click time; with none set, the click does nothing.
        com.zalmelix.module_app.viewModel.dialog.DialogConfirmViewModel vm = mVm;
        if (vm == null) {
            return;
        }
        // 1 close image and 3 cancel both cancel; 2 confirms.
        switch(sourceId) {
            case 1:
            case 3: {
                vm.cancel();
                break;
            }
            case 2: {
                vm.confirm();
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.liveModel
        flag 1 (0x2L): vm
        flag 2 (0x4L): vm.liveModel.dlgTitle
        flag 3 (0x8L): vm.liveModel.hasInput
        flag 4 (0x10L): vm.liveModel.dlgContent
        flag 5 (0x20L): vm.liveModel.dlgInputTitle
        flag 6 (0x40L): vm.liveModel.dlgInput
        flag 7 (0x80L): null
    flag mapping end*/
}
