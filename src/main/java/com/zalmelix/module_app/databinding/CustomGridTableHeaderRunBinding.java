/*
 * Provides the typed ways to create or attach the run table header binding. The inflate overloads
 * build the tree from R.layout.custom_grid_table_header_run and bind it, and the bind overloads
 * wrap a tree already inflated from it. Overloads without a component fill in DataBindingUtil's
 * default component, and every path returns through ViewDataBinding's layout lookup. The class
 * declares no bindable variable, so a caller has nothing to set after creating it.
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
 * Base binding for R.layout.custom_grid_table_header_run: column titles of the run well table. It
 * has no variables.
 */
public abstract class CustomGridTableHeaderRunBinding extends androidx.databinding.ViewDataBinding {
  /**
   * _localFieldCount is the number of observable slots; the subclass passes 0.
   */
  protected CustomGridTableHeaderRunBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CustomGridTableHeaderRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomGridTableHeaderRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the new tree.
    return ViewDataBinding.<CustomGridTableHeaderRunBinding>inflateInternal(inflater, R.layout.custom_grid_table_header_run, root, attachToRoot, component);
  }

  @NonNull
  public static CustomGridTableHeaderRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomGridTableHeaderRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller adds the root to a container.
    return ViewDataBinding.<CustomGridTableHeaderRunBinding>inflateInternal(inflater, R.layout.custom_grid_table_header_run, null, false, component);
  }

  @NonNull
  public static CustomGridTableHeaderRunBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomGridTableHeaderRunBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from R.layout.custom_grid_table_header_run.
    return (CustomGridTableHeaderRunBinding)bind(component, view, R.layout.custom_grid_table_header_run);
  }
}
