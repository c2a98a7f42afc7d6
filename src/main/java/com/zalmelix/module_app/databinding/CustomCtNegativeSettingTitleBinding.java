/*
 * Builds the binding for custom_ct_negative_setting_title through static inflate and bind
 * overloads. The plain forms pass the default binding component to their deprecated counterparts.
 * Those hand the layout resource to ViewDataBinding, which creates or attaches the binding.
 */
package com.zalmelix.module_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.R;

/**
 * Base binding for R.layout.custom_ct_negative_setting_title. Column titles of the per-assay
 * judgement rows. It has no variables.
 */
public abstract class CustomCtNegativeSettingTitleBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, since no views or values are bound here.
   */
  protected CustomCtNegativeSettingTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CustomCtNegativeSettingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the title row is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomCtNegativeSettingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomCtNegativeSettingTitleBinding>inflateInternal(inflater, R.layout.custom_ct_negative_setting_title, root, attachToRoot, component);
  }

  @NonNull
  public static CustomCtNegativeSettingTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomCtNegativeSettingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the title row.
    return ViewDataBinding.<CustomCtNegativeSettingTitleBinding>inflateInternal(inflater, R.layout.custom_ct_negative_setting_title, null, false, component);
  }

  @NonNull
  public static CustomCtNegativeSettingTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomCtNegativeSettingTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from the title layout.
    return (CustomCtNegativeSettingTitleBinding)bind(component, view, R.layout.custom_ct_negative_setting_title);
  }
}
