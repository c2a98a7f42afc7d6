/*
 * Wires custom_keypad to a KeypadViewModel in both directions. executeBindings reads vm.liveModel,
 * shows its inputValue, and switches the '.', ':' and '-' keys by keypadType. It also registers
 * for liveModel changes, which onFieldChange turns into dirty bits. All 17 buttons share one
 * listener class, and each button's source id routes its click through _internalCallbackOnClick to
 * input, backspace, clear, cancel or confirm on the view model. The listeners are attached only on
 * a full pass started by invalidateAll.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.generated.callback.OnClickListener;

/**
 * Binds custom_keypad to KeypadViewModel. Slot 1 shows vm.liveModel.inputValue; slots 2 to 14 are
 * the character keys (digits 1-9, 0, '.', ':', '-'), 15 backspace, 16 clear, 17 cancel, 18 ok.
 * The '.' and '-' keys show for numbers, ':' for times.
 */
public class CustomKeypadBindingImpl extends CustomKeypadBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The text each character key (source ids 1 to 13) types.
     */
    private static final String[] sKeys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0", ".", ":", "-"};
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows vm.liveModel.inputValue.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Slots 2 to 18, the buttons; mboundViewKeys[i] is slot i + 2 and has source id i + 1.
     */
    @NonNull
    private final android.widget.Button[] mboundViewKeys = new android.widget.Button[17];
    // Callbacks
    private final android.view.View.OnClickListener[] mCallbacks = new android.view.View.OnClickListener[17];
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects 19 views: the root, the input text and the 17 buttons.
     */
    public CustomKeypadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CustomKeypadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is vm.liveModel.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Example: i = 0 takes slot 2, the "1" key, with source id 1; i = 16 takes slot 18, the ok
        // key, with source id 17.
        for (int i = 0; i < mboundViewKeys.length; i++) {
            this.mboundViewKeys[i] = (android.widget.Button) bindings[i + 2];
            this.mboundViewKeys[i].setTag(null);
            // listeners
            mCallbacks[i] = new OnClickListener(this, i + 1);
        }
        setRootTag(root);
        // Starts the first full pass, which fills the text and attaches the button listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, and the button listeners are attached only when it
                // is set.
                mDirtyFlags = 0x8L;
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
        // 300 is the vm id; other ids return false.
        if (300 == variableId) { // vm
            setVm((com.zalmelix.module_app.viewModel.keypad.KeypadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.keypad.KeypadViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, vm.liveModel, is observed.
        if (localFieldId != 0) {
            return false;
        }
        // Id 0 means all properties changed and sets 0x1, which rebinds the text and the key
        // visibility. An inputValue change sets only 0x4, which rewrites just the text, because
        // 0x4 is outside the 0xb visibility mask. Other ids return false.
        if (fieldId == 0) { // _all
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 127) { // inputValue
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        com.zalmelix.module_app.viewModel.keypad.KeypadViewModel vm = mVm;
        com.zalmelix.module_app.viewModel.keypad.KeypadModel vmLiveModel = null;
        java.lang.String vmLiveModelInputValue = null;
        boolean isTime = false;

        // 0xf is every bit, so any change rereads liveModel from vm.
        if ((dirtyFlags & 0xfL) != 0) {
                if (vm != null) {
                    // read vm.liveModel
                    vmLiveModel = vm.getLiveModel();
                }
                // Registers the current liveModel in slot 0 and drops the old one; with a null vm
                // this passes null and stops observing.
                updateRegistration(0, vmLiveModel);
            if (vmLiveModel != null) {
                if ((dirtyFlags & 0xfL) != 0) {
                    vmLiveModelInputValue = vmLiveModel.getInputValue();
                }
                // keypadType 1 selects the time layout; null or any other value keeps the number
                // layout.
                if ((dirtyFlags & 0xbL) != 0) {
                    // read vm.liveModel.keypadType == 1
                    isTime = vmLiveModel.getKeypadType() != null && vmLiveModel.getKeypadType() == 1;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // The same listener objects are reattached on each full pass.
            for (int i = 0; i < mboundViewKeys.length; i++) {
                this.mboundViewKeys[i].setOnClickListener(mCallbacks[i]);
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmLiveModelInputValue);
        }
        // Example: keypadType 1 hides '.' and '-' and shows ':'; any other type does the opposite.
        if ((dirtyFlags & 0xbL) != 0) {
            // '.' slot 12, ':' slot 13, '-' slot 14
            this.mboundViewKeys[10].setVisibility(isTime ? android.view.View.GONE : android.view.View.VISIBLE);
            this.mboundViewKeys[11].setVisibility(isTime ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundViewKeys[12].setVisibility(isTime ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Clicks are ignored while no vm is set.
        com.zalmelix.module_app.viewModel.keypad.KeypadViewModel vm = mVm;
        if (vm == null) {
            return;
        }
        // Source ids 1 to 13 type their sKeys entry; for example, id 10 types "0" and id 11 types
        // ".".
        if (sourceId >= 1 && sourceId <= sKeys.length) {
            vm.input(sKeys[sourceId - 1]);
            return;
        }
        // Source 14 is backspace, 15 clear, 16 cancel and 17 confirm; any other id does nothing.
        switch(sourceId) {
            case 14: {
                vm.backspace();
                break;
            }
            case 15: {
                vm.clear();
                break;
            }
            case 16: {
                vm.cancel();
                break;
            }
            case 17: {
                vm.confirm();
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.liveModel
        flag 1 (0x2L): vm
        flag 2 (0x4L): vm.liveModel.inputValue
        flag 3 (0x8L): null
    flag mapping end*/
}
