/*
 * Declares the typed handle to the log settings layout: two CustomLogAlarmGrid views captured at
 * inflation and the LogViewModel slot. The concrete subclass stores and applies the vm through
 * setVm. The static factories inflate R.layout.fragment_log_view or bind an existing view through
 * ViewDataBinding, and overloads without a component use DataBindingUtil's default.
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
import com.zalmelix.module_app.custom.CustomLogAlarmGrid;
import com.zalmelix.module_app.viewModel.setting.log.LogViewModel;

/**
 * Base binding for fragment_log_view: the alarm log grid and the user log grid, one of which is
 * shown at a time.
 */
public abstract class FragmentLogViewBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final CustomLogAlarmGrid alarmLv;

  @NonNull
  public final CustomLogAlarmGrid userLv;

  /**
   * Stays null until setVm runs; getVm returns it unchanged.
   */
  @Bindable
  protected LogViewModel mVm;

  /**
   * Both grids share one type, so the positional order alone keeps alarmLv and userLv apart; the
   * subclass must pass them in this order.
   */
  protected FragmentLogViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomLogAlarmGrid alarmLv, CustomLogAlarmGrid userLv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmLv = alarmLv;
    this.userLv = userLv;
  }

  public abstract void setVm(@Nullable LogViewModel vm);

  @Nullable
  public LogViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentLogViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root supplies layout params whether or not the view is
    // attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLogViewBinding>inflateInternal(inflater, R.layout.fragment_log_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and not attached, so the caller adds the root itself.
    return ViewDataBinding.<FragmentLogViewBinding>inflateInternal(inflater, R.layout.fragment_log_view, null, false, component);
  }

  @NonNull
  public static FragmentLogViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_log_view; the binding found or built for it
    // is cast to this type.
    return (FragmentLogViewBinding)bind(component, view, R.layout.fragment_log_view);
  }
}
