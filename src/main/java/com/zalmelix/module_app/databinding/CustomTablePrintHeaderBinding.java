/*
 * Gives typed ways to create the binding for the print header layout. The overloads that take no
 * component add DataBindingUtil.getDefaultComponent() and defer to the deprecated ones. Those pass
 * R.layout.custom_table_print_header to inflateInternal or to ViewDataBinding.bind and cast the
 * result.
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
 * Base binding for custom_table_print_header, the column titles of the amplification result
 * lines on a printed page. It has no variables.
 */
public abstract class CustomTablePrintHeaderBinding extends ViewDataBinding {
  /**
   * The subclass supplies the count of observed slots.
   */
  protected CustomTablePrintHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CustomTablePrintHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTablePrintHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated header is added to it.
    return ViewDataBinding.<CustomTablePrintHeaderBinding>inflateInternal(inflater, R.layout.custom_table_print_header, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTablePrintHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTablePrintHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Nothing is attached, so the caller places the returned root view itself.
    return ViewDataBinding.<CustomTablePrintHeaderBinding>inflateInternal(inflater, R.layout.custom_table_print_header, null, false, component);
  }

  @NonNull
  public static CustomTablePrintHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTablePrintHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view against this layout id and casts it to this type.
    return (CustomTablePrintHeaderBinding)bind(component, view, R.layout.custom_table_print_header);
  }
}
