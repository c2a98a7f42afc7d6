/*
 * Wraps one DialogModel in LiveData and turns each dialog button into a DialogResult followed by a
 * listener call. all, yes and allNo set All, Ok or AllNo and call the confirm listener; no sets No
 * and calls the cancel listener. confirm and cancel pass the model without touching its result.
 * Callers set listeners before showing the dialog, and close drops them and resets the model.
 */
package com.zalmelix.module_app.viewModel.dialog;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmelix.module_app.enums.DialogResult;

public class DialogViewModel extends ViewModel {
    public interface OnConfirm {
        void onConfirm(DialogModel model);
    }
    private DialogViewModel.OnConfirm onConfirm;

    public interface OnCancel {
        void onCancel(DialogModel model);
    }
    private DialogViewModel.OnCancel onCancel;
    private final MutableLiveData<DialogModel> liveModel = new MutableLiveData<>();

    public DialogViewModel(){
        onConfirm = null;
        onCancel = null;
        // Only the constructor stores a value, so getLiveModel and showAll always act on this
        // instance; LiveData.setValue must run on the main thread.
        liveModel.setValue(new DialogModel());
    }

    public void setOnConfirm(DialogViewModel.OnConfirm onConfirm) {
        this.onConfirm = onConfirm;
    }
    public void setOnCancel(DialogViewModel.OnCancel onCancel) {
        this.onCancel = onCancel;
    }

    public DialogModel getLiveModel(){
        return liveModel.getValue();
    }

    /**
     * Leaves the result as it is: Cancel after a reset, or null if the model has never been reset
     * or given a result.
     */
    public void confirm(){
        if(onConfirm != null)
            this.onConfirm.onConfirm(getLiveModel());
    }

    public void cancel(){
        if(onCancel != null)
            this.onCancel.onCancel(getLiveModel());
    }

    /**
     * The result is set before the listener runs, so the listener sees All when it reads
     * getDialogResult.
     */
    public void all(){
        getLiveModel().setDialogResult(DialogResult.All);
        if(onConfirm != null)
            this.onConfirm.onConfirm(getLiveModel());
    }

    public void yes(){
        getLiveModel().setDialogResult(DialogResult.Ok);
        if(onConfirm != null)
            this.onConfirm.onConfirm(getLiveModel());
    }

    /**
     * The only button that sets a result and goes to the cancel listener.
     */
    public void no(){
        getLiveModel().setDialogResult(DialogResult.No);
        if(onCancel != null)
            this.onCancel.onCancel(getLiveModel());
    }

    /**
     * AllNo goes to the confirm listener, so that listener must check the result to tell All, Ok
     * and AllNo apart.
     */
    public void allNo(){
        getLiveModel().setDialogResult(DialogResult.AllNo);
        if(onConfirm != null)
            this.onConfirm.onConfirm(getLiveModel());
    }

    /**
     * Makes the "all" choice visible through the bound showAll property.
     */
    public void showAll(){
        liveModel.getValue().setShowAll(true);
    }

    public void close(){
        setOnCancel(null);
        setOnConfirm(null);
        getLiveModel().reset();
    }
}
