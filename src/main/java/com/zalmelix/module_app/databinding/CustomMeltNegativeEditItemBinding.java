/*
 * Abstract binding type for R.layout.custom_melt_negative_edit_item, holding one
 * NegativeMeltAliasModel as vm. Every static inflate and bind method reaches inflateInternal or
 * bind with that layout id. The object returned is the concrete binding, which implements setVm.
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
 * Base binding for R.layout.custom_melt_negative_edit_item. One melt alias with its positive
 * temperature range.
 */
public abstract class CustomMeltNegativeEditItemBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Written by setVm in the concrete binding, which reads it again on each pass, each check box
   * click and each text edit.
   */
  @Bindable
  protected com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeMeltAliasModel mVm;

  protected CustomMeltNegativeEditItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * CustomMeltNegativeEditItemBindingImpl stores the model, sets its dirty bit and schedules a
   * rebind.
   */
  public abstract void setVm(@Nullable com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeMeltAliasModel vm);

  @Nullable
  public com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeMeltAliasModel getVm() {
    return mVm;
  }

  @NonNull
  public static CustomMeltNegativeEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, as do the other overloads that take
    // no component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomMeltNegativeEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<CustomMeltNegativeEditItemBinding>inflateInternal(inflater, R.layout.custom_melt_negative_edit_item, root, attachToRoot, component);
  }

  @NonNull
  public static CustomMeltNegativeEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomMeltNegativeEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view.
    return ViewDataBinding.<CustomMeltNegativeEditItemBinding>inflateInternal(inflater, R.layout.custom_melt_negative_edit_item, null, false, component);
  }

  @NonNull
  public static CustomMeltNegativeEditItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomMeltNegativeEditItemBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout.
    return (CustomMeltNegativeEditItemBinding)bind(component, view, R.layout.custom_melt_negative_edit_item);
  }
}
