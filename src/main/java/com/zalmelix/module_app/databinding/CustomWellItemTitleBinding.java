/*
 * Declares the binding type for one column title above the plate grid, bound to a WellTitle, and
 * the ways to obtain it. A caller either inflates custom_well_item_title, optionally into a
 * parent, or binds an existing view of that layout. Each overload ends in inflateInternal or bind
 * with the same layout id. The subclass implements setVm and the view updates.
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
import com.zalmelix.module_app.viewModel.experiment.sample.WellTitle;

/**
 * Base binding for R.layout.custom_well_item_title: one column title above the plate grid.
 */
public abstract class CustomWellItemTitleBinding extends ViewDataBinding {
  /**
   * Holds the last WellTitle passed to setVm. It is null until a model is set.
   */
  @Bindable
  protected WellTitle mVm;

  protected CustomWellItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model, listen for its changes and schedule a rebind.
   */
  public abstract void setVm(@Nullable WellTitle vm);

  @Nullable
  public WellTitle getVm() {
    return mVm;
  }

  /**
   * Supplies the default component from DataBindingUtil and defers to the overload below.
   */
  @NonNull
  public static CustomWellItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the parent only provides layout params for the title.
   */
  @NonNull
  @Deprecated
  public static CustomWellItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomWellItemTitleBinding>inflateInternal(inflater, R.layout.custom_well_item_title, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the title view is left unattached.
   */
  @NonNull
  public static CustomWellItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomWellItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomWellItemTitleBinding>inflateInternal(inflater, R.layout.custom_well_item_title, null, false, component);
  }

  /**
   * The cast only holds when the view is the root of a custom_well_item_title inflation.
   */
  public static CustomWellItemTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomWellItemTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomWellItemTitleBinding)bind(component, view, R.layout.custom_well_item_title);
  }
}
