package com.zalmelix.module_app.viewModel.dialog;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds one DialogConfirmModel for the confirm (password) dialog and passes its buttons to the
 * callbacks the dialog sets.
 */
public class DialogConfirmViewModel extends ViewModel {
    public interface OnConfirm {
        void onConfirm(DialogConfirmModel model);
    }
    private OnConfirm onConfirm;

    public interface OnCancel {
        void onCancel(DialogConfirmModel model);
    }
    private OnCancel onCancel;
    private final MutableLiveData<DialogConfirmModel> liveModel = new MutableLiveData<>();

    public DialogConfirmViewModel() {
        liveModel.setValue(new DialogConfirmModel());
    }

    public void setOnConfirm(OnConfirm onConfirm) {
        this.onConfirm = onConfirm;
    }

    public void setOnCancel(OnCancel onCancel) {
        this.onCancel = onCancel;
    }

    public DialogConfirmModel getLiveModel() {
        return liveModel.getValue();
    }

    public void confirm() {
        if (onConfirm != null)
            this.onConfirm.onConfirm(getLiveModel());
    }

    public void cancel() {
        if (onCancel != null)
            this.onCancel.onCancel(getLiveModel());
    }

    /**
     * Drops the callbacks and blanks the shared model for the next use.
     */
    public void close() {
        setOnCancel(null);
        setOnConfirm(null);
        getLiveModel().reset();
    }
}
