/*
 * Keeps the main screen's views in step with a MainViewModel and sends the screen's clicks back to
 * it. Setting the vm, or a property change on the vm's liveModel, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock, re-reads
 * only the values whose masks they hit, and writes them into text, visibility and the cover image.
 * Eight click listeners are attached once on the full pass; they route through
 * _internalCallbackOnClick by source id and read mVm only when clicked, so clicks do nothing until
 * a vm is set.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.generated.callback.OnClickListener;

/**
 * Binds the main fragment's views to the MainViewModel held in mVm. Each input owns one bit of
 * mDirtyFlags: 0x1 whole liveModel, 0x2 vm replaced, 0x4 canBackHome, 0x8 userName, 0x10 viewId,
 * 0x20 canBackExperiment, 0x40 displayTime, 0x80 full rebind, 0x10000 coverOpened.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding implements com.zalmelix.module_app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no bound expressions. Their slots 10 to 12 come after the bound
        // slots 0 to 9, and the lid icon takes slot 13, so mapBindings must be given 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.fileManager, 11);
        sViewsWithIds.put(R.id.business_main, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shows liveModel.userName, is GONE whenever canBackHome is true, and its click calls chgPsw.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * VISIBLE only while liveModel.viewId equals 20001; its click calls doMenu(1).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * VISIBLE only while canBackExperiment is true; its click calls backToExperiment.
     */
    @NonNull
    private final android.widget.Button mboundView5;
    /**
     * No value is bound here; the view only sends clicks to openFileManager.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Shows liveModel.displayTime and gets no click listener.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    /**
     * Shows cover_open or cover_close according to liveModel.coverOpened, and gets no click
     * listener.
     */
    @NonNull
    private final android.widget.ImageView mboundView13;
    // listeners
    private final View.OnClickListener mCallback49;
    /**
     * Each callback carries the source id it was built with, which is not the number in its field
     * name: mCallback46 carries 1, and so on up to mCallback53 with 8. _internalCallbackOnClick
     * switches on that id.
     */
    private final View.OnClickListener mCallback47;
    private final View.OnClickListener mCallback52;
    private final View.OnClickListener mCallback50;
    private final View.OnClickListener mCallback48;
    private final View.OnClickListener mCallback46;
    private final View.OnClickListener mCallback53;
    private final View.OnClickListener mCallback51;

    /**
     * Public entry point: mapBindings walks the inflated tree once and returns each found view in
     * its slot, and the private constructor below keeps them.
     */
    public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array: slots 0 to 9 for bound views, 10 to 12 from
        // sViewsWithIds and 13 for the lid icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the id-only views and the two image buttons to the base class, keeps the bound views,
     * builds the callbacks and ends by requesting a full pass.
     */
    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed-object slots; updateRegistration and onFieldChange use
        // only slot 0, which holds the liveModel.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[10]
            );
        // Clears the tag that mapBindings used to locate each bound view, now that the view is
        // held in a field.
        this.imgBackHome.setTag(null);
        this.imgSwitchUser.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback49 = new OnClickListener(this, 4);
        mCallback47 = new OnClickListener(this, 2);
        mCallback52 = new OnClickListener(this, 7);
        mCallback50 = new OnClickListener(this, 5);
        mCallback48 = new OnClickListener(this, 3);
        mCallback46 = new OnClickListener(this, 1);
        mCallback53 = new OnClickListener(this, 8);
        mCallback51 = new OnClickListener(this, 6);
        // Replaces the all-ones initial flags with 0x80 and requests the first full pass, which
        // attaches the callbacks and reads whatever vm is set by then.
        invalidateAll();
    }

    /**
     * Any bits already pending are overwritten, which loses nothing because the 0x80 pass
     * recomputes every value they would have refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x80 is in every mask below (0x100ff, 0xc3, 0xa3, 0x8b,
                // 0x93, 0x87, 0x10083), so it forces every value to be re-read and the click
                // listeners to be attached.
                mDirtyFlags = 0x80L;
        }
        // The rebind is requested after leaving the lock; executeBindings takes the same lock to
        // read and clear the flags.
        requestRebind();
    }

    /**
     * True while any bit is set, that is, while some change has not yet been written to the views.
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
     * Generic setter for callers that only have a variable id. Id 300 goes to setVm, and a value
     * that is neither null nor a MainViewModel throws ClassCastException; any other id returns
     * false, telling the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of "vm"
        if (300 == variableId) {
            setVm((com.zalmelix.module_app.viewModel.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the vm before raising 0x2, so the requested pass reads the new one. 0x2 is in every
     * value mask, so every value is re-read from the new vm's liveModel; 0x80 is not set, so the
     * callbacks stay attached, which works because they read mVm when clicked.
     */
    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.main.MainViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that its vm variable changed.
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    /**
     * The base class calls this when an observed object reports a change, and requests a rebind
     * when it returns true. Slot 0 is where executeBindings registers the liveModel; any other
     * slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmLiveModel((com.zalmelix.module_app.viewModel.main.MainModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a liveModel property id into its dirty bit. Id 0 is the library's id for a change to
     * the whole object and sets 0x1, which every value mask contains; an id that no expression
     * here reads returns false, so no rebind follows.
     */
    private boolean onChangeVmLiveModel(com.zalmelix.module_app.viewModel.main.MainModel VmLiveModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // canBackHome
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // userName
        else if (fieldId == 293) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // viewId
        else if (fieldId == 298) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // canBackExperiment
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // displayTime
        else if (fieldId == 79) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // coverOpened
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads and clears the pending bits in one locked step, so a change arriving during the pass
     * sets new bits and gets its own pass instead of being lost. Each value is read only when its
     * mask meets the snapshot, and each view is written only under that same mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand whenever vm or liveModel is null: viewId 0 hides mboundView4,
        // canBackHome false hides imgBackHome and shows imgSwitchUser and mboundView3,
        // canBackExperiment false hides mboundView5, coverOpened false picks cover_close, and both
        // texts are set to null.
        int vmLiveModelViewId = 0;
        boolean vmLiveModelViewIdInt20001 = false;
        java.lang.String vmLiveModelUserName = null;
        com.zalmelix.module_app.viewModel.main.MainViewModel vm = mVm;
        boolean vmLiveModelIsCanBackExperiment = false;
        java.lang.String vmLiveModelDisplayTime = null;
        com.zalmelix.module_app.viewModel.main.MainModel vmLiveModel = null;
        int vmLiveModelCanBackHomeViewGONEViewVISIBLE = 0;
        int vmLiveModelCanBackHomeNotViewGONEViewVISIBLE = 0;
        int vmLiveModelCanBackExperimentViewVISIBLEViewGONE = 0;
        boolean vmLiveModelIsCanBackHome = false;
        boolean vmLiveModelCanBackHomeNot = false;
        int vmLiveModelViewIdInt20001ViewVISIBLEViewGONE = 0;
        boolean vmLiveModelIsCoverOpened = false;
        android.graphics.drawable.Drawable vmLiveModelCoverOpenedCoverOpenCoverClose = null;

        // 0x100ff is the OR of every input bit, so any pending change re-reads liveModel first.
        // Each inner mask is 0x83 (full pass, vm, whole liveModel) plus the one property bit its
        // value depends on, for example 0xc3 for displayTime.
        if ((dirtyFlags & 0x100ffL) != 0) {

                if (vm != null) {
                    // read vm.liveModel
                    vmLiveModel = vm.getLiveModel();
                }
                // Points observer slot 0 at the liveModel just read, replacing any earlier object
                // in that slot, so later changes on this object arrive at onFieldChange; a null
                // liveModel leaves nothing observed there.
                updateRegistration(0, vmLiveModel);

            if ((dirtyFlags & 0xc3L) != 0) {

                    if (vmLiveModel != null) {
                        // read vm.liveModel.displayTime
                        vmLiveModelDisplayTime = vmLiveModel.getDisplayTime();
                    }
            }
            if ((dirtyFlags & 0xa3L) != 0) {

                    if (vmLiveModel != null) {
                        // read vm.liveModel.canBackExperiment
                        vmLiveModelIsCanBackExperiment = vmLiveModel.isCanBackExperiment();
                    }
                if((dirtyFlags & 0xa3L) != 0) {
                    if(vmLiveModelIsCanBackExperiment) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read vm.liveModel.canBackExperiment ? View.VISIBLE : View.GONE
                    vmLiveModelCanBackExperimentViewVISIBLEViewGONE = ((vmLiveModelIsCanBackExperiment) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x8bL) != 0) {

                    if (vmLiveModel != null) {
                        // read vm.liveModel.userName
                        vmLiveModelUserName = vmLiveModel.getUserName();
                    }
            }
            // Only the exact value 20001 shows mboundView4; any other viewId, including the
            // default 0, hides it.
            if ((dirtyFlags & 0x93L) != 0) {

                    if (vmLiveModel != null) {
                        // read vm.liveModel.viewId
                        vmLiveModelViewId = vmLiveModel.getViewId();
                    }

                    // read vm.liveModel.viewId == 20001
                    vmLiveModelViewIdInt20001 = ((vmLiveModelViewId) == (20001));
                if((dirtyFlags & 0x93L) != 0) {
                    if(vmLiveModelViewIdInt20001) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read vm.liveModel.viewId == 20001 ? View.VISIBLE : View.GONE
                    vmLiveModelViewIdInt20001ViewVISIBLEViewGONE = ((vmLiveModelViewIdInt20001) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x87L) != 0) {

                    if (vmLiveModel != null) {
                        // read vm.liveModel.canBackHome
                        vmLiveModelIsCanBackHome = vmLiveModel.isCanBackHome();
                    }
                if((dirtyFlags & 0x87L) != 0) {
                    if(vmLiveModelIsCanBackHome) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read !vm.liveModel.canBackHome
                    vmLiveModelCanBackHomeNot = !vmLiveModelIsCanBackHome;
                    // read vm.liveModel.canBackHome ? View.GONE : View.VISIBLE
                    vmLiveModelCanBackHomeViewGONEViewVISIBLE = ((vmLiveModelIsCanBackHome) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                if((dirtyFlags & 0x87L) != 0) {
                    if(vmLiveModelCanBackHomeNot) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read !vm.liveModel.canBackHome ? View.GONE : View.VISIBLE
                    vmLiveModelCanBackHomeNotViewGONEViewVISIBLE = ((vmLiveModelCanBackHomeNot) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The drawable is looked up again through AppCompatResources with mboundView13's
            // context on every pass that meets 0x10083, such as after setVm, even when coverOpened
            // did not change.
            if ((dirtyFlags & 0x10083L) != 0) {

                    if (vmLiveModel != null) {
                        // read vm.liveModel.coverOpened
                        vmLiveModelIsCoverOpened = vmLiveModel.isCoverOpened();
                    }

                    // read vm.liveModel.coverOpened ? @drawable/cover_open : @drawable/cover_close
                    vmLiveModelCoverOpenedCoverOpenCoverClose = ((vmLiveModelIsCoverOpened) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView13.getContext(), R.drawable.cover_open)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView13.getContext(), R.drawable.cover_close)));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

            // Runs only on the 0x80 pass. mboundView8 and mboundView13 get no callback, so clicks
            // on them reach no vm method.
            this.imgBackHome.setOnClickListener(mCallback47);
            this.imgSwitchUser.setOnClickListener(mCallback46);
            this.mboundView3.setOnClickListener(mCallback48);
            this.mboundView4.setOnClickListener(mCallback49);
            this.mboundView5.setOnClickListener(mCallback50);
            this.mboundView6.setOnClickListener(mCallback51);
            this.mboundView7.setOnClickListener(mCallback52);
            this.mboundView9.setOnClickListener(mCallback53);
        }
        // One boolean drives three views in opposite ways: canBackHome true makes imgBackHome
        // VISIBLE (its negation is false, so not GONE) and imgSwitchUser and mboundView3 GONE;
        // false gives the reverse.
        if ((dirtyFlags & 0x87L) != 0) {

            this.imgBackHome.setVisibility(vmLiveModelCanBackHomeNotViewGONEViewVISIBLE);
            this.imgSwitchUser.setVisibility(vmLiveModelCanBackHomeViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(vmLiveModelCanBackHomeViewGONEViewVISIBLE);

        }
        if ((dirtyFlags & 0x8bL) != 0) {

            // A null userName, as when liveModel is null, leaves mboundView3 without text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmLiveModelUserName);
        }
        if ((dirtyFlags & 0x93L) != 0) {

            this.mboundView4.setVisibility(vmLiveModelViewIdInt20001ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa3L) != 0) {

            this.mboundView5.setVisibility(vmLiveModelCanBackExperimentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmLiveModelDisplayTime);
        }
        if ((dirtyFlags & 0x10083L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView13, vmLiveModelCoverOpenedCoverOpenCoverClose);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each callback was built with: 1 imgSwitchUser, 2 imgBackHome, 3
        // mboundView3, 4 mboundView4, 5 mboundView5, 6 mboundView6, 7 mboundView7, 8 mboundView9.
        // Each case reads mVm once into a local, so a setVm running elsewhere cannot null it
        // between the check and the call; a click while mVm is null does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.zalmelix.module_app.viewModel.main.MainViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Reached from imgSwitchUser, which is visible only while canBackHome is
                    // false.
                    vm.switchUser();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.zalmelix.module_app.viewModel.main.MainViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Reached from imgBackHome, which is visible only while canBackHome is true.
                    vm.backHome();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // vm
                com.zalmelix.module_app.viewModel.main.MainViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.openSetting();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm
                com.zalmelix.module_app.viewModel.main.MainViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.backToExperiment();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                com.zalmelix.module_app.viewModel.main.MainViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.chgPsw();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                com.zalmelix.module_app.viewModel.main.MainViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // The argument 1 is fixed in the layout; mboundView4 is the only view here
                    // that calls doMenu.
                    vm.doMenu(1);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // vm
                com.zalmelix.module_app.viewModel.main.MainViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.openFileManager();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // vm
                com.zalmelix.module_app.viewModel.main.MainViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.shutdown();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
