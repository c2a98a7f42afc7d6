/*
 * Declares the binding for one row of the negative judgement settings. It holds a
 * NegativeAssayModel in mVm and offers static inflate and bind methods that all resolve to
 * R.layout.custom_ct_negative_setting_item. The base exposes no views of its own. setVm is
 * abstract and is implemented by CustomCtNegativeSettingItemBindingImpl, which writes the model
 * into the row.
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
 * Base binding for R.layout.custom_ct_negative_setting_item. One assay of the negative judgement
 * settings.
 */
public abstract class CustomCtNegativeSettingItemBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeAssayModel mVm;

  /**
   * _localFieldCount sets how many observed objects the binding can register; the subclass passes
   * 1.
   */
  protected CustomCtNegativeSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores vm in mVm, marks it dirty and schedules a rebind; getVm only returns
   * that field.
   */
  public abstract void setVm(@Nullable com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeAssayModel vm);

  @Nullable
  public com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeAssayModel getVm() {
    return mVm;
  }

  @NonNull
  public static CustomCtNegativeSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed on to the deprecated overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomCtNegativeSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<CustomCtNegativeSettingItemBinding>inflateInternal(inflater, R.layout.custom_ct_negative_setting_item, root, attachToRoot, component);
  }

  @NonNull
  public static CustomCtNegativeSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomCtNegativeSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the row, for example in a list adapter.
    return ViewDataBinding.<CustomCtNegativeSettingItemBinding>inflateInternal(inflater, R.layout.custom_ct_negative_setting_item, null, false, component);
  }

  @NonNull
  public static CustomCtNegativeSettingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomCtNegativeSettingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from this row layout.
    return (CustomCtNegativeSettingItemBinding)bind(component, view, R.layout.custom_ct_negative_setting_item);
  }
}
