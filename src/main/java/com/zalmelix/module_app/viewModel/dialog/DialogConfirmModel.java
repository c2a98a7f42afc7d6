/*
 * Bindable state for a confirmation dialog: title, content, an optional text input with its own
 * caption, and flags that show the input, an "all" choice and yes/no buttons. Setters for bound
 * fields call notifyPropertyChanged so the layout updates at once. dialogResult and isAll are
 * plain fields without notification, read by code rather than by the layout. reset returns every
 * field to its empty state so the same object can serve the next dialog.
 */
package com.zalmelix.module_app.viewModel.dialog;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.enums.DialogResult;

public class DialogConfirmModel extends BaseObservable {
    private DialogResult dialogResult;
    private String dlgTitle;
    private String dlgContent;
    private String dlgInput;
    private boolean hasInput;
    private String dlgInputTitle;
    private boolean isAll;
    private boolean showAll;
    private boolean showYesOrNo;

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
        // Each bound setter passes its generated BR id so the binding re-reads only that
        // property's getter.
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
     * Data binding resolves the hasInput property from a get-prefixed getter as well as an
     * is-prefixed one.
     */
    @Bindable
    public boolean getHasInput() {
        return hasInput;
    }
    public void setHasInput(boolean hasInput) {
        this.hasInput = hasInput;
        notifyPropertyChanged(BR.hasInput);
    }

    @Bindable
    public String getDlgInput() {
        return dlgInput;
    }
    public void setDlgInput(String dlgInput) {
        this.dlgInput = dlgInput;
        notifyPropertyChanged(BR.dlgInput);
    }

    @Bindable
    public String getDlgInputTitle() {
        return dlgInputTitle;
    }
    public void setDlgInputTitle(String dlgInputTitle) {
        this.dlgInputTitle = dlgInputTitle;
        this.notifyPropertyChanged(BR.dlgInputTitle);
    }

    @Bindable
    public boolean getShowAll() {
        return showAll;
    }
    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
        notifyPropertyChanged(BR.showAll);
    }

    /**
     * Sets blank strings, false flags and the Cancel result. Every bound setter fires its own
     * notification, so a visible dialog refreshes field by field during the reset.
     */
    public void reset(){
        setDlgContent("");
        setDialogResult(DialogResult.Cancel);
        setDlgTitle("");
        setDlgInput("");
        setHasInput(false);
        setDlgInputTitle("");
        setAll(false);
        setShowAll(false);
        setShowYesOrNo(false);
    }

    public boolean isAll() {
        return isAll;
    }

    /**
     * No notification is sent because this flag has no bindable getter.
     */
    public void setAll(boolean isAll) {
        this.isAll = isAll;
    }

    @Bindable
    public boolean isShowYesOrNo() {
        return showYesOrNo;
    }

    public void setShowYesOrNo(boolean showYesOrNo) {
        this.showYesOrNo = showYesOrNo;
        this.notifyPropertyChanged(BR.showYesOrNo);
    }
}
