package com.zalmelix.module_app.viewModel.dialog;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmelix.module_app.enums.DialogResult;

/**
 * Same button routing as DialogViewModel, but the shared model is a DialogModel3 carrying the USB
 * folder, file name and experiment. all, yes and allNo set All, Ok or AllNo and call the confirm
 * listener; no sets No and calls the cancel listener; confirm and cancel pass the model unchanged.
 * A task callback can be stored with setOnTask beside the other two listeners. close drops the
 * confirm and cancel listeners and resets the model.
 */
public class DialogViewModel3 extends ViewModel {
    public interface OnConfirm {
        void onConfirm(DialogModel3 model);
    }
    private OnConfirm onConfirm;

    public interface OnCancel {
        void onCancel(DialogModel3 model);
    }
    private OnCancel onCancel;

    public interface OnCallback {
        void onCallback(DialogModel3 model);
    }
    private OnTask onTask;

    public interface OnTask {
        void onTask(DialogModel3 model);
    }
    private final MutableLiveData<DialogModel3> liveModel = new MutableLiveData<>();

    public DialogViewModel3(){
        onConfirm = null;
        onCancel = null;
        // Only the constructor stores a value, so every getLiveModel call returns this instance;
        // setValue must run on the main thread.
        liveModel.setValue(new DialogModel3());
    }

    public void setOnTask(OnTask onTask) {
        this.onTask = onTask;
    }
    public void setOnConfirm(OnConfirm onConfirm) {
        this.onConfirm = onConfirm;
    }
    public void setOnCancel(OnCancel onCancel) {
        this.onCancel = onCancel;
    }

    public DialogModel3 getLiveModel(){
        return liveModel.getValue();
    }

    public void confirm(){
        // Leaves the result untouched: Cancel after reset, null before the first reset or button
        // press.
        if(onConfirm != null)
            this.onConfirm.onConfirm(getLiveModel());
    }

    public void cancel(){
        if(onCancel != null)
            this.onCancel.onCancel(getLiveModel());
    }

    /**
     * The result is set before the listener runs, so the listener reads All.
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
     * Sets No and uses the cancel listener, the one button that does so.
     */
    public void no(){
        getLiveModel().setDialogResult(DialogResult.No);
        if(onCancel != null)
            this.onCancel.onCancel(getLiveModel());
    }

    /**
     * AllNo is delivered through the confirm listener, which must read getDialogResult to tell it
     * from All and Ok.
     */
    public void allNo(){
        getLiveModel().setDialogResult(DialogResult.AllNo);
        if(onConfirm != null)
            this.onConfirm.onConfirm(getLiveModel());
    }

    public void showAll(){
        liveModel.getValue().setShowAll(true);
    }

    /**
     * Listeners go first, then reset clears the model, including fp and experiment.
     */
    public void close(){
        setOnCancel(null);
        setOnConfirm(null);
        getLiveModel().reset();
    }
}
