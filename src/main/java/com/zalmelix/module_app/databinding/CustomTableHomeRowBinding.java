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
 * Typed entry points for the custom_table_home_row layout. Its one variable, tableRowItem, holds a
 * FileModel.
 */
public abstract class CustomTableHomeRowBinding extends ViewDataBinding {
  @Bindable
  protected  FileModel mTableRowItem;

  protected CustomTableHomeRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTableRowItem( FileModel TableRowItem);

  public  FileModel getTableRowItem() {
    return mTableRowItem;
  }

  @NonNull
  public static CustomTableHomeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component. With attachToRoot false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} or {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static CustomTableHomeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomTableHomeRowBinding>inflateInternal(inflater, R.layout.custom_table_home_row, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTableHomeRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated row stays detached and gets no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static CustomTableHomeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomTableHomeRowBinding>inflateInternal(inflater, R.layout.custom_table_home_row, null, false, component);
  }

  @NonNull
  public static CustomTableHomeRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static CustomTableHomeRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from custom_table_home_row.
    return (CustomTableHomeRowBinding)bind(component, view, R.layout.custom_table_home_row);
  }
}
