/*
 * Bindable dialog state like DialogModel, extended with a string field fp and an Experiment that
 * travel with the dialog. Title, content, input, caption and the showAll and showYesOrNo flags
 * notify bound views on change. The result, isAll, fp and experiment are plain fields: callers
 * fill them before showing the dialog and read them back in the button handler. reset clears all
 * of them so a reused instance carries nothing over.
 */
package com.zalmelix.module_app.viewModel.dialog;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.enums.DialogResult;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;

public class DialogModel2 extends BaseObservable {
    private DialogResult dialogResult;
    private String dlgTitle;
    private String dlgContent;
    private String dlgInput;
    private boolean hasInput;
    private String dlgInputTitle;
    /**
     * Plain string with no change notification; reset sets it to an empty string.
     */
    private String fp;
    /**
     * Experiment attached to the dialog so the confirm handler can read it back from the model;
     * reset sets it to null.
     */
    private Experiment experiment;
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

    @Bindable
    public boolean getHasInput() {
        return hasInput;
    }
    /**
     * A get-prefixed getter is enough for data binding to expose hasInput.
     */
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
     * Clears the bound fields first, each firing its own notification, then the unbound isAll, fp
     * and experiment. For example, after reset getDialogResult returns Cancel, getFp returns an
     * empty string and getExperiment returns null.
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
        setFp("");
        setExperiment(null);
    }

    public boolean isAll() {
        return isAll;
    }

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

    public String getFp() {
        return fp;
    }

    /**
     * Stored without notification; only code reads it, not the layout.
     */
    public void setFp(String fp) {
        this.fp = fp;
    }

    public Experiment getExperiment() {
        return experiment;
    }

    /**
     * Reference kept as given; reset replaces it with null.
     */
    public void setExperiment(Experiment experiment) {
        this.experiment = experiment;
    }
}
