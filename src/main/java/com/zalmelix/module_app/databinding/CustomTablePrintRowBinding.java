/*
 * Abstract binding for one print result line: it holds the line's ReportPrintRowItem in mVm and
 * exposes factories for R.layout.custom_table_print_row. Subclasses implement setVm, and getVm
 * just returns whatever was last stored. The factory overloads without a component argument fill
 * in DataBindingUtil.getDefaultComponent(). inflateInternal or bind then produces the object that
 * is cast to this type.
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
import com.zalmelix.module_app.viewModel.experiment.report.ReportPrintRowItem;

/**
 * Base binding for custom_table_print_row, one result line of a printed page.
 */
public abstract class CustomTablePrintRowBinding extends ViewDataBinding {
  @Bindable
  protected ReportPrintRowItem mVm;

  protected CustomTablePrintRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation must store vm and schedule a rebind; the annotation allows null.
   */
  public abstract void setVm(@Nullable ReportPrintRowItem vm);

  @Nullable
  public ReportPrintRowItem getVm() {
    return mVm;
  }

  @NonNull
  public static CustomTablePrintRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTablePrintRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only contributes layout params unless attachToRoot is true.
    return ViewDataBinding.<CustomTablePrintRowBinding>inflateInternal(inflater, R.layout.custom_table_print_row, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTablePrintRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTablePrintRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomTablePrintRowBinding>inflateInternal(inflater, R.layout.custom_table_print_row, null, false, component);
  }

  @NonNull
  public static CustomTablePrintRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTablePrintRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return (CustomTablePrintRowBinding)bind(component, view, R.layout.custom_table_print_row);
  }
}
