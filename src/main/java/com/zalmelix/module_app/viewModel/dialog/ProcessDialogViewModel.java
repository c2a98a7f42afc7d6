/*
 * The model is created once in the constructor and never replaced, so getLiveModel returns the
 * same instance for as long as this view model lives.
 */
package com.zalmelix.module_app.viewModel.dialog;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds the one ProcessDialogModel that the progress box (dialog_process_waiting) shows.
 */
public class ProcessDialogViewModel extends ViewModel {
    private final MutableLiveData<ProcessDialogModel> liveModel = new MutableLiveData<>();

    public ProcessDialogViewModel() {
        liveModel.setValue(new ProcessDialogModel());
    }

    public ProcessDialogModel getLiveModel() {
        return liveModel.getValue();
    }
}
