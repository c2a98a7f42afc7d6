/*
 * Binds a dialog with four text fields, an image and two buttons to the SampleRangeAddViewModel in
 * mVm. The four EditTexts show and edit the preName, startValue, splitValue and length strings of
 * the view model's liveModel in both directions: executeBindings pushes model values into the
 * fields, and four InverseBindingListener fields push typed text back through the model's setters.
 * setVm, invalidateAll and onChangeVmLiveModel set bits in mDirtyFlags, and executeBindings
 * consumes them, rewriting only the fields whose masks hit. Clicks on the image and buttons reach
 * _internalCallbackOnClick, which calls cancel or confirm.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmelix.module_app.R;

/**
 * Implements OnClickListener.Listener so the three callback objects built in the constructor can
 * route every click back into _internalCallbackOnClick with their source id.
 */
public class SampleRangeAddDialogBindingImpl extends SampleRangeAddDialogBinding implements com.zalmelix.module_app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids get fixed slots in the bindings array, the title layout at 8 and the
        // spline view at 9, after slots 0 to 7 that the constructor reads for the other views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.spline, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 1 to 5 of the bindings array: the image that cancels on click, then the EditTexts for
     * preName, startValue, splitValue and length in that order, as the setText calls in
     * executeBindings show.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback210;
    /**
     * Source id 3, attached to the cancel button; mCallback210 carries id 2 for the confirm button
     * and mCallback209 id 1 for the image, and _internalCallbackOnClick switches on exactly these
     * ids.
     */
    private final android.view.View.OnClickListener mCallback211;
    private final android.view.View.OnClickListener mCallback209;

    public SampleRangeAddDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SampleRangeAddDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots the base class keeps, matching slot 0 used by
        // updateRegistration and onFieldChange; slots 7, 6, 9 and 8 become the cancel button,
        // confirm button, spline view and title layout of the base class.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.view.View) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            );
        this.mCancelButton.setTag(null);
        this.mConfirmButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback210 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 2);
        mCallback211 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 3);
        mCallback209 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 1);
        // Runs after every final view and the inverse-listener fields are assigned, so the first
        // executeBindings pass finds the views and watchers it must install.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with bit 0x40 alone; every mask in executeBindings contains 0x40,
     * so the next pass re-reads all model values and also installs the click listeners and text
     * watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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

    /**
     * Accepts only variable id 300, routed to setVm; any other id returns false so a caller can
     * tell the variable does not belong to this layout. A value of the wrong type fails the cast
     * with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (300 == variableId) {
            setVm((com.zalmelix.module_app.viewModel.experiment.sample.SampleRangeAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.experiment.sample.SampleRangeAddViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 appears in the masks 0x47, 0x4b, 0x53 and 0x63, so swapping the view model
            // refreshes all four text fields on the next pass.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 300 changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    /**
     * Only slot 0 is ever registered, with the liveModel in executeBindings, so any other slot
     * returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmLiveModel((com.zalmelix.module_app.viewModel.experiment.sample.SampleRangeAddModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property change on the liveModel to one dirty bit: field id 0 marks the whole model
     * (0x1), and 185, 268, 263 and 145 mark preName, startValue, splitValue and length (0x4, 0x8,
     * 0x10, 0x20 in the flag mapping). Returning true requests a rebind; an unknown field id
     * returns false and changes nothing.
     */
    private boolean onChangeVmLiveModel(com.zalmelix.module_app.viewModel.experiment.sample.SampleRangeAddModel VmLiveModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 185) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 268) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 263) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 145) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the same lock the setters use, so a change
        // arriving while this pass runs sets fresh bits and is bound on the next pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String VmLiveModelLength = null;
        java.lang.String VmLiveModelPreName = null;
        java.lang.String VmLiveModelStartValue = null;
        com.zalmelix.module_app.viewModel.experiment.sample.SampleRangeAddViewModel Vm = mVm;
        java.lang.String VmLiveModelSPlitValue = null;
        com.zalmelix.module_app.viewModel.experiment.sample.SampleRangeAddModel VmLiveModel = null;

        // 0x7f covers all seven bits, so any change first re-reads liveModel from the current Vm;
        // with a null Vm the model and all four strings stay null.
        if ((dirtyFlags & 0x7fL) != 0) {



                // read Vm.liveModel
                VmLiveModel = (Vm != null) ? Vm.getLiveModel() : null;

                // Moves listening slot 0 onto the current liveModel, or drops it when that is
                // null, so changes on a replaced model no longer reach onChangeVmLiveModel.
                updateRegistration(0, VmLiveModel);


                // Each getter runs only if its field's mask hits. Example: a change to startValue
                // alone leaves dirtyFlags at 0x8; 0x8 & 0x63 is 0, so length is not read, while
                // 0x8 & 0x4b is 0x8, so startValue is.
                if (((dirtyFlags & 0x63L) != 0) && VmLiveModel != null) {
                    // read Vm.liveModel.length
                    VmLiveModelLength = VmLiveModel.getLength();
                }
                if (((dirtyFlags & 0x47L) != 0) && VmLiveModel != null) {
                    // read Vm.liveModel.preName
                    VmLiveModelPreName = VmLiveModel.getPreName();
                }
                if (((dirtyFlags & 0x4bL) != 0) && VmLiveModel != null) {
                    // read Vm.liveModel.startValue
                    VmLiveModelStartValue = VmLiveModel.getStartValue();
                }
                if (((dirtyFlags & 0x53L) != 0) && VmLiveModel != null) {
                    // read Vm.liveModel.sPlitValue
                    VmLiveModelSPlitValue = VmLiveModel.getSplitValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            this.mCancelButton.setOnClickListener(mCallback211);
            // Bit 0x40 is set by invalidateAll and by no field change, so listeners and text
            // watchers are attached on the first pass and after later invalidations, not on
            // ordinary model updates.
            this.mConfirmButton.setOnClickListener(mCallback210);
            this.mboundView1.setOnClickListener(mCallback209);
            // Each watcher calls its inverse listener when the user changes the text, which writes
            // the text back into the model; the other three hooks are left null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
        }
        // TextViewBindingAdapter.setText skips the write when the text already matches, so a value
        // that came from this field's own inverse listener does not rewrite the text being typed.
        if ((dirtyFlags & 0x47L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, VmLiveModelPreName);
        }
        if ((dirtyFlags & 0x4bL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, VmLiveModelStartValue);
        }
        if ((dirtyFlags & 0x53L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, VmLiveModelSPlitValue);
        }
        // Mask 0x63 is length (0x20) plus Vm, liveModel and the invalidate bit; a lone preName
        // change (0x4) leaves this field alone.
        if ((dirtyFlags & 0x63L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, VmLiveModelLength);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Vm
        com.zalmelix.module_app.viewModel.experiment.sample.SampleRangeAddViewModel Vm = mVm;
        // Vm != null
        boolean VmJavaLangObjectNull = false;



        // Each case re-checks Vm, so with no view model bound clicks do nothing. The image (id 1)
        // and the cancel button (id 3) both call cancel; only the confirm button (id 2) calls
        // confirm.
        switch(sourceId) {
            case 2: {
                // Vm != null
               // Vm
                // Vm.confirm()
                VmJavaLangObjectNull = (Vm) != (null);
                if (VmJavaLangObjectNull) {





                    Vm.confirm();
                }
                break;
            }
            case 3: {
                // Vm != null
               // Vm
                // Vm.cancel()
                VmJavaLangObjectNull = (Vm) != (null);
                if (VmJavaLangObjectNull) {





                    Vm.cancel();
                }
                break;
            }
            case 1: {
                // Vm != null
               // Vm
                // Vm.cancel()
                VmJavaLangObjectNull = (Vm) != (null);
                if (VmJavaLangObjectNull) {





                    Vm.cancel();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes the first EditText's current text into liveModel.setPreName. The walk from mVm to
        // liveModel is null-checked at each step, so an edit made while no view model or model is
        // bound is dropped and the field just keeps the typed text.
        @Override
        public void onChange() {
            // Inverse of VmLiveModelPreName
            //         is VmLiveModel.setPreName((java.lang.String) callbackArg_0)
            // localize variables for thread safety
            // Vm.liveModel
            com.zalmelix.module_app.viewModel.experiment.sample.SampleRangeAddModel VmLiveModel = null;
            // Vm != null
            boolean VmJavaLangObjectNull = false;
            // Vm.liveModel != null
            boolean VmLiveModelJavaLangObjectNull = false;
            // Vm
            com.zalmelix.module_app.viewModel.experiment.sample.SampleRangeAddViewModel Vm = mVm;
            // Vm.liveModel.setPreName(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);



            // Vm != null
            VmJavaLangObjectNull = (Vm) != (null);
            if (VmJavaLangObjectNull) {




                // Vm.liveModel
                VmLiveModel = Vm.getLiveModel();

                // Vm.liveModel != null
                VmLiveModelJavaLangObjectNull = (VmLiveModel) != (null);
                if (VmLiveModelJavaLangObjectNull) {




                    VmLiveModel.setPreName(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same null-checked walk, copying the second EditText's text into setStartValue.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of VmLiveModelStartValue
            //         is VmLiveModel.setStartValue((java.lang.String) callbackArg_0)
            // localize variables for thread safety
            // Vm
            com.zalmelix.module_app.viewModel.experiment.sample.SampleRangeAddViewModel Vm = mVm;
            // Vm.liveModel
            com.zalmelix.module_app.viewModel.experiment.sample.SampleRangeAddModel VmLiveModel = null;
            // Vm != null
            boolean VmJavaLangObjectNull = false;
            // Vm.liveModel != null
            boolean VmLiveModelJavaLangObjectNull = false;
            // Vm.liveModel.setStartValue(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);


            // Vm != null
            VmJavaLangObjectNull = (Vm) != (null);
            if (VmJavaLangObjectNull) {




                // Vm.liveModel
                VmLiveModel = Vm.getLiveModel();

                // Vm.liveModel != null
                VmLiveModelJavaLangObjectNull = (VmLiveModel) != (null);
                if (VmLiveModelJavaLangObjectNull) {




                    VmLiveModel.setStartValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same null-checked walk, copying the third EditText's text into setSplitValue, the value bit
     * 0x10 rebinds.
     */
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of VmLiveModelSPlitValue
            //         is VmLiveModel.setSplitValue((java.lang.String) callbackArg_0)
            // localize variables for thread safety
            // Vm != null
            boolean VmJavaLangObjectNull = false;
            // Vm.liveModel != null
            boolean VmLiveModelJavaLangObjectNull = false;
            // Vm
            com.zalmelix.module_app.viewModel.experiment.sample.SampleRangeAddViewModel Vm = mVm;
            // Vm.liveModel
            com.zalmelix.module_app.viewModel.experiment.sample.SampleRangeAddModel VmLiveModel = null;
            // Vm.liveModel.setSplitValue(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);



            // Vm != null
            VmJavaLangObjectNull = (Vm) != (null);
            if (VmJavaLangObjectNull) {




                // Vm.liveModel
                VmLiveModel = Vm.getLiveModel();

                // Vm.liveModel != null
                VmLiveModelJavaLangObjectNull = (VmLiveModel) != (null);
                if (VmLiveModelJavaLangObjectNull) {




                    VmLiveModel.setSplitValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same walk for the fourth EditText into setLength; the value stays a String, so no number
     * parsing happens here.
     */
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of VmLiveModelLength
            //         is VmLiveModel.setLength((java.lang.String) callbackArg_0)
            // localize variables for thread safety
            // Vm != null
            boolean VmJavaLangObjectNull = false;
            // Vm.liveModel != null
            boolean VmLiveModelJavaLangObjectNull = false;
            // Vm.liveModel
            com.zalmelix.module_app.viewModel.experiment.sample.SampleRangeAddModel VmLiveModel = null;
            // Vm
            com.zalmelix.module_app.viewModel.experiment.sample.SampleRangeAddViewModel Vm = mVm;
            // Vm.liveModel.setLength(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);



            // Vm != null
            VmJavaLangObjectNull = (Vm) != (null);
            if (VmJavaLangObjectNull) {




                // Vm.liveModel
                VmLiveModel = Vm.getLiveModel();

                // Vm.liveModel != null
                VmLiveModelJavaLangObjectNull = (VmLiveModel) != (null);
                if (VmLiveModelJavaLangObjectNull) {




                    VmLiveModel.setLength(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Vm.liveModel
        flag 1 (0x2L): Vm
        flag 2 (0x4L): Vm.liveModel.preName
        flag 3 (0x8L): Vm.liveModel.startValue
        flag 4 (0x10L): Vm.liveModel.sPlitValue
        flag 5 (0x20L): Vm.liveModel.length
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
