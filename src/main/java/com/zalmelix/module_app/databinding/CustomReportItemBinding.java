/*
 * Holds the typed handles and the vm slot for one custom_report_item page, with static entry
 * points that inflate or attach that layout through ViewDataBinding. Only the two chart views are
 * exposed as fields; the subclass drives every other view from the vm and implements setVm.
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

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.ScatterChart;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.window.report.PrintReportModel;

/**
 * Base binding for custom_report_item, one page of the print preview. The charts are fields so
 * the adapter can hand them the page's curves.
 */
public abstract class CustomReportItemBinding extends ViewDataBinding {
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final ScatterChart scatterChart;

  /**
   * Null until setVm runs; getVm returns this same reference.
   */
  @Bindable
  protected PrintReportModel mVm;

  /**
   * Chart references come from the subclass's mapped bindings array; they are final, so they stay
   * fixed after construction.
   */
  protected CustomReportItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LineChart lineChart, ScatterChart scatterChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineChart = lineChart;
    this.scatterChart = scatterChart;
  }

  public abstract void setVm(@Nullable PrintReportModel vm);

  @Nullable
  public PrintReportModel getVm() {
    return mVm;
  }

  @NonNull
  public static CustomReportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomReportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the parentless variant below, passing
    // R.layout.custom_report_item so the library builds the matching binding.
    return ViewDataBinding.<CustomReportItemBinding>inflateInternal(inflater, R.layout.custom_report_item, root, attachToRoot, component);
  }

  @NonNull
  public static CustomReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomReportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false: the page's root comes back unattached for the caller to
    // add.
    return ViewDataBinding.<CustomReportItemBinding>inflateInternal(inflater, R.layout.custom_report_item, null, false, component);
  }

  @NonNull
  public static CustomReportItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomReportItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from custom_report_item.
    return (CustomReportItemBinding)bind(component, view, R.layout.custom_report_item);
  }
}
