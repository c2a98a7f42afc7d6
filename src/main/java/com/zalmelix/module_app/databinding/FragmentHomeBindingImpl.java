/*
 * Binds the home fragment layout to a HomeViewModel by reading vm.liveModel.viewType and giving
 * mboundView1 the checked background when it is 0 and viewTypeDetail the checked one when it is 1.
 * All pending work is kept in the mDirtyFlags bit set: setVm, invalidateAll and onFieldChange set
 * bits under the object lock, requestRebind schedules a pass, and executeBindings takes and clears
 * the bits before deciding which views to touch. The liveModel is watched through registration
 * slot 0, so its property changes return through onFieldChange as further dirty bits. Six click
 * listeners all route into _internalCallbackOnClick, which reads mVm at click time and either
 * changes viewType or calls an open method on the view model.
 */
package com.zalmelix.module_app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.generated.callback.OnClickListener;
import com.zalmelix.module_app.viewModel.home.HomeModel;
import com.zalmelix.module_app.viewModel.home.HomeViewModel;

/**
 * Implements OnClickListener.Listener so that one handler, _internalCallbackOnClick, serves every
 * clickable view, and the listener objects need no reference to the view model.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding implements OnClickListener.Listener {

    /**
     * No included layouts are declared, so mapBindings finds no nested bindings here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // business_home is located by id rather than by tag and placed in slot 3, which the
        // constructor hands to the superclass as a FrameLayout.
        sViewsWithIds.put(R.id.business_home, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final Button mboundView4;
    @NonNull
    private final Button mboundView5;
    @NonNull
    private final Button mboundView6;
    @NonNull
    private final Button mboundView7;
    // listeners
    private final View.OnClickListener mCallback74;
    /**
     * Each listener is created once in the constructor and reused, so rebinding never allocates
     * new listeners.
     */
    private final View.OnClickListener mCallback75;
    private final View.OnClickListener mCallback314;
    private final View.OnClickListener mCallback315;
    private final View.OnClickListener mCallback316;
    private final View.OnClickListener mCallback317;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the slot count: root 0, mboundView1 1, viewTypeDetail 2, business_home 3, and the
        // four experiment buttons 4 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because only one observable is registered: slot 0, the
        // liveModel. Slots 3 and 2 become the superclass views business_home and viewTypeDetail.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[3]
            , (LinearLayout) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the view was looked up by during mapBindings, since that lookup is
        // finished.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (Button) bindings[7];
        this.mboundView7.setTag(null);
        this.viewTypeDetail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new OnClickListener(this, 1);
        // The ids 1 to 6 passed here are the sourceId cases handled in _internalCallbackOnClick,
        // so changing an id here means changing its case there.
        mCallback75 = new OnClickListener(this, 2);
        mCallback314 = new OnClickListener(this, 3);
        mCallback315 = new OnClickListener(this, 4);
        mCallback316 = new OnClickListener(this, 5);
        mCallback317 = new OnClickListener(this, 6);
        // Marks everything dirty so the first executeBindings pass sets both backgrounds and
        // attaches all six listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 3 is set, yet it is enough for a full rebind: 0x8 & 0xf is nonzero, so
                // the backgrounds are recomputed, and 0x8 & 0x8 is nonzero, so the listeners are
                // set again.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one that only the constructor's invalidateAll left behind,
            // counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 300 is the variable id this binding treats as vm. Any other id returns false, so the
        // caller knows the value was not taken.
        if (300 == variableId) {
            setVm((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable HomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 1 marks a new view model, which falls inside the 0xf mask and makes the next
            // pass read its liveModel again.
            mDirtyFlags |= 0x2L;
        }
        // Lets anything observing this binding's vm property hear about the new value before the
        // views are rebound.
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 matches the updateRegistration(0, vmLiveModel) call in executeBindings.
        // Other slot ids are ignored and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLiveModel((HomeModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLiveModel(HomeModel VmLiveModel, int fieldId) {
        // fieldId 0 means the whole model reported a change and sets flag 0. fieldId 299 is the
        // viewType property and sets flag 2. Any other property returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 299) {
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
        // Copying and clearing under the lock means a change that arrives while this pass runs
        // sets fresh bits and is picked up by a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmLiveModelViewType = 0;
        boolean vmLiveModelViewTypeInt1 = false;
        boolean vmLiveModelViewTypeInt0 = false;
        HomeViewModel vm = mVm;
        Drawable customRadioBackgroundCheckedMboundView1AndroidDrawableCustomRadioBackgroundUnCheckedMboundView1 = null;
        HomeModel vmLiveModel = null;
        Drawable customRadioBackgroundCheckedViewTypeDetailAndroidDrawableCustomRadioBackgroundUnCheckedViewTypeDetail = null;

        // 0xf covers flags 0 to 3: a liveModel change, a new vm, a viewType change, or a full
        // invalidation. Any one of them recomputes both backgrounds.
        if ((dirtyFlags & 0xfL) != 0) {



                if (vm != null) {
                    // read vm.liveModel
                    vmLiveModel = vm.getLiveModel();
                }
                // Points observation slot 0 at the current liveModel, so a model that was swapped
                // out is no longer the one whose changes come back through onFieldChange.
                updateRegistration(0, vmLiveModel);


                // With a null vm or liveModel, viewType stays 0, so mboundView1 is drawn checked
                // and viewTypeDetail unchecked.
                if (vmLiveModel != null) {
                    // read vm.liveModel.viewType
                    vmLiveModelViewType = vmLiveModel.getViewType();
                }


                // read viewType == 1
                vmLiveModelViewTypeInt1 = ((vmLiveModelViewType) == (1));
                // read viewType == 0
                vmLiveModelViewTypeInt0 = ((vmLiveModelViewType) == (0));
            // Bits 5 or 4 are set only in the local copy and record which drawable the viewType ==
            // 1 test picked. Bits 7 or 6 below do the same for the viewType == 0 test.
            if((dirtyFlags & 0xfL) != 0) {
                if(vmLiveModelViewTypeInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(vmLiveModelViewTypeInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewType == 1 ? @drawable/custom_radio_background_checked : @drawable/custom_radio_background_un_checked
                customRadioBackgroundCheckedViewTypeDetailAndroidDrawableCustomRadioBackgroundUnCheckedViewTypeDetail = vmLiveModelViewTypeInt1 ? AppCompatResources.getDrawable(this.viewTypeDetail.getContext(), R.drawable.custom_radio_background_checked) : AppCompatResources.getDrawable(this.viewTypeDetail.getContext(), R.drawable.custom_radio_background_un_checked);
                // read viewType == 0 ? @drawable/custom_radio_background_checked : @drawable/custom_radio_background_un_checked
                customRadioBackgroundCheckedMboundView1AndroidDrawableCustomRadioBackgroundUnCheckedMboundView1 = vmLiveModelViewTypeInt0 ? AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.custom_radio_background_checked) : AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.custom_radio_background_un_checked);
        }
        // Example: viewType 1 gives viewTypeDetail the checked drawable and mboundView1 the
        // unchecked one, viewType 0 gives the reverse, and a value such as 2 leaves both
        // unchecked.
        if ((dirtyFlags & 0xfL) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView1, customRadioBackgroundCheckedMboundView1AndroidDrawableCustomRadioBackgroundUnCheckedMboundView1);
            ViewBindingAdapter.setBackground(this.viewTypeDetail, customRadioBackgroundCheckedViewTypeDetailAndroidDrawableCustomRadioBackgroundUnCheckedViewTypeDetail);
        }
        // Listeners are attached only on a full invalidation (flag 3). A setVm alone sets 0x2,
        // which fails this test, because the final listeners never change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback74);
            this.viewTypeDetail.setOnClickListener(mCallback75);
            this.mboundView4.setOnClickListener(mCallback314);
            this.mboundView5.setOnClickListener(mCallback315);
            this.mboundView6.setOnClickListener(mCallback316);
            this.mboundView7.setOnClickListener(mCallback317);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Case 1 (mboundView1) sets viewType 0, and case 2 (viewTypeDetail) sets viewType 1. A
        // null vm or liveModel turns the click into a no-op. Cases 3 to 6 are the buttons 4 to 7:
        // the open experiment, a new one, a template or an experiment opened as a new copy.
        switch(sourceId) {
            case 1: {
                HomeViewModel vm = mVm;
                // vm != null
                boolean vmNotNull = ((vm) != (null));
                if (vmNotNull) {
                    // vm.liveModel
                    HomeModel vmLiveModel = vm.getLiveModel();
                    // vm.liveModel != null
                    boolean vmLiveModelNotNull = ((vmLiveModel) != (null));
                    if (vmLiveModelNotNull) {

                        // The backgrounds follow this new value only if HomeModel reports it as a
                        // change that onChangeVmLiveModel turns into flag 0 or 2.
                        vmLiveModel.setViewType(0);
                    }
                }
                break;
            }
            case 2: {
                HomeViewModel vm = mVm;
                // vm != null
                boolean vmNotNull = ((vm) != (null));
                if (vmNotNull) {
                    // vm.liveModel
                    HomeModel vmLiveModel = vm.getLiveModel();
                    // vm.liveModel != null
                    boolean vmLiveModelNotNull = ((vmLiveModel) != (null));
                    if (vmLiveModelNotNull) {

                        vmLiveModel.setViewType(1);
                    }
                }
                break;
            }
            case 3: {
                // mVm is read at click time, so after setVm(null) this button does nothing.
                HomeViewModel vm = mVm;
                // vm != null
                boolean vmNotNull = ((vm) != (null));
                if (vmNotNull) {
                    // vm.openExperimentView()
                    vm.openExperimentView();
                }
                break;
            }
            case 4: {
                HomeViewModel vm = mVm;
                // vm != null
                boolean vmNotNull = ((vm) != (null));
                if (vmNotNull) {
                    // vm.openExperiment()
                    vm.openExperiment();
                }
                break;
            }
            case 5: {
                HomeViewModel vm = mVm;
                // vm != null
                boolean vmNotNull = ((vm) != (null));
                if (vmNotNull) {
                    // vm.openExperiment(1)
                    vm.openExperiment(1);
                }
                break;
            }
            case 6: {
                HomeViewModel vm = mVm;
                // vm != null
                boolean vmNotNull = ((vm) != (null));
                if (vmNotNull) {
                    // vm.openExperiment(2)
                    vm.openExperiment(2);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.liveModel.all
        flag 1 (0x2L): vm
        flag 2 (0x4L): vm.liveModel.viewType
        flag 3 (0x8L): null
        flag 4 (0x10L): viewType == 1 ? @drawable/custom_radio_background_checked : @drawable/custom_radio_background_un_checked
        flag 5 (0x20L): viewType == 1 ? @drawable/custom_radio_background_checked : @drawable/custom_radio_background_un_checked
        flag 6 (0x40L): viewType == 0 ? @drawable/custom_radio_background_checked : @drawable/custom_radio_background_un_checked
        flag 7 (0x80L): viewType == 0 ? @drawable/custom_radio_background_checked : @drawable/custom_radio_background_un_checked
    flag mapping end*/
}
