/*
 * Declares the typed binding for the custom_table_header layout, whose single variable is a
 * FileExperimentViewModel named vm. Instances come from the inflate factories, which inflate this
 * layout through ViewDataBinding.inflateInternal. They can also come from bind, which wraps an
 * already inflated root. The overloads without a component use DataBindingUtil's default
 * component. Subclasses implement setVm and read mVm when they bind.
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
import com.zalmelix.module_app.viewModel.file.exp.FileExperimentViewModel;

/**
 * Base binding for R.layout.custom_table_header: column titles of the experiment file table, with a
 * select-all box.
 */
public abstract class CustomTableHeaderBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Holds the view model last passed to setVm. getVm returns it, or null before any call.
   */
  @Bindable
  protected FileExperimentViewModel mVm;

  protected CustomTableHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the view model and schedule a rebind rather than updating the views at
   * once.
   */
  public abstract void setVm(@Nullable FileExperimentViewModel vm);

  @Nullable
  public FileExperimentViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static CustomTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflater adds the new view to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<CustomTableHeaderBinding>inflateInternal(inflater, R.layout.custom_table_header, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must place the returned root view.
    return ViewDataBinding.<CustomTableHeaderBinding>inflateInternal(inflater, R.layout.custom_table_header, null, false, component);
  }

  @NonNull
  public static CustomTableHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomTableHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated custom_table_header layout for the cast to hold.
    return (CustomTableHeaderBinding)bind(component, view, R.layout.custom_table_header);
  }
}
