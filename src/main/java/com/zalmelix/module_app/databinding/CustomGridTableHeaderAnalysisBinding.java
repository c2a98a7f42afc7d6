/*
 * Provides the typed ways to create or attach the analysis table header binding. The inflate
 * overloads build a new view tree from the layout and bind it, and the bind overloads wrap a tree
 * already inflated from it. Every path ends in ViewDataBinding, which returns the concrete
 * subclass mapped to the layout id. The view model sits in mVm for that subclass to read on each
 * rebind, and setVm is left abstract so the subclass can mark itself dirty and schedule the
 * refresh.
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
import com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.ExperimentAnalysisViewModel;

/**
 * Base binding for R.layout.custom_grid_table_header_analysis: column titles of the analysis
 * well table; vm's page model tells whether the SNP or the Ct and quantity titles show.
 */
public abstract class CustomGridTableHeaderAnalysisBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected ExperimentAnalysisViewModel mVm;

  protected CustomGridTableHeaderAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation in CustomGridTableHeaderAnalysisBindingImpl stores vm, sets a dirty bit and
   * requests a rebind; with null the Ct and quantity titles show.
   */
  public abstract void setVm(@Nullable ExperimentAnalysisViewModel vm);

  @Nullable
  public ExperimentAnalysisViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static CustomGridTableHeaderAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component stays null unless the app installs one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomGridTableHeaderAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one step; with attachToRoot false, root only supplies
    // layout params.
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
    // With no parent, the returned root carries no container layout params until it is added to
    // one.
    return ViewDataBinding.<CustomGridTableHeaderAnalysisBinding>inflateInternal(inflater, R.layout.custom_grid_table_header_analysis, null, false, component);
  }

  @NonNull
  public static CustomGridTableHeaderAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomGridTableHeaderAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from R.layout.custom_grid_table_header_analysis.
    return (CustomGridTableHeaderAnalysisBinding)bind(component, view, R.layout.custom_grid_table_header_analysis);
  }
}
