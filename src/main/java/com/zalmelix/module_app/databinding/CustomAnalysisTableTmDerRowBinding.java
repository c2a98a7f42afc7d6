/*
 * Declares the vm item for a table row's Tm and derivative cells, plus static factories that
 * either inflate custom_analysis_table_tm_der_row or attach to a row already inflated from it.
 * Each factory returns the layout's binding typed as this class. The Impl subclass holds the views
 * and writes vm into them.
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

/**
 * Base binding for R.layout.custom_analysis_table_tm_der_row. One melt peak (Tm and derivative) of
 * an analysis table row.
 */
public abstract class CustomAnalysisTableTmDerRowBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The last item given to setVm; null until one is set.
   */
  @Bindable
  protected com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.AnalysisTableTmDerItem mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass watches.
   */
  protected CustomAnalysisTableTmDerRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store vm, mark the views dirty and ask for a rebind.
   */
  public abstract void setVm(@Nullable com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.AnalysisTableTmDerItem vm);

  @Nullable
  public com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.AnalysisTableTmDerItem getVm() {
    return mVm;
  }

  @NonNull
  public static CustomAnalysisTableTmDerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component. With attachToRoot true, the row is added to
    // root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomAnalysisTableTmDerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomAnalysisTableTmDerRowBinding>inflateInternal(inflater, R.layout.custom_analysis_table_tm_der_row, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAnalysisTableTmDerRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is attached nowhere and gets no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomAnalysisTableTmDerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomAnalysisTableTmDerRowBinding>inflateInternal(inflater, R.layout.custom_analysis_table_tm_der_row, null, false, component);
  }

  @NonNull
  public static CustomAnalysisTableTmDerRowBinding bind(@NonNull View view) {
    // Used for a view already inflated from this layout, such as a recycled row.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAnalysisTableTmDerRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException if the view carries a binding of another type.
    return (CustomAnalysisTableTmDerRowBinding)bind(component, view, R.layout.custom_analysis_table_tm_der_row);
  }
}
