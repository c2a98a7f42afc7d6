/*
 * Declares the binding type for the SNP report header and the static ways to get one. The inflate
 * overloads build the view tree from R.layout.custom_table_report_snp_header, and the bind
 * overloads wrap a tree that is already inflated. Overloads without a component argument forward
 * to the deprecated ones with DataBindingUtil.getDefaultComponent(), so every route ends in
 * inflateInternal or bind with the same layout id.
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
 * Base binding for custom_table_report_snp_header, the column titles of the SNP report table.
 * It has no variables.
 */
public abstract class CustomTableReportSnpHeaderBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable slots the implementing class watches; it is
   * passed to ViewDataBinding unchanged.
   */
  protected CustomTableReportSnpHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CustomTableReportSnpHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the LayoutParams for the header's top view, and attachToRoot decides whether
    // the header is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTableReportSnpHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomTableReportSnpHeaderBinding>inflateInternal(inflater, R.layout.custom_table_report_snp_header, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTableReportSnpHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes of the header's top view are not turned into
    // LayoutParams until the caller adds the header to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTableReportSnpHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomTableReportSnpHeaderBinding>inflateInternal(inflater, R.layout.custom_table_report_snp_header, null, false, component);
  }

  @NonNull
  public static CustomTableReportSnpHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTableReportSnpHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomTableReportSnpHeaderBinding)bind(component, view, R.layout.custom_table_report_snp_header);
  }
}
