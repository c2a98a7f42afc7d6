/*
 * Declares the typed binding for the custom_grid_table_row layout. The static inflate and bind
 * methods create or attach a binding object for that layout. The row item lives in a protected
 * field that a concrete subclass fills through setTableRowItem. Callers inflate or bind first,
 * then set the item, and getTableRowItem returns the last item set, or null before any.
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
 * Base binding for R.layout.custom_grid_table_row: one assay task of a well on the sample page,
 * bound to a WellTableRowModel.
 */
public abstract class CustomGridTableRowBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected WellTableRowModel mTableRowItem;

  protected CustomGridTableRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTableRowItem(@Nullable WellTableRowModel tableRowItem);

  @Nullable
  public WellTableRowModel getTableRowItem() {
    return mTableRowItem;
  }

  @NonNull
  public static CustomGridTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the inflater build layout params for the row root from the parent even
    // when attachToRoot is false and the caller adds the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomGridTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomGridTableRowBinding>inflateInternal(inflater, R.layout.custom_grid_table_row, root, attachToRoot, component);
  }

  @NonNull
  public static CustomGridTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomGridTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root's layout attributes are not turned into layout params, so the caller
    // must supply them when adding the view.
    return ViewDataBinding.<CustomGridTableRowBinding>inflateInternal(inflater, R.layout.custom_grid_table_row, null, false, component);
  }

  @NonNull
  public static CustomGridTableRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomGridTableRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from custom_grid_table_row.
    return (CustomGridTableRowBinding)bind(component, view, R.layout.custom_grid_table_row);
  }
}
