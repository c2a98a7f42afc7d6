/*
 * Bindable state for a dialog with a title, content, an optional input field with a caption, and
 * flags for an "all" choice and yes/no buttons. Bound setters notify the layout through generated
 * BR ids; dialogResult and isAll are plain fields read by the listeners that DialogViewModel
 * calls. The view model sets dialogResult before calling a listener and calls reset when the
 * dialog closes.
 */
package com.zalmelix.module_app.viewModel.dialog;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.enums.DialogResult;

public class DialogModel extends BaseObservable {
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
        this.notifyPropertyChanged(BR.dlgTitle);
    }

    @Bindable
    public String getDlgContent() {
        return dlgContent;
    }
    public void setDlgContent(String dlgContent) {
        this.dlgContent = dlgContent;
        this.notifyPropertyChanged(BR.dlgContent);
    }

    /**
     * A get-prefixed getter is enough for data binding to expose the hasInput property.
     */
    @Bindable
    public boolean getHasInput() {
        return hasInput;
    }
    public void setHasInput(boolean hasInput) {
        this.hasInput = hasInput;
        this.notifyPropertyChanged(BR.hasInput);
    }

    @Bindable
    public String getDlgInput() {
        return dlgInput;
    }
    public void setDlgInput(String dlgInput) {
        this.dlgInput = dlgInput;
        this.notifyPropertyChanged(BR.dlgInput);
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
        this.notifyPropertyChanged(BR.showAll);
    }

    /**
     * Sets the result to Cancel and clears the input text, its caption and the three flags. Title
     * and content keep their last values until a caller sets them again. Each bound setter
     * notifies the layout.
     */
    public void reset(){
        setDialogResult(DialogResult.Cancel);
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
     * No notification is sent; isAll has no bindable getter.
     */
    public void setAll(boolean isAll) {
        this.isAll = isAll;
    }

    @Bindable
    public boolean isShowYesOrNo() {
        return showYesOrNo;
    }

    /**
     * Notifies through BR.showYesOrNo so the layout re-reads isShowYesOrNo.
     */
    public void setShowYesOrNo(boolean showYesOrNo) {
        this.showYesOrNo = showYesOrNo;
        this.notifyPropertyChanged(BR.showYesOrNo);
    }
}
