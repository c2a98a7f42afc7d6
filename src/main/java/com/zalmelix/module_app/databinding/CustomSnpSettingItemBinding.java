/*
 * Declares the typed binding for the custom_snp_setting_item layout, which holds one
 * SnpDetectorAnalysisSettingModel as its vm variable. Callers get an instance from the inflate or
 * bind factories. Each factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout id. The concrete subclass then fills the views from mVm. The overloads without
 * a component argument pass DataBindingUtil's default component, and the deprecated ones let the
 * caller supply it.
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
 * Base binding for R.layout.custom_snp_setting_item. One detector of the SNP settings; vm is its
 * edit buffer.
 */
public abstract class CustomSnpSettingItemBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The subclass reads this during executeBindings. It stays null until setVm is called, and until
   * then the row shows no name and an unchecked box.
   */
  @Bindable
  protected com.zalmelix.module_app.window.analysis.SnpDetectorAnalysisSettingModel mVm;

  protected CustomSnpSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model and schedule a rebind rather than updating the views at once.
   */
  public abstract void setVm(@Nullable com.zalmelix.module_app.window.analysis.SnpDetectorAnalysisSettingModel vm);

  @Nullable
  public com.zalmelix.module_app.window.analysis.SnpDetectorAnalysisSettingModel getVm() {
    return mVm;
  }

  @NonNull
  public static CustomSnpSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSnpSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when root is null there is no
    // parent to attach to.
    return ViewDataBinding.<CustomSnpSettingItemBinding>inflateInternal(inflater, R.layout.custom_snp_setting_item, root, attachToRoot, component);
  }

  @NonNull
  public static CustomSnpSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSnpSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to its own hierarchy.
    return ViewDataBinding.<CustomSnpSettingItemBinding>inflateInternal(inflater, R.layout.custom_snp_setting_item, null, false, component);
  }

  @NonNull
  public static CustomSnpSettingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomSnpSettingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated custom_snp_setting_item layout for the cast to
    // hold.
    return (CustomSnpSettingItemBinding)bind(component, view, R.layout.custom_snp_setting_item);
  }
}
