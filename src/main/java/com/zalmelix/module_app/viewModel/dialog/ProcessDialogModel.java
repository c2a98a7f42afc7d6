/*
 * Observable state for a progress dialog: a progress number, a title and content text. Each setter
 * stores the value, then notifies data binding through the generated BR id so bound views refresh.
 */
package com.zalmelix.module_app.viewModel.dialog;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;

public class ProcessDialogModel extends BaseObservable {
    private int process;
    private String dlgTitle;
    private String dlgContent;

    @Bindable
    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
        notifyPropertyChanged(BR.process);
    }

    @Bindable
    public String getDlgTitle() {
        return dlgTitle;
    }

    public void setDlgTitle(String dlgTitle) {
        this.dlgTitle = dlgTitle;
        notifyPropertyChanged(BR.dlgTitle);
    }

    @Bindable
    public String getDlgContent() {
        return dlgContent;
    }

    public void setDlgContent(String dlgContent) {
        this.dlgContent = dlgContent;
        notifyPropertyChanged(BR.dlgContent);
    }

    /**
     * Clears content and title, each firing its own change notification; progress keeps its
     * current value.
     */
    public void reset()
    {
        setDlgContent("");
        setDlgTitle("");
    }
}
