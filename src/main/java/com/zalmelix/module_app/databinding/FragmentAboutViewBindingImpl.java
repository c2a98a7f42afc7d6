/*
 * Keeps the About screen's two radio buttons, its two sections and its device and software detail
 * views in step with AboutViewModel's liveModel, and forwards the two radio-button clicks to the
 * view model. setVm and onChangeVmLiveModel turn each change into a bit in mDirtyFlags and request
 * a rebind. executeBindings takes and clears the bits, reloads and re-registers liveModel, then
 * reads and writes only the properties whose own bit, or the vm, liveModel or full-rebind bit, is
 * set. Clicks arrive through two listeners numbered 1 and 2 and are routed in
 * _internalCallbackOnClick.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.viewModel.setting.about.AboutModel;
import com.zalmelix.module_app.viewModel.setting.about.AboutViewModel;

/**
 * Binds the About screen to an AboutViewModel and its liveModel. userSetType 0 shows the device
 * section (slot 3), 1 the software section (slot 9). mDirtyFlags bits: 0x1 liveModel replaced,
 * 0x2 vm set, 0x4 userSetType, 0x8 percent, 0x10 memoryMark, 0x20 serialNo, 0x40 softVer,
 * 0x80 runTimeStr, 0x100 softWare, 0x200 androidVer, 0x400 copyRight, 0x800 full rebind.
 */
public class FragmentAboutViewBindingImpl extends FragmentAboutViewBinding implements com.zalmelix.module_app.generated.callback.OnClickListener.Listener {

    /**
     * Both null: the layout has no included layouts and no views looked up by id alone, since
     * every stored slot is either the root or bound by an expression.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RadioButton mboundView1;
    @NonNull
    private final android.widget.RadioButton mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each listener carries its source id, 1 or 2, back to _internalCallbackOnClick; both are
     * built once in the constructor and reused on every full bind.
     */
    private final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings fills 13 slots, 0 to 12; slot 10 goes up to the base class as software and the
     * rest are kept here.
     */
    public FragmentAboutViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentAboutViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: vm.liveModel, local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 is the root; each setTag(null) clears the marker mapBindings used to find the
        // view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        // software belongs to the base class, but its marker is cleared here like the others.
        this.software.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 1);
        // The listeners are created before invalidateAll so they exist when the first full bind
        // attaches them.
        mCallback2 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting value of mDirtyFlags with the full-rebind bit and
        // schedules the first bind.
        invalidateAll();
    }

    /**
     * 0x800 is part of every read and write mask in executeBindings, so a full rebind refreshes
     * every view and reattaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * True while any recorded change has not yet been applied by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the vm variable is accepted; for any other id the value is ignored and false is
     * returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((AboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only 0x2, but every value mask includes it, so the next pass rereads every property of
     * the new liveModel and rewrites all value views, though not the listeners.
     */
    @Override
    public void setVm(@Nullable AboutViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the liveModel registered in executeBindings; changes from any other
        // slot are declined.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLiveModel((AboutModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each model property id to its bit; an unknown id returns false, so properties this
     * layout does not show cause no rebind.
     */
    private boolean onChangeVmLiveModel(AboutModel VmLiveModel, int fieldId) {
        long flag;
        // BR._all means the whole model changed; its bit 0x1 is in every value mask, so every
        // value view is refreshed.
        if (fieldId == BR._all) {
            flag = 0x1L;
        } else if (fieldId == BR.userSetType) {
            flag = 0x4L;
        } else if (fieldId == BR.percent) {
            flag = 0x8L;
        } else if (fieldId == BR.memoryMark) {
            flag = 0x10L;
        } else if (fieldId == BR.serialNo) {
            flag = 0x20L;
        } else if (fieldId == BR.softVer) {
            flag = 0x40L;
        } else if (fieldId == BR.runTimeStr) {
            flag = 0x80L;
        } else if (fieldId == BR.softWare) {
            flag = 0x100L;
        } else if (fieldId == BR.androidVer) {
            flag = 0x200L;
        } else if (fieldId == BR.copyRight) {
            flag = 0x400L;
        } else {
            return false;
        }
        // Bits are only ORed in, so several changes before one rebind merge into a single pass.
        synchronized(this) {
                mDirtyFlags |= flag;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so a change arriving during the pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AboutViewModel vm = mVm;
        AboutModel vmLiveModel = null;
        // Defaults used when vm or liveModel is null: 0 for numbers and null for text, so a
        // missing model leaves the first radio button checked and the device section shown.
        int vmLiveModelUserSetType = 0;
        boolean vmLiveModelUserSetTypeInt0 = false;
        boolean vmLiveModelUserSetTypeInt1 = false;
        int vmLiveModelPercent = 0;
        java.lang.String vmLiveModelMemoryMark = null;
        java.lang.String vmLiveModelSerialNo = null;
        java.lang.String vmLiveModelSoftVer = null;
        java.lang.String vmLiveModelRunTimeStr = null;
        java.lang.String vmLiveModelSoftWare = null;
        java.lang.String vmLiveModelAndroidVer = null;
        java.lang.String vmLiveModelCopyRight = null;

        // Each value is read under its own bit, the liveModel and vm bits (0x3) and the full
        // rebind bit (0x800); a null vm or liveModel leaves the defaults.
        if ((dirtyFlags & 0xfffL) != 0) {
            if (vm != null) {
                // read vm.liveModel
                vmLiveModel = vm.getLiveModel();
            }
            // Registration follows whatever liveModel the vm returns now; a replaced model gains
            // the listener and the old one loses it.
            updateRegistration(0, vmLiveModel);

            if (vmLiveModel != null) {
                // Each property is fetched only when its own bit or one of 0x1, 0x2 and 0x800 is
                // set; for example 0x813 for memoryMark is 0x800, 0x10, 0x2 and 0x1 combined.
                if ((dirtyFlags & 0x807L) != 0) {
                    vmLiveModelUserSetType = vmLiveModel.getUserSetType();
                }
                if ((dirtyFlags & 0x80bL) != 0) {
                    vmLiveModelPercent = vmLiveModel.getPercent();
                }
                if ((dirtyFlags & 0x813L) != 0) {
                    vmLiveModelMemoryMark = vmLiveModel.getMemoryMark();
                }
                if ((dirtyFlags & 0x823L) != 0) {
                    vmLiveModelSerialNo = vmLiveModel.getSerialNo();
                }
                if ((dirtyFlags & 0x843L) != 0) {
                    vmLiveModelSoftVer = vmLiveModel.getSoftVer();
                }
                if ((dirtyFlags & 0x883L) != 0) {
                    vmLiveModelRunTimeStr = vmLiveModel.getRunTimeStr();
                }
                if ((dirtyFlags & 0x903L) != 0) {
                    vmLiveModelSoftWare = vmLiveModel.getSoftWare();
                }
                if ((dirtyFlags & 0xa03L) != 0) {
                    vmLiveModelAndroidVer = vmLiveModel.getAndroidVer();
                }
                if ((dirtyFlags & 0xc03L) != 0) {
                    vmLiveModelCopyRight = vmLiveModel.getCopyRight();
                }
            }
            // read vm.liveModel.userSetType == 0 / == 1
            vmLiveModelUserSetTypeInt0 = (vmLiveModelUserSetType) == (0);
            // Both comparisons run whenever any bit is set; a userSetType other than 0 or 1 makes
            // both false, unchecking both buttons and hiding both sections.
            vmLiveModelUserSetTypeInt1 = (vmLiveModelUserSetType) == (1);
        }
        // Example: userSetType changes to 1, setting 0x4; 0x807 matches, so button 2 is checked,
        // button 1 unchecked, slot 9 shown and slot 3 gone, while no text view is touched.
        if ((dirtyFlags & 0x807L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView1, vmLiveModelUserSetTypeInt0);
            CompoundButtonBindingAdapter.setChecked(this.mboundView2, vmLiveModelUserSetTypeInt1);
            // GONE rather than INVISIBLE, so the hidden section takes no space in the layout.
            this.mboundView3.setVisibility(vmLiveModelUserSetTypeInt0 ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView9.setVisibility(vmLiveModelUserSetTypeInt1 ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // percent drives the progress bar in slot 4 directly, with no text form.
        if ((dirtyFlags & 0x80bL) != 0) {
            this.mboundView4.setProgress(vmLiveModelPercent);
        }
        if ((dirtyFlags & 0x813L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, vmLiveModelMemoryMark);
        }
        if ((dirtyFlags & 0x823L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, vmLiveModelSerialNo);
        }
        if ((dirtyFlags & 0x843L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, vmLiveModelSoftVer);
        }
        if ((dirtyFlags & 0x883L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, vmLiveModelRunTimeStr);
        }
        // softWare is written to the public software label rather than to a private slot.
        if ((dirtyFlags & 0x903L) != 0) {
            TextViewBindingAdapter.setText(this.software, vmLiveModelSoftWare);
        }
        if ((dirtyFlags & 0xa03L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, vmLiveModelAndroidVer);
        }
        if ((dirtyFlags & 0xc03L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, vmLiveModelCopyRight);
        }
        // Click listeners are fixed, so they are set only on a full rebind.
        if ((dirtyFlags & 0x800L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mVm is read once; with no vm set, the click does nothing.
        AboutViewModel vm = mVm;
        if (vm == null) {
            return;
        }
        // Source id 1 comes from the listener on the first radio button, 2 from the second; any
        // other id does nothing.
        switch(sourceId) {
            case 1:
                vm.clickDevice();
                break;
            case 2:
                vm.clickInfo();
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.liveModel
        flag 1 (0x2L): vm
        flag 2 (0x4L): vm.liveModel.userSetType
        flag 3 (0x8L): vm.liveModel.percent
        flag 4 (0x10L): vm.liveModel.memoryMark
        flag 5 (0x20L): vm.liveModel.serialNo
        flag 6 (0x40L): vm.liveModel.softVer
        flag 7 (0x80L): vm.liveModel.runTimeStr
        flag 8 (0x100L): vm.liveModel.softWare
        flag 9 (0x200L): vm.liveModel.androidVer
        flag 10 (0x400L): vm.liveModel.copyRight
        flag 11 (0x800L): null
    flag mapping end*/
}
