/*
 * Declares the typed binding for fragment_adjust_params_view: it exposes two CustomDrop drop-downs
 * and a ListView as public views, holds a nullable AdjustParamsViewModel and offers static
 * factories that inflate the layout or wrap an existing view of it. The three public views come in
 * through the constructor from the subclass's id-mapped slots. setVm and the rebinding are left to
 * the subclass.
 */
package com.zalmelix.module_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.custom.CustomDrop;
import com.zalmelix.module_app.viewModel.setting.adjustParams.AdjustParamsViewModel;

/**
 * Base binding for fragment_adjust_params_view: the calibration type and export drop-downs
 * and the calibration parameter list.
 */
public abstract class FragmentAdjustParamsViewBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Public, final and non-null so callers can configure these views directly; the subclass binds
   * no values to them.
   */
  @NonNull
  public final CustomDrop caliParamsDrop;

  @NonNull
  public final ListView caliParamsLv;

  @NonNull
  public final CustomDrop exportParamsDrop;

  /**
   * Written by the subclass's setVm and returned by getVm; null until set.
   */
  @Bindable
  protected AdjustParamsViewModel mVm;

  /**
   * The three views arrive already cast from slots 5 to 7; the local field count tells the base
   * class how many observable objects it may track.
   */
  protected FragmentAdjustParamsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomDrop caliParamsDrop,
      ListView caliParamsLv,
      CustomDrop exportParamsDrop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caliParamsDrop = caliParamsDrop;
    this.caliParamsLv = caliParamsLv;
    this.exportParamsDrop = exportParamsDrop;
  }

  public abstract void setVm(@Nullable AdjustParamsViewModel vm);

  @Nullable
  public AdjustParamsViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates with the default binding component under root, attaching only when attachToRoot is
   * true.
   */
  @NonNull
  public static FragmentAdjustParamsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdjustParamsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdjustParamsViewBinding>inflateInternal(inflater, R.layout.fragment_adjust_params_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdjustParamsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdjustParamsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdjustParamsViewBinding>inflateInternal(inflater, R.layout.fragment_adjust_params_view, null, false, component);
  }

  /**
   * Wraps an existing view that must have been inflated from fragment_adjust_params_view.
   */
  @NonNull
  public static FragmentAdjustParamsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdjustParamsViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAdjustParamsViewBinding)bind(component, view, R.layout.fragment_adjust_params_view);
  }
}
