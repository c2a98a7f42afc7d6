/*
 * Declares the typed binding for the custom_snp_setting_title layout. The layout carries no
 * variables, so callers only create the binding and attach its root. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 * The overloads without a component argument pass DataBindingUtil's default component.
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
 * Base binding for R.layout.custom_snp_setting_title. Column titles of the SNP setting rows. It
 * has no variables.
 */
public abstract class CustomSnpSettingTitleBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The local field count is the number of observable slots; the subclass passes 0 because nothing
   * is observed.
   */
  protected CustomSnpSettingTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CustomSnpSettingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSnpSettingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomSnpSettingTitleBinding>inflateInternal(inflater, R.layout.custom_snp_setting_title, root, attachToRoot, component);
  }

  @NonNull
  public static CustomSnpSettingTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSnpSettingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to its own hierarchy.
    return ViewDataBinding.<CustomSnpSettingTitleBinding>inflateInternal(inflater, R.layout.custom_snp_setting_title, null, false, component);
  }

  @NonNull
  public static CustomSnpSettingTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomSnpSettingTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated custom_snp_setting_title layout for the cast to
    // hold.
    return (CustomSnpSettingTitleBinding)bind(component, view, R.layout.custom_snp_setting_title);
  }
}
