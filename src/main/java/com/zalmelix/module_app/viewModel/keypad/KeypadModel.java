/*
 * Holds the state of an on-screen keypad for data binding: the typed text, a selection index, a
 * keypad type and the result of the last keypad session. Only setInputValue notifies observers, so
 * bound views see the other setters' changes only when something else refreshes them.
 */
package com.zalmelix.module_app.viewModel.keypad;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.enums.KeypadResult;

public class KeypadModel extends BaseObservable {
    private String inputValue = "";
    private Integer selectionValue = 0;
    private Integer keypadType = 0;
    private KeypadResult keypadResult;

    @Bindable
    public KeypadResult getKeypadResult() {
        return keypadResult;
    }

    public void setKeypadResult(KeypadResult keypadResult) {
        this.keypadResult = keypadResult;
    }

    @Bindable
    public String getInputValue() {
        return inputValue;
    }

    public void setInputValue(String inputValue) {
        this.inputValue = inputValue;

        notifyPropertyChanged(BR.inputValue);
    }

    public Integer getSelectionValue() {
        return selectionValue;
    }

    public void setSelectionValue(Integer selectionValue) {
        this.selectionValue = selectionValue;
    }

    public Integer getKeypadType() {
        return keypadType;
    }

    public void setKeypadType(Integer keypadType) {
        this.keypadType = keypadType;
    }

    /**
     * Returns each field to its start value, except keypadResult, which becomes Cancel rather than
     * null; of these changes only the cleared text is pushed to bound views.
     */
    public void reset(){
        setKeypadResult(KeypadResult.Cancel);
        setInputValue("");
        setSelectionValue(0);
        setKeypadType(0);
    }
}
