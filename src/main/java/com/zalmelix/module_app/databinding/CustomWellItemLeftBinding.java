/*
 * Declares the binding type for one row label beside the plate grid, bound to a WellLeft, and the
 * ways to obtain it. A caller either inflates custom_well_item_left, optionally into a parent, or
 * binds an existing view of that layout. Every overload ends in inflateInternal or bind with the
 * same layout id. The subclass supplies setVm and the view updates.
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
import com.zalmelix.module_app.viewModel.experiment.sample.WellLeft;

/**
 * Base binding for R.layout.custom_well_item_left: one row label beside the plate grid.
 */
public abstract class CustomWellItemLeftBinding extends ViewDataBinding {
  /**
   * Holds the last WellLeft passed to setVm. It is null before any model is set.
   */
  @Bindable
  protected WellLeft mVm;

  protected CustomWellItemLeftBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations keep the model, listen for its changes and schedule a rebind.
   */
  public abstract void setVm(@Nullable WellLeft vm);

  @Nullable
  public WellLeft getVm() {
    return mVm;
  }

  /**
   * Uses the default component from DataBindingUtil and defers to the overload below.
   */
  @NonNull
  public static CustomWellItemLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, the parent only lends layout params to the label.
   */
  @NonNull
  @Deprecated
  public static CustomWellItemLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomWellItemLeftBinding>inflateInternal(inflater, R.layout.custom_well_item_left, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the label is not attached anywhere.
   */
  @NonNull
  public static CustomWellItemLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomWellItemLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomWellItemLeftBinding>inflateInternal(inflater, R.layout.custom_well_item_left, null, false, component);
  }

  /**
   * The cast only holds when the view is the root of a custom_well_item_left inflation.
   */
  public static CustomWellItemLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomWellItemLeftBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomWellItemLeftBinding)bind(component, view, R.layout.custom_well_item_left);
  }
}
