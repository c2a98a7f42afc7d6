/*
 * Ties the USB file dialog's title and its two buttons to FileDialogUsbViewModel. setVm stores the
 * model and marks it dirty. executeBindings then reads vm.liveModel, observes that object through
 * local field 0 and writes its dialogTitle to the title text. The first full bind also attaches
 * the two click listeners. A click goes through _internalCallbackOnClick, which looks up the
 * current model at that moment and calls confirm or cancel.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.generated.callback.OnClickListener;

/**
 * Binds custom_usb_file_dialog to FileDialogUsbViewModel: the title of vm.liveModel and the confirm
 * and cancel buttons. file_lv, progressBar and btns are reached by id; CustomUsbFileDialog switches
 * them while the USB tree is read.
 */
public class CustomUsbFileDialogBindingImpl extends CustomUsbFileDialogBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without expressions, reached by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 4 to 6 come after the root at 0 and the bound views at 1 to 3, which is why
        // mapBindings is asked for 7 slots.
        sViewsWithIds.put(R.id.file_lv, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.btns, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    // Callbacks
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = -1L;

    public CustomUsbFileDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CustomUsbFileDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is vm.liveModel.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ListView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that sets the listeners. It also falls inside the 0x7 mask,
                // so a full invalidate reloads the title too.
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
            setVm((com.zalmelix.module_app.viewModel.dialog.FileDialogUsbViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.dialog.FileDialogUsbViewModel Vm) {
        // Unlike the live model, the view model is not registered, so replacing it causes a rebind
        // but changes inside it are not watched.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change of the whole model matters; dialogTitle is read on each bind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        com.zalmelix.module_app.viewModel.dialog.FileDialogUsbViewModel vm = mVm;
        com.zalmelix.module_app.viewModel.dialog.FileDialogUsbModel vmLiveModel = null;
        java.lang.String vmLiveModelDialogTitle = null;

        // Any of the three bits reloads the title. For example, setVm sets 0x2, and 0x2 & 0x7 is
        // nonzero, so the title is recomputed while the listeners are left alone.
        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.liveModel
                    vmLiveModel = vm.getLiveModel();
                }
                // Called even when vmLiveModel is null, so replacing or clearing liveModel drops
                // the listener on the old object.
                updateRegistration(0, vmLiveModel);
                if (vmLiveModel != null) {
                    // read vm.liveModel.dialogTitle
                    vmLiveModelDialogTitle = vmLiveModel.getDialogTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners are set only on a full invalidate. They forward to whatever mVm holds at
            // click time, so they never need rebinding when vm changes.
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The title is null when vm or its liveModel is null, and the text is then shown
            // empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmLiveModelDialogTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.zalmelix.module_app.viewModel.dialog.FileDialogUsbViewModel vm = mVm;
        // A click before any model is set does nothing.
        if (vm == null) {
            return;
        }
        // Any other source id falls through with no action.
        switch(sourceId) {
            case 1: {
                vm.confirm();
                break;
            }
            case 2: {
                vm.cancel();
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.liveModel
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
