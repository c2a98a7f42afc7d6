/*
 * Provides the typed ways to create or attach the sample table header binding. The inflate
 * overloads build the tree from R.layout.custom_grid_table_header and bind it, and the bind
 * overloads wrap a tree already inflated from it. Overloads without a component pass
 * DataBindingUtil's default, and every path ends in ViewDataBinding, which picks the subclass for
 * the layout id. mVm holds the SampleViewModel that the subclass reads when a header click fires,
 * and it is assigned through the abstract setVm.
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
import com.zalmelix.module_app.viewModel.experiment.sample.SampleViewModel;

/**
 * Base binding for R.layout.custom_grid_table_header: column titles of the sample page's well
 * table. The first title selects or clears every row.
 */
public abstract class CustomGridTableHeaderBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Written only by setVm; when it is null the subclass drops header clicks.
   */
  @Bindable
  protected SampleViewModel mVm;

  protected CustomGridTableHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores vm, sets a dirty bit, notifies property 300 and schedules a rebind.
   */
  public abstract void setVm(@Nullable SampleViewModel vm);

  @Nullable
  public SampleViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static CustomGridTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomGridTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root at once.
    return ViewDataBinding.<CustomGridTableHeaderBinding>inflateInternal(inflater, R.layout.custom_grid_table_header, root, attachToRoot, component);
  }

  @NonNull
  public static CustomGridTableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomGridTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the root to a container.
    return ViewDataBinding.<CustomGridTableHeaderBinding>inflateInternal(inflater, R.layout.custom_grid_table_header, null, false, component);
  }

  @NonNull
  public static CustomGridTableHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomGridTableHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from R.layout.custom_grid_table_header.
    return (CustomGridTableHeaderBinding)bind(component, view, R.layout.custom_grid_table_header);
  }
}
