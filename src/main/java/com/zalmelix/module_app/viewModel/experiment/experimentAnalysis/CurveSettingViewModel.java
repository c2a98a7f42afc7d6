/*
 * Holds one CurveSettingModel in a MutableLiveData for the curve-setting screen and connects it to
 * two CustomDrop selectors and a button callback. initSource copies plot type, graph intensity and
 * the threshold and raw-data flags from the PrcDocument curve config into the model. bindPlotDrop
 * and bindIntensityDrop must run before initAdapter, because initAdapter dereferences both weak
 * references to attach adapters and preselect items. Drop selections and the two check toggles
 * then write straight into the model, and confirm, cancel and close hand that same model to the
 * registered OnClickButton along with a type code.
 */
package com.zalmelix.module_app.viewModel.experiment.experimentAnalysis;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.config.analysis.CurveSettingConfig;
import com.zalmelix.module_app.custom.CustomDrop;
import com.zalmelix.module_app.custom.CustomListAdapter;
import com.zalmelix.module_app.viewModel.DropItem;
import com.zalmelix.module_app.viewModel.PrcDocument;

import java.lang.ref.WeakReference;

/**
 * 曲线设置ViewModel类。
 */
public class CurveSettingViewModel extends ViewModel {
    /**
     * Key types passed as the first argument of OnClickButton by confirm, cancel and close, in
     * that order.
     */
    public static final int TypeConfirm = 1, TypeCancel = 2, TypeClose = 3;
    private MutableLiveData<CurveSettingModel> liveModel = new MutableLiveData<>();

    /**
     * Weak references do not keep the drops reachable; once one is cleared, the matching bind
     * method accepts a new drop.
     */
    WeakReference<CustomDrop> plotDropRef, intensityDropRef;
    boolean loaded = false;

    public interface OnClickButton<T> {
        void onClickButton(int keyType, T parameter);
    }

    CustomListAdapter<DropItem> mCustomPlotDropsAdapter, mCustomIntensityDropsAdapter;
    
    public CurveSettingViewModel() {
        liveModel.setValue(new CurveSettingModel());
    }

    /**
     * Runs the model's onLoad at most once per ViewModel instance; later calls return early.
     */
    public void onLoad() {
        if(loaded) return;
        liveModel.getValue().onLoad();
        loaded = true;
    }

    /**
     * Only the first drop is stored and given the plot listener, or a new drop once the old one
     * has been collected; while the reference is live, the argument is ignored.
     */
    public CurveSettingViewModel bindPlotDrop(CustomDrop mDrops) {
        if(this.plotDropRef == null || this.plotDropRef.get() == null) {
            this.plotDropRef = new WeakReference<>(mDrops);
            this.plotDropRef.get().setmOnItemSelect(mOnPlotDropItemSelect);
        }
        return this;
    }

    public CurveSettingViewModel bindIntensityDrop(CustomDrop mDrops) {
        if(this.intensityDropRef == null || this.intensityDropRef.get() == null) {
            this.intensityDropRef = new WeakReference<>(mDrops);
            this.intensityDropRef.get().setmOnItemSelect(mOnIntensityItemSelect);
        }
        return this;
    }

    /**
     * Both bind methods must have run first, since plotDropRef and intensityDropRef are
     * dereferenced without a null check; each adapter is built only once, over the model's item
     * list.
     */
    public CurveSettingViewModel initAdapter(Context context) {
        if(mCustomPlotDropsAdapter == null) {
            mCustomPlotDropsAdapter = new CustomListAdapter<>(context, R.layout.custom_drop_item, liveModel.getValue().plotTypeDropItems, 85);
            this.plotDropRef.get().setmCustomDropsAdapter(mCustomPlotDropsAdapter);
            // The stored plot type is used as the selected index, while a selection writes the
            // item's key, so keys must equal list positions for the saved choice to show as
            // selected.
            this.plotDropRef.get().setSelectItemIndex(this.liveModel.getValue().getPlotType());
        }

        if(mCustomIntensityDropsAdapter == null) {
            mCustomIntensityDropsAdapter = new CustomListAdapter<>(context, R.layout.custom_drop_item, liveModel.getValue().intensityDropItems, 85);
            this.intensityDropRef.get().setmCustomDropsAdapter(mCustomIntensityDropsAdapter);
            this.intensityDropRef.get().setSelectItemIndex(this.liveModel.getValue().getGraphIntensity());
        }

        return this;
    }

    /**
     * Reads the config from the PrcDocument singleton on every call, overwriting any edits already
     * made in the model.
     */
    public void initSource() {
        CurveSettingConfig curveSettingConfig = PrcDocument.getInstance().getCurveSettingConfig();

        this.liveModel.getValue().setPlotType(curveSettingConfig.getPlotType());
        this.liveModel.getValue().setGraphIntensity(curveSettingConfig.getGraphIntensity());
        this.liveModel.getValue().setShowThreshold(curveSettingConfig.isShowThreshold());
        this.liveModel.getValue().setShowRawData(curveSettingConfig.isShowRawData());
    }

    // Drop selectors write the chosen key into the model
    CustomListAdapter.OnItemSelect mOnPlotDropItemSelect = o -> {
        DropItem data = (DropItem) o;
        this.liveModel.getValue().setPlotType(data.getKey());
    };

    CustomListAdapter.OnItemSelect mOnIntensityItemSelect = o -> {
        DropItem data = (DropItem) o;
        this.liveModel.getValue().setGraphIntensity(data.getKey());
    };

    /**
     * Flips the flag on each call: true becomes false, and a second call restores it.
     */
    public void checkThreshold() {
        this.liveModel.getValue().setShowThreshold(!this.liveModel.getValue().isShowThreshold());
    }

    public void checkRawData() {
        this.liveModel.getValue().setShowRawData(!this.liveModel.getValue().isShowRawData());
    }

    /**
     * Returns the model object itself, not the LiveData, so callers share the instance that the
     * drops and toggles edit.
     */
    public CurveSettingModel getLiveModel() {
        return this.liveModel.getValue();
    }

    private OnClickButton onClickButton;

    public void setOnClickButton(OnClickButton onClickButton) {
        this.onClickButton = onClickButton;
    }

    /**
     * Passes the live model, not a snapshot, so the listener sees every edit made since
     * initSource; setOnClickButton must have been called first.
     */
    public void confirm() {
        onClickButton.onClickButton(TypeConfirm, this.liveModel.getValue());
    }

    public void cancel() {
        onClickButton.onClickButton(TypeCancel, this.liveModel.getValue());
    }

    public void close() {
        onClickButton.onClickButton(TypeClose, this.liveModel.getValue());
    }
}
