/*
 * Declares the typed entry points for one row of the melt peak settings. The inflate and bind
 * overloads resolve through ViewDataBinding to the implementation registered for
 * custom_melt_setting_item, and setVm gives the row its MeltAssayAnalysisSettingModel. The model
 * held in mVm is both the source the row's texts are filled from and the target that edits are
 * written back to.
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
 * Base binding for R.layout.custom_melt_setting_item. One assay of the melt peak settings; vm is
 * its edit buffer.
 */
public abstract class CustomMeltSettingItemBinding extends androidx.databinding.ViewDataBinding {
  /**
   * May be null; the implementation then shows empty texts and drops edits.
   */
  @Bindable
  protected com.zalmelix.module_app.window.analysis.MeltAssayAnalysisSettingModel mVm;

  protected CustomMeltSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations mark the model dirty and schedule a rebind, and later edits go to this model.
   */
  public abstract void setVm(@Nullable com.zalmelix.module_app.window.analysis.MeltAssayAnalysisSettingModel vm);

  @Nullable
  public com.zalmelix.module_app.window.analysis.MeltAssayAnalysisSettingModel getVm() {
    return mVm;
  }

  @NonNull
  public static CustomMeltSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component, null unless the application set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomMeltSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomMeltSettingItemBinding>inflateInternal(inflater, R.layout.custom_melt_setting_item, root, attachToRoot, component);
  }

  @NonNull
  public static CustomMeltSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomMeltSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached; the caller adds getRoot() to a container.
    return ViewDataBinding.<CustomMeltSettingItemBinding>inflateInternal(inflater, R.layout.custom_melt_setting_item, null, false, component);
  }

  @NonNull
  public static CustomMeltSettingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomMeltSettingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated custom_melt_setting_item layout.
    return (CustomMeltSettingItemBinding)bind(component, view, R.layout.custom_melt_setting_item);
  }
}
