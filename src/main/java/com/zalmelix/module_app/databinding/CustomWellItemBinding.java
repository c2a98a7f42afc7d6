/*
 * Declares the binding type for one well cell of the plate grid, bound to a WellViewModel, and the
 * ways to obtain it. A caller either inflates custom_well_item into an optional parent or binds an
 * existing view of that layout. All overloads reduce to inflateInternal or bind with the same
 * layout id. The subclass implements setVm and the view updates.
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
import com.zalmelix.module_app.viewModel.experiment.sample.WellViewModel;

/**
 * Base binding for R.layout.custom_well_item: one well of the plate grid.
 */
public abstract class CustomWellItemBinding extends ViewDataBinding {
  /**
   * Holds the last model passed to setVm. It is null until a model is set.
   */
  @Bindable
  protected WellViewModel mVm;

  protected CustomWellItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model, listen for its changes and schedule a rebind.
   */
  public abstract void setVm(@Nullable WellViewModel vm);

  @Nullable
  public WellViewModel getVm() {
    return mVm;
  }

  /**
   * Passes the default component from DataBindingUtil to the overload below.
   */
  @NonNull
  public static CustomWellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the parent only provides layout params for the cell.
   */
  @NonNull
  @Deprecated
  public static CustomWellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomWellItemBinding>inflateInternal(inflater, R.layout.custom_well_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and doesn't attach the view.
   */
  @NonNull
  public static CustomWellItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomWellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomWellItemBinding>inflateInternal(inflater, R.layout.custom_well_item, null, false, component);
  }

  /**
   * The cast only holds when the view is the root of a custom_well_item inflation.
   */
  public static CustomWellItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomWellItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomWellItemBinding)bind(component, view, R.layout.custom_well_item);
  }
}
