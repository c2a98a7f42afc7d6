/*
 * Binds the hot-update settings layout to a HotUpdViewModel through the Android data binding
 * library. setVm, invalidateAll or a property change on the view model's live model sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those bits and
 * refreshes only the views whose mask matches. Two inverse listeners copy typed text from the two
 * EditTexts back into the live model, and ten click callbacks route through
 * _internalCallbackOnClick to view-model actions. mDirtyFlags is the shared state, and every
 * access to it is guarded by synchronized(this).
 */
package com.zalmelix.module_app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.viewModel.setting.hotUpd.HotUpdModel;
import com.zalmelix.module_app.viewModel.setting.hotUpd.HotUpdViewModel;

/**
 * Implements the click Listener so that each OnClickListener created in the constructor, tagged
 * with a source id from 1 to 10, lands in _internalCallbackOnClick with that id and the clicked
 * view.
 */
public class FragmentHotUpdViewBindingImpl extends FragmentHotUpdViewBinding implements com.zalmelix.module_app.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so this layout has no included layouts and no views looked up by id;
     * mapBindings collects only the views the layout marks for binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.RadioButton mboundView1;
    @NonNull
    private final android.widget.Button mboundView10;
    @NonNull
    private final android.widget.Button mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.Button mboundView13;
    @NonNull
    private final android.widget.Button mboundView14;
    @NonNull
    private final android.widget.RadioButton mboundView2;
    /**
     * Shows hotLidClosedTemp, sends edits back through mboundView4androidTextAttrChanged, and
     * sends clicks to vm.onNumberClick with source id 3.
     */
    @NonNull
    private final android.widget.EditText mboundView4;
    /**
     * Shows hotLidTemp, sends edits back through mboundView6androidTextAttrChanged, and sends
     * clicks to vm.onNumberClick with source id 5.
     */
    @NonNull
    private final android.widget.EditText mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    // dirty flag
    private long mDirtyFlags = -1L;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the text of mboundView4 changes and writes the current string into the live
        // model's hotLidClosedTemp, the same property executeBindings reads to fill this view.
        @Override
        public void onChange() {
            // Inverse of vm.liveModel.hotLidClosedTemp
            String myHotLidClosedTemp = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // vm
            com.zalmelix.module_app.viewModel.setting.hotUpd.HotUpdViewModel vm = mVm;
            // vm.liveModel
            com.zalmelix.module_app.viewModel.setting.hotUpd.HotUpdModel myHot = null;
            // With no view model or no live model the typed text is not stored anywhere; the view
            // keeps it until the next bind overwrites it.
            if (vm != null) {
                myHot = vm.getLiveModel();
                if (myHot != null) {
                    myHot.setHotLidClosedTemp(((String) (myHotLidClosedTemp)));
                }
            }
        }
    };
    /**
     * Follows the same path as the listener above, but for mboundView6 and the live model's
     * hotLidTemp; like that one, it is installed only during a full rebind (bit 0x100).
     */
    private androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.liveModel.hotLidTemp
            String myHotLidTemp = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // vm
            com.zalmelix.module_app.viewModel.setting.hotUpd.HotUpdViewModel vm = mVm;
            // vm.liveModel
            com.zalmelix.module_app.viewModel.setting.hotUpd.HotUpdModel myHot = null;
            if (vm != null) {
                myHot = vm.getLiveModel();
                if (myHot != null) {
                    myHot.setHotLidTemp(((String) (myHotLidTemp)));
                }
            }
        }
    };
    // Callbacks
    private final android.view.View.OnClickListener mCallback188;
    /**
     * The source id set in the constructor decides the case in _internalCallbackOnClick. For
     * example, mCallback186 carries id 3, so a click on mboundView4 calls vm.onNumberClick with
     * that view.
     */
    private final android.view.View.OnClickListener mCallback186;
    private final android.view.View.OnClickListener mCallback184;
    private final android.view.View.OnClickListener mCallback192;
    private final android.view.View.OnClickListener mCallback189;
    private final android.view.View.OnClickListener mCallback187;
    private final android.view.View.OnClickListener mCallback185;
    private final android.view.View.OnClickListener mCallback193;
    private final android.view.View.OnClickListener mCallback191;
    private final android.view.View.OnClickListener mCallback190;

    /**
     * mapBindings fills a 15-slot array, one slot per bound view index from 0 to 14, which the
     * private constructor then casts into typed fields.
     */
    public FragmentHotUpdViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentHotUpdViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the live model, registered as local
        // field 0 in executeBindings. Slots 5, 3 and 8 become the superclass views ImageView,
        // layout1 and layout2.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.ImageView.setTag(null);
        this.layout1.setTag(null);
        this.layout2.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.Button) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.Button) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback188 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 5);
        mCallback186 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 3);
        mCallback184 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 1);
        mCallback192 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 9);
        mCallback189 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 6);
        mCallback187 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 4);
        mCallback185 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 2);
        mCallback193 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 10);
        mCallback191 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 8);
        mCallback190 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 7);
        // Schedules the first pass. invalidateAll replaces the initial -1 flags with 0x100, so the
        // first executeBindings binds every value and installs all listeners.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so pending bits are replaced by 0x100 alone. That is enough because
     * every mask tested in executeBindings contains 0x100, and only this bit installs the click
     * listeners and text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set. executeBindings resets the flags to zero, so this reads
     * false after a pass until setVm, invalidateAll or a model field change marks new bits.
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
     * Only variable id 300 is accepted; it is routed to setVm, which casts the object, so a value
     * of another type throws ClassCastException. Any other id leaves the binding unchanged and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (300 == variableId) {
            setVm((com.zalmelix.module_app.viewModel.setting.hotUpd.HotUpdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x2, which every value mask in executeBindings includes, so the next pass rereads
     * the live model and refreshes all texts, visibilities and the cover image; the listener block
     * is skipped because 0x100 is not set. With a null Vm, itemType defaults to 0, so layout1
     * shows with mboundView1 checked, the texts are null and the cover is cover_close.
     */
    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.setting.hotUpd.HotUpdViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    /**
     * Only local field 0, the live model registered by updateRegistration(0, ...), is observed.
     * The return value tells the base class whether a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmLiveModel((com.zalmelix.module_app.viewModel.setting.hotUpd.HotUpdModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a changed property id to one dirty bit. Id 0, the whole model, sets 0x1, which every
     * mask includes; each named property sets its own bit so only its views refresh. For example,
     * 121 sets 0x20 and only the 0x123 blocks run. Unknown ids return false and trigger no rebind.
     */
    private boolean onChangeVmLiveModel(com.zalmelix.module_app.viewModel.setting.hotUpd.HotUpdModel VmLiveModel, int fieldId) {
        if (fieldId == 0) {
            // whole model
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 140) {
            // itemType
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 119) {
            // hotLidClosedTemp
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 125) {
            // inControl
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 121) {
            // hotLidTemp
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 106) {
            // filmUpgradePath
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 174) {
            // operatorUpgradePath
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a change arriving mid-pass sets fresh bits
     * for the next pass instead of being lost. Bits: 0x1 whole live model, 0x2 vm, 0x4 itemType,
     * 0x8 hotLidClosedTemp, 0x10 inControl, 0x20 hotLidTemp, 0x40 filmUpgradePath, 0x80
     * operatorUpgradePath, 0x100 full invalidate. Each property's mask is its own bit plus 0x1,
     * 0x2 and 0x100.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field values
        boolean vmLiveItemTypeOneInt0 = false;
        // These defaults are what the views get when vm or its live model is null: itemType 0,
        // inControl false and all strings null.
        int vmLiveItemTypeAndLayout2GoneInt8Int0 = 0;
        Drawable vmLiveInControlCoverOpenCoverClose = null;
        int vmLiveItemType = 0;
        java.lang.String vmLiveFilmUpgradePath = null;
        java.lang.String vmLiveHotLidClosedTemp = null;
        java.lang.String vmLiveHotLidTemp = null;
        java.lang.String vmLiveOperatorUpgradePath = null;
        HotUpdModel vmLive = null;
        int vmLiveItemTypeZeroInt1Int0 = 0;
        boolean vmLiveItemTypeZeroInt1 = false;
        boolean vmLiveInControl = false;
        HotUpdViewModel vm = mVm;

        // 0x1ff covers every bit from 0x1 to 0x100, so any pending change rereads vm.liveModel and
        // refreshes its registration.
        if ((dirtyFlags & 0x1ffL) != 0) {



                if (vm != null) {
                    // read vm.liveModel
                    vmLive = vm.getLiveModel();
                }
                // Re-registers the observer as local field 0 on whichever live model is current,
                // so property changes on a newly swapped model reach onChangeVmLiveModel.
                updateRegistration(0, vmLive);


                // 0x107 is itemType (0x4) plus the whole-model, vm and invalidate bits. With
                // itemType 0, layout1 shows and mboundView1 is checked; with 1, layout2 shows and
                // mboundView2 is checked; any other value, such as 2, hides both layouts and
                // checks neither.
                if ((dirtyFlags & 0x107L) != 0) {

                        if (vmLive != null) {
                            // read vm.liveModel.itemType
                            vmLiveItemType = vmLive.getItemType();
                        }


                        // read vm.liveModel.itemType == 1
                        vmLiveItemTypeOneInt0 = (vmLiveItemType) == (1);
                        // read vm.liveModel.itemType == 0
                        vmLiveItemTypeZeroInt1 = (vmLiveItemType) == (0);
                    if((dirtyFlags & 0x107L) != 0) {
                        if(vmLiveItemTypeOneInt0) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if((dirtyFlags & 0x107L) != 0) {
                        if(vmLiveItemTypeZeroInt1) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                        // read vm.liveModel.itemType == 0 ? View.VISIBLE : View.GONE
                        vmLiveItemTypeZeroInt1Int0 = ((vmLiveItemTypeZeroInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read vm.liveModel.itemType == 1 ? View.VISIBLE : View.GONE
                        vmLiveItemTypeAndLayout2GoneInt8Int0 = ((vmLiveItemTypeOneInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x10b is hotLidClosedTemp (0x8) plus the three model-wide bits.
                if ((dirtyFlags & 0x10bL) != 0) {

                        if (vmLive != null) {
                            // read vm.liveModel.hotLidClosedTemp
                            vmLiveHotLidClosedTemp = vmLive.getHotLidClosedTemp();
                        }
                }
                // 0x143 is filmUpgradePath (0x40) plus the three model-wide bits.
                if ((dirtyFlags & 0x143L) != 0) {

                        if (vmLive != null) {
                            // read vm.liveModel.filmUpgradePath
                            vmLiveFilmUpgradePath = vmLive.getFilmUpgradePath();
                        }
                }
                // 0x113 is inControl (0x10) plus the model-wide bits. True selects cover_open and
                // false selects cover_close, both loaded with the ImageView's context.
                if ((dirtyFlags & 0x113L) != 0) {

                        if (vmLive != null) {
                            // read vm.liveModel.inControl
                            vmLiveInControl = vmLive.isInControl();
                        }
                    if((dirtyFlags & 0x113L) != 0) {
                        if(vmLiveInControl) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read vm.liveModel.inControl ? @drawable/cover_open : @drawable/cover_close
                        vmLiveInControlCoverOpenCoverClose = ((vmLiveInControl) ? (AppCompatResources.getDrawable(this.ImageView.getContext(), R.drawable.cover_open)) : (AppCompatResources.getDrawable(this.ImageView.getContext(), R.drawable.cover_close)));
                }
                // 0x183 is operatorUpgradePath (0x80) plus the three model-wide bits.
                if ((dirtyFlags & 0x183L) != 0) {

                        if (vmLive != null) {
                            // read vm.liveModel.operatorUpgradePath
                            vmLiveOperatorUpgradePath = vmLive.getOperatorUpgradePath();
                        }
                }
                // 0x123 is hotLidTemp (0x20) plus the three model-wide bits.
                if ((dirtyFlags & 0x123L) != 0) {

                        if (vmLive != null) {
                            // read vm.liveModel.hotLidTemp
                            vmLiveHotLidTemp = vmLive.getHotLidTemp();
                        }
                }
        }
        // batch finished

        if ((dirtyFlags & 0x107L) != 0) {

            // Each view update below uses the same mask as its read above, so a view is written
            // only when its value was freshly read. For example, a hotLidTemp change (0x20)
            // touches only mboundView6.
            this.layout1.setVisibility(vmLiveItemTypeZeroInt1Int0);
            this.layout2.setVisibility(vmLiveItemTypeAndLayout2GoneInt8Int0);
            CompoundButtonBindingAdapter.setChecked(this.mboundView1, vmLiveItemTypeZeroInt1);
            CompoundButtonBindingAdapter.setChecked(this.mboundView2, vmLiveItemTypeOneInt0);
        }
        // The cover drawable is applied as the ImageView's background, not as its image source.
        if ((dirtyFlags & 0x113L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ImageView, vmLiveInControlCoverOpenCoverClose);
        }
        // Listeners and text watchers are installed only on a full invalidate (0x100), not on
        // setVm or model changes. The click handlers read mVm when a click happens, so a later
        // setVm needs no reinstall.
        if ((dirtyFlags & 0x100L) != 0) {

                this.ImageView.setOnClickListener(mCallback187);
                this.mboundView1.setOnClickListener(mCallback184);
                this.mboundView10.setOnClickListener(mCallback190);
                this.mboundView11.setOnClickListener(mCallback191);
                this.mboundView13.setOnClickListener(mCallback192);
                this.mboundView14.setOnClickListener(mCallback193);
                this.mboundView2.setOnClickListener(mCallback185);
                this.mboundView4.setOnClickListener(mCallback186);
            // Hooks mboundView4androidTextAttrChanged so typed text flows back into
            // hotLidClosedTemp; the watcher for mboundView6 below does the same for hotLidTemp.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, mboundView4androidTextAttrChanged);
                this.mboundView6.setOnClickListener(mCallback188);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, null, null, null, mboundView6androidTextAttrChanged);
                this.mboundView7.setOnClickListener(mCallback189);
        }
        // operatorUpgradePath is shown in mboundView12, while filmUpgradePath goes to mboundView9
        // further down.
        if ((dirtyFlags & 0x183L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, vmLiveOperatorUpgradePath);
        }
        if ((dirtyFlags & 0x10bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmLiveHotLidClosedTemp);
        }
        if ((dirtyFlags & 0x123L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmLiveHotLidTemp);
        }
        if ((dirtyFlags & 0x143L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmLiveFilmUpgradePath);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor, and each case does
        // nothing if mVm is null. Cases 3 and 5 both call onNumberClick with the clicked view,
        // mboundView4 or mboundView6, so the view model tells the two apart only by that view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.zalmelix.module_app.viewModel.setting.hotUpd.HotUpdViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clickHotSet();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.zalmelix.module_app.viewModel.setting.hotUpd.HotUpdViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clickSoftUpdate();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                com.zalmelix.module_app.viewModel.setting.hotUpd.HotUpdViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onNumberClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                com.zalmelix.module_app.viewModel.setting.hotUpd.HotUpdViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clickCoverHot();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm
                com.zalmelix.module_app.viewModel.setting.hotUpd.HotUpdViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onNumberClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // vm
                com.zalmelix.module_app.viewModel.setting.hotUpd.HotUpdViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.save();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // vm
                com.zalmelix.module_app.viewModel.setting.hotUpd.HotUpdViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // select and upgrade take an index: 0 comes from mboundView10 and
                    // mboundView11, and 1 from mboundView13 and mboundView14.
                    vm.select(0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // vm
                com.zalmelix.module_app.viewModel.setting.hotUpd.HotUpdViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.upgrade(0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // vm
                com.zalmelix.module_app.viewModel.setting.hotUpd.HotUpdViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.select(1);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // vm
                com.zalmelix.module_app.viewModel.setting.hotUpd.HotUpdViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.upgrade(1);
                }
                break;
            }
        }
    }
}
