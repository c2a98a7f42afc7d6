/*
 * Declares the binding type for the curve display settings layout. It holds the two drop-down
 * views and the vm field and leaves setVm to its subclass. Its inflate and bind factories all end
 * in ViewDataBinding.inflateInternal or bind with this layout's id.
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
 * Base binding for R.layout.curve_setting_dialog. The curve display settings window; vm is its
 * CurveSettingViewModel. plotDrop and intensityDrop are given to vm.bindPlotDrop /
 * bindIntensityDrop.
 */
public abstract class CurveSettingDialogBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Both drop views are fixed at construction; the subclass fills them from the views with ids
   * intensityDrop and plotDrop.
   */
  @NonNull
  public final com.zalmelix.module_app.custom.CustomDrop intensityDrop;

  @NonNull
  public final com.zalmelix.module_app.custom.CustomDrop plotDrop;

  /**
   * Read by getVm; only setVm in the subclass writes it and schedules the rebind.
   */
  @Bindable
  protected com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.CurveSettingViewModel mVm;

  protected CurveSettingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, com.zalmelix.module_app.custom.CustomDrop intensityDrop, com.zalmelix.module_app.custom.CustomDrop plotDrop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.intensityDrop = intensityDrop;
    this.plotDrop = plotDrop;
  }

  public abstract void setVm(@Nullable com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.CurveSettingViewModel vm);

  @Nullable
  public com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.CurveSettingViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the app's default binding component; the deprecated overloads take one explicitly.
   */
  @NonNull
  public static CurveSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CurveSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CurveSettingDialogBinding>inflateInternal(inflater, R.layout.curve_setting_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller adds the root view itself.
   */
  @NonNull
  public static CurveSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CurveSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CurveSettingDialogBinding>inflateInternal(inflater, R.layout.curve_setting_dialog, null, false, component);
  }

  @NonNull
  public static CurveSettingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from curve_setting_dialog.
   */
  @Deprecated
  @NonNull
  public static CurveSettingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (CurveSettingDialogBinding)bind(component, view, R.layout.curve_setting_dialog);
  }
}
