/*
 * Holds the two button fields and the AnalysisSettingModel variable of the analysis_setting_dialog
 * layout, leaving setVm to the concrete subclass. There are four inflate overloads and two bind
 * overloads, and each names R.layout.analysis_setting_dialog. The forms without a component
 * argument call the deprecated forms with DataBindingUtil.getDefaultComponent().
 */
package com.zalmelix.module_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.R;

/**
 * Base binding for R.layout.analysis_setting_dialog. The analysis settings window; vm holds the
 * edit buffers of its pages. btnConfirm and btnCancel are handled by the window.
 */
public abstract class AnalysisSettingDialogBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Both buttons are final and set once by the constructor from views already found in the
   * inflated tree.
   */
  @NonNull
  public final android.widget.Button btnCancel;

  @NonNull
  public final android.widget.Button btnConfirm;

  /**
   * Read through getVm; it stays null until the subclass's setVm stores a model.
   */
  @Bindable
  protected com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.AnalysisSettingModel mVm;

  /**
   * The buttons arrive in the order cancel, then confirm, matching the field order above.
   */
  protected AnalysisSettingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnCancel, android.widget.Button btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  public abstract void setVm(@Nullable com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.AnalysisSettingModel vm);

  @Nullable
  public com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.AnalysisSettingModel getVm() {
    return mVm;
  }

  @NonNull
  public static AnalysisSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so that callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnalysisSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AnalysisSettingDialogBinding>inflateInternal(inflater, R.layout.analysis_setting_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static AnalysisSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnalysisSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout parameters of the dialog root from XML are not applied at
    // inflation.
    return ViewDataBinding.<AnalysisSettingDialogBinding>inflateInternal(inflater, R.layout.analysis_setting_dialog, null, false, component);
  }

  @NonNull
  public static AnalysisSettingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnalysisSettingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated analysis_setting_dialog, or the cast to this
    // binding type fails.
    return (AnalysisSettingDialogBinding)bind(component, view, R.layout.analysis_setting_dialog);
  }
}
