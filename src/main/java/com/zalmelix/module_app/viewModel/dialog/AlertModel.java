/*
 * Holds the title, body text and result of a simple alert for data binding: changing the title or
 * content refreshes bound views, while the result is a plain field read by the code handling the
 * buttons.
 */
package com.zalmelix.module_app.viewModel.dialog;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.enums.DialogResult;

public class AlertModel extends BaseObservable {
    private DialogResult dialogResult;
    private String dlgTitle;
    private String dlgContent;

    public DialogResult getDialogResult() {
        return dialogResult;
    }
    public void setDialogResult(DialogResult dialogResult) {
        this.dialogResult = dialogResult;
    }

    @Bindable
    public String getDlgTitle() {
        return dlgTitle;
    }
    public void setDlgTitle(String dlgTitle) {
        this.dlgTitle = dlgTitle;
        // The generated BR id makes the binding re-read getDlgTitle; setDlgContent does the same
        // for the content.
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
     * Blanks both texts, refreshing bound views, and sets the result to Cancel; until the first
     * call the result is null.
     */
    public void reset(){
        setDlgContent("");
        setDlgTitle("");
        setDialogResult(DialogResult.Cancel);
    }
}
