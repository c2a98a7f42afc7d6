package com.zalmelix.module_app.viewModel.keypad;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmelix.module_app.enums.KeypadResult;

/**
 * On-screen keypad (custom_keypad). Type 0 enters a number, type 1 a time "mm:ss". The value
 * handed in is selected at first, so the first key typed replaces it.
 */
public class KeypadViewModel extends ViewModel {
    public interface OnConfirm {
        void onConfirm(KeypadModel model);
    }
    private OnConfirm onConfirm;

    public interface OnCancel {
        void onCancel(KeypadModel model);
    }
    private OnCancel onCancel;

    public static final int TypeNumber = 0;
    public static final int TypeTime = 1;

    private final MutableLiveData<KeypadModel> liveModel = new MutableLiveData<>();

    public KeypadViewModel() {
        liveModel.setValue(new KeypadModel());
    }

    public KeypadModel getLiveModel() {
        return liveModel.getValue();
    }

    public void setOnConfirm(OnConfirm onConfirm) {
        this.onConfirm = onConfirm;
    }

    public void setOnCancel(OnCancel onCancel) {
        this.onCancel = onCancel;
    }

    public void initSource(String value, int keypadType) {
        KeypadModel model = getLiveModel();
        model.reset();
        model.setKeypadType(keypadType);
        model.setInputValue(value == null ? "" : value);
        // selectionValue is the length of the selected text at the end of the input
        model.setSelectionValue(model.getInputValue().length());
    }

    /**
     * Appends one key. '.' is taken once and only in number mode, ':' once and only in time mode,
     * '-' only as the first character of a number.
     */
    public void input(String key) {
        KeypadModel model = getLiveModel();
        String value = model.getInputValue() == null ? "" : model.getInputValue();
        if (model.getSelectionValue() > 0) {
            value = value.substring(0, value.length() - Math.min(value.length(), model.getSelectionValue()));
            model.setSelectionValue(0);
        }
        boolean isTime = model.getKeypadType() == TypeTime;
        if (".".equals(key) && (isTime || value.contains("."))) {
            return;
        }
        if (":".equals(key) && (!isTime || value.contains(":"))) {
            return;
        }
        if ("-".equals(key) && (isTime || !value.isEmpty())) {
            return;
        }
        model.setInputValue(value + key);
    }

    /**
     * Deletes the selected text, or else the last character.
     */
    public void backspace() {
        KeypadModel model = getLiveModel();
        String value = model.getInputValue() == null ? "" : model.getInputValue();
        int remove = model.getSelectionValue() > 0 ? Math.min(value.length(), model.getSelectionValue()) : Math.min(value.length(), 1);
        model.setSelectionValue(0);
        model.setInputValue(value.substring(0, value.length() - remove));
    }

    public void clear() {
        getLiveModel().setSelectionValue(0);
        getLiveModel().setInputValue("");
    }

    public void confirm() {
        getLiveModel().setKeypadResult(KeypadResult.Ok);
        if (onConfirm != null)
            onConfirm.onConfirm(getLiveModel());
    }

    public void cancel() {
        getLiveModel().setKeypadResult(KeypadResult.Cancel);
        if (onCancel != null)
            onCancel.onCancel(getLiveModel());
    }

    public void close() {
        setOnConfirm(null);
        setOnCancel(null);
    }
}
