/*
 * Keeps the advanced step fields of R.layout.senior_dialog in step with a SeniorSettingModel in
 * both directions. setVm registers the model as local field 0, so its property changes arrive
 * through onFieldChange. onChangeVm turns each property id into a bit of mDirtyFlags, and
 * executeBindings later copies only the matching getters into the views. Edits go the other way
 * through text watchers that call the model setters, and clicks arrive in
 * _internalCallbackOnClick, which opens the keypad or sets the radio values. The first
 * executeBindings after construction installs every listener, so edits and clicks reach the model
 * only after it has run.
 */
package com.zalmelix.module_app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.generated.callback.OnClickListener;
import com.zalmelix.module_app.utils.KeypadUtils;
import com.zalmelix.module_app.viewModel.experiment.program.SeniorSettingModel;

/**
 * Binds the advanced step settings to a SeniorSettingModel. Five fields are two-way (gradTemp,
 * tempChangeVal, timeChangeVal, extBeginCycle, rampRate); the model clamps each value as it is
 * set, so the fields take input from the keypad (click sources 1-5) rather than key by key. The
 * radio pairs (sources 6-9) set spTempValue and spTimeValue: 0 increase, 1 decrease.
 * Bits of mDirtyFlags: 0x1 vm, 0x2 gradTemp, 0x4 gradTemRange, 0x8 setTemp, 0x10 tempChangeVal,
 * 0x20 timeChangeVal, 0x40 extBeginCycle, 0x80 rampRate, 0x100 startTemp, 0x200 full rebind.
 */
public class SeniorDialogBindingImpl extends SeniorDialogBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions, and their slots in the bindings array: 13 to 16.
        // These come after the root at 0 and the twelve bound views at 1 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 13);
        sViewsWithIds.put(R.id.spline, 14);
        sViewsWithIds.put(R.id.mConfirmButton, 15);
        sViewsWithIds.put(R.id.mCancelButton, 16);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * mboundView1, 4, 7, 10 and 11 are the five two-way edit fields. mboundView2, 3 and 12 show
     * gradTemRange, setTemp and startTemp one way. mboundView5, 6, 8 and 9 are the two radio
     * pairs.
     */
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final EditText mboundView4;
    @NonNull
    private final RadioButton mboundView5;
    @NonNull
    private final RadioButton mboundView6;
    @NonNull
    private final EditText mboundView7;
    @NonNull
    private final RadioButton mboundView8;
    @NonNull
    private final RadioButton mboundView9;
    @NonNull
    private final EditText mboundView10;
    @NonNull
    private final EditText mboundView11;
    @NonNull
    private final TextView mboundView12;
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * Each callback carries the source id (1 to 9) given in the constructor and forwards its
     * clicks to _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback9;
    // Inverse Binding Event Handlers
    private final InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.gradTemp is vm.setGradTemp((java.lang.String) callbackArg_0)
            SeniorSettingModel vm = mVm;
            if (vm != null) {
                // If the model then reports gradTemp changed, bit 0x2 writes the model's value
                // back into this field on the next pass. TextViewBindingAdapter.setText leaves the
                // field alone when that value already matches the text.
                vm.setGradTemp(TextViewBindingAdapter.getTextString(mboundView1));
            }
        }
    };
    private final InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.tempChangeVal is vm.setTempChangeVal((java.lang.String) callbackArg_0)
            SeniorSettingModel vm = mVm;
            if (vm != null) {
                vm.setTempChangeVal(TextViewBindingAdapter.getTextString(mboundView4));
            }
        }
    };
    private final InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.timeChangeVal is vm.setTimeChangeVal((java.lang.String) callbackArg_0)
            SeniorSettingModel vm = mVm;
            if (vm != null) {
                vm.setTimeChangeVal(TextViewBindingAdapter.getTextString(mboundView7));
            }
        }
    };
    private final InverseBindingListener mboundView10androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.extBeginCycle is vm.setExtBeginCycle((java.lang.String) callbackArg_0)
            SeniorSettingModel vm = mVm;
            if (vm != null) {
                vm.setExtBeginCycle(TextViewBindingAdapter.getTextString(mboundView10));
            }
        }
    };
    private final InverseBindingListener mboundView11androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.rampRate is vm.setRampRate((java.lang.String) callbackArg_0)
            SeniorSettingModel vm = mVm;
            if (vm != null) {
                vm.setRampRate(TextViewBindingAdapter.getTextString(mboundView11));
            }
        }
    };

    /**
     * Starts at -1L, every bit set, only until the constructor's invalidateAll replaces it with
     * 0x200, the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public SeniorDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 17-slot array: slot 0 is the root, 1 to 12 are the views bound by
        // expressions, and 13 to 16 are the ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SeniorDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means the model is the only observable, registered as field 0
        // in setVm. The four unbound views go to the base class in the order cancel (16), confirm
        // (15), spline (14), title (13).
        super(bindingComponent, root, 1
            , (Button) bindings[16]
            , (Button) bindings[15]
            , (View) bindings[14]
            , (RelativeLayout) bindings[13]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag each bound view carried for mapBindings is cleared once the view has been found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RadioButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RadioButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (RadioButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (RadioButton) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (EditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (EditText) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        // Stores this binding on the root view, so bind or DataBindingUtil.getBinding on that view
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        mCallback7 = new OnClickListener(this, 7);
        mCallback8 = new OnClickListener(this, 8);
        mCallback9 = new OnClickListener(this, 9);
        // Sets only 0x200, which executeBindings treats as read every value and install every
        // listener. The rebind itself is scheduled for later rather than run inside the
        // constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, because every value mask already
                // includes 0x200.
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
        // Only the vm variable belongs to this layout. For any other id the method returns false,
        // telling the caller the variable was not applied.
        if (300 == variableId) { // vm
            setVm((SeniorSettingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable SeniorSettingModel Vm) {
        // Registers the new model as local field 0 before storing it, which drops the listener on
        // the previous model. Passing null only unregisters.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is part of every value mask, so a new model refreshes every text and radio
            // view on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding's own vm property (id 300) that it changed.
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable, so every other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((SeniorSettingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(SeniorSettingModel Vm, int fieldId) {
        long flag;
        switch (fieldId) {
            // Property ids map one-to-one onto bits. For example, a tempChangeVal change (277)
            // sets 0x10, and since the only mask testing that bit is 0x211, only mboundView4 is
            // rewritten. Id 0, a change of the whole model, sets the same 0x1 bit as a new model
            // and so refreshes every view.
            case 0: flag = 0x1L; break;     // _all
            case 114: flag = 0x2L; break;   // gradTemp
            case 113: flag = 0x4L; break;   // gradTemRange
            case 239: flag = 0x8L; break;   // setTemp
            case 277: flag = 0x10L; break;  // tempChangeVal
            case 283: flag = 0x20L; break;  // timeChangeVal
            case 104: flag = 0x40L; break;  // extBeginCycle
            case 199: flag = 0x80L; break;  // rampRate
            case 266: flag = 0x100L; break; // startTemp
            // Unknown ids return false, so no rebind is requested for them.
            default: return false;
        }
        synchronized(this) {
                mDirtyFlags |= flag;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives while views
            // are being written sets fresh bits and is handled in the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SeniorSettingModel vm = mVm;
        String vmGradTemp = null;
        String vmGradTemRange = null;
        String vmSetTemp = null;
        String vmTempChangeVal = null;
        String vmTimeChangeVal = null;
        String vmExtBeginCycle = null;
        String vmRampRate = null;
        String vmStartTemp = null;
        int vmSpTempValue = 0;
        int vmSpTimeValue = 0;

        // 0x3ff covers every bit. With no model, the locals keep null and 0, so each dirty text
        // view is cleared and each radio pair shows its first button (value 0) checked.
        if ((dirtyFlags & 0x3ffL) != 0 && vm != null) {
            // Each mask combines full rebind (0x200), new model (0x1) and the property's own bit;
            // for gradTemp, 0x203 = 0x200 | 0x1 | 0x2.
            if ((dirtyFlags & 0x203L) != 0) {
                vmGradTemp = vm.getGradTemp();
            }
            if ((dirtyFlags & 0x205L) != 0) {
                vmGradTemRange = vm.getGradTemRange();
            }
            if ((dirtyFlags & 0x209L) != 0) {
                vmSetTemp = vm.getSetTemp();
            }
            if ((dirtyFlags & 0x211L) != 0) {
                vmTempChangeVal = vm.getTempChangeVal();
            }
            if ((dirtyFlags & 0x221L) != 0) {
                vmTimeChangeVal = vm.getTimeChangeVal();
            }
            if ((dirtyFlags & 0x241L) != 0) {
                vmExtBeginCycle = vm.getExtBeginCycle();
            }
            if ((dirtyFlags & 0x281L) != 0) {
                vmRampRate = vm.getRampRate();
            }
            if ((dirtyFlags & 0x301L) != 0) {
                vmStartTemp = vm.getStartTemp();
            }
            // spTempValue and spTimeValue are not observable; they are read when the model is set.
            if ((dirtyFlags & 0x201L) != 0) {
                vmSpTempValue = vm.getSpTempValue();
                vmSpTimeValue = vm.getSpTimeValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x203L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, vmGradTemp);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, vmGradTemRange);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, vmSetTemp);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, vmTempChangeVal);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, vmTimeChangeVal);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, vmExtBeginCycle);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, vmRampRate);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, vmStartTemp);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // Each pair shows one selection: value 0 checks the first button (5 or 8) and value 1
            // the second (6 or 9). Any other value leaves both unchecked.
            CompoundButtonBindingAdapter.setChecked(this.mboundView5, vmSpTempValue == 0);
            CompoundButtonBindingAdapter.setChecked(this.mboundView6, vmSpTempValue == 1);
            CompoundButtonBindingAdapter.setChecked(this.mboundView8, vmSpTimeValue == 0);
            CompoundButtonBindingAdapter.setChecked(this.mboundView9, vmSpTimeValue == 1);
        }
        // This runs only on a full rebind, in practice the first pass. Clicks and watchers are
        // installed once and kept across model changes because they read mVm at the moment they
        // fire.
        if ((dirtyFlags & 0x200L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            // The watchers are installed after the setText calls above, so the first pass's own
            // writes of model values do not echo back into the setters.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, mboundView4androidTextAttrChanged);
            this.mboundView7.setOnClickListener(mCallback3);
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, null, null, null, mboundView7androidTextAttrChanged);
            this.mboundView10.setOnClickListener(mCallback4);
            TextViewBindingAdapter.setTextWatcher(this.mboundView10, null, null, null, mboundView10androidTextAttrChanged);
            this.mboundView11.setOnClickListener(mCallback5);
            TextViewBindingAdapter.setTextWatcher(this.mboundView11, null, null, null, mboundView11androidTextAttrChanged);
            this.mboundView5.setOnClickListener(mCallback6);
            this.mboundView6.setOnClickListener(mCallback7);
            this.mboundView8.setOnClickListener(mCallback8);
            this.mboundView9.setOnClickListener(mCallback9);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Clicks that arrive before a model is set are ignored.
        SeniorSettingModel vm = mVm;
        if (vm == null) {
            return;
        }
        switch(sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5: {
                // number keypad; the result goes into the field and, through its watcher, into vm
                EditText editText = (EditText) callbackArg_0;
                // Sources 1 to 5 are attached only to the five EditTexts, so the cast holds. The
                // keypad starts from the field's current text, and its result is written with
                // setText, which fires the field's watcher and so reaches the model setter.
                KeypadUtils.showKeypad(editText, editText.getText().toString(), 0, null,
                        keypadModel -> editText.setText(keypadModel.getInputValue()));
                break;
            }
            case 6:
                // The radio handlers only set the model value. Each button's checked state comes
                // from the click itself and from the 0x201 pass.
                vm.setSpTempValue(0);
                break;
            case 7:
                vm.setSpTempValue(1);
                break;
            case 8:
                vm.setSpTimeValue(0);
                break;
            case 9:
                vm.setSpTimeValue(1);
                break;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.gradTemp
        flag 2 (0x4L): vm.gradTemRange
        flag 3 (0x8L): vm.setTemp
        flag 4 (0x10L): vm.tempChangeVal
        flag 5 (0x20L): vm.timeChangeVal
        flag 6 (0x40L): vm.extBeginCycle
        flag 7 (0x80L): vm.rampRate
        flag 8 (0x100L): vm.startTemp
        flag 9 (0x200L): null
    flag mapping end*/
    //end
}
