/*
 * Gives typed entry points for custom_file_row, one row of a file table. Every inflate and bind
 * overload ends in ViewDataBinding with that layout id. Callers then hand a FileModel to
 * setTableRowItem, which the subclass stores and observes.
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
import com.zalmelix.module_app.viewModel.file.FileModel;

/**
 * Base binding for R.layout.custom_file_row: one row of a file table, bound to a FileModel.
 */
public abstract class CustomFileRowBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The row's item, null until setTableRowItem is called; getTableRowItem returns it unchanged.
   */
  @Bindable
  protected FileModel mTableRowItem;

  /**
   * The subclass passes 1, one observed slot for the item.
   */
  protected CustomFileRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTableRowItem(@Nullable FileModel tableRowItem);

  @Nullable
  public FileModel getTableRowItem() {
    return mTableRowItem;
  }

  @NonNull
  public static CustomFileRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the overloads that take a component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomFileRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomFileRowBinding>inflateInternal(inflater, R.layout.custom_file_row, root, attachToRoot, component);
  }

  @NonNull
  public static CustomFileRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomFileRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomFileRowBinding>inflateInternal(inflater, R.layout.custom_file_row, null, false, component);
  }

  @NonNull
  public static CustomFileRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomFileRowBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a custom_file_row view; the generic result is cast to this class.
    return (CustomFileRowBinding)bind(component, view, R.layout.custom_file_row);
  }
}
