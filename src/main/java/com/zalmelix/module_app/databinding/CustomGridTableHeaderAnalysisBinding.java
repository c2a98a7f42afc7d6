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
 * Base binding for R.layout.custom_grid_table_header_analysis: column titles of the analysis
 * well table. It has no variables.
 */
public abstract class CustomGridTableHeaderAnalysisBinding extends androidx.databinding.ViewDataBinding {
  protected CustomGridTableHeaderAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CustomGridTableHeaderAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomGridTableHeaderAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomGridTableHeaderAnalysisBinding>inflateInternal(inflater, R.layout.custom_grid_table_header_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static CustomGridTableHeaderAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomGridTableHeaderAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomGridTableHeaderAnalysisBinding>inflateInternal(inflater, R.layout.custom_grid_table_header_analysis, null, false, component);
  }

  @NonNull
  public static CustomGridTableHeaderAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomGridTableHeaderAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomGridTableHeaderAnalysisBinding)bind(component, view, R.layout.custom_grid_table_header_analysis);
  }
}
