/*
 * Declares the binding type for one SNP report row, with the row's ReportRowItem held in mVm and
 * the inflate and bind factories for R.layout.custom_table_report_snp_row. Callers get a binding
 * from a factory and then give it a row through setVm. getVm returns whatever was last stored, or
 * null before anything is assigned.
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
import com.zalmelix.module_app.viewModel.experiment.report.ReportRowItem;

/**
 * Base binding for custom_table_report_snp_row, one row of the SNP report table.
 */
public abstract class CustomTableReportSnpRowBinding extends ViewDataBinding {
  @Bindable
  protected ReportRowItem mVm;

  protected CustomTableReportSnpRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * This is abstract, so what setting a row triggers is decided by the implementing class; getVm
   * only reads the field back.
   */
  public abstract void setVm(@Nullable ReportRowItem vm);

  @Nullable
  public ReportRowItem getVm() {
    return mVm;
  }

  @NonNull
  public static CustomTableReportSnpRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTableReportSnpRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomTableReportSnpRowBinding>inflateInternal(inflater, R.layout.custom_table_report_snp_row, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTableReportSnpRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTableReportSnpRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Works like the other inflate but with no parent and no attaching, so the row's own layout_
    // attributes are not applied until it is added to a container.
    return ViewDataBinding.<CustomTableReportSnpRowBinding>inflateInternal(inflater, R.layout.custom_table_report_snp_row, null, false, component);
  }

  @NonNull
  public static CustomTableReportSnpRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTableReportSnpRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the top view of this row layout.
    return (CustomTableReportSnpRowBinding)bind(component, view, R.layout.custom_table_report_snp_row);
  }
}
