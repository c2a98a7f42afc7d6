/*
 * Factories for the report-table header layout; every overload resolves to
 * R.layout.custom_table_report_header. Overloads that take no component supply
 * DataBindingUtil.getDefaultComponent() and call the deprecated ones. Those pass the inflater,
 * layout id, parent and component to ViewDataBinding.inflateInternal, while bind wraps a view that
 * already exists. The returned object is cast to this abstract type.
 */
package com.zalmelix.module_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.R;

/**
 * Base binding for custom_table_report_header, the column titles of the absolute, relative and
 * melt report tables. It has no variables.
 */
public abstract class CustomTableReportHeaderBinding extends ViewDataBinding {
  /**
   * Passes the subclass's observable-slot count up unchanged.
   */
  protected CustomTableReportHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CustomTableReportHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTableReportHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; with false, root only
    // supplies layout params.
    return ViewDataBinding.<CustomTableReportHeaderBinding>inflateInternal(inflater, R.layout.custom_table_report_header, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTableReportHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTableReportHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent inflates the view without parent layout params.
    return ViewDataBinding.<CustomTableReportHeaderBinding>inflateInternal(inflater, R.layout.custom_table_report_header, null, false, component);
  }

  @NonNull
  public static CustomTableReportHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTableReportHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for view.
    return (CustomTableReportHeaderBinding)bind(component, view, R.layout.custom_table_report_header);
  }
}
