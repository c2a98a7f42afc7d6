/*
 * Binds a settings layout to a LanguageViewModel, exposing six CustomDrop views to the superclass
 * and wiring a single button to vm.save. Nothing in the view model is observed, so executeBindings
 * only installs the click listener on a full invalidate. setVm just stores the model, and the
 * click handler reads it when the button is pressed.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.R;

public class FragmentLanguageViewBindingImpl extends FragmentLanguageViewBinding implements com.zalmelix.module_app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps six layout ids to slots 2 to 7 of the bindings array so mapBindings can find these
        // views by id; the constructor hands those slots to the superclass as CustomDrop fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.timeH, 2);
        sViewsWithIds.put(R.id.timeM, 3);
        sViewsWithIds.put(R.id.dateY, 4);
        sViewsWithIds.put(R.id.dateM, 5);
        sViewsWithIds.put(R.id.dateD, 6);
        sViewsWithIds.put(R.id.sp, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    // dirty flag
    private long mDirtyFlags = -1L;
    // Callbacks
    private final android.view.View.OnClickListener mCallback59;

    public FragmentLanguageViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 8 slots: 0 is the root FrameLayout, 1 the button, and 2 to 7 the id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLanguageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.zalmelix.module_app.custom.CustomDrop) bindings[6]
            , (com.zalmelix.module_app.custom.CustomDrop) bindings[5]
            , (com.zalmelix.module_app.custom.CustomDrop) bindings[4]
            , (com.zalmelix.module_app.custom.CustomDrop) bindings[7]
            , (com.zalmelix.module_app.custom.CustomDrop) bindings[2]
            , (com.zalmelix.module_app.custom.CustomDrop) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit and the only bit executeBindings acts on.
                mDirtyFlags = 0x2L;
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
        if (300 == variableId) {
            setVm((com.zalmelix.module_app.viewModel.setting.language.LanguageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.setting.language.LanguageViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Marks 0x1, which executeBindings never tests, so a new model changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field values
        com.zalmelix.module_app.viewModel.setting.language.LanguageViewModel vm = mVm;

        // Only a full invalidate installs the listener, once; later setVm calls do not need to
        // reinstall it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback59);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.zalmelix.module_app.viewModel.setting.language.LanguageViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            // save receives the clicked button view; with a null vm the click does nothing.
            vm.save(callbackArg_0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
