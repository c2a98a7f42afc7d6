/*
 * Declares the binding type for a file table row and its factories. The row data sits in
 * mTableRowItem, which is set through the abstract setTableRowItem and read back by
 * getTableRowItem. Every inflate and bind overload ends in the library call with
 * R.layout.custom_table_row. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import com.zalmelix.module_app.viewModel.TableRowItem;

/**
 * Base binding for R.layout.custom_table_row: one row of a plain file table, bound to a
 * TableRowItem.
 */
public abstract class CustomTableRowBinding extends androidx.databinding.ViewDataBinding {
  /**
   * This is null until an item is assigned, and getTableRowItem returns it as it is.
   */
  @Bindable
  protected TableRowItem mTableRowItem;

  protected CustomTableRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTableRowItem(@Nullable TableRowItem tableRowItem);

  @Nullable
  public TableRowItem getTableRowItem() {
    return mTableRowItem;
  }

  @NonNull
  public static CustomTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies LayoutParams for the row's top view. When attachToRoot is true, the row is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomTableRowBinding>inflateInternal(inflater, R.layout.custom_table_row, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the row is returned detached, and its layout_ attributes take effect only
    // once it is added to a container.
    return ViewDataBinding.<CustomTableRowBinding>inflateInternal(inflater, R.layout.custom_table_row, null, false, component);
  }

  @NonNull
  public static CustomTableRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomTableRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the top view of R.layout.custom_table_row.
    return (CustomTableRowBinding)bind(component, view, R.layout.custom_table_row);
  }
}
