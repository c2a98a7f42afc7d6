/*
 * Keeps one AlertModel in LiveData and forwards button presses to optional confirm and cancel
 * listeners, handing each the model so it can read the text and result. Callers set the listeners
 * before showing the dialog; close detaches both and resets the model for the next use.
 */
package com.zalmelix.module_app.viewModel.dialog;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class AlertViewModel extends ViewModel {
    public interface OnConfirm {
        void onConfirm(AlertModel model);
    }
    private AlertViewModel.OnConfirm onConfirm;

    public interface OnCancel {
        void onCancel(AlertModel model);
    }
    private AlertViewModel.OnCancel onCancel;
    private final MutableLiveData<AlertModel> liveModel = new MutableLiveData<>();

    public AlertViewModel() {
        onConfirm = null;
        onCancel = null;
        // Only the constructor stores a value, so getLiveModel returns this one instance every
        // time; LiveData.setValue must run on the main thread.
        liveModel.setValue(new AlertModel());
    }

    public void setOnConfirm(AlertViewModel.OnConfirm onConfirm) {
        this.onConfirm = onConfirm;
    }
    public void setOnCancel(AlertViewModel.OnCancel onCancel) {
        this.onCancel = onCancel;
    }

    public AlertModel getLiveModel(){
        return liveModel.getValue();
    }

    public void confirm(){
        // A press with no listener set, for example after close, is ignored.
        if(onConfirm != null)
            this.onConfirm.onConfirm(getLiveModel());
    }

    public void cancel(){
        if(onCancel != null)
            this.onCancel.onCancel(getLiveModel());
    }

    /**
     * Listeners are dropped before the reset, so nothing fires while the model is cleared.
     */
    public void close(){
        setOnCancel(null);
        setOnConfirm(null);
        getLiveModel().reset();
    }
}
