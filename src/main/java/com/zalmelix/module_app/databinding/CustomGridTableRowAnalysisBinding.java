/*
 * Provides the typed ways to create or attach one analysis table row binding. The inflate
 * overloads build the tree from R.layout.custom_grid_table_row_analysis and bind it, and the bind
 * overloads wrap a tree already inflated from it. Every path returns through ViewDataBinding,
 * which selects the subclass for the layout id. The row's data is one WellTableRowModel held in
 * mTableRowItem; the subclass assigns it through setTableRowItem, which also starts observing it.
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
import com.zalmelix.module_app.viewModel.experiment.sample.WellTableRowModel;

/**
 * Base binding for R.layout.custom_grid_table_row_analysis: one assay task of a well with its
 * Ct and quantity results (on the SNP page one well with its alleles and call), bound to a
 * WellTableRowModel.
 */
public abstract class CustomGridTableRowAnalysisBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Set only through setTableRowItem; the subclass observes this object, so later property changes
   * on it refresh the row.
   */
  @Bindable
  protected WellTableRowModel mTableRowItem;

  protected CustomGridTableRowAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation moves the observer, stores the item, sets the item bit and schedules a
   * rebind. With null, each text becomes empty, the background is colour 0 and the Ct and quantity
   * group shows.
   */
  public abstract void setTableRowItem(@Nullable WellTableRowModel tableRowItem);

  @Nullable
  public WellTableRowModel getTableRowItem() {
    return mTableRowItem;
  }

  @NonNull
  public static CustomGridTableRowAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomGridTableRowAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; adapters that recycle rows
    // normally pass false here.
    return ViewDataBinding.<CustomGridTableRowAnalysisBinding>inflateInternal(inflater, R.layout.custom_grid_table_row_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static CustomGridTableRowAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomGridTableRowAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the root to a container.
    return ViewDataBinding.<CustomGridTableRowAnalysisBinding>inflateInternal(inflater, R.layout.custom_grid_table_row_analysis, null, false, component);
  }

  @NonNull
  public static CustomGridTableRowAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomGridTableRowAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from R.layout.custom_grid_table_row_analysis.
    return (CustomGridTableRowAnalysisBinding)bind(component, view, R.layout.custom_grid_table_row_analysis);
  }
}
