/*
 * Gives typed access to the report print settings dialog layout, exposing its four buttons and the
 * settings model bound to it. Every static factory ends in ViewDataBinding.inflateInternal or bind
 * with the same layout id. The overloads without a component pass DataBindingUtil's default one.
 * The concrete subclass implements setVm and writes mVm, which getVm only reads back.
 */
package com.zalmelix.module_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.viewModel.experiment.report.ReportPrintSettingModel;

/**
 * Base binding for report_print_setting_dialog, the report header settings. The buttons are
 * fields; the window that shows the dialog handles them.
 */
public abstract class ReportPrintSettingDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSaveDefault;

  /**
   * Null until setVm is called on the concrete binding, so a freshly inflated binding returns null
   * from getVm.
   */
  @Bindable
  protected ReportPrintSettingModel mVm;

  /**
   * The buttons arrive already looked up from the inflated layout; _localFieldCount tells the base
   * class how many observable slots to track.
   */
  protected ReportPrintSettingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCancel, Button btnClear, Button btnSave, Button btnSaveDefault) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnClear = btnClear;
    this.btnSave = btnSave;
    this.btnSaveDefault = btnSaveDefault;
  }

  public abstract void setVm(@Nullable ReportPrintSettingModel vm);

  @Nullable
  public ReportPrintSettingModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false root only supplies
   * layout parameters.
   */
  @NonNull
  public static ReportPrintSettingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportPrintSettingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportPrintSettingDialogBinding>inflateInternal(inflater, R.layout.report_print_setting_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, the same as passing null and false to the
   * three-argument overload.
   */
  @NonNull
  public static ReportPrintSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportPrintSettingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ReportPrintSettingDialogBinding>inflateInternal(inflater, R.layout.report_print_setting_dialog, null, false, component);
  }

  /**
   * Wraps a view already inflated from report_print_setting_dialog; the cast in the two-argument
   * overload depends on that layout.
   */
  @NonNull
  public static ReportPrintSettingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportPrintSettingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ReportPrintSettingDialogBinding)bind(component, view, R.layout.report_print_setting_dialog);
  }
}
