/*
 * Connects the template file screen to its FileTemplateViewModel through a dirty-flag cycle.
 * mapBindings fills a twelve-slot array from the layout, the constructor picks views out of it,
 * clears their tags and builds seven click relays, then invalidateAll marks a full pass. setVm and
 * header changes set bits in mDirtyFlags under the object's lock and request a rebind;
 * executeBindings takes and clears those bits, sets the click listeners on a full pass and hands
 * the model to the header. Clicks come back through _internalCallbackOnClick, which reads mVm at
 * the moment of the click.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.R;

/**
 * Binds the template file screen to a FileTemplateViewModel. The seven buttons share this
 * listener and are told apart by source id: 1 new folder, 2 rename, 3 delete, 4 import from
 * USB, 5 open, 6 copy, 7 paste.
 */
public class FragmentFileTemplateViewBindingImpl extends FragmentFileTemplateViewBinding implements com.zalmelix.module_app.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The header is included inside slot 1; bread_lv and file_lv have ids but no expressions.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // Arguments are the layout names, the target slots and the layout ids; here slot 9
        // receives the header's binding, which the constructor passes up as tbHeader.
        sIncludes.setIncludes(1,
            new String[] {"custom_table_template_header"},
            new int[] {9},
            new int[] {R.layout.custom_table_template_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bread_lv, 10);
        sViewsWithIds.put(R.id.file_lv, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;
    @NonNull
    private final android.widget.Button mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each relay is built with a fixed source id, and mCallbackK is set on mboundView(K+1), so the
     * button at slot 5 fires id 4.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback7;

    public FragmentFileTemplateViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns an array of 12 entries: tagged views at 0 to
        // 8, the header binding at 9, and the views found by id at 10 and 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentFileTemplateViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the included header, at index 0.
        super(bindingComponent, root, 1
            , (com.zalmelix.module_app.custom.CustomBreadTable) bindings[10]
            , (com.zalmelix.module_app.custom.CustomFileTable) bindings[11]
            , (com.zalmelix.module_app.databinding.CustomTableTemplateHeaderBinding) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find the view, so the view's
        // tag is free afterwards.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        // Makes the header treat this binding as its container, so its rebinds run as part of this
        // one's.
        setContainedBinding(this.tbHeader);
        // Stores this binding on the root view, where DataBindingUtil.getBinding and bind can find
        // it again.
        setRootTag(root);
        // listeners
        mCallback1 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 7);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is enough, since executeBindings tests 0x4
                // for the listeners and 0x6 for the header, so both blocks run.
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated too, so a full pass redoes its own expressions.
        tbHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tbHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted; any other id returns false and changes nothing, and a value of
        // another type fails the cast.
        if (BR.vm == variableId) {
            setVm((com.zalmelix.module_app.viewModel.file.template.FileTemplateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.file.template.FileTemplateViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Marks only the vm bit; with dirty 0x2 the next pass skips the listener block and
            // only passes the new model to the header.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so its observations stop and start with this binding's.
        tbHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0 is handled; any other local field id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeTbHeader((com.zalmelix.module_app.databinding.CustomTableTemplateHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTbHeader(com.zalmelix.module_app.databinding.CustomTableTemplateHeaderBinding TbHeader, int fieldId) {
        // Only a whole-object change of the header sets bit 0x1; no block in executeBindings tests
        // that bit alone, but the header is rebound by executeBindingsOn at the end of every pass.
        if (fieldId == BR._all) {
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
        // Flags are copied and cleared under the lock, so a setVm during the pass sets fresh bits
        // for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of mVm keeps the whole pass on the same model, even if setVm runs meanwhile.
        com.zalmelix.module_app.viewModel.file.template.FileTemplateViewModel vm = mVm;

        // Listeners are fixed, so they are wired only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
            this.mboundView5.setOnClickListener(mCallback4);
            this.mboundView6.setOnClickListener(mCallback5);
            this.mboundView7.setOnClickListener(mCallback6);
            this.mboundView8.setOnClickListener(mCallback7);
        }
        // The header's select-all box works on the same vm.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null vm is passed on as null; the header receives it whether the model changed or
            // the pass is full.
            this.tbHeader.setVm(vm);
        }
        // Runs the header's pending bindings now, after it has the model, instead of waiting for
        // its own scheduled pass.
        executeBindingsOn(tbHeader);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mVm once, so the check and the call act on one object. With no vm set, clicks do
        // nothing.
        com.zalmelix.module_app.viewModel.file.template.FileTemplateViewModel vm = mVm;
        if (vm == null) {
            return;
        }
        // A source id outside 1 to 7 matches no case and does nothing.
        switch(sourceId) {
            case 1:
                vm.createFolder();
                break;
            case 2:
                vm.reName();
                break;
            case 3:
                vm.delete();
                break;
            case 4:
                // Example: the button at slot 5 carries mCallback4, so its click arrives as id 4
                // and lands here.
                vm.importFile();
                break;
            case 5:
                vm.open();
                break;
            case 6:
                vm.copy();
                break;
            case 7:
                vm.pastTo();
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tbHeader
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
